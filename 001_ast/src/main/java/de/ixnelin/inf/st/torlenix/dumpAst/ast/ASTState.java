package de.ixnelin.inf.st.torlenix.dumpAst.ast;

/**
 * Evaluation state shared by all nodes. Cached attributes compare their marker with
 * {@link #NON_CYCLE} and with {@link #cycle()}; a marker of null means not yet computed.
 * @apilevel internal
 */
public class ASTState {
  /**
   * Marker of one round of circular evaluation.
   * @apilevel internal
   */
  public static final class Cycle {
  }

  /**
   * Marker of a value computed outside any circular evaluation.
   * @apilevel internal
   */
  public static final Cycle NON_CYCLE = new Cycle();

  /** The current round; never null, so an unset (null) marker never counts as computed. */
  private Cycle cycle = new Cycle();

  /** @apilevel internal */
  private boolean inCircle = false;

  /** @apilevel internal */
  public Cycle cycle() {
    return cycle;
  }

  /** @apilevel internal */
  public boolean inCircle() {
    return inCircle;
  }
}
