/*
 * Header is a leaf node that stores the template name as a single String token, Value, and has no
 * children. Its copy methods follow the usual shape: copy clones the node and detaches it from the
 * parent, and treeCopy and treeCopyNoTransform deep-copy any children into the copy.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

/**
 * Header of the template comprising just its name
 */
public class Header extends ASTNode<ASTNode>
  implements Cloneable {

	public void resolveAll() {
		super.resolveAll();
	}
  public Header() {
    super();


  }

  /**
   * @apilevel internal
   */
  public void init$Children() {
  }
  @ASTNodeAnnotation.Constructor(
    name = "Value",
    type = "String",
    kind = "Token"
  )
  public Header(String p0) {
    setValue(p0);
  }

  /**
   * @apilevel low-level
   */


  protected int numChildren() {
    // Header has no children.
    return 0;
  }

  /**
   * @apilevel internal
   */


  public boolean mayHaveRewrite() {
    return false;
  }

  /**
   * @apilevel low-level
   */
  public void flushAttrCache() {
    super.flushAttrCache();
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
  public Header clone() throws CloneNotSupportedException {
    Header node = (Header)super.clone();
    return node;
  }

  public Header copy() {
      try {
          Header node = (Header) clone();
          // The copy is detached from the original parent. Cloning the array gives the copy its
          // own children array, though it still refers to the same child nodes.
          node.parent = null;
          if(children != null) {
            node.children = children.clone();
          }
          return node;
      } catch (CloneNotSupportedException e) {
          // Header implements Cloneable, so this branch is reached only if a superclass refuses
          // cloning; it is turned into an unchecked Error.
          throw new Error("Error: clone not supported for " +
            getClass().getName());
      }
  }

  @Deprecated
  public Header fullCopy() {
    return treeCopyNoTransform();
  }

  public Header treeCopyNoTransform() {
    Header tree = (Header)copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode)children[i];
        if (child != null) {
          // Each non-null child is deep-copied and placed at the same index. For a Header with no
          // children the loop does nothing.
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  public Header treeCopy() {
    Header tree = (Header)copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Unlike treeCopyNoTransform, this reads children through getChild(i) instead of the raw
        // array.
        ASTNode child = (ASTNode)getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node) && (tokenString_Value == ((Header)node).tokenString_Value);
  }

  /**
   * @apilevel low-level
   */


  public void setValue(String value) {
    tokenString_Value = value;
  }

  @ASTNodeAnnotation.Token(
    name = "Value"
  )
  public String getValue() {
    // A null token is reported as the empty string, so callers never receive null from getValue.
    return tokenString_Value != null ? tokenString_Value : "";
  }

  /**
   * @apilevel internal
   */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  /**
   * @apilevel internal
   */
  public boolean canRewrite() {
    return false;
  }

  protected String tokenString_Value;

}
