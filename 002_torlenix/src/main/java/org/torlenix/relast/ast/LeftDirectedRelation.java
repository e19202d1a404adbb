package org.torlenix.relast.ast;

public class LeftDirectedRelation extends DirectedRelation implements Cloneable {
  public void resolveAll() {
    super.resolveAll();
  }

  public LeftDirectedRelation() {
    super();
  }

  public void init$Children() {
    // Slots are 0 Comment, 1 Source and 2 Target. Only the Comment list is filled here, with an
    // empty list, so getCommentList does not return null on a default-built node, while Source and
    // Target stay null until set.
    children = new ASTNode[3];
    setChild(new TorleNixList<Comment>(), 0);
  }

  @ASTNodeAnnotation.Constructor(
    name = {"Comment", "Source", "Target"},
    type = {"TorleNixList<Comment>", "NavigableRole", "UnnamedRole"},
    kind = {"List", "Child", "Child"}
  )
  public LeftDirectedRelation(TorleNixList<Comment> p0, NavigableRole p1, UnnamedRole p2) {
    // Arguments are stored at the indices the getters read: comments at 0, source at 1, target at
    // 2.
    setChild(p0, 0);
    setChild(p1, 1);
    setChild(p2, 2);
  }

  /**
   * This must agree with the three slots allocated in init$Children.
   */
  protected int numChildren() {
    return 3;
  }

