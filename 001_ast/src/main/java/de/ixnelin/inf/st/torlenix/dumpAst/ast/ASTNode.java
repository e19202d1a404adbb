package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * T is the child type returned by getChild and by iteration. The cast to T in getChild is
 * unchecked.
 */
public class ASTNode<T extends ASTNode> implements Cloneable {

  String PRINT_INDENT = "  ";

  /* child lowerbound check */

  /**
   * Builds a new list on every call by walking the tree. Each entry pairs a node with a string.
   */
  public List<Pair<ASTNode, String>> getLowerBoundsViolations() {
    List<Pair<ASTNode, String>> list =
        new ArrayList<Pair<ASTNode, String>>();
    computeLowerBoundsViolations(list);
    return list;
  }

  /**
   * Adds nothing at this level; it only recurses into the raw children among the first numChildren
   * slots.
   */
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> list) {
    for (int i = 0; i < getNumChildNoTransform(); ++i)
      getChildNoTransform(i).computeLowerBoundsViolations(list);
  }

  // nullcheck
  public static void assertNotNull(Object obj) {
    // Throws a NullPointerException with no message.
    if (obj == null)
      throw new NullPointerException();
  }

  /**
   * Does nothing at this level.
   */
  public void resolveAll() {
  }

  /** @apilevel low-level */
  public ASTNode() {
    super();

    // Runs from this constructor, so subclass overrides execute before subclass field initializers
    // and constructor bodies. They must not rely on fields those set.
    init$Children();

  }

  /** @apilevel internal */
  public void init$Children() {}

  /** @apilevel internal */
  private int childIndex = -1;
  /** @apilevel low-level */
  public int getIndexOfChild(ASTNode node) {
    // Returns -1 for a null node or a node not found. A non-negative childIndex already cached on
    // the node is returned without checking that the node belongs to this parent.
    if (node == null) {
      return -1;
    }
    if (node.childIndex >= 0) {
      return node.childIndex;
    }
    // Fallback linear scan over the whole array through getChild, so pending rewrites may run. The
    // slot found is cached on the node for later calls.
    if (children != null) {
      for (int i = 0; i < children.length; i++) {
        if (getChild(i) == node) {
          node.childIndex = i;
          return i;
        }
      }
    }
    return -1;
  }

  /** @apilevel low-level */
  private static ASTState state = new ASTState();

  /** @apilevel low-level */
  protected ASTNode parent;
  /** @apilevel low-level */
  protected ASTNode[] children;
  /** @apilevel internal */
  protected int numChildren;

  /** @apilevel low-level */
  public final ASTState state() {
    // One ASTState is shared by every node in the process, so all trees share cycle tracking.
    return state;
  }

  /** @apilevel internal */
  public Iterator<T> astChildIterator() {
    // hasNext reads getNumChild on every call, so children appended during iteration are visited.
    // Reads go through getChild and may therefore trigger rewrites.
    return new Iterator<T>() {
      private int index = 0;

      @Override
      public boolean hasNext() {
        return index < getNumChild();
      }

      @Override
      public T next() {
        // Past the end this returns null instead of throwing NoSuchElementException.
        return hasNext() ? getChild(index++) : null;
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  /** @apilevel low-level */
  public T getChild(int i) {
    // Children are rewritten lazily when read. Only a node whose mayHaveRewrite() is true is asked
    // for rewrittenNode(), and any replacement is re-parented to this node.
    ASTNode node = getChildNoTransform(i);
    if (node != null && node.mayHaveRewrite()) {
      ASTNode rewritten = node.rewrittenNode();
      if (rewritten != node) {
        rewritten.setParent(this);
        // Child was rewritten => update
        node = rewritten;
      }
    }
    return (T) node;
  }

  /** @apilevel low-level */
  public void addChild(T node) {
    // Appends at numChildren, after any null gaps, and uses setChild's growth rule.
    setChild(node, getNumChildNoTransform());
  }

  /** @apilevel low-level */
  public T getChildNoTransform(int i) {
    // Raw slot access that never rewrites. With no array yet this returns null for any i.
    if (children == null)
      return null;
    T child = (T) children[i];
    return child;
  }

  /** @apilevel low-level */
  protected int numChildren() {
    return numChildren;
  }

  /** @apilevel low-level */
  public int getNumChild() {
    return numChildren();
  }

  /** @apilevel low-level */
  public final int getNumChildNoTransform() {
    return numChildren();
  }

  /** @apilevel low-level */
  public void setChild(ASTNode node, int i) {
    if (children == null) {
      // First allocation. A TorleNixList asked for index 3 or lower gets four slots so that the
      // next few appends need no copy; any other node gets exactly i + 1 slots.
      children = new ASTNode[i + 1 <= 4 && this instanceof TorleNixList ? 4 : i + 1];
    } else if (i >= children.length) {
      // Growth doubles the requested index, not the old length. Slots between the old end and i
      // stay null.
      ASTNode c[] = new ASTNode[i << 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = node;
    // numChildren becomes the highest index written plus one.
    if (i >= numChildren) {
      numChildren = i + 1;
    }
    if (node != null) {
      node.setParent(this);
      node.childIndex = i;
    }
  }

  /** @apilevel low-level */
  public ASTNode getParent() {
    return parent;
  }

  /** @apilevel internal */
  public void setParent(ASTNode node) {
    parent = node;
  }

  /** @apilevel internal */
  public boolean mayHaveRewrite() {
    return false;
  }

  /** @apilevel internal */
  public void flushAttrAndCollectionCache() {
    flushAttrCache();
    flushCollectionCache();
  }

  /** @apilevel internal */
  public void flushAttrCache() {
  }

  /** @apilevel internal */
  public void flushCollectionCache() {
  }

  /** @apilevel internal */
  @SuppressWarnings({"unchecked","cast"})
  @Override
  public ASTNode<T> clone() throws CloneNotSupportedException {
    // Object.clone is shallow. Cached attributes are flushed so that the clone does not reuse
    // values computed for the original's position.
    ASTNode node = (ASTNode) super.clone();
    node.flushAttrAndCollectionCache();
    return node;
  }

  /** @apilevel internal */
  public ASTNode<T> copy() {
    // The copy is detached and gets its own children array; the child nodes themselves are
    // still shared.
    try {
      ASTNode node = (ASTNode) clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

  /** @apilevel internal */
  @Deprecated
  public ASTNode<T> fullCopy() {
    return treeCopyNoTransform();
  }

  /** @apilevel internal */
  @SuppressWarnings({"unchecked","cast"})
  public ASTNode<T> treeCopyNoTransform() {
    // Deep copy of the raw tree that never triggers rewrites.
    ASTNode tree = copy();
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

  /** @apilevel internal */
  @SuppressWarnings({"unchecked","cast"})
  public ASTNode<T> treeCopy() {
    // Same as treeCopyNoTransform, but children are read through getChild.
    ASTNode tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  /** @apilevel internal */
  protected boolean is$Equal(ASTNode n1, ASTNode n2) {
    // Two nulls are equal. Exactly one null is unequal.
    if (n1 == null && n2 == null) {
      return true;
    }
    if (n1 == null || n2 == null) {
      return false;
    }
    return n1.is$Equal(n2);
  }

  /** @apilevel internal */
  protected boolean is$Equal(ASTNode node) {
    // At this level equality means the same runtime class, the same child count, and pairwise
    // equal children at the same positions. Token values are not compared here.
    if (getClass() != node.getClass()) {
      return false;
    }
    if (numChildren != node.numChildren) {
      return false;
    }
    for (int i = 0; i < numChildren; ++i) {
      if (children[i] == null && node.children[i] != null) {
        return false;
      }
      if (!is$Equal(children[i], node.children[i])) {
        return false;
      }
    }
    return true;
  }

  /**
   * Collect the contributions to the collection attribute "singleChildMethods".
   * @apilevel internal
   */
  protected void collect_contributors_ClassAnalysisResult_singleChildMethods(ClassAnalysisResult _root, Map<ASTNode, Set<ASTNode>> _map) {
    // Passes the collection walk on to every child. This level contributes nothing itself.
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_ClassAnalysisResult_singleChildMethods(_root, _map);
    }
  }

  /** @apilevel internal */
  protected void contributeTo_ClassAnalysisResult_singleChildMethods(List<SingleChildMethod> collection) {
    /* blank case */
  }

  /** @apilevel internal */
  protected void collect_contributors_ClassAnalysisResult_listChildMethods(ClassAnalysisResult _root, Map<ASTNode, Set<ASTNode>> _map) {
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_ClassAnalysisResult_listChildMethods(_root, _map);
    }
  }

  /** @apilevel internal */
  protected void contributeTo_ClassAnalysisResult_listChildMethods(List<ListChildMethod> collection) {
    /* blank case */
  }

  /** @apilevel internal */
  protected void collect_contributors_ClassAnalysisResult_singleRelationMethods(ClassAnalysisResult _root, Map<ASTNode, Set<ASTNode>> _map) {
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_ClassAnalysisResult_singleRelationMethods(_root, _map);
    }
  }

  /** @apilevel internal */
  protected void contributeTo_ClassAnalysisResult_singleRelationMethods(List<SingleRelationMethod> collection) {
    /* blank case */
  }

  /** @apilevel internal */
  protected void collect_contributors_ClassAnalysisResult_listRelationMethods(ClassAnalysisResult _root, Map<ASTNode, Set<ASTNode>> _map) {
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_ClassAnalysisResult_listRelationMethods(_root, _map);
    }
  }

  /** @apilevel internal */
  protected void contributeTo_ClassAnalysisResult_listRelationMethods(List<ListRelationMethod> collection) {
    /* blank case */
  }

  /** @apilevel internal */
  protected void collect_contributors_ClassAnalysisResult_tokenMethods(ClassAnalysisResult _root, Map<ASTNode, Set<ASTNode>> _map) {
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_ClassAnalysisResult_tokenMethods(_root, _map);
    }
  }

  /** @apilevel internal */
  protected void contributeTo_ClassAnalysisResult_tokenMethods(List<TokenMethod> collection) {
    /* blank case */
  }

  protected Set globallyResolveDumpNodeByToken_String_visited;

  /**
   * @attribute syn
   * @aspect RefResolverStubs
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/gen/torlenix/DumpAstResolverStubs.jrag:22")
  public DumpNode globallyResolveDumpNodeByToken(String id) {
    // Always throws; finally clears id from the visited set.
    Object _parameters = id;
    if (globallyResolveDumpNodeByToken_String_visited == null) {
      globallyResolveDumpNodeByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveDumpNodeByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveDumpNodeByToken(String).");
    }
    globallyResolveDumpNodeByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for DumpNode not implemented.");
      }
    }
    finally {
      globallyResolveDumpNodeByToken_String_visited.remove(_parameters);
    }
  }

  /**
   * A plain node rewrites to itself.
   */
  public ASTNode rewriteTo() {
    return this;
  }

  /**
   * A plain node never rewrites.
   */
  public boolean canRewrite() {
    return false;
  }

  public DumpNode Define_containingDumpNode(ASTNode _callerNode, ASTNode _childNode) {
    // Inherited lookup that walks up the tree until an ancestor's canDefine_containingDumpNode
    // accepts. Once the walk passes the root, _parent is null and this call fails.
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_containingDumpNode(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_containingDumpNode(self, _callerNode);
  }

  protected boolean canDefine_containingDumpNode(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  public String Define_outerNodeName(ASTNode _callerNode, ASTNode _childNode) {
    // Same upward walk as Define_containingDumpNode, for outerNodeName.
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_outerNodeName(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_outerNodeName(self, _callerNode);
  }

  protected boolean canDefine_outerNodeName(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  public boolean Define_isLast(ASTNode _callerNode, ASTNode _childNode) {
    // Same upward walk as Define_containingDumpNode, for isLast.
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_isLast(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_isLast(self, _callerNode);
  }

  protected boolean canDefine_isLast(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  public boolean Define_isCollapsed(ASTNode _callerNode, ASTNode _childNode) {
    // Same upward walk as Define_containingDumpNode, for isCollapsed.
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_isCollapsed(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_isCollapsed(self, _callerNode);
  }

  protected boolean canDefine_isCollapsed(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  public ListElement Define_containingListElement(ASTNode _callerNode, ASTNode _childNode) {
    // Same upward walk as Define_containingDumpNode, for containingListElement.
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_containingListElement(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_containingListElement(self, _callerNode);
  }

  protected boolean canDefine_containingListElement(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Reached only through getChild when mayHaveRewrite() is true.
   */
  public ASTNode rewrittenNode() {
    throw new Error("rewrittenNode is undefined for ASTNode");
  }
}
