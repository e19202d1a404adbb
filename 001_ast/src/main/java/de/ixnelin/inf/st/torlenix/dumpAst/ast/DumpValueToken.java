/*
 * Concrete token that carries an arbitrary Value object besides Name and Computed, and answers the
 * kind queries as a value token: isDumpValueToken is true and asDumpValueToken returns this node.
 * It redeclares the cache fields of those two attributes, which hide the same-named fields of
 * DumpToken, so flushAttrCache has to clear both the inherited copies and its own. Copying starts
 * from copy, which clones the node and detaches it. The tree copies then copy each child into the
 * same slot of the new node.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

/**
 * This class represents tokens.
 */
public class DumpValueToken extends DumpToken implements Cloneable {

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public DumpValueToken() {
  }
  @Override
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"Name", "Computed", "Value"},
    type = {"String", "boolean", "Object"},
    kind = {"Token", "Token", "Token"}
  )
  public DumpValueToken(String p0, boolean p1, Object p2) {
    setName(p0);
    setComputed(p1);
    // Value may be any object or null; it is stored as given.
    setValue(p2);
  }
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
    // super.flushAttrCache resets the hidden DumpToken fields. These calls reset the fields
    // declared here, which are the ones this class's attribute methods read.
    isDumpValueToken_reset();
    asDumpValueToken_reset();
  }
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  public DumpValueToken clone() throws CloneNotSupportedException {
    DumpValueToken node = (DumpValueToken) super.clone();
    return node;
  }

  @Override
  public DumpValueToken copy() {
    try {
      DumpValueToken node = clone();
      // Detach the copy so it can be placed under another parent. Cloning the children array means
      // that changing children on the copy leaves the original's array untouched.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

  @Override
  @Deprecated
  public DumpValueToken fullCopy() {
    return this.treeCopyNoTransform();
  }

  @Override
  public DumpValueToken treeCopyNoTransform() {
    DumpValueToken tree = this.copy();
    if (this.children != null) {
      for (int i = 0; i < this.children.length; ++i) {
        ASTNode child = (ASTNode) this.children[i];
        if (child != null) {
          // This version reads the raw children array, while treeCopy below goes through getChild;
          // both put each copied child at the same index.
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  @Override
  public DumpValueToken treeCopy() {
    DumpValueToken tree = this.copy();
    if (this.children != null) {
      for (int i = 0; i < this.children.length; ++i) {
        ASTNode child = (ASTNode) this.getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  @Override
  protected boolean is$Equal(ASTNode node) {
    // Tokens are compared with ==, so Name values new String("a") and "a" make two nodes unequal.
    // Value is compared by identity, not by equals.
    return super.is$Equal(node) && (tokenString_Name == ((DumpValueToken) node).tokenString_Name)
        && (tokenboolean_Computed == ((DumpValueToken) node).tokenboolean_Computed)
        && (tokenObject_Value == ((DumpValueToken) node).tokenObject_Value);
  }

  @Override
  public void setName(String value) {
    tokenString_Name = value;
  }

  @Override
  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    return tokenString_Name != null ? tokenString_Name : "";
  }

  @Override
  public void setComputed(boolean value) {
    tokenboolean_Computed = value;
  }

  @Override
  @ASTNodeAnnotation.Token(name = "Computed")
  public boolean getComputed() {
    return tokenboolean_Computed;
  }

  public void setValue(Object value) {
    // No cache is cleared here; no attribute shown in this class or in DumpToken reads Value.
    tokenObject_Value = value;
  }

  protected Object tokenObject_Value;

  @ASTNodeAnnotation.Token(name = "Value")
  public Object getValue() {
    return tokenObject_Value;
  }

  protected boolean isDumpValueToken_visited = false;

  private void isDumpValueToken_reset() {
    isDumpValueToken_computed = null;
    isDumpValueToken_visited = false;
  }

  protected ASTState.Cycle isDumpValueToken_computed = null;

  protected boolean isDumpValueToken_value;

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:9")
  public boolean isDumpValueToken() {
    state();
    if (isDumpValueToken_computed != ASTState.NON_CYCLE && isDumpValueToken_computed != state().cycle()) {
      if (isDumpValueToken_visited) {
        throw new RuntimeException("Circular definition of attribute DumpToken.isDumpValueToken().");
      }
      isDumpValueToken_visited = true;
      // Overrides the base answer of false. Because this cache field hides DumpToken's, this call
      // never touches the base class's field.
      isDumpValueToken_value = true;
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

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:13")
  public DumpValueToken asDumpValueToken() {
    state();
    if (asDumpValueToken_computed != ASTState.NON_CYCLE && asDumpValueToken_computed != state().cycle()) {
      if (asDumpValueToken_visited) {
        throw new RuntimeException("Circular definition of attribute DumpToken.asDumpValueToken().");
      }
      asDumpValueToken_visited = true;
      // Returns the node itself, so callers can narrow a DumpToken through this attribute instead
      // of a cast.
      asDumpValueToken_value = this;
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

  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  @Override
  public boolean canRewrite() {
    // No rewriting, as in DumpToken.
    return false;
  }
}
