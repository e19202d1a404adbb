/*
 * Describes an endpoint that receives data into a token and computes, on demand, the values that
 * later stages read: the mapping chain to apply, a default byte-conversion mapping chosen by type
 * name, a template model, and error checks. Each attribute stores its result in fields of this
 * node, with a visited flag that catches self-dependency, so flushAttrCache must run after the
 * node's tokens change or stale results come back. effectiveMappings combines the node's mapping
 * list with suitableDefaultMapping, and both error passes read it. Errors come from two steps:
 * collect_contributors registers this node under the root when any check fails, and
 * contributeTo_RagConnect_errors then turns the same conditions into messages.
 */
package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds three token values (AlwaysApply, the mapping list and the target token) and declares no
 * child nodes, so the child loops in the copy methods have nothing beyond the node itself to
 * duplicate.
 */
public class ReceiveTokenEndpointDefinition extends TokenEndpointDefinition implements Cloneable {
  /**
   * Sets only AlwaysApply; the mapping list and token fields stay null until their setters run.
   */
  public ReceiveTokenEndpointDefinition(boolean AlwaysApply) {
    setAlwaysApply(AlwaysApply);
  }
  /**
   * Returns a placeholder subclass node that carries the reference text instead of a real
   * definition; it differs from createRefDirection only in setting ResolveOpposite to true.
   */
  public static ReceiveTokenEndpointDefinition createRef(String ref) {
    Unresolved$ReceiveTokenEndpointDefinition unresolvedNode = new Unresolved$ReceiveTokenEndpointDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }
  /**
   * Same placeholder as createRef, but with ResolveOpposite set to false.
   */
  public static ReceiveTokenEndpointDefinition createRefDirection(String ref) {
    Unresolved$ReceiveTokenEndpointDefinition unresolvedNode = new Unresolved$ReceiveTokenEndpointDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
    public void resolveAll() {
      super.resolveAll(); 
    }
    /**
     * This class answers null and false here, marking its instances as regular nodes rather than
     * the placeholders built by createRef.
     */
    Unresolved$Node$Interface as$Unresolved() { return null; }
    boolean is$Unresolved() { return false; }
  public ReceiveTokenEndpointDefinition() {
    super();


  }
  /**
   * Empty because numChildren is zero, so there is no child array to set up.
   */
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"AlwaysApply", "_impl_Mapping", "_impl_Token"},
    type = {"boolean", "java.util.List<MappingDefinition>", "TokenComponent"},
    kind = {"Token", "Token", "Token"}
  )
  public ReceiveTokenEndpointDefinition(boolean p0, List<MappingDefinition> p1, TokenComponent p2) {
    // Arguments follow the order in the annotation above; the list is stored as passed, so later
    // changes the caller makes to it show up in this node.
    setAlwaysApply(p0);
    set_impl_Mapping(p1);
    set_impl_Token(p2);
  }
  /**
   * Zero because the mappings and token are kept in token fields, not as child nodes.
   */
  protected int numChildren() {
    return 0;
  }
  /**
   * No rewrites apply, so nodes are used exactly as built.
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * Clears every cached attribute of this class after the superclass caches. Call it after
   * changing AlwaysApply, the mappings or the token, or toMustache, effectiveMappings and the
   * others keep returning values computed from the old state.
   */
  public void flushAttrCache() {
    super.flushAttrCache();
    toMustache_reset();
    isReceiveTokenEndpointDefinition_reset();
    asReceiveTokenEndpointDefinition_reset();
    matchesType_TokenEndpointDefinition_reset();
    effectiveMappings_reset();
    hasSuitableEdgeMapping_reset();
    isSuitableEdgeMapping_MappingDefinition_reset();
    suitableDefaultMapping_reset();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public ReceiveTokenEndpointDefinition clone() throws CloneNotSupportedException {
    // Delegates to the superclass clone; copy() below adds the parent and children handling.
    ReceiveTokenEndpointDefinition node = (ReceiveTokenEndpointDefinition) super.clone();
    return node;
  }
  @SuppressWarnings({"unchecked", "cast"})  public ReceiveTokenEndpointDefinition copy() {
      try {
        ReceiveTokenEndpointDefinition node = (ReceiveTokenEndpointDefinition) clone();
        // Detaches the copy so it can be placed in another tree without pointing at the original's
        // parent.
        node.parent = null;
        if(children != null) {
          // Clones only the array, so the copy still shares child nodes with the original until a
          // tree copy replaces them.
          node.children = (ASTNode[]) children.clone();
        }
        return node;
      } catch (CloneNotSupportedException e) {
      }
      // Reached only when clone throws, since the try block returns in every other case.
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  @SuppressWarnings({"unchecked", "cast"})  
@Deprecated
  public ReceiveTokenEndpointDefinition fullCopy() {
    // Same result as treeCopyNoTransform.
    return treeCopyNoTransform();
  }
  @SuppressWarnings({"unchecked", "cast"})  public ReceiveTokenEndpointDefinition treeCopyNoTransform() {
    // Reads the raw children array, whereas treeCopy goes through getChild.
    ReceiveTokenEndpointDefinition tree = (ReceiveTokenEndpointDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if(child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  @SuppressWarnings({"unchecked", "cast"})  public ReceiveTokenEndpointDefinition treeCopy() {
    // Deep copy like treeCopyNoTransform, but each child is read with getChild and copied with its
    // own treeCopy.
    ReceiveTokenEndpointDefinition tree = (ReceiveTokenEndpointDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) getChild(i);
        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  protected boolean is$Equal(ASTNode node) {
    // AlwaysApply is compared by value, but the mapping list and token are compared by reference,
    // so two nodes whose lists are equal yet distinct objects are not equal.
    return super.is$Equal(node)    && (tokenboolean_AlwaysApply == ((ReceiveTokenEndpointDefinition)node).tokenboolean_AlwaysApply)    && (tokenjava_util_List_MappingDefinition___impl_Mapping == ((ReceiveTokenEndpointDefinition)node).tokenjava_util_List_MappingDefinition___impl_Mapping)    && (tokenTokenComponent__impl_Token == ((ReceiveTokenEndpointDefinition)node).tokenTokenComponent__impl_Token);  }
  public void setAlwaysApply(boolean value) {
    tokenboolean_AlwaysApply = value;
  }
  @ASTNodeAnnotation.Token(name="AlwaysApply")
  public boolean getAlwaysApply() {
    return tokenboolean_AlwaysApply;
  }
  public void set_impl_Mapping(List<MappingDefinition> value) {
    // Stores the reference without copying it.
    tokenjava_util_List_MappingDefinition___impl_Mapping = value;
  }
  @ASTNodeAnnotation.Token(name="_impl_Mapping")
  public List<MappingDefinition> get_impl_Mapping() {
    return tokenjava_util_List_MappingDefinition___impl_Mapping;
  }
  public void set_impl_Token(TokenComponent value) {
    tokenTokenComponent__impl_Token = value;
  }
  @ASTNodeAnnotation.Token(name="_impl_Token")
  public TokenComponent get_impl_Token() {
    return tokenTokenComponent__impl_Token;
  }
  protected boolean toMustache_visited = false;
  /**
   * Called from flushAttrCache; a null marker makes the next toMustache call recompute.
   */
  private void toMustache_reset() {
    toMustache_computed = null;
    toMustache_value = null;
    toMustache_visited = false;
  }
  /**
   * Null means not yet computed, NON_CYCLE means final until the next flush, and any other cycle
   * object means the value holds only within that round of a circular evaluation.
   */
  protected ASTState.Cycle toMustache_computed = null;
  protected MReceiveDefinition toMustache_value;
  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:150
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:150")
  public MReceiveDefinition toMustache() {
    ASTState state = state();
    // Cache hit when the value is final or was computed in the current cycle.
    if (toMustache_computed == ASTState.NON_CYCLE || toMustache_computed == state().cycle()) {
      return toMustache_value;
    }
    // Reentering while the value is being computed means the attribute depends on itself, so this
    // fails at once instead of recursing.
    if (toMustache_visited) {
      throw new RuntimeException("Circular definition of attribute ReceiveTokenEndpointDefinition.toMustache().");
    }
    toMustache_visited = true;
    toMustache_value = toMustache_compute();
    // Inside a circular evaluation the value is tagged with the current cycle so a later round
    // recomputes it; otherwise it stays until the next flush.
    if (state().inCircle()) {
      toMustache_computed = state().cycle();
    } else {
      toMustache_computed = ASTState.NON_CYCLE;
    }
    // If the compute step throws, this line is skipped and the flag stays set until flushAttrCache
    // clears it.
    toMustache_visited = false;
    return toMustache_value;
  }
  /**
   * Builds a new model linked to this node and has it add its inner mappings; because of the
   * cache, repeated toMustache calls return this same object until a flush.
   */
  private MReceiveDefinition toMustache_compute() {
      MReceiveDefinition result = new MReceiveDefinition();
      // Set before addInnerMappings, so the model already refers to this node when that call runs.
      result.setReceiveTokenEndpointDefinition(this);
      result.addInnerMappings();
      return result;
    }
  protected boolean isReceiveTokenEndpointDefinition_visited = false;
    private void isReceiveTokenEndpointDefinition_reset() {
    isReceiveTokenEndpointDefinition_computed = null;
    isReceiveTokenEndpointDefinition_visited = false;
  }
  protected ASTState.Cycle isReceiveTokenEndpointDefinition_computed = null;
  protected boolean isReceiveTokenEndpointDefinition_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:39
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:39")
  public boolean isReceiveTokenEndpointDefinition() {
    ASTState state = state();
    if (isReceiveTokenEndpointDefinition_computed == ASTState.NON_CYCLE || isReceiveTokenEndpointDefinition_computed == state().cycle()) {
      return isReceiveTokenEndpointDefinition_value;
    }
    if (isReceiveTokenEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.isReceiveTokenEndpointDefinition().");
    }
    isReceiveTokenEndpointDefinition_visited = true;
    // Always true for this class, whatever the node's tokens hold.
    isReceiveTokenEndpointDefinition_value = true;
    if (state().inCircle()) {
      isReceiveTokenEndpointDefinition_computed = state().cycle();
    } else {
      isReceiveTokenEndpointDefinition_computed = ASTState.NON_CYCLE;
    }
    isReceiveTokenEndpointDefinition_visited = false;
    return isReceiveTokenEndpointDefinition_value;
  }
  protected boolean asReceiveTokenEndpointDefinition_visited = false;
    private void asReceiveTokenEndpointDefinition_reset() {
    asReceiveTokenEndpointDefinition_computed = null;
    asReceiveTokenEndpointDefinition_value = null;
    asReceiveTokenEndpointDefinition_visited = false;
  }
  protected ASTState.Cycle asReceiveTokenEndpointDefinition_computed = null;
  protected ReceiveTokenEndpointDefinition asReceiveTokenEndpointDefinition_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:43
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:43")
  public ReceiveTokenEndpointDefinition asReceiveTokenEndpointDefinition() {
    ASTState state = state();
    if (asReceiveTokenEndpointDefinition_computed == ASTState.NON_CYCLE || asReceiveTokenEndpointDefinition_computed == state().cycle()) {
      return asReceiveTokenEndpointDefinition_value;
    }
    if (asReceiveTokenEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.asReceiveTokenEndpointDefinition().");
    }
    asReceiveTokenEndpointDefinition_visited = true;
    // Returns this node itself, so callers holding the general endpoint type get the concrete one
    // without a cast.
    asReceiveTokenEndpointDefinition_value = this;
    if (state().inCircle()) {
      asReceiveTokenEndpointDefinition_computed = state().cycle();
    } else {
      asReceiveTokenEndpointDefinition_computed = ASTState.NON_CYCLE;
    }
    asReceiveTokenEndpointDefinition_visited = false;
    return asReceiveTokenEndpointDefinition_value;
  }
  /**
   * Caches kept per argument, keyed by the other definition; created on the first call and set
   * back to null by the reset method.
   */
  protected java.util.Set matchesType_TokenEndpointDefinition_visited;
  protected java.util.Map matchesType_TokenEndpointDefinition_values;
  protected java.util.Map matchesType_TokenEndpointDefinition_computed;
    private void matchesType_TokenEndpointDefinition_reset() {
    matchesType_TokenEndpointDefinition_computed = null;
    matchesType_TokenEndpointDefinition_values = null;
    matchesType_TokenEndpointDefinition_visited = null;
  }
  /**
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:34
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:34")
  public boolean matchesType(TokenEndpointDefinition other) {
    Object _parameters = other;
    if (matchesType_TokenEndpointDefinition_visited == null) matchesType_TokenEndpointDefinition_visited = new java.util.HashSet(4);
    if (matchesType_TokenEndpointDefinition_computed == null) matchesType_TokenEndpointDefinition_computed = new java.util.HashMap(4);
    if (matchesType_TokenEndpointDefinition_values == null) matchesType_TokenEndpointDefinition_values = new java.util.HashMap(4);
    ASTState state = state();
    // Hit only when both maps hold the argument and its marker is NON_CYCLE or the current cycle.
    if (matchesType_TokenEndpointDefinition_values.containsKey(_parameters) && matchesType_TokenEndpointDefinition_computed.containsKey(_parameters) && (matchesType_TokenEndpointDefinition_computed.get(_parameters) == ASTState.NON_CYCLE || matchesType_TokenEndpointDefinition_computed.get(_parameters) == state().cycle())) {
      return (Boolean) matchesType_TokenEndpointDefinition_values.get(_parameters);
    }
    // A second call for the same argument during its own computation is circular; calls with a
    // different argument are allowed.
    if (matchesType_TokenEndpointDefinition_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TokenEndpointDefinition.matchesType(TokenEndpointDefinition).");
    }
    matchesType_TokenEndpointDefinition_visited.add(_parameters);
    // Depends only on the other definition: this one matches another exactly when that one also
    // reports being a receiving token endpoint.
    boolean matchesType_TokenEndpointDefinition_value = other.isReceiveTokenEndpointDefinition();
    if (state().inCircle()) {
      // Both branches store the same value; only the validity marker differs.
      matchesType_TokenEndpointDefinition_values.put(_parameters, matchesType_TokenEndpointDefinition_value);
      matchesType_TokenEndpointDefinition_computed.put(_parameters, state().cycle());
    } else {
      matchesType_TokenEndpointDefinition_values.put(_parameters, matchesType_TokenEndpointDefinition_value);
      matchesType_TokenEndpointDefinition_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    matchesType_TokenEndpointDefinition_visited.remove(_parameters);
    return matchesType_TokenEndpointDefinition_value;
  }
  protected boolean effectiveMappings_visited = false;
    private void effectiveMappings_reset() {
    effectiveMappings_computed = null;
    effectiveMappings_value = null;
    effectiveMappings_visited = false;
  }
  protected ASTState.Cycle effectiveMappings_computed = null;
  protected List<MappingDefinition> effectiveMappings_value;
  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:82
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:82")
  public List<MappingDefinition> effectiveMappings() {
    ASTState state = state();
    if (effectiveMappings_computed == ASTState.NON_CYCLE || effectiveMappings_computed == state().cycle()) {
      return effectiveMappings_value;
    }
    if (effectiveMappings_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.effectiveMappings().");
    }
    effectiveMappings_visited = true;
    effectiveMappings_value = effectiveMappings_compute();
    if (state().inCircle()) {
      effectiveMappings_computed = state().cycle();
    } else {
      effectiveMappings_computed = ASTState.NON_CYCLE;
    }
    effectiveMappings_visited = false;
    return effectiveMappings_value;
  }
  /**
   * With no mappings, or a first mapping that does not take a byte array, the default mapping is
   * prepended to a new list. For example, an Integer token with no mappings gives a one-element
   * list holding the default bytes-to-int mapping; mappings [String to int] give [default
   * bytes-to-String, String to int]; a list whose first mapping takes a byte array is returned
   * unchanged.
   */
  private List<MappingDefinition> effectiveMappings_compute() {
      List<MappingDefinition> result;
      // isEmpty is tested first, so hasSuitableEdgeMapping, which reads element 0, is never
      // reached with an empty list.
      if (getMappingList().isEmpty() || !hasSuitableEdgeMapping()) {
        result = new ArrayList<>();
        // Goes first in the chain and may be null when no type matched; the error checks look for
        // exactly that null.
        result.add(suitableDefaultMapping());
        // The node's own mappings follow, in their original order.
        result.addAll(getMappingList());
      } else {
        // Returns the node's list itself, not a copy.
        result = getMappingList();
      }
      return result;
    }
  protected boolean hasSuitableEdgeMapping_visited = false;
    private void hasSuitableEdgeMapping_reset() {
    hasSuitableEdgeMapping_computed = null;
    hasSuitableEdgeMapping_visited = false;
  }
  protected ASTState.Cycle hasSuitableEdgeMapping_computed = null;
  protected boolean hasSuitableEdgeMapping_value;
  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:112
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:112")
  public boolean hasSuitableEdgeMapping() {
    ASTState state = state();
    if (hasSuitableEdgeMapping_computed == ASTState.NON_CYCLE || hasSuitableEdgeMapping_computed == state().cycle()) {
      return hasSuitableEdgeMapping_value;
    }
    if (hasSuitableEdgeMapping_visited) {
      throw new RuntimeException("Circular definition of attribute TokenEndpointDefinition.hasSuitableEdgeMapping().");
    }
    hasSuitableEdgeMapping_visited = true;
    // Looks only at the first mapping and needs a non-empty list, which effectiveMappings ensures
    // by testing isEmpty first.
    hasSuitableEdgeMapping_value = isSuitableEdgeMapping(this.getMappingList().get(0));
    if (state().inCircle()) {
      hasSuitableEdgeMapping_computed = state().cycle();
    } else {
      hasSuitableEdgeMapping_computed = ASTState.NON_CYCLE;
    }
    hasSuitableEdgeMapping_visited = false;
    return hasSuitableEdgeMapping_value;
  }
  protected java.util.Set isSuitableEdgeMapping_MappingDefinition_visited;
  protected java.util.Map isSuitableEdgeMapping_MappingDefinition_values;
  protected java.util.Map isSuitableEdgeMapping_MappingDefinition_computed;
    private void isSuitableEdgeMapping_MappingDefinition_reset() {
    isSuitableEdgeMapping_MappingDefinition_computed = null;
    isSuitableEdgeMapping_MappingDefinition_values = null;
    isSuitableEdgeMapping_MappingDefinition_visited = null;
  }
  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:117
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:117")
  public boolean isSuitableEdgeMapping(MappingDefinition def) {
    Object _parameters = def;
    if (isSuitableEdgeMapping_MappingDefinition_visited == null) isSuitableEdgeMapping_MappingDefinition_visited = new java.util.HashSet(4);
    if (isSuitableEdgeMapping_MappingDefinition_computed == null) isSuitableEdgeMapping_MappingDefinition_computed = new java.util.HashMap(4);
    if (isSuitableEdgeMapping_MappingDefinition_values == null) isSuitableEdgeMapping_MappingDefinition_values = new java.util.HashMap(4);
    ASTState state = state();
    if (isSuitableEdgeMapping_MappingDefinition_values.containsKey(_parameters) && isSuitableEdgeMapping_MappingDefinition_computed.containsKey(_parameters) && (isSuitableEdgeMapping_MappingDefinition_computed.get(_parameters) == ASTState.NON_CYCLE || isSuitableEdgeMapping_MappingDefinition_computed.get(_parameters) == state().cycle())) {
      return (Boolean) isSuitableEdgeMapping_MappingDefinition_values.get(_parameters);
    }
    if (isSuitableEdgeMapping_MappingDefinition_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TokenEndpointDefinition.isSuitableEdgeMapping(MappingDefinition).");
    }
    isSuitableEdgeMapping_MappingDefinition_visited.add(_parameters);
    // True only for a byte-array from-type; effectiveMappings then adds no default conversion in
    // front of that mapping.
    boolean isSuitableEdgeMapping_MappingDefinition_value = def.getFromType().isByteArray();
    if (state().inCircle()) {
      isSuitableEdgeMapping_MappingDefinition_values.put(_parameters, isSuitableEdgeMapping_MappingDefinition_value);
      isSuitableEdgeMapping_MappingDefinition_computed.put(_parameters, state().cycle());
    } else {
      isSuitableEdgeMapping_MappingDefinition_values.put(_parameters, isSuitableEdgeMapping_MappingDefinition_value);
      isSuitableEdgeMapping_MappingDefinition_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    isSuitableEdgeMapping_MappingDefinition_visited.remove(_parameters);
    return isSuitableEdgeMapping_MappingDefinition_value;
  }
  protected boolean suitableDefaultMapping_visited = false;
    private void suitableDefaultMapping_reset() {
    suitableDefaultMapping_computed = null;
    suitableDefaultMapping_value = null;
    suitableDefaultMapping_visited = false;
  }
  protected ASTState.Cycle suitableDefaultMapping_computed = null;
  protected DefaultMappingDefinition suitableDefaultMapping_value;
  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:144
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:144")
  public DefaultMappingDefinition suitableDefaultMapping() {
    ASTState state = state();
    if (suitableDefaultMapping_computed == ASTState.NON_CYCLE || suitableDefaultMapping_computed == state().cycle()) {
      return suitableDefaultMapping_value;
    }
    if (suitableDefaultMapping_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.suitableDefaultMapping().");
    }
    suitableDefaultMapping_visited = true;
    suitableDefaultMapping_value = suitableDefaultMapping_compute();
    if (state().inCircle()) {
      suitableDefaultMapping_computed = state().cycle();
    } else {
      suitableDefaultMapping_computed = ASTState.NON_CYCLE;
    }
    suitableDefaultMapping_visited = false;
    return suitableDefaultMapping_value;
  }
  private DefaultMappingDefinition suitableDefaultMapping_compute() {
      // Uses the token's type name when there are no mappings, otherwise the first mapping's
      // from-type, so the default converts bytes into whatever the chain expects first. Example:
      // an Integer token with no mappings yields "Integer"; a first mapping taking String yields
      // "String".
      String typeName = getMappingList().isEmpty() ? getToken().effectiveJavaTypeUse().getName() : getMappingList().get(0).getFromType().prettyPrint();
      // Primitive and boxed names share a case; matching is on the exact text, so a qualified name
      // such as "java.lang.Integer" would fall to the default branch.
      switch (typeName) {
        case "int":
        case "Integer":
          return ragconnect().defaultBytesToIntMapping();
        case "short":
        case "Short":
          return ragconnect().defaultBytesToShortMapping();
        case "long":
        case "Long":
          return ragconnect().defaultBytesToLongMapping();
        case "float":
        case "Float":
          return ragconnect().defaultBytesToFloatMapping();
        case "double":
        case "Double":
          return ragconnect().defaultBytesToDoubleMapping();
        case "char":
        case "Character":
          return ragconnect().defaultBytesToCharMapping();
        case "String":
          return ragconnect().defaultBytesToStringMapping();
        // Any other type, such as boolean or byte, gets null, which the error checks report as
        // having no suitable default mapping.
        default: 
          return null;
      }
    }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /**
   * Matches mayHaveRewrite: this node never rewrites.
   */
  public boolean canRewrite() {
    return false;
  }
  /**
   * Each check here mirrors one in contributeTo_RagConnect_errors and must stay in step with it,
   * or errors are collected for nodes that report none, or the other way round. The set keeps this
   * node once however many checks fail.
   */
  protected void collect_contributors_RagConnect_errors(RagConnect _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    // Flags a second receive definition for the same token.
    if (isAlreadyDefined()) {
      java.util.Set<ASTNode> contributors = _map.get(_root);
      if(contributors == null) {
        contributors = new java.util.LinkedHashSet<>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    // A token marked NTA cannot be the target of a receive definition.
    if (getToken().getNTA()) {
      java.util.Set<ASTNode> contributors = _map.get(_root);
      if(contributors == null) {
        contributors = new java.util.LinkedHashSet<>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    // effectiveMappings is never empty, since it either holds the prepended default or a non-empty
    // mapping list, so reading element 0 cannot fail; null there means the default lookup found no
    // type.
    if (effectiveMappings().get(0) == null) {
      java.util.Set<ASTNode> contributors = _map.get(_root);
      if(contributors == null) {
        contributors = new java.util.LinkedHashSet<>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    // a missing default mapping is already reported above
    if (effectiveMappings().get(effectiveMappings().size() - 1) != null && !effectiveMappings().get(effectiveMappings().size() - 1).getToType().assignableTo(getToken().effectiveJavaTypeUse())) {
      java.util.Set<ASTNode> contributors = _map.get(_root);
      if(contributors == null) {
        contributors = new java.util.LinkedHashSet<>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    // Runs after this class's checks so the superclass's own checks also register the node.
    super.collect_contributors_RagConnect_errors(_root, _map);
  }
  protected void contributeTo_RagConnect_errors(java.util.Set<ErrorMessage> collection) {
    // Inherited checks run first and add their messages before this class's.
    super.contributeTo_RagConnect_errors(collection);
    {
  if (this.isAlreadyDefined()) {
        collection.add(error("Receive definition already defined for " + this.getToken().getName()));
      }
}
    {
  if (this.getToken().getNTA()) {
        collection.add(error("Receiving target token must not be an NTA token!"));
      }
}
    {
  if (this.effectiveMappings().get(0) == null) {
        // Names the same type that suitableDefaultMapping looked up, though both cases are printed
        // with prettyPrint here.
        collection.add(error("No suitable default mapping found for type " + (this.getMappingList().isEmpty() ? this.getToken().effectiveJavaTypeUse().prettyPrint() : this.getMappingList().get(0).getFromType().prettyPrint())));
      }
}
    {
  // The last mapping's to-type must be assignable to the token's type. Example: [default
  // bytes-to-String, String to int] feeding an int token passes, while a chain ending in String
  // for an int token fails. A null last element happens only when the list is just [null], which
  // the check above already reports.
  if (this.effectiveMappings().get(this.effectiveMappings().size() - 1) != null && !this.effectiveMappings().get(this.effectiveMappings().size() - 1).getToType().assignableTo(this.getToken().effectiveJavaTypeUse())) {
        collection.add(error("to-type of last mapping (" + this.effectiveMappings().get(this.effectiveMappings().size() - 1).getToType().prettyPrint() + ") not assignable to type of the Token (" + this.getToken().effectiveJavaTypeUse().prettyPrint() + ")!"));
      }
}
  }
}
