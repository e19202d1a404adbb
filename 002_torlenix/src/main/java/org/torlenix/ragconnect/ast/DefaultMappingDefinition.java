package org.torlenix.ragconnect.ast;

import beaver.Symbol;

import java.util.List;

/**
 * @ast node
 *
 */
public class DefaultMappingDefinition extends MappingDefinition implements Cloneable {
  public DefaultMappingDefinition(String ID, MappingDefinitionType FromType,
      String FromVariableName, MappingDefinitionType ToType, String Content) {
    this.setID(ID);
    this.setFromType(FromType);
    this.setFromVariableName(FromVariableName);
    this.setToType(ToType);
    this.setContent(Content);
  }
  /**
   * @apilevel internal
   */
  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public DefaultMappingDefinition() {
    super();
  }

  /**
   * Initializes the child array to the correct size.
   * Initializes List and Opt nta children.
   * @apilevel internal
   * @ast method
   * @ast method 
   * @generated
   */
  public void init$Children() {
    children = new ASTNode[2];
  }
  /**
   * @ast method
   * 
   */
  @ASTNodeAnnotation.Constructor(
    name = {"ID", "FromType", "FromVariableName", "ToType", "Content", "_impl_UsedAt"},
    type = {"String", "MappingDefinitionType", "String", "MappingDefinitionType", "String", "java.util.List<PortDefinition>"},
    kind = {"Token", "Child", "Token", "Child", "Token", "Token"}
  )
  public DefaultMappingDefinition(String p0, MappingDefinitionType p1, String p2, MappingDefinitionType p3, String p4, java.util.List<PortDefinition> p5) {
    setID(p0);
    setChild(p1, 0);
    setFromVariableName(p2);
    setChild(p3, 1);
    setContent(p4);
    set_impl_UsedAt(p5);
  }
  /**
   * @ast method
   * 
   */
  public DefaultMappingDefinition(beaver.Symbol p0, MappingDefinitionType p1, beaver.Symbol p2, MappingDefinitionType p3, beaver.Symbol p4, java.util.List<PortDefinition> p5) {
    setID(p0);
    setChild(p1, 0);
    setFromVariableName(p2);
    setChild(p3, 1);
    setContent(p4);
    set_impl_UsedAt(p5);
  }

