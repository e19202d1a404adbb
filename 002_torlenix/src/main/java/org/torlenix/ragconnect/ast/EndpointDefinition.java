/*
 * Abstract AST node for an endpoint definition: it holds an AlwaysApply flag and a list of mapping
 * definitions, and it stores that list as a token value, not as child nodes. Entries in that list
 * may be unresolved placeholders. getMappingList swaps each placeholder, on read, for the
 * MappingDefinition in ragconnect() whose ID matches, and it can record this endpoint in that
 * mapping's UsedAt list. addMapping and removeMapping keep both directions of that link in step.
 * resolveAll forces mapping resolution before the inherited resolution runs. The type and
 * navigation attributes answer false or null here and cache the answer until flushAttrCache clears
 * it.
 */
package org.torlenix.ragconnect.ast;

import java.util.List;

/**
 * The node has no child nodes at all, so its whole state is the two token fields plus the cached
 * attribute fields below.
 */
public abstract class EndpointDefinition extends ASTNode<ASTNode> implements Cloneable {

  /**
   * Only AlwaysApply is set. The mapping token stays null, and getMappingList reports null as an
   * empty list until a list is set or a mapping is added.
   */
  public EndpointDefinition(boolean AlwaysApply) {
    setAlwaysApply(AlwaysApply);
  }

  /**
   * @ast method
   */
  public java.util.List<org.torlenix.ragconnect.ast.MappingDefinition> getMappings() {
    // This alias goes through getMappingList, so reading mappings this way also resolves any
    // placeholders.
    return getMappingList();
  }
  /**
   * @ast method
   */
  public java.util.List<MappingDefinition> getMappingList() {
    // The raw token list is read and changed in place. A null token means no mappings and skips
    // the whole resolution pass.
    java.util.List<MappingDefinition> l = get_impl_Mapping();
    if (l != null) {
      boolean changed = false;
      // The loop walks by index so that each resolved mapping replaces its placeholder at the same
      // position and the order of the list is kept.
      for (int i = 0; i < l.size(); i++) {
        MappingDefinition element = l.get(i);
        if (element.is$Unresolved()) {
          changed = true;
          // The lookup uses the placeholder's token text. resolveMappingByToken returns the first
          // mapping of ragconnect() with an equal ID, or null.
          MappingDefinition resolvedElement = resolveMappingByToken(element.as$Unresolved().getUnresolved$Token(), i);
          if (resolvedElement != null) {
            // Only placeholders flagged ResolveOpposite register the reverse link. A placeholder
            // made with the flag false leaves the mapping's UsedAt list untouched.
            if (element.as$Unresolved().getUnresolved$ResolveOpposite()) {
              List<EndpointDefinition> otherList = resolvedElement.tokenjava_util_List_EndpointDefinition___impl_UsedAt;
              // The first endpoint to use this mapping starts its UsedAt list.
              if (otherList == null) {
                otherList = new java.util.ArrayList<EndpointDefinition>();
              }
              otherList.add(this);
              // The list is stored back because it may be the new one created just above.
              resolvedElement.set_impl_UsedAt(otherList);
            }
          }
          // The slot is overwritten even when lookup failed. For example, [A, ?x] with no mapping
          // x becomes [A, null], and that null is not a placeholder, so it is never retried.
          l.set(i, resolvedElement);
        }
      }
      // The list is the same object that was changed in place. The write-back only runs when at
      // least one placeholder was seen.
      if (changed) {
        set_impl_Mapping(l);
      }
    }

    // Callers get a read-only view, so changes must go through addMapping or removeMapping, which
    // keep the back-links in step.
    return l != null ? java.util.Collections.unmodifiableList(l) : java.util.Collections.<MappingDefinition>emptyList();
  }
  /**
   * @ast method
   */
  public void addMapping(MappingDefinition o) {
    assertNotNull(o);
    // The mapping list is created lazily on the first add when the token is still null.
    java.util.List<MappingDefinition> list = tokenjava_util_List_MappingDefinition___impl_Mapping == null ? new java.util.ArrayList<MappingDefinition>() : tokenjava_util_List_MappingDefinition___impl_Mapping;
    // The mapping's UsedAt list is also created lazily, so a mapping added for the first time gets
    // a fresh back-link list.
    java.util.List<EndpointDefinition> otherList = o.tokenjava_util_List_EndpointDefinition___impl_UsedAt == null ? new java.util.ArrayList<EndpointDefinition>() : o.tokenjava_util_List_EndpointDefinition___impl_UsedAt;
    // Both sides are appended without a duplicate check. Adding the same mapping twice gives two
    // entries here and two entries of this endpoint in its UsedAt list.
    list.add(o);
    otherList.add(this);
    // The lists are stored back so that lazily created lists become the token values.
    set_impl_Mapping(list);
    o.set_impl_UsedAt(otherList);
  }
  /**
   * @ast method
   */
  public void addMapping(int index, MappingDefinition o) {
    assertNotNull(o);
    java.util.List<MappingDefinition> list = tokenjava_util_List_MappingDefinition___impl_Mapping == null ? new java.util.ArrayList<MappingDefinition>() : tokenjava_util_List_MappingDefinition___impl_Mapping;
    java.util.List<EndpointDefinition> otherList = o.tokenjava_util_List_EndpointDefinition___impl_UsedAt == null ? new java.util.ArrayList<EndpointDefinition>() : o.tokenjava_util_List_EndpointDefinition___impl_UsedAt;
    // The insert into the endpoint's list comes before the back-link append. An index outside
    // 0..size makes List.add throw before the mapping records this endpoint.
    list.add(index, o);
    otherList.add(this);
    set_impl_Mapping(list);
    o.set_impl_UsedAt(otherList);
  }
  /**
   * @ast method
   */
  public void removeMapping(MappingDefinition o) {
    assertNotNull(o);
    java.util.List<MappingDefinition> list = tokenjava_util_List_MappingDefinition___impl_Mapping;
    // List.remove drops only the first equal occurrence. The back-link is touched only when
    // something was actually removed, and a mapping that is absent is ignored.
    if (list != null && list.remove(o)) {
      java.util.List<EndpointDefinition> otherList = o.tokenjava_util_List_EndpointDefinition___impl_UsedAt;
      if (otherList != null) {
        // This removes one occurrence of this endpoint, which matches one addMapping call.
        otherList.remove(this);
      }
      set_impl_Mapping(list);
      // The token is stored back unchanged, even when it was null.
      o.set_impl_UsedAt(otherList);
    }
  }

