/*
 * Defines an abstract tree node that holds two tokens: a reflective Method and a name string. It
 * has no child nodes and never rewrites. Cache flushing and rewriteTo defer to ASTNode. The copy
 * methods are abstract, so each concrete subclass supplies its own way to duplicate the node.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.lang.reflect.Method;

public abstract
class AnalysedMethod extends ASTNode<ASTNode> implements Cloneable {
  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public AnalysedMethod() {
    super();
  }

  @Override
  public void init$Children() {
  }

  /**
   * The annotation lists the token names, types and kinds in the same order as the constructor
   * parameters, so p0 fills Method and p1 fills Name.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"Method", "Name"},
    type = {"java.lang.reflect.Method", "String"},
    kind = {"Token", "Token"}
  )
  public AnalysedMethod(Method p0, String p1) {
    setMethod(p0);
    setName(p1);
  }

  @Override
  protected int numChildren() {
    // This is a leaf node, so it reports zero child slots.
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

  @Override
  public AnalysedMethod clone() throws CloneNotSupportedException {
    // Adds no copying of its own beyond the superclass clone, so the token values are carried over
    // as they are.
    AnalysedMethod node = (AnalysedMethod)super.clone();
    return node;
  }

  @Deprecated
  @Override
  public abstract AnalysedMethod fullCopy();

  @Override
  public abstract AnalysedMethod treeCopyNoTransform();

  @Override
  public abstract AnalysedMethod treeCopy();

  protected Method
  tokenjava_lang_reflect_Method_Method;

  public void setMethod(Method value) {
    tokenjava_lang_reflect_Method_Method = value;
  }

  @ASTNodeAnnotation.Token(name = "Method")
  public Method getMethod() {
    return tokenjava_lang_reflect_Method_Method;
  }

  protected String tokenString_Name;

  public void setName(String value) {
    tokenString_Name = value;
  }

  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    // A null name reads as the empty string, so callers never get null here, while getMethod has
    // no such default and can return null.
    return (tokenString_Name != null) ? tokenString_Name : "";
  }

  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  @Override
  public boolean canRewrite() {
    return false;
  }

}
