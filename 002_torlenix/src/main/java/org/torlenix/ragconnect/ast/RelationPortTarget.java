/*
 * Models a port target that points at one navigable role of a relation and derives, from that
 * role, the names and flags a port definition asks for: getter name, owning type name, entity
 * name, list-ness, forwarding name and type, and target type name. The role reference can be a
 * placeholder that still carries a token. getRole resolves it on first access through
 * resolveRoleByToken. setRole keeps the role's list of RelationPortTargets in step with this
 * target. Each derived value is cached behind a visited flag and a computed marker, and
 * flushAttrCache clears every cache at once so values are recomputed after the tree changes. Only
 * send definitions can be created from this target.
 */
package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A port target that names one navigable role of a relation. The link runs both ways: setRole
 * also adds this target to the role's list of RelationPortTargets.
 */
public class RelationPortTarget extends PortTarget implements Cloneable {

  /**
   * Returns a new MRelationSendDefinition for a send. For a receive it throws instead, so callers
   * may only ask for a definition with isSend true.
   */
  @Override MPortDefinition createMPortDefinition(boolean isSend) {
    // Only a send definition exists for Relation port targets.
    if (isSend) {
      return new MRelationSendDefinition();
    }
    // Building this message calls parentTypeName and entityName, and both go through getRole, so
    // the role is resolved just to report the error.
    throw new RuntimeException("Relation port targets can only be sent, not received: '" + parentTypeName() + "." + entityName() + "'");
  }

  /**
   * Resolves a still unresolved Role reference on first access.
   */
  public NavigableRole getRole() {
    // Only a stored role that reports itself unresolved is resolved here. A null role or one that
    // is already resolved skips straight to the return, so repeated calls cost one field read
    // after the first resolution.
    if (tokenNavigableRole__impl_Role != null && tokenNavigableRole__impl_Role.is$Unresolved()) {
      // The ResolveOpposite flag of the placeholder decides how the result is stored. With true it
      // goes through setRole, which also registers this target in the resolved role's list. With
      // false it is stored with set_impl_Role only, so the role's list is left as it was.
      if (tokenNavigableRole__impl_Role.as$Unresolved().getUnresolved$ResolveOpposite()) {
        // setRole first takes this target out of the list held by the placeholder being replaced,
        // if that list exists, and then appends it to the resolved role's list.
        setRole(resolveRoleByToken(tokenNavigableRole__impl_Role.as$Unresolved().getUnresolved$Token()));
      } else {
        set_impl_Role(resolveRoleByToken(tokenNavigableRole__impl_Role.as$Unresolved().getUnresolved$Token()));
      }
    }
    // The return value is read back from the field, so it reflects whatever the branches above
    // stored.
    return get_impl_Role();
  }

