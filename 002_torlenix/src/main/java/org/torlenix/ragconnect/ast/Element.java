/*
 * Defines the abstract base for tree nodes that hold one boolean Collapse token and no children.
 * It also carries lazily cached attributes that classify a node, find an enclosing list element
 * and decide printing layout. Each attribute method runs its computation once, stores the result
 * in a value field and marks a computed field. The mark is either the shared non-cycle marker or
 * the current cycle of the state object, and later calls return the stored value. Inherited
 * attributes ask the parent through its Define_ methods, the classification attributes return
 * fixed defaults here, and flushAttrCache clears every cache so the next call recomputes.
 */
package org.torlenix.ragconnect.ast;

/**
 * Concrete subclasses must supply prettyPrint and the three copy methods declared abstract below,
 * each narrowed to return Element.
 */
public abstract class Element extends ASTNode<ASTNode> implements Cloneable {

  /**
   * Appends this node's text to builder and returns that builder so calls can be chained; first
   * and indent come from the caller, and how they shape the output is left to each subclass.
   */
  protected abstract StringBuilder prettyPrint(StringBuilder builder, boolean first, String indent);

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  /**
   * Leaves the Collapse token at the Java default of false until setCollapse is called.
   */
  public Element() {
    super();

  }
  /**
   * @apilevel internal
   */
  @Override
  public void init$Children() {
  }

