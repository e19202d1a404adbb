/*
 * Models one token component of a grammar type as a tree node. It holds a name, an NTA flag, an
 * optional Java type child, a back reference to a real component, and two relation lists: the port
 * targets that point at this token and the dependency definitions that use it as source. The add
 * and remove methods keep both ends of each relation in step. The list getters replace unresolved
 * placeholders in place as they read. Cached attributes derive the internal name, the Java type,
 * the send definition and the proxy need, and combine this node with the components returned by
 * meOwnedByOthers; flushAttrCache clears those caches. The node also adds itself to the
 * program-wide set of token components.
 */
package org.torlenix.ragconnect.ast;

import beaver.Symbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements Cloneable so that clone can rely on Object.clone, which copies fields by reference: a
 * clone shares both relation lists with the node it came from until one of them is replaced.
 */
public class TokenComponent extends Component implements Cloneable {
  /**
   * @apilevel internal
   */
  protected List<TokenPortTarget> tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget;

  /**
   * @apilevel internal
   */
  protected List<DependencyDefinition> tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition;

  /**
   * Builds a component with only name, NTA flag and type option; the real-component reference and
   * both relation lists stay null until set, and the getters treat null lists as empty.
   */
  public TokenComponent(String Name, boolean NTA, Opt<JavaTypeUse> JavaTypeUse) {
    //constructor
    setName(Name);
    setNTA(NTA);
    setJavaTypeUseOpt(JavaTypeUse);
  }

  /**
   * @apilevel high-level
   */
  public List<TokenPortTarget> getTokenPortTargets() {
    // Delegates to the list getter, so even this short form resolves pending placeholders as a
    // side effect.
    return getTokenPortTargetList();
  }

  /**
   * Resolves pending references in place; with opposite resolution the target's token side is updated as well.
   * @apilevel high-level
   */
  public List<TokenPortTarget> getTokenPortTargetList() {
    // Reads the raw field, not a copy, so every replacement below mutates the stored list
    // directly.
    List<TokenPortTarget> l = get_impl_TokenPortTarget();
    if (l != null) {
      boolean changed = false;
      // Index-based loop because the body may remove the current slot; the size is re-read on each
      // pass for that reason.
      for (int i = 0; i < l.size(); i++) {
        TokenPortTarget element = l.get(i);
        if (element.is$Unresolved()) {
          changed = true;
          // The placeholder's position i goes to the resolver together with its token.
          TokenPortTarget resolvedElement = resolveTokenPortTargetByToken(element.as$Unresolved().getUnresolved$Token(), i);
          // With opposite resolution the resolved target must end up owned by exactly this
          // component. Example: list [A, U(x), B] where x resolves to C owned by component D; C is
          // removed from D's list, C's token is set to this, and the list becomes [A, C, B].
          if (element.as$Unresolved().getUnresolved$ResolveOpposite()) {
            // Reads the field directly instead of a getter, so no further resolution is triggered
            // on the target.
            TokenComponent oldTarget = resolvedElement.tokenTokenComponent__impl_Token;
            if (oldTarget != null && oldTarget != this) {
              oldTarget.tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget.remove(resolvedElement);
            }
            // The resolved target already belongs to this component and is therefore already in
            // this list; the placeholder slot is dropped instead of creating a duplicate. Example:
            // [A, U(x), B] with x resolving to A becomes [A, B], and i drops back to 1 so B is
            // still visited.
            if (oldTarget == this) {
              l.remove(i);
              i--;
            } else {
              resolvedElement.set_impl_Token(this);
              l.set(i, resolvedElement);
            }
          } else {
            // Without opposite resolution only this list changes; the resolved target's own token
            // reference is left as it is.
            l.set(i, resolvedElement);
          }
        }
      }
      // The list was mutated in place already; this reassigns the same reference to the field
      // whenever a placeholder was seen.
      if (changed) {
        set_impl_TokenPortTarget(l);
      }
    }
    // The caller gets a read-only view of the live list, and a null field becomes an empty list.
    // Any change must go through the add and remove methods so that the back references stay in
    // step.
    return l != null ? Collections.unmodifiableList(l) : Collections.emptyList();
  }

  /**
   * @apilevel high-level
   */
  public void addTokenPortTarget(TokenPortTarget o) {
    assertNotNull(o);
    // A target may be listed by at most one component. It is detached from its current owner
    // first, even when that owner is this one. Example: adding A to [A, B] removes it to give [B]
    // and then appends it, giving [B, A].
    if (o != null && o.tokenTokenComponent__impl_Token != null) {
      List<TokenPortTarget> list2 = o.tokenTokenComponent__impl_Token.tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget;
      if (list2.remove(o)) {
        o.tokenTokenComponent__impl_Token.set_impl_TokenPortTarget(list2);
      }
    }
    List<TokenPortTarget> list = tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget;
    // The list is created on first use, so a component built with a null list can still accept
    // targets.
    if (list == null) {
      list = new ArrayList<>();
    }
    list.add(o);
    set_impl_TokenPortTarget(list);
    // The back reference is set only after the list insertion, which completes the two-sided link.
    o.set_impl_Token(this);
  }

  /**
   * @apilevel high-level
   */
  public void addTokenPortTarget(int index, TokenPortTarget o) {
    // Same detach-then-insert rule as the appending version, with an explicit position.
    assertNotNull(o);
    if (o != null && o.tokenTokenComponent__impl_Token != null) {
      List<TokenPortTarget> list2 = o.tokenTokenComponent__impl_Token.tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget;
      if (list2.remove(o)) {
        o.tokenTokenComponent__impl_Token.set_impl_TokenPortTarget(list2);
      }
    }
    List<TokenPortTarget> list = tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget;
    if (list == null) {
      list = new ArrayList<>();
    }
    // The index counts against the list after any detachment from this same list. Example: [A, B,
    // C] with add(2, A) first gives [B, C] and then [B, C, A]. An index beyond the current size
    // throws IndexOutOfBoundsException from ArrayList.
    list.add(index, o);
    set_impl_TokenPortTarget(list);
    o.set_impl_Token(this);
  }

