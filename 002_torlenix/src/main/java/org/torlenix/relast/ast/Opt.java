package org.torlenix.relast.ast;

/**
 * Optional child: a node with zero or one child.
 * @ast node
 * @production Opt : {@link ASTNode};
 */
public class Opt<T extends ASTNode> extends ASTNode<T> implements Cloneable {
  /** @apilevel internal */
  public Opt() {
    super();
  }

  /** @apilevel internal */
  public Opt(T opt) {
    setChild(opt, 0);
  }

  /** @apilevel internal */
  public void init$Children() {
  }

  /** @apilevel internal */
  public boolean mayHaveRewrite() {
    return false;
  }

  /** @apilevel internal */
  @SuppressWarnings({"unchecked", "cast"})
  public Opt<T> clone() throws CloneNotSupportedException {
    Opt node = (Opt) super.clone();
    return node;
  }

  /** @apilevel internal */
  @SuppressWarnings({"unchecked", "cast"})
  public Opt<T> copy() {
    return (Opt<T>) super.copy();
  }

  /** @apilevel low-level */
  @SuppressWarnings({"unchecked", "cast"})
  public Opt<T> treeCopyNoTransform() {
    return (Opt<T>) super.treeCopyNoTransform();
  }

  /** @apilevel low-level */
  @SuppressWarnings({"unchecked", "cast"})
  public Opt<T> treeCopy() {
    return (Opt<T>) super.treeCopy();
  }
}
