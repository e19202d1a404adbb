/*
 * Represents, as an abstract tree node, a default mapping definition that holds an ID, a source
 * variable name, a content string and a list of using ports as tokens. Its source and target
 * MappingDefinitionType nodes sit in child slots 0 and 1, and concrete subclasses supply the copy
 * methods. Attributes are computed lazily and cached per node: each getter checks a cycle marker,
 * uses a visited flag to catch re-entry, and keeps its result until flushAttrCache clears it.
 * toYAML gathers isUsed and the three list-mapping flags into a MappingElement; as computed here,
 * those flags are false and isTemplateDefaultMappingDefinition is true.
 */
package org.torlenix.ragconnect.ast;

import beaver.Symbol;

import java.util.List;

public abstract class TemplateDefaultMappingDefinition extends DefaultMappingDefinition
    implements Cloneable {

  /**
   * Routes the two types through setFromType and setToType, which fill child slots 0 and 1. Unlike
   * the six-argument constructors, this one never calls set_impl_UsedAt.
   */
  public TemplateDefaultMappingDefinition(String ID, MappingDefinitionType FromType, String FromVariableName, MappingDefinitionType ToType, String Content) {
    setID(ID);
    setFromType(FromType);
    setFromVariableName(FromVariableName);
    setToType(ToType);
    setContent(Content);
  }

  @Override public void resolveAll() {
    super.resolveAll();
  }

  /**
   * Leaves all tokens and children unset, so the string getters return "" until a setter runs.
   */
  public TemplateDefaultMappingDefinition() {
    super();
  }

  @Override
  public void init$Children() {
    // Two slots, FromType at index 0 and ToType at index 1. This size must match numChildren and
    // the indices used by the getters and setters.
    children = new ASTNode[2];
  }

  /**
   * Lists the constructor parameters in order with their kinds. FromType and ToType are tree
   * children, while the strings and the usedAt list are plain tokens stored in fields.
   */
  @ASTNodeAnnotation.Constructor(
      name = {"ID", "FromType", "FromVariableName", "ToType", "Content", "_impl_UsedAt"},
      type = {"String", "MappingDefinitionType", "String", "MappingDefinitionType", "String", "java.util.List<PortDefinition>"},
      kind = {"Token", "Child", "Token", "Child", "Token", "Token"}
  )

  public TemplateDefaultMappingDefinition(String id, MappingDefinitionType fromType, String fromVariableName, MappingDefinitionType toType, String content, List<PortDefinition> usedAt) {
    // Writes the children with setChild at fixed indices 0 and 1, which is the same thing
    // setFromType and setToType do.
    setID(id);
    setChild(fromType, 0);
    setFromVariableName(fromVariableName);
    setChild(toType, 1);
    setContent(content);
    set_impl_UsedAt(usedAt);
  }

  /**
   * Goes through the Symbol overloads, which also record each token's start and end positions. Any
   * symbol whose value is neither null nor a String makes construction throw
   * UnsupportedOperationException.
   */
  public TemplateDefaultMappingDefinition(Symbol id, MappingDefinitionType fromType, Symbol fromVariableName, MappingDefinitionType toType, Symbol content, List<PortDefinition> usedAt) {
    setID(id);
    setChild(fromType, 0);
    setFromVariableName(fromVariableName);
    setChild(toType, 1);
    setContent(content);
    set_impl_UsedAt(usedAt);
  }
  @Override
  protected int numChildren() {
     // Must stay equal to the length of the array made in init$Children.
     return 2;
  }
  @Override
  public boolean mayHaveRewrite() {
     // Reports that this node type declares no rewrites; canRewrite agrees by returning false.
     return false;
  }
  @Override
  public void flushAttrCache() {
    // The superclass clears its own caches first, then each cached attribute declared here is
    // reset so its next call recomputes.
    super.flushAttrCache();
    isSerializeListMapping_reset();
    isSerializeJavaUtilListMapping_reset();
    isDeserializeListMapping_reset();
    isTemplateDefaultMappingDefinition_reset();
    toYAML_reset();
  }
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  @Override
  public TemplateDefaultMappingDefinition clone() throws CloneNotSupportedException {
    // Returns the superclass clone cast to this type; nothing extra is copied or cleared at this
    // level.
    TemplateDefaultMappingDefinition node = (TemplateDefaultMappingDefinition) super.clone();
    return node;
  }
  @Override
  @Deprecated
  public abstract TemplateDefaultMappingDefinition fullCopy();
  @Override
  public abstract TemplateDefaultMappingDefinition treeCopyNoTransform();
  @Override
  public abstract TemplateDefaultMappingDefinition treeCopy();
  @Override
  public TemplateDefaultMappingDefinition setID(String value) {
    tokenString_ID = value;
    return this;
  }
  @Override
  public TemplateDefaultMappingDefinition setID(Symbol symbol) {
    // A symbol with a null value passes the check and stores null, which getID then reports as "".
    // A non-String value is rejected before any field changes.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setID is only valid for String lexemes");
    tokenString_ID = (String)symbol.value;
    // Keeps the lexeme's source positions alongside the text.
    IDstart = symbol.getStart();
    IDend = symbol.getEnd();
    return this;
  }
  @Override
  @ASTNodeAnnotation.Token(name="ID")
  public String getID() {
    // Never returns null: for example, after setID((String) null) this yields "".
    return tokenString_ID != null ? tokenString_ID : "";
  }
  @Override
  public TemplateDefaultMappingDefinition setFromType(MappingDefinitionType node) {
    setChild(node, 0);
    return this;
  }
  @Override
  @ASTNodeAnnotation.Child(name="FromType")
  public MappingDefinitionType getFromType() {
    // Reads slot 0 through getChild; getFromTypeNoTransform reads the same slot through
    // getChildNoTransform.
    return (MappingDefinitionType) getChild(0);
  }
  @Override
  public MappingDefinitionType getFromTypeNoTransform() {
    return (MappingDefinitionType) getChildNoTransform(0);
  }
  @Override
  public TemplateDefaultMappingDefinition setFromVariableName(String value) {
    tokenString_FromVariableName = value;
    return this;
  }
  @Override
  public TemplateDefaultMappingDefinition setFromVariableName(Symbol symbol) {
    // Same rule as setID: a null value is allowed, a non-String value throws, and positions come
    // from the symbol.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setFromVariableName is only valid for String lexemes");
    tokenString_FromVariableName = (String)symbol.value;
    FromVariableNamestart = symbol.getStart();
    FromVariableNameend = symbol.getEnd();
    return this;
  }
  @Override
  @ASTNodeAnnotation.Token(name="FromVariableName")
  public String getFromVariableName() {
    return tokenString_FromVariableName != null ? tokenString_FromVariableName : "";
  }
  @Override
  public TemplateDefaultMappingDefinition setToType(MappingDefinitionType node) {
    // Slot 1 holds the target type; swapping indices with setFromType would mix up source and
    // target.
    setChild(node, 1);
    return this;
  }
  @Override
  @ASTNodeAnnotation.Child(name="ToType")
  public MappingDefinitionType getToType() {
    return (MappingDefinitionType) getChild(1);
  }
  @Override
  public MappingDefinitionType getToTypeNoTransform() {
    return (MappingDefinitionType) getChildNoTransform(1);
  }
  @Override
  public TemplateDefaultMappingDefinition setContent(String value) {
    tokenString_Content = value;
    return this;
  }
  @Override
  public TemplateDefaultMappingDefinition setContent(Symbol symbol) {
    // Same validation as the other Symbol setters; positions go to Contentstart and Contentend.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setContent is only valid for String lexemes");
    tokenString_Content = (String)symbol.value;
    Contentstart = symbol.getStart();
    Contentend = symbol.getEnd();
    return this;
  }
  @Override
  @ASTNodeAnnotation.Token(name="Content")
  public String getContent() {
    return tokenString_Content != null ? tokenString_Content : "";
  }
  @Override
  public TemplateDefaultMappingDefinition set_impl_UsedAt(List<PortDefinition> value) {
    // Stores the given list reference as is.
    tokenjava_util_List_PortDefinition___impl_UsedAt = value;
    return this;
  }
  @Override
  @ASTNodeAnnotation.Token(name="_impl_UsedAt")
  public List<PortDefinition> get_impl_UsedAt() {
    // Unlike the string getters, there is no null substitution, so callers see exactly what was
    // stored.
    return tokenjava_util_List_PortDefinition___impl_UsedAt;
  }
  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:42
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:42")
  public boolean isSerializeListMapping() {
    state();
    // A cached value is reused when it was computed outside any circular evaluation (NON_CYCLE,
    // valid until flushed), or during the current cycle iteration. Otherwise, including after a
    // reset sets the marker to null, it is recomputed.
    if (isSerializeListMapping_computed == ASTState.NON_CYCLE || isSerializeListMapping_computed == state().cycle()) {
      return isSerializeListMapping_value;
    }
    // Being already marked as visited means this call re-entered itself while computing, which is
    // reported as a circular definition.
    if (isSerializeListMapping_visited) {
      throw new RuntimeException("Circular definition of attribute TemplateDefaultMappingDefinition.isSerializeListMapping().");
    }
    isSerializeListMapping_visited = true;
    isSerializeListMapping_value = isSerializeListMapping_compute();
    // Inside a circular evaluation, the result is tagged with the current cycle so a later
    // iteration recomputes it. Outside one, it is fixed until the next flush.
    if (state().inCircle()) {
      isSerializeListMapping_computed = state().cycle();
    } else {
      isSerializeListMapping_computed = ASTState.NON_CYCLE;
    }
    // Cleared on the normal path so a later call, for example after flushAttrCache, is not
    // mistaken for re-entry.
    isSerializeListMapping_visited = false;
    return isSerializeListMapping_value;
  }
  protected boolean isSerializeListMapping_visited = false;
  protected ASTState.Cycle isSerializeListMapping_computed = null;
  protected boolean isSerializeListMapping_value;

  private void isSerializeListMapping_reset() {
    // The stale value is left in the field, but with the marker set to null the next call
    // recomputes and overwrites it.
    isSerializeListMapping_computed = null;
    isSerializeListMapping_visited = false;
  }
  /**
   * Always false at this level, so a serialize request through this node is never treated as a
   * list mapping.
   */
  private boolean isSerializeListMapping_compute() {return false;}

  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:48
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:48")
  public boolean isSerializeJavaUtilListMapping() {
    state();
    // Same caching scheme as isSerializeListMapping, with its own marker, visited flag and value.
    if (isSerializeJavaUtilListMapping_computed == ASTState.NON_CYCLE || isSerializeJavaUtilListMapping_computed == state().cycle()) {
      return isSerializeJavaUtilListMapping_value;
    }
    if (isSerializeJavaUtilListMapping_visited) {
      throw new RuntimeException("Circular definition of attribute TemplateDefaultMappingDefinition.isSerializeJavaUtilListMapping().");
    }
    isSerializeJavaUtilListMapping_visited = true;
    isSerializeJavaUtilListMapping_value = isSerializeJavaUtilListMapping_compute();
    if (state().inCircle()) {
      isSerializeJavaUtilListMapping_computed = state().cycle();
    } else {
      isSerializeJavaUtilListMapping_computed = ASTState.NON_CYCLE;
    }
    isSerializeJavaUtilListMapping_visited = false;
    return isSerializeJavaUtilListMapping_value;
  }
  protected boolean isSerializeJavaUtilListMapping_visited = false;
  protected ASTState.Cycle isSerializeJavaUtilListMapping_computed = null;
  protected boolean isSerializeJavaUtilListMapping_value;

  private void isSerializeJavaUtilListMapping_reset() {
    isSerializeJavaUtilListMapping_computed = null;
    isSerializeJavaUtilListMapping_visited = false;
  }
  /**
   * Constant false, like the other list-mapping flags here.
   */
  private boolean isSerializeJavaUtilListMapping_compute() {return false;}

  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:54
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:54")
  public boolean isDeserializeListMapping() {
    state();
    // Same cached-lookup pattern: reuse on NON_CYCLE or current-cycle match, throw on re-entry,
    // otherwise compute and tag.
    if (isDeserializeListMapping_computed == ASTState.NON_CYCLE || isDeserializeListMapping_computed == state().cycle()) {
      return isDeserializeListMapping_value;
    }
    if (isDeserializeListMapping_visited) {
      throw new RuntimeException("Circular definition of attribute TemplateDefaultMappingDefinition.isDeserializeListMapping().");
    }
    isDeserializeListMapping_visited = true;
    isDeserializeListMapping_value = isDeserializeListMapping_compute();
    if (state().inCircle()) {
      isDeserializeListMapping_computed = state().cycle();
    } else {
      isDeserializeListMapping_computed = ASTState.NON_CYCLE;
    }
    isDeserializeListMapping_visited = false;
    return isDeserializeListMapping_value;
  }
  protected boolean isDeserializeListMapping_visited = false;
  protected ASTState.Cycle isDeserializeListMapping_computed = null;
  protected boolean isDeserializeListMapping_value;

  private void isDeserializeListMapping_reset() {
    isDeserializeListMapping_computed = null;
    isDeserializeListMapping_visited = false;
  }
  /**
   * Constant false: deserialization through this node is never marked as a list mapping.
   */
  private boolean isDeserializeListMapping_compute() {return false;}

  /**
   * @attribute syn
   * @aspect RagConnectNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:105
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RagConnectNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:105")
  public boolean isTemplateDefaultMappingDefinition() {
    state();
    // Overrides a MappingDefinition attribute with the same cache scheme; the circularity message
    // names the declaring type.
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
  protected boolean isTemplateDefaultMappingDefinition_visited = false;
  protected ASTState.Cycle isTemplateDefaultMappingDefinition_computed = null;
  protected boolean isTemplateDefaultMappingDefinition_value;

  private void isTemplateDefaultMappingDefinition_reset() {
    isTemplateDefaultMappingDefinition_computed = null;
    isTemplateDefaultMappingDefinition_visited = false;
  }
  /**
   * Returns true, marking this node kind; the overridden version is what callers reach through a
   * MappingDefinition reference.
   */
  private boolean isTemplateDefaultMappingDefinition_compute() {return true;}

  /**
   * @attribute syn
   * @aspect IntermediateToYAML
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:150
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="IntermediateToYAML", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:150")
  public Element toYAML() {
    state();
    // Caches an object reference rather than a boolean, so a repeat call returns the very same
    // element until a flush.
    if (toYAML_computed == ASTState.NON_CYCLE || toYAML_computed == state().cycle()) {
      return toYAML_value;
    }
    if (toYAML_visited) {
      throw new RuntimeException("Circular definition of attribute TemplateDefaultMappingDefinition.toYAML().");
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
  protected boolean toYAML_visited = false;
  protected ASTState.Cycle toYAML_computed = null;
  protected Element toYAML_value;

  private void toYAML_reset() {
    toYAML_computed = null;
    // Unlike the boolean resets, this one also drops the cached element, so the old element is not
    // kept alive by the node.
    toYAML_value = null;
    toYAML_visited = false;
  }
  private Element toYAML_compute() {
    // Each flag is read through its public getter, so building the YAML also fills those attribute
    // caches. isUsed comes from outside this class.
    MappingElement result = new MappingElement();
    result.put("isUsed", isUsed());
    result.put("isSerializeListMapping", isSerializeListMapping());
    result.put("isSerializeJavaUtilListMapping", isSerializeJavaUtilListMapping());
    result.put("isDeserializeListMapping", isDeserializeListMapping());
    return result;
  }
  @Override
  public ASTNode rewriteTo() {
      // Simply passes through to the superclass.
      return super.rewriteTo();
  }
  @Override
  public boolean canRewrite() {
    // Pairs with mayHaveRewrite, which also returns false for this node.
    return false;
  }
}
