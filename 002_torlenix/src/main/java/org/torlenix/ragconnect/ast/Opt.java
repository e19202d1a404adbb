/*
 * Wraps an optional child node kept at index 0. copy makes a detached clone with its own children
 * array, while treeCopyNoTransform and treeCopy build deep copies by copying each non-null child
 * recursively and attaching it at the same index.
 */
package org.torlenix.ragconnect.ast;

/**
 * The optional node of the AST: it has no child or one.
 * @ast node
 */
public class Opt<T extends ASTNode> extends ASTNode<T> implements Cloneable {
  /** @apilevel low-level */
  public Opt() {
    super();
  }

  /** @apilevel low-level */
  public Opt(T opt) {
    // The given node becomes child 0, after the implicit no-argument ASTNode constructor runs.
    setChild(opt, 0);
  }

  /** @apilevel internal */
  public Opt<T> clone() throws CloneNotSupportedException {
    Opt node = (Opt) super.clone();
    return node;
  }

  /** @apilevel internal */
  public Opt<T> copy() {
    try {
      Opt node = (Opt) clone();
      // The copy has no parent, and its new children array still points at the original child
      // nodes until a tree copy replaces them.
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
  public Opt<T> fullCopy() {
    return treeCopyNoTransform();
  }

  /** @apilevel internal */
  public Opt<T> treeCopyNoTransform() {
    Opt tree = (Opt) copy();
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
  public Opt<T> treeCopy() {
    Opt tree = (Opt) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // getChild lets pending rewrites of the child take effect before copying, unlike the raw
        // array read in treeCopyNoTransform.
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
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
  }
}
