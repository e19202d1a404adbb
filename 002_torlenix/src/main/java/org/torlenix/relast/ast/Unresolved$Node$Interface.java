/*
 * Gives read-only access to the token and opposite flag of unresolved placeholder nodes.
 */
package org.torlenix.relast.ast;

interface Unresolved$Node$Interface {
  String getUnresolved$Token();
  boolean getUnresolved$ResolveOpposite();
}
