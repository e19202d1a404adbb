/*
 * Abstract role node whose name is a string token with source positions, and which answers the
 * role-kind queries with fixed values: it reports itself navigable and casts to itself, while the
 * normal, list and optional checks give false and their casts give null. Each query caches its
 * answer in a value field plus a computed marker, either NON_CYCLE or the current cycle, and a
 * visited flag that turns re-entry into a RuntimeException. flushAttrCache resets all eight
 * markers so the next call recomputes. The createRef helpers return an unresolved normal-role
 * placeholder carrying the reference text.
 */
package org.torlenix.relast.ast;

import beaver.Symbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Role whose name is a token, not a child.
 */
public abstract class NavigableRole extends Role implements Cloneable {
  /**
   * Raw name token; it can be null after setName(null) or setName(Symbol) with a null value, which
   * getName hides by returning the empty string.
   */
  protected String tokenString_Name;

  /**
   * Start position of the name in the source, copied from the parser symbol by setName(Symbol);
   * setName(String) leaves it and Nameend unchanged, so nodes built from a plain string keep 0.
   */
  public int Namestart;

  public int Nameend;

  /**
   * Goes through setName(String), so the name is stored as given and the position fields stay at
   * 0.
   */
  public NavigableRole(String Name) {
    setName(Name);
  }

