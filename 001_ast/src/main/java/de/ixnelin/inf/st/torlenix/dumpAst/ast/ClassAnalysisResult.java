/*
 * A tree node with one child slot, which holds a TorleNixList of AnalysedMethod elements. It also
 * serves as the root for five collection attributes that gather SingleChildMethod,
 * ListChildMethod, SingleRelationMethod, ListRelationMethod and TokenMethod objects. Each
 * attribute getter caches its result in a value field and a computed marker, and a visited flag
 * stops re-entry. The actual work happens in a _compute method, which surveys the subtree once
 * into an identity-keyed contributor map and then lets each contributor registered for this node
 * append to a new list. flushCollectionCache resets all of this shared state so the next query
 * rebuilds the maps and lists.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.util.ArrayList;
import java.util.List;

/**
 * The node's only structural child is the AnalysedMethod list at index 0; every other field here
 * is cached state for the collection attributes.
 */
public class ClassAnalysisResult extends ASTNode<ASTNode> implements Cloneable {
  public void resolveAll() {
    super.resolveAll();
  }
  public ClassAnalysisResult() {
    super();


  }
  /**
   * Allocates a single child slot, matching numChildren, and stores an empty TorleNixList at index
   * 0, so the AnalysedMethod accessors find a list rather than null.
   */
  public void init$Children() {
    children = new ASTNode[1];
    setChild(new TorleNixList(), 0);

  }
  /** @ast method */
  @ASTNodeAnnotation.Constructor(
    name = {"AnalysedMethod"},
    type = {"TorleNixList<AnalysedMethod>"},
    kind = {"List"}
  )
  public ClassAnalysisResult(TorleNixList<AnalysedMethod> p0) {
    // The given list is stored directly as child 0, with no copy; that same list object becomes
    // this node's child.
    setChild(p0, 0);
  }

  protected int numChildren() {
    // Fixed at 1; must stay equal to the array size allocated in init$Children and to the single
    // list slot used by every accessor.
    return 1;
  }

  public boolean mayHaveRewrite() {
    // Returns false together with canRewrite, declaring that this node type defines no rewrite of
    // its own.
    return false;
  }

  public void flushAttrCache() {
    super.flushAttrCache();
  }

