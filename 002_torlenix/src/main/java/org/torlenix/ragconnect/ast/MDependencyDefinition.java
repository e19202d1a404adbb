/*
 * Wraps one reference to a DependencyDefinition as a childless node and derives from it the values
 * used for template output. The reference can start as an unresolved placeholder holding a token,
 * and getDependencyDefinition resolves it on first access through
 * resolveDependencyDefinitionByToken. Four cached string attributes and the
 * targetEndpointDefinition node are computed from the resolved definition. toYAML gathers the four
 * strings into one mapping. The reference setters do not clear these caches, so after the
 * reference changes flushAttrCache has to run before the derived values reflect it.
 */
package org.torlenix.ragconnect.ast;

import java.util.List;

public class MDependencyDefinition extends ASTNode<ASTNode> implements Cloneable {
    /**
     * Holds either the resolved definition or a placeholder whose is$Unresolved() is true and
     * which carries the lookup token; get_impl_DependencyDefinition returns whichever is stored,
     * while getDependencyDefinition resolves first.
     */
    protected DependencyDefinition tokenDependencyDefinition__impl_DependencyDefinition;
    public DependencyDefinition getDependencyDefinition() {
        // Lookup happens only for a placeholder; a null reference falls through and is returned as
        // null, which computeLowerBoundsViolations reports.
        if (tokenDependencyDefinition__impl_DependencyDefinition != null && tokenDependencyDefinition__impl_DependencyDefinition.is$Unresolved()) {
          // A placeholder from createRef (ResolveOpposite true) is stored through
          // setDependencyDefinition, which runs assertNotNull on the lookup result; one from
          // createRefDirection is stored directly, so a null result is kept as is.
          if (tokenDependencyDefinition__impl_DependencyDefinition.as$Unresolved().getUnresolved$ResolveOpposite()) {
            setDependencyDefinition(resolveDependencyDefinitionByToken(tokenDependencyDefinition__impl_DependencyDefinition.as$Unresolved().getUnresolved$Token()));
          } else {
            set_impl_DependencyDefinition(resolveDependencyDefinitionByToken(tokenDependencyDefinition__impl_DependencyDefinition.as$Unresolved().getUnresolved$Token()));
          }
        }
        // Once resolution has replaced the placeholder, later calls skip the lookup and return the
        // stored object.
        return get_impl_DependencyDefinition();
      }
      /**
       * Only the reference is replaced; cached attributes computed from the old value stay until
       * flushAttrCache.
       */
      public MDependencyDefinition setDependencyDefinition(DependencyDefinition value) {
        assertNotNull(value);
        set_impl_DependencyDefinition(value);
        return this;
      }
      /**
       * Calling getDependencyDefinition here also resolves a pending placeholder, and a missing
       * reference adds one pair naming the "DependencyDefinition" slot before the inherited checks
       * run.
       */
      public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> violations) {
        if (getDependencyDefinition() == null) {
          violations.add(new Pair<>(this, "DependencyDefinition"));
        }
        super.computeLowerBoundsViolations(violations);
      }
    /**
     * Builds a placeholder that stores its resolved value through the checked setter; the token is
     * the id later passed to resolveDependencyDefinitionByToken.
     */
    public static MDependencyDefinition createRef(String dependencyDefinition) {
      Unresolved$MDependencyDefinition res = new Unresolved$MDependencyDefinition();
      res.setUnresolved$Token(dependencyDefinition);
      res.setUnresolved$ResolveOpposite(true);
      return res;
    }
    /**
     * Same as createRef, but the resolved value is stored with the unchecked setter.
     */
    public static MDependencyDefinition createRefDirection(String dependencyDefinition) {
      Unresolved$MDependencyDefinition res = new Unresolved$MDependencyDefinition();
      res.setUnresolved$Token(dependencyDefinition);
      res.setUnresolved$ResolveOpposite(false);
      return res;
    }
        /**
         * Forces this node's own reference to resolve before the inherited traversal continues.
         */
        public void resolveAll() {
      getDependencyDefinition();
      super.resolveAll();
    }
    Unresolved$Node$Interface as$Unresolved() {
      return null;
    }
    /**
     * Nodes of this class report themselves as resolved, and as$Unresolved() returns null for
     * them.
     */
    boolean is$Unresolved() {
      return false;
    }
  public MDependencyDefinition() {
  }
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_DependencyDefinition"},
    type = {"DependencyDefinition"},
    kind = {"Token"}
  )
  public MDependencyDefinition(DependencyDefinition p0) {
    set_impl_DependencyDefinition(p0);
  }
  /**
   * With zero children, the child loops in treeCopy and treeCopyNoTransform do nothing unless a
   * children array has been set.
   */
  protected int numChildren() {
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * Resets every cache of this class, including the node held by targetEndpointDefinition, so each
   * one is recomputed on its next call.
   */
  public void flushAttrCache() {
    super.flushAttrCache();
    targetParentTypeName_reset();
    dependencyMethod_reset();
    sourceParentTypeName_reset();
    internalRelationPrefix_reset();
    targetEndpointDefinition_reset();
    toYAML_reset();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public MDependencyDefinition clone() throws CloneNotSupportedException {
    MDependencyDefinition node = (MDependencyDefinition) super.clone();
    return node;
  }
  /**
   * The copy is detached from any parent and gets its own children array, so setting children on
   * it leaves the original untouched.
   */
  public MDependencyDefinition copy() {
    try {
      MDependencyDefinition node = clone();
      node.parent = null;
      if(children != null) node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " +
        getClass().getName());
    }
  }
  @Deprecated
  public MDependencyDefinition fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Reads the raw children array, while treeCopy below goes through getChild.
   */
  public MDependencyDefinition treeCopyNoTransform() {
    MDependencyDefinition tree = (MDependencyDefinition) copy();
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
  public MDependencyDefinition treeCopy() {
    MDependencyDefinition tree = (MDependencyDefinition) copy();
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
    // The reference is compared by identity, so two nodes pointing at equal but distinct
    // definition objects, or at two placeholders with the same token, are not equal.
    return super.is$Equal(node) && (tokenDependencyDefinition__impl_DependencyDefinition == ((MDependencyDefinition) node).tokenDependencyDefinition__impl_DependencyDefinition);    
  }
  /**
   * Raw setter: no resolution, no null check and no cache reset.
   */
  public void set_impl_DependencyDefinition(DependencyDefinition value) {
    tokenDependencyDefinition__impl_DependencyDefinition = value;
  }
  @ASTNodeAnnotation.Token(name="_impl_DependencyDefinition")
  public DependencyDefinition get_impl_DependencyDefinition() {
    return tokenDependencyDefinition__impl_DependencyDefinition;
  }
  protected boolean targetParentTypeName_visited = false;
  private void targetParentTypeName_reset() {
    targetParentTypeName_computed = null;
    
    targetParentTypeName_value = null;
    targetParentTypeName_visited = false;
  }
  protected ASTState.Cycle targetParentTypeName_computed = null;
  protected String targetParentTypeName_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "AttributesForMustache",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:84"
  )
  public String targetParentTypeName() {
    ASTState state = state();
    // The cached value counts as valid when computed is NON_CYCLE, meaning it was computed outside
    // circular evaluation, or when computed matches the current cycle marker; in every other case
    // the value is recomputed.
    if (targetParentTypeName_computed != ASTState.NON_CYCLE && targetParentTypeName_computed != state().cycle()) {
      // The visited flag is set only while this node is computing the value, so a re-entrant call
      // means the attribute depends on itself.
      if (targetParentTypeName_visited) {
        throw new RuntimeException("Circular definition of attribute MDependencyDefinition.targetParentTypeName().");
      }
      targetParentTypeName_visited = true;
      // Gives the name of the type declaration that contains the definition's target.
      targetParentTypeName_value = getDependencyDefinition()
        .getTarget()
        .containingTypeDecl()
        .getName();
      if (state().inCircle()) {
        targetParentTypeName_computed = state().cycle();
      }
      else {
        targetParentTypeName_computed = ASTState.NON_CYCLE;
      }
      targetParentTypeName_visited = false;
      return targetParentTypeName_value;
    }
    return targetParentTypeName_value;
  }
  protected boolean dependencyMethod_visited = false;
  private void dependencyMethod_reset() {
    dependencyMethod_computed = null;
    
    dependencyMethod_value = null;
    dependencyMethod_visited = false;
  }
  protected ASTState.Cycle dependencyMethod_computed = null;
  protected String dependencyMethod_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "AttributesForMustache",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:85"
  )
  public String dependencyMethod() {
    ASTState state = state();
    if (dependencyMethod_computed != ASTState.NON_CYCLE && dependencyMethod_computed != state().cycle()) {
      if (dependencyMethod_visited) {
        throw new RuntimeException("Circular definition of attribute MDependencyDefinition.dependencyMethod().");
      }
      dependencyMethod_visited = true;
      // Prefixes "add" to the capitalized ID of the definition.
      dependencyMethod_value = "add" + capitalize(getDependencyDefinition().getID());
      if (state().inCircle()) {
        dependencyMethod_computed = state().cycle();
      }
      else {
        dependencyMethod_computed = ASTState.NON_CYCLE;
      }
      dependencyMethod_visited = false;
      return dependencyMethod_value;
    }
    return dependencyMethod_value;
  }
  protected boolean sourceParentTypeName_visited = false;
  private void sourceParentTypeName_reset() {
    sourceParentTypeName_computed = null;
    
    sourceParentTypeName_value = null;
    sourceParentTypeName_visited = false;
  }
  protected ASTState.Cycle sourceParentTypeName_computed = null;
  protected String sourceParentTypeName_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "AttributesForMustache",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:86"
  )
  public String sourceParentTypeName() {
    ASTState state = state();
    if (sourceParentTypeName_computed != ASTState.NON_CYCLE && sourceParentTypeName_computed != state().cycle()) {
      if (sourceParentTypeName_visited) {
        throw new RuntimeException("Circular definition of attribute MDependencyDefinition.sourceParentTypeName().");
      }
      sourceParentTypeName_visited = true;
      // Mirrors targetParentTypeName, but uses the type declaration that contains the source.
      sourceParentTypeName_value = getDependencyDefinition()
        .getSource()
        .containingTypeDecl()
        .getName();
      if (state().inCircle()) {
        sourceParentTypeName_computed = state().cycle();
      }
      else {
        sourceParentTypeName_computed = ASTState.NON_CYCLE;
      }
      sourceParentTypeName_visited = false;
      return sourceParentTypeName_value;
    }
    return sourceParentTypeName_value;
  }
  protected boolean internalRelationPrefix_visited = false;
  private void internalRelationPrefix_reset() {
    internalRelationPrefix_computed = null;
    
    internalRelationPrefix_value = null;
    internalRelationPrefix_visited = false;
  }
  protected ASTState.Cycle internalRelationPrefix_computed = null;
  protected String internalRelationPrefix_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "AttributesForMustache",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:87"
  )
  public String internalRelationPrefix() {
    ASTState state = state();
    if (internalRelationPrefix_computed != ASTState.NON_CYCLE && internalRelationPrefix_computed != state().cycle()) {
      if (internalRelationPrefix_visited) {
        throw new RuntimeException("Circular definition of attribute MDependencyDefinition.internalRelationPrefix().");
      }
      internalRelationPrefix_visited = true;
      // For example, an ID of "foo" gives "_internal_foo".
      internalRelationPrefix_value = "_internal_" + getDependencyDefinition().getID();
      if (state().inCircle()) {
        internalRelationPrefix_computed = state().cycle();
      }
      else {
        internalRelationPrefix_computed = ASTState.NON_CYCLE;
      }
      internalRelationPrefix_visited = false;
      return internalRelationPrefix_value;
    }
    return internalRelationPrefix_value;
  }
  protected boolean targetEndpointDefinition_visited = false;
  private void targetEndpointDefinition_reset() {
    targetEndpointDefinition_computed = false;
    targetEndpointDefinition_value = null;
    targetEndpointDefinition_visited = false;
  }
  protected boolean targetEndpointDefinition_computed = false;
  protected MSendDefinition targetEndpointDefinition_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN, isNTA = true)
  @ASTNodeAnnotation.Source(
    aspect = "AttributesForMustache",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:88"
  )
  public MSendDefinition targetEndpointDefinition() {
    ASTState state = state();
    // This attribute uses a plain boolean instead of the cycle markers used above, so once it is
    // computed it stays cached regardless of circular-evaluation state until flushAttrCache.
    if (targetEndpointDefinition_computed) {
      return targetEndpointDefinition_value;
    }
    if (targetEndpointDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute MDependencyDefinition.targetEndpointDefinition().");
    }
    targetEndpointDefinition_visited = true;
    state().enterLazyAttribute();
    targetEndpointDefinition_value = targetEndpointDefinition_compute();
    // The node built by toMustache is given this node as its parent, so navigating upward from it
    // reaches this node.
    targetEndpointDefinition_value.setParent(this);
    targetEndpointDefinition_computed = true;
    state().leaveLazyAttribute();
    targetEndpointDefinition_visited = false;
    return targetEndpointDefinition_value;
  }
  private MSendDefinition targetEndpointDefinition_compute() {
    return getDependencyDefinition().targetEndpointDefinition().toMustache();
  }
  protected boolean toYAML_visited = false;
  private void toYAML_reset() {
    toYAML_computed = null;
    
    toYAML_value = null;
    toYAML_visited = false;
  }
  protected ASTState.Cycle toYAML_computed = null;
  protected Element toYAML_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "MustacheNodesToYAML",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate2mustache/MustacheNodesToYAML.jrag:111"
  )
  public Element toYAML() {
    ASTState state = state();
    if (toYAML_computed != ASTState.NON_CYCLE && toYAML_computed != state().cycle()) {
      if (toYAML_visited) {
        throw new RuntimeException("Circular definition of attribute MDependencyDefinition.toYAML().");
      }
      toYAML_visited = true;
      toYAML_value = toYAML_compute();
      if (state().inCircle()) {
        toYAML_computed = state().cycle();
      }
      else {
        toYAML_computed = ASTState.NON_CYCLE;
      }
      toYAML_visited = false;
      return toYAML_value;
    }
    return toYAML_value;
  }
  private Element toYAML_compute() {
    // Keys are added in a fixed order, and each value is computed through its cached attribute.
    MappingElement result = new MappingElement();
    result.addKeyValuePair("targetParentTypeName", StringElement.of(targetParentTypeName()));
    result.addKeyValuePair("dependencyMethod", StringElement.of(dependencyMethod()));
    result.addKeyValuePair("sourceParentTypeName", StringElement.of(sourceParentTypeName()));
    result.addKeyValuePair("internalRelationPrefix", StringElement.of(internalRelationPrefix()));
    return result;
  }
  /**
   * Tracks the ids currently being resolved; the set is created on first use.
   */
  protected java.util.Set resolveDependencyDefinitionByToken_String_visited;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "RefResolverStubs",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:138"
  )
  public DependencyDefinition resolveDependencyDefinitionByToken(String id) {
    java.lang.Object _parameters = id;
    if (resolveDependencyDefinitionByToken_String_visited == null) resolveDependencyDefinitionByToken_String_visited = new java.util.HashSet(4);
    // Only a re-entrant lookup of the same id throws; lookups of different ids may nest.
    if (resolveDependencyDefinitionByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute MDependencyDefinition.resolveDependencyDefinitionByToken(String).");
    }
    resolveDependencyDefinitionByToken_String_visited.add(_parameters);
    try {
      return globallyResolveDependencyDefinitionByToken(id);
    }
    finally {
      // The id is removed even when the global lookup throws, so a failed attempt does not block
      // later lookups of the same id.
      resolveDependencyDefinitionByToken_String_visited.remove(_parameters);
    }
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /**
   * Together with mayHaveRewrite returning false, this node never takes part in rewriting.
   */
  public boolean canRewrite() {
    return false;
  }
}
