/*
 * Checks that PatternCollection compiles each pattern from its own argument and keeps it cached
 * until flushAttrCache runs.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import org.junit.jupiter.api.Test;

import java.util.regex.PatternSyntaxException;

import static org.junit.jupiter.api.Assertions.*;

class PatternCollectionTest {
  @Test
  void compilesEachPatternFromItsOwnToken() {
    // Arguments come in the order token, child, relation, attribute, nta.
    PatternCollection patterns = new PatternCollection("tok.*", "child.*", "rel.*", "attr.*", "nta.*");
    assertEquals("tok.*", patterns.tokenPattern().pattern());
    assertEquals("child.*", patterns.childPattern().pattern());
    assertEquals("rel.*", patterns.relationPattern().pattern());
    assertEquals("attr.*", patterns.attributePattern().pattern());
    assertEquals("nta.*", patterns.ntaPattern().pattern());
    assertTrue(patterns.relationPattern().matcher("relTarget").matches());
  }

  @Test
  void changedPatternTakesEffectAfterFlushAndBadPatternThrows() {
    PatternCollection patterns = new PatternCollection("a", "b", "c", "d", "e");
    assertEquals("b", patterns.childPattern().pattern());
    patterns.setChildPattern("(");
    // Still "b", because the setter leaves the cached pattern in place.
    assertEquals("b", patterns.childPattern().pattern());
    patterns.flushAttrCache();
    // After the flush the pattern is compiled again, and "(" opens a group it never closes, so
    // compiling it throws.
    assertThrows(PatternSyntaxException.class, patterns::childPattern);
  }
}
