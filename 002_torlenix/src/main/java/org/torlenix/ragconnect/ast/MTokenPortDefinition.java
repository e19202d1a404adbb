package org.torlenix.ragconnect.ast;

/**
 * @ast class
 */
abstract
public class MTokenPortDefinition extends MPortDefinition  implements Cloneable {
  public MTokenPortDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
    setInnerMappingDefinitionList(InnerMappingDefinition);
  
  }
  
  /**
   * @apilevel low-level
   */
  @Override
  public void resolveAll() {
    super.resolveAll();
    
  }
  /**
   * @apilevel low-level
   */
  public MTokenPortDefinition() {
    super();
  }
  /**
   * @apilevel internal
   */
  @Override
  public void init$Children() {
    // The single slot, index 0, holds the InnerMappingDefinition list. It must agree with
    // numChildren(), which returns 1, and with the index used by the list accessors below.
    children = new ASTNode[1];
    setChild(new TorleNixList(), 0);
  }
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Constructor(
    name = {"InnerMappingDefinition", "_impl_PortDefinition"},
    type = {"TorleNixList<MInnerMappingDefinition>", "PortDefinition"},
    kind = {"List", "Token"}
  )
  public MTokenPortDefinition(TorleNixList<MInnerMappingDefinition> p0, PortDefinition p1) {
    setChild(p0, 0);
    // The port definition is stored as a token field outside the children array, so child
    // traversal and the subtree copy loops do not visit it.
    set_impl_PortDefinition(p1);
  }
  /**
   * @apilevel low-level
   */
  @Override
  protected int numChildren() {
    return 1;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  /** @apilevel internal */
  public void flushAttrCache() {
    // This class declares no cached attributes of its own, so only the inherited caches are
    // cleared. Subclasses that add attributes reset them in their own override.
    super.flushAttrCache();
  }
  /** @apilevel internal */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /** @apilevel internal */
  @SuppressWarnings({"unchecked", "cast"})
  public MTokenPortDefinition clone() throws CloneNotSupportedException {
    MTokenPortDefinition node = (MTokenPortDefinition) super.clone();
    return node;
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  abstract
  public MTokenPortDefinition fullCopy();
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  abstract
  public MTokenPortDefinition treeCopyNoTransform();
  /**
   * Create a deep copy of the AST subtree at this node.
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  abstract
  public MTokenPortDefinition treeCopy();
  /**
   * Replaces the InnerMappingDefinition list.
   * @param list The new list node to be used as the InnerMappingDefinition list.
   * @apilevel high-level
   */
  public MTokenPortDefinition setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
    return this;
  }
  /**
   * Retrieves the number of children in the InnerMappingDefinition list.
   * @return Number of children in the InnerMappingDefinition list.
   * @apilevel high-level
   */
  public int getNumInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild();
  }
  /**
   * Retrieves the number of children in the InnerMappingDefinition list.
   * Calling this method will not trigger rewrites.
   * @return Number of children in the InnerMappingDefinition list.
   * @apilevel low-level
   */
  public int getNumInnerMappingDefinitionNoTransform() {
    return getInnerMappingDefinitionListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the InnerMappingDefinition list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the InnerMappingDefinition list.
   * @apilevel high-level
   */
  public MInnerMappingDefinition getInnerMappingDefinition(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionList().getChild(i);
  }
  /**
   * Check whether the InnerMappingDefinition list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   */
  public boolean hasInnerMappingDefinition() {
    // An empty list gives false without reading any element.
    return getInnerMappingDefinitionList().getNumChild() != 0;
  }
  /**
   * Append an element to the InnerMappingDefinition list.
   * @param node The element to append to the InnerMappingDefinition list.
   * @apilevel high-level
   */
  public MTokenPortDefinition addInnerMappingDefinition(MInnerMappingDefinition node) {
    // A detached node reads its list without triggering transformations. An attached node uses the
    // accessor that may transform first.
    TorleNixList<MInnerMappingDefinition> list = (parent == null) ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
    return this;
  }
  /** @apilevel low-level */
  public MTokenPortDefinition addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }
  /**
   * Replaces the {@code InnerMappingDefinition} list element at index {@code i} with the new node {@code node}.
   * @param node The new node to replace the old list element.
   * @param i The list index of the node to be replaced.
   * @apilevel high-level
   */
  public MTokenPortDefinition setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
    // This replaces the element in place, so the list length is unchanged. The index must already
    // exist in the list.
    list.setChild(node, i);
    return this;
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * @return The node representing the list of {@link MInnerMappingDefinition}s.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.ListChild(name="InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    TorleNixList<MInnerMappingDefinition> list = (TorleNixList<MInnerMappingDefinition>) getChild(0);
    return list;
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the list of {@link MInnerMappingDefinition}s.
   * @apilevel low-level
   */
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
    return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
  }
  /**
   * Retrieves the element at index {@code i} in the InnerMappingDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the InnerMappingDefinition list.
   * @apilevel low-level
   */
  public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * @return The node representing the list of {@link MInnerMappingDefinition}s.
   * @apilevel high-level
   */
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
    return getInnerMappingDefinitionList();
  }
  /** @apilevel low-level */
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }
  /**
   * @apilevel high-level
   */
  public MTokenPortDefinition set_impl_PortDefinition(PortDefinition value) {
    this.tokenPortDefinition__impl_PortDefinition = value;
    return this;
  }
  /**
   * Retrieves the value for the {@code _impl_PortDefinition} token.
   * Please note that this is a reference to the {@link PortDefinition} that contains the semantic information for this {@link MPortDefinition}.
   * @return the token value
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="_impl_PortDefinition")
  public PortDefinition get_impl_PortDefinition() {
    return tokenPortDefinition__impl_PortDefinition;
  }
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /**
   * @apilevel internal
   */
  @Override 
  public boolean canRewrite() {
    return false;
  }
}