  /**
   * Returns a placeholder of type Unresolved$RelationPortTarget that carries the token and has
   * ResolveOpposite set to true. This is the two-way variant of the pair of factories.
   */
  public static RelationPortTarget createRef(String ref) {
    Unresolved$RelationPortTarget unresolvedNode = new Unresolved$RelationPortTarget();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Same placeholder as createRef, but with ResolveOpposite set to false. It differs from
   * createRef only in that flag.
   */
  public static RelationPortTarget createRefDirection(String ref) {
    Unresolved$RelationPortTarget unresolvedNode = new Unresolved$RelationPortTarget();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
/**
 * resolveAll forces this node's references to resolve before the superclass resolves the rest.
 */
public void resolveAll(){ this.getRole(); super.resolveAll(); }Unresolved$Node$Interface as$Unresolved(){ return null;}boolean is$Unresolved(){ return false;}@SuppressWarnings({"unchecked","cast"}) public RelationPortTarget() {
    // The role field starts as null. A target built this way reports a "Role" violation in
    // computeLowerBoundsViolations until a role is set.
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
   * Describes the single constructor argument as the token _impl_Role of type NavigableRole.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_Role"},
    type = {"NavigableRole"},
    kind = {"Token"}
  )
  public RelationPortTarget(NavigableRole p0) {
    // Stores the role directly with set_impl_Role. Unlike setRole, this does not add the target to
    // the role's list of RelationPortTargets.
    set_impl_Role(p0);
  }
/**
 * @apilevel low-level
 */
  protected int numChildren() {
    // The role is a token held in a field, not a child node, so the child count is zero.
    return 0;
  }
/**
 * @apilevel internal
 * @ast method
 */
  public boolean mayHaveRewrite() {
    // No rewrite is ever declared for this node type, which matches canRewrite returning false
    // further down.
    return false;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushAttrCache() {
    // Clears the superclass caches first and then resets every cached attribute declared in this
    // class. A cached attribute added here later needs its own reset call in this list, or it will
    // keep a stale value after the tree changes.
    super.flushAttrCache();
    getterMethodName_reset();
    parentTypeName_reset();
    entityName_reset();
    typeIsList_reset();
    needForwarding_reset();
    forwardingName_reset();
    forwardingType_reset();
    relationPortWithListRole_reset();
    targetTypeName_reset();
    isAlreadyDefined_reset();
    hasAttributeResetMethod_reset();
    isRelationPortTarget_reset();
    asRelationPortTarget_reset();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushCollectionCache() {
    // No collection attributes are declared here, so only the superclass caches are flushed.
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public RelationPortTarget clone() throws CloneNotSupportedException {
    // Object.clone gives a shallow copy, so the clone shares the role reference and also the
    // cached attribute values and markers.
    RelationPortTarget node = (RelationPortTarget) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public RelationPortTarget copy() {
    try {
      RelationPortTarget node = (RelationPortTarget) clone();
      // The copy is detached from the parent. The children array, when there is one, is cloned so
      // that setChild on the copy cannot change the original's array. The role object is still
      // shared with the original.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // CloneNotSupportedException is turned into an Error, so copy has no checked exception in
      // its signature.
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
  public RelationPortTarget fullCopy() {
    // Kept only as a deprecated alias. It forwards to treeCopyNoTransform, so no rewrites are
    // triggered.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree defined by this node. 
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  public RelationPortTarget treeCopyNoTransform() {
    RelationPortTarget tree = (RelationPortTarget) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Reads the children array directly and does not go through getChild, which avoids
        // triggering rewrites on the children while copying.
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          child = child.treeCopyNoTransform();
          // Each non-null child is replaced by its own deep copy at the same index. Null slots
          // stay as they were in the shallow copy.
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
  public RelationPortTarget treeCopy() {
    RelationPortTarget tree = (RelationPortTarget) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, this goes through getChild, so any rewrite on a child is
        // applied before that child is copied.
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
  public RelationPortTarget setRole(NavigableRole role) {
    // role must not be null. The back-link step below reads fields of role straight away, so a
    // null role could not be registered.
    assertNotNull(role);
    // The old NavigableRole still holds this target in its list; it is taken out there first.
    if (tokenNavigableRole__impl_Role != null) {
      // Keeps the two-way link consistent. The old role's list loses this target before the new
      // role's list gains it. For example, moving from role A to role B leaves A's list without
      // the target and B's list with it.
      List<RelationPortTarget> oldList = tokenNavigableRole__impl_Role.tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget;
      if (oldList != null) {
        oldList.remove(this);
        // The list is changed in place and then written back through the setter. This makes the
        // old role's stored list the one with the target removed.
        tokenNavigableRole__impl_Role.set_impl_RelationPortTarget(oldList);
      }
    }
    // The role is stored before the list is updated. After this point getRole returns the new role
    // even if the list update below were to fail.
    set_impl_Role(role);
    List<RelationPortTarget> list = role.tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget;
    // A role that has no list yet gets a new ArrayList, so the first target registered on a role
    // creates its list.
    if (list == null) {
      list = new ArrayList<RelationPortTarget>();
    }
    // The list is not checked for duplicates. Calling setRole again with the current role does no
    // harm, because the removal step above first drops the old entry from that same list, so it
    // ends up with exactly one entry.
    list.add(this);
    role.set_impl_RelationPortTarget(list);
    return this;
  }
  /**
   * getRole runs first and may resolve a placeholder. A role that is still null after that adds
   * the pair (this, "Role") to errors, and then the superclass adds its own checks.
   */
  @Override public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> errors) {
    if (getRole() == null) {
      errors.add(new Pair<>(this, "Role"));
    }
    super.computeLowerBoundsViolations(errors);
  }
  /**
   * Holds either a resolved NavigableRole or an unresolved placeholder until getRole replaces it.
   */
  protected NavigableRole tokenNavigableRole__impl_Role;
  /**
   * @apilevel high-level
   */
  public RelationPortTarget set_impl_Role(NavigableRole value) {
    // A raw store. It neither updates any role's list of targets nor flushes the cached attributes
    // that read the role.
    tokenNavigableRole__impl_Role = value;
    return this;
  }
  /**
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(
    name = "_impl_Role"
  )
  public NavigableRole get_impl_Role() {
    return tokenNavigableRole__impl_Role;
  }
  /**
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444")
 public String getterMethodName() {
        // Builds the name as "get" followed by the role's own getter name, capitalized. For a role
        // getter name "friend" this gives "getFriend".
        ASTState state = state();
    // The cached value is reused when it was computed outside any circular evaluation (NON_CYCLE)
    // or in the current cycle. A null marker, which is what the reset sets, forces a fresh
    // computation.
    if (getterMethodName_computed == ASTState.NON_CYCLE || getterMethodName_computed == state().cycle()) {
      return getterMethodName_value;
    }
    // The visited flag is true only while this attribute is being computed. Reaching this point
    // again during that time means the value depends on itself, and an exception is thrown rather
    // than recursing without end.
    if (getterMethodName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.getterMethodName().");
    }
    getterMethodName_visited = true;
    getterMethodName_value = "get" + capitalize(getRole().getterMethodName());
    // Inside a circular evaluation the value is only tagged with the current cycle, so a later
    // cycle computes it again. Outside one it is cached for good until a reset.
    if (state().inCircle()) {
      getterMethodName_computed = state().cycle();
    } else {
      getterMethodName_computed = ASTState.NON_CYCLE;
    }
    getterMethodName_visited = false;
    return getterMethodName_value;
  }
  protected boolean getterMethodName_visited = false;

  /**
   * Clears the marker, the value and the flag, so the next call recomputes from the current role.
   */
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
    // Takes the name of the type that owns the role. This name is also the first part of the error
    // text in createMPortDefinition.
    parentTypeName_value = getRole().getType().getName();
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
    // Uses the role's getter name with no "get" prefix. For a role getter name "Friend",
    // entityName is "Friend" while getterMethodName is "getFriend".
    entityName_value = getRole().getterMethodName();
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
   * @aspect SharedMustache
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:81
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="SharedMustache", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:81")
 public boolean typeIsList() {
        ASTState state = state();
    if (typeIsList_computed == ASTState.NON_CYCLE || typeIsList_computed == state().cycle()) {
      return typeIsList_value;
    }
    if (typeIsList_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.typeIsList().");
    }
    typeIsList_visited = true;
    // True exactly when the role is a list role. It reads the same role property as
    // relationPortWithListRole.
    typeIsList_value = getRole().isListRole();
    if (state().inCircle()) {
      typeIsList_computed = state().cycle();
    } else {
      typeIsList_computed = ASTState.NON_CYCLE;
    }
    typeIsList_visited = false;
    return typeIsList_value;
  }
  protected boolean typeIsList_visited = false;

  private void typeIsList_reset() {
    // Only the marker and the flag are cleared. The old boolean stays in the field, but it is
    // ignored because a null marker never matches.
    typeIsList_computed = null;
    typeIsList_visited = false;
  }

  protected ASTState.Cycle typeIsList_computed;

  protected boolean typeIsList_value;

  /**
   * <p>The nodes a role points to are no children of the sender, so they are always sent through a forwarding attribute.</p>
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:556
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:556")
 public boolean needForwarding() {
        ASTState state = state();
    if (needForwarding_computed == ASTState.NON_CYCLE || needForwarding_computed == state().cycle()) {
      return needForwarding_value;
    }
    if (needForwarding_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.needForwarding().");
    }
    needForwarding_visited = true;
    // A constant true, so every relation port target is treated as needing forwarding.
    needForwarding_value = true;
    if (state().inCircle()) {
      needForwarding_computed = state().cycle();
    } else {
      needForwarding_computed = ASTState.NON_CYCLE;
    }
    needForwarding_visited = false;
    return needForwarding_value;
  }
  protected boolean needForwarding_visited = false;

  private void needForwarding_reset() {
    needForwarding_computed = null;
    needForwarding_visited = false;
  }

  protected ASTState.Cycle needForwarding_computed;

  protected boolean needForwarding_value;

  /**
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:560
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:560")
 public String forwardingName() {
        ASTState state = state();
    if (forwardingName_computed == ASTState.NON_CYCLE || forwardingName_computed == state().cycle()) {
      return forwardingName_value;
    }
    if (forwardingName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.forwardingName().");
    }
    forwardingName_visited = true;
    // Joins the prefix from ragconnect(), "_forwarding_" and entityName. With a prefix "p" and the
    // entity "Friend" the result is "p_forwarding_Friend".
    forwardingName_value = ragconnect().internalRagConnectPrefix() + "_forwarding_" + entityName();
    if (state().inCircle()) {
      forwardingName_computed = state().cycle();
    } else {
      forwardingName_computed = ASTState.NON_CYCLE;
    }
    forwardingName_visited = false;
    return forwardingName_value;
  }
  protected boolean forwardingName_visited = false;

  private void forwardingName_reset() {
    forwardingName_computed = null;
    forwardingName_value = null;
    forwardingName_visited = false;
  }

  protected ASTState.Cycle forwardingName_computed;

  protected String forwardingName_value;

  /**
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:564
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:564")
 public String forwardingType() {
        ASTState state = state();
    if (forwardingType_computed == ASTState.NON_CYCLE || forwardingType_computed == state().cycle()) {
      return forwardingType_value;
    }
    if (forwardingType_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.forwardingType().");
    }
    forwardingType_visited = true;
    // The type is chosen by the role from the containing port definition's index-based list access
    // setting. If that setting changes, the caches must be flushed, or the old type is kept.
    forwardingType_value = getRole().forwardingType(containingPortDefinition().getIndexBasedListAccess());
    if (state().inCircle()) {
      forwardingType_computed = state().cycle();
    } else {
      forwardingType_computed = ASTState.NON_CYCLE;
    }
    forwardingType_visited = false;
    return forwardingType_value;
  }
  protected boolean forwardingType_visited = false;

  private void forwardingType_reset() {
    forwardingType_computed = null;
    forwardingType_value = null;
    forwardingType_visited = false;
  }

  protected ASTState.Cycle forwardingType_computed;

  protected String forwardingType_value;

  /**
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:583
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:583")
 public boolean relationPortWithListRole() {
        ASTState state = state();
    if (relationPortWithListRole_computed == ASTState.NON_CYCLE || relationPortWithListRole_computed == state().cycle()) {
      return relationPortWithListRole_value;
    }
    if (relationPortWithListRole_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.relationPortWithListRole().");
    }
    relationPortWithListRole_visited = true;
    // Same value as typeIsList. Both read isListRole from the resolved role.
    relationPortWithListRole_value = getRole().isListRole();
    if (state().inCircle()) {
      relationPortWithListRole_computed = state().cycle();
    } else {
      relationPortWithListRole_computed = ASTState.NON_CYCLE;
    }
    relationPortWithListRole_visited = false;
    return relationPortWithListRole_value;
  }
  protected boolean relationPortWithListRole_visited = false;

  private void relationPortWithListRole_reset() {
    relationPortWithListRole_computed = null;
    relationPortWithListRole_visited = false;
  }

  protected ASTState.Cycle relationPortWithListRole_computed;

  protected boolean relationPortWithListRole_value;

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
    // Passed through from the role's own targetTypeName. It is cached here separately, so a change
    // to the role needs a flush on this node as well.
    targetTypeName_value = getRole().targetTypeName();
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
    // A constant false for this node type.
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
    // A constant false. Relation port targets never report an attribute reset method.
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
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:36
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:36")
 public boolean isRelationPortTarget() {
        ASTState state = state();
    if (isRelationPortTarget_computed == ASTState.NON_CYCLE || isRelationPortTarget_computed == state().cycle()) {
      return isRelationPortTarget_value;
    }
    if (isRelationPortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isRelationPortTarget().");
    }
    isRelationPortTarget_visited = true;
    // A constant true. It pairs with asRelationPortTarget returning this node, so callers can test
    // the type and then cast it without instanceof.
    isRelationPortTarget_value = true;
    if (state().inCircle()) {
      isRelationPortTarget_computed = state().cycle();
    } else {
      isRelationPortTarget_computed = ASTState.NON_CYCLE;
    }
    isRelationPortTarget_visited = false;
    return isRelationPortTarget_value;
  }
  protected boolean isRelationPortTarget_visited = false;

  private void isRelationPortTarget_reset() {
    isRelationPortTarget_computed = null;
    isRelationPortTarget_visited = false;
  }

  protected ASTState.Cycle isRelationPortTarget_computed;

  protected boolean isRelationPortTarget_value;

  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:95
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:95")
 public RelationPortTarget asRelationPortTarget() {
        ASTState state = state();
    if (asRelationPortTarget_computed == ASTState.NON_CYCLE || asRelationPortTarget_computed == state().cycle()) {
      return asRelationPortTarget_value;
    }
    if (asRelationPortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.asRelationPortTarget().");
    }
    asRelationPortTarget_visited = true;
    // Returns this node itself and caches it.
    asRelationPortTarget_value = this;
    if (state().inCircle()) {
      asRelationPortTarget_computed = state().cycle();
    } else {
      asRelationPortTarget_computed = ASTState.NON_CYCLE;
    }
    asRelationPortTarget_visited = false;
    return asRelationPortTarget_value;
  }
  protected boolean asRelationPortTarget_visited = false;

  private void asRelationPortTarget_reset() {
    asRelationPortTarget_computed = null;
    // The value is a reference, so the reset also sets it to null. The boolean attributes above
    // only clear their markers.
    asRelationPortTarget_value = null;
    asRelationPortTarget_visited = false;
  }

  protected ASTState.Cycle asRelationPortTarget_computed;

  protected RelationPortTarget asRelationPortTarget_value;

  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:83
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:83")
 public NavigableRole resolveRoleByToken(String id) {
    // Not cached, so each call resolves again. Re-entry is tracked per id in a set instead of with
    // one flag. A nested call with a different id is allowed, but the same id arriving again while
    // it is still being resolved throws.
    Object _parameters = id;
    // The set is created on first use with a small initial capacity. It stays empty between calls
    // because each id is removed when its call ends.
    if (resolveRoleByToken_String_visited == null) resolveRoleByToken_String_visited = new HashSet<>(4);
    if (resolveRoleByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute RelationPortTarget.resolveRoleByToken(String).");
    }
    resolveRoleByToken_String_visited.add(_parameters);
try {
      // The lookup itself is handed to globallyResolveNavigableRoleByToken. Its result is returned
      // as it is, including a null.
      return  globallyResolveNavigableRoleByToken(id);
    }
    finally {
      // The id is removed in finally, so a lookup that throws does not leave the id marked and
      // block later lookups of the same id.
      resolveRoleByToken_String_visited.remove(_parameters);
    }
    }
  protected Set resolveRoleByToken_String_visited;
    /**
     * Adds nothing to the superclass. Since canRewrite is false, no rewrite of its own is applied
     * to this node.
     */
    public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
}