  /**
   * @apilevel low-level
   * @generated
   */
  protected int numChildren() {
    return 2;
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public boolean mayHaveRewrite() {
    return false;
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public void flushAttrCache() {
    super.flushAttrCache();
    isDefaultMappingDefinition_reset();
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public DefaultMappingDefinition clone() throws CloneNotSupportedException {
    DefaultMappingDefinition node = (DefaultMappingDefinition) super.clone();
    return node;
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public DefaultMappingDefinition copy() {
    try {
      DefaultMappingDefinition node = clone();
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
   * @apilevel internal
   * @ast method 
   * @generated
   */
  @SuppressWarnings({"unchecked", "cast"}) 
  @Deprecated
  public DefaultMappingDefinition fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public DefaultMappingDefinition treeCopyNoTransform() {
    DefaultMappingDefinition tree = (DefaultMappingDefinition) copy();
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
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public DefaultMappingDefinition treeCopy() {
    DefaultMappingDefinition tree = (DefaultMappingDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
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
   * Replaces the lexeme ID.<br/>
   */
  public DefaultMappingDefinition setID(String value) {
    tokenString_ID = value;
    return this;
  }
  /**
   * Replaces the token ID.<br/>
   * This will also override the source position of the node.
   */
  public DefaultMappingDefinition setID(Symbol symbol) {
    if(symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setID is only valid for String lexemes");
    tokenString_ID = (String)symbol.value;
    IDstart = symbol.getStart();
    IDend = symbol.getEnd();
    return this;
  }
  /**
   * Retrieves the value for the lexeme ID.
   * @return Value for the lexeme ID.
   */
  @ASTNodeAnnotation.Token(name="ID")
  public String getID() {
    return tokenString_ID != null ? tokenString_ID : "";
  }
  /**
   * Replaces the FromType child.
   * @param node The new node to replace the old FromType child.
   * @apilevel high-level
   */
  public DefaultMappingDefinition setFromType(MappingDefinitionType node) {
    setChild(node, 0);
    return this;
  }
  /**
   * Retrieves the FromType child.
   * @return The current node used as the FromType child.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Child(name="FromType")
  public MappingDefinitionType getFromType() {
    return (MappingDefinitionType) getChild(0);
  }
  /**
   * Retrieves the FromType child.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The current node used as the FromType child.
   * @apilevel low-level
   */
  public MappingDefinitionType getFromTypeNoTransform() {
    return (MappingDefinitionType) getChildNoTransform(0);
  }
  /**
   * Replaces the lexeme FromVariableName.<br/>
   */
  public DefaultMappingDefinition setFromVariableName(String value) {
    tokenString_FromVariableName = value;
    return this;
  }
  /**
   * Replaces the token FromVariableName.<br/>
   * This will also override the source position of the node.
   */
  public DefaultMappingDefinition setFromVariableName(Symbol symbol) {
    if(symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setFromVariableName is only valid for String lexemes");
    tokenString_FromVariableName = (String)symbol.value;
    FromVariableNamestart = symbol.getStart();
    FromVariableNameend = symbol.getEnd();
    return this;
  }
  /**
   * Retrieves the value for the lexeme FromVariableName.
   * @return Value for the lexeme FromVariableName.
   */
  @ASTNodeAnnotation.Token(name="FromVariableName")
  public String getFromVariableName() {
    return tokenString_FromVariableName != null ? tokenString_FromVariableName : "";
  }
  /**
   * Replaces the ToType child.
   * @param node The new node to replace the old ToType child.
   * @apilevel high-level
   */
  public DefaultMappingDefinition setToType(MappingDefinitionType node) {
    setChild(node, 1);
    return this;
  }
  /**
   * Retrieves the ToType child.
   * @return The current node used as the ToType child.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Child(name="ToType")
  public MappingDefinitionType getToType() {
    return (MappingDefinitionType) getChild(1);
  }
  /**
   * Retrieves the ToType child.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The current node used as the ToType child.
   * @apilevel low-level
   */
  public MappingDefinitionType getToTypeNoTransform() {
    return (MappingDefinitionType) getChildNoTransform(1);
  }
  /**
   * Replaces the lexeme Content.<br/>
   */
  public DefaultMappingDefinition setContent(String value) {
    tokenString_Content = value;
    return this;
  }
  /**
   * Replaces the token Content.<br/>
   * This will also override the source position of the node.
   */
  public DefaultMappingDefinition setContent(Symbol symbol) {
    if(symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setContent is only valid for String lexemes");
    tokenString_Content = (String)symbol.value;
    Contentstart = symbol.getStart();
    Contentend = symbol.getEnd();
    return this;
  }
  /**
   * Retrieves the value for the lexeme Content.
   * @return Value for the lexeme Content.
   */
  @ASTNodeAnnotation.Token(name="Content")
  public String getContent() {
    return tokenString_Content != null ? tokenString_Content : "";
  }
  /**
   * Replaces the lexeme _impl_UsedAt.<br/>
   */
  public DefaultMappingDefinition set_impl_UsedAt(java.util.List<PortDefinition> value) {
    tokenjava_util_List_PortDefinition___impl_UsedAt = value;
    return this;
  }
  /**
   * Retrieves the value for the lexeme _impl_UsedAt.
   * @return Value for the lexeme _impl_UsedAt.
   */
  @ASTNodeAnnotation.Token(name="_impl_UsedAt")
  public java.util.List<PortDefinition> get_impl_UsedAt() {
    return tokenjava_util_List_PortDefinition___impl_UsedAt;
  }
  /**
   * @attribute syn
   * @aspect RagConnectNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:173
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RagConnectNavigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:173")
  public boolean isDefaultMappingDefinition() {
    state();
    if (isDefaultMappingDefinition_computed == ASTState.NON_CYCLE || isDefaultMappingDefinition_computed == state().cycle()) {
      return isDefaultMappingDefinition_value;
    }
    if (isDefaultMappingDefinition_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinition.isDefaultMappingDefinition().");
    }
    isDefaultMappingDefinition_visited = true;
    isDefaultMappingDefinition_value = true;
    if (state().inCircle()) {
      isDefaultMappingDefinition_computed = state().cycle();
    } else {
      isDefaultMappingDefinition_computed = ASTState.NON_CYCLE;
    }
    isDefaultMappingDefinition_visited = false;
    return isDefaultMappingDefinition_value;
  }
  /**
   * @apilevel internal
   */
  private void isDefaultMappingDefinition_reset() {
    isDefaultMappingDefinition_computed = null;
    isDefaultMappingDefinition_visited = false;
  }
  /** @apilevel internal */
  protected boolean isDefaultMappingDefinition_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle isDefaultMappingDefinition_computed = null;
  /** @apilevel internal */
  protected boolean isDefaultMappingDefinition_value;

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /**
   * @apilevel internal
   * @ast method 
   * @generated
   */
  public boolean canRewrite() {
    return false;
  }
}
