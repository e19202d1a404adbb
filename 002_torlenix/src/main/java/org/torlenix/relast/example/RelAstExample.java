/*
 * Parses a fixed grammar text into a GrammarFile, places it under a new Program and resolves all
 * names before any lookup, then prints Circle's super type with its start line and the regenerated
 * grammar. It then builds a document tree: a root mapping with the file name and a list holding
 * one mapping per type declaration (name, abstract flag, component count).
 */
package org.torlenix.relast.example;

import java.io.StringReader;

import org.torlenix.relast.ast.Declaration;
import org.torlenix.relast.ast.Document;
import org.torlenix.relast.ast.GrammarFile;
import org.torlenix.relast.ast.ListElement;
import org.torlenix.relast.ast.MappingElement;
import org.torlenix.relast.ast.Program;
import org.torlenix.relast.ast.StringElement;
import org.torlenix.relast.ast.TypeDecl;
import org.torlenix.relast.ast.ValueElement;
import org.torlenix.relast.parser.RelAstParser;
import org.torlenix.relast.scanner.RelAstScanner;

/**
 * Parses a grammar text, resolves it under a Program, prints a super type and the grammar, and
 * prints a small YAML document.
 */
public class RelAstExample {
  public static void main(String[] args) throws Exception {
    String text = "// shapes\n"
        + "abstract Shape ::= <Name:String>;\n"
        + "Circle : Shape ::= <Radius:double> [Center:Point];\n"
        + "Point ::= <X:int> <Y:int>;\n"
        + "Drawing ::= Shape* /Bounds:Point/;\n"
        + "rel Drawing.Selected? -> Shape;\n"
        + "rel Shape.Neighbors* <-> Shape.Neighbors2*;\n";
    GrammarFile file = (GrammarFile) new RelAstParser().parse(new RelAstScanner(new StringReader(text)));
    file.setFileName("shapes.relast");
    Program program = new Program();
    program.addGrammarFile(file);
    // Resolution runs only after the file is attached to the Program, since lookups such as
    // resolveTypeDecl below go through that Program.
    program.treeResolveAll();

    TypeDecl circle = program.resolveTypeDecl("Circle");
    // Circle is declared on the third line of the text, and getSuperType resolves the name Shape
    // written after its colon.
    System.out.println("super type of Circle (line " + circle.getStartLine() + "): " + circle.getSuperType().getName());
    System.out.println(program.generateAbstractGrammar());

    MappingElement root = new MappingElement();
    root.addKeyValuePair("file", StringElement.of(file.getFileName()));
    ListElement types = new ListElement();
    for (Declaration declaration : file.getDeclarationList()) {
      // Any declaration that is not a type declaration is skipped, so the list holds Shape,
      // Circle, Point and Drawing.
      if (!declaration.isTypeDecl()) {
        continue;
      }
      TypeDecl decl = declaration.asTypeDecl();
      MappingElement type = new MappingElement();
      type.addKeyValuePair("name", ValueElement.of(decl.getName()));
      type.addKeyValuePair("abstract", ValueElement.of(decl.getAbstract()));
      // For Circle this counts Radius and Center, giving 2. The NTA Bounds is counted as a
      // component of Drawing next to Shape*, which also gives 2.
      type.addKeyValuePair("components", ValueElement.of(decl.getNumComponent()));
      types.addElement(type);
    }
    root.addKeyValuePair("types", types);
    Document document = new Document();
    document.setRootElement(root);
    System.out.print(document.prettyPrint(false));
  }
}
