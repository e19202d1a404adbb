/*
 * Checks the YAML text a Document prints for nested mappings, lists, empty containers and
 * collapsed mappings.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ElementTest {
  /**
   * Puts root into a new Document and prints it with prettyPrint(false), which every check here
   * relies on.
   */
  private static String print(ComplexElement root) {
    Document document = new Document();
    document.setRootElement(root);
    return document.prettyPrint(false);
  }

  @Test
  void printsNestedMappingsAndLists() {
    MappingElement inner = new MappingElement();
    inner.addKeyValuePair("x", StringElement.of("1"));
    inner.addKeyValuePair("y", StringElement.of("2"));
    ListElement list = new ListElement();
    list.addElement(StringElement.of("a"));
    MappingElement item = new MappingElement();
    item.addKeyValuePair("k", StringElement.of("v"));
    item.addKeyValuePair("l", StringElement.of("w"));
    list.addElement(item);
    MappingElement root = new MappingElement();
    root.addKeyValuePair("inner", inner);
    root.addKeyValuePair("list", list);
    root.addKeyValuePair("last", StringElement.of("z"));

    // Nested pairs are indented two spaces. A mapping inside a list starts on its dash line, and
    // its later pairs line up under the first, four spaces in. Every string value is quoted.
    assertEquals("inner:\n"
        + "  x: \"1\"\n"
        + "  y: \"2\"\n"
        + "list:\n"
        + "  - \"a\"\n"
        + "  - k: \"v\"\n"
        + "    l: \"w\"\n"
        + "last: \"z\"\n", print(root));
  }

  @Test
  void emptyContainersPrintInlineAndCollapsedKeysAreQuoted() {
    MappingElement root = new MappingElement();
    root.addKeyValuePair("m", new MappingElement());
    root.addKeyValuePair("l", new ListElement());
    // Empty containers stay on their key's line as {} and [].
    assertEquals("m: {}\nl: []\n", print(root));

    MappingElement collapsed = new MappingElement();
    collapsed.setCollapse(true);
    collapsed.addKeyValuePair("k", StringElement.of("v"));
    // A collapsed mapping quotes its keys as well as its values.
    assertEquals("\"k\": \"v\"\n", print(collapsed));
  }
}
