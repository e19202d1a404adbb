/*
 * Abstract AST node type that carries a reflected Java method and a name as tokens, has no
 * children, and takes part in the listChildMethods collection of a ClassAnalysisResult root.
 * Collection runs in two passes: the node first registers itself as a contributor under the root,
 * then appends itself to the collected list.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract analysed method with Method and Name tokens. Every instance contributes itself to
 * ClassAnalysisResult's listChildMethods collection.
 */
public abstract class ListChildMethod extends AnalysedMethod implements Cloneable {
  public void resolveAll() {
    super.resolveAll();
  }
  public ListChildMethod() {
    super();
  }
  public void init$Children() {
  }
  
  @ASTNodeAnnotation.Constructor(
    name = {"Method", "Name"},
    type = {"java.lang.reflect.Method", "String"},
    kind = {"Token", "Token"}
  )
  public ListChildMethod(Method p0, String p1) {
    setMethod(p0);
    setName(p1);
  }
  /**
   * Zero children means only the two tokens hold data, so copying and traversal have nothing to
   * descend into.
   */
  protected int numChildren() {
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void flushAttrCache() {
    super.flushAttrCache();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public ListChildMethod clone() throws CloneNotSupportedException {
    ListChildMethod node = (ListChildMethod) super.clone();
    return node;
  }
  /**
   * Copy methods are left abstract, so each concrete subclass must return its own type.
   */
  @Deprecated
  public abstract ListChildMethod fullCopy();
  public abstract ListChildMethod treeCopyNoTransform();
  public abstract ListChildMethod treeCopy();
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
    // A null name reads back as an empty string, while getMethod returns null unchanged.
    return tokenString_Name != null ? tokenString_Name : "";
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }

  @Override
  protected void collect_contributors_ClassAnalysisResult_listChildMethods(ClassAnalysisResult _root, Map<ASTNode, Set<ASTNode>> _map) {
    {
      // There is one contributor set per root; a LinkedHashSet keeps first-registration order and
      // ignores a second add of the same node.
      Set<ASTNode> contributors = _map.get(_root);
      if (contributors == null) {
        contributors = new LinkedHashSet<>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    super.collect_contributors_ClassAnalysisResult_listChildMethods(_root, _map);
  }
  @Override
  protected void contributeTo_ClassAnalysisResult_listChildMethods(List<ListChildMethod> collection) {
    // Superclass contributions go in first, so this node follows them in the list.
    super.contributeTo_ClassAnalysisResult_listChildMethods(collection);
    collection.add(this);
  }
}
