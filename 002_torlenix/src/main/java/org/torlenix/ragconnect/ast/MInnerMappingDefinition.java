/*
 * A leaf AST node that holds one reference to a MappingDefinition. The reference lives in a token
 * field that can begin as an unresolved placeholder; getMappingDefinition replaces the placeholder
 * with the resolved definition on first read. Inherited attributes isLast and inputVarName are
 * asked of the parent. Synthesized methodName and toType are read from the referenced definition,
 * and outputVarName is built from methodName. toYAML gathers all five into one mapping element.
 * Each attribute caches its value and uses a visited flag to detect re-entrant evaluation, and
 * flushAttrCache clears all six caches.
 */
package org.torlenix.ragconnect.ast;

import java.util.List;

/**
 * @ast node
 */
public class MInnerMappingDefinition extends ASTNode<ASTNode>    implements Cloneable {
public MInnerMappingDefinition() {
}
/**
 * @apilevel internal
 */
public void init$Children() {
}
/**
 * Resolves lazily. If the stored token is an unresolved placeholder, its token string is resolved
 * and the result overwrites the placeholder, so later calls skip resolution and just return the
 * stored value, which can be null.
 */
public MappingDefinition getMappingDefinition() {
    if (tokenMappingDefinition__impl_MappingDefinition != null && tokenMappingDefinition__impl_MappingDefinition.is$Unresolved()) {
        // With the opposite-resolution flag set, the result goes through setMappingDefinition and
        // its assertNotNull check. Otherwise it is stored directly with
        // set_impl_MappingDefinition, which does no check.
        if (tokenMappingDefinition__impl_MappingDefinition.as$Unresolved().getUnresolved$ResolveOpposite()) {
            setMappingDefinition(resolveMappingDefinitionByToken(tokenMappingDefinition__impl_MappingDefinition.as$Unresolved().getUnresolved$Token()));
        } else {
            set_impl_MappingDefinition(resolveMappingDefinitionByToken(tokenMappingDefinition__impl_MappingDefinition.as$Unresolved().getUnresolved$Token()));
        }
    }
    return get_impl_MappingDefinition();
}
/**
 * Passes the argument to assertNotNull before storing it and returns this so calls can be chained.
 */
public MInnerMappingDefinition setMappingDefinition(MappingDefinition mappingDefinition) {
  assertNotNull(mappingDefinition); 
  set_impl_MappingDefinition(mappingDefinition);
  return this;
}
@Override
public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> _boundsViolations) {
    // Calling the getter here also resolves a pending placeholder, so a reference that fails to
    // resolve is reported as a missing "MappingDefinition" entry paired with this node.
    if (getMappingDefinition() == null) {
        _boundsViolations.add(new Pair(this, "MappingDefinition"));
    }
    super.computeLowerBoundsViolations(_boundsViolations);
}
@Override
public void resolveAll() {
    // Called only to force resolution of the reference; the returned value is discarded before the
    // superclass continues.
    getMappingDefinition();
    super.resolveAll();
}

@ASTNodeAnnotation.Constructor(
  name = {"_impl_MappingDefinition"},
  type = {"MappingDefinition"},
  kind = {"Token"}
)
public MInnerMappingDefinition(MappingDefinition _impl_MappingDefinition) {
  // Stores the token directly, bypassing the assertNotNull in setMappingDefinition, so a
  // placeholder or null can be supplied here and resolved later.
  set_impl_MappingDefinition(_impl_MappingDefinition);
}
/**
 * @apilevel low-level
 */
protected int numChildren() {
  // The mapping definition is a token, not a child, so this node reports no children.
  return 0;
}
/**
 * @apilevel internal
 */
public boolean mayHaveRewrite() {
  return false;
}
/**
 * @apilevel internal
 */
public void flushAttrCache() {
  super.flushAttrCache();
  // Every cached attribute of this node is reset here, including toYAML, which embeds the other
  // values. An attribute added without a matching reset call would keep a stale value after a
  // flush.
  isLast_reset();
  inputVarName_reset();
  methodName_reset();
  outputVarName_reset();
  toType_reset();
  toYAML_reset();
}
/**
 * @apilevel internal
 */
