/*
 * Abstract AST node for one role of a relation, whose type is held as a token rather than a child
 * and may start out as an unresolved placeholder. getType resolves that placeholder on first
 * access through resolveTypeByToken, and setType keeps a back-list of roles on the target TypeDecl
 * in step with the forward link. The syntesized attributes share one memoization scheme: a
 * computed marker compared against the ASTState cycle, a cached value, and a visited flag or set
 * that turns re-entrant evaluation into a RuntimeException. flushAttrCache clears all of them.
 * targetTypeName and forwardingType both read the opposite role's type name, which comes from the
 * parent through oppositeRole.
 */
package org.torlenix.ragconnect.ast;

public abstract class Role extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Concrete roles append their own grammar text to the shared builder; nothing is returned, so
   * output order follows call order.
   */
  public abstract void generateAbstractGrammar(StringBuilder builder);

  /**
   * Resolution is lazy and replaces the placeholder in place, so later calls return the stored
   * TypeDecl without looking it up again.
   */
  public TypeDecl getType() {
    if (tokenTypeDecl__impl_Type != null && tokenTypeDecl__impl_Type.is$Unresolved()) {
      // Placeholders from createRef take this branch: setType both stores the resolved type and
      // adds this role to that type's role list.
      if (tokenTypeDecl__impl_Type.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setType(resolveTypeByToken(tokenTypeDecl__impl_Type.as$Unresolved().getUnresolved$Token()));
      } else {
        // Placeholders from createRefDirection take this branch: only the token is replaced and
        // the resolved type's role list is left untouched.
        set_impl_Type(resolveTypeByToken(tokenTypeDecl__impl_Type.as$Unresolved().getUnresolved$Token()));
      }
    }
    // May still be null if no type was ever set or the lookup found nothing;
    // computeLowerBoundsViolations reports exactly that case.
    return get_impl_Type();
  }

  /**
   * Keeps the two-way link consistent: this role leaves the previous type's list and joins the new
   * type's list, so reassigning a role never leaves it registered on two types.
   */
  public Role setType(TypeDecl type) {
    // A null type is rejected here, before any list is changed.
    assertNotNull(type);
    if (tokenTypeDecl__impl_Type != null) {
      java.util.List<Role> oldRoles = tokenTypeDecl__impl_Type.tokenjava_util_List_Role___impl_Role;
      // List.remove drops only the first occurrence of this role in the old type's list.
      oldRoles.remove(this);
      tokenTypeDecl__impl_Type.set_impl_Role(oldRoles);
    }
    set_impl_Type(type);
    java.util.List<Role> roles = type.tokenjava_util_List_Role___impl_Role;
    // The first role attached to a type creates that type's list.
    if (roles == null) {
      roles = new java.util.ArrayList<>();
    }
    // No duplicate check, so calling setType twice with the same type adds this role twice, after
    // one copy was removed as the old type.
    roles.add(this);
    type.set_impl_Role(roles);
    return this;
  }

  @Override
  public void computeLowerBoundsViolations(java.util.List<Pair<ASTNode, String>> violations) {
    // Calling getType here resolves a pending placeholder first, so a role is flagged only when
    // resolution yields no type; the label "Type" names the missing token.
    if (getType() == null) {
      violations.add(new Pair<>(this, "Type"));
    }
    super.computeLowerBoundsViolations(violations);
  }

  public static Role createRef(String token) {
    // Builds a placeholder carrying only the type name; getType later resolves it and registers
    // the role on the resolved type.
    Unresolved$NormalRole unresolvedNode = new Unresolved$NormalRole();
    unresolvedNode.setUnresolved$Token(token);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  public static Role createRefDirection(String token) {
    // Same placeholder as createRef, but getType will not add the role to the resolved type's role
    // list.
    Unresolved$NormalRole unresolvedNode = new Unresolved$NormalRole();
    unresolvedNode.setUnresolved$Token(token);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  @Override
  public void resolveAll() {
    // Forces the type resolution before the superclass walk, so each role holds a resolved type
    // afterwards.
    this.getType();
    super.resolveAll();
  }

  // internal marker methods for Unresolved Nodes
  Unresolved$Node$Interface as$Unresolved() {return null;}
  /**
   * The default of false makes getType return the stored token without any lookup.
   */
  boolean is$Unresolved() {return false;}

  public Role() {
    super();
  }

  public void init$Children() {

  }

  @ASTNodeAnnotation.Constructor(
    name = {"_impl_Type"},
    type = {"TypeDecl"},
    kind = {"Token"}
  )
  public Role(TypeDecl _impl_Type) {
    // Stores the token directly without adding this role to the type's role list, unlike setType.
    set_impl_Type(_impl_Type);
  }

  @Override
  protected int numChildren() {
    // The type is a token, so the tree copy methods never recurse into it and copies share the
    // same TypeDecl.
    return 0;
  }

  @Override
  public boolean mayHaveRewrite() {
    return false;
  }

  @Override
  public void flushAttrCache() {
    // Every cached attribute of this class is reset here; resolveTypeByToken keeps no value cache,
    // so only its visited set persists.
    super.flushAttrCache();
    isNavigableRole_reset();
    isUnnamedRole_reset();
    asNavigableRole_reset();
    asUnnamedRole_reset();
    forwardingType_boolean_reset();
    matches_String_String_reset();
    targetTypeName_reset();
    oppositeRole_reset();
  }

  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @SuppressWarnings({"unchecked", "cast"})
  public Role clone() throws CloneNotSupportedException {
    // Object.clone copies fields shallowly, so the clone shares the type token and any memoized
    // attribute values until its cache is flushed.
    Role node = (Role) super.clone();
    return node;
  }

  @Deprecated
  public abstract Role fullCopy();

  public abstract Role treeCopyNoTransform();

  public abstract Role treeCopy();

  /**
   * Holds either a resolved TypeDecl or an unresolved placeholder until getType runs.
   */
  protected TypeDecl tokenTypeDecl__impl_Type;

  /**
   * Raw setter that bypasses the role back-list maintained by setType.
   */
  public Role set_impl_Type(TypeDecl _impl_Type) {
    tokenTypeDecl__impl_Type = _impl_Type;
    return this;
  }

  @ASTNodeAnnotation.Token(name = "_impl_Type")
  public TypeDecl get_impl_Type() {
    return tokenTypeDecl__impl_Type;
  }

  protected boolean isNavigableRole_visited = false;

  private void isNavigableRole_reset() {
    isNavigableRole_computed = null;

    isNavigableRole_visited = false;

  }

  /**
   * Null means not computed; NON_CYCLE means final; a Cycle object means valid only during that
   * fixed-point cycle.
   */
  protected org.torlenix.ragconnect.ast.ASTState.Cycle isNavigableRole_computed = null;

  protected boolean isNavigableRole_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:120
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:120"
  )
  public boolean isNavigableRole() {
    // Cache hit when the value is final, or when it was computed in the cycle that is still
    // running.
    if(isNavigableRole_computed == ASTState.NON_CYCLE || isNavigableRole_computed == state().cycle()) {
      return isNavigableRole_value;
    }
    // Set only while the value is being computed, so reaching this point again means the attribute
    // depends on itself.
    if (isNavigableRole_visited) {
      throw new RuntimeException("Circular definition of attribute Role.isNavigableRole().");
    }
    isNavigableRole_visited = true;
    // In this class the result is the constant false.
    isNavigableRole_value =  false;
    // Inside a circular evaluation the value is tied to the current cycle, so it is recomputed
    // once that cycle ends.
    if (state().inCircle()) {
      isNavigableRole_computed = (ASTState.Cycle) state().cycle();
    } else {
      isNavigableRole_computed = ASTState.NON_CYCLE;
    }
    isNavigableRole_visited = false;
    return isNavigableRole_value;
  }

  protected boolean isUnnamedRole_visited = false;

  private void isUnnamedRole_reset() {
    isUnnamedRole_computed = null;

    isUnnamedRole_visited = false;

  }

  protected org.torlenix.ragconnect.ast.ASTState.Cycle isUnnamedRole_computed = null;

  protected boolean isUnnamedRole_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:126
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:126"
  )
  public boolean isUnnamedRole() {
    // Same caching scheme as isNavigableRole; the value computed here is always false.
    if(isUnnamedRole_computed == ASTState.NON_CYCLE || isUnnamedRole_computed == state().cycle()) {
      return isUnnamedRole_value;
    }
    if (isUnnamedRole_visited) {
      throw new RuntimeException("Circular definition of attribute Role.isUnnamedRole().");
    }
    isUnnamedRole_visited = true;
    isUnnamedRole_value =  false;
    if (state().inCircle()) {
      isUnnamedRole_computed = (ASTState.Cycle) state().cycle();
    } else {
      isUnnamedRole_computed = ASTState.NON_CYCLE;
    }
    isUnnamedRole_visited = false;
    return isUnnamedRole_value;
  }

  protected boolean asNavigableRole_visited = false;

  private void asNavigableRole_reset() {
    asNavigableRole_computed = null;
    asNavigableRole_value = null;
    asNavigableRole_visited = false;

  }

  protected org.torlenix.ragconnect.ast.ASTState.Cycle asNavigableRole_computed = null;

  protected org.torlenix.ragconnect.ast.NavigableRole asNavigableRole_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:283
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:283"
  )
  public NavigableRole asNavigableRole() {
    if(asNavigableRole_computed == ASTState.NON_CYCLE || asNavigableRole_computed == state().cycle()) {
      return asNavigableRole_value;
    }
    if (asNavigableRole_visited) {
      throw new RuntimeException("Circular definition of attribute Role.asNavigableRole().");
    }
    asNavigableRole_visited = true;
    // This class yields null, so callers must check for null before using the result.
    asNavigableRole_value =  null;
    if (state().inCircle()) {
      asNavigableRole_computed = (ASTState.Cycle) state().cycle();
    } else {
      asNavigableRole_computed = ASTState.NON_CYCLE;
    }
    asNavigableRole_visited = false;
    return asNavigableRole_value;
  }

  protected boolean asUnnamedRole_visited = false;

  private void asUnnamedRole_reset() {
    asUnnamedRole_computed = null;
    asUnnamedRole_value = null;
    asUnnamedRole_visited = false;

  }

  protected org.torlenix.ragconnect.ast.ASTState.Cycle asUnnamedRole_computed = null;

  protected org.torlenix.ragconnect.ast.UnnamedRole asUnnamedRole_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:290
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:290"
  )
  public UnnamedRole asUnnamedRole() {
    if(asUnnamedRole_computed == ASTState.NON_CYCLE || asUnnamedRole_computed == state().cycle()) {
      return asUnnamedRole_value;
    }
    if (asUnnamedRole_visited) {
      throw new RuntimeException("Circular definition of attribute Role.asUnnamedRole().");
    }
    asUnnamedRole_visited = true;
    // As with asNavigableRole, the computed result in this class is always null.
    asUnnamedRole_value =  null;
    if (state().inCircle()) {
      asUnnamedRole_computed = (ASTState.Cycle) state().cycle();
    } else {
      asUnnamedRole_computed = ASTState.NON_CYCLE;
    }
    asUnnamedRole_visited = false;
    return asUnnamedRole_value;
  }

  /**
   * The per-argument caches are created lazily and keyed by the boxed argument, so at most two
   * entries (true and false) ever exist.
   */
  protected java.util.Set forwardingType_boolean_visited;

  protected java.util.Map forwardingType_boolean_values;

  protected java.util.Map forwardingType_boolean_computed;

  private void forwardingType_boolean_reset() {
    forwardingType_boolean_computed = null;
    forwardingType_boolean_values = null;
    forwardingType_boolean_visited = null;
  }

  /**
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:578
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "MustacheSendDefinition",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:578"
  )
  public String forwardingType(boolean indexBasedListAccess) {
    // The boolean serves only as the cache key; the value computed below does not depend on it.
    Object _parameters = indexBasedListAccess;
    if(forwardingType_boolean_visited == null) forwardingType_boolean_visited = new java.util.HashSet(4);
    if(forwardingType_boolean_computed == null) forwardingType_boolean_computed = new java.util.HashMap(4);
    if(forwardingType_boolean_values == null) forwardingType_boolean_values = new java.util.HashMap(4);
    org.torlenix.ragconnect.ast.ASTState state = state();
    // Both maps must hold the key and the marker must be final or match the current cycle before
    // the cached string is reused.
    if(forwardingType_boolean_values.containsKey(_parameters) && forwardingType_boolean_computed.containsKey(_parameters) && (forwardingType_boolean_computed.get(_parameters) == ASTState.NON_CYCLE || forwardingType_boolean_computed.get(_parameters) == state().cycle())) {
      return (String) forwardingType_boolean_values.get(_parameters);
    }
    if (forwardingType_boolean_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute Role.forwardingType(boolean).");
    }
    forwardingType_boolean_visited.add(_parameters);
    // Throws NullPointerException if there is no opposite role or its type is unresolved; the
    // visited entry then stays in the set.
    String forwardingType_boolean_value = oppositeRole().getType().getName();
    if (state.inCircle()) {
      forwardingType_boolean_values.put(_parameters, forwardingType_boolean_value);
      forwardingType_boolean_computed.put(_parameters, state().cycle());
    } else {
      forwardingType_boolean_values.put(_parameters, forwardingType_boolean_value);
      forwardingType_boolean_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    forwardingType_boolean_visited.remove(_parameters);
    return forwardingType_boolean_value;
  }

  protected java.util.Set matches_String_String_visited;

  protected java.util.Map matches_String_String_values;

  protected java.util.Map matches_String_String_computed;

  private void matches_String_String_reset() {
    matches_String_String_computed = null;
    matches_String_String_values = null;
    matches_String_String_visited = null;
  }

  /**
   * @attribute syn
   * @aspect RelastNameResolution
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:181
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "RelastNameResolution",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:181"
  )
  public boolean matches(String typeName, String roleName) {
    // ArrayList compares by content, so two calls with equal name pairs such as ("A","b") land on
    // the same cache entry.
    java.util.List _parameters = new java.util.ArrayList(2);
    _parameters.add(typeName);
    _parameters.add(roleName);
    if(matches_String_String_visited == null) matches_String_String_visited = new java.util.HashSet(4);
    if(matches_String_String_computed == null) matches_String_String_computed = new java.util.HashMap(4);
    if(matches_String_String_values == null) matches_String_String_values = new java.util.HashMap(4);
    org.torlenix.ragconnect.ast.ASTState state = state();
    if(matches_String_String_values.containsKey(_parameters) && matches_String_String_computed.containsKey(_parameters) && (matches_String_String_computed.get(_parameters) == ASTState.NON_CYCLE || matches_String_String_computed.get(_parameters) == state().cycle())) {
      return (Boolean) matches_String_String_values.get(_parameters);
    }
    if (matches_String_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute Role.matches(String,String).");
    }
    matches_String_String_visited.add(_parameters);
    // In this class the result is false for every pair of names.
    boolean matches_String_String_value = false;
    if (state.inCircle()) {
      matches_String_String_values.put(_parameters, matches_String_String_value);
      matches_String_String_computed.put(_parameters, state().cycle());
    } else {
      matches_String_String_values.put(_parameters, matches_String_String_value);
      matches_String_String_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    matches_String_String_visited.remove(_parameters);
    return matches_String_String_value;
  }

  protected boolean targetTypeName_visited = false;

  private void targetTypeName_reset() {
    targetTypeName_computed = null;
    targetTypeName_value = null;
    targetTypeName_visited = false;

  }

  protected org.torlenix.ragconnect.ast.ASTState.Cycle targetTypeName_computed = null;

  protected java.lang.String targetTypeName_value;

  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:333
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Mappings",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:333"
  )
  public java.lang.String targetTypeName() {
    // Single-valued version of the forwardingType lookup, using the same scalar cache fields as
    // isNavigableRole.
    if(targetTypeName_computed == ASTState.NON_CYCLE || targetTypeName_computed == state().cycle()) {
      return targetTypeName_value;
    }
    if (targetTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute Role.targetTypeName().");
    }
    targetTypeName_visited = true;
    // The values of a role are of the opposite role's type: "B" for the role b in "rel A.b -> B".
    targetTypeName_value =  oppositeRole().getType().getName();
    // A value computed inside a cycle is not reused after that cycle ends.
    if (state().inCircle()) {
      targetTypeName_computed = (ASTState.Cycle) state().cycle();
    } else {
      targetTypeName_computed = ASTState.NON_CYCLE;
    }
    targetTypeName_visited = false;
    return targetTypeName_value;
  }

  protected java.util.Set resolveTypeByToken_String_visited;

  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:34
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "RefResolverStubs",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:34"
  )
  public TypeDecl resolveTypeByToken(String id) {
    // Not memoized: each call performs a fresh global lookup by name, and the set only detects a
    // lookup that re-enters itself with the same id.
    Object _parameters = id;
    if(resolveTypeByToken_String_visited == null) resolveTypeByToken_String_visited = new java.util.HashSet(4);
    if (resolveTypeByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute Role.resolveTypeByToken(String).");
    }
    resolveTypeByToken_String_visited.add(_parameters);
    try {
      return globallyResolveTypeDeclByToken(id);
    } finally {
      // The finally block clears the marker even when the lookup throws, so a failed lookup does
      // not make the next call report a false cycle.
      resolveTypeByToken_String_visited.remove(_parameters);
    }
  }

  /**
   * @attribute inh
   * @aspect RagConnectNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:166
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.INH
  )
  @ASTNodeAnnotation.Source(
    aspect = "RagConnectNavigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:166"
  )
  public Role oppositeRole() {
    // Inherited attribute: the value is supplied by an ancestor rather than computed by the role
    // itself.
    if(oppositeRole_computed == ASTState.NON_CYCLE || oppositeRole_computed == state().cycle()) {
      return oppositeRole_value;
    }
    if (oppositeRole_visited) {
      throw new RuntimeException("Circular definition of attribute Role.oppositeRole().");
    }
    oppositeRole_visited = true;
    // The parent answers for this child; a role without a parent fails with NullPointerException
    // here.
    oppositeRole_value =  getParent().Define_oppositeRole(this, null);
    if (state().inCircle()) {
      oppositeRole_computed = (ASTState.Cycle) state().cycle();
    } else {
      oppositeRole_computed = ASTState.NON_CYCLE;
    }
    oppositeRole_visited = false;
    return oppositeRole_value;
  }

  protected boolean oppositeRole_visited = false;

  private void oppositeRole_reset() {
    oppositeRole_computed = null;
    oppositeRole_value = null;
    oppositeRole_visited = false;

  }

  /**
   * Same null, NON_CYCLE or Cycle convention as the other computed markers; oppositeRole_reset
   * sets it back to null.
   */
  protected org.torlenix.ragconnect.ast.ASTState.Cycle oppositeRole_computed = null;

  protected org.torlenix.ragconnect.ast.Role oppositeRole_value;

  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /**
   * Roles are never rewritten, which matches mayHaveRewrite.
   */
  public boolean canRewrite() {
    return false;
  }
}
