/*
 * Represents a connect specification as a tree node with three child lists for port, dependency
 * and mapping definitions, each read and written through typed accessors over fixed child slots.
 * Each list has two kinds of access: the plain getters go through getChild and getNumChild, while
 * the NoTransform variants use getChildNoTransform and getNumChildNoTransform. Static factories
 * build unresolved placeholder references from a token. Two Define_ methods answer questions from
 * descendants: which specification contains them, and whether a dependency definition is first in
 * its list.
 */
package org.torlenix.ragconnect.ast;

/**
 * Root type with three list children at fixed slots: 0 ports, 1 dependencies, 2 mappings.
 * Every accessor below reads by these indices, so they must not move.
 */
public abstract class ConnectSpecification extends ASTNode<ASTNode> implements Cloneable {
   /**
    * Builds an unresolved placeholder that carries the given token with its resolve-opposite flag
    * set to true; createRefDirection differs only in setting that flag to false.
    */
   public static ConnectSpecification createRef(String attribute) {
      Unresolved$ConnectSpecificationFile res = new Unresolved$ConnectSpecificationFile();
      res.setUnresolved$Token(attribute);
      res.setUnresolved$ResolveOpposite(true);
      return res;
   }
   public static ConnectSpecification createRefDirection(String attribute) {
      Unresolved$ConnectSpecificationFile res = new Unresolved$ConnectSpecificationFile();
      res.setUnresolved$Token(attribute);
      res.setUnresolved$ResolveOpposite(false);
      return res;
   }
   public void resolveAll() {
      super.resolveAll();
   }
   /**
    * A plain specification has no unresolved view, so this returns null and is$Unresolved returns
    * false.
    */
   Unresolved$Node$Interface as$Unresolved() {
      return null;
    }
   
