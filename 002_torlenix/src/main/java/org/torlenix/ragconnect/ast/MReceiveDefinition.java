/*
 * Models a receive mapping node in a tree used to fill code templates. It holds one list child of
 * inner mapping definitions and a reference, kept as a token field, to a
 * ReceiveTokenEndpointDefinition. That reference may first hold an unresolved node carrying only
 * an id; getReceiveTokenEndpointDefinition looks the id up through
 * resolveReceiveTokenEndpointDefinitionByToken and stores the result, and resolveAll forces this.
 * The syn attributes preemptiveExpectedValue, preemptiveReturn, endpointDef, firstInputVarName and
 * toYAML each cache a value with a cycle marker and a visited flag, and a cached value stays until
 * flushAttrCache clears it.
 */
package org.torlenix.ragconnect.ast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Child slot 0 always holds the inner mapping list; the endpoint reference is a plain field, not a
 * child, so the tree copy methods below carry the reference over without copying it.
 */
public class MReceiveDefinition extends MEndpointDefinition implements Cloneable {
  /**
   * Holds a resolved definition, an unresolved node carrying a lookup token, or null.
   * computeLowerBoundsViolations reports the null case.
   */
  protected ReceiveTokenEndpointDefinition tokenReceiveTokenEndpointDefinition__impl_ReceiveTokenEndpointDefinition;
  /**
   * Only installs the list at slot 0. The endpoint reference stays null until one of the setters
   * runs, so until then the node fails the lower-bounds check.
   */
  public MReceiveDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
    setInnerMappingDefinitionList(InnerMappingDefinition);
  }
  /**
   * Resolves lazily. When the stored value is unresolved, its token is looked up and the result
   * replaces it, so later calls skip the lookup and return the stored node directly.
   */
  public ReceiveTokenEndpointDefinition getReceiveTokenEndpointDefinition() {
    if(tokenReceiveTokenEndpointDefinition__impl_ReceiveTokenEndpointDefinition != null && tokenReceiveTokenEndpointDefinition__impl_ReceiveTokenEndpointDefinition.is$Unresolved()) {
      // The ResolveOpposite flag of the unresolved value picks the setter: true selects the setter
      // that passes the result to assertNotNull, false the setter that stores it as given,
      // possibly null.
      if(tokenReceiveTokenEndpointDefinition__impl_ReceiveTokenEndpointDefinition.as$Unresolved().getUnresolved$ResolveOpposite()) setReceiveTokenEndpointDefinition(this.resolveReceiveTokenEndpointDefinitionByToken(tokenReceiveTokenEndpointDefinition__impl_ReceiveTokenEndpointDefinition.as$Unresolved().getUnresolved$Token()));
    else set_impl_ReceiveTokenEndpointDefinition(this.resolveReceiveTokenEndpointDefinitionByToken(tokenReceiveTokenEndpointDefinition__impl_ReceiveTokenEndpointDefinition.as$Unresolved().getUnresolved$Token()));
    }
    // Returns the raw field, which is still null if nothing was ever set.
    return get_impl_ReceiveTokenEndpointDefinition();
  }
  /**
   * Unlike set_impl_ReceiveTokenEndpointDefinition, this passes the value to assertNotNull before
   * storing it, and it returns this so calls can be chained.
   */
  public MReceiveDefinition setReceiveTokenEndpointDefinition(ReceiveTokenEndpointDefinition o) {
    assertNotNull(o);
    set_impl_ReceiveTokenEndpointDefinition(o);
    return this;
  }
  @Override
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> violations) {
    // Going through the getter here also resolves a pending reference before the null test.
    if(getReceiveTokenEndpointDefinition() == null) {
      violations.add(new Pair<>(this, "ReceiveTokenEndpointDefinition"));
    }
    // Inherited checks run afterwards, so this node's entry comes before theirs in the list.
    super.computeLowerBoundsViolations(violations);
  }

  /**
   * Returns an unresolved MReceiveDefinition carrying only the id, for use as a reference held by
   * another node. It sets ResolveOpposite to true, the flag that resolving getters like the one
   * above read to choose the checked setter.
   */
  public static MReceiveDefinition createRef(String id) {
    Unresolved$MReceiveDefinition unresolvedNode = new Unresolved$MReceiveDefinition();
    unresolvedNode.setUnresolved$Token(id);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }
  /**
   * Same as createRef but sets the flag to false, so the resolving getter stores the looked-up
   * node through the unchecked setter.
   */
  public static MReceiveDefinition createRefDirection(String id) {
    Unresolved$MReceiveDefinition unresolvedNode = new Unresolved$MReceiveDefinition();
    unresolvedNode.setUnresolved$Token(id);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
  /**
   * Resolves this class's own reference first, then lets the superclass handle its part.
   */
  public void resolveAll() {
    this.getReceiveTokenEndpointDefinition();
    super.resolveAll();
  }
  /**
   * For a real node these report "resolved" and give no unresolved view. The getter above runs the
   * same test on its endpoint field.
   */
  Unresolved$Node$Interface as$Unresolved() { return null; }
  boolean is$Unresolved() { return false; }
  public MReceiveDefinition() {
    super();
  }
  /**
   * Allocates exactly one slot and fills it with an empty list, so slot 0 holds a list from the
   * start.
   */
  public void init$Children() {
    children = new ASTNode[1];
    setChild(new TorleNixList(), 0);
  }
  /**
   * Full constructor. p1 is stored through the unchecked setter, so null is accepted here and only
   * reported later by computeLowerBoundsViolations.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"InnerMappingDefinition", "_impl_ReceiveTokenEndpointDefinition"},
    type = {"TorleNixList<MInnerMappingDefinition>", "ReceiveTokenEndpointDefinition"},
    kind = {"List", "Token"}
  )
  public MReceiveDefinition(TorleNixList<MInnerMappingDefinition> p0, ReceiveTokenEndpointDefinition p1) {
    setChild(p0, 0);
    set_impl_ReceiveTokenEndpointDefinition(p1);
  }
  /**
   * Counts only the list slot; the endpoint reference is not a child.
   */
  @Override
  protected int numChildren() {
    return 1;
  }
  /**
   * This class declares no rewrites of its own; canRewrite below agrees.
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * Clears the inherited caches, then the five declared here. Each reset nulls the marker and
   * value and clears the visited flag, so the next call recomputes.
   */
  public void flushAttrCache() {
    super.flushAttrCache();
    preemptiveExpectedValue_reset();
    preemptiveReturn_reset();
    endpointDef_reset();
    firstInputVarName_reset();
    toYAML_reset();
  }
  /**
   * No collection attributes are declared in this class, so only the inherited ones are cleared.
   */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  @Override
  public MReceiveDefinition clone() throws CloneNotSupportedException {
    MReceiveDefinition node = (MReceiveDefinition) super.clone();
    return node;
  }
  public MReceiveDefinition copy() {
    try {
      MReceiveDefinition node = clone();
      // The copy starts detached from any parent.
      node.parent = null;
      // Cloning the array means setChild on the copy leaves the original's array alone. The child
      // nodes themselves stay shared until a tree copy replaces them.
      if(children != null) node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      // Reached only if a superclass refuses cloning; it surfaces as an Error, not a checked
      // exception.
      throw new Error("Error: clone not supported for " +
        getClass().getName());
    }
  }
  /**
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   * @see #treeCopy
   * @see #treeCopyNoTransform
   */
  @Deprecated
  public MReceiveDefinition fullCopy() {
    // Gives the same result as treeCopyNoTransform.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   */
  public MReceiveDefinition treeCopyNoTransform() {
    // Starts from the shallow copy, then replaces each non-null child with its own deep copy. Null
    // slots stay null in the cloned array.
    MReceiveDefinition tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Raw array access, so no rewrite runs on the child before it is copied.
        ASTNode child = (ASTNode) children[i];
        if(child != null) {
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
   */
  public MReceiveDefinition treeCopy() {
    MReceiveDefinition tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild may apply rewrites to the child before it is copied, unlike the raw access in
        // treeCopyNoTransform.
        ASTNode child = (ASTNode) getChild(i);
        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  /**
   * Compares the endpoint reference by identity, so two nodes that point to distinct but equal
   * definitions are unequal. The cast requires node to be an MReceiveDefinition.
   */
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node) && (tokenReceiveTokenEndpointDefinition__impl_ReceiveTokenEndpointDefinition == ((MReceiveDefinition) node).tokenReceiveTokenEndpointDefinition__impl_ReceiveTokenEndpointDefinition);
  }
  /**
   * Replaces slot 0 outright with the given list.
   */
  public void setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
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
  public void addInnerMappingDefinition(MInnerMappingDefinition node) {
    // With no parent yet the no-transform getter is used; once the node is attached, the ordinary
    // getter is used.
    TorleNixList<MInnerMappingDefinition> list = (parent == null) ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
  }
  public void addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
  }
  public void setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
    list.setChild(node, i);
  }
  @ASTNodeAnnotation.ListChild(name="InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    TorleNixList<MInnerMappingDefinition> list = (TorleNixList<MInnerMappingDefinition>) getChild(0);
    return list;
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
   * Unchecked setter: stores null or an unresolved node as given and flushes no caches, so an
   * endpointDef value computed earlier remains until flushAttrCache runs.
   */
  public void set_impl_ReceiveTokenEndpointDefinition(ReceiveTokenEndpointDefinition value) {
    this.tokenReceiveTokenEndpointDefinition__impl_ReceiveTokenEndpointDefinition = value;
  }

  @ASTNodeAnnotation.Token(name="_impl_ReceiveTokenEndpointDefinition")
  public ReceiveTokenEndpointDefinition get_impl_ReceiveTokenEndpointDefinition() {
    return tokenReceiveTokenEndpointDefinition__impl_ReceiveTokenEndpointDefinition;
  }
  /**
   * visited catches re-entry during computation. computed is NON_CYCLE once the value is cached
   * outside a cycle, or the current cycle when it is cached inside one.
   */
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
   * @aspect AttributesForMustache
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:19
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:19")
  public String preemptiveExpectedValue() {
    ASTState state = state();
    // Recomputes unless the marker is NON_CYCLE or equals the current cycle. For example, a first
    // call outside any cycle sets NON_CYCLE, and each later call returns the cached string.
    if(preemptiveExpectedValue_computed != ASTState.NON_CYCLE && preemptiveExpectedValue_computed != state().cycle()) {

      // Entering again while still computing means the attribute depends on itself, which is
      // reported as an error.
      if(preemptiveExpectedValue_visited)
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.preemptiveExpectedValue().");
      preemptiveExpectedValue_visited = true;
      // Builds a getter call from tokenName; a token name of Value gives "getValue()".
      preemptiveExpectedValue_value = "get" + tokenName() + "()";
      if(state().inCircle())
        preemptiveExpectedValue_computed = state().cycle();
      else
        preemptiveExpectedValue_computed = ASTState.NON_CYCLE;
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
   * @aspect AttributesForMustache
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:20
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:20")
  public String preemptiveReturn() {
    ASTState state = state();
    if(preemptiveReturn_computed != ASTState.NON_CYCLE && preemptiveReturn_computed != state().cycle()) {

      if(preemptiveReturn_visited)
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.preemptiveReturn().");
      preemptiveReturn_visited = true;
      // Always the fixed string "return;". It is cached the same way as the other attributes.
      preemptiveReturn_value = "return;";
      if(state().inCircle())
        preemptiveReturn_computed = state().cycle();
      else
        preemptiveReturn_computed = ASTState.NON_CYCLE;
      preemptiveReturn_visited = false;
      return preemptiveReturn_value;
    }
    return preemptiveReturn_value;
  }
  protected boolean endpointDef_visited = false;
  private void endpointDef_reset() {
    endpointDef_computed = null;

    endpointDef_value = null;
    endpointDef_visited = false;
  }
  protected ASTState.Cycle endpointDef_computed = null;

  protected TokenEndpointDefinition endpointDef_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:21
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:21")
  public TokenEndpointDefinition endpointDef() {
    ASTState state = state();
    if(endpointDef_computed != ASTState.NON_CYCLE && endpointDef_computed != state().cycle()) {

      if(endpointDef_visited)
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.endpointDef().");
      endpointDef_visited = true;
      // Reading through the getter resolves a pending reference first. The result is cached, so a
      // later setter call is not seen until the caches are flushed.
      endpointDef_value = getReceiveTokenEndpointDefinition();
      if(state().inCircle())
        endpointDef_computed = state().cycle();
      else
        endpointDef_computed = ASTState.NON_CYCLE;
      endpointDef_visited = false;
      return endpointDef_value;
    }
    return endpointDef_value;
  }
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
   * @aspect AttributesForMustache
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:22
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:22")
  public String firstInputVarName() {
    ASTState state = state();
    if(firstInputVarName_computed != ASTState.NON_CYCLE && firstInputVarName_computed != state().cycle()) {

      if(firstInputVarName_visited)
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.firstInputVarName().");
      firstInputVarName_visited = true;
      // Always the fixed name "message".
      firstInputVarName_value = "message";
      if(state().inCircle())
        firstInputVarName_computed = state().cycle();
      else
        firstInputVarName_computed = ASTState.NON_CYCLE;
      firstInputVarName_visited = false;
      return firstInputVarName_value;
    }
    return firstInputVarName_value;
  }
  protected boolean toYAML_visited = false;
  private void toYAML_reset() {
    toYAML_computed = null;

    toYAML_value = null;
    toYAML_visited = false;
  }
  protected ASTState.Cycle toYAML_computed = null;

  protected MappingElement toYAML_value;

  /**
   * @attribute syn
   * @aspect MustacheNodesToYAML
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate2mustache/MustacheNodesToYAML.jrag:83
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheNodesToYAML", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate2mustache/MustacheNodesToYAML.jrag:83")
  public MappingElement toYAML() {
    ASTState state = state();
    if(toYAML_computed != ASTState.NON_CYCLE && toYAML_computed != state().cycle()) {

      if(toYAML_visited)
        throw new RuntimeException("Circular definition of attribute MReceiveDefinition.toYAML().");
      toYAML_visited = true;
      // The computation runs at most once per cache lifetime outside a cycle; the mapping it
      // returns is then reused.
      toYAML_value = toYAML_compute();
      if(state().inCircle())
        toYAML_computed = state().cycle();
      else
        toYAML_computed = ASTState.NON_CYCLE;
      toYAML_visited = false;
      return toYAML_value;
    }
    return toYAML_value;
  }
  /**
   * Takes the superclass mapping and adds one key for loggingEnabledForReads, a field not declared
   * in this class.
   */
  private MappingElement toYAML_compute()  {  MappingElement result = super.toYAML();
    result.addKeyValuePair("loggingEnabledForReads", ValueElement.of(loggingEnabledForReads));
    return result;
  }
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:114")
  public ReceiveTokenEndpointDefinition resolveReceiveTokenEndpointDefinitionByToken(String id) {
    // The id itself is the re-entry key, so a nested lookup of the same id throws, while a nested
    // lookup of a different id is allowed.
    java.lang.Object _parameters = id;
    // The visited set is created on first use.
    if(resolveReceiveTokenEndpointDefinitionByToken_String_visited == null) resolveReceiveTokenEndpointDefinitionByToken_String_visited = new HashSet(4);
    if(resolveReceiveTokenEndpointDefinitionByToken_String_visited.contains(_parameters))
      throw new RuntimeException("Circular definition of attribute MReceiveDefinition.resolveReceiveTokenEndpointDefinitionByToken(String).");
    resolveReceiveTokenEndpointDefinitionByToken_String_visited.add(_parameters);
    try {
      // Results are not cached here; each call runs the global lookup again.
      return globallyResolveReceiveTokenEndpointDefinitionByToken((String) id);
    }
    finally {
      // Removing the key in finally clears it even when the lookup throws, so a failed lookup does
      // not block later ones.
      resolveReceiveTokenEndpointDefinitionByToken_String_visited.remove(_parameters);
    }
  }
  protected Set resolveReceiveTokenEndpointDefinitionByToken_String_visited;
  /**
   * Adds nothing to the inherited rewrite behaviour.
   */
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /**
   * Reports that this node never rewrites itself.
   */
  public boolean canRewrite() {
    return false;
  }
}
