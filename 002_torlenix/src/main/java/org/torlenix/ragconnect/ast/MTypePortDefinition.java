/*
 * Abstract base for type-based port definitions, with the same shape as the token send variant:
 * child slot 0 holds the list of inner mapping definitions and a PortDefinition is stored as a
 * token field. It declares no cached attributes of its own, so flushAttrCache and
 * flushCollectionCache only defer to the parent class. The copy methods are abstract, so each
 * concrete subclass returns its own type from fullCopy, treeCopy and treeCopyNoTransform.
 */
package org.torlenix.ragconnect.ast;

public abstract class MTypePortDefinition extends MPortDefinition implements
    Cloneable {
  public MTypePortDefinition(
      TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
    setInnerMappingDefinitionList(InnerMappingDefinition);
  }

  public void resolveAll() {
    super.resolveAll();

  }

  public MTypePortDefinition() {
  }

  /**
   * Gives a subclass instance an empty inner-mapping list in slot 0, so counts start at zero
   * instead of failing on a null child.
   */
  public void init$Children() {
    children = new ASTNode[1];
    setChild(new TorleNixList(), 0);

  }

  /**
   * Subclass constructors reach this to place p0 as the child list and keep p1 only as a token,
   * outside the children array.
   */
  @ASTNodeAnnotation.Constructor(
      name = { "InnerMappingDefinition", "_impl_PortDefinition" },
      type = { "TorleNixList<MInnerMappingDefinition>", "PortDefinition" },
      kind = { "List", "Token" }
  )
  public MTypePortDefinition(
      TorleNixList<MInnerMappingDefinition> p0,
      PortDefinition p1) {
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
    super.flushAttrCache();
  }

  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /**
   * Only narrows the return type; copying children and detaching the parent are left to the
   * subclasses' copy implementations.
   */
  public MTypePortDefinition clone() throws CloneNotSupportedException {
    MTypePortDefinition node = (MTypePortDefinition) super.clone();
    return node;
  }

  @Deprecated
  public abstract MTypePortDefinition fullCopy();

  public abstract MTypePortDefinition treeCopyNoTransform();

  public abstract MTypePortDefinition treeCopy();

  public MTypePortDefinition setInnerMappingDefinitionList(
      TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
    return this;
  }

  public int getNumInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild();
  }

  public int getNumInnerMappingDefinitionNoTransform() {
    return getInnerMappingDefinitionListNoTransform()
        .getNumChildNoTransform();
  }

  public MInnerMappingDefinition getInnerMappingDefinition(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionList()
        .getChild(i);
  }

  public boolean hasInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild() != 0;
  }

  /**
   * Chooses the NoTransform accessor while the node has no parent and getChild once it is
   * attached; either way the node is appended to the slot-0 list.
   */
  public MTypePortDefinition addInnerMappingDefinition(
      MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list =
        (parent == null) ? getInnerMappingDefinitionListNoTransform() :
        getInnerMappingDefinitionList();
    list.addChild(node);
    return this;
  }

  public MTypePortDefinition addInnerMappingDefinitionNoTransform(
      MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list =
        getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }

  public MTypePortDefinition setInnerMappingDefinition(
      MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list =
        getInnerMappingDefinitionList();
    list.setChild(node, i);
    return this;
  }

  @ASTNodeAnnotation.ListChild(name = "InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    // The unchecked cast assumes slot 0 always holds a TorleNixList, which init$Children and every
    // setter here maintain.
    TorleNixList<MInnerMappingDefinition> list =
        (TorleNixList<MInnerMappingDefinition>) getChild(0);
    return list;
  }

  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
    return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
  }

  public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(
      int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform()
        .getChildNoTransform(i);
  }

  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
    return getInnerMappingDefinitionList();
  }

  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }

  public MTypePortDefinition set_impl_PortDefinition(PortDefinition value) {
    tokenPortDefinition__impl_PortDefinition = value;
    return this;
  }

  @ASTNodeAnnotation.Token(name = "_impl_PortDefinition")
  public PortDefinition get_impl_PortDefinition() {
    return tokenPortDefinition__impl_PortDefinition;
  }

  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /**
   * Like mayHaveRewrite, always false, so rewriteTo only defers to the parent class.
   */
  public boolean canRewrite() {
    return false;
  }
}
