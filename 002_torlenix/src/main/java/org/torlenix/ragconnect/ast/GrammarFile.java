package org.torlenix.ragconnect.ast;

/**
 * @ast node
 * @production GrammarFile : {@link Grammar} ::= <span class="component">FileName:String</span>;
 */
public class GrammarFile extends Grammar implements Cloneable {
    /**
     * Uses a fresh builder on every call, so the result holds only this file's declarations. An
     * empty Declaration list yields "".
     */
    public String generateAbstractGrammar() {
        StringBuilder sb = new StringBuilder();
        generateAbstractGrammar(sb);
        return sb.toString();
    }
    public void resolveAll() {
        super.resolveAll();
    }
    public GrammarFile() {
    }
    /**
     * Initializes the child array to the correct size.
     * Initializes List and Opt nta children.
     * @apilevel internal
     * @ast method
     */
    public void init$Children() {
        // One slot, matching numChildren(). The file name is a token field, not a child.
        children = new ASTNode[1];
        // An empty list is put in place so the Declaration accessors work on a node built with the
        // no-argument constructor.
        setChild(new TorleNixList(), 0);
    }
    @ASTNodeAnnotation.Constructor(
        name = {"Declaration", "FileName"},
        type = {"TorleNixList<Declaration>", "String"},
        kind = {"List", "Token"}
    )
    public GrammarFile(TorleNixList<Declaration> p0, String p1) {
        setChild(p0, 0);
        // Stores the name only. FileNamestart and FileNameend keep their default of 0.
        setFileName(p1);
    }
    public GrammarFile(TorleNixList<Declaration> p0, beaver.Symbol p1) {
        setChild(p0, 0);
        // The Beaver overload also records the symbol's start and end positions.
        setFileName(p1);
    }
    /**
     * @apilevel low-level
     */
    protected int numChildren() {
        // Must equal the array size set in init$Children. FileName is not counted because it is
        // not a child.
        return 1;
    }
    /**
     * @apilevel internal
     */
    public boolean mayHaveRewrite() {
        return false;
    }
    /**
     * @apilevel internal
     */
    public void flushAttrCache() {
        super.flushAttrCache();
        // These reset this class's own cache fields, which hide Grammar's fields of the same
        // names. super.flushAttrCache clears Grammar's copies, so both calls are needed.
        isGrammarFile_reset();
        asGrammarFile_reset();
    }
    /**
     * @apilevel internal
     */
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }
    /**
     * @apilevel internal
     */
    @SuppressWarnings({"unchecked", "cast"})
    public GrammarFile clone() throws CloneNotSupportedException {
        // A shallow clone. FileName and its positions are carried over, and the children array
        // stays shared until copy() replaces it.
        GrammarFile node = (GrammarFile) super.clone();
        return node;
    }
    /**
     * @apilevel low-level
     */
    public GrammarFile copy() {
        try {
            GrammarFile node = clone();
            // Detaches the copy from the original's parent.
            node.parent = null;
            if (children != null) {
                // Duplicates the array so that changing a slot of the copy leaves the original
                // untouched. The child nodes are still shared until a tree copy replaces them.
                node.children = (ASTNode[]) children.clone();
            }
            return node;
        } catch (CloneNotSupportedException e) {
            // Thrown as an Error because Cloneable is implemented, so this branch breaks an
            // assumption.
            throw new Error("Error: clone not supported for "
              + getClass().getName());
        }
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     * @deprecated Please use treeCopy or treeCopyNoTransform instead
     */
    @Deprecated
    public GrammarFile fullCopy() {
        // Same result as treeCopyNoTransform, so no rewrites are triggered.
        return treeCopyNoTransform();
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @SuppressWarnings({"unchecked", "cast"})
    public GrammarFile treeCopyNoTransform() {
        GrammarFile tree = (GrammarFile) copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Reads the raw array so the original's children are copied without
                // transformation.
                ASTNode child = (ASTNode) children[i];
                if (child != null) {
                    child = child.treeCopyNoTransform();
                    // Each non-null child is deep-copied into the same index. The token fields
                    // come along from the clone.
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The subtree of this node is traversed to trigger rewrites before copy.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @SuppressWarnings({"unchecked", "cast"})
    public GrammarFile treeCopy() {
        GrammarFile tree = (GrammarFile) copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Going through getChild lets the original's children be transformed before they
                // are copied.
                ASTNode child = (ASTNode) getChild(i);
                if (child != null) {
                    child = child.treeCopy();
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }
    /**
     * Replaces the Declaration list.
     * @param list The new list node to be used as the Declaration list.
     * @apilevel high-level
     */
    public GrammarFile setDeclarationList(TorleNixList<Declaration> list) {
        setChild(list, 0);
        return this;
    }
    /**
     * Retrieves the number of children in the Declaration list.
     * @return Number of children in the Declaration list.
     * @apilevel high-level
     */
    public int getNumDeclaration() {
        return getDeclarationList().getNumChild();
    }
    /**
     * Retrieves the number of children in the Declaration list.
     * Calling this method will not trigger rewrites.
     * @return Number of children in the Declaration list.
     * @apilevel low-level
     */
    public int getNumDeclarationNoTransform() {
        return getDeclarationListNoTransform().getNumChildNoTransform();
    }
    /**
     * Retrieves the element at index {@code i} in the Declaration list.
     * @param i Index of the element to return.
     * @return The element at position {@code i} in the Declaration list.
     * @apilevel high-level
     */
    public Declaration getDeclaration(int i) {
        return (Declaration) getDeclarationList().getChild(i);
    }
    /**
     * Check whether the Declaration list has any children.
     * @return {@code true} if it has at least one child, {@code false} otherwise.
     * @apilevel high-level
     */
    public boolean hasDeclaration() {
        return getDeclarationList().getNumChild() != 0;
    }
    /**
     * Append an element to the Declaration list.
     * @param node The element to append to the Declaration list.
     * @apilevel high-level
     */
    public GrammarFile addDeclaration(Declaration node) {
        // A node without a parent reads the list without transformation, while an attached node
        // goes through getDeclarationList.
        TorleNixList<Declaration> list = (parent == null) ? getDeclarationListNoTransform() : getDeclarationList();
        list.addChild(node);
        return this;
    }
    /**
     * Append an element to the Declaration list without invoking tree transformations.
     * This is faster than <code>addDeclaration</code> but risks to insert the ast node in an illegal state.
     * It is only safe to use on ast node that are in a final state.
     * @param node The element to append to the Declaration list.
     * @apilevel low-level
     */
    public GrammarFile addDeclarationNoTransform(Declaration node) {
        TorleNixList<Declaration> list = getDeclarationListNoTransform();
        list.addChild(node);
        return this;
    }
    /**
     * Replaces the Declaration list element at index {@code i} with the new node {@code node}.
     * @param node The new node to replace the old list element.
     * @param i The list index of the node to be replaced.
     * @apilevel high-level
     */
    public GrammarFile setDeclaration(Declaration node, int i) {
        TorleNixList<Declaration> list = getDeclarationList();
        // Replaces an element at an existing index in place.
        list.setChild(node, i);
        return this;
    }
    /**
     * Retrieves the Declaration list.
     * @return The node representing the list of Declarations.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.ListChild(name = "Declaration")
    public TorleNixList<Declaration> getDeclarationList() {
        // Raises a ClassCastException if slot 0 is not a TorleNixList.
        TorleNixList<Declaration> list = (TorleNixList<Declaration>) getChild(0);
        return list;
    }
    /**
     * Retrieves the Declaration list.
     * <p><em>This method does not invoke AST transformations.</em></p>
     * @return The node representing the list of Declarations.
     * @apilevel low-level
     */
    public TorleNixList<Declaration> getDeclarationListNoTransform() {
        return (TorleNixList<Declaration>) getChildNoTransform(0);
    }
    /**
     * Retrieves the element at index {@code i} in the Declaration list.
     * <p><em>This method does not invoke AST transformations.</em></p>
     * @param i Index of the element to return.
     * @return The element at position {@code i} in the Declaration list.
     * @apilevel low-level
     */
    public Declaration getDeclarationNoTransform(int i) {
        return (Declaration) getDeclarationListNoTransform().getChildNoTransform(i);
    }
    /**
     * Retrieves the Declaration list.
     * @return The node representing the list of Declarations.
     * @apilevel high-level
     */
    public TorleNixList<Declaration> getDeclarations() {
        return getDeclarationList();
    }
    /**
     * Retrieves the Declaration list.
     * <p><em>This method does not invoke AST transformations.</em></p>
     * @return The node representing the list of Declarations.
     * @apilevel low-level
     */
    public TorleNixList<Declaration> getDeclarationsNoTransform() {
        return getDeclarationListNoTransform();
    }
    /**
     * Replaces the lexeme FileName.
     * @param value The new value for the lexeme FileName.
     * @apilevel high-level
     */
    public GrammarFile setFileName(String value) {
        // Only the string changes. FileNamestart and FileNameend keep their earlier values,
        // possibly from a parsed symbol.
        tokenString_FileName = value;
        return this;
    }
    /**
     * @apilevel internal
     */
    protected String tokenString_FileName;
    /**
     * Set only by the Beaver setter; otherwise 0.
     */
    public int FileNamestart;
    public int FileNameend;
    /**
     * TorleNix-internal setter for lexeme FileName using the Beaver parser.
     * @param symbol Symbol containing the new value of the lexeme
     * @apilevel internal
     */
    public GrammarFile setFileName(beaver.Symbol symbol) {
        // A null value is accepted and stored, and getFileName then returns "". Any other
        // non-String value is rejected.
        if (symbol.value != null && !(symbol.value instanceof String))
        throw new UnsupportedOperationException("setFileName is only valid for String lexemes");
        tokenString_FileName = (String)symbol.value;
        // Source positions are copied from the symbol so that later diagnostics can point into the
        // file.
        FileNamestart = symbol.getStart();
        FileNameend = symbol.getEnd();
        return this;
    }
    /**
     * Retrieves the value for the lexeme FileName.
     * @return The value for the lexeme FileName.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name = "FileName")
    public String getFileName() {
        // Callers never receive null: an unset or null name reads as "".
        return tokenString_FileName != null ? tokenString_FileName : "";
    }
    /**
     * @apilevel internal
     */
    protected boolean isGrammarFile_visited = false;
    /**
     * @apilevel internal
     */
    private void isGrammarFile_reset() {
        isGrammarFile_computed = null;
        isGrammarFile_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle isGrammarFile_computed = null;

    /**
     * @apilevel internal
     */
    protected boolean isGrammarFile_value;

    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:60
     */
    @ASTNodeAnnotation.Attribute(
        kind = ASTNodeAnnotation.Kind.SYN
    )
    @ASTNodeAnnotation.Source(
        aspect = "Navigation",
        declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:60"
    )
    public boolean isGrammarFile() {
        if (isGrammarFile_computed == ASTState.NON_CYCLE || isGrammarFile_computed == state().cycle()) {
            return isGrammarFile_value;
        }
        isGrammarFile_value = isGrammarFile_compute();
        if (state().inCircle()) {
            isGrammarFile_computed = state().cycle();
        } else {
            isGrammarFile_computed = ASTState.NON_CYCLE;
        }
        return isGrammarFile_value;
    }
    /**
     * @apilevel internal
     */
    private boolean isGrammarFile_compute() {
    if (isGrammarFile_visited) {
      throw new RuntimeException("Circular definition of attribute Grammar.isGrammarFile().");
    }
    isGrammarFile_visited = true;
    // Always true for this node type, overriding the false answer in Grammar.
    boolean isGrammarFile_value = true;
    isGrammarFile_visited = false;
    return isGrammarFile_value;
  }
    /**
     * @apilevel internal
     */
    protected boolean asGrammarFile_visited = false;
    /**
     * @apilevel internal
     */
    private void asGrammarFile_reset() {
        asGrammarFile_computed = null;
        asGrammarFile_value = null;
        asGrammarFile_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle asGrammarFile_computed = null;

    /**
     * @apilevel internal
     */
    protected GrammarFile asGrammarFile_value;

    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:213
     */
    @ASTNodeAnnotation.Attribute(
        kind = ASTNodeAnnotation.Kind.SYN
    )
    @ASTNodeAnnotation.Source(
        aspect = "Navigation",
        declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:213"
    )
    public GrammarFile asGrammarFile() {
        if (asGrammarFile_computed == ASTState.NON_CYCLE || asGrammarFile_computed == state().cycle()) {
            return asGrammarFile_value;
        }
        asGrammarFile_value = asGrammarFile_compute();
        if (state().inCircle()) {
            asGrammarFile_computed = state().cycle();
        } else {
            asGrammarFile_computed = ASTState.NON_CYCLE;
        }
        return asGrammarFile_value;
    }
    /**
     * @apilevel internal
     */
    private GrammarFile asGrammarFile_compute() {
    if (asGrammarFile_visited) {
      throw new RuntimeException("Circular definition of attribute Grammar.asGrammarFile().");
    }
    asGrammarFile_visited = true;
    // Always this node, so a GrammarFile never yields null here.
    GrammarFile asGrammarFile_value = this;
    asGrammarFile_visited = false;
    return asGrammarFile_value;
  }
    /**
     * @apilevel internal
     */
    public Program Define_program(ASTNode _callerNode, ASTNode _childNode) {
        int _index = this.getIndexOfChild(_callerNode);
        // Children's program lookups are passed on to this node's own program(), so they see
        // whatever the enclosing context supplies, not Grammar's null.
        return program();
    }
    /**
     * @apilevel internal
     */
    protected boolean canDefine_program(ASTNode _callerNode, ASTNode _childNode) {
        // Always claims the definition, so descendants' program lookups stop here.
        return true;
    }
    /**
     * @apilevel internal
     */
    public GrammarFile Define_containedFile(ASTNode _callerNode, ASTNode _childNode) {
        int _index = this.getIndexOfChild(_callerNode);
        // Every descendant without a nearer definition gets this file as its containedFile.
        return this;
    }
    /**
     * @apilevel internal
     */
    protected boolean canDefine_containedFile(ASTNode _callerNode, ASTNode _childNode) {
        // Always claims the definition, so containedFile lookups end at the nearest GrammarFile.
        return true;
    }
    /**
     * @apilevel internal
     */
    public String Define_containedFileName(ASTNode _callerNode, ASTNode _childNode) {
        int _index = this.getIndexOfChild(_callerNode);
        // Every node below this file is located in it, so messages name this file.
        return getFileName();
    }
    /**
     * @apilevel internal
     */
    protected boolean canDefine_containedFileName(ASTNode _callerNode, ASTNode _childNode) {
        return true;
    }
    /**
     * @apilevel internal
     */
    public ASTNode rewriteTo() {
        return super.rewriteTo();
    }
    /**
     * @apilevel internal
     */
    public boolean canRewrite() {
        // Never rewrites, consistent with mayHaveRewrite returning false.
        return false;
    }
}
