/*
 * Childless AST node carrying three tokens: an attribute string, an arbitrary params object and a
 * flag telling whether params take part in comparison. The static factory of fills all three
 * through the chained setters, each of which returns this. The copy methods clone the node
 * shallowly and detach the copy from its parent. The tree copy methods would also copy children,
 * but numChildren is 0.
 */
package org.torlenix.ragconnect.ast;

public class SendIncrementalObserverEntry extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Package-private factory; setter order does not matter because each setter writes only its own
   * field.
   */
  static SendIncrementalObserverEntry of(String attributeString, boolean compareParams, Object params) {
    return new SendIncrementalObserverEntry()
        .setParams(params)
        .setCompareParams(compareParams)
        .setAttributeString(attributeString);
  }

  public void resolveAll() {

    super.resolveAll();
  }

  public SendIncrementalObserverEntry() {
    super();
  }

  public void init$Children() {

  }

  @ASTNodeAnnotation.Constructor(
    name = {"Params", "CompareParams", "AttributeString"},
    type = {"Object", "boolean", "String"},
    kind = {"Token", "Token", "Token"}
  )
  public SendIncrementalObserverEntry(Object Params, boolean CompareParams, String AttributeString) {
    setParams(Params);
    setCompareParams(CompareParams);
    setAttributeString(AttributeString);
  }

  /**
   * Overload for parser symbols; unlike the String constructor, it also records the attribute
   * string's source positions.
   */
  public SendIncrementalObserverEntry(Object Params, boolean CompareParams, beaver.Symbol AttributeString) {
    setParams(Params);
    setCompareParams(CompareParams);
    setAttributeString(AttributeString);
  }

  @Override
  protected int numChildren() {
    return 0;
  }

  @Override
  public boolean mayHaveRewrite() {
    return false;
  }

  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
  }

  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @SuppressWarnings({"unchecked", "cast"})
  public SendIncrementalObserverEntry clone() throws CloneNotSupportedException {
    SendIncrementalObserverEntry node = (SendIncrementalObserverEntry) super.clone();
    return node;
  }

  /**
   * Clearing parent makes the copy a detached root; the children array is duplicated so that
   * setChild on the copy leaves the original's array unchanged.
   */
  public SendIncrementalObserverEntry copy() {
    try {
      SendIncrementalObserverEntry node = (SendIncrementalObserverEntry) clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
    }
    // Reached only if clone throws, because the empty catch falls through to this Error.
    throw new Error("Error: clone not supported for " + getClass().getName());
  }

  @Deprecated
  public SendIncrementalObserverEntry fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * Copies children with treeCopyNoTransform; with no children the result is the same as copy.
   */
  public SendIncrementalObserverEntry treeCopyNoTransform() {
    SendIncrementalObserverEntry tree = (SendIncrementalObserverEntry) copy();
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
   * Differs from treeCopyNoTransform only in reading children through getChild.
   */
  public SendIncrementalObserverEntry treeCopy() {
    SendIncrementalObserverEntry tree = (SendIncrementalObserverEntry) copy();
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
   * Stored by reference; copies share the same params object.
   */
  protected Object tokenObject_Params;

  public SendIncrementalObserverEntry setParams(Object value) {
    tokenObject_Params = value;
    return this;
  }

  @ASTNodeAnnotation.Token(name = "Params")
  public Object getParams() {
    return tokenObject_Params;
  }

  protected boolean tokenboolean_CompareParams;

  public SendIncrementalObserverEntry setCompareParams(boolean value) {
    tokenboolean_CompareParams = value;
    return this;
  }

  @ASTNodeAnnotation.Token(name = "CompareParams")
  public boolean getCompareParams() {
    return tokenboolean_CompareParams;
  }

  protected String tokenString_AttributeString;

  /**
   * Stay 0 unless the Symbol setter was used.
   */
  public int AttributeStringstart;

  public int AttributeStringend;

  public SendIncrementalObserverEntry setAttributeString(String value) {
    tokenString_AttributeString = value;
    return this;
  }

  public SendIncrementalObserverEntry setAttributeString(beaver.Symbol symbol) {
    // A null symbol value is accepted and stored as null, while a non-String value throws before
    // any field changes.
    if (symbol.value != null && !(symbol.value instanceof String))
      throw new UnsupportedOperationException("setAttributeString is only valid for String lexemes");
    tokenString_AttributeString = (String) symbol.value;
    AttributeStringstart = symbol.getStart();
    AttributeStringend = symbol.getEnd();
    return this;
  }

  @ASTNodeAnnotation.Token(name = "AttributeString")
  public String getAttributeString() {
    // A null string reads back as "", so callers never receive null from this getter.
    return tokenString_AttributeString != null ? tokenString_AttributeString : "";
  }

  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /**
   * Entries are never rewritten, which matches mayHaveRewrite.
   */
  public boolean canRewrite() {
    return false;
  }
}
