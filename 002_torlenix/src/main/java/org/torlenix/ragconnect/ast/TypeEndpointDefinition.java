/*
 * An abstract endpoint node bound to a TypeComponent, with cached attributes that decide what is
 * sent or received and which default byte mapping applies. createRef and createRefDirection return
 * placeholder nodes that carry only a token, and the first getType() call replaces the placeholder
 * with the resolved component. Most synthesized attributes here share one caching scheme: a
 * visited flag catches re-entry, and the value is cached either for good (NON_CYCLE) or for the
 * current cycle. flushAttrCache clears those caches. typeIsList, getTokenToCreate, shouldSendValue
 * and both default mappings read getType(), so the first access to any of them also triggers
 * resolution.
 */
package org.torlenix.ragconnect.ast;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TypeEndpointDefinition extends EndpointDefinition implements Cloneable {
  /**
   * The placeholder's ResolveOpposite flag is true, so getType() later resolves it through
   * setType. That call also adds this endpoint to the resolved component's back-reference list.
   */
  public static TypeEndpointDefinition createRef(String ref) {
    Unresolved$ReceiveTypeEndpointDefinition unresolvedNode = new Unresolved$ReceiveTypeEndpointDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Same token as createRef, but ResolveOpposite is false, so getType() stores the resolved
   * component through set_impl_Type and leaves the component's endpoint list untouched.
   */
  public static TypeEndpointDefinition createRefDirection(String ref) {
    Unresolved$ReceiveTypeEndpointDefinition unresolvedNode = new Unresolved$ReceiveTypeEndpointDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
  
  /**
   * Gets the type, forcing all deferred resolutions.
   */
  @Override
  public void resolveAll() {
    // getType() resolves an unresolved type reference
    getType();
    // The return value of getType() is discarded; only its side effect of swapping out a
    // placeholder matters, and it runs before the superclass resolution continues.
    super.resolveAll();
  }

  @Override
  Unresolved$Node$Interface as$Unresolved() {
    // A concrete endpoint has no unresolved view: this returns null and is$Unresolved returns
    // false, so getType() never treats this node itself as a placeholder.
    return null;
  }

  @Override
  boolean is$Unresolved() {
    return false;
  }
  /**
   * Only the two flags are set; the mapping list and the type stay null until assigned.
   */
  public TypeEndpointDefinition(boolean AlwaysApply, boolean UseList) {
    setAlwaysApply(AlwaysApply);
    setUseList(UseList);
  }

   public TypeComponent getType() {
   	// Resolution runs only while the stored value is a non-null placeholder. Once a real component
   	// is stored, is$Unresolved is false and every later call just returns the stored reference.
   	if (tokenTypeComponent__impl_Type != null && tokenTypeComponent__impl_Type.is$Unresolved()) {
      if (tokenTypeComponent__impl_Type.as$Unresolved().getUnresolved$ResolveOpposite()) {
        // The placeholder's flag picks the setter: true links both directions through setType,
        // false stores one direction through set_impl_Type. Both resolve the same token through
        // resolveTypeByToken.
        setType(resolveTypeByToken(tokenTypeComponent__impl_Type.as$Unresolved().getUnresolved$Token()));
      }
      else {
        set_impl_Type(resolveTypeByToken(tokenTypeComponent__impl_Type.as$Unresolved().getUnresolved$Token()));
      }
    }
        return get_impl_Type();
    }
  /**
   * @apilevel internal
   */
          public TypeEndpointDefinition setType(TypeComponent o) {
      // The order matters: unlink from the old component, store the new one, then register with
      // the new component. If the last two steps were swapped, the component's list would not
      // match the stored type.
      assertNotNull(o);
            
      // Unlink from the previous TypeComponent first

      if (tokenTypeComponent__impl_Type != null) {
        // This reads the old component's endpoint list directly, removes this endpoint by equals
        // (first occurrence only), then writes the list back through the setter.
        List<TypeEndpointDefinition> list2 = tokenTypeComponent__impl_Type.tokenjava_util_List_TypeEndpointDefinition___impl_TypeEndpointDefinition;
        list2.remove(this);
        tokenTypeComponent__impl_Type.set_impl_TypeEndpointDefinition(list2);
      }
      set_impl_Type(o);

      // A component with no endpoints yet has a null list, so a fresh ArrayList is created. For
      // example, endpoints a and b both set to component c leave c's list as [a, b]. Calling
      // setType(c) twice on a leaves a single a, because the first step removes it from c before
      // it is added again.
      List<TypeEndpointDefinition> list = o.tokenjava_util_List_TypeEndpointDefinition___impl_TypeEndpointDefinition;
      if (list == null) {
        list = new java.util.ArrayList<TypeEndpointDefinition>();
      }
      list.add(this);
      o.set_impl_TypeEndpointDefinition(list);

      return this;
        
          }

  /**
   * Creates a clone of this node.
   */
  @Override
  public TypeEndpointDefinition clone() throws CloneNotSupportedException {
    // Only the cast happens here: no field is reset or copied beyond what super.clone() does.
    TypeEndpointDefinition node = (TypeEndpointDefinition) super.clone();
    return node;
  }

  @Override
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> errors) {
    // getType() resolves any placeholder first, so only a type that is still null after resolution
    // is reported, labelled "Type". The superclass then adds its own violations to the same list.
    if (getType() == null) {
      errors.add(new Pair<>(this, "Type"));
    }
    super.computeLowerBoundsViolations(errors);
  }
  @Override
  @Deprecated
  public abstract TypeEndpointDefinition fullCopy();

  @Override
  public abstract TypeEndpointDefinition treeCopyNoTransform();

  @Override
  public abstract TypeEndpointDefinition treeCopy();

  // Each attribute below caches its value per cycle and detects circular evaluation.
  protected boolean getTokenToCreate_visited = false;
  /**
   * Clearing computed to null makes the next getTokenToCreate() call recompute, and resetting
   * visited keeps it from being mistaken for a cycle.
   */
  private void getTokenToCreate_reset() {
    getTokenToCreate_computed = null;
    getTokenToCreate_value = null;
    getTokenToCreate_visited = false;
  }
  /**
   * null means not computed, NON_CYCLE means final, and a Cycle object means the value holds only
   * during that cycle of circular evaluation.
   */
  protected ASTState.Cycle getTokenToCreate_computed = null;
  protected TokenComponent getTokenToCreate_value;

    /**
   * A token to be created for list types that are not used as a list
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "GrammarGeneration", declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:409")
  public TokenComponent getTokenToCreate() {
    state();
    // Recompute when the value has never been computed or was computed in an earlier cycle. A
    // final value or one from the current cycle is returned from cache.
    if (getTokenToCreate_computed != ASTState.NON_CYCLE && getTokenToCreate_computed != state().cycle()) {
      if (getTokenToCreate_visited) {
        // Reaching this while visited is still set means computing the value asked for itself
        // again.
        throw new RuntimeException("Circular definition of attribute EndpointDefinition.getTokenToCreate().");
      }
      getTokenToCreate_visited = true;
      getTokenToCreate_value = getTokenToCreate_compute();
      // A value computed inside circular evaluation is tied to the current cycle, so the next
      // cycle computes it again. Outside a circle it is cached for good.
      if (state().inCircle()) {
        getTokenToCreate_computed = state().cycle();
      } else {
        getTokenToCreate_computed = ASTState.NON_CYCLE;
      }
      getTokenToCreate_visited = false;
    }
    return getTokenToCreate_value;
  }
  private TokenComponent getTokenToCreate_compute() {
    // A token is made only for a list type that this endpoint does not use as a list. Example: a
    // list component with UseList false gives a non-NTA String token named idTokenName(). UseList
    // true, or a non-list type, gives null.
    if (typeIsList() && !getUseList()) {
      // A new TokenComponent is built on each recomputation, so after a flush callers receive a
      // different object.
      TokenComponent result = new TokenComponent();
      result.setName(idTokenName());
      result.setNTA(false);
      result.setJavaTypeUse(new SimpleJavaTypeUse("String"));

      return result;
    } else {
      return null;
    }
  }

  protected boolean isTypeEndpointDefinition_visited = false;
  private void isTypeEndpointDefinition_reset() {
    isTypeEndpointDefinition_computed = null;
    isTypeEndpointDefinition_visited = false;
  }
  protected ASTState.Cycle isTypeEndpointDefinition_computed = null;
  protected boolean isTypeEndpointDefinition_value;

        @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect = "RagConnectNavigation", declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:73")
    public boolean isTypeEndpointDefinition() {
      state();
      if (isTypeEndpointDefinition_computed != ASTState.NON_CYCLE && isTypeEndpointDefinition_computed != state().cycle()) {
        if (isTypeEndpointDefinition_visited) {
          throw new RuntimeException("Circular definition of attribute EndpointDefinition.isTypeEndpointDefinition().");
        }
        isTypeEndpointDefinition_visited = true;
        // Always true for this class; the caching wrapper is kept so it works like the other
        // attributes.
        isTypeEndpointDefinition_value = true;
        if (state().inCircle()) {
          isTypeEndpointDefinition_computed = state().cycle();
        } else {
          isTypeEndpointDefinition_computed = ASTState.NON_CYCLE;
        }
        isTypeEndpointDefinition_visited = false;
      }
      return isTypeEndpointDefinition_value;
    }

  protected boolean asTypeEndpointDefinition_visited = false;
  private void asTypeEndpointDefinition_reset() {
    asTypeEndpointDefinition_computed = null;
    asTypeEndpointDefinition_value = null;
    asTypeEndpointDefinition_visited = false;
  }
  protected ASTState.Cycle asTypeEndpointDefinition_computed = null;
  protected TypeEndpointDefinition asTypeEndpointDefinition_value;

        @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect = "RagConnectNavigation", declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:77")
    public TypeEndpointDefinition asTypeEndpointDefinition() {
      state();
      if (asTypeEndpointDefinition_computed != ASTState.NON_CYCLE && asTypeEndpointDefinition_computed != state().cycle()) {
        if (asTypeEndpointDefinition_visited) {
          throw new RuntimeException("Circular definition of attribute EndpointDefinition.asTypeEndpointDefinition().");
        }
        asTypeEndpointDefinition_visited = true;
        // Always this node, so callers can narrow an EndpointDefinition without a cast.
        asTypeEndpointDefinition_value = this;
        if (state().inCircle()) {
          asTypeEndpointDefinition_computed = state().cycle();
        } else {
          asTypeEndpointDefinition_computed = ASTState.NON_CYCLE;
        }
        asTypeEndpointDefinition_visited = false;
      }
      return asTypeEndpointDefinition_value;
    }

  protected boolean shouldSendValue_visited = false;
  private void shouldSendValue_reset() {
    shouldSendValue_computed = null;
    shouldSendValue_visited = false;
  }
  protected ASTState.Cycle shouldSendValue_computed = null;
  protected boolean shouldSendValue_value;

    /**
   * True if a value should be sent through the connection
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Analysis", declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:85")
  public boolean shouldSendValue() {
    state();
    if (shouldSendValue_computed != ASTState.NON_CYCLE && shouldSendValue_computed != state().cycle()) {
      if (shouldSendValue_visited) {
        throw new RuntimeException("Circular definition of attribute TypeEndpointDefinition.shouldSendValue().");
      }
      shouldSendValue_visited = true;
      // True only for a send endpoint whose resolved type is not an NTA. getType() here also
      // forces resolution of a placeholder.
      shouldSendValue_value = isSendTypeEndpointDefinition() && !getType().getNTA();
      if (state().inCircle()) {
        shouldSendValue_computed = state().cycle();
      } else {
        shouldSendValue_computed = ASTState.NON_CYCLE;
      }
      shouldSendValue_visited = false;
    }
    return shouldSendValue_value;
  }

  protected boolean typeIsList_visited = false;
  private void typeIsList_reset() {
    typeIsList_computed = null;
    typeIsList_visited = false;
  }
  protected ASTState.Cycle typeIsList_computed = null;
  protected boolean typeIsList_value;

        @Override
        @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect = "Analysis", declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:99")
    public boolean typeIsList() {
      state();
      if (typeIsList_computed != ASTState.NON_CYCLE && typeIsList_computed != state().cycle()) {
        if (typeIsList_visited) {
          throw new RuntimeException("Circular definition of attribute EndpointDefinition.typeIsList().");
        }
        typeIsList_visited = true;
        // This mirrors the resolved component's own list flag. getTokenToCreate and both default
        // mappings branch on it.
        typeIsList_value = getType().isListComponent();
        if (state().inCircle()) {
          typeIsList_computed = state().cycle();
        } else {
          typeIsList_computed = ASTState.NON_CYCLE;
        }
        typeIsList_visited = false;
      }
      return typeIsList_value;
    }

  protected boolean suitableReceiveDefaultMapping_visited = false;
  private void suitableReceiveDefaultMapping_reset() {
    suitableReceiveDefaultMapping_computed = null;
    suitableReceiveDefaultMapping_value = null;
    suitableReceiveDefaultMapping_visited = false;
  }
  protected ASTState.Cycle suitableReceiveDefaultMapping_computed = null;
  protected DefaultMappingDefinition suitableReceiveDefaultMapping_value;

        @Override
        @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:193")
    public DefaultMappingDefinition suitableReceiveDefaultMapping() {
      state();
      if (suitableReceiveDefaultMapping_computed != ASTState.NON_CYCLE && suitableReceiveDefaultMapping_computed != state().cycle()) {
        if (suitableReceiveDefaultMapping_visited) {
          throw new RuntimeException("Circular definition of attribute EndpointDefinition.suitableReceiveDefaultMapping().");
        }
        suitableReceiveDefaultMapping_visited = true;
        suitableReceiveDefaultMapping_value = suitableReceiveDefaultMapping_compute();
        if (state().inCircle()) {
          suitableReceiveDefaultMapping_computed = state().cycle();
        } else {
          suitableReceiveDefaultMapping_computed = ASTState.NON_CYCLE;
        }
        suitableReceiveDefaultMapping_visited = false;
      }
      return suitableReceiveDefaultMapping_value;
    }
    private DefaultMappingDefinition suitableReceiveDefaultMapping_compute() {
      try {
        // Resolving the target type's declaration can throw; any exception falls back to the
        // superclass's default mapping.
        TypeDecl typeDecl = program().resolveTypeDecl(targetTypeName());
        // Only a list type with UseList true gets the bytes-to-list-tree mapping; every other case
        // gets bytes-to-tree. Both receive the declaration's name. Example: a list type with
        // UseList false still uses bytes-to-tree.
        return typeIsList() && getUseList() ?
            ragconnect().defaultBytesToListTreeMapping(typeDecl.getName()) :
            ragconnect().defaultBytesToTreeMapping(typeDecl.getName());
      } catch (Exception ignored) {
        return super.suitableReceiveDefaultMapping();
      }
    }

  protected boolean suitableSendDefaultMapping_visited = false;
  private void suitableSendDefaultMapping_reset() {
    suitableSendDefaultMapping_computed = null;
    suitableSendDefaultMapping_value = null;
    suitableSendDefaultMapping_visited = false;
  }
  protected ASTState.Cycle suitableSendDefaultMapping_computed = null;
  protected DefaultMappingDefinition suitableSendDefaultMapping_value;

    /**
   * Default mapping serializing the type to bytes.
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:229")
  public DefaultMappingDefinition suitableSendDefaultMapping() {
    state();
    if (suitableSendDefaultMapping_computed != ASTState.NON_CYCLE && suitableSendDefaultMapping_computed != state().cycle()) {
      if (suitableSendDefaultMapping_visited) {
        throw new RuntimeException("Circular definition of attribute EndpointDefinition.suitableSendDefaultMapping().");
      }
      suitableSendDefaultMapping_visited = true;
      suitableSendDefaultMapping_value = suitableSendDefaultMapping_compute();
      if (state().inCircle()) {
        suitableSendDefaultMapping_computed = state().cycle();
      } else {
        suitableSendDefaultMapping_computed = ASTState.NON_CYCLE;
      }
      suitableSendDefaultMapping_visited = false;
    }
    return suitableSendDefaultMapping_value;
  }
  private DefaultMappingDefinition suitableSendDefaultMapping_compute() {
    try {
      // This works like the receive side, with one difference: the list-tree-to-bytes mapping
      // takes no type name, while tree-to-bytes takes the declaration's name.
      TypeDecl typeDecl = program().resolveTypeDecl(targetTypeName());
      return typeIsList() && getUseList() ?
          ragconnect().defaultListTreeToBytesMapping() :
          ragconnect().defaultTreeToBytesMapping(typeDecl.getName());
    } catch (Exception ignored) {
      // Any exception during lookup falls back to the superclass's send mapping.
      return super.suitableSendDefaultMapping();
    }
  }
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:76")
  public TypeComponent resolveTypeByToken(String id) {
    // The guard is per argument and caches nothing, so each call delegates to
    // globallyResolveTypeComponentByToken again. Only a nested request for the same id while one
    // is in progress is reported as circular.
    Object _parameters = id;
// The visited set is created lazily, on first use.
if(resolveTypeByToken_String_visited == null) resolveTypeByToken_String_visited = new java.util.HashSet(4);
    if (resolveTypeByToken_String_visited.contains(_parameters)) {
    	throw new RuntimeException("Circular definition of attribute TypeEndpointDefinition.resolveTypeByToken(String).");
    }
    resolveTypeByToken_String_visited.add(_parameters);
try {
    TypeComponent resolveTypeByToken_String_value = globallyResolveTypeComponentByToken(id);
    return resolveTypeByToken_String_value;
}
finally {
    // Removing the id in finally means a failed lookup does not leave it marked, so a later call
    // with the same id is not reported as circular.
    resolveTypeByToken_String_visited.remove(_parameters);
  }
}
protected Set resolveTypeByToken_String_visited;

        @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
    @ASTNodeAnnotation.Source(aspect = "Analysis", declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:16")
  public List<TypeEndpointDefinition> lookupTypeEndpointDefinitions(TypeComponent type) {
    Object _parameters = type;
if(lookupTypeEndpointDefinitions_TypeComponent_visited == null) lookupTypeEndpointDefinitions_TypeComponent_visited = new java.util.HashSet(4);
  if(lookupTypeEndpointDefinitions_TypeComponent_computed == null) lookupTypeEndpointDefinitions_TypeComponent_computed = new java.util.HashMap(4);
  if(lookupTypeEndpointDefinitions_TypeComponent_values == null) lookupTypeEndpointDefinitions_TypeComponent_values = new java.util.HashMap(4);
  ASTState state = state();
    // A cached value is used only if both maps hold the argument and its marker is NON_CYCLE or
    // the current cycle. Otherwise the value is fetched again.
    if (lookupTypeEndpointDefinitions_TypeComponent_values.containsKey(_parameters) && lookupTypeEndpointDefinitions_TypeComponent_computed.containsKey(_parameters) && (lookupTypeEndpointDefinitions_TypeComponent_computed.get(_parameters) == ASTState.NON_CYCLE || lookupTypeEndpointDefinitions_TypeComponent_computed.get(_parameters) == state().cycle())) {
      return (List<TypeEndpointDefinition>) lookupTypeEndpointDefinitions_TypeComponent_values.get(_parameters);
    }
    if (lookupTypeEndpointDefinitions_TypeComponent_visited.contains(_parameters)) {
    	throw new RuntimeException("Circular definition of attribute TypeEndpointDefinition.lookupTypeEndpointDefinitions(TypeComponent).");
    }
    lookupTypeEndpointDefinitions_TypeComponent_visited.add(_parameters);
    // As an inherited attribute, the value comes from the parent's Define_ method with this node
    // as the asking child. A missing parent would fail here.
    List<TypeEndpointDefinition> lookupTypeEndpointDefinitions_TypeComponent_value = getParent().Define_lookupTypeEndpointDefinitions(this, null, type);
    // Both branches store the same value; they differ only in whether the entry is final or tied
    // to the current cycle.
    if (state.inCircle()) {
      lookupTypeEndpointDefinitions_TypeComponent_values.put(_parameters, lookupTypeEndpointDefinitions_TypeComponent_value);
      lookupTypeEndpointDefinitions_TypeComponent_computed.put(_parameters, state().cycle());
    } else {
      lookupTypeEndpointDefinitions_TypeComponent_values.put(_parameters, lookupTypeEndpointDefinitions_TypeComponent_value);
      lookupTypeEndpointDefinitions_TypeComponent_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    lookupTypeEndpointDefinitions_TypeComponent_visited.remove(_parameters);
    return lookupTypeEndpointDefinitions_TypeComponent_value;
  }
  /**
   * Setting all three maps to null drops every cached argument at once; the next call recreates
   * them.
   */
  private void lookupTypeEndpointDefinitions_TypeComponent_reset() {
    lookupTypeEndpointDefinitions_TypeComponent_computed = null;
    lookupTypeEndpointDefinitions_TypeComponent_values = null;
    lookupTypeEndpointDefinitions_TypeComponent_visited = null;
  }
protected Set lookupTypeEndpointDefinitions_TypeComponent_visited;
  protected Map lookupTypeEndpointDefinitions_TypeComponent_computed;
  protected Map lookupTypeEndpointDefinitions_TypeComponent_values;
/** @apilevel internal 
 * @return  The new node to replace this node with.
 */
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /** @apilevel internal */
  @Override
  public boolean canRewrite() {
    // This node never rewrites itself; together with mayHaveRewrite returning false, tree
    // traversal can skip rewrite checks.
    return false;
  }
  public TypeEndpointDefinition() {
    super();

  }
  /** @apilevel internal */
  @Override
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"AlwaysApply", "_impl_Mapping", "UseList", "_impl_Type"},
    type = {"boolean", "java.util.List<MappingDefinition>", "boolean", "TypeComponent"},
    kind = {"Token", "Token", "Token", "Token"}
  )
  public TypeEndpointDefinition(boolean p0, List<MappingDefinition> p1, boolean p2, TypeComponent p3) {
    // All four values are tokens, not children. set_impl_Type is used rather than setType, so the
    // component's endpoint list is not updated.
    setAlwaysApply(p0);
    set_impl_Mapping(p1);
    setUseList(p2);
    set_impl_Type(p3);
  }
  /** @apilevel low-level */
  @Override
  protected int numChildren() {
    // Type, mapping and the flags are held as tokens, so this node has no child slots.
    return 0;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  /** @apilevel internal */
  @Override
  public void flushAttrCache() {
    // Every cached attribute declared here is reset after the superclass's caches are cleared. The
    // stored type is not a cache, so a resolved component stays in place.
    super.flushAttrCache();
    getTokenToCreate_reset();
    isTypeEndpointDefinition_reset();
    asTypeEndpointDefinition_reset();
    shouldSendValue_reset();
    typeIsList_reset();
    suitableReceiveDefaultMapping_reset();
    suitableSendDefaultMapping_reset();
    lookupTypeEndpointDefinitions_TypeComponent_reset();
  }
  /** @apilevel internal */
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /** @apilevel internal */
  @Override
  public void setAlwaysApply(boolean value) {
    tokenboolean_AlwaysApply = value;
  }
  /** @apilevel internal */
  @Override
  @ASTNodeAnnotation.Token(name="AlwaysApply")
  public boolean getAlwaysApply() {
    return tokenboolean_AlwaysApply;
  }
  /** @apilevel internal */
  @Override
  public void set_impl_Mapping(List<MappingDefinition> value) {
    // The given list reference is stored as is; later changes through either reference are visible
    // to both.
    tokenjava_util_List_MappingDefinition___impl_Mapping = value;
  }
  /** @apilevel internal */
  @Override
  @ASTNodeAnnotation.Token(name="_impl_Mapping")
  public List<MappingDefinition> get_impl_Mapping() {
    return tokenjava_util_List_MappingDefinition___impl_Mapping;
  }
  /** @apilevel internal */
  public void setUseList(boolean value) {
    // Changing UseList does not clear cached attributes such as typeIsList-dependent mappings;
    // call flushAttrCache afterwards for them to be recomputed.
    tokenboolean_UseList = value;
  }
  /** @apilevel internal */
  protected boolean tokenboolean_UseList;
  /** @apilevel internal */
  @ASTNodeAnnotation.Token(name="UseList")
  public boolean getUseList() {
    return tokenboolean_UseList;
  }
  /** @apilevel internal */
  public void set_impl_Type(TypeComponent value) {
    // This raw setter stores the component without touching its endpoint list. Use setType when
    // the component's back-references must stay consistent.
    tokenTypeComponent__impl_Type = value;
  }
  /** @apilevel internal */
  protected TypeComponent tokenTypeComponent__impl_Type;
  /** @apilevel internal */
  @ASTNodeAnnotation.Token(name="_impl_Type")
  public TypeComponent get_impl_Type() {
    return tokenTypeComponent__impl_Type;
  }
}
