package de.ixnelin.inf.st.torlenix.dumpAst.ast;

/**
 * The optional node: it holds its child at index 0, or no child.
 * @apilevel low-level
 */
public class Opt<T extends ASTNode> extends ASTNode<T> implements Cloneable {
  /** @apilevel internal */
  public Opt() {
    super();
  }
}
