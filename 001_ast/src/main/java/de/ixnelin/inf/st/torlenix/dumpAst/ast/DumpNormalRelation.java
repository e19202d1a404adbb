/*
 * A relation node that links its containing dump node to one target DumpNode, which is stored in a
 * token field rather than as a child. The target can start out as an unresolved placeholder.
 * getDumpNode swaps that placeholder for the node returned by resolveDumpNodeByToken, which
 * delegates to globallyResolveDumpNodeByToken, and resolveAll forces this lookup. The attributes
 * innerNodes, innerNodeName and bothVisible read the resolved target and cache their results per
 * evaluation cycle. The setters here do not clear those caches, so flushAttrCache must run after
 * the target or a visibility flag changes.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DumpNormalRelation extends DumpRelation implements Cloneable {
	/**
	 * Calls getDumpNode only for its side effect, so that a pending placeholder is replaced before
	 * the superclass continues resolving.
	 */
	@Override
	public void resolveAll() {
		// access the computed values
		getDumpNode();
		super.resolveAll();
	}

	/**
	 * Leaves the target null; unless it is set later, computeLowerBoundsViolations reports this
	 * node.
	 */
	public DumpNormalRelation(String Name, boolean Bidirectional) {
		setName(Name);
		setBidirectional(Bidirectional);
	}

	/**
	 * Resolves lazily: if the stored target is an unresolved placeholder, its token is looked up
	 * and the result overwrites the placeholder, so later calls return the stored node directly.
	 * When the placeholder asks to resolve the opposite side, the result goes through setDumpNode
	 * and its assertNotNull check; otherwise the raw setter stores whatever came back, null
	 * included.
	 */
	public DumpNode getDumpNode() {
		if (tokenDumpNode__impl_DumpNode != null && tokenDumpNode__impl_DumpNode.is$Unresolved()) {
			if (tokenDumpNode__impl_DumpNode.as$Unresolved().getUnresolved$ResolveOpposite()) {
				setDumpNode(resolveDumpNodeByToken(tokenDumpNode__impl_DumpNode.as$Unresolved().getUnresolved$Token()));
			} else {
				set_impl_DumpNode(resolveDumpNodeByToken(tokenDumpNode__impl_DumpNode.as$Unresolved().getUnresolved$Token()));
			}
		}
		return get_impl_DumpNode();
	}

	/**
	 * Public setter that runs assertNotNull before storing, unlike set_impl_DumpNode, which stores
	 * any value. It returns this so calls can be chained.
	 */
	public DumpNormalRelation setDumpNode(DumpNode value) {
		assertNotNull(value);
		set_impl_DumpNode(value);
		return this;
	}

	@Override
	public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> violations) {
		// A missing target is reported as the pair (this node, "DumpNode"). Calling getDumpNode
		// here also resolves a pending placeholder first.
		if (getDumpNode() == null) {
			violations.add(new Pair<ASTNode, String>(this, "DumpNode"));
		}
		super.computeLowerBoundsViolations(violations);
	}


  public DumpNormalRelation() {
    
    
  }

  @Override
  public void init$Children() {
  }

  @ASTNodeAnnotation.Constructor(
    name = {"Name", "Bidirectional", "_impl_DumpNode"},
    type = {"String", "boolean", "DumpNode"},
    kind = {"Token", "Token", "Token"}
  )
  public DumpNormalRelation(String p0, boolean p1, DumpNode p2) {
    setName(p0);
    setBidirectional(p1);
    set_impl_DumpNode(p2);
  }

  /**
   * There are zero children, because all relation data lives in token fields.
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
   * Clears this class's three attribute caches after the superclass's caches, so the next call to
   * each attribute recomputes from the current target and flags.
   */
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    innerNodes_boolean_reset();
    innerNodeName_reset();
    bothVisible_reset();
  }

  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public DumpNormalRelation clone() throws CloneNotSupportedException {
    DumpNormalRelation node = (DumpNormalRelation) super.clone();
    return node;
  }

  /**
   * Detaches the copy from any parent. The children array, if present, is cloned shallowly so the
   * copy can receive its own children without touching the original's. A clone failure becomes an
   * Error.
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public DumpNormalRelation copy() {
    try {
      DumpNormalRelation node = clone();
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
  public DumpNormalRelation fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * Walks the raw children array, while treeCopy below goes through getChild. With zero children,
   * both return just the result of copy().
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public DumpNormalRelation treeCopyNoTransform() {
    DumpNormalRelation tree = (DumpNormalRelation) copy();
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
  public DumpNormalRelation treeCopy() {
    DumpNormalRelation tree = (DumpNormalRelation) copy();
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
   * Compares the tokens with ==, so Name strings count as equal only if they are the same object,
   * and the target must be the same node instance.
   */
  @Override
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node) && (tokenString_Name == ((DumpNormalRelation) node).tokenString_Name) && (tokenboolean_Bidirectional == ((DumpNormalRelation) node).tokenboolean_Bidirectional) && (tokenDumpNode__impl_DumpNode == ((DumpNormalRelation) node).tokenDumpNode__impl_DumpNode);    }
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
    // An unset name reads as the empty string, never as null.
    return tokenString_Name != null ? tokenString_Name : "";
  }

  /**
   * Replaces the lexeme Bidirectional.
   * @param value The new value for the lexeme Bidirectional.
   */
  @Override
  public void setBidirectional(boolean value) {
    tokenboolean_Bidirectional = value;
  }

  /**
   * Retrieves the value for the lexeme Bidirectional.
   * @return The value for the lexeme Bidirectional.
   */
  @Override
  @ASTNodeAnnotation.Token(name = "Bidirectional")
  public boolean getBidirectional() {
    return tokenboolean_Bidirectional;
  }

  public void set_impl_DumpNode(DumpNode value) {
    tokenDumpNode__impl_DumpNode = value;
  }

  protected DumpNode tokenDumpNode__impl_DumpNode;

  @ASTNodeAnnotation.Token(name = "_impl_DumpNode")
  public DumpNode get_impl_DumpNode() {
    return tokenDumpNode__impl_DumpNode;
  }

  /**
   * Per-argument bookkeeping for innerNodes, keyed by the boxed boolean: visited detects re-entry,
   * values holds the results, and computed records the cycle in which each result was stored.
   */
  protected Set innerNodes_boolean_visited;

  protected java.util.Map innerNodes_boolean_values;

  protected java.util.Map innerNodes_boolean_computed;

  private void innerNodes_boolean_reset() {
    innerNodes_boolean_computed = null;
    innerNodes_boolean_values = null;
    innerNodes_boolean_visited = null;
  }

  /**
   * @attribute syn
   * @aspect Navigation
   */
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:57")
  public List<DumpNode> innerNodes(boolean onlyVisible) { 
    // The boxed flag serves as the cache key, so the maps hold at most two entries: true and
    // false.
    Object _parameters = onlyVisible;
  if(innerNodes_boolean_visited == null) {
    innerNodes_boolean_visited = new HashSet(4);
  }
  if(innerNodes_boolean_computed == null) {
    innerNodes_boolean_computed = new HashMap(4);
  }
  if(innerNodes_boolean_values == null) {
    innerNodes_boolean_values = new HashMap(4);
  }
    state();
    // A cached result is reused only if it was stored outside any cycle or during the current
    // cycle.
    if(innerNodes_boolean_values.containsKey(_parameters) && innerNodes_boolean_computed.containsKey(_parameters) && (innerNodes_boolean_computed.get(_parameters) == ASTState.NON_CYCLE || innerNodes_boolean_computed.get(_parameters) == state().cycle()))    return (List<DumpNode>) innerNodes_boolean_values.get(_parameters);
    // Re-entering with the same argument before a result is stored means the attribute depends on
    // itself.
    if(innerNodes_boolean_visited.contains(_parameters))
      throw new RuntimeException("Circular definition of attribute DumpRelation.innerNodes(boolean).");
    innerNodes_boolean_visited.add(_parameters);
    // Example: with onlyVisible true and either the containing node or the target invisible, the
    // list is empty. With onlyVisible false, the list holds the target, even if that target is
    // null.
    List<DumpNode> innerNodes_boolean_value = onlyVisible && (containingDumpNode().getInvisible() || getDumpNode().getInvisible())
            ? Collections.emptyList()
            : Collections.singletonList(getDumpNode());
    // Inside a circular evaluation, the result is tagged with the current cycle so that a later
    // cycle recomputes it. Otherwise NON_CYCLE keeps the result until flushAttrCache.
    if (state().inCircle()) {
      innerNodes_boolean_values.put(_parameters, innerNodes_boolean_value);
      innerNodes_boolean_computed.put(_parameters, state().cycle());
    
    }
    else {
      innerNodes_boolean_values.put(_parameters, innerNodes_boolean_value);
      innerNodes_boolean_computed.put(_parameters, ASTState.NON_CYCLE);
    }
    // Removing the marker lets later calls for this argument proceed.
    innerNodes_boolean_visited.remove(_parameters);
    return innerNodes_boolean_value;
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
  @ASTNodeAnnotation.Source(aspect = "Printing", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Printing.jrag:12")
  public String innerNodeName() { 
    state();
    // A null computed marker means nothing is cached yet, so the first call falls through to the
    // computation.
    if(innerNodeName_computed == ASTState.NON_CYCLE || innerNodeName_computed == state().cycle()) 
      return innerNodeName_value;   if(innerNodeName_visited) {
      throw new RuntimeException("Circular definition of attribute DumpNormalRelation.innerNodeName().");
    }
    innerNodeName_visited = true;
    // Throws a NullPointerException if getDumpNode yields null.
    innerNodeName_value = getDumpNode().name();
    if (state().inCircle()) {
      innerNodeName_computed = state().cycle();
    
    }
    else {
      innerNodeName_computed = ASTState.NON_CYCLE;
    }
    innerNodeName_visited = false;
    return innerNodeName_value;
  }

  protected boolean bothVisible_visited = false;

  private void bothVisible_reset() {
    bothVisible_computed = null;
    bothVisible_visited = false;
  }

  protected ASTState.Cycle bothVisible_computed = null;

  protected boolean bothVisible_value;

  /**
   * @attribute syn
   * @aspect Printing
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Printing", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Printing.jrag:27")
  public boolean bothVisible() { 
    state();
    if(bothVisible_computed == ASTState.NON_CYCLE || bothVisible_computed == state().cycle()) 
      return bothVisible_value;   if(bothVisible_visited) {
      throw new RuntimeException("Circular definition of attribute DumpNormalRelation.bothVisible().");
    }
    bothVisible_visited = true;
    // True only when neither the containing node nor the target has its Invisible flag set.
    bothVisible_value = !containingDumpNode().getInvisible() && !getDumpNode().getInvisible();
    if (state().inCircle()) {
      bothVisible_computed = state().cycle();
    
    }
    else {
      bothVisible_computed = ASTState.NON_CYCLE;
    }
    bothVisible_visited = false;
    return bothVisible_value;
  }

  protected Set resolveDumpNodeByToken_String_visited;

  /**
   * @attribute syn
   * @aspect RefResolverStubs
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/gen/torlenix/DumpAstResolverStubs.jrag:38")
  public DumpNode resolveDumpNodeByToken(String id) { 
    // Unlike the attributes above, the result is not cached: each call delegates to
    // globallyResolveDumpNodeByToken. The visited set only stops the same id from being resolved
    // recursively, and finally removes the id even when the lookup throws.
    Object _parameters = id;
  if(resolveDumpNodeByToken_String_visited == null) resolveDumpNodeByToken_String_visited = new HashSet(4);
    if(resolveDumpNodeByToken_String_visited.contains(_parameters))
      throw new RuntimeException("Circular definition of attribute DumpNormalRelation.resolveDumpNodeByToken(String).");
    resolveDumpNodeByToken_String_visited.add(_parameters);
    
    try {
        return globallyResolveDumpNodeByToken(id);
    }
    finally {
      resolveDumpNodeByToken_String_visited.remove(_parameters);
    }
  }

  @Override
public ASTNode rewriteTo() {
    return super.rewriteTo();
}

  /**
   * Rewriting is off, consistent with mayHaveRewrite returning false.
   */
  @Override
public boolean canRewrite() {
    return false;
}

}
