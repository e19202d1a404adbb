package de.ixnelin.inf.st.torlenix.dumpAst.ast;

/**
 * A tree node with two tokens, Scale and Version, and a single list child at slot 0 that holds the
 * Header nodes.
 */
public class PrintConfig extends ASTNode<ASTNode> implements Cloneable {
  public void resolveAll() {
super.resolveAll();
  }
  public PrintConfig() {
    super();
  }
  public void init$Children() {
    // There is exactly one child slot. It starts as an empty list rather than null, so
    // getHeaderList and getNumHeader always find a list to work on.
    children = new ASTNode[1];
    setChild(new TorleNixList<Header>(), 0);
  }
  
  /**
   * Arguments follow the annotation's order: Scale, Version, then the Header list, which becomes
   * child 0.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"Scale", "Version", "Header"},
    type = {"double", "String", "TorleNixList<Header>"},
    kind = {"Token", "Token", "List"}
  )
  public PrintConfig(double p0, String p1, TorleNixList<Header> p2) {
    setScale(p0);
    setVersion(p1);
    setChild(p2, 0);
  }
  /**
   * This must match the single slot that init$Children allocates; the Header accessors all use
   * index 0.
   */
  protected int numChildren() {
    return 1;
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
  public PrintConfig clone() throws CloneNotSupportedException {
    PrintConfig node = (PrintConfig) super.clone();
    return node;
  }
  public PrintConfig copy() {
    try {
      PrintConfig node = (PrintConfig) clone();
      // The copy starts detached from any parent, so it can be inserted elsewhere in a tree.
      node.parent = null;
      // Only the array is copied here; the child nodes are still shared with this node until a
      // treeCopy method replaces them.
      if(children != null)
        node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
    }
    // This is reached only when clone fails. The checked exception becomes an Error, so callers
    // never have to handle it.
    throw new Error("Error: clone not supported for " + getClass().getName());
  }
  @Deprecated
  public PrintConfig fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Deep copy that reads child slots directly, so no transformation runs. Null slots are skipped
   * and stay null in the copy.
   */
  public PrintConfig treeCopyNoTransform() {
    PrintConfig tree = (PrintConfig) copy();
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
  public PrintConfig treeCopy() {
    PrintConfig tree = (PrintConfig) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, each child is read through getChild, so any transformation
        // happens before it is copied.
        ASTNode child = (ASTNode) getChild(i);        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node) && tokendouble_Scale == ((PrintConfig) node).tokendouble_Scale && tokenString_Version == ((PrintConfig) node).tokenString_Version;    
  }
  /**
   * @apilevel low-level
   */
  protected double tokendouble_Scale;
  /**
   * @apilevel high-level
   */
  public void setScale(double value) {
    tokendouble_Scale = value;
  }
  /**
   * @apilevel low-level
   */
  @ASTNodeAnnotation.Token(name = "Scale")
  public double getScale() {
    return tokendouble_Scale;
  }
  /**
   * @apilevel low-level
   */
  protected String tokenString_Version;
  /**
   * @apilevel high-level
   */
  public void setVersion(String value) {
    tokenString_Version = value;
  }
  /**
   * @apilevel low-level
   */
  @ASTNodeAnnotation.Token(name = "Version")
  public String getVersion() {
    // A null Version reads as the empty string, while the field itself keeps null.
    return tokenString_Version != null ? tokenString_Version : "";
  }
  /**
   * Setter for Header
   * @apilevel high-level
   */
  public void setHeaderList(TorleNixList<Header> list) {
    setChild(list, 0);
  }
  /**
   * @return number of children in Header
   * @apilevel high-level
   */
  public int getNumHeader() {
    // Counts the elements of the Header list, not this node's own single child slot.
    return getHeaderList().getNumChild();
  }
  /**
   * @return number of children in Header. This method does not trigger a rewrite.
   * @apilevel low-level
   */
  public int getNumHeaderNoTransform() {
    return getHeaderListNoTransform().getNumChildNoTransform();
  }
  /**
   * Get the ith child in Header.
   * @param i the index of the element to get
   * @return the child node at the requested index
   * @apilevel high-level
   */
  public Header getHeader(int i) {
    return (Header) getHeaderList().getChild(i);
  }
  /**
   * Check whether the Header list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise
   * @apilevel high-level
   */
  public boolean hasHeader() {
    return getHeaderList().getNumChild() != 0;
  }
  /**
   * Append an element to the Header list.
   * @param node the element to append
   * @apilevel high-level
   */
  public void addHeader(Header node) {
    // A node without a parent reads its list without transformation; an attached node goes through
    // getHeaderList.
    TorleNixList<Header> list = (parent == null) ? getHeaderListNoTransform() : getHeaderList();
    list.addChild(node);
  }
  /** @apilevel low-level */
  public void addHeaderNoTransform(Header node) {
    TorleNixList<Header> list = getHeaderListNoTransform();
    list.addChild(node);
  }
  /**
   * Replaces the ith element in the Header list.
   * @param node the new element
   * @param i the index of the element to replace
   * @apilevel high-level
   */
  public void setHeader(Header node, int i) {
    TorleNixList<Header> list = getHeaderList();
    list.setChild(node, i);
  }
  /**
   * Retrieves the Header list.
   * @return the list node for this list
   * @apilevel high-level
   */
  @ASTNodeAnnotation.ListChild(name = "Header")
  public TorleNixList<Header> getHeaderList() {
    TorleNixList<Header> list = (TorleNixList<Header>) getChild(0);
    return list;
  }
  /**
   * Retrieves the Header list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return the node representing this list
   * @apilevel low-level
   */
  public TorleNixList<Header> getHeaderListNoTransform() {
    return (TorleNixList<Header>) getChildNoTransform(0);
  }
  /**
   * Get the ith child in the Header list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @param i the index of the element to get
   * @return the child node at the requested index
   * @apilevel low-level
   */
  public Header getHeaderNoTransform(int i) {
    return (Header) getHeaderListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the Header list.
   * @return the node representing this list
   * @apilevel low-level
   */
  public TorleNixList<Header> getHeaders() {
    // Alias for getHeaderList.
    return getHeaderList();
  }
  /**
   * Retrieves the Header list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return the node representing this list
   * @apilevel low-level
   */
  public TorleNixList<Header> getHeadersNoTransform() {
    return getHeaderListNoTransform();
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    // Rewriting is off for this node; mayHaveRewrite returns false as well.
    return false;
  }
}