  /**
   * Returns a placeholder endpoint that holds only the reference text. ResolveOpposite is true,
   * the setting under which getMappingList also records the back-link for a mapping.
   */
  public static EndpointDefinition createRef(String ref) {
    Unresolved$ReceiveTokenEndpointDefinition unresolvedNode = new Unresolved$ReceiveTokenEndpointDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    // Default to true
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Same placeholder as createRef, but with ResolveOpposite false, so the reference stays one-way.
   */
  public static EndpointDefinition createRefDirection(String ref) {
    Unresolved$ReceiveTokenEndpointDefinition unresolvedNode = new Unresolved$ReceiveTokenEndpointDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  @Override
  public void resolveAll() {
    // Explicitly resolve here so possible opposite References
    // are already resolved, before resolving everything
    // else.
    getMappingList();
    // The inherited pass resolves the rest only after the call above has turned mapping
    // placeholders into mappings or nulls.
    super.resolveAll();
  }

  /**
   * On this base, the endpoint is not a placeholder, so there is no placeholder view to return.
   */
  Unresolved$Node$Interface as$Unresolved() { return null; }

  /**
   * Pairs with as$Unresolved. Callers test this before calling as$Unresolved.
   */
  boolean is$Unresolved() { return false; }

  /**
   * This constructor sets no tokens: AlwaysApply is false and the mapping list is null.
   */
  public EndpointDefinition() {
    super();


  }
  /**
   * Nothing to set up, because this node has no child slots.
   */
  public void init$Children() {
  }
  /**
   * @ast method 
   * 
   */
  @ASTNodeAnnotation.Constructor(
    name = {"AlwaysApply", "_impl_Mapping"},
    type = {"boolean", "java.util.List<MappingDefinition>"},
    kind = {"Token", "Token"}
  )
  public EndpointDefinition(boolean p0, java.util.List<org.torlenix.ragconnect.ast.MappingDefinition> p1) {
    // The list is taken as given. Unlike addMapping, no back-links are recorded in the mappings'
    // UsedAt lists.
    setAlwaysApply(p0);
    set_impl_Mapping(p1);
  }

  /**@return number of children
   */
  protected int numChildren() {
    // Zero children, because the mappings live in a token and not in the child array.
    return 0;
  }
  public boolean mayHaveRewrite() {
    // No rewrites apply to this node, so tree access never transforms it.
    return false;
  }
  /** @apilevel internal 
   */
  public void flushAttrCache() {
    // Clears the six cached navigation attributes so that they are evaluated again after the tree
    // changes.
    super.flushAttrCache();
    isTokenEndpointDefinition_reset();
    asTokenEndpointDefinition_reset();
    isSendTokenEndpointDefinition_reset();
    asSendTokenEndpointDefinition_reset();
    isReceiveTokenEndpointDefinition_reset();
    asReceiveTokenEndpointDefinition_reset();
  }
  /** @apilevel internal 
   */
  public void flushCollectionCache() {
    // Nothing is cached as a collection here, so only the inherited flush runs.
    super.flushCollectionCache();
  }
  /** @apilevel internal 
   */
  public EndpointDefinition clone() throws CloneNotSupportedException {
    EndpointDefinition node = (EndpointDefinition) super.clone();
    return node;
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   *  
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Deprecated
  @Override
  public abstract EndpointDefinition fullCopy();
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   *  
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  public abstract EndpointDefinition treeCopyNoTransform();
  /**
   * Create a deep copy of the AST subtree at this node.
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   *  
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  public abstract EndpointDefinition treeCopy();
  /**
   * Replaces the AlwaysApply token in this AST node.
   * @param value The new value for the AlwaysApply token.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public void setAlwaysApply(boolean value) {
    // Plain assignment with no cache flush and no side effects.
    tokenboolean_AlwaysApply = value;
  }
  protected boolean tokenboolean_AlwaysApply;
  /**
   * Retrieves the value for the AlwaysApply token in this AST node.
   * @return The value for the AlwaysApply token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name = "AlwaysApply")
  public boolean getAlwaysApply() {
    return tokenboolean_AlwaysApply;
  }
  /**
   * Replaces the _impl_Mapping token in this AST node.
   * @param list The new value for the _impl_Mapping token.
   * @apilevel high-level
   */
  public void set_impl_Mapping(java.util.List<org.torlenix.ragconnect.ast.MappingDefinition> list) {
    // Replaces the whole list. Back-links in the old and new mappings are not adjusted.
    tokenjava_util_List_MappingDefinition___impl_Mapping = list;
  }
  /**
   * Null until set. Entries may be placeholders until getMappingList resolves them.
   */
  protected java.util.List<MappingDefinition> tokenjava_util_List_MappingDefinition___impl_Mapping;
  /**
   * Retrieves the value for the _impl_Mapping token in this AST node.
   * @return The value for the _impl_Mapping token.
   * @apilevel low-level
   * 
   */
  @ASTNodeAnnotation.Token(name = "_impl_Mapping")
  public java.util.List<MappingDefinition> get_impl_Mapping() {
    return tokenjava_util_List_MappingDefinition___impl_Mapping;
  }
  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:82
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:82")
  public abstract java.util.List<MappingDefinition> effectiveMappings();
  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:144
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:144")
  public abstract org.torlenix.ragconnect.ast.DefaultMappingDefinition suitableDefaultMapping();
/**
 * True while the attribute below is being evaluated. Evaluating it again in that window means a
 * circular definition.
 */
protected boolean isTokenEndpointDefinition_visited = false;
  private void isTokenEndpointDefinition_reset() {
    isTokenEndpointDefinition_computed = null;

    isTokenEndpointDefinition_visited = false;
  }
  /**
   * Null when nothing is cached. ASTState.NON_CYCLE when the value was cached outside a circular
   * evaluation. Otherwise the cycle object it was computed in, and it stays valid only for that
   * cycle.
   */
  protected ASTState.Cycle isTokenEndpointDefinition_computed = null;
  protected boolean isTokenEndpointDefinition_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:23
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:23")
  public boolean isTokenEndpointDefinition() {
    ASTState state = state();
    // Cache hit: the value is final, or it was computed in the cycle that is still running.
    if (isTokenEndpointDefinition_computed == ASTState.NON_CYCLE || isTokenEndpointDefinition_computed == state().cycle()) {
      return isTokenEndpointDefinition_value;
    }
    if (isTokenEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.isTokenEndpointDefinition().");
    }
    isTokenEndpointDefinition_visited = true;
    // The base answer is always false for this attribute.
    isTokenEndpointDefinition_value = false;
    // Inside a circular evaluation, the value is tagged with the current cycle so that the next
    // cycle recomputes it.
    if (state().inCircle()) {
      isTokenEndpointDefinition_computed = state().cycle();

    } else {
      isTokenEndpointDefinition_computed = ASTState.NON_CYCLE;

    }
    // The visited flag is cleared so that a later flush and re-evaluation does not count as
    // circular.
    isTokenEndpointDefinition_visited = false;
    return isTokenEndpointDefinition_value;
  }
/**
 * Reentry guard for asTokenEndpointDefinition, with the same role as the flag above.
 */
protected boolean asTokenEndpointDefinition_visited = false;
  private void asTokenEndpointDefinition_reset() {
    asTokenEndpointDefinition_computed = null;
    // The cached value is cleared too, so a stale reference is not kept after a flush.
    asTokenEndpointDefinition_value = null;

    asTokenEndpointDefinition_visited = false;
  }
  protected ASTState.Cycle asTokenEndpointDefinition_computed = null;
  protected org.torlenix.ragconnect.ast.TokenEndpointDefinition asTokenEndpointDefinition_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:27
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:27")
  public TokenEndpointDefinition asTokenEndpointDefinition() {
    ASTState state = state();
    if (asTokenEndpointDefinition_computed == ASTState.NON_CYCLE || asTokenEndpointDefinition_computed == state().cycle()) {
      return asTokenEndpointDefinition_value;
    }
    if (asTokenEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.asTokenEndpointDefinition().");
    }
    asTokenEndpointDefinition_visited = true;
    // The base answer is always null: this node is not viewed as a token endpoint.
    asTokenEndpointDefinition_value = null;
    if (state().inCircle()) {
      asTokenEndpointDefinition_computed = state().cycle();

    } else {
      asTokenEndpointDefinition_computed = ASTState.NON_CYCLE;

    }
    asTokenEndpointDefinition_visited = false;
    return asTokenEndpointDefinition_value;
  }
/**
 * Same caching scheme as the attributes above: a visited guard, a cycle tag and a stored value.
 */
protected boolean isSendTokenEndpointDefinition_visited = false;
  private void isSendTokenEndpointDefinition_reset() {
    isSendTokenEndpointDefinition_computed = null;

    isSendTokenEndpointDefinition_visited = false;
  }
  protected ASTState.Cycle isSendTokenEndpointDefinition_computed = null;
  protected boolean isSendTokenEndpointDefinition_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:31
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:31")
  public boolean isSendTokenEndpointDefinition() {
    ASTState state = state();
    if (isSendTokenEndpointDefinition_computed == ASTState.NON_CYCLE || isSendTokenEndpointDefinition_computed == state().cycle()) {
      return isSendTokenEndpointDefinition_value;
    }
    if (isSendTokenEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.isSendTokenEndpointDefinition().");
    }
    isSendTokenEndpointDefinition_visited = true;
    // Always false here.
    isSendTokenEndpointDefinition_value = false;
    if (state().inCircle()) {
      isSendTokenEndpointDefinition_computed = state().cycle();

    } else {
      isSendTokenEndpointDefinition_computed = ASTState.NON_CYCLE;

    }
    isSendTokenEndpointDefinition_visited = false;
    return isSendTokenEndpointDefinition_value;
  }
/**
 * Guard and cache for the send-endpoint view, reset by flushAttrCache.
 */
protected boolean asSendTokenEndpointDefinition_visited = false;
  private void asSendTokenEndpointDefinition_reset() {
    asSendTokenEndpointDefinition_computed = null;
    asSendTokenEndpointDefinition_value = null;

    asSendTokenEndpointDefinition_visited = false;
  }
  protected ASTState.Cycle asSendTokenEndpointDefinition_computed = null;
  protected org.torlenix.ragconnect.ast.SendTokenEndpointDefinition asSendTokenEndpointDefinition_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:35
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:35")
  public SendTokenEndpointDefinition asSendTokenEndpointDefinition() {
    ASTState state = state();
    if (asSendTokenEndpointDefinition_computed == ASTState.NON_CYCLE || asSendTokenEndpointDefinition_computed == state().cycle()) {
      return asSendTokenEndpointDefinition_value;
    }
    if (asSendTokenEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.asSendTokenEndpointDefinition().");
    }
    asSendTokenEndpointDefinition_visited = true;
    // Always null here.
    asSendTokenEndpointDefinition_value = null;
    if (state().inCircle()) {
      asSendTokenEndpointDefinition_computed = state().cycle();

    } else {
      asSendTokenEndpointDefinition_computed = ASTState.NON_CYCLE;

    }
    asSendTokenEndpointDefinition_visited = false;
    return asSendTokenEndpointDefinition_value;
  }
/**
 * Guard and cache for the receive-endpoint test.
 */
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
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:39")
  public boolean isReceiveTokenEndpointDefinition() {
    ASTState state = state();
    if (isReceiveTokenEndpointDefinition_computed == ASTState.NON_CYCLE || isReceiveTokenEndpointDefinition_computed == state().cycle()) {
      return isReceiveTokenEndpointDefinition_value;
    }
    if (isReceiveTokenEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.isReceiveTokenEndpointDefinition().");
    }
    isReceiveTokenEndpointDefinition_visited = true;
    // Always false here.
    isReceiveTokenEndpointDefinition_value = false;
    if (state().inCircle()) {
      isReceiveTokenEndpointDefinition_computed = state().cycle();

    } else {
      isReceiveTokenEndpointDefinition_computed = ASTState.NON_CYCLE;

    }
    isReceiveTokenEndpointDefinition_visited = false;
    return isReceiveTokenEndpointDefinition_value;
  }
/**
 * Guard and cache for the receive-endpoint view.
 */
protected boolean asReceiveTokenEndpointDefinition_visited = false;
  private void asReceiveTokenEndpointDefinition_reset() {
    asReceiveTokenEndpointDefinition_computed = null;
    asReceiveTokenEndpointDefinition_value = null;

    asReceiveTokenEndpointDefinition_visited = false;
  }
  protected ASTState.Cycle asReceiveTokenEndpointDefinition_computed = null;
  protected org.torlenix.ragconnect.ast.ReceiveTokenEndpointDefinition asReceiveTokenEndpointDefinition_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:43
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:43")
  public ReceiveTokenEndpointDefinition asReceiveTokenEndpointDefinition() {
    ASTState state = state();
    if (asReceiveTokenEndpointDefinition_computed == ASTState.NON_CYCLE || asReceiveTokenEndpointDefinition_computed == state().cycle()) {
      return asReceiveTokenEndpointDefinition_value;
    }
    if (asReceiveTokenEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.asReceiveTokenEndpointDefinition().");
    }
    asReceiveTokenEndpointDefinition_visited = true;
    // Always null here.
    asReceiveTokenEndpointDefinition_value = null;
    if (state().inCircle()) {
      asReceiveTokenEndpointDefinition_computed = state().cycle();

    } else {
      asReceiveTokenEndpointDefinition_computed = ASTState.NON_CYCLE;

    }
    asReceiveTokenEndpointDefinition_visited = false;
    return asReceiveTokenEndpointDefinition_value;
  }
/**
 * Holds the argument lists of calls in progress. It is created lazily and stays empty between
 * calls, because each key is removed in the finally block.
 */
protected java.util.Set resolveMappingByToken_String_int_visited;
  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:48
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:48")
  public MappingDefinition resolveMappingByToken(String id, int position) {
    // The key is [id, position]. List equality compares elements, so a nested call with the same
    // id and index matches the outer call.
    java.util.List _parameters = new java.util.ArrayList(2);
    _parameters.add(id);
    _parameters.add(position);
    if (resolveMappingByToken_String_int_visited == null) {
      resolveMappingByToken_String_int_visited = new java.util.HashSet(4);
    }
    // A nested call with identical arguments would recurse without end, so it throws instead.
    if (resolveMappingByToken_String_int_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.resolveMappingByToken(String,int).");
    }
    resolveMappingByToken_String_int_visited.add(_parameters);
    try {
        // Linear scan over ragconnect()'s mapping definitions, where the first ID match wins. The
        // position only takes part in the circularity key, not in the search.
        for (MappingDefinition currentNode: ragconnect().getMappingDefinitionList()) {
          if (currentNode.getID().equals(id)) {
            return currentNode;
          }
        }
        // A failed lookup is reported on standard error and returns null. getMappingList then
        // stores that null in place of the placeholder.
        System.err.println("Could not resolve MappingDefinition '" + id + "'.");
        return null;
    } finally {
      // The key is removed even when the lookup throws, so later calls with the same arguments are
      // not wrongly treated as circular.
      resolveMappingByToken_String_int_visited.remove(_parameters);
    }
  }
  /**
   * @apilevel internal
   */  
  @Override
  public ASTNode rewriteTo() {
    // No rewrite of its own, so the inherited behaviour is kept.
    return super.rewriteTo();
  }
  /**
   * @apilevel internal
   */  
  @Override
  public boolean canRewrite() {
    // Matches mayHaveRewrite: this node is never rewritten.
    return false;
  }
}
