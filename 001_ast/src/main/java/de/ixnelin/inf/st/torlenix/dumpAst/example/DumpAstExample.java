/*
 * Runs the dump library end to end on hand-made inputs and prints each stage under the headings D1
 * to D4. It sorts analysed methods into groups, compiles five patterns, links dump nodes by
 * relations and tokens, and prints nested mappings and lists as YAML. The stages share no state,
 * because each one builds its own objects, so one can be changed or dropped without touching the
 * others.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.example;

import de.ixnelin.inf.st.torlenix.dumpAst.ast.*;

import java.lang.reflect.Method;

/**
 * Shows the four jobs of the dump library: class analysis, patterns, dump nodes
 * and YAML printing.
 */
public class DumpAstExample {
  public static void main(String[] args) throws Exception {
    // sort analysed methods into children, relations and tokens
    Method m = Object.class.getMethod("toString");
    ClassAnalysisResult result = new ClassAnalysisResult();
    result.addAnalysedMethod(new NormalSingleChildMethod(m, "Left"));
    result.addAnalysedMethod(new NTASingleChildMethod(m, "Computed"));
    result.addAnalysedMethod(new NormalListChildMethod(m, "Items"));
    result.addAnalysedMethod(new SingleRelationMethod(m, "Target"));
    result.addAnalysedMethod(new ListRelationMethod(m, "Sources"));
    result.addAnalysedMethod(new TokenMethod(m, "Name"));
    result.addAnalysedMethod(new AttributeMethod(m, "size"));
    System.out.println("D1 class analysis");
    // All methods are added before any group is read, because a group that has been read stays
    // cached until the collection cache is flushed.
    for (SingleChildMethod c : result.singleChildMethods()) {
      // The NTA child also lands in the single child group, and only isNTASingleChildMethod sets
      // it apart from Left.
      System.out.println("  single child   " + c.getName() + (c.isNTASingleChildMethod() ? " (NTA)" : ""));
    }
    for (ListChildMethod c : result.listChildMethods()) {
      System.out.println("  list child     " + c.getName());
    }
    for (SingleRelationMethod r : result.singleRelationMethods()) {
      System.out.println("  single relation " + r.getName());
    }
    for (ListRelationMethod r : result.listRelationMethods()) {
      System.out.println("  list relation  " + r.getName());
    }
    for (TokenMethod t : result.tokenMethods()) {
      // The AttributeMethod is listed among the tokens, so "size" prints here with the attribute
      // mark.
      System.out.println("  token          " + t.getName() + (t.isAttributeMethod() ? " (attribute)" : ""));
    }

    // compile the patterns
    PatternCollection patterns = new PatternCollection("get.*", "Child.*", "Rel.*", "attr.*", "nta.*");
    System.out.println("D2 patterns");
    // Prints true, since "getName" fully matches "get.*", the first constructor argument.
    System.out.println("  token pattern matches getName: " + patterns.tokenPattern().matcher("getName").matches());
    // Printing a Pattern gives its source text, so this line shows "Child.* Rel.* attr.* nta.*".
    System.out.println("  child, relation, attribute, nta: " + patterns.childPattern() + " " + patterns.relationPattern()
        + " " + patterns.attributePattern() + " " + patterns.ntaPattern());

    // dump nodes joined by a relation and a reference token
    DumpNode a = new DumpNode();
    a.setName("node1");
    DumpNode b = new DumpNode();
    b.setName("node2");
    DumpNode hidden = new DumpNode();
    hidden.setName("node3");
    // Because node3 is invisible, the relation to it reports 0 visible inner nodes, while the
    // relation to node2 reports 1.
    hidden.setInvisible(true);
    DumpNormalRelation toB = new DumpNormalRelation("next", false, b);
    DumpNormalRelation toHidden = new DumpNormalRelation("hidden", false, hidden);
    // The label prints as "owner()", and the ends as node1 -> node2.
    DumpReferenceToken ref = new DumpReferenceToken("owner", true, b);
    a.addDumpRelation(toB);
    a.addDumpRelation(toHidden);
    a.addDumpToken(ref);
    a.addDumpToken(new DumpValueToken("size", false, 3));
    System.out.println("D3 dump nodes");
    System.out.println("  relation " + toB.label() + ": " + toB.outerNodeName() + " -> " + toB.innerNodeName()
        + ", visible: " + toB.innerVisibleNodes().size());
    System.out.println("  relation " + toHidden.label() + ": " + toHidden.outerNodeName() + " -> "
        + toHidden.innerNodeName() + ", visible: " + toHidden.innerVisibleNodes().size());
    System.out.println("  token " + ref.label() + ": " + ref.outerNodeName() + " -> " + ref.innerNodeName());
    // The null-target relation is added only after the printouts above, so it is the single lower
    // bounds violation counted here.
    a.addDumpRelation(new DumpNormalRelation("dangling", false, null));
    System.out.println("  lower bounds violations: " + a.getLowerBoundsViolations().size());

    // print nested mappings and lists as YAML
    MappingElement root = new MappingElement();
    root.addKeyValuePair("name", StringElement.of("node1"));
    ListElement relations = new ListElement();
    MappingElement rel = new MappingElement();
    rel.addKeyValuePair("label", StringElement.of("next"));
    rel.addKeyValuePair("target", StringElement.of("node2"));
    relations.addElement(rel);
    relations.addElement(StringElement.of("node3"));
    root.addKeyValuePair("relations", relations);
    Document document = new Document();
    document.setRootElement(root);
    System.out.println("D4 YAML");
    // Expected output: name: "node1", then relations: with "  - label: "next"", "    target:
    // "node2"" and "  - "node3"".
    System.out.print(document.prettyPrint(false));
  }
}
