package org.torlenix.relast.ast;

import beaver.Symbol;

/**
 * @ast class
 * @astdecl KeyValuePair : ASTNode ::= Key:String Value:Element
 */
public class KeyValuePair extends ASTNode<ASTNode> implements Cloneable {
  public void resolveAll() {
    super.resolveAll();
  }

  public KeyValuePair() {
    super();
  }

  /**
   * Initializes the child array to the correct size.
   * Initializes List and Opt nta children.
   * @apilevel internal
   * @ast method
   */
  public void init$Children() {
    // There is a single child slot, at index 0, and it holds Value.
    children = new ASTNode[1];
  }
  /**
   * @ast method
   * 
   */
  @ASTNodeAnnotation.Constructor(
    name = {"Key", "Value"},
    type = {"String", "Element"},
    kind = {"Token", "Child"}
  )
  public KeyValuePair(String p0, Element p1) {
    setKey(p0);
    setChild(p1, 0);
  }

  /**
   * @ast method
   * 
   */
  public KeyValuePair(Symbol p0, Element p1) {
    setKey(p0);
    setChild(p1, 0);
  }

  /**
   * @apilevel low-level
   * @ast method
   */
  protected int numChildren() {
    return 1;
  }

  /**
   * @apilevel internal
   * @ast method
   */
  public boolean mayHaveRewrite() {
    return false;
  }

  @Override
  public void flushAttrCache() {
    // All three cached attributes must be reset after a tree change. needTrailingNewLine depends
    // on isLast, so resetting only one would leave a stale result.
    super.flushAttrCache();
    needTrailingNewLine_reset();
    isLast_reset();
    isCollapsed_reset();
  }

  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public KeyValuePair clone() throws CloneNotSupportedException {
    KeyValuePair node = (KeyValuePair) super.clone();
    return node;
  }

  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public KeyValuePair copy() {
    try {
      KeyValuePair node = clone();
      // The copy is detached from any parent. Its child array is a new array holding the same
      // child nodes, so the copy is shallow until a tree copy replaces them.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
    }
    throw new Error("Error: clone not supported for " + getClass().getName());
  }

