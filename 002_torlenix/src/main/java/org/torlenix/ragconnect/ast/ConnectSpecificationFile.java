package org.torlenix.ragconnect.ast;

import beaver.Symbol;

/**
 * @ast node
 * @production ConnectSpecificationFile : {@link ConnectSpecification} ::= <span class="component">PortDefinition:{@link PortDefinition}<span class="arity">*</span></span> <span class="component">DependencyDefinition:{@link DependencyDefinition}<span class="arity">*</span></span> <span class="component">MappingDefinition:{@link MappingDefinition}<span class="arity">*</span></span> <span class="component">&lt;FileName:String&gt;</span>;
 */
public class ConnectSpecificationFile extends ConnectSpecification implements Cloneable {
  @Override
  public void resolveAll() {
    super.resolveAll();
  }
  public ConnectSpecificationFile() {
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
    // There are only three child slots, because FileName is a token field and not a child. The
    // index order is PortDefinition 0, DependencyDefinition 1, MappingDefinition 2, and every
    // accessor below relies on it.
    children = new ASTNode[3];
    // The lists start empty rather than null, so the getNum and has methods return 0 and false on
    // a fresh node.
    setChild(new TorleNixList(), 0);
    setChild(new TorleNixList(), 1);
    setChild(new TorleNixList(), 2);
  }
  @ASTNodeAnnotation.Constructor(
    name = {"PortDefinition", "DependencyDefinition", "MappingDefinition", "FileName"},
    type = {"TorleNixList<PortDefinition>", "TorleNixList<DependencyDefinition>", "TorleNixList<MappingDefinition>", "String"},
    kind = {"List", "List", "List", "Token"}
  )
  public ConnectSpecificationFile(TorleNixList<PortDefinition> p0, TorleNixList<DependencyDefinition> p1, TorleNixList<MappingDefinition> p2, String p3) {
    // The indices must follow the same order as init$Children and the list accessors.
    setChild(p0, 0);
    setChild(p1, 1);
    setChild(p2, 2);
    setFileName(p3);
  }
  /**
   * This variant takes FileName from a parser symbol, so its start and end positions are recorded
   * as well.
   */
  public ConnectSpecificationFile(TorleNixList<PortDefinition> p0, TorleNixList<DependencyDefinition> p1, TorleNixList<MappingDefinition> p2, Symbol p3) {
    setChild(p0, 0);
    setChild(p1, 1);
    setChild(p2, 2);
    setFileName(p3);
  }
  /**
   * @apilevel low-level
   */
  @Override
  protected int numChildren() {
    // This count must equal the array size set in init$Children and the highest child index plus
    // one.
    return 3;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    // This node declares no rewrite of its own. canRewrite agrees by also returning false.
    return false;
  }
  /**
   * @apilevel internal
   */
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    // containedFileName caches getFileName, so flushing must also drop that cache, or a later call
    // would return the old file name.
    containedFileName_reset();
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
  public ConnectSpecificationFile clone() throws CloneNotSupportedException {
    // super.clone is shallow, so the clone still shares the parent and children references until
    // copy replaces them.
    ConnectSpecificationFile node = (ConnectSpecificationFile) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  public ConnectSpecificationFile copy() {
    try {
      ConnectSpecificationFile node = (ConnectSpecificationFile) clone();
      // The copy is detached, so attaching it elsewhere does not affect this node's parent.
      node.parent = null;
      if (children != null) {
        // The array is cloned so that setChild on the copy cannot overwrite this node's slots. The
        // child nodes themselves stay shared until a tree copy replaces them.
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so this is reached only if a superclass refuses cloning.
      // It is raised as an Error rather than a checked exception.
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
  @Override
  @Deprecated
  public ConnectSpecificationFile fullCopy() {
    // This does the same as treeCopyNoTransform.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  public ConnectSpecificationFile treeCopyNoTransform() {
    ConnectSpecificationFile tree = (ConnectSpecificationFile) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // The raw slot is read here, so no rewrite runs on a child before it is copied.
        ASTNode child = (ASTNode) children[i];
        // Null slots stay null in the copy, because the cloned array already holds null there.
        if (child != null) {
          child = child.treeCopyNoTransform();
          // Each copied child replaces the shared reference left by copy, which gives the copy its
          // own subtree.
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
  public ConnectSpecificationFile treeCopy() {
    ConnectSpecificationFile tree = (ConnectSpecificationFile) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, getChild may apply rewrites to a child before it is copied.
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
   * Replaces the PortDefinition list.
   * @param list The new list node to be used as the PortDefinition list.
   * @apilevel high-level
   */
  @Override
  public ConnectSpecificationFile setPortDefinitionList(TorleNixList<PortDefinition> list) {
    // Index 1 is for the DependencyDefinition list and index 2 for the MappingDefinition list, so
    // only index 0 may be used here.
    setChild(list, 0);
    return this;
  }
  /**
   * Retrieves the number of children in the PortDefinition list.
   * @return Number of children in the PortDefinition list.
   * @apilevel high-level
   */
  @Override
  public int getNumPortDefinition() {
    return getPortDefinitionList().getNumChild();
  }
  /**
   * Retrieves the number of children in the PortDefinition list.
   * Calling this method will not trigger rewrites.
   * @return Number of children in the PortDefinition list.
   * @apilevel low-level
   */
  @Override
  public int getNumPortDefinitionNoTransform() {
    return getPortDefinitionListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the PortDefinition list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the PortDefinition list.
   * @apilevel high-level
   */
  @Override
  public PortDefinition getPortDefinition(int i) {
    return (PortDefinition) getPortDefinitionList().getChild(i);
  }
  /**
   * Check whether the PortDefinition list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   */
  @Override
  public boolean hasPortDefinition() {
    // This is true exactly when the list holds at least one element.
    return getPortDefinitionList().getNumChild() != 0;
  }
  /**
   * Append an element to the PortDefinition list.
   * @param node The element to append to the PortDefinition list.
   * @apilevel high-level
   */
  @Override
  public ConnectSpecificationFile addPortDefinition(PortDefinition node) {
    // A node with no parent is read without transformations. An attached node goes through
    // getPortDefinitionList, which uses getChild and may apply rewrites first.
    TorleNixList<PortDefinition> list = parent == null ? getPortDefinitionListNoTransform() : getPortDefinitionList();
    list.addChild(node);
    return this;
  }
  /**
   * Append an element to the PortDefinition list without invoking tree transformations.
   * Replacements during rewrites will not be invoked.
   * @param node The element to append to the PortDefinition list.
   * @apilevel low-level
   */
  @Override
  public ConnectSpecificationFile addPortDefinitionNoTransform(PortDefinition node) {
    TorleNixList<PortDefinition> list = getPortDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }
  /**
   * Replaces the element at index {@code i} in the PortDefinition list with the new node {@code node}.
   * @param node The new node to replace the old element at position {@code i} in the PortDefinition list.
   * @apilevel high-level
   */
  @Override
  public ConnectSpecificationFile setPortDefinition(PortDefinition node, int i) {
    // This replaces the element already at index i and does not insert a new one.
    TorleNixList<PortDefinition> list = getPortDefinitionList();
    list.setChild(node, i);
    return this;
  }
  /**
   * Retrieves the PortDefinition list.
   * @return The node representing the PortDefinition list.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.ListChild(name="PortDefinition")
  @Override
  public TorleNixList<PortDefinition> getPortDefinitionList() {
    TorleNixList<PortDefinition> list = (TorleNixList<PortDefinition>) getChild(0);
    return list;
  }
  /**
   * Retrieves the PortDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the PortDefinition list.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<PortDefinition> getPortDefinitionListNoTransform() {
    return (TorleNixList<PortDefinition>) getChildNoTransform(0);
  }
  /**
   * Retrieves the element at index {@code i} in the PortDefinition list without
   * triggering rewrites.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the PortDefinition list.
   * @apilevel low-level
   */
  @Override
  public PortDefinition getPortDefinitionNoTransform(int i) {
    return (PortDefinition) getPortDefinitionListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the PortDefinition list.
   * @return The node representing the PortDefinition list.
   * @apilevel high-level
   */
  @Override
  public TorleNixList<PortDefinition> getPortDefinitions() {
    // This returns the same node as getPortDefinitionList and is kept as a plural alias.
    return getPortDefinitionList();
  }
  /**
   * Retrieves the PortDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the PortDefinition list.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<PortDefinition> getPortDefinitionsNoTransform() {
    return getPortDefinitionListNoTransform();
  }
  /**
   * Replaces the DependencyDefinition list.
   * @param list The new list node to be used as the DependencyDefinition list.
   * @apilevel high-level
   */
  @Override
  public ConnectSpecificationFile setDependencyDefinitionList(TorleNixList<DependencyDefinition> list) {
    setChild(list, 1);
    return this;
  }
  /**
   * Retrieves the number of children in the DependencyDefinition list.
   * @return Number of children in the DependencyDefinition list.
   * @apilevel high-level
   */
  @Override
  public int getNumDependencyDefinition() {
    return getDependencyDefinitionList().getNumChild();
  }
  /**
   * Retrieves the number of children in the DependencyDefinition list.
   * Calling this method will not trigger rewrites.
   * @return Number of children in the DependencyDefinition list.
   * @apilevel low-level
   */
  @Override
  public int getNumDependencyDefinitionNoTransform() {
    return getDependencyDefinitionListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the DependencyDefinition list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the DependencyDefinition list.
   * @apilevel high-level
   */
  @Override
  public DependencyDefinition getDependencyDefinition(int i) {
    return (DependencyDefinition) getDependencyDefinitionList().getChild(i);
  }
  /**
   * Check whether the DependencyDefinition list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   */
  @Override
  public boolean hasDependencyDefinition() {
    return getDependencyDefinitionList().getNumChild() != 0;
  }
  /**
   * Append an element to the DependencyDefinition list.
   * @param node The element to append to the DependencyDefinition list.
   * @apilevel high-level
   */
  @Override
  public ConnectSpecificationFile addDependencyDefinition(DependencyDefinition node) {
    // Same choice as addPortDefinition: no transformations while the node has no parent.
    TorleNixList<DependencyDefinition> list = parent == null ? getDependencyDefinitionListNoTransform() : getDependencyDefinitionList();
    list.addChild(node);
    return this;
  }
  /**
   * Append an element to the DependencyDefinition list without invoking tree transformations.
   * Replacements during rewrites will not be invoked.
   * @param node The element to append to the DependencyDefinition list.
   * @apilevel low-level
   */
  @Override
  public ConnectSpecificationFile addDependencyDefinitionNoTransform(DependencyDefinition node) {
    TorleNixList<DependencyDefinition> list = getDependencyDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }
  /**
   * Replaces the element at index {@code i} in the DependencyDefinition list with the new node {@code node}.
   * @param node The new node to replace the old element at position {@code i} in the DependencyDefinition list.
   * @apilevel high-level
   */
  @Override
  public ConnectSpecificationFile setDependencyDefinition(DependencyDefinition node, int i) {
    TorleNixList<DependencyDefinition> list = getDependencyDefinitionList();
    list.setChild(node, i);
    return this;
  }
  /**
   * Retrieves the DependencyDefinition list.
   * @return The node representing the DependencyDefinition list.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.ListChild(name="DependencyDefinition")
  @Override
  public TorleNixList<DependencyDefinition> getDependencyDefinitionList() {
    TorleNixList<DependencyDefinition> list = (TorleNixList<DependencyDefinition>) getChild(1);
    return list;
  }
  /**
   * Retrieves the DependencyDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the DependencyDefinition list.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<DependencyDefinition> getDependencyDefinitionListNoTransform() {
    return (TorleNixList<DependencyDefinition>) getChildNoTransform(1);
  }
  /**
   * Retrieves the element at index {@code i} in the DependencyDefinition list without
   * triggering rewrites.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the DependencyDefinition list.
   * @apilevel low-level
   */
  @Override
  public DependencyDefinition getDependencyDefinitionNoTransform(int i) {
    return (DependencyDefinition) getDependencyDefinitionListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the DependencyDefinition list.
   * @return The node representing the DependencyDefinition list.
   * @apilevel high-level
   */
  @Override
  public TorleNixList<DependencyDefinition> getDependencyDefinitions() {
    return getDependencyDefinitionList();
  }
  /**
   * Retrieves the DependencyDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the DependencyDefinition list.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<DependencyDefinition> getDependencyDefinitionsNoTransform() {
    return getDependencyDefinitionListNoTransform();
  }
  /**
   * Replaces the MappingDefinition list.
   * @param list The new list node to be used as the MappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public ConnectSpecificationFile setMappingDefinitionList(TorleNixList<MappingDefinition> list) {
    setChild(list, 2);
    return this;
  }
  /**
   * Retrieves the number of children in the MappingDefinition list.
   * @return Number of children in the MappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public int getNumMappingDefinition() {
    return getMappingDefinitionList().getNumChild();
  }
  /**
   * Retrieves the number of children in the MappingDefinition list.
   * Calling this method will not trigger rewrites.
   * @return Number of children in the MappingDefinition list.
   * @apilevel low-level
   */
  @Override
  public int getNumMappingDefinitionNoTransform() {
    return getMappingDefinitionListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the MappingDefinition list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the MappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public MappingDefinition getMappingDefinition(int i) {
    return (MappingDefinition) getMappingDefinitionList().getChild(i);
  }
  /**
   * Check whether the MappingDefinition list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   */
  @Override
  public boolean hasMappingDefinition() {
    return getMappingDefinitionList().getNumChild() != 0;
  }
  /**
   * Append an element to the MappingDefinition list.
   * @param node The element to append to the MappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public ConnectSpecificationFile addMappingDefinition(MappingDefinition node) {
    // Same choice as addPortDefinition: no transformations while the node has no parent.
    TorleNixList<MappingDefinition> list = parent == null ? getMappingDefinitionListNoTransform() : getMappingDefinitionList();
    list.addChild(node);
    return this;
  }
  /**
   * Append an element to the MappingDefinition list without invoking tree transformations.
   * Replacements during rewrites will not be invoked.
   * @param node The element to append to the MappingDefinition list.
   * @apilevel low-level
   */
  @Override
  public ConnectSpecificationFile addMappingDefinitionNoTransform(MappingDefinition node) {
    TorleNixList<MappingDefinition> list = getMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }
  /**
   * Replaces the element at index {@code i} in the MappingDefinition list with the new node {@code node}.
   * @param node The new node to replace the old element at position {@code i} in the MappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public ConnectSpecificationFile setMappingDefinition(MappingDefinition node, int i) {
    TorleNixList<MappingDefinition> list = getMappingDefinitionList();
    list.setChild(node, i);
    return this;
  }
  /**
   * Retrieves the MappingDefinition list.
   * @return The node representing the MappingDefinition list.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.ListChild(name="MappingDefinition")
  @Override
  public TorleNixList<MappingDefinition> getMappingDefinitionList() {
    TorleNixList<MappingDefinition> list = (TorleNixList<MappingDefinition>) getChild(2);
    return list;
  }
  /**
   * Retrieves the MappingDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the MappingDefinition list.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<MappingDefinition> getMappingDefinitionListNoTransform() {
    return (TorleNixList<MappingDefinition>) getChildNoTransform(2);
  }
  /**
   * Retrieves the element at index {@code i} in the MappingDefinition list without
   * triggering rewrites.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the MappingDefinition list.
   * @apilevel low-level
   */
  @Override
  public MappingDefinition getMappingDefinitionNoTransform(int i) {
    return (MappingDefinition) getMappingDefinitionListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the MappingDefinition list.
   * @return The node representing the MappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public TorleNixList<MappingDefinition> getMappingDefinitions() {
    return getMappingDefinitionList();
  }
  /**
   * Retrieves the MappingDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the MappingDefinition list.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<MappingDefinition> getMappingDefinitionsNoTransform() {
    return getMappingDefinitionListNoTransform();
  }
  /**
   * Replaces the lexeme FileName.
   * @param value The new value for the lexeme FileName.
   * @apilevel high-level
   */
  public ConnectSpecificationFile setFileName(String value) {
    tokenString_FileName = value;
    return this;
  }
  /** @apilevel internal 
   * @ast field 
   */
  protected String tokenString_FileName;
  /**
   * These positions are set only from a parser symbol and are otherwise 0.
   */
  public int FileNamestart;
  public int FileNameend;
  /**
   * TorleNix-internal setter for lexeme FileName using the Beaver parser.
   * @param symbol Symbol containing the new value for the lexeme FileName
   * @apilevel internal
   */
  public ConnectSpecificationFile setFileName(Symbol symbol) {
    // A null value is accepted and stored as null, which getFileName later reports as the empty
    // string. Any other non-String value is rejected.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setFileName is only valid for String lexemes");
    tokenString_FileName = (String)symbol.value;
    // Only this setter records source positions. The String setter leaves FileNamestart and
    // FileNameend as they were, which is 0 on a new node.
    FileNamestart = symbol.getStart();
    FileNameend = symbol.getEnd();
    return this;
  }
  /**
   * Retrieves the value for the lexeme FileName.
   * @return The value for the lexeme FileName.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="FileName")
  public String getFileName() {
    // A null token is mapped to the empty string, so callers never see null.
    return tokenString_FileName != null ? tokenString_FileName : "";
  }
  /**
   * @return the containing file name
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/Navigation.jrag:38
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/Navigation.jrag:38")
  public String containedFileName() {
    state();
    // The cached value is reused only if it was computed outside any cycle (NON_CYCLE) or in the
    // cycle now running. A null marker, as left by a reset, always forces a fresh computation.
    if (containedFileName_computed != ASTState.NON_CYCLE && containedFileName_computed != state().cycle()) {
      // The visited flag is set only while the value is being computed, so reaching this point
      // again with it set means the attribute depends on itself.
      if (containedFileName_visited) {
        throw new RuntimeException("Circular definition of attribute ASTNode.containedFileName().");
      }
      containedFileName_visited = true;
      // getFileName never returns null, so the cached value is the empty string when no file name
      // was set.
      containedFileName_value = getFileName();
      // Inside circular evaluation, the result is tagged with the current cycle so a later cycle
      // recomputes it. Outside one, it stays cached until containedFileName_reset runs.
      if (state().inCircle()) {
        containedFileName_computed = state().cycle();

      } else {
        containedFileName_computed = ASTState.NON_CYCLE;

      }
      // The flag must be cleared before returning, or the next call that misses the cache would
      // report a false circular definition.
      containedFileName_visited = false;
      return containedFileName_value;
    }
    return containedFileName_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean containedFileName_visited = false;
  /**
   * @apilevel internal
   */
  private void containedFileName_reset() {
    // Setting the marker to null is what makes the next containedFileName call recompute. Clearing
    // visited also recovers from a computation that threw midway.
    containedFileName_computed = null;
    
    containedFileName_value = null;
    containedFileName_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle containedFileName_computed = null;
  /**
   * @apilevel internal
   */
  protected String containedFileName_value;
  /**
   * Every node below this file answers containedFileName() with this file's name.
   * @apilevel internal
   */
  @Override
  public String Define_containedFileName(ASTNode _callerNode, ASTNode _childNode) {
    int childIndex = this.getIndexOfChild(_callerNode);
    return getFileName();
  }
  /**
   * @apilevel internal
   */
  @Override
  protected boolean canDefine_containedFileName(ASTNode _callerNode, ASTNode _childNode) {
    return true;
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
    return false;
  }
  /**
   * @apilevel internal
   */
  @Override
  protected void collect_contributors_RagConnect_warnings(RagConnect _root,
      java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {

    // This condition must match the one in contributeTo_RagConnect_warnings. Otherwise the node is
    // registered without adding a warning, or its warning is never collected.
    if (!ragconnect().configIncrementalOptionActive() &&
        ragconnect().getConfiguration().getCacheAllOptionActive()
        ) {
      java.util.Set<ASTNode> _parent = (java.util.Set<ASTNode>) _map.get(_root);
      // The set for a root is created on first use. Being a LinkedHashSet, it keeps contributors
      // in registration order and ignores a second add of the same node.
      if (_parent == null) { _parent = new java.util.LinkedHashSet<ASTNode>(); _map.put(_root, _parent); }
      _parent.add(this);
    }
    // The superclass runs after this node registers itself, so its own contributors are still
    // collected.
    super.collect_contributors_RagConnect_warnings(_root, _map);
  }
  /**
   * @apilevel internal
   */
  @Override
  protected void contributeTo_RagConnect_warnings(java.util.Set<CompilerMessage> collection) {
    // The inherited warnings are added before this one.
    super.contributeTo_RagConnect_warnings(collection);
    if (!ragconnect().configIncrementalOptionActive() &&
        ragconnect().getConfiguration().getCacheAllOptionActive()
        ) {
      // Only one warning is added per node, and it carries this node's position through warning().
      collection.add(warning("Incremental evaluation is disabled, but cache=all is set. This might lead to no messages sent!"));
    }
  }
}
