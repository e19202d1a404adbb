package org.torlenix.ragconnect.ast;

import java.util.Set;
import java.util.stream.Collectors;

/**
 * Declares its own isComplexElement and asComplexElement cache fields, which hide Element's
 * fields. Both this class's resets and Element's resets must run on a flush.
 */
public abstract class ComplexElement extends Element implements Cloneable {

  /**
   * A value holding '[', '{', ':', '#', a double quote, a backslash or a newline becomes a
   * StringElement, any other value (also null, which prints as nothing) a ValueElement. The value
   * is not escaped here: free text is passed through sanitizeValueForYAML before it is put.
   * Example: a\"b is written as "a\"b", abc as abc.
   */
  protected SimpleElement makeStringElement(String value) {
    return value != null && containsAny(value, "[{:#\"\\\n") ?
        StringElement.of(value) :
        ValueElement.of(value);
  }

  /**
   * True when s holds at least one character of searchChars; an empty searchChars always gives
   * false. Characters are compared as UTF-16 code units.
   */
  protected boolean containsAny(String s, String searchChars) {
    Set<Character> charsToTestFor = searchChars.chars().mapToObj(ch -> (char) ch).collect(Collectors.toSet());
    return s.chars().anyMatch(ch -> charsToTestFor.contains((char) ch));
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  /**
   * @return a casted version of the node if it is of type Unresolved$Node, else
   * null.
   */
  Unresolved$Node$Interface as$Unresolved() {
    // A ComplexElement itself never reports as unresolved; is$Unresolved answers false to match.
    return null;
  }

  /**
   * @return if the node is Unresolved.
   */
  boolean is$Unresolved() {
    return false;
  }

  /**
   * @apilevel internal
   */
  public ComplexElement() {
    super();
  }
  /**
   * @apilevel internal
   */
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"Collapse"},
    type = {"boolean"},
    kind = {"Token"}
  )
  public ComplexElement(boolean p0) {
    setCollapse(p0);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    // Collapse is a token field, not a child, so this node has no children.
    return 0;
  }
  /**
   * @apilevel internal
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * @apilevel internal
   */
  public void flushAttrCache() {
    super.flushAttrCache();
    // These resets clear the cache fields declared in this class, which hide the fields of the
    // same name in Element. super.flushAttrCache only clears Element's copies. Without these calls
    // the overriding attributes below would keep returning stale cached values.
    isComplexElement_reset();
    asComplexElement_reset();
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
  public ComplexElement clone() throws CloneNotSupportedException {
    ComplexElement node = (ComplexElement) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Deprecated
  public abstract ComplexElement fullCopy();
  /**
   * Create a deep copy of the AST subtree. The copy is dangling, i.e. has no parent.
   * Does not copy attributes.
   *
   * @return dangling copy of the subtree
   * @apilevel low-level
   */
  public abstract ComplexElement treeCopyNoTransform();
  /**
   * Create a deep copy of the AST subtree. The copy is dangling, i.e. has no parent.
   * Does not copy attributes.
   *
   * @return dangling copy of the subtree
   * @apilevel low-level
   */
  public abstract ComplexElement treeCopy();
  /**
   * Internal cache reset operation of attribute {@code isComplexElement} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean isComplexElement_visited = false;
  private void isComplexElement_reset() {
    isComplexElement_computed = null;
    isComplexElement_visited = false;
  }
  /**
   * @attribute syn
   * @declaredat Navigation.jrag:2
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/mustache/Navigation.jrag:2"
  )
  public boolean isComplexElement() {
    state();
    if (isComplexElement_computed == ASTState.NON_CYCLE || isComplexElement_computed == state().cycle()) {
      return isComplexElement_value;
    }
    if (isComplexElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.isComplexElement().");
    }
    isComplexElement_visited = true;
    // Every ComplexElement answers true, overriding the false default in Element.
    isComplexElement_value = true;
    if (state().inCircle()) {
      isComplexElement_computed = state().cycle();
    } else {
      isComplexElement_computed = ASTState.NON_CYCLE;
    }
    isComplexElement_visited = false;
    return isComplexElement_value;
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
   * Internal cache reset operation of attribute {@code asComplexElement} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean asComplexElement_visited = false;
  private void asComplexElement_reset() {
    asComplexElement_computed = null;
    asComplexElement_value = null;
    asComplexElement_visited = false;
  }
  /**
   * @attribute syn
   * @declaredat Navigation.jrag:5
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/mustache/Navigation.jrag:5"
  )
  public ComplexElement asComplexElement() {
    state();
    if (asComplexElement_computed == ASTState.NON_CYCLE || asComplexElement_computed == state().cycle()) {
      return asComplexElement_value;
    }
    if (asComplexElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.asComplexElement().");
    }
    asComplexElement_visited = true;
    // The node itself is the result. asComplexElement_reset nulls it, so the cache holds no
    // reference to the node after a flush.
    asComplexElement_value = this;
    if (state().inCircle()) {
      asComplexElement_computed = state().cycle();
    } else {
      asComplexElement_computed = ASTState.NON_CYCLE;
    }
    asComplexElement_visited = false;
    return asComplexElement_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asComplexElement_computed = null;
  /**
   * @apilevel internal
   */
  protected ComplexElement asComplexElement_value;
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  @Override
  public boolean canRewrite() {
    // No rewrites apply here, so rewriteTo only delegates to the superclass.
    return false;
  }
}
