package org.torlenix.relast.ast;

public abstract class DirectedRelation extends Relation implements Cloneable {
  /**
   * @ast method
   */
  public void generateAbstractGrammar(StringBuilder b) {
    // Writes "rel ", the source text, " -> ", the target text and ";" in that order, then whatever
    // the superclass appends. Source and Target must be set, or their null slots throw
    // NullPointerException here.
    b.append("rel ");
    getSource().generateAbstractGrammar(b);
    b.append(" -> ");
    getTarget().generateAbstractGrammar(b);
    b.append(";");
    super.generateAbstractGrammar(b);
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  /**
   * @ast method
   * @apilevel low-level
   */
  public DirectedRelation() {
    super();

  }

  /**
   * Initializes the child array to the correct size. Initializes List and Opt
   * nta children.
   * @apilevel internal
   * @ast method
   */
  public void init$Children() {
    // Slot 0 is the Comment list, slot 1 Source, slot 2 Target. The empty list keeps comment
    // accessors usable on a node built with the no-argument constructor, while Source and Target
    // stay null until set.
    children = new ASTNode[3];
    setChild(new TorleNixList(), 0);
  }

  /**
   * @ast method
   */
  @ASTNodeAnnotation.Constructor(
      name = {"Comment", "Source", "Target"},
      type = {"TorleNixList<Comment>", "NavigableRole", "UnnamedRole"},
      kind = {"List", "Child", "Child"}
  )
  public DirectedRelation(TorleNixList<Comment> Comment, NavigableRole Source, UnnamedRole Target) {
    // Slot order must match init$Children and numChildren: comments first, then Source, then
    // Target.
    setChild(Comment, 0);
    setChild(Source, 1);
    setChild(Target, 2);
  }

  /**
   * @apilevel low-level
   * @ast method
   */
  protected int numChildren() {
    return 3;
  }

  /**
   * @apilevel internal
   * @ast method
   */
  public boolean mayHaveRewrite() {
    return false;
  }

  /**
   * @apilevel internal
   * @ast method
   */
  @Override
  public void flushAttrCache() {
    // Calls the superclass first, then drops every navigation attribute cached by this class. A
    // new cached attribute needs its reset added here.
    super.flushAttrCache();
    isLeftDirectedRelation_reset();
    isRightDirectedRelation_reset();
    isDirectedRelation_reset();
    asLeftDirectedRelation_reset();
    asRightDirectedRelation_reset();
    asDirectedRelation_reset();
  }

  /**
   * @apilevel internal
   * @ast method
   */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public DirectedRelation clone() throws CloneNotSupportedException {
    DirectedRelation node = (DirectedRelation) super.clone();
    return node;
  }

  /**
   * Concrete subclasses must return copies of their own type, keeping Source, Target and comments
   * in the same slots.
   */
  @Deprecated
  public abstract DirectedRelation fullCopy();

  public abstract DirectedRelation treeCopyNoTransform();

  public abstract DirectedRelation treeCopy();

  /**
   * Replaces the Comment list.
   * @param list The new list node to be used as the Comment list.
   * @apilevel high-level
   * @ast method
   */
  public void setCommentList(TorleNixList<Comment> list) {
    setChild(list, 0);
  }

  /**
   * Retrieves the number of children in the Comment list.
   * @return Number of children in the Comment list.
   * @apilevel high-level
   * @ast method
   */
  public int getNumComment() {
    return getCommentList().getNumChild();
  }

  /**
   * Retrieves the number of children in the Comment list.
   * Calling this method will not trigger rewrites.
   * @return Number of children in the Comment list.
   * @apilevel low-level
   * @ast method
   */
  public int getNumCommentNoTransform() {
    return getCommentListNoTransform().getNumChildNoTransform();
  }

  /**
   * Retrieves the element at index {@code i} in the Comment list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the Comment list.
   * @apilevel high-level
   * @ast method
   */
  public Comment getComment(int i) {
    return (Comment) getCommentList().getChild(i);
  }

  /**
   * Check whether the Comment list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   * @ast method
   */
  public boolean hasComment() {
    // An empty Comment list gives false.
    return getCommentList().getNumChild() != 0;
  }

  /**
   * Append an element to the Comment list.
   * @param node The element to append to the Comment list.
   * @apilevel high-level
   * @ast method
   */
  public void addComment(Comment node) {
    // A node without a parent takes the no-transform path, so appending to a detached node runs no
    // transformation.
    TorleNixList<Comment> list = (parent == null) ? getCommentListNoTransform() : getCommentList();
    list.addChild(node);
  }

  /**
   * Append an element to the Comment list.
   * Calling this method will not trigger rewrites.
   * @param node The element to append to the Comment list.
   * @apilevel low-level
   * @ast method
   */
  public void addCommentNoTransform(Comment node) {
    TorleNixList<Comment> list = getCommentListNoTransform();
    list.addChild(node);
  }

  /**
   * Replaces the Comment list element at index {@code i} with the new node {@code node}.
   * @param node The element to be stored in this list.
   * @param i Index of the element to replace.
   * @apilevel high-level
   * @ast method
   */
  public void setComment(Comment node, int i) {
    TorleNixList<Comment> list = getCommentList();
    list.setChild(node, i);
  }

  /**
   * Retrieves the Comment list.
   *
   * <p>
   * A conditional transformation can alter the AST arbitrarily, but this declaration is not transformed.
   * 
   * @return The node representing the Comment list.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.ListChild(
      name = "Comment"
  )
  public TorleNixList<Comment> getCommentList() {
    TorleNixList<Comment> list = (TorleNixList<Comment>) getChild(0);
    return list;
  }

  /**
   * Retrieves the Comment list.
   *
   * <p>
   * This method does not invoke AST transformations (if any).
   * 
   * @return The node representing the Comment list.
   * @apilevel low-level
   * @ast method
   */
  public TorleNixList<Comment> getCommentListNoTransform() {
    return (TorleNixList<Comment>) getChildNoTransform(0);
  }

  /**
   * Retrieves the element at index {@code i} in the Comment list.
   *
   * <p>
   * This method does not invoke AST transformations (if any).
   * 
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the Comment list.
   * @apilevel low-level
   * @ast method
   */
  public Comment getCommentNoTransform(int i) {
    return (Comment) getCommentListNoTransform().getChildNoTransform(i);
  }

  /**
   * @group Comments
   * @return The Comment list
   * @apilevel high-level
   * @ast method
   */
  public TorleNixList<Comment> getComments() {
    // An alias for getCommentList, so both names return the same list node.
    return getCommentList();
  }

  /**
   * @group Comments
   * @return The Comment list without triggering rewrites
   * @apilevel low-level
   * @ast method
   */
  public TorleNixList<Comment> getCommentsNoTransform() {
    return getCommentListNoTransform();
  }

  /**
   * Replaces the Source child.
   * @param node The new node to replace the Source child.
   * @apilevel high-level
   * @ast method
   */
  public void setSource(NavigableRole node) {
    setChild(node, 1);
  }

  /**
   * Retrieves the Source child.
   *
   * <p>
   * A conditional transformation can alter the AST arbitrarily, but this declaration is not transformed.
   * 
   * @return The current node used as the Source child.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Child(
      name = "Source"
  )
  public NavigableRole getSource() {
    return (NavigableRole) getChild(1);
  }

  /**
   * Retrieves the Source child.
   *
   * <p>
   * This method does not invoke AST transformations (if any).
   * 
   * @return The current node used as the Source child.
   * @apilevel low-level
   * @ast method
   */
  public NavigableRole getSourceNoTransform() {
    return (NavigableRole) getChildNoTransform(1);
  }

  /**
   * Replaces the Target child.
   * @param node The new node to replace the Target child.
   * @apilevel high-level
   * @ast method
   */
  public void setTarget(UnnamedRole node) {
    setChild(node, 2);
  }

  /**
   * Retrieves the Target child.
   *
   * <p>
   * A conditional transformation can alter the AST arbitrarily, but this declaration is not transformed.
   * 
   * @return The current node used as the Target child.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Child(
      name = "Target"
  )
  public UnnamedRole getTarget() {
    return (UnnamedRole) getChild(2);
  }

  /**
   * Retrieves the Target child.
   *
   * <p>
   * This method does not invoke AST transformations (if any).
   * 
   * @return The current node used as the Target child.
   * @apilevel low-level
   * @ast method
   */
  public UnnamedRole getTargetNoTransform() {
    return (UnnamedRole) getChildNoTransform(2);
  }

  protected boolean isLeftDirectedRelation_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:30
   */
  private void isLeftDirectedRelation_reset() {
    isLeftDirectedRelation_computed = null;
    isLeftDirectedRelation_visited = false;
  }
  protected ASTState.Cycle isLeftDirectedRelation_computed = null;

  protected boolean isLeftDirectedRelation_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:30
   */
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:30")
  public boolean isLeftDirectedRelation() {
    ASTState state = state();
    if (isLeftDirectedRelation_computed == ASTState.NON_CYCLE || isLeftDirectedRelation_computed == state().cycle()) {
      return isLeftDirectedRelation_value;
    }
    // Re-entering this attribute while it is computed means a dependency loop and raises
    // RuntimeException.
    if (isLeftDirectedRelation_visited) {
      throw new RuntimeException ("Circular definition of attribute DirectedRelation.isLeftDirectedRelation().");
    }
    isLeftDirectedRelation_visited = true;
    // This class always answers false.
    isLeftDirectedRelation_value = false;
    if (state().inCircle()) {
      isLeftDirectedRelation_computed = state().cycle();
    } else {
      isLeftDirectedRelation_computed = ASTState.NON_CYCLE;
    }
    isLeftDirectedRelation_visited = false;
    return isLeftDirectedRelation_value;
  }

  protected boolean isRightDirectedRelation_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:36
   */
  private void isRightDirectedRelation_reset() {
    isRightDirectedRelation_computed = null;
    isRightDirectedRelation_visited = false;
  }
  protected ASTState.Cycle isRightDirectedRelation_computed = null;

  protected boolean isRightDirectedRelation_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:36
   */
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:36")
  public boolean isRightDirectedRelation() {
    ASTState state = state();
    if (isRightDirectedRelation_computed == ASTState.NON_CYCLE || isRightDirectedRelation_computed == state().cycle()) {
      return isRightDirectedRelation_value;
    }
    if (isRightDirectedRelation_visited) {
      throw new RuntimeException ("Circular definition of attribute DirectedRelation.isRightDirectedRelation().");
    }
    isRightDirectedRelation_visited = true;
    // This class always answers false.
    isRightDirectedRelation_value = false;
    if (state().inCircle()) {
      isRightDirectedRelation_computed = state().cycle();
    } else {
      isRightDirectedRelation_computed = ASTState.NON_CYCLE;
    }
    isRightDirectedRelation_visited = false;
    return isRightDirectedRelation_value;
  }

  protected boolean isDirectedRelation_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:108
   */
  private void isDirectedRelation_reset() {
    isDirectedRelation_computed = null;
    isDirectedRelation_visited = false;
  }
  protected ASTState.Cycle isDirectedRelation_computed = null;

  protected boolean isDirectedRelation_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:108
   */
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:108")
  public boolean isDirectedRelation() {
    ASTState state = state();
    if (isDirectedRelation_computed == ASTState.NON_CYCLE || isDirectedRelation_computed == state().cycle()) {
      return isDirectedRelation_value;
    }
    if (isDirectedRelation_visited) {
      throw new RuntimeException ("Circular definition of attribute Relation.isDirectedRelation().");
    }
    isDirectedRelation_visited = true;
    // Every relation of this type answers true, and asDirectedRelation returns the node itself to
    // match.
    isDirectedRelation_value = true;
    if (state().inCircle()) {
      isDirectedRelation_computed = state().cycle();
    } else {
      isDirectedRelation_computed = ASTState.NON_CYCLE;
    }
    isDirectedRelation_visited = false;
    return isDirectedRelation_value;
  }

  protected boolean asLeftDirectedRelation_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:178
   */
  private void asLeftDirectedRelation_reset() {
    asLeftDirectedRelation_computed = null;
    // The value is cleared along with the cache tag, so no stale reference is kept after a flush.
    asLeftDirectedRelation_value = null;
    asLeftDirectedRelation_visited = false;
  }
  protected ASTState.Cycle asLeftDirectedRelation_computed = null;

  protected LeftDirectedRelation asLeftDirectedRelation_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:178
   */
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:178")
  public LeftDirectedRelation asLeftDirectedRelation() {
    ASTState state = state();
    if (asLeftDirectedRelation_computed == ASTState.NON_CYCLE || asLeftDirectedRelation_computed == state().cycle()) {
      return asLeftDirectedRelation_value;
    }
    if (asLeftDirectedRelation_visited) {
      throw new RuntimeException ("Circular definition of attribute DirectedRelation.asLeftDirectedRelation().");
    }
    asLeftDirectedRelation_visited = true;
    // A plain directed relation is not left-directed, so the answer here is null.
    asLeftDirectedRelation_value = null;
    if (state().inCircle()) {
      asLeftDirectedRelation_computed = state().cycle();
    } else {
      asLeftDirectedRelation_computed = ASTState.NON_CYCLE;
    }
    asLeftDirectedRelation_visited = false;
    return asLeftDirectedRelation_value;
  }

  protected boolean asRightDirectedRelation_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:185
   */
  private void asRightDirectedRelation_reset() {
    asRightDirectedRelation_computed = null;
    // Clears the cached value together with its tag so the next call recomputes.
    asRightDirectedRelation_value = null;
    asRightDirectedRelation_visited = false;
  }
  protected ASTState.Cycle asRightDirectedRelation_computed = null;

  protected RightDirectedRelation asRightDirectedRelation_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:185
   */
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:185")
  public RightDirectedRelation asRightDirectedRelation() {
    ASTState state = state();
    if (asRightDirectedRelation_computed == ASTState.NON_CYCLE || asRightDirectedRelation_computed == state().cycle()) {
      return asRightDirectedRelation_value;
    }
    if (asRightDirectedRelation_visited) {
      throw new RuntimeException ("Circular definition of attribute DirectedRelation.asRightDirectedRelation().");
    }
    asRightDirectedRelation_visited = true;
    // A plain directed relation is not right-directed, so the answer here is null.
    asRightDirectedRelation_value = null;
    if (state().inCircle()) {
      asRightDirectedRelation_computed = state().cycle();
    } else {
      asRightDirectedRelation_computed = ASTState.NON_CYCLE;
    }
    asRightDirectedRelation_visited = false;
    return asRightDirectedRelation_value;
  }

  protected boolean asDirectedRelation_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:269
   */
  private void asDirectedRelation_reset() {
    asDirectedRelation_computed = null;
    // Clears the cached self-reference together with its tag so the next call recomputes.
    asDirectedRelation_value = null;
    asDirectedRelation_visited = false;
  }
  protected ASTState.Cycle asDirectedRelation_computed = null;

  protected DirectedRelation asDirectedRelation_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:269
   */
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:269")
  public DirectedRelation asDirectedRelation() {
    ASTState state = state();
    if (asDirectedRelation_computed == ASTState.NON_CYCLE || asDirectedRelation_computed == state().cycle()) {
      return asDirectedRelation_value;
    }
    if (asDirectedRelation_visited) {
      throw new RuntimeException ("Circular definition of attribute Relation.asDirectedRelation().");
    }
    asDirectedRelation_visited = true;
    // Returns this node, so callers holding a Relation can reach DirectedRelation members without
    // a cast.
    asDirectedRelation_value = this;
    if (state().inCircle()) {
      asDirectedRelation_computed = state().cycle();
    } else {
      asDirectedRelation_computed = ASTState.NON_CYCLE;
    }
    asDirectedRelation_visited = false;
    return asDirectedRelation_value;
  }

  /**
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /**
   * @ast method
   */
  public boolean canRewrite() {
    return false;
  }
}
