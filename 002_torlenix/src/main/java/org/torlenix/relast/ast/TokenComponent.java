package org.torlenix.relast.ast;

import beaver.Symbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TokenComponent extends Component implements Cloneable {
  /**
   * Sets the name, the NTA flag and the optional Java type.
   */
  public TokenComponent(String Name, boolean NTA, Opt<JavaTypeUse> JavaTypeUse) {
    //constructor
    setName(Name);
    setNTA(NTA);
    setJavaTypeUseOpt(JavaTypeUse);
  }

  /**
   * Creates an unresolved reference that also updates the opposite side once resolved.
   */
  public static TokenComponent createRef(String ref) {
    // The placeholder is a TokenComponent, so it can sit in any TokenComponent slot until the
    // owning list is resolved.
    Unresolved$TokenComponent unresolvedNode = new Unresolved$TokenComponent();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Creates an unresolved reference that leaves the opposite side untouched once resolved.
   */
  public static TokenComponent createRefDirection(String ref) {
    Unresolved$TokenComponent unresolvedNode = new Unresolved$TokenComponent();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  @Override
  Unresolved$Node$Interface as$Unresolved() {
    // A concrete component is never a placeholder. Callers check is$Unresolved before calling
    // this, because it returns null.
    return null;
  }

  @Override
  boolean is$Unresolved() {
    return false;
  }

  public TokenComponent() {
    super();
  }

  /**
   * @apilevel low-level
   */
  @Override
  public void init$Children() {
    // Slot 0 always starts with an empty Opt, so the type accessors have a node to read even
    // before a type is set.
    children = new ASTNode[1];
    setChild(new Opt<>(), 0);
  }

  @Override
  protected int numChildren() {
    return 1;
  }

  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }

  /**
   * @apilevel internal
   */
  @Override
  public void flushAttrCache() {
    // Every cached attribute of this class is reset here. A new cached attribute needs its own
    // reset call added, or it keeps stale values after the tree changes.
    super.flushAttrCache();
    isTokenComponent_reset();
    asTokenComponent_reset();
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
      // The copy is shallow. Plain fields, including both reference lists, are shared with the
      // original. Only the child array is duplicated, so the copy's child slots can be replaced
      // independently.
      TokenComponent node = clone();
      // The copy starts detached, so it can be inserted elsewhere in a tree.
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
    return treeCopyNoTransform();
  }

  /**
   * @apilevel internal
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public TokenComponent treeCopyNoTransform() {
    TokenComponent tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = children[i];
        if (child != null) {
          // Raw children are copied without triggering rewrites. treeCopy below reads them through
          // getChild instead.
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
  public void setName(String value) {
    tokenString_Name = value;
  }

  /**
   * Replaces the lexeme Name.
   * @param symbol The new value for the lexeme Name.
   * @apilevel high-level
   * @ast method
   */
  @Override
  public void setName(Symbol symbol) {
    // A null symbol value is accepted and stored as a null name, which getName reports as "".
    // Non-String values are rejected.
    if (symbol.value != null && !(symbol.value instanceof String))
      throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
  }

  /**
   * @apilevel high-level
   * @ast method
   */
  @Override
  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // A null name is reported as the empty string, so callers never see null here.
    return tokenString_Name != null ? tokenString_Name : "";
  }

  /**
   * Replaces the lexeme NTA.
   * @param value The new value for the lexeme NTA.
   * @apilevel high-level
   * @ast method
   */
  @Override
  public void setNTA(boolean value) {
    tokenboolean_NTA = value;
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
   * Replaces the optional node for the JavaTypeUse child. This is the <code>Opt</code>
   * node containing the child JavaTypeUse, not the actual child!
   * @param opt The new node to be used as the optional node for the JavaTypeUse child.
   * @apilevel low-level
   * @ast method
   */
  public void setJavaTypeUseOpt(Opt<JavaTypeUse> opt) {
    setChild(opt, 0);
  }

  /**
   * Replaces the (optional) JavaTypeUse child.
   * @param node The new node to be used as the JavaTypeUse child.
   * @apilevel high-level
   * @ast method
   */
  public void setJavaTypeUse(JavaTypeUse node) {
    getJavaTypeUseOpt().setChild(node, 0);
  }

  /**
   * Check whether the optional JavaTypeUse child exists.
   * @return {@code true} if the optional JavaTypeUse child exists, {@code false} if it does not.
   * @apilevel high-level
   * @ast method
   */
  public boolean hasJavaTypeUse() {
    return getJavaTypeUseOpt().getNumChild() != 0;
  }

  /**
   * Retrieves the (optional) JavaTypeUse child.
   * @return The JavaTypeUse child.
   * @apilevel low-level
   * @ast method
   */
  public JavaTypeUse getJavaTypeUse() {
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
    return (Opt<JavaTypeUse>) getChild(0);
  }

  /**
   * Retrieves the optional node for the JavaTypeUse child without triggering rewrites.
   * @apilevel low-level
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public Opt<JavaTypeUse> getJavaTypeUseOptNoTransform() {
    return (Opt<JavaTypeUse>) getChildNoTransform(0);
  }

  /**
   * @apilevel internal
   */
  @Override
  public void generateAbstractGrammar(StringBuilder b) {
    // The NTA marker surrounds the token on both sides. For example, name "Foo" gives "/<Foo:"
    // followed by the type and ">/".
    if (getNTA()) {
      b.append("/");
    }
    b.append("<");
    // An empty name leaves out the name, and a token without a Java type leaves out ":" and the
    // type, so "<Foo>" is written back as it was read.
    if (!getName().equals("")) {
      b.append(getName());
    }
    if (hasJavaTypeUse()) {
      b.append(":");
      getJavaTypeUse().generateAbstractGrammar(b);
    }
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
    // This is the cache check shared by the attributes below. A stored value is reused when it was
    // computed outside a cycle, or in the current cycle. The visited flag catches reentry during
    // computation.
    state();
    if (isTokenComponent_computed == ASTState.NON_CYCLE || isTokenComponent_computed == state().cycle()) {
      return isTokenComponent_value;
    }
    if (isTokenComponent_visited) {
      throw new RuntimeException("Circular definition of attribute Component.isTokenComponent().");
    }
    isTokenComponent_visited = true;
    isTokenComponent_value = true;
    if (state().inCircle()) {
      // Inside a circular evaluation, the value is tagged with the current cycle, so it is
      // recomputed in a later cycle.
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
   * @ast method 
   */
  @Override
  public ASTNode rewriteTo() {
      return super.rewriteTo();
    }
  /**
   * @apilevel internal
   * @ast method 
   */
  @Override
  public boolean canRewrite() {
      return false;
    }
  /**
   * @apilevel internal
   * @ast method 
   */
  @Override
  protected void collect_contributors_Program_allTokenComponents(Program _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    {
      // This component registers itself under its program. The LinkedHashSet keeps the first-seen
      // order and ignores repeats.
      Program target = program();
      Set<ASTNode> contributors = _map.get(target);
      if (contributors == null) {
        contributors = new LinkedHashSet<ASTNode>();
        _map.put(target, contributors);
      }
      contributors.add(this);
    }
    super.collect_contributors_Program_allTokenComponents(_root, _map);
  }
  /**
   * @apilevel internal
   * @ast method 
   */
  @Override
  protected void contributeTo_Program_allTokenComponents(Set<TokenComponent> collection) {
    super.contributeTo_Program_allTokenComponents(collection);
    // This component is added after whatever the inherited contributions put in.
    collection.add(this);
  }
}
