/*
 * Holds one named mapping with a source type, a target type, a variable name and a body text,
 * along with a two-way link to the PortDefinition nodes that use it. The two type nodes live in
 * child slots 0 and 1, while the name, variable name, body and usage list are plain fields. The
 * usage list may hold unresolved placeholders made by createRef, and getUsedAtList swaps these for
 * real ports the first time it is read. Derived values such as the type strings, the apply-method
 * name, the usage flag and a YAML element are computed once, cached, and cleared by flushAttrCache
 * or flushCollectionCache.
 */
package org.torlenix.ragconnect.ast;

import beaver.Symbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tree node for a mapping definition, with exactly two child slots (FromType at 0, ToType at 1)
 * and an unresolved placeholder subtype returned by createRef and createRefDirection.
 */
public class MappingDefinition extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Convenience constructor that leaves the usage list null; addUsedAt creates it on first use.
   */
  public MappingDefinition(String ID, MappingDefinitionType FromType, String FromVariableName, MappingDefinitionType ToType, String Content) {
    setID(ID);
    setFromType(FromType);
    setFromVariableName(FromVariableName);
    setToType(ToType);
    setContent(Content);
  }
  /**
   * Appends o to this mapping's usage list and appends this mapping to o's Mapping list, so both
   * sides of the relation stay in step; calling it twice with the same port adds both entries
   * twice, because nothing checks for duplicates.
   */
  public void addUsedAt(PortDefinition o) { 
    assertNotNull(o);
    // Either list may still be null on a fresh node, so an empty one is made here and stored by
    // the setters below.
    java.util.List<PortDefinition> list = (tokenjava_util_List_PortDefinition___impl_UsedAt != null) ? tokenjava_util_List_PortDefinition___impl_UsedAt : new java.util.ArrayList<PortDefinition>();
    java.util.List<MappingDefinition> list2 = (o.tokenjava_util_List_MappingDefinition___impl_Mapping != null) ? o.tokenjava_util_List_MappingDefinition___impl_Mapping : new java.util.ArrayList<MappingDefinition>();
    list.add(o);
    list2.add(this);
    // Writing the lists back is needed when they were created just above; otherwise the new
    // entries would be lost.
    set_impl_UsedAt(list);
    o.set_impl_Mapping(list2);
  }
  /**
   * Same as addUsedAt but inserts at index; on an empty list index 0 works and index 1 throws
   * IndexOutOfBoundsException.
   */
  public void addUsedAt(int index, PortDefinition o) { 
    assertNotNull(o);
    java.util.List<PortDefinition> list = (tokenjava_util_List_PortDefinition___impl_UsedAt != null) ? tokenjava_util_List_PortDefinition___impl_UsedAt : new java.util.ArrayList<PortDefinition>();
    java.util.List<MappingDefinition> list2 = (o.tokenjava_util_List_MappingDefinition___impl_Mapping != null) ? o.tokenjava_util_List_MappingDefinition___impl_Mapping : new java.util.ArrayList<MappingDefinition>();
    // This insert runs before o's list is touched, so a bad index throws while both sides are
    // still unchanged.
    list.add(index, o);
    list2.add(this);
    set_impl_UsedAt(list);
    o.set_impl_Mapping(list2);
  }
  /**
   * Removes the first occurrence of o, and only when that succeeds also removes this mapping from
   * o's Mapping list; if o was not listed, neither side changes.
   */
  public void removeUsedAt(PortDefinition o) { 
    assertNotNull(o);
    java.util.List<PortDefinition> list = tokenjava_util_List_PortDefinition___impl_UsedAt;
    if(list != null && list.remove(o))  {
      java.util.List<MappingDefinition> list2 = o.tokenjava_util_List_MappingDefinition___impl_Mapping;
      if(list2 != null)
      list2.remove(this);
      set_impl_UsedAt(list);
      o.set_impl_Mapping(list2);
    }
  }
  /**
   * Builds a placeholder that stands for a mapping named ref; the true flag tells the resolving
   * side to add the back-link on the resolved target as well.
   */
  public static MappingDefinition createRef(String ref) {
    Unresolved$MappingDefinition unresolvedNode = new Unresolved$MappingDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }
  /**
   * Like createRef, but the placeholder is marked not to add the opposite link when it is
   * resolved.
   */
  public static MappingDefinition createRefDirection(String ref) {
    Unresolved$MappingDefinition unresolvedNode = new Unresolved$MappingDefinition();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
  public java.util.List<PortDefinition> getUsedAts() {
    return getUsedAtList();
  }
  /**
   * Resolves any placeholder entries in place and returns a read-only view. Example: for
   * [placeholder "p", port q], slot 0 is replaced by resolveUsedAtByToken("p", 0), q is left as it
   * is, and the changed list is stored back. A null list yields an empty list.
   */
  public java.util.List<PortDefinition> getUsedAtList() {
    java.util.List<PortDefinition> l = get_impl_UsedAt();
    if(l != null)  {
      boolean changed = false;
      for(int i = 0; i < l.size(); i++) {
        PortDefinition element = l.get(i);
        // Only placeholders are looked up again; entries that are already real ports report false
        // here and are skipped.
        if(element.is$Unresolved()) {
          changed = true;
          PortDefinition resolvedElement = resolveUsedAtByToken(element.as$Unresolved().getUnresolved$Token(), i);
          // The opposite side is updated only for placeholders made with createRef, not
          // createRefDirection, and only when the lookup found something.
          if(resolvedElement != null && element.as$Unresolved().getUnresolved$ResolveOpposite()) {
            java.util.List<MappingDefinition> otherList = resolvedElement.tokenjava_util_List_MappingDefinition___impl_Mapping;
            if(otherList == null) {
              otherList = new java.util.ArrayList<MappingDefinition>();
            }
            otherList.add(this);
            resolvedElement.set_impl_Mapping(otherList);
          }
          // Whatever the lookup returned replaces the placeholder in the same position, so the
          // order of the list is kept.
          l.set(i, resolvedElement);
        }
      }
      if(changed) {
        set_impl_UsedAt(l);
      }
    }
    // The view blocks callers from changing the list, but later calls to addUsedAt or removeUsedAt
    // on the same list still show through it.
    return (l != null) ? java.util.Collections.unmodifiableList(l) : java.util.Collections.<PortDefinition>emptyList();
  }
  /**
   * Forces the usage list to resolve before the inherited resolution runs.
   */
  @Override public void resolveAll() {
    getUsedAtList();
    super.resolveAll();
  }
  /**
   * A resolved node has no placeholder view; this null goes together with is$Unresolved returning
   * false.
   */
  Unresolved$Node$Interface as$Unresolved() {
    return null;
  }
  boolean is$Unresolved() {
    return false;
  }
  public MappingDefinition() {
    super();

  }
  /**
   * Two slots, matching numChildren and the FromType/ToType indexes used by the getters and
   * setters.
   */
  @Override public void init$Children() {
    children = new ASTNode[2];
  }
  /**
   * Full constructor whose parameter order and kinds are given in the annotation; the types go
   * straight into child slots 0 and 1.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"ID", "FromType", "FromVariableName", "ToType", "Content", "_impl_UsedAt"},
    type = {"String", "MappingDefinitionType", "String", "MappingDefinitionType", "String", "java.util.List<PortDefinition>"},
    kind = {"Token", "Child", "Token", "Child", "Token", "Token"}
  )
  public MappingDefinition(String ID, MappingDefinitionType FromType, String FromVariableName, MappingDefinitionType ToType, String Content, java.util.List<PortDefinition> UsedAt) {
    setID(ID);
    setChild(FromType, 0);
    setFromVariableName(FromVariableName);
    setChild(ToType, 1);
    setContent(Content);
    set_impl_UsedAt(UsedAt);
  }
  /**
   * Variant taking parser symbols, so the token setters also record start and end positions.
   */
  public MappingDefinition(Symbol ID, MappingDefinitionType FromType, Symbol FromVariableName, MappingDefinitionType ToType, Symbol Content, java.util.List<PortDefinition> UsedAt) {
    setID(ID);
    setChild(FromType, 0);
    setFromVariableName(FromVariableName);
    setChild(ToType, 1);
    setContent(Content);
    set_impl_UsedAt(UsedAt);
  }
  @Override protected int numChildren() {
    return 2;
  }
  /**
   * No rewrites are declared for this node, so tree access never has to check for one.
   */
  @Override public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * Clears every cached attribute of this node so that the next call recomputes it; needed after
   * the tree or tokens change.
   */
  @Override public void flushAttrCache() {
    super.flushAttrCache();
    fromType_reset();
    methodName_reset();
    toType_reset();
    isUsed_reset();
    isTemplateDefaultMappingDefinition_reset();
    isDefaultMappingDefinition_reset();
    toYAML_reset();
  }
  /**
   * Clears the cached usage collection; its three fields are reset together so effectiveUsedAt
   * neither returns a stale set nor reports a false cycle.
   */
  @Override public void flushCollectionCache() {
    super.flushCollectionCache();
    MappingDefinition_effectiveUsedAt_visited = false;
    MappingDefinition_effectiveUsedAt_computed = null;
    MappingDefinition_effectiveUsedAt_value = null;
  }
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public MappingDefinition clone() throws CloneNotSupportedException {
    MappingDefinition node = (MappingDefinition)super.clone();
    return node;
  }
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public MappingDefinition copy() {
    try {
      MappingDefinition node = clone();
      node.parent = null;
      if(children != null) {
        // Cloning the array means setChild on the copy cannot replace a child in the original.
        node.children = (ASTNode[])children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  @Override
  @Deprecated
  public MappingDefinition fullCopy() {
    return treeCopyNoTransform();
  }
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public MappingDefinition treeCopyNoTransform() {
    MappingDefinition tree = copy();
    if(children != null) {
      for(int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode)children[i];
        if(child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public MappingDefinition treeCopy() {
    MappingDefinition tree = copy();
    if(children != null) {
      for(int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode)getChild(i);
        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  protected String tokenString_ID;
  /**
   * Source positions of the ID token; only the Symbol setter writes them, so the String setter
   * leaves whatever was there before.
   */
  public int IDstart;
  public int IDend;
  @SuppressWarnings({"unchecked", "cast"})
  public MappingDefinition setID(String value) {
    tokenString_ID = value;
    return this;
  }
  /**
   * Accepts a symbol with a null or String value and throws for any other value type; it stores
   * the value and its position.
   */
  public MappingDefinition setID(Symbol symbol) {
    if(symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setID is only valid for String lexemes");
    tokenString_ID = (String)symbol.value;
    IDstart = symbol.getStart();
    IDend = symbol.getEnd();
    return this;
  }
  @ASTNodeAnnotation.Token(name="ID")
  public String getID() {
    // A null ID reads as the empty string, so callers such as methodName never see null.
    return tokenString_ID != null ? tokenString_ID : "";
  }
  @ASTNodeAnnotation.Child(name="FromType")
  public MappingDefinitionType getFromType() {
    return (MappingDefinitionType)getChild(0);
  }
  public MappingDefinition setFromType(MappingDefinitionType node) {
    setChild(node, 0);
    return this;
  }
  public MappingDefinitionType getFromTypeNoTransform() {
    return (MappingDefinitionType)getChildNoTransform(0);
  }
  protected String tokenString_FromVariableName;
  public int FromVariableNamestart;
  public int FromVariableNameend;
  @SuppressWarnings({"unchecked", "cast"})
  public MappingDefinition setFromVariableName(String value) {
    tokenString_FromVariableName = value;
    return this;
  }
  /**
   * Same rules as setID(Symbol): null or String values only, and the position is recorded.
   */
  public MappingDefinition setFromVariableName(Symbol symbol) {
    if(symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setFromVariableName is only valid for String lexemes");
    tokenString_FromVariableName = (String)symbol.value;
    FromVariableNamestart = symbol.getStart();
    FromVariableNameend = symbol.getEnd();
    return this;
  }
  @ASTNodeAnnotation.Token(name="FromVariableName")
  public String getFromVariableName() {
    // Null reads as the empty string.
    return tokenString_FromVariableName != null ? tokenString_FromVariableName : "";
  }
  @ASTNodeAnnotation.Child(name="ToType")
  public MappingDefinitionType getToType() {
    return (MappingDefinitionType)getChild(1);
  }
  public MappingDefinition setToType(MappingDefinitionType node) {
    setChild(node, 1);
    return this;
  }
  public MappingDefinitionType getToTypeNoTransform() {
    return (MappingDefinitionType)getChildNoTransform(1);
  }
  protected String tokenString_Content;
  public int Contentstart;
  public int Contentend;
  @SuppressWarnings({"unchecked", "cast"})
  public MappingDefinition setContent(String value) {
    tokenString_Content = value;
    return this;
  }
  /**
   * Same rules as setID(Symbol): null or String values only, and the position is recorded.
   */
  public MappingDefinition setContent(Symbol symbol) {
    if(symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setContent is only valid for String lexemes");
    tokenString_Content = (String)symbol.value;
    Contentstart = symbol.getStart();
    Contentend = symbol.getEnd();
    return this;
  }
  @ASTNodeAnnotation.Token(name="Content")
  public String getContent() {
    // Null reads as the empty string, which keeps the YAML output free of null.
    return tokenString_Content != null ? tokenString_Content : "";
  }
  /**
   * Backing list for the usage relation; it is null until something is set or added, and it may
   * hold placeholders until getUsedAtList resolves them.
   */
  protected java.util.List<PortDefinition> tokenjava_util_List_PortDefinition___impl_UsedAt;
  @SuppressWarnings({"unchecked", "cast"})
  public MappingDefinition set_impl_UsedAt(java.util.List<PortDefinition> value) {
    tokenjava_util_List_PortDefinition___impl_UsedAt = value;
    return this;
  }
  @ASTNodeAnnotation.Token(name="_impl_UsedAt")
  public java.util.List<PortDefinition> get_impl_UsedAt() {
    return tokenjava_util_List_PortDefinition___impl_UsedAt;
  }
  /**
   * @attribute syn
   * @aspect MustacheMappingApplicationAndDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:196
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:196")
  public String fromType() {
    ASTState state = state();
    // A value is cached either for good (NON_CYCLE) or only for the circular evaluation now in
    // progress; any other marker means it must be computed.
    if (fromType_computed == ASTState.NON_CYCLE || fromType_computed == state().cycle()) {
      return fromType_value;
    }
    // Reentering while the value is still being computed means the attribute depends on itself,
    // which is reported as an error.
    if (fromType_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinition.fromType().");
    }
    fromType_visited = true;
    fromType_value = fromType_compute();
    // Inside a circular evaluation the result is tagged with that cycle, so it is not reused once
    // the cycle is over.
    if (state().inCircle()) {
      fromType_computed = state().cycle();
    } else {
      fromType_computed = ASTState.NON_CYCLE;
    }
    fromType_visited = false;
    return fromType_value;
  }
  private String fromType_compute() {
    // Text form of the FromType child, so a null child slot would fail here.
    return getFromType().prettyPrint();
  }
  /**
   * Flush method for attribute fromType()
   */
  private void fromType_reset() {
    fromType_computed = null;
    fromType_value = null;
    fromType_visited = false;
  }
  /** Guards against circular evaluation of fromType() */
  protected boolean fromType_visited = false;
  protected ASTState.Cycle fromType_computed = null;
  /**
   * Cache for the value returned from attribute fromType()
   */
  protected String fromType_value;
  /**
   * @attribute syn
   * @aspect MustacheMappingApplicationAndDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:211
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:211")
  public String methodName() {
    ASTState state = state();
    if (methodName_computed == ASTState.NON_CYCLE || methodName_computed == state().cycle()) {
      return methodName_value;
    }
    if (methodName_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinition.methodName().");
    }
    methodName_visited = true;
    methodName_value = methodName_compute();
    if (state().inCircle()) {
      methodName_computed = state().cycle();
    } else {
      methodName_computed = ASTState.NON_CYCLE;
    }
    methodName_visited = false;
    return methodName_value;
  }
  private String methodName_compute() {
    // Joins the root's internal prefix, "_apply_" and the ID; for example, a prefix "_rc" and ID
    // "m1" give "_rc_apply_m1".
    return ragconnect().internalRagConnectPrefix() + "_apply_" + getID();
  }
  /**
   * Flush method for attribute methodName()
   */
  private void methodName_reset() {
    methodName_computed = null;
    methodName_value = null;
    methodName_visited = false;
  }
  /** Guards against circular evaluation of methodName() */
  protected boolean methodName_visited = false;
  protected ASTState.Cycle methodName_computed = null;
  /**
   * Cache for the value returned from attribute methodName()
   */
  protected String methodName_value;
  /**
   * @attribute syn
   * @aspect MustacheMappingApplicationAndDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:216
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:216")
  public String toType() {
    ASTState state = state();
    if (toType_computed == ASTState.NON_CYCLE || toType_computed == state().cycle()) {
      return toType_value;
    }
    if (toType_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinition.toType().");
    }
    toType_visited = true;
    toType_value = toType_compute();
    if (state().inCircle()) {
      toType_computed = state().cycle();
    } else {
      toType_computed = ASTState.NON_CYCLE;
    }
    toType_visited = false;
    return toType_value;
  }
  private String toType_compute() {
    // Text form of the ToType child, computed the same way as fromType.
    return getToType().prettyPrint();
  }
  /**
   * Flush method for attribute toType()
   */
  private void toType_reset() {
    toType_computed = null;
    toType_value = null;
    toType_visited = false;
  }
  /** Guards against circular evaluation of toType() */
  protected boolean toType_visited = false;
  protected ASTState.Cycle toType_computed = null;
  /**
   * Cache for the value returned from attribute toType()
   */
  protected String toType_value;
  /**
   * @attribute syn
   * @aspect MustacheRagConnect
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:335
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheRagConnect", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:335")
  public boolean isUsed() {
    ASTState state = state();
    if (isUsed_computed == ASTState.NON_CYCLE || isUsed_computed == state().cycle()) {
      return isUsed_value;
    }
    if (isUsed_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinition.isUsed().");
    }
    isUsed_visited = true;
    isUsed_value = isUsed_compute();
    if (state().inCircle()) {
      isUsed_computed = state().cycle();
    } else {
      isUsed_computed = ASTState.NON_CYCLE;
    }
    isUsed_visited = false;
    return isUsed_value;
  }
  private boolean isUsed_compute() {
    // True when at least one port contributes this mapping to the collected usage set; this relies
    // on effectiveUsedAt, not on the stored usage list.
    return !effectiveUsedAt().isEmpty();
  }
  /**
   * Flush method for attribute isUsed()
   */
  private void isUsed_reset() {
    isUsed_computed = null;
    isUsed_visited = false;
  }
  /** Guards against circular evaluation of isUsed() */
  protected boolean isUsed_visited = false;
  protected ASTState.Cycle isUsed_computed = null;
  /**
   * Cache for the value returned from attribute isUsed()
   */
  protected boolean isUsed_value;
  /**
   * @attribute syn
   * @aspect RagConnectNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:105
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RagConnectNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:105")
  public boolean isTemplateDefaultMappingDefinition() {
    ASTState state = state();
    if (isTemplateDefaultMappingDefinition_computed == ASTState.NON_CYCLE || isTemplateDefaultMappingDefinition_computed == state().cycle()) {
      return isTemplateDefaultMappingDefinition_value;
    }
    if (isTemplateDefaultMappingDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinition.isTemplateDefaultMappingDefinition().");
    }
    isTemplateDefaultMappingDefinition_visited = true;
    isTemplateDefaultMappingDefinition_value = isTemplateDefaultMappingDefinition_compute();
    if (state().inCircle()) {
      isTemplateDefaultMappingDefinition_computed = state().cycle();
    } else {
      isTemplateDefaultMappingDefinition_computed = ASTState.NON_CYCLE;
    }
    isTemplateDefaultMappingDefinition_visited = false;
    return isTemplateDefaultMappingDefinition_value;
  }
  private boolean isTemplateDefaultMappingDefinition_compute() {
    // Always false on this node type.
    return false;
  }
  /**
   * Flush method for attribute isTemplateDefaultMappingDefinition()
   */
  private void isTemplateDefaultMappingDefinition_reset() {
    isTemplateDefaultMappingDefinition_computed = null;
    isTemplateDefaultMappingDefinition_visited = false;
  }
  /** Guards against circular evaluation of isTemplateDefaultMappingDefinition() */
  protected boolean isTemplateDefaultMappingDefinition_visited = false;
  protected ASTState.Cycle isTemplateDefaultMappingDefinition_computed = null;
  /**
   * Cache for the value returned from attribute isTemplateDefaultMappingDefinition()
   */
  protected boolean isTemplateDefaultMappingDefinition_value;
  /**
   * @attribute syn
   * @aspect RagConnectNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:173
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RagConnectNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:173")
  public boolean isDefaultMappingDefinition() {
    ASTState state = state();
    if (isDefaultMappingDefinition_computed == ASTState.NON_CYCLE || isDefaultMappingDefinition_computed == state().cycle()) {
      return isDefaultMappingDefinition_value;
    }
    if (isDefaultMappingDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinition.isDefaultMappingDefinition().");
    }
    isDefaultMappingDefinition_visited = true;
    isDefaultMappingDefinition_value = isDefaultMappingDefinition_compute();
    if (state().inCircle()) {
      isDefaultMappingDefinition_computed = state().cycle();
    } else {
      isDefaultMappingDefinition_computed = ASTState.NON_CYCLE;
    }
    isDefaultMappingDefinition_visited = false;
    return isDefaultMappingDefinition_value;
  }
  private boolean isDefaultMappingDefinition_compute() {
    // Always false on this node type.
    return false;
  }
  /**
   * Flush method for attribute isDefaultMappingDefinition()
   */
  private void isDefaultMappingDefinition_reset() {
    isDefaultMappingDefinition_computed = null;
    isDefaultMappingDefinition_visited = false;
  }
  /** Guards against circular evaluation of isDefaultMappingDefinition() */
  protected boolean isDefaultMappingDefinition_visited = false;
  protected ASTState.Cycle isDefaultMappingDefinition_computed = null;
  /**
   * Cache for the value returned from attribute isDefaultMappingDefinition()
   */
  protected boolean isDefaultMappingDefinition_value;
  /**
   * @attribute syn
   * @aspect IntermediateToYAML
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:134
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="IntermediateToYAML", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:134")
  public Element toYAML() {
    ASTState state = state();
    if (toYAML_computed == ASTState.NON_CYCLE || toYAML_computed == state().cycle()) {
      return toYAML_value;
    }
    if (toYAML_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinition.toYAML().");
    }
    toYAML_visited = true;
    toYAML_value = toYAML_compute();
    if (state().inCircle()) {
      toYAML_computed = state().cycle();
    } else {
      toYAML_computed = ASTState.NON_CYCLE;
    }
    toYAML_visited = false;
    return toYAML_value;
  }
  /**
   * Builds the YAML mapping from the raw tokens and the cached attributes; only Content passes
   * through sanitizeValueForYAML. Reading isUsed here also triggers the whole-tree usage
   * collection.
   */
  private Element toYAML_compute() {
    MappingElement result = new MappingElement();
    result.put("FromVariableName", getFromVariableName());
    result.put("Content", sanitizeValueForYAML(getContent()));

    result.put("fromType", fromType());
    result.put("methodName", methodName());
    result.put("toType", toType());
    result.put("isUsed", isUsed());
    return result;
  }
  /**
   * Flush method for attribute toYAML()
   */
  private void toYAML_reset() {
    toYAML_computed = null;
    toYAML_value = null;
    toYAML_visited = false;
  }
  /** Guards against circular evaluation of toYAML() */
  protected boolean toYAML_visited = false;
  protected ASTState.Cycle toYAML_computed = null;
  /**
   * Cache for the value returned from attribute toYAML()
   */
  protected Element toYAML_value;
  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:54
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:54")
  public PortDefinition resolveUsedAtByToken(String id, int position) {
    java.util.List _parameters = new java.util.ArrayList(2);
    _parameters.add(id);
    _parameters.add(Integer.valueOf(position));
    // The guard set is created lazily and kept for later calls.
    if(resolveUsedAtByToken_String_int_visited == null) resolveUsedAtByToken_String_int_visited = new java.util.HashSet(4);
    if (resolveUsedAtByToken_String_int_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute MappingDefinition.resolveUsedAtByToken(String,int).");
    }
    resolveUsedAtByToken_String_int_visited.add(_parameters);
    try {
      PortDefinition resolveUsedAtByToken_String_int_value = globallyResolvePortDefinitionByToken(id);
      return resolveUsedAtByToken_String_int_value;
    }
    finally {
      // Removing the key in finally keeps a failed lookup from leaving a stale entry that would
      // later look like a cycle.
      resolveUsedAtByToken_String_int_visited.remove(_parameters);
    }
  }
  /** Parameter lists currently being evaluated by resolveUsedAtByToken */
  protected Set resolveUsedAtByToken_String_int_visited;
  @Override public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /**
   * Matches mayHaveRewrite: this node never rewrites itself.
   */
  @Override public boolean canRewrite() {
    return false;
  }
  /**
   * @attribute coll
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:119
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:119")
  public Set<PortDefinition> effectiveUsedAt() {
    // Same caching and cycle guard as the other attributes, but cleared by flushCollectionCache
    // rather than flushAttrCache.
    ASTState state = state();
    if (MappingDefinition_effectiveUsedAt_computed == ASTState.NON_CYCLE || MappingDefinition_effectiveUsedAt_computed == state().cycle()) {
      return MappingDefinition_effectiveUsedAt_value;
    }
    if (MappingDefinition_effectiveUsedAt_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinition.effectiveUsedAt().");
    }
    MappingDefinition_effectiveUsedAt_visited = true;
    MappingDefinition_effectiveUsedAt_value = effectiveUsedAt_compute();
    if (state().inCircle()) {
      MappingDefinition_effectiveUsedAt_computed = state().cycle();
    } else {
      MappingDefinition_effectiveUsedAt_computed = ASTState.NON_CYCLE;
    }
    MappingDefinition_effectiveUsedAt_visited = false;
    return MappingDefinition_effectiveUsedAt_value;
  }
  /**
   * Collects the ports that contribute this mapping by asking the RagConnect root to survey the
   * tree once, then letting each contributor it recorded for this node add itself to a fresh set.
   */
  private Set<PortDefinition> effectiveUsedAt_compute() {
    // walk up to the enclosing RagConnect root
    ASTNode node = this;
    // The walk stops at the first RagConnect ancestor; the cast and the survey call below need one
    // to exist above this node.
    while (node != null && !(node instanceof RagConnect)) {
      node = node.getParent();
    }
    RagConnect root = (RagConnect) node;
    root.survey_MappingDefinition_effectiveUsedAt();
    Set<PortDefinition> _computedValue = new HashSet<PortDefinition>();
    // A mapping that no contributor names gets an empty set, which makes isUsed false.
    if (root.contributorMap_MappingDefinition_effectiveUsedAt.containsKey(this)) {
      for (ASTNode _contributor : root.contributorMap_MappingDefinition_effectiveUsedAt.get(this)) {
        _contributor.contributeTo_MappingDefinition_effectiveUsedAt(_computedValue);
      }
    }
    return _computedValue;
  }
  /** Guards against circular evaluation of effectiveUsedAt() */
  protected boolean MappingDefinition_effectiveUsedAt_visited = false;
  /**
   * Cycle marker for the cached usage set; null means not computed.
   */
  protected ASTState.Cycle MappingDefinition_effectiveUsedAt_computed = null;
  /**
   * Cache for the value returned from attribute effectiveUsedAt()
   */
  protected Set<PortDefinition> MappingDefinition_effectiveUsedAt_value;
}
