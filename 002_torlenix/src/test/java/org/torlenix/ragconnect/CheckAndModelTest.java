/*
 * Runs the command-line compiler end to end on a fixed grammar and a per-test connect
 * specification, both written into a temporary folder. Each test checks what the compiler reports
 * on its error stream and, for valid input, the model file it writes. The compile helper stores
 * the captured error text in err with the folder prefix removed, so each test calls compile before
 * it reads err. One test covers a valid pair and its YAML, one the errors of faulty ports in
 * order, and one the warnings of a dependency definition.
 */
package org.torlenix.ragconnect;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.torlenix.ragconnect.compiler.Compiler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The errors and warnings of the model, and the YAML of the model, through the compiler. */
class CheckAndModelTest {
  /**
   * A has a plain int token, a String token, an NTA token Nta and a token of type MyData, and each
   * triggers a different check below.
   */
  static final String GRAMMAR = "Root ::= A* ;\nA ::= <Value:int> <Name:String> /<Nta:String>/ <Data:MyData> ;\n";

  @TempDir
  Path dir;
  String err;

  /**
   * Both input files are rewritten on every call, so a second call within one test replaces the
   * first pair in the same folder.
   */
  int compile(String connect, String... options) throws IOException {
    Files.writeString(dir.resolve("Test.relast"), GRAMMAR);
    Files.writeString(dir.resolve("Test.connect"), connect);
    List<String> args = new ArrayList<>(List.of("--o=" + dir.resolve("out"), "--rootNode=Root"));
    args.addAll(List.of(options));
    args.add(dir.resolve("Test.relast").toString());
    args.add(dir.resolve("Test.connect").toString());
    ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
    // Only the error stream is captured; the other stream is written to a buffer that is never
    // read.
    int exit = Compiler.run(args.toArray(new String[0]), new PrintStream(new ByteArrayOutputStream()), new PrintStream(errBytes));
    // Removing the folder prefix makes messages read as "Test.connect Line ..." whatever the
    // temporary path is; this only matches when the path separator is a slash.
    err = errBytes.toString().replace(dir + "/", "");
    return exit;
  }

  @Test
  void correctPairGivesNoErrorsAndItsModel() throws IOException {
    assertEquals(0, compile("receive A.Value ;\nsend A.Name using Upper ;\n"
        + "Upper maps String s to String {: return s.toUpperCase(); :}\n", "--protocols=mqtt"));
    assertFalse(err.contains("Error"), err);
    String yaml = Files.readString(dir.resolve("out/RagConnect.yml"));
    // each port with its effective mappings, defaults included, and its method names
    assertTrue(yaml.contains("connectMethodName: connectValue"), yaml);
    assertTrue(yaml.contains("methodName: _ragconnect__apply__DefaultBytesToIntMapping"), yaml);
    assertTrue(yaml.contains("effectiveMappings:\n      - \"Upper\"\n      - \"_DefaultStringToBytesMapping\""), yaml);
    assertTrue(yaml.contains("Content: return java.nio.ByteBuffer.wrap(input).getInt();"), yaml);
    // the handler in use
    assertTrue(yaml.contains("ClassName: MqttServerHandler\n    InUse: true"), yaml);
    assertTrue(yaml.contains("constructionSnippet: \"new MqttServerHandler(\\\"Handler for Root.\\\" + this.hashCode())\""), yaml);
  }

  @Test
  void faultyPortsGiveTheirErrorsInOrder() throws IOException {
    assertEquals(1, compile("receive A.Missing ;\nreceive A.Value ;\nreceive A.Value ;\nreceive A.Nta ;\nreceive A.Data ;\nreceive A.Name using Nope ;\n"));
    assertEquals(List.of(
        "Error: Test.connect Line 1, column 9: Could not resolve port target A.Missing",
        "Error: Test.connect Line 2, column 1: Port definition already defined for A.Value",
        "Error: Test.connect Line 3, column 1: Port definition already defined for A.Value",
        "Error: Test.connect Line 4, column 1: Receiving target token must not be an NTA token!",
        // a token type without default mapping is reported, not a NullPointerException
        "Error: Test.connect Line 5, column 1: No suitable default mapping found for type MyData",
        "Error: Test.connect Line 6, column 1: Could not resolve mapping Nope"),
        err.lines().filter(line -> line.startsWith("Error")).toList());
  }

  @Test
  void dependencyDefinitionGivesWarnings() throws IOException {
    // Warnings alone still give exit code 0. The second warning appears because --incremental is
    // passed.
    assertEquals(0, compile("A.Name canDependOn A.Value as dep ;\nsend A.Name ;\n", "--incremental"));
    assertEquals(List.of(
        "Warning: Test.connect Line 1, column 1: Dependency definition are deprecated since 1.0.0!",
        "Warning: Test.connect Line 1, column 1: Dependency definition should not be used if incremental evaluation is enabled!"),
        err.lines().filter(line -> line.startsWith("Warning")).toList());
    // without a send port on its target, the model is still written
    assertEquals(0, compile("A.Name canDependOn A.Value as dep ;\n"), err);
    // The dependency's target has no port definition, so the model writes null for it.
    assertTrue(Files.readString(dir.resolve("out/RagConnect.yml")).contains("targetPortDefinition: null"));
  }
}
