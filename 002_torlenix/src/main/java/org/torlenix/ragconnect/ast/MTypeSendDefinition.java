package org.torlenix.ragconnect.ast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MTypeSendDefinition extends MTypePortDefinition implements Cloneable {

  /**
   * The PortDefinition reference is resolved by the superclass.
   */
  public void resolveAll(){
    super.resolveAll();
  }

  /**
   * This class is the resolved form, so there is never an unresolved view. Callers must test
   * is$Unresolved() before calling as$Unresolved(), or they get null.
   */
  Unresolved$Node$Interface as$Unresolved() {
    return null;
  }

  boolean is$Unresolved() {
    return false;
  }

  /**
   * Leaves the PortDefinition reference null; computeLowerBoundsViolations reports it until it is
   * set.
   */
  public MTypeSendDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
    setInnerMappingDefinitionList(InnerMappingDefinition);
  }

  public MTypeSendDefinition() {
    super();


  }

  /**
   * One child slot. Slot 0 always holds the InnerMappingDefinition list and starts as an empty
   * list, so the list getters never see a missing child.
   */
  @Override
  public void init$Children() {
    children = new ASTNode[1];
    setChild(new TorleNixList(), 0);

  }

  @ASTNodeAnnotation.Constructor(
    name = {"InnerMappingDefinition", "_impl_PortDefinition"},
    type = {"TorleNixList<MInnerMappingDefinition>", "PortDefinition"},
    kind = {"List", "Token"}
  )
  public MTypeSendDefinition(TorleNixList<MInnerMappingDefinition> p0, PortDefinition p1) {
    setChild(p0, 0);
    set_impl_PortDefinition(p1);
  }

  protected int numChildren() {
    return 1;
  }

  /**
   * @apilevel internal
   */
  public boolean mayHaveRewrite() {
    // False here, and canRewrite() is also false, so traversal never rewrites this node.
    return false;
  }

  /**
   * @apilevel internal
   */
  public void flushAttrCache() {
    super.flushAttrCache();
    uniqueSuffix_reset();
    preemptiveExpectedValue_reset();
    preemptiveReturn_reset();
    firstInputVarName_reset();
    updateMethodName_reset();
    writeMethodName_reset();
    sender_reset();
    lastValue_reset();
    tokenResetMethod_reset();
    toYAML_reset();
  }

  /**
   * @apilevel internal
   */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /**
   * @apilevel internal
   */
  public MTypeSendDefinition clone() throws CloneNotSupportedException {
    MTypeSendDefinition node = (MTypeSendDefinition) super.clone();

    return node;
  }

  /**
   * @apilevel internal
   */
  public MTypeSendDefinition copy() {
    try {
      MTypeSendDefinition node = clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
    }
    // Reached only when clone() throws CloneNotSupportedException, which the empty catch swallows.
    throw new Error("Error: clone not supported for " + getClass().getName());
  }

  /**
   * Create a deep copy of the AST subtree at this node. The copy is dangling,
   * i.e. has no parent.
   *
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  public MTypeSendDefinition fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * Create a deep copy of the AST subtree at this node. The copy is dangling,
   * i.e. has no parent.
   *
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  public MTypeSendDefinition treeCopyNoTransform() {
    // Children are replaced one by one with their own deep copies. Null slots stay null in the
    // copy.
    MTypeSendDefinition tree = copy();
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
   * Create a deep copy of the AST subtree at this node. The subtree of this
   * node is traversed to trigger rewrites before copy. The copy is dangling,
   * i.e. has no parent.
   *
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  public MTypeSendDefinition treeCopy() {
    MTypeSendDefinition tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Reads children through getChild rather than the raw array, so transformations run on the
        // original before its children are copied.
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
   * @apilevel internal
   */
  protected boolean is$Equal(ASTNode node) {
    // The port definition reference is compared by identity (==), so two nodes pointing at equal but
    // distinct definitions do not count as equal.
    return super.is$Equal(node) && (tokenPortDefinition__impl_PortDefinition == ((MTypeSendDefinition) node).tokenPortDefinition__impl_PortDefinition);
  }

  /**
   * Replaces the InnerMappingDefinition list.
   *
   * @param list The new list node to be used as the InnerMappingDefinition list.
   * @apilevel high-level
   */
  public MTypeSendDefinition setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
    return this;
  }

  /**
   * Retrieves the number of children in the InnerMappingDefinition list.
   *
   * @return Number of children in the InnerMappingDefinition list.
   * @apilevel high-level
   */
  public int getNumInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild();
  }

  /**
   * Retrieves the number of children in the InnerMappingDefinition list.
   * This method does not invoke AST transformations.
   *
   * @return Number of children in the InnerMappingDefinition list.
   * @apilevel low-level
   */
  public int getNumInnerMappingDefinitionNoTransform() {
    return getInnerMappingDefinitionListNoTransform().getNumChildNoTransform();
  }

  /**
   * Retrieves the element at index {@code i} in the InnerMappingDefinition list.
   *
   * @param i Index of the element to return.
   * @return The element at position {@code i}.
   * @apilevel high-level
   */
  public MInnerMappingDefinition getInnerMappingDefinition(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionList().getChild(i);
  }

  /**
   * Check whether the InnerMappingDefinition list has any children.
   *
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   */
  public boolean hasInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild() != 0;
  }

  /**
   * Append an element to the InnerMappingDefinition list.
   *
   * @param node The element to append to the InnerMappingDefinition list.
   * @apilevel high-level
   */
  public MTypeSendDefinition addInnerMappingDefinition(MInnerMappingDefinition node) {
    // A node without a parent is read through the NoTransform accessor, so appending to a detached
    // node does not trigger transformations.
    TorleNixList<MInnerMappingDefinition> list = (parent == null) ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
    return this;
  }

  /**
   * @apilevel low-level
   */
  public MTypeSendDefinition addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }

  /**
   * Replaces the InnerMappingDefinition list element at index {@code i}.
   *
   * @param node The new element to be used at index {@code i} of the InnerMappingDefinition list.
   * @param i Index of the element to replace.
   * @apilevel high-level
   */
  public MTypeSendDefinition setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
    list.setChild(node, i);
    return this;
  }

  /**
   * Retrieves the InnerMappingDefinition list.
   *
   * @return The node representing the InnerMappingDefinition list.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.ListChild(name = "InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    TorleNixList<MInnerMappingDefinition> list = (TorleNixList<MInnerMappingDefinition>) getChild(0);
    return list;
  }

  /**
   * Retrieves the InnerMappingDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   *
   * @return The node representing the InnerMappingDefinition list.
   * @apilevel low-level
   */
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
    return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
  }

  /**
   * Retrieves the element at index {@code i} in the InnerMappingDefinition list without
   * triggering rewrites.
   */
  public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform().getChildNoTransform(i);
  }

  /**
   * Retrieves the InnerMappingDefinition list.
   *
   * @return The node representing the InnerMappingDefinition list.
   * @apilevel high-level
   */
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
    return getInnerMappingDefinitionList();
  }

  /**
   * Retrieves the InnerMappingDefinition list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   *
   * @return The node representing the InnerMappingDefinition list.
   * @apilevel low-level
   */
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }

  /**
   * @apilevel low-level
   */
  public MTypeSendDefinition set_impl_PortDefinition(PortDefinition value) {
    this.tokenPortDefinition__impl_PortDefinition = value;
    return this;
  }

  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Token(name = "_impl_PortDefinition")
  public PortDefinition get_impl_PortDefinition() {
    return tokenPortDefinition__impl_PortDefinition;
  }

  /**
   * @apilevel internal
   */
  protected boolean uniqueSuffix_visited = false;

  /**
   * @apilevel internal
   */
  private void uniqueSuffix_reset() {
    uniqueSuffix_computed = null;
    uniqueSuffix_value = null;
    uniqueSuffix_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle uniqueSuffix_computed = null;

  /**
   * @apilevel internal
   */
  protected String uniqueSuffix_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:85
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/home/user/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:85")
  public String uniqueSuffix() {
    // Caching pattern shared by all attributes below. A value computed outside a circular
    // evaluation is kept until flushAttrCache. Inside one, it is valid only for the current cycle.
    // The visited flag makes a re-entrant call throw instead of recursing forever.
    state();
    if (uniqueSuffix_computed == ASTState.NON_CYCLE || uniqueSuffix_computed == state().cycle()) {
      return uniqueSuffix_value;
    }
    if (uniqueSuffix_visited) {
      throw new RuntimeException("Circular definition of attribute MPortDefinition.uniqueSuffix().");
    }
    uniqueSuffix_visited = true;
    uniqueSuffix_value = "Send";
    if (state().inCircle()) {
      uniqueSuffix_computed = state().cycle();
    } else {
      uniqueSuffix_computed = ASTState.NON_CYCLE;
    }
    uniqueSuffix_visited = false;
    return uniqueSuffix_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean preemptiveExpectedValue_visited = false;

  /**
   * @apilevel internal
   */
  private void preemptiveExpectedValue_reset() {
    preemptiveExpectedValue_computed = null;
    preemptiveExpectedValue_value = null;
    preemptiveExpectedValue_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle preemptiveExpectedValue_computed = null;

  /**
   * @apilevel internal
   */
  protected String preemptiveExpectedValue_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:54
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/home/user/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:54")
  public String preemptiveExpectedValue() {
    state();
    if (preemptiveExpectedValue_computed == ASTState.NON_CYCLE || preemptiveExpectedValue_computed == state().cycle()) {
      return preemptiveExpectedValue_value;
    }
    if (preemptiveExpectedValue_visited) {
      throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveExpectedValue().");
    }
    preemptiveExpectedValue_visited = true;
    // The call that reads the last value sent.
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
   */
  protected boolean preemptiveReturn_visited = false;

  /**
   * @apilevel internal
   */
  private void preemptiveReturn_reset() {
    preemptiveReturn_computed = null;
    preemptiveReturn_value = null;
    preemptiveReturn_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle preemptiveReturn_computed = null;

  /**
   * @apilevel internal
   */
  protected String preemptiveReturn_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:55
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/home/user/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:55")
  public String preemptiveReturn() {
    state();
    if (preemptiveReturn_computed == ASTState.NON_CYCLE || preemptiveReturn_computed == state().cycle()) {
      return preemptiveReturn_value;
    }
    if (preemptiveReturn_visited) {
      throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveReturn().");
    }
    preemptiveReturn_visited = true;
    // This text is handed on as source text, so it must stay a complete Java statement.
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
   */
  protected boolean firstInputVarName_visited = false;

  /**
   * @apilevel internal
   */
  private void firstInputVarName_reset() {
    firstInputVarName_computed = null;
    firstInputVarName_value = null;
    firstInputVarName_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle firstInputVarName_computed = null;

  /**
   * @apilevel internal
   */
  protected String firstInputVarName_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:57
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/home/user/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:57")
  public String firstInputVarName() {
    state();
    if (firstInputVarName_computed == ASTState.NON_CYCLE || firstInputVarName_computed == state().cycle()) {
      return firstInputVarName_value;
    }
    if (firstInputVarName_visited) {
      throw new RuntimeException("Circular definition of attribute MPortDefinition.firstInputVarName().");
    }
    firstInputVarName_visited = true;
    // For a getter "getFoo", this gives "getFoo()".
    firstInputVarName_value = getterMethodCall();
    if (state().inCircle()) {
      firstInputVarName_computed = state().cycle();
    } else {
      firstInputVarName_computed = ASTState.NON_CYCLE;
    }
    firstInputVarName_visited = false;
    return firstInputVarName_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean updateMethodName_visited = false;

  /**
   * @apilevel internal
   */
  private void updateMethodName_reset() {
    updateMethodName_computed = null;
    updateMethodName_value = null;
    updateMethodName_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle updateMethodName_computed = null;

  /**
   * @apilevel internal
   */
  protected String updateMethodName_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:60
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/home/user/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:60")
  public String updateMethodName() {
    state();
    if (updateMethodName_computed == ASTState.NON_CYCLE || updateMethodName_computed == state().cycle()) {
      return updateMethodName_value;
    }
    if (updateMethodName_visited) {
      throw new RuntimeException("Circular definition of attribute MPortDefinition.updateMethodName().");
    }
    updateMethodName_visited = true;
    // For prefix "_rc" and typeName() "Foo", this gives "_rc_update_Foo"; writeMethodName gives
    // "_rc_writeLastValue_Foo". Both are built from typeName(), so ports of the same type get the
    // same names.
    updateMethodName_value = ragconnect().internalRagConnectPrefix() + "_update_" + typeName();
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
   */
  protected boolean writeMethodName_visited = false;

  /**
   * @apilevel internal
   */
  private void writeMethodName_reset() {
    writeMethodName_computed = null;
    writeMethodName_value = null;
    writeMethodName_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle writeMethodName_computed = null;

  /**
   * @apilevel internal
   */
  protected String writeMethodName_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:61
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/home/user/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:61")
  public String writeMethodName() {
    state();
    if (writeMethodName_computed == ASTState.NON_CYCLE || writeMethodName_computed == state().cycle()) {
      return writeMethodName_value;
    }
    if (writeMethodName_visited) {
      throw new RuntimeException("Circular definition of attribute MPortDefinition.writeMethodName().");
    }
    writeMethodName_visited = true;
    writeMethodName_value = ragconnect().internalRagConnectPrefix() + "_writeLastValue_" + typeName();
    if (state().inCircle()) {
      writeMethodName_computed = state().cycle();
    } else {
      writeMethodName_computed = ASTState.NON_CYCLE;
    }
    writeMethodName_visited = false;
    return writeMethodName_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean sender_visited = false;

  /**
   * @apilevel internal
   */
  private void sender_reset() {
    sender_computed = null;
    sender_value = null;
    sender_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle sender_computed = null;

  /**
   * @apilevel internal
   */
  protected String sender_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:184
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/home/user/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:184")
  public String sender() {
    state();
    if (sender_computed == ASTState.NON_CYCLE || sender_computed == state().cycle()) {
      return sender_value;
    }
    if (sender_visited) {
      throw new RuntimeException("Circular definition of attribute MTypeSendDefinition.sender().");
    }
    sender_visited = true;
    sender_value = "_sender_" + typeName();
    if (state().inCircle()) {
      sender_computed = state().cycle();
    } else {
      sender_computed = ASTState.NON_CYCLE;
    }
    sender_visited = false;
    return sender_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean lastValue_visited = false;

  /**
   * @apilevel internal
   */
  private void lastValue_reset() {
    lastValue_computed = null;
    lastValue_value = null;
    lastValue_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle lastValue_computed = null;

  /**
   * @apilevel internal
   */
  protected String lastValue_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:185
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/home/user/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:185")
  public String lastValue() {
    state();
    if (lastValue_computed == ASTState.NON_CYCLE || lastValue_computed == state().cycle()) {
      return lastValue_value;
    }
    if (lastValue_visited) {
      throw new RuntimeException("Circular definition of attribute MTypeSendDefinition.lastValue().");
    }
    lastValue_visited = true;
    // Unlike the other derived names, there is no underscore before the type name: "Foo" gives
    // "_lastValueFoo".
    lastValue_value = "_lastValue" + typeName();
    if (state().inCircle()) {
      lastValue_computed = state().cycle();
    } else {
      lastValue_computed = ASTState.NON_CYCLE;
    }
    lastValue_visited = false;
    return lastValue_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean tokenResetMethod_visited = false;

  /**
   * @apilevel internal
   */
  private void tokenResetMethod_reset() {
    tokenResetMethod_computed = null;
    tokenResetMethod_value = null;
    tokenResetMethod_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle tokenResetMethod_computed = null;

  /**
   * @apilevel internal
   */
  protected String tokenResetMethod_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:186
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/home/user/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:186")
  public String tokenResetMethod() {
    state();
    if (tokenResetMethod_computed == ASTState.NON_CYCLE || tokenResetMethod_computed == state().cycle()) {
      return tokenResetMethod_value;
    }
    if (tokenResetMethod_visited) {
      throw new RuntimeException("Circular definition of attribute MTypeSendDefinition.tokenResetMethod().");
    }
    tokenResetMethod_visited = true;
    // For a getter "getFoo", this gives "getFoo_reset".
    tokenResetMethod_value = getPortDefinition().getterMethodName() + "_reset";
    if (state().inCircle()) {
      tokenResetMethod_computed = state().cycle();
    } else {
      tokenResetMethod_computed = ASTState.NON_CYCLE;
    }
    tokenResetMethod_visited = false;
    return tokenResetMethod_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean toYAML_visited = false;

  /**
   * @apilevel internal
   */
  private void toYAML_reset() {
    toYAML_computed = null;
    toYAML_value = null;
    toYAML_visited = false;
  }

  /**
   * @apilevel internal
   */
  protected ASTState.Cycle toYAML_computed = null;

  /**
   * @apilevel internal
   */
  protected MappingElement toYAML_value;

  /**
   * @attribute syn
   * @aspect MustacheNodesToYAML
   * @declaredat ragconnect/ragconnect.base/src/main/torlenix/intermediate2mustache/MustacheNodesToYAML.jrag:140
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "MustacheNodesToYAML", declaredAt = "/home/user/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate2mustache/MustacheNodesToYAML.jrag:140")
  public MappingElement toYAML() {
    state();
    if (toYAML_computed == ASTState.NON_CYCLE || toYAML_computed == state().cycle()) {
      return toYAML_value;
    }
    if (toYAML_visited) {
      throw new RuntimeException("Circular definition of attribute MTypeSendDefinition.toYAML().");
    }
    toYAML_visited = true;
    toYAML_value = toYAML_compute();
    if (state().inCircle()) {
      toYAML_computed = state().cycle();
    } else {
      toYAML_computed = ASTState.NON_CYCLE;
    }
    toYAML_visited = false;
    return toYAML_value;
  }

  /**
   * @apilevel internal
   */
  private MappingElement toYAML_compute() {
    // Starts from its port definition's map and adds the send-specific keys. The value for
    // loggingEnabledForWrites is read from a field, not from an attribute, so it is not cached by
    // this attribute's caching mechanism.
    MappingElement result = getPortDefinition().toYAML().treeCopy();
    result.put("typeIsList", getPortDefinition().typeIsList());
    result.put("sender", sender());
    result.put("lastValue", lastValue());
    result.put("loggingEnabledForWrites", loggingEnabledForWrites);
    result.put("updateMethod", updateMethodName());
    result.put("writeMethod", writeMethodName());
    result.put("tokenResetMethod", tokenResetMethod());
    return result;
  }

/**
 * @apilevel internal
 */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
    @Override
  public boolean canRewrite() { return false; }

}
