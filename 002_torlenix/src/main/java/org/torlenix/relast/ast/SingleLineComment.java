package org.torlenix.relast.ast;

import beaver.Symbol;

/**
 * A single line comment starting with "//"
 */
public class SingleLineComment extends Comment implements Cloneable {
  @Override
  public void generateAbstractGrammar(StringBuilder b) {
    // Text is stored without the comment marker, so "//" is added here. For example, Text " note"
    // gives "// note", and no line break is appended.
    b.append("//").append(getText());
  }
  public void resolveAll() {
    super.resolveAll();
  }
  /**
   * The no-argument constructor leaves Text null, and getText reads that as "".
   */
  public SingleLineComment() {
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
    name = {"Text"},
    type = {"String"},
    kind = {"Token"}
  )
  public SingleLineComment(String p0) {
    // The start and end positions stay unset; only the Symbol constructor records them.
    setText(p0);
  }
  /**
   * Creates the node from a lexeme symbol, keeping its position.
   */
  public SingleLineComment(Symbol p0) {
    // Throws UnsupportedOperationException if the symbol's value is neither null nor a String.
    setText(p0);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    // Text is a token, so this node has no children and the copy loops do nothing.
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
    // The inherited caches are flushed first, then the two attributes defined here.
    super.flushAttrCache();
    isSingleLineComment_reset();
    asSingleLineComment_reset();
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
  public SingleLineComment clone() throws CloneNotSupportedException {
    SingleLineComment node = (SingleLineComment) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public SingleLineComment copy() {
    try {
      SingleLineComment node = (SingleLineComment) clone();
      // The copy is detached. Its cloned children array keeps setChild on the copy from changing
      // this node.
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
  public SingleLineComment fullCopy() {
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
  public SingleLineComment treeCopyNoTransform() {
    SingleLineComment tree = (SingleLineComment) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // This reads the raw children field, so no rewrite runs, unlike treeCopy, which goes
        // through getChild.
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
  public SingleLineComment treeCopy() {
    SingleLineComment tree = (SingleLineComment) copy();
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
   * Setter for lexeme Text.
   * @apilevel high-level
   * @ast method
   */
  public void setText(String value) {
    tokenString_Text = value;
  }
  /**
   * Setter for lexeme Text.
   * @apilevel high-level
   * @ast method
   */
  public void setText(Symbol symbol) {
    // The check runs before any field is written, so a rejected symbol leaves Text and the
    // positions unchanged.
    if (symbol.value != null && !(symbol.value instanceof String)) {
      throw new UnsupportedOperationException("setText is only valid for String lexemes");
    }
    tokenString_Text = (String)symbol.value;
    Textstart = symbol.getStart();
    Textend = symbol.getEnd();
  }
  /**
   * Getter for lexeme Text.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(name = "Text")
  public String getText() {
    // An unset Text reads as "", so generateAbstractGrammar then prints just "//".
    return tokenString_Text != null ? tokenString_Text : "";
  }
/**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:12
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:12"
  )
  @Override
  public boolean isSingleLineComment() {
    state();
    // The value is reused if it was cached outside any cycle or during the current cycle.
    // Otherwise the body runs again.
    if (isSingleLineComment_computed != ASTState.NON_CYCLE && isSingleLineComment_computed != state().cycle()) {
      if (isSingleLineComment_visited) {
        // Re-entering while visited is true means the attribute's value depends on itself.
        throw new RuntimeException("Circular definition of attribute Comment.isSingleLineComment().");
      }
      isSingleLineComment_visited = true;
      isSingleLineComment_value = true;
      // inside a circular evaluation the value is only cached for the current cycle
      if (state().inCircle()) {
        isSingleLineComment_computed = state().cycle();
      } else {
        isSingleLineComment_computed = ASTState.NON_CYCLE;
      }
      isSingleLineComment_visited = false;
    }
    return isSingleLineComment_value;
  }
  /**
   * @apilevel internal
   */
  private void isSingleLineComment_reset() {
    // Clearing the marker forces recomputation on the next call. The old boolean is overwritten
    // before it is read.
    isSingleLineComment_computed = null;
        isSingleLineComment_visited = false;
    
  }
  protected boolean isSingleLineComment_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle isSingleLineComment_computed = null;
  /** @apilevel internal */
  protected boolean isSingleLineComment_value;
/**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:157
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:157"
  )
  @Override
  public SingleLineComment asSingleLineComment() {
    state();
    if (asSingleLineComment_computed != ASTState.NON_CYCLE && asSingleLineComment_computed != state().cycle()) {
      if (asSingleLineComment_visited) {
        throw new RuntimeException("Circular definition of attribute Comment.asSingleLineComment().");
      }
      asSingleLineComment_visited = true;
      asSingleLineComment_value = this;
      if (state().inCircle()) {
        asSingleLineComment_computed = state().cycle();
      } else {
        asSingleLineComment_computed = ASTState.NON_CYCLE;
      }
      asSingleLineComment_visited = false;
    }
    return asSingleLineComment_value;
  }
  /**
   * @apilevel internal
   */
  private void asSingleLineComment_reset() {
    asSingleLineComment_computed = null;
      // The cached reference to this node is released along with the marker.
      asSingleLineComment_value = null;
      asSingleLineComment_visited = false;
    
  }
  protected boolean asSingleLineComment_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle asSingleLineComment_computed = null;
  /** @apilevel internal */
  protected SingleLineComment asSingleLineComment_value;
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
      // No rewrite applies, so the tree keeps this node as is.
      return false;
    }
}