  /**
   * Builds an Unresolved$NormalRole placeholder, not a concrete navigable role, holding the
   * reference text as its token with resolve-opposite set to true; createRefDirection below
   * differs only in setting that flag to false.
   */
  public static NavigableRole createRef(String ref) {
    Unresolved$NormalRole unresolvedNode = new Unresolved$NormalRole();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  public static NavigableRole createRefDirection(String ref) {
    Unresolved$NormalRole unresolvedNode = new Unresolved$NormalRole();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  /**
   * Null here and false below tell callers this node is a regular role, not an unresolved
   * placeholder.
   */
  @Override
  Unresolved$Node$Interface as$Unresolved() {
    return null;
  }

  @Override
  boolean is$Unresolved() {
    return false;
  }

  public NavigableRole() {
  super();


  }
  /** @apilevel internal 
   */
  @Override
  public void init$Children() {
  }
  /** @apilevel internal 
   */
  @Override
  protected int numChildren() {
    // No child slots, since the name is held in a token field rather than a child node.
    return 0;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  /** @apilevel internal
   */
  @Override
  public void flushAttrCache() {
    // Calls the inherited flush first, then resets all eight cached role queries; skipping a reset
    // would leave that query returning its stored answer indefinitely, because a NON_CYCLE marker
    // never expires on its own.
    super.flushAttrCache();
    isNormalRole_reset();
    isListRole_reset();
    isOptRole_reset();
    isNavigableRole_reset();
    asNormalRole_reset();
    asListRole_reset();
    asOptRole_reset();
    asNavigableRole_reset();
  }
  /** @apilevel internal
   */
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /** @apilevel internal
   */
  @Override
  public NavigableRole clone() throws CloneNotSupportedException {
    NavigableRole node = (NavigableRole) super.clone();
    return node;
  }
  /** @apilevel internal
   */
  @Override
  @Deprecated
  public abstract NavigableRole fullCopy();
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  public abstract NavigableRole treeCopyNoTransform();
  /**
   * Create a deep copy of the AST subtree at this node.
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  public abstract NavigableRole treeCopy();

  /**
   * Stores the given TypeDecl reference directly, with no check and no copy; the getter returns
   * that same reference.
   */
  @Override
  public void set_impl_Type(TypeDecl value) {
    tokenTypeDecl__impl_Type = value;
  }

  @Override
  @ASTNodeAnnotation.Token(name="_impl_Type")
  public TypeDecl get_impl_Type() {
    return tokenTypeDecl__impl_Type;
  }

  public void setName(String value) {
    tokenString_Name = value;
  }
  /** @apilevel internal 
   */
  public void setName(Symbol symbol) {
    // Only String or null lexemes are accepted; any other symbol value raises
    // UnsupportedOperationException before any field changes.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    // The cast is guarded by the check above; a null value passes through and is stored as null.
    tokenString_Name = (String)symbol.value;
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
  }

  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // Never returns null: an unset or null name reads as the empty string.
    return (tokenString_Name != null) ? tokenString_Name : "";
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:66
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:66")
  public boolean isNormalRole() {
    state();
    // Computes only when the marker is neither NON_CYCLE nor the current cycle. Example: on the
    // first call the marker is null, so it stores false with NON_CYCLE; the second call skips the
    // block and returns the stored false.
    if (isNormalRole_computed != ASTState.NON_CYCLE && isNormalRole_computed != state().cycle()) {
      // The visited flag is still true only if this query re-entered itself during its own
      // computation, which is reported as a circular definition.
      if (isNormalRole_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.isNormalRole().");
      isNormalRole_visited = true;
      isNormalRole_value = false;
      // Inside a fixpoint cycle the answer is stamped with that cycle, so the next cycle
      // recomputes; outside any cycle it stays cached until flushAttrCache.
      if (state().inCircle()) isNormalRole_computed = state().cycle();
      else isNormalRole_computed = ASTState.NON_CYCLE;
      // Cleared on the way out so a later, legitimate call after a flush is not mistaken for
      // re-entry.
      isNormalRole_visited = false;
      return isNormalRole_value;
    }
    return isNormalRole_value;
  }
  /** @apilevel internal */
  private void isNormalRole_reset() {
    // Only the marker and flag are cleared; the old boolean stays in the value field but is
    // ignored, since a null marker forces recomputation.
    isNormalRole_computed = null;
    isNormalRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isNormalRole_computed = null;
  /** @apilevel internal */
  protected boolean isNormalRole_value;
  /** @apilevel internal */
  protected boolean isNormalRole_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:72
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:72")
  public boolean isListRole() {
    state();
    // Same cache-and-guard scheme as isNormalRole; the stored answer is the constant false.
    if (isListRole_computed != ASTState.NON_CYCLE && isListRole_computed != state().cycle()) {
      if (isListRole_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.isListRole().");
      isListRole_visited = true;
      isListRole_value = false;
      if (state().inCircle()) isListRole_computed = state().cycle();
      else isListRole_computed = ASTState.NON_CYCLE;
      isListRole_visited = false;
      return isListRole_value;
    }
    return isListRole_value;
  }
  /** @apilevel internal */
  private void isListRole_reset() {
    isListRole_computed = null;
    isListRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isListRole_computed = null;
  /** @apilevel internal */
  protected boolean isListRole_value;
  /** @apilevel internal */
  protected boolean isListRole_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:78
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:78")
  public boolean isOptRole() {
    state();
    // Third of the kind checks, with the same scheme and also fixed at false.
    if (isOptRole_computed != ASTState.NON_CYCLE && isOptRole_computed != state().cycle()) {
      if (isOptRole_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.isOptRole().");
      isOptRole_visited = true;
      isOptRole_value = false;
      if (state().inCircle()) isOptRole_computed = state().cycle();
      else isOptRole_computed = ASTState.NON_CYCLE;
      isOptRole_visited = false;
      return isOptRole_value;
    }
    return isOptRole_value;
  }
  /** @apilevel internal */
  private void isOptRole_reset() {
    isOptRole_computed = null;
    isOptRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isOptRole_computed = null;
  /** @apilevel internal */
  protected boolean isOptRole_value;
  /** @apilevel internal */
  protected boolean isOptRole_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:120
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:120")
  public boolean isNavigableRole() {
    state();
    if (isNavigableRole_computed != ASTState.NON_CYCLE && isNavigableRole_computed != state().cycle()) {
      if (isNavigableRole_visited)
        throw new RuntimeException("Circular definition of attribute Role.isNavigableRole().");
      isNavigableRole_visited = true;
      // Unlike the three kind checks above, this answer is true for every navigable role.
      isNavigableRole_value = true;
      if (state().inCircle()) isNavigableRole_computed = state().cycle();
      else isNavigableRole_computed = ASTState.NON_CYCLE;
      isNavigableRole_visited = false;
      return isNavigableRole_value;
    }
    return isNavigableRole_value;
  }
  /** @apilevel internal */
  private void isNavigableRole_reset() {
    isNavigableRole_computed = null;
    isNavigableRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle isNavigableRole_computed = null;
  /** @apilevel internal */
  protected boolean isNavigableRole_value;
  /** @apilevel internal */
  protected boolean isNavigableRole_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:220
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:220")
  public NormalRole asNormalRole() {
    state();
    if (asNormalRole_computed != ASTState.NON_CYCLE && asNormalRole_computed != state().cycle()) {
      if (asNormalRole_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.asNormalRole().");
      asNormalRole_visited = true;
      // The casts to kinds this node does not claim give null, so callers must check for null
      // before using the result.
      asNormalRole_value = null;
      if (state().inCircle()) asNormalRole_computed = state().cycle();
      else asNormalRole_computed = ASTState.NON_CYCLE;
      asNormalRole_visited = false;
      return asNormalRole_value;
    }
    return asNormalRole_value;
  }
  /** @apilevel internal */
  private void asNormalRole_reset() {
    asNormalRole_computed = null;
    // Besides clearing the marker, this reset drops the stored reference, unlike the boolean
    // resets, which leave their old value in place until recomputed.
    asNormalRole_value = null;
    asNormalRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asNormalRole_computed = null;
  /** @apilevel internal */
  protected NormalRole asNormalRole_value;
  /** @apilevel internal */
  protected boolean asNormalRole_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:227
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:227")
  public ListRole asListRole() {
    state();
    if (asListRole_computed != ASTState.NON_CYCLE && asListRole_computed != state().cycle()) {
      if (asListRole_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.asListRole().");
      asListRole_visited = true;
      // Same null answer as asNormalRole, cached under the same scheme.
      asListRole_value = null;
      if (state().inCircle()) asListRole_computed = state().cycle();
      else asListRole_computed = ASTState.NON_CYCLE;
      asListRole_visited = false;
      return asListRole_value;
    }
    return asListRole_value;
  }
  /** @apilevel internal */
  private void asListRole_reset() {
    // Same reset as asNormalRole_reset, nulling the cached reference along with the marker.
    asListRole_computed = null;
    asListRole_value = null;
    asListRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asListRole_computed = null;
  /** @apilevel internal */
  protected ListRole asListRole_value;
  /** @apilevel internal */
  protected boolean asListRole_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:234
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:234")
  public OptRole asOptRole() {
    state();
    if (asOptRole_computed != ASTState.NON_CYCLE && asOptRole_computed != state().cycle()) {
      if (asOptRole_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.asOptRole().");
      asOptRole_visited = true;
      // Null again, matching isOptRole answering false.
      asOptRole_value = null;
      if (state().inCircle()) asOptRole_computed = state().cycle();
      else asOptRole_computed = ASTState.NON_CYCLE;
      asOptRole_visited = false;
      return asOptRole_value;
    }
    return asOptRole_value;
  }
  /** @apilevel internal */
  private void asOptRole_reset() {
    asOptRole_computed = null;
    asOptRole_value = null;
    asOptRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asOptRole_computed = null;
  /** @apilevel internal */
  protected OptRole asOptRole_value;
  /** @apilevel internal */
  protected boolean asOptRole_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:283
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:283")
  public NavigableRole asNavigableRole() {
    state();
    if (asNavigableRole_computed != ASTState.NON_CYCLE && asNavigableRole_computed != state().cycle()) {
      if (asNavigableRole_visited)
        throw new RuntimeException("Circular definition of attribute Role.asNavigableRole().");
      asNavigableRole_visited = true;
      // The only cast that succeeds: it returns this node itself, matching isNavigableRole
      // answering true.
      asNavigableRole_value = this;
      if (state().inCircle()) asNavigableRole_computed = state().cycle();
      else asNavigableRole_computed = ASTState.NON_CYCLE;
      asNavigableRole_visited = false;
      return asNavigableRole_value;
    }
    return asNavigableRole_value;
  }
  /** @apilevel internal */
  private void asNavigableRole_reset() {
    // Nulls the cached self reference along with the marker, so the next call stores this again.
    asNavigableRole_computed = null;
    asNavigableRole_value = null;
    asNavigableRole_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle asNavigableRole_computed = null;
  /** @apilevel internal */
  protected NavigableRole asNavigableRole_value;
  /** @apilevel internal */
  protected boolean asNavigableRole_visited = false;
  /**
   * @apilevel internal
   */
  @Override
  public ASTNode rewriteTo() {
    // Defers to the inherited rewriteTo; this class adds no rewrite of its own, and canRewrite
    // below reports false.
    return super.rewriteTo();
  }
  /**
   * @apilevel internal 
   */
  @Override
  public boolean canRewrite() {
    return false;
  }
}
