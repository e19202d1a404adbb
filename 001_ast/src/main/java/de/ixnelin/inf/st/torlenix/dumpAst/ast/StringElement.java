/*
 * Leaf element that holds a string Value plus the inherited Collapse flag. The static factory of
 * builds a non-collapsed element, and prettyPrint renders the value in double quotes. Copying
 * follows the pattern of a shallow copy followed by a recursive tree copy, and is$Equal compares
 * both tokens by identity.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

public class StringElement extends SimpleElement implements Cloneable {
  public static StringElement of(String value) {
    // Collapse is false for every element made here; use the two-argument constructor to set it.
    return new StringElement(false, value);
  }
  protected StringBuilder prettyPrint(StringBuilder sb, boolean printIndent, String indent) {
    // The value is appended as it is, with no escaping. For example, the value abc prints as
    // "abc", and a null value prints as two quotes with nothing between them, because getValue
    // maps null to "". The indent arguments go unused because the output is a single inline token.
    sb.append("\"").append(getValue()).append("\"");
    return sb;
  }
  public void resolveAll() {
    super.resolveAll();
  }
  public StringElement() {
    super();
  }
  public void init$Children() {
  }
  
  @ASTNodeAnnotation.Constructor(
    name = {"Collapse", "Value"},
    type = {"boolean", "String"},
    kind = {"Token", "Token"}
  )
  public StringElement(boolean p0, String p1) {
    setCollapse(p0);
    setValue(p1);
  }
  protected int numChildren() {
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void flushAttrCache() {
    super.flushAttrCache();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public StringElement clone() throws CloneNotSupportedException {
    StringElement node = (StringElement) super.clone();
    return node;
  }
  public StringElement copy() {
    try {
      StringElement node = (StringElement) clone();
      node.parent = null;
      // Only the array is copied, so children are still shared until a tree copy replaces them.
      if(children != null)
        node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
    }
    throw new Error("Error: clone not supported for " + getClass().getName());
  }
  @Deprecated
  public StringElement fullCopy() {
    return treeCopyNoTransform();
  }
  public StringElement treeCopyNoTransform() {
    // The shallow copy is made first, then each non-null child slot is replaced with a recursive
    // copy.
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
  public StringElement treeCopy() {
    StringElement tree = (StringElement) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) getChild(i);        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  protected boolean is$Equal(ASTNode node) {
    // Collapse is compared by value, but Value is compared by reference, so equal text held in
    // different String objects does not match.
    return super.is$Equal(node) && tokenboolean_Collapse == ((StringElement) node).tokenboolean_Collapse && tokenString_Value == ((StringElement) node).tokenString_Value;    
  }
  /**
   * @apilevel low-level
   */
  public void setCollapse(boolean value) {
    tokenboolean_Collapse = value;
  }
  /**
   * @apilevel low-level
   */
  @ASTNodeAnnotation.Token(name = "Collapse")
  public boolean getCollapse() {
    return tokenboolean_Collapse;
  }
  /**
   * @apilevel low-level
   */
  protected String tokenString_Value;
  /**
   * @apilevel high-level
   */
  public void setValue(String value) {
    tokenString_Value = value;
  }
  /**
   * @apilevel low-level
   */
  @ASTNodeAnnotation.Token(name = "Value")
  public String getValue() {
    // A null value reads back as the empty string, which prettyPrint relies on to avoid printing
    // null.
    return tokenString_Value != null ? tokenString_Value : "";
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
}
