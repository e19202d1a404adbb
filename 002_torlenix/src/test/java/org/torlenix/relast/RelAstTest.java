/*
 * Tests a grammar toolchain for types and relations: text is scanned and parsed into a
 * GrammarFile, wrapped in a Program whose names are then resolved, and the resulting tree is
 * checked for structure, comment placement, resolved references and output printed back from it.
 * Most tests go through the parse and program helpers. Resolution checks rely on program adding
 * the file before calling treeResolveAll. Separate tests cover a tree of mapping and list elements
 * printed as indented text, and the exceptions raised by the parser and the scanner.
 */
package org.torlenix.relast;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;

import beaver.Parser;
import beaver.Scanner;
import org.junit.jupiter.api.Test;
import org.torlenix.relast.ast.*;
import org.torlenix.relast.parser.RelAstParser;
import org.torlenix.relast.scanner.RelAstScanner;

public class RelAstTest {
  /**
   * Six declarations, four types then two relations, with line, doc and block comments placed
   * between them; tests fetch declarations by index, so reordering these lines breaks them.
   */
  static final String GRAMMAR = "abstract A ::= <Name:String> /Size:B/;\n"
      + "// a comment for B\n"
      + "B : A ::= C [D] Cs:C* <Map:java.util.Map<String, Integer>> <Raw>;\n"
      + "/** doc */ C ::= x:B [o:D] D*;\n"
      + "D;\n"
      + "rel A.next? -> B;\n"
      + "rel B.parts* <-> C.owner;\n"
      + "/* end */\n";

  /**
   * The parser's result is cast to GrammarFile, the root node this grammar yields.
   */
  static GrammarFile parse(String text) throws Exception {
    return (GrammarFile) new RelAstParser().parse(new RelAstScanner(new StringReader(text)));
  }

  static Program program(String text) throws Exception {
    Program program = new Program();
    program.addGrammarFile(parse(text));
    // Must run after addGrammarFile so that every name can reach the declarations of the added
    // file.
    program.treeResolveAll();
    return program;
  }

  @Test
  void parseGivesEveryDeclarationWithItsComments() throws Exception {
    GrammarFile file = parse(GRAMMAR);
    // Only A, B, C, D and the two rel lines count; comments are attached to declarations instead
    // of standing alone.
    assertEquals(6, file.getNumDeclaration());

    TypeDecl a = (TypeDecl) file.getDeclaration(0);
    assertTrue(a.getAbstract());
    assertEquals("A", a.getName());
    assertEquals(1, a.getStartLine());
    TokenComponent name = (TokenComponent) a.getComponent(0);
    assertEquals("Name", name.getName());
    assertEquals("String", ((SimpleJavaTypeUse) name.getJavaTypeUse()).getName());
    // The second component, written /Size:B/, is flagged as an NTA.
    assertTrue(((NormalComponent) a.getComponent(1)).getNTA());
    // the comments after the ";" up to the next declaration belong to A
    assertEquals(3, a.getNumComment());
    // The stored text drops the "//" but keeps the space after it.
    assertEquals(" a comment for B", ((SingleLineComment) a.getComment(1)).getText());

    TypeDecl b = (TypeDecl) file.getDeclaration(1);
    assertEquals(3, b.getStartLine());
    // Five components: C, [D], Cs:C*, the Map token and the Raw token.
    assertEquals(5, b.getNumComponent());
    assertInstanceOf(NormalComponent.class, b.getComponent(0));
    assertInstanceOf(OptComponent.class, b.getComponent(1));
    ListComponent cs = (ListComponent) b.getComponent(2);
    assertEquals("Cs", cs.getName());
    // The nested generic Map<String, Integer> is kept as a parameterized use with two type
    // arguments.
    ParameterizedJavaTypeUse map = (ParameterizedJavaTypeUse) ((TokenComponent) b.getComponent(3)).getJavaTypeUse();
    assertEquals("java.util.Map", map.getName());
    assertEquals(2, map.getNumJavaTypeUse());
    // A token written as <Raw> has no Java type at all.
    assertFalse(((TokenComponent) b.getComponent(4)).hasJavaTypeUse());
    assertInstanceOf(DocComment.class, b.getComment(1));

    TypeDecl d = (TypeDecl) file.getDeclaration(3);
    assertEquals(0, d.getNumComponent());

    RightDirectedRelation right = (RightDirectedRelation) file.getDeclaration(4);
    assertEquals("next", ((OptRole) right.getSource()).getName());
    BidirectionalRelation bi = (BidirectionalRelation) file.getDeclaration(5);
    assertInstanceOf(ListRole.class, bi.getLeft());
    assertInstanceOf(NormalRole.class, bi.getRight());
    // The block comment after the last declaration goes to that relation, with its delimiters
    // removed.
    assertEquals(" end ", ((MultiLineComment) bi.getComment(1)).getText());
  }

  @Test
  void commentsInsideADeclarationAreSkipped() throws Exception {
    // The two comments between "::=" and ";" are dropped, so the two components B and C remain,
    // and only the header comment is attached.
    GrammarFile file = parse("// header\nA ::= /* c */ B // x\n C;\n");
    assertEquals(1, file.getNumDeclaration());
    TypeDecl a = (TypeDecl) file.getDeclaration(0);
    assertEquals(2, a.getNumComponent());
    assertEquals(1, a.getNumComment());
    assertEquals(2, a.getStartLine());
  }

