/*
 * Defines the abstract component node of a grammar tree, which holds a name token, an NTA flag and
 * a link to the real component it stands for, together with cached navigation attributes.
 * Placeholders made by createRef or createRefDirection are stored through set_impl_RealComponent
 * and replaced by a global lookup by token when getRealComponent is read. Every attribute method
 * shares one caching scheme: a computed marker, a stored value and a visited flag that raises an
 * error on re-entry. flushAttrCache clears all of these, and meOwnedByOthers scans every type
 * declaration of the program for components whose real component is this node.
 */
package org.torlenix.ragconnect.ast;

import beaver.Symbol;

/**
 * The node has no child slots. Its name, NTA flag and real-component link are token fields, so
 * copies and clones carry them without walking any children.
 */
public abstract class Component extends ASTNode<ASTNode> implements Cloneable {

  /**
   * Each subclass appends its own grammar text for this component to b; nothing is returned, so
   * the caller owns and reads the builder afterwards.
   */
  public abstract void generateAbstractGrammar(StringBuilder b);


  /**
   * Creates an instance of {@link Unresolved$NormalComponent} with the given {@code ref} as
   * unresolved string. {@link #getUnresolved$Token()} returns {@code ref}. Sets {@code
   * resolveOpposite} to {@code true}.
   */
  public static Component createRef(String ref) {
    // The returned placeholder has no parent. Its token is the lookup key that getRealComponent
    // passes to globallyResolveComponentByToken once the placeholder sits in a component's
    // _impl_RealComponent field.
    Unresolved$NormalComponent unresolvedNode = new Unresolved$NormalComponent();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Creates an instance of {@link Unresolved$NormalComponent} with the given {@code ref} as
   * unresolved string. {@link #getUnresolved$Token()} returns {@code ref}. Sets {@code
   * resolveOpposite} to {@code false}.
   */
  public static Component createRefDirection(String ref) {
    Unresolved$NormalComponent unresolvedNode = new Unresolved$NormalComponent();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }


  @Override
  public void resolveAll() {
    super.resolveAll();
  }

    /**
     * A plain component is never a placeholder, so this returns null and is$Unresolved returns
     * false. getRealComponent tests is$Unresolved before calling this, which keeps the null from
     * being dereferenced.
     */
    Unresolved$Node$Interface as$Unresolved() {
        return null;
    }

    boolean is$Unresolved() {
        return false;
    }


  public Component() {
    super();

  }

  /**
   * Left empty because numChildren is 0, so there is no child array to set up.
   */
  @Override
  public void init$Children() {
  }

  @ASTNodeAnnotation.Constructor(
    name = {"Name", "NTA"},
    type = {"String", "boolean"},
    kind = {"Token", "Token"}
  )
  public Component(String p0, boolean p1) {
    // The String form of setName leaves Namestart and Nameend at their default of 0.
    setName(p0);
    setNTA(p1);
  }

  public Component(Symbol p0, boolean p1) {
    // Unlike the String constructor, this also records the name's source start and end from the
    // symbol, and it throws if the symbol value is not a String.
    setName(p0);
    setNTA(p1);
  }

  @Override
  protected int numChildren() {
    // Zero children, so tree traversals reach nothing below a component; all of its data lives in
    // token fields.
    return 0;
  }

  @Override
  public boolean mayHaveRewrite() {
    // Components never rewrite, which agrees with canRewrite returning false at the end of the
    // class.
    return false;
  }

  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    // Each reset clears the computed marker, the visited flag and, for object-valued attributes,
    // the stored value, so the next read recomputes. A reset left out here would keep a stale
    // result after the tree changes.
    isTokenComponent_reset();
    asTokenComponent_reset();
    isTypeComponent_reset();
    asTypeComponent_reset();
    isNormalComponent_reset();
    asNormalComponent_reset();
    isListComponent_reset();
    asListComponent_reset();
    containingTypeDecl_reset();
    meOwnedByOthers_reset();
  }

  @Override
  public void flushCollectionCache() {
    // Only the inherited collection caches are cleared, since this class declares no collection
    // attributes of its own.
    super.flushCollectionCache();
  }

