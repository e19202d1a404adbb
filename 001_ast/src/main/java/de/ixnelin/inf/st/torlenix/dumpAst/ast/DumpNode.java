package de.ixnelin.inf.st.torlenix.dumpAst.ast;

/**
 * A dumped node. Its tokens (list child 0) and relations (list child 1) ask it for their containing
 * node and their outer node name; relations and reference tokens point to dump nodes.
 */
public class DumpNode extends ASTNode<ASTNode> implements Cloneable {
  /**
   * @return a casted version of the node if it is of type Unresolved$Node, else null.
   */
  Unresolved$Node$Interface as$Unresolved() {
    return null;
  }

  /**
   * @return if the node is Unresolved.
   */
  boolean is$Unresolved() {
    return false;
  }

  public void resolveAll() {
    super.resolveAll();
  }
  public DumpNode() {
    super();
  }
  /**
   * Both list slots start as empty lists.
   * @apilevel internal
   */
  public void init$Children() {
    children = new ASTNode[2];
    setChild(new TorleNixList(), 0);
    setChild(new TorleNixList(), 1);
  }
  @ASTNodeAnnotation.Constructor(
    name = {"Name", "Invisible", "DumpToken", "DumpRelation"},
    type = {"String", "boolean", "TorleNixList<DumpToken>", "TorleNixList<DumpRelation>"},
    kind = {"Token", "Token", "List", "List"}
  )
  public DumpNode(String p0, boolean p1, TorleNixList<DumpToken> p2, TorleNixList<DumpRelation> p3) {
    setName(p0);
    setInvisible(p1);
    setChild(p2, 0);
    setChild(p3, 1);
  }
  protected int numChildren() {
    return 2;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void flushAttrCache() {
    super.flushAttrCache();
    name_reset();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public DumpNode clone() throws CloneNotSupportedException {
    DumpNode node = (DumpNode) super.clone();
    return node;
  }
  public DumpNode copy() {
    try {
      DumpNode node = (DumpNode) clone();
      node.parent = null;
      if(children != null)
        node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
    }
    throw new Error("Error: clone not supported for " + getClass().getName());
  }
  @Deprecated
  public DumpNode fullCopy() {
    return treeCopyNoTransform();
  }
  public DumpNode treeCopyNoTransform() {
    DumpNode tree = (DumpNode) copy();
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
  public DumpNode treeCopy() {
    DumpNode tree = (DumpNode) copy();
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
    return super.is$Equal(node) && tokenString_Name == ((DumpNode) node).tokenString_Name && tokenboolean_Invisible == ((DumpNode) node).tokenboolean_Invisible;
  }
  /**
   * @apilevel low-level
   */
  protected String tokenString_Name;
  /**
   * @apilevel high-level
   */
  public void setName(String value) {
    tokenString_Name = value;
  }
  @ASTNodeAnnotation.Token(name = "Name")
  public String getName() {
    return tokenString_Name != null ? tokenString_Name : "";
  }
  /**
   * @apilevel low-level
   */
  protected boolean tokenboolean_Invisible;
  /**
   * @apilevel high-level
   */
  public void setInvisible(boolean value) {
    tokenboolean_Invisible = value;
  }
  @ASTNodeAnnotation.Token(name = "Invisible")
  public boolean getInvisible() {
    return tokenboolean_Invisible;
  }
  /**
   * Append an element to the DumpToken list.
   * @apilevel high-level
   */
  public void addDumpToken(DumpToken node) {
    TorleNixList<DumpToken> list = (parent == null) ? getDumpTokenListNoTransform() : getDumpTokenList();
    list.addChild(node);
  }
  @ASTNodeAnnotation.ListChild(name = "DumpToken")
  public TorleNixList<DumpToken> getDumpTokenList() {
    return (TorleNixList<DumpToken>) getChild(0);
  }
  public TorleNixList<DumpToken> getDumpTokenListNoTransform() {
    return (TorleNixList<DumpToken>) getChildNoTransform(0);
  }
  /**
   * Append an element to the DumpRelation list.
   * @apilevel high-level
   */
  public void addDumpRelation(DumpRelation node) {
    TorleNixList<DumpRelation> list = (parent == null) ? getDumpRelationListNoTransform() : getDumpRelationList();
    list.addChild(node);
  }
  @ASTNodeAnnotation.ListChild(name = "DumpRelation")
  public TorleNixList<DumpRelation> getDumpRelationList() {
    return (TorleNixList<DumpRelation>) getChild(1);
  }
  public TorleNixList<DumpRelation> getDumpRelationListNoTransform() {
    return (TorleNixList<DumpRelation>) getChildNoTransform(1);
  }
  protected boolean name_visited = false;
  private void name_reset() {
    name_computed = null;
    name_value = null;
    name_visited = false;
  }
  protected ASTState.Cycle name_computed = null;
  protected String name_value;
  /**
   * The name under which this node is printed, and which its tokens and relations see as their
   * outer node name.
   * @attribute syn
   * @aspect Printing
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Printing", declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Printing.jrag:2")
  public String name() {
    state();
    if (name_computed == ASTState.NON_CYCLE || name_computed == state().cycle()) {
      return name_value;
    }
    if (name_visited) {
      throw new RuntimeException("Circular definition of attribute DumpNode.name().");
    }
    name_visited = true;
    name_value = getName();
    if (state().inCircle()) {
      name_computed = state().cycle();
    } else {
      name_computed = ASTState.NON_CYCLE;
    }
    name_visited = false;
    return name_value;
  }
  /**
   * Every token and relation below this node has this node as its containing node.
   */
  public DumpNode Define_containingDumpNode(ASTNode _callerNode, ASTNode _childNode) {
    return this;
  }
  protected boolean canDefine_containingDumpNode(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  /**
   * Every token and relation below this node sees this node's name as its outer node name.
   */
  public String Define_outerNodeName(ASTNode _callerNode, ASTNode _childNode) {
    return name();
  }
  protected boolean canDefine_outerNodeName(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
}
