/*
 * AST node for a port target that names an attribute of a parent type, kept as three tokens with
 * no children: a reference to the parent TypeDecl, the attribute's Name and its TypeName. The
 * parent reference may start out as a placeholder carrying reference text; getParentTypeDecl swaps
 * it for the resolved TypeDecl on first access, through resolveParentTypeDeclByToken. The cached
 * attributes derive names and flags from these tokens and stamp their values with the cycle of the
 * shared ASTState, and flushAttrCache clears those stamps so values are computed again. Only a
 * send definition can be built from this target.
 */
package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A port target that names an attribute (Name, of type TypeName) of a parent type.
 */
public class AttributePortTarget extends PortTarget implements Cloneable {

  /**
   * Returns a fresh send definition when isSend is true; a receive request is rejected by
   * throwing.
   */
  @Override MPortDefinition createMPortDefinition(boolean isSend) {
    // Only a send definition exists for Attribute port targets.
    if (isSend) {
      return new MAttributeSendDefinition();
    }
    // The message is built from parentTypeName() and entityName(), so producing it resolves the
    // parent type reference. For parent type A and Name b it reads "... not received: 'A.b'".
    throw new RuntimeException("Attribute port targets can only be sent, not received: '" + parentTypeName() + "." + entityName() + "'");
  }

  /**
   * Resolves a still unresolved ParentTypeDecl reference on first access.
   */
  public TypeDecl getParentTypeDecl() {
    // A null reference skips resolution, and the getter then returns null. A reference that is not
    // a placeholder is returned unchanged.
    if (tokenTypeDecl__impl_ParentTypeDecl != null && tokenTypeDecl__impl_ParentTypeDecl.is$Unresolved()) {
      // The placeholder's flag picks the setter. When true, the result goes through
      // setParentTypeDecl, which passes it to assertNotNull first. When false, the result is
      // stored directly.
      if (tokenTypeDecl__impl_ParentTypeDecl.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setParentTypeDecl(resolveParentTypeDeclByToken(tokenTypeDecl__impl_ParentTypeDecl.as$Unresolved().getUnresolved$Token()));
      } else {
        set_impl_ParentTypeDecl(resolveParentTypeDeclByToken(tokenTypeDecl__impl_ParentTypeDecl.as$Unresolved().getUnresolved$Token()));
      }
    }
    // Resolution replaces the placeholder in the token field, so later calls skip the branch above
    // unless the stored result is itself a placeholder.
    return get_impl_ParentTypeDecl();
  }

