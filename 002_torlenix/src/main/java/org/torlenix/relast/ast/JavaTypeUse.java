package org.torlenix.relast.ast;

import beaver.Symbol;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A named Java type reference with no children. Subclasses supply the grammar text used by
 * prettyPrint and the copy methods.
 */
public abstract class JavaTypeUse extends ASTNode<ASTNode> implements Cloneable {
  /**
   * @apilevel internal
   */
  protected String tokenString_Name;
  /**
   * @aspect TorleNixParser
   */
  
  public abstract void generateAbstractGrammar(StringBuilder b);
  /**
   * @ast method
   * @aspect TorleNixParser
   */
  
  public static JavaTypeUse createRef(String s) {
    // Placeholder of the subclass SimpleJavaTypeUse holding only the token s. ResolveOpposite is
    // true here and false in createRefDirection.
    Unresolved$SimpleJavaTypeUse r = new Unresolved$SimpleJavaTypeUse();
    r.setUnresolved$Token(s);
    r.setUnresolved$ResolveOpposite(true);
    return r;
  }
  /**
   * @ast method
   * @aspect TorleNixParser
   */
  
  public static JavaTypeUse createRefDirection(String s) {
    Unresolved$SimpleJavaTypeUse r = new Unresolved$SimpleJavaTypeUse();
    r.setUnresolved$Token(s);
    r.setUnresolved$ResolveOpposite(false);
    return r;
  }
  /**
   * Resolve all Unresolved nodes in this AST subtree.
   * @ast method
   * @aspect TorleNixParser
   */
  public void resolveAll() {
    super.resolveAll();
  }
  Unresolved$Node$Interface as$Unresolved() {
    return null;
  }
   boolean is$Unresolved() {
    return false;
  }
  public JavaTypeUse() {
    super();
  }
  /**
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
  public JavaTypeUse(String p0) {
    // The String setter does not touch Namestart and Nameend, so they stay 0.
    setName(p0);
  }
  public JavaTypeUse(Symbol p0) {
    setName(p0);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    return 0;
  }
  /**
   * @apilevel internal
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * @ast method
   */
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    prettyPrint_reset();
  }
  /**
   * @ast method
   */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /**
   * @ast method
   */
  @Override
  public JavaTypeUse clone() throws CloneNotSupportedException {
    JavaTypeUse node = (JavaTypeUse) super.clone();
    return node;
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   * @ast method
   */
  @Deprecated
  public abstract JavaTypeUse fullCopy();
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @ast method
   */
  public abstract JavaTypeUse treeCopyNoTransform();
  /**
   * Create a deep copy of the AST subtree at this node.
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @ast method
   */
  public abstract JavaTypeUse treeCopy();
  /**
   * Replaces the lexeme Name.
   * @param value The new value for the lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  public void setName(String value) {
    tokenString_Name = value;
  }
  /**
   * Start position of the lexeme Name.
   */
  public int Namestart;
  /**
   * End position of the lexeme Name.
   */
  public int Nameend;
  /**
   * TorleNix-internal setter for lexeme Name using the Symbol class.
   * @param symbol The new value for the lexeme Name.
   * @apilevel internal
   * @ast method
   */
  public void setName(Symbol symbol) {
    // The value must be null or a String. A null value is stored and later reads back as "" from
    // getName.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    // Source positions are recorded only when the name comes from a Symbol.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
  }
  /**
   * Retrieves the value for the lexeme Name.
   * @return The value for the lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(
    name = "Name"
  )
  public String getName() {
    // A null name reads as "". This matters because callers such as the switch in
    // primitivePrettyPrint_compute would fail on a null String.
    return tokenString_Name != null ? tokenString_Name : "";
  }
  /**
   * @apilevel internal
   */
  protected boolean prettyPrint_visited = false;
  /**
   * @attribute syn
   * @aspect Printing
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Printing.jrag:6
   */
   private void prettyPrint_reset() {
    prettyPrint_computed = null;
    prettyPrint_value = null;
    prettyPrint_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle prettyPrint_computed = null;
  /**
   * @apilevel internal
   */
  protected String prettyPrint_value;

  /**
   * @attribute syn
   * @aspect Printing
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Printing.jrag:6
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Printing", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Printing.jrag:6")
  public String prettyPrint() {
    state();
    if (prettyPrint_computed == ASTState.NON_CYCLE || prettyPrint_computed == state().cycle()) {
      return prettyPrint_value;
    }
    if (prettyPrint_visited) {
      throw new RuntimeException("Circular definition of attribute JavaTypeUse.prettyPrint().");
    }
    prettyPrint_visited = true;
    prettyPrint_value = prettyPrint_compute();
    if (state().inCircle()) {
      prettyPrint_computed = state().cycle();
    } else {
      prettyPrint_computed = ASTState.NON_CYCLE;
    }
    prettyPrint_visited = false;
    return prettyPrint_value;
  }
  /**
   * @apilevel internal
   */
  private String prettyPrint_compute() {
    StringBuilder sb = new StringBuilder();
    // The text comes entirely from the subclass's generateAbstractGrammar. Any text already in the
    // builder is irrelevant because the builder is always new and empty.
    generateAbstractGrammar(sb);
    return sb.toString();
  }
  public ASTNode rewriteTo() {
      return super.rewriteTo();
    }
  /**
   * @apilevel internal
   */
  public boolean canRewrite() {
    return false;
  }
}
