/*
 * Parses relational AST grammar text into an AST of type declarations, relations, components,
 * roles, Java type uses and comments, using Beaver's table-driven Parser. The Parser base class
 * walks PARSING_TABLES and calls invokeReduceAction with a rule number whenever a production is
 * reduced. Each case reads the right-hand-side symbols from _symbols, builds or extends an AST
 * node, copies start and end line and column from the first and last symbol, and returns it
 * wrapped in a new Symbol that later reductions read back. Lists grow one element per reduction:
 * comment, component and type-argument lists append, while declarations are prepended into the
 * GrammarFile.
 */
package org.torlenix.relast.parser;

import beaver.Parser;
import beaver.ParsingTables;
import beaver.Symbol;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.torlenix.relast.ast.ASTNode;
import org.torlenix.relast.ast.BidirectionalRelation;
import org.torlenix.relast.ast.Component;
import org.torlenix.relast.ast.Declaration;
import org.torlenix.relast.ast.DocComment;
import org.torlenix.relast.ast.EmptyDeclaration;
import org.torlenix.relast.ast.GrammarFile;
import org.torlenix.relast.ast.TorleNixList;
import org.torlenix.relast.ast.JavaTypeUse;
import org.torlenix.relast.ast.LeftDirectedRelation;
import org.torlenix.relast.ast.ListComponent;
import org.torlenix.relast.ast.ListRole;
import org.torlenix.relast.ast.MultiLineComment;
import org.torlenix.relast.ast.NavigableRole;
import org.torlenix.relast.ast.NormalComponent;
import org.torlenix.relast.ast.NormalRole;
import org.torlenix.relast.ast.OptComponent;
import org.torlenix.relast.ast.OptRole;
import org.torlenix.relast.ast.ParameterizedJavaTypeUse;
import org.torlenix.relast.ast.Relation;
import org.torlenix.relast.ast.RightDirectedRelation;
import org.torlenix.relast.ast.SimpleJavaTypeUse;
import org.torlenix.relast.ast.SingleLineComment;
import org.torlenix.relast.ast.TokenComponent;
import org.torlenix.relast.ast.TypeDecl;
import org.torlenix.relast.ast.UnnamedRole;
import org.torlenix.relast.ast.WhitespaceComment;

/**
 * A new instance is needed per parse, because the base Parser keeps the symbol stack in _symbols
 * while it runs.
 */
public class RelAstParser extends Parser {
/**
 * Token codes the lexer must report for each terminal; the parsing tables refer to terminals by
 * these numbers, so a code cannot change without the tables changing too.
 */
public static class Terminals {
	public final static short EOF = 0;
	public final static short ID = 1;
	public final static short SCOL = 2;
	public final static short WHITESPACE = 3;
	public final static short MULTILINECOMMENT = 4;
	public final static short DOCCOMMENT = 5;
	public final static short SINGLELINECOMMENT = 6;
	public final static short LT = 7;
	public final static short LBRACKET = 8;
	public final static short SLASH = 9;
	public final static short GT = 10;
	public final static short ABSTRACT = 11;
	public final static short RELATION = 12;
	public final static short COMMA = 13;
	public final static short LEFT = 14;
	public final static short COL = 15;
	public final static short DOT = 16;
	public final static short RIGHT = 17;
	public final static short BIDIRECTIONAL = 18;
	public final static short ASSIGN = 19;
	public final static short STAR = 20;
	public final static short RBRACKET = 21;
	public final static short QUESTION_MARK = 22;

