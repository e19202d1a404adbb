/*
 * Builds a RagConnect root from a fixed grammar and a connect text per test, then resolves the
 * whole tree. The first test checks that each port target points to the grammar node it names and
 * which Mustache definition class each port yields. It also checks how a dependency definition
 * resolves and the relation it adds. The second test checks that an unknown target stays untyped,
 * fails in toMustache and gives exactly one located error.
 */
package org.torlenix.ragconnect;

import org.junit.jupiter.api.Test;
import org.torlenix.ragconnect.ast.*;
import org.torlenix.ragconnect.parser.RagConnectParser;
import org.torlenix.ragconnect.scanner.RagConnectScanner;

import java.io.StringReader;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Resolution on the port side: port targets rewrite into the declared nodes, dependency definitions resolve. */
class PortResolutionTest {
  /**
   * A has the child B, the list C* and the token Name, plus the role myB pointing to B.
   */
  static final String GRAMMAR = "A ::= B C* <Name:String> ;\nB ::= <Value:int> ;\nC ::= <X:int> ;\nrel A.myB -> B ;\n";

  static RagConnect ragConnect(String connect) throws Exception {
    GrammarFile grammarFile = (GrammarFile) new RagConnectParser().parse(new RagConnectScanner(new StringReader(GRAMMAR)));
    // Unlike the grammar, the connect text is parsed with the alternative goal for connect
    // specification files.
    ConnectSpecificationFile file = (ConnectSpecificationFile) new RagConnectParser().parse(
        new RagConnectScanner(new StringReader(connect)), RagConnectParser.AltGoals.connect_specification_file);
    file.setFileName("test.connect");
    Program program = new Program();
    program.addGrammarFile(grammarFile);
    RagConnect ragConnect = new RagConnect().addConnectSpecificationFile(file).setProgram(program)
        .setConfiguration(new Configuration(false, false));
    // Resolution runs over the whole tree only after the program and the configuration are
    // attached.
    ragConnect.treeResolveAll();
    return ragConnect;
  }

  @Test
  void portTargetsAndDependencyResolveToDeclaredNodes() throws Exception {
    // The ports in order are a token, a typed child, an indexed list, a relation role, a
    // context-free type and an attribute with its type. ports.get(i) below follows this order.
    RagConnect ragConnect = ragConnect("send A.Name ;\nsend A.B ;\nreceive indexed A.C ;\nsend A.myB ;\n"
        + "send C ;\nsend A.size(int) ;\nA.Name canDependOn B.Value as dep ;\n");
    Program program = ragConnect.getProgram();
    TypeDecl a = program.resolveTypeDecl("A"), b = program.resolveTypeDecl("B"), c = program.resolveTypeDecl("C");
    List<PortDefinition> ports = ragConnect.allPortDefinitionList();

    // Each port target is cast to the subclass its written form resolved to; a different form
    // would fail this cast.
    TokenComponent name = ((TokenPortTarget) ports.get(0).getPortTarget()).getToken();
    assertEquals("Name", name.getName());
    assertSame(a, name.containingTypeDecl());
    assertInstanceOf(MTokenSendDefinition.class, ports.get(0).toMustache());

    TypeComponent typeB = ((TypePortTarget) ports.get(1).getPortTarget()).getType();
    assertSame(a, typeB.containingTypeDecl());
    assertSame(b, typeB.getTypeDecl());
    assertEquals(List.of(ports.get(1).getPortTarget()), typeB.getTypePortTargetList());
    assertInstanceOf(MTypeSendDefinition.class, ports.get(1).toMustache());
    // A plain type send port creates no extra token.
    assertNull(ports.get(1).getTokenToCreate());

    // an indexed list port gets an extra String token to create
    TypeComponent listC = ((TypePortTarget) ports.get(2).getPortTarget()).getType();
    assertTrue(listC.isListComponent());
    assertSame(c, listC.getTypeDecl());
    assertInstanceOf(MTypeReceiveDefinition.class, ports.get(2).toMustache());
    // Only the indexed list port creates a token. Its name is the port's idTokenName, and its type
    // is String.
    TokenComponent created = ports.get(2).getTokenToCreate();
    assertEquals(ports.get(2).idTokenName(), created.getName());
    assertEquals("String", created.effectiveJavaTypeUse().getName());

    RelationPortTarget relation = (RelationPortTarget) ports.get(3).getPortTarget();
    assertEquals("myB", relation.getRole().getName());
    assertSame(b, relation.getRole().oppositeRole().getType());
    // The getter name is get plus the capitalised role name, so myB gives getMyB.
    assertEquals("getMyB", relation.getterMethodName());
    // For a single-valued role the target type name is just B, unlike the List form of a list
    // role.
    assertEquals("B", ports.get(3).targetTypeName());
    assertInstanceOf(MRelationSendDefinition.class, ports.get(3).toMustache());

    assertSame(c, ((ContextFreeTypePortTarget) ports.get(4).getPortTarget()).getTypeDecl());
    AttributePortTarget attribute = (AttributePortTarget) ports.get(5).getPortTarget();
    // A.size(int) yields the attribute name size, the type name int and the parent type A.
    assertEquals(List.of("size", "int"), List.of(attribute.getName(), attribute.getTypeName()));
    assertSame(a, attribute.getParentTypeDecl());
    assertInstanceOf(MAttributeSendDefinition.class, ports.get(5).toMustache());

    DependencyDefinition dependency = ragConnect.allDependencyDefinitionList().get(0);
    assertSame(name, dependency.getTarget());
    assertEquals("Value", dependency.getSource().getName());
    assertSame(b, dependency.getSource().containingTypeDecl());
    StringBuilder relationToCreate = new StringBuilder();
    // The dependency named dep adds a bidirectional list relation between the target's type A and
    // the source's type B. Its role names are built from the prefix _ragconnect_, the name dep and
    // Source or Target.
    dependency.getRelationToCreate().generateAbstractGrammar(relationToCreate);
    assertTrue(relationToCreate.toString().contains("rel A._ragconnect_depSource* <-> B._ragconnect_depTarget*;"), relationToCreate.toString());

    assertEquals("test.connect", ports.get(1).getPortTarget().containedFileName());
    // The valid specification yields no errors, so the check passes the error list as the failure
    // message.
    assertTrue(ragConnect.errors().isEmpty(), ragConnect.errors().toString());
  }

  @Test
  void unresolvableTargetIsReportedAndGivesNoPortDefinition() throws Exception {
    RagConnect ragConnect = ragConnect("send A.Name ;\nsend A.Nope ;\n");
    PortDefinition port = ragConnect.allPortDefinitionList().get(1);
    // A target that cannot be resolved stays untyped instead of being replaced by a typed target.
    assertTrue(port.getPortTarget().isUntypedPortTarget());
    RuntimeException e = assertThrows(RuntimeException.class, port::toMustache);
    assertEquals("Could not resolve port target 'A.Nope'", e.getMessage());
    List<String> errors = ragConnect.errors().stream().map(Object::toString).toList();
    // Column 6 is where A.Nope starts, after the five characters of "send ".
    assertEquals(List.of("test.connect Line 2, column 6: Could not resolve port target A.Nope"), errors);
  }
}