public void flushCollectionCache() {
  super.flushCollectionCache();
}
/**
 * @apilevel internal
 */
@SuppressWarnings({"unchecked", "cast"})
public MInnerMappingDefinition clone() throws CloneNotSupportedException {
  MInnerMappingDefinition node = (MInnerMappingDefinition) super.clone();
  return node;
}
/**
 * @apilevel internal
 */
@SuppressWarnings({"unchecked", "cast"})
public MInnerMappingDefinition copy() {
  try {
    MInnerMappingDefinition node = (MInnerMappingDefinition) clone();
    // The copy is detached from the tree. The children array is cloned so that setChild on the
    // copy cannot alter the original's array.
    node.parent = null;
    if (children != null) {
      node.children = (ASTNode[]) children.clone();
    }
    return node;
  } catch (CloneNotSupportedException e) {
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
 * @see #treeCopy
 * @see #treeCopyNoTransform
 */
@Deprecated
@SuppressWarnings({"unchecked", "cast"})
public MInnerMappingDefinition fullCopy() {
  return treeCopyNoTransform();
}
/**
 * Create a deep copy of the AST subtree at this node.
 * The copy is dangling, i.e. has no parent.
 * @return dangling copy of the subtree at this node
 * @apilevel low-level
 */
@SuppressWarnings({"unchecked", "cast"})
public MInnerMappingDefinition treeCopyNoTransform() {
  // Iterates the raw children array, so subtrees are copied as they stand, without triggering
  // rewrites.
  MInnerMappingDefinition tree = (MInnerMappingDefinition) copy();
  if (children != null) {
    for (int i = 0; i < children.length; ++i) {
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
@SuppressWarnings({"unchecked", "cast"})
public MInnerMappingDefinition treeCopy() {
  MInnerMappingDefinition tree = (MInnerMappingDefinition) copy();
  if (children != null) {
    for (int i = 0; i < children.length; ++i) {
      // Uses getChild rather than the raw array, which is how this variant differs from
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
 * Replaces the _impl_MappingDefinition token.
 * @param value The new value for the _impl_MappingDefinition token.
 * @apilevel high-level
 */
public MInnerMappingDefinition set_impl_MappingDefinition(MappingDefinition value) {
            // Plain assignment with no null check and no resolution. A placeholder stored here is
            // resolved on the next getMappingDefinition call.
            tokenMappingDefinition__impl_MappingDefinition = value;
            return this;
        }
/**
 * Holds either the resolved MappingDefinition, an unresolved placeholder awaiting resolution, or
 * null.
 */
protected MappingDefinition tokenMappingDefinition__impl_MappingDefinition;
/**
 * Retrieves the value for the _impl_MappingDefinition token.
 * @return The value for the _impl_MappingDefinition token.
 * @apilevel high-level
 */
@ASTNodeAnnotation.Token(name = "_impl_MappingDefinition")
public MappingDefinition get_impl_MappingDefinition() {
  return tokenMappingDefinition__impl_MappingDefinition;
}
/**
 * @apilevel internal
 */
protected boolean isLast_visited = false;
/**
 * @apilevel internal
 */
private void isLast_reset() {
  isLast_computed = null;
  isLast_visited = false;
  
}
/**
 * @apilevel internal
 */
protected ASTState.Cycle isLast_computed = null;
/**
 * @apilevel internal
 */
protected boolean isLast_value;

/**
 * @attribute inh
 * @aspect MustacheMappingApplicationAndDefinition
 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:198
 */
@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:198")
public boolean isLast() {
  // Cache protocol shared by all attributes below. A computed marker of null means not yet
  // evaluated. NON_CYCLE means the value is final. A cycle object means the value holds only
  // within that fixed-point iteration, so a later cycle recomputes it.
  ASTState state = state();
  if (isLast_computed != ASTState.NON_CYCLE &&isLast_computed != state().cycle()) {
    
    // The visited flag is set only while the value is being computed, so reaching here means
    // evaluation re-entered itself, which is reported as a circular definition.
    if (isLast_visited) {
      throw new RuntimeException("Circular definition of attribute MInnerMappingDefinition.isLast().");
    }
    isLast_visited = true;
    // Inherited attribute: the parent decides, given this node as the asking child.
    isLast_value = getParent().Define_isLast(this, null);
    // Inside circular evaluation the value is tagged with the current cycle instead of being
    // fixed, so the next iteration recomputes it.
    if (state().inCircle()) {
      isLast_computed = state().cycle();
      
    } else {
      isLast_computed = ASTState.NON_CYCLE;
      
    }
    isLast_visited = false;
    return isLast_value;
  }
  return isLast_value;
}
/**
 * @apilevel internal
 */
protected boolean inputVarName_visited = false;
/**
 * @apilevel internal
 */
private void inputVarName_reset() {
  inputVarName_computed = null;
  inputVarName_value = null;
  inputVarName_visited = false;
  
}
/**
 * @apilevel internal
 */
protected ASTState.Cycle inputVarName_computed = null;
/**
 * @apilevel internal
 */
protected String inputVarName_value;

/**
 * @attribute inh
 * @aspect MustacheMappingApplicationAndDefinition
 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:203
 */
@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:203")
public String inputVarName() {
  ASTState state = state();
  if (inputVarName_computed != ASTState.NON_CYCLE &&inputVarName_computed != state().cycle()) {
    
    if (inputVarName_visited) {
      throw new RuntimeException("Circular definition of attribute MInnerMappingDefinition.inputVarName().");
    }
    inputVarName_visited = true;
    // Like isLast, the variable name is supplied by the parent for this child rather than derived
    // locally.
    inputVarName_value = getParent().Define_inputVarName(this, null);
    if (state().inCircle()) {
      inputVarName_computed = state().cycle();
      
    } else {
      inputVarName_computed = ASTState.NON_CYCLE;
      
    }
    inputVarName_visited = false;
    return inputVarName_value;
  }
  return inputVarName_value;
}
/**
 * @apilevel internal
 */
protected boolean methodName_visited = false;
/**
 * @apilevel internal
 */
private void methodName_reset() {
  methodName_computed = null;
  methodName_value = null;
  methodName_visited = false;
  
}
/**
 * @apilevel internal
 */
protected ASTState.Cycle methodName_computed = null;
/**
 * @apilevel internal
 */
protected String methodName_value;

/**
 * @attribute syn
 * @aspect MustacheMappingApplicationAndDefinition
 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:210
 */
@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:210")
public String methodName() {
  ASTState state = state();
  if (methodName_computed != ASTState.NON_CYCLE &&methodName_computed != state().cycle()) {
    
    if (methodName_visited) {
      throw new RuntimeException("Circular definition of attribute MInnerMappingDefinition.methodName().");
    }
    methodName_visited = true;
    // Goes through getMappingDefinition, so the first evaluation may trigger resolution of the
    // reference before delegating to the definition's own methodName.
    methodName_value = getMappingDefinition().methodName();
    if (state().inCircle()) {
      methodName_computed = state().cycle();
      
    } else {
      methodName_computed = ASTState.NON_CYCLE;
      
    }
    methodName_visited = false;
    return methodName_value;
  }
  return methodName_value;
}
/**
 * @apilevel internal
 */
protected boolean outputVarName_visited = false;
/**
 * @apilevel internal
 */
private void outputVarName_reset() {
  outputVarName_computed = null;
  outputVarName_value = null;
  outputVarName_visited = false;
  
}
/**
 * @apilevel internal
 */
protected ASTState.Cycle outputVarName_computed = null;
/**
 * @apilevel internal
 */
protected String outputVarName_value;

/**
 * @attribute syn
 * @aspect MustacheMappingApplicationAndDefinition
 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:213
 */
@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:213")
public String outputVarName() {
  ASTState state = state();
  if (outputVarName_computed != ASTState.NON_CYCLE &&outputVarName_computed != state().cycle()) {
    
    if (outputVarName_visited) {
      throw new RuntimeException("Circular definition of attribute MInnerMappingDefinition.outputVarName().");
    }
    outputVarName_visited = true;
    // Derived from methodName, so evaluating it also caches methodName. For example, a methodName
    // of "m1" yields "resultm1".
    outputVarName_value = "result" + methodName();
    if (state().inCircle()) {
      outputVarName_computed = state().cycle();
      
    } else {
      outputVarName_computed = ASTState.NON_CYCLE;
      
    }
    outputVarName_visited = false;
    return outputVarName_value;
  }
  return outputVarName_value;
}
/**
 * @apilevel internal
 */
protected boolean toType_visited = false;
/**
 * @apilevel internal
 */
private void toType_reset() {
  toType_computed = null;
  toType_value = null;
  toType_visited = false;
  
}
/**
 * @apilevel internal
 */
protected ASTState.Cycle toType_computed = null;
/**
 * @apilevel internal
 */
protected String toType_value;

/**
 * @attribute syn
 * @aspect MustacheMappingApplicationAndDefinition
 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:215
 */
@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:215")
public String toType() {
  ASTState state = state();
  if (toType_computed != ASTState.NON_CYCLE &&toType_computed != state().cycle()) {
    
    if (toType_visited) {
      throw new RuntimeException("Circular definition of attribute MInnerMappingDefinition.toType().");
    }
    toType_visited = true;
    // Delegates to the referenced definition, resolving it first if it is still a placeholder.
    toType_value = getMappingDefinition().toType();
    if (state().inCircle()) {
      toType_computed = state().cycle();
      
    } else {
      toType_computed = ASTState.NON_CYCLE;
      
    }
    toType_visited = false;
    return toType_value;
  }
  return toType_value;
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
 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:124
 */
@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect = "IntermediateToYAML", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:124")
public Element toYAML() {
  // Caches the whole element. Because it reads every other attribute, a flush must clear this
  // cache too, or the element would keep old values.
  ASTState state = state();
  if (toYAML_computed != ASTState.NON_CYCLE &&toYAML_computed != state().cycle()) {
    
    if (toYAML_visited) {
      throw new RuntimeException("Circular definition of attribute MInnerMappingDefinition.toYAML().");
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
  return toYAML_value;
}
/**
 * @apilevel internal
 */
private Element toYAML_compute() {
        // Builds a mapping with the keys last, inputVarName, methodName, outputVarName and toType,
        // evaluating and caching each attribute in that order.
        MappingElement result = new MappingElement();
        result.put("last", isLast());
        result.put("inputVarName", inputVarName());
        result.put("methodName", methodName());
        result.put("outputVarName", outputVarName());
        result.put("toType", toType());
        return result;
      }
/**
 * @apilevel internal
 */
protected java.util.Set resolveMappingDefinitionByToken_String_visited;

/**
 * @attribute syn
 * @aspect RefResolverStubs
 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:178
 */
@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:178")
public MappingDefinition resolveMappingDefinitionByToken(String id) {
  java.lang.Object _parameters = id;
  // The visited set is created lazily and keyed by the id. A repeated id during one resolution
  // throws, while different ids may nest.
  if (resolveMappingDefinitionByToken_String_visited == null) resolveMappingDefinitionByToken_String_visited = new java.util.HashSet(4);
  if (resolveMappingDefinitionByToken_String_visited.contains(_parameters)) {
    throw new RuntimeException("Circular definition of attribute MInnerMappingDefinition.resolveMappingDefinitionByToken(String).");
  }
  resolveMappingDefinitionByToken_String_visited.add(_parameters);
try {
    // Resolution is delegated to the global lookup, with the id passed through unchanged.
    return globallyResolveMappingDefinitionByToken(id);
  }
  finally {
    // Removing the id in a finally block leaves the set clean even when resolution throws, so a
    // later call with the same id is not misread as circular.
    resolveMappingDefinitionByToken_String_visited.remove(_parameters);
  }
}
@Override
public ASTNode rewriteTo() {
    return super.rewriteTo();
}
@Override
public boolean canRewrite() {
  // Together with mayHaveRewrite returning false, this reports that this node has no rewrite of
  // its own.
  return false;
}
}
