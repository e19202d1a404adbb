package org.torlenix.ragconnect.ast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * ASTNode to represent mapping definitions typed with simple java classes.
 *
 * @see JavaTypeUse
 */
public class JavaMappingDefinitionType extends MappingDefinitionType implements Cloneable  {
  @Override
  public void resolveAll() {
    {
    super.resolveAll();
    }
  }
  public JavaMappingDefinitionType() {
    super();


  }
  /**
   * Initializes the child array to the correct size.
   * @apilevel internal
   * @ast method
   */
  @Override
  public void init$Children() {
    // There is one slot, and index 0 holds Type. numChildren, the constructor and setType/getType
    // all rely on this index.
    children = new ASTNode[1];
  }
  @ASTNodeAnnotation.Constructor(
    name = {"Type"},
    type = {"JavaTypeUse"},
    kind = {"Child"}
  )
  public JavaMappingDefinitionType(JavaTypeUse p0) {
    // Type always goes in slot 0, the same index getType reads.
    setChild(p0, 0);
  }
  /**
   * @apilevel low-level
   */
  @Override
  protected int numChildren() {
    return 1;
  }
  /**
   * @apilevel internal
   */
  @Override
  public boolean mayHaveRewrite() {
    // This node declares no rewrites of its own.
    return false;
  }
  /**
   * @apilevel internal
   */
  @Override
  public void flushAttrCache() {
    // Every cached attribute of this node must be reset here, or stale values survive a flush. A
    // new cached attribute needs its reset call added.
    super.flushAttrCache();
    isPrimitiveType_reset();
    assignableTo_JavaTypeUse_reset();
    prettyPrint_reset();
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
  public JavaMappingDefinitionType clone() throws CloneNotSupportedException {
    JavaMappingDefinitionType node = (JavaMappingDefinitionType) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  public JavaMappingDefinitionType copy() {
    try {
      JavaMappingDefinitionType node = clone();
      // The copy has no parent and is shallow. The cloned array still points at the original's
      // children until treeCopy or treeCopyNoTransform replaces them.
      node.parent = null;
      if (children != null) {
        // Cloning the array keeps setChild on the copy from changing the original's child array.
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so this only turns the checked exception into an unchecked
      // Error.
      throw new Error("Error: clone not supported for " +
          getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  @Override
  public JavaMappingDefinitionType fullCopy() {
    // Delegates to treeCopyNoTransform, so the old API never triggers transformations.
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  public JavaMappingDefinitionType treeCopyNoTransform() {
    JavaMappingDefinitionType tree = (JavaMappingDefinitionType) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Reads the raw array, so no transformation runs on the children being copied.
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  @Override
  public JavaMappingDefinitionType treeCopy() {
    JavaMappingDefinitionType tree = (JavaMappingDefinitionType) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, this goes through getChild, so children may be transformed
        // before they are copied.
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
   * Replaces the Type child.
   * @param node The new node to replace the Type child.
   * @apilevel high-level
   */
  public JavaMappingDefinitionType setType(JavaTypeUse node) {
    setChild(node, 0);
    // Returns this so setter calls can be chained.
    return this;
  }
  /**
   * Retrieves the Type child.
   * @return The current node used as the Type child.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Child(
    name = "Type"
  )
  public JavaTypeUse getType() {
    return (JavaTypeUse) getChild(0);
  }
  /**
   * Retrieves the Type child.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The current node used as the Type child.
   * @apilevel low-level
   */
  public JavaTypeUse getTypeNoTransform() {
    return (JavaTypeUse) getChildNoTransform(0);
  }
  protected boolean isPrimitiveType_visited = false;

  private void isPrimitiveType_reset() {
    isPrimitiveType_computed = null;
    isPrimitiveType_visited = false;


  }
  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:226
   */
  @Override
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:226")
  public boolean isPrimitiveType() {
    ASTState state = state();
    // A cached value counts only if it was computed outside any cycle or in the current cycle; a
    // value left from an earlier cycle is recomputed.
    if (isPrimitiveType_computed == ASTState.NON_CYCLE || isPrimitiveType_computed == state().cycle()) {
      return isPrimitiveType_value;
    }
    // The flag is set only while the value is being computed, so seeing it here means the
    // attribute depends on itself. An exception from getType() leaves it set until flushAttrCache
    // clears it.
    if (isPrimitiveType_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinitionType.isPrimitiveType().");
    }
    isPrimitiveType_visited = true;
    isPrimitiveType_value = getType().isPrimitiveType();
    // Inside circular evaluation the value is tagged with the current cycle, so it is reused only
    // within that cycle.
    if (state().inCircle()) {
      isPrimitiveType_computed = state().cycle();
    }
    else {
      isPrimitiveType_computed = ASTState.NON_CYCLE;
    }
    isPrimitiveType_visited = false;
    return isPrimitiveType_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle isPrimitiveType_computed = null;

  /**
   * @apilevel internal
   */
  protected boolean isPrimitiveType_value;

  protected java.util.Set assignableTo_JavaTypeUse_visited;

  private void assignableTo_JavaTypeUse_reset() {
    assignableTo_JavaTypeUse_computed = null;
    assignableTo_JavaTypeUse_values = null;
    assignableTo_JavaTypeUse_visited = null;


  }
  /**
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:52
   */
  @Override
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:52")
  public boolean assignableTo(JavaTypeUse target) {
    Object _parameters = target;
    if (assignableTo_JavaTypeUse_visited == null) {
      // The maps are created lazily, and the reset sets them back to null, so the next call after
      // a flush starts with empty caches.
      assignableTo_JavaTypeUse_visited = new java.util.HashSet(4);
    }
    if (assignableTo_JavaTypeUse_computed == null) {
      assignableTo_JavaTypeUse_computed = new java.util.HashMap(4);
    }
    if (assignableTo_JavaTypeUse_values == null) {
      assignableTo_JavaTypeUse_values = new java.util.HashMap(4);
    }
    ASTState state = state();
    // Results are cached per target, and a hit needs entries in both maps for that target. Two
    // targets that are equal() share one entry.
    if (assignableTo_JavaTypeUse_values.containsKey(_parameters)
        && assignableTo_JavaTypeUse_computed.containsKey(_parameters)
        && (assignableTo_JavaTypeUse_computed.get(_parameters) == ASTState.NON_CYCLE || assignableTo_JavaTypeUse_computed.get(_parameters) == state().cycle())) {
      return (Boolean) assignableTo_JavaTypeUse_values.get(_parameters);
    }
    // Re-entry is tracked per target, so nested calls with a different target are allowed, and
    // only the same target counts as circular.
    if (assignableTo_JavaTypeUse_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute MappingDefinitionType.assignableTo(JavaTypeUse).");
    }
    assignableTo_JavaTypeUse_visited.add(_parameters);
    boolean assignableTo_JavaTypeUse_value = getType().assignableTo(target);
    if (state().inCircle()) {
      assignableTo_JavaTypeUse_values.put(_parameters, assignableTo_JavaTypeUse_value);
      assignableTo_JavaTypeUse_computed.put(_parameters, state().cycle());
    }
    else {
      assignableTo_JavaTypeUse_values.put(_parameters, assignableTo_JavaTypeUse_value);
      assignableTo_JavaTypeUse_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    assignableTo_JavaTypeUse_visited.remove(_parameters);
    return assignableTo_JavaTypeUse_value;
  }
  /**
   * @apilevel internal
   */
  protected java.util.Map assignableTo_JavaTypeUse_values;
  /**
   * @apilevel internal
   */
  protected java.util.Map assignableTo_JavaTypeUse_computed;
  protected boolean prettyPrint_visited = false;

  private void prettyPrint_reset() {
    prettyPrint_computed = null;
    prettyPrint_value = null;
    prettyPrint_visited = false;


  }
  /**
   * @attribute syn
   * @aspect Printing
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Printing.jrag:2
   */
  @Override
  @ASTNodeAnnotation.Attribute(
      kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect="Printing", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Printing.jrag:2")
  public String prettyPrint() {
    ASTState state = state();
    if (prettyPrint_computed == ASTState.NON_CYCLE || prettyPrint_computed == state().cycle()) {
      return prettyPrint_value;
    }
    if (prettyPrint_visited) {
      throw new RuntimeException("Circular definition of attribute MappingDefinitionType.prettyPrint().");
    }
    prettyPrint_visited = true;
    prettyPrint_value = getType().prettyPrint();
    if (state().inCircle()) {
      prettyPrint_computed = state().cycle();
    }
    else {
      prettyPrint_computed = ASTState.NON_CYCLE;
    }
    prettyPrint_visited = false;
    return prettyPrint_value;
  }
  /**
   * @apilevel internal
   */
  protected ASTState.Cycle prettyPrint_computed = null;

  /**
   * @apilevel internal
   */
  protected String prettyPrint_value;

  /**
   * @apilevel internal
   */
  @Override
  public ASTNode rewriteTo() {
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
