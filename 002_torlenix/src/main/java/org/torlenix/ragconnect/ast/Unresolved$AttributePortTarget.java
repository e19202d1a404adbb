/*
 * Extends AttributePortTarget with a stored string token and boolean flag, and reports true from
 * is$Unresolved and itself from as$Unresolved.
 */
package org.torlenix.ragconnect.ast;

class Unresolved$AttributePortTarget extends AttributePortTarget implements Unresolved$Node$Interface {
  private String unresolved$Token;

  public String getUnresolved$Token() {
    return unresolved$Token;
  }

  /**
   * Package-private, so only code in this package can set the token; until then the getter returns
   * null.
   */
  void setUnresolved$Token(String unresolved$Token) {
    this.unresolved$Token = unresolved$Token;
  }

  private boolean unresolved$ResolveOpposite;

  public boolean getUnresolved$ResolveOpposite() {
    return unresolved$ResolveOpposite;
  }

  void setUnresolved$ResolveOpposite(boolean unresolved$ResolveOpposite) {
    this.unresolved$ResolveOpposite = unresolved$ResolveOpposite;
  }

  Unresolved$Node$Interface as$Unresolved() {
    return this;
  }

  boolean is$Unresolved() {
    return true;
  }
}
