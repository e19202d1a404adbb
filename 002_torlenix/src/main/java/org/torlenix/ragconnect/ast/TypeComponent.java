/*
 * TypeComponent is the abstract tree node for a named component that refers to one type
 * declaration and to a list of port targets. Both references are kept in plain fields that may
 * first hold unresolved placeholders; getTypeDecl and getTypePortTargetList replace them on first
 * read by looking up their tokens. The setter, adders and remover also keep the other side of each
 * link current: the declaration's potential-parent list and each port target's back-reference to
 * its type. Computed attributes are cached in per-attribute fields, guarded against re-entry, and
 * cleared by flushAttrCache; resolveAll forces both references to resolve.
 */
package org.torlenix.ragconnect.ast;

import beaver.Symbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TypeComponent extends Component implements Cloneable {
  /**
   * Type declaration end of the link, null until set; it can hold an unresolved placeholder until
   * getTypeDecl swaps in the real declaration.
   */
  protected TypeDecl tokenTypeDecl__impl_TypeDecl;
  
  /**
   * Port targets of this type, null until the first add; entries can be unresolved placeholders,
   * and addTypePortTarget on another component edits this list directly when it takes a target
   * away.
   */
  protected List<TypePortTarget> tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
  
  /**
   * Sets only the name and NTA tokens; both links stay null, so getTypeDecl returns null and
   * computeLowerBoundsViolations reports the missing declaration until one is set.
   */
  public TypeComponent(String Name, boolean NTA) {
    setName(Name);
    setNTA(NTA);
  }
  
  /**
   * When the stored declaration is a placeholder, its token is looked up through
   * resolveTypeDeclByToken; a true ResolveOpposite flag routes through setTypeDecl so the found
   * declaration also lists this component, otherwise the value is stored raw. The placeholder is
   * replaced, so later calls skip the lookup, and the result is null if nothing was ever set.
   */
  public TypeDecl getTypeDecl() {
    if (tokenTypeDecl__impl_TypeDecl != null && tokenTypeDecl__impl_TypeDecl.is$Unresolved()) {
      if (tokenTypeDecl__impl_TypeDecl.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setTypeDecl(resolveTypeDeclByToken(tokenTypeDecl__impl_TypeDecl.as$Unresolved().getUnresolved$Token()));
      } else {
        set_impl_TypeDecl(resolveTypeDeclByToken(tokenTypeDecl__impl_TypeDecl.as$Unresolved().getUnresolved$Token()));
      }
    }
    return get_impl_TypeDecl();
  }
  
  /**
   * Rejects null, then detaches this component from the previous declaration's potential-parent
   * list before attaching to the new one. For example, moving from declaration A to B removes this
   * from A's list and appends it to B's; setting the same declaration again removes and re-adds
   * it, so it is not listed twice.
   */
  public TypeComponent setTypeDecl(TypeDecl typeDecl) {
    assertNotNull(typeDecl);
    
    if (tokenTypeDecl__impl_TypeDecl != null) {
      List<TypeComponent> list = tokenTypeDecl__impl_TypeDecl.tokenjava_util_List_TypeComponent___impl_PotentialParent;
      list.remove(this);
      // The shortened list is written back through the setter rather than left only as a mutated
      // field.
      tokenTypeDecl__impl_TypeDecl.set_impl_PotentialParent(list);
    }
    set_impl_TypeDecl(typeDecl);
    {
      List<TypeComponent> list = typeDecl.tokenjava_util_List_TypeComponent___impl_PotentialParent;
      // The new declaration's list is created on demand when this is its first potential parent.
      if (list == null) {
        list = new ArrayList<TypeComponent>();
      }
      list.add(this);
      typeDecl.set_impl_PotentialParent(list);
    }
    return this;
  }
  
  /**
   * Getter for the resolved port targets of this type.
   *
   * @return Ports, the type is passed to
   */
  public List<TypePortTarget> getTypePortTargets() {
    // Same result as getTypePortTargetList, including placeholder resolution; the list is a
    // read-only view, so changes must go through the add and remove methods.
    return (List<TypePortTarget>) getTypePortTargetList();
  }
  
  public List<TypePortTarget> getTypePortTargetList() {
    // Works on the stored list itself, so resolved entries replace placeholders permanently.
    List<TypePortTarget> l = get_impl_TypePortTarget();
    if (l != null) {
      boolean changed = false;
      // The size is read again on each pass because a resolved entry can be removed from the list
      // inside the loop.
      for (int i = 0; i < l.size(); i++) {
        TypePortTarget element = l.get(i);
        // Only placeholder entries are touched; resolved ones are kept as they are.
        if (element.is$Unresolved()) {
          changed = true;
          TypePortTarget resolvedElement = resolveTypePortTargetByToken(element.as$Unresolved().getUnresolved$Token(), i);
          // With the flag set, the resolved target is moved here: it leaves its old owner's list,
          // or, if this component already owns it, the placeholder is dropped so the target does
          // not appear twice.
          if (element.as$Unresolved().getUnresolved$ResolveOpposite()) {
            TypeComponent oldTarget = resolvedElement.tokenTypeComponent__impl_Type;
            if (oldTarget != null && oldTarget != this) {
              oldTarget.tokenjava_util_List_TypePortTarget___impl_TypePortTarget.remove(resolvedElement);
            }
            if (oldTarget == this) {
              l.remove(i);
              // Steps the index back after the removal so the element that slid into this slot is
              // not skipped. With [p, u] where u resolves to a target already owned here, u is
              // removed at index 1, the index goes to 0 and then 1, and the loop ends with one
              // entry.
              i--;
            } else {
              resolvedElement.set_impl_Type(this);
              l.set(i, resolvedElement);
            }
          } else {
            // Without the flag only the slot is replaced, and the target's back-reference is left
            // as it was.
            l.set(i, resolvedElement);
          }
        }
      }
      // The list is written back only when at least one placeholder was replaced or dropped.
      if (changed) {
        set_impl_TypePortTarget(l);
      }
    }
    // An absent list is reported as an empty list, never null.
    return l != null ? Collections.unmodifiableList(l) : Collections.<TypePortTarget>emptyList();
  }
  
  /**
   * Appends the target here and takes it away from any previous owner first, writing that owner's
   * list back only if the target was really in it. Adding a target this component already owns
   * removes it and appends it again, so it moves to the end rather than being duplicated.
   */
  public void addTypePortTarget(TypePortTarget portTarget) {
    assertNotNull(portTarget);
    
    if (portTarget != null) {
      if (portTarget.tokenTypeComponent__impl_Type != null) {
        List<TypePortTarget> list = portTarget.tokenTypeComponent__impl_Type.tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
        if (list.remove(portTarget)) {
          portTarget.tokenTypeComponent__impl_Type.set_impl_TypePortTarget(list);
        }
      }
    }
    // This component's list is created on the first add.
    List<TypePortTarget> list = tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
    if (list == null) {
      list = new ArrayList<TypePortTarget>();
    }
    list.add(portTarget);
    set_impl_TypePortTarget(list);
    {
      // The back-reference is set last, after both lists are consistent.
      portTarget.set_impl_Type(this);
    }
  }
  
  /**
   * Works like the appending add but inserts at the given index, which applies after any removal
   * from this same list. For example, adding the target at index 0 of a three-entry list again at
   * index 2 leaves two entries first, so it lands at the end; an index above the remaining size
   * throws IndexOutOfBoundsException.
   */
  public void addTypePortTarget(int index, TypePortTarget portTarget) {
    assertNotNull(portTarget);
    
    if (portTarget != null) {
      if (portTarget.tokenTypeComponent__impl_Type != null) {
        List<TypePortTarget> list = portTarget.tokenTypeComponent__impl_Type.tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
        if (list.remove(portTarget)) {
          portTarget.tokenTypeComponent__impl_Type.set_impl_TypePortTarget(list);
        }
      }
    }
    List<TypePortTarget> list = tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
    if (list == null) {
      list = new ArrayList<TypePortTarget>();
    }
    list.add(index, portTarget);
    set_impl_TypePortTarget(list);
    {
      portTarget.set_impl_Type(this);
    }
  }
  
  /**
   * Removing a target that is not in the list, or removing from a list that was never created,
   * changes nothing.
   */
  public void removeTypePortTarget(TypePortTarget portTarget) {
    assertNotNull(portTarget);
    List<TypePortTarget> list = tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
    if (list != null) {
      if (list.remove(portTarget)) {
        set_impl_TypePortTarget(list);
        {
          // The back-reference is cleared only if it still points here, so a target now owned by
          // another component keeps that link.
          if (portTarget.tokenTypeComponent__impl_Type == this) {
            portTarget.set_impl_Type(null);
          }
        }
      }
    }
  }
  
  /**
   * Reports a missing type declaration as a pair of this node and the role name; calling
   * getTypeDecl here may first resolve a placeholder.
   */
  @Override
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> list) {
    if (getTypeDecl() == null) {
      list.add(new Pair<>(this, "TypeDecl"));
    }
    super.computeLowerBoundsViolations(list);
  }
  
  /**
   * Builds a placeholder that holds only the reference token, with ResolveOpposite true; on the
   * resolution paths above, a true flag takes the route that also updates the other side of the
   * link.
   */
  public static TypeComponent createRef(String ref) {
    Unresolved$NormalComponent unresolvedNode = new Unresolved$NormalComponent();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }
  
  /**
   * Same placeholder as createRef but with ResolveOpposite false, so resolution only replaces the
   * reference.
   */
  public static TypeComponent createRefDirection(String ref) {
    Unresolved$NormalComponent unresolvedNode = new Unresolved$NormalComponent();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
  
  /**
   * Reading both references forces their placeholders to resolve before the inherited pass
   * continues.
   */
  @Override
  public void resolveAll() {
    getTypeDecl();
    getTypePortTargetList();
    super.resolveAll();
  }
  
  /**
   * This node is never a placeholder, so it has no placeholder view.
   */
  @Override
  Unresolved$Node$Interface as$Unresolved() {
    return null;
  }
  
  /**
   * Reports this node as resolved, which is what the resolution loops test for.
   */
  @Override
  boolean is$Unresolved() {
    return false;
  }
  
  public TypeComponent() {
    super();
  }
  
  /**
   * There are no child nodes to create, in line with numChildren returning zero.
   */
  @Override
  public void init$Children() {
  }
  
  /**
   * Stores every value through the raw setters, which bypass setTypeDecl and addTypePortTarget:
   * the declaration's potential-parent list and the targets' back-references are not updated, and
   * the given list object itself is kept.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"Name", "NTA", "_impl_RealComponent", "_impl_TypeDecl", "_impl_TypePortTarget"},
    type = {"String", "boolean", "Component", "TypeDecl", "java.util.List<TypePortTarget>"},
    kind = {"Token", "Token", "Token", "Token", "Token"}
  )
  public TypeComponent(String p0, boolean p1, Component p2, TypeDecl p3, List<TypePortTarget> p4) {
    setName(p0);
    setNTA(p1);
    set_impl_RealComponent(p2);
    set_impl_TypeDecl(p3);
    set_impl_TypePortTarget(p4);
  }
  
  /**
   * Same as the full constructor, but the name comes from a parser symbol, which also records its
   * start and end positions.
   */
  public TypeComponent(beaver.Symbol p0, boolean p1, Component p2, TypeDecl p3, List<TypePortTarget> p4) {
    setName(p0);
    setNTA(p1);
    set_impl_RealComponent(p2);
    set_impl_TypeDecl(p3);
    set_impl_TypePortTarget(p4);
  }
  
  @Override
  protected int numChildren() {
    return 0;
  }
  
  /**
   * Nodes of this type are never rewritten.
   */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  
  /**
   * Clears every cached attribute of this class, so the next call computes it again; this is
   * needed after changes such as new port targets, which alter disconnectMethodName. The two
   * resolver methods have no cache to clear.
   */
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
    parentTypeName_reset();
    disconnectMethodName_reset();
    matches_Component_reset();
    matchesNameAndType_Component_reset();
    toYAML_reset();
  }
  
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  
  /**
   * Adds no copying of its own beyond what super.clone does.
   */
  @SuppressWarnings({"unchecked", "cast"})
  public TypeComponent clone() throws CloneNotSupportedException {
    TypeComponent node = (TypeComponent) super.clone();
    return node;
  }
  
  @Deprecated
  abstract public TypeComponent fullCopy();
  
  abstract public TypeComponent treeCopyNoTransform();
  
  abstract public TypeComponent treeCopy();
  
  @Override
  public TypeComponent setName(String value) {
    tokenString_Name = value;
    return this;
  }
  
  @Override
  public TypeComponent setName(beaver.Symbol symbol) {
    // Only String or null lexeme values are accepted; a null value is later read back by getName
    // as an empty string.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
    return this;
  }
  
  /**
   * @return Name
   */
  @Override
  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // A name that was never set reads as an empty string, never null.
    String name = tokenString_Name != null ? tokenString_Name : "";
    return name;
  }
  
  @Override
  public TypeComponent setNTA(boolean value) {
    tokenboolean_NTA = value;
    return this;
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
   * Setter for _impl_RealComponent
   */
  @Override
  public TypeComponent set_impl_RealComponent(Component value) {
    tokenComponent__impl_RealComponent = value;
    return this;
  }
  
  /**
   * Getter for _impl_RealComponent
   */
  @Override
  @ASTNodeAnnotation.Token(name="_impl_RealComponent")
  public Component get_impl_RealComponent() {
    return tokenComponent__impl_RealComponent;
  }
  
  /**
   * Setter for _impl_TypeDecl
   */
  public TypeComponent set_impl_TypeDecl(TypeDecl value) {
    tokenTypeDecl__impl_TypeDecl = value;
    return this;
  }
  
  /**
   * Getter for _impl_TypeDecl
   */
  @ASTNodeAnnotation.Token(name="_impl_TypeDecl")
  public TypeDecl get_impl_TypeDecl() {
    return tokenTypeDecl__impl_TypeDecl;
  }
  
  /**
   * Setter for _impl_TypePortTarget
   */
  public TypeComponent set_impl_TypePortTarget(List<TypePortTarget> value) {
    tokenjava_util_List_TypePortTarget___impl_TypePortTarget = value;
    return this;
  }
  
  /**
   * Getter for _impl_TypePortTarget
   */
  @ASTNodeAnnotation.Token(name="_impl_TypePortTarget")
  public List<TypePortTarget> get_impl_TypePortTarget() {
    return tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
  }
  
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "MustacheSendDefinition",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:570"
  )
  abstract public String forwardingType(boolean arg);
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:42
   */
  protected boolean isNormalComponent_visited = false;
  private void isNormalComponent_reset() {
    isNormalComponent_computed = null;
    isNormalComponent_visited = false;
  }
  /**
   * Cache state: null means not computed yet, NON_CYCLE means the value is final, and a cycle
   * object means it is valid only within that cycle.
   */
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
    // Cached attributes follow one pattern: return the stored value if it is final or belongs to
    // the current cycle, refuse re-entry through the visited flag, compute, then record whether
    // the value is final.
    state();
    if (isNormalComponent_computed == ASTState.NON_CYCLE || isNormalComponent_computed == state().cycle()) {
      return isNormalComponent_value;
    }
    // A call that reaches the same attribute again before the first call finishes is a circular
    // definition and fails here.
    if (isNormalComponent_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.isNormalComponent().");
    }
    isNormalComponent_visited = true;
    // A type component is never a normal component.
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
    // A type component is never a list component.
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
    // A type component is never an optional component.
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
    // Always true for this class, the one component-kind test that answers yes here.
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
    // The normal-component view is always null for a type component.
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
    // The list-component view is always null for a type component.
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
    // The optional-component view is always null for a type component.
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
    // The type-component view is this node itself.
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
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:697
   */
  protected boolean parentTypeName_visited = false;
  private void parentTypeName_reset() {
    parentTypeName_computed = null;
    parentTypeName_value = null;
    parentTypeName_visited = false;
  }
  protected ASTState.Cycle parentTypeName_computed = null;
  
  protected String parentTypeName_value;
  
  /**
   * @attribute syn
   * @aspect MustacheTypeDecl
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:697
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "MustacheTypeDecl",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:697"
  )
  public String parentTypeName() {
    state();
    if (parentTypeName_computed == ASTState.NON_CYCLE || parentTypeName_computed == state().cycle()) {
      return parentTypeName_value;
    }
    if (parentTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.parentTypeName().");
    }
    parentTypeName_visited = true;
    // The name of the type declaration that contains this component.
    parentTypeName_value = ((containingTypeDecl().getName()));
    if (state().inCircle()) {
      parentTypeName_computed = state().cycle();
    } else {
      parentTypeName_computed = ASTState.NON_CYCLE;
    }
    parentTypeName_visited = false;
    return parentTypeName_value;
  }
  
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:698
   */
  protected boolean disconnectMethodName_visited = false;
  private void disconnectMethodName_reset() {
    disconnectMethodName_computed = null;
    disconnectMethodName_value = null;
    disconnectMethodName_visited = false;
  }
  protected ASTState.Cycle disconnectMethodName_computed = null;
  
  protected String disconnectMethodName_value;
  
  /**
   * @attribute syn
   * @aspect MustacheTypeDecl
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:698
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "MustacheTypeDecl",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:698"
  )
  public String disconnectMethodName() {
    state();
    if (disconnectMethodName_computed == ASTState.NON_CYCLE || disconnectMethodName_computed == state().cycle()) {
      return disconnectMethodName_value;
    }
    if (disconnectMethodName_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.disconnectMethodName().");
    }
    disconnectMethodName_visited = true;
    // The value comes from disconnectMethodName_compute and stays cached until flushAttrCache.
    disconnectMethodName_value = disconnectMethodName_compute();
    if (state().inCircle()) {
      disconnectMethodName_computed = state().cycle();
    } else {
      disconnectMethodName_computed = ASTState.NON_CYCLE;
    }
    disconnectMethodName_visited = false;
    return disconnectMethodName_value;
  }
  /**
   * Walks real components until one has port targets. For example, if this component has none and
   * its real component r has targets [t], the loop moves to r and returns the disconnect method
   * name of t's containing port definition. If the chain ends without targets, the fixed text
   * MISSING_PORT is returned; only the first target is used.
   */
  private String disconnectMethodName_compute() {
    List<TypePortTarget> typePortTargets = getTypePortTargets();
    // walk up the chain of real components until one has port targets
    TypeComponent current = this;
    while (typePortTargets.isEmpty() && current.getRealComponent() != null) {
      current = current.getRealComponent().asTypeComponent();
      typePortTargets = current.getTypePortTargets();
    }
    if (typePortTargets.isEmpty()) {
      return "MISSING_PORT";
    }
    return typePortTargets.get(0).containingPortDefinition().disconnectMethodName();
  }
  
  protected java.util.Map matches_Component_values;
  
  protected java.util.Map matches_Component_computed;
  
  protected java.util.Set matches_Component_visited;
  
  private void matches_Component_reset() {
    matches_Component_computed = null;
    matches_Component_values = null;
    matches_Component_visited = null;
    
  }
  
  @Override
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "RelastNameResolution",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:216"
  )
  
  public boolean matches(Component other) {
    // Results are cached per argument: the argument is the key in maps created on first use, so
    // Component's equals and hashCode decide when two calls share a result.
    Object _parameters = other;
    if (matches_Component_visited == null) {
      matches_Component_visited = new java.util.HashSet(4);
      
    }
    if (matches_Component_computed == null) {
      matches_Component_computed = new java.util.HashMap(4);
    }
    if (matches_Component_values == null) {
      matches_Component_values = new java.util.HashMap(4);
    }
    state();
    // A stored result is reused only if it is final or belongs to the current cycle.
    if (matches_Component_values.containsKey(_parameters) && matches_Component_computed.containsKey(_parameters)  && (matches_Component_computed.get(_parameters) == ASTState.NON_CYCLE || matches_Component_computed.get(_parameters)  == state().cycle())) {
      return (Boolean)matches_Component_values.get(_parameters);
    }
    // Re-entry with the same argument while it is still being computed counts as circular and
    // fails.
    if (matches_Component_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute Component.matches(Component).");
    }
    matches_Component_visited.add(_parameters);
    // For a type component, matching is exactly the name and type check.
    boolean matches_Component_value = matchesNameAndType(other);
    if (state().inCircle()) {
      matches_Component_values.put(_parameters, matches_Component_value);
      matches_Component_computed.put(_parameters, state().cycle());
      
    } else {
      matches_Component_values.put(_parameters, matches_Component_value);
      matches_Component_computed.put(_parameters, ASTState.NON_CYCLE);
      
    }
    // The argument leaves the visited set on the normal path only; an exception from the check
    // would leave it behind until the next reset.
    matches_Component_visited.remove(_parameters);
    return matches_Component_value;
  }
  
  protected java.util.Map matchesNameAndType_Component_values;
  
  protected java.util.Map matchesNameAndType_Component_computed;
  
  protected java.util.Set matchesNameAndType_Component_visited;
  
  private void matchesNameAndType_Component_reset() {
    matchesNameAndType_Component_computed = null;
    matchesNameAndType_Component_values = null;
    matchesNameAndType_Component_visited = null;
    
  }
  
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "RelastNameResolution",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:234"
  )
  
  public boolean matchesNameAndType(Component other) {
    // Uses the same per-argument caching and re-entry guard as matches.
    Object _parameters = other;
    if (matchesNameAndType_Component_visited == null) {
      matchesNameAndType_Component_visited = new java.util.HashSet(4);
      
    }
    if (matchesNameAndType_Component_computed == null) {
      matchesNameAndType_Component_computed = new java.util.HashMap(4);
    }
    if (matchesNameAndType_Component_values == null) {
      matchesNameAndType_Component_values = new java.util.HashMap(4);
    }
    state();
    if (matchesNameAndType_Component_values.containsKey(_parameters) && matchesNameAndType_Component_computed.containsKey(_parameters)  && (matchesNameAndType_Component_computed.get(_parameters) == ASTState.NON_CYCLE || matchesNameAndType_Component_computed.get(_parameters)  == state().cycle())) {
      return (Boolean)matchesNameAndType_Component_values.get(_parameters);
    }
    if (matchesNameAndType_Component_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.matchesNameAndType(Component).");
    }
    matchesNameAndType_Component_visited.add(_parameters);
    boolean matchesNameAndType_Component_value = matchesNameAndType_compute(other);
    if (state().inCircle()) {
      matchesNameAndType_Component_values.put(_parameters, matchesNameAndType_Component_value);
      matchesNameAndType_Component_computed.put(_parameters, state().cycle());
      
    } else {
      matchesNameAndType_Component_values.put(_parameters, matchesNameAndType_Component_value);
      matchesNameAndType_Component_computed.put(_parameters, ASTState.NON_CYCLE);
      
    }
    matchesNameAndType_Component_visited.remove(_parameters);
    return matchesNameAndType_Component_value;
  }
  
  private boolean matchesNameAndType_compute(Component other) {
    // The other component must be a type component before its type view is taken; then the names
    // must be equal and this component's declaration must be non-null and equal to the other's.
    // Two components named x that share a declaration match; x and y do not, and neither do two
    // components that both lack a declaration. Reading either declaration may resolve a
    // placeholder.
    return other.isTypeComponent() && getName().equals(other.getName()) && getTypeDecl() != null && getTypeDecl().equals(other.asTypeComponent().getTypeDecl());
  }
  /**
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:202
   */
  protected boolean toYAML_visited = false;
  private void toYAML_reset() {
    toYAML_computed = null;
    toYAML_value = null;
    toYAML_visited = false;
  }
  protected ASTState.Cycle toYAML_computed = null;
  
  protected MappingElement toYAML_value;
  
  /**
   * @attribute syn
   * @aspect IntermediateToYAML
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:202
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "IntermediateToYAML",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:202"
  )
  public MappingElement toYAML() {
    state();
    if (toYAML_computed == ASTState.NON_CYCLE || toYAML_computed == state().cycle()) {
      return toYAML_value;
    }
    if (toYAML_visited) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.toYAML().");
    }
    toYAML_visited = true;
    toYAML_value = toYAML_compute();
    if (state().inCircle()) {
      toYAML_computed = state().cycle();
    } else {
      toYAML_computed = ASTState.NON_CYCLE;
    }
    toYAML_visited = false;
    return toYAML_value;
  }
  /**
   * The YAML form holds only the Name key.
   */
  private MappingElement toYAML_compute() { return new MappingElement().put("Name", getName()); }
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
    // Nothing is cached here: each call looks the token up again, and the visited set only stops a
    // nested lookup of the same token.
    Object _parameters = id;
    if (resolveTypeDeclByToken_String_visited == null) {
      resolveTypeDeclByToken_String_visited = new java.util.HashSet(4);
      
    }
    if (resolveTypeDeclByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.resolveTypeDeclByToken(String).");
    }
    resolveTypeDeclByToken_String_visited.add(_parameters);
    try {
      // The lookup itself is delegated to the global resolver by token.
      return globallyResolveTypeDeclByToken(id);
    }
    finally {
      // The token leaves the visited set in finally, so a failed lookup does not make the next
      // lookup of the same token look circular.
      resolveTypeDeclByToken_String_visited.remove(_parameters);
    }
  }
  protected java.util.Set resolveTypeDeclByToken_String_visited;
  /**
   * Resolves the port target referenced by the given token.
   *
   * @return Port, which is the target of the resolved identifier
   */
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "RefResolverStubs",
    declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:82"
  )
  public TypePortTarget resolveTypePortTargetByToken(String id, int position) {
    // The guard key is the pair of token and position, so the same token at two positions is
    // tracked separately.
    java.util.List _parameters = new java.util.ArrayList(2);
    _parameters.add(id);
    _parameters.add(Integer.valueOf(position));
    if (resolveTypePortTargetByToken_String_int_visited == null) {
      resolveTypePortTargetByToken_String_int_visited = new java.util.HashSet(4);
      
    }
    if (resolveTypePortTargetByToken_String_int_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TypeComponent.resolveTypePortTargetByToken(String,int).");
    }
    resolveTypePortTargetByToken_String_int_visited.add(_parameters);
    try {
      // Only the token is passed to the global resolver; the position does not change the result.
      return globallyResolveTypePortTargetByToken(id);
    }
    finally {
      // Cleared in finally so an exception does not leave this token and position marked as
      // visited.
      resolveTypePortTargetByToken_String_int_visited.remove(_parameters);
    }
  }
  protected java.util.Set resolveTypePortTargetByToken_String_int_visited;
  /**
   * Defers to the inherited rewrite, which is not reached because canRewrite and mayHaveRewrite
   * both return false.
   */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
}
