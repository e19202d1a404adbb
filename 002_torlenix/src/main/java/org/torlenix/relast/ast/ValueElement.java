/*
 * AST leaf node holding one string value plus a Collapse flag. The of(...) factories turn an int,
 * boolean or String into a node with Collapse false, and prettyPrint writes just the value. The
 * node has no children and never rewrites. Its copy methods clone the node shallowly, detach the
 * copy from its parent and copy any child array.
 */
package org.torlenix.relast.ast;

import beaver.Symbol;

public class ValueElement extends SimpleElement implements Cloneable {
  /**
   * Converts via String.valueOf, so of(42) stores Value "42" and of(true) stores "true".
   */
  public static ValueElement of(int value) {
    return new ValueElement(false, String.valueOf(value));
  }

  public static ValueElement of(boolean value) {
    return new ValueElement(false, String.valueOf(value));
  }

  public static ValueElement of(String value) {
    return new ValueElement(false, value);
  }

  @Override
  protected StringBuilder prettyPrint(StringBuilder sb, boolean minimal, String indent) {
    // Appends only the value; minimal, indent and the Collapse flag have no effect on the output.
    sb.append(getValue());
    return sb;
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public ValueElement() {
    super();

  }
  /**
   * @apilevel internal
   */
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"Collapse", "Value"},
    type = {"boolean", "String"},
    kind = {"Token", "Token"}
  )
  public ValueElement(boolean p0, String p1) {
    setCollapse(p0);
    setValue(p1);
  }
  public ValueElement(boolean p0, Symbol p1) {
    setCollapse(p0);
    setValue(p1);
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
  public ValueElement clone() throws CloneNotSupportedException {
    ValueElement node = (ValueElement) super.clone();
    return node;
  }
  @SuppressWarnings({"unchecked", "cast"})
  public ValueElement copy() {
    try {
      ValueElement node = (ValueElement) clone();
      // The copy starts without a parent, and the child array is cloned so the copy and the
      // original do not share slots.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for "
          + getClass().getName());
    }
  }
  @Deprecated
  public ValueElement fullCopy() {
    return treeCopyNoTransform();
  }
  @SuppressWarnings({"unchecked", "cast"})
  public ValueElement treeCopyNoTransform() {
    ValueElement tree = (ValueElement) copy();
    // Reads the raw child array, whereas treeCopy below goes through getChild; each non-null child
    // is deep-copied into the same index.
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if (child != null)  {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  @SuppressWarnings({"unchecked", "cast"})
  public ValueElement treeCopy() {
    ValueElement tree = (ValueElement) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) getChild(i);
        if (child != null)  {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  /**
   * @apilevel low-level
   * @param value the new token value
   * @return this
   */
  public void setCollapse(boolean value) {
    tokenboolean_Collapse = value;
  }
  @ASTNodeAnnotation.Token(name="Collapse")
  public boolean getCollapse() {
    return tokenboolean_Collapse;
  }
  protected String tokenString_Value;
  /**
   * @apilevel low-level
   * @param value the new token value
   * @return this
   */
  public void setValue(String value) {
    tokenString_Value = value;
  }
  /**
   * @apilevel low-level
   */
  public void setValue(Symbol symbol) {
    // Checks the lexeme before assigning, so a non-String value throws and leaves the old value
    // and positions untouched; a null value is accepted.
    if(symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setValue is only valid for String lexemes");
    tokenString_Value = (String)symbol.value;
    // Start and end come from the symbol; setValue(String) leaves them as they were.
    Valuestart = symbol.getStart();
    Valueend = symbol.getEnd();
  }
  @ASTNodeAnnotation.Token(name="Value")
  public String getValue() {
    // A null token is reported as an empty string, so of((String) null) prints nothing.
    return tokenString_Value != null ? tokenString_Value : "";
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public int Valuestart;
  public int Valueend;
  /**
   * Together with mayHaveRewrite, this keeps the node out of rewriting.
   */
  public boolean canRewrite() {
    return false;
  }
}