  /**
   * Builds a placeholder node that holds the reference text. The two factories differ only in the
   * flag: true here, false in createRefDirection.
   */
  public static AttributePortTarget createRef(String ref) {
    Unresolved$AttributePortTarget unresolvedNode = new Unresolved$AttributePortTarget();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Same as createRef, but the flag is false.
   */
  public static AttributePortTarget createRefDirection(String ref) {
    Unresolved$AttributePortTarget unresolvedNode = new Unresolved$AttributePortTarget();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
/**
 * resolveAll forces this node's references to resolve before the superclass resolves the rest.
 */
public void resolveAll(){ this.getParentTypeDecl(); super.resolveAll(); }Unresolved$Node$Interface as$Unresolved(){ return null;}boolean is$Unresolved(){ return false;}@SuppressWarnings({"unchecked","cast"}) public AttributePortTarget() {
    // Leaves all three tokens null. getName and getTypeName then return the empty string, and
    // get_impl_ParentTypeDecl returns null.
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
   * The annotation records the parameter order, and all three components are tokens rather than
   * children.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_ParentTypeDecl", "Name", "TypeName"},
    type = {"TypeDecl", "String", "String"},
    kind = {"Token", "Token", "Token"}
  )
  public AttributePortTarget(TypeDecl p0, String p1, String p2) {
    // Stores p0 with set_impl_ParentTypeDecl and not setParentTypeDecl, so a null or placeholder
    // argument is accepted without the non-null assertion.
    set_impl_ParentTypeDecl(p0);
    setName(p1);
    setTypeName(p2);
  }
/**
 * @apilevel low-level
 */
  protected int numChildren() {
    // Every component is a token, so this node has no child slots and the copy loops below have
    // nothing to visit.
    return 0;
  }
/**
 * @apilevel internal
 * @ast method
 */
  public boolean mayHaveRewrite() {
    // Paired with canRewrite returning false, this node never takes part in rewriting.
    return false;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushAttrCache() {
    // Runs the superclass flush first, then resets each cached attribute declared here. A new
    // cached attribute needs a reset call here. Otherwise a value stamped NON_CYCLE would survive
    // the flush.
    super.flushAttrCache();
    getterMethodName_reset();
    parentTypeName_reset();
    entityName_reset();
    targetTypeName_reset();
    isAlreadyDefined_reset();
    hasAttributeResetMethod_reset();
    isAttributePortTarget_reset();
    asAttributePortTarget_reset();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushCollectionCache() {
    // No collection attributes are declared here, so the superclass flush does all the work.
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public AttributePortTarget clone() throws CloneNotSupportedException {
    // Takes the field-by-field clone from the superclass and only narrows its type.
    AttributePortTarget node = (AttributePortTarget) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public AttributePortTarget copy() {
    try {
      AttributePortTarget node = (AttributePortTarget) clone();
      // Detaches the copy so it has no parent, and gives it its own children array, so setChild on
      // the copy leaves the original's array untouched.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so this exception turns into an Error rather than being
      // declared.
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
  public AttributePortTarget fullCopy() {
    // Kept for callers of the older name, and delegates to treeCopyNoTransform.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree defined by this node. 
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  public AttributePortTarget treeCopyNoTransform() {
    // Reads the raw children array so that no rewrite is triggered. A null children array skips
    // the loop.
    AttributePortTarget tree = (AttributePortTarget) copy();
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
  public AttributePortTarget treeCopy() {
    AttributePortTarget tree = (AttributePortTarget) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Differs from treeCopyNoTransform only here: getChild may trigger a rewrite of each child
        // before it is copied.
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
  public AttributePortTarget setParentTypeDecl(TypeDecl parentTypeDecl) {
    // Unlike set_impl_ParentTypeDecl, this setter asserts that its argument is not null before
    // storing it. It returns this so calls can be chained.
    assertNotNull(parentTypeDecl);
    set_impl_ParentTypeDecl(parentTypeDecl);
    return this;
  }
  @Override public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> errors) {
    // Calls the resolving getter, so a placeholder is resolved first. Only a null result is
    // reported, as a pair of this node and "ParentTypeDecl", before the superclass adds its own
    // violations.
    if (getParentTypeDecl() == null) {
      errors.add(new Pair<>(this, "ParentTypeDecl"));
    }
    super.computeLowerBoundsViolations(errors);
  }
  /**
   * Holds a resolved TypeDecl, a placeholder from createRef or createRefDirection, or null.
   */
  protected TypeDecl tokenTypeDecl__impl_ParentTypeDecl;
  /**
   * @apilevel high-level
   */
  public AttributePortTarget set_impl_ParentTypeDecl(TypeDecl value) {
    tokenTypeDecl__impl_ParentTypeDecl = value;
    return this;
  }
  /**
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(
    name = "_impl_ParentTypeDecl"
  )
  public TypeDecl get_impl_ParentTypeDecl() {
    return tokenTypeDecl__impl_ParentTypeDecl;
  }
  /**
   * Replaces the lexeme Name.
   * @apilevel high-level
   */
  public AttributePortTarget setName(String value) {
    tokenString_Name = value;
    return this;
  }
  protected String tokenString_Name;
  /**
   * Retrieves the value for the lexeme Name.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // A null token reads as the empty string, so callers never receive null.
    return tokenString_Name != null ? tokenString_Name : "";
  }
  /**
   * Replaces the lexeme TypeName.
   * @apilevel high-level
   */
  public AttributePortTarget setTypeName(String value) {
    tokenString_TypeName = value;
    return this;
  }
  protected String tokenString_TypeName;
  /**
   * Retrieves the value for the lexeme TypeName.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="TypeName")
  public String getTypeName() {
    return tokenString_TypeName != null ? tokenString_TypeName : "";
  }
  /**
   * The attribute is read by calling it, so its getter is its name.
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444")
 public String getterMethodName() {
        // Shared caching pattern for the attributes below. A NON_CYCLE stamp means the value was
        // computed outside a circle and stays valid until a flush. Any other stamp is valid only
        // while it is the same object as the state's current cycle. For example, a value stamped
        // C1 inside a circle is computed again once nextCycle has replaced C1 with C2.
        ASTState state = state();
    if (getterMethodName_computed == ASTState.NON_CYCLE || getterMethodName_computed == state().cycle()) {
      return getterMethodName_value;
    }
    // The flag is set for the duration of the computation, so a call that comes back to this
    // attribute while it is computing throws instead of recursing forever.
    if (getterMethodName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.getterMethodName().");
    }
    getterMethodName_visited = true;
    // Takes the Name token unchanged, so the getter name equals the attribute name. For Name
    // "size" the getter is "size".
    getterMethodName_value = getName();
    if (state().inCircle()) {
      getterMethodName_computed = state().cycle();
    } else {
      getterMethodName_computed = ASTState.NON_CYCLE;
    }
    // Cleared before returning so that a later call after a flush can compute again.
    getterMethodName_visited = false;
    return getterMethodName_value;
  }
  protected boolean getterMethodName_visited = false;

  private void getterMethodName_reset() {
    // A null stamp matches neither NON_CYCLE nor the state's cycle, which is never null, so the
    // next call computes again.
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
    // Reads the name of the parent TypeDecl through the resolving getter, so the first call may
    // resolve a placeholder.
    parentTypeName_value = getParentTypeDecl().getName();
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
    // Same source as getterMethodName: the Name token.
    entityName_value = getName();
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
    // The target type is the TypeName token. For TypeName "int" this yields "int".
    targetTypeName_value = getTypeName();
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
    // A constant for this node type; the value does not depend on any other node.
    isAlreadyDefined_value = false;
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
    // The boolean value is left as it is, because the null stamp alone forces a new computation.
    isAlreadyDefined_computed = null;
    isAlreadyDefined_visited = false;
  }

  protected ASTState.Cycle isAlreadyDefined_computed;

  protected boolean isAlreadyDefined_value;

  /**
   * <p>An attribute has a reset method.</p>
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
    // Fixed true for attribute targets.
    hasAttributeResetMethod_value = true;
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
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:30
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:30")
 public boolean isAttributePortTarget() {
        ASTState state = state();
    if (isAttributePortTarget_computed == ASTState.NON_CYCLE || isAttributePortTarget_computed == state().cycle()) {
      return isAttributePortTarget_value;
    }
    if (isAttributePortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isAttributePortTarget().");
    }
    isAttributePortTarget_visited = true;
    // Fixed true, and asAttributePortTarget returns this node, so callers can test and cast
    // without instanceof.
    isAttributePortTarget_value = true;
    if (state().inCircle()) {
      isAttributePortTarget_computed = state().cycle();
    } else {
      isAttributePortTarget_computed = ASTState.NON_CYCLE;
    }
    isAttributePortTarget_visited = false;
    return isAttributePortTarget_value;
  }
  protected boolean isAttributePortTarget_visited = false;

  private void isAttributePortTarget_reset() {
    isAttributePortTarget_computed = null;
    isAttributePortTarget_visited = false;
  }

  protected ASTState.Cycle isAttributePortTarget_computed;

  protected boolean isAttributePortTarget_value;

  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:88
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:88")
 public AttributePortTarget asAttributePortTarget() {
        ASTState state = state();
    if (asAttributePortTarget_computed == ASTState.NON_CYCLE || asAttributePortTarget_computed == state().cycle()) {
      return asAttributePortTarget_value;
    }
    if (asAttributePortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.asAttributePortTarget().");
    }
    asAttributePortTarget_visited = true;
    // The cached value is this node itself, so reset nulls it to drop the reference.
    asAttributePortTarget_value = this;
    if (state().inCircle()) {
      asAttributePortTarget_computed = state().cycle();
    } else {
      asAttributePortTarget_computed = ASTState.NON_CYCLE;
    }
    asAttributePortTarget_visited = false;
    return asAttributePortTarget_value;
  }
  protected boolean asAttributePortTarget_visited = false;

  private void asAttributePortTarget_reset() {
    asAttributePortTarget_computed = null;
    asAttributePortTarget_value = null;
    asAttributePortTarget_visited = false;
  }

  protected ASTState.Cycle asAttributePortTarget_computed;

  protected AttributePortTarget asAttributePortTarget_value;

  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:90
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:90")
 public TypeDecl resolveParentTypeDeclByToken(String id) {
    // This parameterized attribute is not cached. The visited set is keyed by id, so resolving "A"
    // again while "A" is still being resolved on this node throws, while a nested lookup of "B" is
    // allowed.
    Object _parameters = id;
    // The set is created only on first use, with a small initial capacity.
    if (resolveParentTypeDeclByToken_String_visited == null) resolveParentTypeDeclByToken_String_visited = new HashSet<>(4);
    if (resolveParentTypeDeclByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute AttributePortTarget.resolveParentTypeDeclByToken(String).");
    }
    resolveParentTypeDeclByToken_String_visited.add(_parameters);
try {
      // The lookup is delegated to globallyResolveTypeDeclByToken with the same id.
      return  globallyResolveTypeDeclByToken(id);
    }
    finally {
      // Removing the id in finally clears the guard even when the lookup throws, so a later retry
      // of the same id is not mistaken for a cycle.
      resolveParentTypeDeclByToken_String_visited.remove(_parameters);
    }
    }
  protected Set resolveParentTypeDeclByToken_String_visited;
    public ASTNode rewriteTo() {
    // Defers to the superclass; with canRewrite false, this node is never replaced by a rewrite.
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
}
