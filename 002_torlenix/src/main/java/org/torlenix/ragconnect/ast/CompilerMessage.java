package org.torlenix.ragconnect.ast;

/**
 * The current name of {@link ErrorMessage}: a message located at a node, used for errors and
 * warnings alike. Location, text and ordering are those of ErrorMessage.
 */
public class CompilerMessage extends ErrorMessage {
  /**
   * Message located at the given node.
   *
   * @param node    for location information
   * @param message description
   */
  public CompilerMessage(ASTNode node, String message) {
    super(node, message);
  }
}
