package org.torlenix.ragconnect.ast;

/**
 * Two values kept together, such as a node and the name of a missing child in a lower-bounds
 * violation.
 * @ast class
 */
public class Pair<T1, T2> {
  public final T1 _1;
  public final T2 _2;

  public Pair(T1 _1, T2 _2) {
    this._1 = _1;
    this._2 = _2;
  }

  public boolean equals(Object other) {
    if (other instanceof Pair) {
      Pair p = (Pair) other;
      return java.util.Objects.equals(_1, p._1) && java.util.Objects.equals(_2, p._2);
    }
    return false;
  }

  public int hashCode() {
    return java.util.Objects.hash(_1, _2);
  }

  public String toString() {
    return "(" + _1 + ", " + _2 + ")";
  }
}
