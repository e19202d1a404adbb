/*
 * Abstract analysis node that pairs a reflected Method with a Name, both stored as tokens, and has
 * no children. It joins the singleChildMethods collection of a ClassAnalysisResult in two passes:
 * first collect_contributors registers the node under the given root in a map, then contributeTo
 * appends it to the list being built. It also caches isNTASingleChildMethod, which is false for
 * this type, using a visited flag to guard against self-reference.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SingleChildMethod extends AnalysedMethod implements Cloneable {
  public void resolveAll() {
    super.resolveAll();
  }
  public SingleChildMethod() {
    super();
  }
  public void init$Children() {
  }
  
  @ASTNodeAnnotation.Constructor(
    name = {"Method", "Name"},
    type = {"java.lang.reflect.Method", "String"},
    kind = {"Token", "Token"}
  )
  public SingleChildMethod(Method p0, String p1) {
    setMethod(p0);
    setName(p1);
  }
  protected int numChildren() {
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void flushAttrCache() {
    super.flushAttrCache();
    // Without this reset a cached isNTASingleChildMethod would survive the flush.
    isNTASingleChildMethod_reset();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public SingleChildMethod clone() throws CloneNotSupportedException {
    SingleChildMethod node = (SingleChildMethod) super.clone();
    return node;
  }
  @Deprecated
  public abstract SingleChildMethod fullCopy();
  public abstract SingleChildMethod treeCopyNoTransform();
  public abstract SingleChildMethod treeCopy();
  /**
   * @apilevel low-level
   */
  public void setMethod(Method value) {
    tokenjava_lang_reflect_Method_Method = value;
  }
  /**
   * @apilevel internal
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:95")
  public boolean isNTASingleChildMethod() {
    state();
    // A hit returns the stored value when it was computed outside any cycle, or earlier in the
    // current cycle.
    if (isNTASingleChildMethod_computed == ASTState.NON_CYCLE || isNTASingleChildMethod_computed == state().cycle()) {
      return isNTASingleChildMethod_value;
    }
    // The flag is set only during the computation below, so a second entry here means the
    // attribute depends on itself.
    if (isNTASingleChildMethod_visited) {
      throw new RuntimeException("Circular definition of attribute SingleChildMethod.isNTASingleChildMethod().");
    }
    isNTASingleChildMethod_visited = true;
    // The value is a constant false at this level, and it is computed at most once per reset
    // outside cycles.
    isNTASingleChildMethod_value = false;
    if (state().inCircle()) {
      isNTASingleChildMethod_computed = state().cycle();
    } else  {
      isNTASingleChildMethod_computed = ASTState.NON_CYCLE;
    }
    isNTASingleChildMethod_visited = false;
    return isNTASingleChildMethod_value;
  }
  private void isNTASingleChildMethod_reset() {
    isNTASingleChildMethod_computed = null;
    isNTASingleChildMethod_visited = false;
  }
    /**
   * @apilevel low-level
   */
  @ASTNodeAnnotation.Token(name = "Method")
  public Method getMethod() {
    return tokenjava_lang_reflect_Method_Method;
  }
  protected boolean isNTASingleChildMethod_visited = false;
  protected ASTState.Cycle isNTASingleChildMethod_computed = null;
  protected boolean isNTASingleChildMethod_value;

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
    // A null name reads back as the empty string, so getName never returns null.
    return tokenString_Name != null ? tokenString_Name : "";
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }

  @Override
  protected void collect_contributors_ClassAnalysisResult_singleChildMethods(ClassAnalysisResult _root, Map<ASTNode, Set<ASTNode>> _map) {
    {
      // The map holds one insertion-ordered set per root. The set is created the first time a root
      // is seen, and adding the same node twice leaves a single entry.
      Set<ASTNode> contributors = _map.get(_root);
      if (contributors == null) {
        contributors = new LinkedHashSet<>();
        _map.put(_root, contributors);
      }
      contributors.add(this);
    }
    // Chaining to super lets the superclass add its own contributors as well.
    super.collect_contributors_ClassAnalysisResult_singleChildMethods(_root, _map);
  }
  @Override
  protected void contributeTo_ClassAnalysisResult_singleChildMethods(List<SingleChildMethod> collection) {
    // The superclass contributes first, so this node lands after anything the superclass added to
    // the same list.
    super.contributeTo_ClassAnalysisResult_singleChildMethods(collection);
    collection.add(this);
  }
}
