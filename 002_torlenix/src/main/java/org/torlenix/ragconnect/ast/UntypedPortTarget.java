/*
 * Represents a port target whose kind (type, token, relation role, context-free type or attribute)
 * is not yet known, holding only a TypeName, a ChildName and an IsAttribute flag. Reading the node
 * through rewrittenNode repeatedly calls rewriteTo, which tries five rules in a fixed order and
 * replaces the node with a concrete subclass built from combinedName or the raw tokens. Most
 * attributes here are cached with a computed/visited pair that flushAttrCache clears. Any instance
 * that survives resolution reports an error through the RagConnect error collection, and building
 * a port definition from it throws.
 */
package org.torlenix.ragconnect.ast;

import beaver.Symbol;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Has no AST children (numChildren is 0), so all state lives in the three tokens and in the
 * per-attribute cache fields below.
 */
public class UntypedPortTarget extends PortTarget implements Cloneable {
  /**
   */
  public UntypedPortTarget() {
    // Leaves all three tokens unset; the getters then return "" for both names and false for
    // IsAttribute.
    super();
  }
  /**
   * Initializes the child array to the correct size.
   * Initializes List and Opt nta children.
   * @apilevel internal
   * @ast method
   */
  public void init$Children() {
  }
  /**
   */
  @ASTNodeAnnotation.Constructor(
    name = {"TypeName", "ChildName", "IsAttribute"},
    type = {"String", "String", "boolean"},
    kind = {"Token", "Token", "Token"}
  )
  public UntypedPortTarget(String p0, String p1, boolean p2) {
    // Token setters only store values and never flush caches, so this order carries no dependency
    // between the three tokens.
    setTypeName(p0);
    setChildName(p1);
    setIsAttribute(p2);
  }
  /**
   * Creates a node from parser symbols for the TypeName and ChildName lexemes.
   * @apilevel internal
   * @ast method
   */
  public UntypedPortTarget(beaver.Symbol p0, beaver.Symbol p1, boolean p2) {
    // Besides the values, these setters record each symbol's start and end positions into
    // TypeNamestart/end and ChildNamestart/end.
    setTypeName(p0);
    setChildName(p1);
    setIsAttribute(p2);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    // Zero children means treeCopy and treeCopyNoTransform copy nothing beyond what copy already
    // produces.
    return 0;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public boolean mayHaveRewrite() {
    // Returning true marks this node as subject to the rewrite step driven by rewrittenNode.
    return true;
  }
  /**
   * Flushes all cached AST data.
   * Flushes cached attribute values and rewrite information from this
   * node and all children nodes.
   * @apilevel internal
   * @ast method
   */
  public void flushAttrCache() {
    // Every cached attribute of this class is cleared here, including the rewrite result, so the
    // next read recomputes it. The token setters do not call this, so after changing TypeName or
    // ChildName a caller must flush before reading combinedName or rewrittenNode again.
    super.flushAttrCache();
    // Resets the rewrite fixpoint, so the next rewrittenNode call starts again from this node
    // rather than from a previously built replacement.
    rewrittenNode_reset();
    isUntypedPortTarget_reset();
    asUntypedPortTarget_reset();
    combinedName_reset();
    senderName_reset();
    getterMethodName_reset();
    parentTypeName_reset();
    entityName_reset();
    isAlreadyDefined_reset();
    hasAttributeResetMethod_reset();
    targetTypeName_reset();
    isTypePortTarget_reset();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushCollectionCache() {
    // Has no collection caches of its own and only delegates to the superclass.
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public UntypedPortTarget clone() throws CloneNotSupportedException {
    // Object.clone copies every field, including the token strings and any cached attribute
    // values, into the new node.
    UntypedPortTarget node = (UntypedPortTarget) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public UntypedPortTarget copy() {
    try {
      UntypedPortTarget node = clone();
      // Clearing the parent makes the copy dangling, so it can be inserted elsewhere without still
      // pointing at the source tree.
      node.parent = null;
      if (children != null) {
        // Clones only the array of child references; the child nodes themselves are shared until
        // treeCopy replaces them.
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
   * @ast method
   */
  @Deprecated
  @SuppressWarnings({"unchecked", "cast"})
  public UntypedPortTarget fullCopy() {
    // Kept only as a delegate; it copies without triggering rewrites on children.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public UntypedPortTarget treeCopyNoTransform() {
    // Starts from the shallow copy and swaps each non-null child for its own deep copy at the same
    // index; with no children the loop does nothing.
    UntypedPortTarget tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          // Reads the raw children array, so any pending rewrite on a child is not applied before
          // copying.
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
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public UntypedPortTarget treeCopy() {
    // Same shape as treeCopyNoTransform, except children are fetched through getChild, which may
    // apply their rewrites first.
    UntypedPortTarget tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Going through getChild, rather than the array, is what lets the copy see rewritten
        // children.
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
   * Replaces the TypeName lexeme.
   * @param value The new value for the TypeName lexeme.
   * @apilevel high-level
   */
  public UntypedPortTarget setTypeName(String value) {
    // Accepts null; getTypeName then returns "" instead of null.
    tokenString_TypeName = value;
    return this;
  }
  /**
   * @apilevel internal
   */
  protected String tokenString_TypeName;
  /**
   */
  public int TypeNamestart;
  /**
   */
  public int TypeNameend;
  /**
   * Replaces the lexeme TypeName.
   * @param symbol The new value for the lexeme TypeName.
   * @apilevel high-level
   */
  public UntypedPortTarget setTypeName(Symbol symbol) {
    // Rejects a symbol whose value is non-null and not a String with
    // UnsupportedOperationException; a null value is accepted and reads back as "".
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setTypeName is only valid for String lexemes");
    tokenString_TypeName = (String)symbol.value;
    // Positions come from the parser symbol and are kept only when the token is set through this
    // overload; the String overload leaves them unchanged.
    TypeNamestart = symbol.getStart();
    TypeNameend = symbol.getEnd();
    return this;
  }
  /**
   * Retrieves the value for the lexeme TypeName.
   * @return The value for the lexeme TypeName.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="TypeName")
  public String getTypeName() {
    // Null is mapped to the empty string, so callers such as combinedName never see null from this
    // getter.
    return tokenString_TypeName != null ? tokenString_TypeName : "";
  }
  /**
   * Replaces the ChildName lexeme.
   * @param value The new value for the ChildName lexeme.
   * @apilevel high-level
   */
  public UntypedPortTarget setChildName(String value) {
    // Accepts null; getChildName then returns the literal "", which the empty-child-name rewrite
    // rule compares against.
    tokenString_ChildName = value;
    return this;
  }
  /**
   * @apilevel internal
   */
  protected String tokenString_ChildName;
  /**
   */
  public int ChildNamestart;
  /**
   */
  public int ChildNameend;
  /**
   * Replaces the lexeme ChildName.
   * @param symbol The new value for the lexeme ChildName.
   * @apilevel high-level
   */
  public UntypedPortTarget setChildName(Symbol symbol) {
    // Same check as setTypeName(Symbol): a non-String value throws, and a null value reads back as
    // "".
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setChildName is only valid for String lexemes");
    tokenString_ChildName = (String)symbol.value;
    ChildNamestart = symbol.getStart();
    ChildNameend = symbol.getEnd();
    return this;
  }
  /**
   * Retrieves the value for the lexeme ChildName.
   * @return The value for the lexeme ChildName.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="ChildName")
  public String getChildName() {
    // The "" returned for a null token is the same literal that rewriteTo and canRewrite compare
    // against with ==.
    return tokenString_ChildName != null ? tokenString_ChildName : "";
  }
  /**
   * Replaces the IsAttribute lexeme.
   * @param value The new value for the IsAttribute lexeme.
   * @apilevel high-level
   */
  public UntypedPortTarget setIsAttribute(boolean value) {
    // Stored as a primitive, so an unset flag reads as false and the attribute rewrite rule does
    // not fire.
    tokenboolean_IsAttribute = value;
    return this;
  }
  /**
   * @apilevel internal
   */
  protected boolean tokenboolean_IsAttribute;
  /**
   * Retrieves the value for the lexeme IsAttribute.
   * @return The value for the lexeme IsAttribute.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="IsAttribute")
  public boolean getIsAttribute() {
    // When true and no earlier rule matches, rewriteTo turns this node into an
    // AttributePortTarget.
    return tokenboolean_IsAttribute;
  }
  /**
   * @apilevel internal
   */
  protected boolean isUntypedPortTarget_visited = false;
  /**
   * @apilevel internal
   */
  private void isUntypedPortTarget_reset() {
    // Boolean-valued attributes reset only the computed marker and the visited flag; the stale
    // value is simply overwritten on the next computation.
    isUntypedPortTarget_computed = null;
    isUntypedPortTarget_visited = false;
  }
  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:24
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "GeneratedNavigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:24"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public boolean isUntypedPortTarget() {
    ASTState state = state();
    // Every cached attribute here follows this pattern: a value counts as cached when computed is
    // NON_CYCLE (stored outside any circular evaluation) or equals the current cycle (stored
    // during the ongoing one).
    if (isUntypedPortTarget_computed == ASTState.NON_CYCLE || isUntypedPortTarget_computed == state().cycle()) {
      return isUntypedPortTarget_value;
    }
    // The visited flag is set only while the value is being computed, so re-entering the same
    // attribute on this node means a dependency loop, reported with RuntimeException.
    if (isUntypedPortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isUntypedPortTarget().");
    }
    isUntypedPortTarget_visited = true;
    // Always true for this class, which is how other code can recognise an unresolved target
    // without a type check.
    isUntypedPortTarget_value = true;
    // Inside a circular evaluation the value is tied to the current cycle, so it is recomputed in
    // later cycles; outside one it is cached until flushAttrCache.
    if (state().inCircle()) {
      isUntypedPortTarget_computed = state().cycle();

    } else {
      isUntypedPortTarget_computed = ASTState.NON_CYCLE;

    }
    isUntypedPortTarget_visited = false;
    return isUntypedPortTarget_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isUntypedPortTarget_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isUntypedPortTarget_value;
  /**
   * @apilevel internal
   */
  protected boolean asUntypedPortTarget_visited = false;
  /**
   * @apilevel internal
   */
  private void asUntypedPortTarget_reset() {
    asUntypedPortTarget_computed = null;
    asUntypedPortTarget_value = null;
    asUntypedPortTarget_visited = false;
  }
  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:81
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "GeneratedNavigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:81"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public UntypedPortTarget asUntypedPortTarget() {
    ASTState state = state();
    if (asUntypedPortTarget_computed == ASTState.NON_CYCLE || asUntypedPortTarget_computed == state().cycle()) {
      return asUntypedPortTarget_value;
    }
    if (asUntypedPortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.asUntypedPortTarget().");
    }
    asUntypedPortTarget_visited = true;
    // Returns the node itself, giving a typed view without a cast at the call site.
    asUntypedPortTarget_value = this;
    if (state().inCircle()) {
      asUntypedPortTarget_computed = state().cycle();

    } else {
      asUntypedPortTarget_computed = ASTState.NON_CYCLE;

    }
    asUntypedPortTarget_visited = false;
    return asUntypedPortTarget_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asUntypedPortTarget_computed = null;
  /**
   * @apilevel internal
   */
  protected UntypedPortTarget asUntypedPortTarget_value;
  /**
   * @apilevel internal
   */
  protected boolean combinedName_visited = false;
  /**
   * @apilevel internal
   */
  private void combinedName_reset() {
    combinedName_computed = null;
    combinedName_value = null;
    combinedName_visited = false;
  }
  /**
   * @attribute syn
   * @aspect ParserRewrites
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/parser/ParserRewrites.jrag:49
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "ParserRewrites",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/parser/ParserRewrites.jrag:49"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public String combinedName() {
    ASTState state = state();
    if (combinedName_computed == ASTState.NON_CYCLE || combinedName_computed == state().cycle()) {
      return combinedName_value;
    }
    if (combinedName_visited) {
      throw new RuntimeException("Circular definition of attribute UntypedPortTarget.combinedName().");
    }
    combinedName_visited = true;
    // Joins the two tokens with a dot, e.g. TypeName "A" and ChildName "b" give "A.b"; with a null
    // ChildName the result is "A.", because both getters map null to "". Rules 0 to 2 in rewriteTo
    // look up this string.
    combinedName_value = getTypeName() + "." + getChildName();
    if (state().inCircle()) {
      combinedName_computed = state().cycle();

    } else {
      combinedName_computed = ASTState.NON_CYCLE;

    }
    combinedName_visited = false;
    return combinedName_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle combinedName_computed = null;
  /**
   * @apilevel internal
   */
  protected String combinedName_value;
  /**
   * @apilevel internal
   */
  protected boolean senderName_visited = false;
  /**
   * @apilevel internal
   */
  private void senderName_reset() {
    senderName_computed = null;
    senderName_value = null;
    senderName_visited = false;
  }
  /**
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:586
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "MustacheSendDefinition",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:586"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public String senderName() {
    ASTState state = state();
    if (senderName_computed == ASTState.NON_CYCLE || senderName_computed == state().cycle()) {
      return senderName_value;
    }
    if (senderName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.senderName().");
    }
    senderName_visited = true;
    // This and the other name attributes below return a fixed placeholder string and do not depend
    // on the tokens.
    senderName_value = "<untyped.senderName>";
    if (state().inCircle()) {
      senderName_computed = state().cycle();

    } else {
      senderName_computed = ASTState.NON_CYCLE;

    }
    senderName_visited = false;
    return senderName_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle senderName_computed = null;
  /**
   * @apilevel internal
   */
  protected String senderName_value;
  /**
   * @apilevel internal
   */
  protected boolean getterMethodName_visited = false;
  /**
   * @apilevel internal
   */
  private void getterMethodName_reset() {
    getterMethodName_computed = null;
    getterMethodName_value = null;
    getterMethodName_visited = false;
  }
  /**
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "MustacheReceiveAndSendAndHandleUri",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public String getterMethodName() {
    ASTState state = state();
    if (getterMethodName_computed == ASTState.NON_CYCLE || getterMethodName_computed == state().cycle()) {
      return getterMethodName_value;
    }
    if (getterMethodName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.getterMethodName().");
    }
    getterMethodName_visited = true;
    getterMethodName_value = "<untyped.getterMethodName>";
    if (state().inCircle()) {
      getterMethodName_computed = state().cycle();

    } else {
      getterMethodName_computed = ASTState.NON_CYCLE;

    }
    getterMethodName_visited = false;
    return getterMethodName_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle getterMethodName_computed = null;
  /**
   * @apilevel internal
   */
  protected String getterMethodName_value;
  /**
   * @apilevel internal
   */
  protected boolean parentTypeName_visited = false;
  /**
   * @apilevel internal
   */
  private void parentTypeName_reset() {
    parentTypeName_computed = null;
    parentTypeName_value = null;
    parentTypeName_visited = false;
  }
  /**
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:448
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "MustacheReceiveAndSendAndHandleUri",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:448"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public String parentTypeName() {
    ASTState state = state();
    if (parentTypeName_computed == ASTState.NON_CYCLE || parentTypeName_computed == state().cycle()) {
      return parentTypeName_value;
    }
    if (parentTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.parentTypeName().");
    }
    parentTypeName_visited = true;
    parentTypeName_value = "<untyped.parentTypeName>";
    if (state().inCircle()) {
      parentTypeName_computed = state().cycle();

    } else {
      parentTypeName_computed = ASTState.NON_CYCLE;

    }
    parentTypeName_visited = false;
    return parentTypeName_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle parentTypeName_computed = null;
  /**
   * @apilevel internal
   */
  protected String parentTypeName_value;
  /**
   * @apilevel internal
   */
  protected boolean entityName_visited = false;
  /**
   * @apilevel internal
   */
  private void entityName_reset() {
    entityName_computed = null;
    entityName_value = null;
    entityName_visited = false;
  }
  /**
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:449
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "MustacheReceiveAndSendAndHandleUri",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:449"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public String entityName() {
    ASTState state = state();
    if (entityName_computed == ASTState.NON_CYCLE || entityName_computed == state().cycle()) {
      return entityName_value;
    }
    if (entityName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.entityName().");
    }
    entityName_visited = true;
    entityName_value = "<untyped.entityName>";
    if (state().inCircle()) {
      entityName_computed = state().cycle();

    } else {
      entityName_computed = ASTState.NON_CYCLE;

    }
    entityName_visited = false;
    return entityName_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle entityName_computed = null;
  /**
   * @apilevel internal
   */
  protected String entityName_value;
  /**
   * @apilevel internal
   */
  protected boolean isAlreadyDefined_visited = false;
  /**
   * @apilevel internal
   */
  private void isAlreadyDefined_reset() {
    isAlreadyDefined_computed = null;
    isAlreadyDefined_visited = false;
  }
  /**
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:4
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Analysis",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:4"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public boolean isAlreadyDefined() {
    ASTState state = state();
    if (isAlreadyDefined_computed == ASTState.NON_CYCLE || isAlreadyDefined_computed == state().cycle()) {
      return isAlreadyDefined_value;
    }
    if (isAlreadyDefined_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isAlreadyDefined().");
    }
    isAlreadyDefined_visited = true;
    // Fixed to false, so an unresolved target is never counted as a duplicate definition.
    isAlreadyDefined_value = false;
    if (state().inCircle()) {
      isAlreadyDefined_computed = state().cycle();

    } else {
      isAlreadyDefined_computed = ASTState.NON_CYCLE;

    }
    isAlreadyDefined_visited = false;
    return isAlreadyDefined_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isAlreadyDefined_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isAlreadyDefined_value;
  /**
   * @apilevel internal
   */
  protected boolean hasAttributeResetMethod_visited = false;
  /**
   * @apilevel internal
   */
  private void hasAttributeResetMethod_reset() {
    hasAttributeResetMethod_computed = null;
    hasAttributeResetMethod_visited = false;
  }
  /**
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:93
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Analysis",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:93"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public boolean hasAttributeResetMethod() {
    ASTState state = state();
    if (hasAttributeResetMethod_computed == ASTState.NON_CYCLE || hasAttributeResetMethod_computed == state().cycle()) {
      return hasAttributeResetMethod_value;
    }
    if (hasAttributeResetMethod_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.hasAttributeResetMethod().");
    }
    hasAttributeResetMethod_visited = true;
    // Fixed to false; this node has no attribute whose reset method could be generated.
    hasAttributeResetMethod_value = false;
    if (state().inCircle()) {
      hasAttributeResetMethod_computed = state().cycle();

    } else {
      hasAttributeResetMethod_computed = ASTState.NON_CYCLE;

    }
    hasAttributeResetMethod_visited = false;
    return hasAttributeResetMethod_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle hasAttributeResetMethod_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean hasAttributeResetMethod_value;
  /**
   * @apilevel internal
   */
  protected boolean targetTypeName_visited = false;
  /**
   * @apilevel internal
   */
  private void targetTypeName_reset() {
    targetTypeName_computed = null;
    targetTypeName_value = null;
    targetTypeName_visited = false;
  }
  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:326
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Mappings",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:326"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public String targetTypeName() {
    ASTState state = state();
    if (targetTypeName_computed == ASTState.NON_CYCLE || targetTypeName_computed == state().cycle()) {
      return targetTypeName_value;
    }
    if (targetTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.targetTypeName().");
    }
    targetTypeName_visited = true;
    // Fixed placeholder, like senderName; it does not depend on TypeName or ChildName.
    targetTypeName_value = "<untyped.targetTypeName>";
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
  protected ASTState.Cycle targetTypeName_computed = null;
  /**
   * @apilevel internal
   */
  protected String targetTypeName_value;
  /**
   * @apilevel internal
   */
  protected boolean isTypePortTarget_visited = false;
  /**
   * @apilevel internal
   */
  private void isTypePortTarget_reset() {
    isTypePortTarget_computed = null;
    isTypePortTarget_visited = false;
  }
  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:12
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "GeneratedNavigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:12"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public boolean isTypePortTarget() {
    ASTState state = state();
    if (isTypePortTarget_computed == ASTState.NON_CYCLE || isTypePortTarget_computed == state().cycle()) {
      return isTypePortTarget_value;
    }
    if (isTypePortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isTypePortTarget().");
    }
    isTypePortTarget_visited = true;
    // Always false here; only after a rewrite into a TypePortTarget can the resulting node answer
    // differently.
    isTypePortTarget_value = false;
    if (state().inCircle()) {
      isTypePortTarget_computed = state().cycle();

    } else {
      isTypePortTarget_computed = ASTState.NON_CYCLE;

    }
    isTypePortTarget_visited = false;
    return isTypePortTarget_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isTypePortTarget_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isTypePortTarget_value;
  /**
   * @apilevel internal
   */
  public ASTNode rewriteTo() {
    // Rules are tried in order and the first match wins: type component, token component,
    // navigable role, empty child name, attribute flag. The getChildName() != null checks are
    // always true, because the getter never returns null, so the first three rules depend only on
    // the global lookups of combinedName. E.g. "A.b" naming a type component gives a
    // TypePortTarget even when IsAttribute is true.
    if(getChildName() != null 
              && tryGloballyResolveTypeComponentByToken(combinedName()) != null) {
        return rewriteRule0();
    }
    if(getChildName() != null 
              && tryGloballyResolveTokenComponentByToken(combinedName()) != null) {
        return rewriteRule1();
    }
    if(getChildName() != null 
              && tryGloballyResolveNavigableRoleByToken(combinedName()) != null) {
        return rewriteRule2();
    }

    // A null ChildName token reads back as the literal "", which this reference comparison
    // matches, so only the TypeName is then used to build the replacement.
    if(getChildName() == "") {
      return rewriteRule3();
    }

    // Checked last, so an attribute target is chosen only when "TypeName.ChildName" resolves to no
    // component or role.
    if(getIsAttribute()) {
      return rewriteRule4();
    }
    // When no rule applies, the superclass decides; canRewrite returns false for the same inputs.
    return super.rewriteTo();
  }
  /**
   * @apilevel internal
   */
  private TypePortTarget rewriteRule0() {
    {
            // Each rule builds a fresh replacement node instead of mutating this one, so
            // rewrittenNode can tell a change by object identity.
            TypePortTarget result = new TypePortTarget();
            // Carries over whatever copyOtherValuesFrom copies from this node, so the replacement
            // keeps those values in addition to its resolved reference.
            result.copyOtherValuesFrom(this);
            // The replacement holds a reference created from the dotted name ("A.b"), not the
            // resolved component object returned by the lookup.
            result.setType(TypeComponent.createRef(combinedName()));
            return result;
        }
  }
  /**
   * @apilevel internal
   */
  private TokenPortTarget rewriteRule1() {
    {
            TokenPortTarget result = new TokenPortTarget();
            result.copyOtherValuesFrom(this);
            // As in rule 0, a reference is created from the combined "TypeName.ChildName" string.
            result.setToken(TokenComponent.createRef(combinedName()));
            return result;
        }
  }
  /**
   * @apilevel internal
   */
  private RelationPortTarget rewriteRule2() {
    {
            RelationPortTarget result = new RelationPortTarget();
            result.copyOtherValuesFrom(this);
            // The role reference is likewise created from the combined dotted name.
            result.setRole(NavigableRole.createRef(combinedName()));
            return result;
        }
  }
  /**
   * @apilevel internal
   */
  private ContextFreeTypePortTarget rewriteRule3() {
    {
            ContextFreeTypePortTarget result = new ContextFreeTypePortTarget();
            result.copyOtherValuesFrom(this);
            // Only the TypeName is used, since the child name is empty here; e.g. TypeName "A"
            // gives a reference to type declaration "A".
            result.setTypeDecl(TypeDecl.createRef(getTypeName()));
            return result;
        }
  }
  /**
   * @apilevel internal
   */
  private AttributePortTarget rewriteRule4() {
    {
            AttributePortTarget result = new AttributePortTarget();
            // ChildName has the form "attributeName:attributeTypeName"
            String[] tokens = this.getChildName().split(":");
            // Text before the first colon becomes the attribute name; e.g. "size:int" gives
            // "size".
            String attributeName = tokens[0];
            // Requires at least one colon in ChildName: for "size" the split yields a single
            // element and this index throws ArrayIndexOutOfBoundsException. With "a:b:c" only "b"
            // is taken and "c" is dropped.
            String attributeTypeName = tokens[1];
            result.copyOtherValuesFrom(this);
            result.setName(attributeName);
            result.setTypeName(attributeTypeName);
            // The attribute's owner is a reference to the declaration named by TypeName, e.g. "A"
            // for "A" with ChildName "size:int".
            result.setParentTypeDecl(TypeDecl.createRef(getTypeName()));
            return result;
        }
  }
  /**
   * @apilevel internal
   */
  public boolean canRewrite() {
    // Mirrors the conditions of rewriteTo one for one. rewrittenNode treats a true result as a
    // pending change and keeps looping, so the two methods must be kept in agreement when either
    // is changed.
    if(getChildName() != null 
                  && tryGloballyResolveTypeComponentByToken(combinedName()) != null) {
            return true;
        }if(getChildName() != null 
                  && tryGloballyResolveTokenComponentByToken(combinedName()) != null) {
            return true;
        }if(getChildName() != null 
                  && tryGloballyResolveNavigableRoleByToken(combinedName()) != null) {
            return true;
        }if(getChildName() == "") {
            return true;
        }if(getIsAttribute()) {
            return true;
        }    return false;
  }

  /**
   * @apilevel internal
   */
  protected void collect_contributors_RagConnect_errors(RagConnect _root, java.util.Map<ASTNode, Set<ASTNode>> _map) {
    // Creates the root's contributor set on first use; LinkedHashSet keeps contributors in
    // registration order and ignores a second registration of the same node.
    Set<ASTNode> _contributors = _map.get(_root);
    if (_contributors == null) {
      _contributors = new LinkedHashSet<ASTNode>();
      _map.put(_root, _contributors);
    }
    // Each instance reached during collection registers itself, so every unresolved target still
    // present in the tree yields its own error.
    _contributors.add(this);
    // Lets the superclass register this node or its subtree for any further contributions it
    // makes.
    super.collect_contributors_RagConnect_errors(_root, _map);
  }
  /**
   * @apilevel internal
   */
  protected void contributeTo_RagConnect_errors(Set<CompilerMessage> collection) {
    super.contributeTo_RagConnect_errors(collection);
    // Uses the raw tokens, so the message reads "Could not resolve port target A.b" for TypeName
    // "A" and ChildName "b", or "A." when ChildName is unset.
    collection.add(error("Could not resolve port target " + getTypeName() + "." + getChildName()));
  }
  /**
   * @apilevel internal
   */
  private void rewrittenNode_reset() {
    // Clearing initialized as well as computed makes the next rewrittenNode call start over from
    // this node.
    rewrittenNode_computed = false;
    
    rewrittenNode_initialized = false;
    rewrittenNode_value = null;
    rewrittenNode_cycle = null;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle rewrittenNode_cycle = null;
  /**
   * @apilevel internal
   */
  protected boolean rewrittenNode_computed = false;
  /**
   * @apilevel internal
   */
  protected ASTNode rewrittenNode_value;
  /**
   * @apilevel internal
   */
  protected boolean rewrittenNode_initialized = false;
  /**
   * @attribute syn nta
   * @aspect 
   * @declaredat :0
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN, isCircular = true, isNTA = true)
  @ASTNodeAnnotation.Source(
    aspect = "",
    declaredAt = ":0"
  )
  @SuppressWarnings({"unchecked", "cast"})
  public ASTNode rewrittenNode() {
    // Once a fixpoint was reached, the stored replacement is returned directly until
    // flushAttrCache.
    if(rewrittenNode_computed) {
      return (ASTNode) this.rewrittenNode_value;
    }
    ASTState state = state();
    // The starting value is this node itself; the first rewriteTo call then decides whether a
    // replacement is built.
    if (!rewrittenNode_initialized) {
      rewrittenNode_initialized = true;
      // Each candidate is given this node's parent so that lookups made by rewriteTo, such as the
      // global resolution calls, run in the tree context of the original position.
      rewrittenNode_value = this;
      if (rewrittenNode_value != null) {
          rewrittenNode_value.setParent(getParent());
      }
    }
    // Runs the whole fixpoint loop when not already inside a circular evaluation, or when called
    // from a lazy attribute; otherwise only one step per outer cycle is done in the else branch.
    if (!state.inCircle() || state.calledByLazyAttribute()) {
      state.enterCircle();
      do {
        rewrittenNode_cycle = state.nextCycle();
        // Applies one rewrite step to the current candidate, not to this node, so chained rewrites
        // (e.g. this node to a TypePortTarget to something further) proceed until stable.
        ASTNode new_rewrittenNode_value = (ASTNode) this.rewrittenNode_value.rewriteTo();
        // A step counts as a change when it produced a different object or the result can still
        // rewrite, which keeps the loop going; an identical, non-rewritable result ends it.
        if (new_rewrittenNode_value != this.rewrittenNode_value || new_rewrittenNode_value.canRewrite()) {
          state.setChangeInCycle();
        }
        this.rewrittenNode_value = new_rewrittenNode_value;
        if (this.rewrittenNode_value != null) {
            // Re-parenting every new candidate keeps the replacement attached to the same parent
            // as this node.
            this.rewrittenNode_value.setParent(getParent());
        }
      } while (state.testAndClearChangeInCycle());
      // Marked computed before the final pass so that nested reads of this attribute during that
      // pass return the stored value instead of starting another loop.
      rewrittenNode_computed = true;
      // The last cycle runs rewriteTo once more on the settled value; its result is not stored.
      state.startLastCycle();
      this.rewrittenNode_value.rewriteTo();
      state.leaveCircle();
    } else if (rewrittenNode_cycle != state.cycle()) {
      rewrittenNode_cycle = state.cycle();
      // In the outer evaluation's last cycle one more step is taken and its result returned, but
      // it is not stored in rewrittenNode_value.
      if (state.lastCycle()) {
        rewrittenNode_computed = true;
        // Nested case: the step result is returned directly and the computed flag is already set
        // for later calls.
        ASTNode new_rewrittenNode_value = (ASTNode) this.rewrittenNode_value.rewriteTo();
        return (ASTNode) new_rewrittenNode_value;
      }
      // Outside the last cycle, one step per new outer cycle is taken, with the same change
      // detection and re-parenting as the main loop.
      ASTNode new_rewrittenNode_value = (ASTNode) this.rewrittenNode_value.rewriteTo();
      if (new_rewrittenNode_value != this.rewrittenNode_value || new_rewrittenNode_value.canRewrite()) {
        state.setChangeInCycle();
      }
      this.rewrittenNode_value = new_rewrittenNode_value;
      if (this.rewrittenNode_value != null) {
        this.rewrittenNode_value.setParent(getParent());
      }
    }
    return (ASTNode) this.rewrittenNode_value;
  }

  @Override
  MPortDefinition createMPortDefinition(boolean isSend) {
    // Reaching this means none of the rewrite rules turned the node into a concrete target, so no
    // port definition can be built; the message names the unresolved "TypeName.ChildName".
    throw new RuntimeException(
        "Could not resolve port target '" + getTypeName() + "." + getChildName() + "'"
    );
  }

  /**
   * Adds nothing to the mapping element for an unresolved target.
   */
  void addToYAML(MappingElement result) {

  }

  @Override
  public void resolveAll() {
    // Adds no resolution of its own and only delegates to the superclass.
    super.resolveAll();
  }
}
