/*
 * Models a named token of a dump node as a leaf AST node with Name and Computed tokens. It gives
 * cached default answers to the token-kind queries: isDumpValueToken is false, and both
 * asDumpValueToken and asDumpReferenceToken return null, so callers can test or narrow the kind
 * without a cast. label combines Name and Computed for printing. DumpValueToken overrides the kind
 * queries with its own cache fields, and flushAttrCache here clears the four caches declared in
 * this class.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

/**
 * Abstract superclass for all DumpNode tokens.
 */
public abstract class DumpToken extends ASTNode<ASTNode> implements Cloneable {

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public DumpToken() {
  }
  @Override
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"Name", "Computed"},
    type = {"String", "boolean"},
    kind = {"Token", "Token"}
  )
  public DumpToken(String p0, boolean p1) {
    setName(p0);
    // Both tokens are set through the setters; a null name later reads back as "".
    setComputed(p1);
  }
  @Override
  protected int numChildren() {
    // No child slots: the token keeps its data only in token fields.
    return 0;
  }
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    // Clears the four caches declared in this class. A subclass that redeclares same-named fields
    // has to reset its own copies as well, since these private resets only reach the fields here.
    isDumpValueToken_reset();
    asDumpValueToken_reset();
    asDumpReferenceToken_reset();
    label_reset();
  }
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  public DumpToken clone() throws CloneNotSupportedException {
    DumpToken node = (DumpToken) super.clone();
    return node;
  }

  @Override
  @Deprecated
  public abstract DumpToken fullCopy();

  @Override
  public abstract DumpToken treeCopyNoTransform();

  @Override
  public abstract DumpToken treeCopy();

  public void setName(String value) {
    tokenString_Name = value;
  }

  protected String tokenString_Name;

  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    // A null name is read back as "", which keeps label from producing "null".
    return tokenString_Name != null ? tokenString_Name : "";
  }

  public void setComputed(boolean value) {
    tokenboolean_Computed = value;
  }

  protected boolean tokenboolean_Computed;

  @ASTNodeAnnotation.Token(name = "Computed")
  public boolean getComputed() {
    return tokenboolean_Computed;
  }

  /**
   * Set only while isDumpValueToken is being computed, to detect a call that re-enters itself on
   * the same node.
   */
  protected boolean isDumpValueToken_visited = false;

  private void isDumpValueToken_reset() {
    isDumpValueToken_computed = null;
    isDumpValueToken_visited = false;
  }

  protected ASTState.Cycle isDumpValueToken_computed = null;

  protected boolean isDumpValueToken_value;

  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:9")
  public boolean isDumpValueToken() {
    state();
    if (isDumpValueToken_computed != ASTState.NON_CYCLE && isDumpValueToken_computed != state().cycle()) {
      if (isDumpValueToken_visited) {
        throw new RuntimeException("Circular definition of attribute DumpToken.isDumpValueToken().");
      }
      isDumpValueToken_visited = true;
      // Default answer: a plain DumpToken is not a value token.
      isDumpValueToken_value = false;
      if (state().inCircle()) {
        isDumpValueToken_computed = state().cycle();
      } else {
        isDumpValueToken_computed = ASTState.NON_CYCLE;
      }
      isDumpValueToken_visited = false;
      return isDumpValueToken_value;
    }
    return isDumpValueToken_value;
  }

  protected boolean asDumpValueToken_visited = false;

  private void asDumpValueToken_reset() {
    asDumpValueToken_computed = null;
    asDumpValueToken_value = null;
    asDumpValueToken_visited = false;
  }

  protected ASTState.Cycle asDumpValueToken_computed = null;

  protected DumpValueToken asDumpValueToken_value;

  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:13")
  public DumpValueToken asDumpValueToken() {
    state();
    if (asDumpValueToken_computed != ASTState.NON_CYCLE && asDumpValueToken_computed != state().cycle()) {
      if (asDumpValueToken_visited) {
        throw new RuntimeException("Circular definition of attribute DumpToken.asDumpValueToken().");
      }
      asDumpValueToken_visited = true;
      // null means this token is not a value token, so callers have to check the result before
      // using it.
      asDumpValueToken_value = null;
      if (state().inCircle()) {
        asDumpValueToken_computed = state().cycle();
      } else {
        asDumpValueToken_computed = ASTState.NON_CYCLE;
      }
      asDumpValueToken_visited = false;
      return asDumpValueToken_value;
    }
    return asDumpValueToken_value;
  }

  protected boolean asDumpReferenceToken_visited = false;

  private void asDumpReferenceToken_reset() {
    asDumpReferenceToken_computed = null;
    asDumpReferenceToken_value = null;
    asDumpReferenceToken_visited = false;
  }

  protected ASTState.Cycle asDumpReferenceToken_computed = null;

  protected DumpReferenceToken asDumpReferenceToken_value;

  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:17")
  public DumpReferenceToken asDumpReferenceToken() {
    state();
    if (asDumpReferenceToken_computed != ASTState.NON_CYCLE && asDumpReferenceToken_computed != state().cycle()) {
      if (asDumpReferenceToken_visited) {
        throw new RuntimeException("Circular definition of attribute DumpToken.asDumpReferenceToken().");
      }
      asDumpReferenceToken_visited = true;
      // Same rule for reference tokens: this base version always yields null.
      asDumpReferenceToken_value = null;
      if (state().inCircle()) {
        asDumpReferenceToken_computed = state().cycle();
      } else {
        asDumpReferenceToken_computed = ASTState.NON_CYCLE;
      }
      asDumpReferenceToken_visited = false;
      return asDumpReferenceToken_value;
    }
    return asDumpReferenceToken_value;
  }

  protected boolean label_visited = false;

  private void label_reset() {
    label_computed = null;
    label_value = null;
    label_visited = false;
  }

  protected ASTState.Cycle label_computed = null;

  protected String label_value;

  /**
   * The name used when printing this token; computed tokens get a trailing <code>()</code>.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Printing", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Printing.jrag:21")
  public String label() {
    state();
    if (label_computed != ASTState.NON_CYCLE && label_computed != state().cycle()) {
      if (label_visited) {
        throw new RuntimeException("Circular definition of attribute DumpToken.label().");
      }
      label_visited = true;
      // Example: Name "size" with Computed true gives "size()", and a null Name with Computed
      // false gives "". setName and setComputed do not refresh this cached text; only
      // flushAttrCache does.
      label_value = getName() + (getComputed() ? "()" : "");
      if (state().inCircle()) {
        label_computed = state().cycle();
      } else {
        label_computed = ASTState.NON_CYCLE;
      }
      label_visited = false;
      return label_value;
    }
    return label_value;
  }

  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  @Override
  public boolean canRewrite() {
    // Tokens never rewrite, in line with mayHaveRewrite.
    return false;
  }
}
