/*
 * Defines the abstract leaf node for source comments. It stores one Text token along with the
 * start and end offsets of that token. It answers the three comment-kind queries with false and
 * the three conversion queries with null. Text comes either from a plain String or from a parser
 * Symbol, and getText never returns null. Each query is a memoized attribute whose value is cached
 * beside a cycle marker and a visited flag. flushAttrCache clears all six caches so the next call
 * recomputes them. Subclasses must supply generateAbstractGrammar and the three copy methods.
 */
package org.torlenix.ragconnect.ast;

import beaver.Symbol;

/**
 * Base of the comment nodes: a leaf holding the Text token. The navigation attributes answer
 * false or null here; each subclass answers its own pair.
 * @ast node
 * @production Comment : {@link ASTNode} ::= <span class="component">&lt;Text:String&gt;</span>;
 */
public abstract class Comment extends ASTNode<ASTNode> implements Cloneable {
  public abstract void generateAbstractGrammar(StringBuilder b);

  /**
   * A comment holds no references to resolve, so this only continues resolution in the superclass.
   */
  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  /**
   * A Comment is never an unresolved placeholder, so the cast answers null, matching
   * is$Unresolved.
   */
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
   * Initializes the child array to the correct size.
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
    // Only the text is set; Textstart and Textend keep their int default of 0 because a String
    // carries no position.
    setText(p0);
  }

  public Comment(Symbol p0) {
    // Unlike the String form, this records the source offsets taken from the symbol.
    setText(p0);
  }

  /** @apilevel low-level */
  @Override
  protected int numChildren() {
    // Text is a token field, not a child, so the node has no children and init$Children has
    // nothing to size.
    return 0;
  }

  /** @apilevel internal */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }

  /** @apilevel internal */
  @Override
  public void flushAttrCache() {
    // The superclass clears its own caches first; each reset below then nulls one computed marker,
    // so the matching attribute recomputes on its next call instead of returning a stale value.
    super.flushAttrCache();
    isWhitespaceComment_reset();
    isSingleLineComment_reset();
    isDocComment_reset();
    asWhitespaceComment_reset();
    asSingleLineComment_reset();
    asDocComment_reset();
  }

  /** @apilevel internal */
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /** @apilevel internal */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public Comment clone() throws CloneNotSupportedException {
    // No per-node fields need adjusting after the superclass clone, so the result is returned as
    // is.
    Comment node = (Comment) super.clone();
    return node;
  }

  /**
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Override
  @Deprecated
  public abstract Comment fullCopy();

  /** @apilevel low-level */
  @Override
  public abstract Comment treeCopyNoTransform();

  /** @apilevel low-level */
  @Override
  public abstract Comment treeCopy();

  /**
   * Replaces the lexeme Text.
   * @param value The new value for the lexeme Text.
   * @apilevel high-level
   */
  public Comment setText(String value) {
    // Only the text changes; Textstart and Textend keep whatever a previous Symbol call stored.
    tokenString_Text = value;
    return this;
  }
  /** @apilevel internal */
  protected String tokenString_Text;
  /** @apilevel internal */
  public int Textstart;
  /** @apilevel internal */
  public int Textend;

  /**
   * Replaces the lexeme Text, taking its source positions from the symbol.
   * @param symbol The new value for the lexeme Text.
   * @apilevel internal
   */
  public Comment setText(Symbol symbol) {
    // A null symbol value is accepted and stores null text, which getText then reports as the
    // empty string; any other non-String value is rejected before any field changes.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setText is only valid for String lexemes");
    // The text and both offsets are written together, so they describe the same lexeme.
    tokenString_Text = (String)symbol.value;
    Textstart = symbol.getStart();
    Textend = symbol.getEnd();
    return this;
  }

  /**
   * Retrieves the value for the lexeme Text.
   * @return The value for the lexeme Text.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="Text")
  public String getText() {
    // A null token, from a null argument or a null symbol value, is reported as "" so callers
    // never see null.
    return tokenString_Text != null ? tokenString_Text : "";
  }
  /** @apilevel internal */
  protected boolean isWhitespaceComment_visited = false;
  /** @apilevel internal */
  private void isWhitespaceComment_reset() {
    // Setting computed to null is what forces recomputation; the boolean value itself is left in
    // place and simply overwritten later.
    isWhitespaceComment_computed = null;
    isWhitespaceComment_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isWhitespaceComment_computed = null;
  /** @apilevel internal */
  protected boolean isWhitespaceComment_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:6
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:6")
  public boolean isWhitespaceComment() {
    // Cache check: a value marked NON_CYCLE, or marked with the current cycle of the shared state,
    // is returned without evaluating again.
    state();
    if (isWhitespaceComment_computed == ASTState.NON_CYCLE || isWhitespaceComment_computed == state().cycle()) {
      return isWhitespaceComment_value;
    }
    // The visited flag is true only while the evaluation below runs, so reaching this point again
    // means the attribute depends on itself.
    if (isWhitespaceComment_visited) {
      throw new RuntimeException("Circular definition of attribute Comment.isWhitespaceComment().");
    }
    isWhitespaceComment_visited = true;
    // The base class answers false, so any Comment that does not override this is not a whitespace
    // comment.
    isWhitespaceComment_value = false;
    // Inside a circular evaluation the value is tagged with that cycle, so it is reused only
    // within that cycle; outside one it is cached for good until the next flush.
    if (state().inCircle()) {
      isWhitespaceComment_computed = state().cycle();
    } else {
      isWhitespaceComment_computed = ASTState.NON_CYCLE;
    }
    // Clearing the flag after evaluation lets later calls pass the circularity check.
    isWhitespaceComment_visited = false;
    return isWhitespaceComment_value;
  }
  /** @apilevel internal */
  protected boolean isSingleLineComment_visited = false;
  /** @apilevel internal */
  private void isSingleLineComment_reset() {
    isSingleLineComment_computed = null;
    isSingleLineComment_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isSingleLineComment_computed = null;
  /** @apilevel internal */
  protected boolean isSingleLineComment_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:12
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:12")
  public boolean isSingleLineComment() {
    state();
    if (isSingleLineComment_computed == ASTState.NON_CYCLE || isSingleLineComment_computed == state().cycle()) {
      return isSingleLineComment_value;
    }
    if (isSingleLineComment_visited) {
      throw new RuntimeException("Circular definition of attribute Comment.isSingleLineComment().");
    }
    isSingleLineComment_visited = true;
    // Same scheme as isWhitespaceComment: the base answer is false and is cached until
    // flushAttrCache.
    isSingleLineComment_value = false;
    if (state().inCircle()) {
      isSingleLineComment_computed = state().cycle();
    } else {
      isSingleLineComment_computed = ASTState.NON_CYCLE;
    }
    isSingleLineComment_visited = false;
    return isSingleLineComment_value;
  }
  /** @apilevel internal */
  protected boolean isDocComment_visited = false;
  /** @apilevel internal */
  private void isDocComment_reset() {
    isDocComment_computed = null;
    isDocComment_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isDocComment_computed = null;
  /** @apilevel internal */
  protected boolean isDocComment_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:24
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:24")
  public boolean isDocComment() {
    state();
    if (isDocComment_computed == ASTState.NON_CYCLE || isDocComment_computed == state().cycle()) {
      return isDocComment_value;
    }
    if (isDocComment_visited) {
      throw new RuntimeException("Circular definition of attribute Comment.isDocComment().");
    }
    isDocComment_visited = true;
    // Same scheme again: the base answer is false.
    isDocComment_value = false;
    if (state().inCircle()) {
      isDocComment_computed = state().cycle();
    } else {
      isDocComment_computed = ASTState.NON_CYCLE;
    }
    isDocComment_visited = false;
    return isDocComment_value;
  }
  /** @apilevel internal */
  protected boolean asWhitespaceComment_visited = false;
  /** @apilevel internal */
  private void asWhitespaceComment_reset() {
    asWhitespaceComment_computed = null;
    // Unlike the boolean caches, the node-valued cache is also nulled, so no reference stays
    // cached after a flush.
    asWhitespaceComment_value = null;
    asWhitespaceComment_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asWhitespaceComment_computed = null;
  /** @apilevel internal */
  protected WhitespaceComment asWhitespaceComment_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:150
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:150")
  public WhitespaceComment asWhitespaceComment() {
    state();
    if (asWhitespaceComment_computed == ASTState.NON_CYCLE || asWhitespaceComment_computed == state().cycle()) {
      return asWhitespaceComment_value;
    }
    if (asWhitespaceComment_visited) {
      throw new RuntimeException("Circular definition of attribute Comment.asWhitespaceComment().");
    }
    asWhitespaceComment_visited = true;
    // At this level the conversion has no target, so the cached result is null.
    asWhitespaceComment_value = null;
    if (state().inCircle()) {
      asWhitespaceComment_computed = state().cycle();
    } else {
      asWhitespaceComment_computed = ASTState.NON_CYCLE;
    }
    asWhitespaceComment_visited = false;
    return asWhitespaceComment_value;
  }
  /** @apilevel internal */
  protected boolean asSingleLineComment_visited = false;
  /** @apilevel internal */
  private void asSingleLineComment_reset() {
    asSingleLineComment_computed = null;
    asSingleLineComment_value = null;
    asSingleLineComment_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asSingleLineComment_computed = null;
  /** @apilevel internal */
  protected SingleLineComment asSingleLineComment_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:157
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:157")
  public SingleLineComment asSingleLineComment() {
    state();
    if (asSingleLineComment_computed == ASTState.NON_CYCLE || asSingleLineComment_computed == state().cycle()) {
      return asSingleLineComment_value;
    }
    if (asSingleLineComment_visited) {
      throw new RuntimeException("Circular definition of attribute Comment.asSingleLineComment().");
    }
    asSingleLineComment_visited = true;
    // The base result is null, as for asWhitespaceComment.
    asSingleLineComment_value = null;
    if (state().inCircle()) {
      asSingleLineComment_computed = state().cycle();
    } else {
      asSingleLineComment_computed = ASTState.NON_CYCLE;
    }
    asSingleLineComment_visited = false;
    return asSingleLineComment_value;
  }
  /** @apilevel internal */
  protected boolean asDocComment_visited = false;
  /** @apilevel internal */
  private void asDocComment_reset() {
    asDocComment_computed = null;
    asDocComment_value = null;
    asDocComment_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asDocComment_computed = null;
  /** @apilevel internal */
  protected DocComment asDocComment_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:171
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:171")
  public DocComment asDocComment() {
    state();
    if (asDocComment_computed == ASTState.NON_CYCLE || asDocComment_computed == state().cycle()) {
      return asDocComment_value;
    }
    if (asDocComment_visited) {
      throw new RuntimeException("Circular definition of attribute Comment.asDocComment().");
    }
    asDocComment_visited = true;
    // The base result is null, as for the other two conversions.
    asDocComment_value = null;
    if (state().inCircle()) {
      asDocComment_computed = state().cycle();
    } else {
      asDocComment_computed = ASTState.NON_CYCLE;
    }
    asDocComment_visited = false;
    return asDocComment_value;
  }

  /** @apilevel internal */
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /** @apilevel internal */
  @Override
  public boolean canRewrite() {
    // No rewrite applies, so rewriteTo only delegates to the superclass.
    return false;
  }
}
