/*
 * Abstract leaf element that carries only a Collapse flag and has no child slots. Its two cached
 * attributes, isSimpleElement and asSimpleElement, answer true and the node itself, so a caller
 * holding a general Element can detect a simple one and narrow to it without a cast. Each
 * attribute keeps a value, a computed marker and a visited flag, and flushAttrCache clears the
 * markers so the next call recomputes. Copying is left to concrete subclasses through the abstract
 * copy methods.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

public abstract class SimpleElement extends Element implements Cloneable {
  public void resolveAll() {
    super.resolveAll();
  }
  public SimpleElement() {
    super();
  }
  /**
   * Nothing to set up, since numChildren reports zero child slots.
   */
  public void init$Children() {
  }
  
  @ASTNodeAnnotation.Constructor(
    name = {"Collapse"},
    type = {"boolean"},
    kind = {"Token"}
  )
  public SimpleElement(boolean p0) {
    setCollapse(p0);
  }
  protected int numChildren() {
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void flushAttrCache() {
    super.flushAttrCache();
    // Both resets are needed here; without them a flush would leave the cached answers marked as
    // computed.
    isSimpleElement_reset();
    asSimpleElement_reset();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public SimpleElement clone() throws CloneNotSupportedException {
    SimpleElement node = (SimpleElement) super.clone();
    return node;
  }
  @Deprecated
  public abstract SimpleElement fullCopy();
  public abstract SimpleElement treeCopyNoTransform();
  public abstract SimpleElement treeCopy();
  /**
   * @apilevel low-level
   */
  public void setCollapse(boolean value) {
    tokenboolean_Collapse = value;
  }
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:20")
  @Override
  public boolean isSimpleElement() {
    state();
    // A marker of NON_CYCLE means the value was computed outside any circular evaluation and stays
    // valid until reset. A marker equal to the current cycle means it was computed earlier in this
    // same cycle.
    if (isSimpleElement_computed == ASTState.NON_CYCLE || isSimpleElement_computed == state().cycle()) {
      return isSimpleElement_value;
    }
    // The visited flag is true only while the computation below runs, so reaching this check means
    // the attribute has asked for itself.
    if (isSimpleElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.isSimpleElement().");
    }
    isSimpleElement_visited = true;
    isSimpleElement_value = true;
    // Inside a circular evaluation the result is tied to the current cycle, so a later cycle
    // computes it again.
    if (state().inCircle()) {
      isSimpleElement_computed = state().cycle();
    } else  {
      isSimpleElement_computed = ASTState.NON_CYCLE;
    }
    isSimpleElement_visited = false;
    return isSimpleElement_value;
  }
  /**
   * The boolean value is left in place; clearing the marker alone is enough to force
   * recomputation.
   */
  private void isSimpleElement_reset() {
    isSimpleElement_computed = null;
    isSimpleElement_visited = false;
  }
    /**
   * @apilevel low-level
   */
  @ASTNodeAnnotation.Token(name = "Collapse")
  public boolean getCollapse() {
    return tokenboolean_Collapse;
  }
  protected boolean isSimpleElement_visited = false;
  protected ASTState.Cycle isSimpleElement_computed = null;
  protected boolean isSimpleElement_value;

  private void asSimpleElement_reset() {
    asSimpleElement_computed = null;
    // Unlike the boolean attribute, the cached reference is also nulled.
    asSimpleElement_value = null;
    asSimpleElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:23")
  @Override
  public SimpleElement asSimpleElement() {
    state();
    if (asSimpleElement_computed == ASTState.NON_CYCLE || asSimpleElement_computed == state().cycle()) {
      return asSimpleElement_value;
    }
    if (asSimpleElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.asSimpleElement().");
    }
    asSimpleElement_visited = true;
    // The answer is the receiver itself, so asSimpleElement never yields null on a SimpleElement.
    asSimpleElement_value = this;
    if (state().inCircle()) {
      asSimpleElement_computed = state().cycle();
    } else  {
      asSimpleElement_computed = ASTState.NON_CYCLE;
    }
    asSimpleElement_visited = false;
    return asSimpleElement_value;
  }
  protected boolean asSimpleElement_visited = false;
  protected ASTState.Cycle asSimpleElement_computed = null;
  protected SimpleElement asSimpleElement_value;

  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
}
