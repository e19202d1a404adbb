package de.ixnelin.inf.st.torlenix.dumpAst.ast;

/**
 * Two values, such as a node and the name of the part it lacks.
 * @apilevel internal
 */
public class Pair<T1, T2> {
  public final T1 _1;
  public final T2 _2;

  public Pair(T1 _1, T2 _2) {
    this._1 = _1;
    this._2 = _2;
  }
}
