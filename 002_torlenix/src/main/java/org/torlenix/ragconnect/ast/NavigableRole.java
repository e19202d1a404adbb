/*
 * Models one navigable end of a relation: it holds a name token with optional source positions, a
 * type token, and a list of RelationPortTarget nodes whose back-reference (_impl_Role) can point
 * at this role. That list may hold unresolved placeholder entries, and getRelationPortTargetList
 * swaps them for real targets on each read, looking each one up by its token. When a placeholder
 * asks for opposite resolution, the matching target is also relinked to this role, or dropped if
 * it already linked here. The add methods take a target out of its previous owner's list before
 * appending it, and remove clears the back-reference. Derived attributes are cached per evaluation
 * cycle, and flushAttrCache clears them together.
 */
package org.torlenix.ragconnect.ast;

import beaver.Symbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NavigableRole extends Role implements Cloneable {
  /**
   * Raw name token. It may be null, in which case getName reports "" instead.
   */
  protected String tokenString_Name;

  /**
   * Start position of the name in the source. Only setName(Symbol) sets it, so it stays 0 when the
   * name comes from a String.
   */
  public int Namestart;

  /**
   * End position of the name in the source, set together with Namestart.
   */
  public int Nameend;

  /**
   * Stored list of targets. It stays null until a constructor, setter or add call supplies one,
   * and it may hold unresolved placeholders until it is read through getRelationPortTargetList.
   */
  protected List<RelationPortTarget> tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget;

  /**
   * Sets only the name. The type and the target list stay null until they are set.
   */
  public NavigableRole(String Name) {
    setName(Name);
  }

  /**
   * Delegates to getRelationPortTargetList, so reading through this name also resolves pending
   * placeholders.
   */
  public List<RelationPortTarget> getRelationPortTargets() {
    return getRelationPortTargetList();
  }

  /**
   * Resolves placeholders in place on the stored list, then returns a read-only view of that same
   * list, or an empty list when none is stored. Because the result wraps the list and does not
   * copy it, later add or remove calls show through an earlier result.
   */
  public List<RelationPortTarget> getRelationPortTargetList() {
    List<RelationPortTarget> l = get_impl_RelationPortTarget();
    if (l != null) {
      boolean changed = false;
      for (int i = 0; i < l.size(); i++) {
        RelationPortTarget element = l.get(i);
        // Entries that are already resolved are left alone, so a second read after full resolution
        // changes nothing and skips the write-back.
        if (element.is$Unresolved()) {
          changed = true;

          // The lookup is keyed by the placeholder's token. The index i goes only into the
          // circularity guard's key.
          RelationPortTarget resolvedElement = resolveRelationPortTargetByToken(element.as$Unresolved().getUnresolved$Token(), i);
          // Opposite resolution keeps both ends consistent. Without this branch the target's
          // _impl_Role would keep naming its old owner.
          if (element.as$Unresolved().getUnresolved$ResolveOpposite()) {
            // If the existing target did already link to this node (from the other
            // side) then we cannot link to it again but must remove the entry
            // altogether. If the existing target is some other node then we
            // remove the opposite entry and link to the new node instead.
            NavigableRole oldTarget = resolvedElement.tokenNavigableRole__impl_Role;
            // Takes the target out of the other role's list so it does not appear under two owners
            // at once.
            if (oldTarget != null && oldTarget != this) {
              oldTarget.tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget.remove(resolvedElement);
            }
            // Example: with the list [x, p, y], the placeholder p at index 1 resolves to a target
            // already owned by this role. The entry is removed, giving [x, y], and i drops to 0,
            // so the loop's i++ revisits index 1, which now holds y. Without the decrement, y
            // would be skipped.
            if (oldTarget == this) {
              l.remove(i);
              i--;
            } else {
              // The back-reference is set before the placeholder is replaced, so the stored entry
              // already points here.
              resolvedElement.set_impl_Role(this);
              l.set(i, resolvedElement);
            }
          } else {
            // Direction-only placeholders made by createRefDirection just swap in the resolved
            // node and leave its back-reference untouched.
            l.set(i, resolvedElement);
          }
        }
      }
      // Writes back the same list object through the setter, and only when at least one
      // placeholder was processed.
      if (changed) {
        set_impl_RelationPortTarget(l);
      }
    }
    // Wrapping the list keeps callers from editing it directly, which would bypass the
    // back-reference upkeep in the add and remove methods.
    return (l != null) ? Collections.unmodifiableList(l) : Collections.emptyList();
  }

  /** @apilevel internal */
  public void addRelationPortTarget(RelationPortTarget o) {
    assertNotNull(o);
    if (o != null && o.tokenNavigableRole__impl_Role != null) {
      // The old owner's list is reached through the field, not the getter, so its placeholders are
      // not resolved as a side effect.
      List<RelationPortTarget> list2 = o.tokenNavigableRole__impl_Role.tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget;
      if (list2.remove(o)) {
        o.tokenNavigableRole__impl_Role.set_impl_RelationPortTarget(list2);
      }
    }
    List<RelationPortTarget> list = tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget;
    if (list == null) {
      // Creates the list lazily on the first add.
      list = new ArrayList<RelationPortTarget>();
    }
    list.add(o);
    set_impl_RelationPortTarget(list);

    // The back-reference is updated last, after the list holds o.
    o.set_impl_Role(this);
  }

  /** @apilevel internal */
  public void addRelationPortTarget(int index, RelationPortTarget o) {
    assertNotNull(o);
    if (o != null && o.tokenNavigableRole__impl_Role != null) {
      List<RelationPortTarget> list2 = o.tokenNavigableRole__impl_Role.tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget;
      if (list2.remove(o)) {
        o.tokenNavigableRole__impl_Role.set_impl_RelationPortTarget(list2);
      }
    }
    List<RelationPortTarget> list = tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget;
    if (list == null) {
      list = new ArrayList<RelationPortTarget>();
    }
    list.add(index, o);
    set_impl_RelationPortTarget(list);

    o.set_impl_Role(this);
  }

  /** @apilevel internal */
  public void removeRelationPortTarget(RelationPortTarget o) {
    assertNotNull(o);
    List<RelationPortTarget> list = tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget;
    if (list != null) {
      if (list.remove(o)) {
        set_impl_RelationPortTarget(list);

        // A back-reference pointing at another role is left as it is, so removing an entry never
        // detaches a target from a different owner.
        if (o.tokenNavigableRole__impl_Role == this) {
          o.set_impl_Role(null);
        }
      }
    }
  }

  /**
   * Builds a placeholder role carrying only the token ref. Because ResolveOpposite is true,
   * resolution through getRelationPortTargetList also relinks the target's back-reference.
   */
  public static NavigableRole createRef(String ref) {
    Unresolved$NormalRole unresolvedNode = new Unresolved$NormalRole();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Same as createRef but with ResolveOpposite false, so resolving it only replaces the list
   * entry.
   */
  public static NavigableRole createRefDirection(String ref) {
    Unresolved$NormalRole unresolvedNode = new Unresolved$NormalRole();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  @Override
  public void resolveAll() {
    // The following lines resolve lazy AST nodes stored in the main (proxy) child
    // and resolved edges.
    getRelationPortTargetList();
    // The target list is resolved first, and then resolution continues in the parent class.
    super.resolveAll();
  }

  @Override
  Unresolved$Node$Interface as$Unresolved() {
    // Instances of this class count as resolved, so there is no placeholder view to return.
    return null;
  }

  @Override
  boolean is$Unresolved() {
    // Reports a resolved node, which lets callers skip the placeholder branch.
    return false;
  }

  /**
   * Leaves every token null. getName then yields "" and the target list reads as empty.
   */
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
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_Type", "Name", "_impl_RelationPortTarget"},
    type = {"TypeDecl", "String", "java.util.List<RelationPortTarget>"},
    kind = {"Token", "Token", "Token"}
  )
  public NavigableRole(TypeDecl p0, String p1, List<RelationPortTarget> p2) {
    // Sets all three tokens. The supplied list is stored as is, with no back-references updated.
    set_impl_Type(p0);
    setName(p1);
    set_impl_RelationPortTarget(p2);
  }

  /**
   * Like the String constructor, except the name also records its source start and end from the
   * Symbol.
   */
  public NavigableRole(TypeDecl p0, Symbol p1, List<RelationPortTarget> p2) {
    set_impl_Type(p0);
    setName(p1);
    set_impl_RelationPortTarget(p2);
  }
  /** @apilevel internal 
   */
  @Override
  protected int numChildren() {
    // All state lives in tokens, so child traversal sees no children and the target list is not
    // walked as a subtree.
    return 0;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    // Tells the framework that no rewrite can apply to this node.
    return false;
  }
  /** @apilevel internal
   */
  @Override
  public void flushAttrCache() {
    // Clears every cached attribute of this class, so the next call recomputes it. Examples are a
    // getterMethodName cached before a rename, and every stored matches result.
    super.flushAttrCache();
    isNormalRole_reset();
    isListRole_reset();
    isOptRole_reset();
    isNavigableRole_reset();
    asNormalRole_reset();
    asListRole_reset();
    asOptRole_reset();
    asNavigableRole_reset();
    getterMethodName_reset();
    // Drops all three maps of the matches cache at once, so no stale parameter entry survives.
    matches_String_String_reset();
  }
  /** @apilevel internal
   */
  @Override
  public void flushCollectionCache() {
    // Adds nothing beyond what the parent class clears.
    super.flushCollectionCache();
  }
  /** @apilevel internal
   */
  @Override
  public NavigableRole clone() throws CloneNotSupportedException {
    // No field is recreated here, so the copy's tokens, including the target list reference, are
    // whatever super.clone leaves them.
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

  @Override
  public NavigableRole set_impl_Type(TypeDecl value) {
    // Stores the type token directly and returns this, so calls can be chained.
    tokenTypeDecl__impl_Type = value;
    return this;
  }

  @Override
  @ASTNodeAnnotation.Token(name="_impl_Type")
  public TypeDecl get_impl_Type() {
    // Returns the stored type token, which may be null.
    return tokenTypeDecl__impl_Type;
  }

  /**
   * Replaces only the name. Namestart and Nameend keep their earlier values.
   */
  public NavigableRole setName(String value) {
    tokenString_Name = value;
    return this;
  }
  /** @apilevel internal 
   */
  public NavigableRole setName(Symbol symbol) {
    // A null value is accepted and stored as a null name. Any other non-String value is rejected
    // before any field changes.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
    return this;
  }

  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // Maps a null name to "", so callers such as matches_compute never see null.
    return (tokenString_Name != null) ? tokenString_Name : "";
  }

  /**
   * Stores the reference with no back-reference upkeep. Callers must keep _impl_Role on each entry
   * consistent themselves.
   */
  public NavigableRole set_impl_RelationPortTarget(List<RelationPortTarget> value) {
    tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget = value;
    return this;
  }

  @ASTNodeAnnotation.Token(name="_impl_RelationPortTarget")
  public List<RelationPortTarget> get_impl_RelationPortTarget() {
    // Raw access: unlike getRelationPortTargetList, it may return null and unresolved entries.
    return tokenjava_util_List_RelationPortTarget___impl_RelationPortTarget;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:66
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:66")
  public boolean isNormalRole() {
    // Called first for its effect on the evaluation state. The cached value is reused when it is
    // tagged NON_CYCLE or with the current cycle, and recomputed otherwise.
    state();
    if (isNormalRole_computed != ASTState.NON_CYCLE && isNormalRole_computed != state().cycle()) {
      // The visited flag marks an evaluation in progress, so a reentrant call fails fast instead
      // of recursing.
      if (isNormalRole_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.isNormalRole().");
      isNormalRole_visited = true;
      // The result here is the constant false.
      isNormalRole_value = false;
      // Inside a circular evaluation the value is tagged with the current cycle, so the next cycle
      // recomputes it. Outside one, NON_CYCLE keeps it until flushAttrCache.
      if (state().inCircle()) isNormalRole_computed = state().cycle();
      else isNormalRole_computed = ASTState.NON_CYCLE;
      isNormalRole_visited = false;
      return isNormalRole_value;
    }
    return isNormalRole_value;
  }
  /** @apilevel internal */
  private void isNormalRole_reset() {
    // Clearing the tag alone forces recomputation. The primitive value is simply overwritten on
    // the next call.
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
    // Same caching pattern as isNormalRole. The result is the constant false.
    state();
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
    // Resets the tag and the reentry flag.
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
    // Same caching pattern as isNormalRole. The result is the constant false.
    state();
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
    // Resets the tag and the reentry flag.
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
    // Same caching pattern. This class always answers true.
    state();
    if (isNavigableRole_computed != ASTState.NON_CYCLE && isNavigableRole_computed != state().cycle()) {
      if (isNavigableRole_visited)
        throw new RuntimeException("Circular definition of attribute Role.isNavigableRole().");
      isNavigableRole_visited = true;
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
    // Resets the tag and the reentry flag.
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
    // Same caching pattern. The result is always null for this class.
    state();
    if (asNormalRole_computed != ASTState.NON_CYCLE && asNormalRole_computed != state().cycle()) {
      if (asNormalRole_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.asNormalRole().");
      asNormalRole_visited = true;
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
    // Also nulls the cached reference, unlike the boolean resets.
    asNormalRole_computed = null;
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
    // Same caching pattern. The result is always null for this class.
    state();
    if (asListRole_computed != ASTState.NON_CYCLE && asListRole_computed != state().cycle()) {
      if (asListRole_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.asListRole().");
      asListRole_visited = true;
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
    // Resets the tag, the value and the reentry flag.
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
    // Same caching pattern. The result is always null for this class.
    state();
    if (asOptRole_computed != ASTState.NON_CYCLE && asOptRole_computed != state().cycle()) {
      if (asOptRole_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.asOptRole().");
      asOptRole_visited = true;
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
    // Resets the tag, the value and the reentry flag.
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
    // Same caching pattern. The result is this node itself.
    state();
    if (asNavigableRole_computed != ASTState.NON_CYCLE && asNavigableRole_computed != state().cycle()) {
      if (asNavigableRole_visited)
        throw new RuntimeException("Circular definition of attribute Role.asNavigableRole().");
      asNavigableRole_visited = true;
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
    // Nulls the cached self-reference along with the tag and the flag.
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
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:461
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:461")
  public String getterMethodName() {
    // Caches getName(). A name that is null at the first call is cached as "", and a later setName
    // shows up here only after flushAttrCache.
    state();
    if (getterMethodName_computed != ASTState.NON_CYCLE && getterMethodName_computed != state().cycle()) {
      if (getterMethodName_visited)
        throw new RuntimeException("Circular definition of attribute NavigableRole.getterMethodName().");
      getterMethodName_visited = true;
      getterMethodName_value = getName();
      if (state().inCircle()) getterMethodName_computed = state().cycle();
      else getterMethodName_computed = ASTState.NON_CYCLE;
      getterMethodName_visited = false;
      return getterMethodName_value;
    }
    return getterMethodName_value;
  }
  /** @apilevel internal */
  private void getterMethodName_reset() {
    // Resets the tag, the value and the reentry flag.
    getterMethodName_computed = null;
    getterMethodName_value = null;
    getterMethodName_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle getterMethodName_computed = null;
  /** @apilevel internal */
  protected String getterMethodName_value;
  /** @apilevel internal */
  protected boolean getterMethodName_visited = false;
  /** @apilevel internal */
  protected java.util.Set matches_String_String_visited;
  /** @apilevel internal */
  protected java.util.Map matches_String_String_values;
  /** @apilevel internal */
  protected java.util.Map matches_String_String_computed;
  /** @apilevel internal */
  private void matches_String_String_reset() {
    // Setting the maps to null makes matches rebuild them on its next call.
    matches_String_String_computed = null;
    matches_String_String_values = null;

    matches_String_String_visited = null;
  }
  /**
   * @attribute syn
   * @aspect RelastNameResolution
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:181
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RelastNameResolution", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:181")
  public boolean matches(String typeName, String roleName) {
    // The cache key is a two-element list. ArrayList equality compares contents, so a freshly
    // built key for ("A", "b") finds an earlier entry for the same pair, and null arguments are
    // allowed in the key.
    Object _parameters = new ArrayList(2);
    ((ArrayList) _parameters).add(typeName);
    ((ArrayList) _parameters).add(roleName);
    // The visited set and both maps are created lazily, with small initial capacities.
    if (matches_String_String_visited == null) matches_String_String_visited = new java.util.HashSet(4);
    if (matches_String_String_computed == null) {
      matches_String_String_computed = new java.util.HashMap(4);
    }
    if (matches_String_String_values == null) {
      matches_String_String_values = new java.util.HashMap(4);
    }
    state();
    // Recomputes when the pair has no stored value, no tag, or a tag from an earlier cycle.
    if (!matches_String_String_values.containsKey(_parameters)
     || (!matches_String_String_computed.containsKey(_parameters))
     || (matches_String_String_computed.get(_parameters) != ASTState.NON_CYCLE
     && matches_String_String_computed.get(_parameters) != state().cycle())) {

    // Reentry is tracked per argument pair, so evaluating another pair during this computation is
    // allowed.
    if (matches_String_String_visited.contains(_parameters))
      throw new RuntimeException("Circular definition of attribute Role.matches(String,String).");
    matches_String_String_visited.add(_parameters);
    boolean matches_String_String_value = matches_compute(typeName, roleName);
    if (state().inCircle()) {
      matches_String_String_values.put(_parameters, matches_String_String_value);
      matches_String_String_computed.put(_parameters, state().cycle());
    } else {
      matches_String_String_values.put(_parameters, matches_String_String_value);
      matches_String_String_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    // The pair is removed only on normal return. If matches_compute throws, the pair stays marked
    // and a repeat call reports a circular definition.
    matches_String_String_visited.remove(_parameters);
    return matches_String_String_value;
    }
    // Unboxes the Boolean stored for this pair.
    return ((Boolean) matches_String_String_values.get(_parameters)).booleanValue();
  }
  /** @apilevel internal */
  private boolean matches_compute(String typeName, String roleName) {
    // Both comparisons are exact and case-sensitive. For a type named Root and a role named items,
    // ("Root", "items") gives true and ("root", "items") gives false, and a null argument gives
    // false because equals(null) is false.
    return getType().getName().equals(typeName) && getName().equals(roleName);
  }
  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:124
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:124")
  public RelationPortTarget resolveRelationPortTargetByToken(String id, int position) {
    // Not cached: each call performs a fresh global lookup by id. The pair (id, position) only
    // guards against reentry with the same arguments.
    Object _parameters = new ArrayList(2);
    ((ArrayList) _parameters).add(id);
    ((ArrayList) _parameters).add(position);
    if (resolveRelationPortTargetByToken_String_int_visited == null) resolveRelationPortTargetByToken_String_int_visited = new java.util.HashSet(4);
    if (resolveRelationPortTargetByToken_String_int_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute NavigableRole.resolveRelationPortTargetByToken(String,int).");
    }
    resolveRelationPortTargetByToken_String_int_visited.add(_parameters);
    // The finally block unmarks the key even when the lookup throws, so a later call with the same
    // key is not mistaken for a cycle.
    try {
      return globallyResolveRelationPortTargetByToken(id);
    }
    finally {
      resolveRelationPortTargetByToken_String_int_visited.remove(_parameters);
    }
  }
  /** @apilevel internal */
  protected java.util.Set resolveRelationPortTargetByToken_String_int_visited;
  /**
   * @apilevel internal
   */
  @Override
  public ASTNode rewriteTo() {
    // Defers to the parent class. canRewrite returning false means this is not reached by a
    // rewrite of this node.
    return super.rewriteTo();
  }
  /**
   * @apilevel internal 
   */
  @Override
  public boolean canRewrite() {
    // Declares that this node never rewrites, in line with mayHaveRewrite.
    return false;
  }
}
