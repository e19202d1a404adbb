package org.torlenix.relast.ast;

/**
 * A role that carries only a type reference, with no children.
 */
public class UnnamedRole extends Role implements Cloneable {

  public void generateAbstractGrammar(StringBuilder b) {
    // Writes only the type's name, e.g. "A" for a type named A, with no role name or separator
    // added.
    b.append(getType().getName());
  }
/**
 * No references of its own to resolve, so resolveAll only delegates to the superclass. Ordinary
 * nodes answer is$Unresolved() with false.
 */
public void resolveAll(){ super.resolveAll(); }Unresolved$Node$Interface as$Unresolved(){ return null;}boolean is$Unresolved(){ return false;}@SuppressWarnings({"unchecked","cast"}) public UnnamedRole() {
    super();
  }
/**
 * Leaf node: there are no children to initialize.
 * @apilevel internal
 * @ast method
 */
public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_Type"},
    type = {"TypeDecl"},
    kind = {"Token"}
  )
  public UnnamedRole(TypeDecl p0) {
    // The type is stored as a token value, not as a child, so numChildren() stays 0.
    set_impl_Type(p0);
  }
/**
 * @apilevel low-level
 */
  protected int numChildren() {
    return 0;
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
  public void flushAttrCache() {
    super.flushAttrCache();
    // Both cached attributes of this class must be listed here; one left out would survive a
    // flush.
    isUnnamedRole_reset();
    asUnnamedRole_reset();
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
  public UnnamedRole clone() throws CloneNotSupportedException {
    // Shallow copy: it shares the same TypeDecl reference.
    UnnamedRole node = (UnnamedRole) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public UnnamedRole copy() {
    try {
      UnnamedRole node = (UnnamedRole) clone();
      // The copy starts detached. The children array is cloned so the two nodes do not share it.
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
   * Create a deep copy of the AST subtree defined by this node. 
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  @SuppressWarnings({"unchecked", "cast"})
  public UnnamedRole fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree defined by this node. 
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  public UnnamedRole treeCopyNoTransform() {
    UnnamedRole tree = (UnnamedRole) copy();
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
   * Create a deep copy of the AST subtree defined by this node. 
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public UnnamedRole treeCopy() {
    UnnamedRole tree = (UnnamedRole) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild may trigger rewrites before copying; treeCopyNoTransform reads the array
        // directly.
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
   * Replaces the lexeme Type.
   * @param value The new value for the lexeme Type.
   * @apilevel high-level
   */
  public void set_impl_Type(TypeDecl value) {tokenTypeDecl__impl_Type = value;
  }
  /**
   * Retrieves the value for the lexeme Type.
   * @return The value for the lexeme Type.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(
    name = "_impl_Type"
  )
  public TypeDecl get_impl_Type() {
    return tokenTypeDecl__impl_Type;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:126
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:126")
 public boolean isUnnamedRole() {
        ASTState state = state();
    if (isUnnamedRole_computed == ASTState.NON_CYCLE || isUnnamedRole_computed == state().cycle()) {
      return isUnnamedRole_value;
    }
    if (isUnnamedRole_visited) {
      throw new RuntimeException("Circular definition of attribute Role.isUnnamedRole().");
    }
    isUnnamedRole_visited = true;
    // Constant true, cached by the same scheme as above: NON_CYCLE outside a circle, the current
    // cycle inside one. Re-entry throws.
    isUnnamedRole_value = true;
    if (state().inCircle()) {
      isUnnamedRole_computed = state().cycle();
    } else {
      isUnnamedRole_computed = ASTState.NON_CYCLE;
    }
    isUnnamedRole_visited = false;
    return isUnnamedRole_value;
  }
  protected boolean isUnnamedRole_visited = false;

  private void isUnnamedRole_reset() {
    isUnnamedRole_computed = null;
    isUnnamedRole_visited = false;
  }

  protected ASTState.Cycle isUnnamedRole_computed;

  protected boolean isUnnamedRole_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:290
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:290")
 public UnnamedRole asUnnamedRole() {
        ASTState state = state();
    if (asUnnamedRole_computed == ASTState.NON_CYCLE || asUnnamedRole_computed == state().cycle()) {
      return asUnnamedRole_value;
    }
    if (asUnnamedRole_visited) {
      throw new RuntimeException("Circular definition of attribute Role.asUnnamedRole().");
    }
    asUnnamedRole_visited = true;
    // Returns this node itself. The reset clears the stored reference along with the cycle marker.
    asUnnamedRole_value = this;
    if (state().inCircle()) {
      asUnnamedRole_computed = state().cycle();
    } else {
      asUnnamedRole_computed = ASTState.NON_CYCLE;
    }
    asUnnamedRole_visited = false;
    return asUnnamedRole_value;
  }
  protected boolean asUnnamedRole_visited = false;

  private void asUnnamedRole_reset() {
    asUnnamedRole_computed = null;
    asUnnamedRole_value = null;
    asUnnamedRole_visited = false;
  }

  protected ASTState.Cycle asUnnamedRole_computed;

  protected UnnamedRole asUnnamedRole_value;

    public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    // This node never rewrites; mayHaveRewrite agrees.
    return false;
  }
}