  /**
   * @apilevel high-level
   */
  public void removeTokenPortTarget(TokenPortTarget o) {
    // Removing a target that is not in the list, or using a null list, changes nothing on either
    // side.
    assertNotNull(o);
    List<TokenPortTarget> list = tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget;
    if (list != null && list.remove(o)) {
      set_impl_TokenPortTarget(list);
      // The back reference is cleared only if it still points here, so a target already moved to
      // another component keeps its new owner.
      if (o.tokenTokenComponent__impl_Token == this) {
        o.set_impl_Token(null);
      }
    }
  }

  /**
   * @apilevel high-level
   */
  public List<DependencyDefinition> getDependencySourceDefinitions() {
    // Delegates to the list getter, so even this short form resolves pending dependency
    // placeholders.
    return getDependencySourceDefinitionList();
  }

  /**
   * Resolves pending references in place; with opposite resolution the definition's source side is updated as well.
   * @apilevel high-level
   */
  public List<DependencyDefinition> getDependencySourceDefinitionList() {
    // Same in-place resolution as for port targets, applied to dependency definitions and their
    // source side.
    List<DependencyDefinition> l = get_impl_DependencySourceDefinition();
    if (l != null) {
      boolean changed = false;
      for (int i = 0; i < l.size(); i++) {
        DependencyDefinition element = l.get(i);
        if (element.is$Unresolved()) {
          changed = true;
          DependencyDefinition resolvedElement = resolveDependencySourceDefinitionByToken(element.as$Unresolved().getUnresolved$Token(), i);
          if (element.as$Unresolved().getUnresolved$ResolveOpposite()) {
            // Reads the source field directly, without triggering resolution on the definition.
            TokenComponent oldTarget = resolvedElement.tokenTokenComponent__impl_Source;
            if (oldTarget != null && oldTarget != this) {
              oldTarget.tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition.remove(resolvedElement);
            }
            // The definition is already in this list under its real identity, so the placeholder
            // slot is removed and the index steps back, giving the same de-duplication as for port
            // targets.
            if (oldTarget == this) {
              l.remove(i);
              i--;
            } else {
              resolvedElement.set_impl_Source(this);
              l.set(i, resolvedElement);
            }
          } else {
            // Without opposite resolution the definition's own source reference is left untouched.
            l.set(i, resolvedElement);
          }
        }
      }
      // Reassigns the same, already mutated list reference to the field.
      if (changed) {
        set_impl_DependencySourceDefinition(l);
      }
    }
    // Read-only view of the live list, or an empty list when nothing was ever set.
    return l != null ? Collections.unmodifiableList(l) : Collections.emptyList();
  }

  /**
   * @apilevel high-level
   */
  public void addDependencySourceDefinition(DependencyDefinition o) {
    assertNotNull(o);
    // A definition has at most one source component, so it is first removed from its current
    // source's list, which may be this one. Re-adding an existing entry therefore moves it to the
    // end.
    if (o != null && o.tokenTokenComponent__impl_Source != null) {
      List<DependencyDefinition> list2 = o.tokenTokenComponent__impl_Source.tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition;
      if (list2.remove(o)) {
        o.tokenTokenComponent__impl_Source.set_impl_DependencySourceDefinition(list2);
      }
    }
    List<DependencyDefinition> list = tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition;
    // The list is created on first use, as for port targets.
    if (list == null) {
      list = new ArrayList<>();
    }
    list.add(o);
    set_impl_DependencySourceDefinition(list);
    // The source back reference is written last, after this list holds the definition.
    o.set_impl_Source(this);
  }

  /**
   * @apilevel high-level
   */
  public void addDependencySourceDefinition(int index, DependencyDefinition o) {
    assertNotNull(o);
    // Detaches the definition from its current source before the positioned insert, with the same
    // index shift when that source is this component.
    if (o != null && o.tokenTokenComponent__impl_Source != null) {
      List<DependencyDefinition> list2 = o.tokenTokenComponent__impl_Source.tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition;
      if (list2.remove(o)) {
        o.tokenTokenComponent__impl_Source.set_impl_DependencySourceDefinition(list2);
      }
    }
    List<DependencyDefinition> list = tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition;
    if (list == null) {
      list = new ArrayList<>();
    }
    // The index is applied to the list after detachment; an index past its size throws from
    // ArrayList.
    list.add(index, o);
    set_impl_DependencySourceDefinition(list);
    o.set_impl_Source(this);
  }

  /**
   * @apilevel high-level
   */
  public void removeDependencySourceDefinition(DependencyDefinition o) {
    assertNotNull(o);
    List<DependencyDefinition> list = tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition;
    // Does nothing unless the definition was actually present in this list.
    if (list != null && list.remove(o)) {
      set_impl_DependencySourceDefinition(list);
      // The source is cleared only if it still names this component, so a definition already
      // claimed elsewhere keeps its owner.
      if (o.tokenTokenComponent__impl_Source == this) {
        o.set_impl_Source(null);
      }
    }
  }

