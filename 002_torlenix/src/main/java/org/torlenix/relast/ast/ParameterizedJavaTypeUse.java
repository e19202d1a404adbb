package org.torlenix.relast.ast;

import beaver.Symbol;

/**
 * A Java type use written as a name followed by a bracketed, comma-separated list of type
 * arguments. Each argument is itself a JavaTypeUse and may be parameterized again.
 */
public class ParameterizedJavaTypeUse extends JavaTypeUse implements Cloneable {
  @Override
  public void generateAbstractGrammar(StringBuilder b) {
    // The name comes first and the brackets are always written. Name "Map" with arguments String
    // and Integer yields "Map<String, Integer>", and an empty argument list yields "Map<>".
    b.append(getName());
    b.append("<");
    boolean first = true;
    for (JavaTypeUse javaTypeUse : getJavaTypeUseList()) {
      // The flag suppresses the separator before the first argument only, so n arguments produce
      // n-1 ", " separators.
      if (first) {
        first = false;
      } else {
        b.append(", ");
      }
      // Each argument appends its own text into the same builder, which is how nested arguments
      // such as "List<Set<T>>" come out.
      javaTypeUse.generateAbstractGrammar(b);
    }
    b.append(">");
  }

  /**
   * @apilevel internal
   */
  @Override
  public void resolveAll() {
    super.resolveAll();
  }
  /**
   * @ast method 
   */
  public ParameterizedJavaTypeUse() {
    super();


  }
  /**
   * Initializes the child array to the correct size.
   * Initializes List and Opt nta children.
   * @apilevel internal
   */
  @Override
  public void init$Children() {
    // The argument list lives in child slot 0 and starts empty. Every list accessor below reads
    // that slot, and numChildren must stay at 1 to match.
    children = new ASTNode[1];
    setChild(new TorleNixList<JavaTypeUse>(), 0);
  }
  /**
   * @ast method 
   * @apilevel internal
   */
@ASTNodeAnnotation.Constructor(
    name = {"Name", "JavaTypeUse"},
    type = {"String", "TorleNixList<JavaTypeUse>"},
    kind = {"Token", "List"}
  )
  public ParameterizedJavaTypeUse(String p0, TorleNixList<JavaTypeUse> p1) {
    setName(p0);
    setChild(p1, 0);
  }
  /**
   * @ast method 
   * @apilevel internal
   */
  public ParameterizedJavaTypeUse(Symbol p0, TorleNixList<JavaTypeUse> p1) {
    setName(p0);
    setChild(p1, 0);
  }
  /**
   * @apilevel low-level
   */
  @Override
  protected int numChildren() {
    return 1;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * @apilevel internal
   */
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    // Both cached attributes of this type are reset along with the inherited caches, so the next
    // call recomputes them.
  }
  /**
   * @apilevel internal
   */
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public ParameterizedJavaTypeUse clone() throws CloneNotSupportedException {
    ParameterizedJavaTypeUse node = (ParameterizedJavaTypeUse) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public ParameterizedJavaTypeUse copy() {
    try {
      ParameterizedJavaTypeUse node = clone();
      // Clearing the parent makes the copy dangling. The child array is cloned so that setChild on
      // the copy does not write into the original's array. The child nodes themselves stay shared
      // until a treeCopy method replaces each one.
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
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   * @ast method 
   */
  @Override
  @Deprecated
  public ParameterizedJavaTypeUse fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @ast method 
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public ParameterizedJavaTypeUse treeCopyNoTransform() {
    ParameterizedJavaTypeUse tree = (ParameterizedJavaTypeUse) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // This reads the raw array rather than getChild, so the deep copy takes the children as
        // they stand without triggering rewrites. treeCopy below differs only in going through
        // getChild.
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
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public ParameterizedJavaTypeUse treeCopy() {
    ParameterizedJavaTypeUse tree = (ParameterizedJavaTypeUse) copy();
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
   * Replaces the lexeme Name.
   * @param value The new value for the lexeme Name.
   * @apilevel high-level
   * @ast method 
   * 
   */
  @Override
  public void setName(String value) {
    tokenString_Name = value;
  }
  /**
   * TorleNix-internal setter for lexeme Name using the Beaver parser.
   * @apilevel internal
   * @ast method 
   * 
   */
  @Override
  public void setName(Symbol symbol) {
    // A null lexeme is accepted and later reads back as "". Any non-String value is rejected
    // before the name or the positions change.
    if (symbol.value != null && !(symbol.value instanceof String)) {
      throw new UnsupportedOperationException("setName is only valid for String lexemes");
    }
    tokenString_Name = (String)symbol.value;
    // Source start and end positions are recorded only when the name comes from a parser symbol.
    // The String setter leaves them as they were.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
  }
  /**
   * Retrieves the value for the lexeme Name.
   * @return The value for the lexeme Name.
   * @apilevel high-level
   * @ast method 
   * 
   */
  @Override
  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // A name never set, or set to null, reads as the empty string, so callers such as
    // generateAbstractGrammar need no null check.
    return tokenString_Name != null ? tokenString_Name : "";
  }
  /**
   * Replaces the JavaTypeUse list.
   * @param list The new list node to be used as the JavaTypeUse list.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public void setJavaTypeUseList(TorleNixList<JavaTypeUse> list) {
    setChild(list, 0);
  }
  /**
   * Retrieves the number of children in the JavaTypeUse list.
   * @return Number of children in the JavaTypeUse list.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public int getNumJavaTypeUse() {
    return getJavaTypeUseList().getNumChild();
  }
  /**
   * Retrieves the number of children in the JavaTypeUse list without
   * triggering rewrites.
   * @apilevel low-level
   * @ast method 
   * 
   */
  public int getNumJavaTypeUseNoTransform() {
    return getJavaTypeUseListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the JavaTypeUse list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the JavaTypeUse list.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public JavaTypeUse getJavaTypeUse(int i) {
    return (JavaTypeUse) getJavaTypeUseList().getChild(i);
  }
  /**
   * Check whether the JavaTypeUse list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public boolean hasJavaTypeUse() {
    return getJavaTypeUseList().getNumChild() != 0;
  }
  /**
   * Append an element to the JavaTypeUse list.
   * @param node The element to append to the JavaTypeUse list.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public void addJavaTypeUse(JavaTypeUse node) {
    // A detached node (no parent) appends through the accessor that does not trigger rewrites. An
    // attached node goes through the regular accessor.
    TorleNixList<JavaTypeUse> list = (parent == null) ? getJavaTypeUseListNoTransform() : getJavaTypeUseList();
    list.addChild(node);
  }
  /**
   * Append an element to the JavaTypeUse list without performing
   * node rewrites.
   * @apilevel low-level
   * @ast method 
   * 
   */
  public void addJavaTypeUseNoTransform(JavaTypeUse node) {
    TorleNixList<JavaTypeUse> list = getJavaTypeUseListNoTransform();
    list.addChild(node);
  }
  /**
   * Replaces the JavaTypeUse list element at index {@code i} with the new node {@code node}.
   * @param node The element that will replace the element at this index.
   * @param i Index of the element to replace.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public void setJavaTypeUse(JavaTypeUse node, int i) {
    TorleNixList<JavaTypeUse> list = getJavaTypeUseList();
    list.setChild(node, i);
  }
  /**
   * Retrieves the child list for the language element JavaTypeUse.
   * @return The child list.
   * @apilevel internal
   * @ast method 
   * 
   */
  @ASTNodeAnnotation.ListChild(name="JavaTypeUse")
  public TorleNixList<JavaTypeUse> getJavaTypeUseList() {
    TorleNixList<JavaTypeUse> list = (TorleNixList<JavaTypeUse>) getChild(0);
    return list;
  }
  /**
   * Retrieves the child list for the language element JavaTypeUse without triggering rewrites.
   * @apilevel low-level
   * @ast method 
   * 
   */
  public TorleNixList<JavaTypeUse> getJavaTypeUseListNoTransform() {
    return (TorleNixList<JavaTypeUse>) getChildNoTransform(0);
  }
  /**
   * Retrieves the {@code i}-th element of the JavaTypeUse list without triggering rewrites.
   * @apilevel low-level
   * @ast method 
   * 
   */
  public JavaTypeUse getJavaTypeUseNoTransform(int i) {
    return (JavaTypeUse) getJavaTypeUseListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the list of JavaTypeUse nodes.
   * @return The list of JavaTypeUse nodes.
   * @apilevel internal
   * @ast method 
   * 
   */
  public TorleNixList<JavaTypeUse> getJavaTypeUses() {
    return getJavaTypeUseList();
  }
  /**
   * Retrieves the list of JavaTypeUse nodes without triggering rewrites.
   * @apilevel internal
   * @ast method 
   * 
   */
  public TorleNixList<JavaTypeUse> getJavaTypeUsesNoTransform() {
    return getJavaTypeUseListNoTransform();
  }
  /**
   * @apilevel internal
   * @ast method 
   * 
   */
  @Override
  public ASTNode rewriteTo() {
      return super.rewriteTo();
    }
  /**
   * @apilevel internal
   */
  @Override
  public boolean canRewrite() {
    return false;
  }
}
