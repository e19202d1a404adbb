package org.torlenix.relast.ast;

import beaver.Symbol;

/**
 * A use of a Java type (does not have type parameters)
 */
public class SimpleJavaTypeUse extends JavaTypeUse implements Cloneable {
  /**
   * Only the bare name is written, because this type use has no type parameters. For example, Name
   * "String" appends String.
   */
  @Override
  public void generateAbstractGrammar(StringBuilder b) {
    b.append(getName());
  }
  public void resolveAll() {
    super.resolveAll();
  }
  /**
   * The no-argument constructor leaves Name null, and getName reads that as "".
   */
  public SimpleJavaTypeUse() {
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
  @ASTNodeAnnotation.Constructor(
    name = {"Name"},
    type = {"String"},
    kind = {"Token"}
  )
  public SimpleJavaTypeUse(String p0) {
    // The start and end positions are not set here; only the Symbol constructor records them.
    setName(p0);
  }
  /**
   * Creates the node from a lexeme symbol, keeping its position.
   */
  public SimpleJavaTypeUse(Symbol p0) {
    // Throws UnsupportedOperationException if the symbol's value is neither null nor a String.
    setName(p0);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    // Name is a token, not a child, so the copy loops below find no children to copy.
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
    // Every cached attribute of this class must be reset here, after the inherited caches, or a
    // later call returns a value computed before the tree changed.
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
  public SimpleJavaTypeUse clone() throws CloneNotSupportedException {
    SimpleJavaTypeUse node = (SimpleJavaTypeUse) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public SimpleJavaTypeUse copy() {
    try {
      SimpleJavaTypeUse node = (SimpleJavaTypeUse) clone();
      // The copy is detached. Its children array is cloned so that setChild on the copy does not
      // write into this node's array. Child references stay shared until a tree copy replaces
      // them.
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
  public SimpleJavaTypeUse fullCopy() {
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
  public SimpleJavaTypeUse treeCopyNoTransform() {
    // This reads the children field directly, so no rewrite is triggered. treeCopy uses getChild
    // instead.
    SimpleJavaTypeUse tree = (SimpleJavaTypeUse) copy();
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
  public SimpleJavaTypeUse treeCopy() {
    SimpleJavaTypeUse tree = (SimpleJavaTypeUse) copy();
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
   * Setter for lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  public void setName(String value) {
    tokenString_Name = value;
  }
  /**
   * Setter for lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  public void setName(Symbol symbol) {
    // A non-String value is rejected before any field changes, so a failed call leaves the node as
    // it was. A null value is accepted and reads back as "".
    if (symbol.value != null && !(symbol.value instanceof String)) {
      throw new UnsupportedOperationException("setName is only valid for String lexemes");
    }
    tokenString_Name = (String)symbol.value;
    // The lexeme position is kept only on this path; the String setter leaves the position fields
    // as they were.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
  }
  /**
   * Getter for lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    // Never returns null. This keeps the switch in isPrimitiveType from failing on an unset name.
    return tokenString_Name != null ? tokenString_Name : "";
  }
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
      // With no rewrite, rewriteTo only passes through to the superclass.
      return false;
    }
}
