/*
 * Checks dump nodes with their relations and tokens: labels, the names at both ends, filtering by
 * visibility, lower bounds violations for missing targets, and the is and as casts of the token
 * kinds.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class DumpNodeTest {
  /**
   * Builds a named node with the given invisible flag.
   */
  private static DumpNode node(String name, boolean invisible) {
    DumpNode node = new DumpNode();
    node.setName(name);
    node.setInvisible(invisible);
    return node;
  }

  @Test
  void relationsAndReferenceTokensGiveLabelsNamesAndVisibleNodes() {
    DumpNode a = node("a", false);
    DumpNode b = node("b", false);
    DumpNode c = node("c", true);
    DumpNormalRelation toB = new DumpNormalRelation("next", false, b);
    DumpNormalRelation toC = new DumpNormalRelation("hidden", true, c);
    DumpReferenceToken ref = new DumpReferenceToken("owner", true, c);
    DumpValueToken value = new DumpValueToken("size", false, 3);
    a.addDumpRelation(toB);
    a.addDumpRelation(toC);
    a.addDumpToken(ref);
    a.addDumpToken(value);

    assertEquals("next", toB.label());
    // The reference token's label gains "()" and reads "owner()", while the value token's label
    // stays "size".
    assertEquals("owner()", ref.label());
    assertEquals("size", value.label());
    assertSame(a, toB.containingDumpNode());
    assertEquals("a", toB.outerNodeName());
    assertEquals("b", toB.innerNodeName());
    assertEquals("a", ref.outerNodeName());
    assertEquals("c", ref.innerNodeName());
    assertEquals(List.of(b), toB.innerVisibleNodes());
    assertTrue(toB.bothVisible());
    // c is invisible, so its visible list is empty, innerNodes(false) still returns it, and
    // bothVisible is false.
    assertEquals(List.of(), toC.innerVisibleNodes());
    assertEquals(List.of(c), toC.innerNodes(false));
    assertFalse(toC.bothVisible());
    assertTrue(a.getLowerBoundsViolations().isEmpty());
  }

  @Test
  void missingTargetsAreLowerBoundsViolations() {
    DumpNode a = node("a", false);
    DumpNormalRelation dangling = new DumpNormalRelation("dangling", false, null);
    DumpReferenceToken noValue = new DumpReferenceToken("owner", false, null);
    a.addDumpRelation(dangling);
    a.addDumpToken(noValue);

    // The token's violation comes before the relation's, even though the relation was added first.
    // Each pair holds the node and the name of its missing part, "Value" or "DumpNode".
    List<Pair<ASTNode, String>> violations = a.getLowerBoundsViolations();
    assertEquals(2, violations.size());
    assertSame(noValue, violations.get(0)._1);
    assertEquals("Value", violations.get(0)._2);
    assertSame(dangling, violations.get(1)._1);
    assertEquals("DumpNode", violations.get(1)._2);
    // The setter rejects null with a NullPointerException, unlike the constructor above, which
    // accepted it.
    assertThrows(NullPointerException.class, () -> dangling.setDumpNode(null));
  }

  @Test
  void tokenKindsAnswerTheirCasts() {
    // An as-method returns the node itself when the kind matches and null otherwise.
    DumpToken value = new DumpValueToken("v", false, "x");
    DumpToken ref = new DumpReferenceToken("r", false, node("b", false));
    assertTrue(value.isDumpValueToken());
    assertSame(value, value.asDumpValueToken());
    assertNull(value.asDumpReferenceToken());
    assertFalse(ref.isDumpValueToken());
    assertNull(ref.asDumpValueToken());
    assertSame(ref, ref.asDumpReferenceToken());
  }
}