  @Test
  void leftDirectedRelationSwapsItsRoles() throws Exception {
    // With "<-" the named role B.many* becomes the source and the bare A becomes an unnamed
    // target.
    LeftDirectedRelation left = (LeftDirectedRelation) parse("rel A <- B.many*;\n").getDeclaration(0);
    assertEquals("many", ((ListRole) left.getSource()).getName());
    assertInstanceOf(UnnamedRole.class, left.getTarget());
  }

  @Test
  void namesResolveToTheDeclaredNodes() throws Exception {
    Program program = program(GRAMMAR);
    TypeDecl a = program.resolveTypeDecl("A");
    TypeDecl b = program.resolveTypeDecl("B");
    TypeDecl c = program.resolveTypeDecl("C");
    TypeDecl d = program.resolveTypeDecl("D");
    GrammarFile file = program.getGrammarFile(0);
    // assertSame shows that resolution returns the very declaration node from the file, not a
    // copy.
    assertSame(file.getDeclaration(1), b);

    assertSame(a, b.getSuperType());
    assertEquals(java.util.List.of(b), a.getSubTypeList());
    assertFalse(a.hasSuperType());

    assertSame(c, ((TypeComponent) b.getComponent(0)).getTypeDecl());
    assertSame(d, ((TypeComponent) b.getComponent(1)).getTypeDecl());
    assertSame(b, ((TypeComponent) c.getComponent(0)).getTypeDecl());
    // B's first component uses C, so it is recorded as a place where a C can be a child.
    assertTrue(c.getPotentialParentList().contains(b.getComponent(0)));

    BidirectionalRelation bi = (BidirectionalRelation) file.getDeclaration(5);
    assertSame(b, bi.getLeft().getType());
    assertSame(c, bi.getRight().getType());
    assertSame(b, ((RightDirectedRelation) file.getDeclaration(4)).getTarget().getType());
    assertTrue(c.getRoleList().contains(bi.getRight()));

    // Tokens of the form "Type.Member" are resolved from any node, here from D, across the whole
    // program.
    assertSame(b.getComponent(3), d.globallyResolveTokenComponentByToken("B.Map"));
    assertSame(b.getComponent(2), d.globallyResolveTypeComponentByToken("B.Cs"));
    assertSame(bi.getRight(), d.globallyResolveRoleByToken("C.owner"));
  }

  @Test
  void unknownTypeNameIsReported() throws Exception {
    // The supertype name Missing has no declaration, so resolution throws with the message below.
    RuntimeException e = assertThrows(RuntimeException.class, () -> program("A ::= C;\nC : Missing;\n"));
    assertEquals("TypeDecl Missing could not be resolved.", e.getMessage());
  }

  @Test
  void grammarIsPrintedBack() throws Exception {
    String text = "abstract A ::= <Name:String> /Size:B/;\n"
        + "// a comment for B\n"
        + "B : A ::= C [D] Cs:C* <Map:java.util.Map<String, Integer>> <Raw> /D*/;\n"
        + "/** doc */\n"
        + "D ::=;\n"
        + "C ::= [o:D];\n"
        + "rel A.next? -> B;\n"
        + "rel B.parts* <-> D.owner;\n"
        + "/* end */\n";
    // The input is reproduced exactly, including the empty "D ::=;" form and the comment kept on
    // its own line.
    assertEquals(text, program(text).generateAbstractGrammar());
  }

  @Test
  void elementsPrintNestedMappingsAndLists() {
    MappingElement inner = new MappingElement();
    inner.addKeyValuePair("name", ValueElement.of("A"));
    inner.addKeyValuePair("abstract", ValueElement.of(true));
    ListElement numbers = new ListElement();
    numbers.addElement(ValueElement.of(1));
    numbers.addElement(StringElement.of("two"));
    inner.addKeyValuePair("numbers", numbers);
    inner.addKeyValuePair("empty", new ListElement());
    ListElement types = new ListElement();
    types.addElement(inner);
    MappingElement root = new MappingElement();
    root.addKeyValuePair("types", types);
    root.addKeyValuePair("count", ValueElement.of(1));
    Document document = new Document();
    document.setRootElement(root);
    // List items start with "- " and nest two spaces deeper, strings are quoted while numbers and
    // booleans are not, and an empty list prints as [].
    assertEquals("types:\n"
        + "  - name: A\n"
        + "    abstract: true\n"
        + "    numbers:\n"
        + "      - 1\n"
        + "      - \"two\"\n"
        + "    empty: []\n"
        + "count: 1\n", document.prettyPrint(false));
  }

  @Test
  void syntaxErrorFailsTheParse() {
    // The missing ";" after the last component makes the parse fail.
    assertThrows(Parser.Exception.class, () -> parse("A ::= B C\n"));
  }

  @Test
  void illegalCharacterIsReportedWithItsPosition() {
    RelAstScanner scanner = new RelAstScanner(new StringReader("A ::= B;\nC ::= #;\n"));
    Scanner.Exception e = assertThrows(Scanner.Exception.class, () -> {
      // Tokens are read until EOF; the '#' throws before EOF is reached.
      while (scanner.nextToken().getId() != RelAstParser.Terminals.EOF) {
      }
    });
    assertEquals(2, e.line);
    assertEquals(7, e.column);
  }
}
