package org.torlenix.ragconnect.ast;

public abstract class MTokenEndpointDefinition extends MEndpointDefinition implements Cloneable {
  /**
   * Returns an unresolved placeholder that carries only the token name, with ResolveOpposite set
   * to true. createRefDirection is identical except that it sets the flag to false.
   */
  public static MTokenEndpointDefinition createRef(String ref) {
    Unresolved$MTokenReceiveDefinition unresolvedNode =
        new Unresolved$MTokenReceiveDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Same placeholder as createRef, but ResolveOpposite is false.
   */
  public static MTokenEndpointDefinition createRefDirection(String ref) {
    Unresolved$MTokenReceiveDefinition unresolvedNode =
        new Unresolved$MTokenReceiveDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  @Override
  Unresolved$Node$Interface as$Unresolved() { return null; }

  @Override
  boolean is$Unresolved() { return false; }

  public MTokenEndpointDefinition() {
    super();
  }

  /**
   * Initializes the child array to the correct size.
   * Initializes List and Opt nta children.
   * @apilevel internal
   * @ast method
   */
  @Override
  public void init$Children() {
    // Exactly one child slot. Slot 0 always holds the InnerMappingDefinition list, so numChildren
    // must stay 1 and every list accessor uses index 0. The list starts empty, so a fresh node
    // reports zero mappings rather than failing.
    children = new ASTNode[1];
      setChild(new TorleNixList<MInnerMappingDefinition>(), 0);
  }
  @ASTNodeAnnotation.Constructor(
    name = {"InnerMappingDefinition"},
    type = {"TorleNixList<MInnerMappingDefinition>"},
    kind = {"List"}
  )
  public MTokenEndpointDefinition(TorleNixList<MInnerMappingDefinition> p0) {
    // The given list becomes child 0, replacing the slot used by all list accessors.
    setChild(p0, 0);
  }
  @Override
  protected int numChildren() {
    return 1;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    // This node declares no rewrites; canRewrite below agrees.
    return false;
  }
  @Override
  public void flushAttrCache() {
    // Every cached attribute of this class must be reset here. An attribute left out would keep a
    // stale value after the tree changes.
    super.flushAttrCache();
    getterMethod_reset();
    parentTypeName_reset();
    entityName_reset();
  }
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public MTokenEndpointDefinition clone() throws CloneNotSupportedException {
    MTokenEndpointDefinition node = (MTokenEndpointDefinition) super.clone();
    return node;
  }
  /**
   * @apilevel low-level
   */
  @Override
  @Deprecated
  @SuppressWarnings({"unchecked", "cast"})
  public abstract MTokenEndpointDefinition fullCopy();
  /**
   * @apilevel low-level
   * @ast method 
   */
  @Override
  public abstract MTokenEndpointDefinition treeCopyNoTransform();
  /**
   * @apilevel low-level
   * @ast method 
   */
  @Override
  public abstract MTokenEndpointDefinition treeCopy();
  /**
   * Replaces the InnerMappingDefinition list.
   * @param list The new list node to be used as the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public void setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
  }
  /**
   * Retrieves the number of children in the InnerMappingDefinition list.
   * @return The number of children in the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public int getNumInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild();
  }
  /**
   * Retrieves the number of children in the InnerMappingDefinition list.
   * Calling this method will not trigger rewrites.
   * @return The number of children in the InnerMappingDefinition list.
   * @apilevel low-level
   */
  @Override
  public int getNumInnerMappingDefinitionNoTransform() {
    return getInnerMappingDefinitionListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the InnerMappingDefinition list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public MInnerMappingDefinition getInnerMappingDefinition(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionList().getChild(i);
  }
  /**
   * Check whether the InnerMappingDefinition list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   */
  @Override
  public boolean hasInnerMappingDefinition() {
    // An empty list yields false.
    return getInnerMappingDefinitionList().getNumChild() != 0;
  }
  /**
   * Append an element to the InnerMappingDefinition list.
   * @param node The element to append to the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public void addInnerMappingDefinition(MInnerMappingDefinition node) {
    // A node with no parent is read without transformations. An attached node goes through the
    // regular getter.
    TorleNixList<MInnerMappingDefinition> list = (parent == null) ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
  }
  /**
   * @apilevel low-level
   */
  @Override
  public void addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
  }
  /**
   * Replaces the InnerMappingDefinition list element at index {@code i} with the new node {@code node}.
   * @param node The new node to replace the old list element.
   * @param i Index of the list element to replace.
   * @apilevel high-level
   */
  @Override
  public void setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
    // Replaces an existing element, so i must be a valid index in the list.
    list.setChild(node, i);
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * @return The node representing the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  @ASTNodeAnnotation.ListChild(name="InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    TorleNixList<MInnerMappingDefinition> list = (TorleNixList<MInnerMappingDefinition>) getChild(0);
    return list;
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the InnerMappingDefinition list.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
    return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
  }
  /**
   * @apilevel low-level
   */
  @Override
  public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * @return The node representing the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
    return getInnerMappingDefinitionList();
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the InnerMappingDefinition list.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }
  /**
   * @attribute syn
   * @aspect AttributesForMustache
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/home/user1/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:62")
  public String getterMethod() {
    state();
    // compute only if no value is cached for the current cycle
    if (getterMethod_computed != ASTState.NON_CYCLE && getterMethod_computed != state().cycle()) {
      // Reaching this point while the same attribute is still being computed means it depends on
      // itself. That is treated as an error, not as a fixpoint.
      if (getterMethod_visited) {
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.getterMethod().");
      }
      getterMethod_visited = true;
      // For example, a tokenName of "Value" gives "getValue".
      getterMethod_value = "get" + tokenName();
      // Inside a circular evaluation the value is tagged with the current cycle and is recomputed
      // in the next one. Otherwise it stays cached until reset.
      if (state().inCircle()) {
        getterMethod_computed = state().cycle();
      } else {
        getterMethod_computed = ASTState.NON_CYCLE;
      }
      // Cleared before returning so that a later, separate call is not mistaken for a circular
      // one.
      getterMethod_visited = false;
      return getterMethod_value;
    }
    return getterMethod_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean getterMethod_visited = false;
  /**
   * @apilevel internal
   */
  private void getterMethod_reset() {
    // A null marker means the value is not computed, so the next call recomputes it.
    getterMethod_computed = null;
    
    getterMethod_value = null;
    getterMethod_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle getterMethod_computed = null;
  /**
   * @apilevel internal
   */
  protected String getterMethod_value;
  /**
   * @attribute syn
   * @aspect AttributesForMustache
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/home/user1/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:58")
  public String parentTypeName() {
    state();
    // Same caching scheme as getterMethod: the value is reused when cached outside a cycle or in
    // the current cycle.
    if (parentTypeName_computed != ASTState.NON_CYCLE && parentTypeName_computed != state().cycle()) {
      if (parentTypeName_visited) {
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.parentTypeName().");
      }
      parentTypeName_visited = true;
      // This is the name of the type declaration that contains the token, not the name of the
      // token itself.
      parentTypeName_value = token().containingTypeDecl().getName();
      if (state().inCircle()) {
        parentTypeName_computed = state().cycle();
      } else {
        parentTypeName_computed = ASTState.NON_CYCLE;
      }
      parentTypeName_visited = false;
      return parentTypeName_value;
    }
    return parentTypeName_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean parentTypeName_visited = false;
  /**
   * @apilevel internal
   */
  private void parentTypeName_reset() {
    parentTypeName_computed = null;
    
    parentTypeName_value = null;
    parentTypeName_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle parentTypeName_computed = null;
  /**
   * @apilevel internal
   */
  protected String parentTypeName_value;
  /**
   * @attribute syn
   * @aspect AttributesForMustache
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/home/user1/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:59")
  public String entityName() {
    state();
    // Same caching scheme as getterMethod.
    if (entityName_computed != ASTState.NON_CYCLE && entityName_computed != state().cycle()) {
      if (entityName_visited) {
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.entityName().");
      }
      entityName_visited = true;
      // The token name with no prefix. For example, "Value" stays "Value", while getterMethod
      // would give "getValue".
      entityName_value = tokenName();
      if (state().inCircle()) {
        entityName_computed = state().cycle();
      } else {
        entityName_computed = ASTState.NON_CYCLE;
      }
      entityName_visited = false;
      return entityName_value;
    }
    return entityName_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean entityName_visited = false;
  /**
   * @apilevel internal
   */
  private void entityName_reset() {
    entityName_computed = null;
    
    entityName_value = null;
    entityName_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle entityName_computed = null;
  /**
   * @apilevel internal
   */
  protected String entityName_value;
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  @Override
  public boolean canRewrite() {
    // Never rewrites, consistent with mayHaveRewrite.
    return false;
  }
}
