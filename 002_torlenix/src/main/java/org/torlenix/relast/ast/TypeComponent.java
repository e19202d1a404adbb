/*
 * Models a component whose type is a reference to a TypeDecl, with no child nodes: the reference
 * lives in one field, and the TypeDecl keeps a list of the TypeComponents that point at it.
 * setTypeDecl keeps both ends in step, while set_impl_TypeDecl writes only this end. The field may
 * first hold an unresolved placeholder, which getTypeDecl swaps for the real TypeDecl on first
 * read by way of resolveTypeDeclByToken. The navigation attributes each answer a fixed value,
 * cached per node until flushAttrCache clears them.
 */
package org.torlenix.relast.ast;

import beaver.Symbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All data of this node is stored as tokens and relation fields; it has no child nodes. The relation
 * to TypeDecl is kept navigable from both ends by the setters below.
 */
public abstract class TypeComponent extends Component implements Cloneable {
  /**
   * Holds either the real TypeDecl or an unresolved placeholder (one whose is$Unresolved() is
   * true) until getTypeDecl replaces it; null when no type has been set.
   */
  protected TypeDecl tokenTypeDecl__impl_TypeDecl;
  
  /**
   * Sets only the tokens; the TypeDecl stays null until a setter is called, so
   * computeLowerBoundsViolations reports it until then.
   */
  public TypeComponent(String Name, boolean NTA) {
    setName(Name);
    setNTA(NTA);
  }
  
  public TypeDecl getTypeDecl() {
    // A placeholder is detected by asking the stored node itself; a real TypeDecl skips this
    // block, so every read after the first resolution just returns the field.
    if (tokenTypeDecl__impl_TypeDecl != null && tokenTypeDecl__impl_TypeDecl.is$Unresolved()) {
      // The placeholder's flag picks the write path: true goes through setTypeDecl, which also
      // adds this node to the target's PotentialParent list; false writes only this end via
      // set_impl_TypeDecl.
      if (tokenTypeDecl__impl_TypeDecl.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setTypeDecl(resolveTypeDeclByToken(tokenTypeDecl__impl_TypeDecl.as$Unresolved().getUnresolved$Token()));
      } else {
        set_impl_TypeDecl(resolveTypeDeclByToken(tokenTypeDecl__impl_TypeDecl.as$Unresolved().getUnresolved$Token()));
      }
    }
    return get_impl_TypeDecl();
  }
  
  /**
   * Moves this component to a new target. Example: c points at A, whose list is [c, d];
   * setTypeDecl(B) leaves A with [d] and B with [c]. Calling it again with the current target
   * removes c and adds it back, so c appears once.
   */
  public void setTypeDecl(TypeDecl typeDecl) {
    // The check runs before either list is touched, so a rejected call leaves both ends as they
    // were.
    assertNotNull(typeDecl);
    
    // The old target must be unlinked before the field is overwritten, because the field is the
    // only way to reach it.
    if (tokenTypeDecl__impl_TypeDecl != null) {
      // The list is read straight from the TypeDecl's field, changed in place, then handed back
      // through its setter.
      List<TypeComponent> list = tokenTypeDecl__impl_TypeDecl.tokenjava_util_List_TypeComponent___impl_PotentialParent;
      list.remove(this);
      tokenTypeDecl__impl_TypeDecl.set_impl_PotentialParent(list);
    }
    set_impl_TypeDecl(typeDecl);
    {
      List<TypeComponent> list = typeDecl.tokenjava_util_List_TypeComponent___impl_PotentialParent;
      // The first component to point at a TypeDecl finds no list yet, so one is created here.
      if (list == null) {
        list = new ArrayList<TypeComponent>();
      }
      list.add(this);
      typeDecl.set_impl_PotentialParent(list);
    }
  }
  
