package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MTokenComponent extends ASTNode<ASTNode> implements Cloneable {
  /**
   * @declaredat AttributesForMustache:98
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:98")
  public String name() {
    state();
    // The cache counts as valid when the stored cycle marker is NON_CYCLE (computed outside any
    // circular evaluation) or equals the current cycle. Any other marker, including null after a
    // reset, forces the value to be computed again.
    if (name_computed != ASTState.NON_CYCLE && name_computed != state().cycle()) {
      // Re-entering this attribute while its own value is still being computed is reported as a
      // circular definition instead of recursing without end.
      if (name_visited) {
        throw new RuntimeException("Circular definition of attribute MTokenComponent.name().");
      }
      name_visited = true;
      name_value = getTokenComponent().getName();
      // Inside a circular evaluation the value is tagged with the current cycle, so it is computed
      // again in the next cycle. Outside one it stays cached until flushAttrCache().
      if (state().inCircle()) {
        name_computed = state().cycle();
      } else {
        name_computed = ASTState.NON_CYCLE;
      }
      name_visited = false;
      return name_value;
    }
    return name_value;
  }

  /**
   * @declaredat AttributesForMustache:99
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:99")
  public String javaType() {
    state();
    if (javaType_computed != ASTState.NON_CYCLE && javaType_computed != state().cycle()) {
      if (javaType_visited) {
        throw new RuntimeException("Circular definition of attribute MTokenComponent.javaType().");
      }
      javaType_visited = true;
      javaType_value = getTokenComponent().effectiveJavaTypeUse().prettyPrint();
      if (state().inCircle()) {
        javaType_computed = state().cycle();
      } else {
        javaType_computed = ASTState.NON_CYCLE;
      }
      javaType_visited = false;
      return javaType_value;
    }
    return javaType_value;
  }

  /**
   * @declaredat AttributesForMustache:100
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:100")
  public String internalName() {
    state();
    if (internalName_computed != ASTState.NON_CYCLE && internalName_computed != state().cycle()) {
      if (internalName_visited) {
        throw new RuntimeException("Circular definition of attribute MTokenComponent.internalName().");
      }
      internalName_visited = true;
      // A token that needs a proxy gets a prefixed internal name, for example name "Value" becomes
      // "_internal_Value". Otherwise the internal name equals externalName(), which is the plain
      // name.
      internalName_value = getTokenComponent().needProxyToken()
          ? "_internal_" + name()
          : externalName();
      if (state().inCircle()) {
        internalName_computed = state().cycle();
      } else {
        internalName_computed = ASTState.NON_CYCLE;
      }
      internalName_visited = false;
      return internalName_value;
    }
    return internalName_value;
  }

  /**
   * @declaredat AttributesForMustache:101
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:101")
  public String externalName() {
    state();
    if (externalName_computed != ASTState.NON_CYCLE && externalName_computed != state().cycle()) {
      if (externalName_visited) {
        throw new RuntimeException("Circular definition of attribute MTokenComponent.externalName().");
      }
      externalName_visited = true;
      externalName_value = name();
      if (state().inCircle()) {
        externalName_computed = state().cycle();
      } else {
        externalName_computed = ASTState.NON_CYCLE;
      }
      externalName_visited = false;
      return externalName_value;
    }
    return externalName_value;
  }

  /**
   * @declaredat AttributesForMustache:102
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:102")
  public MSendDefinition normalTokenSendDef() {
    state();
    if (normalTokenSendDef_computed != ASTState.NON_CYCLE && normalTokenSendDef_computed != state().cycle()) {
      if (normalTokenSendDef_visited) {
        throw new RuntimeException("Circular definition of attribute MTokenComponent.normalTokenSendDef().");
      }
      normalTokenSendDef_visited = true;
      normalTokenSendDef_value = normalTokenSendDef_compute();
      if (state().inCircle()) {
        normalTokenSendDef_computed = state().cycle();
      } else {
        normalTokenSendDef_computed = ASTState.NON_CYCLE;
      }
      normalTokenSendDef_visited = false;
      return normalTokenSendDef_value;
    }
    return normalTokenSendDef_value;
  }

  /** @apilevel internal */
  private MSendDefinition normalTokenSendDef_compute() {
    // Only the first endpoint definition that sends a value is used; later ones are ignored. The
    // result is null when no definition sends, so callers must handle null.
    for (TokenEndpointDefinition endpointDef: getTokenComponent().getTokenEndpointDefinitionList()) {
      if (endpointDef.shouldSendValue()) {
        return endpointDef.asSendTokenEndpointDefinition().toMustache();
      }
    }
    return null;
  }

  /**
   * @declaredat MustacheNodesToYAML:120
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheNodesToYAML", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate2mustache/MustacheNodesToYAML.jrag:120")
  public Element toYAML() {
    state();
    if (toYAML_computed != ASTState.NON_CYCLE && toYAML_computed != state().cycle()) {
      if (toYAML_visited) {
        throw new RuntimeException("Circular definition of attribute MTokenComponent.toYAML().");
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
    return toYAML_value;
  }

  /** @apilevel internal */
  private Element toYAML_compute() {
        // The key names and their insertion order form the emitted YAML mapping, so renaming a key
        // changes the output.
        MappingElement result = new MappingElement();

        result.addKeyValuePair("parentTypeName", StringElement.of(parentTypeName()));
        result.addKeyValuePair("name", StringElement.of(name()));
        result.addKeyValuePair("javaType", StringElement.of(javaType()));
        result.addKeyValuePair("internalName", StringElement.of(internalName()));

        ListElement dependencyDefinitions = new ListElement();
        // Proxies are resolved before iteration. With no dependency definitions an empty list is
        // still emitted under "DependencyDefinitions".
        for (MDependencyDefinition def : getDependencyDefinitionList()) {
          MappingElement inner = new MappingElement();

          inner.addKeyValuePair("targetParentTypeName", StringElement.of(def.targetParentTypeName()));
          inner.addKeyValuePair("internalRelationPrefix", StringElement.of(def.internalRelationPrefix()));

          MappingElement targetEndpointDefinition = new MappingElement();
          targetEndpointDefinition.addKeyValuePair("updateMethod", StringElement.of(def.targetEndpointDefinition().updateMethod()));
          targetEndpointDefinition.addKeyValuePair("writeMethod", StringElement.of(def.targetEndpointDefinition().writeMethod()));

          inner.addKeyValuePair("targetEndpointDefinition", targetEndpointDefinition);

          dependencyDefinitions.addElement(inner);
        }
        result.addKeyValuePair("DependencyDefinitions", dependencyDefinitions);
        return result;
  }

  /**
   * @declaredat RefResolverStubs:154
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:154")
  public TokenComponent resolveTokenComponentByToken(String id) {
    // Resolution is guarded per id. The set is created on first use, and the entry is removed in
    // the finally block so a thrown exception does not leave the id marked as in progress.
    Object _parameters = id;
    if (resolveTokenComponentByToken_String_visited == null) {
      resolveTokenComponentByToken_String_visited = new HashSet<>(4);
    }
    if (resolveTokenComponentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute MTokenComponent.resolveTokenComponentByToken(String).");
    }
    resolveTokenComponentByToken_String_visited.add(_parameters);
    try {
      return globallyResolveTokenComponentByToken(id);
    } finally {
      resolveTokenComponentByToken_String_visited.remove(_parameters);
    }
  }

  /**
   * @declaredat RefResolverStubs:162
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:162")
  public MDependencyDefinition resolveDependencyDefinitionByToken(String id, int position) {
    // The guard key is the (id, position) pair. List equality compares contents, so the same id at
    // two positions counts as two separate lookups. The position does not take part in the global
    // lookup itself.
    List _parameters = new ArrayList<>(2);
    _parameters.add(id);
    _parameters.add(Integer.valueOf(position));
    if (resolveDependencyDefinitionByToken_String_int_visited == null) {
      resolveDependencyDefinitionByToken_String_int_visited = new HashSet<>(4);
    }
    if (resolveDependencyDefinitionByToken_String_int_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute MTokenComponent.resolveDependencyDefinitionByToken(String,int).");
    }
    resolveDependencyDefinitionByToken_String_int_visited.add(_parameters);
    try {
      return globallyResolveMDependencyDefinitionByToken(id);
    } finally {
      resolveDependencyDefinitionByToken_String_int_visited.remove(_parameters);
    }
  }

  public void computeLowerBoundsViolations(java.util.List<Pair<ASTNode, String>> violations) {
    // TokenComponent is mandatory. A null value is reported under the name "TokenComponent" before
    // the inherited checks run. The getter resolves a proxy first, so only a missing or
    // unresolvable reference is reported.
    if (getTokenComponent() == null) {
      violations.add(new Pair<>(this, "TokenComponent"));
    }
    super.computeLowerBoundsViolations(violations);
  }

  protected Set resolveTokenComponentByToken_String_visited;
  protected Set resolveDependencyDefinitionByToken_String_int_visited;

  /**
   * @apilevel internal
   */
  public static MTokenComponent createRef(String token) {
    // The proxy has ResolveOpposite set, so on resolution getTokenComponent() stores the target
    // through the public setter, which also asserts non-null.
    Unresolved$MTokenComponent node = new Unresolved$MTokenComponent();
    node.setUnresolved$Token(token);
    node.setUnresolved$ResolveOpposite(true);
    return node;
  }

  /**
   * @apilevel internal
   */
  public static MTokenComponent createRefDirection(String token) {
    // The proxy has ResolveOpposite cleared, so on resolution the target is stored through the raw
    // setter, with no null assertion.
    Unresolved$MTokenComponent node = new Unresolved$MTokenComponent();
    node.setUnresolved$Token(token);
    node.setUnresolved$ResolveOpposite(false);
    return node;
  }

  /**
   * @apilevel internal
   */
  public void resolveAll() {
    // These getters are called for their side effect: each replaces stored proxies with resolved
    // nodes in place.
    getDependencyDefinitionList();
    getTokenComponent();
    super.resolveAll();
  }

  /**
   * @apilevel internal
   */
  Unresolved$Node$Interface as$Unresolved() {
    // This node is not a proxy, so there is no proxy view to return.
    return null;
  }

  /**
   * @apilevel internal
   */
  boolean is$Unresolved() {
    return false;
  }

  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  public boolean canRewrite() {
    return false;
  }
  /** @apilevel internal */
  public MTokenComponent() {
    super();


  }
  /** Synthetic initialization of all children
   * @apilevel internal
   */
  public void init$Children() {
  }
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_DependencyDefinition", "_impl_TokenComponent"},
    type = {"java.util.List<MDependencyDefinition>", "TokenComponent"},
    kind = {"Token", "Token"}
  )
  public MTokenComponent(List<MDependencyDefinition> p0, TokenComponent p1) {
    set_impl_DependencyDefinition(p0);
    set_impl_TokenComponent(p1);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    // Both components are held as tokens, not as children. Tree copies therefore share them with
    // the original rather than copying them.
    return 0;
  }
  /**
   * @apilevel internal
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * @apilevel internal
   */
  public void flushAttrCache() {
    super.flushAttrCache();
    // Every memoized attribute of this node is reset here. A newly cached attribute must add its
    // reset call, or it keeps stale values after the tree changes.
    parentTypeName_reset();
    name_reset();
    javaType_reset();
    internalName_reset();
    externalName_reset();
    normalTokenSendDef_reset();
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
  public MTokenComponent clone() throws CloneNotSupportedException {
    MTokenComponent node = (MTokenComponent) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  public MTokenComponent copy() {
    try {
      MTokenComponent node = (MTokenComponent) clone();
      // The copy is detached from any parent. The children array is cloned shallowly, so both
      // nodes share child nodes until the tree copy replaces them.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Deprecated
  public MTokenComponent fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  public MTokenComponent treeCopyNoTransform() {
    MTokenComponent tree = (MTokenComponent) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // The raw array is read, so rewrites are not triggered, unlike treeCopy().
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
   * Create a deep copy of the AST subtree at this node.
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  public MTokenComponent treeCopy() {
    MTokenComponent tree = (MTokenComponent) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild(i) is used so that rewrites are applied before each child is copied.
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
    // Both components are compared by reference, so equal but distinct lists or token components
    // make the nodes unequal.
    return super.is$Equal(node) && (dependencyDefinitions == ((MTokenComponent) node).dependencyDefinitions) && (tokenComponent == ((MTokenComponent) node).tokenComponent);
  }
  /**
   * Replaces the value of the DependencyDefinition list.
   * @param list The new list to be used as the DependencyDefinition list.
   * @apilevel high-level
   */
  public void set_impl_DependencyDefinition(List<MDependencyDefinition> list) {
    dependencyDefinitions = list;
  }
  /**
   * Retrieves the value of the DependencyDefinition list without resolving references.
   */
  @ASTNodeAnnotation.Token(name="_impl_DependencyDefinition")
  public List<MDependencyDefinition> get_impl_DependencyDefinition() {
    return dependencyDefinitions;
  }
  /**
   * Returns the DependencyDefinition list.
   * This method does not invoke AST transformations.
   * @return the DependencyDefinition list.
   * @apilevel high-level
   */
  public List<MDependencyDefinition> getDependencyDefinitions() {
    return getDependencyDefinitionList();
  }
  /**
   * Retrieves the DependencyDefinition list.
   * Resolves all proxy nodes in the list.
   * @return the DependencyDefinition list.
   * @apilevel high-level
   */
  public List<MDependencyDefinition> getDependencyDefinitionList() {
    // Proxies are replaced in the stored list itself. Only set() is used, so the list size never
    // changes during iteration. A null list is returned as an empty list.
    List<MDependencyDefinition> list = get_impl_DependencyDefinition();
    if (list != null) {
      boolean hasUnresolvedProxies = false;
      for (int i = 0; i < list.size(); i++) {
        MDependencyDefinition node = list.get(i);
        if (node.is$Unresolved()) {
          hasUnresolvedProxies = true;
          // The index is passed along so that identical tokens at different positions are guarded
          // separately.
          MDependencyDefinition newNode = this.resolveDependencyDefinitionByToken(node.as$Unresolved().getUnresolved$Token(), i);
          list.set(i, newNode);
        }
      }
      if (hasUnresolvedProxies) {
        set_impl_DependencyDefinition(list);
      }
    }
    // The view is read-only; use the add and remove methods to change the list.
    return list != null ? Collections.unmodifiableList(list) : Collections.<MDependencyDefinition>emptyList();
  }
  /**
   * Append an element to the DependencyDefinition list.
   * @param node The element to append to the DependencyDefinition list.
   * @apilevel high-level
   */
  public void addDependencyDefinition(MDependencyDefinition node) {
    assertNotNull(node);
    // The stored list is mutated directly, so a list handed to the constructor or setter is shared
    // and changes with it. A null list is replaced by a new one on first add.
    List<MDependencyDefinition> list = dependencyDefinitions;
    if (list == null) {
      list = new ArrayList<MDependencyDefinition>();
    }
    list.add(node);
    set_impl_DependencyDefinition(list);
  }
  /**
   * Add an element to the DependencyDefinition list.
   * @param node The element to add to the DependencyDefinition list.
   * @apilevel high-level
   */
  public void addDependencyDefinition(int index, MDependencyDefinition node) {
    assertNotNull(node);
    List<MDependencyDefinition> list = dependencyDefinitions;
    if (list == null) {
      list = new ArrayList<MDependencyDefinition>();
    }
    // An index outside 0..size throws IndexOutOfBoundsException, following the List contract.
    list.add(index, node);
    set_impl_DependencyDefinition(list);
  }
  /**
   * Removes an element from the DependencyDefinition list.
   * @param node The element to remove from the DependencyDefinition list.
   * @apilevel high-level
   */
  public void removeDependencyDefinition(MDependencyDefinition node) {
    assertNotNull(node);
    List<MDependencyDefinition> list = dependencyDefinitions;
    // Removal uses equals() and drops only the first match. The setter is called only when
    // something was actually removed.
    if (list != null && list.remove(node)) {
      set_impl_DependencyDefinition(list);
    }
  }
  /**
   * Replaces the value of the TokenComponent property.
   * @param node The new node to be used as the TokenComponent property.
   * @apilevel high-level
   */
  public MTokenComponent setTokenComponent(TokenComponent node) {
    assertNotNull(node);
    set_impl_TokenComponent(node);
    return this;
  }
  /**
   * Retrieves the value of the TokenComponent property without resolving references.
   */
  @ASTNodeAnnotation.Token(name="_impl_TokenComponent")
  public TokenComponent get_impl_TokenComponent() {
    return tokenComponent;
  }
  /**
   * Returns the value of the TokenComponent property.
   * This method does not invoke AST transformations.
   * @return value of the TokenComponent property.
   * @apilevel high-level
   */
  public TokenComponent getTokenComponent() {
    // A proxy is resolved on first access and the stored value is overwritten. Later calls return
    // the resolved node directly.
    if (tokenComponent != null && tokenComponent.is$Unresolved()) {
      if (tokenComponent.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setTokenComponent(resolveTokenComponentByToken(tokenComponent.as$Unresolved().getUnresolved$Token()));
      } else {
        set_impl_TokenComponent(resolveTokenComponentByToken(tokenComponent.as$Unresolved().getUnresolved$Token()));
      }
    }
    return get_impl_TokenComponent();
  }
  /**
   * Set the value of the TokenComponent property.
   * @param value The node to be set as the TokenComponent property.
   */
  public void set_impl_TokenComponent(TokenComponent value) {
    tokenComponent = value;
  }
  /** The token component declaration that this token component is associated with. 
   * @apilevel low-level
   */
  protected TokenComponent tokenComponent;
  /** The dependency definitions of this token component.
   * @apilevel low-level
   */
  protected List<MDependencyDefinition> dependencyDefinitions;
  /** @apilevel internal */
  protected boolean parentTypeName_visited = false;
  /** @apilevel internal */
  private void parentTypeName_reset() {
    parentTypeName_computed = null;
    parentTypeName_value = null;
    parentTypeName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle parentTypeName_computed = null;

  /** @apilevel internal */
  protected String parentTypeName_value;

  /**
   * @attribute syn
   * @aspect AttributesForMustache
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:97
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:97")
  public String parentTypeName() {
    state();
    if (parentTypeName_computed != ASTState.NON_CYCLE && parentTypeName_computed != state().cycle()) {
      if (parentTypeName_visited) {
        throw new RuntimeException("Circular definition of attribute MTokenComponent.parentTypeName().");
      }
      parentTypeName_visited = true;
      // This is the name of the type declaration that contains the token.
      parentTypeName_value = getTokenComponent().containingTypeDecl().getName();
      if (state().inCircle()) {
        parentTypeName_computed = state().cycle();
      } else {
        parentTypeName_computed = ASTState.NON_CYCLE;
      }
      parentTypeName_visited = false;
      return parentTypeName_value;
    }
    return parentTypeName_value;
  }
  /** @apilevel internal */
  protected boolean name_visited = false;
  /** @apilevel internal */
  private void name_reset() {
    name_computed = null;
    name_value = null;
    name_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle name_computed = null;

  /** @apilevel internal */
  protected String name_value;

  /** @apilevel internal */
  protected boolean javaType_visited = false;
  /** @apilevel internal */
  private void javaType_reset() {
    javaType_computed = null;
    javaType_value = null;
    javaType_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle javaType_computed = null;

  /** @apilevel internal */
  protected String javaType_value;

  /** @apilevel internal */
  protected boolean internalName_visited = false;
  /** @apilevel internal */
  private void internalName_reset() {
    internalName_computed = null;
    internalName_value = null;
    internalName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle internalName_computed = null;

  /** @apilevel internal */
  protected String internalName_value;

  /** @apilevel internal */
  protected boolean externalName_visited = false;
  /** @apilevel internal */
  private void externalName_reset() {
    externalName_computed = null;
    externalName_value = null;
    externalName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle externalName_computed = null;

  /** @apilevel internal */
  protected String externalName_value;

  /** @apilevel internal */
  protected boolean normalTokenSendDef_visited = false;
  /** @apilevel internal */
  private void normalTokenSendDef_reset() {
    normalTokenSendDef_computed = null;
    normalTokenSendDef_value = null;
    normalTokenSendDef_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle normalTokenSendDef_computed = null;

  /** @apilevel internal */
  protected MSendDefinition normalTokenSendDef_value;

  /** @apilevel internal */
  protected boolean toYAML_visited = false;
  /** @apilevel internal */
  private void toYAML_reset() {
    toYAML_computed = null;
    toYAML_value = null;
    toYAML_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle toYAML_computed = null;

  /** @apilevel internal */
  protected Element toYAML_value;

}
