package org.torlenix.ragconnect.ast;

import beaver.Symbol;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * List component, written as {@code Name:Type*} in the abstract grammar.
 * @production ListComponent : {@link TypeComponent};
 */
public class ListComponent extends TypeComponent implements Cloneable {
  @Override
  public void generateAbstractGrammar(StringBuilder b) {
    // Like a normal component, with "*" after the type: name "a" with type "A" becomes "a:A*".
    if (getNTA()) b.append("/");
    if (!getName().equals("") && !getName().equals(getTypeDecl().getName())) b.append(getName()).append(":");
    b.append(getTypeDecl().getName()).append("*");
    if (getNTA()) b.append("/");
  }


/**
 * Only the name and NTA flag are set here. The real component, type and port target tokens stay
 * null until their setters are called.
 */
public ListComponent(String Name, boolean NTA) {
    setName(Name);
    setNTA(NTA);
  }

  /**
   * Resolves all names within the subtree.
   */
  @Override
  public void resolveAll() {
    super.resolveAll();
  }
  @Override
  Unresolved$Node$Interface as$Unresolved() {
    // This node is never an unresolved placeholder, so this cast helper always yields null.
    return null;
  }

  @Override
  boolean is$Unresolved() {
    return false;
  }
  public ListComponent() {
    super();


  }

