package org.torlenix.relast.ast;

/**
 * @ast class
 */
public class RightDirectedRelation extends DirectedRelation implements Cloneable {
    public void resolveAll() {
		super.resolveAll();
	}
    public RightDirectedRelation() {
        super();
    }

    /**
     * Initializes the child array to the correct size.
     * Initializes List and Opt nta children.
     * @apilevel internal
     * @ast method
     */
    public void init$Children() {
        // Slots 0 to 2 hold Comment, Source and Target, matching numChildren() == 3. Only the list
        // is created; Source and Target stay empty until set or passed to the constructor.
        children = new ASTNode[3];
        setChild(new TorleNixList<Comment>(), 0);
    }
    /**
     * @ast method
     * 
     */
    @ASTNodeAnnotation.Constructor(
        name = {"Comment", "Source", "Target"},
        type = {"TorleNixList<Comment>", "NavigableRole", "UnnamedRole"},
        kind = {"List", "Child", "Child"}
    )
    public RightDirectedRelation(TorleNixList<Comment> p0, NavigableRole p1, UnnamedRole p2) {
        // These indices must match the accessors: Comment at 0, Source at 1, Target at 2.
        setChild(p0, 0);
        setChild(p1, 1);
        setChild(p2, 2);
    }
    /**
     * @apilevel low-level
     */
    protected int numChildren() {
        return 3;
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
        // The super call clears Relation's and any other inherited caches. The two attributes
        // declared in this class are then reset here.
        super.flushAttrCache();
        isRightDirectedRelation_reset();
        asRightDirectedRelation_reset();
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
    public RightDirectedRelation clone() throws CloneNotSupportedException {
        RightDirectedRelation node = (RightDirectedRelation) super.clone();
        return node;
    }
    /**
     * @apilevel internal
     */
    public RightDirectedRelation copy() {
      try {
          RightDirectedRelation node = (RightDirectedRelation) clone();
          // The copy starts detached. Its parent link is cleared, so it does not appear attached
          // to this node's parent.
          node.parent = null;
          if(children != null) {
            // The copy gets its own children array. At this point its entries still point at this
            // node's children, until the tree copies replace them.
            node.children = (ASTNode[]) children.clone();
          }
          return node;
        } catch (CloneNotSupportedException e) {
        }
        // This is reached only when clone() threw CloneNotSupportedException, which the empty
        // catch swallows.
        throw new Error("Error: clone not supported for " + getClass().getName());
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     * @deprecated Please use treeCopy or treeCopyNoTransform instead
     */
    @Deprecated
    public RightDirectedRelation fullCopy() {
        // This reads children the same way as treeCopyNoTransform, so no rewrites are triggered.
        return treeCopyNoTransform();
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    public RightDirectedRelation treeCopyNoTransform() {
        RightDirectedRelation tree = (RightDirectedRelation) copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // This reads the raw array, so children are copied as they currently stand,
                // without triggering rewrites.
                ASTNode child = (ASTNode) children[i];
                // Empty slots, for example Source and Target after the no-arg constructor, are
                // skipped and stay null in the copy.
                if(child != null) {
                    child = child.treeCopyNoTransform();
                    // Each slot with a child is overwritten with a fresh subtree copy. Without
                    // this, the copy would share the original child nodes.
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
    public RightDirectedRelation treeCopy() {
        RightDirectedRelation tree = (RightDirectedRelation) copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // getChild may run pending rewrites on each child before it is copied. That is the
                // difference from treeCopyNoTransform.
                ASTNode child = (ASTNode) getChild(i);
                if(child != null) {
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
        // A detached node reads the list without transforms; an attached node goes through
        // getCommentList.
        TorleNixList<Comment> list = (parent == null) ? getCommentListNoTransform() : getCommentList();
        list.addChild(node);
    }
    /**
     * Append an element to the Comment list without invoking tree transformations.
     * Use this method to avoid circular rewrites during AST construction
     * (e.g., inside TorleNix {@code rewrite}s).
     * @param node The element to append to the Comment list.
     * @apilevel low-level
     */
    public void addCommentNoTransform(Comment node) {
        TorleNixList<Comment> list = getCommentListNoTransform();
        list.addChild(node);
    }
    /**
     * Replaces the {@code Comment} child at position {@code i} with the specified node.
     * @param node Replacement element.
     * @param i Index of the child to replace.
     * @apilevel high-level
     */
    public void setComment(Comment node, int i) {
        TorleNixList<Comment> list = getCommentList();
        list.setChild(node, i);
    }
    /**
     * Retrieves the Comment list.
     * @return The node representing the Comment list.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.ListChild(name = "Comment")
    public TorleNixList<Comment> getCommentList() {
        TorleNixList<Comment> list = (TorleNixList<Comment>) getChild(0);
        return list;
    }
    /**
     * Retrieves the Comment list.
     * <p><em>This method does not invoke AST transformations. The returned
     * node may be affected by AST transformations that are invoked
     * later.</em></p>
     *
     * @return The node representing the Comment list.
     * @apilevel low-level
     */
    public TorleNixList<Comment> getCommentListNoTransform() {
        return (TorleNixList<Comment>) getChildNoTransform(0);
    }
    /**
     * Retrieves the element at index {@code i} in the Comment list without
     * triggering rewrites.
     * @param i Index of the element to return.
     * @return The element at position {@code i} in the Comment list.
     */
    public Comment getCommentNoTransform(int i) {
        return (Comment) getCommentListNoTransform().getChildNoTransform(i);
    }
    /**
     * Retrieves the Comment list.
     *
     * @return The node representing the Comment list.
     * @apilevel high-level
     */
    public TorleNixList<Comment> getComments() {
        return getCommentList();
    }
    /**
     * Retrieves the Comment list.
     * <p><em>This method does not invoke AST transformations. The returned
     * node may be affected by AST transformations that are invoked
     * later.</em></p>
     *
     * @return The node representing the Comment list.
     * @apilevel low-level
     */
    public TorleNixList<Comment> getCommentsNoTransform() {
        return getCommentListNoTransform();
    }
    /**
     * Replaces the Source child.
     * @param node The new node to replace the Source child.
     * @apilevel high-level
     */
    public void setSource(NavigableRole node) {
        // Source always lives at index 1. Constructor, getter and NoTransform getter all use that
        // index.
        setChild(node, 1);
    }
    /**
     * Retrieves the Source child.
     * @return The current node used as the Source child.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Child(name = "Source")
    public NavigableRole getSource() {
        return (NavigableRole) getChild(1);
    }
    /**
     * Retrieves the Source child.
     * <p><em>This method does not invoke AST transformations. The returned
     * node may be affected by AST transformations that are invoked
     * later.</em></p>
     * @return The current node used as the Source child.
     * @apilevel low-level
     */
    public NavigableRole getSourceNoTransform() {
        return (NavigableRole) getChildNoTransform(1);
    }
    /**
     * Replaces the Target child.
     * @param node The new node to replace the Target child.
     * @apilevel high-level
     */
    public void setTarget(UnnamedRole node) {
        // Target always lives at index 2. Constructor, getter and NoTransform getter all use that
        // index.
        setChild(node, 2);
    }
    /**
     * Retrieves the Target child.
     * @return The current node used as the Target child.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Child(name = "Target")
    public UnnamedRole getTarget() {
        return (UnnamedRole) getChild(2);
    }
    /**
     * Retrieves the Target child.
     * <p><em>This method does not invoke AST transformations. The returned
     * node may be affected by AST transformations that are invoked
     * later.</em></p>
     * @return The current node used as the Target child.
     * @apilevel low-level
     */
    public UnnamedRole getTargetNoTransform() {
        return (UnnamedRole) getChildNoTransform(2);
    }
    /**
     * This property is true for this subclass of DirectedRelation.
     * @attribute syn
     * @aspect Navigation
     * @declaredat GeneratedNavigation.jrag:36
     */
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
        @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:36")
    public boolean isRightDirectedRelation() {
        ASTState state = state();
        // A value is reused if it is cached as NON_CYCLE, or if it was tagged with the cycle now
        // running. Re-entry during computation throws as a circular definition.
        if (isRightDirectedRelation_computed == ASTState.NON_CYCLE || isRightDirectedRelation_computed == state().cycle()) {
            return isRightDirectedRelation_value;
        }
        if (isRightDirectedRelation_visited) {
            // The message names DirectedRelation as it stands, not RightDirectedRelation.
            throw new RuntimeException("Circular definition of attribute " + "DirectedRelation" + ".isRightDirectedRelation" + "().");
        }
        isRightDirectedRelation_visited = true;
        isRightDirectedRelation_value = isRightDirectedRelation_compute();
        // Inside a circular evaluation the result is valid only for the current iteration.
        // Otherwise it stays cached until flushAttrCache.
        if (state().inCircle()) {
            isRightDirectedRelation_computed = state().cycle();
        } else {
            isRightDirectedRelation_computed = ASTState.NON_CYCLE;
        }
        isRightDirectedRelation_visited = false;
        return isRightDirectedRelation_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean isRightDirectedRelation_visited = false;
    /**
     * @apilevel internal
     */
    private void isRightDirectedRelation_reset() {
        // Clearing computed forces recomputation on the next call, and clearing visited lets that
        // next call proceed.
        isRightDirectedRelation_computed = null;
        isRightDirectedRelation_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle isRightDirectedRelation_computed = null;
    /**
     * @apilevel internal
     */
    protected boolean isRightDirectedRelation_value;
    /**
     * @apilevel internal
     */
    private boolean isRightDirectedRelation_compute() {  return true;  }
    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat GeneratedNavigation.jrag:185
     */
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
        @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:185")
    public RightDirectedRelation asRightDirectedRelation() {
        ASTState state = state();
        if (asRightDirectedRelation_computed == ASTState.NON_CYCLE || asRightDirectedRelation_computed == state().cycle()) {
            return asRightDirectedRelation_value;
        }
        if (asRightDirectedRelation_visited) {
            throw new RuntimeException("Circular definition of attribute " + "DirectedRelation" + ".asRightDirectedRelation" + "().");
        }
        asRightDirectedRelation_visited = true;
        asRightDirectedRelation_value = asRightDirectedRelation_compute();
        if (state().inCircle()) {
            asRightDirectedRelation_computed = state().cycle();
        } else {
            asRightDirectedRelation_computed = ASTState.NON_CYCLE;
        }
        asRightDirectedRelation_visited = false;
        return asRightDirectedRelation_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean asRightDirectedRelation_visited = false;
    /**
     * @apilevel internal
     */
    private void asRightDirectedRelation_reset() {
        asRightDirectedRelation_computed = null;
        // The reference is dropped on reset, so a flushed cache does not keep a node reachable.
        asRightDirectedRelation_value = null;
        asRightDirectedRelation_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle asRightDirectedRelation_computed = null;
    /**
     * @apilevel internal
     */
    protected RightDirectedRelation asRightDirectedRelation_value;
    /**
     * @apilevel internal
     */
    private RightDirectedRelation asRightDirectedRelation_compute() {  return this;  }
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
        // No rewrite ever replaces this node, so getters with and without transform return this
        // same node.
        return false;
    }
}
