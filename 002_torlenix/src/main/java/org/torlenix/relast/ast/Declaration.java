package org.torlenix.relast.ast;

/**
 * AST node whose only child, at index 0, is the list of Comment nodes attached to the declaration.
 */
public abstract class Declaration extends ASTNode<ASTNode> implements Cloneable {
  public void generateAbstractGrammar(StringBuilder b) {
    // Emits only the attached comments, in list order.
    for (Comment c : getCommentList()) {
      c.generateAbstractGrammar(b);
    }
  }

  /**
   * Creates an unresolved placeholder declaration carrying only the name, with the
   * opposite-resolving flag set. createRefDirection differs only in clearing that flag.
   */
  public static Declaration createRef(String n) {
    Unresolved$EmptyDeclaration ref = new Unresolved$EmptyDeclaration();
    ref.setUnresolved$Token(n);
    ref.setUnresolved$ResolveOpposite(true);
    return ref;
  }

  public static Declaration createRefDirection(String n) {
    Unresolved$EmptyDeclaration ref = new Unresolved$EmptyDeclaration();
    ref.setUnresolved$Token(n);
    ref.setUnresolved$ResolveOpposite(false);
    return ref;
  }

  public void resolveAll() {
    super.resolveAll();
  }

  Unresolved$Node$Interface as$Unresolved() { return null; }
  boolean is$Unresolved() { return false; }

  public Declaration() {
    super();
  }

  /**
   * Initializes the child array to the correct size and sets an empty list of Comment children.
   *
   * @apilevel low-level
   */
  public void init$Children() {

    // A single child slot holds the Comment list. Placing an empty list here means a
    // default-constructed node always has a list at index 0.
    children = new ASTNode[1];
    setChild(new TorleNixList<Comment>(), 0);
  }

  /**
   * Creates a declaration with the given list of Comment children.
   *
   * @param p0 the list of Comment children
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Constructor(
      name = {"Comment"},
      type = {"TorleNixList<Comment>"},
      kind = {"List"})
  public Declaration(TorleNixList<Comment> p0) {
    setChild(p0, 0);
  }

  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    // Must stay in step with the single slot allocated by init$Children.
    return 1;
  }

  /**
   * @apilevel internal
   */
  public boolean mayHaveRewrite() {
    return false;
  }

