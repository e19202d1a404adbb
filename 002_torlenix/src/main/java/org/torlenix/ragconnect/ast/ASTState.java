package org.torlenix.ragconnect.ast;

/**
 * Evaluation state shared by all nodes: the cycle counter of circular evaluation and the nesting
 * of lazy attributes, which the cached attributes stamp their values with.
 * @ast class
 */
public class ASTState {
  /**
   * A stamp for cached values. A value computed outside any circle is stamped NON_CYCLE and stays
   * valid; a value computed inside a circle is stamped with that cycle.
   * @apilevel internal
   */
  public static class Cycle {
  }

  /** @apilevel internal */
  public static final Cycle NON_CYCLE = new Cycle();

  /** @apilevel internal */
  private Cycle cycle = NON_CYCLE;

  /** @apilevel internal */
  private boolean inCircle = false;

  /** @apilevel internal */
  private boolean change = false;

  /** @apilevel internal */
  private boolean lastCycle = false;

  /** Depth of lazy attributes that are computing right now, per circle entered. @apilevel internal */
  private int lazyDepth = 0;

  /** The lazy depth saved when the current circle was entered. @apilevel internal */
  private final java.util.Deque<Integer> circleLazyDepth = new java.util.ArrayDeque<>();

  /** @apilevel internal */
  public boolean inCircle() {
    return inCircle;
  }

  /** @apilevel internal */
  public boolean calledByLazyAttribute() {
    return !circleLazyDepth.isEmpty() && lazyDepth > circleLazyDepth.peek();
  }

  /** @apilevel internal */
  public void enterLazyAttribute() {
    lazyDepth++;
  }

  /** @apilevel internal */
  public void leaveLazyAttribute() {
    lazyDepth--;
  }

  /** @apilevel internal */
  public void enterCircle() {
    circleLazyDepth.push(lazyDepth);
    inCircle = true;
    lastCycle = false;
    change = false;
  }

  /** @apilevel internal */
  public void leaveCircle() {
    circleLazyDepth.pop();
    inCircle = !circleLazyDepth.isEmpty();
    lastCycle = false;
    cycle = inCircle ? new Cycle() : NON_CYCLE;
  }

  /** @apilevel internal */
  public Cycle nextCycle() {
    cycle = new Cycle();
    return cycle;
  }

  /** @apilevel internal */
  public Cycle cycle() {
    return cycle;
  }

  /** @apilevel internal */
  public void setChangeInCycle() {
    change = true;
  }

  /** @apilevel internal */
  public boolean testAndClearChangeInCycle() {
    boolean result = change;
    change = false;
    return result;
  }

  /** @apilevel internal */
  public void startLastCycle() {
    lastCycle = true;
    cycle = new Cycle();
  }

  /** @apilevel internal */
  public boolean lastCycle() {
    return lastCycle;
  }
}