  @Override
  public Component clone() throws CloneNotSupportedException {
    // Object.clone copies shallowly, so the clone shares the same real-component reference and
    // starts with whatever cached attribute values and markers this node held.
    Component node = (Component) super.clone();
    return node;
  }

  @Deprecated
  @Override
  public abstract Component fullCopy();

  @Override
  public abstract Component treeCopyNoTransform();

  @Override
  public abstract Component treeCopy();

  public Component setName(String value) {
    this.tokenString_Name = value;
    return this;
  }

  public Component setName(Symbol symbol) {
      // A null symbol value passes this check and stores a null name, which getName then reports
      // as an empty string.
      if (symbol.value != null && !(symbol.value instanceof String)) {
          throw new UnsupportedOperationException("setName is only valid for String lexemes");
      }
      tokenString_Name = (String)symbol.value;
      // These positions are set only by this overload; setName(String) leaves the previous
      // positions in place.
      Namestart = symbol.getStart();
      Nameend = symbol.getEnd();
      return this;
  }

  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    // Callers never get null: an unset or null name reads as "".
    return tokenString_Name != null ? tokenString_Name : "";
  }

  public Component setNTA(boolean value) {
    this.tokenboolean_NTA = value;
    return this;
  }

  @ASTNodeAnnotation.Token(name = "NTA")
  public boolean getNTA() {
    return tokenboolean_NTA;
  }

  /**
   * The real component this one stands for. A placeholder made by createRef is resolved globally
   * by its token on the first read.
   */
  public Component getRealComponent() {
    // Resolution happens lazily. If the stored link is a placeholder, its token is looked up
    // globally and the result overwrites the link, so later reads return the stored component
    // without another lookup unless the lookup itself gave back a placeholder. A null link is
    // returned as null.
    if (tokenComponent__impl_RealComponent != null && tokenComponent__impl_RealComponent.is$Unresolved()) {
      set_impl_RealComponent(globallyResolveComponentByToken(tokenComponent__impl_RealComponent.as$Unresolved().getUnresolved$Token()));
    }
    return get_impl_RealComponent();
  }

  public Component set_impl_RealComponent(Component value) {
    tokenComponent__impl_RealComponent = value;
    return this;
  }

  @ASTNodeAnnotation.Token(name = "_impl_RealComponent")
  public Component get_impl_RealComponent() {
    return tokenComponent__impl_RealComponent;
  }

  /**
   * Holds either the resolved real component or a placeholder still waiting for getRealComponent
   * to replace it.
   */
  protected Component tokenComponent__impl_RealComponent;
  protected String tokenString_Name;
  /**
   * @apilevel low-level
   */
  public int Namestart;
  /**
   * @apilevel low-level
   */
  public int Nameend;
  /**
   * Defaults to false until a constructor or setNTA stores a value.
   */
  protected boolean tokenboolean_NTA;

  /**
   * Set while the attribute is being computed. A second call that reaches this attribute during
   * its own computation sees true and throws instead of recursing.
   */
  protected boolean isTokenComponent_visited = false;

  private void isTokenComponent_reset() {
    isTokenComponent_computed = null;
        isTokenComponent_visited = false;
  }

  /**
   * Null means not yet computed. ASTState.NON_CYCLE means cached for good, and a cycle marker
   * means the value is valid only within that circular evaluation.
   */
  protected ASTState.Cycle isTokenComponent_computed = null;

  protected boolean isTokenComponent_value;

  /**
   * @aspect Navigation
   * @declaredat
   * /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:39
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:39"
  )
  @SuppressWarnings({"rawtypes", "unchecked", "cast"})
  public boolean isTokenComponent() {
    // The cached value is returned when it was stored outside any cycle, or inside the cycle now
    // running; otherwise the value is computed again.
    state();
    if (isTokenComponent_computed == ASTState.NON_CYCLE || isTokenComponent_computed == state().cycle()) {
          return isTokenComponent_value;
        }
    if (isTokenComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.isTokenComponent().");
    }
    isTokenComponent_visited = true;
      // A plain component is not a token component, so the result is always false here.
      isTokenComponent_value = false;
      if (!state().inCircle()) {
      isTokenComponent_computed = ASTState.NON_CYCLE;
            }
      else {
      // Inside a circular evaluation the value is tied to the current cycle, so it is recomputed
      // once that cycle's marker no longer matches.
      isTokenComponent_computed = state().cycle();
          }
    // The flag is cleared before returning so that a later legitimate read does not throw.
    isTokenComponent_visited = false;
        return isTokenComponent_value;
  }

  protected boolean asTokenComponent_visited = false;

  private void asTokenComponent_reset() {
    asTokenComponent_computed = null;

        asTokenComponent_value = null;
        asTokenComponent_visited = false;
  }

  protected ASTState.Cycle asTokenComponent_computed = null;

  protected TokenComponent asTokenComponent_value;

  /**
   * @aspect Navigation
   * @declaredat
   * /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:43
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:43"
  )
  @SuppressWarnings({"rawtypes", "unchecked", "cast"})
  public TokenComponent asTokenComponent() {
    state();
    if (asTokenComponent_computed == ASTState.NON_CYCLE || asTokenComponent_computed == state().cycle()) {
          return asTokenComponent_value;
        }
    if (asTokenComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.asTokenComponent().");
    }
    asTokenComponent_visited = true;
      // The base result is null, matching isTokenComponent returning false.
      asTokenComponent_value = null;
      if (!state().inCircle()) {
      asTokenComponent_computed = ASTState.NON_CYCLE;
            }
      else {
      asTokenComponent_computed = state().cycle();
          }
    asTokenComponent_visited = false;
        return asTokenComponent_value;
  }

  protected boolean isTypeComponent_visited = false;

  private void isTypeComponent_reset() {
    isTypeComponent_computed = null;
        isTypeComponent_visited = false;
  }

  protected ASTState.Cycle isTypeComponent_computed = null;

  protected boolean isTypeComponent_value;

  /**
   * @aspect Navigation
   * @declaredat
   * /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:55
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:55"
  )
  @SuppressWarnings({"rawtypes", "unchecked", "cast"})
  public boolean isTypeComponent() {
    state();
    if (isTypeComponent_computed == ASTState.NON_CYCLE || isTypeComponent_computed == state().cycle()) {
          return isTypeComponent_value;
        }
    if (isTypeComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.isTypeComponent().");
    }
    isTypeComponent_visited = true;
      // Same scheme as isTokenComponent; a plain component reports false.
      isTypeComponent_value = false;
      if (!state().inCircle()) {
      isTypeComponent_computed = ASTState.NON_CYCLE;
            }
      else {
      isTypeComponent_computed = state().cycle();
          }
    isTypeComponent_visited = false;
        return isTypeComponent_value;
  }

  protected boolean asTypeComponent_visited = false;

  private void asTypeComponent_reset() {
    asTypeComponent_computed = null;

        asTypeComponent_value = null;
        asTypeComponent_visited = false;
  }

  protected ASTState.Cycle asTypeComponent_computed = null;

  protected TypeComponent asTypeComponent_value;

  /**
   * @aspect Navigation
   * @declaredat
   * /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:59
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:59"
  )
  @SuppressWarnings({"rawtypes", "unchecked", "cast"})
  public TypeComponent asTypeComponent() {
    state();
    if (asTypeComponent_computed == ASTState.NON_CYCLE || asTypeComponent_computed == state().cycle()) {
          return asTypeComponent_value;
        }
    if (asTypeComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.asTypeComponent().");
    }
    asTypeComponent_visited = true;
      // Null here, consistent with isTypeComponent being false.
      asTypeComponent_value = null;
      if (!state().inCircle()) {
      asTypeComponent_computed = ASTState.NON_CYCLE;
            }
      else {
      asTypeComponent_computed = state().cycle();
          }
    asTypeComponent_visited = false;
        return asTypeComponent_value;
  }

  protected boolean isNormalComponent_visited = false;

  private void isNormalComponent_reset() {
    isNormalComponent_computed = null;
        isNormalComponent_visited = false;
  }

  protected ASTState.Cycle isNormalComponent_computed = null;

  protected boolean isNormalComponent_value;

  /**
   * @aspect Navigation
   * @declaredat
   * /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:63
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:63"
  )
  @SuppressWarnings({"rawtypes", "unchecked", "cast"})
  public boolean isNormalComponent() {
    state();
    if (isNormalComponent_computed == ASTState.NON_CYCLE || isNormalComponent_computed == state().cycle()) {
          return isNormalComponent_value;
        }
    if (isNormalComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.isNormalComponent().");
    }
    isNormalComponent_visited = true;
      // Same scheme; a plain component is not a normal component, so the answer is false.
      isNormalComponent_value = false;
      if (!state().inCircle()) {
      isNormalComponent_computed = ASTState.NON_CYCLE;
            }
      else {
      isNormalComponent_computed = state().cycle();
          }
    isNormalComponent_visited = false;
        return isNormalComponent_value;
  }

  protected boolean asNormalComponent_visited = false;

  private void asNormalComponent_reset() {
    asNormalComponent_computed = null;

        asNormalComponent_value = null;
        asNormalComponent_visited = false;
  }

  protected ASTState.Cycle asNormalComponent_computed = null;

  protected NormalComponent asNormalComponent_value;

  /**
   * @aspect Navigation
   * @declaredat
   * /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:67
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:67"
  )
  @SuppressWarnings({"rawtypes", "unchecked", "cast"})
  public NormalComponent asNormalComponent() {
    state();
    if (asNormalComponent_computed == ASTState.NON_CYCLE || asNormalComponent_computed == state().cycle()) {
          return asNormalComponent_value;
        }
    if (asNormalComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.asNormalComponent().");
    }
    asNormalComponent_visited = true;
      // Null here, consistent with isNormalComponent being false.
      asNormalComponent_value = null;
      if (!state().inCircle()) {
      asNormalComponent_computed = ASTState.NON_CYCLE;
            }
      else {
      asNormalComponent_computed = state().cycle();
          }
    asNormalComponent_visited = false;
        return asNormalComponent_value;
  }

  protected boolean isListComponent_visited = false;

  private void isListComponent_reset() {
    isListComponent_computed = null;
        isListComponent_visited = false;
  }

  protected ASTState.Cycle isListComponent_computed = null;

  protected boolean isListComponent_value;

  /**
   * @aspect Navigation
   * @declaredat
   * /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:71
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:71"
  )
  @SuppressWarnings({"rawtypes", "unchecked", "cast"})
  public boolean isListComponent() {
    state();
    if (isListComponent_computed == ASTState.NON_CYCLE || isListComponent_computed == state().cycle()) {
          return isListComponent_value;
        }
    if (isListComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.isListComponent().");
    }
    isListComponent_visited = true;
      // Same scheme; the base result is false.
      isListComponent_value = false;
      if (!state().inCircle()) {
      isListComponent_computed = ASTState.NON_CYCLE;
            }
      else {
      isListComponent_computed = state().cycle();
          }
    isListComponent_visited = false;
        return isListComponent_value;
  }

  protected boolean asListComponent_visited = false;

  private void asListComponent_reset() {
    asListComponent_computed = null;

        asListComponent_value = null;
        asListComponent_visited = false;
  }

  protected ASTState.Cycle asListComponent_computed = null;

  protected ListComponent asListComponent_value;

  /**
   * @aspect Navigation
   * @declaredat
   * /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:75
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:75"
  )
  @SuppressWarnings({"rawtypes", "unchecked", "cast"})
  public ListComponent asListComponent() {
    state();
    if (asListComponent_computed == ASTState.NON_CYCLE || asListComponent_computed == state().cycle()) {
          return asListComponent_value;
        }
    if (asListComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.asListComponent().");
    }
    asListComponent_visited = true;
      // Null here, consistent with isListComponent being false.
      asListComponent_value = null;
      if (!state().inCircle()) {
      asListComponent_computed = ASTState.NON_CYCLE;
            }
      else {
      asListComponent_computed = state().cycle();
          }
    asListComponent_visited = false;
        return asListComponent_value;
  }

  /**
   * @aspect Navigation
   * @declaredat
   * /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:26
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:26"
  )
  @SuppressWarnings({"rawtypes", "unchecked", "cast"})
  public TypeDecl containingTypeDecl() {
    state();
    if (containingTypeDecl_computed == ASTState.NON_CYCLE || containingTypeDecl_computed == state().cycle()) {
          return containingTypeDecl_value;
        }
    if (containingTypeDecl_visited) {
      throw new RuntimeException("Circular definition of attribute Component.containingTypeDecl().");
    }
    containingTypeDecl_visited = true;
      // This is an inherited attribute. The parent answers through Define_containingTypeDecl with
      // this node as the asking child, so the node must be attached to a parent when this is read.
      containingTypeDecl_value = getParent().Define_containingTypeDecl(this, null);
      if (!state().inCircle()) {
      // Once cached outside a cycle, the answer stays until flushAttrCache runs, even if the node
      // is later moved under another type declaration.
      containingTypeDecl_computed = ASTState.NON_CYCLE;
            }
      else {
      containingTypeDecl_computed = state().cycle();
          }
    containingTypeDecl_visited = false;
        return containingTypeDecl_value;
  }

  protected boolean containingTypeDecl_visited = false;

  private void containingTypeDecl_reset() {
    containingTypeDecl_computed = null;

        containingTypeDecl_value = null;
        containingTypeDecl_visited = false;
  }

  protected ASTState.Cycle containingTypeDecl_computed = null;

  /**
   * Reset to null by containingTypeDecl_reset together with the computed marker.
   */
  protected TypeDecl containingTypeDecl_value;

  /**
   * @attribute syn
   * @aspect RelastNameResolution
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RelastNameResolution", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:216")
  public abstract boolean matches(Component other);

  /** @apilevel internal */
  protected boolean meOwnedByOthers_visited = false;
  /** @apilevel internal */
  private void meOwnedByOthers_reset() {
    // All three fields are cleared so that the next meOwnedByOthers call scans the program again.
    meOwnedByOthers_computed = null;
    meOwnedByOthers_value = null;
    meOwnedByOthers_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle meOwnedByOthers_computed = null;
  /** @apilevel internal */
  protected java.util.List<Component> meOwnedByOthers_value;
  /**
   * The components of the program whose real component is this one.
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:80
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:80")
  public java.util.List<Component> meOwnedByOthers() {
    state();
    if (meOwnedByOthers_computed == ASTState.NON_CYCLE || meOwnedByOthers_computed == state().cycle()) {
      // Cached results come back as the same list instance until a reset.
      return meOwnedByOthers_value;
    }
    if (meOwnedByOthers_visited) {
      throw new RuntimeException("Circular definition of attribute Component.meOwnedByOthers().");
    }
    meOwnedByOthers_visited = true;
    // The scan runs only on the first uncached read. It reflects other components' real components
    // as they were at that moment, and changes elsewhere do not clear this cache.
    meOwnedByOthers_value = meOwnedByOthers_compute();
    if (state().inCircle()) {
      meOwnedByOthers_computed = state().cycle();
    } else {
      meOwnedByOthers_computed = ASTState.NON_CYCLE;
    }
    meOwnedByOthers_visited = false;
    return meOwnedByOthers_value;
  }
  private java.util.List<Component> meOwnedByOthers_compute() {
    java.util.List<Component> result = new java.util.ArrayList<>();
    // Components are visited in type-declaration order, then component-list order. For example, if
    // components A and B in two types both have this node C as real component, C.meOwnedByOthers()
    // returns [A, B].
    for (TypeDecl typeDecl : program().typeDecls()) {
      for (Component comp : typeDecl.getComponentList()) {
        // The identity check leaves this node out of its own result. Calling getRealComponent may
        // resolve and overwrite placeholder links on other components as a side effect of the
        // scan.
        if (comp != this && comp.getRealComponent() == this) {
          result.add(comp);
        }
      }
    }
    // A component that no other component points to gets an empty list, never null.
    return result;
  }

  @Override
  public ASTNode rewriteTo() {
    // Only delegates, since canRewrite is false and no rewrite is defined here.
    return super.rewriteTo();
  }

  @Override
  public boolean canRewrite() {
    // The false answer tells the tree machinery never to attempt a rewrite of a component.
    return false;
  }
}
