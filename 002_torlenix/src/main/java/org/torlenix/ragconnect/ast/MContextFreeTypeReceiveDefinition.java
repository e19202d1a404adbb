package org.torlenix.ragconnect.ast;

/**
 * Receive-side port definition with one list child, InnerMappingDefinition at index 0, and one
 * token, _impl_PortDefinition. Its send-related method names are always null.
 */
public class MContextFreeTypeReceiveDefinition extends MContextFreeTypePortDefinition implements Cloneable {
  /**
   * This constructor sets only the list child. _impl_PortDefinition stays null until
   * set_impl_PortDefinition is called.
   */
  public MContextFreeTypeReceiveDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition
) {
    setInnerMappingDefinitionList(InnerMappingDefinition);
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public MContextFreeTypeReceiveDefinition() {
  }

  /**
   * Initializes the child array to the correct size.
   * Initializes List and Opt nta children.
   * @apilevel internal
   */
  @Override
  public void init$Children() {

    // The array size must match numChildren, which returns 1, and the list must sit at index 0,
    // where every InnerMappingDefinition accessor looks.
    children = new ASTNode[1];
    setChild(new TorleNixList<MInnerMappingDefinition>(), 0);

  }
  /**
   * Constructor declaration of abstract grammar rule.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"InnerMappingDefinition", "_impl_PortDefinition"},
    type = {"TorleNixList<MInnerMappingDefinition>", "PortDefinition"},
    kind = {"List", "Token"}
  )
  public MContextFreeTypeReceiveDefinition(TorleNixList<MInnerMappingDefinition> p0, PortDefinition p1) {
    // Index 0 is the InnerMappingDefinition list slot, the same one used by init$Children and the
    // list getters.
    setChild(p0, 0);
    set_impl_PortDefinition(p1);
  }
  /**
   * @apilevel internal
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
    // This node type is never rewritten, so its child accessors have no rewrite of this node to
    // wait for.
    return false;
  }
  /**
   * @apilevel internal 
   * 
   */
  @Override
  public void flushAttrCache() {
    // Every cached attribute of this class must be reset here. An attribute left out would keep a
    // stale value after the tree changes.
    super.flushAttrCache();
    firstInputVarName_reset();
    preemptiveExpectedValue_reset();
    preemptiveReturn_reset();
    updateMethodName_reset();
    writeMethodName_reset();
  }
  /**
   * @apilevel internal
   * 
   */
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   * 
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public MContextFreeTypeReceiveDefinition clone() throws CloneNotSupportedException {
    // This is a field-by-field copy, so the copy shares the same _impl_PortDefinition token and
    // cached attribute values.
    MContextFreeTypeReceiveDefinition node = (MContextFreeTypeReceiveDefinition) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * 
   */
  @Override
  public MContextFreeTypeReceiveDefinition copy() {
    try {
      MContextFreeTypeReceiveDefinition node = clone();
      // The copy starts detached, with no parent. Its children array is a new array holding the
      // same child nodes, so the subtree is shared until treeCopy or treeCopyNoTransform replaces
      // each child.
      node.parent = null;
      if (children != null) {
        // The array is cloned so that setChild on the copy does not write into this node's array.
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
    }
    // Reached only if clone throws CloneNotSupportedException, which the empty catch above
    // swallows.
    throw new Error("Error: clone not supported for " + getClass().getName());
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
  public MContextFreeTypeReceiveDefinition fullCopy() {
    // Kept as an alias for treeCopyNoTransform, so NTA children are not copied.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node without
   * copies of NTA children
   * @apilevel low-level
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public MContextFreeTypeReceiveDefinition treeCopyNoTransform() {
    MContextFreeTypeReceiveDefinition tree = copy();
    if (children != null) {
      // Children are read straight from the array, with no transform applied, before each one is
      // deep-copied into the copy at the same index.
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        // A null slot stays null in the copy.
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node with 
   * copies of NTA children
   * @apilevel low-level
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public MContextFreeTypeReceiveDefinition treeCopy() {
    MContextFreeTypeReceiveDefinition tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, this reads each child through getChild before copying it.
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
   * Replaces the InnerMappingDefinition list.
   * @param list The new list node to be used as the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public MContextFreeTypeReceiveDefinition setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
    return this;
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
   * Calling this method will not trigger rewrites if this is the first time
   * children are accessed.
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
   * @return The node at position {@code i} in the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public MInnerMappingDefinition getInnerMappingDefinition(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionList().getChild(i);
  }
  /**
   * Check whether the InnerMappingDefinition list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise
   * @apilevel high-level
   */
  @Override
  public boolean hasInnerMappingDefinition() {
    // An empty list gives false. The list node itself always exists once init$Children has run.
    return getInnerMappingDefinitionList().getNumChild() != 0;
  }
  /**
   * Append an element to the InnerMappingDefinition list.
   * @param node The element to append to the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @Override
  public MContextFreeTypeReceiveDefinition addInnerMappingDefinition(MInnerMappingDefinition node) {
    // A node with no parent is not yet in a tree, so its list is read without transforms before
    // appending.
    TorleNixList<MInnerMappingDefinition> list = (parent == null) ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
    return this;
  }
  /**
   * Append an element to the InnerMappingDefinition list without copying or transforming the node.
   * @param node The element to append to the InnerMappingDefinition list.
   * @apilevel low-level
   */
  @Override
  public MContextFreeTypeReceiveDefinition addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    // Appends to the list as it is stored, with no transform, whether or not the node has a
    // parent.
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }
  /**
   * Replaces the element at index {@code i} in the InnerMappingDefinition list with the new node {@code node}.
   * @param node The new node to replace the old node at position {@code i} in the InnerMappingDefinition list.
   * @param i Index of the node to replace.
   * @apilevel high-level
   */
  @Override
  public MContextFreeTypeReceiveDefinition setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    // Unlike addInnerMappingDefinition, this always goes through the transforming getter, even on
    // a detached node.
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
    list.setChild(node, i);
    return this;
  }
  /**
   * Getter for child in list InnerMappingDefinition
   * @apilevel high-level
   */
  @Override
  @ASTNodeAnnotation.ListChild(name="InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    TorleNixList<MInnerMappingDefinition> list = (TorleNixList<MInnerMappingDefinition>) getChild(0);
    return list;
  }
  /**
   * Getter for child in list InnerMappingDefinition that does not resolve proxies nor transform
   * @apilevel low-level
   */
  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
    return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
  }
  /**
   * Getter that does not resolve proxies nor transform
   * @return the list element without resolving proxy or applying rewrites
   * @apilevel low-level
   */
  @Override
  public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the InnerMappingDefinition list.
   * @return The node representing the list of InnerMappingDefinitions.
   * @apilevel high-level
   */
  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
    return getInnerMappingDefinitionList();
  }
  /**
   * Retrieves the InnerMappingDefinition list without triggering rewrites.
   * @return The node representing the list of InnerMappingDefinitions.
   * @apilevel low-level
   */
  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }
  /**
   * Setter for _impl_PortDefinition
   * @param value
   * @apilevel high-level
   */
  @Override
  public MContextFreeTypeReceiveDefinition set_impl_PortDefinition(PortDefinition value) {
    // The token is stored as a plain reference. It is not a child, so it is not copied or
    // reparented by treeCopy.
    tokenPortDefinition__impl_PortDefinition = value;
    return this;
  }
  /**
   * Getter for _impl_PortDefinition
   * @apilevel high-level
   */
  @Override
  @ASTNodeAnnotation.Token(name="_impl_PortDefinition")
  public PortDefinition get_impl_PortDefinition() {
    return tokenPortDefinition__impl_PortDefinition;
  }
  /**
   * @attribute syn
   * @aspect MustacheMappingApplicationAndDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224")
  public String firstInputVarName() {
    state();
    // The cache is reused only when it was filled outside any cycle (NON_CYCLE) or during the
    // cycle now running. Otherwise it is recomputed, so a value cached during an earlier circular
    // evaluation is never reused.
    if (firstInputVarName_computed != ASTState.NON_CYCLE && firstInputVarName_computed != state().cycle()) {
      // The visited flag is set only while the value is being computed. Reaching this point with
      // it still set means the attribute depends on itself, so evaluation fails instead of
      // recursing forever.
      if (firstInputVarName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.firstInputVarName().");
      }
      firstInputVarName_visited = true;
      // Constant value, so recomputing after a reset always gives the same result.
      firstInputVarName_value = "message";
      // Inside a circular evaluation the value is tagged with the current cycle so the next cycle
      // recomputes it. Outside one it is marked final until flushAttrCache resets it.
      if (state().inCircle()) {
        firstInputVarName_computed = state().cycle();
      } else {
        firstInputVarName_computed = ASTState.NON_CYCLE;
      }
      firstInputVarName_visited = false;
      return firstInputVarName_value;
    }
    return firstInputVarName_value;
  }
  /** @apilevel internal */
  protected boolean firstInputVarName_visited = false;
  /** @apilevel internal */
  private void firstInputVarName_reset() {
    // Setting computed back to null makes the next call recompute, because null matches neither
    // NON_CYCLE nor any cycle.
    firstInputVarName_computed = null;
    firstInputVarName_value = null;
    firstInputVarName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle firstInputVarName_computed = null;
  /** @apilevel internal */
  protected String firstInputVarName_value;

  /**
   * @attribute syn
   * @aspect MustacheMappingApplicationAndDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222")
  public String preemptiveExpectedValue() {
    state();
    if (preemptiveExpectedValue_computed != ASTState.NON_CYCLE && preemptiveExpectedValue_computed != state().cycle()) {
      if (preemptiveExpectedValue_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveExpectedValue().");
      }
      preemptiveExpectedValue_visited = true;
      // Constant, cached the same way as firstInputVarName.
      preemptiveExpectedValue_value = "this";
      if (state().inCircle()) {
        preemptiveExpectedValue_computed = state().cycle();
      } else {
        preemptiveExpectedValue_computed = ASTState.NON_CYCLE;
      }
      preemptiveExpectedValue_visited = false;
      return preemptiveExpectedValue_value;
    }
    return preemptiveExpectedValue_value;
  }
  /** @apilevel internal */
  protected boolean preemptiveExpectedValue_visited = false;
  /** @apilevel internal */
  private void preemptiveExpectedValue_reset() {
    preemptiveExpectedValue_computed = null;
    preemptiveExpectedValue_value = null;
    preemptiveExpectedValue_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle preemptiveExpectedValue_computed = null;
  /** @apilevel internal */
  protected String preemptiveExpectedValue_value;

  /**
   * @attribute syn
   * @aspect MustacheMappingApplicationAndDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223")
  public String preemptiveReturn() {
    state();
    if (preemptiveReturn_computed != ASTState.NON_CYCLE && preemptiveReturn_computed != state().cycle()) {
      if (preemptiveReturn_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveReturn().");
      }
      preemptiveReturn_visited = true;
      // Constant, cached the same way as firstInputVarName.
      preemptiveReturn_value = "return;";
      if (state().inCircle()) {
        preemptiveReturn_computed = state().cycle();
      } else {
        preemptiveReturn_computed = ASTState.NON_CYCLE;
      }
      preemptiveReturn_visited = false;
      return preemptiveReturn_value;
    }
    return preemptiveReturn_value;
  }
  /** @apilevel internal */
  protected boolean preemptiveReturn_visited = false;
  /** @apilevel internal */
  private void preemptiveReturn_reset() {
    preemptiveReturn_computed = null;
    preemptiveReturn_value = null;
    preemptiveReturn_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle preemptiveReturn_computed = null;
  /** @apilevel internal */
  protected String preemptiveReturn_value;

  /**
   * Name of updating method for every event from the upstream.
   * 
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592")
  public String updateMethodName() {
    state();
    if (updateMethodName_computed != ASTState.NON_CYCLE && updateMethodName_computed != state().cycle()) {
      if (updateMethodName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.updateMethodName().");
      }
      updateMethodName_visited = true;
      // This node type always yields null here, and null is cached like any other value, so
      // callers must handle a null method name.
      updateMethodName_value = null;
      if (state().inCircle()) {
        updateMethodName_computed = state().cycle();
      } else {
        updateMethodName_computed = ASTState.NON_CYCLE;
      }
      updateMethodName_visited = false;
      return updateMethodName_value;
    }
    return updateMethodName_value;
  }
  /** @apilevel internal */
  protected boolean updateMethodName_visited = false;
  /** @apilevel internal */
  private void updateMethodName_reset() {
    updateMethodName_computed = null;
    updateMethodName_value = null;
    updateMethodName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle updateMethodName_computed = null;
  /** @apilevel internal */
  protected String updateMethodName_value;

  /**
   * Name of the writing method to the downstream.
   * 
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593")
  public String writeMethodName() {
    state();
    if (writeMethodName_computed != ASTState.NON_CYCLE && writeMethodName_computed != state().cycle()) {
      if (writeMethodName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.writeMethodName().");
      }
      writeMethodName_visited = true;
      // Always null for this node type, cached the same way as updateMethodName.
      writeMethodName_value = null;
      if (state().inCircle()) {
        writeMethodName_computed = state().cycle();
      } else {
        writeMethodName_computed = ASTState.NON_CYCLE;
      }
      writeMethodName_visited = false;
      return writeMethodName_value;
    }
    return writeMethodName_value;
  }
  /** @apilevel internal */
  protected boolean writeMethodName_visited = false;
  /** @apilevel internal */
  private void writeMethodName_reset() {
    writeMethodName_computed = null;
    writeMethodName_value = null;
    writeMethodName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle writeMethodName_computed = null;
  /** @apilevel internal */
  protected String writeMethodName_value;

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
    // Matches mayHaveRewrite: this node never has a rewrite to apply.
    return false;
  }
}
