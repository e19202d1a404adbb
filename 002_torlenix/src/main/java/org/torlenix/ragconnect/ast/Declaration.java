package org.torlenix.ragconnect.ast;

/**
 * @ast node
 */
public abstract class Declaration extends ASTNode<ASTNode> implements Cloneable {
  public void generateAbstractGrammar(StringBuilder b) {
    for (Comment comment : getCommentList()) {
      comment.generateAbstractGrammar(b);
    }
  }
  /**
   * @apilevel internal
   */
  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public Declaration() {
    super();
  }

  /**
   * Initializes the child array to the correct size.
   * Initializes List and Opt nta children.
   * @apilevel internal
   * @ast method
   * @ast method 
   * @generated
   */
  public void init$Children() {
    children = new ASTNode[1];
    setChild(new TorleNixList(), 0);
  }
  /**
   * @ast method
   * 
   */
  @ASTNodeAnnotation.Constructor(
    name = {"Comment"},
    type = {"TorleNixList<Comment>"},
    kind = {"List"}
  )
  public Declaration(TorleNixList<Comment> p0) {
    setChild(p0, 0);
  }

  /**
   * @apilevel low-level
   * @generated
   */
  protected int numChildren() {
    return 1;
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public boolean mayHaveRewrite() {
    return false;
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public void flushAttrCache() {
    super.flushAttrCache();
    isEmptyDeclaration_reset();
    isTypeDecl_reset();
    isRelation_reset();
    asEmptyDeclaration_reset();
    asTypeDecl_reset();
    asRelation_reset();
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public Declaration clone() throws CloneNotSupportedException {
    Declaration node = (Declaration) super.clone();
    return node;
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  @SuppressWarnings({"unchecked", "cast"}) 
  @Deprecated
  public abstract Declaration fullCopy();

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public abstract Declaration treeCopyNoTransform();

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public abstract Declaration treeCopy();

  /**
   * @ast method 
   * 
   */
  public Declaration setCommentList(TorleNixList<Comment> list) {
    setChild(list, 0);
    return this;
  }

  /**
   * Retrieves the number of children in the list.
   * @return Number of children in the list.
   * @apilevel high-level
   */
  public int getNumComment() {
    return getCommentList().getNumChild();
  }

  /**
   * Retrieves the number of children in the list.
   * Calling this method will not trigger rewrites.
   * @return Number of children in the list.
   * @apilevel low-level
   */
  public int getNumCommentNoTransform() {
    return getCommentListNoTransform().getNumChildNoTransform();
  }

  /**
   * Retrieves the element at index {@code i} in the list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the list.
   * @apilevel high-level
   */
  public Comment getComment(int i) {
    return (Comment) getCommentList().getChild(i);
  }

  /**
   * Check whether the list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   */
  public boolean hasComment() {
    return getCommentList().getNumChild() != 0;
  }

  /**
   * Append an element to the list.
   * @param node The element to append to the list.
   * @apilevel high-level
   */
  public Declaration addComment(Comment node) {
    TorleNixList<Comment> list = (parent == null) ? getCommentListNoTransform() : getCommentList();
    list.addChild(node);
    return this;
  }

  /**
   * Append an element to the list during tree transformation.
   * This method bypasses all tree transformations.
   * @param node The element to append to the list.
   * @apilevel low-level
   */
  public Declaration addCommentNoTransform(Comment node) {
    TorleNixList<Comment> list = getCommentListNoTransform();
    list.addChild(node);
    return this;
  }

  /**
   * Replaces the element at index {@code i} of the list with the new
   * element {@code node}.
   * @param node The new node to replace the old list element.
   * @param i Index of the element to replace.
   * @apilevel high-level
   */
  public Declaration setComment(Comment node, int i) {
    TorleNixList<Comment> list = getCommentList();
    list.setChild(node, i);
    return this;
  }
  /**
   * @ast method 
   * 
   */
  @ASTNodeAnnotation.ListChild(name="Comment")
  public TorleNixList<Comment> getCommentList() {
    TorleNixList<Comment> list = (TorleNixList<Comment>) getChild(0);
    return list;
  }

  /**
   * Retrieves the list without triggering rewrites.
   * @apilevel low-level
   */
  public TorleNixList<Comment> getCommentListNoTransform() {
    return (TorleNixList<Comment>) getChildNoTransform(0);
  }

  /**
   * Retrieves the element at index {@code i} in the list without 
   * triggering rewrites.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the list.
   * @apilevel low-level
   */
  public Comment getCommentNoTransform(int i) {
    return (Comment) getCommentListNoTransform().getChildNoTransform(i);
  }

  /**
   * Retrieves the Comment list.
   * @return The node representing the Comment list.
   * @apilevel high-level
   */
  public TorleNixList<Comment> getComments() {
    return getCommentList();
  }

  /**
   * Retrieves the Comment list without triggering rewrites.
   * @apilevel low-level
   */
  public TorleNixList<Comment> getCommentsNoTransform() {
    return getCommentListNoTransform();
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:132
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:132")
  public boolean isEmptyDeclaration() {
    state();
    if (isEmptyDeclaration_computed == ASTState.NON_CYCLE || isEmptyDeclaration_computed == state().cycle()) {
      return isEmptyDeclaration_value;
    }
    if (isEmptyDeclaration_visited) {
      throw new RuntimeException("Circular definition of attribute Declaration.isEmptyDeclaration().");
    }
    isEmptyDeclaration_visited = true;
    isEmptyDeclaration_value = false;
    if (state().inCircle()) {
      isEmptyDeclaration_computed = state().cycle();
    } else {
      isEmptyDeclaration_computed = ASTState.NON_CYCLE;
    }
    isEmptyDeclaration_visited = false;
    return isEmptyDeclaration_value;
  }
  /**
   * @apilevel internal
   */
  private void isEmptyDeclaration_reset() {
    isEmptyDeclaration_computed = null;
    isEmptyDeclaration_visited = false;
  }
  /** @apilevel internal */
  protected boolean isEmptyDeclaration_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle isEmptyDeclaration_computed = null;
  /** @apilevel internal */
  protected boolean isEmptyDeclaration_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:138
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:138")
  public boolean isTypeDecl() {
    state();
    if (isTypeDecl_computed == ASTState.NON_CYCLE || isTypeDecl_computed == state().cycle()) {
      return isTypeDecl_value;
    }
    if (isTypeDecl_visited) {
      throw new RuntimeException("Circular definition of attribute Declaration.isTypeDecl().");
    }
    isTypeDecl_visited = true;
    isTypeDecl_value = false;
    if (state().inCircle()) {
      isTypeDecl_computed = state().cycle();
    } else {
      isTypeDecl_computed = ASTState.NON_CYCLE;
    }
    isTypeDecl_visited = false;
    return isTypeDecl_value;
  }
  /**
   * @apilevel internal
   */
  private void isTypeDecl_reset() {
    isTypeDecl_computed = null;
    isTypeDecl_visited = false;
  }
  /** @apilevel internal */
  protected boolean isTypeDecl_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle isTypeDecl_computed = null;
  /** @apilevel internal */
  protected boolean isTypeDecl_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:144
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:144")
  public boolean isRelation() {
    state();
    if (isRelation_computed == ASTState.NON_CYCLE || isRelation_computed == state().cycle()) {
      return isRelation_value;
    }
    if (isRelation_visited) {
      throw new RuntimeException("Circular definition of attribute Declaration.isRelation().");
    }
    isRelation_visited = true;
    isRelation_value = false;
    if (state().inCircle()) {
      isRelation_computed = state().cycle();
    } else {
      isRelation_computed = ASTState.NON_CYCLE;
    }
    isRelation_visited = false;
    return isRelation_value;
  }
  /**
   * @apilevel internal
   */
  private void isRelation_reset() {
    isRelation_computed = null;
    isRelation_visited = false;
  }
  /** @apilevel internal */
  protected boolean isRelation_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle isRelation_computed = null;
  /** @apilevel internal */
  protected boolean isRelation_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:297
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:297")
  public EmptyDeclaration asEmptyDeclaration() {
    state();
    if (asEmptyDeclaration_computed == ASTState.NON_CYCLE || asEmptyDeclaration_computed == state().cycle()) {
      return asEmptyDeclaration_value;
    }
    if (asEmptyDeclaration_visited) {
      throw new RuntimeException("Circular definition of attribute Declaration.asEmptyDeclaration().");
    }
    asEmptyDeclaration_visited = true;
    asEmptyDeclaration_value = null;
    if (state().inCircle()) {
      asEmptyDeclaration_computed = state().cycle();
    } else {
      asEmptyDeclaration_computed = ASTState.NON_CYCLE;
    }
    asEmptyDeclaration_visited = false;
    return asEmptyDeclaration_value;
  }
  /**
   * @apilevel internal
   */
  private void asEmptyDeclaration_reset() {
    asEmptyDeclaration_computed = null;
    asEmptyDeclaration_value = null;
    asEmptyDeclaration_visited = false;
  }
  /** @apilevel internal */
  protected boolean asEmptyDeclaration_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle asEmptyDeclaration_computed = null;
  /** @apilevel internal */
  protected EmptyDeclaration asEmptyDeclaration_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:304
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:304")
  public TypeDecl asTypeDecl() {
    state();
    if (asTypeDecl_computed == ASTState.NON_CYCLE || asTypeDecl_computed == state().cycle()) {
      return asTypeDecl_value;
    }
    if (asTypeDecl_visited) {
      throw new RuntimeException("Circular definition of attribute Declaration.asTypeDecl().");
    }
    asTypeDecl_visited = true;
    asTypeDecl_value = null;
    if (state().inCircle()) {
      asTypeDecl_computed = state().cycle();
    } else {
      asTypeDecl_computed = ASTState.NON_CYCLE;
    }
    asTypeDecl_visited = false;
    return asTypeDecl_value;
  }
  /**
   * @apilevel internal
   */
  private void asTypeDecl_reset() {
    asTypeDecl_computed = null;
    asTypeDecl_value = null;
    asTypeDecl_visited = false;
  }
  /** @apilevel internal */
  protected boolean asTypeDecl_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle asTypeDecl_computed = null;
  /** @apilevel internal */
  protected TypeDecl asTypeDecl_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:311
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:311")
  public Relation asRelation() {
    state();
    if (asRelation_computed == ASTState.NON_CYCLE || asRelation_computed == state().cycle()) {
      return asRelation_value;
    }
    if (asRelation_visited) {
      throw new RuntimeException("Circular definition of attribute Declaration.asRelation().");
    }
    asRelation_visited = true;
    asRelation_value = null;
    if (state().inCircle()) {
      asRelation_computed = state().cycle();
    } else {
      asRelation_computed = ASTState.NON_CYCLE;
    }
    asRelation_visited = false;
    return asRelation_value;
  }
  /**
   * @apilevel internal
   */
  private void asRelation_reset() {
    asRelation_computed = null;
    asRelation_value = null;
    asRelation_visited = false;
  }
  /** @apilevel internal */
  protected boolean asRelation_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle asRelation_computed = null;
  /** @apilevel internal */
  protected Relation asRelation_value;

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public boolean canRewrite() {
    return false;
  }
}