  /**
   * This node has no children to initialize.
   * @apilevel internal
   */
  @Override
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"Name", "NTA", "_impl_RealComponent", "_impl_TypeDecl", "_impl_TypePortTarget"},
    type = {"String", "boolean", "Component", "TypeDecl", "java.util.List<TypePortTarget>"},
    kind = {"Token", "Token", "Token", "Token", "Token"}
  )
  public ListComponent(String p0, boolean p1, Component p2, TypeDecl p3, java.util.List<TypePortTarget> p4) {
    setName(p0);
    setNTA(p1);
    set_impl_RealComponent(p2);
    set_impl_TypeDecl(p3);
    set_impl_TypePortTarget(p4);
  }

  public ListComponent(Symbol p0, boolean p1, Component p2, TypeDecl p3, java.util.List<TypePortTarget> p4) {
    setName(p0);
    setNTA(p1);
    set_impl_RealComponent(p2);
    set_impl_TypeDecl(p3);
    set_impl_TypePortTarget(p4);
  }

    /**
     * @apilevel low-level
     */
    @Override
  protected int numChildren() {
    return 0;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    // With no rewrite, getChild returns children as they are.
    return false;
  }
  /**
  * @apilevel internal
  */
  @Override
   public void flushAttrCache() {
    // Every cached attribute of this class must be reset here. An attribute left out would keep
    // returning stale values after the tree changes.
    super.flushAttrCache();
    isListComponent_reset();
    asListComponent_reset();
    forwardingType_boolean_reset();
    matches_Component_reset();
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
  public ListComponent clone() throws CloneNotSupportedException {
    ListComponent node = (ListComponent) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  public ListComponent copy() {
    try {
      ListComponent node = clone();
      // The copy starts detached from any parent. Its children array is a new array, but it still
      // points at the same child nodes until a tree copy replaces them.
      node.parent = null;
      if(children != null) {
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
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
   @Deprecated
   @Override
  public ListComponent fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  public ListComponent treeCopyNoTransform() {
    ListComponent tree = (ListComponent) copy();
    if(children != null) {
      for(int i = 0; i < children.length; ++i) {
        // The raw array is read, so children are copied as they stand without triggering rewrites.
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
   */
  @Override
  public ListComponent treeCopy() {
    ListComponent tree = (ListComponent) copy();
    if(children != null) {
      for(int i = 0; i < children.length; ++i) {
        // getChild is used here instead of the raw array, so pending rewrites of each child take
        // effect before it is copied.
        ASTNode child = (ASTNode) getChild(i);
        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  @Override
  public ListComponent setName(String value) {
    tokenString_Name = value;
    return this;
  }
  @Override
  public ListComponent setName(Symbol symbol) {
    // Only a String or null lexeme is accepted. A null value leaves the name unset, which getName
    // then reports as "".
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    // Unlike the String setter, this one also records the source start and end positions of the
    // token.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
    return this;
  }
  /**
   * Retrieves the value for the Name token.
   * @return The value for the Name token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="Name")
  @Override
  public String getName() {
    // A null name is reported as the empty string, never as null.
    return this.tokenString_Name != null ? tokenString_Name : "";
  }
  @Override
  public ListComponent setNTA(boolean value) {
    tokenboolean_NTA = value;
    return this;
  }
  /**
   * Retrieves the value for the NTA token.
   * @return The value for the NTA token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="NTA")
  @Override
  public boolean getNTA() {
    return this.tokenboolean_NTA;
  }
  @Override
  public ListComponent set_impl_RealComponent(Component value) {
    tokenComponent__impl_RealComponent = value;
    return this;
  }
  /**
   * Retrieves the value for the _impl_RealComponent token.
   * @return The value for the _impl_RealComponent token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="_impl_RealComponent")
  @Override
  public Component get_impl_RealComponent() {
    return this.tokenComponent__impl_RealComponent;
  }
  @Override
  public ListComponent set_impl_TypeDecl(TypeDecl value) {
    tokenTypeDecl__impl_TypeDecl = value;
    return this;
  }
  /**
   * Retrieves the value for the _impl_TypeDecl token.
   * @return The value for the _impl_TypeDecl token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="_impl_TypeDecl")
  @Override
  public TypeDecl get_impl_TypeDecl() {
    return this.tokenTypeDecl__impl_TypeDecl;
  }
  @Override
  public ListComponent set_impl_TypePortTarget(java.util.List<TypePortTarget> value) {
    tokenjava_util_List_TypePortTarget___impl_TypePortTarget = value;
    return this;
  }
  /**
   * Retrieves the value for the _impl_TypePortTarget token.
   * @return The value for the _impl_TypePortTarget token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(name="_impl_TypePortTarget")
  @Override
  public java.util.List<TypePortTarget> get_impl_TypePortTarget() {
    return this.tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
  }
  /**
   * @apilevel low-level
   */
  protected boolean isListComponent_visited = false;
  private void isListComponent_reset() {
    isListComponent_computed = null;
    isListComponent_visited = false;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:48
   */
  protected ASTState.Cycle isListComponent_computed = null;

  protected boolean isListComponent_value;

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:48")
  public boolean isListComponent() {
    {
      state();
    }
    // The stored value counts only if it was computed outside a cycle or within the current one.
    if(isListComponent_computed == ASTState.NON_CYCLE || isListComponent_computed == state().cycle()) {
      return isListComponent_value;
    }
    // Re-entering this attribute while it is being evaluated means it depends on itself, so it
    // fails instead of recursing.
    if(isListComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.isListComponent().");
    }
    isListComponent_visited = true;
    {
        isListComponent_value = true;
      }
    // Inside a circular evaluation, the result is tagged with the current cycle so that a later
    // cycle recomputes it.
    if(state().inCircle()) {
      isListComponent_computed = state().cycle();
    } else {
      isListComponent_computed = ASTState.NON_CYCLE;
    }
    isListComponent_visited = false;
    return isListComponent_value;
  }
  /**
   * @apilevel low-level
   */
  protected boolean asListComponent_visited = false;
  private void asListComponent_reset() {
    asListComponent_computed = null;
    asListComponent_value = null;
    asListComponent_visited = false;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:199
   */
  protected ASTState.Cycle asListComponent_computed = null;

  protected ListComponent asListComponent_value;

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:199")
  public ListComponent asListComponent() {
    {
      state();
    }
    if(asListComponent_computed == ASTState.NON_CYCLE || asListComponent_computed == state().cycle()) {
      return asListComponent_value;
    }
    if(asListComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.asListComponent().");
    }
    asListComponent_visited = true;
    {
        asListComponent_value = this;
      }
    if(state().inCircle()) {
      asListComponent_computed = state().cycle();
    } else {
      asListComponent_computed = ASTState.NON_CYCLE;
    }
    asListComponent_visited = false;
    return asListComponent_value;
  }
  /**
   * @apilevel low-level
   */
  protected Set forwardingType_boolean_visited = null;
  private void forwardingType_boolean_reset() {
    forwardingType_boolean_computed = null;
    forwardingType_boolean_values = null;
    forwardingType_boolean_visited = null;
  }
  /**
   * @attribute syn
   * @aspect MustacheSendDefinition
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:570
   */
  protected Map forwardingType_boolean_values = null;

  protected Map forwardingType_boolean_computed = null;

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:570")
  public String forwardingType(boolean indexBasedListAccess) {
    // Each argument value gets its own cache slot, keyed by the boxed Boolean.
    Object _parameters = Boolean.valueOf(indexBasedListAccess);
    if (forwardingType_boolean_visited == null) {
      forwardingType_boolean_visited = new HashSet(4);
    }
    if (forwardingType_boolean_computed == null) {
      forwardingType_boolean_computed = new HashMap(4);
    }
    if (forwardingType_boolean_values == null) {
      forwardingType_boolean_values = new HashMap(4);
    }
    {
      state();
    }
    // A cached entry is reused only if it was stored outside any cycle or during the current
    // cycle. Otherwise it is computed again.
    if(forwardingType_boolean_values.containsKey(_parameters) && forwardingType_boolean_computed.containsKey(_parameters)
          && (forwardingType_boolean_computed.get(_parameters) == ASTState.NON_CYCLE || forwardingType_boolean_computed.get(_parameters) == state().cycle())) {
      return (String)forwardingType_boolean_values.get(_parameters);
    }
    // Asking for the same argument while its computation is still running is a circular definition
    // and fails immediately.
    if (forwardingType_boolean_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.forwardingType(boolean).");
    }
    forwardingType_boolean_visited.add(_parameters);
    // Index-based access forwards a single element, otherwise the whole list: for type B and the
    // list type "List", true gives "B" and false gives "List<B>".
    String forwardingType_boolean_value = indexBasedListAccess ? getTypeDecl().getName()
        : torleNixListType + "<" + getTypeDecl().getName() + ">";
    if(state().inCircle()) {
      forwardingType_boolean_values.put(_parameters, forwardingType_boolean_value);
      forwardingType_boolean_computed.put(_parameters, state().cycle());
    } else {
      forwardingType_boolean_values.put(_parameters, forwardingType_boolean_value);
      forwardingType_boolean_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    // The visited mark is removed only on normal return. If the computation throws, the mark stays
    // until flushAttrCache clears it.
    forwardingType_boolean_visited.remove(_parameters);
    return forwardingType_boolean_value;
  }
  /**
   * @apilevel low-level
   */
  protected Set matches_Component_visited = null;
  private void matches_Component_reset() {
    matches_Component_computed = null;
    matches_Component_values = null;
    matches_Component_visited = null;
  }
  /**
   * @attribute syn
   * @aspect RelastNameResolution
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:216
   */
  protected Map matches_Component_values = null;

  protected Map matches_Component_computed = null;

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RelastNameResolution", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:216")
  public boolean matches(Component other) {
    // The cache key is the argument object itself, so each distinct other Component gets its own
    // entry.
    Object _parameters = other;
    if (matches_Component_visited == null) {
      matches_Component_visited = new HashSet(4);
    }
    if (matches_Component_computed == null) {
      matches_Component_computed = new HashMap(4);
    }
    if (matches_Component_values == null) {
      matches_Component_values = new HashMap(4);
    }
    {
      state();
    }
    if(matches_Component_values.containsKey(_parameters) && matches_Component_computed.containsKey(_parameters)
          && (matches_Component_computed.get(_parameters) == ASTState.NON_CYCLE || matches_Component_computed.get(_parameters) == state().cycle())) {
      return (Boolean)matches_Component_values.get(_parameters);
    }
    if (matches_Component_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute Component.matches(Component).");
    }
    matches_Component_visited.add(_parameters);
    boolean matches_Component_value = matches_compute(other);
    if(state().inCircle()) {
      matches_Component_values.put(_parameters, matches_Component_value);
      matches_Component_computed.put(_parameters, state().cycle());
    } else {
      matches_Component_values.put(_parameters, matches_Component_value);
      matches_Component_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    matches_Component_visited.remove(_parameters);
    return matches_Component_value;
  }
  /**
   * Only other list components can match, and the superclass conditions must also hold.
   */
  private boolean matches_compute(Component other) {return other.isTypeComponent()
        && other.asTypeComponent().isListComponent()
        && super.matches(other);}
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  @Override
  public boolean canRewrite() {
    return false;
  }
}
