package org.torlenix.relast.scanner;

import beaver.Symbol;
import beaver.Scanner;

import org.torlenix.relast.parser.RelAstParser.Terminals;

%%

%public
%final
%class RelAstScanner
%extends Scanner
%type Symbol
%function nextToken
%yylexthrow Scanner.Exception
%unicode
%line
%column

%{
  // The parser takes whitespace and comments only right after a declaration's ";" (state
  // AFTER_DECLARATION), where they become the comments of that declaration. Everywhere else they
  // are skipped, also before the first declaration: the tables accept comments there only in a
  // file that holds nothing else.
  private Symbol sym(short id) {
    return new Symbol(id, yyline + 1, yycolumn + 1, yylength(), yytext());
  }

  private Symbol inDeclaration(short id) {
    yybegin(YYINITIAL);
    return sym(id);
  }
%}

WhiteSpace = [ \t\r\n\f]+
SingleLineComment = "//" [^\n\r]*
MultiLineComment = "/*" ~"*/"
DocComment = "/**" ~"*/"
ID = [a-zA-Z$_][a-zA-Z0-9$_]*

%state AFTER_DECLARATION

%%

<AFTER_DECLARATION> {
  {WhiteSpace}        { return sym(Terminals.WHITESPACE); }
  {DocComment}        { return sym(Terminals.DOCCOMMENT); }
  {MultiLineComment}  { return sym(Terminals.MULTILINECOMMENT); }
  {SingleLineComment} { return sym(Terminals.SINGLELINECOMMENT); }
}

<YYINITIAL> {
  {WhiteSpace}        { }
  {DocComment}        { }
  {MultiLineComment}  { }
  {SingleLineComment} { }
}

"abstract"            { return inDeclaration(Terminals.ABSTRACT); }
"rel"                 { return inDeclaration(Terminals.RELATION); }
";"                   { yybegin(AFTER_DECLARATION); return sym(Terminals.SCOL); }
"::="                 { return inDeclaration(Terminals.ASSIGN); }
":"                   { return inDeclaration(Terminals.COL); }
"<->"                 { return inDeclaration(Terminals.BIDIRECTIONAL); }
"->"                  { return inDeclaration(Terminals.RIGHT); }
"<-"                  { return inDeclaration(Terminals.LEFT); }
"<"                   { return inDeclaration(Terminals.LT); }
">"                   { return inDeclaration(Terminals.GT); }
"["                   { return inDeclaration(Terminals.LBRACKET); }
"]"                   { return inDeclaration(Terminals.RBRACKET); }
"/"                   { return inDeclaration(Terminals.SLASH); }
"*"                   { return inDeclaration(Terminals.STAR); }
"?"                   { return inDeclaration(Terminals.QUESTION_MARK); }
","                   { return inDeclaration(Terminals.COMMA); }
"."                   { return inDeclaration(Terminals.DOT); }
{ID}                  { return inDeclaration(Terminals.ID); }
<<EOF>>               { return sym(Terminals.EOF); }
[^]                   { throw new Scanner.Exception(yyline + 1, yycolumn + 1, "Illegal character <" + yytext() + ">"); }
