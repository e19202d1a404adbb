/*
 * Defines a tree node for a token receive port with one child slot holding a list of inner mapping
 * definitions, plus a port-definition token kept in a plain field rather than as a child. The copy
 * methods duplicate the node and its child array. The two tree-copy methods then walk that array
 * and deep-copy each child into the duplicate. Five string attributes share one caching protocol:
 * return a value cached outside any cycle or in the current cycle, else guard against reentry with
 * a visited flag, compute, and record which cycle the value belongs to. flushAttrCache clears all
 * five caches so the next call recomputes them.
 */
package org.torlenix.ragconnect.ast;

public class MTokenReceiveDefinition extends MTokenPortDefinition implements Cloneable {
  /**
   * Installs the given list at index 0, the only child slot; the port-definition token is left
   * unset by this constructor.
   */
  public MTokenReceiveDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
    setInnerMappingDefinitionList(InnerMappingDefinition);
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public MTokenReceiveDefinition() {
  }

  @Override
  public void init$Children() {
    // Exactly one slot, matching numChildren; an empty list is placed in it so the list accessors
    // find a list rather than null after this runs.
    children = new ASTNode[1];
    setChild(new TorleNixList<MInnerMappingDefinition>(), 0);
  }

  @ASTNodeAnnotation.Constructor(
    name = {"InnerMappingDefinition", "_impl_PortDefinition"},
    type = {"TorleNixList<MInnerMappingDefinition>", "PortDefinition"},
    kind = {"List", "Token"}
  )
  public MTokenReceiveDefinition(TorleNixList<MInnerMappingDefinition> p0, PortDefinition p1) {
    setChild(p0, 0);
    set_impl_PortDefinition(p1);
  }

  @Override
  protected int numChildren() {
    // Must agree with the length of the array allocated in init$Children, since child index 0 is
    // assumed to hold the mapping list.
    return 1;
  }

  @Override
  public boolean mayHaveRewrite() {
    return false;
  }

  @Override
  public void flushAttrCache() {
    // The inherited caches are flushed first, then each of the five attributes declared here is
    // reset to its uncomputed state.
    super.flushAttrCache();
    firstInputVarName_reset();
    preemptiveExpectedValue_reset();
    preemptiveReturn_reset();
    updateMethodName_reset();
    writeMethodName_reset();
  }

  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  public MTokenReceiveDefinition clone() throws CloneNotSupportedException {
    // No fields are adjusted here; copy is the method that detaches the parent and separates the
    // child array.
    MTokenReceiveDefinition node = (MTokenReceiveDefinition) super.clone();
    return node;
  }