  /**
   * Takes the Collapse token as its only argument and stores it through setCollapse, so this
   * constructor and a later setter call write the same field.
   */
  @ASTNodeAnnotation.Constructor(name = "Collapse", type = "boolean", kind = "Token")
  public Element(boolean p0) {
    setCollapse(p0);
  }
  /**
   * @apilevel low-level
   */
  @Override
  protected int numChildren() {
    // At this level the node reports zero child slots, so code walking children by index finds
    // nothing under an Element.
    return 0;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    // Returning false here, together with canRewrite returning false, means this type reports no
    // rewrite at this level.
    return false;
  }
  /**
   * @apilevel internal
   */
  @Override
  public void flushAttrCache() {
    // Calls super first so caches held higher up are cleared, then resets each of the thirteen
    // attributes declared here. Any cached attribute added to this class needs its own reset call
    // in this list. Without it, the attribute would keep returning the value from before a tree
    // change.
    super.flushAttrCache();
    isComplexElement_reset();
    asComplexElement_reset();
    isMappingElement_reset();
    asMappingElement_reset();
    isListElement_reset();
    asListElement_reset();
    isSimpleElement_reset();
    asSimpleElement_reset();
    isEmpty_reset();
    needTrailingNewLine_reset();
    containingListElement_reset();
    isLast_reset();
    isCollapsed_reset();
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
  public Element clone() throws CloneNotSupportedException {
    // Narrows the superclass clone result to Element; no fields are adjusted after the copy.
    Element node = (Element) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  @Deprecated
  @SuppressWarnings({"unchecked", "cast"})
  public abstract Element fullCopy();
  /**
   * @apilevel internal
   */
  @Override
  public abstract Element treeCopyNoTransform();

  @Override
  public abstract Element treeCopy();
  /**
   * @apilevel internal
   */
  protected boolean tokenboolean_Collapse;
  /**
   * @apilevel low-level
   */
  public Element setCollapse(boolean value) {
    // Stores the token and returns this so setter calls can be chained. No attribute cache is
    // flushed here, so values already computed stay until flushAttrCache runs.
    tokenboolean_Collapse = value;
    return this;
  }
  @ASTNodeAnnotation.Token(name="Collapse")
  public boolean getCollapse() {
    // Raw token read; the isCollapsed attribute below is answered by the parent and does not read
    // this field in the code shown.
    return tokenboolean_Collapse;
  }
  /**
   * @apilevel internal
   */
  protected boolean isComplexElement_visited = false;
  /**
   * @apilevel internal
   */
  private void isComplexElement_reset() {
    // Setting computed back to null is enough to force the next call to recompute, because the
    // boolean value field is overwritten on that call.
    isComplexElement_computed = null;
    isComplexElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isComplexElement_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isComplexElement_value;

  /**
   * Synthesized attribute whose value at this level is the constant false. The computed field
   * selects the path. Null means never computed, and the non-cycle marker means cached for good. A
   * cycle object means the value is reused only while that same cycle is current in the state.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:2"
  )
  public boolean isComplexElement() {
    state();
    // Evaluates when nothing is cached or when the cache was filled in a different cycle. For
    // example, computed equal to NON_CYCLE skips straight to the final return of the stored value.
    if (isComplexElement_computed != ASTState.NON_CYCLE
        && isComplexElement_computed != state().cycle()) {
      // visited is true only while this node is already evaluating this attribute. A re-entrant
      // call therefore means the definition depends on itself, and evaluation stops with an
      // exception instead of recursing without end.
      if (isComplexElement_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.isComplexElement().");
      }
      isComplexElement_visited = true;
      isComplexElement_value = false;
      // Inside a circular evaluation the result is tagged with the current cycle, so a later cycle
      // recomputes it; outside one it is cached permanently.
      if (state().inCircle()) {
        isComplexElement_computed = state().cycle();
      }
      else {
        isComplexElement_computed = ASTState.NON_CYCLE;
      }
      // Cleared before returning so that a later legitimate call, after a flush or in a new cycle,
      // is not reported as circular.
      isComplexElement_visited = false;
      return isComplexElement_value;
    }
    return isComplexElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean asComplexElement_visited = false;
  /**
   * @apilevel internal
   */
  private void asComplexElement_reset() {
    // Reference-valued attributes also null their value field on reset, unlike the boolean ones,
    // so a flushed node no longer holds the node it last returned.
    asComplexElement_computed = null;
    asComplexElement_value = null;
    asComplexElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asComplexElement_computed = null;
  /**
   * @apilevel internal
   */
  protected ComplexElement asComplexElement_value;

  /**
   * Same caching scheme as isComplexElement, but the value here is null, so a caller using the
   * result must handle null.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:5"
  )
  public ComplexElement asComplexElement() {
    state();
    if (asComplexElement_computed != ASTState.NON_CYCLE
        && asComplexElement_computed != state().cycle()) {
      if (asComplexElement_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.asComplexElement().");
      }
      asComplexElement_visited = true;
      asComplexElement_value = null;
      if (state().inCircle()) {
        asComplexElement_computed = state().cycle();
      }
      else {
        asComplexElement_computed = ASTState.NON_CYCLE;
      }
      asComplexElement_visited = false;
      return asComplexElement_value;
    }
    return asComplexElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isMappingElement_visited = false;
  /**
   * @apilevel internal
   */
  private void isMappingElement_reset() {
    isMappingElement_computed = null;
    isMappingElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isMappingElement_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isMappingElement_value;

  /**
   * Follows the isComplexElement scheme with its own cache fields; the value computed at this
   * level is false.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:8"
  )
  public boolean isMappingElement() {
    state();
    if (isMappingElement_computed != ASTState.NON_CYCLE
        && isMappingElement_computed != state().cycle()) {
      if (isMappingElement_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.isMappingElement().");
      }
      isMappingElement_visited = true;
      isMappingElement_value = false;
      if (state().inCircle()) {
        isMappingElement_computed = state().cycle();
      }
      else {
        isMappingElement_computed = ASTState.NON_CYCLE;
      }
      isMappingElement_visited = false;
      return isMappingElement_value;
    }
    return isMappingElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean asMappingElement_visited = false;
  /**
   * @apilevel internal
   */
  private void asMappingElement_reset() {
    asMappingElement_computed = null;
    asMappingElement_value = null;
    asMappingElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asMappingElement_computed = null;
  /**
   * @apilevel internal
   */
  protected MappingElement asMappingElement_value;

  /**
   * Returns null at this level, cached like the other attributes, so callers need a null check
   * before using the result.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:11"
  )
  public MappingElement asMappingElement() {
    state();
    if (asMappingElement_computed != ASTState.NON_CYCLE
        && asMappingElement_computed != state().cycle()) {
      if (asMappingElement_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.asMappingElement().");
      }
      asMappingElement_visited = true;
      asMappingElement_value = null;
      if (state().inCircle()) {
        asMappingElement_computed = state().cycle();
      }
      else {
        asMappingElement_computed = ASTState.NON_CYCLE;
      }
      asMappingElement_visited = false;
      return asMappingElement_value;
    }
    return asMappingElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isListElement_visited = false;
  /**
   * @apilevel internal
   */
  private void isListElement_reset() {
    isListElement_computed = null;
    isListElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isListElement_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isListElement_value;

  /**
   * Cached boolean using the same computed and visited protocol; at this level it always yields
   * false.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:14"
  )
  public boolean isListElement() {
    state();
    if (isListElement_computed != ASTState.NON_CYCLE
        && isListElement_computed != state().cycle()) {
      if (isListElement_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.isListElement().");
      }
      isListElement_visited = true;
      isListElement_value = false;
      if (state().inCircle()) {
        isListElement_computed = state().cycle();
      }
      else {
        isListElement_computed = ASTState.NON_CYCLE;
      }
      isListElement_visited = false;
      return isListElement_value;
    }
    return isListElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean asListElement_visited = false;
  /**
   * @apilevel internal
   */
  private void asListElement_reset() {
    asListElement_computed = null;
    asListElement_value = null;
    asListElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asListElement_computed = null;
  /**
   * @apilevel internal
   */
  protected ListElement asListElement_value;

  /**
   * Yields null at this level; the cache keeps that null until asListElement_reset runs from
   * flushAttrCache.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:17"
  )
  public ListElement asListElement() {
    state();
    if (asListElement_computed != ASTState.NON_CYCLE
        && asListElement_computed != state().cycle()) {
      if (asListElement_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.asListElement().");
      }
      asListElement_visited = true;
      asListElement_value = null;
      if (state().inCircle()) {
        asListElement_computed = state().cycle();
      }
      else {
        asListElement_computed = ASTState.NON_CYCLE;
      }
      asListElement_visited = false;
      return asListElement_value;
    }
    return asListElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isSimpleElement_visited = false;
  /**
   * @apilevel internal
   */
  private void isSimpleElement_reset() {
    isSimpleElement_computed = null;
    isSimpleElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isSimpleElement_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isSimpleElement_value;

  /**
   * Same evaluation and caching steps as the other classification attributes; the stored value at
   * this level is false.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:20"
  )
  public boolean isSimpleElement() {
    state();
    if (isSimpleElement_computed != ASTState.NON_CYCLE
        && isSimpleElement_computed != state().cycle()) {
      if (isSimpleElement_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.isSimpleElement().");
      }
      isSimpleElement_visited = true;
      isSimpleElement_value = false;
      if (state().inCircle()) {
        isSimpleElement_computed = state().cycle();
      }
      else {
        isSimpleElement_computed = ASTState.NON_CYCLE;
      }
      isSimpleElement_visited = false;
      return isSimpleElement_value;
    }
    return isSimpleElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean asSimpleElement_visited = false;
  /**
   * @apilevel internal
   */
  private void asSimpleElement_reset() {
    asSimpleElement_computed = null;
    asSimpleElement_value = null;
    asSimpleElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asSimpleElement_computed = null;
  /**
   * @apilevel internal
   */
  protected SimpleElement asSimpleElement_value;

  /**
   * Null at this level and cached like the rest, so the result must be checked before it is
   * dereferenced.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:23"
  )
  public SimpleElement asSimpleElement() {
    state();
    if (asSimpleElement_computed != ASTState.NON_CYCLE
        && asSimpleElement_computed != state().cycle()) {
      if (asSimpleElement_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.asSimpleElement().");
      }
      asSimpleElement_visited = true;
      asSimpleElement_value = null;
      if (state().inCircle()) {
        asSimpleElement_computed = state().cycle();
      }
      else {
        asSimpleElement_computed = ASTState.NON_CYCLE;
      }
      asSimpleElement_visited = false;
      return asSimpleElement_value;
    }
    return asSimpleElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isEmpty_visited = false;
  /**
   * @apilevel internal
   */
  private void isEmpty_reset() {
    isEmpty_computed = null;
    isEmpty_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isEmpty_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isEmpty_value;

  /**
   * Uses the shared caching protocol; at this level the node reports false, meaning not empty.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:26"
  )
  public boolean isEmpty() {
    state();
    if (isEmpty_computed != ASTState.NON_CYCLE
        && isEmpty_computed != state().cycle()) {
      if (isEmpty_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.isEmpty().");
      }
      isEmpty_visited = true;
      isEmpty_value = false;
      if (state().inCircle()) {
        isEmpty_computed = state().cycle();
      }
      else {
        isEmpty_computed = ASTState.NON_CYCLE;
      }
      isEmpty_visited = false;
      return isEmpty_value;
    }
    return isEmpty_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean needTrailingNewLine_visited = false;
  /**
   * @apilevel internal
   */
  private void needTrailingNewLine_reset() {
    needTrailingNewLine_computed = null;
    needTrailingNewLine_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle needTrailingNewLine_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean needTrailingNewLine_value;

  /**
   * Decides whether printing should end this element with a newline, combining two inherited
   * attributes. Worked cases: isLast false gives true; isLast true with no containing list element
   * gives true; isLast true inside a list element gives false. Only the last element inside a list
   * skips the trailing newline.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Printing",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Printing.jrag:13"
  )
  public boolean needTrailingNewLine() {
    state();
    if (needTrailingNewLine_computed != ASTState.NON_CYCLE
        && needTrailingNewLine_computed != state().cycle()) {
      if (needTrailingNewLine_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.needTrailingNewLine().");
      }
      needTrailingNewLine_visited = true;
      // The || short-circuits, so when isLast() is false containingListElement() is not evaluated
      // or cached by this call.
      needTrailingNewLine_value = !isLast() || containingListElement() == null;
      if (state().inCircle()) {
        needTrailingNewLine_computed = state().cycle();
      }
      else {
        needTrailingNewLine_computed = ASTState.NON_CYCLE;
      }
      needTrailingNewLine_visited = false;
      return needTrailingNewLine_value;
    }
    return needTrailingNewLine_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean containingListElement_visited = false;
  /**
   * @apilevel internal
   */
  private void containingListElement_reset() {
    // The cached list element reference is dropped as well, so after a flush the parent is asked
    // again instead of reusing a node from an older tree shape.
    containingListElement_computed = null;
    containingListElement_value = null;
    containingListElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle containingListElement_computed = null;
  /**
   * @apilevel internal
   */
  protected ListElement containingListElement_value;
  /**
   * @attribute inh
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:30"
  )
  public ListElement containingListElement() {
    state();
    if (containingListElement_computed != ASTState.NON_CYCLE
        && containingListElement_computed != state().cycle()) {
      if (containingListElement_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.containingListElement().");
      }
      containingListElement_visited = true;
      // Inherited attribute: the parent's Define_containingListElement computes the value for this
      // child and receives this node to know which child asks. A null result is what
      // needTrailingNewLine treats as having no enclosing list element. If getParent() returns
      // null, this call fails with a NullPointerException before the cache is marked.
      containingListElement_value = 
          getParent().
          Define_containingListElement(this, null);
      if (state().inCircle()) {
        containingListElement_computed = state().cycle();
      }
      else {
        containingListElement_computed = ASTState.NON_CYCLE;
      }
      containingListElement_visited = false;
      return containingListElement_value;
    }
    return containingListElement_value;
  }
  /**
   * @attribute inh
   * @aspect Printing
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(
    aspect = "Printing",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Printing.jrag:6"
  )
  public boolean isLast() {
    state();
    if (isLast_computed != ASTState.NON_CYCLE
        && isLast_computed != state().cycle()) {
      if (isLast_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.isLast().");
      }
      isLast_visited = true;
      // The parent's Define_isLast answers for this child; the cached result is what
      // needTrailingNewLine reads first.
      isLast_value = getParent().Define_isLast(this, null);
      if (state().inCircle()) {
        isLast_computed = state().cycle();
      }
      else {
        isLast_computed = ASTState.NON_CYCLE;
      }
      isLast_visited = false;
      return isLast_value;
    }
    return isLast_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isLast_visited = false;
  /**
   * @apilevel internal
   */
  private void isLast_reset() {
    // Resetting only computed and visited is enough, since the boolean value is overwritten on the
    // next evaluation.
    isLast_computed = null;
    isLast_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isLast_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isLast_value;
  /**
   * @attribute inh
   * @aspect Printing
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(
    aspect = "Printing",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Printing.jrag:16"
  )
  public boolean isCollapsed() {
    state();
    if (isCollapsed_computed != ASTState.NON_CYCLE
        && isCollapsed_computed != state().cycle()) {
      if (isCollapsed_visited) {
        throw new RuntimeException(
            "Circular definition of attribute Element.isCollapsed().");
      }
      isCollapsed_visited = true;
      // Answered by the parent's Define_isCollapsed, not by this node's own Collapse token, so the
      // two can differ.
      isCollapsed_value = getParent().Define_isCollapsed(this, null);
      if (state().inCircle()) {
        isCollapsed_computed = state().cycle();
      }
      else {
        isCollapsed_computed = ASTState.NON_CYCLE;
      }
      isCollapsed_visited = false;
      return isCollapsed_value;
    }
    return isCollapsed_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isCollapsed_visited = false;
  /**
   * @apilevel internal
   */
  private void isCollapsed_reset() {
    // Part of the flushAttrCache sequence; without it, isCollapsed would keep the parent's earlier
    // answer after the tree changes.
    isCollapsed_computed = null;
    isCollapsed_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isCollapsed_computed = null;
  /**
   * @apilevel internal
   */
  protected boolean isCollapsed_value;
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
    // Agrees with mayHaveRewrite, so both rewrite queries report that this type is not rewritten
    // at this level.
    return false;
  }
}
