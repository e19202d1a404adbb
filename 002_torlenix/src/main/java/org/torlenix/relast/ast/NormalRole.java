package org.torlenix.relast.ast;

import beaver.Symbol;

import java.util.List;

public class NormalRole extends NavigableRole implements Cloneable {
  @Override
  public void generateAbstractGrammar(StringBuilder b) {
    // The role is written as type name, a dot, then role name. For example, type "A" with name "b"
    // gives "A.b", and an unset name gives "A.".
    b.append(getType().getName()).append(".").append(getName());
  }


/**
 * Only the name is set here. The type token stays null until its setter runs.
 */
public NormalRole(String Name) {
    setName(Name);
  }

  /**
   * Resolves all names within the subtree.
   */
  @Override
  public void resolveAll() {
    super.resolveAll();
  }
  @Override
  Unresolved$Node$Interface as$Unresolved() {
    // This node is never an unresolved placeholder, so the cast helper returns null.
    return null;
  }

  @Override
  boolean is$Unresolved() {
    return false;
  }
  public NormalRole() {
    super();


  }

  /**
   * This node has no children to initialize.
   * @apilevel internal
   */
  @Override
  public void init$Children() {
  }

    /**
     * @apilevel low-level
     */
    @Override
  protected int numChildren() {
    return 0;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    // With no rewrite, getChild hands back children unchanged.
    return false;
  }
  /**
  * @apilevel internal
  */
  @Override
   public void flushAttrCache() {
    // Each cached attribute here needs its own reset call, or it keeps stale values after a flush.
    super.flushAttrCache();
    isNormalRole_reset();
    asNormalRole_reset();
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
  public NormalRole clone() throws CloneNotSupportedException {
    NormalRole node = (NormalRole) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  public NormalRole copy() {
    try {
      NormalRole node = clone();
      // The copy has no parent. Its children array is a fresh array that still holds the original
      // child nodes.
      node.parent = null;
      if(children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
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
   @Override
  public NormalRole fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  public NormalRole treeCopyNoTransform() {
    NormalRole tree = (NormalRole) copy();
    if(children != null) {
      for(int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if(child != null) {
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
  public NormalRole treeCopy() {
    NormalRole tree = (NormalRole) copy();
    if(children != null) {
      for(int i = 0; i < children.length; ++i) {
        // getChild lets pending child rewrites happen before copying, unlike treeCopyNoTransform,
        // which reads the array directly.
        ASTNode child = (ASTNode) getChild(i);
        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  @Override
  public void set_impl_Type(TypeDecl value) {
    tokenTypeDecl__impl_Type = value;
  }
  /**
   * Retrieves the value for the _impl_Type token.
   * @return The value for the _impl_Type token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="_impl_Type")
  @Override
  public TypeDecl get_impl_Type() {
    return this.tokenTypeDecl__impl_Type;
  }
  @Override
  public void setName(String value) {
    tokenString_Name = value;
  }
  @Override
  public void setName(Symbol symbol) {
    // Only a String or null lexeme is accepted. A null value leaves the name unset, which getName
    // then reports as "".
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    // This setter also records where the name token starts and ends in the source.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
  }
  /**
   * Retrieves the value for the Name token.
   * @return The value for the Name token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="Name")
  @Override
  public String getName() {
    // An unset name is reported as "", never null.
    return this.tokenString_Name != null ? tokenString_Name : "";
  }
  /**
   * @apilevel low-level
   */
  protected boolean isNormalRole_visited = false;
  private void isNormalRole_reset() {
    isNormalRole_computed = null;
    isNormalRole_visited = false;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:66
   */
  protected ASTState.Cycle isNormalRole_computed = null;

  protected boolean isNormalRole_value;

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:66")
  public boolean isNormalRole() {
    {
      state();
    }
    // The stored value is reused only if it was computed outside a cycle or in the current one.
    if(isNormalRole_computed == ASTState.NON_CYCLE || isNormalRole_computed == state().cycle()) {
      return isNormalRole_value;
    }
    // Evaluating this attribute again before it finishes means a circular definition, so it fails
    // immediately.
    if(isNormalRole_visited) {
      throw new RuntimeException("Circular definition of attribute NavigableRole.isNormalRole().");
    }
    isNormalRole_visited = true;
    {
        isNormalRole_value = true;
      }
    // During circular evaluation, the result is tied to the current cycle so that it is recomputed
    // in the next one.
    if(state().inCircle()) {
      isNormalRole_computed = state().cycle();
    } else {
      isNormalRole_computed = ASTState.NON_CYCLE;
    }
    isNormalRole_visited = false;
    return isNormalRole_value;
  }
  /**
   * @apilevel low-level
   */
  protected boolean asNormalRole_visited = false;
  private void asNormalRole_reset() {
    asNormalRole_computed = null;
    asNormalRole_value = null;
    asNormalRole_visited = false;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:220
   */
  protected ASTState.Cycle asNormalRole_computed = null;

  protected NormalRole asNormalRole_value;

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:220")
  public NormalRole asNormalRole() {
    {
      state();
    }
    if(asNormalRole_computed == ASTState.NON_CYCLE || asNormalRole_computed == state().cycle()) {
      return asNormalRole_value;
    }
    if(asNormalRole_visited) {
      throw new RuntimeException("Circular definition of attribute NavigableRole.asNormalRole().");
    }
    asNormalRole_visited = true;
    {
        asNormalRole_value = this;
      }
    if(state().inCircle()) {
      asNormalRole_computed = state().cycle();
    } else {
      asNormalRole_computed = ASTState.NON_CYCLE;
    }
    asNormalRole_visited = false;
    return asNormalRole_value;
  }
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  @Override
  public boolean canRewrite() {
    return false;
  }
}
