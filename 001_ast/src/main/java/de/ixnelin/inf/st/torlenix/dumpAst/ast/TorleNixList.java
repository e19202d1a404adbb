package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.util.Iterator;

/**
 * The list node: its children are the list's elements.
 * @apilevel low-level
 */
public class TorleNixList<T extends ASTNode> extends ASTNode<T> implements Cloneable, Iterable<T> {
  /** @apilevel internal */
  public TorleNixList() {
    super();
  }

  /** @apilevel internal */
  @Override
  public Iterator<T> iterator() {
    return astChildIterator();
  }
}
