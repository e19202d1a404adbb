package org.torlenix.ragconnect.ast;

/**
 * Endpoint definition whose four values (AlwaysApply, _impl_Mapping, UseList, _impl_Type) are all
 * tokens, so the node has no children.
 */
public class SendTypeEndpointDefinition extends TypeEndpointDefinition implements Cloneable {
  /**
   * Returns an unresolved placeholder holding only the name; ResolveOpposite is set to true.
   */
  public static SendTypeEndpointDefinition createRef(String unresolvedTypeName) {
    Unresolved$SendTypeEndpointDefinition unresolvedNode = new Unresolved$SendTypeEndpointDefinition();
    unresolvedNode.setUnresolved$Token(unresolvedTypeName);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }
  /**
   * Same as createRef, except that ResolveOpposite is set to false; the two differ in nothing
   * else.
   */
  public static SendTypeEndpointDefinition createRefDirection(String unresolvedTypeName) {
    Unresolved$SendTypeEndpointDefinition unresolvedNode = new Unresolved$SendTypeEndpointDefinition();
    unresolvedNode.setUnresolved$Token(unresolvedTypeName);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
  @Override
  public void resolveAll() {
    super.resolveAll();
  }
  /**
   * A node of this class is itself never an unresolved placeholder, so there is nothing to return.
   */
  Unresolved$Node$Interface as$Unresolved() {
    return null;
  }
  boolean is$Unresolved() {
    return false;
  }
  public SendTypeEndpointDefinition() {
    super();

  }

  /**
   * Sets only the two flags; the Mapping and Type tokens are not touched here.
   */
  public SendTypeEndpointDefinition(boolean alwaysApply, boolean useList) {
    setAlwaysApply(alwaysApply);
    setUseList(useList);
  }

  /**
   * This node has no children to initialize.
   * @apilevel internal
   */
  public void init$Children() {
  }
  /**
   * Every entry is a Token, which is why numChildren returns 0 and init$Children is empty.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"AlwaysApply", "_impl_Mapping", "UseList", "_impl_Type"},
    type = {"boolean", "java.util.List<MappingDefinition>", "boolean", "TypeComponent"},
    kind = {"Token", "Token", "Token", "Token"}
  )
  public SendTypeEndpointDefinition(boolean alwaysApply, java.util.List<MappingDefinition> mapping, boolean useList, TypeComponent type) {
    setAlwaysApply(alwaysApply);
    set_impl_Mapping(mapping);
    setUseList(useList);
    set_impl_Type(type);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    return 0;
  }
  /**
   * @apilevel internal
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * @apilevel internal
   */
  public void flushAttrCache() {
    // Each cached attribute declared in this class must be reset here after the superclass caches,
    // or a stale value survives the flush.
    super.flushAttrCache();
    toMustache_reset();
    isSendTypeEndpointDefinition_reset();
    asSendTypeEndpointDefinition_reset();
    targetTypeName_reset();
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
  public SendTypeEndpointDefinition clone() throws CloneNotSupportedException {
    SendTypeEndpointDefinition node = (SendTypeEndpointDefinition) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @SuppressWarnings({"unchecked", "cast"})
  public SendTypeEndpointDefinition copy() {
    try {
      SendTypeEndpointDefinition node = (SendTypeEndpointDefinition) clone();
      // Clearing the parent makes the copy dangling, so it can be inserted elsewhere without a
      // parent link back into the original tree.
      node.parent = null;
      // The children array is cloned so that setChild on the copy cannot write into the original's
      // array; with no children the field may be null.
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so reaching this point is treated as an unrecoverable
      // Error rather than a checked failure.
      throw new Error("Error: clone not supported for " +
          getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  @Deprecated
  public SendTypeEndpointDefinition fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  public SendTypeEndpointDefinition treeCopyNoTransform() {
    SendTypeEndpointDefinition tree = (SendTypeEndpointDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Reads the raw array slot, not getChild, so no rewrite is triggered while copying.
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
  @SuppressWarnings({"unchecked", "cast"})
  public SendTypeEndpointDefinition treeCopy() {
    SendTypeEndpointDefinition tree = (SendTypeEndpointDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, goes through getChild so rewrites run before each child is
        // copied.
        ASTNode child = (ASTNode) getChild(i);
        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  /** @apilevel low-level 
   */
  protected boolean is$Equal(ASTNode node) {
    // Tokens are compared with ==, so the mapping list and the TypeComponent match only when both
    // nodes hold the same instances; two lists with equal contents still differ.
    return super.is$Equal(node)    && (tokenboolean_AlwaysApply == ((SendTypeEndpointDefinition) node).tokenboolean_AlwaysApply)    && (tokenjava_util_List_MappingDefinition___impl_Mapping == ((SendTypeEndpointDefinition) node).tokenjava_util_List_MappingDefinition___impl_Mapping)    && (tokenboolean_UseList == ((SendTypeEndpointDefinition) node).tokenboolean_UseList)    && (tokenTypeComponent__impl_Type == ((SendTypeEndpointDefinition) node).tokenTypeComponent__impl_Type);
  }
  /**
   * Replaces the AlwaysApply token.
   * @param value The new value for the AlwaysApply token.
   * @apilevel high-level
   */
  public void setAlwaysApply(boolean value) {
    tokenboolean_AlwaysApply = value;
  }
  /**
   * Retrieves the value for the AlwaysApply token.
   * @return The value for the AlwaysApply token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="AlwaysApply")
  public boolean getAlwaysApply() {
    return tokenboolean_AlwaysApply;
  }
  /**
   * Replaces the _impl_Mapping token.
   * @param value The new value for the _impl_Mapping token.
   * @apilevel high-level
   */
  public void set_impl_Mapping(java.util.List<MappingDefinition> value) {
    tokenjava_util_List_MappingDefinition___impl_Mapping = value;
  }
  /**
   * Retrieves the value for the _impl_Mapping token.
   * @return The value for the _impl_Mapping token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="_impl_Mapping")
  public java.util.List<MappingDefinition> get_impl_Mapping() {
    return tokenjava_util_List_MappingDefinition___impl_Mapping;
  }
  /**
   * Replaces the UseList token.
   * @param value The new value for the UseList token.
   * @apilevel high-level
   */
  public void setUseList(boolean value) {
    tokenboolean_UseList = value;
  }
  /**
   * Retrieves the value for the UseList token.
   * @return The value for the UseList token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="UseList")
  public boolean getUseList() {
    return tokenboolean_UseList;
  }
  /**
   * Replaces the _impl_Type token.
   * @param value The new value for the _impl_Type token.
   * @apilevel high-level
   */
  public void set_impl_Type(TypeComponent value) {
    tokenTypeComponent__impl_Type = value;
  }
  /**
   * Retrieves the value for the _impl_Type token.
   * @return The value for the _impl_Type token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="_impl_Type")
  public TypeComponent get_impl_Type() {
    return tokenTypeComponent__impl_Type;
  }
  /**
   * @apilevel internal
   */
  protected boolean toMustache_visited = false;
  /**
   * @apilevel internal
   */
  private void toMustache_reset() {
    toMustache_computed = null;
    toMustache_value = null;
    toMustache_visited = false;
  }
  /**
   * @apilevel internal
   * Cycle handling ASTState
   */
  protected ASTState.Cycle toMustache_computed = null;
  /**
   * @apilevel internal
   */
  protected MTypeSendDefinition toMustache_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:300")
  public MTypeSendDefinition toMustache() {
    // A value is reused if it was computed outside any cycle, or inside the cycle that is current
    // now.
    if (toMustache_computed == ASTState.NON_CYCLE || toMustache_computed == state().cycle()) {
      return toMustache_value;
    }
    // Re-entering while the value is still being built means the attribute depends on itself,
    // which is reported instead of recursing.
    if (toMustache_visited) {
      throw new RuntimeException("Circular definition of attribute SendTypeEndpointDefinition.toMustache().");
    }
    toMustache_visited = true;
    state();
    {
      // A fresh MTypeSendDefinition is built only on a cache miss, so repeated calls return the
      // same instance until the cache is flushed.
      final MTypeSendDefinition result = new MTypeSendDefinition();
      // The back reference is set before addInnerMappings runs.
      result.setSendTypeEndpointDefinition(this);
      result.addInnerMappings();
      toMustache_value = result;
    }
    // Inside a circular evaluation the value is tagged with the current cycle, so it is recomputed
    // once another cycle starts.
    if (state().inCircle()) {
      toMustache_computed = state().cycle();

    } else {
      toMustache_computed = ASTState.NON_CYCLE;
    }
    // Cleared on the normal path only; if the body throws, the flag stays set and a later call
    // reports a circular definition.
    toMustache_visited = false;
    return toMustache_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isSendTypeEndpointDefinition_visited = false;
  /**
   * @apilevel internal
   */
  private void isSendTypeEndpointDefinition_reset() {
    isSendTypeEndpointDefinition_computed = null;
    isSendTypeEndpointDefinition_visited = false;
  }
  /**
   * @apilevel internal
   * Cycle handling ASTState
   */
  protected ASTState.Cycle isSendTypeEndpointDefinition_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isSendTypeEndpointDefinition_value;

  /**
   * @attribute syn
   * @aspect RagConnectNavigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RagConnectNavigation", declaredAt="/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:105")
  public boolean isSendTypeEndpointDefinition() {
    if (isSendTypeEndpointDefinition_computed == ASTState.NON_CYCLE || isSendTypeEndpointDefinition_computed == state().cycle()) {
      return isSendTypeEndpointDefinition_value;
    }
    if (isSendTypeEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.isSendTypeEndpointDefinition().");
    }
    isSendTypeEndpointDefinition_visited = true;
    state();
    {
        // Always true for this class.
        isSendTypeEndpointDefinition_value = true;
    }
    if (state().inCircle()) {
      isSendTypeEndpointDefinition_computed = state().cycle();

    } else {
      isSendTypeEndpointDefinition_computed = ASTState.NON_CYCLE;
    }
    isSendTypeEndpointDefinition_visited = false;
    return isSendTypeEndpointDefinition_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean asSendTypeEndpointDefinition_visited = false;
  /**
   * @apilevel internal
   */
  private void asSendTypeEndpointDefinition_reset() {
    asSendTypeEndpointDefinition_computed = null;
    asSendTypeEndpointDefinition_value = null;
    asSendTypeEndpointDefinition_visited = false;
  }
  /**
   * @apilevel internal
   * Cycle handling ASTState
   */
  protected ASTState.Cycle asSendTypeEndpointDefinition_computed = null;
  /**
   * @apilevel internal
   */
  protected SendTypeEndpointDefinition asSendTypeEndpointDefinition_value;

  /**
   * @attribute syn
   * @aspect RagConnectNavigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RagConnectNavigation", declaredAt="/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:109")
  public SendTypeEndpointDefinition asSendTypeEndpointDefinition() {
    if (asSendTypeEndpointDefinition_computed == ASTState.NON_CYCLE || asSendTypeEndpointDefinition_computed == state().cycle()) {
      return asSendTypeEndpointDefinition_value;
    }
    if (asSendTypeEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.asSendTypeEndpointDefinition().");
    }
    asSendTypeEndpointDefinition_visited = true;
    state();
    {
        // Always this node, so no cast is needed at the call site.
        asSendTypeEndpointDefinition_value = this;
    }
    if (state().inCircle()) {
      asSendTypeEndpointDefinition_computed = state().cycle();

    } else {
      asSendTypeEndpointDefinition_computed = ASTState.NON_CYCLE;
    }
    asSendTypeEndpointDefinition_visited = false;
    return asSendTypeEndpointDefinition_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean targetTypeName_visited = false;
  /**
   * @apilevel internal
   */
  private void targetTypeName_reset() {
    targetTypeName_computed = null;
    targetTypeName_value = null;
    targetTypeName_visited = false;
  }
  /**
   * @apilevel internal
   * Cycle handling ASTState
   */
  protected ASTState.Cycle targetTypeName_computed = null;
  /**
   * @apilevel internal
   */
  protected String targetTypeName_value;

  /**
   * @attribute syn
   * @aspect Mappings
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:265")
  public String targetTypeName() {
    if (targetTypeName_computed == ASTState.NON_CYCLE || targetTypeName_computed == state().cycle()) {
      return targetTypeName_value;
    }
    if (targetTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.targetTypeName().");
    }
    targetTypeName_visited = true;
    state();
    {
        // without mappings the declared type is sent, otherwise the result type of the last mapping
        targetTypeName_value = getMappingList().isEmpty() ? getType().getTypeDecl().getName() : getMappingList().get(getMappingList().size()-1).getToType().prettyPrint();

    }
    if (state().inCircle()) {
      targetTypeName_computed = state().cycle();

    } else {
      targetTypeName_computed = ASTState.NON_CYCLE;
    }
    targetTypeName_visited = false;
    return targetTypeName_value;
  }
  /**
   * @apilevel internal
   */
  public ASTNode rewriteTo() {
      // This node never rewrites; mayHaveRewrite and canRewrite both return false.
      return super.rewriteTo();
  }
    /**
     * @apilevel internal
     */
    public boolean canRewrite() {
        return false;
	}
}
