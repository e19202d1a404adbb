package org.torlenix.relast.ast;

/**
 * This is the base of all elements. The navigation attributes (isX and asX) default to false and
 * null here, and a subclass switches on its own pair, as ComplexElement does for isComplexElement
 * and asComplexElement. Inherited attributes ask the parent through Define_ methods.
 */
public abstract class Element extends ASTNode<ASTNode> implements Cloneable {
  protected abstract StringBuilder prettyPrint(StringBuilder builder, boolean needsTrailingNewLine, String indentation);
  /**
   * {@code @Token} fields
   */
  protected boolean tokenboolean_Collapse;
  /**
   * Returns a ref element constructed as the given ref string.
   *
   * @param ref A token with the given ref.
   * @return the ref element.
   */
  public static Element createRef(String ref) {
    // This is the same construction as ComplexElement.createRef, with the node typed as Element.
    // ResolveOpposite is true.
    Unresolved$MappingElement unresolvedNode = new Unresolved$MappingElement();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Returns a ref element constructed as the given ref string.
   *
   * @param ref A token with the given ref.
   * @return the ref element.
   */
  public static Element createRefDirection(String ref) {
    // This is the same as createRef here, except that ResolveOpposite is false.
    Unresolved$MappingElement unresolvedNode = new Unresolved$MappingElement();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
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
    // Plain elements answer null here and false from is$Unresolved.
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
  public Element() {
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
  public Element(boolean p0) {
    // The constructor only stores Collapse. init$Children is empty because an Element has no child
    // slots.
    setCollapse(p0);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    // Collapse is stored as a token field, so an Element has no children to count.
    return 0;
  }
  /**
   * @apilevel internal
   */
  public boolean mayHaveRewrite() {
    // No element type in this class can be rewritten, so canRewrite is false as well.
    return false;
  }
  /**
   * @apilevel internal
   */
  public void flushAttrCache() {
    // Every cached attribute declared in this class must be reset here. Otherwise it keeps
    // answering from the old tree after edits. A new attribute needs a matching reset call added
    // here.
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
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   */
  @SuppressWarnings({"unchecked", "cast"})
  public Element clone() throws CloneNotSupportedException {
    Element node = (Element) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Deprecated
  public abstract Element fullCopy();
  /**
   * Create a deep copy of the AST subtree. The copy is dangling, i.e. has no parent.
   * Does not copy attributes.
   *
   * @return dangling copy of the subtree
   * @apilevel low-level
   */
  public abstract Element treeCopyNoTransform();
  /**
   * Create a deep copy of the AST subtree. The copy is dangling, i.e. has no parent.
   * Does not copy attributes.
   *
   * @return dangling copy of the subtree
   * @apilevel low-level
   */
  public abstract Element treeCopy();
  /**
   * Replaces the lexeme Collapse.
   * @param value The new value for the lexeme Collapse.
   * @apilevel high-level
   */
  public void setCollapse(boolean value) {
    tokenboolean_Collapse = value;
  }
  /**
   * Retrieves the value for the lexeme Collapse.
   * @return The value for the lexeme Collapse.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name = "Collapse")
  public boolean getCollapse() {
    return tokenboolean_Collapse;
  }
  /**
   * Internal cache reset operation of attribute {@code isComplexElement} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean isComplexElement_visited = false;
  /**
   * For a boolean attribute, nulling the computed marker is enough, because the stale value is
   * never read once the marker is null. The reference-valued resets also null the value, so no
   * node stays referenced.
   */
  private void isComplexElement_reset() {
    isComplexElement_computed = null;
    isComplexElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isComplexElement_computed = null;
  /**
   * @attribute syn
   * @declaredat Navigation.jrag:2
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Navigation.jrag:2"
  )
  public boolean isComplexElement() {
    state();
    // A cached value is reused if it was computed outside any circular evaluation (NON_CYCLE) or
    // during the cycle now running. The null marker set by the reset forces recomputation.
    if (isComplexElement_computed == ASTState.NON_CYCLE || isComplexElement_computed == state().cycle()) {
      return isComplexElement_value;
    }
    // visited is true only while this attribute is being computed. Reaching this point again means
    // the attribute depends on itself, and that is reported as an error instead of recursing.
    if (isComplexElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.isComplexElement().");
    }
    isComplexElement_visited = true;
    // False for every element unless a subclass overrides it; ComplexElement answers true.
    isComplexElement_value = false;
    // Inside a circular evaluation the value is tagged with the current cycle, so the next cycle
    // recomputes it. Outside one the value stays cached until flushAttrCache.
    if (state().inCircle()) {
      isComplexElement_computed = state().cycle();
    } else {
      isComplexElement_computed = ASTState.NON_CYCLE;
    }
    // Clearing the flag on the way out lets later calls take the cached path instead of the
    // circularity error. If the computation throws, this line is skipped and the flag stays set
    // until the reset runs.
    isComplexElement_visited = false;
    return isComplexElement_value;
  }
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
   * @apilevel internal
   */
  protected ASTState.Cycle asComplexElement_computed = null;
  /**
   * @attribute syn
   * @declaredat Navigation.jrag:5
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Navigation.jrag:5"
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
    // Null means this element is not a ComplexElement. ComplexElement overrides this to return
    // itself.
    asComplexElement_value = null;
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
  protected ComplexElement asComplexElement_value;
  /**
   * Internal cache reset operation of attribute {@code isMappingElement} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean isMappingElement_visited = false;
  private void isMappingElement_reset() {
    isMappingElement_computed = null;
    isMappingElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isMappingElement_computed = null;
  /**
   * @attribute syn
   * @declaredat Navigation.jrag:8
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Navigation.jrag:8"
  )
  public boolean isMappingElement() {
    state();
    if (isMappingElement_computed == ASTState.NON_CYCLE || isMappingElement_computed == state().cycle()) {
      return isMappingElement_value;
    }
    if (isMappingElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.isMappingElement().");
    }
    isMappingElement_visited = true;
    // False unless a subclass overrides isMappingElement.
    isMappingElement_value = false;
    if (state().inCircle()) {
      isMappingElement_computed = state().cycle();
    } else {
      isMappingElement_computed = ASTState.NON_CYCLE;
    }
    isMappingElement_visited = false;
    return isMappingElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isMappingElement_value;
  /**
   * Internal cache reset operation of attribute {@code asMappingElement} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean asMappingElement_visited = false;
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
   * @attribute syn
   * @declaredat Navigation.jrag:11
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Navigation.jrag:11"
  )
  public MappingElement asMappingElement() {
    state();
    if (asMappingElement_computed == ASTState.NON_CYCLE || asMappingElement_computed == state().cycle()) {
      return asMappingElement_value;
    }
    if (asMappingElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.asMappingElement().");
    }
    asMappingElement_visited = true;
    // Null unless a subclass overrides asMappingElement.
    asMappingElement_value = null;
    if (state().inCircle()) {
      asMappingElement_computed = state().cycle();
    } else {
      asMappingElement_computed = ASTState.NON_CYCLE;
    }
    asMappingElement_visited = false;
    return asMappingElement_value;
  }
  /**
   * @apilevel internal
   */
  protected MappingElement asMappingElement_value;
  /**
   * Internal cache reset operation of attribute {@code isListElement} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean isListElement_visited = false;
  private void isListElement_reset() {
    isListElement_computed = null;
    isListElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isListElement_computed = null;
  /**
   * @attribute syn
   * @declaredat Navigation.jrag:14
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Navigation.jrag:14"
  )
  public boolean isListElement() {
    state();
    if (isListElement_computed == ASTState.NON_CYCLE || isListElement_computed == state().cycle()) {
      return isListElement_value;
    }
    if (isListElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.isListElement().");
    }
    isListElement_visited = true;
    // False unless a subclass overrides isListElement.
    isListElement_value = false;
    if (state().inCircle()) {
      isListElement_computed = state().cycle();
    } else {
      isListElement_computed = ASTState.NON_CYCLE;
    }
    isListElement_visited = false;
    return isListElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isListElement_value;
  /**
   * Internal cache reset operation of attribute {@code asListElement} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean asListElement_visited = false;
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
   * @attribute syn
   * @declaredat Navigation.jrag:17
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Navigation.jrag:17"
  )
  public ListElement asListElement() {
    state();
    if (asListElement_computed == ASTState.NON_CYCLE || asListElement_computed == state().cycle()) {
      return asListElement_value;
    }
    if (asListElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.asListElement().");
    }
    asListElement_visited = true;
    asListElement_value = null;
    if (state().inCircle()) {
      asListElement_computed = state().cycle();
    } else {
      asListElement_computed = ASTState.NON_CYCLE;
    }
    asListElement_visited = false;
    return asListElement_value;
  }
  /**
   * @apilevel internal
   */
  protected ListElement asListElement_value;
  /**
   * Internal cache reset operation of attribute {@code isSimpleElement} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean isSimpleElement_visited = false;
  private void isSimpleElement_reset() {
    isSimpleElement_computed = null;
    isSimpleElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isSimpleElement_computed = null;
  /**
   * @attribute syn
   * @declaredat Navigation.jrag:20
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Navigation.jrag:20"
  )
  public boolean isSimpleElement() {
    state();
    if (isSimpleElement_computed == ASTState.NON_CYCLE || isSimpleElement_computed == state().cycle()) {
      return isSimpleElement_value;
    }
    if (isSimpleElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.isSimpleElement().");
    }
    isSimpleElement_visited = true;
    // False unless a subclass overrides isSimpleElement.
    isSimpleElement_value = false;
    if (state().inCircle()) {
      isSimpleElement_computed = state().cycle();
    } else {
      isSimpleElement_computed = ASTState.NON_CYCLE;
    }
    isSimpleElement_visited = false;
    return isSimpleElement_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isSimpleElement_value;
  /**
   * Internal cache reset operation of attribute {@code asSimpleElement} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean asSimpleElement_visited = false;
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
   * @attribute syn
   * @declaredat Navigation.jrag:23
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Navigation.jrag:23"
  )
  public SimpleElement asSimpleElement() {
    state();
    if (asSimpleElement_computed == ASTState.NON_CYCLE || asSimpleElement_computed == state().cycle()) {
      return asSimpleElement_value;
    }
    if (asSimpleElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.asSimpleElement().");
    }
    asSimpleElement_visited = true;
    asSimpleElement_value = null;
    if (state().inCircle()) {
      asSimpleElement_computed = state().cycle();
    } else {
      asSimpleElement_computed = ASTState.NON_CYCLE;
    }
    asSimpleElement_visited = false;
    return asSimpleElement_value;
  }
  /**
   * @apilevel internal
   */
  protected SimpleElement asSimpleElement_value;
  /**
   * Internal cache reset operation of attribute {@code isEmpty} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean isEmpty_visited = false;
  private void isEmpty_reset() {
    isEmpty_computed = null;
    isEmpty_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isEmpty_computed = null;
  /**
   * @attribute syn
   * @declaredat Navigation.jrag:26
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Navigation.jrag:26"
  )
  public boolean isEmpty() {
    state();
    if (isEmpty_computed == ASTState.NON_CYCLE || isEmpty_computed == state().cycle()) {
      return isEmpty_value;
    }
    if (isEmpty_visited) {
      throw new RuntimeException("Circular definition of attribute Element.isEmpty().");
    }
    isEmpty_visited = true;
    // Elements report as non-empty by default; only an overriding subclass can answer true.
    isEmpty_value = false;
    if (state().inCircle()) {
      isEmpty_computed = state().cycle();
    } else {
      isEmpty_computed = ASTState.NON_CYCLE;
    }
    isEmpty_visited = false;
    return isEmpty_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isEmpty_value;
  /**
   * Internal cache reset operation of attribute {@code needTrailingNewLine} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean needTrailingNewLine_visited = false;
  private void needTrailingNewLine_reset() {
    needTrailingNewLine_computed = null;
    needTrailingNewLine_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle needTrailingNewLine_computed = null;
  /**
   * @attribute syn
   * @declaredat Printing.jrag:13
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Printing",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Printing.jrag:13"
  )
  public boolean needTrailingNewLine() {
    state();
    if (needTrailingNewLine_computed == ASTState.NON_CYCLE || needTrailingNewLine_computed == state().cycle()) {
      return needTrailingNewLine_value;
    }
    if (needTrailingNewLine_visited) {
      throw new RuntimeException("Circular definition of attribute Element.needTrailingNewLine().");
    }
    needTrailingNewLine_visited = true;
    // A trailing newline is left out only for the last element inside a list element. Examples:
    // the last entry of a list gives false, a middle entry gives true, and an element outside any
    // list gives true. isLast is evaluated first, and containingListElement is consulted only when
    // isLast is true.
    needTrailingNewLine_value = !isLast() || containingListElement() == null;
    if (state().inCircle()) {
      needTrailingNewLine_computed = state().cycle();
    } else {
      needTrailingNewLine_computed = ASTState.NON_CYCLE;
    }
    needTrailingNewLine_visited = false;
    return needTrailingNewLine_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean needTrailingNewLine_value;
  /**
   * Internal cache reset operation of attribute {@code containingListElement} declared in {@link Element}.
   * @apilevel internal
   */
  protected boolean containingListElement_visited = false;
  private void containingListElement_reset() {
    containingListElement_computed = null;
    containingListElement_value = null;
    containingListElement_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle containingListElement_computed = null;
  /**
   * @attribute inh
   * @declaredat Navigation.jrag:30
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.INH
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Navigation.jrag:30"
  )
  public ListElement containingListElement() {
    state();
    if (containingListElement_computed == ASTState.NON_CYCLE || containingListElement_computed == state().cycle()) {
      return containingListElement_value;
    }
    if (containingListElement_visited) {
      throw new RuntimeException("Circular definition of attribute Element.containingListElement().");
    }
    containingListElement_visited = true;
    // This is an inherited attribute: the parent decides, and this node is passed as the asking
    // child. The node must have a parent that answers Define_containingListElement.
    containingListElement_value = getParent().Define_containingListElement(this, null);
    if (state().inCircle()) {
      containingListElement_computed = state().cycle();
    } else {
      containingListElement_computed = ASTState.NON_CYCLE;
    }
    containingListElement_visited = false;
    return containingListElement_value;
  }
  /**
   * @apilevel internal
   */
  protected ListElement containingListElement_value;
  /**
   * Internal cache reset operation of inherited attribute {@code isLast} used in {@link Element}.
   * @apilevel internal
   */
  protected boolean isLast_visited = false;
  private void isLast_reset() {
    isLast_computed = null;
    isLast_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isLast_computed = null;
  /**
   * @attribute inh
   * @declaredat Printing.jrag:6
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.INH
  )
  @ASTNodeAnnotation.Source(
    aspect = "Printing",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Printing.jrag:6"
  )
  public boolean isLast() {
    state();
    if (isLast_computed == ASTState.NON_CYCLE || isLast_computed == state().cycle()) {
      return isLast_value;
    }
    if (isLast_visited) {
      throw new RuntimeException("Circular definition of attribute Element.isLast().");
    }
    isLast_visited = true;
    // The parent answers for this node. The cached result reflects the position at the time of the
    // call. After moving the node or changing its siblings, flushAttrCache must run before the
    // answer is current again.
    isLast_value = getParent().Define_isLast(this, null);
    if (state().inCircle()) {
      isLast_computed = state().cycle();
    } else {
      isLast_computed = ASTState.NON_CYCLE;
    }
    isLast_visited = false;
    return isLast_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isLast_value;
  /**
   * Internal cache reset operation of inherited attribute {@code isCollapsed} used in {@link Element}.
   * @apilevel internal
   */
  protected boolean isCollapsed_visited = false;
  private void isCollapsed_reset() {
    isCollapsed_computed = null;
    isCollapsed_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isCollapsed_computed = null;
  /**
   * @attribute inh
   * @declaredat Printing.jrag:16
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.INH
  )
  @ASTNodeAnnotation.Source(
    aspect = "Printing",
    declaredAt = "/home/developer/torlenix-workspaces/ragconnect-backend-dev/ragconnect/relast-preprocessor/src/main/torlenix/mustache/Printing.jrag:16"
  )
  public boolean isCollapsed() {
    state();
    if (isCollapsed_computed == ASTState.NON_CYCLE || isCollapsed_computed == state().cycle()) {
      return isCollapsed_value;
    }
    if (isCollapsed_visited) {
      throw new RuntimeException("Circular definition of attribute Element.isCollapsed().");
    }
    isCollapsed_visited = true;
    // The value is read from the parent through Define_isCollapsed. This method does not consult
    // this node's own Collapse token.
    isCollapsed_value = getParent().Define_isCollapsed(this, null);
    if (state().inCircle()) {
      isCollapsed_computed = state().cycle();
    } else {
      isCollapsed_computed = ASTState.NON_CYCLE;
    }
    isCollapsed_visited = false;
    return isCollapsed_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean isCollapsed_value;
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  @Override
  public boolean canRewrite() {
    return false;
  }
}
