package org.torlenix.relast.ast;

import beaver.Symbol;

/**
 * A String pattern element, printed as a quoted Java string.
 *
 * See {@link SimpleElement} for more details.
 */
public class StringElement extends SimpleElement implements Cloneable {
  /**
   * Create a String pattern element with Collapse set to false.
   *
   * @param value to construct this new object from
   * @return String pattern element
   */
  public static StringElement of(String value) {
    // Collapse is always false here; use the two-argument constructor to set it.
    return new StringElement(false, value);
  }
  @Override
  protected StringBuilder prettyPrint(StringBuilder sb, boolean printIndent, String indent) {
    // Value is written as is between double quotes. For example, Value abc prints "abc", and an
    // unset Value prints "".
    sb.append("\"").append(getValue()).append("\"");
    return sb;
  }
  public void resolveAll() {
    super.resolveAll();
  }
  public StringElement() {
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
   * The argument order, Collapse then Value, must match the names and types listed in this
   * annotation.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"Collapse", "Value"},
    type = {"boolean", "String"},
    kind = {"Token", "Token"}
  )
  public StringElement(boolean p0, String p1) {
    setCollapse(p0);
    setValue(p1);
  }
  /**
   * The same as the String form, but it also records Value's start and end positions from the
   * symbol.
   */
  public StringElement(boolean p0, Symbol p1) {
    setCollapse(p0);
    setValue(p1);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    // Both Collapse and Value are tokens, so the copy loops find no children.
    return 0;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushAttrCache() {
    // This class caches no attributes of its own, so only the inherited caches are flushed.
    super.flushAttrCache();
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
  public StringElement clone() throws CloneNotSupportedException {
    StringElement node = (StringElement) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public StringElement copy() {
    try {
      StringElement node = (StringElement) clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @ast method
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  public StringElement fullCopy() {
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
  public StringElement treeCopyNoTransform() {
    StringElement tree = (StringElement) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if(child != null) {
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
  public StringElement treeCopy() {
    StringElement tree = (StringElement) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) getChild(i);
        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  /**
   * Setter for lexeme Collapse.
   * @apilevel high-level
   * @ast method
   */
  public void setCollapse(boolean value) {
    tokenboolean_Collapse = value;
  }
  /**
   * Getter for lexeme Collapse.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(name = "Collapse")
  public boolean getCollapse() {
    return tokenboolean_Collapse;
  }
  /**
   * Replaces the lexeme Value.
   * @param value The new value for the lexeme Value.
   * @apilevel high-level
   */
  public void setValue(String value) {
    tokenString_Value = value;
  }
  /**
   * Replaces the lexeme Value.
   * @param symbol The new value for the lexeme Value.
   * @apilevel high-level
   */
  public void setValue(Symbol symbol) {
    // Rejects a non-String value before changing any field. A null value is allowed and reads back
    // as "".
    if (symbol.value != null && !(symbol.value instanceof String)) {
      throw new UnsupportedOperationException("setValue is only valid for String lexemes");
    }
    tokenString_Value = (String)symbol.value;
    Valuestart = symbol.getStart();
    // The positions come only from the symbol; setValue(String) leaves them as they were.
    Valueend = symbol.getEnd();
  }
  /**
   * Retrieves the value for the lexeme Value.
   * @return The value for the lexeme Value.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name = "Value")
  public String getValue() {
    // Never returns null, so prettyPrint always has a value to quote.
    return tokenString_Value != null ? tokenString_Value : "";
  }
  /**
   * @apilevel internal
   * @ast field
   */
protected String tokenString_Value;
  /**
   * @apilevel internal
   * @ast field
   */
public int Valuestart;
  /**
   * @apilevel internal
   * @ast field
   */
public int Valueend;
  /**
   * @apilevel internal
   */
  public ASTNode rewriteTo() {
      return super.rewriteTo();
    }
  /**
   * @apilevel internal
   */
  public boolean canRewrite() {
      // No rewrite applies to this node; rewriteTo only delegates to the superclass.
      return false;
    }
}
