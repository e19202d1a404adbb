package org.torlenix.ragconnect.ast;

import beaver.Symbol;

public class MHandler extends ASTNode<ASTNode> implements Cloneable {
  public static MHandler createRef(String ref) {
    Unresolved$MHandler unresolvedNode = new Unresolved$MHandler();
    unresolvedNode.setUnresolved$Token(ref);
    // The two factory methods differ only in this flag. Here it is true, while createRefDirection
    // sets it to false.
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }
  public static MHandler createRefDirection(String ref) {
    Unresolved$MHandler unresolvedNode = new Unresolved$MHandler();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
  public void resolveAll() {
    super.resolveAll();
  }
  /**
   * A resolved node has no unresolved view.
   */
  Unresolved$Node$Interface as$Unresolved() {
    // Callers can test for null here, or use is$Unresolved(), to tell a resolved node from a
    // placeholder.
    return null;
  }

  boolean is$Unresolved() {
    return false;
  }

  /**
   * This node has no children, so there is nothing to initialize.
   * @apilevel internal
   * @ast method
   */
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"ClassName", "Construction", "AttributeName", "FieldName", "InUse"},
    type = {"String", "String", "String", "String", "boolean"},
    kind = {"Token", "Token", "Token", "Token", "Token"}
  )
  public MHandler(String p0, String p1, String p2, String p3, boolean p4) {
    setClassName(p0);
    setConstruction(p1);
    setAttributeName(p2);
    setFieldName(p3);
    setInUse(p4);
  }
  /**
   * The Symbol variant also records source positions for each text token. The InUse flag takes a
   * plain boolean, because it has no Symbol setter.
   */
  public MHandler(Symbol p0, Symbol p1, Symbol p2, Symbol p3, boolean p4) {
    setClassName(p0);
    setConstruction(p1);
    setAttributeName(p2);
    setFieldName(p3);
    setInUse(p4);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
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
    // Resets all three cached attributes together, since rootTypeComponents() is derived from
    // mragconnect(). A flush of only one of them could leave a stale list behind.
    toYAML_reset();
    rootTypeComponents_reset();
    mragconnect_reset();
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
  public MHandler clone() throws CloneNotSupportedException {
    MHandler node = (MHandler) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @SuppressWarnings({"unchecked", "cast"})
  public MHandler copy() {
    try {
      MHandler node = (MHandler) clone();
      // Detaches the copy, so the new node is dangling and can be inserted into another tree.
      node.parent = null;
      if (children != null) {
        // The children array is cloned so that setChild on the copy cannot write into the array
        // the original still uses.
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
  @Deprecated
  @SuppressWarnings({"unchecked", "cast"})
  public MHandler fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  public MHandler treeCopyNoTransform() {
    MHandler tree = (MHandler) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Reads the raw array, so no rewrite is triggered. The node has no children, so this loop
        // never runs here.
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
  @SuppressWarnings({"unchecked", "cast"})
  public MHandler treeCopy() {
    MHandler tree = (MHandler) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, this goes through getChild, which lets pending rewrites of a
        // child happen before it is copied.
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
    // Two nodes match only if all four text tokens and the InUse flag match under ==, and the
    // inherited check also holds.
    return super.is$Equal(node) && (tokenString_ClassName == ((MHandler) node).tokenString_ClassName) && (tokenString_Construction == ((MHandler) node).tokenString_Construction) && (tokenString_AttributeName == ((MHandler) node).tokenString_AttributeName) && (tokenString_FieldName == ((MHandler) node).tokenString_FieldName) && (tokenboolean_InUse == ((MHandler) node).tokenboolean_InUse);  }
  /**
   * Replaces the lexeme ClassName.
   * @param value The new value for the lexeme ClassName.
   * @apilevel high-level
   */
  public void setClassName(String value) {
    tokenString_ClassName = value;
  }
  /**
   * Replaces the lexeme ClassName.
   * @param symbol The new value for the lexeme ClassName.
   * @apilevel low-level
   */
  public void setClassName(Symbol symbol) {
    // A Symbol with a null value is accepted, and getClassName() then returns "". Any non-String
    // value is rejected before a field changes, so the token and its positions are either all
    // updated or all left as they were.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setClassName is only valid for String lexemes");
    tokenString_ClassName = (String)symbol.value;
    // Start and end are only recorded through the Symbol setters. The String setter leaves earlier
    // positions in place.
    ClassNamestart = symbol.getStart();
    ClassNameend = symbol.getEnd();
  }
  /**
   * Retrieves the value for the lexeme ClassName.
   * @return The value for the lexeme ClassName.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="ClassName")
  public String getClassName() {
    // Null is reported as "", so callers never see null from this getter.
    return tokenString_ClassName != null ? tokenString_ClassName : "";
  }
  /**
   * Replaces the lexeme Construction.
   * @param value The new value for the lexeme Construction.
   * @apilevel high-level
   */
  public void setConstruction(String value) {
    tokenString_Construction = value;
  }
  /**
   * Replaces the lexeme Construction.
   * @param symbol The new value for the lexeme Construction.
   * @apilevel low-level
   */
  public void setConstruction(Symbol symbol) {
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setConstruction is only valid for String lexemes");
    tokenString_Construction = (String)symbol.value;
    Constructionstart = symbol.getStart();
    Constructionend = symbol.getEnd();
  }
  /**
   * Retrieves the value for the lexeme Construction.
   * @return The value for the lexeme Construction.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="Construction")
  public String getConstruction() {
    return tokenString_Construction != null ? tokenString_Construction : "";
  }
  /**
   * Replaces the lexeme AttributeName.
   * @param value The new value for the lexeme AttributeName.
   * @apilevel high-level
   */
  public void setAttributeName(String value) {
    tokenString_AttributeName = value;
  }
  /**
   * Replaces the lexeme AttributeName.
   * @param symbol The new value for the lexeme AttributeName.
   * @apilevel low-level
   */
  public void setAttributeName(Symbol symbol) {
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setAttributeName is only valid for String lexemes");
    tokenString_AttributeName = (String)symbol.value;
    AttributeNamestart = symbol.getStart();
    AttributeNameend = symbol.getEnd();
  }
  /**
   * Retrieves the value for the lexeme AttributeName.
   * @return The value for the lexeme AttributeName.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="AttributeName")
  public String getAttributeName() {
    return tokenString_AttributeName != null ? tokenString_AttributeName : "";
  }
  /**
   * Replaces the lexeme FieldName.
   * @param value The new value for the lexeme FieldName.
   * @apilevel high-level
   */
  public void setFieldName(String value) {
    tokenString_FieldName = value;
  }
  /**
   * Replaces the lexeme FieldName.
   * @param symbol The new value for the lexeme FieldName.
   * @apilevel low-level
   */
  public void setFieldName(Symbol symbol) {
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setFieldName is only valid for String lexemes");
    tokenString_FieldName = (String)symbol.value;
    FieldNamestart = symbol.getStart();
    FieldNameend = symbol.getEnd();
  }
  /**
   * Retrieves the value for the lexeme FieldName.
   * @return The value for the lexeme FieldName.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="FieldName")
  public String getFieldName() {
    return tokenString_FieldName != null ? tokenString_FieldName : "";
  }
  /**
   * Replaces the lexeme InUse.
   * @param value The new value for the lexeme InUse.
   * @apilevel high-level
   */
  public void setInUse(boolean value) {
    tokenboolean_InUse = value;
  }
  /**
   * Retrieves the value for the lexeme InUse.
   * @return The value for the lexeme InUse.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="InUse")
  public boolean getInUse() {
    return tokenboolean_InUse;
  }
  /**
   * @apilevel internal
   */
  protected boolean toYAML_visited = false;
  /**
   * @apilevel internal
   */
  private void toYAML_reset() {
    toYAML_computed = null;
    toYAML_value = null;
    toYAML_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle toYAML_computed = null;

  /**
   * @apilevel internal
   */
  protected MappingElement toYAML_value;

  /**
   * @attribute syn
   * @aspect MustacheNodesToYAML
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "MustacheNodesToYAML", declaredAt = "/home/developer/torlenix-ceti-workspaces-2/ragconnect/ragconnect.base/src/main/torlenix/intermediate2mustache/MustacheNodesToYAML.jrag:169")
  public MappingElement toYAML() {
    state();
    // A cached value is reused when it was computed outside any cycle, or inside the cycle that is
    // running now. A value from an earlier cycle is computed again.
    if (toYAML_computed == ASTState.NON_CYCLE || toYAML_computed == state().cycle()) {
      return toYAML_value;
    }
    // The visited flag is still set only while this attribute is being evaluated further up the
    // same call chain. Re-entering here would recurse without end, so it is reported as a circular
    // definition.
    if (toYAML_visited) {
      throw new RuntimeException("Circular definition of attribute MHandler.toYAML().");
    }
    toYAML_visited = true;
    toYAML_value = toYAML_compute();
    // Inside a circular evaluation the value is tagged with the current cycle, so a later cycle
    // does not trust it.
    if (state().inCircle()) {
      toYAML_computed = state().cycle();
    } else {
      toYAML_computed = ASTState.NON_CYCLE;
    }
    // Cleared after a normal return so the next request is served from the cache and not mistaken
    // for a cycle.
    toYAML_visited = false;
    return toYAML_value;
  }

  /**
   * @apilevel internal
   */
  private MappingElement toYAML_compute() {
        // Every field goes in, and unset text tokens appear as empty strings, because the getters
        // are used rather than the raw fields.
        MappingElement result = new MappingElement();
        result.put("ClassName", getClassName());
        result.put("Construction", getConstruction());
        result.put("AttributeName", getAttributeName());
        result.put("FieldName", getFieldName());
        result.put("InUse", getInUse());
        return result;
      }
  /**
   * @apilevel internal
   */
  protected boolean rootTypeComponents_visited = false;
  /**
   * @apilevel internal
   */
  private void rootTypeComponents_reset() {
    rootTypeComponents_computed = null;
    rootTypeComponents_value = null;
    rootTypeComponents_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle rootTypeComponents_computed = null;

  /**
   * @apilevel internal
   */
  protected TorleNixList<MTypeComponent> rootTypeComponents_value;

  /**
   * @attribute syn
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/developer/torlenix-ceti-workspaces-2/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:70")
  public TorleNixList<MTypeComponent> rootTypeComponents() {
    state();
    if (rootTypeComponents_computed == ASTState.NON_CYCLE || rootTypeComponents_computed == state().cycle()) {
      return rootTypeComponents_value;
    }
    if (rootTypeComponents_visited) {
      throw new RuntimeException("Circular definition of attribute MHandler.rootTypeComponents().");
    }
    rootTypeComponents_visited = true;
    // This delegates to the inherited mragconnect() attribute, so it has the same need for an
    // attached parent.
    rootTypeComponents_value = (TorleNixList<MTypeComponent>) (mragconnect().getRootTypeComponents());
    if (state().inCircle()) {
      rootTypeComponents_computed = state().cycle();
    } else {
      rootTypeComponents_computed = ASTState.NON_CYCLE;
    }
    rootTypeComponents_visited = false;
    return rootTypeComponents_value;
  }
  /**
   * @attribute inh
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/developer/torlenix-ceti-workspaces-2/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:66")
  public MRagConnect mragconnect() {
    state();
    if (mragconnect_computed == ASTState.NON_CYCLE || mragconnect_computed == state().cycle()) {
      return mragconnect_value;
    }
    if (mragconnect_visited) {
      throw new RuntimeException("Circular definition of attribute MHandler.mragconnect().");
    }
    mragconnect_visited = true;
    // The value comes from the parent through Define_mragconnect. The node must therefore be
    // attached to a tree before this is asked.
    mragconnect_value = getParent().Define_mragconnect(this, null);
    if (state().inCircle()) {
      mragconnect_computed = state().cycle();
    } else {
      mragconnect_computed = ASTState.NON_CYCLE;
    }
    mragconnect_visited = false;
    return mragconnect_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean mragconnect_visited = false;
  /**
   * @apilevel internal
   */
  private void mragconnect_reset() {
    mragconnect_computed = null;
    mragconnect_value = null;
    mragconnect_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle mragconnect_computed = null;

  /**
   * @apilevel internal
   */
  protected MRagConnect mragconnect_value;

  public MHandler() {
    super();


  }
  /** @apilevel internal */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /** @apilevel internal */
  public boolean canRewrite() {
    // This node type never rewrites, which matches mayHaveRewrite().
    return false;
  }
    protected String tokenString_ClassName;
    public int ClassNamestart;
    public int ClassNameend;
    protected String tokenString_Construction;
    public int Constructionstart;
    public int Constructionend;
    protected String tokenString_AttributeName;
    public int AttributeNamestart;
    public int AttributeNameend;
    protected String tokenString_FieldName;
    public int FieldNamestart;
    public int FieldNameend;
    protected boolean tokenboolean_InUse;
}
