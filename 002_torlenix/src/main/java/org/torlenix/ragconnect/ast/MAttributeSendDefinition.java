/*
 * Models a send port for an attribute: a node with one list child of inner mapping definitions in
 * slot 0 and a port-definition token, plus five cached string attributes used when emitting code.
 * firstInputVarName and preemptiveExpectedValue take their text from getterMethodCall and
 * lastValueGetterCall. preemptiveReturn is the constant "return false;". updateMethodName and
 * writeMethodName join the ragconnect() prefix, a fixed infix and the port's entity name. Each
 * attribute keeps a value, a computed marker and a visited flag, and flushAttrCache clears all
 * three so the next read recomputes; copy makes the shallow node that treeCopy and
 * treeCopyNoTransform fill with deep copies of each child.
 */
package org.torlenix.ragconnect.ast;

public class MAttributeSendDefinition extends MPortDefinition implements Cloneable {
  /**
   * Only fills child slot 0 with the given list; the port-definition token is not touched here, so
   * use the two-argument constructor to set both at once.
   */
  public MAttributeSendDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
    setInnerMappingDefinitionList(InnerMappingDefinition);
  }
  
  public void resolveAll() {
    super.resolveAll();
  }
  
  public MAttributeSendDefinition() {
    super();
  }
  /**
   * Allocates exactly one child slot, matching numChildren, and puts an empty list there so the
   * list accessors report zero mappings instead of meeting a null slot.
   */
  public void init$Children() {
    children = new ASTNode[1];
    setChild(new TorleNixList<MInnerMappingDefinition>(), 0);
  }
  
  @ASTNodeAnnotation.Constructor(
    name = {"InnerMappingDefinition", "_impl_PortDefinition"},
    type = {"TorleNixList<MInnerMappingDefinition>", "PortDefinition"},
    kind = {"List", "Token"}
  )
  public MAttributeSendDefinition(TorleNixList<MInnerMappingDefinition> p0, PortDefinition p1) {
    // The list goes into the children array, while the token is kept in a plain field outside it.
    setChild(p0, 0);
    set_impl_PortDefinition(p1);
  }
  
  protected int numChildren() {
    return 1;
  }
  
  /**
   * Together with canRewrite returning false, this node declares no rewrites of its own.
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  
  public void flushAttrCache() {
    // The parent's caches are flushed first, then each of this class's five attributes is reset;
    // an attribute added to this class needs its own reset call here or it keeps serving a stale
    // value after the tree changes.
    super.flushAttrCache();
    firstInputVarName_reset();
    preemptiveExpectedValue_reset();
    preemptiveReturn_reset();
    updateMethodName_reset();
    writeMethodName_reset();
  }
  
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  
  public MAttributeSendDefinition clone() throws CloneNotSupportedException {
    MAttributeSendDefinition node = (MAttributeSendDefinition) super.clone();
    return node;
  }
  
  /**
   * Makes a shallow copy: the result has no parent and its own children array, but that array
   * still holds the same child nodes as this one until the tree-copy methods replace them.
   */
  public MAttributeSendDefinition copy() {
    try {
      MAttributeSendDefinition node = clone();
      node.parent = null;
      if (children != null) {
        // Cloning the array rather than sharing it keeps setChild on the copy from overwriting the
        // original's slots.
        node.children = (ASTNode[]) children.clone();
      }
      
      return node;
    } catch (CloneNotSupportedException e) {
      // Turns the checked exception into an Error, so callers of copy need not handle it.
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  
  /**
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  public MAttributeSendDefinition fullCopy() {
    return treeCopyNoTransform();
  }
  
  /**
   * Reads children straight from the array and replaces each non-null one in the copy by its own
   * treeCopyNoTransform result; null slots stay null in the copy.
   */
  public MAttributeSendDefinition treeCopyNoTransform() {
    MAttributeSendDefinition tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  
  public MAttributeSendDefinition treeCopy() {
    MAttributeSendDefinition tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Goes through getChild rather than the raw array, which is the only difference from
        // treeCopyNoTransform; each child is then copied with treeCopy recursively.
        ASTNode child = (ASTNode) getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  
  public MAttributeSendDefinition setInnerMappingDefinitionList(
      TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
    return this;
  }
  public int getNumInnerMappingDefinition() {
    // An empty list gives 0 here and false from hasInnerMappingDefinition.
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
  public MAttributeSendDefinition addInnerMappingDefinition(MInnerMappingDefinition node) {
    // A node with no parent reads the list without transform; once attached, the ordinary getter
    // is used.
    TorleNixList<MInnerMappingDefinition> list = (parent == null) ? 
        getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
    return this;
  }
  public MAttributeSendDefinition addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }
  public MAttributeSendDefinition setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    // The index i is a position within the mapping list, not a child slot of this node.
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
    list.setChild(node , i);
    return this;
  }
  
  @ASTNodeAnnotation.ListChild(name = "InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    // Child 0 is cast without a check, so anything other than this list type in slot 0 surfaces
    // here as a ClassCastException.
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
  public MAttributeSendDefinition set_impl_PortDefinition(PortDefinition value) {
    // Only assigns the field; the value is not placed in the children array.
    tokenPortDefinition__impl_PortDefinition = value;
    return this;
  }
  
  @ASTNodeAnnotation.Token(name = "_impl_PortDefinition")
  public PortDefinition get_impl_PortDefinition() {
    return tokenPortDefinition__impl_PortDefinition;
  }
  /**
   * The visited flag marks an evaluation in progress; finding it already set on entry means the
   * attribute depends on itself.
   */
  protected boolean firstInputVarName_visited = false;
  
  private void firstInputVarName_reset() {
    firstInputVarName_computed = null;
    firstInputVarName_value = null;
    firstInputVarName_visited = false;
  }
  protected ASTState.Cycle firstInputVarName_computed = null;
  
  protected String firstInputVarName_value;
  
  /**
   * @attribute syn
   * @aspect MustacheMappingApplicationAndDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224
   */
  
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224")
  public String firstInputVarName() {
    state();
    // Recomputes unless the marker is NON_CYCLE (a final value) or equals the current cycle
    // (already computed in this circular evaluation); after reset the marker is null, which
    // differs from NON_CYCLE.
    if (firstInputVarName_computed != ASTState.NON_CYCLE
        && firstInputVarName_computed != state().cycle()) {
      if (firstInputVarName_visited) {
        throw new RuntimeException(
            "Circular definition of attribute MPortDefinition.firstInputVarName().");
      }
      firstInputVarName_visited = true;
      // The value is exactly what getterMethodCall returns, with nothing added.
      firstInputVarName_value = getterMethodCall();
      // Inside a circular evaluation the value is tied to the current cycle and is recomputed in
      // the next one; outside one it stays cached until flushAttrCache.
      if (state().inCircle()) {
        firstInputVarName_computed = state().cycle();
        
      } else {
        firstInputVarName_computed = ASTState.NON_CYCLE;
      }
      // The flag is cleared only on this normal path; if the delegate throws, it stays set and the
      // next call reports a circular definition until the cache is flushed.
      firstInputVarName_visited = false;
      return firstInputVarName_value;
    }
    
    return firstInputVarName_value;
  }
  protected boolean preemptiveExpectedValue_visited = false;
  
  private void preemptiveExpectedValue_reset() {
    preemptiveExpectedValue_computed = null;
    preemptiveExpectedValue_value = null;
    preemptiveExpectedValue_visited = false;
  }
  protected ASTState.Cycle preemptiveExpectedValue_computed = null;
  
  protected String preemptiveExpectedValue_value;
  
  /**
   * @attribute syn
   * @aspect MustacheMappingApplicationAndDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222
   */
  
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222")
  public String preemptiveExpectedValue() {
    state();
    if (preemptiveExpectedValue_computed != ASTState.NON_CYCLE
        && preemptiveExpectedValue_computed != state().cycle()) {
      if (preemptiveExpectedValue_visited) {
        throw new RuntimeException(
            "Circular definition of attribute MPortDefinition.preemptiveExpectedValue().");
      }
      preemptiveExpectedValue_visited = true;
      // Caches the string from lastValueGetterCall under the same cycle and visited rules as
      // firstInputVarName.
      preemptiveExpectedValue_value = lastValueGetterCall();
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
  protected boolean preemptiveReturn_visited = false;
  
  private void preemptiveReturn_reset() {
    preemptiveReturn_computed = null;
    preemptiveReturn_value = null;
    preemptiveReturn_visited = false;
  }
  protected ASTState.Cycle preemptiveReturn_computed = null;
  
  protected String preemptiveReturn_value;
  
  /**
   * @attribute syn
   * @aspect MustacheMappingApplicationAndDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223
   */
  
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223")
  public String preemptiveReturn() {
    state();
    if (preemptiveReturn_computed != ASTState.NON_CYCLE
        && preemptiveReturn_computed != state().cycle()) {
      if (preemptiveReturn_visited) {
        throw new RuntimeException(
            "Circular definition of attribute MPortDefinition.preemptiveReturn().");
      }
      preemptiveReturn_visited = true;
      // Constant text, so every node of this class yields the same statement; the cache only
      // spares the assignment.
      preemptiveReturn_value = "return false;";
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
  protected boolean updateMethodName_visited = false;
  
  private void updateMethodName_reset() {
    updateMethodName_computed = null;
    updateMethodName_value = null;
    updateMethodName_visited = false;
  }
  protected ASTState.Cycle updateMethodName_computed = null;
  
  protected String updateMethodName_value;
  
  /**
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592
   */
  
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592")
  public String updateMethodName() {
    state();
    if (updateMethodName_computed != ASTState.NON_CYCLE
        && updateMethodName_computed != state().cycle()) {
      if (updateMethodName_visited) {
        throw new RuntimeException(
            "Circular definition of attribute MPortDefinition.updateMethodName().");
      }
      updateMethodName_visited = true;
      // For example, a prefix of "_rc" and an entity name of "temp" give "_rc_update_attr_temp".
      // Both parts are read at evaluation time, so a change to either shows only after
      // flushAttrCache.
      updateMethodName_value = ragconnect().internalRagConnectPrefix() + "_update_attr_"
          + getPortDefinition().entityName();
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
  protected boolean writeMethodName_visited = false;
  
  private void writeMethodName_reset() {
    writeMethodName_computed = null;
    writeMethodName_value = null;
    writeMethodName_visited = false;
  }
  protected ASTState.Cycle writeMethodName_computed = null;
  
  protected String writeMethodName_value;
  
  /**
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593
   */
  
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593")
  public String writeMethodName() {
    state();
    if (writeMethodName_computed != ASTState.NON_CYCLE
        && writeMethodName_computed != state().cycle()) {
      if (writeMethodName_visited) {
        throw new RuntimeException(
            "Circular definition of attribute MPortDefinition.writeMethodName().");
      }
      writeMethodName_visited = true;
      // Same shape as updateMethodName with "_writeLastValue_attr_" as the infix: "_rc" and "temp"
      // give "_rc_writeLastValue_attr_temp", so the two names differ only in the middle part.
      writeMethodName_value = ragconnect().internalRagConnectPrefix()
          + "_writeLastValue_attr_" + getPortDefinition().entityName();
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
  
  public ASTNode rewriteTo() {
    // Defers to the parent's rewriteTo; with canRewrite returning false, this class itself asks
    // for no rewrite.
    return super.rewriteTo();
  }
  
  public boolean canRewrite() {
    return false;
  }
}
