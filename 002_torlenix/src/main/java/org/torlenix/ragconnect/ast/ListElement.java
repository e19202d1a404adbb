/*
 * Represents a list node in an AST that holds exactly one child, a TorleNixList of Element, and
 * prints itself as a dash-prefixed block list. Elements go in through add or addElement and are
 * read through the getElement accessors. isEmpty is a cached attribute computed from the element
 * count, and flushAttrCache clears that cache. The Define_ methods answer containingListElement
 * and isLast for children inside the element list and pass any other caller up to the parent. The
 * copy methods clone the node shallowly and then deep-copy its children.
 */
package org.torlenix.ragconnect.ast;

public class ListElement extends ComplexElement implements Cloneable {

  @Override
  protected StringBuilder prettyPrint(StringBuilder sb, boolean printIndent, String indent) {

    // An empty list prints "[]" inline with no indentation. Otherwise each element gets its own
    // line: the current indent, then "- ", then the element printed without a leading indent and
    // with indent+PRINT_INDENT for its nested lines.
    if (isEmpty()) {
      sb.append("[]");
    } else {
      for (Element element : getElementList()) {
        sb.append(indent).append("- ");
        element.prettyPrint(sb, false, indent+PRINT_INDENT);
        // A newline follows an element only when that element's needTrailingNewLine returns true.
        if (element.needTrailingNewLine()) {
          sb.append("\n");
        }
      }
    }

    return sb;
  }

  public void add(Element element) {
    addElement(element);
  }

