package org.torlenix.ragconnect.ast;

/**
 * Adds a token and an opposite flag to MappingElement; is$Unresolved() is always true and
 * as$Unresolved() returns this.
 */
class Unresolved$MappingElement extends MappingElement implements Unresolved$Node$Interface {
  private String unresolved$Token;

  public String getUnresolved$Token() {
    return unresolved$Token;
  }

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
