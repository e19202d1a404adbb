/*
 * Error record for one AST node that copies the node's file name, start line and start column when
 * it is created. compareTo sorts records by file, then line, then column, then message text.
 */
package org.torlenix.ragconnect.ast;

public class ErrorMessage implements Comparable<ErrorMessage> {
  private final ASTNode node;
  private final String filename;
  private final int line;
  private final int col;
  private final String message;

  /**
   * Error message located at the given node.
   *
   * @param node    for location information
   * @param message description
   */
  public ErrorMessage(ASTNode node, String message) {
    this.node = node;
    // The location is read once here, so later changes to the node do not move the reported
    // position.
    filename = node.containedFileName();
    line = node.getStartLine();
    col = node.getStartColumn();
    this.message = message;
  }

  public ASTNode getNode() {
    return node;
  }

  public int getLine() {
    return line;
  }

  public int getCol() {
    return col;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return filename + " Line " + line + ", column " + col + ": " + message;
  }

  @Override
  public int compareTo(ErrorMessage err) {
    int n = filename.compareTo(err.filename);
    if (n != 0) return n;

    n = line - err.line;
    if (n != 0) return n;

    n = col - err.col;
    if (n != 0) return n;

    // Messages at the same position are ordered by text.
    return message.compareTo(err.message);
  }
}
