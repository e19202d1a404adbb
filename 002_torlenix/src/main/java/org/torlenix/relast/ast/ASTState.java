package org.torlenix.relast.ast;

/**
 * Shared evaluation state of the attributes: the current cycle of a circular evaluation.
 * @ast class
 */
public class ASTState {
  /**
   * This class stores an attribute value tagged with an iteration ID for
   * a circular evaluation.
   * @apilevel internal
   */
  public static class Cycle {
  }

  /**
   * The iteration ID used outside of circular evaluation.
   * @apilevel internal
   */
  public static final ASTState.Cycle NON_CYCLE = new ASTState.Cycle();

  /** @apilevel internal */
  private ASTState.Cycle cycle = NON_CYCLE;

  /** @apilevel internal */
  private boolean inCircle = false;

  /** @apilevel internal */
  protected ASTState() {
  }

  /** @apilevel internal */
  public boolean inCircle() {
    return inCircle;
  }

  /** @apilevel internal */
  public ASTState.Cycle cycle() {
    return cycle;
  }
}
