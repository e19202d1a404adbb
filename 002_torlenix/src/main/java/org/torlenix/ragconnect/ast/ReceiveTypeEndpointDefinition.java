package org.torlenix.ragconnect.ast;

import java.util.List;

/**
 * @ast class
 * @aspect Mappings
 */
public class ReceiveTypeEndpointDefinition extends org.torlenix.ragconnect.ast.TypeEndpointDefinition implements Cloneable {

  /**
   * The placeholder stores only the reference text, with the opposite flag set to true. The
   * resolution step later replaces it.
   */
  public static ReceiveTypeEndpointDefinition createRef(String ref) {
    Unresolved$ReceiveTypeEndpointDefinition unresolvedNode = new Unresolved$ReceiveTypeEndpointDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }


  /**
   * Same as createRef except the opposite flag is false.
   */
  public static ReceiveTypeEndpointDefinition createRefDirection(String ref) {
    Unresolved$ReceiveTypeEndpointDefinition unresolvedNode = new Unresolved$ReceiveTypeEndpointDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }


  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  @Override
  Unresolved$Node$Interface as$Unresolved() {
    // A concrete node is never an unresolved placeholder, so there is no placeholder view.
    return null;
  }

  @Override
  boolean is$Unresolved() {
    return false;
  }



  /**
   * The mapping list and type are left unset and read as null until assigned.
   */
  public ReceiveTypeEndpointDefinition(boolean AlwaysApply, boolean UseList, boolean WithAdd) {
    setAlwaysApply(AlwaysApply);
    setUseList(UseList);
    setWithAdd(WithAdd);
  }

  public ReceiveTypeEndpointDefinition() {
    super();




  }

  @Override
  public void init$Children() {


  }

  @ASTNodeAnnotation.Constructor(
    name = {"AlwaysApply", "_impl_Mapping", "UseList", "_impl_Type", "WithAdd"},
    type = {"boolean", "java.util.List<MappingDefinition>", "boolean", "TypeComponent", "boolean"},
    kind = {"Token", "Token", "Token", "Token", "Token"}
  )
  public ReceiveTypeEndpointDefinition(boolean alwaysApply, java.util.List<MappingDefinition> mappings, boolean useList, TypeComponent type, boolean withAdd) {
    // The list and type component are stored by reference, not copied.
    setAlwaysApply(alwaysApply);
    set_impl_Mapping(mappings);
    setUseList(useList);
    set_impl_Type(type);
    setWithAdd(withAdd);
  }
  /**
   * @ast method
   * @aspect TreeManipulation
   */
  @Override
  protected int numChildren() {
    // All content is held in tokens, so the child loops in the copy methods find nothing to copy.
    return 0;
  }
  /**
   * @ast method
   * @aspect TreeManipulation
   */
  @Override
  public boolean mayHaveRewrite() {
    // With no rewrites possible, treeCopy and treeCopyNoTransform produce the same tree.
    return false;
  }

  @Override
  public void flushAttrCache() {
    // Every cached attribute of this class is reset here. A new cached attribute must also be
    // added to this list, or it keeps stale values after tree changes.
    super.flushAttrCache();
    toMustache_reset();
    isReceiveTypeEndpointDefinition_reset();
    asReceiveTypeEndpointDefinition_reset();
    targetTypeName_reset();
  }

  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  public ReceiveTypeEndpointDefinition clone() throws CloneNotSupportedException {
    ReceiveTypeEndpointDefinition node = (ReceiveTypeEndpointDefinition) super.clone();
    return node;
  }

