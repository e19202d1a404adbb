package org.torlenix.ragconnect.ast;

/**
 * @ast node
 */
public class ListRole extends NavigableRole implements Cloneable {
  @Override
  public void generateAbstractGrammar(StringBuilder b)
  {
    // For example, type A and name kids are written as "A.kids*". The star marks the role as a
    // list.
    b.append(getType().getName()).append('.').append(getName()).append('*');
  }

  /**
   * @apilevel low-level
   */
  public ListRole(String Name) {
    setName(Name);
  }

  /**
   * @apilevel low-level
   */
  @Override
  public void resolveAll() {
    super.resolveAll();
  }
  /** @apilevel internal */
  @Override
  Unresolved$Node$Interface as$Unresolved() { return null; }
  /** @apilevel internal */
  @Override
  boolean is$Unresolved() { return false; }


  public ListRole() {
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @Override
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_Type", "Name", "_impl_RelationPortTarget"},
    type = {"TypeDecl", "String", "java.util.List<RelationPortTarget>"},
    kind = {"Token", "Token", "Token"}
  )
  public ListRole(TypeDecl p0, String p1, java.util.List<RelationPortTarget> p2) {
    set_impl_Type(p0);
    setName(p1);
    // The list is stored as the given reference and is not copied.
    set_impl_RelationPortTarget(p2);
  }
  public ListRole(TypeDecl p0, beaver.Symbol p1, java.util.List<RelationPortTarget> p2) {
    set_impl_Type(p0);
    setName(p1);
    set_impl_RelationPortTarget(p2);
  }
  /**
   * @apilevel low-level
   */
  @Override
  protected int numChildren() {
    // This node has no child nodes. Type, Name and the opposite targets are tokens, so the child
    // loops in the tree copies never visit them.
    return 0;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * Each cached attribute declared in this class must be reset here. Otherwise it keeps its old
   * value after the tree changes, because the getters only recompute when the computed marker is
   * cleared.
   */
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    isListRole_reset();
    asListRole_reset();
    getterMethodName_reset();
    forwardingType_boolean_reset();
    targetTypeName_reset();
  }
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public ListRole clone() throws CloneNotSupportedException {
    ListRole node = (ListRole) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  public ListRole copy() {
    try {
      ListRole node = clone();
      // The copy has no parent. Its children array is a separate array, but it still points at the
      // same child nodes until a tree copy replaces them.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " +
        getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Override
  @Deprecated
  public ListRole fullCopy() {
    // This is only a deprecated alias of treeCopyNoTransform.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public ListRole treeCopyNoTransform() {
    ListRole tree = (ListRole) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          // This reads the raw children array, so no rewrites are triggered. treeCopy goes through
          // getChild instead.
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
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public ListRole treeCopy() {
    ListRole tree = (ListRole) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild may trigger rewrites before the child is copied, which is the difference from
        // treeCopyNoTransform.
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
   * Replaces the lexeme _impl_Type.
   * @param value The new value for the lexeme _impl_Type.
   * @apilevel high-level
   */
  @Override
  public ListRole set_impl_Type(TypeDecl value) {
    tokenTypeDecl__impl_Type = value;
    return this;
  }
  /**
   * Retrieves the value for the lexeme _impl_Type.
   * @return The value for the lexeme _impl_Type.
   * @apilevel high-level
   */
  @Override
  @ASTNodeAnnotation.Token(name="_impl_Type")
  public TypeDecl get_impl_Type() {
    return tokenTypeDecl__impl_Type;
  }
  /**
   * Replaces the lexeme Name.
   * @param value The new value for the lexeme Name.
   * @apilevel high-level
   */
  @Override
  public ListRole setName(String value) {
    tokenString_Name = value;
    return this;
  }
  /**
   * TorleNix-internal setter for lexeme Name using the Symbol seen during parsing.
   * @apilevel internal
   * @ast method
   */
  @Override
  public ListRole setName(beaver.Symbol symbol) {
    // A null symbol value is accepted and stores a null Name, which getName then reads as "". Any
    // other non-String value is rejected.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    // The source positions of the parsed symbol are kept with the Name. Only this overload records
    // them.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
    return this;
  }
  /**
   * Retrieves the value for the lexeme Name.
   * @return The value for the lexeme Name.
   * @apilevel high-level
   */
  @Override
  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // A null Name is read as "", so callers never get null from here.
    return tokenString_Name != null ? tokenString_Name : "";
  }
  /**
   * Replaces the lexeme _impl_RelationPortTarget.
   * @param value The new value for the lexeme _impl_RelationPortTarget.
   * @apilevel high-level
   */
  @Override
  public ListRole set_impl_RelationPortTarget(java.util.List<RelationPortTarget> value) {
    tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget = value;
    return this;
  }
  /**
   * Retrieves the value for the lexeme _impl_RelationPortTarget.
   * @return The value for the lexeme _impl_RelationPortTarget.
   * @apilevel high-level
   */
  @Override
  @ASTNodeAnnotation.Token(name="_impl_RelationPortTarget")
  public java.util.List<RelationPortTarget> get_impl_RelationPortTarget() {
    return tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:72
   */
  protected boolean isListRole_visited = false;
  /**
   * @apilevel low-level
   */
  private void isListRole_reset() {
    isListRole_computed = null;
    isListRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isListRole_computed = null;

  /** @apilevel internal */
  protected boolean isListRole_value;

  /**
   * @return true, role is inside a role list
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:72
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:72")
  public boolean isListRole() {
    state();
    // A stored value counts only if it was computed outside any cycle, or within the cycle now
    // being evaluated. A value from an earlier cycle is computed again.
    if (isListRole_computed == ASTState.NON_CYCLE || isListRole_computed == state().cycle()) {
      return isListRole_value;
    }
    // The flag is set only while the value is being computed, so finding it set means the
    // attribute depends on itself.
    if (isListRole_visited) {
      throw new RuntimeException("Circular definition of attribute NavigableRole.isListRole().");
    }
    isListRole_visited = true;
    // This is a constant true for every list role. The cache and cycle handling still apply as for
    // other attributes.
    isListRole_value = true;
    if (state().inCircle()) {
      isListRole_computed = state().cycle();
    } else {
      isListRole_computed = ASTState.NON_CYCLE;
    }
    isListRole_visited = false;
    return isListRole_value;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:227
   */
  protected boolean asListRole_visited = false;
  /**
   * @apilevel low-level
   */
  private void asListRole_reset() {
    asListRole_computed = null;
    asListRole_value = null;
    asListRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asListRole_computed = null;

  /** @apilevel internal */
  protected ListRole asListRole_value;

  /**
   * @return this role
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:227
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:227")
  public ListRole asListRole() {
    state();
    if (asListRole_computed == ASTState.NON_CYCLE || asListRole_computed == state().cycle()) {
      return asListRole_value;
    }
    if (asListRole_visited) {
      throw new RuntimeException("Circular definition of attribute NavigableRole.asListRole().");
    }
    asListRole_visited = true;
    // This always returns this node itself.
    asListRole_value = this;
    if (state().inCircle()) {
      asListRole_computed = state().cycle();
    } else {
      asListRole_computed = ASTState.NON_CYCLE;
    }
    asListRole_visited = false;
    return asListRole_value;
  }
  /**
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:461
   */
  protected boolean getterMethodName_visited = false;
  /**
   * @apilevel low-level
   */
  private void getterMethodName_reset() {
    getterMethodName_computed = null;
    getterMethodName_value = null;
    getterMethodName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle getterMethodName_computed = null;

  /** @apilevel internal */
  protected String getterMethodName_value;

  /**
   * @return name of method for getting list of target nodes connected to this role
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:461
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:461")
  public String getterMethodName() {
    state();
    if (getterMethodName_computed == ASTState.NON_CYCLE || getterMethodName_computed == state().cycle()) {
      return getterMethodName_value;
    }
    if (getterMethodName_visited) {
      throw new RuntimeException("Circular definition of attribute NavigableRole.getterMethodName().");
    }
    getterMethodName_visited = true;
    // For example, Name "children" gives "childrenList". A null Name gives just "List", since
    // getName turns null into "".
    getterMethodName_value = getName() + "List";
    if (state().inCircle()) {
      getterMethodName_computed = state().cycle();
    } else {
      getterMethodName_computed = ASTState.NON_CYCLE;
    }
    getterMethodName_visited = false;
    return getterMethodName_value;
  }
  /** @apilevel internal */
  protected java.util.Set forwardingType_boolean_visited;
  /** @apilevel internal */
  protected java.util.Map forwardingType_boolean_values;
  /** @apilevel internal */
  protected java.util.Map forwardingType_boolean_computed;
  /**
   * @apilevel low-level
   */
  private void forwardingType_boolean_reset() {
    forwardingType_boolean_computed = null;
    forwardingType_boolean_values = null;
    forwardingType_boolean_visited = null;
  }
  /**
   * Compute return type of method for receiving value from opposite role.
   * @return method return type
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:578
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:578")
  public String forwardingType(boolean indexBasedListAccess) {
    Object _parameters = indexBasedListAccess;
    // The three collections are created on first use, because the reset sets them all to null.
    if (forwardingType_boolean_visited == null) forwardingType_boolean_visited = new java.util.HashSet(4);
    if (forwardingType_boolean_computed == null) forwardingType_boolean_computed = new java.util.HashMap(4);
    if (forwardingType_boolean_values == null) forwardingType_boolean_values = new java.util.HashMap(4);
    state();
    // A cached result is reused only if both maps hold this argument and it was stored outside a
    // cycle or in the current cycle. The boolean is boxed and used as the key, so true and false
    // are cached separately.
    if (forwardingType_boolean_values.containsKey(_parameters) && forwardingType_boolean_computed.containsKey(_parameters) && (forwardingType_boolean_computed.get(_parameters) == ASTState.NON_CYCLE || forwardingType_boolean_computed.get(_parameters) == state().cycle())) {
      return (String) forwardingType_boolean_values.get(_parameters);
    }
    // The set holds the arguments whose computation is in progress, so a call that reaches itself
    // with the same argument is reported as circular. Calls with the other boolean value can still
    // go ahead.
    if (forwardingType_boolean_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute Role.forwardingType(boolean).");
    }
    forwardingType_boolean_visited.add(_parameters);
    // For an opposite role of type Foo, true gives "Foo" (one element for index-based access) and
    // false gives "java.util.List<Foo>".
    String forwardingType_boolean_value = indexBasedListAccess ? oppositeRole().getType().getName()
      : "java.util.List<" + oppositeRole().getType().getName() + ">";
    if (state().inCircle()) {
      forwardingType_boolean_values.put(_parameters, forwardingType_boolean_value);
      forwardingType_boolean_computed.put(_parameters, state().cycle());
    } else {
      forwardingType_boolean_values.put(_parameters, forwardingType_boolean_value);
      forwardingType_boolean_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    forwardingType_boolean_visited.remove(_parameters);
    return forwardingType_boolean_value;
  }
  protected boolean targetTypeName_visited = false;
  /**
   * @apilevel low-level
   */
  private void targetTypeName_reset() {
    targetTypeName_computed = null;
    targetTypeName_value = null;
    targetTypeName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle targetTypeName_computed = null;

  /** @apilevel internal */
  protected String targetTypeName_value;

  /**
   * Compute type of role in generated classes.
   * @return type of role
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:333
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:333")
  public String targetTypeName() {
    state();
    if (targetTypeName_computed == ASTState.NON_CYCLE || targetTypeName_computed == state().cycle()) {
      return targetTypeName_value;
    }
    if (targetTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute Role.targetTypeName().");
    }
    targetTypeName_visited = true;
    // For example, the role bs in "rel A.bs* -> Foo" gives "java.util.List<Foo>", because a list
    // role always holds several targets of the opposite role's type.
    targetTypeName_value = "java.util.List<"
      + oppositeRole().getType().getName()
      + ">";
    if (state().inCircle()) {
      targetTypeName_computed = state().cycle();
    } else {
      targetTypeName_computed = ASTState.NON_CYCLE;
    }
    targetTypeName_visited = false;
    return targetTypeName_value;
  }
  /**
   * @apilevel internal
   */
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean canRewrite() {
    // List roles never rewrite, which matches mayHaveRewrite returning false.
    return false;
  }

}
