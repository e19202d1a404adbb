package org.torlenix.relast.ast;

/**
 * @ast node
 *
 */
public abstract class Grammar extends ASTNode<ASTNode> implements Cloneable {
    /**
     * Appends each declaration's text in list order. An empty list leaves b unchanged.
     */
    public void generateAbstractGrammar(StringBuilder b) {
        for (Declaration decl : getDeclarationList()) {
            decl.generateAbstractGrammar(b);
        }
    }
    public void resolveAll() {
        super.resolveAll();
    }
    public Grammar() {
    }
    /**
     * Initializes the child array to the correct size.
     * Initializes List and Opt nta children.
     * @apilevel internal
     * @ast method
     */
    public void init$Children() {
        // One slot, matching numChildren(). Slot 0 is the Declaration list.
        children = new ASTNode[1];
        // The empty list keeps getDeclarationList usable on nodes built with the no-argument
        // constructor.
        setChild(new TorleNixList(), 0);
    }
    @ASTNodeAnnotation.Constructor(
        name = {"Declaration"},
        type = {"TorleNixList<Declaration>"},
        kind = {"List"}
    )
    public Grammar(TorleNixList<Declaration> p0) {
        // The given list becomes child 0 itself, not a copy.
        setChild(p0, 0);
    }
    /**
     * @apilevel low-level
     */
    protected int numChildren() {
        // Must equal the array size set in init$Children.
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
        // Resets only the caches declared in this class. Subclasses that redeclare these fields
        // must reset their own copies as well.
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
    public Grammar clone() throws CloneNotSupportedException {
        // A shallow clone that shares the children array. Subclass copy() methods replace that
        // array and clear the parent.
        Grammar node = (Grammar) super.clone();
        return node;
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     * @deprecated Please use treeCopy or treeCopyNoTransform instead
     */
    @Deprecated
    public abstract Grammar fullCopy();
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @SuppressWarnings({"unchecked", "cast"})
    public abstract Grammar treeCopyNoTransform();
    /**
     * Create a deep copy of the AST subtree at this node.
     * The subtree of this node is traversed to trigger rewrites before copy.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @SuppressWarnings({"unchecked", "cast"})
    public abstract Grammar treeCopy();
    /**
     * Replaces the Declaration list.
     * @param list The new list node to be used as the Declaration list.
     * @apilevel high-level
     */
    public void setDeclarationList(TorleNixList<Declaration> list) {
        setChild(list, 0);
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
    public void addDeclaration(Declaration node) {
        // A node without a parent reads the list without transformation, while an attached node
        // goes through getDeclarationList. Both append to the slot-0 list.
        TorleNixList<Declaration> list = (parent == null) ? getDeclarationListNoTransform() : getDeclarationList();
        list.addChild(node);
    }
    /**
     * Append an element to the Declaration list without invoking tree transformations.
     * This is faster than <code>addDeclaration</code> but risks to insert the ast node in an illegal state.
     * It is only safe to use on ast node that are in a final state.
     * @param node The element to append to the Declaration list.
     * @apilevel low-level
     */
    public void addDeclarationNoTransform(Declaration node) {
        TorleNixList<Declaration> list = getDeclarationListNoTransform();
        list.addChild(node);
    }
    /**
     * Replaces the Declaration list element at index {@code i} with the new node {@code node}.
     * @param node The new node to replace the old list element.
     * @param i The list index of the node to be replaced.
     * @apilevel high-level
     */
    public void setDeclaration(Declaration node, int i) {
        TorleNixList<Declaration> list = getDeclarationList();
        // Replaces an existing element in place; it does not append.
        list.setChild(node, i);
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
    // False for a plain Grammar. GrammarFile answers true instead.
    boolean isGrammarFile_value = false;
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
    // Null for every Grammar that is not a GrammarFile, so callers must check the result.
    GrammarFile asGrammarFile_value = null;
    asGrammarFile_visited = false;
    return asGrammarFile_value;
  }
    /**
     * @apilevel internal
     */
    public Program Define_program(ASTNode _callerNode, ASTNode _childNode) {
        int _index = this.getIndexOfChild(_callerNode);
        // Children of a plain Grammar receive null for program.
        return null;
    }
    /**
     * @apilevel internal
     */
    protected boolean canDefine_program(ASTNode _callerNode, ASTNode _childNode) {
        // Always claims the definition, so a program lookup from below stops at this node and
        // never continues past it.
        return true;
    }
    /**
     * @apilevel internal
     */
    public GrammarFile Define_containedFile(ASTNode _callerNode, ASTNode _childNode) {
        int _index = this.getIndexOfChild(_callerNode);
        // Children of a plain Grammar receive null for containedFile.
        return null;
    }
    /**
     * @apilevel internal
     */
    protected boolean canDefine_containedFile(ASTNode _callerNode, ASTNode _childNode) {
        // Always claims the definition, so containedFile lookups end at the nearest Grammar.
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
        return false;
    }
}
