/*
 * Represents one named dependency from a source token component to a target component inside an
 * attribute-grammar tree, and answers the questions other code asks about it. Both ends are kept
 * in reference fields that may first hold unresolved placeholder nodes; getSource and getTarget
 * swap a placeholder for the node returned by resolveSourceByToken or resolveTargetByToken the
 * first time they are read. Most derived values are cached attributes, each with a computed marker
 * and a visited flag, and flushAttrCache clears every one of them. The derived names feed
 * getRelationToCreate, which builds an inverse list relation, and toYAML, which packs them into a
 * mapping. The collect_contributors and contributeTo methods register this node with the root and
 * then emit its duplicate-name errors and usage warnings.
 */
package org.torlenix.ragconnect.ast;

import beaver.Symbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ID, source and target are all stored as tokens rather than child nodes, which is why numChildren
 * returns 0 and the copy methods find no children to descend into.
 */
public class DependencyDefinition extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Source and target stay null until set, so computeLowerBoundsViolations reports both roles for
   * a node built only with this constructor.
   */
  public DependencyDefinition(String ID) {
    setID(ID);
  }
  /**
   * When the stored source is an unresolved placeholder, its token is looked up with
   * resolveSourceByToken and the result replaces it. The placeholder's resolve-opposite flag picks
   * the path: true goes through setSource, so the resolved source's back list gains this
   * definition; false sets only the raw field. Later calls do the lookup again only if the stored
   * value is still a placeholder.
   */
  public TokenComponent getSource() {
    if(tokenTokenComponent__impl_Source != null && tokenTokenComponent__impl_Source.is$Unresolved()) {
      if(tokenTokenComponent__impl_Source.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setSource(resolveSourceByToken(tokenTokenComponent__impl_Source.as$Unresolved().getUnresolved$Token()));
      }
      else {
        // Only the field changes here; the resolved TokenComponent's DependencySourceDefinition
        // list is left untouched.
        set_impl_Source(resolveSourceByToken(tokenTokenComponent__impl_Source.as$Unresolved().getUnresolved$Token()));
      }
    }
    return get_impl_Source();
  }
  /**
   * Keeps the inverse list on the source side in step with this reference. Null throws through
   * assertNotNull before anything changes. This definition is removed from the old source's list
   * (first occurrence only), the field is replaced, and this is then appended to the new source's
   * list. For example, moving from source A to source B leaves A's list without this node and B's
   * list ending with it. Setting the same source again removes the entry and appends it, so one
   * entry remains, now at the end.
   */
  public DependencyDefinition setSource(TokenComponent o) {
    assertNotNull(o);
    if(tokenTokenComponent__impl_Source != null) {
      // Reads the field directly, so a placeholder stored here is not resolved first.
      List<DependencyDefinition> list2 = tokenTokenComponent__impl_Source.tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition;
      list2.remove(this);
      tokenTokenComponent__impl_Source.set_impl_DependencySourceDefinition(list2);
    }
    set_impl_Source(o);
    List<DependencyDefinition> list = o.tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition;
    // A source that has never had a dependency may have no list yet; a fresh list is created and
    // then installed through the setter.
    if(list == null) list = new ArrayList<>();
    list.add(this);
    o.set_impl_DependencySourceDefinition(list);
    return this;
  }
  /**
   * Same lazy resolution as getSource, using resolveTargetByToken. In this class the
   * resolve-opposite path differs only in passing through setTarget's null check.
   */
  public Component getTarget() {
    if(tokenComponent__impl_Target != null && tokenComponent__impl_Target.is$Unresolved()) {
      if(tokenComponent__impl_Target.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setTarget(resolveTargetByToken(tokenComponent__impl_Target.as$Unresolved().getUnresolved$Token()));
      }
      else {
        set_impl_Target(resolveTargetByToken(tokenComponent__impl_Target.as$Unresolved().getUnresolved$Token()));
      }
    }
    return get_impl_Target();
  }
  /**
   * Unlike setSource, this keeps no back list on the target; it only rejects null and stores the
   * value.
   */
  public DependencyDefinition setTarget(Component o) {
    assertNotNull(o);
    set_impl_Target(o);
    return this;
  }
  /**
   * Reads both ends through their getters, so placeholders are resolved before the check. A role
   * whose value is still null after that is reported as a (this, role name) pair, Target before
   * Source, and the superclass then continues the walk.
   */
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> lowerBoundViolations) {
    if( getTarget() == null ) {
      lowerBoundViolations.add(new Pair(this, "Target"));
    }
    if( getSource() == null ) {
      lowerBoundViolations.add(new Pair(this, "Source"));
    }
    super.computeLowerBoundsViolations(lowerBoundViolations);
  }
  /**
   * Builds a placeholder that carries only the reference token, with the resolve-opposite flag set
   * to true. getSource and getTarget read the same flag on their own placeholders to choose
   * between the full setter and the raw field.
   */
  public static DependencyDefinition createRef(String ref) {
    Unresolved$DependencyDefinition unresolvedNode = new Unresolved$DependencyDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true); return unresolvedNode;
  }
  /**
   * Same placeholder as createRef, but with the flag false, so resolution should store only the
   * raw field.
   */
  public static DependencyDefinition createRefDirection(String ref) {
    Unresolved$DependencyDefinition unresolvedNode = new Unresolved$DependencyDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false); return unresolvedNode;
  }
  /** @apilevel low-level 
   */
  public void resolveAll() {
    // Calling the getters is what forces resolution: Target first, then Source, then the
    // superclass's own resolution.
    getTarget(); // Resolve -  Target
    getSource(); // Resolve -  Source
    super.resolveAll();
  }
  /**
   * A regular definition is never a placeholder. is$Unresolved answers false, and as$Unresolved
   * returns null to match.
   */
  Unresolved$Node$Interface as$Unresolved() {
     return null; 
  }
  boolean is$Unresolved() {
     return false; 
  }
  /**
   * All fields keep their defaults; getID still returns an empty string rather than null.
   */
  public  DependencyDefinition() {
    super();

  }
  /**
   * @apilevel internal
   */
  
  public void init$Children() {
  }
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Constructor(
    name = {"ID", "_impl_Target", "_impl_Source"},
    type = {"String", "Component", "TokenComponent"},
    kind = {"Token", "Token", "Token"}
  )
  public  DependencyDefinition(String p0, Component p1, TokenComponent p2) {
    // This constructor stores both ends through the raw setters. Null is therefore accepted and
    // the source's back list is not updated, unlike setSource.
    setID(p0);
    set_impl_Target(p1);
    set_impl_Source(p2);
  }
  public DependencyDefinition(Symbol p0, Component p1, TokenComponent p2) {
    // The Symbol overload also records the lexeme's start and end positions, and it throws if the
    // symbol's value is a non-String object.
    setID(p0);
    set_impl_Target(p1);
    set_impl_Source(p2);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    // No children are declared, so the child loops in treeCopy and treeCopyNoTransform have
    // nothing to copy here.
    return 0;
  }
  /**
   * @apilevel internal
   */
  public boolean mayHaveRewrite() {
    // This node never rewrites: canRewrite is false too, and rewriteTo only defers to the
    // superclass.
    return false;
  }
  /**
   * @apilevel internal
   */
  public void flushAttrCache() {
    // Clears the superclass caches first, then every attribute cache declared in this class. The
    // setters here never call it, so after changing the ID, source or target, values such as
    // dependencyMethodName keep their old result until a flush. The resolve*ByToken visited sets
    // are not touched, because those methods empty them in finally blocks.
    super.flushAttrCache();
    dependencyMethodName_reset();
    internalRelationPrefix_reset();
    sourceParentTypeName_reset();
    targetParentTypeName_reset();
    targetPortDefinition_reset();
    // Dropping the stored relation means the next getRelationToCreate call builds and attaches a
    // new Relation object.
    getRelationToCreate_reset();
    isAlreadyDefined_reset();
    isAlreadyDefinedAsList_reset();
    toYAML_reset();
    lookupDependencyDefinition_TypeDecl_String_reset();
    isFirstInList_reset();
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
  @SuppressWarnings({"unchecked", "cast"})
  public DependencyDefinition clone() throws CloneNotSupportedException {
    // The superclass clone produces the field-by-field copy; this override only narrows the return
    // type.
    DependencyDefinition node = (DependencyDefinition) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  public DependencyDefinition copy() {
    try {
      DependencyDefinition node = clone();
      // Clearing parent makes the copy dangling. Cloning the children array means setChild on the
      // copy writes into its own array, not the original's.
      node.parent = null;
      if(children != null) node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      // Wrapped in an unchecked Error so that copy needs no throws clause.
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  public DependencyDefinition fullCopy() {
    // Kept for older callers; it behaves exactly like treeCopyNoTransform.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  public DependencyDefinition treeCopyNoTransform() {
    // Copies this node, then overwrites each non-null child slot with that child's own deep copy.
    // Children are read straight from the array, so no rewrite is triggered while copying.
    DependencyDefinition tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = children[i];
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
   * @apilevel low-level
   */
  public DependencyDefinition treeCopy() {
    DependencyDefinition tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // The only difference from treeCopyNoTransform is reading each child through getChild
        // instead of the raw array.
        ASTNode child = getChild(i);
        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  /**
   * Replaces the lexeme ID.<br/>
   * @apilevel high-level
   */
  public DependencyDefinition setID(String value) {
    // Null is accepted; getID then reports an empty string.
    tokenString_ID = value;
    return this;
  }
  public DependencyDefinition setID(Symbol symbol) {
    // A symbol with a null value is accepted, giving an empty ID through getID. Any other
    // non-String value throws before any field changes.
    if(symbol.value != null && !(symbol.value instanceof String))
      throw new UnsupportedOperationException("setID is only valid for String lexemes");
    tokenString_ID = (String)symbol.value;
    IDstart = symbol.getStart();
    IDend = symbol.getEnd();
    return this;
  }
  /**
   * Retrieves the value for the lexeme ID.<br/>
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="ID")
  public String getID() {
    // Mapping null to an empty string means dependencyMethodName and internalRelationPrefix never
    // concatenate a null ID.
    return tokenString_ID != null ? tokenString_ID : "";
  }
  protected String tokenString_ID;
  /**
   * Source positions of the ID lexeme. Only setID(Symbol) sets them, so they stay 0 for nodes
   * built from a plain String.
   */
  public int IDstart;
  public int IDend;
  /**
   * Replaces the lexeme _impl_Target.<br/>
   * @apilevel high-level
   */
  public DependencyDefinition set_impl_Target(Component value) {
    // Raw setter: no null check, no inverse bookkeeping and no resolution. A placeholder stored
    // here is resolved later by getTarget.
    tokenComponent__impl_Target = value;
    return this;
  }
  /**
   * Retrieves the value for the lexeme _impl_Target.<br/>
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="_impl_Target")
  public Component get_impl_Target() {
    // Returns the stored value as is, which may still be an unresolved placeholder. Use getTarget
    // for the resolved node.
    return tokenComponent__impl_Target;
  }
  protected Component tokenComponent__impl_Target;
  /**
   * Replaces the lexeme _impl_Source.<br/>
   * @apilevel high-level
   */
  public DependencyDefinition set_impl_Source(TokenComponent value) {
    // Raw setter for the source. Unlike setSource, it neither checks for null nor updates any
    // DependencySourceDefinition list.
    tokenTokenComponent__impl_Source = value;
    return this;
  }
  /**
   * Retrieves the value for the lexeme _impl_Source.<br/>
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="_impl_Source")
  public TokenComponent get_impl_Source() {
    // May return an unresolved placeholder; getSource resolves it first.
    return tokenTokenComponent__impl_Source;
  }
  protected TokenComponent tokenTokenComponent__impl_Source;
  /**
   * Set while dependencyMethodName is being computed and cleared afterwards. A call that re-enters
   * during the computation finds it set and throws a circular-definition error.
   */
  protected boolean dependencyMethodName_visited = false;
  /** @apilevel internal */
  private void dependencyMethodName_reset() {
    // Nulling the computed marker is what forces recomputation; the visited flag is cleared so the
    // next call is not taken for re-entry.
    dependencyMethodName_computed = null;
    dependencyMethodName_value = null;
    dependencyMethodName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle dependencyMethodName_computed = null;

  /** @apilevel internal */
  protected String dependencyMethodName_value;

  /**
   * @attribute syn
   * @aspect MustacheDependencyDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:93
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheDependencyDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:93")
  public String dependencyMethodName() {
    state();
    // A cached value is reused when it was computed outside any cycle (NON_CYCLE) or in the
    // current cycle of a circular evaluation; otherwise it is computed again.
    if(dependencyMethodName_computed != ASTState.NON_CYCLE && dependencyMethodName_computed != state().cycle()) {
      if(dependencyMethodName_visited)
        throw new RuntimeException("Circular definition of attribute DependencyDefinition.dependencyMethodName().");
      dependencyMethodName_visited = true;
      // The method name is the ID, passed through capitalize, with the prefix "add" in front.
      dependencyMethodName_value = "add" + capitalize(getID());
      // Inside a circular evaluation the value is tagged with the current cycle, so a later cycle
      // recomputes it. Outside one it is marked NON_CYCLE and kept until flushAttrCache.
      if(state().inCircle()) {
        dependencyMethodName_computed = state().cycle();
      }
      else {
        dependencyMethodName_computed = ASTState.NON_CYCLE;
      }
      dependencyMethodName_visited = false;
    }
    return dependencyMethodName_value;
  }
  protected boolean internalRelationPrefix_visited = false;
  /** @apilevel internal */
  private void internalRelationPrefix_reset() {
    internalRelationPrefix_computed = null;
    internalRelationPrefix_value = null;
    internalRelationPrefix_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle internalRelationPrefix_computed = null;

  /** @apilevel internal */
  protected String internalRelationPrefix_value;

  /**
   * @attribute syn
   * @aspect MustacheDependencyDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:95
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheDependencyDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:95")
  public String internalRelationPrefix() {
    state();
    if(internalRelationPrefix_computed != ASTState.NON_CYCLE && internalRelationPrefix_computed != state().cycle()) {
      if(internalRelationPrefix_visited)
        throw new RuntimeException("Circular definition of attribute DependencyDefinition.internalRelationPrefix().");
      internalRelationPrefix_visited = true;
      // The root's internalRagConnectPrefix comes directly before the ID. getRelationToCreate
      // appends "Source" and "Target" to this value to name its two roles.
      internalRelationPrefix_value = ragconnect().internalRagConnectPrefix() + getID();
      if(state().inCircle()) {
        internalRelationPrefix_computed = state().cycle();
      }
      else {
        internalRelationPrefix_computed = ASTState.NON_CYCLE;
      }
      internalRelationPrefix_visited = false;
    }
    return internalRelationPrefix_value;
  }
  protected boolean sourceParentTypeName_visited = false;
  /** @apilevel internal */
  private void sourceParentTypeName_reset() {
    sourceParentTypeName_computed = null;
    sourceParentTypeName_value = null;
    sourceParentTypeName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle sourceParentTypeName_computed = null;

  /** @apilevel internal */
  protected String sourceParentTypeName_value;

  /**
   * @attribute syn
   * @aspect MustacheDependencyDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:97
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheDependencyDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:97")
  public String sourceParentTypeName() {
    state();
    if(sourceParentTypeName_computed != ASTState.NON_CYCLE && sourceParentTypeName_computed != state().cycle()) {
      if(sourceParentTypeName_visited)
        throw new RuntimeException("Circular definition of attribute DependencyDefinition.sourceParentTypeName().");
      sourceParentTypeName_visited = true;
      // getSource resolves any placeholder first. If no source is set, calling containingTypeDecl
      // on null throws NullPointerException.
      sourceParentTypeName_value = getSource().containingTypeDecl().getName();
      if(state().inCircle()) {
        sourceParentTypeName_computed = state().cycle();
      }
      else {
        sourceParentTypeName_computed = ASTState.NON_CYCLE;
      }
      sourceParentTypeName_visited = false;
    }
    return sourceParentTypeName_value;
  }
  protected boolean targetParentTypeName_visited = false;
  /** @apilevel internal */
  private void targetParentTypeName_reset() {
    targetParentTypeName_computed = null;
    targetParentTypeName_value = null;
    targetParentTypeName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle targetParentTypeName_computed = null;

  /** @apilevel internal */
  protected String targetParentTypeName_value;

  /**
   * @attribute syn
   * @aspect MustacheDependencyDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:99
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheDependencyDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:99")
  public String targetParentTypeName() {
    state();
    if(targetParentTypeName_computed != ASTState.NON_CYCLE && targetParentTypeName_computed != state().cycle()) {
      if(targetParentTypeName_visited)
        throw new RuntimeException("Circular definition of attribute DependencyDefinition.targetParentTypeName().");
      targetParentTypeName_visited = true;
      // Same as sourceParentTypeName but for the target end; a missing target throws
      // NullPointerException here.
      targetParentTypeName_value = getTarget().containingTypeDecl().getName();
      if(state().inCircle()) {
        targetParentTypeName_computed = state().cycle();
      }
      else {
        targetParentTypeName_computed = ASTState.NON_CYCLE;
      }
      targetParentTypeName_visited = false;
    }
    return targetParentTypeName_value;
  }
  protected boolean targetPortDefinition_visited = false;
  /** @apilevel internal */
  private void targetPortDefinition_reset() {
    targetPortDefinition_computed = null;
    targetPortDefinition_value = null;
    targetPortDefinition_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle targetPortDefinition_computed = null;

  /** @apilevel internal */
  protected PortDefinition targetPortDefinition_value;

  /**
   * <p>sending port definition whose target is the target of this dependency</p>
   * @attribute syn
   * @aspect MustacheTokenComponent
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:663
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheTokenComponent", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:663")
  public PortDefinition targetPortDefinition() {
    state();
    if(targetPortDefinition_computed != ASTState.NON_CYCLE && targetPortDefinition_computed != state().cycle()) {
      if(targetPortDefinition_visited)
        throw new RuntimeException("Circular definition of attribute DependencyDefinition.targetPortDefinition().");
      targetPortDefinition_visited = true;
      // The result may be null when no sending port matches. It is cached like any other value, so
      // the scan runs once per flush outside cycles.
      targetPortDefinition_value = targetPortDefinition_compute();
      if(state().inCircle()) {
        targetPortDefinition_computed = state().cycle();
      }
      else {
        targetPortDefinition_computed = ASTState.NON_CYCLE;
      }
      targetPortDefinition_visited = false;
    }
    return targetPortDefinition_value;
  }
  /** @apilevel internal */
  private PortDefinition targetPortDefinition_compute() {
    // Walks every port definition in list order and skips those that do not send. The first one
    // whose token target or type target equals the resolved target wins. For example, if two
    // sending ports both target this dependency's target, the one earlier in allPortDefinitionList
    // is returned.
    for (PortDefinition portDefinition : ragconnect().allPortDefinitionList()) {
      if (!portDefinition.getSend()) {
        continue;
      }
      PortTarget portTarget = portDefinition.getPortTarget();
      // getTarget is called on every iteration; after the first call it returns the
      // already-resolved component.
      if (portTarget.isTokenPortTarget() && portTarget.asTokenPortTarget().getToken().equals(getTarget())) {
        return portDefinition;
      }
      if (portTarget.isTypePortTarget() && portTarget.asTypePortTarget().getType().equals(getTarget())) {
        return portDefinition;
      }
    }
    // No sending port targets this component; toYAML copes with this through safeCall.
    return null;
  }
  protected boolean getRelationToCreate_visited = false;
  /** @apilevel internal */
  private void getRelationToCreate_reset() {
    getRelationToCreate_computed = false;
    getRelationToCreate_value = null;
    getRelationToCreate_visited = false;
  }
  /** @apilevel internal */
  protected boolean getRelationToCreate_computed = false;

  /** @apilevel internal */
  protected Relation getRelationToCreate_value;

  /**
   * generate an inverse relationship to answer
   * the query of all sources.
   * @attribute syn nta
   * @aspect GrammarGeneration
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:784
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN, isNTA = true)
  @ASTNodeAnnotation.Source(aspect="GrammarGeneration", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:784")
  public Relation getRelationToCreate() {
    // Unlike the other attributes, this uses a plain boolean flag. Once built, the relation is
    // kept regardless of cycles until flushAttrCache. The enter/leave calls on the state bracket
    // the lazy computation. If the computation throws, the visited flag stays set, so retries
    // report a circular definition until a flush resets it.
    state();
    if(getRelationToCreate_computed) {
      return this.getRelationToCreate_value;
    }
    if(getRelationToCreate_visited)
      throw new RuntimeException("Circular definition of attribute DependencyDefinition.getRelationToCreate().");
    getRelationToCreate_visited = true;
    state().enterLazyAttribute();
    getRelationToCreate_value = getRelationToCreate_compute();
    // Setting the parent hangs the new relation under this definition without putting it in a
    // child slot.
    getRelationToCreate_value.setParent(this);
    getRelationToCreate_computed = true;
    state().leaveLazyAttribute();
    getRelationToCreate_visited = false;
    return this.getRelationToCreate_value;
  }
  /** @apilevel internal */
  private Relation getRelationToCreate_compute() {
    // The roles are crossed on purpose. The left role, named with "Source", is typed by the
    // target's containing type, and the right role, named with "Target", by the source's type.
    // Each side's role therefore lists the other side's nodes. For example, with prefix "_p", the
    // target's type gains "_pSource" and the source's type gains "_pTarget".
    BidirectionalRelation result = new BidirectionalRelation();
    NavigableRole left = new ListRole(internalRelationPrefix() + "Source");
    left.setType(getTarget().containingTypeDecl());
    NavigableRole right = new ListRole(internalRelationPrefix() + "Target");
    right.setType(getSource().containingTypeDecl());
    result.setLeft(left);
    result.setRight(right);
    result.addComment(new WhitespaceComment("\n")); 

    return result;
  }
  protected boolean isAlreadyDefined_visited = false;
  /** @apilevel internal */
  private void isAlreadyDefined_reset() {
    // The boolean value needs no clearing: a null computed marker already forces the next call to
    // recompute it.
    isAlreadyDefined_computed = null;
    isAlreadyDefined_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isAlreadyDefined_computed = null;

  /** @apilevel internal */
  protected boolean isAlreadyDefined_value;

  /**
   * check if the name of the dependency definition has already used.
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:46
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:46")
  public boolean isAlreadyDefined() {
    state();
    if(isAlreadyDefined_computed != ASTState.NON_CYCLE && isAlreadyDefined_computed != state().cycle()) {
      if(isAlreadyDefined_visited)
        throw new RuntimeException("Circular definition of attribute DependencyDefinition.isAlreadyDefined().");
      isAlreadyDefined_visited = true;
      // Looks up the definition registered under the pair (source's containing type, ID). Any
      // answer other than this node, including null, yields true. With two same-named definitions
      // on one source type, whichever one the lookup returns gets false and the other gets true.
      isAlreadyDefined_value = lookupDependencyDefinition(getSource().containingTypeDecl(), getID()) != this;
      if(state().inCircle()) {
        isAlreadyDefined_computed = state().cycle();
      }
      else {
        isAlreadyDefined_computed = ASTState.NON_CYCLE;
      }
      isAlreadyDefined_visited = false;
    }
    return isAlreadyDefined_value;
  }
  protected boolean isAlreadyDefinedAsList_visited = false;
  /** @apilevel internal */
  private void isAlreadyDefinedAsList_reset() {
    isAlreadyDefinedAsList_computed = null;
    isAlreadyDefinedAsList_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isAlreadyDefinedAsList_computed = null;

  /** @apilevel internal */
  protected boolean isAlreadyDefinedAsList_value;

  /**
   * @attribute syn
   * @aspect ErrorHelpers
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Errors.jrag:57
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="ErrorHelpers", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Errors.jrag:57")
  public boolean isAlreadyDefinedAsList() {
    state();
    if(isAlreadyDefinedAsList_computed != ASTState.NON_CYCLE && isAlreadyDefinedAsList_computed != state().cycle()) {
      if(isAlreadyDefinedAsList_visited)
        throw new RuntimeException("Circular definition of attribute DependencyDefinition.isAlreadyDefinedAsList().");
      isAlreadyDefinedAsList_visited = true;
      isAlreadyDefinedAsList_value = isAlreadyDefinedAsList_compute();
      if(state().inCircle()) {
        isAlreadyDefinedAsList_computed = state().cycle();
      }
      else {
        isAlreadyDefinedAsList_computed = ASTState.NON_CYCLE;
      }
      isAlreadyDefinedAsList_visited = false;
    }
    return isAlreadyDefinedAsList_value;
  }
  /** @apilevel internal */
  private boolean isAlreadyDefinedAsList_compute() {
    // Checks only the components of the source's containing type. A list component whose name
    // equals the ID yields true; a non-list component with that name does not. For example, an ID
    // "Items" clashes with a list component Items on the source's type.
    for (Component comp : getSource().containingTypeDecl().getComponentList()) {
      if (comp.isListComponent() && comp.getName().equals(getID())) {
        return true;
      }
    }
    return false;
  }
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

  /**
   * @attribute syn
   * @aspect IntermediateToYAML
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:161
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="IntermediateToYAML", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:161")
  public Element toYAML() {
    state();
    if(toYAML_computed != ASTState.NON_CYCLE && toYAML_computed != state().cycle()) {
      if(toYAML_visited)
        throw new RuntimeException("Circular definition of attribute DependencyDefinition.toYAML().");
      toYAML_visited = true;
      toYAML_value = toYAML_compute();
      if(state().inCircle()) {
        toYAML_computed = state().cycle();
      }
      else {
        toYAML_computed = ASTState.NON_CYCLE;
      }
      toYAML_visited = false;
    }
    return toYAML_value;
  }
  /** @apilevel internal */
  private Element toYAML_compute() {
    // There may be no sending port whose target matches this dependency's target, so the
    // conversion goes through safeCall, as in TokenComponent.toYAML.
    MappingElement result = new MappingElement();
    // Every value comes from a cached attribute, so both ends must be resolvable here. A missing
    // source or target throws NullPointerException while the parent type names are computed.
    result.put("dependencyMethodName", dependencyMethodName());
    result.put("internalRelationPrefix", internalRelationPrefix());
    result.put("sourceParentTypeName", sourceParentTypeName());
    result.put("targetParentTypeName", targetParentTypeName());
    result.put("targetPortDefinition", safeCall(targetPortDefinition(), PortDefinition::toYAML));
    return result;
  }
  /** 
   * @attribute syn 
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:132
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:132")
  public TokenComponent resolveSourceByToken(String id) {
    // No result is cached; each call performs the global lookup again. The id is held in a visited
    // set only while the lookup runs, so a lookup that asks again for the same id throws. The
    // finally block removes the id even when the lookup fails.
    Object _parameters = id;
    if(resolveSourceByToken_String_visited == null) resolveSourceByToken_String_visited = new HashSet(4);
    if(resolveSourceByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute DependencyDefinition.resolveSourceByToken(String).");
    }
    resolveSourceByToken_String_visited.add(_parameters);
    try {
      return  globallyResolveTokenComponentByToken(id);
    } finally {
      resolveSourceByToken_String_visited.remove(_parameters);
    }
  }
  /**
   * Created on first use and holds only the ids whose lookups are currently running.
   */
  protected Set resolveSourceByToken_String_visited;
  /** 
   * @attribute syn 
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:146
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:146")
  public Component resolveTargetByToken(String id) {
    // Same guard as resolveSourceByToken, but resolving a general Component through the global
    // component lookup.
    Object _parameters = id;
    if(resolveTargetByToken_String_visited == null) resolveTargetByToken_String_visited = new HashSet(4);
    if(resolveTargetByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute DependencyDefinition.resolveTargetByToken(String).");
    }
    resolveTargetByToken_String_visited.add(_parameters);
    try {
      return  globallyResolveComponentByToken(id);
    } finally {
      resolveTargetByToken_String_visited.remove(_parameters);
    }
  }
  protected Set resolveTargetByToken_String_visited;
  /**
   * Look for dependency definition based on
   * the source and the id. 
   * @attribute inh
   * @aspect RagConnectNameResolution
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:52
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect="RagConnectNameResolution", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:52")
  public DependencyDefinition lookupDependencyDefinition(TypeDecl source, String id) {
    // Results are cached per argument pair. The key is a two-element list, and list equality
    // compares elements, so a repeat call with an equal TypeDecl and id hits the same entry. The
    // answer comes from the parent's Define_lookupDependencyDefinition, with this node passed as
    // the asking child.
    List _parameters = new ArrayList(2);
    _parameters.add(source);
    _parameters.add(id);
    if(lookupDependencyDefinition_TypeDecl_String_visited == null) lookupDependencyDefinition_TypeDecl_String_visited = new HashSet(4);
    if(lookupDependencyDefinition_TypeDecl_String_computed == null) lookupDependencyDefinition_TypeDecl_String_computed = new HashMap(4);
    if(lookupDependencyDefinition_TypeDecl_String_values == null) lookupDependencyDefinition_TypeDecl_String_values = new HashMap(4);
    state();
    // Both maps must hold the key, and the stored marker must be NON_CYCLE or the current cycle,
    // for the cached result to be reused.
    if(lookupDependencyDefinition_TypeDecl_String_values.containsKey(_parameters) && lookupDependencyDefinition_TypeDecl_String_computed.containsKey(_parameters) && (
        lookupDependencyDefinition_TypeDecl_String_computed.get(_parameters) == ASTState.NON_CYCLE || lookupDependencyDefinition_TypeDecl_String_computed.get(_parameters) == state().cycle()
    )) {
      return (DependencyDefinition) lookupDependencyDefinition_TypeDecl_String_values.get(_parameters);
    }
    // The visited check comes after the cache check, so a cached hit never raises a
    // circular-definition error.
    if(lookupDependencyDefinition_TypeDecl_String_visited.contains(_parameters))
      throw new RuntimeException("Circular definition of attribute DependencyDefinition.lookupDependencyDefinition(TypeDecl,String).");
    lookupDependencyDefinition_TypeDecl_String_visited.add(_parameters);
    DependencyDefinition lookupDependencyDefinition_TypeDecl_String_value = getParent().Define_lookupDependencyDefinition(this, null, source, id);
    if(state().inCircle()) {
      lookupDependencyDefinition_TypeDecl_String_values.put(_parameters, lookupDependencyDefinition_TypeDecl_String_value);
      lookupDependencyDefinition_TypeDecl_String_computed.put(_parameters, state().cycle());
    }
    else {
      lookupDependencyDefinition_TypeDecl_String_values.put(_parameters, lookupDependencyDefinition_TypeDecl_String_value);
      lookupDependencyDefinition_TypeDecl_String_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    lookupDependencyDefinition_TypeDecl_String_visited.remove(_parameters);
    return lookupDependencyDefinition_TypeDecl_String_value;
  }
  protected Set lookupDependencyDefinition_TypeDecl_String_visited;
  /** @apilevel internal */
  protected Map lookupDependencyDefinition_TypeDecl_String_values;
  /** @apilevel internal */
  protected Map lookupDependencyDefinition_TypeDecl_String_computed;
  /**
   * All three maps are discarded, not emptied; the next lookup recreates them.
   */
  private void lookupDependencyDefinition_TypeDecl_String_reset() {
    lookupDependencyDefinition_TypeDecl_String_computed = null;
    lookupDependencyDefinition_TypeDecl_String_values = null;
    lookupDependencyDefinition_TypeDecl_String_visited = null;
  }
  protected boolean isFirstInList_visited = false;
  /** @apilevel internal */
  private void isFirstInList_reset() {
    isFirstInList_computed = null;
    isFirstInList_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isFirstInList_computed = null;

  /** @apilevel internal */
  protected boolean isFirstInList_value;

  /**
   * @attribute inh
   * @aspect RagConnectNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:140
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect="RagConnectNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:140")
  public boolean isFirstInList() {
    state();
    if(isFirstInList_computed != ASTState.NON_CYCLE && isFirstInList_computed != state().cycle()) {
      if(isFirstInList_visited)
        throw new RuntimeException("Circular definition of attribute DependencyDefinition.isFirstInList().");
      isFirstInList_visited = true;
      // The answer comes entirely from the parent, which is asked with this node as the child.
      isFirstInList_value = getParent().Define_isFirstInList(this, null);
      if(state().inCircle()) {
        isFirstInList_computed = state().cycle();
      }
      else {
        isFirstInList_computed = ASTState.NON_CYCLE;
      }
      isFirstInList_visited = false;
    }
    return isFirstInList_value;
  }
  /**
   * @apilevel internal
   */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /**
   * @apilevel internal
   */
  public boolean canRewrite() {
    return false;
  }
  /**
   * @apilevel internal
   */
  protected void collect_contributors_RagConnect_warnings(RagConnect _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    // Registers this node with the root once for each warning condition that holds. The set is a
    // LinkedHashSet, so a second add of the same node is ignored and insertion order is kept; one
    // entry suffices even when both conditions hold.
    if(ragconnect().configIncrementalOptionActive()) {
      Set<ASTNode> contributors = _map.get(_root);
      if(contributors == null) {
        contributors = new LinkedHashSet<ASTNode>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    if(isFirstInList()) {
      Set<ASTNode> contributors = _map.get(_root);
      if(contributors == null) {
        contributors = new LinkedHashSet<ASTNode>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    super.collect_contributors_RagConnect_warnings(_root, _map);
  }
  /**
   * @apilevel internal
   */
  protected void collect_contributors_RagConnect_errors(RagConnect _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    // Same registration pattern as for warnings, using the two duplicate-name checks.
    if(isAlreadyDefined()) {
      Set<ASTNode> contributors = _map.get(_root);
      if(contributors == null) {
        contributors = new LinkedHashSet<ASTNode>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    if(isAlreadyDefinedAsList()) {
      Set<ASTNode> contributors = _map.get(_root);
      if(contributors == null) {
        contributors = new LinkedHashSet<ASTNode>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    super.collect_contributors_RagConnect_errors(_root, _map);
  }
  /**
   * @apilevel internal
   */
  protected void contributeTo_RagConnect_warnings(Set<CompilerMessage> collection) {
    // The superclass adds its warnings first. The two conditions here match those tested in
    // collect_contributors_RagConnect_warnings, and each one that holds adds its own message. The
    // deprecation warning depends on isFirstInList, so only definitions for which the parent
    // answers true carry it.
    super.contributeTo_RagConnect_warnings(collection);
    if(ragconnect().configIncrementalOptionActive()) {
        collection.add(warning("Dependency definition should not be used if incremental evaluation is enabled!"));
      }
    if(isFirstInList()) {
        collection.add(warning("Dependency definition are deprecated since 1.0.0!"));
      }
  }
  /**
   * @apilevel internal
   */
  protected void contributeTo_RagConnect_errors(Set<CompilerMessage> collection) {
    // Emits one error per failed check; both can apply to the same definition. The first message
    // reads the source's containing type, so it needs a resolved source.
    super.contributeTo_RagConnect_errors(collection);
    if(isAlreadyDefined()) {
        collection.add(error("Dependency definition already defined for " + getSource().containingTypeDecl().getName() + " with name " + getID()));
    }
    if(isAlreadyDefinedAsList()) {
        collection.add(error("The name of a dependency definition must not be equal to a list-node on the source"));
    }
  }
}
