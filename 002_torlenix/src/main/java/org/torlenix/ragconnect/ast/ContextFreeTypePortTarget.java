/*
 * Models a port target that refers to a single TypeDecl. It chooses the send or receive
 * intermediate definition and derives the getter, parent, entity and target type names from the
 * name of that type. The TypeDecl may first be stored as an unresolved placeholder; getTypeDecl
 * swaps it for the node returned by resolveTypeDeclByToken on first read. resolveAll, the bounds
 * check and every derived attribute go through getTypeDecl, so they see the resolved type. The
 * derived values are cached attributes that flushAttrCache clears together. isAlreadyDefined
 * counts matching port definitions of the same type to flag duplicates.
 */
package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A port target that names a whole type (written without a child name), wherever it occurs.
 */
public class ContextFreeTypePortTarget extends PortTarget implements Cloneable {

  /**
   * The flag picks the kind: true yields a send definition, false a receive definition, each a new
   * node on every call.
   */
  @Override MPortDefinition createMPortDefinition(boolean isSend) {
    return isSend
      ? new MContextFreeTypeSendDefinition()
      : new MContextFreeTypeReceiveDefinition();
  }

  /**
   * Resolves a still unresolved TypeDecl reference on first access.
   */
  public TypeDecl getTypeDecl() {
    // Resolution happens only when the stored value is non-null and reports itself as an
    // unresolved placeholder; a resolved or null value is returned unchanged.
    if (tokenTypeDecl__impl_TypeDecl != null && tokenTypeDecl__impl_TypeDecl.is$Unresolved()) {
      // The placeholder's ResolveOpposite flag chooses the setter: true goes through setTypeDecl,
      // which passes the result to assertNotNull first, and false stores the result directly with
      // set_impl_TypeDecl.
      if (tokenTypeDecl__impl_TypeDecl.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setTypeDecl(resolveTypeDeclByToken(tokenTypeDecl__impl_TypeDecl.as$Unresolved().getUnresolved$Token()));
      } else {
        set_impl_TypeDecl(resolveTypeDeclByToken(tokenTypeDecl__impl_TypeDecl.as$Unresolved().getUnresolved$Token()));
      }
    }
    // The stored value is read again so a value that was just resolved is returned, not the
    // placeholder.
    return get_impl_TypeDecl();
  }