  /**
   * Creates an unresolved reference that also updates the opposite side once resolved.
   */
  public static TokenComponent createRef(String ref) {
    // The placeholder carries the reference string as its token. The flag set to true makes the
    // list getters update the resolved node's opposite side and drop duplicates.
    Unresolved$TokenComponent unresolvedNode = new Unresolved$TokenComponent();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Creates an unresolved reference that leaves the opposite side untouched once resolved.
   */
  public static TokenComponent createRefDirection(String ref) {
    // Same placeholder with the flag set to false, so when it is resolved only the list holding it
    // is rewritten.
    Unresolved$TokenComponent unresolvedNode = new Unresolved$TokenComponent();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  @Override
  public void resolveAll() {
    // Calling both list getters forces every placeholder in this node's relations to resolve
    // before the superclass continues its own pass.
    getTokenPortTargetList();
    getDependencySourceDefinitionList();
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

  /**
   * A node built this way has null relation lists and a null name field until setters run; getName
   * still returns an empty string.
   */
  public TokenComponent() {
    super();
  }

  /**
   * @apilevel low-level
   */
  @Override
  public void init$Children() {
    // Exactly one child slot: index 0 always holds the Opt wrapper of the Java type. It starts as
    // an empty Opt, so hasJavaTypeUse is false until a type is set.
    children = new ASTNode[1];
    setChild(new Opt<>(), 0);
  }

  /**
   * Lists the full constructor's parameters in order. Every entry of kind Token is stored in a
   * field rather than as a child; only JavaTypeUse occupies a child slot.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"Name", "NTA", "_impl_RealComponent", "JavaTypeUse", "_impl_TokenPortTarget", "_impl_DependencySourceDefinition"},
    type = {"String", "boolean", "Component", "Opt<JavaTypeUse>", "java.util.List<TokenPortTarget>", "java.util.List<DependencyDefinition>"},
    kind = {"Token", "Token", "Token", "Opt", "Token", "Token"}
  )
  public TokenComponent(String p0, boolean p1, Component p2, Opt<JavaTypeUse> p3, List<TokenPortTarget> p4, List<DependencyDefinition> p5) {
    // The relation lists are assigned as given; unlike the add methods, this does not set the
    // elements' back references to this node.
    setName(p0);
    setNTA(p1);
    set_impl_RealComponent(p2);
    setChild(p3, 0);
    set_impl_TokenPortTarget(p4);
    set_impl_DependencySourceDefinition(p5);
  }

  /**
   * Same as the String form, except that setName(Symbol) also records the start and end positions
   * of the name.
   */
  public TokenComponent(Symbol p0, boolean p1, Component p2, Opt<JavaTypeUse> p3, List<TokenPortTarget> p4, List<DependencyDefinition> p5) {
    setName(p0);
    setNTA(p1);
    set_impl_RealComponent(p2);
    setChild(p3, 0);
    set_impl_TokenPortTarget(p4);
    set_impl_DependencySourceDefinition(p5);
  }

  @Override
  protected int numChildren() {
    // Must stay equal to the array length allocated in init$Children.
    return 1;
  }

  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    // Nodes of this type never request a rewrite, which matches canRewrite returning false.
    return false;
  }

  /**
   * @apilevel internal
   */
  @Override
  public void flushAttrCache() {
    // Clears every cached attribute of this class after the superclass has cleared its own. Any
    // new cached attribute needs its reset call added here, or stale values survive edits. The two
    // resolver visited sets are not touched here.
    super.flushAttrCache();
    isTokenComponent_reset();
    asTokenComponent_reset();
    dependencySourceDefinitionsOwnedByMe_reset();
    internalName_reset();
    javaType_reset();
    normalTokenSendDef_reset();
    parentTypeName_reset();
    directNormalTokenSendDef_reset();
    matches_Component_reset();
    isPrimitiveType_reset();
    effectiveJavaTypeUse_reset();
    needProxyToken_reset();
    directNeedProxyToken_reset();
    toYAML_reset();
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
  @SuppressWarnings({"unchecked", "cast"})
  public TokenComponent clone() throws CloneNotSupportedException {
    // A shallow field-wise copy: children array, relation lists and cached values are still shared
    // with the original.
    TokenComponent node = (TokenComponent) super.clone();
    return node;
  }

  /**
   * @apilevel internal
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public TokenComponent copy() {
    try {
      TokenComponent node = clone();
      // The copy is detached from any parent. Only the children array is duplicated, so setChild
      // on the copy does not change the original's slots, but the child nodes themselves are still
      // shared.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

  /**
   * @apilevel internal
   */
  @Override
  @Deprecated
  public TokenComponent fullCopy() {
    // Kept for old callers; it gives the same result as treeCopyNoTransform.
    return treeCopyNoTransform();
  }

  /**
   * @apilevel internal
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public TokenComponent treeCopyNoTransform() {
    // Deep copy that reads children straight from the array. Each non-null child is copied
    // recursively and placed in the same slot, while the relation lists stay shared through copy.
    TokenComponent tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = children[i];
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  /**
   * @apilevel internal
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public TokenComponent treeCopy() {
    // Deep copy like the one above, except that children are fetched through getChild instead of
    // the raw array.
    TokenComponent tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  /**
   * Replaces the lexeme Name.
   * @param value The new value for the lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  @Override
  public TokenComponent setName(String value) {
    // Changing the name does not flush caches; internalName, matches and toYAML keep their old
    // values until flushAttrCache runs.
    tokenString_Name = value;
    return this;
  }

  /**
   * Replaces the lexeme Name.
   * @param symbol The new value for the lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  @Override
  public TokenComponent setName(Symbol symbol) {
    // Accepts a symbol whose value is null or a String; any other value type throws before
    // anything is stored.
    if (symbol.value != null && !(symbol.value instanceof String))
      throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    // Start and end positions are kept only by this overload; the String setter leaves them
    // untouched.
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
    return this;
  }

  /**
   * @apilevel high-level
   * @ast method
   */
  @Override
  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // An unset name reads as an empty string, never null. generateAbstractGrammar relies on that
    // when it decides whether to print a name.
    return tokenString_Name != null ? tokenString_Name : "";
  }

  /**
   * Replaces the lexeme NTA.
   * @param value The new value for the lexeme NTA.
   * @apilevel high-level
   * @ast method
   */
  @Override
  public TokenComponent setNTA(boolean value) {
    // The NTA flag only decides whether generateAbstractGrammar wraps the token in slashes.
    tokenboolean_NTA = value;
    return this;
  }

  /**
   * @apilevel high-level
   * @ast method
   */
  @Override
  @ASTNodeAnnotation.Token(name="NTA")
  public boolean getNTA() {
    return tokenboolean_NTA;
  }

  /**
   * Replaces the lexeme _impl_RealComponent.
   * @param value The new value for the lexeme _impl_RealComponent.
   * @apilevel high-level
   * @ast method
   */
  @Override
  public TokenComponent set_impl_RealComponent(Component value) {
    // A plain field store; no back reference is kept on the given component.
    tokenComponent__impl_RealComponent = value;
    return this;
  }

  /**
   * @apilevel high-level
   * @ast method
   */
  @Override
  @ASTNodeAnnotation.Token(name="_impl_RealComponent")
  public Component get_impl_RealComponent() {
    return tokenComponent__impl_RealComponent;
  }

  /**
   * Replaces the optional node for the JavaTypeUse child. This is the <code>Opt</code>
   * node containing the child JavaTypeUse, not the actual child!
   * @param opt The new node to be used as the optional node for the JavaTypeUse child.
   * @apilevel low-level
   * @ast method
   */
  public TokenComponent setJavaTypeUseOpt(Opt<JavaTypeUse> opt) {
    // Replaces the whole Opt wrapper in slot 0, so any previous type child leaves this tree with
    // it.
    setChild(opt, 0);
    return this;
  }

  /**
   * Replaces the (optional) JavaTypeUse child.
   * @param node The new node to be used as the JavaTypeUse child.
   * @apilevel high-level
   * @ast method
   */
  public TokenComponent setJavaTypeUse(JavaTypeUse node) {
    // Places the type inside the existing wrapper instead of replacing the wrapper.
    getJavaTypeUseOpt().setChild(node, 0);
    return this;
  }

  /**
   * Check whether the optional JavaTypeUse child exists.
   * @return {@code true} if the optional JavaTypeUse child exists, {@code false} if it does not.
   * @apilevel high-level
   * @ast method
   */
  public boolean hasJavaTypeUse() {
    // Presence is decided by whether the Opt wrapper holds a child.
    return getJavaTypeUseOpt().getNumChild() != 0;
  }

  /**
   * Retrieves the (optional) JavaTypeUse child.
   * @return The JavaTypeUse child.
   * @apilevel low-level
   * @ast method
   */
  public JavaTypeUse getJavaTypeUse() {
    // effectiveJavaTypeUse calls this only after hasJavaTypeUse is true.
    return (JavaTypeUse) getJavaTypeUseOpt().getChild(0);
  }

  /**
   * Retrieves the optional node for the JavaTypeUse child. This is the <code>Opt</code>
   * node containing the child JavaTypeUse, not the actual child!
   * @apilevel low-level
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  @ASTNodeAnnotation.OptChild(name="JavaTypeUse")
  public Opt<JavaTypeUse> getJavaTypeUseOpt() {
    // The cast holds because slot 0 is only ever filled through init$Children, the constructors or
    // setJavaTypeUseOpt, each of which stores an Opt.
    return (Opt<JavaTypeUse>) getChild(0);
  }

  /**
   * Retrieves the optional node for the JavaTypeUse child without triggering rewrites.
   * @apilevel low-level
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public Opt<JavaTypeUse> getJavaTypeUseOptNoTransform() {
    // Reads slot 0 through getChildNoTransform instead of getChild.
    return (Opt<JavaTypeUse>) getChildNoTransform(0);
  }

  /**
   * Replaces the lexeme _impl_TokenPortTarget.
   * @param value The new value for the lexeme _impl_TokenPortTarget.
   * @apilevel high-level
   * @ast method
   */
  public TokenComponent set_impl_TokenPortTarget(List<TokenPortTarget> value) {
    // Raw assignment: it neither updates the elements' token references nor resolves placeholders,
    // and the add and remove methods call it after changing the list.
    tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget = value;
    return this;
  }

  /**
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(name="_impl_TokenPortTarget")
  public List<TokenPortTarget> get_impl_TokenPortTarget() {
    // Returns the stored list as it is, placeholders included, unlike getTokenPortTargetList.
    return tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget;
  }

  /**
   * Replaces the lexeme _impl_DependencySourceDefinition.
   * @param value The new value for the lexeme _impl_DependencySourceDefinition.
   * @apilevel high-level
   * @ast method
   */
  public TokenComponent set_impl_DependencySourceDefinition(List<DependencyDefinition> value) {
    // Raw assignment of the dependency list without touching any definition's source reference.
    tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition = value;
    return this;
  }

  /**
   * @apilevel high-level
   * @ast method
   */
  @ASTNodeAnnotation.Token(name="_impl_DependencySourceDefinition")
  public List<DependencyDefinition> get_impl_DependencySourceDefinition() {
    // Returns the stored list with any unresolved placeholders still in it.
    return tokenjava_util_List_DependencyDefinition___impl_DependencySourceDefinition;
  }

  /**
   * @apilevel internal
   */
  @Override
  public void generateAbstractGrammar(StringBuilder b) {
    // Writes the token in grammar form. Example: NTA true and name "Value" produce "/<", then the
    // internal name and ":", then the type text, then ">/". With an empty name only the type goes
    // between the angle brackets.
    if (getNTA()) {
      b.append("/");
    }
    b.append("<");
    if (!getName().equals("")) {
      // Uses internalName rather than getName, so a token that needs a proxy is written under its
      // prefixed name.
      b.append(internalName()).append(":");
    }
    // Falls back to a String type when no type child exists, so a type is always written.
    effectiveJavaTypeUse().generateAbstractGrammar(b);
    b.append(">");
    if (getNTA()) {
      b.append("/");
    }
  }
  /**
   * @apilevel internal
   */
  protected boolean isTokenComponent_visited = false;
  /**
   * @apilevel internal
   */
  private void isTokenComponent_reset() {
    // For boolean attributes only the computed marker is cleared; the old value stays in the field
    // but is ignored until it is recomputed.
    isTokenComponent_computed = null;
    
    isTokenComponent_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isTokenComponent_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isTokenComponent_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:90
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:90")
  public boolean isTokenComponent() {
    // Every cached attribute follows this pattern. A value is reused if it was stored outside a
    // circular evaluation (NON_CYCLE) or during the current cycle. The visited flag turns re-entry
    // during computation into an exception. When the value is computed inside a circle, it is
    // tagged with that cycle so it is recomputed in later cycles.
    state();
    if (isTokenComponent_computed == ASTState.NON_CYCLE || isTokenComponent_computed == state().cycle()) {
      return isTokenComponent_value;
    }
    if (isTokenComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.isTokenComponent().");
    }
    isTokenComponent_visited = true;
    // The result is constantly true for this type.
    isTokenComponent_value = true;
    if (state().inCircle()) {
      isTokenComponent_computed = state().cycle();

    } else {
      isTokenComponent_computed = ASTState.NON_CYCLE;

    }
    isTokenComponent_visited = false;
    return isTokenComponent_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean asTokenComponent_visited = false;
  /**
   * @apilevel internal
   */
  private void asTokenComponent_reset() {
    asTokenComponent_computed = null;
    asTokenComponent_value = null;
    asTokenComponent_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle asTokenComponent_computed = null;

  /**
   * @apilevel internal
   */
  protected TokenComponent asTokenComponent_value;

  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:248
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:248")
  public TokenComponent asTokenComponent() {
    state();
    if (asTokenComponent_computed == ASTState.NON_CYCLE || asTokenComponent_computed == state().cycle()) {
      return asTokenComponent_value;
    }
    if (asTokenComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.asTokenComponent().");
    }
    asTokenComponent_visited = true;
    // Always this node, which lets callers holding a Component reach the token-specific members
    // after checking isTokenComponent.
    asTokenComponent_value = this;
    if (state().inCircle()) {
      asTokenComponent_computed = state().cycle();

    } else {
      asTokenComponent_computed = ASTState.NON_CYCLE;

    }
    asTokenComponent_visited = false;
    return asTokenComponent_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean dependencySourceDefinitionsOwnedByMe_visited = false;
  /**
   * @apilevel internal
   */
  private void dependencySourceDefinitionsOwnedByMe_reset() {
    dependencySourceDefinitionsOwnedByMe_computed = null;
    dependencySourceDefinitionsOwnedByMe_value = null;
    dependencySourceDefinitionsOwnedByMe_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle dependencySourceDefinitionsOwnedByMe_computed = null;

  /**
   * @apilevel internal
   */
  protected List<DependencyDefinition> dependencySourceDefinitionsOwnedByMe_value;

  /**
   * @attribute syn
   * @aspect MustacheTokenComponent
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:635
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheTokenComponent", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:635")
  public List<DependencyDefinition> dependencySourceDefinitionsOwnedByMe() {
    // Cached list; callers receive the same ArrayList instance on every call until the cache is
    // flushed.
    state();
    if (dependencySourceDefinitionsOwnedByMe_computed == ASTState.NON_CYCLE || dependencySourceDefinitionsOwnedByMe_computed == state().cycle()) {
      return dependencySourceDefinitionsOwnedByMe_value;
    }
    if (dependencySourceDefinitionsOwnedByMe_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.dependencySourceDefinitionsOwnedByMe().");
    }
    dependencySourceDefinitionsOwnedByMe_visited = true;
    dependencySourceDefinitionsOwnedByMe_value = dependencySourceDefinitionsOwnedByMe_compute();
    if (state().inCircle()) {
      dependencySourceDefinitionsOwnedByMe_computed = state().cycle();

    } else {
      dependencySourceDefinitionsOwnedByMe_computed = ASTState.NON_CYCLE;

    }
    dependencySourceDefinitionsOwnedByMe_visited = false;
    return dependencySourceDefinitionsOwnedByMe_value;
  }
  /**
   * @apilevel internal
   */
  private List<DependencyDefinition> dependencySourceDefinitionsOwnedByMe_compute() {
      // Own definitions come first, then those of each component from meOwnedByOthers in that
      // order. Nothing is de-duplicated, and reading the lists resolves their placeholders as a
      // side effect.
      List<DependencyDefinition> result = new ArrayList<>();
      result.addAll(getDependencySourceDefinitions());
      for (Component comp : meOwnedByOthers()) {
        // Assumes each owning component is a token component; otherwise asTokenComponent would not
        // yield a node with dependency lists.
        result.addAll(comp.asTokenComponent().getDependencySourceDefinitions());
      }
      return result;
    }
  /**
   * @apilevel internal
   */
  protected boolean internalName_visited = false;
  /**
   * @apilevel internal
   */
  private void internalName_reset() {
    internalName_computed = null;
    internalName_value = null;
    internalName_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle internalName_computed = null;

  /**
   * @apilevel internal
   */
  protected String internalName_value;

  /**
   * @attribute syn
   * @aspect MustacheTokenComponent
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:644
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheTokenComponent", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:644")
  public String internalName() {
    state();
    if (internalName_computed == ASTState.NON_CYCLE || internalName_computed == state().cycle()) {
      return internalName_value;
    }
    if (internalName_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.internalName().");
    }
    internalName_visited = true;
    // Proxy tokens get the prefix from internalRagConnectPrefix in front of their name. Any other
    // token keeps its plain name, including an empty one.
    internalName_value = needProxyToken() ? ragconnect().internalRagConnectPrefix() + getName() : getName();
    if (state().inCircle()) {
      internalName_computed = state().cycle();

    } else {
      internalName_computed = ASTState.NON_CYCLE;

    }
    internalName_visited = false;
    return internalName_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean javaType_visited = false;
  /**
   * @apilevel internal
   */
  private void javaType_reset() {
    javaType_computed = null;
    javaType_value = null;
    javaType_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle javaType_computed = null;

  /**
   * @apilevel internal
   */
  protected String javaType_value;

  /**
   * @attribute syn
   * @aspect MustacheTokenComponent
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:646
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheTokenComponent", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:646")
  public String javaType() {
    state();
    if (javaType_computed == ASTState.NON_CYCLE || javaType_computed == state().cycle()) {
      return javaType_value;
    }
    if (javaType_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.javaType().");
    }
    javaType_visited = true;
    // Uses the effective type, so an untyped token yields the pretty-printed form of the default
    // String type.
    javaType_value = effectiveJavaTypeUse().prettyPrint();
    if (state().inCircle()) {
      javaType_computed = state().cycle();

    } else {
      javaType_computed = ASTState.NON_CYCLE;

    }
    javaType_visited = false;
    return javaType_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean normalTokenSendDef_visited = false;
  /**
   * @apilevel internal
   */
  private void normalTokenSendDef_reset() {
    normalTokenSendDef_computed = null;
    normalTokenSendDef_value = null;
    normalTokenSendDef_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle normalTokenSendDef_computed = null;

  /**
   * @apilevel internal
   */
  protected PortDefinition normalTokenSendDef_value;

  /**
   * @attribute syn
   * @aspect MustacheTokenComponent
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:648
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheTokenComponent", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:648")
  public PortDefinition normalTokenSendDef() {
    state();
    if (normalTokenSendDef_computed == ASTState.NON_CYCLE || normalTokenSendDef_computed == state().cycle()) {
      return normalTokenSendDef_value;
    }
    if (normalTokenSendDef_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.normalTokenSendDef().");
    }
    normalTokenSendDef_visited = true;
    // Computed once and then served from the cache, together with the cycle handling.
    normalTokenSendDef_value = normalTokenSendDef_compute();
    if (state().inCircle()) {
      normalTokenSendDef_computed = state().cycle();

    } else {
      normalTokenSendDef_computed = ASTState.NON_CYCLE;

    }
    normalTokenSendDef_visited = false;
    return normalTokenSendDef_value;
  }
  /**
   * @apilevel internal
   */
  private PortDefinition normalTokenSendDef_compute() {
      // Other owning components win: the first of them, in meOwnedByOthers order, with a non-null
      // direct send definition is returned. This component's own definition is used only when none
      // of them has one.
      for (Component comp : meOwnedByOthers()) {
        PortDefinition maybeResult = comp.asTokenComponent().directNormalTokenSendDef();
        if (maybeResult != null) {
          return maybeResult;
        } 
      }
      return directNormalTokenSendDef();
    }
  /**
   * @apilevel internal
   */
  protected boolean parentTypeName_visited = false;
  /**
   * @apilevel internal
   */
  private void parentTypeName_reset() {
    parentTypeName_computed = null;
    parentTypeName_value = null;
    parentTypeName_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle parentTypeName_computed = null;

  /**
   * @apilevel internal
   */
  protected String parentTypeName_value;

  /**
   * @attribute syn
   * @aspect MustacheTokenComponent
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:658
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheTokenComponent", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:658")
  public String parentTypeName() {
    state();
    if (parentTypeName_computed == ASTState.NON_CYCLE || parentTypeName_computed == state().cycle()) {
      return parentTypeName_value;
    }
    if (parentTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.parentTypeName().");
    }
    parentTypeName_visited = true;
    // Takes the name of the type declaration that contains this token; the cached result is a
    // string, not the node.
    parentTypeName_value = containingTypeDecl().getName();
    if (state().inCircle()) {
      parentTypeName_computed = state().cycle();

    } else {
      parentTypeName_computed = ASTState.NON_CYCLE;

    }
    parentTypeName_visited = false;
    return parentTypeName_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean directNormalTokenSendDef_visited = false;
  /**
   * @apilevel internal
   */
  private void directNormalTokenSendDef_reset() {
    directNormalTokenSendDef_computed = null;
    directNormalTokenSendDef_value = null;
    directNormalTokenSendDef_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle directNormalTokenSendDef_computed = null;

  /**
   * @apilevel internal
   */
  protected PortDefinition directNormalTokenSendDef_value;

  /**
   * @attribute syn
   * @aspect MustacheTokenComponent
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:685
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheTokenComponent", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:685")
  public PortDefinition directNormalTokenSendDef() {
    state();
    if (directNormalTokenSendDef_computed == ASTState.NON_CYCLE || directNormalTokenSendDef_computed == state().cycle()) {
      return directNormalTokenSendDef_value;
    }
    if (directNormalTokenSendDef_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.directNormalTokenSendDef().");
    }
    directNormalTokenSendDef_visited = true;
    // Cached like the others; a change to the port target list needs a flush to be seen here.
    directNormalTokenSendDef_value = directNormalTokenSendDef_compute();
    if (state().inCircle()) {
      directNormalTokenSendDef_computed = state().cycle();

    } else {
      directNormalTokenSendDef_computed = ASTState.NON_CYCLE;

    }
    directNormalTokenSendDef_visited = false;
    return directNormalTokenSendDef_value;
  }
  /**
   * @apilevel internal
   */
  private PortDefinition directNormalTokenSendDef_compute() {
      // Iterating the resolving getter ensures placeholders are replaced before they are
      // inspected.
      for (PortTarget target : getTokenPortTargetList()) {
        // The first target, in list order, whose definition has shouldNotResetValue set decides
        // the result; null means no target qualifies.
        if (target.isTokenPortTarget() && target.containingPortDefinition().shouldNotResetValue()) {
          return target.containingPortDefinition();
        }
      }
      return null;
    }
  /**
   * @apilevel internal
   */
  protected Set matches_Component_visited;
  /**
   * @apilevel internal
   */
  protected Map matches_Component_values;
  /**
   * @apilevel internal
   */
  protected Map matches_Component_computed;
  /**
   * @apilevel internal
   */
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
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RelastNameResolution", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:216")
  public boolean matches(Component other) {
    // Caches per argument. The argument object itself is the map key, and the three maps are
    // created lazily on first call. The visited set detects a circular call only for the same
    // argument, so different arguments may nest freely.
    Object _parameters = other;
    if (matches_Component_visited == null) matches_Component_visited = new HashSet<>(4);
    if (matches_Component_computed == null) matches_Component_computed = new HashMap<>(4);
    if (matches_Component_values == null) matches_Component_values = new HashMap<>(4);
    state();
    if (matches_Component_values.containsKey(_parameters) && matches_Component_computed.containsKey(_parameters)
        && (matches_Component_computed.get(_parameters) == ASTState.NON_CYCLE
        || matches_Component_computed.get(_parameters) == state().cycle())) {
      // Values are stored boxed, so the unboxing cast here matches the put below.
      return (Boolean) matches_Component_values.get(_parameters);
    }
    if (matches_Component_visited.contains(_parameters))
      throw new RuntimeException("Circular definition of attribute Component.matches(Component).");
    matches_Component_visited.add(_parameters);
    boolean matches_Component_value = matches_compute(other);
    if (state().inCircle()) {
      matches_Component_values.put(_parameters, matches_Component_value);
      matches_Component_computed.put(_parameters, state().cycle());
    } else {
      matches_Component_values.put(_parameters, matches_Component_value);
      matches_Component_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    // The argument is removed from the visited set only on normal return; an exception in
    // matches_compute leaves it there until the next reset.
    matches_Component_visited.remove(_parameters);
    return matches_Component_value;
  }
  /**
   * @apilevel internal
   */
  private boolean matches_compute(Component other) {
    // Only another token component can match; any other component kind is rejected before any
    // names are compared.
    if (!other.isTokenComponent()) {
      return false;
    }

    // Names must be equal, and the types must be either both absent or both present with identical
    // pretty-printed text. Example: two tokens "x" where one is typed int and the other untyped do
    // not match, even though the untyped one is effectively String.
    return getName().equals(other.getName())
      && (getJavaTypeUse() == null && other.asTokenComponent().getJavaTypeUse() == null
      || getJavaTypeUse() != null && other.asTokenComponent().getJavaTypeUse() != null
      && getJavaTypeUse().prettyPrint().equals(other.asTokenComponent().getJavaTypeUse().prettyPrint()));
  }
  /**
   * @apilevel internal
   */
  protected boolean isPrimitiveType_visited = false;
  /**
   * @apilevel internal
   */
  private void isPrimitiveType_reset() {
    isPrimitiveType_computed = null;
    
    isPrimitiveType_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isPrimitiveType_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isPrimitiveType_value;

  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:209
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:209")
  public boolean isPrimitiveType() {
    state();
    if (isPrimitiveType_computed == ASTState.NON_CYCLE || isPrimitiveType_computed == state().cycle()) {
      return isPrimitiveType_value;
    }
    if (isPrimitiveType_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.isPrimitiveType().");
    }
    isPrimitiveType_visited = true;
    // An untyped token is judged by the default String type from effectiveJavaTypeUse.
    isPrimitiveType_value = effectiveJavaTypeUse().isPrimitiveType();
    if (state().inCircle()) {
      isPrimitiveType_computed = state().cycle();

    } else {
      isPrimitiveType_computed = ASTState.NON_CYCLE;

    }
    isPrimitiveType_visited = false;
    return isPrimitiveType_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean effectiveJavaTypeUse_visited = false;
  /**
   * @apilevel internal
   */
  private void effectiveJavaTypeUse_reset() {
    effectiveJavaTypeUse_computed = null;
    effectiveJavaTypeUse_value = null;
    effectiveJavaTypeUse_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle effectiveJavaTypeUse_computed = null;

  /**
   * @apilevel internal
   */
  protected JavaTypeUse effectiveJavaTypeUse_value;

  /**
   * @attribute syn
   * @aspect RagConnectNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:163
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RagConnectNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:163")
  public JavaTypeUse effectiveJavaTypeUse() {
    state();
    if (effectiveJavaTypeUse_computed == ASTState.NON_CYCLE || effectiveJavaTypeUse_computed == state().cycle()) {
      return effectiveJavaTypeUse_value;
    }
    if (effectiveJavaTypeUse_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.effectiveJavaTypeUse().");
    }
    effectiveJavaTypeUse_visited = true;
    // The default type is a new node that is never inserted as a child. After each flush a new
    // instance is created, so identity comparisons between results from different flushes fail.
    effectiveJavaTypeUse_value = hasJavaTypeUse() ? getJavaTypeUse() : new SimpleJavaTypeUse("String");
    if (state().inCircle()) {
      effectiveJavaTypeUse_computed = state().cycle();

    } else {
      effectiveJavaTypeUse_computed = ASTState.NON_CYCLE;

    }
    effectiveJavaTypeUse_visited = false;
    return effectiveJavaTypeUse_value;
  }
  /**
   * @apilevel internal
   */
  protected boolean needProxyToken_visited = false;
  /**
   * @apilevel internal
   */
  private void needProxyToken_reset() {
    needProxyToken_computed = null;
    
    needProxyToken_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle needProxyToken_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean needProxyToken_value;

  /**
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:101
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:101")
  public boolean needProxyToken() {
    state();
    if (needProxyToken_computed == ASTState.NON_CYCLE || needProxyToken_computed == state().cycle()) {
      return needProxyToken_value;
    }
    if (needProxyToken_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.needProxyToken().");
    }
    needProxyToken_visited = true;
    needProxyToken_value = needProxyToken_compute();
    if (state().inCircle()) {
      needProxyToken_computed = state().cycle();

    } else {
      needProxyToken_computed = ASTState.NON_CYCLE;

    }
    needProxyToken_visited = false;
    return needProxyToken_value;
  }
  /**
   * @apilevel internal
   */
  private boolean needProxyToken_compute() {
      // A proxy is needed if any component from meOwnedByOthers directly needs one, checked in
      // that order with early return, or else if this component does.
      for (Component comp : meOwnedByOthers()) {
        TokenComponent tokenComp = comp.asTokenComponent();
        if (tokenComp.directNeedProxyToken()) {
          return true;
        }
      }
      // Reached only when no other owning component needs a proxy.
      return directNeedProxyToken();
    }
  /**
   * @apilevel internal
   */
  protected boolean directNeedProxyToken_visited = false;
  /**
   * @apilevel internal
   */
  private void directNeedProxyToken_reset() {
    directNeedProxyToken_computed = null;
    
    directNeedProxyToken_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle directNeedProxyToken_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean directNeedProxyToken_value;

  /**
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:111
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:111")
  public boolean directNeedProxyToken() {
    state();
    if (directNeedProxyToken_computed == ASTState.NON_CYCLE || directNeedProxyToken_computed == state().cycle()) {
      return directNeedProxyToken_value;
    }
    if (directNeedProxyToken_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.directNeedProxyToken().");
    }
    directNeedProxyToken_visited = true;
    directNeedProxyToken_value = directNeedProxyToken_compute();
    if (state().inCircle()) {
      directNeedProxyToken_computed = state().cycle();

    } else {
      directNeedProxyToken_computed = ASTState.NON_CYCLE;

    }
    directNeedProxyToken_visited = false;
    return directNeedProxyToken_value;
  }
  /**
   * @apilevel internal
   */
  private boolean directNeedProxyToken_compute() {
      // True when this token is the source of at least one dependency definition, or when some
      // target's port definition has shouldNotResetValue set. Both lists are read through their
      // resolving getters.
      return !getDependencySourceDefinitionList().isEmpty()
        || getTokenPortTargetList().stream()
        .map(PortTarget::containingPortDefinition)
        .anyMatch(PortDefinition::shouldNotResetValue);
    }
  /**
   * @apilevel internal
   */
  protected boolean toYAML_visited = false;
  /**
   * @apilevel internal
   */
  private void toYAML_reset() {
    toYAML_computed = null;
    toYAML_value = null;
    toYAML_visited = false;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle toYAML_computed = null;

  /**
   * @apilevel internal
   */
  protected Element toYAML_value;

  /**
   * @attribute syn
   * @aspect IntermediateToYAML
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:174
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="IntermediateToYAML", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:174")
  public Element toYAML() {
    state();
    if (toYAML_computed == ASTState.NON_CYCLE || toYAML_computed == state().cycle()) {
      return toYAML_value;
    }
    if (toYAML_visited) {
      throw new RuntimeException("Circular definition of attribute TokenComponent.toYAML().");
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
   * @apilevel internal
   */
  private Element toYAML_compute() {
      // Builds an ordered mapping with keys Name, DependencySourceDefinitions, javaType,
      // normalTokenSendDef and parentTypeName.
      MappingElement result = new MappingElement();
      result.put("Name", getName());
      ListElement dependencySourceDefinitions = new ListElement();
      // Lists only this component's own dependency definitions, not the combined set from
      // dependencySourceDefinitionsOwnedByMe, whereas normalTokenSendDef below does consult other
      // components.
      for (DependencyDefinition def : getDependencySourceDefinitionList()) {
        dependencySourceDefinitions.add(def.toYAML());
      }
      result.put("DependencySourceDefinitions", dependencySourceDefinitions);
      result.put("javaType", javaType());
      // The send definition is not converted directly: it is passed with PortDefinition::toYAML to
      // safeCall.
      result.put("normalTokenSendDef", safeCall(normalTokenSendDef(), PortDefinition::toYAML));
      result.put("parentTypeName", parentTypeName());
      return result;
    }
  /**
   * @apilevel internal
   */
  protected Set resolveTokenPortTargetByToken_String_int_visited;
  /**
   * Inter-model reference resolution by file @Token.
   * @apilevel internal
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:68
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:68")
  public TokenPortTarget resolveTokenPortTargetByToken(String id, int position) {
    // The call key is the pair [id, position], for example ["x", 2]. Re-entering with the same
    // pair while it is being resolved throws, while the same id at another position is allowed.
    java.util.List _parameters = new java.util.ArrayList(2);
    _parameters.add(id);
    _parameters.add(position);
    if (resolveTokenPortTargetByToken_String_int_visited == null) {
      resolveTokenPortTargetByToken_String_int_visited = new HashSet<>(4);
    }
    if (!resolveTokenPortTargetByToken_String_int_visited.contains(_parameters)) {
      try {
        resolveTokenPortTargetByToken_String_int_visited.add(_parameters);
        // Nothing is cached: every call resolves again, and only the id reaches the global lookup;
        // the position serves only as part of the key.
        return globallyResolveTokenPortTargetByToken(id);
      }
      finally {
        // The finally block clears the key even when the lookup throws, so a failed resolution can
        // be retried.
        resolveTokenPortTargetByToken_String_int_visited.remove(_parameters);
      }
    }
    throw new RuntimeException("Circular definition of attribute TokenComponent.resolveTokenPortTargetByToken(String,int).");
  }
  /**
   * @apilevel internal
   */
  protected Set resolveDependencySourceDefinitionByToken_String_int_visited;
  /**
   * Inter-model reference resolution by file @Token.
   * @apilevel internal
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:138
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:138")
  public DependencyDefinition resolveDependencySourceDefinitionByToken(String id, int position) {
    // The same [id, position] guard applies to dependency definitions.
    java.util.List _parameters = new java.util.ArrayList(2);
    _parameters.add(id);
    _parameters.add(position);
    if (resolveDependencySourceDefinitionByToken_String_int_visited == null) {
      resolveDependencySourceDefinitionByToken_String_int_visited = new HashSet<>(4);
    }
    if (!resolveDependencySourceDefinitionByToken_String_int_visited.contains(_parameters)) {
      try {
        resolveDependencySourceDefinitionByToken_String_int_visited.add(_parameters);
        // Resolves by id alone through the program-wide dependency lookup; no result is cached
        // here.
        return globallyResolveDependencyDefinitionByToken(id);
      }
      finally {
        // Clears the guard key whether the lookup returns or throws.
        resolveDependencySourceDefinitionByToken_String_int_visited.remove(_parameters);
      }
    }
    throw new RuntimeException("Circular definition of attribute TokenComponent.resolveDependencySourceDefinitionByToken(String,int).");
  }
  /**
   * @apilevel internal
   * @ast method 
   */
  @Override
  public ASTNode rewriteTo() {
      // Defers to the superclass, since this type declares no rewrite of its own.
      return super.rewriteTo();
    }
  /**
   * @apilevel internal
   * @ast method 
   */
  @Override
  public boolean canRewrite() {
      // Together with mayHaveRewrite, this marks the node as never rewritten.
      return false;
    }
  /**
   * @apilevel internal
   * @ast method 
   */
  @Override
  protected void collect_contributors_Program_allTokenComponents(Program _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    {
      // Registers this node as a contributor for the program root it belongs to; the set for that
      // root is created on first use.
      Program target = program();
      Set<ASTNode> contributors = _map.get(target);
      if (contributors == null) {
        // LinkedHashSet keeps contributors in visit order and ignores a second registration of the
        // same node.
        contributors = new LinkedHashSet<ASTNode>();
        _map.put(target, contributors);
      }
      contributors.add(this);
    }
    // The superclass contribution step runs only after this node has been registered.
    super.collect_contributors_Program_allTokenComponents(_root, _map);
  }
  /**
   * @apilevel internal
   * @ast method 
   */
  @Override
  protected void contributeTo_Program_allTokenComponents(Set<TokenComponent> collection) {
    // Superclass contributions go in first, then this node; since the target is a Set, adding it
    // twice leaves one entry.
    super.contributeTo_Program_allTokenComponents(collection);
    collection.add(this);
  }
}
