package org.torlenix.relast.ast;

/**
 * @production EmptyDeclaration : {@link Declaration};
 */
public class EmptyDeclaration extends Declaration implements Cloneable {
    /**
     * Contributes nothing of its own to the grammar text; whatever Declaration writes for it is
     * the whole output.
     */
    public void generateAbstractGrammar(StringBuilder b) {
        super.generateAbstractGrammar(b);
    }
    public void resolveAll() {
        super.resolveAll();
    }
    public EmptyDeclaration() {
    }
    /**
     * Initializes the child array to the correct size.
     * Initializes List and Opt nta children.
     * @apilevel internal
     * @ast method
     */
    public void init$Children() {
        // Exactly one slot, which must match numChildren(). Slot 0 always holds the Comment list.
        children = new ASTNode[1];
        // An empty list is put in place so that a node built with the no-argument constructor
        // still has a Comment list for getNumComment and hasComment to read.
        setChild(new TorleNixList(), 0);
    }
    @ASTNodeAnnotation.Constructor(
        name = {"Comment"},
        type = {"TorleNixList<Comment>"},
        kind = {"List"}
    )
    public EmptyDeclaration(TorleNixList<Comment> p0) {
        // The given list becomes child 0 itself, not a copy of it.
        setChild(p0, 0);
    }
    /**
     * @apilevel low-level
     */
    protected int numChildren() {
        // Must equal the array size allocated in init$Children. Every copy loop walks
        // children.length, and the list accessors read slot 0.
        return 1;
    }
    /**
     * @apilevel internal
     */
    public boolean mayHaveRewrite() {
        // Declares that this node type has no rewrite of its own.
        return false;
    }
    /**
     * @apilevel internal
     */
    public void flushAttrCache() {
        super.flushAttrCache();
        // Both cached attributes of this type must be reset here. Otherwise a NON_CYCLE marker
        // left behind would keep returning the old value after a flush.
        isEmptyDeclaration_reset();
        asEmptyDeclaration_reset();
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
    public EmptyDeclaration clone() throws CloneNotSupportedException {
        // A shallow clone: until copy() replaces them, the result shares the parent and children
        // array of the original.
        EmptyDeclaration node = (EmptyDeclaration) super.clone();
        return node;
    }
    /**
     * @apilevel low-level
     */
    public EmptyDeclaration copy() {
        try {
            EmptyDeclaration node = clone();
            // Detaches the copy. Without this it would still name the original's parent while not
            // being one of that parent's children.
            node.parent = null;
            if (children != null) {
                // Only the array is duplicated, not the nodes in it. The copy's slots still refer
                // to the original's children until a tree copy replaces them, but changing a slot
                // of the copy no longer changes the original.
                node.children = (ASTNode[]) children.clone();
            }
            return node;
        } catch (CloneNotSupportedException e) {
            // Thrown as an Error because the class implements Cloneable, so reaching this branch
            // breaks an assumption rather than being an ordinary failure.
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
    public EmptyDeclaration fullCopy() {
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
    public EmptyDeclaration treeCopyNoTransform() {
        EmptyDeclaration tree = (EmptyDeclaration) copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Reads the raw array rather than getChild, so the original's children are copied
                // exactly as they stand, without transformation.
                ASTNode child = (ASTNode) children[i];
                if (child != null) {
                    child = child.treeCopyNoTransform();
                    // Each non-null child is deep-copied into the same index, replacing the
                    // reference copy() left shared. Null slots are carried over as null.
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
    public EmptyDeclaration treeCopy() {
        EmptyDeclaration tree = (EmptyDeclaration) copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Unlike treeCopyNoTransform, going through getChild lets the original's children
                // be transformed before they are copied.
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
     * Replaces the Comment list.
     * @param list The new list node to be used as the Comment list.
     * @apilevel high-level
     */
    public void setCommentList(TorleNixList<Comment> list) {
        setChild(list, 0);
    }
    /**
     * Retrieves the number of children in the Comment list.
     * @return Number of children in the Comment list.
     * @apilevel high-level
     */
    public int getNumComment() {
        return getCommentList().getNumChild();
    }
    /**
     * Retrieves the number of children in the Comment list.
     * Calling this method will not trigger rewrites.
     * @return Number of children in the Comment list.
     * @apilevel low-level
     */
    public int getNumCommentNoTransform() {
        return getCommentListNoTransform().getNumChildNoTransform();
    }
    /**
     * Retrieves the element at index {@code i} in the Comment list.
     * @param i Index of the element to return.
     * @return The element at position {@code i} in the Comment list.
     * @apilevel high-level
     */
    public Comment getComment(int i) {
        // The index must lie in 0 to getNumComment() - 1. The element is cast to Comment.
        return (Comment) getCommentList().getChild(i);
    }
    /**
     * Check whether the Comment list has any children.
     * @return {@code true} if it has at least one child, {@code false} otherwise.
     * @apilevel high-level
     */
    public boolean hasComment() {
        return getCommentList().getNumChild() != 0;
    }
    /**
     * Append an element to the Comment list.
     * @param node The element to append to the Comment list.
     * @apilevel high-level
     */
    public void addComment(Comment node) {
        // A node without a parent reads its list without transformation, while an attached node
        // goes through getCommentList. Either way the node is appended to the same slot-0 list.
        TorleNixList<Comment> list = (parent == null) ? getCommentListNoTransform() : getCommentList();
        list.addChild(node);
    }
    /**
     * Append an element to the Comment list without invoking tree transformations.
     * This is faster than <code>addComment</code> but risks to insert the ast node in an illegal state.
     * It is only safe to use on ast node that are in a final state.
     * @param node The element to append to the Comment list.
     * @apilevel low-level
     */
    public void addCommentNoTransform(Comment node) {
        TorleNixList<Comment> list = getCommentListNoTransform();
        list.addChild(node);
    }
    /**
     * Replaces the Comment list element at index {@code i} with the new node {@code node}.
     * @param node The new node to replace the old list element.
     * @param i The list index of the node to be replaced.
     * @apilevel high-level
     */
    public void setComment(Comment node, int i) {
        TorleNixList<Comment> list = getCommentList();
        // Replaces the element at an existing index in place; it does not append.
        list.setChild(node, i);
    }
    /**
     * Retrieves the Comment list.
     * @return The node representing the list of Comments.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.ListChild(name = "Comment")
    public TorleNixList<Comment> getCommentList() {
        // The cast is checked only against TorleNixList. If slot 0 holds anything else, a
        // ClassCastException is raised here.
        TorleNixList<Comment> list = (TorleNixList<Comment>) getChild(0);
        return list;
    }
    /**
     * Retrieves the Comment list.
     * <p><em>This method does not invoke AST transformations.</em></p>
     * @return The node representing the list of Comments.
     * @apilevel low-level
     */
    public TorleNixList<Comment> getCommentListNoTransform() {
        return (TorleNixList<Comment>) getChildNoTransform(0);
    }
    /**
     * Retrieves the element at index {@code i} in the Comment list.
     * <p><em>This method does not invoke AST transformations.</em></p>
     * @param i Index of the element to return.
     * @return The element at position {@code i} in the Comment list.
     * @apilevel low-level
     */
    public Comment getCommentNoTransform(int i) {
        return (Comment) getCommentListNoTransform().getChildNoTransform(i);
    }
    /**
     * Retrieves the Comment list.
     * @return The node representing the list of Comments.
     * @apilevel high-level
     */
    public TorleNixList<Comment> getComments() {
        return getCommentList();
    }
    /**
     * Retrieves the Comment list.
     * <p><em>This method does not invoke AST transformations.</em></p>
     * @return The node representing the list of Comments.
     * @apilevel low-level
     */
    public TorleNixList<Comment> getCommentsNoTransform() {
        return getCommentListNoTransform();
    }
    /**
     * @apilevel internal
     */
    protected boolean isEmptyDeclaration_visited = false;
    /**
     * @apilevel internal
     */
    private void isEmptyDeclaration_reset() {
        isEmptyDeclaration_computed = null;
        isEmptyDeclaration_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle isEmptyDeclaration_computed = null;

    /**
     * @apilevel internal
     */
    protected boolean isEmptyDeclaration_value;

    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:132
     */
    @ASTNodeAnnotation.Attribute(
        kind = ASTNodeAnnotation.Kind.SYN
    )
    @ASTNodeAnnotation.Source(
        aspect = "Navigation",
        declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:132"
    )
    public boolean isEmptyDeclaration() {
        // Cache hit when the value was computed outside any circular evaluation (NON_CYCLE), or
        // earlier within the current cycle.
        if (isEmptyDeclaration_computed == ASTState.NON_CYCLE || isEmptyDeclaration_computed == state().cycle()) {
            return isEmptyDeclaration_value;
        }
        isEmptyDeclaration_value = isEmptyDeclaration_compute();
        // Inside a circular evaluation the value is tagged with the current cycle, so the next
        // cycle recomputes it. Outside one it stays fixed until flushAttrCache.
        if (state().inCircle()) {
            isEmptyDeclaration_computed = state().cycle();
        } else {
            isEmptyDeclaration_computed = ASTState.NON_CYCLE;
        }
        return isEmptyDeclaration_value;
    }
    /**
     * @apilevel internal
     */
    private boolean isEmptyDeclaration_compute() {
    // Re-entry while the flag is set means the attribute depends on itself. With a constant body
    // the flag is set and cleared at once.
    if (isEmptyDeclaration_visited) {
      throw new RuntimeException("Circular definition of attribute Declaration.isEmptyDeclaration().");
    }
    isEmptyDeclaration_visited = true;
    // Always true for this node type.
    boolean isEmptyDeclaration_value = true;
    isEmptyDeclaration_visited = false;
    return isEmptyDeclaration_value;
  }
    /**
     * @apilevel internal
     */
    protected boolean asEmptyDeclaration_visited = false;
    /**
     * @apilevel internal
     */
    private void asEmptyDeclaration_reset() {
        asEmptyDeclaration_computed = null;
        // Unlike the boolean attribute, the cached reference is nulled as well, so a flush leaves
        // no stale node behind.
        asEmptyDeclaration_value = null;
        asEmptyDeclaration_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle asEmptyDeclaration_computed = null;

    /**
     * @apilevel internal
     */
    protected EmptyDeclaration asEmptyDeclaration_value;

    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:297
     */
    @ASTNodeAnnotation.Attribute(
        kind = ASTNodeAnnotation.Kind.SYN
    )
    @ASTNodeAnnotation.Source(
        aspect = "Navigation",
        declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:297"
    )
    public EmptyDeclaration asEmptyDeclaration() {
        if (asEmptyDeclaration_computed == ASTState.NON_CYCLE || asEmptyDeclaration_computed == state().cycle()) {
            return asEmptyDeclaration_value;
        }
        asEmptyDeclaration_value = asEmptyDeclaration_compute();
        if (state().inCircle()) {
            asEmptyDeclaration_computed = state().cycle();
        } else {
            asEmptyDeclaration_computed = ASTState.NON_CYCLE;
        }
        return asEmptyDeclaration_value;
    }
    /**
     * @apilevel internal
     */
    private EmptyDeclaration asEmptyDeclaration_compute() {
    if (asEmptyDeclaration_visited) {
      throw new RuntimeException("Circular definition of attribute Declaration.asEmptyDeclaration().");
    }
    asEmptyDeclaration_visited = true;
    // Always this node, never null.
    EmptyDeclaration asEmptyDeclaration_value = this;
    asEmptyDeclaration_visited = false;
    return asEmptyDeclaration_value;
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
