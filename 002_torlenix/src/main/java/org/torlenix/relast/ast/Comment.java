package org.torlenix.relast.ast;

import beaver.Symbol;

/**
 * @ast node
 * @production Comment : {@link ASTNode} ::= <span class="component">&lt;Text:String&gt;</span>;
 */
public abstract class Comment extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Appends the comment as it stands in the grammar text.
   */
  public abstract void generateAbstractGrammar(StringBuilder b);

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  Unresolved$Node$Interface as$Unresolved() {
    return null;
  }

  boolean is$Unresolved() {
    return false;
  }

  public Comment() {
    super();
  }

  /**
   * @apilevel internal
   */
  @Override
  public void init$Children() {
  }

  @ASTNodeAnnotation.Constructor(
    name = {"Text"},
    type = {"String"},
    kind = {"Token"}
  )
  public Comment(String p0) {
    setText(p0);
  }

  /**
   * @apilevel low-level
   */
  @Override
  protected int numChildren() {
    return 0;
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
  public Comment clone() throws CloneNotSupportedException {
    Comment node = (Comment) super.clone();
    return node;
  }

  @Deprecated
  public abstract Comment fullCopy();

  public abstract Comment treeCopyNoTransform();

  public abstract Comment treeCopy();

  /**
   * Replaces the lexeme Text.
   * @param value The new value for the lexeme Text.
   * @apilevel high-level
   */
  public void setText(String value) {
    tokenString_Text = value;
  }

  /**
   * @apilevel internal
   */
  protected String tokenString_Text;

  /**
   * @apilevel internal
   */
  public int Textstart;

  /**
   * @apilevel internal
   */
  public int Textend;

  /**
   * Replaces the lexeme Text and records its source positions.
   * @param symbol Symbol containing the new value for the lexeme Text.
   * @apilevel internal
   */
  public void setText(Symbol symbol) {
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setText is only valid for String lexemes");
    tokenString_Text = (String)symbol.value;
    Textstart = symbol.getStart();
    Textend = symbol.getEnd();
  }

  /**
   * Retrieves the value for the lexeme Text.
   * @return The value for the lexeme Text.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="Text")
  public String getText() {
    return tokenString_Text != null ? tokenString_Text : "";
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation")
  public boolean isWhitespaceComment() {
    return false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation")
  public WhitespaceComment asWhitespaceComment() {
    return null;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation")
  public boolean isSingleLineComment() {
    return false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation")
  public SingleLineComment asSingleLineComment() {
    return null;
  }

  /**
   * @apilevel internal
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
