package org.torlenix.relast.ast;

/**
 * @ast node
 */
public class ListRole extends NavigableRole implements Cloneable {
  @Override
  public void generateAbstractGrammar(StringBuilder b)
  {
    // For example, type A and name kids are written as "A.kids*". The star marks the role as a
    // list.
    b.append(getType().getName()).append('.').append(getName()).append('*');
  }

  /**
   * @apilevel low-level
   */
  public ListRole(String Name) {
    setName(Name);
  }

  /**
   * @apilevel low-level
   */
  @Override
  public void resolveAll() {
    super.resolveAll();
  }
  /** @apilevel internal */
  @Override
  Unresolved$Node$Interface as$Unresolved() { return null; }
  /** @apilevel internal */
  @Override
  boolean is$Unresolved() { return false; }


  public ListRole() {
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @Override
  public void init$Children() {
  }
  /**
   * @apilevel low-level
   */
  @Override
  protected int numChildren() {
    // This node has no child nodes. Type, Name and the opposite targets are tokens, so the child
    // loops in the tree copies never visit them.
    return 0;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * Each cached attribute declared in this class must be reset here. Otherwise it keeps its old
   * value after the tree changes, because the getters only recompute when the computed marker is
   * cleared.
   */
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    isListRole_reset();
    asListRole_reset();
  }
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public ListRole clone() throws CloneNotSupportedException {
    ListRole node = (ListRole) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  public ListRole copy() {
    try {
      ListRole node = clone();
      // The copy has no parent. Its children array is a separate array, but it still points at the
      // same child nodes until a tree copy replaces them.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " +
        getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Override
  @Deprecated
  public ListRole fullCopy() {
    // This is only a deprecated alias of treeCopyNoTransform.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public ListRole treeCopyNoTransform() {
    ListRole tree = (ListRole) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          // This reads the raw children array, so no rewrites are triggered. treeCopy goes through
          // getChild instead.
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
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public ListRole treeCopy() {
    ListRole tree = (ListRole) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild may trigger rewrites before the child is copied, which is the difference from
        // treeCopyNoTransform.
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
   * Replaces the lexeme _impl_Type.
   * @param value The new value for the lexeme _impl_Type.
   * @apilevel high-level
   */
  @Override
  public void set_impl_Type(TypeDecl value) {
    tokenTypeDecl__impl_Type = value;
  }
  /**
   * Retrieves the value for the lexeme _impl_Type.
   * @return The value for the lexeme _impl_Type.
   * @apilevel high-level
   */
  @Override
  @ASTNodeAnnotation.Token(name="_impl_Type")
  public TypeDecl get_impl_Type() {
    return tokenTypeDecl__impl_Type;
  }
  /**
   * Replaces the lexeme Name.
   * @param value The new value for the lexeme Name.
   * @apilevel high-level
   */
  @Override
  public void setName(String value) {
    tokenString_Name = value;
  }
  /**
   * TorleNix-internal setter for lexeme Name using the Symbol seen during parsing.
   * @apilevel internal
   * @ast method
   */
  @Override
  public void setName(beaver.Symbol symbol) {
    // A null symbol value is accepted and stores a null Name, which getName then reads as "". Any
    // other non-String value is rejected.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    // The source positions of the parsed symbol are kept with the Name. Only this overload records
    // them.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
  }
  /**
   * Retrieves the value for the lexeme Name.
   * @return The value for the lexeme Name.
   * @apilevel high-level
   */
  @Override
  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // A null Name is read as "", so callers never get null from here.
    return tokenString_Name != null ? tokenString_Name : "";
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:72
   */
  protected boolean isListRole_visited = false;
  /**
   * @apilevel low-level
   */
  private void isListRole_reset() {
    isListRole_computed = null;
    isListRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isListRole_computed = null;

  /** @apilevel internal */
  protected boolean isListRole_value;

  /**
   * @return true, role is inside a role list
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:72
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:72")
  public boolean isListRole() {
    state();
    // A stored value counts only if it was computed outside any cycle, or within the cycle now
    // being evaluated. A value from an earlier cycle is computed again.
    if (isListRole_computed == ASTState.NON_CYCLE || isListRole_computed == state().cycle()) {
      return isListRole_value;
    }
    // The flag is set only while the value is being computed, so finding it set means the
    // attribute depends on itself.
    if (isListRole_visited) {
      throw new RuntimeException("Circular definition of attribute NavigableRole.isListRole().");
    }
    isListRole_visited = true;
    // This is a constant true for every list role. The cache and cycle handling still apply as for
    // other attributes.
    isListRole_value = true;
    if (state().inCircle()) {
      isListRole_computed = state().cycle();
    } else {
      isListRole_computed = ASTState.NON_CYCLE;
    }
    isListRole_visited = false;
    return isListRole_value;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:227
   */
  protected boolean asListRole_visited = false;
  /**
   * @apilevel low-level
   */
  private void asListRole_reset() {
    asListRole_computed = null;
    asListRole_value = null;
    asListRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asListRole_computed = null;

  /** @apilevel internal */
  protected ListRole asListRole_value;

  /**
   * @return this role
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:227
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:227")
  public ListRole asListRole() {
    state();
    if (asListRole_computed == ASTState.NON_CYCLE || asListRole_computed == state().cycle()) {
      return asListRole_value;
    }
    if (asListRole_visited) {
      throw new RuntimeException("Circular definition of attribute NavigableRole.asListRole().");
    }
    asListRole_visited = true;
    // This always returns this node itself.
    asListRole_value = this;
    if (state().inCircle()) {
      asListRole_computed = state().cycle();
    } else {
      asListRole_computed = ASTState.NON_CYCLE;
    }
    asListRole_visited = false;
    return asListRole_value;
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
    // List roles never rewrite, which matches mayHaveRewrite returning false.
    return false;
  }

}