  public static ListElement createRef(String ref) {
    Unresolved$ListElement unresolvedNode = new Unresolved$ListElement();
    unresolvedNode.setUnresolved$Token(ref);
    // createRef and createRefDirection build the same unresolved node with the same token and
    // differ only in this flag: true here, false in createRefDirection.
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  
  public static ListElement createRefDirection(String ref) {
    Unresolved$ListElement unresolvedNode = new Unresolved$ListElement();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  @Override
    Unresolved$Node$Interface as$Unresolved() {
      return null;
    }
  @Override
    boolean is$Unresolved() {
      return false;
    }
  
  public ListElement() {
    super();
  }
  
  @Override
  public void init$Children() {
  
    // The array has a single slot, so child 0 is always the element list, matching numChildren
    // returning 1.
    children = new ASTNode[1];
    setChild(new TorleNixList<Element>(), 0);
  }
  
  @ASTNodeAnnotation.Constructor(
    name = "Element",
    type = "TorleNixList<Element>",
    kind = "List"
  )
  public ListElement(TorleNixList<Element> p0) {
    setChild(p0, 0);
  }
  
  @Override
  protected int numChildren() {
    return 1;
  }
  
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    // Clearing the isEmpty cache here makes the next isEmpty call count the elements again after
    // the list has changed.
    isEmpty_reset();
  }
  
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  
  @Override
  public ListElement clone() throws CloneNotSupportedException {
    ListElement node = (ListElement) super.clone();
    
    return node;
  }
  
  @Override
  public ListElement copy() {
    try {
      ListElement node = clone();
      // The copy is detached from any parent and gets its own child array. The child nodes are
      // still shared until treeCopy or treeCopyNoTransform replaces them.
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
  
  @Deprecated
  @Override
  public ListElement fullCopy() {
    return treeCopyNoTransform();
  }
  
  @Override
  public ListElement treeCopyNoTransform() {
    ListElement tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = children[i];
        if (child != null) {
          // The child is read straight from the raw array, so it is copied as it is stored.
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  
  @Override
  public ListElement treeCopy() {
    ListElement tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, this reads children through getChild rather than the raw
        // array before copying them.
        ASTNode child = (ASTNode) getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  
  @Override
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
  }
  
  public void setElementList(TorleNixList<Element> list) {
    setChild(list, 0);
  }
  
  public int getNumElement() {
    return getElementList().getNumChild();
  }
  
  public int getNumElementNoTransform() {
    return getElementListNoTransform().getNumChildNoTransform();
  }
  
  public Element getElement(int i) {
    return (Element) getElementList().getChild(i);
  }
  
  public boolean hasElement() {
    return getElementList().getNumChild() != 0;
  }
  
  public void addElement(Element node) {
    // A node without a parent reads the list through the NoTransform accessor. An attached node
    // goes through getElementList.
    TorleNixList<Element> list = parent == null ? getElementListNoTransform() : getElementList();
    list.addChild(node);
  }
  
  public void addElementNoTransform(Element node) {
    TorleNixList<Element> list = getElementListNoTransform();
    list.addChild(node);
  }
  
  public void setElement(Element node, int i) {
    TorleNixList<Element> list = getElementList();
    list.setChild(node, i);
  }
  
  @ASTNodeAnnotation.ListChild(name = "Element")
  public TorleNixList<Element> getElementList() {
    TorleNixList<Element> list = (TorleNixList<Element>) getChild(0);
    return list;
  }
  
  public TorleNixList<Element> getElementListNoTransform() {
    return (TorleNixList<Element>) getChildNoTransform(0);
  }
  
  public Element getElementNoTransform(int i) {
    return (Element) getElementListNoTransform().getChildNoTransform(i);
  }
  
  public TorleNixList<Element> getElements() {
    return getElementList();
  }
  
  public TorleNixList<Element> getElementsNoTransform() {
    return getElementListNoTransform();
  }
  
  protected boolean isEmpty_visited = false;
  
  private void isEmpty_reset() {
    isEmpty_computed = null;
    isEmpty_visited = false;
    
  }
  
  protected ASTState.Cycle isEmpty_computed = null;
  
  protected boolean isEmpty_value;
  @Override
  @ASTNodeAnnotation.Attribute(
    kind = ASTNodeAnnotation.Kind.SYN
  )
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/mustache/Navigation.jrag:5")
  public boolean isEmpty() {
    ASTState state = state();
    // A stored value is returned when it was computed outside any cycle, or within the state's
    // current cycle.
    if (isEmpty_computed == ASTState.NON_CYCLE || isEmpty_computed == state().cycle()) {
      return isEmpty_value;
    }
    // The visited flag stays set while the value is being computed, so a re-entrant call during
    // that time throws instead of recursing.
    if (isEmpty_visited) {
      throw new RuntimeException("Circular definition of attribute Element.isEmpty().");
    }
    isEmpty_visited = true;
    // For example, a list with zero elements gives true, and a list with one or more gives false.
    isEmpty_value = this.getNumElement()==0;
    if (state.inCircle()) {
      // Inside a circular evaluation the value is tagged with the current cycle, so it is reused
      // only within that cycle.
      isEmpty_computed = state().cycle();
      
    } else {
      isEmpty_computed = ASTState.NON_CYCLE;
    }
    isEmpty_visited = false;
    return isEmpty_value;
  }
  
  @Override
  public ListElement Define_containingListElement(ASTNode _callerNode, ASTNode _childNode) {
    // The query is answered here only when it comes from the element list child. Any other caller
    // is forwarded to the parent, with this node passed as the new caller.
    if (_callerNode == getElementListNoTransform()) {
      _callerNode.getIndexOfChild(_childNode);
      return this;
    }
    else { return getParent().Define_containingListElement(this, _callerNode); }
  }
  
  @Override
  protected boolean canDefine_containingListElement(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  
  @Override
  public boolean Define_isLast(ASTNode _callerNode, ASTNode _childNode) {
    if (_callerNode == getElementListNoTransform()) {
      int i = _callerNode.getIndexOfChild(_childNode);
      // For example, with 3 elements the child at index 2 gives 2 == 3 - 1, which is true, while
      // index 0 or 1 gives false.
      return i == getNumElement() - 1;
    }
    else { return getParent().Define_isLast(this, _callerNode); }
  }
  
  @Override
  protected boolean canDefine_isLast(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  
  @Override
  public boolean canRewrite() {
    return false;
  }
  

}