  /**
   * Builds a placeholder that carries only the name ref with ResolveOpposite set to true; it
   * stands in for the real node until the reference holding it is read and resolved.
   */
  public static ContextFreeTypePortTarget createRef(String ref) {
    Unresolved$ContextFreeTypePortTarget unresolvedNode = new Unresolved$ContextFreeTypePortTarget();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Same as createRef, but with ResolveOpposite false, so resolution later stores the result
   * directly without the setTypeDecl path.
   */
  public static ContextFreeTypePortTarget createRefDirection(String ref) {
    Unresolved$ContextFreeTypePortTarget unresolvedNode = new Unresolved$ContextFreeTypePortTarget();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
/**
 * resolveAll forces this node's references to resolve before the superclass resolves the rest.
 */
public void resolveAll(){ this.getTypeDecl(); super.resolveAll(); }Unresolved$Node$Interface as$Unresolved(){ return null;}boolean is$Unresolved(){ return false;}@SuppressWarnings({"unchecked","cast"}) public ContextFreeTypePortTarget() {
    // The no-argument form leaves the TypeDecl token null until a setter fills it.
    super();
  }
/**
 * Leaf node: there are no children to initialize.
 * @apilevel internal
 * @ast method
 */
public void init$Children() {
  }
  /**
   * This constructor stores the given TypeDecl directly, without the assertNotNull check of
   * setTypeDecl, so a null or a placeholder may be passed.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_TypeDecl"},
    type = {"TypeDecl"},
    kind = {"Token"}
  )
  public ContextFreeTypePortTarget(TypeDecl p0) {
    set_impl_TypeDecl(p0);
  }
/**
 * @apilevel low-level
 */
  protected int numChildren() {
    return 0;
  }
/**
 * @apilevel internal
 * @ast method
 */
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushAttrCache() {
    // The superclass caches are cleared first, then each of the eight attribute caches of this
    // class, so every derived name and flag recomputes against the current TypeDecl.
    super.flushAttrCache();
    getterMethodName_reset();
    parentTypeName_reset();
    entityName_reset();
    targetTypeName_reset();
    isAlreadyDefined_reset();
    hasAttributeResetMethod_reset();
    isContextFreeTypePortTarget_reset();
    asContextFreeTypePortTarget_reset();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public ContextFreeTypePortTarget clone() throws CloneNotSupportedException {
    ContextFreeTypePortTarget node = (ContextFreeTypePortTarget) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public ContextFreeTypePortTarget copy() {
    try {
      // clone copies the fields; the parent link is then cut so the copy is dangling.
      ContextFreeTypePortTarget node = (ContextFreeTypePortTarget) clone();
      node.parent = null;
      if (children != null) {
        // The child array is duplicated so the copy does not share the same array object with this
        // node.
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " +
          getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree defined by this node. 
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  @SuppressWarnings({"unchecked", "cast"})
  public ContextFreeTypePortTarget fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree defined by this node. 
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  public ContextFreeTypePortTarget treeCopyNoTransform() {
    // children[i] is read directly so no rewrite is triggered while copying, unlike treeCopy
    // below, which reads through getChild.
    ContextFreeTypePortTarget tree = (ContextFreeTypePortTarget) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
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
   * Create a deep copy of the AST subtree defined by this node. 
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public ContextFreeTypePortTarget treeCopy() {
    ContextFreeTypePortTarget tree = (ContextFreeTypePortTarget) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild is used instead of the raw array so that rewrites take effect before each child
        // is copied.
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
   * @ast method 
   */
  public ContextFreeTypePortTarget setTypeDecl(TypeDecl typeDecl) {
    // The value goes through assertNotNull before it is stored.
    assertNotNull(typeDecl);
    set_impl_TypeDecl(typeDecl);
    return this;
  }
  @Override public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> errors) {
    // Calling getTypeDecl resolves any placeholder first, so only a type that is still null after
    // resolution is reported, as the pair (this, "TypeDecl").
    if (getTypeDecl() == null) {
      errors.add(new Pair<>(this, "TypeDecl"));
    }
    super.computeLowerBoundsViolations(errors);
  }
  protected TypeDecl tokenTypeDecl__impl_TypeDecl;
  /**
   * @apilevel high-level
   */
  public ContextFreeTypePortTarget set_impl_TypeDecl(TypeDecl value) {
    tokenTypeDecl__impl_TypeDecl = value;
    return this;
  }
  /**
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(
    name = "_impl_TypeDecl"
  )
  public TypeDecl get_impl_TypeDecl() {
    return tokenTypeDecl__impl_TypeDecl;
  }
  /**
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444")
 public String getterMethodName() {
        ASTState state = state();
    if (getterMethodName_computed == ASTState.NON_CYCLE || getterMethodName_computed == state().cycle()) {
      return getterMethodName_value;
    }
    if (getterMethodName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.getterMethodName().");
    }
    getterMethodName_visited = true;
    // The result is "get" followed by the type name; for a TypeDecl named Robot it is getRobot. A
    // resolved non-null TypeDecl is required here.
    getterMethodName_value = "get" + getTypeDecl().getName();
    if (state().inCircle()) {
      getterMethodName_computed = state().cycle();
    } else {
      getterMethodName_computed = ASTState.NON_CYCLE;
    }
    getterMethodName_visited = false;
    return getterMethodName_value;
  }
  protected boolean getterMethodName_visited = false;

  private void getterMethodName_reset() {
    getterMethodName_computed = null;
    getterMethodName_value = null;
    getterMethodName_visited = false;
  }

  protected ASTState.Cycle getterMethodName_computed;

  protected String getterMethodName_value;

  /**
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:448
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:448")
 public String parentTypeName() {
        ASTState state = state();
    if (parentTypeName_computed == ASTState.NON_CYCLE || parentTypeName_computed == state().cycle()) {
      return parentTypeName_value;
    }
    if (parentTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.parentTypeName().");
    }
    parentTypeName_visited = true;
    // The parent type name is the target type's own name, since the target names a whole type
    // rather than a child of one.
    parentTypeName_value = getTypeDecl().getName();
    if (state().inCircle()) {
      parentTypeName_computed = state().cycle();
    } else {
      parentTypeName_computed = ASTState.NON_CYCLE;
    }
    parentTypeName_visited = false;
    return parentTypeName_value;
  }
  protected boolean parentTypeName_visited = false;

  private void parentTypeName_reset() {
    parentTypeName_computed = null;
    parentTypeName_value = null;
    parentTypeName_visited = false;
  }

  protected ASTState.Cycle parentTypeName_computed;

  protected String parentTypeName_value;

  /**
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:449
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:449")
 public String entityName() {
        ASTState state = state();
    if (entityName_computed == ASTState.NON_CYCLE || entityName_computed == state().cycle()) {
      return entityName_value;
    }
    if (entityName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.entityName().");
    }
    entityName_visited = true;
    // The entity name is likewise the type name itself.
    entityName_value = getTypeDecl().getName();
    if (state().inCircle()) {
      entityName_computed = state().cycle();
    } else {
      entityName_computed = ASTState.NON_CYCLE;
    }
    entityName_visited = false;
    return entityName_value;
  }
  protected boolean entityName_visited = false;

  private void entityName_reset() {
    entityName_computed = null;
    entityName_value = null;
    entityName_visited = false;
  }

  protected ASTState.Cycle entityName_computed;

  protected String entityName_value;

  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:326
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:326")
 public String targetTypeName() {
        ASTState state = state();
    if (targetTypeName_computed == ASTState.NON_CYCLE || targetTypeName_computed == state().cycle()) {
      return targetTypeName_value;
    }
    if (targetTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.targetTypeName().");
    }
    targetTypeName_visited = true;
    // The target type is the named type itself, so the result equals parentTypeName and
    // entityName.
    targetTypeName_value = getTypeDecl().getName();
    if (state().inCircle()) {
      targetTypeName_computed = state().cycle();
    } else {
      targetTypeName_computed = ASTState.NON_CYCLE;
    }
    targetTypeName_visited = false;
    return targetTypeName_value;
  }
  protected boolean targetTypeName_visited = false;

  private void targetTypeName_reset() {
    targetTypeName_computed = null;
    targetTypeName_value = null;
    targetTypeName_visited = false;
  }

  protected ASTState.Cycle targetTypeName_computed;

  protected String targetTypeName_value;

  /**
   * <p>Determines whether more than one port definition of the same kind (send or receive) refers to this target.</p>
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:4
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:4")
 public boolean isAlreadyDefined() {
        ASTState state = state();
    if (isAlreadyDefined_computed == ASTState.NON_CYCLE || isAlreadyDefined_computed == state().cycle()) {
      return isAlreadyDefined_value;
    }
    if (isAlreadyDefined_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isAlreadyDefined().");
    }
    isAlreadyDefined_visited = true;
    // The lookup returns the port definitions for this type, and only those accepted by the
    // containing definition's matchesType are counted. The test is more than one, not more than
    // zero: one matching definition gives false, two give true.
    isAlreadyDefined_value = lookupContextFreeTypePortDefinitions(getTypeDecl()).stream().filter(containingPortDefinition()::matchesType).count() > 1;
    if (state().inCircle()) {
      isAlreadyDefined_computed = state().cycle();
    } else {
      isAlreadyDefined_computed = ASTState.NON_CYCLE;
    }
    isAlreadyDefined_visited = false;
    return isAlreadyDefined_value;
  }
  protected boolean isAlreadyDefined_visited = false;

  private void isAlreadyDefined_reset() {
    // Only the computed marker is reset; the boolean value is overwritten on the next evaluation.
    isAlreadyDefined_computed = null;
    isAlreadyDefined_visited = false;
  }

  protected ASTState.Cycle isAlreadyDefined_computed;

  protected boolean isAlreadyDefined_value;

  /**
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:93
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:93")
 public boolean hasAttributeResetMethod() {
        ASTState state = state();
    if (hasAttributeResetMethod_computed == ASTState.NON_CYCLE || hasAttributeResetMethod_computed == state().cycle()) {
      return hasAttributeResetMethod_value;
    }
    if (hasAttributeResetMethod_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.hasAttributeResetMethod().");
    }
    hasAttributeResetMethod_visited = true;
    // This target kind reports no attribute reset method, so the answer is a constant false,
    // cached like the others.
    hasAttributeResetMethod_value = false;
    if (state().inCircle()) {
      hasAttributeResetMethod_computed = state().cycle();
    } else {
      hasAttributeResetMethod_computed = ASTState.NON_CYCLE;
    }
    hasAttributeResetMethod_visited = false;
    return hasAttributeResetMethod_value;
  }
  protected boolean hasAttributeResetMethod_visited = false;

  private void hasAttributeResetMethod_reset() {
    hasAttributeResetMethod_computed = null;
    hasAttributeResetMethod_visited = false;
  }

  protected ASTState.Cycle hasAttributeResetMethod_computed;

  protected boolean hasAttributeResetMethod_value;

  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:18
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:18")
 public boolean isContextFreeTypePortTarget() {
        ASTState state = state();
    if (isContextFreeTypePortTarget_computed == ASTState.NON_CYCLE || isContextFreeTypePortTarget_computed == state().cycle()) {
      return isContextFreeTypePortTarget_value;
    }
    if (isContextFreeTypePortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isContextFreeTypePortTarget().");
    }
    isContextFreeTypePortTarget_visited = true;
    // Always true for this class; the cached flag is reset along with the other caches on a flush.
    isContextFreeTypePortTarget_value = true;
    if (state().inCircle()) {
      isContextFreeTypePortTarget_computed = state().cycle();
    } else {
      isContextFreeTypePortTarget_computed = ASTState.NON_CYCLE;
    }
    isContextFreeTypePortTarget_visited = false;
    return isContextFreeTypePortTarget_value;
  }
  protected boolean isContextFreeTypePortTarget_visited = false;

  private void isContextFreeTypePortTarget_reset() {
    isContextFreeTypePortTarget_computed = null;
    isContextFreeTypePortTarget_visited = false;
  }

  protected ASTState.Cycle isContextFreeTypePortTarget_computed;

  protected boolean isContextFreeTypePortTarget_value;

  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:74
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:74")
 public ContextFreeTypePortTarget asContextFreeTypePortTarget() {
        ASTState state = state();
    if (asContextFreeTypePortTarget_computed == ASTState.NON_CYCLE || asContextFreeTypePortTarget_computed == state().cycle()) {
      return asContextFreeTypePortTarget_value;
    }
    if (asContextFreeTypePortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.asContextFreeTypePortTarget().");
    }
    asContextFreeTypePortTarget_visited = true;
    // The node itself is the result; the reset nulls it so the cache keeps no reference after a
    // flush.
    asContextFreeTypePortTarget_value = this;
    if (state().inCircle()) {
      asContextFreeTypePortTarget_computed = state().cycle();
    } else {
      asContextFreeTypePortTarget_computed = ASTState.NON_CYCLE;
    }
    asContextFreeTypePortTarget_visited = false;
    return asContextFreeTypePortTarget_value;
  }
  protected boolean asContextFreeTypePortTarget_visited = false;

  private void asContextFreeTypePortTarget_reset() {
    asContextFreeTypePortTarget_computed = null;
    asContextFreeTypePortTarget_value = null;
    asContextFreeTypePortTarget_visited = false;
  }

  protected ASTState.Cycle asContextFreeTypePortTarget_computed;

  protected ContextFreeTypePortTarget asContextFreeTypePortTarget_value;

  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:76
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:76")
 public TypeDecl resolveTypeDeclByToken(String id) {
    // This parameterised attribute is not cached, so it only guards against recursion, keyed by
    // the id being resolved.
    Object _parameters = id;
    // The visited set is created lazily on first use with a small initial capacity. A nested call
    // for a different id is allowed, but one for the same id is treated as circular.
    if (resolveTypeDeclByToken_String_visited == null) resolveTypeDeclByToken_String_visited = new HashSet<>(4);
    if (resolveTypeDeclByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ContextFreeTypePortTarget.resolveTypeDeclByToken(String).");
    }
    resolveTypeDeclByToken_String_visited.add(_parameters);
try {
      // The actual lookup is delegated to globallyResolveTypeDeclByToken with the same id.
      return  globallyResolveTypeDeclByToken(id);
    }
    finally {
      // The id is removed in finally, so a failed lookup does not leave it marked and make later
      // calls for the same id look circular.
      resolveTypeDeclByToken_String_visited.remove(_parameters);
    }
    }
  protected Set resolveTypeDeclByToken_String_visited;
    public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    // No rewrite applies to this node, so rewriteTo only delegates to the superclass.
    return false;
  }
}