  public boolean mayHaveRewrite() {
    return false;
  }

  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    // Both cached navigation attributes are cleared together with the inherited caches.
    isLeftDirectedRelation_reset();
    asLeftDirectedRelation_reset();
  }

  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public LeftDirectedRelation clone() throws CloneNotSupportedException {
    LeftDirectedRelation node = (LeftDirectedRelation) super.clone();
    return node;
  }

  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public LeftDirectedRelation copy() {
    try {
      LeftDirectedRelation node = clone();
      // The copy has no parent, and its child array is a fresh array over the same child nodes.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
    }
    throw new Error("Error: clone not supported for " + getClass().getName());
  }

  /**
   * Create a deep copy of the AST subtree. The copy is dangling, i.e. has no
   * parent.
   * @return The copied tree.
   * @deprecated Please use treeCopyNoTransform() instead
   * @ast method
   * 
   */
  @Deprecated
  public LeftDirectedRelation fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * Create a deep copy of the AST subtree. The copy is dangling, i.e. has no
   * parent.
   * @return The copied tree.
   * @ast method
   * 
   */
  @SuppressWarnings({"unchecked", "cast"})
  public LeftDirectedRelation treeCopyNoTransform() {
    LeftDirectedRelation tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = this.children[i];
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  /**
   * Create a deep copy of the AST subtree. The subtree of this node is traversed
   * to trigger rewrites before copy. The copy is dangling, i.e. has no parent.
   * @return The copied tree.
   * @ast method
   * 
   */
  @SuppressWarnings({"unchecked", "cast"})
  public LeftDirectedRelation treeCopy() {
    LeftDirectedRelation tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild may run rewrites on each child before it is copied. treeCopyNoTransform reads
        // the stored children directly.
        ASTNode child = (ASTNode) getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  public void setCommentList(TorleNixList<Comment> list) {
    setChild(list, 0);
  }

  /**
   * @apilevel high-level
   */
  public int getNumComment() {
    return getCommentList().getNumChild();
  }

  /**
   * Retrieves the number of children in the AST.
   * @apilevel low-level
   */
  public int getNumCommentNoTransform() {
    return getCommentListNoTransform().getNumChildNoTransform();
  }

  /**
   * Retrieves the element at index {@code i} in the list CommentList.
   * @param i Index of the element to return.
   * @return The element at position {@code i}.
   * @apilevel high-level
   */
  public Comment getComment(int i) {
    return (Comment) getCommentList().getChild(i);
  }

  /**
   * Checks whether the list CommentList has any elements.
   * @apilevel high-level
   */
  public boolean hasComment() {
    // This is true when the Comment list has at least one element. An empty list gives false.
    return getCommentList().getNumChild() != 0;
  }

  /**
   * Append an element to the list CommentList.
   * @param node The element to append to the list.
   * @apilevel high-level
   */
  public void addComment(Comment node) {
    // A node without a parent is still being assembled, so the list is read without running
    // transformations. An attached node goes through getCommentList.
    TorleNixList<Comment> list = (parent == null) ? getCommentListNoTransform() : getCommentList();
    list.addChild(node);
  }

  /**
   * Append an element to the list CommentList without
   * invoking tree transformations.
   * This is intended to be used only by AST tree building code.
   * @param node The element to append to the list.
   * @apilevel low-level
   */
  public void addCommentNoTransform(Comment node) {
    // This method always skips transformations, even on an attached node, so it is meant only for
    // tree-building code.
    TorleNixList<Comment> list = getCommentListNoTransform();
    list.addChild(node);
  }

  /**
   * Replaces the element at index {@code i} in the Comment list.
   * @param node The new element.
   * @param i Index of the element to replace.
   * @apilevel high-level
   */
  public void setComment(Comment node, int i) {
    TorleNixList<Comment> list = getCommentList();
    list.setChild(node, i);
  }

  /**
   * Retrieves the Comment list.
   * @return The node representing the list.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.ListChild(name = "Comment")
  public TorleNixList<Comment> getCommentList() {
    TorleNixList<Comment> list = (TorleNixList<Comment>) getChild(0);
    return list;
  }

  /**
   * Retrieves the Comment list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the list.
   * @apilevel low-level
   */
  public TorleNixList<Comment> getCommentListNoTransform() {
    return (TorleNixList<Comment>) getChildNoTransform(0);
  }

  public Comment getCommentNoTransform(int i) {
    return (Comment) getCommentListNoTransform().getChildNoTransform(i);
  }

  /**
   * This is an alias for getCommentList and returns the same list node.
   */
  public TorleNixList<Comment> getComments() {
    return getCommentList();
  }

  /**
   * This is an alias for getCommentListNoTransform.
   */
  public TorleNixList<Comment> getCommentsNoTransform() {
    return getCommentListNoTransform();
  }

  public void setSource(NavigableRole node) {
    setChild(node, 1);
  }

  /**
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Child(name = "Source")
  public NavigableRole getSource() {
    return (NavigableRole) getChild(1);
  }

  /**
   * Retrieves the child without triggering rewrites.
   * @apilevel low-level
   */
  public NavigableRole getSourceNoTransform() {
    return (NavigableRole) getChildNoTransform(1);
  }

  public void setTarget(UnnamedRole node) {
    setChild(node, 2);
  }

  /**
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Child(name = "Target")
  public UnnamedRole getTarget() {
    return (UnnamedRole) getChild(2);
  }

  /**
   * Retrieves the child without triggering rewrites.
   * @apilevel low-level
   */
  public UnnamedRole getTargetNoTransform() {
    return (UnnamedRole) getChildNoTransform(2);
  }

  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:30")
  public boolean isLeftDirectedRelation() {
    state();
    if (isLeftDirectedRelation_computed == ASTState.NON_CYCLE || isLeftDirectedRelation_computed == state().cycle()) {
      return isLeftDirectedRelation_value;
    }
    if (isLeftDirectedRelation_visited) {
      throw new RuntimeException("Circular definition of attribute DirectedRelation.isLeftDirectedRelation().");
    }
    isLeftDirectedRelation_visited = true;
    // For this class the answer is always true. It is still cached like any other attribute.
    isLeftDirectedRelation_value = true;
    if (state().inCircle()) {
      isLeftDirectedRelation_computed = state().cycle();
    } else {
    isLeftDirectedRelation_computed = ASTState.NON_CYCLE;
    }
    isLeftDirectedRelation_visited = false;
    return isLeftDirectedRelation_value;
  }
  private void isLeftDirectedRelation_reset() {
    isLeftDirectedRelation_computed = null;
    isLeftDirectedRelation_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isLeftDirectedRelation_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isLeftDirectedRelation_value;

  /**
   * @apilevel internal
   */
  protected boolean isLeftDirectedRelation_visited = false;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:178")
  public LeftDirectedRelation asLeftDirectedRelation() {
    state();
    if (asLeftDirectedRelation_computed == ASTState.NON_CYCLE || asLeftDirectedRelation_computed == state().cycle()) {
      return asLeftDirectedRelation_value;
    }
    if (asLeftDirectedRelation_visited) {
      throw new RuntimeException("Circular definition of attribute DirectedRelation.asLeftDirectedRelation().");
    }
    asLeftDirectedRelation_visited = true;
    // The result is this node itself, typed as LeftDirectedRelation, so callers can skip a cast.
    asLeftDirectedRelation_value = this;
    if (state().inCircle()) {
      asLeftDirectedRelation_computed = state().cycle();
    } else {
    asLeftDirectedRelation_computed = ASTState.NON_CYCLE;
    }
    asLeftDirectedRelation_visited = false;
    return asLeftDirectedRelation_value;
  }
  private void asLeftDirectedRelation_reset() {
    asLeftDirectedRelation_computed = null;
    // Resetting also clears the stored reference, not just the computed marker.
    asLeftDirectedRelation_value = null;
    asLeftDirectedRelation_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asLeftDirectedRelation_computed = null;

  /**
   * @apilevel internal
   */
  protected LeftDirectedRelation asLeftDirectedRelation_value;

  /**
   * @apilevel internal
   */
  protected boolean asLeftDirectedRelation_visited = false;
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
}
