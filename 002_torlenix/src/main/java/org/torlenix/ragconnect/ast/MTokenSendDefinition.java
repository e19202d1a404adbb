/*
 * Represents a token send port as a tree node with one child slot, index 0, holding a list of
 * inner mapping definitions, plus a PortDefinition kept as a token field rather than a child. Five
 * string attributes are computed on first request and cached, each in a triple of fields: value,
 * computed marker and visited flag. flushAttrCache clears all five triples so the next call
 * recomputes. Two method names are built from the ragconnect prefix and tokenName(). The other
 * three values come from getterMethodCall(), lastValueGetterCall() and a fixed return statement.
 * The copy methods duplicate the node and, for the tree variants, every child subtree.
 */
package org.torlenix.ragconnect.ast;

public class MTokenSendDefinition extends MTokenPortDefinition implements
    Cloneable {
  public MTokenSendDefinition(
      TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
    setInnerMappingDefinitionList(InnerMappingDefinition);
  }

  public void resolveAll() {
    super.resolveAll();

  }

  public MTokenSendDefinition() {
  }

  /**
   * Allocates the single child slot and fills it with an empty list, so a node set up this way
   * starts with zero inner mappings instead of a null child that the list accessors would cast and
   * dereference.
   */
  public void init$Children() {
    children = new ASTNode[1];
    setChild(new TorleNixList(), 0);

  }

  /**
   * p0 goes into child slot 0, while p1 is only stored in the token field, so the child-copy loops
   * below never visit the PortDefinition.
   */
  @ASTNodeAnnotation.Constructor(
      name = { "InnerMappingDefinition", "_impl_PortDefinition" },
      type = { "TorleNixList<MInnerMappingDefinition>", "PortDefinition" },
      kind = { "List", "Token" }
  )
  public MTokenSendDefinition(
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

  /**
   * Each of the five cached attributes has its own reset here; an attribute added to this class
   * that is not reset here would keep a stale value after a flush.
   */
  public void flushAttrCache() {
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

  public MTokenSendDefinition clone() throws CloneNotSupportedException {
    MTokenSendDefinition node = (MTokenSendDefinition) super.clone();
    return node;
  }

  /**
   * Clearing parent detaches the copy, and cloning the children array lets setChild on the copy
   * replace entries without touching the original's array, though both arrays still point at the
   * same child nodes until a tree copy replaces them.
   */
  public MTokenSendDefinition copy() {
    try {
      MTokenSendDefinition node = clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // CloneNotSupportedException is checked, so it is rethrown as an Error; callers of copy()
      // never see a checked exception.
      throw new Error("Error: clone not supported for "
          + getClass().getName());
    }
  }

  @Deprecated
  public MTokenSendDefinition fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * Reads children straight from the array, so each child is copied exactly as stored, and the
   * recursion gives the copy its own subtree in every non-null slot.
   */
  public MTokenSendDefinition treeCopyNoTransform() {
    MTokenSendDefinition tree = (MTokenSendDefinition) copy();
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

  /**
   * Differs from treeCopyNoTransform only in fetching each child through getChild(i), so whatever
   * getChild does before handing back a child applies to what gets copied.
   */
  public MTokenSendDefinition treeCopy() {
    MTokenSendDefinition tree = (MTokenSendDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  public MTokenSendDefinition setInnerMappingDefinitionList(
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
   * A node without a parent uses the NoTransform accessor and a node already in a tree goes
   * through getChild; both append to the same slot-0 list.
   */
  public MTokenSendDefinition addInnerMappingDefinition(
      MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list =
        (parent == null) ? getInnerMappingDefinitionListNoTransform() :
        getInnerMappingDefinitionList();
    list.addChild(node);
    return this;
  }

  public MTokenSendDefinition addInnerMappingDefinitionNoTransform(
      MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list =
        getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }

  public MTokenSendDefinition setInnerMappingDefinition(
      MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list =
        getInnerMappingDefinitionList();
    list.setChild(node, i);
    return this;
  }

  @ASTNodeAnnotation.ListChild(name = "InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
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

  public MTokenSendDefinition set_impl_PortDefinition(PortDefinition value) {
    tokenPortDefinition__impl_PortDefinition = value;
    return this;
  }

  @ASTNodeAnnotation.Token(name = "_impl_PortDefinition")
  public PortDefinition get_impl_PortDefinition() {
    return tokenPortDefinition__impl_PortDefinition;
  }

  /**
   * Set while the attribute is being computed, so a re-entrant request for the same attribute on
   * this node is detected as a circular definition.
   */
  protected boolean firstInputVarName_visited = false;

  private void firstInputVarName_reset() {
    firstInputVarName_computed = null;
    firstInputVarName_value = null;
    firstInputVarName_visited = false;
  }

  /**
   * null means not yet computed, NON_CYCLE means computed outside circular evaluation and reusable
   * until a flush, and any other value is the cycle it was computed in, reusable only while
   * state().cycle() still returns that same cycle.
   */
  protected ASTState.Cycle firstInputVarName_computed = null;

  protected String firstInputVarName_value;

  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
      aspect = "MustacheMappingApplicationAndDefinition",
      declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224"
  )
  public String firstInputVarName() {
    ASTState state = state();
    // Recomputes unless the marker is NON_CYCLE or equals the current cycle; otherwise the cached
    // value is returned below without calling getterMethodCall again.
    if (firstInputVarName_computed != ASTState.NON_CYCLE
        && firstInputVarName_computed != state().cycle()) {

      if (firstInputVarName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.firstInputVarName().");
      }
      firstInputVarName_visited = true;
      firstInputVarName_value = getterMethodCall();
      // A value computed during circular evaluation is tagged with the current cycle instead of
      // being cached for good, so a later cycle computes it again.
      if (state().inCircle()) {
        firstInputVarName_computed = state().cycle();

      } else {
        firstInputVarName_computed = ASTState.NON_CYCLE;

      }
      // Cleared only on normal completion; if getterMethodCall throws, the flag stays set and
      // later calls report a circular definition until flushAttrCache resets it.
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

  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
      aspect = "MustacheMappingApplicationAndDefinition",
      declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222"
  )
  public String preemptiveExpectedValue() {
    // Same caching protocol as firstInputVarName, with the value taken from lastValueGetterCall().
    ASTState state = state();
    if (preemptiveExpectedValue_computed != ASTState.NON_CYCLE
        && preemptiveExpectedValue_computed != state().cycle()) {

      if (preemptiveExpectedValue_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveExpectedValue().");
      }
      preemptiveExpectedValue_visited = true;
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

  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
      aspect = "MustacheMappingApplicationAndDefinition",
      declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223"
  )
  public String preemptiveReturn() {
    // Same caching protocol, but the value is the constant "return false;", so a computation
    // reached here does not depend on the tree.
    ASTState state = state();
    if (preemptiveReturn_computed != ASTState.NON_CYCLE
        && preemptiveReturn_computed != state().cycle()) {

      if (preemptiveReturn_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveReturn().");
      }
      preemptiveReturn_visited = true;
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

  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
      aspect = "MustacheSendDefinition",
      declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592"
  )
  public String updateMethodName() {
    ASTState state = state();
    if (updateMethodName_computed != ASTState.NON_CYCLE
        && updateMethodName_computed != state().cycle()) {

      if (updateMethodName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.updateMethodName().");
      }
      updateMethodName_visited = true;
      // For a prefix p and a token named Value, this yields p_update_Value; both parts are read
      // once and kept until the cache is flushed or the cycle changes.
      updateMethodName_value = ragconnect().internalRagConnectPrefix() + "_update_"
          + tokenName();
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

  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
      aspect = "MustacheSendDefinition",
      declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593"
  )
  public String writeMethodName() {
    ASTState state = state();
    if (writeMethodName_computed != ASTState.NON_CYCLE
        && writeMethodName_computed != state().cycle()) {

      if (writeMethodName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.writeMethodName().");
      }
      writeMethodName_visited = true;
      // Same shape as updateMethodName with a different infix: a prefix p and a token named Value
      // give p_writeLastValue_Value.
      writeMethodName_value = ragconnect().internalRagConnectPrefix()
          + "_writeLastValue_" + tokenName();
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
    return super.rewriteTo();
  }

  /**
   * Together with mayHaveRewrite returning false, this node never reports itself as a rewrite
   * candidate, and rewriteTo simply defers to the parent class.
   */
  public boolean canRewrite() {
    return false;
  }
}
