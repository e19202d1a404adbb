package org.torlenix.ragconnect.ast;

/**
 * The options of one compiler run that the model reads: incremental evaluation and cache-all.
 * @ast node
 * @production Configuration ::= <span class="component">&lt;IncrementalOptionActive:boolean&gt;</span> <span class="component">&lt;CacheAllOptionActive:boolean&gt;</span>;
 */
public class Configuration extends ASTNode<ASTNode> implements Cloneable {
  public Configuration() {
    super();
  }
  /**
   * @apilevel internal
   */
  @Override
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"IncrementalOptionActive", "CacheAllOptionActive"},
    type = {"boolean", "boolean"},
    kind = {"Token", "Token"}
  )
  public Configuration(boolean p0, boolean p1) {
    setIncrementalOptionActive(p0);
    setCacheAllOptionActive(p1);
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
  public Configuration clone() throws CloneNotSupportedException {
    Configuration node = (Configuration) super.clone();
    return node;
  }
  @Override
  public Configuration copy() {
    try {
      Configuration node = clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  @Override
  @Deprecated
  public Configuration fullCopy() {
    return treeCopyNoTransform();
  }
  @Override
  public Configuration treeCopyNoTransform() {
    return copy();
  }
  @Override
  public Configuration treeCopy() {
    return copy();
  }
  /**
   * Replaces the lexeme IncrementalOptionActive.
   * @apilevel high-level
   */
  public Configuration setIncrementalOptionActive(boolean value) {
    tokenboolean_IncrementalOptionActive = value;
    return this;
  }
  /** @apilevel internal */
  protected boolean tokenboolean_IncrementalOptionActive;
  /**
   * Retrieves the value for the lexeme IncrementalOptionActive.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="IncrementalOptionActive")
  public boolean getIncrementalOptionActive() {
    return tokenboolean_IncrementalOptionActive;
  }
  /**
   * Replaces the lexeme CacheAllOptionActive.
   * @apilevel high-level
   */
  public Configuration setCacheAllOptionActive(boolean value) {
    tokenboolean_CacheAllOptionActive = value;
    return this;
  }
  /** @apilevel internal */
  protected boolean tokenboolean_CacheAllOptionActive;
  /**
   * Retrieves the value for the lexeme CacheAllOptionActive.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="CacheAllOptionActive")
  public boolean getCacheAllOptionActive() {
    return tokenboolean_CacheAllOptionActive;
  }
}
