/*
 * A childless node holding a reflected Method and a Name string as tokens. Its copy methods
 * duplicate only the node itself, and equality compares both tokens by reference. The cached
 * isAttributeMethod attribute is stamped with the evaluation cycle from state() and cleared by
 * flushAttrCache. When ClassAnalysisResult's tokenMethods collection is gathered, the node
 * registers itself under the root in the supplied map and later appends itself after the
 * superclass's contributions.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A concrete analysed method with Method and Name tokens. Every instance contributes itself to
 * ClassAnalysisResult's tokenMethods collection.
 */
public class TokenMethod extends AnalysedMethod implements Cloneable {
  public void resolveAll() {
    super.resolveAll();
  }
  public TokenMethod() {
    super();
  }
  public void init$Children() {
  }
  
  @ASTNodeAnnotation.Constructor(
    name = {"Method", "Name"},
    type = {"java.lang.reflect.Method", "String"},
    kind = {"Token", "Token"}
  )
  public TokenMethod(Method p0, String p1) {
    setMethod(p0);
    // A null Name is accepted because getName returns an empty string in its place.
    setName(p1);
  }
  protected int numChildren() {
    // With zero children, the copy loops below have nothing to recurse into.
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void flushAttrCache() {
    super.flushAttrCache();
    // Clears the cached isAttributeMethod stamp so the next call recomputes the value instead of
    // returning a stale one.
    isAttributeMethod_reset();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public TokenMethod clone() throws CloneNotSupportedException {
    TokenMethod node = (TokenMethod) super.clone();
    return node;
  }
  public TokenMethod copy() {
    try {
      TokenMethod node = (TokenMethod) clone();
      // Detaches the copy from the tree, and clones the child array shallowly so the copy's slots
      // can change without touching the original.
      node.parent = null;
      if(children != null)
        node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
    }
    // Reached only when clone throws CloneNotSupportedException, which the catch above swallows.
    throw new Error("Error: clone not supported for " + getClass().getName());
  }
  @Deprecated
  public TokenMethod fullCopy() {
    return treeCopyNoTransform();
  }
  public TokenMethod treeCopyNoTransform() {
    TokenMethod tree = (TokenMethod) copy();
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
  public TokenMethod treeCopy() {
    TokenMethod tree = (TokenMethod) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) getChild(i);        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  protected boolean is$Equal(ASTNode node) {
    // Tokens are compared with ==, so equal but distinct Name strings make the nodes unequal.
    return super.is$Equal(node) && tokenjava_lang_reflect_Method_Method == ((TokenMethod) node).tokenjava_lang_reflect_Method_Method && tokenString_Name == ((TokenMethod) node).tokenString_Name;    
  }
  /**
   * @apilevel low-level
   */
  public void setMethod(Method value) {
    tokenjava_lang_reflect_Method_Method = value;
  }
  /**
   * @apilevel low-level
   */
  @ASTNodeAnnotation.Token(name = "Method")
  public Method getMethod() {
    return tokenjava_lang_reflect_Method_Method;
  }
  /**
   * @apilevel low-level
   */
  public void setName(String value) {
    tokenString_Name = value;
  }
  /**
   * @apilevel low-level
   */
  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    return tokenString_Name != null ? tokenString_Name : "";
  }
  protected boolean isAttributeMethod_visited = false;
  /**
   * @attribute syn
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:91")
  public boolean isAttributeMethod() {
    state();
    // A NON_CYCLE stamp stays valid, but a cycle stamp is reused only within that same cycle.
    if (isAttributeMethod_computed == ASTState.NON_CYCLE || isAttributeMethod_computed == state().cycle()) {
      return isAttributeMethod_value;
    }
    // The visited flag catches re-entry while computing and raises an error instead of recursing
    // forever.
    if (isAttributeMethod_visited) {
      throw new RuntimeException("Circular definition of attribute TokenMethod.isAttributeMethod().");
    }
    isAttributeMethod_visited = true;
    // Always false at this level; AttributeMethod answers true.
    isAttributeMethod_value = false;
    // Inside a circle, the value is stamped with the current cycle so that a later cycle
    // recomputes it.
    if (state().inCircle()) {
      isAttributeMethod_computed = state().cycle();
    } else {
      isAttributeMethod_computed = ASTState.NON_CYCLE;
    }
    isAttributeMethod_visited = false;
    return isAttributeMethod_value;
  }
  private void isAttributeMethod_reset() {
    isAttributeMethod_computed = null;
    isAttributeMethod_visited = false;
  }
  protected ASTState.Cycle isAttributeMethod_computed = null;
  protected boolean isAttributeMethod_value;
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }

  @Override
  protected void collect_contributors_ClassAnalysisResult_tokenMethods(ClassAnalysisResult _root, Map<ASTNode, Set<ASTNode>> _map) {
    {
      Set<ASTNode> contributors = _map.get(_root);
      // Creates the contributor set on the first contribution, and LinkedHashSet keeps insertion
      // order while ignoring this node if it is added twice.
      if (contributors == null) {
        contributors = new LinkedHashSet<>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    super.collect_contributors_ClassAnalysisResult_tokenMethods(_root, _map);
  }
  @Override
  protected void contributeTo_ClassAnalysisResult_tokenMethods(List<TokenMethod> collection) {
    super.contributeTo_ClassAnalysisResult_tokenMethods(collection);
    // Appended after the superclass call, so this node follows anything the superclass added.
    collection.add(this);
  }
}
