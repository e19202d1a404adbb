/*
 * Abstract base for port definitions with the same shape as the attribute send definition: one
 * list child of inner mapping definitions in slot 0 and a port-definition token, but no cached
 * attributes of its own. Copying is left to subclasses through the abstract fullCopy,
 * treeCopyNoTransform and treeCopy, while clone returns a copy typed to this class.
 */
package org.torlenix.ragconnect.ast;

public abstract class MContextFreeTypePortDefinition extends MPortDefinition implements Cloneable {
  public MContextFreeTypePortDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
    // Only fills slot 0; the token stays unset until set_impl_PortDefinition is called.
    setInnerMappingDefinitionList(InnerMappingDefinition);
  }
  
  public void resolveAll() {
    super.resolveAll();
  }
  
  public MContextFreeTypePortDefinition() {
    super();
  }
  public void init$Children() {
    // One slot, matching numChildren; the empty list keeps the accessors from seeing a null slot.
    children = new ASTNode[1];
    setChild(new TorleNixList<MInnerMappingDefinition>(), 0);
  }
  
  @ASTNodeAnnotation.Constructor(
    name = {"InnerMappingDefinition", "_impl_PortDefinition"},
    type = {"TorleNixList<MInnerMappingDefinition>", "PortDefinition"},
    kind = {"List", "Token"}
  )
  public MContextFreeTypePortDefinition(TorleNixList<MInnerMappingDefinition> p0, PortDefinition p1) {
    setChild(p0, 0);
    set_impl_PortDefinition(p1);
  }
  
  protected int numChildren() {
    return 1;
  }
  
  public boolean mayHaveRewrite() {
    return false;
  }
  
  public void flushAttrCache() {
    // Adds nothing beyond the parent's flush because this class caches no attributes; a subclass
    // that caches values must override this and reset them.
    super.flushAttrCache();
  }
  
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  
  public MContextFreeTypePortDefinition clone() throws CloneNotSupportedException {
    MContextFreeTypePortDefinition node = (MContextFreeTypePortDefinition) super.clone();
    return node;
  }
  
  /**
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  public abstract MContextFreeTypePortDefinition fullCopy();
  
  public abstract MContextFreeTypePortDefinition treeCopyNoTransform();
  
  public abstract MContextFreeTypePortDefinition treeCopy();
  
  public MContextFreeTypePortDefinition setInnerMappingDefinitionList(
      TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
    return this;
  }
  public int getNumInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild();
  }
  public int getNumInnerMappingDefinitionNoTransform() {
    return getInnerMappingDefinitionListNoTransform().getNumChildNoTransform();
  }
  public MInnerMappingDefinition getInnerMappingDefinition(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionList().getChild(i);
  }
  public boolean hasInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild() != 0;
  }
  public MContextFreeTypePortDefinition addInnerMappingDefinition(MInnerMappingDefinition node) {
    // An unattached node reads the list without transform; an attached one uses the ordinary
    // getter.
    TorleNixList<MInnerMappingDefinition> list = (parent == null) ? 
        getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
    return this;
  }
  public MContextFreeTypePortDefinition addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }
  public MContextFreeTypePortDefinition setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
    list.setChild(node , i);
    return this;
  }
  
  @ASTNodeAnnotation.ListChild(name = "InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    TorleNixList<MInnerMappingDefinition> list = (TorleNixList<MInnerMappingDefinition>) 
        getChild(0);
    return list;
  }
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
    return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
  }
  public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform()
        .getChildNoTransform(i);
  }
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
    return getInnerMappingDefinitionList();
  }
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }
  
  public MContextFreeTypePortDefinition set_impl_PortDefinition(PortDefinition tokenPortDefinition__impl_PortDefinition) {
    // The parameter shadows the field, hence the explicit this; only the field is set and the
    // children array is untouched.
    this.tokenPortDefinition__impl_PortDefinition = tokenPortDefinition__impl_PortDefinition;
    return this;
  }
  
  @ASTNodeAnnotation.Token(name = "_impl_PortDefinition")
  public PortDefinition get_impl_PortDefinition() {
    return tokenPortDefinition__impl_PortDefinition;
  }
  
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  
  public boolean canRewrite() {
    // No rewrites are declared at this level, and rewriteTo just defers to the parent.
    return false;
  }
}
