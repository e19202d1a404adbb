package org.torlenix.ragconnect.ast;

public abstract class MTypeEndpointDefinition extends MEndpointDefinition implements java.lang.Cloneable {
	/**
	 * Returns a placeholder that holds only the token, to be resolved later. It asks for the
	 * opposite side to be resolved as well.
	 */
	public static MTypeEndpointDefinition createRef(String unresolved) {
		Unresolved$MTypeReceiveDefinition unresolvedNode = new Unresolved$MTypeReceiveDefinition();
		unresolvedNode.setUnresolved$Token(unresolved);
		unresolvedNode.setUnresolved$ResolveOpposite(true);
		return unresolvedNode;
	}
	/**
	 * Same as createRef, except that the opposite side is not resolved.
	 */
	public static MTypeEndpointDefinition createRefDirection(String unresolved) {
		Unresolved$MTypeReceiveDefinition unresolvedNode = new Unresolved$MTypeReceiveDefinition();
		unresolvedNode.setUnresolved$Token(unresolved);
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
	boolean is$Unresolved() { return false;	}
  public MTypeEndpointDefinition() {
    super();

  }
  /** @apilevel low-level */
  @Override
  public void init$Children() {
    // There is one child slot, filled with an empty list. This way getInnerMappingDefinitionList
    // never returns null on a node built with the no-argument constructor.
    children = new ASTNode[1];
    setChild(new TorleNixList<MInnerMappingDefinition>(), 0);
  }
  /** @apilevel low-level */
  @ASTNodeAnnotation.Constructor(
    name = {"InnerMappingDefinition"},
    type = {"TorleNixList<MInnerMappingDefinition>"},
    kind = {"List"}
  )
  public MTypeEndpointDefinition(TorleNixList<MInnerMappingDefinition> p0) {
    // The list is stored as child 0, the same slot every InnerMappingDefinition accessor reads.
    setChild(p0, 0);
  }
  @Override
  protected int numChildren() {
    // This must match the size of the children array made in init$Children.
    return 1;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    // This node type has no rewrites, so child access never replaces it.
    return false;
  }
  /**
   * @apilevel internal
   */
  @Override
  public void flushAttrCache() {
    // Every cached attribute of this class must be reset here. An attribute left out would keep a
    // stale value after the tree changes.
    super.flushAttrCache();
    isWithAdd_reset();
    isUseList_reset();
    getterMethod_reset();
    parentTypeName_reset();
    entityName_reset();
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
  public MTypeEndpointDefinition clone() throws CloneNotSupportedException {
    // Only the node is cloned here. Deep copies go through treeCopy and treeCopyNoTransform in
    // subclasses.
    MTypeEndpointDefinition node = (MTypeEndpointDefinition) super.clone();
    return node;
  }
  /** @apilevel low-level */
  @Override
  @Deprecated
  public abstract MTypeEndpointDefinition fullCopy();
  /** @apilevel low-level */
  @Override
  public abstract MTypeEndpointDefinition treeCopyNoTransform();
  /** @apilevel low-level */
  @Override
  public abstract MTypeEndpointDefinition treeCopy();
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
   * @return Number of children in the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public int getNumInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild();
  }
  /**
   * Retrieves the number of children in the InnerMappingDefinition list.
   * This method does not invoke AST transformations.
   * @return Number of children in the InnerMappingDefinition list.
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
    // This is true for one or more elements and false for an empty list.
    return getInnerMappingDefinitionList().getNumChild() != 0;
  }
  /**
   * Append an element to the InnerMappingDefinition list.
   * @param node The element to append to the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public void addInnerMappingDefinition(MInnerMappingDefinition node) {
    // A node that has no parent yet is read without transformations, so building a detached tree
    // does not trigger them.
    TorleNixList<MInnerMappingDefinition> list = (parent == null) ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
  }
  /** @apilevel low-level 
   */
  @Override
  public void addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    // This appends without triggering transformations, whatever the parent state.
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
    // This replaces the element at an existing index; it does not grow the list.
    list.setChild(node, i);
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * @return The node representing the list of InnerMappingDefinition.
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
   * @return The node representing the list of InnerMappingDefinition.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
    return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
  }
  /**
   * Retrieves the element at index {@code i} in the InnerMappingDefinition list.
   * This method does not invoke AST transformations.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the InnerMappingDefinition list.
   * @apilevel low-level
   */
  @Override
  public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * @return The node representing the list of InnerMappingDefinition.
   * @apilevel high-level
   */
  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
    return getInnerMappingDefinitionList();
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the list of InnerMappingDefinition.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }
  /**
   * Set only while the value is being computed. It is used to detect a circular definition.
   */
  protected boolean isWithAdd_visited = false;
  private void isWithAdd_reset() {
    isWithAdd_computed = null;
    
    isWithAdd_visited = false;
  }
  protected ASTState.Cycle isWithAdd_computed = null;
  protected boolean isWithAdd_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/home/devuser/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:130")
  public boolean isWithAdd() {
    state();
    // A cached value is reused if it was computed outside any cycle, or inside the cycle that is
    // running now. A value from an earlier cycle is computed again.
    if(isWithAdd_computed == ASTState.NON_CYCLE || isWithAdd_computed == state().cycle()) {
      return isWithAdd_value;
    }
    // Re-entering this attribute while it is still being computed means it depends on itself, so
    // this throws instead of recursing without end.
    if(isWithAdd_visited) {
      throw new RuntimeException("Circular definition of attribute MTypeEndpointDefinition.isWithAdd().");
    }
    isWithAdd_visited = true;
    // This is false for any endpoint that is not a receive type endpoint; only those carry a
    // WithAdd flag.
    isWithAdd_value = endpointDef().isReceiveTypeEndpointDefinition() ? endpointDef().asReceiveTypeEndpointDefinition().getWithAdd() : false;
        // Inside a circular evaluation the value is tagged with the current cycle so that a later
        // cycle recomputes it. Otherwise it is cached for good until flushAttrCache.
        if (state().inCircle()) {
      isWithAdd_computed = state().cycle();
  
    } else {
      isWithAdd_computed = ASTState.NON_CYCLE;
  
    }
    isWithAdd_visited = false;
    return isWithAdd_value;
  }
  protected boolean isUseList_visited = false;
  private void isUseList_reset() {
    isUseList_computed = null;
    
    isUseList_visited = false;
  }
  protected ASTState.Cycle isUseList_computed = null;
  protected boolean isUseList_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/home/devuser/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:131")
  public boolean isUseList() {
    state();
    if(isUseList_computed == ASTState.NON_CYCLE || isUseList_computed == state().cycle()) {
      return isUseList_value;
    }
    if(isUseList_visited) {
      throw new RuntimeException("Circular definition of attribute MTypeEndpointDefinition.isUseList().");
    }
    isUseList_visited = true;
    // Unlike isWithAdd, this does not check the endpoint kind first.
    isUseList_value = endpointDef().asTypeEndpointDefinition().getUseList();
        if (state().inCircle()) {
      isUseList_computed = state().cycle();
  
    } else {
      isUseList_computed = ASTState.NON_CYCLE;
  
    }
    isUseList_visited = false;
    return isUseList_value;
  }
  protected boolean getterMethod_visited = false;
  private void getterMethod_reset() {
    getterMethod_computed = null;
    getterMethod_value = null;
    getterMethod_visited = false;
  }
  protected ASTState.Cycle getterMethod_computed = null;
  protected String getterMethod_value;
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/home/devuser/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:62")
  public String getterMethod() {
    state();
    if(getterMethod_computed == ASTState.NON_CYCLE || getterMethod_computed == state().cycle()) {
      return getterMethod_value;
    }
    if(getterMethod_visited) {
      throw new RuntimeException("Circular definition of attribute MEndpointDefinition.getterMethod().");
    }
    getterMethod_visited = true;
    // For example, typeName "Foo" gives "getFoo", or "getFooList" when typeIsList is true.
    getterMethod_value = "get" + typeName() + (typeIsList() ? "List" : "");
        if (state().inCircle()) {
      getterMethod_computed = state().cycle();
  
    } else {
      getterMethod_computed = ASTState.NON_CYCLE;
  
    }
    getterMethod_visited = false;
    return getterMethod_value;
  }
  protected boolean parentTypeName_visited = false;
  private void parentTypeName_reset() {
    parentTypeName_computed = null;
    parentTypeName_value = null;
    parentTypeName_visited = false;
  }
  protected ASTState.Cycle parentTypeName_computed = null;
  protected String parentTypeName_value;
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/home/devuser/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:58")
  public String parentTypeName() {
    state();
    if(parentTypeName_computed == ASTState.NON_CYCLE || parentTypeName_computed == state().cycle()) {
      return parentTypeName_value;
    }
    if(parentTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute MEndpointDefinition.parentTypeName().");
    }
    parentTypeName_visited = true;
    // This is the name of the type declaration that contains type(), not the name of type()
    // itself.
    parentTypeName_value = type().containingTypeDecl().getName();
        if (state().inCircle()) {
      parentTypeName_computed = state().cycle();
  
    } else {
      parentTypeName_computed = ASTState.NON_CYCLE;
  
    }
    parentTypeName_visited = false;
    return parentTypeName_value;
  }
  protected boolean entityName_visited = false;
  private void entityName_reset() {
    entityName_computed = null;
    entityName_value = null;
    entityName_visited = false;
  }
  protected ASTState.Cycle entityName_computed = null;
  protected String entityName_value;
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/home/devuser/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:59")
  public String entityName() {
    state();
    if(entityName_computed == ASTState.NON_CYCLE || entityName_computed == state().cycle()) {
      return entityName_value;
    }
    if(entityName_visited) {
      throw new RuntimeException("Circular definition of attribute MEndpointDefinition.entityName().");
    }
    entityName_visited = true;
    // This uses isUseList, not typeIsList as getterMethod does, so the two names can disagree on
    // the "List" suffix. For example, typeName "Foo" with isUseList true gives "FooList".
    entityName_value = typeName() + (isUseList() ? "List" : "");
        if (state().inCircle()) {
      entityName_computed = state().cycle();
  
    } else {
      entityName_computed = ASTState.NON_CYCLE;
  
    }
    entityName_visited = false;
    return entityName_value;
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
    // This is kept false in line with mayHaveRewrite.
    return false;
  }
}
