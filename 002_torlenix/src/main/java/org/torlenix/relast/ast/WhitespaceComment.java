package org.torlenix.relast.ast;

import beaver.Symbol;

public class WhitespaceComment extends Comment implements Cloneable {
    @Override
    public void generateAbstractGrammar(StringBuilder b) {
        // The token text is written out verbatim, with no added separators.
        b.append(getText());
    }

    @Override
    public void resolveAll() {
        super.resolveAll();
    }

    public WhitespaceComment() {
        super();
    }

    /**
     * This node has no children, so there is nothing to initialize.
     * @apilevel internal
     * @ast method
     */
    @Override
    public void init$Children() {
    }
    @ASTNodeAnnotation.Constructor(
        name = {"Text"},
        type = {"String"},
        kind = {"Token"}
    )
    public WhitespaceComment(String p0) {
        setText(p0);
    }
    public WhitespaceComment(Symbol p0) {
        setText(p0);
    }
    /**
     * @apilevel low-level
     */
    @Override
    protected int numChildren() {
        // This node has no children, so the copy loops never copy anything.
        return 0;
    }
    /**
     * @apilevel internal
     */
    @Override
    public boolean mayHaveRewrite() {
        // Together with canRewrite, this keeps the node from ever being replaced during rewriting.
        return false;
    }
    /**
     * @apilevel internal
     */
    @Override
    public void flushAttrCache() {
        super.flushAttrCache();
        // Both attribute caches must be cleared here, or they would keep returning values computed
        // before the tree changed.
        isWhitespaceComment_reset();
        asWhitespaceComment_reset();
    }
    /**
     * @apilevel internal
     */
    @Override
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }
    /**
     * @apilevel internal
     */
    @Override
    @SuppressWarnings({"unchecked", "cast"})
    public WhitespaceComment clone() throws CloneNotSupportedException {
        WhitespaceComment node = (WhitespaceComment) super.clone();
        return node;
    }
    /**
     * @apilevel internal
     */
    @Override
    @SuppressWarnings({"unchecked", "cast"})
    public WhitespaceComment copy() {
        try {
            WhitespaceComment node = clone();
            // The copy is detached from this node's parent, so it can be inserted elsewhere in a
            // tree.
            node.parent = null;
            if (children != null) {
                // Only the array is duplicated; the child nodes are shared until the tree-copy
                // methods replace them.
                node.children = (ASTNode[]) children.clone();
            }
            return node;
        } catch (CloneNotSupportedException e) {
            // Cloning is expected to always succeed here, so a failure is escalated to an Error
            // rather than a checked exception.
            throw new Error("Error: clone not supported for " + getClass().getName());
        }
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e., has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     * @deprecated Please use treeCopy or treeCopyNoTransform instead
     */
    @Override
    @Deprecated
    public WhitespaceComment fullCopy() {
        return treeCopyNoTransform();
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e., has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @Override
    @SuppressWarnings({"unchecked", "cast"})
    public WhitespaceComment treeCopyNoTransform() {
        WhitespaceComment tree = (WhitespaceComment) copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                ASTNode child = (ASTNode) children[i];
                if (child != null) {
                    child = child.treeCopyNoTransform();
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The subtree of this node is traversed to trigger rewrites before copy.
     * The copy is dangling, i.e., has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @Override
    @SuppressWarnings({"unchecked", "cast"})
    public WhitespaceComment treeCopy() {
        WhitespaceComment tree = (WhitespaceComment) copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Unlike treeCopyNoTransform, children are read through getChild, which may
                // trigger rewrites before they are copied.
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
     * Replaces the Text token.
     * @param value The new value for the Text token.
     * @apilevel high-level
     */
    @Override
    public void setText(String value) {
        tokenString_Text = value;
    }
    /**
     * Replaces the lexeme Text.
     * @param symbol The new value for the lexeme Text.
     * @apilevel high-level
     */
    @Override
    public void setText(Symbol symbol) {
        // A null lexeme value is accepted and later read back as an empty string; any non-String
        // value is rejected.
        if (symbol.value != null && !(symbol.value instanceof String))
        throw new UnsupportedOperationException("setText is only valid for String lexemes");
        tokenString_Text = (String)symbol.value;
        // Unlike setText(String), this also records the source start and end positions of the
        // lexeme.
        Textstart = symbol.getStart();
        Textend = symbol.getEnd();
    }
    /**
     * Retrieves the value for the Text token.
     * @return The value for the Text token.
     * @apilevel high-level
     */
    @Override
    @ASTNodeAnnotation.Token(name="Text")
    public String getText() {
        // A missing token reads as an empty string, so callers never see null.
        return tokenString_Text != null ? tokenString_Text : "";
    }
    /**
     * @apilevel internal
     */
    protected boolean isWhitespaceComment_visited = false;
    /**
     * @apilevel internal
     */
    private void isWhitespaceComment_reset() {
        isWhitespaceComment_computed = null;
        isWhitespaceComment_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle isWhitespaceComment_computed = null;

    /**
     * @apilevel internal
     */
    protected boolean isWhitespaceComment_value;

    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:6
     */
    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:6")
    public boolean isWhitespaceComment() {
        state();
        // The cached value is reused only if it was stored outside any cycle or during the current
        // cycle; a value stored in an earlier cycle is recomputed.
        if (isWhitespaceComment_computed == ASTState.NON_CYCLE || isWhitespaceComment_computed == state().cycle()) {
            return isWhitespaceComment_value;
        }
        // Re-entering while the value is still being computed means the attribute depends on
        // itself, so this fails rather than recursing without end.
        if (isWhitespaceComment_visited) {
            throw new RuntimeException("Circular definition of attribute Comment.isWhitespaceComment().");
        }
        isWhitespaceComment_visited = true;
        isWhitespaceComment_value = true;
        // Inside a circular evaluation the result is tagged with the current cycle, so a later
        // cycle does not reuse it as final.
        if (state().inCircle()) {
            isWhitespaceComment_computed = state().cycle();
        } else {
            isWhitespaceComment_computed = ASTState.NON_CYCLE;
        }
        // The flag is cleared only on normal return; if computation threw, it would stay set until
        // the reset runs.
        isWhitespaceComment_visited = false;
        return isWhitespaceComment_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean asWhitespaceComment_visited = false;
    /**
     * @apilevel internal
     */
    private void asWhitespaceComment_reset() {
        asWhitespaceComment_computed = null;
        asWhitespaceComment_value = null;
        asWhitespaceComment_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle asWhitespaceComment_computed = null;

    /**
     * @apilevel internal
     */
    protected WhitespaceComment asWhitespaceComment_value;

    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:150
     */
    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:150")
    public WhitespaceComment asWhitespaceComment() {
        state();
        if (asWhitespaceComment_computed == ASTState.NON_CYCLE || asWhitespaceComment_computed == state().cycle()) {
              return asWhitespaceComment_value;
        }
        if (asWhitespaceComment_visited) {
            throw new RuntimeException("Circular definition of attribute Comment.asWhitespaceComment().");
        }
        asWhitespaceComment_visited = true;
        // The answer is always this node itself, cached under the same cycle rules as
        // isWhitespaceComment.
        asWhitespaceComment_value = this;
        if (state().inCircle()) {
            asWhitespaceComment_computed = state().cycle();
        } else {
            asWhitespaceComment_computed = ASTState.NON_CYCLE;
        }
        asWhitespaceComment_visited = false;
        return asWhitespaceComment_value;
    }
    /**
     * @apilevel internal
     */
    @Override
    public ASTNode rewriteTo() {
        return super.rewriteTo();
    }
    /**
     * @apilevel internal
     */
    @Override
    public boolean canRewrite() {
        return false;
    }
}
