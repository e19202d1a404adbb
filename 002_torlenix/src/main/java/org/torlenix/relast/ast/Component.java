/*
 * Defines the abstract tree node for a named component with no children, holding a Name token, its
 * start and end positions, and an NTA flag. The static factories build placeholder components that
 * carry only a token string and a flag telling how the reference is to be resolved. Eight
 * navigation attributes (isTokenComponent through asListComponent) and the inherited
 * containingTypeDecl share one memoization scheme: each has a computed marker, a visited guard and
 * a value field. flushAttrCache clears all of them. At this level every is-attribute yields false
 * and every as-attribute yields null, while containingTypeDecl is answered by the parent node.
 */
package org.torlenix.relast.ast;

import beaver.Symbol;

public abstract class Component extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Backing field for the NTA token; it starts as false until setNTA is called, directly or
   * through a constructor.
   */
  protected boolean tokenboolean_NTA;
  /**
   * Raw Name token, which may be null when set from a String or from a Symbol with a null value;
   * getName hides that null from readers.
   */
  protected String tokenString_Name;

  /**
   * Source positions of the Name token, filled only by setName(Symbol). setName(String) leaves
   * both as they were, so they stay 0 on a node built from a plain String.
   */
  public int Namestart;
  public int Nameend;

  /**
   * Each concrete component appends its own grammar text to the shared builder b.
   */
  public abstract void generateAbstractGrammar(StringBuilder b);

  /**
   * Returns an unresolved placeholder that holds only the name n, with ResolveOpposite set to
   * true; the real target is not looked up here.
   */
  public static Component createRef(String n) {
    Unresolved$NormalComponent ref = new Unresolved$NormalComponent();
    ref.setUnresolved$Token(n);
    ref.setUnresolved$ResolveOpposite(true);
    return ref;
  }

  /**
   * Same as createRef, except ResolveOpposite is false; the two factories differ in nothing else.
   */
  public static Component createRefDirection(String n) {
    Unresolved$NormalComponent ref = new Unresolved$NormalComponent();
    ref.setUnresolved$Token(n);
    ref.setUnresolved$ResolveOpposite(false);
    return ref;
  }

  /**
   * Adds nothing of its own to resolution and only delegates to the base implementation.
   */
  public void resolveAll() {
    super.resolveAll();
  }

  /**
   * Defaults for a component that is not a placeholder: as$Unresolved gives null and is$Unresolved
   * gives false.
   */
  Unresolved$Node$Interface as$Unresolved() { return null; }
  boolean is$Unresolved() { return false; }

  public Component() {
    super();
  }

  /**
   * Components have no children, so there is nothing to initialize.
   *
   * @apilevel low-level
   */
  public void init$Children() {}

  /**
   * Creates a component with the given name and NTA flag.
   *
   * @param p0 the name
   * @param p1 the NTA flag
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Constructor(
      name = {"Name", "NTA"},
      type = {"String", "boolean"},
      kind = {"Token", "Token"})
  public Component(String p0, boolean p1) {
    // Goes through the public setters, so a constructed node holds the same state as one edited
    // later.
    setName(p0);
    setNTA(p1);
  }

  /**
   * Creates a component whose name and position are taken from the given symbol.
   */
  public Component(Symbol p0, boolean p1) {
    // setName(Symbol) runs first and may throw UnsupportedOperationException, in which case setNTA
    // is never reached.
    setName(p0);
    setNTA(p1);
  }

  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    // Zero children matches the empty init$Children, so child indexing on a component has nothing
    // to visit.
    return 0;
  }

  /**
   * @apilevel internal
   */
  public boolean mayHaveRewrite() {
    return false;
  }

  /**
   * @apilevel low-level
   */
  public void flushAttrCache() {
    super.flushAttrCache();
    // Clears the base caches first, then all nine attribute caches of this class. Any new memoized
    // attribute needs its reset call added here, or its stale value would survive tree edits.
    isTokenComponent_reset();
    asTokenComponent_reset();
    isTypeComponent_reset();
    asTypeComponent_reset();
    isNormalComponent_reset();
    asNormalComponent_reset();
    isListComponent_reset();
    asListComponent_reset();
    containingTypeDecl_reset();
  }

  /**
   * @apilevel internal
   */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /**
   * @apilevel internal
   */
  @SuppressWarnings({"unchecked", "cast"})
  public Component clone() throws CloneNotSupportedException {
    // Relies on the base clone and only narrows the return type to Component.
    Component node = (Component) super.clone();
    return node;
  }

  /**
   * The three copy methods are abstract, so every concrete component must supply its own deep-copy
   * logic.
   */
  @Deprecated
  public abstract Component fullCopy();

  public abstract Component treeCopyNoTransform();

  public abstract Component treeCopy();

  /**
   * Setter for lexeme Name.
   *
   * @param value The new value for lexeme Name.
   * @apilevel high-level
   */
  public void setName(String value) {
    tokenString_Name = value;
  }

  /**
   * Set the lexeme Name and its position from a symbol.
   *
   * @param symbol Symbol to be unboxed.
   */
  public void setName(Symbol symbol) {
    // A null symbol value is accepted and stores a null name, which getName later reports as "".
    // Any other non-String value, such as an Integer, throws before any field changes.
    if (symbol.value != null && !(symbol.value instanceof String)) {
      throw new UnsupportedOperationException(
          "setName is only valid for String lexemes");
    }
    tokenString_Name = (String) symbol.value;
    // Both positions are taken from the symbol only after the type check has passed, so a rejected
    // symbol leaves the old positions intact.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
  }

  /**
   * Getter for lexeme Name.
   *
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    // Maps a null token to the empty string: after setName((String) null), getName() returns ""
    // rather than null.
    return tokenString_Name != null ? tokenString_Name : "";
  }

  /**
   * Setter for lexeme NTA.
   *
   * @param value The new value for lexeme NTA.
   * @apilevel high-level
   */
  public void setNTA(boolean value) {
    tokenboolean_NTA = value;
  }

  /**
   * Getter for lexeme NTA.
   *
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name = "NTA")
  public boolean getNTA() {
    return tokenboolean_NTA;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:39
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:39")
  public boolean isTokenComponent() {
    // Every memoized attribute below follows this pattern: query state(), reuse a cached value if
    // the marker allows it, otherwise compute under a visited guard.
    state();
    // A recomputation is skipped when the marker is NON_CYCLE, meaning cached for good, or equals
    // the current state().cycle(), meaning cached for this cycle.
    if (isTokenComponent_computed != ASTState.NON_CYCLE
        && isTokenComponent_computed != state().cycle()) {

      // If the same attribute on the same node is asked for again while it is still being
      // computed, a RuntimeException is thrown instead of recursing without end.
      if (isTokenComponent_visited)
        throw new RuntimeException(
            "Circular definition of attribute Component.isTokenComponent().");
      isTokenComponent_visited = true;
      // At this level the result is the constant false.
      isTokenComponent_value = false;
      // Inside a circular evaluation the value is tagged with the current cycle, so it is reused
      // only within that cycle. Outside one it is marked NON_CYCLE and kept until flushAttrCache.
      if (state().inCircle()) isTokenComponent_computed = state().cycle();
      else isTokenComponent_computed = ASTState.NON_CYCLE;
      // The guard must be cleared before returning, or the next computation after a flush would be
      // reported as circular.
      isTokenComponent_visited = false;
      return isTokenComponent_value;
    }
    return isTokenComponent_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean isTokenComponent_visited = false;
  /**
   * @apilevel internal
   */
  private void isTokenComponent_reset() {
    // Only the marker and guard are reset; the stored boolean is simply overwritten by the next
    // computation.
    isTokenComponent_computed = null;

    isTokenComponent_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isTokenComponent_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isTokenComponent_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:43
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:43")
  public TokenComponent asTokenComponent() {
    // Same caching scheme as isTokenComponent; the computed value is always null here, so callers
    // get null unless a subclass answers differently.
    state();
    if (asTokenComponent_computed != ASTState.NON_CYCLE
        && asTokenComponent_computed != state().cycle()) {

      if (asTokenComponent_visited)
        throw new RuntimeException(
            "Circular definition of attribute Component.asTokenComponent().");
      asTokenComponent_visited = true;
      asTokenComponent_value = null;
      if (state().inCircle()) asTokenComponent_computed = state().cycle();
      else asTokenComponent_computed = ASTState.NON_CYCLE;
      asTokenComponent_visited = false;
      return asTokenComponent_value;
    }
    return asTokenComponent_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean asTokenComponent_visited = false;
  /**
   * @apilevel internal
   */
  private void asTokenComponent_reset() {
    asTokenComponent_computed = null;
    // Object-valued caches also null their value on reset, so a flushed node no longer holds a
    // reference to the cached result.
    asTokenComponent_value = null;

    asTokenComponent_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asTokenComponent_computed = null;

  /**
   * @apilevel internal
   */
  protected TokenComponent asTokenComponent_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:55
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:55")
  public boolean isTypeComponent() {
    state();
    if (isTypeComponent_computed != ASTState.NON_CYCLE
        && isTypeComponent_computed != state().cycle()) {

      if (isTypeComponent_visited)
        throw new RuntimeException("Circular definition of attribute Component.isTypeComponent().");
      isTypeComponent_visited = true;
      // Constant false, cached through the same marker and guard fields as the other attributes.
      isTypeComponent_value = false;
      if (state().inCircle()) isTypeComponent_computed = state().cycle();
      else isTypeComponent_computed = ASTState.NON_CYCLE;
      isTypeComponent_visited = false;
      return isTypeComponent_value;
    }
    return isTypeComponent_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean isTypeComponent_visited = false;
  /**
   * @apilevel internal
   */
  private void isTypeComponent_reset() {
    isTypeComponent_computed = null;

    isTypeComponent_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isTypeComponent_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isTypeComponent_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:59
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:59")
  public TypeComponent asTypeComponent() {
    state();
    if (asTypeComponent_computed != ASTState.NON_CYCLE
        && asTypeComponent_computed != state().cycle()) {

      if (asTypeComponent_visited)
        throw new RuntimeException("Circular definition of attribute Component.asTypeComponent().");
      asTypeComponent_visited = true;
      // Constant null for asTypeComponent at this level.
      asTypeComponent_value = null;
      if (state().inCircle()) asTypeComponent_computed = state().cycle();
      else asTypeComponent_computed = ASTState.NON_CYCLE;
      asTypeComponent_visited = false;
      return asTypeComponent_value;
    }
    return asTypeComponent_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean asTypeComponent_visited = false;
  /**
   * @apilevel internal
   */
  private void asTypeComponent_reset() {
    asTypeComponent_computed = null;
    asTypeComponent_value = null;

    asTypeComponent_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asTypeComponent_computed = null;

  /**
   * @apilevel internal
   */
  protected TypeComponent asTypeComponent_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:63
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:63")
  public boolean isNormalComponent() {
    state();
    if (isNormalComponent_computed != ASTState.NON_CYCLE
        && isNormalComponent_computed != state().cycle()) {

      if (isNormalComponent_visited)
        throw new RuntimeException(
            "Circular definition of attribute Component.isNormalComponent().");
      isNormalComponent_visited = true;
      isNormalComponent_value = false;
      // The cycle tagging here works exactly as in isTokenComponent.
      if (state().inCircle()) isNormalComponent_computed = state().cycle();
      else isNormalComponent_computed = ASTState.NON_CYCLE;
      isNormalComponent_visited = false;
      return isNormalComponent_value;
    }
    return isNormalComponent_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean isNormalComponent_visited = false;
  /**
   * @apilevel internal
   */
  private void isNormalComponent_reset() {
    isNormalComponent_computed = null;

    isNormalComponent_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isNormalComponent_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isNormalComponent_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:67
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:67")
  public NormalComponent asNormalComponent() {
    state();
    if (asNormalComponent_computed != ASTState.NON_CYCLE
        && asNormalComponent_computed != state().cycle()) {

      if (asNormalComponent_visited)
        throw new RuntimeException(
            "Circular definition of attribute Component.asNormalComponent().");
      asNormalComponent_visited = true;
      // Constant null for asNormalComponent at this level.
      asNormalComponent_value = null;
      if (state().inCircle()) asNormalComponent_computed = state().cycle();
      else asNormalComponent_computed = ASTState.NON_CYCLE;
      asNormalComponent_visited = false;
      return asNormalComponent_value;
    }
    return asNormalComponent_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean asNormalComponent_visited = false;
  /**
   * @apilevel internal
   */
  private void asNormalComponent_reset() {
    asNormalComponent_computed = null;
    asNormalComponent_value = null;

    asNormalComponent_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asNormalComponent_computed = null;

  /**
   * @apilevel internal
   */
  protected NormalComponent asNormalComponent_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:71
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:71")
  public boolean isListComponent() {
    state();
    if (isListComponent_computed != ASTState.NON_CYCLE
        && isListComponent_computed != state().cycle()) {

      if (isListComponent_visited)
        throw new RuntimeException(
            "Circular definition of attribute Component.isListComponent().");
      isListComponent_visited = true;
      // Constant false for isListComponent at this level.
      isListComponent_value = false;
      if (state().inCircle()) isListComponent_computed = state().cycle();
      else isListComponent_computed = ASTState.NON_CYCLE;
      isListComponent_visited = false;
      return isListComponent_value;
    }
    return isListComponent_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean isListComponent_visited = false;
  /**
   * @apilevel internal
   */
  private void isListComponent_reset() {
    isListComponent_computed = null;

    isListComponent_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isListComponent_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isListComponent_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:75
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:75")
  public ListComponent asListComponent() {
    state();
    if (asListComponent_computed != ASTState.NON_CYCLE
        && asListComponent_computed != state().cycle()) {

      if (asListComponent_visited)
        throw new RuntimeException(
            "Circular definition of attribute Component.asListComponent().");
      asListComponent_visited = true;
      // Constant null for asListComponent at this level.
      asListComponent_value = null;
      if (state().inCircle()) asListComponent_computed = state().cycle();
      else asListComponent_computed = ASTState.NON_CYCLE;
      asListComponent_visited = false;
      return asListComponent_value;
    }
    return asListComponent_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean asListComponent_visited = false;
  /**
   * @apilevel internal
   */
  private void asListComponent_reset() {
    asListComponent_computed = null;
    asListComponent_value = null;

    asListComponent_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asListComponent_computed = null;

  /**
   * @apilevel internal
   */
  protected ListComponent asListComponent_value;

  /**
   * @attribute inh
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:26
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(
      aspect = "Navigation",
      declaredAt =
          "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:26")
  public TypeDecl containingTypeDecl() {
    state();
    if (containingTypeDecl_computed != ASTState.NON_CYCLE
        && containingTypeDecl_computed != state().cycle()) {

      if (containingTypeDecl_visited)
        throw new RuntimeException(
            "Circular definition of attribute Component.containingTypeDecl().");
      containingTypeDecl_visited = true;
      // As an inherited attribute, the answer comes from the parent, which is passed this node as
      // the asking child and null as the second argument. The component therefore needs a parent
      // for this call to work.
      containingTypeDecl_value = getParent().Define_containingTypeDecl(this, null);
      if (state().inCircle()) containingTypeDecl_computed = state().cycle();
      else containingTypeDecl_computed = ASTState.NON_CYCLE;
      containingTypeDecl_visited = false;
      return containingTypeDecl_value;
    }
    return containingTypeDecl_value;
  }

  /**
   * @apilevel internal
   */
  protected boolean containingTypeDecl_visited = false;
  /**
   * @apilevel internal
   */
  private void containingTypeDecl_reset() {
    // Resets the marker, value and guard, so the next call asks the parent again.
    containingTypeDecl_computed = null;
    containingTypeDecl_value = null;

    containingTypeDecl_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle containingTypeDecl_computed = null;

  /**
   * @apilevel internal
   */
  protected TypeDecl containingTypeDecl_value;

  /**
   * @apilevel internal
   */
  public ASTNode rewriteTo() {
    // Only delegates to the base class; with canRewrite and mayHaveRewrite both false, no rewrite
    // is declared for components.
    return super.rewriteTo();
  }

  /**
   * @apilevel internal
   */
  public boolean canRewrite() {
    // Returning false tells the rewrite machinery that this node never replaces itself.
    return false;
  }
}
