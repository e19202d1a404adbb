/*
 * Parses grammar text with the RagConnect parser into a Program and checks that names in it
 * resolve to the declaration nodes. The checks cover super and sub types, component types by
 * position, relation roles and their opposite ends, and the file each node lies in. Other tests
 * check that the try lookups return null for names of the wrong kind or on the wrong type, and
 * that strict lookups of undeclared types throw with the missing name.
 */
package org.torlenix.ragconnect;

import org.junit.jupiter.api.Test;
import org.torlenix.ragconnect.ast.*;
import org.torlenix.ragconnect.parser.RagConnectParser;
import org.torlenix.ragconnect.scanner.RagConnectScanner;

import java.io.StringReader;

import static org.junit.jupiter.api.Assertions.*;

/** Resolution on the grammar side: super types, component types and relation roles resolve to the declared nodes. */
class GrammarResolutionTest {
  /**
   * The components of A in order are B, C*, [D], the token Name, the NTA E and other:B, which the
   * tests address as indexes 0 to 5. The relations are one directed rightwards, one directed
   * leftwards and one bidirectional.
   */
  static final String GRAMMAR = "abstract Base ::= <Id:String> ;\n"
      + "A : Base ::= B C* [D] <Name> /E/ other:B ;\n"
      + "B ; C ; D ; E ;\n"
      + "rel A.toB -> B ;\n"
      + "rel C <- D.toC* ;\n"
      + "rel A.cs* <-> C.a? ;\n";

  /**
   * The tree is not resolved here; the first test calls treeResolveAll itself, while the last two
   * work on the unresolved tree.
   */
  static Program program(String grammar) throws Exception {
    GrammarFile file = (GrammarFile) new RagConnectParser().parse(new RagConnectScanner(new StringReader(grammar)));
    file.setFileName("test.relast");
    Program program = new Program();
    program.addGrammarFile(file);
    return program;
  }

  @Test
  void typesComponentsAndRolesResolveToTheirDeclarations() throws Exception {
    Program program = program(GRAMMAR);
    program.treeResolveAll();
    TypeDecl base = program.resolveTypeDecl("Base"), a = program.resolveTypeDecl("A"), b = program.resolveTypeDecl("B"),
        c = program.resolveTypeDecl("C"), d = program.resolveTypeDecl("D"), e = program.resolveTypeDecl("E");

    assertTrue(base.getAbstract());
    assertFalse(base.hasSuperType());
    assertSame(base, a.getSuperType());
    assertEquals(java.util.List.of(a), base.getSubTypeList());

    TorleNixList<Component> components = a.getComponentList();
    assertSame(b, ((NormalComponent) components.getChild(0)).getTypeDecl());
    assertSame(c, ((ListComponent) components.getChild(1)).getTypeDecl());
    assertSame(d, ((OptComponent) components.getChild(2)).getTypeDecl());
    assertTrue(components.getChild(3).isTokenComponent());
    NormalComponent nta = (NormalComponent) components.getChild(4);
    assertTrue(nta.getNTA());
    assertSame(e, nta.getTypeDecl());
    assertSame(b, components.getChild(5).asTypeComponent().getTypeDecl());
    // B occurs twice in production rules, as component 0 and as other:B, and in that order.
    assertEquals(java.util.List.of(components.getChild(0), components.getChild(5)), b.occurencesInProductionRules());

    // Roles are looked up by Type.role tokens. For the directed A.toB the role's type is its owner
    // A, and its opposite role carries the target B.
    NavigableRole toB = a.globallyResolveNavigableRoleByToken("A.toB");
    assertSame(a, toB.getType());
    assertSame(b, toB.oppositeRole().getType());
    assertEquals("B", toB.targetTypeName());
    // For rel C <- D.toC* the navigable role sits on D, and its list multiplicity turns the target
    // type name into java.util.List<C>.
    NavigableRole toC = a.globallyResolveNavigableRoleByToken("D.toC");
    assertTrue(toC.isListRole());
    assertSame(d, toC.getType());
    assertSame(c, toC.oppositeRole().getType());
    assertEquals("java.util.List<C>", toC.targetTypeName());
    NavigableRole cs = a.globallyResolveNavigableRoleByToken("A.cs");
    NavigableRole back = a.globallyResolveNavigableRoleByToken("C.a");
    assertTrue(back.isOptRole());
    // The bidirectional relation links its two roles to each other in both directions.
    assertSame(back, cs.oppositeRole());
    assertSame(cs, back.oppositeRole());
    assertSame(c, back.getType());

    // messages at grammar nodes are located in their file
    assertEquals("test.relast", toB.containedFileName());
    assertEquals("test.relast", nta.containedFileName());
  }

  @Test
  void typeChildNamesResolveToComponentsOfThatKindOnly() throws Exception {
    ASTNode<?> node = program(GRAMMAR).getGrammarFile(0);
    // A child named only by its type, C here, is found through the type name after the dot, and
    // both lookups return the same component.
    assertSame(node.globallyResolveComponentByToken("A.C"), node.tryGloballyResolveTypeComponentByToken("A.C"));
    assertTrue(node.tryGloballyResolveTypeComponentByToken("A.C").isListComponent());
    assertEquals("Name", node.tryGloballyResolveTokenComponentByToken("A.Name").getName());
    // The try forms return null rather than throwing when the name matches a component of the
    // other kind: Name is a token, and other is a type component.
    assertNull(node.tryGloballyResolveTypeComponentByToken("A.Name"));
    assertNull(node.tryGloballyResolveTokenComponentByToken("A.other"));
    // components are found on the declaring type only, and roles are not components
    assertNull(node.tryGloballyResolveTokenComponentByToken("A.Id"));
    assertNull(node.tryGloballyResolveComponentByToken("A.toB"));
    assertNull(node.tryGloballyResolveNavigableRoleByToken("B.toB"));
  }

  @Test
  void unknownTypeIsAnErrorAndNotFoundByTheTryForms() throws Exception {
    // The super type, the component type and the relation target all name undeclared types.
    Program program = program("A : Missing ::= Unknown ;\nrel A.x -> Gone ;\n");
    TypeDecl a = program.resolveTypeDecl("A");
    // Strict lookups throw, with the missing type name in the message.
    RuntimeException superType = assertThrows(RuntimeException.class, a::getSuperType);
    assertTrue(superType.getMessage().contains("Missing"), superType.getMessage());
    RuntimeException componentType = assertThrows(RuntimeException.class,
        () -> a.getComponent(0).asTypeComponent().getTypeDecl());
    assertTrue(componentType.getMessage().contains("Unknown"), componentType.getMessage());
    assertThrows(RuntimeException.class, () -> program.resolveTypeDecl("Gone"));
    // Missing is not a declared type, and the bare token A names no component, so both try forms
    // give null.
    assertNull(a.tryGloballyResolveTypeComponentByToken("Missing.x"));
    assertNull(a.tryGloballyResolveComponentByToken("A"));
  }
}