  @Override
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> list) {
    // Goes through getTypeDecl, not the raw field, so a placeholder is resolved first and only a
    // missing result is reported; the pair names this node and the "TypeDecl" end that is absent.
    if (getTypeDecl() == null) {
      list.add(new Pair<>(this, "TypeDecl"));
    }
    // The superclass then adds its own violations to the same list.
    super.computeLowerBoundsViolations(list);
  }
  
  /**
   * Returns a placeholder carrying the reference text as its token; the true flag asks that
   * resolving it also update the opposite end of the relation.
   */
  public static TypeComponent createRef(String ref) {
    Unresolved$NormalComponent unresolvedNode = new Unresolved$NormalComponent();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }
  
  /**
   * Same placeholder as createRef but with the flag false, so resolving it writes only one end of
   * the relation.
   */
  public static TypeComponent createRefDirection(String ref) {
    Unresolved$NormalComponent unresolvedNode = new Unresolved$NormalComponent();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
  
  @Override
  public void resolveAll() {
    // Called for its side effect: it replaces a placeholder in the field before the superclass
    // resolves the rest.
    getTypeDecl();
    super.resolveAll();
  }
  
  @Override
  Unresolved$Node$Interface as$Unresolved() {
    return null;
  }
  
  @Override
  boolean is$Unresolved() {
    return false;
  }
  
  public TypeComponent() {
    super();
  }
  
  @Override
  public void init$Children() {
  }
  
  /**
   * With zero children, the tree-copy methods of the subclasses have nothing below this node to
   * recurse into.
   */
  @Override
  protected int numChildren() {
    return 0;
  }
  
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    isNormalComponent_reset();
    isListComponent_reset();
    isOptComponent_reset();
    isTypeComponent_reset();
    asNormalComponent_reset();
    asListComponent_reset();
    asOptComponent_reset();
    asTypeComponent_reset();
  }
  
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  
  @SuppressWarnings({"unchecked", "cast"})
  public TypeComponent clone() throws CloneNotSupportedException {
    TypeComponent node = (TypeComponent) super.clone();
    return node;
  }
  
  /**
   * The copy methods stay abstract here so each concrete subclass returns its own type.
   */
  @Deprecated
  abstract public TypeComponent fullCopy();
  
  abstract public TypeComponent treeCopyNoTransform();
  
  abstract public TypeComponent treeCopy();
  
  @Override
  public void setName(String value) {
    tokenString_Name = value;
  }
  
  @Override
  public void setName(beaver.Symbol symbol) {
    // A Symbol whose value is null or a String is accepted; any other value type throws before any
    // field changes.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    // The Symbol's start and end positions are kept alongside the text, which the String overload
    // does not set.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
  }
  
  /**
   * @return Name
   */
  @Override
  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // An unset name reads as the empty string, never null.
    String name = tokenString_Name != null ? tokenString_Name : "";
    return name;
  }
  
  @Override
  public void setNTA(boolean value) {
    tokenboolean_NTA = value;
  }
  
  /**
   * @return NTA
   */
  @Override
  @ASTNodeAnnotation.Token(name="NTA")
  public boolean getNTA() {
    return tokenboolean_NTA;
  }
  
  /**
   * Setter for _impl_TypeDecl
   */
  public void set_impl_TypeDecl(TypeDecl value) {
    tokenTypeDecl__impl_TypeDecl = value;
  }
  
  /**
   * Getter for _impl_TypeDecl
   */
  @ASTNodeAnnotation.Token(name="_impl_TypeDecl")
  public TypeDecl get_impl_TypeDecl() {
    return tokenTypeDecl__impl_TypeDecl;
  }
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:42
   */
  protected boolean isNormalComponent_visited = false;
  /**
   * Setting computed to null is enough to force the next call to recompute.
   */
  private void isNormalComponent_reset() {
    isNormalComponent_computed = null;
    isNormalComponent_visited = false;
  }
  protected ASTState.Cycle isNormalComponent_computed = null;
  
  protected boolean isNormalComponent_value;
  
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:42
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:42"
  )
  public boolean isNormalComponent() {
    // Cache pattern shared by every attribute below: a value stored outside circular evaluation
    // (NON_CYCLE) or in the current cycle is returned at once; otherwise the visited flag catches
    // re-entry and throws, the value is computed, and it is tagged with the current cycle or
    // NON_CYCLE.
    state();
    if (isNormalComponent_computed == ASTState.NON_CYCLE || isNormalComponent_computed == state().cycle()) {
      return isNormalComponent_value;
    }
    if (isNormalComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.isNormalComponent().");
    }
    isNormalComponent_visited = true;
    // Fixed answer: this node type is never a NormalComponent.
    isNormalComponent_value = false;
    if (state().inCircle()) {
      isNormalComponent_computed = state().cycle();
    } else {
      isNormalComponent_computed = ASTState.NON_CYCLE;
    }
    isNormalComponent_visited = false;
    return isNormalComponent_value;
  }
  
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:48
   */
  protected boolean isListComponent_visited = false;
  private void isListComponent_reset() {
    isListComponent_computed = null;
    isListComponent_visited = false;
  }
  protected ASTState.Cycle isListComponent_computed = null;
  
  protected boolean isListComponent_value;
  
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:48
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:48"
  )
  public boolean isListComponent() {
    state();
    if (isListComponent_computed == ASTState.NON_CYCLE || isListComponent_computed == state().cycle()) {
      return isListComponent_value;
    }
    if (isListComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.isListComponent().");
    }
    isListComponent_visited = true;
    // Fixed answer false: this node type is never a ListComponent.
    isListComponent_value = false;
    if (state().inCircle()) {
      isListComponent_computed = state().cycle();
    } else {
      isListComponent_computed = ASTState.NON_CYCLE;
    }
    isListComponent_visited = false;
    return isListComponent_value;
  }
  
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:54
   */
  protected boolean isOptComponent_visited = false;
  private void isOptComponent_reset() {
    isOptComponent_computed = null;
    isOptComponent_visited = false;
  }
  protected ASTState.Cycle isOptComponent_computed = null;
  
  protected boolean isOptComponent_value;
  
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:54
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:54"
  )
  public boolean isOptComponent() {
    state();
    if (isOptComponent_computed == ASTState.NON_CYCLE || isOptComponent_computed == state().cycle()) {
      return isOptComponent_value;
    }
    if (isOptComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.isOptComponent().");
    }
    isOptComponent_visited = true;
    // Fixed answer false: this node type is never an OptComponent.
    isOptComponent_value = false;
    if (state().inCircle()) {
      isOptComponent_computed = state().cycle();
    } else {
      isOptComponent_computed = ASTState.NON_CYCLE;
    }
    isOptComponent_visited = false;
    return isOptComponent_value;
  }
  
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:84
   */
  protected boolean isTypeComponent_visited = false;
  private void isTypeComponent_reset() {
    isTypeComponent_computed = null;
    isTypeComponent_visited = false;
  }
  protected ASTState.Cycle isTypeComponent_computed = null;
  
  protected boolean isTypeComponent_value;
  
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:84
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:84"
  )
  public boolean isTypeComponent() {
    state();
    if (isTypeComponent_computed == ASTState.NON_CYCLE || isTypeComponent_computed == state().cycle()) {
      return isTypeComponent_value;
    }
    if (isTypeComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.isTypeComponent().");
    }
    isTypeComponent_visited = true;
    // Fixed answer true: every instance of this class is a TypeComponent.
    isTypeComponent_value = true;
    if (state().inCircle()) {
      isTypeComponent_computed = state().cycle();
    } else {
      isTypeComponent_computed = ASTState.NON_CYCLE;
    }
    isTypeComponent_visited = false;
    return isTypeComponent_value;
  }
  
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:192
   */
  protected boolean asNormalComponent_visited = false;
  private void asNormalComponent_reset() {
    asNormalComponent_computed = null;
    asNormalComponent_value = null;
    asNormalComponent_visited = false;
  }
  protected ASTState.Cycle asNormalComponent_computed = null;
  
  protected NormalComponent asNormalComponent_value;
  
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:192
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:192"
  )
  public NormalComponent asNormalComponent() {
    state();
    if (asNormalComponent_computed == ASTState.NON_CYCLE || asNormalComponent_computed == state().cycle()) {
      return asNormalComponent_value;
    }
    if (asNormalComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.asNormalComponent().");
    }
    asNormalComponent_visited = true;
    // Null, matching isNormalComponent returning false, so callers should check the is-attribute
    // before using the cast result.
    asNormalComponent_value = null;
    if (state().inCircle()) {
      asNormalComponent_computed = state().cycle();
    } else {
      asNormalComponent_computed = ASTState.NON_CYCLE;
    }
    asNormalComponent_visited = false;
    return asNormalComponent_value;
  }
  
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:199
   */
  protected boolean asListComponent_visited = false;
  private void asListComponent_reset() {
    asListComponent_computed = null;
    asListComponent_value = null;
    asListComponent_visited = false;
  }
  protected ASTState.Cycle asListComponent_computed = null;
  
  protected ListComponent asListComponent_value;
  
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:199
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:199"
  )
  public ListComponent asListComponent() {
    state();
    if (asListComponent_computed == ASTState.NON_CYCLE || asListComponent_computed == state().cycle()) {
      return asListComponent_value;
    }
    if (asListComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.asListComponent().");
    }
    asListComponent_visited = true;
    // Null, matching isListComponent returning false.
    asListComponent_value = null;
    if (state().inCircle()) {
      asListComponent_computed = state().cycle();
    } else {
      asListComponent_computed = ASTState.NON_CYCLE;
    }
    asListComponent_visited = false;
    return asListComponent_value;
  }
  
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:206
   */
  protected boolean asOptComponent_visited = false;
  private void asOptComponent_reset() {
    asOptComponent_computed = null;
    asOptComponent_value = null;
    asOptComponent_visited = false;
  }
  protected ASTState.Cycle asOptComponent_computed = null;
  
  protected OptComponent asOptComponent_value;
  
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:206
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:206"
  )
  public OptComponent asOptComponent() {
    state();
    if (asOptComponent_computed == ASTState.NON_CYCLE || asOptComponent_computed == state().cycle()) {
      return asOptComponent_value;
    }
    if (asOptComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.asOptComponent().");
    }
    asOptComponent_visited = true;
    // Null, matching isOptComponent returning false.
    asOptComponent_value = null;
    if (state().inCircle()) {
      asOptComponent_computed = state().cycle();
    } else {
      asOptComponent_computed = ASTState.NON_CYCLE;
    }
    asOptComponent_visited = false;
    return asOptComponent_value;
  }
  
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:241
   */
  protected boolean asTypeComponent_visited = false;
  private void asTypeComponent_reset() {
    asTypeComponent_computed = null;
    asTypeComponent_value = null;
    asTypeComponent_visited = false;
  }
  protected ASTState.Cycle asTypeComponent_computed = null;
  
  protected TypeComponent asTypeComponent_value;
  
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:241
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "Navigation",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:241"
  )
  public TypeComponent asTypeComponent() {
    state();
    if (asTypeComponent_computed == ASTState.NON_CYCLE || asTypeComponent_computed == state().cycle()) {
      return asTypeComponent_value;
    }
    if (asTypeComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.asTypeComponent().");
    }
    asTypeComponent_visited = true;
    // The node itself, matching isTypeComponent returning true.
    asTypeComponent_value = this;
    if (state().inCircle()) {
      asTypeComponent_computed = state().cycle();
    } else {
      asTypeComponent_computed = ASTState.NON_CYCLE;
    }
    asTypeComponent_visited = false;
    return asTypeComponent_value;
  }
  /**
   * Resolves the TypeDecl referenced by the given token.
   *
   * @return TypeDecl, which is the target of the resolved identifier
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "RefResolverStubs",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:20"
  )
  public TypeDecl resolveTypeDeclByToken(String id) {
    Object _parameters = id;
    // The set of ids being resolved is created lazily on the first call, with a small initial
    // capacity of 4.
    if (resolveTypeDeclByToken_String_visited == null) {
      resolveTypeDeclByToken_String_visited = new java.util.HashSet(4);
      
    }
    // Re-entry with the same id during its own evaluation throws; a different id is allowed.
    // Example: while resolving "A", a nested call for "B" proceeds, but a nested call for "A"
    // throws.
    if (resolveTypeDeclByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.resolveTypeDeclByToken(String).");
    }
    resolveTypeDeclByToken_String_visited.add(_parameters);
    try {
      // Nothing is cached: each call asks globallyResolveTypeDeclByToken again.
      return globallyResolveTypeDeclByToken(id);
    }
    finally {
      // The id is removed in finally, so a later call with the same id is not taken for a cycle
      // even when the lookup threw.
      resolveTypeDeclByToken_String_visited.remove(_parameters);
    }
  }
  protected java.util.Set resolveTypeDeclByToken_String_visited;
  public ASTNode rewriteTo() {
    // No rewrites apply to this node type: canRewrite is false and rewriteTo only defers to the
    // superclass.
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
}