	/**
	 * Printable terminal names indexed by token code, so NAMES[t] names terminal t; for example
	 * NAMES[20] is "STAR". The order must stay in step with the constants above.
	 */
	public final static String [] NAMES = {
		"EOF",
		"ID",
		"SCOL",
		"WHITESPACE",
		"MULTILINECOMMENT",
		"DOCCOMMENT",
		"SINGLELINECOMMENT",
		"LT",
		"LBRACKET",
		"SLASH",
		"GT",
		"ABSTRACT",
		"RELATION",
		"COMMA",
		"LEFT",
		"COL",
		"DOT",
		"RIGHT",
		"BIDIRECTIONAL",
		"ASSIGN",
		"STAR",
		"RBRACKET",
		"QUESTION_MARK"
	};
}
	/**
	 * Packed action and goto tables that the Beaver runtime unpacks; the rule numbers handled in
	 * invokeReduceAction must match the productions encoded here.
	 */
	static final ParsingTables PARSING_TABLES = new ParsingTables(
		"U9oDbijlL5KSnxztIgKTd6aBb9csz37qHGjKvFqK417nWOgFcFWFw5wNHbmOOrmPboPkJOmx4kFEn8KRLxO5jF8ej1HeUScZ5Ihy$9pVd9cMfjNURpw$rxdtp3ddddDRAJbe$wXM7LgYIZsXfQfGjrTsww3zZHwvHLvvg0hFfcoAQAeefRLCJohhsQHDgYvOZsAldjspUrePh4Ubbf3TjRkg3zPr9oh4z#s#yi6wRaU5UDgcrLGUzJhrQOCsXwezi0TgBhTKQwtMA1MgDcPZZBNAnphcke9#qtAjKel7LsnG1JDrQMUvXrwrwIdghJPiWsXOBscrNhRhTftUc#s6CY4c2x$KQDVicgfjmYPK4s8quRgABjXbTC7ZgnvVjajsITjjr4RrT8ZHg6l4HhGZpcl4TT4kgjt6RLmRGup6FTiKx$hJpjdvsLPRFFuhwbRK7r43scNzQh3Veqv73TXDwySEOFk9JzefkwcZUiFEQ0Nv6NKgPqFQHtr8HuZFwXMtnzIZRSffFNQRjkevxT5UlQfdj5y7zAnUro6zeETrM2yI7z5hTfByJRqbAL4Dkw#uwZdLUoNig#1LRYbMSkMMNBcbbVTKu0sKMXhABOy$cw25MXP#fdF1bevofObzqQoMUNudnpwgKgEt94gLnnggrLvP2obMe5X9QIKzrBDRIptKK5cgBFUcLSUEpP1Nis$3ipctZV7PcJuNggVTPXPTByrhffAuxNxipfcxWjAkZAlMDNVzIZx52gOuSNFhMQfPdsiWvNdAupIh4SQPQ8N7MV#D4EUn6MmIsn9Nkx$PTXztWzkmZlauZrhljvXBRnzN#VeSCj08tR053a0D78LgM0Nhu5tO0U$nuglm7yCXs4fUXm$T7eEluHlu5jw7B#4x#02#We$W1Fm0fypi3iyt47y8Fy7Fv5tuJ$2CAMaZ$XM#Xo$8U$4$uXbJ4dRXEVnw$7aO9buEUU91E4tS1rdOI7u3lmcOKxAP$3O#ZBy7jaEOtoH#0#mY$XIcuI5v1Uo6FUIFyBMm5$R1VaZ5TNs7ETqw7XTaFhXAztuMtqDObqgedNDVxwmul8EX6E$yh$x$3wx3yzHEHF$Bulj9SdFofbdnikWBY#WdEq#jPzROmjN75oHnsjZ7RLHQ$JiJpdy2nQ$1R0gSj0BhMk2y5JXlOPU5qz69xumdiik$Rqly6zVX9pNabJ4l#YPgWHQ7$n$mtVZL#F1tU0ttbMYFfp5FUvwsGC#$6NZZRW==");

