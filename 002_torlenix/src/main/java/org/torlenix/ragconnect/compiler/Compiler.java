package org.torlenix.ragconnect.compiler;

import beaver.Parser;
import beaver.Scanner;
import beaver.Symbol;
import org.torlenix.ragconnect.ast.*;
import org.torlenix.ragconnect.parser.RagConnectParser;
import org.torlenix.ragconnect.scanner.RagConnectScanner;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of the compiler: reads grammar files (.relast) and connection files (.connect), resolves
 * and checks them, and writes the grammar with the created tokens and relations, and the YAML of the
 * model, into the output folder.
 */
public class Compiler {

  static final String USAGE = "usage: Compiler [--o=DIR] --rootNode=NAME [--incremental] [--cache=all]"
      + " [--protocols=mqtt,rest] FILE.relast... FILE.connect...";

  public static void main(String[] args) {
    System.exit(run(args, System.out, System.err));
  }

  /** Runs the compiler and gives the exit code: 0 on success, 1 on any error. */
  public static int run(String[] args, PrintStream out, PrintStream err) {
    Path outDir = Path.of(".");
    String rootNode = null;
    Configuration config = new Configuration();
    List<String> protocols = new ArrayList<>();
    List<String> files = new ArrayList<>();
    for (String arg : args) {
      if (arg.startsWith("--o=")) {
        outDir = Path.of(arg.substring(4));
      } else if (arg.startsWith("--rootNode=")) {
        rootNode = arg.substring(11);
      } else if (arg.equals("--incremental")) {
        config.setIncrementalOptionActive(true);
      } else if (arg.equals("--cache=all")) {
        config.setCacheAllOptionActive(true);
      } else if (arg.startsWith("--protocols=")) {
        protocols.addAll(List.of(arg.substring(12).split(",")));
      } else if (arg.startsWith("--")) {
        err.println("Unknown option " + arg + "\n" + USAGE);
        return 1;
      } else {
        files.add(arg);
      }
    }
    if (rootNode == null || files.isEmpty()) {
      err.println(USAGE);
      return 1;
    }

    RagConnect ragConnect = read(files, err);
    if (ragConnect == null) {
      return 1;
    }
    ragConnect.setConfiguration(config);
    ragConnect.addHandler(new Handler("MqttServerHandler", "mqtt", protocols.contains("mqtt")));
    ragConnect.addHandler(new Handler("RestServerHandler", "rest", protocols.contains("rest")));

    // resolve, then check
    Program program = ragConnect.getProgram();
    try {
      ASTNode.rootNode = program.resolveTypeDecl(rootNode);
    } catch (RuntimeException e) {
      err.println("Error: " + e.getMessage());
      return 1;
    }
    ragConnect.treeResolveAll();
    for (CompilerMessage warning : ragConnect.warnings()) {
      err.println("Warning: " + warning);
    }
    for (CompilerMessage error : ragConnect.errors()) {
      err.println("Error: " + error);
    }
    if (!ragConnect.errors().isEmpty()) {
      return 1;
    }

    // the grammar with the created tokens and relations, and the model as YAML
    for (PortDefinition port : ragConnect.allPortDefinitionList()) {
      TokenComponent token = port.getTokenToCreate();
      if (token != null) {
        port.type().getTypeDecl().addComponent(token);
      }
    }
    GrammarFile created = new GrammarFile().setFileName("RagConnect.relast");
    for (DependencyDefinition dependency : ragConnect.allDependencyDefinitionList()) {
      created.addDeclaration(dependency.getRelationToCreate());
    }
    program.addGrammarFile(created);
    try {
      Files.createDirectories(outDir);
      Files.writeString(outDir.resolve("Grammar.relast"), program.generateAbstractGrammar());
      Files.writeString(outDir.resolve("RagConnect.yml"), ragConnect.toYAML().prettyPrint());
    } catch (IOException e) {
      err.println("Could not write to " + outDir + ": " + e.getMessage());
      return 1;
    }
    out.println("Wrote Grammar.relast and RagConnect.yml to " + outDir);
    return 0;
  }

  /** Parses every file and puts them under one RagConnect; null after any error. */
  static RagConnect read(List<String> files, PrintStream err) {
    RagConnect ragConnect = new RagConnect();
    Program program = new Program();
    ragConnect.setProgram(program);
    boolean failed = false;
    for (String file : files) {
      Object result = parse(file, err);
      if (result instanceof GrammarFile) {
        program.addGrammarFile(((GrammarFile) result).setFileName(file));
      } else if (result instanceof ConnectSpecificationFile) {
        ragConnect.addConnectSpecificationFile(((ConnectSpecificationFile) result).setFileName(file));
      } else {
        failed = true;
      }
    }
    return failed ? null : ragConnect;
  }

  /**
   * Parses a grammar file (.relast) or a connection file (.connect, the other goal). Gives null and
   * reports with file, line and column where the file cannot be read or has a syntax error; the
   * first error ends the parse, as a recovered parse may hand incomplete symbols to the actions.
   */
  static Object parse(String file, PrintStream err) {
    RagConnectParser parser = new RagConnectParser() {
      {
        report = new Events() {
          @Override
          public void scannerError(Scanner.Exception e) {
            throw new SyntaxError(file + ":" + e.line + ":" + e.column + ": " + e.getMessage());
          }

          @Override
          public void syntaxError(Symbol token) {
            throw new SyntaxError(file + ":" + Symbol.getLine(token.getStart()) + ":" + Symbol.getColumn(token.getStart())
                + ": syntax error, unexpected " + Terminals.NAMES[token.getId()]
                + (token.value == null ? "" : " '" + token.value + "'"));
          }
        };
      }
    };
    try (Reader reader = Files.newBufferedReader(Path.of(file))) {
      RagConnectScanner scanner = new RagConnectScanner(reader);
      return file.endsWith(".connect")
          ? parser.parse(scanner, RagConnectParser.AltGoals.connect_specification_file)
          : parser.parse(scanner);
    } catch (IOException e) {
      err.println(file + ": could not read: " + e);
    } catch (SyntaxError | Parser.Exception e) {
      err.println(e.getMessage());
    }
    return null;
  }

  /** A syntax error, with file and position in its message. */
  static class SyntaxError extends RuntimeException {
    SyntaxError(String message) {
      super(message);
    }
  }
}
