/*
 * An AST node with no children that holds one reference to a TypeComponent. The reference may
 * first be an unresolved placeholder carrying a string token, and getTypeComponent swaps it for
 * the resolved object on first read. Lookup goes through resolveTypeComponentByToken, which
 * rejects re-entry with the same token and then delegates to globallyResolveTypeComponentByToken.
 * Two memoized attributes, name (read from the referenced component) and isFirst (answered by the
 * parent), keep value, computed and visited fields, and flushAttrCache clears both.
 */
package org.torlenix.ragconnect.ast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MTypeComponent extends ASTNode<ASTNode> implements Cloneable {
  protected TypeComponent tokenTypeComponent__impl_TypeComponent;

  public TypeComponent getTypeComponent() {
    // Only a placeholder triggers a lookup; a null or already resolved reference falls straight
    // through to the plain getter.
    if(tokenTypeComponent__impl_TypeComponent != null) {
      if (tokenTypeComponent__impl_TypeComponent.is$Unresolved()) {
        // The placeholder's ResolveOpposite flag picks the setter: true routes through
        // setTypeComponent and its assertNotNull, false stores the lookup result directly.
        if (tokenTypeComponent__impl_TypeComponent.as$Unresolved().getUnresolved$ResolveOpposite()) {
          setTypeComponent(resolveTypeComponentByToken(tokenTypeComponent__impl_TypeComponent.as$Unresolved().getUnresolved$Token()));
        } else {
          set_impl_TypeComponent(resolveTypeComponentByToken(tokenTypeComponent__impl_TypeComponent.as$Unresolved().getUnresolved$Token()));
        }
      }
    }
    // After resolution the field holds the real object, so later calls skip the lookup.
    return get_impl_TypeComponent();
  }
  public MTypeComponent setTypeComponent(TypeComponent o) {
    assertNotNull(o);
    set_impl_TypeComponent(o);
    return this;
  }


  /**
   * Collects the lower bounds violations of this node and its subtree.
   */
  @Override
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> violations) {
    // Calling getTypeComponent here resolves any placeholder before the null check, so only a
    // reference that is still null after reading is reported.
    if (getTypeComponent() == null) {
      violations.add(new Pair(this, "TypeComponent"));
    }
    super.computeLowerBoundsViolations(violations);
  }

  /** @apilevel low-level */
  public static MTypeComponent createRef(String t) {
    // The placeholder keeps only the token; getTypeComponent in a referring node replaces it with
    // the looked-up node.
    Unresolved$MTypeComponent unresolvedNode = new Unresolved$MTypeComponent();
    unresolvedNode.setUnresolved$Token(t);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }
  /** @apilevel low-level */
  public static MTypeComponent createRefDirection(String t) {
    Unresolved$MTypeComponent unresolvedNode = new Unresolved$MTypeComponent();
    unresolvedNode.setUnresolved$Token(t);
    // Unlike createRef, false makes the resolved value be stored without the non-null assertion of
    // setTypeComponent.
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  @Override
  public void resolveAll() {
    // Called only for its side effect of replacing a placeholder reference before the walk
    // continues into the superclass.
    getTypeComponent();
    super.resolveAll();
  }

  Unresolved$Node$Interface as$Unresolved() {
    // A plain node offers no placeholder view.
    return null;
  }

  boolean is$Unresolved() {
    // A plain node reports itself as resolved, so referring nodes leave it in place.
    return false;
    }

  public MTypeComponent() {
  }


  @Override
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_TypeComponent"},
    type = {"TypeComponent"},
    kind = {"Token"}
  )
  public MTypeComponent(TypeComponent p0) {
    set_impl_TypeComponent(p0);
  }

  @Override
  protected int numChildren() {
    // The TypeComponent is held as a token field, not as a child, so tree walks and copies find
    // nothing to visit.
    return 0;
  }

  /** @apilevel internal */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }

  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    // Resetting both caches makes the next name() or isFirst() recompute from the current tree.
    name_reset();
    isFirst_reset();
  }

  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  public MTypeComponent clone() throws CloneNotSupportedException {
    MTypeComponent node = (MTypeComponent) super.clone();
    return node;
  }

  @Override
  public MTypeComponent copy() {
    try {
      MTypeComponent node = clone();
      // The copy is detached from the tree so it can be attached elsewhere.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
    }
    // Reached only when clone throws, since the exception is swallowed and the try block otherwise
    // returns.
    throw new Error("Error: clone not supported for " + getClass().getName());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  @Deprecated
  public MTypeComponent fullCopy() {
    return treeCopyNoTransform();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public MTypeComponent treeCopyNoTransform() {
    MTypeComponent tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = children[i];
        if (child != null) {
            // Children are taken from the raw array, so no transformation is triggered while
            // copying.
            child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public MTypeComponent treeCopy() {
    MTypeComponent tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild is used here instead of the raw array, which is what separates this from
        // treeCopyNoTransform.
        ASTNode child = (ASTNode) getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
      
    }
    return tree;
  }

  /**
   * {@inheritDoc}
   * @apilevel low-level
   */
  @Override
  protected boolean is$Equal(ASTNode o) {
    // The token is compared by identity, so two nodes pointing at equal but distinct components
    // are not equal.
    return super.is$Equal(o) && (tokenTypeComponent__impl_TypeComponent == ((MTypeComponent) o).tokenTypeComponent__impl_TypeComponent);}

  public void set_impl_TypeComponent(TypeComponent value) {
    tokenTypeComponent__impl_TypeComponent = value;
  }

  /**
   * @attribute token
   */
  @ASTNodeAnnotation.Token(
    name = "_impl_TypeComponent"
  )
  public TypeComponent get_impl_TypeComponent() {
    return tokenTypeComponent__impl_TypeComponent;
  }

  /**
   * @apilevel internal
   */
  private void name_reset() {
    name_computed = null;
    name_value = null;
    name_visited = false;
  }
  protected boolean name_visited = false;

  @SuppressWarnings({"unchecked", "cast"})
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "AttributesForMustache",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:93"
  )
  public String name() {
    ASTState state = state();
    // A cached value is reused when it was computed outside any cycle or in the current cycle
    // round.
    if (this.name_computed == ASTState.NON_CYCLE || this.name_computed == state().cycle()) {
      @SuppressWarnings({"unchecked", "cast"})
      String _value = (String) this.name_value;
      return _value;
    }
    // The visited flag is set during evaluation, so re-entering name() before it finishes means
    // the definition depends on itself.
    if (name_visited) {
      throw new RuntimeException("Circular definition of attribute MTypeComponent.name().");
    }
    this.name_visited = true;
    // The value relies on getTypeComponent returning a non-null component after resolution.
    String new_name_value = getTypeComponent().getName();
    if (state.inCircle()) {
      this.name_value = new_name_value;
      // Inside a circular evaluation the value is tagged with the current cycle, so it is reused
      // only within that round.
      this.name_computed = state().cycle();

    } else {
      this.name_value = new_name_value;
      this.name_computed = ASTState.NON_CYCLE;

    }
    this.name_visited = false;
    return name_value;
  }

  protected ASTState.Cycle name_computed = null;

  protected String name_value;

  /**
   * @apilevel internal
   */
  private void isFirst_reset() {
    isFirst_computed = null;
    isFirst_visited = false;
  }
  protected boolean isFirst_visited = false;

  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.INH
  )
  @ASTNodeAnnotation.Source(
    aspect = "AttributesForMustache",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:94"
  )
  public boolean isFirst() {
    ASTState state = state();
    if (this.isFirst_computed == ASTState.NON_CYCLE || this.isFirst_computed == state().cycle()) {
      return isFirst_value;
    }
    if (isFirst_visited) {
      throw new RuntimeException("Circular definition of attribute MTypeComponent.isFirst().");
    }
    this.isFirst_visited = true;
    // The parent answers through Define_isFirst, with this node passed as the asking child.
    boolean new_isFirst_value = getParent().Define_isFirst(this, null);
    if (state.inCircle()) {
      this.isFirst_value = new_isFirst_value;
      this.isFirst_computed = state().cycle();

    } else {
      this.isFirst_value = new_isFirst_value;
      this.isFirst_computed = ASTState.NON_CYCLE;

    }
    this.isFirst_visited = false;
    return isFirst_value;
  }

  protected ASTState.Cycle isFirst_computed = null;

  protected boolean isFirst_value;

  /** @apilevel internal */
  protected Set resolveTypeComponentByToken_String_visited;

  @SuppressWarnings({"unchecked", "cast"})
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(
    aspect = "RefResolverStubs",
    declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:146"
  )
  public TypeComponent resolveTypeComponentByToken(String id) {
    Object _parameters = id;
// The visited set is created lazily and keyed by the id, so nested lookups with different ids are
// allowed but the same id entering twice throws.
if(resolveTypeComponentByToken_String_visited == null) resolveTypeComponentByToken_String_visited = new HashSet(4);    if (resolveTypeComponentByToken_String_visited.contains(_parameters)) {
        throw new RuntimeException("Circular definition of attribute MTypeComponent.resolveTypeComponentByToken(String).");
    }
    resolveTypeComponentByToken_String_visited.add(_parameters);
    try {
      return globallyResolveTypeComponentByToken(id);
    } finally {
      // Removal in finally keeps a failed lookup from leaving the id marked and blocking later
      // calls.
      resolveTypeComponentByToken_String_visited.remove(_parameters);
    }
  }
  @Override
  public org.torlenix.ragconnect.ast.ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  @Override
  public boolean canRewrite() {
    // Together with mayHaveRewrite returning false, this keeps the node out of rewriting;
    // rewriteTo only delegates to the superclass.
    return false;
  }
}