  /**
   * Create a deep copy of the AST subtree. The copy is dangling, i.e. has no
   * parent.
   * @return The copied tree.
   * @deprecated Please use treeCopyNoTransform() instead
   * @ast method
   * 
   */
  @Deprecated
  public KeyValuePair fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * Create a deep copy of the AST subtree. The copy is dangling, i.e. has no
   * parent.
   * @return The copied tree.
   * @ast method
   * 
   */
  @SuppressWarnings({"unchecked", "cast"})
  public KeyValuePair treeCopyNoTransform() {
    KeyValuePair tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = this.children[i];
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  /**
   * Create a deep copy of the AST subtree. The subtree of this node is traversed
   * to trigger rewrites before copy. The copy is dangling, i.e. has no parent.
   * @return The copied tree.
   * @ast method
   * 
   */
  @SuppressWarnings({"unchecked", "cast"})
  public KeyValuePair treeCopy() {
    KeyValuePair tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild may run rewrites before copying, unlike treeCopyNoTransform, which copies the
        // children as stored.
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
   * Replaces the lexeme Key.
   * @param value The new value for the lexeme Key.
   * @apilevel high-level
   * @ast method
   * 
   */
  public void setKey(String value) {
    tokenString_Key = value;
  }

  /**
   * Replaces the lexeme Key.
   * @param symbol The new value for the lexeme Key.
   * @apilevel high-level
   * @ast method
   * 
   */
  public void setKey(Symbol symbol) {
    // Only String or null symbol values are accepted. A null key is allowed and reads back as ""
    // from getKey.
    if (symbol.value != null && !(symbol.value instanceof String)) {
      throw new UnsupportedOperationException("setKey is only valid for String lexemes");
    }
    tokenString_Key = (String) symbol.value;
    // Source positions are recorded only when the key is set from a Symbol. The String setter
    // leaves them unchanged.
    Keystart = symbol.getStart();
    Keyend = symbol.getEnd();
  }

  /**
   * Retrieves the value for the lexeme Key, or an empty string if unset.
   * @apilevel high-level
   * @ast method
   * 
   */
  @ASTNodeAnnotation.Token(name = "Key")
  public String getKey() {
    return tokenString_Key != null ? tokenString_Key : "";
  }

  /**
   * @ast method
   */
  public void setValue(Element node) {
    setChild(node, 0);
  }

  /**
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Child(name = "Value")
  public Element getValue() {
    return (Element) getChild(0);
  }

  /**
   * Retrieves the child without triggering rewrites.
   * @apilevel low-level
   */
  public Element getValueNoTransform() {
    return (Element) getChildNoTransform(0);
  }

  /**
   * Appends the key and its value to the given builder.
   */
  protected StringBuilder prettyPrint(StringBuilder sb, boolean printIndent, String indent) {
    if (printIndent) {
      sb.append(indent);
    }
    // The key is quoted only in collapsed form. The uncollapsed form prints it bare.
    if (isCollapsed()) {
      sb.append("\"");
    }
    sb.append(getKey());
    if (isCollapsed()) {
      sb.append("\"");
    }
    sb.append(":");
    // A missing Value still prints, as "key: null".
    if (getValue() == null) {
      sb.append(" null");
    } else if (getValue().isComplexElement() && !getValue().isEmpty() && !getValue().isCollapsed()) {
      sb.append("\n");
      getValue().prettyPrint(sb, true, indent + PRINT_INDENT);
    } else {
      sb.append(" ");
      getValue().prettyPrint(sb, false, indent);
    }
    return sb;
  }
  /**
   * @attribute syn
   * @aspect Printing
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Printing.jrag:12
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Printing", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Printing.jrag:12")
  public boolean needTrailingNewLine() {
    state();
    // A cached value is reused if it was computed outside any cycle or in the current cycle
    // iteration. Otherwise it is recomputed.
    if (needTrailingNewLine_computed == ASTState.NON_CYCLE || needTrailingNewLine_computed == state().cycle()) {
      return needTrailingNewLine_value;
    }
    // Reaching this point while already visiting means the attribute depends on itself, which is
    // reported as an error rather than left to recurse forever.
    if (needTrailingNewLine_visited) {
      throw new RuntimeException("Circular definition of attribute KeyValuePair.needTrailingNewLine().");
    }
    needTrailingNewLine_visited = true;
    // Every pair except the last one in its container needs a trailing newline.
    needTrailingNewLine_value = !isLast();
    if (state().inCircle()) {
      needTrailingNewLine_computed = state().cycle();
    } else {
    needTrailingNewLine_computed = ASTState.NON_CYCLE;
    }
    needTrailingNewLine_visited = false;
    return needTrailingNewLine_value;
  }
  /**
   * @apilevel internal
   */
  private void needTrailingNewLine_reset() {
    needTrailingNewLine_computed = null;
    needTrailingNewLine_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle needTrailingNewLine_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean needTrailingNewLine_value;

  /**
   * @apilevel internal
   */
  protected boolean needTrailingNewLine_visited = false;
  /**
   * @attribute inh
   * @aspect Printing
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Printing.jrag:5
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect="Printing", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Printing.jrag:5")
  public boolean isLast() {
    state();
    if (isLast_computed == ASTState.NON_CYCLE || isLast_computed == state().cycle()) {
      return isLast_value;
    }
    if (isLast_visited) {
      throw new RuntimeException("Circular definition of attribute KeyValuePair.isLast().");
    }
    isLast_visited = true;
    // Whether this pair is last is decided by the parent, which receives this node as the caller.
    isLast_value = getParent().Define_isLast(this, null);
    if (state().inCircle()) {
      isLast_computed = state().cycle();
    } else {
    isLast_computed = ASTState.NON_CYCLE;
    }
    isLast_visited = false;
    return isLast_value;
  }
  /**
   * @apilevel internal
   */
  private void isLast_reset() {
    isLast_computed = null;
    isLast_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isLast_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isLast_value;

  /**
   * @apilevel internal
   */
  protected boolean isLast_visited = false;
  /**
   * @attribute inh
   * @aspect Printing
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Printing.jrag:17
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect="Printing", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Printing.jrag:17")
  public boolean isCollapsed() {
    state();
    if (isCollapsed_computed == ASTState.NON_CYCLE || isCollapsed_computed == state().cycle()) {
      return isCollapsed_value;
    }
    if (isCollapsed_visited) {
      throw new RuntimeException("Circular definition of attribute KeyValuePair.isCollapsed().");
    }
    isCollapsed_visited = true;
    isCollapsed_value = getParent().Define_isCollapsed(this, null);
    if (state().inCircle()) {
      isCollapsed_computed = state().cycle();
    } else {
    isCollapsed_computed = ASTState.NON_CYCLE;
    }
    isCollapsed_visited = false;
    return isCollapsed_value;
  }
  /**
   * @apilevel internal
   */
  private void isCollapsed_reset() {
    isCollapsed_computed = null;
    isCollapsed_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isCollapsed_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isCollapsed_value;

  /**
   * @apilevel internal
   */
  protected boolean isCollapsed_visited = false;
  /**
   * @apilevel internal
   */
  protected String tokenString_Key;
  public int Keystart;
  public int Keyend;
  @SuppressWarnings({"unchecked", "cast"})
  public ListElement Define_containingListElement(ASTNode _callerNode, ASTNode _childNode) {
    // A list element reached through this pair's Value gets null as its containing list element.
    // Any other caller is resolved further up the tree.
    if (getValueNoTransform() != null && _callerNode == getValue()) {
      return null;
    }
    else {
      return getParent().Define_containingListElement(this, _callerNode);
    }
  }
  @SuppressWarnings({"unchecked", "cast"})
  public boolean Define_isCollapsed(ASTNode _callerNode, ASTNode _childNode) {
    if (getValueNoTransform() != null && _callerNode == getValue()) {
      // The Value child is collapsed when it asks for collapse itself or when this pair is already
      // collapsed, so once a pair is collapsed every pair nested below it is collapsed too.
      return getValue().getCollapse() || isCollapsed();
    }
    else {
      return getParent().Define_isCollapsed(this, _callerNode);
    }
  }
  protected boolean canDefine_containingListElement(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  protected boolean canDefine_isCollapsed(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /**
   * @apilevel internal
   * @ast method
   * 
   */
  public boolean canRewrite() {
    return false;
  }
}
