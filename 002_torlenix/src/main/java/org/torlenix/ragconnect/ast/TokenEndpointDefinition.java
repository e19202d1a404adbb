package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract endpoint definition bound to a {@code TokenComponent}.
 */
public abstract class TokenEndpointDefinition extends EndpointDefinition implements Cloneable {
  /**
   * Constructs a new TokenEndpointDefinition object.
   * @param AlwaysApply - initial value of the AlwaysApply token
   */
  public TokenEndpointDefinition(boolean AlwaysApply) {
    super();
    setAlwaysApply(AlwaysApply);
  }
  /**
   * Returns the referenced {@code TokenComponent}, resolving it first if it is still an unresolved reference.
   */
  public TokenComponent getToken() {
    // The stored token may still be an unresolved placeholder. It is resolved here, on first read,
    // by looking up its token string. Every later call returns the stored component unchanged.
    if (tokenTokenComponent__impl_Token != null && tokenTokenComponent__impl_Token.is$Unresolved()) {
      if (tokenTokenComponent__impl_Token.as$Unresolved().getUnresolved$ResolveOpposite()) {
        // The placeholder was made by createRef. setToken also adds this definition to the
        // resolved component's list of endpoint definitions.
        setToken(resolveTokenByToken(tokenTokenComponent__impl_Token.as$Unresolved().getUnresolved$Token()));
      } else {
        // The placeholder was made by createRefDirection. Only the field is replaced, so the
        // resolved component's list of endpoint definitions does not gain this definition.
        set_impl_Token(resolveTokenByToken(tokenTokenComponent__impl_Token.as$Unresolved().getUnresolved$Token()));
      }
    }
    return get_impl_Token();
  }
  /**
   * Sets the referenced {@code TokenComponent} and keeps the opposite list of endpoint definitions consistent:
   * this endpoint definition is removed from the previously referenced token component and added to the new one.
   *
   * @param token - may <b>not</b> be {@code null}
   * @return this endpoint definition (enables cascading calls to other {@code set}-methods).
   */
  public TokenEndpointDefinition setToken(TokenComponent token) {
    assertNotNull(token);

    // Remove the edge from the old connected TokenComponent (tokenTokenComponent__impl_Token)
    if (tokenTokenComponent__impl_Token != null) {
      // This must run before set_impl_Token, while the field still holds the old component;
      // otherwise the stale edge would stay in the old component's list. When reached from
      // getToken, the field still holds the unresolved reference, so the removal runs on that
      // reference's list.
      List<TokenEndpointDefinition> oldList = tokenTokenComponent__impl_Token.tokenjava_util_List_TokenEndpointDefinition___impl_TokenEndpointDefinition;
      oldList.remove(this);
      tokenTokenComponent__impl_Token.set_impl_TokenEndpointDefinition(oldList);
    }

    // Set the new TokenComponent
    set_impl_Token(token);

    // Add the edge to the new connected TokenComponent
    List<TokenEndpointDefinition> newList = token.tokenjava_util_List_TokenEndpointDefinition___impl_TokenEndpointDefinition;
    // A component that has never been linked has no list yet, so one is created on first use.
    if (newList == null) {
      newList = new ArrayList<>();
    }
    // Setting the same component twice still leaves one entry, because the old entry was removed
    // above before this add.
    newList.add(this);
    token.set_impl_TokenEndpointDefinition(newList);

    return this;
  }
  /**
   * Adds lower bounds violations found in this subtree of the AST.
   * @param list list of lower bounds violations
   */
  @Override
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> list) {
    // getToken resolves a pending reference as a side effect, so only a reference that resolves to
    // nothing is reported as a missing Token.
    if (getToken() == null) {
      list.add(new Pair<>(this, "Token"));
    }
    super.computeLowerBoundsViolations(list);
  }

  /**
   * Creates an unresolved reference to a {@code TokenEndpointDefinition} that resolves the opposite side as well.
   * @param ref - the reference
   */
  public static TokenEndpointDefinition createRef(String ref) {
    Unresolved$ReceiveTokenEndpointDefinition unresolvedNode = new Unresolved$ReceiveTokenEndpointDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    // true makes getToken resolve through setToken, which also registers this definition on the
    // component.
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Creates an unresolved reference to a {@code TokenEndpointDefinition} that does not resolve the opposite side.
   * @param ref - the reference
   */
  public static TokenEndpointDefinition createRefDirection(String ref) {
    Unresolved$ReceiveTokenEndpointDefinition unresolvedNode = new Unresolved$ReceiveTokenEndpointDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    // false makes getToken store the resolved component without registering this definition on it.
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  /**
   * Resolves all references of this {@code TokenEndpointDefinition}.
   */
  @Override
  public void resolveAll() {
    // The result is discarded; the call is kept only for the resolving side effect before the
    // inherited resolution runs.
    getToken();//<-- called here for resolving references

    super.resolveAll();
  }

  /**
   * An ordinary endpoint definition is never an unresolved placeholder, so this returns null.
   * Callers check is$Unresolved before calling it.
   */
  @Override
  Unresolved$Node$Interface as$Unresolved() {
    return null;
  }

  @Override
  boolean is$Unresolved() {
    return false;
  }
  /**
   * Unlike setToken, this constructor stores the token directly. The component's list of endpoint
   * definitions is not updated, and a null token is accepted.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"AlwaysApply", "_impl_Mapping", "_impl_Token"},
    type = {"boolean", "java.util.List<MappingDefinition>", "TokenComponent"},
    kind = {"Token", "Token", "Token"}
  )
  public TokenEndpointDefinition(boolean alwaysApply, List<MappingDefinition> mapping, TokenComponent token) {
    setAlwaysApply(alwaysApply);
    set_impl_Mapping(mapping);
    set_impl_Token(token);
  }
  public TokenEndpointDefinition() {
    super();

  }
  /**
   * @apilevel internal
   */
  @Override
  public void init$Children() {
  }
  /**
   * @apilevel internal
   */
  @Override
  protected int numChildren() {
    // AlwaysApply, Mapping and Token are tokens rather than child nodes, so this node has no
    // children to traverse or copy.
    return 0;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * @apilevel internal
   */
  @Override
  public void flushAttrCache() {
    // Every cached attribute declared here is reset, so it is recomputed after the tree changes.
    // An attribute added with a cache needs its own reset call here.
    super.flushAttrCache();
    isTokenEndpointDefinition_reset();
    asTokenEndpointDefinition_reset();
    isAlreadyDefined_reset();
    shouldSendValue_reset();
    lookupTokenEndpointDefinitions_TokenComponent_reset();
  }
  /**
   * @apilevel internal
   */
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   */
  @Override
  public TokenEndpointDefinition clone() throws CloneNotSupportedException {
    TokenEndpointDefinition node = (TokenEndpointDefinition) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  @Deprecated
  public abstract TokenEndpointDefinition fullCopy();
  /**
   * @apilevel internal
   */
  @Override
  public abstract TokenEndpointDefinition treeCopyNoTransform();
  /**
   * @apilevel internal
   */
  @Override
  public abstract TokenEndpointDefinition treeCopy();
  /**
   * Setter for attribute: <tt>boolean AlwaysApply</tt>
   */
  @Override
  public void setAlwaysApply(boolean value) {
    tokenboolean_AlwaysApply = value;
  }
  /**
   * Getter for attribute <tt>boolean AlwaysApply</tt>
   */
  @Override
  @ASTNodeAnnotation.Token(name = "AlwaysApply")
  public boolean getAlwaysApply() {
    return tokenboolean_AlwaysApply;
  }
  /**
   * Setter for attribute: <tt>java.util.List<MappingDefinition> _impl_Mapping</tt>
   */
  @Override
  public void set_impl_Mapping(List<MappingDefinition> value) {
    tokenjava_util_List_MappingDefinition___impl_Mapping = value;
  }
  /**
   * Getter for attribute <tt>java.util.List<MappingDefinition> _impl_Mapping</tt>
   */
  @Override
  @ASTNodeAnnotation.Token(name = "_impl_Mapping")
  public List<MappingDefinition> get_impl_Mapping() {
    return tokenjava_util_List_MappingDefinition___impl_Mapping;
  }
  /**
   * Setter for attribute: <tt>TokenComponent _impl_Token</tt>
   */
  public void set_impl_Token(TokenComponent value) {
    tokenTokenComponent__impl_Token = value;
  }
  /**
   * the referenced token component
   */
  protected TokenComponent tokenTokenComponent__impl_Token;
  /**
   * Getter for attribute <tt>TokenComponent _impl_Token</tt>
   */
  @ASTNodeAnnotation.Token(name = "_impl_Token")
  public TokenComponent get_impl_Token() {
    return tokenTokenComponent__impl_Token;
  }
  /**
   * whether this endpoint definition has a matching type with {@code other}.
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
   @ASTNodeAnnotation.Source(aspect = "Analysis", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:34")
   public abstract boolean matchesType(TokenEndpointDefinition other);
  /**
   * whether this endpoint definition has a suitable edge mapping.
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
   @ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:112")
   public abstract boolean hasSuitableEdgeMapping();
  /**
   * whether {@code mapping} is suitable as edge mapping for this endpoint definition.
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
   @ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:117")
   public abstract boolean isSuitableEdgeMapping(MappingDefinition mapping);
  /**
   * @apilevel internal
   */
  protected boolean isTokenEndpointDefinition_visited = false;
  /**
   * @apilevel internal
   */
  private void isTokenEndpointDefinition_reset() {
    isTokenEndpointDefinition_computed = null;
    isTokenEndpointDefinition_visited = false;
  }

  @Override
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
   @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:23")
   public boolean isTokenEndpointDefinition() {
    state();
    // A value is reused if it was computed outside any cycle, or within the current iteration of
    // the cycle that is being evaluated now.
    if (isTokenEndpointDefinition_computed == ASTState.NON_CYCLE || isTokenEndpointDefinition_computed == state().cycle()) {
      return isTokenEndpointDefinition_value;
    }
    // A second request for this attribute while it is still being computed means it depends on
    // itself, and that is reported as an error.
    if (isTokenEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.isTokenEndpointDefinition().");
    }
    isTokenEndpointDefinition_visited = true;
    isTokenEndpointDefinition_value = true;
    // Inside a circular evaluation the value is tagged with the current cycle, so the next
    // iteration recomputes it and does not treat it as final.
    if (state().inCircle()) {
      isTokenEndpointDefinition_computed = state().cycle();
    }
    else {
      isTokenEndpointDefinition_computed = ASTState.NON_CYCLE;

    }
    isTokenEndpointDefinition_visited = false;
    return isTokenEndpointDefinition_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isTokenEndpointDefinition_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isTokenEndpointDefinition_value;
  /**
   * @apilevel internal
   */
  protected boolean asTokenEndpointDefinition_visited = false;
  /**
   * @apilevel internal
   */
  private void asTokenEndpointDefinition_reset() {
    asTokenEndpointDefinition_computed = null;
    asTokenEndpointDefinition_value = null;
    asTokenEndpointDefinition_visited = false;
  }

  @Override
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
   @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:27")
   public TokenEndpointDefinition asTokenEndpointDefinition() {
    state();
    if (asTokenEndpointDefinition_computed == ASTState.NON_CYCLE || asTokenEndpointDefinition_computed == state().cycle()) {
      return asTokenEndpointDefinition_value;
    }
    if (asTokenEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute EndpointDefinition.asTokenEndpointDefinition().");
    }
    asTokenEndpointDefinition_visited = true;
    asTokenEndpointDefinition_value = this;
    if (state().inCircle()) {
      asTokenEndpointDefinition_computed = state().cycle();
    }
    else {
      asTokenEndpointDefinition_computed = ASTState.NON_CYCLE;

    }
    asTokenEndpointDefinition_visited = false;
    return asTokenEndpointDefinition_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asTokenEndpointDefinition_computed = null;
  /**
   * @apilevel internal
   */
  protected TokenEndpointDefinition asTokenEndpointDefinition_value;
  /**
   * @apilevel internal
   */
  protected boolean isAlreadyDefined_visited = false;
  /**
   * @apilevel internal
   */
  private void isAlreadyDefined_reset() {
    isAlreadyDefined_computed = null;
    isAlreadyDefined_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isAlreadyDefined_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isAlreadyDefined_value;
  /**
   * whether more than one endpoint definition of a matching type exists for the same token.
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
   @ASTNodeAnnotation.Source(aspect = "Analysis", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:27")
   public boolean isAlreadyDefined() {
    state();
    if (isAlreadyDefined_computed == ASTState.NON_CYCLE || isAlreadyDefined_computed == state().cycle()) {
      return isAlreadyDefined_value;
    }
    if (isAlreadyDefined_visited) {
      throw new RuntimeException("Circular definition of attribute TokenEndpointDefinition.isAlreadyDefined().");
    }
    isAlreadyDefined_visited = true;
    isAlreadyDefined_value = isAlreadyDefined_compute();
    if (state().inCircle()) {
      isAlreadyDefined_computed = state().cycle();
    }
    else {
      isAlreadyDefined_computed = ASTState.NON_CYCLE;

    }
    isAlreadyDefined_visited = false;
    return isAlreadyDefined_value;
  }
  /**
   * @apilevel internal
   */
  private boolean isAlreadyDefined_compute() {
      // The count is over matching definitions for the same token, and only more than one counts
      // as a duplicate. For example, two matching definitions of one token give a count of 2, so
      // both report true. A lone definition gives 1 and reports false.
      return lookupTokenEndpointDefinitions(getToken())
          .stream()
          .filter(this::matchesType)
          .count() > 1;
    }
  /**
   * whether this is a send endpoint definition for a token that is not an NTA.
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
   @ASTNodeAnnotation.Source(aspect = "Analysis", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:67")
  public boolean shouldSendValue() {
    state();
    if (shouldSendValue_computed == ASTState.NON_CYCLE || shouldSendValue_computed == state().cycle()) {
      return shouldSendValue_value;
    }
    if (shouldSendValue_visited) {
      throw new RuntimeException("Circular definition of attribute TokenEndpointDefinition.shouldSendValue().");
    }
    shouldSendValue_visited = true;
    // Because of the short-circuit, getToken and its NTA flag are read only for send endpoint
    // definitions.
    shouldSendValue_value = isSendTokenEndpointDefinition() && !getToken().getNTA();
    if (state().inCircle()) {
      shouldSendValue_computed = state().cycle();
    }
    else {
      shouldSendValue_computed = ASTState.NON_CYCLE;

    }
    shouldSendValue_visited = false;
    return shouldSendValue_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean shouldSendValue_visited = false;
  /**
   * @apilevel internal
   */
  private void shouldSendValue_reset() {
    shouldSendValue_computed = null;
    shouldSendValue_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle shouldSendValue_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean shouldSendValue_value;
  /**
   * @apilevel internal
   */
  protected Set resolveTokenByToken_String_visited;
  /**
   * resolves the reference {@code id} to a {@code TokenComponent}.
   *
   * @param  id - the reference
   * @return the resolved token component, if available
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
   @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:62")
   public TokenComponent resolveTokenByToken(String id) {
    Object _parameters = id;
    // This attribute is not cached. The visited set exists only to detect a lookup of an id that
    // recursively depends on itself.
    if (resolveTokenByToken_String_visited == null) resolveTokenByToken_String_visited = new HashSet(4);
    if (resolveTokenByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TokenEndpointDefinition.resolveTokenByToken(String).");
    }
    resolveTokenByToken_String_visited.add(_parameters);
    try {
      return globallyResolveTokenComponentByToken(id);
    }
    finally {
    // The id is removed in finally, so a failed lookup does not leave it marked and wrongly make
    // the next call look circular.
    resolveTokenByToken_String_visited.remove(_parameters);
    }
  }
  /**
   * @apilevel internal
   */
  protected Set lookupTokenEndpointDefinitions_TokenComponent_visited;
  /**
   * @apilevel internal
   */
  protected Map lookupTokenEndpointDefinitions_TokenComponent_values;
  /**
   * @apilevel internal
   */
  protected Map lookupTokenEndpointDefinitions_TokenComponent_computed;
  /**
   * @apilevel internal
   */
  private void lookupTokenEndpointDefinitions_TokenComponent_reset() {
    lookupTokenEndpointDefinitions_TokenComponent_computed = null;
    lookupTokenEndpointDefinitions_TokenComponent_values = null;
    lookupTokenEndpointDefinitions_TokenComponent_visited = null;
  }
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.INH
  )
   @ASTNodeAnnotation.Source(aspect = "Analysis", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:3")
   public List<TokenEndpointDefinition> lookupTokenEndpointDefinitions(TokenComponent token) {
    Object _parameters = token;
    // The three maps are created lazily and cleared by the reset method. Results are cached per
    // token, so different tokens are kept apart.
    if (lookupTokenEndpointDefinitions_TokenComponent_visited == null) {
      lookupTokenEndpointDefinitions_TokenComponent_visited = new HashSet(4);
    }
    if (lookupTokenEndpointDefinitions_TokenComponent_computed == null) {
      lookupTokenEndpointDefinitions_TokenComponent_computed = new HashMap(4);
    }
    if (lookupTokenEndpointDefinitions_TokenComponent_values == null) {
      lookupTokenEndpointDefinitions_TokenComponent_values = new HashMap(4);
    }
    state();
    // A cached entry is used only when both a value and a cycle tag exist for the token, and that
    // tag is final or matches the current cycle.
    if (lookupTokenEndpointDefinitions_TokenComponent_values.containsKey(_parameters)
      && lookupTokenEndpointDefinitions_TokenComponent_computed.containsKey(_parameters)
      && (lookupTokenEndpointDefinitions_TokenComponent_computed.get(_parameters) == ASTState.NON_CYCLE || lookupTokenEndpointDefinitions_TokenComponent_computed.get(_parameters) == state().cycle())) {
      return (List<TokenEndpointDefinition>) lookupTokenEndpointDefinitions_TokenComponent_values.get(_parameters);
    }
    if (lookupTokenEndpointDefinitions_TokenComponent_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TokenEndpointDefinition.lookupTokenEndpointDefinitions(TokenComponent).");
    }
    lookupTokenEndpointDefinitions_TokenComponent_visited.add(_parameters);
    // This is an inherited attribute, so the parent's equation supplies the value and is given
    // this node as the child that is asking.
    List<TokenEndpointDefinition> lookupTokenEndpointDefinitions_TokenComponent_value = getParent().Define_lookupTokenEndpointDefinitions(this, null, token);
      if (state().inCircle()) {
        // Both branches store the value. They differ only in the tag, which is the current cycle
        // inside a circular evaluation and final otherwise.
        lookupTokenEndpointDefinitions_TokenComponent_values.put(_parameters, lookupTokenEndpointDefinitions_TokenComponent_value);
        lookupTokenEndpointDefinitions_TokenComponent_computed.put(_parameters, state().cycle());
      }
      else {
        lookupTokenEndpointDefinitions_TokenComponent_values.put(_parameters, lookupTokenEndpointDefinitions_TokenComponent_value);
        lookupTokenEndpointDefinitions_TokenComponent_computed.put(_parameters, ASTState.NON_CYCLE);

      }
    lookupTokenEndpointDefinitions_TokenComponent_visited.remove(_parameters);
    return lookupTokenEndpointDefinitions_TokenComponent_value;
  }
  /**
   * @apilevel internal
   */
  @Override public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /**
   * @apilevel internal
   */
  @Override public boolean canRewrite() {
    return false;
  }
}
