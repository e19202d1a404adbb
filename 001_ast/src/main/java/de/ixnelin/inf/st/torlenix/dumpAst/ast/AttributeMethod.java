/*
 * Defines a concrete tree node for a reflective method and its name, extending TokenMethod with
 * copy, equality and one cached attribute. The copy step clones the node, detaches it from its
 * parent and clones the children array. The tree copies then replace each non-null child with a
 * deep copy. Equality compares the two tokens by reference. isAttributeMethod is computed once,
 * stored in per-node fields, and cleared again by flushAttrCache.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.lang.reflect.Method;

public
class AttributeMethod extends TokenMethod implements Cloneable {
  @Override
  public void resolveAll() {
    super.resolveAll();
  }

  public AttributeMethod() {
    super();
  }

  @Override
  public void init$Children() {
  }

  @ASTNodeAnnotation.Constructor(
    name = {"Method", "Name"},
    type = {"java.lang.reflect.Method", "String"},
    kind = {"Token", "Token"}
  )
  public AttributeMethod(Method p0, String p1) {
    setMethod(p0);
    setName(p1);
  }

  @Override
  protected int numChildren() {
    return 0;
  }

  @Override
  public boolean mayHaveRewrite() {
    return false;
  }

  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    // Drops the cached isAttributeMethod result so the next call computes it again.
    isAttributeMethod_reset();
  }

  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  @Override
  public AttributeMethod clone() throws CloneNotSupportedException {
    AttributeMethod node = (AttributeMethod)super.clone();
    return node;
  }

  @Override
  public AttributeMethod copy() {
    try {
      AttributeMethod node = clone();
      // The copy starts detached, so the caller decides where it attaches. Cloning the array keeps
      // slot changes on the copy from affecting the original, although the child objects
      // themselves are still shared until the tree copies replace them.
      node.parent = null;
      if (children != null) {
        node.children = children.clone();
      }
      return node;
    }
    catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " +
        getClass().getName());
    }
  }

  @Deprecated
  @Override
  public AttributeMethod fullCopy() {
    // Kept as a deprecated alias that delegates to treeCopyNoTransform.
    return treeCopyNoTransform();
  }

  @Override
  public AttributeMethod treeCopyNoTransform() {
    // Reads the children array directly, while treeCopy below goes through getChild. Null slots
    // are left as they are in the copy.
    AttributeMethod tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode)children[i];
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  @Override
  public AttributeMethod treeCopy() {
    AttributeMethod tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode)getChild(i);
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
    // Uses == on both tokens, so two distinct String objects with the same text count as unequal.
    return super.is$Equal(node)    && (tokenjava_lang_reflect_Method_Method == ((AttributeMethod)node).tokenjava_lang_reflect_Method_Method)    && (tokenString_Name == ((AttributeMethod)node).tokenString_Name);  }

  @Override
  public void setMethod(Method value) {
    tokenjava_lang_reflect_Method_Method = value;
  }

  @ASTNodeAnnotation.Token(name = "Method")
  @Override
  public Method getMethod() {
    return tokenjava_lang_reflect_Method_Method;
  }

  @Override
  public void setName(String value) {
    tokenString_Name = value;
  }

  @ASTNodeAnnotation.Token(name = "Name")
  @Override
  public String getName() {
    return (tokenString_Name != null) ? tokenString_Name : "";
  }

  /**
   * Set while the attribute is being evaluated, so that re-entry can be detected.
   */
  protected boolean isAttributeMethod_visited = false;
// declared in Navigation.jrag at line 91

  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/home/user/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:91")
  public boolean isAttributeMethod() {
    ASTState state = state();
    // A cached value is reused if it was computed outside any cycle, or during the current cycle
    // iteration.
    if (isAttributeMethod_computed == ASTState.NON_CYCLE || isAttributeMethod_computed == state().cycle()) {
      return isAttributeMethod_value;
    }
    // Reaching this point while already visiting means the attribute depends on itself.
    if (isAttributeMethod_visited) {
      throw new RuntimeException("Circular definition of attribute TokenMethod.isAttributeMethod().");
    }
    isAttributeMethod_visited = true;
    // For this node type the result is always true.
    isAttributeMethod_value = true;
    // Inside a circular evaluation the cache is tagged with the current cycle, so it is valid only
    // for that cycle. Otherwise it is marked NON_CYCLE and kept until it is reset.
    if (state.inCircle()) {
      isAttributeMethod_computed = state.cycle();
      
    } else {
      isAttributeMethod_computed = ASTState.NON_CYCLE;
    }
    isAttributeMethod_visited = false;
    return isAttributeMethod_value;
  }
  private void isAttributeMethod_reset() {
    // A null computed marker means no value is cached.
    isAttributeMethod_computed = null;
    isAttributeMethod_visited = false;
  }
  /** @apilevel internal 
   */
  protected ASTState.Cycle isAttributeMethod_computed = null;

  /** @apilevel internal 
   */
  protected boolean isAttributeMethod_value;

  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  @Override
  public boolean canRewrite() {
    return false;
  }

}