  public void flushCollectionCache() {
    // Clears the cached value, the computed marker and the visited flag of all five attributes,
    // and drops the five contributor maps. Resetting the computed marker matters most: the getters
    // check it before anything else, so a non-null NON_CYCLE marker left in place would keep
    // returning the stale list.
    super.flushCollectionCache();
ClassAnalysisResult_singleChildMethods_visited = false;
    ClassAnalysisResult_singleChildMethods_computed = null;
    ClassAnalysisResult_singleChildMethods_value = null;
ClassAnalysisResult_listChildMethods_visited = false;
    ClassAnalysisResult_listChildMethods_computed = null;
    ClassAnalysisResult_listChildMethods_value = null;
ClassAnalysisResult_singleRelationMethods_visited = false;
    ClassAnalysisResult_singleRelationMethods_computed = null;
    ClassAnalysisResult_singleRelationMethods_value = null;
ClassAnalysisResult_listRelationMethods_visited = false;
    ClassAnalysisResult_listRelationMethods_computed = null;
    ClassAnalysisResult_listRelationMethods_value = null;
ClassAnalysisResult_tokenMethods_visited = false;
    ClassAnalysisResult_tokenMethods_computed = null;
    ClassAnalysisResult_tokenMethods_value = null;
contributorMap_ClassAnalysisResult_singleChildMethods = null;
contributorMap_ClassAnalysisResult_listChildMethods = null;
contributorMap_ClassAnalysisResult_singleRelationMethods = null;
contributorMap_ClassAnalysisResult_listRelationMethods = null;
contributorMap_ClassAnalysisResult_tokenMethods = null;
  }
  public ClassAnalysisResult clone() throws CloneNotSupportedException {
    // Shallow clone: the copy starts out sharing the children array reference and every other
    // field value with this node.
    ClassAnalysisResult node = (ClassAnalysisResult) super.clone();
    return node;
  }
  /**
   * Produces a detached one-level copy. The parent is cleared, and the children array is cloned so
   * that setChild on the copy cannot write into this node's array. The child nodes themselves are
   * still the same objects until a tree copy replaces them.
   */
  public ClassAnalysisResult copy() {
    try {
      ClassAnalysisResult node = clone();
      node.parent = null;
      if(children != null)
        node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      // This class implements Cloneable, so the wrapped exception would signal that the superclass
      // clone refused; it surfaces as an Error rather than a checked exception.
      throw new Error("Error: clone not supported for " +
        getClass().getName());
    }
  }
  @Deprecated
  public ClassAnalysisResult fullCopy() {
    // Kept only as a deprecated alias; it gives exactly the result of treeCopyNoTransform.
    return treeCopyNoTransform();
  }
  /**
   * Deep copy that reads the raw children array. Each non-null child is copied recursively and put
   * into the same index of the shallow copy. For example, a list holding two AnalysedMethods
   * yields a new list containing copies of both, so changes to the copy do not reach this tree.
   */
  public ClassAnalysisResult treeCopyNoTransform() {
    ClassAnalysisResult tree = (ClassAnalysisResult) copy();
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
  /**
   * Same recursion as treeCopyNoTransform, except children are fetched through getChild(i) rather
   * than the raw array, so the regular child accessor is used for each slot.
   */
  public ClassAnalysisResult treeCopy() {
    ClassAnalysisResult tree = (ClassAnalysisResult) copy();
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
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);    
  }
  /**
   * Replaces the AnalysedMethod list.
   * @param list The new list node to be used as the AnalysedMethod list.
   * @apilevel high-level
   */
  public void setAnalysedMethodList(TorleNixList<AnalysedMethod> list) {
    setChild(list, 0);
  }
  /**
   * Retrieves the number of children in the AnalysedMethod list.
   * @return Number of children in the AnalysedMethod list.
   * @apilevel high-level
   */
  public int getNumAnalysedMethod() {
    // Counts the elements inside the list child, not this node's own children, which always number
    // one.
    return getAnalysedMethodList().getNumChild();
  }
  /**
   * Retrieves the number of children in the AnalysedMethod list.
   * Calling this method will not trigger rewrites.
   * @return Number of children in the AnalysedMethod list.
   * @apilevel low-level
   */
  public int getNumAnalysedMethodNoTransform() {
    return getAnalysedMethodListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the AnalysedMethod list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the AnalysedMethod list.
   * @apilevel high-level
   */
  public AnalysedMethod getAnalysedMethod(int i) {
    // The element is cast to AnalysedMethod; an index outside the list's range fails in the list's
    // getChild.
    return (AnalysedMethod) getAnalysedMethodList().getChild(i);
  }
  /**
   * Check whether the AnalysedMethod list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   */
  public boolean hasAnalysedMethod() {
    return getAnalysedMethodList().getNumChild() != 0;
  }
  /**
   * Append an element to the AnalysedMethod list.
   * @param node The element to append to the AnalysedMethod list.
   * @apilevel high-level
   */
  public void addAnalysedMethod(AnalysedMethod node) {
    // A node without a parent reads its list through the NoTransform accessor, any other node
    // through getAnalysedMethodList. Either way the element is appended to the list stored in slot
    // 0.
    TorleNixList<AnalysedMethod> list = (parent == null) ? getAnalysedMethodListNoTransform() : getAnalysedMethodList();
    list.addChild(node);
  }
  /** @apilevel low-level 
   */
  public void addAnalysedMethodNoTransform(AnalysedMethod node) {
    TorleNixList<AnalysedMethod> list = getAnalysedMethodListNoTransform();
    list.addChild(node);
  }
  /**
   * Replaces the AnalysedMethod list element describing tree at index {@code i} with the new tree {@code node}.
   * @param node The new node to replace the old tree.
   * @param i The list index of the node to be replaced.
   * @apilevel high-level
   */
  public void setAnalysedMethod(AnalysedMethod node, int i) {
    TorleNixList<AnalysedMethod> list = getAnalysedMethodList();
    // Replaces the element at index i inside the list; the list node itself in slot 0 stays the
    // same.
    list.setChild(node, i);
  }
  /**
   * Retrieves the AnalysedMethod list.
   * @return The node representing the AnalysedMethod list.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.ListChild(name="AnalysedMethod")
  public TorleNixList<AnalysedMethod> getAnalysedMethodList() {
    // Unchecked cast of slot 0; if something other than a TorleNixList was placed there via
    // setChild, this throws ClassCastException.
    TorleNixList<AnalysedMethod> list = (TorleNixList<AnalysedMethod>) getChild(0);
    return list;
  }
  /**
   * Retrieves the AnalysedMethod list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the AnalysedMethod list.
   * @apilevel low-level
   */
  public TorleNixList<AnalysedMethod> getAnalysedMethodListNoTransform() {
    return (TorleNixList<AnalysedMethod>) getChildNoTransform(0);
  }
  /**
   * @return the element at index {@code i} in the AnalysedMethod list without
   * triggering rewrites.
   */
  public AnalysedMethod getAnalysedMethodNoTransform(int i) {
    return (AnalysedMethod) getAnalysedMethodListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the AnalysedMethod list.
   * @return The node representing the AnalysedMethod list.
   * @apilevel high-level
   */
  public TorleNixList<AnalysedMethod> getAnalysedMethods() {
    // Alias for getAnalysedMethodList; both return the same list node.
    return getAnalysedMethodList();
  }
  /**
   * Retrieves the AnalysedMethod list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the AnalysedMethod list.
   * @apilevel low-level
   */
  public TorleNixList<AnalysedMethod> getAnalysedMethodsNoTransform() {
    return getAnalysedMethodListNoTransform();
  }
/**
 * Null until the first survey. IdentityHashMap keys by object identity, so two distinct nodes that
 * compare equal still get separate contributor sets.
 */
protected java.util.Map<ASTNode, java.util.Set<ASTNode>> contributorMap_ClassAnalysisResult_singleChildMethods = null;
/**
 * Builds the map at most once: it is filled from this node downward by collect_contributors_...,
 * and later calls reuse it until flushCollectionCache sets it back to null.
 */
protected void survey_ClassAnalysisResult_singleChildMethods() {
    if (contributorMap_ClassAnalysisResult_singleChildMethods == null) {
      contributorMap_ClassAnalysisResult_singleChildMethods = new java.util.IdentityHashMap<ASTNode, java.util.Set<ASTNode>>();
      collect_contributors_ClassAnalysisResult_singleChildMethods(this, contributorMap_ClassAnalysisResult_singleChildMethods);
    }
  }
protected java.util.Map<ASTNode, java.util.Set<ASTNode>> contributorMap_ClassAnalysisResult_listChildMethods = null;
protected void survey_ClassAnalysisResult_listChildMethods() {
    if (contributorMap_ClassAnalysisResult_listChildMethods == null) {
      contributorMap_ClassAnalysisResult_listChildMethods = new java.util.IdentityHashMap<ASTNode, java.util.Set<ASTNode>>();
      collect_contributors_ClassAnalysisResult_listChildMethods(this, contributorMap_ClassAnalysisResult_listChildMethods);
    }
  }
protected java.util.Map<ASTNode, java.util.Set<ASTNode>> contributorMap_ClassAnalysisResult_singleRelationMethods = null;
protected void survey_ClassAnalysisResult_singleRelationMethods() {
    if (contributorMap_ClassAnalysisResult_singleRelationMethods == null) {
      contributorMap_ClassAnalysisResult_singleRelationMethods = new java.util.IdentityHashMap<ASTNode, java.util.Set<ASTNode>>();
      collect_contributors_ClassAnalysisResult_singleRelationMethods(this, contributorMap_ClassAnalysisResult_singleRelationMethods);
    }
  }
protected java.util.Map<ASTNode, java.util.Set<ASTNode>> contributorMap_ClassAnalysisResult_listRelationMethods = null;
protected void survey_ClassAnalysisResult_listRelationMethods() {
    if (contributorMap_ClassAnalysisResult_listRelationMethods == null) {
      contributorMap_ClassAnalysisResult_listRelationMethods = new java.util.IdentityHashMap<ASTNode, java.util.Set<ASTNode>>();
      collect_contributors_ClassAnalysisResult_listRelationMethods(this, contributorMap_ClassAnalysisResult_listRelationMethods);
    }
  }
protected java.util.Map<ASTNode, java.util.Set<ASTNode>> contributorMap_ClassAnalysisResult_tokenMethods = null;
protected void survey_ClassAnalysisResult_tokenMethods() {
    if (contributorMap_ClassAnalysisResult_tokenMethods == null) {
      contributorMap_ClassAnalysisResult_tokenMethods = new java.util.IdentityHashMap<ASTNode, java.util.Set<ASTNode>>();
      collect_contributors_ClassAnalysisResult_tokenMethods(this, contributorMap_ClassAnalysisResult_tokenMethods);
    }
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    // No rewrite is ever applied to this node type, so rewriteTo only defers to the superclass.
    return false;
  }
  /**
   * True only while singleChildMethods_compute is running on this node; it lets a re-entrant
   * request for the same attribute be detected instead of recursing without end.
   */
  protected boolean ClassAnalysisResult_singleChildMethods_visited = false;
  /**
   * @attribute coll
   * @apilevel internal
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:75")
  public List<SingleChildMethod> singleChildMethods() {
    ASTState state = state();
    // A cached value is reused in two cases: when it was computed outside any circular evaluation
    // (NON_CYCLE), or when it was computed during the cycle that is currently active. A null
    // marker, as after construction or a flush, always forces recomputation.
    if (ClassAnalysisResult_singleChildMethods_computed == ASTState.NON_CYCLE || ClassAnalysisResult_singleChildMethods_computed == state().cycle()) {
      return ClassAnalysisResult_singleChildMethods_value;
    }
    // Reaching here while already visited means the computation asked for its own result, so it
    // fails fast with a RuntimeException.
    if (ClassAnalysisResult_singleChildMethods_visited)
      throw new RuntimeException("Circular definition of attribute ClassAnalysisResult.singleChildMethods().");
    ClassAnalysisResult_singleChildMethods_visited = true;
    ClassAnalysisResult_singleChildMethods_value = singleChildMethods_compute();
    // When evaluation runs inside a circular round, the result is tagged with that cycle and is
    // valid only for it. Otherwise it is tagged NON_CYCLE and kept until the next flush.
    if (state().inCircle()) {
      ClassAnalysisResult_singleChildMethods_computed = state().cycle();
    } else {
      ClassAnalysisResult_singleChildMethods_computed = ASTState.NON_CYCLE;
    }
    // Cleared only on the normal path. If the computation throws, the flag stays true, and later
    // calls on this node report a circular definition until flushCollectionCache resets it.
    ClassAnalysisResult_singleChildMethods_visited = false;
    return ClassAnalysisResult_singleChildMethods_value;
  }
  private List<SingleChildMethod> singleChildMethods_compute() {  
    ASTNode rootNode = this;
    // Climbs to the nearest ClassAnalysisResult or to a parentless node. Because this node is
    // itself a ClassAnalysisResult, the loop ends at once and the root is always this.
    while (rootNode.getParent() != null && !(rootNode instanceof ClassAnalysisResult)) {
      rootNode = rootNode.getParent();
    }
    ClassAnalysisResult root = (ClassAnalysisResult) rootNode;
    // The survey has to run before the lookup below, because until then the contributor map is
    // null and containsKey would throw.
    root.survey_ClassAnalysisResult_singleChildMethods();
    List<SingleChildMethod> _computedValue = new ArrayList<SingleChildMethod>();;
    // If no contributor is registered for this node, the result is an empty list. Otherwise each
    // contributor appends into one shared list, in the iteration order of its set.
    if (root.contributorMap_ClassAnalysisResult_singleChildMethods.containsKey(this)) {
      for (ASTNode _o: root.contributorMap_ClassAnalysisResult_singleChildMethods.get(this)) {
        ASTNode _x = (ASTNode) _o;
        _x.contributeTo_ClassAnalysisResult_singleChildMethods(_computedValue);
      }
    }
    return _computedValue;
  }
  /**
   * Null means not yet computed or flushed; otherwise it holds NON_CYCLE or the cycle the value
   * belongs to.
   */
  protected ASTState.Cycle ClassAnalysisResult_singleChildMethods_computed = null;
  /**
   * Stores the list from the last computation; it is returned only when the marker above says it
   * is still valid.
   */
  protected List<SingleChildMethod> ClassAnalysisResult_singleChildMethods_value;

  /**
   * Re-entry guard for listChildMethods, following the same protocol as the single-child attribute
   * but with independent state.
   */
  protected boolean ClassAnalysisResult_listChildMethods_visited = false;
  /**
   * @attribute coll
   * @apilevel internal
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:78")
  public List<ListChildMethod> listChildMethods() {
    ASTState state = state();
    if (ClassAnalysisResult_listChildMethods_computed == ASTState.NON_CYCLE || ClassAnalysisResult_listChildMethods_computed == state().cycle()) {
      return ClassAnalysisResult_listChildMethods_value;
    }
    if (ClassAnalysisResult_listChildMethods_visited)
      throw new RuntimeException("Circular definition of attribute ClassAnalysisResult.listChildMethods().");
    ClassAnalysisResult_listChildMethods_visited = true;
    // Each call to listChildMethods_compute creates a new list, so callers that hold a list from
    // before a flush keep the old contents.
    ClassAnalysisResult_listChildMethods_value = listChildMethods_compute();
    if (state().inCircle()) {
      ClassAnalysisResult_listChildMethods_computed = state().cycle();
    } else {
      ClassAnalysisResult_listChildMethods_computed = ASTState.NON_CYCLE;
    }
    ClassAnalysisResult_listChildMethods_visited = false;
    return ClassAnalysisResult_listChildMethods_value;
  }
  private List<ListChildMethod> listChildMethods_compute() {  
    ASTNode rootNode = this;
    while (rootNode.getParent() != null && !(rootNode instanceof ClassAnalysisResult)) {
      rootNode = rootNode.getParent();
    }
    ClassAnalysisResult root = (ClassAnalysisResult) rootNode;
    root.survey_ClassAnalysisResult_listChildMethods();
    List<ListChildMethod> _computedValue = new ArrayList<ListChildMethod>();;
    // An empty result here means no node in the surveyed subtree registered itself as a list-child
    // contributor for this root.
    if (root.contributorMap_ClassAnalysisResult_listChildMethods.containsKey(this)) {
      for (ASTNode _o: root.contributorMap_ClassAnalysisResult_listChildMethods.get(this)) {
        ASTNode _x = (ASTNode) _o;
        _x.contributeTo_ClassAnalysisResult_listChildMethods(_computedValue);
      }
    }
    return _computedValue;
  }
  protected ASTState.Cycle ClassAnalysisResult_listChildMethods_computed = null;
  protected List<ListChildMethod> ClassAnalysisResult_listChildMethods_value;

  /**
   * Re-entry guard for singleRelationMethods; it shares no state with the child-method attributes,
   * so one attribute may query another without being reported as circular.
   */
  protected boolean ClassAnalysisResult_singleRelationMethods_visited = false;
  /**
   * @attribute coll
   * @apilevel internal
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:81")
  public List<SingleRelationMethod> singleRelationMethods() {
    ASTState state = state();
    if (ClassAnalysisResult_singleRelationMethods_computed == ASTState.NON_CYCLE || ClassAnalysisResult_singleRelationMethods_computed == state().cycle()) {
      return ClassAnalysisResult_singleRelationMethods_value;
    }
    if (ClassAnalysisResult_singleRelationMethods_visited)
      throw new RuntimeException("Circular definition of attribute ClassAnalysisResult.singleRelationMethods().");
    ClassAnalysisResult_singleRelationMethods_visited = true;
    ClassAnalysisResult_singleRelationMethods_value = singleRelationMethods_compute();
    if (state().inCircle()) {
      ClassAnalysisResult_singleRelationMethods_computed = state().cycle();
    } else {
      ClassAnalysisResult_singleRelationMethods_computed = ASTState.NON_CYCLE;
    }
    ClassAnalysisResult_singleRelationMethods_visited = false;
    return ClassAnalysisResult_singleRelationMethods_value;
  }
  private List<SingleRelationMethod> singleRelationMethods_compute() {  
    ASTNode rootNode = this;
    while (rootNode.getParent() != null && !(rootNode instanceof ClassAnalysisResult)) {
      rootNode = rootNode.getParent();
    }
    ClassAnalysisResult root = (ClassAnalysisResult) rootNode;
    // Builds the relation-specific contributor map independently; surveying one attribute does not
    // fill the maps of the other four.
    root.survey_ClassAnalysisResult_singleRelationMethods();
    List<SingleRelationMethod> _computedValue = new ArrayList<SingleRelationMethod>();;
    if (root.contributorMap_ClassAnalysisResult_singleRelationMethods.containsKey(this)) {
      for (ASTNode _o: root.contributorMap_ClassAnalysisResult_singleRelationMethods.get(this)) {
        ASTNode _x = (ASTNode) _o;
        _x.contributeTo_ClassAnalysisResult_singleRelationMethods(_computedValue);
      }
    }
    return _computedValue;
  }
  protected ASTState.Cycle ClassAnalysisResult_singleRelationMethods_computed = null;
  protected List<SingleRelationMethod> ClassAnalysisResult_singleRelationMethods_value;

  /**
   * Re-entry guard for listRelationMethods, set and cleared around listRelationMethods_compute.
   */
  protected boolean ClassAnalysisResult_listRelationMethods_visited = false;
  /**
   * @attribute coll
   * @apilevel internal
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:84")
  public List<ListRelationMethod> listRelationMethods() {
    ASTState state = state();
    if (ClassAnalysisResult_listRelationMethods_computed == ASTState.NON_CYCLE || ClassAnalysisResult_listRelationMethods_computed == state().cycle()) {
      return ClassAnalysisResult_listRelationMethods_value;
    }
    if (ClassAnalysisResult_listRelationMethods_visited)
      throw new RuntimeException("Circular definition of attribute ClassAnalysisResult.listRelationMethods().");
    ClassAnalysisResult_listRelationMethods_visited = true;
    ClassAnalysisResult_listRelationMethods_value = listRelationMethods_compute();
    if (state().inCircle()) {
      ClassAnalysisResult_listRelationMethods_computed = state().cycle();
    } else {
      ClassAnalysisResult_listRelationMethods_computed = ASTState.NON_CYCLE;
    }
    ClassAnalysisResult_listRelationMethods_visited = false;
    return ClassAnalysisResult_listRelationMethods_value;
  }
  private List<ListRelationMethod> listRelationMethods_compute() {  
    ASTNode rootNode = this;
    while (rootNode.getParent() != null && !(rootNode instanceof ClassAnalysisResult)) {
      rootNode = rootNode.getParent();
    }
    ClassAnalysisResult root = (ClassAnalysisResult) rootNode;
    root.survey_ClassAnalysisResult_listRelationMethods();
    List<ListRelationMethod> _computedValue = new ArrayList<ListRelationMethod>();;
    // Only contributors keyed to this exact node object take part, because lookup is by identity
    // in the map built from this root.
    if (root.contributorMap_ClassAnalysisResult_listRelationMethods.containsKey(this)) {
      for (ASTNode _o: root.contributorMap_ClassAnalysisResult_listRelationMethods.get(this)) {
        ASTNode _x = (ASTNode) _o;
        _x.contributeTo_ClassAnalysisResult_listRelationMethods(_computedValue);
      }
    }
    return _computedValue;
  }
  protected ASTState.Cycle ClassAnalysisResult_listRelationMethods_computed = null;
  protected List<ListRelationMethod> ClassAnalysisResult_listRelationMethods_value;

  /**
   * Re-entry guard for tokenMethods, the last of the five independent collection attributes.
   */
  protected boolean ClassAnalysisResult_tokenMethods_visited = false;
  /**
   * @attribute coll
   * @apilevel internal
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/home/devuser/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:87")
  public List<TokenMethod> tokenMethods() {
    ASTState state = state();
    if (ClassAnalysisResult_tokenMethods_computed == ASTState.NON_CYCLE || ClassAnalysisResult_tokenMethods_computed == state().cycle()) {
      return ClassAnalysisResult_tokenMethods_value;
    }
    if (ClassAnalysisResult_tokenMethods_visited)
      throw new RuntimeException("Circular definition of attribute ClassAnalysisResult.tokenMethods().");
    ClassAnalysisResult_tokenMethods_visited = true;
    // The value is stored before the marker is set. If the computation throws, both the marker and
    // the value keep their earlier state.
    ClassAnalysisResult_tokenMethods_value = tokenMethods_compute();
    if (state().inCircle()) {
      ClassAnalysisResult_tokenMethods_computed = state().cycle();
    } else {
      ClassAnalysisResult_tokenMethods_computed = ASTState.NON_CYCLE;
    }
    ClassAnalysisResult_tokenMethods_visited = false;
    return ClassAnalysisResult_tokenMethods_value;
  }
  private List<TokenMethod> tokenMethods_compute() {  
    ASTNode rootNode = this;
    while (rootNode.getParent() != null && !(rootNode instanceof ClassAnalysisResult)) {
      rootNode = rootNode.getParent();
    }
    ClassAnalysisResult root = (ClassAnalysisResult) rootNode;
    root.survey_ClassAnalysisResult_tokenMethods();
    List<TokenMethod> _computedValue = new ArrayList<TokenMethod>();;
    // With no registered token contributors the result is an empty list, never null.
    if (root.contributorMap_ClassAnalysisResult_tokenMethods.containsKey(this)) {
      for (ASTNode _o: root.contributorMap_ClassAnalysisResult_tokenMethods.get(this)) {
        ASTNode _x = (ASTNode) _o;
        _x.contributeTo_ClassAnalysisResult_tokenMethods(_computedValue);
      }
    }
    return _computedValue;
  }
  /**
   * Reset to null by flushCollectionCache, which forces tokenMethods to rebuild the map and the
   * list on its next call.
   */
  protected ASTState.Cycle ClassAnalysisResult_tokenMethods_computed = null;
  protected List<TokenMethod> ClassAnalysisResult_tokenMethods_value;

}
