/*
 * Defines the abstract tree node for the target of a port declaration: a childless node whose
 * attributes describe how generated code reaches the target's value. The derived names all build
 * on the abstract getterMethodName and entityName. Examples are the call text, the NoTransform
 * variant, the sender name and the reset method name. Type tests, downcasts and forwarding details
 * get neutral defaults here (false or null), which concrete targets can override. Four lookups and
 * containingPortDefinition ask the parent through its Define_ methods. Each attribute caches its
 * result in a marker, value and visited trio, and flushAttrCache clears them all.
 */
package org.torlenix.ragconnect.ast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A target for the data flow of a port declaration (send or receive).
 */
public abstract class PortTarget extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Each concrete target builds its own intermediate port definition; the flag tells it whether
   * the surrounding port sends or receives, so one target type serves both directions.
   */
  abstract MPortDefinition createMPortDefinition(boolean isSend);
  /**
   * Copies only source positions from another target, so a node built to stand in for an existing
   * one still reports the original start and end in messages; attribute caches are not copied.
   */
  protected void copyOtherValuesFrom(PortTarget node) {
    // Start and end are copied as line and column pairs; the source node must be non-null, since
    // its getters are called directly.
    this.setStart(node.getStartLine(),node.getStartColumn());
    this.setEnd(node.getEndLine(),node.getEndColumn());
  }
  @Override
  public  void resolveAll() {
    super.resolveAll();
  }
  /**
   * Left empty because numChildren reports zero, so there are no child slots to prepare.
   */
  @Override
  public  void init$Children() {
  }
  @Override
  protected int numChildren() {
    return 0;
  }
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  @Override
  public void flushAttrCache() {
    // Runs before the local resets, so inherited caches are also cleared whenever this node is
    // flushed.
    super.flushAttrCache();
    // Resets of boolean attributes clear only the marker and visited flag; the old value stays in
    // its field but is ignored until it is recomputed.
    typeIsList_reset();
    typeIsOpt_reset();
    // Clearing this attribute drops the stored list, so the next call builds and attaches a fresh
    // empty list instead of reusing the old one.
    impliedPortDefinitions_reset();
    getterMethodCall_reset();
    realGetterMethodName_reset();
    realGetterMethodCall_reset();
    needForwarding_reset();
    forwardingName_reset();
    forwardingType_reset();
    relationPortWithListRole_reset();
    senderName_reset();
    tokenResetMethodName_reset();
    isPrimitiveType_reset();
    isTokenPortTarget_reset();
    isTypePortTarget_reset();
    isContextFreeTypePortTarget_reset();
    isUntypedPortTarget_reset();
    isAttributePortTarget_reset();
    isRelationPortTarget_reset();
    asTokenPortTarget_reset();
    asTypePortTarget_reset();
    asContextFreeTypePortTarget_reset();
    asUntypedPortTarget_reset();
    asAttributePortTarget_reset();
    asRelationPortTarget_reset();
    // The four parameterised lookups reset by dropping their whole maps and sets, discarding the
    // results for every argument at once.
    lookupTokenPortDefinitions_TokenComponent_reset();
    lookupGivenTypePortDefinitions_TypeComponent_reset();
    lookupAllTypePortDefinitions_TypeComponent_reset();
    lookupContextFreeTypePortDefinitions_TypeDecl_reset();
    // Also forces the containing port definition to be asked from the parent again, which
    // tokenResetMethodName depends on for list targets.
    containingPortDefinition_reset();
  }
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public PortTarget clone() throws CloneNotSupportedException {
    // The cast is needed because the superclass clone returns its own type. The attribute cache
    // fields come along in whatever state the superclass copy leaves them.
    PortTarget node = (PortTarget) super.clone();
    return node;
  }
  /**
   * Every concrete target must supply its own deep copy; this variant is deprecated in favour of
   * treeCopy and treeCopyNoTransform.
   */
  @Override
  @Deprecated
  @SuppressWarnings({"unchecked", "cast"})
  public abstract PortTarget fullCopy();
  /**
   * Concrete targets provide the copy that skips rewrites, while treeCopy below is the copy that
   * may apply them.
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public abstract PortTarget treeCopyNoTransform();
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public abstract PortTarget treeCopy();
  /**
   * @return name of getter method for this port target
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444")
  public abstract String getterMethodName();

  /**
   * @return component name for the entity on which the port target is found
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:448")
  public abstract String parentTypeName();

  /**
   * @return component name for the entity for which the port target is found (this)
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:449")
  public abstract String entityName();

  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:326")
  public abstract String targetTypeName();

  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:4")
  public abstract boolean isAlreadyDefined();

  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:93")
  public abstract boolean hasAttributeResetMethod();

  /**
   * Guards against re-entry: it is true only while the value is being computed. A second call
   * during that time means the attribute depends on itself.
   */
  protected boolean typeIsList_visited = false;
  /**
   * Sets the marker back to null so the next call recomputes. The value field itself is left as
   * is.
   */
  private void typeIsList_reset() {
    typeIsList_computed = null;
    typeIsList_visited = false;
  }
  /**
   * The marker is null when nothing is cached, ASTState.NON_CYCLE when the value was computed
   * outside a circular evaluation, or the current cycle object when it is valid only for that
   * round.
   */
  protected ASTState.Cycle typeIsList_computed = null;
  /**
   * Holds the cached result. It is meaningful only while the marker above is NON_CYCLE or equal to
   * the current cycle.
   */
  protected boolean typeIsList_value;
  /**
   * @return {@code true} if the type of this port target is a list type,
   * otherwise {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="SharedMustache", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:81")
  public boolean typeIsList() {
    // Reports whether the target's type is a list. In this class the answer is fixed to false; the
    // method is overridable, so concrete targets can replace it.
    state();
    // Recomputes unless the marker says the stored value is still valid. After one computation
    // outside a circular evaluation the marker is NON_CYCLE, and every later call takes the short
    // path at the bottom until flushAttrCache clears it.
    if (typeIsList_computed != ASTState.NON_CYCLE && typeIsList_computed != state().cycle()) {
      // Reaching here with the flag already set means this same attribute was requested again
      // while still being computed. The loop is reported as an exception instead of recursing
      // without end.
      if (typeIsList_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.typeIsList().");
      }
      // The flag is set before the value is produced and cleared after it, bracketing exactly the
      // computation.
      typeIsList_visited = true;
      // The fixed default for list-ness. tokenResetMethodName relies on it: with false, its list
      // check short-circuits before it consults the containing port definition.
      typeIsList_value = false;
      // Inside a circular evaluation the result is tied to the current cycle, so it will be
      // recomputed in the next round instead of being cached for good.
      if (state().inCircle()) {
        typeIsList_computed = state().cycle();
      } else {
        // Outside any circular evaluation the result is final and cached until the next flush.
        typeIsList_computed = ASTState.NON_CYCLE;
      }
      // Clearing the flag after a normal computation allows later, non-nested calls; if the
      // computation threw, the flag would stay set until a reset.
      typeIsList_visited = false;
      return typeIsList_value;
    }
    return typeIsList_value;
  }

  /**
   * Same re-entry guard as for typeIsList, here for the optional-type check.
   */
  protected boolean typeIsOpt_visited = false;
  private void typeIsOpt_reset() {
    typeIsOpt_computed = null;
    typeIsOpt_visited = false;
  }
  /**
   * Same three-state marker as typeIsList_computed: null, NON_CYCLE, or the current cycle.
   */
  protected ASTState.Cycle typeIsOpt_computed = null;
  protected boolean typeIsOpt_value;
  /**
   * @return {@code true} if the type of this port target is an opt type,
   * otherwise {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="SharedMustache", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:85")
  public boolean typeIsOpt() {
    state();
    if (typeIsOpt_computed != ASTState.NON_CYCLE && typeIsOpt_computed != state().cycle()) {
      if (typeIsOpt_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.typeIsOpt().");
      }
      typeIsOpt_visited = true;
      // Defaults to false; the target counts as an optional type only where a subclass returns
      // true.
      typeIsOpt_value = false;
      if (state().inCircle()) {
        typeIsOpt_computed = state().cycle();
      } else {
        typeIsOpt_computed = ASTState.NON_CYCLE;
      }
      typeIsOpt_visited = false;
      return typeIsOpt_value;
    }
    return typeIsOpt_value;
  }

  /**
   * Re-entry guard for the implied definitions list. Unlike most attributes here, this one has a
   * plain boolean marker and no cycle tracking.
   */
  protected boolean impliedPortDefinitions_visited = false;
  private void impliedPortDefinitions_reset() {
    // Resetting also discards the stored list, so the list attached to this node is replaced on
    // the next call.
    impliedPortDefinitions_computed = false;
    
    impliedPortDefinitions_value = null;
    impliedPortDefinitions_visited = false;
  }
  /**
   * True once the list exists. From then on the stored list is returned without any cycle check,
   * until a reset.
   */
  protected boolean impliedPortDefinitions_computed = false;
  /**
   * The implied port definitions, stored as a node list owned by this target.
   */
  protected TorleNixList<PortDefinition> impliedPortDefinitions_value;
  /**
   * @return port definitions implied by this port target (none by default)
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN, isNTA = true)
  @ASTNodeAnnotation.Source(aspect="MustacheRagConnect", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:350")
  public TorleNixList<PortDefinition> impliedPortDefinitions() {
    state();
    // After the first build, every call returns the same list instance, so callers see additions
    // made to it by others.
    if (impliedPortDefinitions_computed) {
      return impliedPortDefinitions_value;
    }
    // Asking for the list while it is still being built is reported as a circular definition.
    if (impliedPortDefinitions_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.impliedPortDefinitions().");
    }
    impliedPortDefinitions_visited = true;
    // Computation runs between the enter and leave calls on the shared state, which marks it as
    // lazy attribute evaluation.
    state().enterLazyAttribute();
    // In this class no port definitions are implied, so the result is an empty list; subclasses
    // may override the method to fill it.
    impliedPortDefinitions_value = new TorleNixList<PortDefinition>();
    // Setting this target as the parent places the list in the tree beneath this node. Attribute
    // lookups made from the list's elements can then climb through this target.
    impliedPortDefinitions_value.setParent(this);
    // The flag is set before leaving the lazy section, so a request made in between would already
    // get this same list.
    impliedPortDefinitions_computed = true;
    // Leaves the lazy evaluation section that was entered above.
    state().leaveLazyAttribute();
    impliedPortDefinitions_visited = false;
    return impliedPortDefinitions_value;
  }

  /**
   * Re-entry guard for the getter call text.
   */
  protected boolean getterMethodCall_visited = false;
  private void getterMethodCall_reset() {
    getterMethodCall_computed = null;
    getterMethodCall_value = null;
    getterMethodCall_visited = false;
  }
  /**
   * Marker for the getter call text, with the same meaning as typeIsList_computed.
   */
  protected ASTState.Cycle getterMethodCall_computed = null;
  protected String getterMethodCall_value;
  /**
   * @return name of getter method followed by '()'
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:445")
  public String getterMethodCall() {
    state();
    if (getterMethodCall_computed != ASTState.NON_CYCLE && getterMethodCall_computed != state().cycle()) {
      if (getterMethodCall_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.getterMethodCall().");
      }
      getterMethodCall_visited = true;
      // Appends empty parentheses to the abstract getter name, so a name of getValue becomes
      // getValue().
      getterMethodCall_value = getterMethodName() + "()";
      if (state().inCircle()) {
        getterMethodCall_computed = state().cycle();
      } else {
        getterMethodCall_computed = ASTState.NON_CYCLE;
      }
      getterMethodCall_visited = false;
      return getterMethodCall_value;
    }
    return getterMethodCall_value;
  }

  /**
   * Re-entry guard for the name of the getter that skips rewrites.
   */
  protected boolean realGetterMethodName_visited = false;
  private void realGetterMethodName_reset() {
    realGetterMethodName_computed = null;
    realGetterMethodName_value = null;
    realGetterMethodName_visited = false;
  }
  /**
   * Marker for realGetterMethodName, with the same three states as typeIsList_computed.
   */
  protected ASTState.Cycle realGetterMethodName_computed = null;
  protected String realGetterMethodName_value;
  /**
   * @return name of the non-transforming getter method for this port target
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:446")
  public String realGetterMethodName() {
    state();
    if (realGetterMethodName_computed != ASTState.NON_CYCLE && realGetterMethodName_computed != state().cycle()) {
      if (realGetterMethodName_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.realGetterMethodName().");
      }
      realGetterMethodName_visited = true;
      // Adds the NoTransform suffix to the getter name, so getValue becomes getValueNoTransform.
      realGetterMethodName_value = getterMethodName() + "NoTransform";
      if (state().inCircle()) {
        realGetterMethodName_computed = state().cycle();
      } else {
        realGetterMethodName_computed = ASTState.NON_CYCLE;
      }
      realGetterMethodName_visited = false;
      return realGetterMethodName_value;
    }
    return realGetterMethodName_value;
  }

  /**
   * Re-entry guard for the call text of the NoTransform getter.
   */
  protected boolean realGetterMethodCall_visited = false;
  private void realGetterMethodCall_reset() {
    realGetterMethodCall_computed = null;
    realGetterMethodCall_value = null;
    realGetterMethodCall_visited = false;
  }
  /**
   * Marker for realGetterMethodCall, with the same three states as typeIsList_computed.
   */
  protected ASTState.Cycle realGetterMethodCall_computed = null;
  protected String realGetterMethodCall_value;
  /**
   * @return name of the non-transforming getter method followed by '()'
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:447")
  public String realGetterMethodCall() {
    state();
    if (realGetterMethodCall_computed != ASTState.NON_CYCLE && realGetterMethodCall_computed != state().cycle()) {
      if (realGetterMethodCall_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.realGetterMethodCall().");
      }
      realGetterMethodCall_visited = true;
      // Builds on realGetterMethodName rather than getterMethodName, so getValue becomes
      // getValueNoTransform().
      realGetterMethodCall_value = realGetterMethodName() + "()";
      if (state().inCircle()) {
        realGetterMethodCall_computed = state().cycle();
      } else {
        realGetterMethodCall_computed = ASTState.NON_CYCLE;
      }
      realGetterMethodCall_visited = false;
      return realGetterMethodCall_value;
    }
    return realGetterMethodCall_value;
  }

  /**
   * Re-entry guard for needForwarding.
   */
  protected boolean needForwarding_visited = false;
  private void needForwarding_reset() {
    needForwarding_computed = null;
    needForwarding_visited = false;
  }
  protected ASTState.Cycle needForwarding_computed = null;
  /**
   * Cached flag that tells whether sending through this target first needs a forwarding step.
   */
  protected boolean needForwarding_value;
  /**
   * @return {@code true} if forwarding from this target is needed for
   * something to be sent through this target, otherwise {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:556")
  public boolean needForwarding() {
    state();
    if (needForwarding_computed != ASTState.NON_CYCLE && needForwarding_computed != state().cycle()) {
      if (needForwarding_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.needForwarding().");
      }
      needForwarding_visited = true;
      // Defaults to false; forwardingName and forwardingType below are then null here. Subclasses
      // that report true can supply both.
      needForwarding_value = false;
      if (state().inCircle()) {
        needForwarding_computed = state().cycle();
      } else {
        needForwarding_computed = ASTState.NON_CYCLE;
      }
      needForwarding_visited = false;
      return needForwarding_value;
    }
    return needForwarding_value;
  }

  /**
   * Re-entry guard for the forwarding name.
   */
  protected boolean forwardingName_visited = false;
  private void forwardingName_reset() {
    forwardingName_computed = null;
    forwardingName_value = null;
    forwardingName_visited = false;
  }
  /**
   * Marker for forwardingName, with the same three states as typeIsList_computed.
   */
  protected ASTState.Cycle forwardingName_computed = null;
  protected String forwardingName_value;
  /**
   * @return Name for forwarding something from this target
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:560")
  public String forwardingName() {
    state();
    if (forwardingName_computed != ASTState.NON_CYCLE && forwardingName_computed != state().cycle()) {
      if (forwardingName_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.forwardingName().");
      }
      forwardingName_visited = true;
      // No forwarding name exists at this level, so the cached value is null; callers should use
      // it only where needForwarding reports true.
      forwardingName_value = null;
      if (state().inCircle()) {
        forwardingName_computed = state().cycle();
      } else {
        forwardingName_computed = ASTState.NON_CYCLE;
      }
      forwardingName_visited = false;
      return forwardingName_value;
    }
    return forwardingName_value;
  }

  /**
   * Re-entry guard for the forwarding type.
   */
  protected boolean forwardingType_visited = false;
  private void forwardingType_reset() {
    forwardingType_computed = null;
    forwardingType_value = null;
    forwardingType_visited = false;
  }
  /**
   * Marker for forwardingType, with the same three states as typeIsList_computed.
   */
  protected ASTState.Cycle forwardingType_computed = null;
  protected String forwardingType_value;
  /**
   * @return Type of the forwarding from this target
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:564")
  public String forwardingType() {
    state();
    if (forwardingType_computed != ASTState.NON_CYCLE && forwardingType_computed != state().cycle()) {
      if (forwardingType_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.forwardingType().");
      }
      forwardingType_visited = true;
      // Null by default, like forwardingName. A null result is cached like any other value,
      // because validity is tracked by the marker rather than by the value.
      forwardingType_value = null;
      if (state().inCircle()) {
        forwardingType_computed = state().cycle();
      } else {
        forwardingType_computed = ASTState.NON_CYCLE;
      }
      forwardingType_visited = false;
      return forwardingType_value;
    }
    return forwardingType_value;
  }

  /**
   * Re-entry guard for the relation-with-list-role check.
   */
  protected boolean relationPortWithListRole_visited = false;
  private void relationPortWithListRole_reset() {
    relationPortWithListRole_computed = null;
    relationPortWithListRole_visited = false;
  }
  protected ASTState.Cycle relationPortWithListRole_computed = null;
  /**
   * Cached flag for whether this target is a relation port whose role is a list.
   */
  protected boolean relationPortWithListRole_value;
  /**
   * @return {@code true} if this is a relation port with a list role,
   * otherwise {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:583")
  public boolean relationPortWithListRole() {
    state();
    if (relationPortWithListRole_computed != ASTState.NON_CYCLE && relationPortWithListRole_computed != state().cycle()) {
      if (relationPortWithListRole_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.relationPortWithListRole().");
      }
      relationPortWithListRole_visited = true;
      // False by default; only a target that overrides the method reports a relation with a list
      // role.
      relationPortWithListRole_value = false;
      if (state().inCircle()) {
        relationPortWithListRole_computed = state().cycle();
      } else {
        relationPortWithListRole_computed = ASTState.NON_CYCLE;
      }
      relationPortWithListRole_visited = false;
      return relationPortWithListRole_value;
    }
    return relationPortWithListRole_value;
  }

  /**
   * Re-entry guard for the sender name.
   */
  protected boolean senderName_visited = false;
  private void senderName_reset() {
    senderName_computed = null;
    senderName_value = null;
    senderName_visited = false;
  }
  /**
   * Marker for senderName, with the same three states as typeIsList_computed.
   */
  protected ASTState.Cycle senderName_computed = null;
  protected String senderName_value;
  /**
   * @return name to use for sending
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:586")
  public String senderName() {
    state();
    if (senderName_computed != ASTState.NON_CYCLE && senderName_computed != state().cycle()) {
      if (senderName_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.senderName().");
      }
      senderName_visited = true;
      // Joins the internal prefix of the enclosing ragconnect node, the fixed infix _sender_ and
      // the abstract entity name. For a prefix P and entity name Foo the result is P_sender_Foo.
      // The target must therefore be able to reach a ragconnect node.
      senderName_value = ragconnect().internalRagConnectPrefix()
            + "_sender_" + entityName();
      if (state().inCircle()) {
        senderName_computed = state().cycle();
      } else {
        senderName_computed = ASTState.NON_CYCLE;
      }
      senderName_visited = false;
      return senderName_value;
    }
    return senderName_value;
  }

  /**
   * Re-entry guard for the name of the reset method.
   */
  protected boolean tokenResetMethodName_visited = false;
  private void tokenResetMethodName_reset() {
    tokenResetMethodName_computed = null;
    tokenResetMethodName_value = null;
    tokenResetMethodName_visited = false;
  }
  /**
   * Marker for tokenResetMethodName, with the same three states as typeIsList_computed.
   */
  protected ASTState.Cycle tokenResetMethodName_computed = null;
  protected String tokenResetMethodName_value;
  /**
   * @return name to use for resetting a cache for the token attribute
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:589")
  public String tokenResetMethodName() {
    state();
    if (tokenResetMethodName_computed != ASTState.NON_CYCLE && tokenResetMethodName_computed != state().cycle()) {
      if (tokenResetMethodName_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.tokenResetMethodName().");
      }
      tokenResetMethodName_visited = true;
      // Appends List only when both the target type is a list and the containing port definition
      // uses index-based list access. For getter getValue: both true gives getValueList_reset,
      // otherwise getValue_reset. Because of the && the containing definition is consulted only
      // for list targets, so it is never asked while typeIsList is the false default.
      tokenResetMethodName_value = getterMethodName()
                + (this.typeIsList() && containingPortDefinition().getIndexBasedListAccess() ? "List" : "")
                + "_reset";
      if (state().inCircle()) {
        tokenResetMethodName_computed = state().cycle();
      } else {
        tokenResetMethodName_computed = ASTState.NON_CYCLE;
      }
      tokenResetMethodName_visited = false;
      return tokenResetMethodName_value;
    }
    return tokenResetMethodName_value;
  }

  /**
   * Re-entry guard for the primitive-type check.
   */
  protected boolean isPrimitiveType_visited = false;
  private void isPrimitiveType_reset() {
    isPrimitiveType_computed = null;
    isPrimitiveType_visited = false;
  }
  protected ASTState.Cycle isPrimitiveType_computed = null;
  /**
   * Cached flag for whether the target's type is primitive.
   */
  protected boolean isPrimitiveType_value;
  /**
   * @return {@code true} if the type of the port target is primitive,
   * otherwise {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:206")
  public boolean isPrimitiveType() {
    state();
    if (isPrimitiveType_computed != ASTState.NON_CYCLE && isPrimitiveType_computed != state().cycle()) {
      if (isPrimitiveType_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.isPrimitiveType().");
      }
      isPrimitiveType_visited = true;
      // False by default; a concrete target with a primitive type must override the method to
      // report true.
      isPrimitiveType_value = false;
      if (state().inCircle()) {
        isPrimitiveType_computed = state().cycle();
      } else {
        isPrimitiveType_computed = ASTState.NON_CYCLE;
      }
      isPrimitiveType_visited = false;
      return isPrimitiveType_value;
    }
    return isPrimitiveType_value;
  }

  /**
   * Re-entry guard for isTokenPortTarget. The six is-checks and six as-casts below share one
   * pattern, each with its own guard and marker.
   */
  protected boolean isTokenPortTarget_visited = false;
  private void isTokenPortTarget_reset() {
    isTokenPortTarget_computed = null;
    isTokenPortTarget_visited = false;
  }
  protected ASTState.Cycle isTokenPortTarget_computed = null;
  /**
   * Cached result of the token-target test.
   */
  protected boolean isTokenPortTarget_value;
  /**
   * @return {@code true} if this is a token port target, otherwise {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:6")
  public boolean isTokenPortTarget() {
    state();
    if (isTokenPortTarget_computed != ASTState.NON_CYCLE && isTokenPortTarget_computed != state().cycle()) {
      if (isTokenPortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.isTokenPortTarget().");
      }
      isTokenPortTarget_visited = true;
      // The base answer is false. A token target can override it, and callers can then use
      // asTokenPortTarget to get the typed view.
      isTokenPortTarget_value = false;
      if (state().inCircle()) {
        isTokenPortTarget_computed = state().cycle();
      } else {
        isTokenPortTarget_computed = ASTState.NON_CYCLE;
      }
      isTokenPortTarget_visited = false;
      return isTokenPortTarget_value;
    }
    return isTokenPortTarget_value;
  }

  /**
   * Re-entry guard for isTypePortTarget.
   */
  protected boolean isTypePortTarget_visited = false;
  private void isTypePortTarget_reset() {
    isTypePortTarget_computed = null;
    isTypePortTarget_visited = false;
  }
  protected ASTState.Cycle isTypePortTarget_computed = null;
  /**
   * Cached result of the type-target test.
   */
  protected boolean isTypePortTarget_value;
  /**
   * @return {@code true} if this is a type port target, otherwise {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:12")
  public boolean isTypePortTarget() {
    state();
    if (isTypePortTarget_computed != ASTState.NON_CYCLE && isTypePortTarget_computed != state().cycle()) {
      if (isTypePortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.isTypePortTarget().");
      }
      isTypePortTarget_visited = true;
      // False unless overridden by a type target.
      isTypePortTarget_value = false;
      if (state().inCircle()) {
        isTypePortTarget_computed = state().cycle();
      } else {
        isTypePortTarget_computed = ASTState.NON_CYCLE;
      }
      isTypePortTarget_visited = false;
      return isTypePortTarget_value;
    }
    return isTypePortTarget_value;
  }

  /**
   * Re-entry guard for isContextFreeTypePortTarget.
   */
  protected boolean isContextFreeTypePortTarget_visited = false;
  private void isContextFreeTypePortTarget_reset() {
    isContextFreeTypePortTarget_computed = null;
    isContextFreeTypePortTarget_visited = false;
  }
  protected ASTState.Cycle isContextFreeTypePortTarget_computed = null;
  /**
   * Cached result of the context-free type-target test.
   */
  protected boolean isContextFreeTypePortTarget_value;
  /**
   * @return {@code true} if this is a context-free type port target, otherwise
   * {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:18")
  public boolean isContextFreeTypePortTarget() {
    state();
    if (isContextFreeTypePortTarget_computed != ASTState.NON_CYCLE && isContextFreeTypePortTarget_computed != state().cycle()) {
      if (isContextFreeTypePortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.isContextFreeTypePortTarget().");
      }
      isContextFreeTypePortTarget_visited = true;
      // False unless overridden by a context-free type target.
      isContextFreeTypePortTarget_value = false;
      if (state().inCircle()) {
        isContextFreeTypePortTarget_computed = state().cycle();
      } else {
        isContextFreeTypePortTarget_computed = ASTState.NON_CYCLE;
      }
      isContextFreeTypePortTarget_visited = false;
      return isContextFreeTypePortTarget_value;
    }
    return isContextFreeTypePortTarget_value;
  }

  /**
   * Re-entry guard for isUntypedPortTarget.
   */
  protected boolean isUntypedPortTarget_visited = false;
  private void isUntypedPortTarget_reset() {
    isUntypedPortTarget_computed = null;
    isUntypedPortTarget_visited = false;
  }
  protected ASTState.Cycle isUntypedPortTarget_computed = null;
  /**
   * Cached result of the untyped-target test.
   */
  protected boolean isUntypedPortTarget_value;
  /**
   * @return {@code true} if this is an untyped port target, otherwise
   * {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:24")
  public boolean isUntypedPortTarget() {
    state();
    if (isUntypedPortTarget_computed != ASTState.NON_CYCLE && isUntypedPortTarget_computed != state().cycle()) {
      if (isUntypedPortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.isUntypedPortTarget().");
      }
      isUntypedPortTarget_visited = true;
      // False unless overridden by an untyped target.
      isUntypedPortTarget_value = false;
      if (state().inCircle()) {
        isUntypedPortTarget_computed = state().cycle();
      } else {
        isUntypedPortTarget_computed = ASTState.NON_CYCLE;
      }
      isUntypedPortTarget_visited = false;
      return isUntypedPortTarget_value;
    }
    return isUntypedPortTarget_value;
  }

  /**
   * Re-entry guard for isAttributePortTarget.
   */
  protected boolean isAttributePortTarget_visited = false;
  private void isAttributePortTarget_reset() {
    isAttributePortTarget_computed = null;
    isAttributePortTarget_visited = false;
  }
  protected ASTState.Cycle isAttributePortTarget_computed = null;
  /**
   * Cached result of the attribute-target test.
   */
  protected boolean isAttributePortTarget_value;
  /**
   * @return {@code true} if this is an attribute port target, otherwise {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:30")
  public boolean isAttributePortTarget() {
    state();
    if (isAttributePortTarget_computed != ASTState.NON_CYCLE && isAttributePortTarget_computed != state().cycle()) {
      if (isAttributePortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.isAttributePortTarget().");
      }
      isAttributePortTarget_visited = true;
      // False unless overridden by an attribute target.
      isAttributePortTarget_value = false;
      if (state().inCircle()) {
        isAttributePortTarget_computed = state().cycle();
      } else {
        isAttributePortTarget_computed = ASTState.NON_CYCLE;
      }
      isAttributePortTarget_visited = false;
      return isAttributePortTarget_value;
    }
    return isAttributePortTarget_value;
  }

  /**
   * Re-entry guard for isRelationPortTarget.
   */
  protected boolean isRelationPortTarget_visited = false;
  private void isRelationPortTarget_reset() {
    isRelationPortTarget_computed = null;
    isRelationPortTarget_visited = false;
  }
  protected ASTState.Cycle isRelationPortTarget_computed = null;
  /**
   * Cached result of the relation-target test.
   */
  protected boolean isRelationPortTarget_value;
  /**
   * @return {@code true} if this is a relation port target, otherwise {@code false}
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:36")
  public boolean isRelationPortTarget() {
    state();
    if (isRelationPortTarget_computed != ASTState.NON_CYCLE && isRelationPortTarget_computed != state().cycle()) {
      if (isRelationPortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.isRelationPortTarget().");
      }
      isRelationPortTarget_visited = true;
      // False unless overridden by a relation target.
      isRelationPortTarget_value = false;
      if (state().inCircle()) {
        isRelationPortTarget_computed = state().cycle();
      } else {
        isRelationPortTarget_computed = ASTState.NON_CYCLE;
      }
      isRelationPortTarget_visited = false;
      return isRelationPortTarget_value;
    }
    return isRelationPortTarget_value;
  }

  /**
   * Re-entry guard for asTokenPortTarget.
   */
  protected boolean asTokenPortTarget_visited = false;
  private void asTokenPortTarget_reset() {
    asTokenPortTarget_computed = null;
    asTokenPortTarget_value = null;
    asTokenPortTarget_visited = false;
  }
  protected ASTState.Cycle asTokenPortTarget_computed = null;
  /**
   * Cached typed view of this node as a token target. It stays null unless a subclass supplies
   * one.
   */
  protected TokenPortTarget asTokenPortTarget_value;
  /**
   * @return this target as a token port target, or {@code null} if it is none
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:60")
  public TokenPortTarget asTokenPortTarget() {
    state();
    if (asTokenPortTarget_computed != ASTState.NON_CYCLE && asTokenPortTarget_computed != state().cycle()) {
      if (asTokenPortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.asTokenPortTarget().");
      }
      asTokenPortTarget_visited = true;
      // Null is the base answer, so callers should check isTokenPortTarget first or test the
      // result for null. A null answer is still cached, since validity comes from the marker.
      asTokenPortTarget_value = null;
      if (state().inCircle()) {
        asTokenPortTarget_computed = state().cycle();
      } else {
        asTokenPortTarget_computed = ASTState.NON_CYCLE;
      }
      asTokenPortTarget_visited = false;
      return asTokenPortTarget_value;
    }
    return asTokenPortTarget_value;
  }

  /**
   * Re-entry guard for asTypePortTarget.
   */
  protected boolean asTypePortTarget_visited = false;
  private void asTypePortTarget_reset() {
    asTypePortTarget_computed = null;
    asTypePortTarget_value = null;
    asTypePortTarget_visited = false;
  }
  protected ASTState.Cycle asTypePortTarget_computed = null;
  /**
   * Cached typed view as a type target, null by default.
   */
  protected TypePortTarget asTypePortTarget_value;
  /**
   * @return this target as a type port target, or {@code null} if it is none
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:67")
  public TypePortTarget asTypePortTarget() {
    state();
    if (asTypePortTarget_computed != ASTState.NON_CYCLE && asTypePortTarget_computed != state().cycle()) {
      if (asTypePortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.asTypePortTarget().");
      }
      asTypePortTarget_visited = true;
      // Null here; only a type target that overrides the method returns a view.
      asTypePortTarget_value = null;
      if (state().inCircle()) {
        asTypePortTarget_computed = state().cycle();
      } else {
        asTypePortTarget_computed = ASTState.NON_CYCLE;
      }
      asTypePortTarget_visited = false;
      return asTypePortTarget_value;
    }
    return asTypePortTarget_value;
  }

  /**
   * Re-entry guard for asContextFreeTypePortTarget.
   */
  protected boolean asContextFreeTypePortTarget_visited = false;
  private void asContextFreeTypePortTarget_reset() {
    asContextFreeTypePortTarget_computed = null;
    asContextFreeTypePortTarget_value = null;
    asContextFreeTypePortTarget_visited = false;
  }
  protected ASTState.Cycle asContextFreeTypePortTarget_computed = null;
  /**
   * Cached typed view as a context-free type target, null by default.
   */
  protected ContextFreeTypePortTarget asContextFreeTypePortTarget_value;
  /**
   * @return this target as a context-free type port target, or {@code null}
   * if it is none
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:74")
  public ContextFreeTypePortTarget asContextFreeTypePortTarget() {
    state();
    if (asContextFreeTypePortTarget_computed != ASTState.NON_CYCLE && asContextFreeTypePortTarget_computed != state().cycle()) {
      if (asContextFreeTypePortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.asContextFreeTypePortTarget().");
      }
      asContextFreeTypePortTarget_visited = true;
      // Null here; pair it with isContextFreeTypePortTarget before use.
      asContextFreeTypePortTarget_value = null;
      if (state().inCircle()) {
        asContextFreeTypePortTarget_computed = state().cycle();
      } else {
        asContextFreeTypePortTarget_computed = ASTState.NON_CYCLE;
      }
      asContextFreeTypePortTarget_visited = false;
      return asContextFreeTypePortTarget_value;
    }
    return asContextFreeTypePortTarget_value;
  }

  /**
   * Re-entry guard for asUntypedPortTarget.
   */
  protected boolean asUntypedPortTarget_visited = false;
  private void asUntypedPortTarget_reset() {
    asUntypedPortTarget_computed = null;
    asUntypedPortTarget_value = null;
    asUntypedPortTarget_visited = false;
  }
  protected ASTState.Cycle asUntypedPortTarget_computed = null;
  /**
   * Cached typed view as an untyped target, null by default.
   */
  protected UntypedPortTarget asUntypedPortTarget_value;
  /**
   * @return this target as an untyped port target, or {@code null} if it is none
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:81")
  public UntypedPortTarget asUntypedPortTarget() {
    state();
    if (asUntypedPortTarget_computed != ASTState.NON_CYCLE && asUntypedPortTarget_computed != state().cycle()) {
      if (asUntypedPortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.asUntypedPortTarget().");
      }
      asUntypedPortTarget_visited = true;
      // Null here; pair it with isUntypedPortTarget before use.
      asUntypedPortTarget_value = null;
      if (state().inCircle()) {
        asUntypedPortTarget_computed = state().cycle();
      } else {
        asUntypedPortTarget_computed = ASTState.NON_CYCLE;
      }
      asUntypedPortTarget_visited = false;
      return asUntypedPortTarget_value;
    }
    return asUntypedPortTarget_value;
  }

  /**
   * Re-entry guard for asAttributePortTarget.
   */
  protected boolean asAttributePortTarget_visited = false;
  private void asAttributePortTarget_reset() {
    asAttributePortTarget_computed = null;
    asAttributePortTarget_value = null;
    asAttributePortTarget_visited = false;
  }
  protected ASTState.Cycle asAttributePortTarget_computed = null;
  /**
   * Cached typed view as an attribute target, null by default.
   */
  protected AttributePortTarget asAttributePortTarget_value;
  /**
   * @return this target as an attribute port target, or {@code null} if it is none
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:88")
  public AttributePortTarget asAttributePortTarget() {
    state();
    if (asAttributePortTarget_computed != ASTState.NON_CYCLE && asAttributePortTarget_computed != state().cycle()) {
      if (asAttributePortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.asAttributePortTarget().");
      }
      asAttributePortTarget_visited = true;
      // Null here; pair it with isAttributePortTarget before use.
      asAttributePortTarget_value = null;
      if (state().inCircle()) {
        asAttributePortTarget_computed = state().cycle();
      } else {
        asAttributePortTarget_computed = ASTState.NON_CYCLE;
      }
      asAttributePortTarget_visited = false;
      return asAttributePortTarget_value;
    }
    return asAttributePortTarget_value;
  }

  /**
   * Re-entry guard for asRelationPortTarget.
   */
  protected boolean asRelationPortTarget_visited = false;
  private void asRelationPortTarget_reset() {
    asRelationPortTarget_computed = null;
    asRelationPortTarget_value = null;
    asRelationPortTarget_visited = false;
  }
  protected ASTState.Cycle asRelationPortTarget_computed = null;
  /**
   * Cached typed view as a relation target, null by default.
   */
  protected RelationPortTarget asRelationPortTarget_value;
  /**
   * @return this target as a relation port target, or {@code null} if it is none
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:95")
  public RelationPortTarget asRelationPortTarget() {
    state();
    if (asRelationPortTarget_computed != ASTState.NON_CYCLE && asRelationPortTarget_computed != state().cycle()) {
      if (asRelationPortTarget_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.asRelationPortTarget().");
      }
      asRelationPortTarget_visited = true;
      // Null here; pair it with isRelationPortTarget before use.
      asRelationPortTarget_value = null;
      if (state().inCircle()) {
        asRelationPortTarget_computed = state().cycle();
      } else {
        asRelationPortTarget_computed = ASTState.NON_CYCLE;
      }
      asRelationPortTarget_visited = false;
      return asRelationPortTarget_value;
    }
    return asRelationPortTarget_value;
  }

  /**
   * Holds the arguments whose lookup is in progress right now. The guard is per argument, so
   * lookups for different tokens may nest while a repeat of the same token may not.
   */
  protected Set lookupTokenPortDefinitions_TokenComponent_visited;
  /**
   * Maps each argument to its resolved list. Keys are compared with equals and hashCode of the
   * argument, so equal tokens share one entry.
   */
  protected Map lookupTokenPortDefinitions_TokenComponent_values;
  /**
   * Maps each argument to its validity marker, NON_CYCLE or the cycle it was computed in. It works
   * like the single marker of the plain attributes, but per argument.
   */
  protected Map lookupTokenPortDefinitions_TokenComponent_computed;
  /**
   * Drops all three structures together; they are created again, empty, on the next lookup.
   */
  private void lookupTokenPortDefinitions_TokenComponent_reset() {
    lookupTokenPortDefinitions_TokenComponent_computed = null;
    lookupTokenPortDefinitions_TokenComponent_values = null;
    lookupTokenPortDefinitions_TokenComponent_visited = null;
  }
  /**
   * Resolves the port definitions for the given token.
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect="RagConnectNameResolution", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:4")
  @SuppressWarnings({"unchecked", "cast"})
  public List<PortDefinition> lookupTokenPortDefinitions(TokenComponent token) {
    // The single argument serves directly as the cache key; a null token would be stored under a
    // null key, which HashMap and HashSet allow.
    Object _parameters = token;
    // The three structures are created lazily and independently, because a reset sets them back to
    // null. Each starts with room for four entries.
    if (lookupTokenPortDefinitions_TokenComponent_visited == null) {
      lookupTokenPortDefinitions_TokenComponent_visited = new HashSet(4);
    }
    if (lookupTokenPortDefinitions_TokenComponent_computed == null) {
      lookupTokenPortDefinitions_TokenComponent_computed = new HashMap(4);
    }
    if (lookupTokenPortDefinitions_TokenComponent_values == null) {
      lookupTokenPortDefinitions_TokenComponent_values = new HashMap(4);
    }
    state();
    // A cached entry is used only when a value and a marker are both present and the marker is
    // NON_CYCLE or the current cycle. Key presence is checked, not value nullness, so a cached
    // null list is still returned from the cache.
    if (lookupTokenPortDefinitions_TokenComponent_values.containsKey(_parameters) && lookupTokenPortDefinitions_TokenComponent_computed.containsKey(_parameters)
      && (lookupTokenPortDefinitions_TokenComponent_computed.get(_parameters) == ASTState.NON_CYCLE || lookupTokenPortDefinitions_TokenComponent_computed.get(_parameters) == state().cycle())) {
      // Returns the stored list itself, so changes a caller makes to it are seen by later lookups
      // until the cache is flushed.
      return (List<PortDefinition>) lookupTokenPortDefinitions_TokenComponent_values.get(_parameters);
    }
    // A lookup for the same token while that lookup is still running counts as a circular
    // definition and throws.
    if (lookupTokenPortDefinitions_TokenComponent_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute PortTarget.lookupTokenPortDefinitions(TokenComponent).");
    }
    // The argument is marked in progress before the parent is asked and unmarked after the result
    // is stored.
    lookupTokenPortDefinitions_TokenComponent_visited.add(_parameters);
    // The answer comes from the parent's Define_ method, which receives this node as the asking
    // child, null as the second argument and the token. The list therefore depends on where this
    // target sits in the tree.
    List<PortDefinition> lookupTokenPortDefinitions_TokenComponent_value = getParent().Define_lookupTokenPortDefinitions(this, null, token);
    // Both branches store the value; they differ only in the marker. Inside a circular evaluation
    // the entry is tied to the current cycle, and outside one it is kept until a flush.
    if (state().inCircle()) {
      lookupTokenPortDefinitions_TokenComponent_values.put(_parameters, lookupTokenPortDefinitions_TokenComponent_value);
      lookupTokenPortDefinitions_TokenComponent_computed.put(_parameters, state().cycle());
    } else {
      lookupTokenPortDefinitions_TokenComponent_values.put(_parameters, lookupTokenPortDefinitions_TokenComponent_value);
      lookupTokenPortDefinitions_TokenComponent_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    // Removing the argument allows later calls for the same token; a lookup that threw would leave
    // it marked until a reset.
    lookupTokenPortDefinitions_TokenComponent_visited.remove(_parameters);
    return lookupTokenPortDefinitions_TokenComponent_value;
  }
  /**
   * Per-argument in-progress set for type-component lookups of the given definitions. Its values
   * and markers maps below follow the same scheme as the token lookup.
   */
  protected Set lookupGivenTypePortDefinitions_TypeComponent_visited;
  protected Map lookupGivenTypePortDefinitions_TypeComponent_values;
  protected Map lookupGivenTypePortDefinitions_TypeComponent_computed;
  private void lookupGivenTypePortDefinitions_TypeComponent_reset() {
    lookupGivenTypePortDefinitions_TypeComponent_computed = null;
    lookupGivenTypePortDefinitions_TypeComponent_values = null;
    lookupGivenTypePortDefinitions_TypeComponent_visited = null;
  }
  /**
   * Resolves the port definitions given for the type component.
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect="RagConnectNameResolution", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:18")
  @SuppressWarnings({"unchecked", "cast"})
  public List<PortDefinition> lookupGivenTypePortDefinitions(TypeComponent type) {
    // The type component is the cache key, so each distinct component gets its own cached list.
    Object _parameters = type;
    if (lookupGivenTypePortDefinitions_TypeComponent_visited == null) {
      lookupGivenTypePortDefinitions_TypeComponent_visited = new HashSet(4);
    }
    if (lookupGivenTypePortDefinitions_TypeComponent_computed == null) {
      lookupGivenTypePortDefinitions_TypeComponent_computed = new HashMap(4);
    }
    if (lookupGivenTypePortDefinitions_TypeComponent_values == null) {
      lookupGivenTypePortDefinitions_TypeComponent_values = new HashMap(4);
    }
    state();
    // A cached list is reused only when the entry's marker is NON_CYCLE or the current cycle,
    // exactly as in lookupTokenPortDefinitions.
    if (lookupGivenTypePortDefinitions_TypeComponent_values.containsKey(_parameters) && lookupGivenTypePortDefinitions_TypeComponent_computed.containsKey(_parameters)
      && (lookupGivenTypePortDefinitions_TypeComponent_computed.get(_parameters) == ASTState.NON_CYCLE || lookupGivenTypePortDefinitions_TypeComponent_computed.get(_parameters) == state().cycle())) {
      return (List<PortDefinition>) lookupGivenTypePortDefinitions_TypeComponent_values.get(_parameters);
    }
    if (lookupGivenTypePortDefinitions_TypeComponent_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute PortTarget.lookupGivenTypePortDefinitions(TypeComponent).");
    }
    lookupGivenTypePortDefinitions_TypeComponent_visited.add(_parameters);
    // Delegates to the parent's Define_lookupGivenTypePortDefinitions with this node as the asking
    // child, null and the component. The name refers to given definitions, whereas the next lookup
    // resolves all of them for the same kind of argument.
    List<PortDefinition> lookupGivenTypePortDefinitions_TypeComponent_value = getParent().Define_lookupGivenTypePortDefinitions(this, null, type);
    if (state().inCircle()) {
      lookupGivenTypePortDefinitions_TypeComponent_values.put(_parameters, lookupGivenTypePortDefinitions_TypeComponent_value);
      lookupGivenTypePortDefinitions_TypeComponent_computed.put(_parameters, state().cycle());
    } else {
      lookupGivenTypePortDefinitions_TypeComponent_values.put(_parameters, lookupGivenTypePortDefinitions_TypeComponent_value);
      lookupGivenTypePortDefinitions_TypeComponent_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    lookupGivenTypePortDefinitions_TypeComponent_visited.remove(_parameters);
    return lookupGivenTypePortDefinitions_TypeComponent_value;
  }
  /**
   * Per-argument in-progress set for the lookup of all definitions for a type component, kept
   * apart from the given-definitions cache even though both take a TypeComponent.
   */
  protected Set lookupAllTypePortDefinitions_TypeComponent_visited;
  protected Map lookupAllTypePortDefinitions_TypeComponent_values;
  protected Map lookupAllTypePortDefinitions_TypeComponent_computed;
  private void lookupAllTypePortDefinitions_TypeComponent_reset() {
    lookupAllTypePortDefinitions_TypeComponent_computed = null;
    lookupAllTypePortDefinitions_TypeComponent_values = null;
    lookupAllTypePortDefinitions_TypeComponent_visited = null;
  }
  /**
   * Resolves all port definitions for the type component.
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect="RagConnectNameResolution", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:23")
  @SuppressWarnings({"unchecked", "cast"})
  public List<PortDefinition> lookupAllTypePortDefinitions(TypeComponent type) {
    // Separate maps mean asking both lookups for one component computes and caches two independent
    // lists.
    Object _parameters = type;
    if (lookupAllTypePortDefinitions_TypeComponent_visited == null) {
      lookupAllTypePortDefinitions_TypeComponent_visited = new HashSet(4);
    }
    if (lookupAllTypePortDefinitions_TypeComponent_computed == null) {
      lookupAllTypePortDefinitions_TypeComponent_computed = new HashMap(4);
    }
    if (lookupAllTypePortDefinitions_TypeComponent_values == null) {
      lookupAllTypePortDefinitions_TypeComponent_values = new HashMap(4);
    }
    state();
    if (lookupAllTypePortDefinitions_TypeComponent_values.containsKey(_parameters) && lookupAllTypePortDefinitions_TypeComponent_computed.containsKey(_parameters)
      && (lookupAllTypePortDefinitions_TypeComponent_computed.get(_parameters) == ASTState.NON_CYCLE || lookupAllTypePortDefinitions_TypeComponent_computed.get(_parameters) == state().cycle())) {
      return (List<PortDefinition>) lookupAllTypePortDefinitions_TypeComponent_values.get(_parameters);
    }
    if (lookupAllTypePortDefinitions_TypeComponent_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute PortTarget.lookupAllTypePortDefinitions(TypeComponent).");
    }
    lookupAllTypePortDefinitions_TypeComponent_visited.add(_parameters);
    // Same delegation scheme, through Define_lookupAllTypePortDefinitions; the parent decides what
    // counts as all of them.
    List<PortDefinition> lookupAllTypePortDefinitions_TypeComponent_value = getParent().Define_lookupAllTypePortDefinitions(this, null, type);
    if (state().inCircle()) {
      lookupAllTypePortDefinitions_TypeComponent_values.put(_parameters, lookupAllTypePortDefinitions_TypeComponent_value);
      lookupAllTypePortDefinitions_TypeComponent_computed.put(_parameters, state().cycle());
    } else {
      lookupAllTypePortDefinitions_TypeComponent_values.put(_parameters, lookupAllTypePortDefinitions_TypeComponent_value);
      lookupAllTypePortDefinitions_TypeComponent_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    lookupAllTypePortDefinitions_TypeComponent_visited.remove(_parameters);
    return lookupAllTypePortDefinitions_TypeComponent_value;
  }
  /**
   * Per-argument in-progress set for the context-free lookup. This lookup is keyed by a type
   * declaration rather than by a component.
   */
  protected Set lookupContextFreeTypePortDefinitions_TypeDecl_visited;
  protected Map lookupContextFreeTypePortDefinitions_TypeDecl_values;
  protected Map lookupContextFreeTypePortDefinitions_TypeDecl_computed;
  private void lookupContextFreeTypePortDefinitions_TypeDecl_reset() {
    lookupContextFreeTypePortDefinitions_TypeDecl_computed = null;
    lookupContextFreeTypePortDefinitions_TypeDecl_values = null;
    lookupContextFreeTypePortDefinitions_TypeDecl_visited = null;
  }
  /**
   * Resolves the context-free port definitions for the type declaration.
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect="RagConnectNameResolution", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:39")
  @SuppressWarnings({"unchecked", "cast"})
  public List<PortDefinition> lookupContextFreeTypePortDefinitions(TypeDecl typeDecl) {
    // The type declaration itself is the key, so every component typed by the same declaration
    // shares one cached answer at this node.
    Object _parameters = typeDecl;
    if (lookupContextFreeTypePortDefinitions_TypeDecl_visited == null) {
      lookupContextFreeTypePortDefinitions_TypeDecl_visited = new HashSet(4);
    }
    if (lookupContextFreeTypePortDefinitions_TypeDecl_computed == null) {
      lookupContextFreeTypePortDefinitions_TypeDecl_computed = new HashMap(4);
    }
    if (lookupContextFreeTypePortDefinitions_TypeDecl_values == null) {
      lookupContextFreeTypePortDefinitions_TypeDecl_values = new HashMap(4);
    }
    state();
    if (lookupContextFreeTypePortDefinitions_TypeDecl_values.containsKey(_parameters) && lookupContextFreeTypePortDefinitions_TypeDecl_computed.containsKey(_parameters)
      && (lookupContextFreeTypePortDefinitions_TypeDecl_computed.get(_parameters) == ASTState.NON_CYCLE || lookupContextFreeTypePortDefinitions_TypeDecl_computed.get(_parameters) == state().cycle())) {
      return (List<PortDefinition>) lookupContextFreeTypePortDefinitions_TypeDecl_values.get(_parameters);
    }
    if (lookupContextFreeTypePortDefinitions_TypeDecl_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute PortTarget.lookupContextFreeTypePortDefinitions(TypeDecl).");
    }
    lookupContextFreeTypePortDefinitions_TypeDecl_visited.add(_parameters);
    // Delegates to the parent's Define_lookupContextFreeTypePortDefinitions with this node, null
    // and the declaration; caching and the cycle check work as for the token lookup.
    List<PortDefinition> lookupContextFreeTypePortDefinitions_TypeDecl_value = getParent().Define_lookupContextFreeTypePortDefinitions(this, null, typeDecl);
    if (state().inCircle()) {
      lookupContextFreeTypePortDefinitions_TypeDecl_values.put(_parameters, lookupContextFreeTypePortDefinitions_TypeDecl_value);
      lookupContextFreeTypePortDefinitions_TypeDecl_computed.put(_parameters, state().cycle());
    } else {
      lookupContextFreeTypePortDefinitions_TypeDecl_values.put(_parameters, lookupContextFreeTypePortDefinitions_TypeDecl_value);
      lookupContextFreeTypePortDefinitions_TypeDecl_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    lookupContextFreeTypePortDefinitions_TypeDecl_visited.remove(_parameters);
    return lookupContextFreeTypePortDefinitions_TypeDecl_value;
  }
  /**
   * Re-entry guard for finding the port definition that encloses this target.
   */
  protected boolean containingPortDefinition_visited = false;
  private void containingPortDefinition_reset() {
    containingPortDefinition_computed = null;
    containingPortDefinition_value = null;
    containingPortDefinition_visited = false;
  }
  /**
   * Marker for containingPortDefinition, with the same three states as typeIsList_computed; a
   * reset also clears the stored definition.
   */
  protected ASTState.Cycle containingPortDefinition_computed = null;
  protected PortDefinition containingPortDefinition_value;
  /**
   * @return Port definition that contains this port target
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect="RagConnectNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:123")
  public PortDefinition containingPortDefinition() {
    state();
    // After the first computation outside a circular evaluation, the enclosing definition is
    // returned from the cache without asking the parent again.
    if (containingPortDefinition_computed != ASTState.NON_CYCLE && containingPortDefinition_computed != state().cycle()) {
      if (containingPortDefinition_visited) {
        throw new RuntimeException("Circular definition of attribute PortTarget.containingPortDefinition().");
      }
      containingPortDefinition_visited = true;
      // Asks the parent with this node as the asking child, so the answer comes from an ancestor's
      // Define_ method rather than from this node. tokenResetMethodName reads the index-based list
      // access flag from the result.
      containingPortDefinition_value = getParent().Define_containingPortDefinition(this, null);
      if (state().inCircle()) {
        // As with the other attributes, a result found during a circular evaluation is valid only
        // for the current cycle.
        containingPortDefinition_computed = state().cycle();
      } else {
        containingPortDefinition_computed = ASTState.NON_CYCLE;
      }
      containingPortDefinition_visited = false;
      return containingPortDefinition_value;
    }
    return containingPortDefinition_value;
  }

  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  @Override
  public boolean canRewrite() {
    return false;
  }
}