  @Override
  public ReceiveTypeEndpointDefinition copy() {
    try {
      ReceiveTypeEndpointDefinition node = clone();
      // The shallow clone shares the token fields with this node, including the same mapping list
      // and type object. Clearing the parent makes the copy dangling.
      node.parent = null;
      if (children != null) {
        // The children array is cloned so that setChild on the copy does not overwrite entries in
        // this node's array.
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
    }
    // Error: clone not supported for AstNode
    throw new Error("Error: clone not supported for " + getClass().getName());
  }
  /**
   * Create a deep copy of the AST subtree at this node. The copy is
   * dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @deprecated Please use treeCopyNoTransform or treeCopy instead
   * 
   * @ast method
   * 
   */
  @Deprecated
  @Override
  public ReceiveTypeEndpointDefinition fullCopy() {
    // Delegates to treeCopyNoTransform, so no rewrites are triggered.
    return treeCopyNoTransform();
  }  /**
   * Create a deep copy of the AST subtree at this node. The copy is
   * dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * 
   * @ast method
   * 
   */
  @Override
  public ReceiveTypeEndpointDefinition treeCopyNoTransform() {
    ReceiveTypeEndpointDefinition tree = (ReceiveTypeEndpointDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          // Raw children are copied without going through getChild.
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  /**
   * Create a deep copy of the AST subtree at this node. The subtree of
   * this node is traversed to trigger rewrites before copy. The copy is
   * dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * 
   * @ast method
   * 
   */
  @Override
  public ReceiveTypeEndpointDefinition treeCopy() {
    ReceiveTypeEndpointDefinition tree = (ReceiveTypeEndpointDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild is used here so that pending rewrites run before each child is copied.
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
   * @ast method
   * @aspect TreeManipulation
   */
  @Override
  protected boolean is$Equal(ASTNode node) {
    // The mapping list and the type component are compared with ==, so two nodes holding equal but
    // distinct lists or type objects are not equal here.
    return super.is$Equal(node)    && (tokenboolean_AlwaysApply == ((ReceiveTypeEndpointDefinition)node).tokenboolean_AlwaysApply)    && (tokenjava_util_List_MappingDefinition___impl_Mapping == ((ReceiveTypeEndpointDefinition)node).tokenjava_util_List_MappingDefinition___impl_Mapping)    && (tokenboolean_UseList == ((ReceiveTypeEndpointDefinition)node).tokenboolean_UseList)    && (tokenTypeComponent__impl_Type == ((ReceiveTypeEndpointDefinition)node).tokenTypeComponent__impl_Type)    && (tokenboolean_WithAdd == ((ReceiveTypeEndpointDefinition)node).tokenboolean_WithAdd);
  }
  /**
   * Sets the token AlwaysApply in the AST node to the given value.
   * @param value The new value for the token AlwaysApply.
   * @apilevel low-level
   * 
   */
  @Override
  public void setAlwaysApply(boolean value) {
    tokenboolean_AlwaysApply = value;
  }
  /**
   * Retrieves the value for the token AlwaysApply in the AST node.
   * @return The value for the token AlwaysApply.
   * @apilevel low-level
   * 
   */
  @Override
  @ASTNodeAnnotation.Token(name="AlwaysApply")
  public boolean getAlwaysApply() {
    return tokenboolean_AlwaysApply;
  }
  /**
   * Sets the token _impl_Mapping in the AST node to the given value.
   * @param list The new value for the token _impl_Mapping.
   * @apilevel low-level
   * 
   */
  @Override
  public void set_impl_Mapping(List<MappingDefinition> list) {
    // The caller's list is kept as-is. Later changes to that list are visible through this node
    // and affect is$Equal.
    tokenjava_util_List_MappingDefinition___impl_Mapping = list;
  }
  /**
   * Retrieves the value for the token _impl_Mapping in the AST node.
   * @return The value for the token _impl_Mapping.
   * @apilevel low-level
   * 
   */
  @Override
  @ASTNodeAnnotation.Token(name="_impl_Mapping")
  public java.util.List<MappingDefinition> get_impl_Mapping() {
    return tokenjava_util_List_MappingDefinition___impl_Mapping;
  }
  /**
   * Sets the token UseList in the AST node to the given value.
   * @param value The new value for the token UseList.
   * @apilevel low-level
   * 
   */
  @Override
  public void setUseList(boolean value) {
    tokenboolean_UseList = value;
  }
  /**
   * Retrieves the value for the token UseList in the AST node.
   * @return The value for the token UseList.
   * @apilevel low-level
   * 
   */
  @Override
  @ASTNodeAnnotation.Token(name="UseList")
  public boolean getUseList() {
    return tokenboolean_UseList;
  }
  /**
   * Sets the token _impl_Type in the AST node to the given value.
   * @param value The new value for the token _impl_Type.
   * @apilevel low-level
   * 
   */
  @Override
  public void set_impl_Type(TypeComponent value) {
    tokenTypeComponent__impl_Type = value;
  }
  /**
   * Retrieves the value for the token _impl_Type in the AST node.
   * @return The value for the token _impl_Type.
   * @apilevel low-level
   * 
   */
  @Override
  @ASTNodeAnnotation.Token(name="_impl_Type")
  public TypeComponent get_impl_Type() {
    return tokenTypeComponent__impl_Type;
  }
  /**
   * Sets the token WithAdd in the AST node to the given value.
   * @param value The new value for the token WithAdd.
   * @apilevel low-level
   * 
   */
  public void setWithAdd(boolean value) {
    tokenboolean_WithAdd = value;
  }
  /** @apilevel internal 
   * 
   */
  protected boolean tokenboolean_WithAdd;
  /**
   * Retrieves the value for the token WithAdd in the AST node.
   * @return The value for the token WithAdd.
   * @apilevel low-level
   * 
   */
  @ASTNodeAnnotation.Token(name="WithAdd")
  public boolean getWithAdd() {
    return tokenboolean_WithAdd;
  }
    /**
   * @attribute syn
   * @aspect AttributesForMustache
   */
    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/home/builder/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:293")
    public MTypeReceiveDefinition toMustache() {
        state();
    // A value computed outside any cycle stays valid until flushAttrCache. A value computed inside
    // a cycle is reused only while the same cycle is current.
    if(toMustache_computed == ASTState.NON_CYCLE || toMustache_computed == state().cycle()) {
      return toMustache_value;
    }
    // Re-entering this attribute while it is still being computed means it depends on itself,
    // which is reported as an error rather than recursing forever.
    if (toMustache_visited) {
      throw new RuntimeException("Circular definition of attribute ReceiveTypeEndpointDefinition.toMustache().");
    }
    toMustache_visited = true;
    toMustache_value = toMustache_compute();
        // Inside a circular evaluation, the value is tagged with the current cycle so a later
        // cycle recomputes it instead of reusing it.
        if (state().inCircle()) {
      toMustache_computed = state().cycle();
    
    } else {
      toMustache_computed = ASTState.NON_CYCLE;
    
    }
    // The visited flag is cleared only after a successful computation, so a later call is not
    // mistaken for a circular one.
    toMustache_visited = false;
    return toMustache_value;
  }

  private MTypeReceiveDefinition toMustache_compute() {
    // A fresh wrapper is linked to this definition before the inner mappings are added. The result
    // is cached, so repeated calls return the same wrapper until the cache is flushed.
    MTypeReceiveDefinition result = new MTypeReceiveDefinition();
        result.setReceiveTypeEndpointDefinition(this);
        result.addInnerMappings();
        return result;
    }

    /**
     * @attribute syn
     * @aspect RagConnectNavigation
     */
    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="RagConnectNavigation", declaredAt="/home/builder/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:97")
    public boolean isReceiveTypeEndpointDefinition() {
        state();
    if(isReceiveTypeEndpointDefinition_computed == ASTState.NON_CYCLE || isReceiveTypeEndpointDefinition_computed == state().cycle()) {
      return isReceiveTypeEndpointDefinition_value;
    }
    if (isReceiveTypeEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.isReceiveTypeEndpointDefinition().");
    }
    isReceiveTypeEndpointDefinition_visited = true;
    isReceiveTypeEndpointDefinition_value = isReceiveTypeEndpointDefinition_compute();
        if (state().inCircle()) {
      isReceiveTypeEndpointDefinition_computed = state().cycle();
    
    } else {
      isReceiveTypeEndpointDefinition_computed = ASTState.NON_CYCLE;
    
    }
    isReceiveTypeEndpointDefinition_visited = false;
    return isReceiveTypeEndpointDefinition_value;
  }

  /**
   * The result is constant, but it is still routed through the cache like the other attributes.
   */
  private boolean isReceiveTypeEndpointDefinition_compute() {  return true;
  }

    /**
     * @attribute syn
     * @aspect RagConnectNavigation
     */
    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="RagConnectNavigation", declaredAt="/home/builder/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:101")
    public ReceiveTypeEndpointDefinition asReceiveTypeEndpointDefinition() {
        state();
    if(asReceiveTypeEndpointDefinition_computed == ASTState.NON_CYCLE || asReceiveTypeEndpointDefinition_computed == state().cycle()) {
      return asReceiveTypeEndpointDefinition_value;
    }
    if (asReceiveTypeEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.asReceiveTypeEndpointDefinition().");
    }
    asReceiveTypeEndpointDefinition_visited = true;
    asReceiveTypeEndpointDefinition_value = asReceiveTypeEndpointDefinition_compute();
        if (state().inCircle()) {
      asReceiveTypeEndpointDefinition_computed = state().cycle();
    
    } else {
      asReceiveTypeEndpointDefinition_computed = ASTState.NON_CYCLE;
    
    }
    asReceiveTypeEndpointDefinition_visited = false;
    return asReceiveTypeEndpointDefinition_value;
  }

  /**
   * Returns this node itself, which is already of the requested type.
   */
  private ReceiveTypeEndpointDefinition asReceiveTypeEndpointDefinition_compute() {  return this;
  }

    /**
     * @attribute syn
     * @aspect Mappings
     */
    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/home/builder/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:265")
    public String targetTypeName() {
        state();
    if(targetTypeName_computed == ASTState.NON_CYCLE || targetTypeName_computed == state().cycle()) {
      return targetTypeName_value;
    }
    if (targetTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.targetTypeName().");
    }
    targetTypeName_visited = true;
    targetTypeName_value = targetTypeName_compute();
        if (state().inCircle()) {
      targetTypeName_computed = state().cycle();
    
    } else {
      targetTypeName_computed = ASTState.NON_CYCLE;
    
    }
    targetTypeName_visited = false;
    return targetTypeName_value;
  }

  /**
   * With no mappings, the name comes from the declared type. Otherwise the first mapping's
   * from-type decides it, because that is the type the incoming value must have before any mapping
   * runs. Only the first entry is consulted.
   */
  private String targetTypeName_compute() {  return getMappingList().isEmpty() ? getType().getTypeDecl().getName() : getMappingList().get(0).getFromType().prettyPrint();
  }

protected boolean toMustache_visited = false;  private void toMustache_reset() {
    toMustache_computed = null;
    toMustache_value = null;
    toMustache_visited = false;
    
  }
    /** @apilevel internal */
    protected ASTState.Cycle toMustache_computed = null;

    /** @apilevel internal */
    protected MTypeReceiveDefinition toMustache_value;

/** @apilevel internal */
    protected boolean isReceiveTypeEndpointDefinition_visited = false;

    /** @apilevel internal */
  private void isReceiveTypeEndpointDefinition_reset() {
    // The old value is left in place. Clearing the computed marker is enough, because it forces a
    // recompute on the next access.
    isReceiveTypeEndpointDefinition_computed = null;
    isReceiveTypeEndpointDefinition_visited = false;
  }
    /** @apilevel internal */
    protected ASTState.Cycle isReceiveTypeEndpointDefinition_computed = null;

    /** @apilevel internal */
    protected boolean isReceiveTypeEndpointDefinition_value;

/** @apilevel internal */
    protected boolean asReceiveTypeEndpointDefinition_visited = false;

    /** @apilevel internal */
  private void asReceiveTypeEndpointDefinition_reset() {
    asReceiveTypeEndpointDefinition_computed = null;
    asReceiveTypeEndpointDefinition_value = null;
    asReceiveTypeEndpointDefinition_visited = false;
  }
    /** @apilevel internal */
    protected ASTState.Cycle asReceiveTypeEndpointDefinition_computed = null;

    /** @apilevel internal */
    protected ReceiveTypeEndpointDefinition asReceiveTypeEndpointDefinition_value;

protected boolean targetTypeName_visited = false;  private void targetTypeName_reset() {
    targetTypeName_computed = null;
    targetTypeName_value = null;
    targetTypeName_visited = false;
    
  }
    /** @apilevel internal */
    protected ASTState.Cycle targetTypeName_computed = null;

    /** @apilevel internal */
    protected String targetTypeName_value;

  /**
   * @apilevel internal
   * 
   */
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /**
   * @apilevel internal
   * 
   */
  @Override
  public boolean canRewrite() {
    return false;
  }
}
