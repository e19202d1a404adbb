/*
 * A dump token whose Value refers to another DumpNode, held in a token field rather than as a
 * child. The referenced node can start out as an unresolved placeholder; getValue resolves it
 * through resolveValueByToken, which delegates to globallyResolveDumpNodeByToken, and resolveAll
 * forces this. asDumpReferenceToken, innerNodeName and the inherited outerNodeName cache their
 * results per evaluation cycle. outerNodeName gets its value from the parent through
 * Define_outerNodeName. flushAttrCache clears all three caches, and the setters here never call
 * it.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DumpReferenceToken extends DumpToken implements Cloneable {
    /**
     * Calls getValue only for its side effect, so the reference is resolved before the superclass
     * continues.
     */
    @Override
    public void resolveAll() {
        // access the computed values
        getValue();
        super.resolveAll();
    }

    /**
     * Leaves Value null, which computeLowerBoundsViolations reports unless a value is set later.
     */
    public DumpReferenceToken(String Name, boolean Computed) {
        setName(Name);
        setComputed(Computed);
    }

    /**
     * If the stored value is an unresolved placeholder, its token is looked up once and the result
     * replaces it. Placeholders that resolve the opposite side go through setValue and its
     * assertNotNull check; the others are stored raw, even if the lookup returns null.
     */
    public DumpNode getValue() {
        if (tokenDumpNode__impl_Value != null && tokenDumpNode__impl_Value.is$Unresolved()) {
            if (tokenDumpNode__impl_Value.as$Unresolved().getUnresolved$ResolveOpposite()) {
                setValue(resolveValueByToken(tokenDumpNode__impl_Value.as$Unresolved().getUnresolved$Token()));
            } else {
                set_impl_Value(resolveValueByToken(tokenDumpNode__impl_Value.as$Unresolved().getUnresolved$Token()));
            }
        }
        return get_impl_Value();
    }

    /**
     * Checks the value with assertNotNull before storing and returns this for chaining;
     * set_impl_Value does no check.
     */
    public DumpReferenceToken setValue(DumpNode value) {
        assertNotNull(value);
        set_impl_Value(value);
        return this;
    }

    @Override
    public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> violations) {
        // Reports the pair (this node, "Value") when no referenced node can be obtained, resolving
        // any pending placeholder first.
        if (getValue() == null) {
            violations.add(new Pair<ASTNode, String>(this, "Value"));
        }
        super.computeLowerBoundsViolations(violations);
    }


  public DumpReferenceToken() {
    
    
  }

  @Override
  public void init$Children() {
  }

  @ASTNodeAnnotation.Constructor(
    name = {"Name", "Computed", "_impl_Value"},
    type = {"String", "boolean", "DumpNode"},
    kind = {"Token", "Token", "Token"}
  )
  public DumpReferenceToken(String p0, boolean p1, DumpNode p2) {
    setName(p0);
    setComputed(p1);
    set_impl_Value(p2);
  }

  /**
   * There are no children: the name, the Computed flag and the reference are all tokens.
   */
  @Override
  protected int numChildren() {
    return 0;
  }

  @Override
  public boolean mayHaveRewrite() {
    return false;
  }

  /**
   * Resets the caches for asDumpReferenceToken, innerNodeName and outerNodeName after the
   * superclass caches, so a changed reference or parent is seen on the next call.
   */
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    asDumpReferenceToken_reset();
    innerNodeName_reset();
    outerNodeName_reset();
  }

  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public DumpReferenceToken clone() throws CloneNotSupportedException {
    DumpReferenceToken node = (DumpReferenceToken) super.clone();
    return node;
  }

  /**
   * Clears the parent of the copy and shallowly clones the children array, if there is one. A
   * CloneNotSupportedException is turned into an Error.
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public DumpReferenceToken copy() {
    try {
      DumpReferenceToken node = clone();
      node.parent = null;
      if(children != null)
        node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

  @Override
  @Deprecated
  public DumpReferenceToken fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * With zero children, the loop never runs and the result equals copy(); treeCopy differs only by
   * reading children through getChild.
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public DumpReferenceToken treeCopyNoTransform() {
    DumpReferenceToken tree = (DumpReferenceToken) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if(child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public DumpReferenceToken treeCopy() {
    DumpReferenceToken tree = (DumpReferenceToken) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) getChild(i);
        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  /**
   * All three tokens are compared with ==, so the name must be the same String object and the
   * value the same node instance.
   */
  @Override
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node) && (tokenString_Name == ((DumpReferenceToken) node).tokenString_Name) && (tokenboolean_Computed == ((DumpReferenceToken) node).tokenboolean_Computed) && (tokenDumpNode__impl_Value == ((DumpReferenceToken) node).tokenDumpNode__impl_Value);    }
  /**
   * Replaces the lexeme Name.
   * @param value The new value for the lexeme Name.
   */
  @Override
  public void setName(String value) {
    tokenString_Name = value;
  }

  /**
   * Retrieves the value for the lexeme Name.
   * @return The value for the lexeme Name.
   */
  @Override
  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    // Returns "" instead of null when no name was set.
    return tokenString_Name != null ? tokenString_Name : "";
  }

  /**
   * Replaces the lexeme Computed.
   * @param value The new value for the lexeme Computed.
   */
  @Override
  public void setComputed(boolean value) {
    tokenboolean_Computed = value;
  }

  /**
   * Retrieves the value for the lexeme Computed.
   * @return The value for the lexeme Computed.
   */
  @Override
  @ASTNodeAnnotation.Token(name = "Computed")
  public boolean getComputed() {
    return tokenboolean_Computed;
  }

  public void set_impl_Value(DumpNode value) {
    tokenDumpNode__impl_Value = value;
  }

  protected DumpNode tokenDumpNode__impl_Value;

  @ASTNodeAnnotation.Token(name = "_impl_Value")
  public DumpNode get_impl_Value() {
    return tokenDumpNode__impl_Value;
  }

  /**
   * Caching state for asDumpReferenceToken: visited guards re-entry, computed holds the cycle
   * marker and value holds the cached result.
   */
  protected boolean asDumpReferenceToken_visited = false;

  private void asDumpReferenceToken_reset() {
    asDumpReferenceToken_computed = null;
    asDumpReferenceToken_value = null;
    asDumpReferenceToken_visited = false;
  }

  protected ASTState.Cycle asDumpReferenceToken_computed = null;

  protected DumpReferenceToken asDumpReferenceToken_value;

  /**
   * @attribute syn
   * @aspect Navigation
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:17")
  public DumpReferenceToken asDumpReferenceToken() { 
    state();
    if(asDumpReferenceToken_computed == ASTState.NON_CYCLE || asDumpReferenceToken_computed == state().cycle()) 
      return asDumpReferenceToken_value;   if(asDumpReferenceToken_visited) {
      throw new RuntimeException("Circular definition of attribute DumpToken.asDumpReferenceToken().");
    }
    asDumpReferenceToken_visited = true;
    // The result is always this node itself, typed as DumpReferenceToken.
    asDumpReferenceToken_value = this;
    // Inside a circular evaluation, the result is bound to the current cycle; otherwise NON_CYCLE
    // keeps it until flushAttrCache.
    if (state().inCircle()) {
      asDumpReferenceToken_computed = state().cycle();
    
    }
    else {
      asDumpReferenceToken_computed = ASTState.NON_CYCLE;
    }
    asDumpReferenceToken_visited = false;
    return asDumpReferenceToken_value;
  }

  protected boolean innerNodeName_visited = false;

  private void innerNodeName_reset() {
    innerNodeName_computed = null;
    innerNodeName_value = null;
    innerNodeName_visited = false;
  }

  protected ASTState.Cycle innerNodeName_computed = null;

  protected String innerNodeName_value;

  /**
   * @attribute syn
   * @aspect Printing
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Printing", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Printing.jrag:13")
  public String innerNodeName() { 
    state();
    // With the computed marker still null, nothing matches, so the first call computes the value.
    if(innerNodeName_computed == ASTState.NON_CYCLE || innerNodeName_computed == state().cycle()) 
      return innerNodeName_value;   if(innerNodeName_visited) {
      throw new RuntimeException("Circular definition of attribute DumpReferenceToken.innerNodeName().");
    }
    innerNodeName_visited = true;
    // Uses the name of the resolved node; a null value makes this throw a NullPointerException.
    innerNodeName_value = getValue().name();
    if (state().inCircle()) {
      innerNodeName_computed = state().cycle();
    
    }
    else {
      innerNodeName_computed = ASTState.NON_CYCLE;
    }
    innerNodeName_visited = false;
    return innerNodeName_value;
  }

  protected Set resolveValueByToken_String_visited;

  /**
   * @attribute syn
   * @aspect RefResolverStubs
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/gen/torlenix/DumpAstResolverStubs.jrag:30")
  public DumpNode resolveValueByToken(String id) { 
    // Not cached: every call looks the id up again through globallyResolveDumpNodeByToken. The
    // visited set only rejects recursive lookups of the same id, and finally clears the marker
    // even on failure.
    Object _parameters = id;
  if(resolveValueByToken_String_visited == null) resolveValueByToken_String_visited = new HashSet(4);
    if(resolveValueByToken_String_visited.contains(_parameters))
      throw new RuntimeException("Circular definition of attribute DumpReferenceToken.resolveValueByToken(String).");
    resolveValueByToken_String_visited.add(_parameters);
    
    try {
        return globallyResolveDumpNodeByToken(id);
    }
    finally {
      resolveValueByToken_String_visited.remove(_parameters);
    }
  }

  /**
   * @attribute inh
   * @aspect Printing
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect = "Printing", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Printing.jrag:6")
  public String outerNodeName() { 
    state();
    // A null marker means no cached value exists; NON_CYCLE or the current cycle means the cached
    // value is reused.
    if(outerNodeName_computed == ASTState.NON_CYCLE || outerNodeName_computed == state().cycle()) 
      return outerNodeName_value;   if(outerNodeName_visited) {
      throw new RuntimeException("Circular definition of attribute DumpReferenceToken.outerNodeName().");
    }
    outerNodeName_visited = true;
    // Inherited attribute: the parent computes the value in Define_outerNodeName, receiving this
    // node as the asking child and null as the second argument. A node without a parent fails
    // here.
    outerNodeName_value = getParent().Define_outerNodeName(this, null);
    if (state().inCircle()) {
      outerNodeName_computed = state().cycle();
    
    }
    else {
      outerNodeName_computed = ASTState.NON_CYCLE;
    }
    outerNodeName_visited = false;
    return outerNodeName_value;
  }

  protected boolean outerNodeName_visited = false;

  /**
   * Clearing the marker, the value and the visited flag together makes the next call start a fresh
   * computation.
   */
  private void outerNodeName_reset() {
    outerNodeName_computed = null;
    outerNodeName_value = null;
    outerNodeName_visited = false;
  }

  protected ASTState.Cycle outerNodeName_computed = null;

  protected String outerNodeName_value;


  @Override
public ASTNode rewriteTo() {
    return super.rewriteTo();
}

  /**
   * Rewriting is disabled, matching mayHaveRewrite.
   */
  @Override
public boolean canRewrite() {
    return false;
}

}
