/*
 * Runs the compiler's read step and its full run on the example grammar and connect files, and on
 * small broken files written into a temporary folder. It checks that both file kinds end up under
 * one root with their own file names, and that a syntax error is reported with file, line and
 * column. It also checks that a full run writes the extended grammar and the YAML model, and that
 * each failure gives exit code 1. The err buffer gathers the error stream of every call within one
 * test.
 */
package org.torlenix.ragconnect.compiler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.torlenix.ragconnect.ast.RagConnect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CompilerTest {
  /**
   * These paths are relative, so the tests rely on being run from the folder that contains
   * example.
   */
  static final String RELAST = "example/Example.relast";
  static final String CONNECT = "example/Example.connect";

  @TempDir
  Path dir;
  final ByteArrayOutputStream err = new ByteArrayOutputStream();

  int run(String... args) {
    // Normal output is discarded, and the error stream flushes automatically into err.
    return Compiler.run(args, new PrintStream(new ByteArrayOutputStream()), new PrintStream(err, true));
  }

  String write(String name, String content) throws IOException {
    return Files.writeString(dir.resolve(name), content).toString();
  }

  @Test
  void readPutsBothKindsOfFilesUnderOneRoot() {
    RagConnect ragConnect = Compiler.read(List.of(RELAST, CONNECT), new PrintStream(err));
    assertNotNull(ragConnect, err.toString());
    // the leading comment (an EmptyDeclaration) and three types
    assertEquals(4, ragConnect.getProgram().getGrammarFile(0).getNumDeclaration());
    assertEquals(2, ragConnect.allPortDefinitionList().size());
    assertEquals(CONNECT, ragConnect.allPortDefinitionList().get(0).containedFileName());
    // Declaration 1 is the first type, which follows the comment declaration at index 0.
    assertEquals(RELAST, ragConnect.getProgram().getGrammarFile(0).getDeclaration(1).containedFileName());
  }

  @Test
  void syntaxErrorIsReportedWithPosition() throws IOException {
    String file = write("Bad.relast", "A ::= B ;\nB ::= <x:int> ; rel A.b -> ;\n");
    assertNull(Compiler.read(List.of(file), new PrintStream(err)));
    assertTrue(err.toString().contains(file + ":2:28: syntax error"), err.toString());
  }

  @Test
  void exampleWritesGrammarAndModel() throws IOException {
    assertEquals(0, run("--o=" + dir, "--rootNode=Root", RELAST, CONNECT), err.toString());
    String grammar = Files.readString(dir.resolve("Grammar.relast"));
    // every declaration, the token of the indexed list port, and the relation of the dependency
    for (String declaration : List.of("Root ::= Sensor* Display;", "Display ::= <_ragconnect_Text:String>;",
        "Sensor ::= <_ragconnect_Value:int> <_ragconnect_TopicInList:String>;")) {
      assertTrue(grammar.contains(declaration), grammar);
    }
    assertTrue(grammar.contains("rel Display._ragconnect_valueChangedSource* <-> Sensor._ragconnect_valueChangedTarget*;"), grammar);
    String yaml = Files.readString(dir.resolve("RagConnect.yml"));
    // each port with its method names and mappings
    for (String entry : List.of("connectMethodName: connectSensor", "connectMethodName: connectText",
        "methodName: _ragconnect__apply_Label", "- \"Label\"", "- \"_DefaultStringToBytesMapping\"")) {
      assertTrue(yaml.contains(entry), yaml);
    }
  }

  @Test
  void unknownTokenFailsWithPosition() throws IOException {
    String connect = write("Bad.connect", "send Display.Nope ;\n");
    assertEquals(1, run("--o=" + dir, "--rootNode=Root", RELAST, connect));
    // Column 6 is where Display.Nope starts, after "send ".
    assertTrue(err.toString().contains(connect + " Line 1, column 6: Could not resolve port target"), err.toString());
  }

  @Test
  void missingFileAndSyntaxErrorFail() throws IOException {
    assertEquals(1, run("--o=" + dir, "--rootNode=Root", RELAST, dir.resolve("Missing.connect").toString()));
    // "using" with no mapping name after it is a syntax error in the connect file.
    assertEquals(1, run("--o=" + dir, "--rootNode=Root", RELAST, write("Bad.connect", "send Display.Text using ;\n")));
    // Neither failing run writes the grammar output into the folder.
    assertFalse(Files.exists(dir.resolve("Grammar.relast")));
  }
}
