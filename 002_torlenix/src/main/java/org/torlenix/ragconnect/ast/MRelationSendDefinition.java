package org.torlenix.ragconnect.ast;

/**
 * @ast class
 */
public
class MRelationSendDefinition extends MPortDefinition  implements Cloneable {
  public MRelationSendDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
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
  public MRelationSendDefinition() {
    super();
  }
  /**
   * @apilevel internal
   */
  @Override
  public void init$Children() {
    // The single slot, index 0, holds the InnerMappingDefinition list. This must agree with
    // numChildren(), which returns 1.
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
  public MRelationSendDefinition(TorleNixList<MInnerMappingDefinition> p0, PortDefinition p1) {
    setChild(p0, 0);
    // The port definition is kept as a token field, not a child. The child loops in the copy
    // methods never visit it, so copies refer to the same PortDefinition.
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
    // No rewrites are declared for this node, so copying and traversal never need to wait for one.
    return false;
  }
  /** @apilevel internal */
  public void flushAttrCache() {
    // Each cached attribute declared on this class must be reset here after the inherited caches.
    // Otherwise a value derived from the old tree would survive a tree change. Any new attribute
    // needs its reset call added to this list.
    super.flushAttrCache();
    firstInputVarName_reset();
    preemptiveExpectedValue_reset();
    preemptiveReturn_reset();
    updateMethodName_reset();
    writeMethodName_reset();
  }
  /** @apilevel internal */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /** @apilevel internal */
  @SuppressWarnings({"unchecked", "cast"})
  public MRelationSendDefinition clone() throws CloneNotSupportedException {
    MRelationSendDefinition node = (MRelationSendDefinition) super.clone();
    return node;
  }
  /** @apilevel internal */
  @SuppressWarnings({"unchecked", "cast"})
  public MRelationSendDefinition copy() {
    try {
      MRelationSendDefinition node = (MRelationSendDefinition) clone();
      // The copy starts detached, so attribute lookups on it cannot reach the original's
      // ancestors.
      node.parent = null;
      if (children != null) {
        // The array is cloned so that setChild on the copy writes into its own array and leaves
        // the original's children in place. The child nodes themselves are still shared until
        // treeCopy or treeCopyNoTransform replaces them.
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // The checked exception is turned into an Error, so callers of copy() need no throws clause.
      // A class that cannot be cloned fails immediately.
      throw new Error("Error: clone not supported for " +
        getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  public MRelationSendDefinition fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  public MRelationSendDefinition treeCopyNoTransform() {
    MRelationSendDefinition tree = (MRelationSendDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // This reads the raw slot, so no rewrite is triggered while copying. Empty slots are
        // skipped and stay null in the copy.
        ASTNode child = (ASTNode) children[i];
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
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  public MRelationSendDefinition treeCopy() {
    MRelationSendDefinition tree = (MRelationSendDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild may run transformations before the copy is taken, unlike the raw read in
        // treeCopyNoTransform.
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
  public MRelationSendDefinition setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
    return this;
  }
  /**
   * Retrieves the number of children in the InnerMappingDefinition list.
   * @return Number of children in the InnerMappingDefinition list.
   * @apilevel high-level
   */
  public int getNumInnerMappingDefinition() {
    // Going through getInnerMappingDefinitionList may trigger transformations first; use the
    // NoTransform variant to count without that.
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
    // An empty list gives false; no element is read.
    return getInnerMappingDefinitionList().getNumChild() != 0;
  }
  /**
   * Append an element to the InnerMappingDefinition list.
   * @param node The element to append to the InnerMappingDefinition list.
   * @apilevel high-level
   */
  public MRelationSendDefinition addInnerMappingDefinition(MInnerMappingDefinition node) {
    // A node without a parent reads its list without triggering transformations. Once attached,
    // the normal accessor is used.
    TorleNixList<MInnerMappingDefinition> list = (parent == null) ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
    return this;
  }
  /** @apilevel low-level */
  public MRelationSendDefinition addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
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
  public MRelationSendDefinition setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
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
    // This is an alias of getInnerMappingDefinitionList, kept so both names return the same list
    // node.
    return getInnerMappingDefinitionList();
  }
  /** @apilevel low-level */
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }
  /**
   * @apilevel high-level
   */
  public MRelationSendDefinition set_impl_PortDefinition(PortDefinition value) {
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
  /**
   * @apilevel internal
   * @ast method 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224
   */
  protected boolean firstInputVarName_visited = false;
  /**
   * @apilevel low-level
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224
   */
  private void firstInputVarName_reset() {
    firstInputVarName_computed = null;
    firstInputVarName_value = null;
    firstInputVarName_visited = false;
  }
  /** @apilevel internal 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224
   */
  protected ASTState.Cycle firstInputVarName_computed = null;
  /** @apilevel internal 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224
   */
  protected String firstInputVarName_value;
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224")
  public String firstInputVarName() {
    // A value tagged NON_CYCLE was computed outside any circular evaluation and stays cached until
    // flushAttrCache. A value tagged with a cycle is reused only while state().cycle() still
    // returns that same cycle.
    state();
    if (firstInputVarName_computed == ASTState.NON_CYCLE || firstInputVarName_computed == state().cycle()) {
      return firstInputVarName_value;
    }
      // Re-entering this attribute while it is still being computed means it depends on itself, so
      // evaluation stops with an exception instead of recursing without end.
      if (firstInputVarName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.firstInputVarName().");
      }
      firstInputVarName_visited = true;
      // If getterMethodCall() throws, the visited flag stays true. Every later call then reports a
      // circular definition until flushAttrCache clears the flag.
      firstInputVarName_value = getterMethodCall();
      // Inside a circular evaluation the result is tied to the current cycle, so a later cycle
      // recomputes it instead of trusting a value that may not be final.
      if (state().inCircle()) {
      firstInputVarName_computed = state().cycle();
      
      } else {
      firstInputVarName_computed = ASTState.NON_CYCLE;
      
      }
// The flag is cleared only after the result is stored, so a re-entrant call during computation
// still counts as circular.
firstInputVarName_visited = false;
      return firstInputVarName_value;
  }
  /**
   * @apilevel internal
   * @ast method 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222
   */
  protected boolean preemptiveExpectedValue_visited = false;
  /**
   * @apilevel low-level
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222
   */
  private void preemptiveExpectedValue_reset() {
    preemptiveExpectedValue_computed = null;
    preemptiveExpectedValue_value = null;
    preemptiveExpectedValue_visited = false;
  }
  /** @apilevel internal 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222
   */
  protected ASTState.Cycle preemptiveExpectedValue_computed = null;
  /** @apilevel internal 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222
   */
  protected String preemptiveExpectedValue_value;
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222")
  public String preemptiveExpectedValue() {
    state();
    if (preemptiveExpectedValue_computed == ASTState.NON_CYCLE || preemptiveExpectedValue_computed == state().cycle()) {
      return preemptiveExpectedValue_value;
    }
      if (preemptiveExpectedValue_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveExpectedValue().");
      }
      preemptiveExpectedValue_visited = true;
      // This caches whatever lastValueGetterCall() returns. A null result is indistinguishable
      // from "not computed" only in the value field; the computed marker still records that it was
      // evaluated.
      preemptiveExpectedValue_value = lastValueGetterCall();
      if (state().inCircle()) {
      preemptiveExpectedValue_computed = state().cycle();
      
      } else {
      preemptiveExpectedValue_computed = ASTState.NON_CYCLE;
      
      }
preemptiveExpectedValue_visited = false;
      return preemptiveExpectedValue_value;
  }
  /**
   * @apilevel internal
   * @ast method 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223
   */
  protected boolean preemptiveReturn_visited = false;
  /**
   * @apilevel low-level
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223
   */
  private void preemptiveReturn_reset() {
    preemptiveReturn_computed = null;
    preemptiveReturn_value = null;
    preemptiveReturn_visited = false;
  }
  /** @apilevel internal 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223
   */
  protected ASTState.Cycle preemptiveReturn_computed = null;
  /** @apilevel internal 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223
   */
  protected String preemptiveReturn_value;
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223")
  public String preemptiveReturn() {
    state();
    if (preemptiveReturn_computed == ASTState.NON_CYCLE || preemptiveReturn_computed == state().cycle()) {
      return preemptiveReturn_value;
    }
      if (preemptiveReturn_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveReturn().");
      }
      preemptiveReturn_visited = true;
      // The value is a constant snippet of Java source that makes the caller return false. It goes
      // through the same cache and cycle checks as the derived attributes.
      preemptiveReturn_value = "return false;";
      if (state().inCircle()) {
      preemptiveReturn_computed = state().cycle();
      
      } else {
      preemptiveReturn_computed = ASTState.NON_CYCLE;
      
      }
preemptiveReturn_visited = false;
      return preemptiveReturn_value;
  }
  /**
   * @apilevel internal
   * @ast method 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592
   */
  protected boolean updateMethodName_visited = false;
  /**
   * @apilevel low-level
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592
   */
  private void updateMethodName_reset() {
    updateMethodName_computed = null;
    updateMethodName_value = null;
    updateMethodName_visited = false;
  }
  /** @apilevel internal 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592
   */
  protected ASTState.Cycle updateMethodName_computed = null;
  /** @apilevel internal 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592
   */
  protected String updateMethodName_value;
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592")
  public String updateMethodName() {
    state();
    if (updateMethodName_computed == ASTState.NON_CYCLE || updateMethodName_computed == state().cycle()) {
      return updateMethodName_value;
    }
      if (updateMethodName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.updateMethodName().");
      }
      updateMethodName_visited = true;
      // With a prefix of "_rc" and an entity name of "Target", this builds "_rc_update_Target".
      // The cast always holds because this method is declared on MRelationSendDefinition.
      updateMethodName_value = ragconnect().internalRagConnectPrefix() + "_update_" + ((MRelationSendDefinition)this).getPortDefinition().entityName();
      if (state().inCircle()) {
      updateMethodName_computed = state().cycle();
      
      } else {
      updateMethodName_computed = ASTState.NON_CYCLE;
      
      }
updateMethodName_visited = false;
      return updateMethodName_value;
  }
  /**
   * @apilevel internal
   * @ast method 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593
   */
  protected boolean writeMethodName_visited = false;
  /**
   * @apilevel low-level
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593
   */
  private void writeMethodName_reset() {
    writeMethodName_computed = null;
    writeMethodName_value = null;
    writeMethodName_visited = false;
  }
  /** @apilevel internal 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593
   */
  protected ASTState.Cycle writeMethodName_computed = null;
  /** @apilevel internal 
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593
   */
  protected String writeMethodName_value;
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593")
  public String writeMethodName() {
    state();
    if (writeMethodName_computed == ASTState.NON_CYCLE || writeMethodName_computed == state().cycle()) {
      return writeMethodName_value;
    }
      if (writeMethodName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.writeMethodName().");
      }
      writeMethodName_visited = true;
      // This follows the same pattern as updateMethodName, with "_writeLastValue_" in the middle.
      // For example, "_rc" and "Target" give "_rc_writeLastValue_Target".
      writeMethodName_value = ragconnect().internalRagConnectPrefix() + "_writeLastValue_" + ((MRelationSendDefinition)this).getPortDefinition().entityName();
      if (state().inCircle()) {
      writeMethodName_computed = state().cycle();
      
      } else {
      writeMethodName_computed = ASTState.NON_CYCLE;
      
      }
writeMethodName_visited = false;
      return writeMethodName_value;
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
