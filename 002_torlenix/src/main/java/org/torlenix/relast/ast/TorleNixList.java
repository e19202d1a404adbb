package org.torlenix.relast.ast;

import java.util.Iterator;

/**
 * List node: holds its elements as children.
 * @ast node
 * @production List : {@link ASTNode};
 */
public class TorleNixList<T extends ASTNode> extends ASTNode<T> implements Cloneable, Iterable<T> {
  /** @apilevel internal */
  public TorleNixList() {
    super();
  }

  /** @apilevel internal */
  public void init$Children() {
  }

  /** @apilevel high-level */
  public TorleNixList<T> add(T node) {
    addChild(node);
    return this;
  }

  /** @apilevel internal */
  public boolean mayHaveRewrite() {
    return false;
  }

  /** @apilevel internal */
  @SuppressWarnings({"unchecked", "cast"})
  public TorleNixList<T> clone() throws CloneNotSupportedException {
    TorleNixList node = (TorleNixList) super.clone();
    return node;
  }

  /** @apilevel internal */
  @SuppressWarnings({"unchecked", "cast"})
  public TorleNixList<T> copy() {
    return (TorleNixList<T>) super.copy();
  }

  /** @apilevel low-level */
  @SuppressWarnings({"unchecked", "cast"})
  public TorleNixList<T> treeCopyNoTransform() {
    return (TorleNixList<T>) super.treeCopyNoTransform();
  }

  /** @apilevel low-level */
  @SuppressWarnings({"unchecked", "cast"})
  public TorleNixList<T> treeCopy() {
    return (TorleNixList<T>) super.treeCopy();
  }

  /** @apilevel high-level */
  public Iterator<T> iterator() {
    return astChildIterator();
  }
}
