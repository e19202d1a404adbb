/*
 * Represents a port target that points at one child component of a type, and derives from that
 * component the names and flags used when send and receive port definitions are turned into code.
 * The reference can start as a placeholder that holds only a token; getType resolves it on first
 * read through resolveTypeByToken, and then stores it either with setType, which also adds this
 * target to the component's list of targets, or with set_impl_Type, which stores only this side.
 * Every derived value is a memoized attribute that reads getType, and flushAttrCache clears them
 * all so they are computed again after the tree changes. forwardingName builds on entityName, and
 * entityName and getterMethodName both depend on typeIsList and on the containing definition's
 * index-based flag.
 */
package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A port target that names one TypeComponent (a child of a type). The link runs both ways:
 * setType also adds this target to the component's list of TypePortTargets.
 */
public class TypePortTarget extends PortTarget implements Cloneable {

  /**
   * Each call returns a new definition object, so no two targets share one; the caller decides the
   * direction.
   */
  @Override MPortDefinition createMPortDefinition(boolean isSend) {
    // true builds a send definition, false a receive definition.
    return isSend
      ? new MTypeSendDefinition()
      : new MTypeReceiveDefinition();
  }

  /**
   * Resolves a still unresolved Type reference on first access.
   */
  public TypeComponent getType() {
    // The stored component may itself be a placeholder that carries only a token; a null field
    // skips resolution entirely and getType returns null.
    if (tokenTypeComponent__impl_Type != null && tokenTypeComponent__impl_Type.is$Unresolved()) {
      // The placeholder's ResolveOpposite flag picks how the resolved component is stored: true
      // goes through setType, which also updates the component's list of targets, and false stores
      // this side only.
      if (tokenTypeComponent__impl_Type.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setType(resolveTypeByToken(tokenTypeComponent__impl_Type.as$Unresolved().getUnresolved$Token()));
      } else {
        set_impl_Type(resolveTypeByToken(tokenTypeComponent__impl_Type.as$Unresolved().getUnresolved$Token()));
      }
    }
    // After resolution the field holds the resolved component, so later calls skip both branches
    // and only read the field.
    return get_impl_Type();
  }

