/*
 * Checks how ClassAnalysisResult sorts the analysed methods added to it into five groups, and that
 * a group stays cached after its first read until flushCollectionCache runs.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class ClassAnalysisResultTest {
  /**
   * Maps each method to its name and appends "*" when flag holds, so the NTA child B becomes "B*".
   */
  private static <N extends AnalysedMethod> List<String> names(List<N> methods, Function<N, Boolean> flag) {
    return methods.stream().map(m -> m.getName() + (flag.apply(m) ? "*" : "")).collect(Collectors.toList());
  }

  @Test
  void sortsMethodsIntoGroupsAndFlagsNtaAndAttributes() throws Exception {
    Method m = Object.class.getMethod("toString");
    ClassAnalysisResult result = new ClassAnalysisResult();
    // Kinds are added in mixed order, which shows that each group keeps insertion order (Items
    // before More) and skips every other kind.
    result.addAnalysedMethod(new NormalSingleChildMethod(m, "A"));
    result.addAnalysedMethod(new TokenMethod(m, "Name"));
    result.addAnalysedMethod(new NTASingleChildMethod(m, "B"));
    result.addAnalysedMethod(new NormalListChildMethod(m, "Items"));
    result.addAnalysedMethod(new ListRelationMethod(m, "Sources"));
    result.addAnalysedMethod(new SingleRelationMethod(m, "Target"));
    result.addAnalysedMethod(new AttributeMethod(m, "size"));
    result.addAnalysedMethod(new NormalListChildMethod(m, "More"));

    assertEquals(List.of("A", "B*"), names(result.singleChildMethods(), SingleChildMethod::isNTASingleChildMethod));
    assertEquals(List.of("Items", "More"), names(result.listChildMethods(), x -> false));
    assertEquals(List.of("Target"), names(result.singleRelationMethods(), x -> false));
    assertEquals(List.of("Sources"), names(result.listRelationMethods(), x -> false));
    // The AttributeMethod falls into the token group and is the only member there marked by
    // isAttributeMethod.
    assertEquals(List.of("Name", "size*"), names(result.tokenMethods(), TokenMethod::isAttributeMethod));
  }

  @Test
  void groupsAreCachedUntilTheCollectionCacheIsFlushed() throws Exception {
    Method m = Object.class.getMethod("toString");
    ClassAnalysisResult result = new ClassAnalysisResult();
    result.addAnalysedMethod(new TokenMethod(m, "First"));
    assertEquals(1, result.tokenMethods().size());

    result.addAnalysedMethod(new TokenMethod(m, "Second"));
    // Still 1, because the group cached by the first read does not see the second add until the
    // flush below.
    assertEquals(1, result.tokenMethods().size());
    result.flushCollectionCache();
    assertEquals(2, result.tokenMethods().size());
  }
}