  /**
   * @apilevel low-level
   */
  public void flushAttrCache() {
    // Resets every cached attribute declared here, so a tree change cannot leave stale isTypeDecl
    // or asTypeDecl results.
    super.flushAttrCache();
    isTypeDecl_reset();
    asTypeDecl_reset();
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
  public Declaration clone() throws CloneNotSupportedException {
    Declaration node = (Declaration) super.clone();
    return node;
  }

  @Deprecated
  public abstract Declaration fullCopy();

  public abstract Declaration treeCopyNoTransform();

  public abstract Declaration treeCopy();
  /**
   * Replaces the list of Comment children.
   *
   * @param list The new list node to be used as the list of Comment children.
   * @apilevel high-level
   */
  public void setCommentList(TorleNixList<Comment> list) {
    setChild(list, 0);
  }

  /**
   * Retrieves the number of children in the list of Comment children.
   *
   * @return Number of children in the list of Comment children.
   * @apilevel high-level
   */
  public int getNumComment() {
    return getCommentList().getNumChild();
  }

  /**
   * Retrieves the number of children in the list of Comment children. This method does not invoke
   * AST transformations.
   *
   * @return Number of children in the list of Comment children.
   * @apilevel low-level
   */
  public int getNumCommentNoTransform() {
    return getCommentListNoTransform().getNumChildNoTransform();
  }

  /**
   * Retrieves the Comment child at position {@code i} of the list of Comment children.
   *
   * @param i Index for the element to be fetched. List indices start at 0. NB! The result of this
   *     method may be an AST transformation unless the current node is already the root of the
   *     entire AST. See {@link Declaration#getCommentNoTransform(int)} for a
   *     version that does not transform the AST.
   * @return The Comment child located at position {@code i} of the list of Comment children.
   * @apilevel high-level
   */
  public Comment getComment(int i) {
    return (Comment) getCommentList().getChild(i);
  }

  /**
   * Check whether the list of Comment children contains any children.
   *
   * @return {@code true} if the list of Comment children contains at least one child, {@code false}
   *     otherwise.
   * @apilevel high-level
   */
  public boolean hasComment() {
    // True when at least one comment is attached; an empty list counts as none.
    return getCommentList().getNumChild() != 0;
  }

  /**
   * Append an element to the list of Comment children.
   *
   * @param node The element to append to the list of Comment children.
   * @apilevel high-level
   */
  public void addComment(Comment node) {
    // A detached declaration (no parent) is read without transformation, while an attached one
    // goes through getCommentList.
    TorleNixList<Comment> list = (parent == null) ? getCommentListNoTransform() : getCommentList();
    list.addChild(node);
  }

  /**
   * Append an element to the list of Comment children. This does not invoke AST transformations.
   *
   * @param node The element to append to the list of Comment children.
   * @apilevel low-level
   */
  public void addCommentNoTransform(Comment node) {
    // Always bypasses transformations, even on an attached node.
    TorleNixList<Comment> list = getCommentListNoTransform();
    list.addChild(node);
  }

  /**
   * Replaces the Comment child at position {@code i} of the list of Comment children.
   *
   * @param node The new node to replace the old Comment at position {@code i} of the list of
   *     Comment children.
   * @apilevel high-level
   */
  public void setComment(Comment node, int i) {
    TorleNixList<Comment> list = getCommentList();
    list.setChild(node, i);
  }
  /**
   * Retrieves the list of Comment children.
   *
   * @return The node representing the list of Comment children.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.ListChild(name = "Comment")
  public TorleNixList<Comment> getCommentList() {
    // Unchecked cast: child 0 must be the Comment list installed by init$Children or by a
    // constructor.
    TorleNixList<Comment> list = (TorleNixList<Comment>) getChild(0);
    return list;
  }
  /**
   * Retrieves the list of Comment children. This method does not invoke AST transformations.
   *
   * @return The node representing the list of Comment children.
   * @apilevel low-level
   */
  public TorleNixList<Comment> getCommentListNoTransform() {
    return (TorleNixList<Comment>) getChildNoTransform(0);
  }

  /**
   * Retrieves the Comment child at position {@code i} of the list of Comment children. This method
   * does not invoke AST transformations.
   *
   * @param i Index for the element to be fetched. List indices start at 0.
   * @return The Comment at index {@code i} of the list of Comment children.
   * @apilevel low-level
   */
  public Comment getCommentNoTransform(int i) {
    return (Comment) getCommentListNoTransform()
        .getChildNoTransform(i);
  }

  /**
   * Retrieves the list of Comment children.
   *
   * @return Sequence of Comment children.
   * @apilevel high-level
   */
  public TorleNixList<Comment> getComments() {
    // Alias for getCommentList, returning the same list node.
    return getCommentList();
  }

  /**
   * Retrieves the list of Comment children. This method does not invoke AST transformations.
   *
   * @return Sequence of Comment children.
   * @apilevel low-level
   */
  public TorleNixList<Comment> getCommentsNoTransform() {
    return getCommentListNoTransform();
  }

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:47
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:47")
  public boolean isTypeDecl() {
    state();
    // Same per-cycle caching as the Component attributes. The result is always false and stays
    // cached until a flush or, inside circular evaluation, for the current cycle.
    if (isTypeDecl_computed != ASTState.NON_CYCLE && isTypeDecl_computed != state().cycle()) {

      if (isTypeDecl_visited)
        throw new RuntimeException("Circular definition of attribute Declaration.isTypeDecl().");
      isTypeDecl_visited = true;
      isTypeDecl_value = false;
      if (state().inCircle()) isTypeDecl_computed = state().cycle();
      else isTypeDecl_computed = ASTState.NON_CYCLE;
      isTypeDecl_visited = false;
      return isTypeDecl_value;
    }
    return isTypeDecl_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean isTypeDecl_visited = false;
  /**
   * @apilevel internal
   */
  private void isTypeDecl_reset() {
    isTypeDecl_computed = null;

    isTypeDecl_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isTypeDecl_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isTypeDecl_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:51
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:51")
  public TypeDecl asTypeDecl() {
    state();
    if (asTypeDecl_computed != ASTState.NON_CYCLE && asTypeDecl_computed != state().cycle()) {

      if (asTypeDecl_visited)
        throw new RuntimeException("Circular definition of attribute Declaration.asTypeDecl().");
      asTypeDecl_visited = true;
      // Always null at this level.
      asTypeDecl_value = null;
      if (state().inCircle()) asTypeDecl_computed = state().cycle();
      else asTypeDecl_computed = ASTState.NON_CYCLE;
      asTypeDecl_visited = false;
      return asTypeDecl_value;
    }
    return asTypeDecl_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean asTypeDecl_visited = false;
  /**
   * @apilevel internal
   */
  private void asTypeDecl_reset() {
    // The value is nulled as well, so a flush drops the cached reference.
    asTypeDecl_computed = null;
    asTypeDecl_value = null;

    asTypeDecl_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asTypeDecl_computed = null;

  /**
   * @apilevel internal
   */
  protected TypeDecl asTypeDecl_value;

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
