/*
 * Element is the abstract base of template elements: it holds one boolean Collapse token and
 * offers cached attributes for type tests, casts, list membership and printing. Each attribute
 * method follows the same pattern. A hit on its computed marker returns the stored value. A set
 * visited flag means a re-entrant call, so it throws. Otherwise it computes the value, tags the
 * marker with NON_CYCLE or the current cycle, and clears the flag. containingListElement, isLast
 * and isCollapsed ask the parent for their values, and needTrailingNewLine combines two of them.
 * flushAttrCache clears all of these caches together, so a value derived from another is never
 * left stale.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

/**
 * Super class of all elements of a template context
 */
public abstract class Element extends ASTNode<ASTNode>
  implements Cloneable {

	public void resolveAll() {
		super.resolveAll();
	}
  /**
   * The no-argument form leaves the Collapse token at the Java default of false.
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
    name = "Collapse",
    type = "boolean",
    kind = "Token"
  )
  public Element(boolean p0) {
    setCollapse(p0);
  }

  /**
   * @apilevel low-level
   */


  protected int numChildren() {
    // Element has no children of its own, so child-walking code sees an empty list here.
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
    // This resets all thirteen attribute caches of this class after the inherited ones. Without
    // it, a node moved or edited in the tree would keep old answers, such as a stale isLast or
    // containingListElement, and needTrailingNewLine would still be derived from them.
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
  public Element clone() throws CloneNotSupportedException {
    // super.clone() copies every field, including the cached attribute values and markers, so the
    // clone starts with the same cache state as the original.
    Element node = (Element)super.clone();
    return node;
  }

  @Deprecated
  public abstract Element fullCopy();

  public abstract Element treeCopyNoTransform();

  public abstract Element treeCopy();

  /**
   * @apilevel low-level
   */


  public void setCollapse(boolean value) {
    // Setting the token does not flush any cache; call flushAttrCache if attributes already
    // computed on this node may depend on Collapse.
    tokenboolean_Collapse = value;
  }

  @ASTNodeAnnotation.Token(
    name = "Collapse"
  )
  public boolean getCollapse() {
    return tokenboolean_Collapse;
  }

  
  /**
   * The visited flag is true only while isComplexElement is being computed; it detects a call that
   * reaches itself again.
   */
  protected boolean isComplexElement_visited = false;


  /**
   * Nulling the marker alone forces recomputation, because the boolean value is overwritten on the
   * next call.
   */
  private void isComplexElement_reset() {
    isComplexElement_computed = null;
    
    isComplexElement_visited = false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:2"
  )
  public boolean isComplexElement() {
    state();
    
    // A cached value is reused if it was computed outside any circular evaluation (NON_CYCLE) or
    // during the cycle now running; a value from an earlier cycle is recomputed.
    if (isComplexElement_computed == ASTState.NON_CYCLE || isComplexElement_computed == state().cycle()) {
      return isComplexElement_value;
    }

    

    // Reaching here with the flag still set means the attribute depends on itself through some
    // chain of calls; failing fast avoids endless recursion.
    if( isComplexElement_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.isComplexElement().");
    
    }
    

    isComplexElement_visited = true;
  	// At this level the test is simply false.
  	isComplexElement_value = false;
    // Inside a circular evaluation the value is tied to the current cycle, so a later cycle
    // recomputes it. Outside one it stays cached until flushAttrCache.
    if (state().inCircle()) {
      isComplexElement_computed = state().cycle();
      
    } else {
      isComplexElement_computed = ASTState.NON_CYCLE;
    }
    // The flag must be cleared before returning, or the next evaluation after a flush would be
    // taken for a circular call.
    isComplexElement_visited = false;
    return isComplexElement_value;
  }

  protected ComplexElement asComplexElement_value;
  protected boolean asComplexElement_visited = false;


  /**
   * Unlike the boolean resets, this one also nulls the stored value, which drops the cached object
   * reference.
   */
  private void asComplexElement_reset() {
    asComplexElement_computed = null;
    asComplexElement_value = null;
    asComplexElement_visited = false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:5"
  )
  public ComplexElement asComplexElement() {
    state();
    
    if (asComplexElement_computed == ASTState.NON_CYCLE || asComplexElement_computed == state().cycle()) {
      return asComplexElement_value;
    }

    

    if( asComplexElement_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.asComplexElement().");
    
    }
    

    asComplexElement_visited = true;
  	// A plain Element yields null here, so callers must handle a null result.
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
   * This is the re-entrancy guard for isMappingElement.
   */
  protected boolean isMappingElement_visited = false;


  private void isMappingElement_reset() {
    isMappingElement_computed = null;
    
    isMappingElement_visited = false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:8"
  )
  public boolean isMappingElement() {
    state();
    
    if (isMappingElement_computed == ASTState.NON_CYCLE || isMappingElement_computed == state().cycle()) {
      return isMappingElement_value;
    }

    

    if( isMappingElement_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.isMappingElement().");
    
    }
    

    isMappingElement_visited = true;
  	// At this level the test is false.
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
   * This holds the cached cast result; it is null until computed and null again after a reset.
   */
  protected MappingElement asMappingElement_value;
  protected boolean asMappingElement_visited = false;


  private void asMappingElement_reset() {
    asMappingElement_computed = null;
    asMappingElement_value = null;
    asMappingElement_visited = false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:11"
  )
  public MappingElement asMappingElement() {
    state();
    
    if (asMappingElement_computed == ASTState.NON_CYCLE || asMappingElement_computed == state().cycle()) {
      return asMappingElement_value;
    }

    

    if( asMappingElement_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.asMappingElement().");
    
    }
    

    asMappingElement_visited = true;
  	// A plain Element yields null, just as in asComplexElement.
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
   * This is the re-entrancy guard for isListElement.
   */
  protected boolean isListElement_visited = false;


  private void isListElement_reset() {
    isListElement_computed = null;
    
    isListElement_visited = false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:14"
  )
  public boolean isListElement() {
    state();
    
    if (isListElement_computed == ASTState.NON_CYCLE || isListElement_computed == state().cycle()) {
      return isListElement_value;
    }

    

    if( isListElement_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.isListElement().");
    
    }
    

    isListElement_visited = true;
  	// At this level the test is false.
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
   * This holds the cached cast result; it is null until computed and null again after a reset.
   */
  protected ListElement asListElement_value;
  protected boolean asListElement_visited = false;


  private void asListElement_reset() {
    asListElement_computed = null;
    asListElement_value = null;
    asListElement_visited = false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:17"
  )
  public ListElement asListElement() {
    state();
    
    if (asListElement_computed == ASTState.NON_CYCLE || asListElement_computed == state().cycle()) {
      return asListElement_value;
    }

    

    if( asListElement_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.asListElement().");
    
    }
    

    asListElement_visited = true;
  	// A plain Element yields null.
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
   * This is the re-entrancy guard for isSimpleElement.
   */
  protected boolean isSimpleElement_visited = false;


  private void isSimpleElement_reset() {
    isSimpleElement_computed = null;
    
    isSimpleElement_visited = false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:20"
  )
  public boolean isSimpleElement() {
    state();
    
    if (isSimpleElement_computed == ASTState.NON_CYCLE || isSimpleElement_computed == state().cycle()) {
      return isSimpleElement_value;
    }

    

    if( isSimpleElement_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.isSimpleElement().");
    
    }
    

    isSimpleElement_visited = true;
  	// At this level the test is false.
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
   * This holds the cached cast result; it is null until computed and null again after a reset.
   */
  protected SimpleElement asSimpleElement_value;
  protected boolean asSimpleElement_visited = false;


  private void asSimpleElement_reset() {
    asSimpleElement_computed = null;
    asSimpleElement_value = null;
    asSimpleElement_visited = false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:23"
  )
  public SimpleElement asSimpleElement() {
    state();
    
    if (asSimpleElement_computed == ASTState.NON_CYCLE || asSimpleElement_computed == state().cycle()) {
      return asSimpleElement_value;
    }

    

    if( asSimpleElement_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.asSimpleElement().");
    
    }
    

    asSimpleElement_visited = true;
  	// A plain Element yields null.
  	asSimpleElement_value = null;
    if (state().inCircle()) {
      asSimpleElement_computed = state().cycle();
      
    } else {
      asSimpleElement_computed = ASTState.NON_CYCLE;
    }
    asSimpleElement_visited = false;
    return asSimpleElement_value;
  }

  
  protected boolean isEmpty_visited = false;


  private void isEmpty_reset() {
    isEmpty_computed = null;
    
    isEmpty_visited = false;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:26"
  )
  public boolean isEmpty() {
    state();
    
    if (isEmpty_computed == ASTState.NON_CYCLE || isEmpty_computed == state().cycle()) {
      return isEmpty_value;
    }

    

    if( isEmpty_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.isEmpty().");
    
    }
    

    isEmpty_visited = true;
  	// At this level every element reports non-empty, so the value is false.
  	isEmpty_value = false;
    if (state().inCircle()) {
      isEmpty_computed = state().cycle();
      
    } else {
      isEmpty_computed = ASTState.NON_CYCLE;
    }
    isEmpty_visited = false;
    return isEmpty_value;
  }

  
  protected boolean needTrailingNewLine_visited = false;


  private void needTrailingNewLine_reset() {
    needTrailingNewLine_computed = null;
    
    needTrailingNewLine_visited = false;
  }

  /**
   * @attribute syn
   * @aspect Printing
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Printing",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Printing.jrag:13"
  )
  public boolean needTrailingNewLine() {
    state();
    
    if (needTrailingNewLine_computed == ASTState.NON_CYCLE || needTrailingNewLine_computed == state().cycle()) {
      return needTrailingNewLine_value;
    }

    

    if( needTrailingNewLine_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.needTrailingNewLine().");
    
    }
    

    needTrailingNewLine_visited = true;
  	// The newline is left out only for the last element inside a list. For example, with isLast
  	// true and containingListElement non-null the result is false || false, which is false. With
  	// isLast false it is true, and with no containing list it is true whatever isLast is. Both
  	// inputs are inherited from the parent, so evaluating this requires a parent.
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
   * This is the re-entrancy guard for the inherited attribute containingListElement.
   */
  protected boolean containingListElement_visited = false;


  private void containingListElement_reset() {
    containingListElement_computed = null;
    containingListElement_value = null;
    containingListElement_visited = false;
  }

  /**
   * @attribute inh
   * @aspect Navigation
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.INH
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Navigation.jrag:30"
  )
  public ListElement containingListElement() {
    state();
    
    if (containingListElement_computed == ASTState.NON_CYCLE || containingListElement_computed == state().cycle()) {
      return containingListElement_value;
    }

    

    if( containingListElement_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.containingListElement().");
    
    }
    

    containingListElement_visited = true;
  	// Inherited attribute: the parent decides the value for this child through
  	// Define_containingListElement, with this node as the asking child. A node without a parent
  	// cannot evaluate it, because getParent() is dereferenced directly.
  	containingListElement_value = getParent().Define_containingListElement(this, null);
    if (state().inCircle()) {
      containingListElement_computed = state().cycle();
      
    } else {
      containingListElement_computed = ASTState.NON_CYCLE;
    }
    containingListElement_visited = false;
    return containingListElement_value;
  }

  
  protected boolean isLast_visited = false;


  private void isLast_reset() {
    isLast_computed = null;
    
    isLast_visited = false;
  }

  /**
   * @attribute inh
   * @aspect Printing
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.INH
  )
  @ASTNodeAnnotation.Source(
    aspect = "Printing",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Printing.jrag:6"
  )
  public boolean isLast() {
    state();
    
    if (isLast_computed == ASTState.NON_CYCLE || isLast_computed == state().cycle()) {
      return isLast_value;
    }

    

    if( isLast_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.isLast().");
    
    }
    

    isLast_visited = true;
  	// The parent decides whether this child counts as last. The result is cached here until
  	// flushAttrCache, so reordering siblings needs a flush.
  	isLast_value = getParent().Define_isLast(this, null);
    if (state().inCircle()) {
      isLast_computed = state().cycle();
      
    } else {
      isLast_computed = ASTState.NON_CYCLE;
    }
    isLast_visited = false;
    return isLast_value;
  }

  
  protected boolean isCollapsed_visited = false;


  private void isCollapsed_reset() {
    isCollapsed_computed = null;
    
    isCollapsed_visited = false;
  }

  /**
   * @attribute inh
   * @aspect Printing
   */


  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.INH
  )
  @ASTNodeAnnotation.Source(
    aspect = "Printing",
    declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/mustache/Printing.jrag:16"
  )
  public boolean isCollapsed() {
    state();
    
    if (isCollapsed_computed == ASTState.NON_CYCLE || isCollapsed_computed == state().cycle()) {
      return isCollapsed_value;
    }

    

    if( isCollapsed_visited ){
    
    throw new RuntimeException("Circular definition of attribute Element.isCollapsed().");
    
    }
    

    isCollapsed_visited = true;
  	// The collapsed state also comes from the parent, not from this node's own Collapse token.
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
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /**
   * Subclasses append their text to the given builder and return it, so calls can be chained.
   */
  protected abstract  StringBuilder prettyPrint(StringBuilder builder,
                                    boolean noLast,
                                    String indent);

  /**
   * @apilevel internal
   */
  public boolean canRewrite() {
    return false;
  }

  /**
   * This holds the Collapse token read by getCollapse and written by setCollapse.
   */
  protected boolean tokenboolean_Collapse;

  /**
   * Each computed marker is null until its attribute is first evaluated; afterwards it holds
   * NON_CYCLE or the cycle in which the value was computed.
   */
  protected ASTState.Cycle isComplexElement_computed = null;
  protected boolean isComplexElement_value;

  protected ASTState.Cycle asComplexElement_computed = null;
  protected ASTState.Cycle isMappingElement_computed = null;
  protected boolean isMappingElement_value;

  protected ASTState.Cycle asMappingElement_computed = null;
  protected ASTState.Cycle isListElement_computed = null;
  protected boolean isListElement_value;

  protected ASTState.Cycle asListElement_computed = null;
  protected ASTState.Cycle isSimpleElement_computed = null;
  protected boolean isSimpleElement_value;

  protected ASTState.Cycle asSimpleElement_computed = null;
  protected ASTState.Cycle isEmpty_computed = null;
  protected boolean isEmpty_value;

  protected ASTState.Cycle needTrailingNewLine_computed = null;
  protected boolean needTrailingNewLine_value;

  protected ASTState.Cycle containingListElement_computed = null;
  protected ListElement containingListElement_value;

  protected ASTState.Cycle isLast_computed = null;
  protected boolean isLast_value;

  protected ASTState.Cycle isCollapsed_computed = null;
  protected boolean isCollapsed_value;

}