    boolean is$Unresolved() {
      return false;
    }
  public ConnectSpecification() {
    super();


    }
  /**
   * Allocates exactly three slots and puts an empty list in each, so every getter below finds a
   * list and a fresh node reports zero entries for all three.
   */
  public void init$Children() {
    children = new ASTNode[3];
    setChild(new TorleNixList(), 0);
    setChild(new TorleNixList(), 1);
    setChild(new TorleNixList(), 2);
  }
  @ASTNodeAnnotation.Constructor(
    name = {"PortDefinition", "DependencyDefinition", "MappingDefinition"},
    type = {"TorleNixList<PortDefinition>", "TorleNixList<DependencyDefinition>", "TorleNixList<MappingDefinition>"},
    kind = {"List", "List", "List"}
  )
  public ConnectSpecification(TorleNixList<PortDefinition> p0, TorleNixList<DependencyDefinition> p1, TorleNixList<MappingDefinition> p2) {
    // The arguments go into slots 0, 1 and 2 in the order ports, dependencies, mappings; the list
    // casts in the getters are unchecked generics, so a list in the wrong slot only fails later,
    // when one of its elements is cast.
    setChild(p0, 0);
    setChild(p1, 1);
    setChild(p2, 2);
  }
  /**
   * Must stay equal to the three slots allocated in init$Children.
   */
  protected int numChildren() {
    return 3;
  }
  /**
   * No rewrites are declared here, so rewriteTo only defers to the superclass and canRewrite
   * answers false.
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  public void flushAttrCache() {
    super.flushAttrCache();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public ConnectSpecification clone() throws CloneNotSupportedException {
    // Relies on the superclass clone and only narrows the result to this type; no state of its own
    // is copied at this level.
    ConnectSpecification node = (ConnectSpecification) super.clone();
    return node;
  }
  @Deprecated
  public abstract ConnectSpecification fullCopy();
  public abstract ConnectSpecification treeCopyNoTransform();
  public abstract ConnectSpecification treeCopy();
  public ConnectSpecification setPortDefinitionList(TorleNixList<PortDefinition> list) {
    setChild(list, 0);
    return this;
  }
  /**
   * Counts through the transforming path, while getNumPortDefinitionNoTransform counts the raw
   * list; the dependency and mapping accessors below follow the same split.
   */
  public int getNumPortDefinition() {
    return getPortDefinitionList().getNumChild();
  }
  public int getNumPortDefinitionNoTransform() {
    return getPortDefinitionListNoTransform().getNumChildNoTransform();
  }
  public PortDefinition getPortDefinition(int i) {
    return (PortDefinition) getPortDefinitionList().getChild(i);
  }
  /**
   * False on an empty list, true once at least one port definition is present.
   */
  public boolean hasPortDefinition() {
    return getPortDefinitionList().getNumChild() != 0;
  }
  public ConnectSpecification addPortDefinition(PortDefinition node) {
    // A node without a parent reaches its list through the NoTransform accessor, an attached node
    // through getPortDefinitionList; either way the new node is appended at the end.
    TorleNixList<PortDefinition> list = (parent == null) ? getPortDefinitionListNoTransform() : getPortDefinitionList();
    list.addChild(node);
    return this;
  }
  public ConnectSpecification addPortDefinitionNoTransform(PortDefinition node) {
    TorleNixList<PortDefinition> list = getPortDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }
  public ConnectSpecification setPortDefinition(PortDefinition node, int i) {
    // Replaces the entry at index i rather than inserting one; valid indices are whatever the
    // list's setChild accepts.
    TorleNixList<PortDefinition> list = getPortDefinitionList();
    list.setChild(node, i);
    return this;
  }
  @ASTNodeAnnotation.ListChild(name="PortDefinition")
  public TorleNixList<PortDefinition> getPortDefinitionList() {
    TorleNixList<PortDefinition> list = (TorleNixList<PortDefinition>) getChild(0);
    return list;
  }
  public TorleNixList<PortDefinition> getPortDefinitionListNoTransform() {
    return (TorleNixList<PortDefinition>) getChildNoTransform(0);
  }
  public PortDefinition getPortDefinitionNoTransform(int i) {
    return (PortDefinition) getPortDefinitionListNoTransform().getChildNoTransform(i);
  }
  /**
   * Plural alias that returns the same list object as getPortDefinitionList.
   */
  public TorleNixList<PortDefinition> getPortDefinitions() {
    return getPortDefinitionList();
  }
  public TorleNixList<PortDefinition> getPortDefinitionsNoTransform() {
    return getPortDefinitionListNoTransform();
  }
  public ConnectSpecification setDependencyDefinitionList(TorleNixList<DependencyDefinition> list) {
    setChild(list, 1);
    return this;
  }
  public int getNumDependencyDefinition() {
    return getDependencyDefinitionList().getNumChild();
  }
  public int getNumDependencyDefinitionNoTransform() {
    return getDependencyDefinitionListNoTransform().getNumChildNoTransform();
  }
  public DependencyDefinition getDependencyDefinition(int i) {
    return (DependencyDefinition) getDependencyDefinitionList().getChild(i);
  }
  public boolean hasDependencyDefinition() {
    return getDependencyDefinitionList().getNumChild() != 0;
  }
  public ConnectSpecification addDependencyDefinition(DependencyDefinition node) {
    // Same parent check as addPortDefinition, applied to the list in slot 1.
    TorleNixList<DependencyDefinition> list = (parent == null) ? getDependencyDefinitionListNoTransform() : getDependencyDefinitionList();
    list.addChild(node);
    return this;
  }
  public ConnectSpecification addDependencyDefinitionNoTransform(DependencyDefinition node) {
    TorleNixList<DependencyDefinition> list = getDependencyDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }
  public ConnectSpecification setDependencyDefinition(DependencyDefinition node, int i) {
    TorleNixList<DependencyDefinition> list = getDependencyDefinitionList();
    list.setChild(node, i);
    return this;
  }
  @ASTNodeAnnotation.ListChild(name="DependencyDefinition")
  public TorleNixList<DependencyDefinition> getDependencyDefinitionList() {
    TorleNixList<DependencyDefinition> list = (TorleNixList<DependencyDefinition>) getChild(1);
    return list;
  }
  public TorleNixList<DependencyDefinition> getDependencyDefinitionListNoTransform() {
    return (TorleNixList<DependencyDefinition>) getChildNoTransform(1);
  }
  public DependencyDefinition getDependencyDefinitionNoTransform(int i) {
    return (DependencyDefinition) getDependencyDefinitionListNoTransform().getChildNoTransform(i);
  }
  public TorleNixList<DependencyDefinition> getDependencyDefinitions() {
    return getDependencyDefinitionList();
  }
  public TorleNixList<DependencyDefinition> getDependencyDefinitionsNoTransform() {
    return getDependencyDefinitionListNoTransform();
  }
  public ConnectSpecification setMappingDefinitionList(TorleNixList<MappingDefinition> list) {
    setChild(list, 2);
    return this;
  }
  public int getNumMappingDefinition() {
    return getMappingDefinitionList().getNumChild();
  }
  public int getNumMappingDefinitionNoTransform() {
    return getMappingDefinitionListNoTransform().getNumChildNoTransform();
  }
  public MappingDefinition getMappingDefinition(int i) {
    return (MappingDefinition) getMappingDefinitionList().getChild(i);
  }
  public boolean hasMappingDefinition() {
    return getMappingDefinitionList().getNumChild() != 0;
  }
  public ConnectSpecification addMappingDefinition(MappingDefinition node) {
    // Same parent check as addPortDefinition, applied to the list in slot 2.
    TorleNixList<MappingDefinition> list = (parent == null) ? getMappingDefinitionListNoTransform() : getMappingDefinitionList();
    list.addChild(node);
    return this;
  }
  public ConnectSpecification addMappingDefinitionNoTransform(MappingDefinition node) {
    TorleNixList<MappingDefinition> list = getMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }
  public ConnectSpecification setMappingDefinition(MappingDefinition node, int i) {
    TorleNixList<MappingDefinition> list = getMappingDefinitionList();
    list.setChild(node, i);
    return this;
  }
  @ASTNodeAnnotation.ListChild(name="MappingDefinition")
  public TorleNixList<MappingDefinition> getMappingDefinitionList() {
    TorleNixList<MappingDefinition> list = (TorleNixList<MappingDefinition>) getChild(2);
    return list;
  }
  public TorleNixList<MappingDefinition> getMappingDefinitionListNoTransform() {
    return (TorleNixList<MappingDefinition>) getChildNoTransform(2);
  }
  public MappingDefinition getMappingDefinitionNoTransform(int i) {
    return (MappingDefinition) getMappingDefinitionListNoTransform().getChildNoTransform(i);
  }
  public TorleNixList<MappingDefinition> getMappingDefinitions() {
    return getMappingDefinitionList();
  }
  public TorleNixList<MappingDefinition> getMappingDefinitionsNoTransform() {
    return getMappingDefinitionListNoTransform();
  }
  public ConnectSpecification Define_containedConnectSpecification(ASTNode caller, ASTNode child) {
    // Whichever child asks, this node returns itself, so every descendant under ports,
    // dependencies and mappings gets this same specification as its container.
    int childIndex = this.getIndexOfChild(caller);
    {
      return (ConnectSpecification)this;
    }
  }
  /**
   * Returning true marks this node as the one that answers containedConnectSpecification for its
   * subtree.
   */
  protected boolean canDefine_containedConnectSpecification(ASTNode caller, ASTNode child) {
    return true;
  }
  /**
   * Only the first dependency definition of a file's list answers true, so a warning meant for the
   * whole list is given once.
   */
  public boolean Define_isFirstInList(ASTNode caller, ASTNode child) {
    // Only questions arriving through the dependency list are answered here. Example: with three
    // dependency definitions, the one at index 0 gets true and those at 1 and 2 get false.
    if (caller == getDependencyDefinitionListNoTransform()) {
      int i = caller.getIndexOfChild(child);
      return i == 0;
    }
    else {
      // Questions coming from the port or mapping lists go up to the parent with this node as the
      // new caller, so the answer comes from an enclosing node.
      return getParent().Define_isFirstInList(this, caller);
    }
  }
  protected boolean canDefine_isFirstInList(ASTNode caller, ASTNode child) {
    return true;
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
   
}
