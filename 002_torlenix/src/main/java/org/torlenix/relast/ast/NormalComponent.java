package org.torlenix.relast.ast;

import beaver.Symbol;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NormalComponent extends TypeComponent implements Cloneable {
  @Override
  public void generateAbstractGrammar(StringBuilder b) {
    // An NTA component is wrapped in slashes on both sides, so name "a" with type "A" becomes
    // "/a:A/". This check and the one after the type name must stay paired.
    if (getNTA()) b.append("/");
    // The name prefix is written only when it is non-empty and differs from the type name. For
    // example, name "a" with type "A" gives "a:A", while name "A" with type "A" gives just "A". An
    // unset name reads as "" through getName, so it is also left out.
    if (!getName().equals("") && !getName().equals(getTypeDecl().getName())) b.append(getName()).append(":");
    b.append(getTypeDecl().getName());
    if (getNTA()) b.append("/");
  }


/**
 * Only the name and NTA flag are set here. The type token stays null until its setter is called.
 */
public NormalComponent(String Name, boolean NTA) {
    setName(Name);
    setNTA(NTA);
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
    // This node is never an unresolved placeholder, so this cast helper always yields null.
    return null;
  }

  @Override
  boolean is$Unresolved() {
    return false;
  }
  public NormalComponent() {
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
    // With no rewrite, getChild returns children as they are.
    return false;
  }
  /**
  * @apilevel internal
  */
  @Override
   public void flushAttrCache() {
    // Every cached attribute of this class must be reset here. An attribute left out would keep
    // returning stale values after the tree changes.
    super.flushAttrCache();
    isNormalComponent_reset();
    asNormalComponent_reset();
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
  public NormalComponent clone() throws CloneNotSupportedException {
    NormalComponent node = (NormalComponent) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  public NormalComponent copy() {
    try {
      NormalComponent node = clone();
      // The copy starts detached from any parent. Its children array is a new array, but it still
      // points at the same child nodes until a tree copy replaces them.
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
  public NormalComponent fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  public NormalComponent treeCopyNoTransform() {
    NormalComponent tree = (NormalComponent) copy();
    if(children != null) {
      for(int i = 0; i < children.length; ++i) {
        // The raw array is read, so children are copied as they stand without triggering rewrites.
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
  public NormalComponent treeCopy() {
    NormalComponent tree = (NormalComponent) copy();
    if(children != null) {
      for(int i = 0; i < children.length; ++i) {
        // getChild is used here instead of the raw array, so pending rewrites of each child take
        // effect before it is copied.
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
    // Unlike the String setter, this one also records the source start and end positions of the
    // token.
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
    // A null name is reported as the empty string, never as null.
    return this.tokenString_Name != null ? tokenString_Name : "";
  }
  @Override
  public void setNTA(boolean value) {
    tokenboolean_NTA = value;
  }
  /**
   * Retrieves the value for the NTA token.
   * @return The value for the NTA token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="NTA")
  @Override
  public boolean getNTA() {
    return this.tokenboolean_NTA;
  }
  @Override
  public void set_impl_TypeDecl(TypeDecl value) {
    tokenTypeDecl__impl_TypeDecl = value;
  }
  /**
   * Retrieves the value for the _impl_TypeDecl token.
   * @return The value for the _impl_TypeDecl token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="_impl_TypeDecl")
  @Override
  public TypeDecl get_impl_TypeDecl() {
    return this.tokenTypeDecl__impl_TypeDecl;
  }
  /**
   * @apilevel low-level
   */
  protected boolean isNormalComponent_visited = false;
  private void isNormalComponent_reset() {
    isNormalComponent_computed = null;
    isNormalComponent_visited = false;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:42
   */
  protected ASTState.Cycle isNormalComponent_computed = null;

  protected boolean isNormalComponent_value;

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:42")
  public boolean isNormalComponent() {
    {
      state();
    }
    // The stored value counts only if it was computed outside a cycle or within the current one.
    if(isNormalComponent_computed == ASTState.NON_CYCLE || isNormalComponent_computed == state().cycle()) {
      return isNormalComponent_value;
    }
    // Re-entering this attribute while it is being evaluated means it depends on itself, so it
    // fails instead of recursing.
    if(isNormalComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.isNormalComponent().");
    }
    isNormalComponent_visited = true;
    {
        isNormalComponent_value = true;
      }
    // Inside a circular evaluation, the result is tagged with the current cycle so that a later
    // cycle recomputes it.
    if(state().inCircle()) {
      isNormalComponent_computed = state().cycle();
    } else {
      isNormalComponent_computed = ASTState.NON_CYCLE;
    }
    isNormalComponent_visited = false;
    return isNormalComponent_value;
  }
  /**
   * @apilevel low-level
   */
  protected boolean asNormalComponent_visited = false;
  private void asNormalComponent_reset() {
    asNormalComponent_computed = null;
    asNormalComponent_value = null;
    asNormalComponent_visited = false;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:192
   */
  protected ASTState.Cycle asNormalComponent_computed = null;

  protected NormalComponent asNormalComponent_value;

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:192")
  public NormalComponent asNormalComponent() {
    {
      state();
    }
    if(asNormalComponent_computed == ASTState.NON_CYCLE || asNormalComponent_computed == state().cycle()) {
      return asNormalComponent_value;
    }
    if(asNormalComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.asNormalComponent().");
    }
    asNormalComponent_visited = true;
    {
        asNormalComponent_value = this;
      }
    if(state().inCircle()) {
      asNormalComponent_computed = state().cycle();
    } else {
      asNormalComponent_computed = ASTState.NON_CYCLE;
    }
    asNormalComponent_visited = false;
    return asNormalComponent_value;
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
