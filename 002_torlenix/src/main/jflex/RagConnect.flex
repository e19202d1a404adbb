package org.torlenix.ragconnect.scanner;

import beaver.Scanner;
import beaver.Symbol;
import org.torlenix.ragconnect.parser.RagConnectParser.Terminals;

/**
 * Scanner of RagConnectParser, for grammar files (.relast) and connection files (.connect).
 * The parser takes whitespace and comments only between declarations (at the start of a file and
 * after the ";" or the mapping content that ends a declaration), so inside a declaration they are
 * skipped.
 */
%%

%public
%final
%class RagConnectScanner
%extends Scanner
%function nextToken
%type Symbol
%yylexthrow Scanner.Exception
%unicode
%line
%column

%state DECLARATION

%{
  /** A token of the given kind, with its text as value and its 1-based start and end. */
  private Symbol sym(short id) {
    String text = yytext();
    int line = yyline + 1;
    int lastBreak = text.lastIndexOf('\n');
    int endLine = line + (int) text.chars().filter(c -> c == '\n').count();
    int endColumn = lastBreak < 0 ? yycolumn + text.length() : text.length() - lastBreak - 1;
    return new Symbol(id, Symbol.makePosition(line, yycolumn + 1), Symbol.makePosition(endLine, endColumn), text);
  }

  /** A token inside a declaration. */
  private Symbol token(short id) {
    yybegin(DECLARATION);
    return sym(id);
  }

  /** The token that ends a declaration. */
  private Symbol last(short id) {
    yybegin(YYINITIAL);
    return sym(id);
  }
%}

WhiteSpace = [ \t\f\r\n]+
ID = [:jletter:] [:jletterdigit:]*
SingleLineComment = "//" [^\n\r]*
MultiLineComment = "/*" ~"*/"
DocComment = "/**" ~"*/"
MappingContent = "{:" ~":}"

%%

<YYINITIAL> {
  {WhiteSpace}        { return sym(Terminals.WHITESPACE); }
  {DocComment}        { return sym(Terminals.DOCCOMMENT); }
  {MultiLineComment}  { return sym(Terminals.MULTILINECOMMENT); }
  {SingleLineComment} { return sym(Terminals.SINGLELINECOMMENT); }
}

<DECLARATION> {
  {WhiteSpace}        { }
  {DocComment}        { }
  {MultiLineComment}  { }
  {SingleLineComment} { }
}

"abstract"      { return token(Terminals.ABSTRACT); }
"rel"           { return token(Terminals.RELATION); }
"send"          { return token(Terminals.SEND); }
"receive"       { return token(Terminals.RECEIVE); }
"indexed"       { return token(Terminals.INDEXED); }
"with"          { return token(Terminals.WITH); }
"add"           { return token(Terminals.ADD); }
"using"         { return token(Terminals.USING); }
"canDependOn"   { return token(Terminals.CAN_DEPEND_ON); }
"as"            { return token(Terminals.AS); }
"maps"          { return token(Terminals.MAPS); }
"to"            { return token(Terminals.TO); }

";"             { return last(Terminals.SCOL); }
{MappingContent} { return last(Terminals.MAPPING_CONTENT); }
"::="           { return token(Terminals.ASSIGN); }
":"             { return token(Terminals.COL); }
"<->"           { return token(Terminals.BIDIRECTIONAL); }
"<-"            { return token(Terminals.LEFT); }
"->"            { return token(Terminals.RIGHT); }
"<"             { return token(Terminals.LT); }
">"             { return token(Terminals.GT); }
"["             { return token(Terminals.LBRACKET); }
"]"             { return token(Terminals.RBRACKET); }
"("             { return token(Terminals.BRACKET_LEFT); }
")"             { return token(Terminals.BRACKET_RIGHT); }
"/"             { return token(Terminals.SLASH); }
"*"             { return token(Terminals.STAR); }
"?"             { return token(Terminals.QUESTION_MARK); }
","             { return token(Terminals.COMMA); }
"."             { return token(Terminals.DOT); }
{ID}            { return token(Terminals.ID); }

<<EOF>>         { return sym(Terminals.EOF); }
[^]             { throw new Scanner.Exception(yyline + 1, yycolumn + 1, "unexpected character '" + yytext() + "'"); }