  @Override
  public MTokenReceiveDefinition copy() {
    try {
      MTokenReceiveDefinition node = clone();
      // The duplicate starts as a root, so attaching it elsewhere does not conflict with the
      // original's parent.
      node.parent = null;
      if (children != null) {
        // Cloning the array means setChild on the duplicate does not alter the original's array,
        // though both still point at the same child nodes until a tree copy replaces them.
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // The checked exception is turned into an Error, so callers of copy never have to handle it.
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

  @Override
  @Deprecated
  public MTokenReceiveDefinition fullCopy() {
    return treeCopyNoTransform();
  }

  @Override
  public MTokenReceiveDefinition treeCopyNoTransform() {
    MTokenReceiveDefinition tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Reads the raw array, not getChild, so children are copied exactly as they are stored.
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  @Override
  public MTokenReceiveDefinition treeCopy() {
    MTokenReceiveDefinition tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, each child is read through getChild and copied with
        // treeCopy, so the recursion uses the accessor path at every level.
        ASTNode child = (ASTNode) getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  @Override
  public MTokenReceiveDefinition setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
    return this;
  }

  @Override
  public int getNumInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild();
  }

  @Override
  public int getNumInnerMappingDefinitionNoTransform() {
    return getInnerMappingDefinitionListNoTransform().getNumChildNoTransform();
  }

  @Override
  public MInnerMappingDefinition getInnerMappingDefinition(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionList().getChild(i);
  }

  @Override
  public boolean hasInnerMappingDefinition() {
    // True as soon as the list holds one or more entries; an empty list gives false.
    return getInnerMappingDefinitionList().getNumChild() != 0;
  }

  @Override
  public MTokenReceiveDefinition addInnerMappingDefinition(MInnerMappingDefinition node) {
    // A detached node uses the NoTransform accessor; an attached node goes through the regular
    // list accessor before appending.
    TorleNixList<MInnerMappingDefinition> list = parent == null ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
    return this;
  }

  @Override
  public MTokenReceiveDefinition addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }

  @Override
  public MTokenReceiveDefinition setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
    list.setChild(node, i);
    return this;
  }

  @ASTNodeAnnotation.ListChild(name="InnerMappingDefinition")
  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    // Unchecked cast; it relies on index 0 always holding the mapping list, as every constructor
    // and setter here arranges.
    TorleNixList<MInnerMappingDefinition> list = (TorleNixList<MInnerMappingDefinition>) getChild(0);
    return list;
  }

  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
    return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
  }

  @Override
  public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform().getChildNoTransform(i);
  }

  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
    return getInnerMappingDefinitionList();
  }

  @Override
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }

  @Override
  public MTokenReceiveDefinition set_impl_PortDefinition(PortDefinition value) {
    // Returns this so the setter can be chained after construction.
    tokenPortDefinition__impl_PortDefinition = value;
    return this;
  }

  @ASTNodeAnnotation.Token(name="_impl_PortDefinition")
  @Override
  public PortDefinition get_impl_PortDefinition() {
    return tokenPortDefinition__impl_PortDefinition;
  }

  /**
   * Set while firstInputVarName is being computed, so a reentrant call during its own evaluation
   * is detected.
   */
  protected boolean firstInputVarName_visited = false;

  private void firstInputVarName_reset() {
    firstInputVarName_computed = null;
    firstInputVarName_value = null;
    firstInputVarName_visited = false;
  }

  /**
   * Null until computed, NON_CYCLE once the value is final, or the cycle object when it was
   * computed during a circular evaluation.
   */
  protected ASTState.Cycle firstInputVarName_computed = null;

  protected String firstInputVarName_value;

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224")
  public String firstInputVarName() {
    state();
    // A cached value is reused when it was stored as final, or when it was stored in the cycle
    // that is running now.
    if (firstInputVarName_computed == ASTState.NON_CYCLE || firstInputVarName_computed == state().cycle()) {
      return firstInputVarName_value;
    }

    if (firstInputVarName_visited) {
      throw new RuntimeException("Circular definition of attribute MPortDefinition.firstInputVarName().");
    }
    firstInputVarName_visited = true;
    // Constant result, so every evaluation of this attribute yields the same string.
    firstInputVarName_value = "message";
    // Inside a circular evaluation the value is tagged with the current cycle so it is trusted
    // only within that cycle; outside one, NON_CYCLE keeps it until the next flush.
    if (state().inCircle()) {
      firstInputVarName_computed = state().cycle();
    } else {
      firstInputVarName_computed = ASTState.NON_CYCLE;
    }
    // Cleared before returning so the next evaluation after a flush is not mistaken for a cycle.
    firstInputVarName_visited = false;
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

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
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
    // Delegates to getterMethodCall, so this value follows that attribute.
    preemptiveExpectedValue_value = getterMethodCall();
    if (state().inCircle()) {
      preemptiveExpectedValue_computed = state().cycle();
    } else {
      preemptiveExpectedValue_computed = ASTState.NON_CYCLE;
    }
    preemptiveExpectedValue_visited = false;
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

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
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
    // Constant statement text, the same string on every evaluation.
    preemptiveReturn_value = "return;";
    if (state().inCircle()) {
      preemptiveReturn_computed = state().cycle();
    } else {
      preemptiveReturn_computed = ASTState.NON_CYCLE;
    }
    preemptiveReturn_visited = false;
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

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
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
    // Always null for a receive definition; code that uses this attribute must tolerate null here.
    updateMethodName_value = null;
    if (state().inCircle()) {
      updateMethodName_computed = state().cycle();
    } else {
      updateMethodName_computed = ASTState.NON_CYCLE;
    }
    updateMethodName_visited = false;
    // Null is also what a cache hit returns for this attribute, so a null result does not tell
    // whether it was freshly computed.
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

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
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
    // Always null, like updateMethodName.
    writeMethodName_value = null;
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
    // Returns whatever the inherited rewriteTo returns; no rewrite logic is added here.
    return super.rewriteTo();
  }

  @Override
  public boolean canRewrite() {
    // Kept false, as mayHaveRewrite is, so this node declares no rewrite.
    return false;
  }

}