	/**
	 * Hands the shared static tables to the base Parser, so every instance parses the same
	 * grammar.
	 */
	public RelAstParser(){
		super(PARSING_TABLES);
	}

/**
 * Called by the base Parser on each reduction: the right-hand-side symbols of rule rule_num sit at
 * _symbols[offset + 1] through _symbols[offset + n], and the returned Symbol replaces them on the
 * stack. A symbol value of the wrong type for its slot fails with ClassCastException at the cast.
 */
protected Symbol invokeReduceAction(int rule_num, int offset) {
	switch (rule_num) {
		// A comment list with no declaration after it becomes an EmptyDeclaration, so leading or
		// trailing comments are kept in the declaration list rather than dropped.
		case 0:
		{
				final Symbol _symbol_c = _symbols[offset + 1];
				final TorleNixList<org.torlenix.relast.ast.Comment> c = (TorleNixList<org. torlenix.relast.ast.Comment> )_symbol_c.value;

				ASTNode _node_ = (ASTNode) new EmptyDeclaration(c);
				_node_.setStart(Symbol.getLine(_symbol_c.getStart()), (short)Symbol.getColumn(_symbol_c.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_c.getEnd()), (short)Symbol.getColumn(_symbol_c.getEnd()));
				return new Symbol(_node_);
			}
		// single-symbol productions pass their symbol through unchanged
		case 1:
		case 21:
		case 30:
		case 31:
		case 42:
			return _symbols[offset + 1];
		// Declaration followed by the rest of the file. Because the rest is reduced first,
		// starting from the empty GrammarFile of rule 3, each earlier declaration is inserted at
		// index 0 to keep source order.
		case 2:
		{
				final Symbol _symbol_d = _symbols[offset + 1];
				final Declaration d = (Declaration)_symbol_d.value;
				final Symbol _symbol_f = _symbols[offset + 2];
				final GrammarFile f = (GrammarFile)_symbol_f.value;

				 // Trace for declarations A then B: the empty file is built first, B is inserted
				 // giving [B], then A is inserted at 0 giving [A, B].
				 f.getDeclarationList().insertChild(d,0); 
				ASTNode _node_ = (ASTNode) f;
				_node_.setStart(Symbol.getLine(_symbol_d.getStart()), (short)Symbol.getColumn(_symbol_d.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_f.getEnd()), (short)Symbol.getColumn(_symbol_f.getEnd()));
				return new Symbol(_node_);
			}
		// Empty end of the file; the file gets no source positions of its own, and rule 2 later
		// sets them to span from the first declaration.
		case 3:
		{
				 return new Symbol(new GrammarFile()); 
			}
		case 4:
		{
				final Symbol _symbol_d = _symbols[offset + 1];
				final TypeDecl d = (TypeDecl)_symbol_d.value;
				final Symbol _symbol_c = _symbols[offset + 2];
				final TorleNixList<org.torlenix.relast.ast.Comment> c = (TorleNixList<org. torlenix.relast.ast.Comment> )_symbol_c.value;

				// Comments that follow a type declaration are attached to that declaration, and
				// its end position is moved to the end of those comments.
				d.setCommentList(c);
				ASTNode _node_ = (ASTNode) d;
				_node_.setStart(Symbol.getLine(_symbol_d.getStart()), (short)Symbol.getColumn(_symbol_d.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_c.getEnd()), (short)Symbol.getColumn(_symbol_c.getEnd()));
				return new Symbol(_node_);
			}
		case 5:
		{
				final Symbol _symbol_r = _symbols[offset + 1];
				final Relation r = (Relation)_symbol_r.value;
				final Symbol _symbol_c = _symbols[offset + 2];
				final TorleNixList<org.torlenix.relast.ast.Comment> c = (TorleNixList<org. torlenix.relast.ast.Comment> )_symbol_c.value;

				// Trailing comments are attached to the relation in the same way as for type
				// declarations in rule 4.
				r.setCommentList(c);
				ASTNode _node_ = (ASTNode) r;
				_node_.setStart(Symbol.getLine(_symbol_r.getStart()), (short)Symbol.getColumn(_symbol_r.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_c.getEnd()), (short)Symbol.getColumn(_symbol_c.getEnd()));
				return new Symbol(_node_);
			}
		case 6:
		{
				final Symbol _symbol_n = _symbols[offset + 1];
				final org.torlenix.relast.ast.Comment n = (org.torlenix.relast.ast.Comment)_symbol_n.value;

				// Starts a comment list from its first comment; rule 7 then appends each further
				// one, so the list keeps source order.
				ASTNode _node_ = (ASTNode) new TorleNixList<org.torlenix.relast.ast.Comment>().add(n);
				_node_.setStart(Symbol.getLine(_symbol_n.getStart()), (short)Symbol.getColumn(_symbol_n.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_n.getEnd()), (short)Symbol.getColumn(_symbol_n.getEnd()));
				return new Symbol(_node_);
			}
		case 7:
		{
				final Symbol _symbol_l = _symbols[offset + 1];
				final TorleNixList<org.torlenix.relast.ast.Comment> l = (TorleNixList<org. torlenix.relast.ast.Comment> )_symbol_l.value;
				final Symbol _symbol_n = _symbols[offset + 2];
				final org.torlenix.relast.ast.Comment n = (org.torlenix.relast.ast.Comment)_symbol_n.value;

				// Appends to the existing list node and returns that same node with its span
				// widened to end at the new comment.
				ASTNode _node_ = (ASTNode) l.add(n);
				_node_.setStart(Symbol.getLine(_symbol_l.getStart()), (short)Symbol.getColumn(_symbol_l.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_n.getEnd()), (short)Symbol.getColumn(_symbol_n.getEnd()));
				return new Symbol(_node_);
			}
		case 8:
		{
				final Symbol c = _symbols[offset + 1];

				// Whitespace is kept as a comment node holding the raw token text, so layout can
				// be reproduced from the tree.
				ASTNode _node_ = (ASTNode) new WhitespaceComment((String)c.value);
				_node_.setStart(Symbol.getLine(c.getStart()), (short)Symbol.getColumn(c.getStart()));
				_node_.setEnd(Symbol.getLine(c.getEnd()), (short)Symbol.getColumn(c.getEnd()));
				return new Symbol(_node_);
			}
		case 9:
		{
				final Symbol c = _symbols[offset + 1];

				ASTNode _node_ = (ASTNode) new MultiLineComment((((String)c.value).substring(2,((String)c.value).length() - 2)));
				_node_.setStart(Symbol.getLine(c.getStart()), (short)Symbol.getColumn(c.getStart()));
				_node_.setEnd(Symbol.getLine(c.getEnd()), (short)Symbol.getColumn(c.getEnd()));
				return new Symbol(_node_);
			}
		case 10:
		{
				final Symbol c = _symbols[offset + 1];

				ASTNode _node_ = (ASTNode) new DocComment((((String)c.value).substring(3,((String)c.value).length() - 2)));
				_node_.setStart(Symbol.getLine(c.getStart()), (short)Symbol.getColumn(c.getStart()));
				_node_.setEnd(Symbol.getLine(c.getEnd()), (short)Symbol.getColumn(c.getEnd()));
				return new Symbol(_node_);
			}
		case 11:
		{
				final Symbol c = _symbols[offset + 1];

				// Drops only the two leading characters, so a token of //ab yields "ab"; any line
				// ending the lexer includes stays in the text.
				ASTNode _node_ = (ASTNode) new SingleLineComment((((String)c.value).substring(2)));
				_node_.setStart(Symbol.getLine(c.getStart()), (short)Symbol.getColumn(c.getStart()));
				_node_.setEnd(Symbol.getLine(c.getEnd()), (short)Symbol.getColumn(c.getEnd()));
				return new Symbol(_node_);
			}
		case 12:
		{
				final Symbol ID = _symbols[offset + 1];
				final Symbol _symbol_c = _symbols[offset + 2];
				final TorleNixList<Component> c = (TorleNixList<Component> )_symbol_c.value;
				final Symbol SCOL = _symbols[offset + 3];

				// Plain type declaration: ID, components, semicolon. The flag is set to false
				// explicitly, and no supertype is set.
				TypeDecl result = new TypeDecl();
				result.setName(((String)ID.value));
				result.setAbstract(false);
				result.setComponentList(c);

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(ID.getStart()), (short)Symbol.getColumn(ID.getStart()));
				_node_.setEnd(Symbol.getLine(SCOL.getEnd()), (short)Symbol.getColumn(SCOL.getEnd()));
				return new Symbol(_node_);
			}
		case 13:
		{
				final Symbol ID = _symbols[offset + 1];
				final Symbol COL = _symbols[offset + 2];
				final Symbol s = _symbols[offset + 3];
				final Symbol _symbol_c = _symbols[offset + 4];
				final TorleNixList<Component> c = (TorleNixList<Component> )_symbol_c.value;
				final Symbol SCOL = _symbols[offset + 5];

				// The name after COL becomes a supertype reference built by TypeDecl.createRef
				// from the name alone; it is matched to an actual declaration elsewhere, not here.
				TypeDecl result = new TypeDecl();
				result.setName(((String)ID.value));
				result.setAbstract(false);
				result.setSuperType(TypeDecl.createRef(((String)s.value)));
				result.setComponentList(c);

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(ID.getStart()), (short)Symbol.getColumn(ID.getStart()));
				_node_.setEnd(Symbol.getLine(SCOL.getEnd()), (short)Symbol.getColumn(SCOL.getEnd()));
				return new Symbol(_node_);
			}
		case 14:
		{
				final Symbol ABSTRACT = _symbols[offset + 1];
				final Symbol ID = _symbols[offset + 2];
				final Symbol _symbol_c = _symbols[offset + 3];
				final TorleNixList<Component> c = (TorleNixList<Component> )_symbol_c.value;
				final Symbol SCOL = _symbols[offset + 4];

				// Same as rule 12 but marked abstract, with the span starting at the ABSTRACT
				// keyword instead of at the name.
				TypeDecl result = new TypeDecl();
				result.setName(((String)ID.value));
				result.setAbstract(true);
				result.setComponentList(c);

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(ABSTRACT.getStart()), (short)Symbol.getColumn(ABSTRACT.getStart()));
				_node_.setEnd(Symbol.getLine(SCOL.getEnd()), (short)Symbol.getColumn(SCOL.getEnd()));
				return new Symbol(_node_);
			}
		case 15:
		{
				final Symbol ABSTRACT = _symbols[offset + 1];
				final Symbol ID = _symbols[offset + 2];
				final Symbol COL = _symbols[offset + 3];
				final Symbol s = _symbols[offset + 4];
				final Symbol _symbol_c = _symbols[offset + 5];
				final TorleNixList<Component> c = (TorleNixList<Component> )_symbol_c.value;
				final Symbol SCOL = _symbols[offset + 6];

				// Abstract declaration with a supertype; symbols shift by one slot compared with
				// rule 13 because of the leading keyword.
				TypeDecl result = new TypeDecl();
				result.setName(((String)ID.value));
				result.setAbstract(true);
				result.setSuperType(TypeDecl.createRef(((String)s.value)));
				result.setComponentList(c);

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(ABSTRACT.getStart()), (short)Symbol.getColumn(ABSTRACT.getStart()));
				_node_.setEnd(Symbol.getLine(SCOL.getEnd()), (short)Symbol.getColumn(SCOL.getEnd()));
				return new Symbol(_node_);
			}
		// A declaration with no component part gets an empty component list rather than null.
		case 16:
		{
				 return new Symbol(new TorleNixList<Component>()); 
			}
		case 17:
		{
				// ASSIGN followed by components: the list from rules 18 and 19 is returned as is,
				// but its start position is moved back to the ASSIGN token.
				final Symbol ASSIGN = _symbols[offset + 1];
				final Symbol _symbol_l = _symbols[offset + 2];
				final TorleNixList<Component> l = (TorleNixList<Component> )_symbol_l.value;

				ASTNode _node_ = (ASTNode) l;
				_node_.setStart(Symbol.getLine(ASSIGN.getStart()), (short)Symbol.getColumn(ASSIGN.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_l.getEnd()), (short)Symbol.getColumn(_symbol_l.getEnd()));
				return new Symbol(_node_);
			}
		// Empty list that rule 19 appends to, one component per reduction, left to right.
		case 18:
		{
				 return new Symbol(new TorleNixList<Component>()); 
			}
		case 19:
		{
				final Symbol _symbol_l = _symbols[offset + 1];
				final TorleNixList<Component> l = (TorleNixList<Component> )_symbol_l.value;
				final Symbol _symbol_c = _symbols[offset + 2];
				final Component c = (Component)_symbol_c.value;

				// Appends the component and returns the same list node, now spanning from its
				// first to its latest component.
				ASTNode _node_ = (ASTNode) l.add(c);
				_node_.setStart(Symbol.getLine(_symbol_l.getStart()), (short)Symbol.getColumn(_symbol_l.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_c.getEnd()), (short)Symbol.getColumn(_symbol_c.getEnd()));
				return new Symbol(_node_);
			}
		case 20:
		{
				final Symbol SLASH = _symbols[offset + 1];
				final Symbol _symbol_c = _symbols[offset + 2];
				final Component c = (Component)_symbol_c.value;
				final Symbol SLASH_ = _symbols[offset + 3];

				// A component enclosed in two SLASH tokens is the same component flagged with
				// setNTA(true); its span is widened to cover both slashes.
				c.setNTA(true);
				ASTNode _node_ = (ASTNode) c;
				_node_.setStart(Symbol.getLine(SLASH.getStart()), (short)Symbol.getColumn(SLASH.getStart()));
				_node_.setEnd(Symbol.getLine(SLASH_.getEnd()), (short)Symbol.getColumn(SLASH_.getEnd()));
				return new Symbol(_node_);
			}
		case 22:
		{
				final Symbol name = _symbols[offset + 1];
				final Symbol COL = _symbols[offset + 2];
				final Symbol type = _symbols[offset + 3];
				final Symbol STAR = _symbols[offset + 4];

				// name:Type* gives a list component; the type is held only as a reference by name.
				ListComponent result = new ListComponent();
				result.setName(((String)name.value));
				result.setTypeDecl(TypeDecl.createRef(((String)type.value)));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(name.getStart()), (short)Symbol.getColumn(name.getStart()));
				_node_.setEnd(Symbol.getLine(STAR.getEnd()), (short)Symbol.getColumn(STAR.getEnd()));
				return new Symbol(_node_);
			}
		case 23:
		{
				final Symbol name = _symbols[offset + 1];
				final Symbol COL = _symbols[offset + 2];
				final Symbol type = _symbols[offset + 3];

				// name:Type gives a single child component with a type reference.
				NormalComponent result = new NormalComponent();
				result.setName(((String)name.value));
				result.setTypeDecl(TypeDecl.createRef(((String)type.value)));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(name.getStart()), (short)Symbol.getColumn(name.getStart()));
				_node_.setEnd(Symbol.getLine(type.getEnd()), (short)Symbol.getColumn(type.getEnd()));
				return new Symbol(_node_);
			}
		case 24:
		{
				final Symbol type = _symbols[offset + 1];
				final Symbol STAR = _symbols[offset + 2];

				// Without an explicit name, the type name doubles as the component name, so B*
				// yields a ListComponent named B of type B.
				ListComponent result = new ListComponent();
				result.setName(((String)type.value));
				result.setTypeDecl(TypeDecl.createRef((String)type.value));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(type.getStart()), (short)Symbol.getColumn(type.getStart()));
				_node_.setEnd(Symbol.getLine(STAR.getEnd()), (short)Symbol.getColumn(STAR.getEnd()));
				return new Symbol(_node_);
			}
		case 25:
		{
				final Symbol type = _symbols[offset + 1];

				// A bare type ID likewise names the component after its type: B yields a
				// NormalComponent named B of type B.
				NormalComponent result = new NormalComponent();
				result.setName(((String)type.value));
				result.setTypeDecl(TypeDecl.createRef((String)type.value));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(type.getStart()), (short)Symbol.getColumn(type.getStart()));
				_node_.setEnd(Symbol.getLine(type.getEnd()), (short)Symbol.getColumn(type.getEnd()));
				return new Symbol(_node_);
			}
		case 26:
		{
				final Symbol LBRACKET = _symbols[offset + 1];
				final Symbol name = _symbols[offset + 2];
				final Symbol COL = _symbols[offset + 3];
				final Symbol type = _symbols[offset + 4];
				final Symbol RBRACKET = _symbols[offset + 5];

				// [name:Type] gives an optional component; the span covers both brackets.
				OptComponent result = new OptComponent();
				result.setName(((String)name.value));
				result.setTypeDecl(TypeDecl.createRef(((String)type.value)));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(LBRACKET.getStart()), (short)Symbol.getColumn(LBRACKET.getStart()));
				_node_.setEnd(Symbol.getLine(RBRACKET.getEnd()), (short)Symbol.getColumn(RBRACKET.getEnd()));
				return new Symbol(_node_);
			}
		case 27:
		{
				final Symbol LBRACKET = _symbols[offset + 1];
				final Symbol type = _symbols[offset + 2];
				final Symbol RBRACKET = _symbols[offset + 3];

				// [Type] without a name again uses the type name as the component name.
				OptComponent result = new OptComponent();
				result.setName(((String)type.value));
				result.setTypeDecl(TypeDecl.createRef(((String)type.value)));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(LBRACKET.getStart()), (short)Symbol.getColumn(LBRACKET.getStart()));
				_node_.setEnd(Symbol.getLine(RBRACKET.getEnd()), (short)Symbol.getColumn(RBRACKET.getEnd()));
				return new Symbol(_node_);
			}
		case 28:
		{
				final Symbol LT = _symbols[offset + 1];
				final Symbol name = _symbols[offset + 2];
				final Symbol COL = _symbols[offset + 3];
				final Symbol _symbol_type = _symbols[offset + 4];
				final JavaTypeUse type = (JavaTypeUse)_symbol_type.value;
				final Symbol GT = _symbols[offset + 5];

				// <name:JavaType> gives a token component whose value type is the Java type use
				// built by rules 36 and 37.
				TokenComponent result = new TokenComponent();
				result.setName(((String)name.value));
				result.setJavaTypeUse(type);

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(LT.getStart()), (short)Symbol.getColumn(LT.getStart()));
				_node_.setEnd(Symbol.getLine(GT.getEnd()), (short)Symbol.getColumn(GT.getEnd()));
				return new Symbol(_node_);
			}
		case 29:
		{
				final Symbol LT = _symbols[offset + 1];
				final Symbol name = _symbols[offset + 2];
				final Symbol GT = _symbols[offset + 3];

				// <name> without a type leaves the token component's Java type use unset here.
				TokenComponent result = new TokenComponent();
				result.setName(((String)name.value));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(LT.getStart()), (short)Symbol.getColumn(LT.getStart()));
				_node_.setEnd(Symbol.getLine(GT.getEnd()), (short)Symbol.getColumn(GT.getEnd()));
				return new Symbol(_node_);
			}
		// dotted names are collected as a list of their ID symbols
		case 32:
		{
				// A qualified name is collected as a raw ArrayList of the ID Symbols themselves,
				// not their strings; rule 36 reads the strings out later.
				final Symbol ID = _symbols[offset + 1];

				ArrayList lst = new ArrayList();
				lst.add(_symbols[offset + 1]);
				return  new Symbol(lst);
			}
		case 33:
		{
				final Symbol _symbol_qualified_name = _symbols[offset + 1];
				ArrayList qualified_name = (ArrayList)_symbol_qualified_name.value;
				final Symbol DOT = _symbols[offset + 2];
				final Symbol ID = _symbols[offset + 3];

				((ArrayList)_symbols[offset + 1].value).add(_symbols[offset + 3]);
				// The same list and the same Symbol are returned, extended in place with the next
				// ID, so a.b.c ends up as one list of three ID symbols under the Symbol created
				// for a.
				return _symbols[offset + 1];
			}
		case 34:
		{
				final Symbol _symbol_u = _symbols[offset + 1];
				final JavaTypeUse u = (JavaTypeUse)_symbol_u.value;

				// Starts a type-argument list with its first Java type use.
				ASTNode _node_ = (ASTNode) new TorleNixList<JavaTypeUse>().add(u);
				_node_.setStart(Symbol.getLine(_symbol_u.getStart()), (short)Symbol.getColumn(_symbol_u.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_u.getEnd()), (short)Symbol.getColumn(_symbol_u.getEnd()));
				return new Symbol(_node_);
			}
		case 35:
		{
				final Symbol _symbol_l = _symbols[offset + 1];
				final TorleNixList<JavaTypeUse> l = (TorleNixList<JavaTypeUse> )_symbol_l.value;
				final Symbol COMMA = _symbols[offset + 2];
				final Symbol _symbol_u = _symbols[offset + 3];
				final JavaTypeUse u = (JavaTypeUse)_symbol_u.value;

				// Each COMMA-separated type use is appended; the COMMA symbol itself is not
				// stored.
				ASTNode _node_ = (ASTNode) l.add(u);
				_node_.setStart(Symbol.getLine(_symbol_l.getStart()), (short)Symbol.getColumn(_symbol_l.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_u.getEnd()), (short)Symbol.getColumn(_symbol_u.getEnd()));
				return new Symbol(_node_);
			}
		case 36:
		{
				final Symbol _symbol_n = _symbols[offset + 1];
				final ArrayList n = (ArrayList)_symbol_n.value;

				// Joins the ID values with dots, so the symbols for java, util and List become the
				// name "java.util.List".
				ASTNode _node_ = (ASTNode) new SimpleJavaTypeUse((String)n.stream().map(x -> ((Symbol) x).value.toString()).collect(Collectors.joining(".")));
				_node_.setStart(Symbol.getLine(_symbol_n.getStart()), (short)Symbol.getColumn(_symbol_n.getStart()));
				_node_.setEnd(Symbol.getLine(_symbol_n.getEnd()), (short)Symbol.getColumn(_symbol_n.getEnd()));
				return new Symbol(_node_);
			}
		case 37:
		{
				final Symbol _symbol_i = _symbols[offset + 1];
				final SimpleJavaTypeUse i = (SimpleJavaTypeUse)_symbol_i.value;
				final Symbol LT = _symbols[offset + 2];
				final Symbol _symbol_l = _symbols[offset + 3];
				final TorleNixList<JavaTypeUse> l = (TorleNixList<JavaTypeUse> )_symbol_l.value;
				final Symbol GT = _symbols[offset + 4];

				// Only the name of the simple type use is kept; a new parameterized node is built
				// from that name and the argument list, so Map<K, V> gives name "Map" with two
				// arguments.
				ASTNode _node_ = (ASTNode) new ParameterizedJavaTypeUse(i.getName(), l);
				_node_.setStart(Symbol.getLine(_symbol_i.getStart()), (short)Symbol.getColumn(_symbol_i.getStart()));
				_node_.setEnd(Symbol.getLine(GT.getEnd()), (short)Symbol.getColumn(GT.getEnd()));
				return new Symbol(_node_);
			}
		case 38:
		{
				final Symbol RELATION = _symbols[offset + 1];
				final Symbol _symbol_a = _symbols[offset + 2];
				final UnnamedRole a = (UnnamedRole)_symbol_a.value;
				final Symbol LEFT = _symbols[offset + 3];
				final Symbol _symbol_b = _symbols[offset + 4];
				final NavigableRole b = (NavigableRole)_symbol_b.value;
				final Symbol SCOL = _symbols[offset + 5];

				// For the left-pointing form the roles are swapped: the navigable role b written
				// on the right becomes the source, and the unnamed role a on the left becomes the
				// target.
				LeftDirectedRelation result = new LeftDirectedRelation();
				result.setSource(b);
				result.setTarget(a);

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(RELATION.getStart()), (short)Symbol.getColumn(RELATION.getStart()));
				_node_.setEnd(Symbol.getLine(SCOL.getEnd()), (short)Symbol.getColumn(SCOL.getEnd()));
				return new Symbol(_node_);
			}
		case 39:
		{
				final Symbol RELATION = _symbols[offset + 1];
				final Symbol _symbol_a = _symbols[offset + 2];
				final NavigableRole a = (NavigableRole)_symbol_a.value;
				final Symbol RIGHT = _symbols[offset + 3];
				final Symbol _symbol_b = _symbols[offset + 4];
				final UnnamedRole b = (UnnamedRole)_symbol_b.value;
				final Symbol SCOL = _symbols[offset + 5];

				// For the right-pointing form the written order is kept: the navigable role a on
				// the left is the source, the unnamed role b the target.
				RightDirectedRelation result = new RightDirectedRelation();
				result.setSource(a);
				result.setTarget(b);

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(RELATION.getStart()), (short)Symbol.getColumn(RELATION.getStart()));
				_node_.setEnd(Symbol.getLine(SCOL.getEnd()), (short)Symbol.getColumn(SCOL.getEnd()));
				return new Symbol(_node_);
			}
		case 40:
		{
				final Symbol RELATION = _symbols[offset + 1];
				final Symbol _symbol_a = _symbols[offset + 2];
				final NavigableRole a = (NavigableRole)_symbol_a.value;
				final Symbol BIDIRECTIONAL = _symbols[offset + 3];
				final Symbol _symbol_b = _symbols[offset + 4];
				final NavigableRole b = (NavigableRole)_symbol_b.value;
				final Symbol SCOL = _symbols[offset + 5];

				// Both ends are navigable roles and are stored as left and right in written order.
				BidirectionalRelation result = new BidirectionalRelation();
				result.setLeft(a);
				result.setRight(b);

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(RELATION.getStart()), (short)Symbol.getColumn(RELATION.getStart()));
				_node_.setEnd(Symbol.getLine(SCOL.getEnd()), (short)Symbol.getColumn(SCOL.getEnd()));
				return new Symbol(_node_);
			}
		case 41:
		{
				final Symbol type = _symbols[offset + 1];

				// An unnamed role holds only a type reference built from the ID, with no role
				// name.
				UnnamedRole result = new UnnamedRole();
				result.setType(TypeDecl.createRef(((String)type.value)));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(type.getStart()), (short)Symbol.getColumn(type.getStart()));
				_node_.setEnd(Symbol.getLine(type.getEnd()), (short)Symbol.getColumn(type.getEnd()));
				return new Symbol(_node_);
			}
		case 43:
		{
				final Symbol type = _symbols[offset + 1];
				final Symbol DOT = _symbols[offset + 2];
				final Symbol name = _symbols[offset + 3];

				// Type.name gives a role with exactly one target; the name is the ID after the DOT
				// and the type is the ID before it.
				NormalRole result = new NormalRole();
				result.setName(((String)name.value));
				result.setType(TypeDecl.createRef(((String)type.value)));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(type.getStart()), (short)Symbol.getColumn(type.getStart()));
				_node_.setEnd(Symbol.getLine(name.getEnd()), (short)Symbol.getColumn(name.getEnd()));
				return new Symbol(_node_);
			}
		case 44:
		{
				final Symbol type = _symbols[offset + 1];
				final Symbol DOT = _symbols[offset + 2];
				final Symbol name = _symbols[offset + 3];
				final Symbol STAR = _symbols[offset + 4];

				// Type.name* gives a list role; the span runs from the type to the STAR.
				ListRole result = new ListRole();
				result.setName(((String)name.value));
				result.setType(TypeDecl.createRef(((String)type.value)));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(type.getStart()), (short)Symbol.getColumn(type.getStart()));
				_node_.setEnd(Symbol.getLine(STAR.getEnd()), (short)Symbol.getColumn(STAR.getEnd()));
				return new Symbol(_node_);
			}
		case 45:
		{
				final Symbol type = _symbols[offset + 1];
				final Symbol DOT = _symbols[offset + 2];
				final Symbol name = _symbols[offset + 3];
				final Symbol QUESTION_MARK = _symbols[offset + 4];

				// Type.name? gives an optional role; the span runs from the type to the
				// QUESTION_MARK.
				OptRole result = new OptRole();
				result.setName(((String)name.value));
				result.setType(TypeDecl.createRef(((String)type.value)));

				ASTNode _node_ = (ASTNode) result;
				_node_.setStart(Symbol.getLine(type.getStart()), (short)Symbol.getColumn(type.getStart()));
				_node_.setEnd(Symbol.getLine(QUESTION_MARK.getEnd()), (short)Symbol.getColumn(QUESTION_MARK.getEnd()));
				return new Symbol(_node_);
			}
		default:
			// Any rule number without a case above ends the parse with this exception, including
			// rule numbers the tables use that have no case here.
			throw new IllegalArgumentException("unknown production #"+rule_num);
	}
}
}
