package org.torlenix.ragconnect.ast;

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
   * @apilevel internal
   */
  protected Set assignableTo_JavaTypeUse_visited;
  /**
   * @apilevel internal
   */
  protected Map assignableTo_JavaTypeUse_values;
  /**
   * @apilevel internal
   */
  protected Map assignableTo_JavaTypeUse_computed;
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
    assignableTo_JavaTypeUse_reset();
    primitivePrettyPrint_reset();
    prettyPrint_reset();
    isPrimitiveType_reset();
    isSimpleJavaTypeUse_reset();
    isParameterizedJavaTypeUse_reset();
    asSimpleJavaTypeUse_reset();
    asParameterizedJavaTypeUse_reset();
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
  public JavaTypeUse setName(String value) {
    tokenString_Name = value;
    return this;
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
  public JavaTypeUse setName(Symbol symbol) {
    // The value must be null or a String. A null value is stored and later reads back as "" from
    // getName.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    // Source positions are recorded only when the name comes from a Symbol.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
    return this;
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
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:44
   */
   private void assignableTo_JavaTypeUse_reset() {
    assignableTo_JavaTypeUse_computed = null;
    assignableTo_JavaTypeUse_values = null;
    assignableTo_JavaTypeUse_visited = null;
  }
  /**
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:44
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:44")
  public boolean assignableTo(JavaTypeUse typeUse) {
    Object _parameters = typeUse;
// The caches are keyed by the typeUse argument and created lazily. Resetting them to null clears
// every argument at once.
if(assignableTo_JavaTypeUse_visited == null) assignableTo_JavaTypeUse_visited = new HashSet(4);
    if(assignableTo_JavaTypeUse_computed == null) {
      assignableTo_JavaTypeUse_computed = new HashMap(4);
    }
    if(assignableTo_JavaTypeUse_values == null) {
      assignableTo_JavaTypeUse_values = new HashMap(4);
    }
    state();
    // A cached value is reused only when it is marked NON_CYCLE or belongs to the current cycle.
    if (assignableTo_JavaTypeUse_values.containsKey(_parameters)
        && assignableTo_JavaTypeUse_computed.containsKey(_parameters)
        && (assignableTo_JavaTypeUse_computed.get(_parameters) == ASTState.NON_CYCLE
        || assignableTo_JavaTypeUse_computed.get(_parameters)
        == state().cycle())) {
      return (Boolean) assignableTo_JavaTypeUse_values.get(_parameters);
    }
    // This argument is already on the evaluation stack, so the attribute would depend on itself.
    if(assignableTo_JavaTypeUse_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute JavaTypeUse.assignableTo(JavaTypeUse).");
    }
    assignableTo_JavaTypeUse_visited.add(_parameters);
    boolean assignableTo_JavaTypeUse_value = assignableTo_compute(typeUse);
    if(state().inCircle()) {
      assignableTo_JavaTypeUse_values.put(_parameters, Boolean.valueOf(assignableTo_JavaTypeUse_value));
      assignableTo_JavaTypeUse_computed.put(_parameters, state().cycle());
    } else {
      assignableTo_JavaTypeUse_values.put(_parameters, Boolean.valueOf(assignableTo_JavaTypeUse_value));
      assignableTo_JavaTypeUse_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    // Releases the in-progress mark after the result has been stored.
    assignableTo_JavaTypeUse_visited.remove(_parameters);
    return assignableTo_JavaTypeUse_value;
  }
  /**
   * @apilevel internal
   */
  private boolean assignableTo_compute(JavaTypeUse typeUse) {
    // Two types are assignable when their normalized names are equal. For example, "Integer" and
    // "int" both become "int", which gives true, while "Integer" and "long" give false. Names
    // outside the table, such as "String", must match exactly.
    return typeUse.primitivePrettyPrint().equals(primitivePrettyPrint());
  }
  /**
   * @apilevel internal
   */
  protected boolean primitivePrettyPrint_visited = false;
  /**
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:48
   */
   private void primitivePrettyPrint_reset() {
    primitivePrettyPrint_computed = null;
    primitivePrettyPrint_value = null;
    primitivePrettyPrint_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle primitivePrettyPrint_computed = null;
  /**
   * @apilevel internal
   */
  protected String primitivePrettyPrint_value;

  /**
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:48
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:48")
  public String primitivePrettyPrint() {
    state();
    if (primitivePrettyPrint_computed == ASTState.NON_CYCLE || primitivePrettyPrint_computed == state().cycle()) {
      return primitivePrettyPrint_value;
    }
    if (primitivePrettyPrint_visited) {
      throw new RuntimeException("Circular definition of attribute JavaTypeUse.primitivePrettyPrint().");
    }
    primitivePrettyPrint_visited = true;
    // Cached like the other attributes because assignableTo calls it on both operands for every
    // comparison.
    primitivePrettyPrint_value = primitivePrettyPrint_compute();
    if (state().inCircle()) {
      primitivePrettyPrint_computed = state().cycle();
    } else {
      primitivePrettyPrint_computed = ASTState.NON_CYCLE;
    }
    primitivePrettyPrint_visited = false;
    return primitivePrettyPrint_value;
  }
  /**
   * @apilevel internal
   */
  private String primitivePrettyPrint_compute() {
        // Wrapper and primitive spellings map to the primitive name, so "Double" becomes "double".
        // Anything else passes through unchanged, including "boolean", "Boolean", "byte" and
        // "Byte".
        switch (getName()) {
          case "int":
          case "Integer":
            return "int";
          case "short":
          case "Short":
            return "short";
          case "long":
          case "Long":
            return "long";
          case "float":
          case "Float":
            return "float";
          case "double":
          case "Double":
            return "double";
          case "char":
          case "Character":
            return "char";
        default:
          return getName();
        }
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
  /**
   * @apilevel internal
   */
  protected boolean isPrimitiveType_visited = false;
  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:123
   */
   private void isPrimitiveType_reset() {
    isPrimitiveType_computed = null;
    isPrimitiveType_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isPrimitiveType_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isPrimitiveType_value;

  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:123
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:123")
  public boolean isPrimitiveType() {
    state();
    if (isPrimitiveType_computed == ASTState.NON_CYCLE || isPrimitiveType_computed == state().cycle()) {
      return isPrimitiveType_value;
    }
    if (isPrimitiveType_visited) {
      throw new RuntimeException("Circular definition of attribute JavaTypeUse.isPrimitiveType().");
    }
    isPrimitiveType_visited = true;
    // Always false at this level. The wrapping mapping type returns whatever this gives.
    isPrimitiveType_value = false;
    if (state().inCircle()) {
      isPrimitiveType_computed = state().cycle();
    } else {
      isPrimitiveType_computed = ASTState.NON_CYCLE;
    }
    isPrimitiveType_visited = false;
    return isPrimitiveType_value;
  }
  /** @apilevel internal */
  protected boolean isSimpleJavaTypeUse_visited = false;
  /** @apilevel internal */
  private void isSimpleJavaTypeUse_reset() {
    isSimpleJavaTypeUse_computed = null;
    isSimpleJavaTypeUse_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isSimpleJavaTypeUse_computed = null;
  /** @apilevel internal */
  protected boolean isSimpleJavaTypeUse_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:96
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:96")
  public boolean isSimpleJavaTypeUse() {
    state();
    if (isSimpleJavaTypeUse_computed == ASTState.NON_CYCLE || isSimpleJavaTypeUse_computed == state().cycle()) {
      return isSimpleJavaTypeUse_value;
    }
    if (isSimpleJavaTypeUse_visited) {
      throw new RuntimeException("Circular definition of attribute JavaTypeUse.isSimpleJavaTypeUse().");
    }
    isSimpleJavaTypeUse_visited = true;
    isSimpleJavaTypeUse_value = false;
    if (state().inCircle()) {
      isSimpleJavaTypeUse_computed = state().cycle();
    } else {
      isSimpleJavaTypeUse_computed = ASTState.NON_CYCLE;
    }
    isSimpleJavaTypeUse_visited = false;
    return isSimpleJavaTypeUse_value;
  }
  /** @apilevel internal */
  protected boolean isParameterizedJavaTypeUse_visited = false;
  /** @apilevel internal */
  private void isParameterizedJavaTypeUse_reset() {
    isParameterizedJavaTypeUse_computed = null;
    isParameterizedJavaTypeUse_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isParameterizedJavaTypeUse_computed = null;
  /** @apilevel internal */
  protected boolean isParameterizedJavaTypeUse_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:102
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:102")
  public boolean isParameterizedJavaTypeUse() {
    state();
    if (isParameterizedJavaTypeUse_computed == ASTState.NON_CYCLE || isParameterizedJavaTypeUse_computed == state().cycle()) {
      return isParameterizedJavaTypeUse_value;
    }
    if (isParameterizedJavaTypeUse_visited) {
      throw new RuntimeException("Circular definition of attribute JavaTypeUse.isParameterizedJavaTypeUse().");
    }
    isParameterizedJavaTypeUse_visited = true;
    isParameterizedJavaTypeUse_value = false;
    if (state().inCircle()) {
      isParameterizedJavaTypeUse_computed = state().cycle();
    } else {
      isParameterizedJavaTypeUse_computed = ASTState.NON_CYCLE;
    }
    isParameterizedJavaTypeUse_visited = false;
    return isParameterizedJavaTypeUse_value;
  }
  /** @apilevel internal */
  protected boolean asSimpleJavaTypeUse_visited = false;
  /** @apilevel internal */
  private void asSimpleJavaTypeUse_reset() {
    asSimpleJavaTypeUse_computed = null;
    asSimpleJavaTypeUse_value = null;
    asSimpleJavaTypeUse_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asSimpleJavaTypeUse_computed = null;
  /** @apilevel internal */
  protected SimpleJavaTypeUse asSimpleJavaTypeUse_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:255
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:255")
  public SimpleJavaTypeUse asSimpleJavaTypeUse() {
    state();
    if (asSimpleJavaTypeUse_computed == ASTState.NON_CYCLE || asSimpleJavaTypeUse_computed == state().cycle()) {
      return asSimpleJavaTypeUse_value;
    }
    if (asSimpleJavaTypeUse_visited) {
      throw new RuntimeException("Circular definition of attribute JavaTypeUse.asSimpleJavaTypeUse().");
    }
    asSimpleJavaTypeUse_visited = true;
    asSimpleJavaTypeUse_value = null;
    if (state().inCircle()) {
      asSimpleJavaTypeUse_computed = state().cycle();
    } else {
      asSimpleJavaTypeUse_computed = ASTState.NON_CYCLE;
    }
    asSimpleJavaTypeUse_visited = false;
    return asSimpleJavaTypeUse_value;
  }
  /** @apilevel internal */
  protected boolean asParameterizedJavaTypeUse_visited = false;
  /** @apilevel internal */
  private void asParameterizedJavaTypeUse_reset() {
    asParameterizedJavaTypeUse_computed = null;
    asParameterizedJavaTypeUse_value = null;
    asParameterizedJavaTypeUse_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asParameterizedJavaTypeUse_computed = null;
  /** @apilevel internal */
  protected ParameterizedJavaTypeUse asParameterizedJavaTypeUse_value;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:262
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:262")
  public ParameterizedJavaTypeUse asParameterizedJavaTypeUse() {
    state();
    if (asParameterizedJavaTypeUse_computed == ASTState.NON_CYCLE || asParameterizedJavaTypeUse_computed == state().cycle()) {
      return asParameterizedJavaTypeUse_value;
    }
    if (asParameterizedJavaTypeUse_visited) {
      throw new RuntimeException("Circular definition of attribute JavaTypeUse.asParameterizedJavaTypeUse().");
    }
    asParameterizedJavaTypeUse_visited = true;
    asParameterizedJavaTypeUse_value = null;
    if (state().inCircle()) {
      asParameterizedJavaTypeUse_computed = state().cycle();
    } else {
      asParameterizedJavaTypeUse_computed = ASTState.NON_CYCLE;
    }
    asParameterizedJavaTypeUse_visited = false;
    return asParameterizedJavaTypeUse_value;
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
