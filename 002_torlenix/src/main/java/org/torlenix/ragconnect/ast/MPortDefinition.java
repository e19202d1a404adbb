/*
 * An abstract tree node that pairs a reference to a PortDefinition with an ordered list of
 * MInnerMappingDefinition children, and exposes string values taken from that port. The reference
 * may hold an unresolved placeholder, which getPortDefinition swaps for the result of
 * resolvePortDefinitionByToken on first read. Six of the seven cached attributes read through
 * getPortDefinition, so resolution always happens before they delegate; lastDefinition reads the
 * mapping list instead. Each cached attribute uses a visited flag to catch re-entry and a computed
 * marker to tell a final value from one valid only in the current cycle, and flushAttrCache clears
 * all seven. Define_isLast and Define_inputVarName answer queries from the mapping list children,
 * chaining each mapping's input to the previous mapping's output.
 */
package org.torlenix.ragconnect.ast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class MPortDefinition extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Sets only the mapping list, so the port reference stays null and computeLowerBoundsViolations
   * will report it until a value is set.
   */
  public MPortDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
    setInnerMappingDefinitionList(InnerMappingDefinition);
  }

  /**
   * Holds either a resolved PortDefinition or a placeholder carrying a token, told apart by
   * is$Unresolved; read and written by getPortDefinition, set_impl_PortDefinition and
   * get_impl_PortDefinition.
   */
  protected PortDefinition tokenPortDefinition__impl_PortDefinition;

  // Resolves an unresolved placeholder lazily on first access.
  public PortDefinition getPortDefinition() {
    // A null or already resolved value skips this block; for a placeholder its ResolveOpposite
    // flag picks the path, true going through setPortDefinition, which calls assertNotNull on the
    // result, and false storing the result directly even when it is null.
    if (tokenPortDefinition__impl_PortDefinition != null && tokenPortDefinition__impl_PortDefinition.is$Unresolved()) {
      if (tokenPortDefinition__impl_PortDefinition.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setPortDefinition(resolvePortDefinitionByToken(tokenPortDefinition__impl_PortDefinition.as$Unresolved().getUnresolved$Token()));
      } else {
        set_impl_PortDefinition(resolvePortDefinitionByToken(tokenPortDefinition__impl_PortDefinition.as$Unresolved().getUnresolved$Token()));
      }
    }
    // After a resolution the field holds the returned value, so a later call only resolves again
    // if that value is itself a placeholder.
    return get_impl_PortDefinition();
  }

  /**
   * Unlike set_impl_PortDefinition, this calls assertNotNull before storing, so use it when the
   * reference must be present.
   */
  public MPortDefinition setPortDefinition(PortDefinition o) {
    assertNotNull(o);
    set_impl_PortDefinition(o);
    return this;
  }
  @SuppressWarnings({"rawtypes", "unchecked", "cast"})
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> list) {
    // Calling getPortDefinition rather than the raw field means a placeholder is resolved first,
    // so a token that resolves to null through the set_impl path is reported here.
    if (getPortDefinition() == null) {
      list.add(new Pair(this, "PortDefinition"));
    }
    super.computeLowerBoundsViolations(list);
  }

  /**
   * Forces this node's lazy resolution before the superclass continues; the return value is
   * discarded because only the replacement of the placeholder matters.
   */
  @Override public void resolveAll() {
    getPortDefinition();
    super.resolveAll();
  }


  public MPortDefinition() {
    super();
  }

  @Override
  public void init$Children() {
    // One child slot, index 0 holding the mapping list; starting with an empty list lets
    // getNumInnerMappingDefinition return 0 on a fresh node.
    children = new ASTNode[1];
    setChild(new TorleNixList<>(), 0);
  }

  // name, kind, type = List, Token, TorleNixList<MInnerMappingDefinition>
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Constructor(
      name = {"InnerMappingDefinition", "_impl_PortDefinition"},
      type = {"TorleNixList<MInnerMappingDefinition>", "PortDefinition"},
      kind = {"List", "Token"}
    )
  public MPortDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition, PortDefinition portDefinition) {
    // Stores the port value without assertNotNull, so null or a placeholder is accepted and
    // resolved or reported later.
    setChild(InnerMappingDefinition, 0);

    set_impl_PortDefinition(portDefinition);
  }

  /**
   * Must agree with the array size created in init$Children, since slot 0 is the only child.
   */
  @Override protected int numChildren() {
    return 1;
  }

  @Override public boolean mayHaveRewrite() {
    return false;
  }

  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    parentTypeName_reset();
    getterMethodCall_reset();
    tokenName_reset();
    typeName_reset();
    lastValueGetterCall_reset();
    lastValueSetter_reset();
    lastDefinition_reset();
  }

  @Override public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /**
   * Adds nothing beyond the superclass clone except narrowing the return type.
   */
  public MPortDefinition clone() throws CloneNotSupportedException {
    MPortDefinition node = (MPortDefinition) super.clone();

    return node;
  }

  @Deprecated @Override public abstract MPortDefinition fullCopy();

  @Override public abstract MPortDefinition treeCopyNoTransform();

  @Override public abstract MPortDefinition treeCopy();


  /**
   * Replaces child 0 entirely; the constructor taking only a list relies on this.
   */
  public MPortDefinition setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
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

  /**
   * A node without a parent uses the NoTransform access, an attached node the normal getter; both
   * append at the end, so the new node gets the highest index that Define_isLast tests against.
   */
  public MPortDefinition addInnerMappingDefinition(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list =
          (parent == null) ?
          getInnerMappingDefinitionListNoTransform() :
          getInnerMappingDefinitionList();
    list.addChild(node);
    return this;
  }

  public MPortDefinition addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
    return this;
  }

  /**
   * Replaces the entry at index i in place; range checking is left to the list's setChild.
   */
  public MPortDefinition setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
    list.setChild(node, i);
    return this;
  }

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.ListChild(name="InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    // Unchecked cast of child 0, which init$Children and the constructors always fill with a
    // TorleNixList.
    return (TorleNixList<MInnerMappingDefinition>) getChild(0);
  }

  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
    return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
  }

  public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform().getChildNoTransform(i);
  }

  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
    return getInnerMappingDefinitionList();
  }

  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }

  /**
   * Raw store with no check, used by the constructor and by the unresolved path in
   * getPortDefinition; null is allowed.
   */
  public MPortDefinition set_impl_PortDefinition(PortDefinition value) {
    tokenPortDefinition__impl_PortDefinition = value;
    return this;
  }

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Token(name="_impl_PortDefinition")
  public PortDefinition get_impl_PortDefinition(){
    return tokenPortDefinition__impl_PortDefinition;
  }

  /**
   * Subclasses must supply these five attributes; firstInputVarName in particular feeds the first
   * mapping through Define_inputVarName.
   */
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222")
  public abstract String preemptiveExpectedValue();

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223")
  public abstract String preemptiveReturn();

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224")
  public abstract String firstInputVarName();

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="MustacheSendDefinition",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592")
  public abstract String updateMethodName();

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="MustacheSendDefinition",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593")
  public abstract String writeMethodName();

  /**
   * True only while parentTypeName is being evaluated, so a call that reaches it again before it
   * finishes is detected.
   */
  protected boolean parentTypeName_visited = false;

  private void parentTypeName_reset() {
    parentTypeName_computed = null;
    parentTypeName_value = null;

    parentTypeName_visited = false;
  }

  /**
   * Null means never computed or flushed, NON_CYCLE means the cached value is final, and a cycle
   * object means the value is only valid within that cycle.
   */
  protected ASTState.Cycle parentTypeName_computed = null;

  protected String parentTypeName_value;

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:258")
  public String parentTypeName() {
    // Called once before the checks; its return value is not used here.
    state();
    // Recomputes unless the value is final or was stored in the current cycle; for example after
    // flushAttrCache the marker is null, which matches neither, so the value is computed again.
    if (parentTypeName_computed != ASTState.NON_CYCLE && parentTypeName_computed != state().cycle()) {
      // Re-entry while evaluating means the attribute depends on itself, which is reported as an
      // exception instead of recursing.
      if (parentTypeName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.parentTypeName().");
      }
      parentTypeName_visited = true;
      parentTypeName_value = 
    getPortDefinition().parentTypeName();
      // Inside a circular evaluation the result is tied to the current cycle, otherwise it is
      // marked final and never recomputed until flushed.
      if (state().inCircle()) {
        parentTypeName_computed = state().cycle();
      } else {
        parentTypeName_computed = ASTState.NON_CYCLE;
      }
      // Cleared before returning so a later recomputation is not mistaken for re-entry.
      parentTypeName_visited = false;
      return parentTypeName_value;
    }
    return parentTypeName_value;
  }

  protected boolean getterMethodCall_visited = false;

  private void getterMethodCall_reset() {
    getterMethodCall_computed = null;
    getterMethodCall_value = null;

    getterMethodCall_visited = false;
  }

  protected ASTState.Cycle getterMethodCall_computed = null;

  protected String getterMethodCall_value;

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:260")
  public String getterMethodCall() {
    state();
    if (getterMethodCall_computed != ASTState.NON_CYCLE && getterMethodCall_computed != state().cycle()) {
      if (getterMethodCall_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.getterMethodCall().");
      }
      getterMethodCall_visited = true;
      // Same caching as parentTypeName; the value comes from the resolved port, so a null
      // reference throws NullPointerException here.
      getterMethodCall_value = 
    getPortDefinition().getterMethodCall();
      if (state().inCircle()) {
        getterMethodCall_computed = state().cycle();
      } else {
        getterMethodCall_computed = ASTState.NON_CYCLE;
      }
      getterMethodCall_visited = false;
      return getterMethodCall_value;
    }
    return getterMethodCall_value;
  }

  protected boolean tokenName_visited = false;

  private void tokenName_reset() {
    tokenName_computed = null;
    tokenName_value = null;

    tokenName_visited = false;
  }

  protected ASTState.Cycle tokenName_computed = null;

  protected String tokenName_value;

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="MustacheSendDefinition",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:620")
  public String tokenName() {
    state();
    if (tokenName_computed != ASTState.NON_CYCLE && tokenName_computed != state().cycle()) {
      if (tokenName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.tokenName().");
      }
      tokenName_visited = true;
      // Same caching pattern, delegating tokenName to the resolved port.
      tokenName_value = 
    getPortDefinition().tokenName();
      if (state().inCircle()) {
        tokenName_computed = state().cycle();
      } else {
        tokenName_computed = ASTState.NON_CYCLE;
      }
      tokenName_visited = false;
      return tokenName_value;
    }
    return tokenName_value;
  }

  protected boolean typeName_visited = false;

  private void typeName_reset() {
    typeName_computed = null;
    typeName_value = null;

    typeName_visited = false;
  }

  protected ASTState.Cycle typeName_computed = null;

  protected String typeName_value;

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="MustacheSendDefinition",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:623")
  public String typeName() {
    state();
    if (typeName_computed != ASTState.NON_CYCLE && typeName_computed != state().cycle()) {
      if (typeName_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.typeName().");
      }
      typeName_visited = true;
      // Same caching pattern, delegating typeName to the resolved port.
      typeName_value = 
    getPortDefinition().typeName();
      if (state().inCircle()) {
        typeName_computed = state().cycle();
      } else {
        typeName_computed = ASTState.NON_CYCLE;
      }
      typeName_visited = false;
      return typeName_value;
    }
    return typeName_value;
  }

  protected boolean lastValueGetterCall_visited = false;

  private void lastValueGetterCall_reset() {
    lastValueGetterCall_computed = null;
    lastValueGetterCall_value = null;

    lastValueGetterCall_visited = false;
  }

  protected ASTState.Cycle lastValueGetterCall_computed = null;

  protected String lastValueGetterCall_value;

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="AttributesForMustache",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:727")
  public String lastValueGetterCall() {
    state();
    if (lastValueGetterCall_computed != ASTState.NON_CYCLE && lastValueGetterCall_computed != state().cycle()) {
      if (lastValueGetterCall_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.lastValueGetterCall().");
      }
      lastValueGetterCall_visited = true;
      // Same caching pattern, delegating lastValueGetterCall to the resolved port.
      lastValueGetterCall_value = 
    getPortDefinition().lastValueGetterCall();
      if (state().inCircle()) {
        lastValueGetterCall_computed = state().cycle();
      } else {
        lastValueGetterCall_computed = ASTState.NON_CYCLE;
      }
      lastValueGetterCall_visited = false;
      return lastValueGetterCall_value;
    }
    return lastValueGetterCall_value;
  }

  protected boolean lastValueSetter_visited = false;

  private void lastValueSetter_reset() {
    lastValueSetter_computed = null;
    lastValueSetter_value = null;

    lastValueSetter_visited = false;
  }

  protected ASTState.Cycle lastValueSetter_computed = null;

  protected String lastValueSetter_value;

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="AttributesForMustache",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:728")
  public String lastValueSetter() {
    state();
    if (lastValueSetter_computed != ASTState.NON_CYCLE && lastValueSetter_computed != state().cycle()) {
      if (lastValueSetter_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.lastValueSetter().");
      }
      lastValueSetter_visited = true;
      // Same caching pattern, delegating lastValueSetter to the resolved port.
      lastValueSetter_value = 
    getPortDefinition().lastValueSetter();
      if (state().inCircle()) {
        lastValueSetter_computed = state().cycle();
      } else {
        lastValueSetter_computed = ASTState.NON_CYCLE;
      }
      lastValueSetter_visited = false;
      return lastValueSetter_value;
    }
    return lastValueSetter_value;
  }

  protected boolean lastDefinition_visited = false;

  private void lastDefinition_reset() {
    lastDefinition_computed = null;
    lastDefinition_value = null;

    lastDefinition_visited = false;
  }

  protected ASTState.Cycle lastDefinition_computed = null;

  protected MInnerMappingDefinition lastDefinition_value;

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="AttributesForMustache",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:735")
  public MInnerMappingDefinition lastDefinition() {
    state();
    if (lastDefinition_computed != ASTState.NON_CYCLE && lastDefinition_computed != state().cycle()) {
      if (lastDefinition_visited) {
        throw new RuntimeException("Circular definition of attribute MPortDefinition.lastDefinition().");
      }
      lastDefinition_visited = true;
      // Takes the entry at count minus one, so with three mappings it returns index 2; an empty
      // list passes index -1 to getChild, and because the result is cached, mappings added
      // afterwards are not seen until flushAttrCache runs.
      lastDefinition_value = 
    getInnerMappingDefinition(getNumInnerMappingDefinition() - 1);
      if (state().inCircle()) {
        lastDefinition_computed = state().cycle();
      } else {
        lastDefinition_computed = ASTState.NON_CYCLE;
      }
      lastDefinition_visited = false;
      return lastDefinition_value;
    }
    return lastDefinition_value;
  }

  /**
   * Token ids currently being resolved on this node, created on first use with initial capacity 4.
   */
  protected Set resolvePortDefinitionByToken_String_visited;

  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Attribute(kind=org.torlenix.ragconnect.ast.ASTNodeAnnotation.Kind.SYN)
  @org.torlenix.ragconnect.ast.ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:170")
  public PortDefinition resolvePortDefinitionByToken(String id) {
    Object _parameters = id;
    if (resolvePortDefinitionByToken_String_visited == null) resolvePortDefinitionByToken_String_visited = new HashSet<>(4);
    // The same id arriving again before its resolution finishes is treated as a circular
    // definition.
    if (resolvePortDefinitionByToken_String_visited.contains(_parameters))
      throw new RuntimeException("Circular definition of attribute MPortDefinition.resolvePortDefinitionByToken(String).");
    resolvePortDefinitionByToken_String_visited.add(_parameters);
    // The result is not cached, so every call resolves the token again.
    try {
      return globallyResolvePortDefinitionByToken(id);
    } finally {
      resolvePortDefinitionByToken_String_visited.remove(_parameters);
    }
  }

  /**
   * Always true, so this node answers isLast itself, either directly or by forwarding to its
   * parent.
   */
  protected boolean canDefine_isLast(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  public boolean Define_isLast(ASTNode _callerNode, ASTNode _childNode) {
    // Only children of the mapping list are answered here; with three mappings the child at index
    // 2 gets true and those at 0 and 1 get false.
    if (_callerNode == getInnerMappingDefinitionListNoTransform()) { 
      int i = _callerNode.getIndexOfChild(_childNode);
		return i == getNumInnerMappingDefinition() - 1;
    }
    else {
      // Any other caller is passed upward with this node as the new caller, so the question is
      // answered by an ancestor.
      return getParent().Define_isLast(this, _callerNode);
    }

  }

  protected boolean canDefine_inputVarName(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  public String Define_inputVarName(ASTNode _callerNode, ASTNode _childNode) {
    // Applies only to mapping list children; others are forwarded to the parent just like isLast.
    if (_callerNode == getInnerMappingDefinitionListNoTransform()) { 
      int i = _callerNode.getIndexOfChild(_childNode);
		// Chains mappings: index 0 reads firstInputVarName, while index 2 reads the outputVarName
		// of the mapping at index 1, so each mapping consumes its predecessor's output.
		return i == 0 ? firstInputVarName() : getInnerMappingDefinition(i - 1).outputVarName();
    }
    else {
      return getParent().Define_inputVarName(this, _callerNode);
    }

  }

  /**
   * Defers to the superclass; together with canRewrite and mayHaveRewrite returning false, this
   * node takes part in no rewrite.
   */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  public boolean canRewrite() {
    return false;
  }

}
