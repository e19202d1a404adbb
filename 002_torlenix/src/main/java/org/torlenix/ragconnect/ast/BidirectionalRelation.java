package org.torlenix.ragconnect.ast;

/**
 * A relation navigable from both sides, written as {@code rel A.b <-> B.c;}.
 * @ast node
 * @production BidirectionalRelation : {@link Relation} ::= <span class="component">Left:{@link NavigableRole}</span> <span class="component">Right:{@link NavigableRole}</span>;
 */
public class BidirectionalRelation extends Relation implements Cloneable {
  /**
   * @ast method
   */
  public void generateAbstractGrammar(StringBuilder b) {
    b.append("rel ");
    getLeft().generateAbstractGrammar(b);
    b.append(" <-> ");
    getRight().generateAbstractGrammar(b);
    b.append(";");
    super.generateAbstractGrammar(b);
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public BidirectionalRelation() {
    super();
  }

  /**
   * Initializes the child array to the correct size.
   * Initializes List and Opt nta children.
   * @apilevel internal
   */
  public void init$Children() {
    // Slot 0 is the Comment list, slot 1 Left, slot 2 Right.
    children = new ASTNode[3];
    setChild(new TorleNixList<Comment>(), 0);
  }

  @ASTNodeAnnotation.Constructor(
      name = {"Comment", "Left", "Right"},
      type = {"TorleNixList<Comment>", "NavigableRole", "NavigableRole"},
      kind = {"List", "Child", "Child"}
  )
  public BidirectionalRelation(TorleNixList<Comment> p0, NavigableRole p1, NavigableRole p2) {
    setChild(p0, 0);
    setChild(p1, 1);
    setChild(p2, 2);
  }

  /** @apilevel low-level */
  protected int numChildren() {
    return 3;
  }

  /** @apilevel internal */
  public boolean mayHaveRewrite() {
    return false;
  }

  /** @apilevel internal */
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    isBidirectionalRelation_reset();
    asBidirectionalRelation_reset();
  }

  /** @apilevel internal */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /** @apilevel internal */
  @SuppressWarnings({"unchecked", "cast"})
  public BidirectionalRelation clone() throws CloneNotSupportedException {
    BidirectionalRelation node = (BidirectionalRelation) super.clone();
    return node;
  }

  /** @apilevel internal */
  public BidirectionalRelation copy() {
    try {
      BidirectionalRelation node = (BidirectionalRelation) clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

  /**
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  public BidirectionalRelation fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * Create a deep copy of the AST subtree at this node, without triggering rewrites.
   * @apilevel low-level
   */
  public BidirectionalRelation treeCopyNoTransform() {
    BidirectionalRelation tree = (BidirectionalRelation) copy();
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
   * Create a deep copy of the AST subtree at this node, after triggering rewrites.
   * @apilevel low-level
   */
  public BidirectionalRelation treeCopy() {
    BidirectionalRelation tree = (BidirectionalRelation) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  /** @apilevel high-level */
  public BidirectionalRelation setCommentList(TorleNixList<Comment> list) {
    setChild(list, 0);
    return this;
  }

  /** @apilevel high-level */
  public BidirectionalRelation addComment(Comment node) {
    TorleNixList<Comment> list = (parent == null) ? getCommentListNoTransform() : getCommentList();
    list.addChild(node);
    return this;
  }

  /** @apilevel low-level */
  public BidirectionalRelation addCommentNoTransform(Comment node) {
    TorleNixList<Comment> list = getCommentListNoTransform();
    list.addChild(node);
    return this;
  }

  /** @apilevel high-level */
  public BidirectionalRelation setComment(Comment node, int i) {
    TorleNixList<Comment> list = getCommentList();
    list.setChild(node, i);
    return this;
  }

  /**
   * Replaces the Left child.
   * @apilevel high-level
   */
  public BidirectionalRelation setLeft(NavigableRole node) {
    setChild(node, 1);
    return this;
  }

  /**
   * Retrieves the Left child.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Child(name = "Left")
  public NavigableRole getLeft() {
    return (NavigableRole) getChild(1);
  }

  /** @apilevel low-level */
  public NavigableRole getLeftNoTransform() {
    return (NavigableRole) getChildNoTransform(1);
  }

  /**
   * Replaces the Right child.
   * @apilevel high-level
   */
  public BidirectionalRelation setRight(NavigableRole node) {
    setChild(node, 2);
    return this;
  }

  /**
   * Retrieves the Right child.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Child(name = "Right")
  public NavigableRole getRight() {
    return (NavigableRole) getChild(2);
  }

  /** @apilevel low-level */
  public NavigableRole getRightNoTransform() {
    return (NavigableRole) getChildNoTransform(2);
  }

  protected boolean isBidirectionalRelation_visited = false;
  private void isBidirectionalRelation_reset() {
    isBidirectionalRelation_computed = null;
    isBidirectionalRelation_visited = false;
  }
  protected ASTState.Cycle isBidirectionalRelation_computed = null;

  protected boolean isBidirectionalRelation_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:114
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:114")
  public boolean isBidirectionalRelation() {
    ASTState state = state();
    if (isBidirectionalRelation_computed == ASTState.NON_CYCLE || isBidirectionalRelation_computed == state().cycle()) {
      return isBidirectionalRelation_value;
    }
    if (isBidirectionalRelation_visited) {
      throw new RuntimeException("Circular definition of attribute Relation.isBidirectionalRelation().");
    }
    isBidirectionalRelation_visited = true;
    isBidirectionalRelation_value = true;
    if (state().inCircle()) {
      isBidirectionalRelation_computed = state().cycle();
    } else {
      isBidirectionalRelation_computed = ASTState.NON_CYCLE;
    }
    isBidirectionalRelation_visited = false;
    return isBidirectionalRelation_value;
  }

  protected boolean asBidirectionalRelation_visited = false;
  private void asBidirectionalRelation_reset() {
    asBidirectionalRelation_computed = null;
    asBidirectionalRelation_value = null;
    asBidirectionalRelation_visited = false;
  }
  protected ASTState.Cycle asBidirectionalRelation_computed = null;

  protected BidirectionalRelation asBidirectionalRelation_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:276
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:276")
  public BidirectionalRelation asBidirectionalRelation() {
    ASTState state = state();
    if (asBidirectionalRelation_computed == ASTState.NON_CYCLE || asBidirectionalRelation_computed == state().cycle()) {
      return asBidirectionalRelation_value;
    }
    if (asBidirectionalRelation_visited) {
      throw new RuntimeException("Circular definition of attribute Relation.asBidirectionalRelation().");
    }
    asBidirectionalRelation_visited = true;
    asBidirectionalRelation_value = this;
    if (state().inCircle()) {
      asBidirectionalRelation_computed = state().cycle();
    } else {
      asBidirectionalRelation_computed = ASTState.NON_CYCLE;
    }
    asBidirectionalRelation_visited = false;
    return asBidirectionalRelation_value;
  }

  /**
   * Each side of the relation has the other side as its opposite role.
   * @apilevel internal
   */
  public Role Define_oppositeRole(ASTNode _callerNode, ASTNode _childNode) {
    if (getRightNoTransform() != null && _callerNode == getRight()) {
      return getLeft();
    }
    else if (getLeftNoTransform() != null && _callerNode == getLeft()) {
      return getRight();
    }
    else {
      return getParent().Define_oppositeRole(this, _callerNode);
    }
  }

  /** @apilevel internal */
  protected boolean canDefine_oppositeRole(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }

  /** @apilevel internal */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /** @apilevel internal */
  public boolean canRewrite() {
    return false;
  }
}
