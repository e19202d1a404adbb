/*
 * Holds the elements of an AST list as the node's children, so size, emptiness, iteration and
 * streaming all read the inherited child storage. Elements enter through addChild from the
 * constructors, add and addAll, and add and addAll return the list for chaining. copy gives a
 * detached shallow copy with its own child array, and both tree-copy methods build on it by
 * replacing each non-null child with that child's own deep copy.
 */
package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The list node of the AST: its children are the elements of the list.
 * @ast node
 */
public class TorleNixList<T extends ASTNode> extends ASTNode<T> implements Cloneable, Iterable<T> {
  /** @apilevel low-level */
  public TorleNixList() {
    super();
  }

  /** @apilevel low-level */
  public TorleNixList(T... initialChildren) {
    // The child array is sized to the argument count before the elements are appended one by one.
    children = new ASTNode[initialChildren.length];
    for (int i = 0; i < children.length; ++i) {
      addChild(initialChildren[i]);
    }
  }

  /** @apilevel low-level */
  public TorleNixList(Collection<? extends T> initialChildren) {
    for (T child : initialChildren) {
      addChild(child);
    }
  }

  /** @apilevel low-level */
  public TorleNixList<T> add(T node) {
    addChild(node);
    return this;
  }

  /** @apilevel low-level */
  public TorleNixList<T> addAll(Iterable<? extends T> c) {
    for (T node : c) {
      addChild(node);
    }
    return this;
  }

  /** @apilevel low-level */
  public boolean isEmpty() {
    return getNumChild() == 0;
  }

  /** @apilevel low-level */
  public int size() {
    return getNumChild();
  }

  /** @apilevel low-level */
  public java.util.stream.Stream<T> stream() {
    // Elements are copied into a new ArrayList first, so the stream reflects the children at this
    // call and not later changes to the list.
    ArrayList<T> result = new ArrayList<T>();
    for (T node : this) {
      result.add(node);
    }
    return result.stream();
  }

  /** @apilevel low-level */
  public Iterator<T> iterator() {
    return astChildIterator();
  }

  /** @apilevel internal */
  public TorleNixList<T> clone() throws CloneNotSupportedException {
    TorleNixList node = (TorleNixList) super.clone();
    return node;
  }

  /** @apilevel internal */
  public TorleNixList<T> copy() {
    try {
      TorleNixList node = (TorleNixList) clone();
      // The copy has no parent and its own child array, so setChild on it leaves the original's
      // array intact while the child nodes stay shared.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // clone is expected to succeed for this Cloneable type, so a failure becomes an unchecked
      // Error.
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

  /** @apilevel internal */
  @Deprecated
  public TorleNixList<T> fullCopy() {
    return treeCopyNoTransform();
  }

  /** @apilevel internal */
  public TorleNixList<T> treeCopyNoTransform() {
    TorleNixList tree = (TorleNixList) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        // Null slots are skipped and stay null in the copy.
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  /** @apilevel internal */
  public TorleNixList<T> treeCopy() {
    TorleNixList tree = (TorleNixList) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Children are read through getChild here, not from the raw array as in
        // treeCopyNoTransform.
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
