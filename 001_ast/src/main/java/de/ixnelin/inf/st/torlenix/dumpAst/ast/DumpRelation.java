/*
 * Models a named relation of a dump node as a leaf AST node with two tokens, Name and
 * Bidirectional, and exposes cached attributes over it. Subclasses supply innerNodes and the copy
 * methods. innerVisibleNodes and label are computed locally from innerNodes(true) and the Name
 * token, while containingDumpNode and outerNodeName are asked of the parent node. Every attribute
 * follows one memo pattern of a computed marker, a value field and a visited flag. flushAttrCache
 * clears all of them and must be called after the tokens or the tree change, or later calls keep
 * returning the old values.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.util.List;

/**
 * Abstract superclass for all DumpNode relations.
 */
public abstract class DumpRelation extends ASTNode<ASTNode> implements Cloneable {

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public DumpRelation() {
  }
  @Override
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = {"Name", "Bidirectional"},
    type = {"String", "boolean"},
    kind = {"Token", "Token"}
  )
  public DumpRelation(String p0, boolean p1) {
    // Tokens go through the setters, so a null name is stored as null but read back by getName as
    // an empty string.
    setName(p0);
    setBidirectional(p1);
  }
  @Override
  protected int numChildren() {
    // Zero children: the relation holds only its two tokens.
    return 0;
  }
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    // Each reset clears a computed marker so that the next call of that attribute recomputes;
    // leaving one out here would keep that attribute returning its old value after the tree
    // changes.
    isList_reset();
    innerVisibleNodes_reset();
    label_reset();
    containingDumpNode_reset();
    outerNodeName_reset();
  }
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  public DumpRelation clone() throws CloneNotSupportedException {
    DumpRelation node = (DumpRelation) super.clone();
    return node;
  }

  @Override
  @Deprecated
  public abstract DumpRelation fullCopy();

  @Override
  public abstract DumpRelation treeCopyNoTransform();

  @Override
  public abstract DumpRelation treeCopy();

  public void setName(String value) {
    tokenString_Name = value;
  }

  protected String tokenString_Name;

  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    // Null is read back as "", so label and printing code never see a null name.
    return tokenString_Name != null ? tokenString_Name : "";
  }

  public void setBidirectional(boolean value) {
    tokenboolean_Bidirectional = value;
  }

  protected boolean tokenboolean_Bidirectional;

  @ASTNodeAnnotation.Token(name = "Bidirectional")
  public boolean getBidirectional() {
    return tokenboolean_Bidirectional;
  }

  /**
   * Return only the inner nodes. There might be more than one node depending on the cardinality of this relation.
   *
   * @param visibleOnly return only visible nodes.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:57")
  public abstract List<DumpNode> innerNodes(boolean visibleOnly);

  /**
   * True only while isList is being computed; a re-entrant call during that window throws the
   * circular-definition error.
   */
  protected boolean isList_visited = false;

  private void isList_reset() {
    isList_computed = null;
    isList_visited = false;
  }

  /**
   * null means not yet computed, NON_CYCLE means final until flushAttrCache, and a cycle object
   * means valid only during that cycle of the state.
   */
  protected ASTState.Cycle isList_computed = null;

  protected boolean isList_value;

  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:5")
  public boolean isList() {
    state();
    // Recompute when nothing is cached yet or the cached value belongs to a different cycle than
    // the current one.
    if (isList_computed != ASTState.NON_CYCLE && isList_computed != state().cycle()) {
      if (isList_visited) {
        throw new RuntimeException("Circular definition of attribute DumpRelation.isList().");
      }
      isList_visited = true;
      // This base definition always yields false.
      isList_value = false;
      // Inside a circular evaluation the value is tagged with the current cycle, so it is reused
      // only within that cycle; outside one it is marked final.
      if (state().inCircle()) {
        isList_computed = state().cycle();
      } else {
        isList_computed = ASTState.NON_CYCLE;
      }
      isList_visited = false;
      return isList_value;
    }
    return isList_value;
  }

  protected boolean innerVisibleNodes_visited = false;

  private void innerVisibleNodes_reset() {
    innerVisibleNodes_computed = null;
    innerVisibleNodes_value = null;
    innerVisibleNodes_visited = false;
  }

  protected ASTState.Cycle innerVisibleNodes_computed = null;

  protected java.util.List<DumpNode> innerVisibleNodes_value;

  /**
   * Same as inner nodes, but only visible ones.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:38")
  public List<DumpNode> innerVisibleNodes() {
    state();
    if (innerVisibleNodes_computed != ASTState.NON_CYCLE && innerVisibleNodes_computed != state().cycle()) {
      if (innerVisibleNodes_visited) {
        throw new RuntimeException("Circular definition of attribute DumpRelation.innerVisibleNodes().");
      }
      innerVisibleNodes_visited = true;
      // Delegates to the subclass's innerNodes with visibleOnly set to true and caches the
      // returned list object itself, so all callers share that list until flushAttrCache. If
      // innerNodes throws, the visited flag stays set and the next call reports a circular
      // definition.
      innerVisibleNodes_value = innerNodes(true);
      if (state().inCircle()) {
        innerVisibleNodes_computed = state().cycle();
      } else {
        innerVisibleNodes_computed = ASTState.NON_CYCLE;
      }
      innerVisibleNodes_visited = false;
      return innerVisibleNodes_value;
    }
    return innerVisibleNodes_value;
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
   * The name used when printing this relation.
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Printing", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Printing.jrag:20")
  public String label() {
    state();
    if (label_computed != ASTState.NON_CYCLE && label_computed != state().cycle()) {
      if (label_visited) {
        throw new RuntimeException("Circular definition of attribute DumpRelation.label().");
      }
      label_visited = true;
      // The label is the Name token as read by getName. Because setName does not flush, a label
      // read before a rename keeps the old name until flushAttrCache.
      label_value = getName();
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

  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:31")
  public DumpNode containingDumpNode() {
    state();
    if (containingDumpNode_computed != ASTState.NON_CYCLE && containingDumpNode_computed != state().cycle()) {
      if (containingDumpNode_visited) {
        throw new RuntimeException("Circular definition of attribute DumpRelation.containingDumpNode().");
      }
      containingDumpNode_visited = true;
      // Inherited value: the parent answers for this child through Define_containingDumpNode, so
      // the relation must be attached to a parent when this is called.
      containingDumpNode_value = getParent().Define_containingDumpNode(this, null);
      if (state().inCircle()) {
        containingDumpNode_computed = state().cycle();
      } else {
        containingDumpNode_computed = ASTState.NON_CYCLE;
      }
      containingDumpNode_visited = false;
      return containingDumpNode_value;
    }
    return containingDumpNode_value;
  }

  protected boolean containingDumpNode_visited = false;

  private void containingDumpNode_reset() {
    containingDumpNode_computed = null;
    containingDumpNode_value = null;
    containingDumpNode_visited = false;
  }

  protected ASTState.Cycle containingDumpNode_computed = null;

  protected DumpNode containingDumpNode_value;

  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect = "Printing", declaredAt = "/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Printing.jrag:5")
  public String outerNodeName() {
    state();
    if (outerNodeName_computed != ASTState.NON_CYCLE && outerNodeName_computed != state().cycle()) {
      if (outerNodeName_visited) {
        throw new RuntimeException("Circular definition of attribute DumpRelation.outerNodeName().");
      }
      outerNodeName_visited = true;
      // Asked of the parent in the same way as containingDumpNode and cached under the same rules.
      outerNodeName_value = getParent().Define_outerNodeName(this, null);
      if (state().inCircle()) {
        outerNodeName_computed = state().cycle();
      } else {
        outerNodeName_computed = ASTState.NON_CYCLE;
      }
      outerNodeName_visited = false;
      return outerNodeName_value;
    }
    return outerNodeName_value;
  }

  protected boolean outerNodeName_visited = false;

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

  @Override
  public boolean canRewrite() {
    // Relations never rewrite, matching mayHaveRewrite above, so a node stays as it was built.
    return false;
  }
}
