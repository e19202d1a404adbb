package org.torlenix.ragconnect.ast;

import beaver.Symbol;

import java.util.List;

public class DeserializeListMapping extends TemplateDefaultMappingDefinition implements Cloneable {
  protected String tokenString_Name;
  /**
   * @apilevel high-level
   */
  public int Namestart;

  /**
   * @apilevel high-level
   */
  public int Nameend;

  /**
   * This overload leaves _impl_UsedAt unset, so get_impl_UsedAt returns null until set_impl_UsedAt
   * is called. It also records no source positions.
   */
  public DeserializeListMapping(String ID, MappingDefinitionType FromType, String FromVariableName, MappingDefinitionType ToType, String Content, String Name) {
    setID(ID);
    setFromType(FromType);
    setFromVariableName(FromVariableName);
    setToType(ToType);
    setContent(Content);

    setName(Name);
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  /**
   * @ast method
   * @apilevel low-level
   */
  public DeserializeListMapping() {
    super();

  }

  /**
   * Initializes the child array to the correct size. Initializes List and Opt
   * nta children.
   * @apilevel internal
   * @ast method
   */
  public void init$Children() {
    // Slot 0 holds FromType and slot 1 holds ToType. The size must match numChildren.
    children = new ASTNode[2];
  }

  /**
   * @ast method
   */
  @ASTNodeAnnotation.Constructor(
      name = {"ID", "FromType", "FromVariableName", "ToType", "Content", "_impl_UsedAt", "Name"},
      type = {"String", "MappingDefinitionType", "String", "MappingDefinitionType", "String", "java.util.List<PortDefinition>", "String"},
      kind = {"Token", "Child", "Token", "Child", "Token", "Token", "Token"}
  )
  public DeserializeListMapping(String ID, MappingDefinitionType FromType, String FromVariableName, MappingDefinitionType ToType, String Content, List<PortDefinition> UsedAt, String Name) {
    // Children go straight into their fixed slots, 0 for FromType and 1 for ToType, which are the
    // same slots the typed setters use.
    setID(ID);
    setChild(FromType, 0);
    setFromVariableName(FromVariableName);
    setChild(ToType, 1);
    setContent(Content);
    set_impl_UsedAt(UsedAt);
    setName(Name);
  }

  /**
   * @ast method
   */
  public DeserializeListMapping(Symbol ID, MappingDefinitionType FromType, Symbol FromVariableName, MappingDefinitionType ToType, Symbol Content, List<PortDefinition> UsedAt, Symbol Name) {
    // Same as the String overload, but each token setter also stores the symbol's start and end
    // positions. A null symbol throws NullPointerException.
    setID(ID);
    setChild(FromType, 0);
    setFromVariableName(FromVariableName);
    setChild(ToType, 1);
    setContent(Content);
    set_impl_UsedAt(UsedAt);
    setName(Name);
  }

  /**
   * @apilevel low-level
   * @ast method
   */
  protected int numChildren() {
    return 2;
  }

  /**
   * @apilevel internal
   * @ast method
   */
  public boolean mayHaveRewrite() {
    // False means the child getters never substitute a rewritten node for this one.
    return false;
  }

  /**
   * @apilevel internal
   * @ast method
   */
  @Override
  public void flushAttrCache() {
    // Calls the superclass first so inherited caches are dropped too. Every cached attribute
    // declared here must be reset here, or a stale value survives a tree change.
    super.flushAttrCache();
    isUsed_reset();
    isDeserializeListMapping_reset();
  }

  /**
   * @apilevel internal
   * @ast method
   */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public DeserializeListMapping clone() throws CloneNotSupportedException {
    DeserializeListMapping node = (DeserializeListMapping) super.clone();
    return node;
  }

  /**
   * @apilevel internal
   * @ast method
   */
  public DeserializeListMapping copy() {
    try {
      // The clone is shallow, so parent and the children array are shared until reassigned below.
      DeserializeListMapping node = clone();
      // The copy starts without a parent, so it can be attached elsewhere without the original
      // losing its place.
      node.parent = null;
      if (children != null) {
        // Copies the array so setChild on the copy cannot change the original's slots. The child
        // nodes themselves are still shared until a tree copy replaces them.
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
    }
    // Reached only when clone throws CloneNotSupportedException, which is turned into an Error.
    throw new Error("Error: clone not supported for " + getClass().getName());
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
  public DeserializeListMapping fullCopy() {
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
  public DeserializeListMapping treeCopyNoTransform() {
    DeserializeListMapping tree = (DeserializeListMapping) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Reads the raw slot so no transformation runs during the copy. Null slots are skipped and
        // stay null in the copy.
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
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public DeserializeListMapping treeCopy() {
    DeserializeListMapping tree = (DeserializeListMapping) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, getChild may run transformations before each child is
        // copied.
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
   * Replaces the lexeme ID.
   * @param value The new value for the lexeme ID.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping setID(String value) {
    tokenString_ID = value;
    return this;
  }

  /**
   * Replaces the lexeme ID.
   * @param symbol new value for the lexeme ID.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping setID(Symbol symbol) {
    // Only a null or String payload is accepted, and a null payload makes getID return an empty
    // string. Any other value type throws before any field changes.
    if (symbol.value == null || symbol.value instanceof String) {
    } else {
      throw new UnsupportedOperationException("setID is only valid for String lexemes");
    }
    tokenString_ID = (String) symbol.value;
    // Only this Symbol overload updates the positions. The String setter leaves earlier positions
    // in place.
    IDstart = symbol.getStart();
    IDend = symbol.getEnd();
    return this;
  }

  /**
   * Retrieves the value for the lexeme ID.
   * @return Value of the lexeme ID.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(name = "ID")
  public String getID() {
    // A null token reads as an empty string, so callers never see null here.
    return tokenString_ID != null ? tokenString_ID : "";
  }

  /**
   * Replaces the FromType child.
   * @param node The new node to replace the FromType child.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping setFromType(MappingDefinitionType node) {
    setChild(node, 0);
    return this;
  }

  /**
   * Retrieves the FromType child.
   *
   * <p>
   * A conditional transformation can alter the AST arbitrarily, but this declaration is not transformed.
   * 
   * @return The current node used as the FromType child.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Child(name = "FromType")
  public MappingDefinitionType getFromType() {
    return (MappingDefinitionType) getChild(0);
  }

  /**
   * Retrieves the FromType child.
   *
   * <p>
   * This method does not invoke AST transformations (if any).
   * 
   * @return The current node used as the FromType child.
   * @apilevel low-level
   * @ast method
   */
  public MappingDefinitionType getFromTypeNoTransform() {
    return (MappingDefinitionType) getChildNoTransform(0);
  }

  /**
   * Replaces the lexeme FromVariableName.
   * @param value The new value for the lexeme FromVariableName.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping setFromVariableName(String value) {
    tokenString_FromVariableName = value;
    return this;
  }

  /**
   * Replaces the lexeme FromVariableName.
   * @param symbol new value for the lexeme FromVariableName.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping setFromVariableName(Symbol symbol) {
    // The same payload rule as setID applies: null or String is accepted, anything else throws and
    // leaves the token and positions unchanged.
    if (symbol.value == null || symbol.value instanceof String) {
    } else {
      throw new UnsupportedOperationException("setFromVariableName is only valid for String lexemes");
    }
    tokenString_FromVariableName = (String) symbol.value;
    FromVariableNamestart = symbol.getStart();
    FromVariableNameend = symbol.getEnd();
    return this;
  }

  /**
   * Retrieves the value for the lexeme FromVariableName.
   * @return Value of the lexeme FromVariableName.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(name = "FromVariableName")
  public String getFromVariableName() {
    return tokenString_FromVariableName != null ? tokenString_FromVariableName : "";
  }

  /**
   * Replaces the ToType child.
   * @param node The new node to replace the ToType child.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping setToType(MappingDefinitionType node) {
    setChild(node, 1);
    return this;
  }

  /**
   * Retrieves the ToType child.
   *
   * <p>
   * A conditional transformation can alter the AST arbitrarily, but this declaration is not transformed.
   * 
   * @return The current node used as the ToType child.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Child(name = "ToType")
  public MappingDefinitionType getToType() {
    return (MappingDefinitionType) getChild(1);
  }

  /**
   * Retrieves the ToType child.
   *
   * <p>
   * This method does not invoke AST transformations (if any).
   * 
   * @return The current node used as the ToType child.
   * @apilevel low-level
   * @ast method
   */
  public MappingDefinitionType getToTypeNoTransform() {
    return (MappingDefinitionType) getChildNoTransform(1);
  }

  /**
   * Replaces the lexeme Content.
   * @param value The new value for the lexeme Content.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping setContent(String value) {
    tokenString_Content = value;
    return this;
  }

  /**
   * Replaces the lexeme Content.
   * @param symbol new value for the lexeme Content.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping setContent(Symbol symbol) {
    // The same payload rule as setID applies: null or String is accepted, anything else throws and
    // leaves the token and positions unchanged.
    if (symbol.value == null || symbol.value instanceof String) {
    } else {
      throw new UnsupportedOperationException("setContent is only valid for String lexemes");
    }
    tokenString_Content = (String) symbol.value;
    Contentstart = symbol.getStart();
    Contentend = symbol.getEnd();
    return this;
  }

  /**
   * Retrieves the value for the lexeme Content.
   * @return Value of the lexeme Content.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(name = "Content")
  public String getContent() {
    return tokenString_Content != null ? tokenString_Content : "";
  }

  /**
   * Replaces the lexeme _impl_UsedAt.
   * @param value The new value for the lexeme _impl_UsedAt.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping set_impl_UsedAt(List<PortDefinition> value) {
    tokenjava_util_List_PortDefinition___impl_UsedAt = value;
    return this;
  }

  /**
   * Retrieves the value for the lexeme _impl_UsedAt.
   * @return Value of the lexeme _impl_UsedAt.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(name = "_impl_UsedAt")
  public List<PortDefinition> get_impl_UsedAt() {
    // Returns the stored list as is, which may be null when no list was ever set.
    return tokenjava_util_List_PortDefinition___impl_UsedAt;
  }

  /**
   * Replaces the lexeme Name.
   * @param value The new value for the lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping setName(String value) {
    tokenString_Name = value;
    return this;
  }

  /**
   * Replaces the lexeme Name.
   * @param symbol new value for the lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  public DeserializeListMapping setName(Symbol symbol) {
    // The same payload rule as setID applies: null or String is accepted, anything else throws and
    // leaves the token and positions unchanged.
    if (symbol.value == null || symbol.value instanceof String) {
    } else {
      throw new UnsupportedOperationException("setName is only valid for String lexemes");
    }
    tokenString_Name = (String) symbol.value;
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
    return this;
  }

  /**
   * Retrieves the value for the lexeme Name.
   * @return Value of the lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    return tokenString_Name != null ? tokenString_Name : "";
  }

  protected boolean isUsed_visited = false;
  /**
   * @attribute syn
   * @aspect MustacheRagConnect
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:335
   */
  private void isUsed_reset() {
    isUsed_computed = null;
    isUsed_visited = false;
  }
  protected ASTState.Cycle isUsed_computed = null;

  protected boolean isUsed_value;

  /**
   * @attribute syn
   * @aspect MustacheRagConnect
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:335
   */
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect = "MustacheRagConnect", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:335")
  public boolean isUsed() {
    ASTState state = state();
    // Cache check: a result stored as NON_CYCLE is final, and one stored under the current cycle
    // is valid only until that circular evaluation moves on. Otherwise the value is recomputed.
    if (isUsed_computed == ASTState.NON_CYCLE || isUsed_computed == state().cycle()) {
      return isUsed_value;
    }
    // The visited flag is set only while this attribute is being computed, so re-entering it from
    // its own equation means a dependency loop and fails fast instead of recursing without end.
    if (isUsed_visited) {
      throw new RuntimeException ("Circular definition of attribute MappingDefinition.isUsed().");
    }
    isUsed_visited = true;
    // True as soon as any type declaration's name yields a default bytes-to-list mapping whose
    // isUsed is true. With no type declarations the result is false.
    isUsed_value = program()
        .typeDecls().stream()
        .anyMatch(typeDecl -> ragconnect()
            .defaultBytesToListMapping(typeDecl.getName()).isUsed());
    // Inside a circular evaluation the result is tagged with the current cycle, so a later cycle
    // recomputes it. Outside one it is cached until flushAttrCache.
    if (state().inCircle()) {
      isUsed_computed = state().cycle();
    } else {
      isUsed_computed = ASTState.NON_CYCLE;
    }
    // Cleared on success only. If the computation throws, the flag stays set and the next call
    // reports a circular definition until isUsed_reset runs.
    isUsed_visited = false;
    return isUsed_value;
  }

  protected boolean isDeserializeListMapping_visited = false;
  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:54
   */
  private void isDeserializeListMapping_reset() {
    isDeserializeListMapping_computed = null;
    isDeserializeListMapping_visited = false;
  }
  protected ASTState.Cycle isDeserializeListMapping_computed = null;

  protected boolean isDeserializeListMapping_value;

  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:54
   */
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect = "GeneratedNavigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:54")
  public boolean isDeserializeListMapping() {
    ASTState state = state();
    if (isDeserializeListMapping_computed == ASTState.NON_CYCLE || isDeserializeListMapping_computed == state().cycle()) {
      return isDeserializeListMapping_value;
    }
    if (isDeserializeListMapping_visited) {
      throw new RuntimeException ("Circular definition of attribute TemplateDefaultMappingDefinition.isDeserializeListMapping().");
    }
    isDeserializeListMapping_visited = true;
    // This node type always answers true. It still goes through the cache protocol so it behaves
    // like the other attributes.
    isDeserializeListMapping_value = true;
    if (state().inCircle()) {
      isDeserializeListMapping_computed = state().cycle();
    } else {
      isDeserializeListMapping_computed = ASTState.NON_CYCLE;
    }
    isDeserializeListMapping_visited = false;
    return isDeserializeListMapping_value;
  }
  /**
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /**
   * @ast method
   */
  public boolean canRewrite() {
    return false;
  }
}