  /**
   * Builds a placeholder subclass that carries only the reference string; ResolveOpposite true is
   * the setting that, in getType, selects the two-sided setType path.
   */
  public static TypePortTarget createRef(String ref) {
    Unresolved$TypePortTarget unresolvedNode = new Unresolved$TypePortTarget();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Differs from createRef only in ResolveOpposite being false, the setting that in getType
   * selects set_impl_Type and leaves the component's list of targets untouched.
   */
  public static TypePortTarget createRefDirection(String ref) {
    Unresolved$TypePortTarget unresolvedNode = new Unresolved$TypePortTarget();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
/**
 * resolveAll forces this node's references to resolve before the superclass resolves the rest.
 */
public void resolveAll(){ this.getType(); super.resolveAll(); }Unresolved$Node$Interface as$Unresolved(){ return null;}boolean is$Unresolved(){ return false;}@SuppressWarnings({"unchecked","cast"}) public TypePortTarget() {
    // Leaves the Type field null, so getType returns null until a component is set, and
    // computeLowerBoundsViolations reports the gap.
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
   * Unlike setType, this constructor stores the component through set_impl_Type only, so the
   * target is not added to the component's list; p0 may also be null here.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_Type"},
    type = {"TypeComponent"},
    kind = {"Token"}
  )
  public TypePortTarget(TypeComponent p0) {
    set_impl_Type(p0);
  }
/**
 * @apilevel low-level
 */
  protected int numChildren() {
    // Zero children: the component is held as a token field, not as a child node, so copying this
    // node shares the reference instead of copying the component.
    return 0;
  }
/**
 * @apilevel internal
 * @ast method
 */
  public boolean mayHaveRewrite() {
    // No rewrites apply to this node, in line with canRewrite returning false.
    return false;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushAttrCache() {
    // Super first, then one reset per attribute of this class; an attribute added here needs its
    // own reset call, or it keeps its old value after a tree change.
    super.flushAttrCache();
    getterMethodName_reset();
    parentTypeName_reset();
    entityName_reset();
    typeIsList_reset();
    typeIsOpt_reset();
    needForwarding_reset();
    forwardingName_reset();
    forwardingType_reset();
    targetTypeName_reset();
    isAlreadyDefined_reset();
    hasAttributeResetMethod_reset();
    isTypePortTarget_reset();
    asTypePortTarget_reset();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushCollectionCache() {
    // There are no collection attributes of its own to clear, so only the superclass part runs.
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public TypePortTarget clone() throws CloneNotSupportedException {
    // Object.clone is shallow: the copy shares the same TypeComponent object and also carries over
    // every memo field, computed values included.
    TypePortTarget node = (TypePortTarget) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public TypePortTarget copy() {
    try {
      TypePortTarget node = (TypePortTarget) clone();
      // The copy starts detached, and children gets its own array, so setChild on the copy does
      // not write into the original's array.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // Cannot normally happen because the class implements Cloneable; it is turned into an Error
      // so callers need not handle a checked exception.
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
  public TypePortTarget fullCopy() {
    // Delegates to treeCopyNoTransform, so no rewrites are triggered while copying.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree defined by this node. 
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  public TypePortTarget treeCopyNoTransform() {
    // Each child is copied recursively and placed at the same index; for this leaf the loop finds
    // nothing, so the result equals copy().
    TypePortTarget tree = (TypePortTarget) copy();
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
  public TypePortTarget treeCopy() {
    TypePortTarget tree = (TypePortTarget) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Reads through getChild rather than the raw array, so a child's pending rewrites run
        // before it is copied, unlike treeCopyNoTransform.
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
  public TypePortTarget setType(TypeComponent type) {
    // Example: moving a target from component A to B takes it out of A's list, stores B, and
    // appends it to B's list, so each list stays in step with the targets that point at its
    // component.
    assertNotNull(type);
    // The old TypeComponent still holds this target in its list; it is taken out there first.
    if (tokenTypeComponent__impl_Type != null) {
      List<TypePortTarget> oldList = tokenTypeComponent__impl_Type.tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
      if (oldList != null) {
        // Setting the same component twice first removes the target and then adds it again below,
        // so it still appears only once in that list.
        oldList.remove(this);
        tokenTypeComponent__impl_Type.set_impl_TypePortTarget(oldList);
      }
    }
    set_impl_Type(type);
    List<TypePortTarget> list = type.tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
    // The first target that points at a component creates that component's list.
    if (list == null) {
      list = new ArrayList<TypePortTarget>();
    }
    // add does not check for duplicates; only the removal above prevents a repeated entry.
    list.add(this);
    type.set_impl_TypePortTarget(list);
    return this;
  }
  /**
   * getType runs first, so an unresolved token is resolved before the check; a missing component
   * is reported as a pair of this node and the name Type.
   */
  @Override public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> errors) {
    if (getType() == null) {
      errors.add(new Pair<>(this, "Type"));
    }
    // The superclass then adds its own violations to the same list.
    super.computeLowerBoundsViolations(errors);
  }
  /**
   * Holds the resolved component, a placeholder for one, or null; get_impl_Type reads it as it is,
   * while getType resolves it first.
   */
  protected TypeComponent tokenTypeComponent__impl_Type;
  /**
   * @apilevel high-level
   */
  public TypePortTarget set_impl_Type(TypeComponent value) {
    // Plain store with no null check and no update of the component's list; callers that need that
    // list kept in step use setType.
    tokenTypeComponent__impl_Type = value;
    return this;
  }
  /**
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(
    name = "_impl_Type"
  )
  public TypeComponent get_impl_Type() {
    return tokenTypeComponent__impl_Type;
  }
  /**
   * A whole list is read through its List getter, one element through the indexed getter.
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444")
 public String getterMethodName() {
        // Memo protocol shared by every attribute below: a value marked NON_CYCLE, or marked with
        // the current cycle, is returned at once, and the visited flag catches a re-entry during
        // its own computation and throws.
        ASTState state = state();
    if (getterMethodName_computed == ASTState.NON_CYCLE || getterMethodName_computed == state().cycle()) {
      return getterMethodName_value;
    }
    if (getterMethodName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.getterMethodName().");
    }
    getterMethodName_visited = true;
    // Example: for a list component named Item in a definition without index-based access this
    // gives getItemList; with index-based access, or for a component that is not a list, it gives
    // getItem.
    getterMethodName_value = "get" + getType().getName() + (typeIsList() && !containingPortDefinition().getIndexBasedListAccess() ? "List" : "");
    // Inside a circular evaluation the value is tied to the current cycle; otherwise it is marked
    // NON_CYCLE and kept until a reset.
    if (state().inCircle()) {
      getterMethodName_computed = state().cycle();
    } else {
      getterMethodName_computed = ASTState.NON_CYCLE;
    }
    // visited is cleared only on a normal return; if the computation throws, the flag stays set
    // and the next call reports a circular definition until flushAttrCache resets it.
    getterMethodName_visited = false;
    return getterMethodName_value;
  }
  protected boolean getterMethodName_visited = false;

  /**
   * Clearing computed is what forces a new computation; value and visited are cleared as well.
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
    // Takes the name of the type declaration that contains the component, that is, the owning
    // parent type, not the child's own type as targetTypeName does.
    parentTypeName_value = getType().containingTypeDecl().getName();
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
    // Same suffix rule as getterMethodName without the get prefix, so the result is Item or
    // ItemList for a component named Item.
    entityName_value = getType().getName() + (typeIsList() && !containingPortDefinition().getIndexBasedListAccess() ? "List" : "");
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
    // True when the component is a list child; this flag drives the List suffix in entityName and
    // getterMethodName.
    typeIsList_value = getType().isListComponent();
    if (state().inCircle()) {
      typeIsList_computed = state().cycle();
    } else {
      typeIsList_computed = ASTState.NON_CYCLE;
    }
    typeIsList_visited = false;
    return typeIsList_value;
  }
  protected boolean typeIsList_visited = false;

  /**
   * Boolean attributes have no value reset; the computed mark alone decides whether the stored
   * value is used.
   */
  private void typeIsList_reset() {
    typeIsList_computed = null;
    typeIsList_visited = false;
  }

  protected ASTState.Cycle typeIsList_computed;

  protected boolean typeIsList_value;

  /**
   * @attribute syn
   * @aspect SharedMustache
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:85
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="SharedMustache", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:85")
 public boolean typeIsOpt() {
        ASTState state = state();
    if (typeIsOpt_computed == ASTState.NON_CYCLE || typeIsOpt_computed == state().cycle()) {
      return typeIsOpt_value;
    }
    if (typeIsOpt_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.typeIsOpt().");
    }
    typeIsOpt_visited = true;
    // True when the component is an optional child.
    typeIsOpt_value = getType().isOptComponent();
    if (state().inCircle()) {
      typeIsOpt_computed = state().cycle();
    } else {
      typeIsOpt_computed = ASTState.NON_CYCLE;
    }
    typeIsOpt_visited = false;
    return typeIsOpt_value;
  }
  protected boolean typeIsOpt_visited = false;

  private void typeIsOpt_reset() {
    typeIsOpt_computed = null;
    typeIsOpt_visited = false;
  }

  protected ASTState.Cycle typeIsOpt_computed;

  protected boolean typeIsOpt_value;

  /**
   * <p>A child that is no NTA is sent through a forwarding attribute; an NTA is observed directly.</p>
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
    // The exact inverse of hasAttributeResetMethod: a non-NTA child needs forwarding, an NTA child
    // does not.
    needForwarding_value = !getType().getNTA();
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
    // Example: with a prefix value P and an entityName of ItemList this yields
    // P_forwarding_ItemList, so the List suffix carries over into the name.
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
    // The component builds the type string itself; only the index-based flag of the containing
    // definition is passed in, so one component can give different types for different
    // definitions.
    forwardingType_value = getType().forwardingType(containingPortDefinition().getIndexBasedListAccess());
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
   * @return the name of the child's type; for a list, the type of its elements.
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
    // Reads the component's own type declaration, unlike parentTypeName, which reads the
    // declaration that contains the component.
    targetTypeName_value = getType().getTypeDecl().getName();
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
    // Gathers the definitions found for this component, keeps those that the containing
    // definition's matchesType accepts, and counts them: a count of one gives false, and two or
    // more give true.
    isAlreadyDefined_value = lookupGivenTypePortDefinitions(getType()).stream().filter(containingPortDefinition()::matchesType).count() > 1;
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
   * <p>True if the child is an NTA.</p>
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
    // Reads the component's NTA flag directly, so it is always the opposite of needForwarding.
    hasAttributeResetMethod_value = getType().getNTA();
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
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:12
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:12")
 public boolean isTypePortTarget() {
        ASTState state = state();
    if (isTypePortTarget_computed == ASTState.NON_CYCLE || isTypePortTarget_computed == state().cycle()) {
      return isTypePortTarget_value;
    }
    if (isTypePortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isTypePortTarget().");
    }
    isTypePortTarget_visited = true;
    // A constant true for this kind of target, so a caller can test the kind first and then use
    // asTypePortTarget.
    isTypePortTarget_value = true;
    if (state().inCircle()) {
      isTypePortTarget_computed = state().cycle();
    } else {
      isTypePortTarget_computed = ASTState.NON_CYCLE;
    }
    isTypePortTarget_visited = false;
    return isTypePortTarget_value;
  }
  protected boolean isTypePortTarget_visited = false;

  private void isTypePortTarget_reset() {
    isTypePortTarget_computed = null;
    isTypePortTarget_visited = false;
  }

  protected ASTState.Cycle isTypePortTarget_computed;

  protected boolean isTypePortTarget_value;

  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:67
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:67")
 public TypePortTarget asTypePortTarget() {
        ASTState state = state();
    if (asTypePortTarget_computed == ASTState.NON_CYCLE || asTypePortTarget_computed == state().cycle()) {
      return asTypePortTarget_value;
    }
    if (asTypePortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.asTypePortTarget().");
    }
    asTypePortTarget_visited = true;
    // Returns this node itself; the reset sets the stored value back to null.
    asTypePortTarget_value = this;
    if (state().inCircle()) {
      asTypePortTarget_computed = state().cycle();
    } else {
      asTypePortTarget_computed = ASTState.NON_CYCLE;
    }
    asTypePortTarget_visited = false;
    return asTypePortTarget_value;
  }
  protected boolean asTypePortTarget_visited = false;

  private void asTypePortTarget_reset() {
    asTypePortTarget_computed = null;
    asTypePortTarget_value = null;
    asTypePortTarget_visited = false;
  }

  protected ASTState.Cycle asTypePortTarget_computed;

  protected TypePortTarget asTypePortTarget_value;

  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:69
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:69")
 public TypeComponent resolveTypeByToken(String id) {
    // Not memoized: every call resolves again through the global lookup, and the visited set only
    // tracks the ids that are being resolved right now.
    Object _parameters = id;
    // The set is created on first use; a nested request for an id that is already in it throws,
    // while different ids may nest.
    if (resolveTypeByToken_String_visited == null) resolveTypeByToken_String_visited = new HashSet<>(4);
    if (resolveTypeByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TypePortTarget.resolveTypeByToken(String).");
    }
    resolveTypeByToken_String_visited.add(_parameters);
try {
      return  globallyResolveTypeComponentByToken(id);
    }
    finally {
      // finally removes the id even when the lookup throws, so a failed resolution does not leave
      // the id marked for the next call.
      resolveTypeByToken_String_visited.remove(_parameters);
    }
    }
  protected Set resolveTypeByToken_String_visited;
    /**
     * Defers to the superclass; with canRewrite returning false, no rewrite is applied to this
     * node.
     */
    public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
}
