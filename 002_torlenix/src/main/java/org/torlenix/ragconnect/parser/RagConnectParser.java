/*
 * Builds an abstract syntax tree from a token stream with Beaver's table-driven LR parser, for two
 * kinds of input: a connection specification made of port, dependency and mapping definitions, and
 * a grammar file made of type declarations, relations and comments. The shared PARSING_TABLES
 * steer shifting and reducing in the Beaver base class, which calls invokeReduceAction each time a
 * production's right-hand side is complete. The cases read the right-hand-side symbols from
 * _symbols starting at offset + 1, build or extend a node, and most of them copy the first and
 * last symbols' line and column onto it. Right-recursive rules fill lists from the end by
 * inserting at index 0, and left-recursive rules append, so both keep source order.
 */
package org.torlenix.ragconnect.parser;

import beaver.Parser;
import beaver.ParsingTables;
import beaver.Symbol;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.torlenix.ragconnect.ast.ASTNode;
import org.torlenix.ragconnect.ast.BidirectionalRelation;
import org.torlenix.ragconnect.ast.Comment;
import org.torlenix.ragconnect.ast.Component;
import org.torlenix.ragconnect.ast.ConnectSpecificationFile;
import org.torlenix.ragconnect.ast.Declaration;
import org.torlenix.ragconnect.ast.DependencyDefinition;
import org.torlenix.ragconnect.ast.DocComment;
import org.torlenix.ragconnect.ast.EmptyDeclaration;
import org.torlenix.ragconnect.ast.GrammarFile;
import org.torlenix.ragconnect.ast.TorleNixList;
import org.torlenix.ragconnect.ast.JavaArrayMappingDefinitionType;
import org.torlenix.ragconnect.ast.JavaMappingDefinitionType;
import org.torlenix.ragconnect.ast.JavaTypeUse;
import org.torlenix.ragconnect.ast.LeftDirectedRelation;
import org.torlenix.ragconnect.ast.ListComponent;
import org.torlenix.ragconnect.ast.ListRole;
import org.torlenix.ragconnect.ast.MappingDefinition;
import org.torlenix.ragconnect.ast.MappingDefinitionType;
import org.torlenix.ragconnect.ast.MultiLineComment;
import org.torlenix.ragconnect.ast.NavigableRole;
import org.torlenix.ragconnect.ast.NormalComponent;
import org.torlenix.ragconnect.ast.NormalRole;
import org.torlenix.ragconnect.ast.OptComponent;
import org.torlenix.ragconnect.ast.OptRole;
import org.torlenix.ragconnect.ast.ParameterizedJavaTypeUse;
import org.torlenix.ragconnect.ast.PortDefinition;
import org.torlenix.ragconnect.ast.PortTarget;
import org.torlenix.ragconnect.ast.Relation;
import org.torlenix.ragconnect.ast.RightDirectedRelation;
import org.torlenix.ragconnect.ast.SimpleJavaTypeUse;
import org.torlenix.ragconnect.ast.SingleLineComment;
import org.torlenix.ragconnect.ast.TokenComponent;
import org.torlenix.ragconnect.ast.TypeDecl;
import org.torlenix.ragconnect.ast.UnnamedRole;
import org.torlenix.ragconnect.ast.UntypedPortTarget;
import org.torlenix.ragconnect.ast.WhitespaceComment;

/**
 * Declares no instance fields; stack and position state live in the Beaver Parser base class, and
 * this subclass supplies only the tables, the token ids and the semantic action for each
 * production.
 */
public class RagConnectParser extends Parser{


/**
 * Token ids the scanner has to report for each token kind. Each constant equals the index of its
 * own name in NAMES, so NAMES[id] turns an id back into a readable name; for example SCOL is 2 and
 * NAMES[2] is "SCOL".
 */
public static class Terminals {
/**
 * Id 0 is reserved for end of input, which the Beaver runtime uses as the end-of-stream token.
 */
public static final short EOF = 0;
public static final short ID = 1;
public static final short SCOL = 2;
public static final short WHITESPACE = 3;
public static final short MULTILINECOMMENT = 4;
public static final short DOCCOMMENT = 5;
public static final short SINGLELINECOMMENT = 6;
public static final short LBRACKET = 7;
public static final short ABSTRACT = 8;
public static final short RELATION = 9;
public static final short LT = 10;
public static final short SLASH = 11;
public static final short RECEIVE = 12;
public static final short SEND = 13;
public static final short COMMA = 14;
public static final short GT = 15;
public static final short USING = 16;
public static final short MAPPING_CONTENT = 17;
public static final short DOT = 18;
public static final short BRACKET_RIGHT = 19;
public static final short LEFT = 20;
public static final short COL = 21;
public static final short RIGHT = 22;
public static final short BIDIRECTIONAL = 23;
public static final short ASSIGN = 24;
public static final short RBRACKET = 25;
public static final short STAR = 26;
public static final short INDEXED = 27;
public static final short WITH = 28;
public static final short ADD = 29;
public static final short CAN_DEPEND_ON = 30;
public static final short AS = 31;
public static final short BRACKET_LEFT = 32;
public static final short MAPS = 33;
public static final short TO = 34;
public static final short QUESTION_MARK = 35;
/**
 * Indexed by token id, so this order must stay in step with the constants above. Inserting a name
 * without renumbering the constants would shift every lookup after that point by one.
 */
public static final String[] NAMES = {
"EOF",
"ID",
"SCOL",
"WHITESPACE",
"MULTILINECOMMENT",
"DOCCOMMENT",
"SINGLELINECOMMENT",
"LBRACKET",
"ABSTRACT",
"RELATION",
"LT",
"SLASH",
"RECEIVE",
"SEND",
"COMMA",
"GT",
"USING",
"MAPPING_CONTENT",
"DOT",
"BRACKET_RIGHT",
"LEFT",
"COL",
"RIGHT",
"BIDIRECTIONAL",
"ASSIGN",
"RBRACKET",
"STAR",
"INDEXED",
"WITH",
"ADD",
"CAN_DEPEND_ON",
"AS",
"BRACKET_LEFT",
"MAPS",
"TO",
"QUESTION_MARK"
};
}

/**
 * Holds a goal marker id for starting the parse at a connect_specification_file. Its value 36 is
 * one past the highest terminal id, 35, so it does not clash with any token id.
 */
public static class AltGoals {
public static final short connect_specification_file = 36;
}

/**
 * Encoded action and goto tables, decoded once by Beaver's ParsingTables when the class loads. The
 * field is static and final, so every parser instance shares them. The rule_num values in
 * invokeReduceAction come from the numbering inside these tables, so the string and the switch
 * cases can only be changed together.
 */
static final ParsingTables PARSING_TABLES = new ParsingTables(
"U9oLbbTmLLKKXlzzGhnA149854AJ4WWWa502eOi5ku9TKLGiMB0hO4LHYjq7HsUSSNpH1sTqTDGN4KH04s9741GiAA3OKBeeRh#zxhadzuOR7UwQV$zhhN$tVSu#Luh6#6ynRoMcrbOUvl#n#1jidvMOsbWvILqj$XhxsqfC4wqyKeCi$WhxoqfCeuotnBp1Rr0l3T5GrMYO9eNO$waoz3Zdz#fa7QCJTBF6QxYE2wfkI5f4$at$hdzN1K4rRLwY3LOVtQrA3KYqqaJhhpx#znojNwADoz7s#3qg3gLvf#XKdQupDTRYtNwtseNIlDDYhQt5F$kVLHvAysvaBYMXJuj$mfPR6MonNwxvUYJEh8MN#pfo0q5x$vQlKmKpghCP7OvIv#kjhDE5EW9$5tNgmLj#9rplVxIotlPoLxAFEoqEzcEoqWwPd3eckKwMMU$NgtCepUjYlCwlKtKepUjc$AN$Kjr3QLwryHV#2$KCfNczZPVwfQXBqnPxx$XtL1LAysgDb$WbF1bBObjXvI$#FMo5Rl6$gQ#c#8#n5TWl04z5bldD$whHAbGBfNI8Mlcrkan56ganvA$4AzH1QGNluDWhqddKgsOVWzuoqG#D#sZmds9RTPHc1LyN#cMMMKJKWD$Wj$e67UqtwMoYPJeMN05krLr#4UjOHCdPwG4xkr7#S$#vflerVeVculNGDCjSfulzQcoLNwKHVeTVpNkmAfFnAx5FiEqwmw$K1BnCvYFiG#mFlzr$fEFnCfaFiFUnRMWVw4IyJEOpRAtDTnlUHeoCpVSxBCJV##yPVs68DPKL4$ktDKhJT9QkPgud#HyqtM$MmtwXpg7UGfshELf0dVDrWIRh8bsYotMfhj8rkbRNixitwJRDq4pThZjqfnxIVRf7itMlxiUVemVzOZAFwZ593XHmWk6i8axf4DuPSHgjccZ5fbMeMnwjohJMQfD7SwOvBAEb4gt2j91hc#H4RntLAUwhawbbYJf6OssSdablrOdMIxsvhVhml6OqbwD5EThe7AquHnkHQ9atz8WyVIRtOQALvFJPkfcvbB83X#bmdlsWHRQUi0CbQgSkn2bhtT9QknorFVThYXgbgA67tBPXbE8cvvMxjox9DSwcQvvSb2VNsBPxdbpZ61t#isrZhhBPUkbLfLIBrvAtmCMPreoIOfqLP8jONyIg#$75wyzxFf2e3ANITgmShr5fz2ge4r6ZVJEwix4YnYXZf1Jrd8sLcL5RHct768hFfP9CEPamwr9ouKp2sPN7P#TijD1Z3rg7imkz1MIKZlIOOZRxAn7lGKgTyogXJMMpIjCsKVnaf8n3DhFp6Qw8JppiJFe4mbjQnIwqjDLs0DMiS53yr9NmdeNr3i8VoJav6ybHBvHjOYLJEkfMnrw9pSTPB3q#M$OR3a8y7XI1YQ0OJ05Tm7Hm9BW3d00AmG9m7NWEF0MUPY77Wydybzf3$35u4Um2JuA$m7Vej7LXrS$3RK0fFlKTuxZm3hq61kE7yJV0Sy5ne3znUtWGV39u7NyOl0oinESkTQFJo#7PaDrSVSanZjR2Hy5VmQU0QVYtmBF0J33VRZsvL#4XyFk0URYNG6Zx8Tl3lhXDu1byRcYt7Gvptuo$6$uTtWVl9S$zwwR2ORujuCxatuR36fcRUncy0XQIuyQDE5#t2B3lKNTu7gW73SGzuT1d1GXjLuCr#BtfSmpCyn5r91VsTYFOIXpMFGFk1pE7YBrpp2yQ0DD$n5gZhg0QXBtcRADUO2Z#4$HRXn#UXnVW6i0#ky2SMyIp4eq08ycDYv#VyZIxeJ6FZtb2p9DYFYTm1k4vouuF5E4PQlJTdF#fcvdhgGSsXYkBULoUFYTdrRifvXbPkJUo$2tPRVXT7PXtPNkiFnlprp5lQZAFNxFypLdpsd8WwycpXhdDh7jlatXVLfkgD4S5$z#$sxX$BYhAwYlyZkLVXGCHjqnJYEz315hODsOWtwf63hb2RiW2S91zUqR4$nxwStCEi3lVWGBUb8WtEq3yQuWCLGPn#xeSr52$XdvhwB#6ViEDaxvf1IA#Y0NsLQn5hyKFtybQYmlZECszo0NqDHJmZoVzhwStt8UsmwYNmN1om#D$KzLe0UF#1IovI#m=");

    /**
     * Turns the list of ID symbols collected by cases 18 and 19 into their string values. The list
     * is not copied: each call to iterator() starts a new stream over it, so the Iterable can be
     * walked more than once and reflects the list as it is at that moment. For example, symbols
     * holding A and B yield "A" and then "B".
     */
    private Iterable<String> makeMappingDefs(ArrayList<?> raw_mapping_defs) {
        return () -> raw_mapping_defs.stream()
            .map(raw -> ((Symbol) raw).value.toString())
            .iterator();
    }

    /**
     * Gathers the three flags that separate the send and receive port rules (cases 9 to 14) into
     * one place. Those cases differ only in the arguments; a receive with both indexed access and
     * add, for example, passes false, true, true. The node is returned without a location, which
     * the calling case sets afterwards.
     */
    private PortDefinition createPortDefinition(PortTarget portTarget,
                                                 boolean send,
                                                 boolean indexBasedListAccess,
                                                 boolean withAdd) {
        PortDefinition result = new PortDefinition();
        result.setSend(send);
        result.setIndexBasedListAccess(indexBasedListAccess);
        result.setWithAdd(withAdd);
        result.setPortTarget(portTarget);
        return result;
    }

/**
 * Hands the shared static tables to the Beaver base class. Parse state is per instance, so each
 * concurrent parse needs its own parser.
 */
public RagConnectParser() {
    super(PARSING_TABLES);
}

    /**
     * Semantic action for every production. rule_num picks the production, and its n
     * right-hand-side symbols sit at _symbols[offset + 1] to _symbols[offset + n], from left to
     * right. The returned Symbol carries the value of the left-hand side. Most cases wrap a new or
     * updated node, but a few return an existing symbol unchanged.
     */
    @Override
    protected Symbol invokeReduceAction(int rule_num, int offset) {
        switch (rule_num) {

            case 0:
            {
                // Pass-through rule: the single right-hand-side symbol becomes the result
                // unchanged, with its value and positions kept.
                return _symbols[offset + 1];
            }
            case 1:
            {
                // Returns the second right-hand-side symbol and discards the first one. The result
                // is exactly the node built for that second element.
                return _symbols[offset + 2];
            }
            case 2:
            {
                // Port definition followed by the rest of the file. The rest (r) was reduced
                // first, because the rule is right-recursive.
                ConnectSpecificationFile RESULT = null;
                {
                    Symbol dSymbol = _symbols[offset + 1];
                    PortDefinition d = (PortDefinition) dSymbol.value;
                    Symbol rSymbol = _symbols[offset + 2];
                    ConnectSpecificationFile r = (ConnectSpecificationFile) rSymbol.value;
                    
        // Inserting at index 0 keeps source order even though the file is built from its end. For
        // ports P1 P2, case 6 first creates an empty file, P2 is inserted giving [P2], and then P1
        // is inserted at 0 giving [P1, P2].
        r.getPortDefinitionList().insertChild(d, 0);
        RESULT = r;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    // The start comes from the first right-hand-side symbol and the end from the
                    // last one. Symbol.getLine and Symbol.getColumn unpack Beaver's packed
                    // position into line and column, and the column is narrowed to short for
                    // setStart/setEnd. Because r is the same node for the whole file, each prefix
                    // rule moves its start back, so the final start is that of the first element.
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (ConnectSpecificationFile) node;
                }
                return new Symbol(RESULT);
            }
            case 3:
            {
                ConnectSpecificationFile RESULT = null;
                {
                    Symbol dSymbol = _symbols[offset + 1];
                    DependencyDefinition d = (DependencyDefinition) dSymbol.value;
                    Symbol rSymbol = _symbols[offset + 2];
                    ConnectSpecificationFile r = (ConnectSpecificationFile) rSymbol.value;
                    
        // Dependency definitions are prepended in the same way, so their order in the list matches
        // the order in the input. This ordering is kept separate from the port list, though.
        r.getDependencyDefinitionList().insertChild(d, 0);
        RESULT = r;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (ConnectSpecificationFile) node;
                }
                return new Symbol(RESULT);
            }
            case 4:
            {
                ConnectSpecificationFile RESULT = null;
                {
                    Symbol dSymbol = _symbols[offset + 1];
                    MappingDefinition d = (MappingDefinition) dSymbol.value;
                    Symbol rSymbol = _symbols[offset + 2];
                    ConnectSpecificationFile r = (ConnectSpecificationFile) rSymbol.value;
                    
        // Mapping definitions also go in at index 0 and keep source order. Port definitions can
        // later refer to them by name.
        r.getMappingDefinitionList().insertChild(d, 0);
        RESULT = r;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (ConnectSpecificationFile) node;
                }
                return new Symbol(RESULT);
            }
            case 5:
            {
                ConnectSpecificationFile RESULT = null;
                {
                    Symbol commentSymbol = _symbols[offset + 1];
                    Comment comment = (Comment) commentSymbol.value;
                    Symbol rSymbol = _symbols[offset + 2];
                    ConnectSpecificationFile r = (ConnectSpecificationFile) rSymbol.value;
                    
        // The comment is read but not stored in the file node. This rule only widens the node's
        // span so that it starts at the comment.
        RESULT = r;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (ConnectSpecificationFile) node;
                }
                return new Symbol(RESULT);
            }
            case 6:
            {
                ConnectSpecificationFile RESULT = null;
                
        // The empty production that ends the right recursion. It runs first, before any of the
        // prepending rules, and it sets no location because it has no right-hand-side symbol to
        // take one from. The enclosing rules set the span later.
        RESULT = new ConnectSpecificationFile();

                return new Symbol(RESULT);
            }
            case 7:
            {
                PortDefinition RESULT = null;
                {
                    Symbol portDefSymbol = _symbols[offset + 1];
                    PortDefinition portDef = (PortDefinition) portDefSymbol.value;
                    Symbol SCOL = _symbols[offset + 2];
                    
        // Keeps the node built by the send or receive rule and only widens its span to end at the
        // SCOL.
        RESULT = portDef;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (PortDefinition) node;
                }
                return new Symbol(RESULT);
            }
            case 8:
            {
                PortDefinition RESULT = null;
                {
                    Symbol portDefSymbol = _symbols[offset + 1];
                    PortDefinition portDef = (PortDefinition) portDefSymbol.value;
                    Symbol USING = _symbols[offset + 2];
                    Symbol mappingDefsSymbol = _symbols[offset + 3];
                    ArrayList mapping_defs = (ArrayList) mappingDefsSymbol.value;
                    Symbol SCOL = _symbols[offset + 4];
                    
        // Adds one mapping reference per name after the USING token, in list order, so mappings
        // are applied in the order written. For example, a list holding A and B adds a reference
        // to A and then a reference to B. Each reference is created from the name string alone by
        // MappingDefinition.createRef.
        for (String mapping_def : makeMappingDefs(mapping_defs)) {
            portDef.addMapping(MappingDefinition.createRef(mapping_def));
        }
        RESULT = portDef;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    // The end comes from the SCOL at offset + 4, not from the name list. Its span
                    // therefore covers the closing semicolon.
                    node.setEnd(Symbol.getLine(_symbols[offset + 4].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 4].getEnd()));
                    RESULT = (PortDefinition) node;
                }
                return new Symbol(RESULT);
            }
            case 9:
            {
                PortDefinition RESULT = null;
                {
                    Symbol SEND = _symbols[offset + 1];
                    Symbol tSymbol = _symbols[offset + 2];
                    PortTarget t = (PortTarget) tSymbol.value;
                    
        // SEND followed by a target gives a send port with no indexed access and no add flag.
        RESULT = createPortDefinition(t, true, false, false);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (PortDefinition) node;
                }
                return new Symbol(RESULT);
            }
            case 10:
            {
                PortDefinition RESULT = null;
                {
                    Symbol SEND = _symbols[offset + 1];
                    Symbol INDEXED = _symbols[offset + 2];
                    Symbol tSymbol = _symbols[offset + 3];
                    PortTarget t = (PortTarget) tSymbol.value;
                    
        // With INDEXED, the target symbol moves to offset + 3, and the span ends there.
        RESULT = createPortDefinition(t, true, true, false);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (PortDefinition) node;
                }
                return new Symbol(RESULT);
            }
            case 11:
            {
                PortDefinition RESULT = null;
                {
                    Symbol RECEIVE = _symbols[offset + 1];
                    Symbol tSymbol = _symbols[offset + 2];
                    PortTarget t = (PortTarget) tSymbol.value;
                    
        // RECEIVE gives send = false. Apart from that flag, this case is the same as the plain
        // send case.
        RESULT = createPortDefinition(t, false, false, false);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (PortDefinition) node;
                }
                return new Symbol(RESULT);
            }
            case 12:
            {
                PortDefinition RESULT = null;
                {
                    Symbol RECEIVE = _symbols[offset + 1];
                    Symbol INDEXED = _symbols[offset + 2];
                    Symbol tSymbol = _symbols[offset + 3];
                    PortTarget t = (PortTarget) tSymbol.value;
                    
        // RECEIVE INDEXED sets only the indexBasedListAccess flag.
        RESULT = createPortDefinition(t, false, true, false);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (PortDefinition) node;
                }
                return new Symbol(RESULT);
            }
            case 13:
            {
                PortDefinition RESULT = null;
                {
                    Symbol RECEIVE = _symbols[offset + 1];
                    Symbol WITH = _symbols[offset + 2];
                    Symbol ADD = _symbols[offset + 3];
                    Symbol tSymbol = _symbols[offset + 4];
                    PortTarget t = (PortTarget) tSymbol.value;
                    
        // RECEIVE WITH ADD sets only withAdd. The three tokens before the target are read for
        // position only.
        RESULT = createPortDefinition(t, false, false, true);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 4].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 4].getEnd()));
                    RESULT = (PortDefinition) node;
                }
                return new Symbol(RESULT);
            }
            case 14:
            {
                PortDefinition RESULT = null;
                {
                    Symbol RECEIVE = _symbols[offset + 1];
                    Symbol INDEXED = _symbols[offset + 2];
                    Symbol WITH = _symbols[offset + 3];
                    Symbol ADD = _symbols[offset + 4];
                    Symbol tSymbol = _symbols[offset + 5];
                    PortTarget t = (PortTarget) tSymbol.value;
                    
        // All three keywords combined: a receive with both indexed access and add. The target is
        // at offset + 5, which is also where the span ends.
        RESULT = createPortDefinition(t, false, true, true);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 5].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 5].getEnd()));
                    RESULT = (PortDefinition) node;
                }
                return new Symbol(RESULT);
            }
            case 15:
            {
                PortTarget RESULT = null;
                {
                    Symbol type_name = _symbols[offset + 1];
                    Symbol DOT = _symbols[offset + 2];
                    Symbol child_name = _symbols[offset + 3];
                    
        // Type name and child name are taken from the two ID tokens around the DOT. The last
        // argument is false for this plain form.
        RESULT = new UntypedPortTarget((String) type_name.value, (String) child_name.value, false);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (PortTarget) node;
                }
                return new Symbol(RESULT);
            }
            case 16:
            {
                PortTarget RESULT = null;
                {
                    Symbol type_name = _symbols[offset + 1];
                    Symbol DOT = _symbols[offset + 2];
                    Symbol child_name = _symbols[offset + 3];
                    Symbol BRACKET_LEFT = _symbols[offset + 4];
                    Symbol attributeTypeNameSymbol = _symbols[offset + 5];
                    JavaTypeUse attribute_type_name = (JavaTypeUse) attributeTypeNameSymbol.value;
                    Symbol BRACKET_RIGHT = _symbols[offset + 6];
                    
        // The attribute form packs the child name and the printed Java type into one string
        // separated by a colon, and the last argument is true. For example, child bar with a type
        // that prettyPrint renders as String gives "bar:String". The span runs from the type name
        // to the BRACKET_RIGHT at offset + 6.
        RESULT = new UntypedPortTarget((String) type_name.value, (String) child_name.value + ":" + attribute_type_name.prettyPrint(), true);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 6].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 6].getEnd()));
                    RESULT = (PortTarget) node;
                }
                return new Symbol(RESULT);
            }
            case 17:
            {
                PortTarget RESULT = null;
                {
                    Symbol type_name = _symbols[offset + 1];
                    
        // A target made of just a type name gets an empty child name and false. Its span is that
        // single token.
        RESULT = new UntypedPortTarget((String) type_name.value, "", false);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 1].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getEnd()));
                    RESULT = (PortTarget) node;
                }
                return new Symbol(RESULT);
            }
            case 18:
            {
                Object RESULT = (Object) null;
                {
                    Symbol ID = _symbols[offset + 1];
                    
        // Starts the list behind a USING clause. The list holds the ID Symbol itself, not its
        // string, so readers such as makeMappingDefs take .value later. This case sets no AST
        // location, because the value is a plain ArrayList.
        ArrayList< Symbol > lst = new ArrayList< Symbol >();
        lst.add( _symbols[offset + 1] );
        RESULT = lst;
                }
                return new Symbol(RESULT);
            }
            case 19:
            {
                Object RESULT = (Object) null;
                {
                    Symbol stringListSymbol = _symbols[offset + 1];
                    ArrayList string_list = (ArrayList) stringListSymbol.value;
                    Symbol COMMA = _symbols[offset + 2];
                    Symbol ID = _symbols[offset + 3];
                    
        ( (ArrayList< Symbol >) _symbols[offset + 1].value ).add( _symbols[offset + 3] );
        // Appends to the list already held by the left symbol and returns that same Symbol instead
        // of wrapping a new one. The list therefore grows in place: IDs a, b, c give [a], then [a,
        // b], then [a, b, c]. The COMMA is dropped.
        RESULT = _symbols[offset + 1];
                }
                // RESULT already holds a Symbol, so it is cast back and returned rather than
                // wrapped again.
                return (Symbol) RESULT;
            }
            case 20:
            {
                DependencyDefinition RESULT = null;
                {
                    Symbol target_type = _symbols[offset + 1];
                    Symbol DOT = _symbols[offset + 2];
                    Symbol target_component = _symbols[offset + 3];
                    Symbol CAN_DEPEND_ON = _symbols[offset + 4];
                    Symbol source_type = _symbols[offset + 5];
                    Symbol sourceDot = _symbols[offset + 6];
                    Symbol source_token = _symbols[offset + 7];
                    Symbol AS = _symbols[offset + 8];
                    Symbol id = _symbols[offset + 9];
                    Symbol SCOL = _symbols[offset + 10];
                    
        // The input names the target (type DOT component) first and the source (type DOT token)
        // after CAN_DEPEND_ON, followed by AS and an id. Reading ten symbols, up to the SCOL at
        // offset + 10, means this rule consumes its own terminating semicolon.
        DependencyDefinition result = new DependencyDefinition();
        // Source and target are references built from "Type.name" strings. For example, input A.b
        // CAN_DEPEND_ON C.d AS x gives source "C.d", target "A.b" and ID "x". The source reference
        // is typed as a token component, while the target can be any component.
        result.setSource(TokenComponent.createRef((String) source_type.value + "." +(String) source_token.value));
        result.setTarget(Component.createRef((String) target_type.value + "." + (String) target_component.value));
        result.setID((String) id.value);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 10].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 10].getEnd()));
                    RESULT = (DependencyDefinition) node;
                }
                return new Symbol(RESULT);
            }
            case 21:
            {
                MappingDefinition RESULT = null;
                {
                    Symbol id = _symbols[offset + 1];
                    Symbol MAPS = _symbols[offset + 2];
                    Symbol fromTypeSymbol = _symbols[offset + 3];
                    MappingDefinitionType from_type = (MappingDefinitionType) fromTypeSymbol.value;
                    Symbol from_name = _symbols[offset + 4];
                    Symbol TO = _symbols[offset + 5];
                    Symbol toTypeSymbol = _symbols[offset + 6];
                    MappingDefinitionType to_type = (MappingDefinitionType) toTypeSymbol.value;
                    Symbol content = _symbols[offset + 7];
                    
        MappingDefinition result = new MappingDefinition();
        result.setID((String) id.value);
        result.setFromType(from_type);
        result.setFromVariableName((String) from_name.value);
        result.setToType(to_type);
        // Cuts two characters from each end of the MAPPING_CONTENT token and keeps the text
        // between them. A token of length 10 gives characters 2 to 7, which is 6 characters. This
        // relies on the token being at least four characters long; shorter text makes substring
        // throw.
        result.setContent(((String) content.value).substring(2, ((String) content.value).length() - 2));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 7].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 7].getEnd()));
                    RESULT = (MappingDefinition) node;
                }
                return new Symbol(RESULT);
            }
            case 22:
            {
                MappingDefinitionType RESULT = null;
                {
                    Symbol typeSymbol = _symbols[offset + 1];
                    JavaTypeUse type = (JavaTypeUse) typeSymbol.value;
                    
        // A plain Java type used as the from or to type of a mapping. It wraps the JavaTypeUse
        // built by cases 59 and 60.
        JavaMappingDefinitionType result = new JavaMappingDefinitionType();
        result.setType(type);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 1].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getEnd()));
                    RESULT = (MappingDefinitionType) node;
                }
                return new Symbol(RESULT);
            }
            case 23:
            {
                MappingDefinitionType RESULT = null;
                {
                    Symbol typeSymbol = _symbols[offset + 1];
                    JavaTypeUse type = (JavaTypeUse) typeSymbol.value;
                    Symbol LBRACKET = _symbols[offset + 2];
                    Symbol RBRACKET = _symbols[offset + 3];
                    
        // The type followed by LBRACKET RBRACKET becomes an array mapping type. The bracket pair
        // is read only for the span, which ends at the RBRACKET.
        JavaArrayMappingDefinitionType result = new JavaArrayMappingDefinitionType();
        result.setType(type);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (MappingDefinitionType) node;
                }
                return new Symbol(RESULT);
            }
            case 24:
            {
                GrammarFile RESULT = null;
                {
                    Symbol cSymbol = _symbols[offset + 1];
                    TorleNixList c = (TorleNixList) cSymbol.value;
                    Symbol fSymbol = _symbols[offset + 2];
                    GrammarFile f = (GrammarFile) fSymbol.value;
                    
        // A run of comments that comes before the next declaration is kept as an EmptyDeclaration.
        // It is prepended like any other declaration, so comments stay in their place among the
        // declarations.
        f.getDeclarationList().insertChild(new EmptyDeclaration(c), 0);
        RESULT = f;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (GrammarFile) node;
                }
                return new Symbol(RESULT);
            }
            case 25:
            {
                GrammarFile RESULT = null;
                {
                    Symbol dSymbol = _symbols[offset + 1];
                    Declaration d = (Declaration) dSymbol.value;
                    Symbol fSymbol = _symbols[offset + 2];
                    GrammarFile f = (GrammarFile) fSymbol.value;
                    
        // Right recursion, as in the specification file rules: inserting at 0 keeps the
        // declarations in source order.
        f.getDeclarationList().insertChild(d, 0);
        RESULT = f;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (GrammarFile) node;
                }
                return new Symbol(RESULT);
            }
            case 26:
            {
                GrammarFile RESULT = null;
                
        // Empty grammar file that ends the recursion. It has no location, since it has no symbols
        // to take one from.
        RESULT = new GrammarFile();

                return new Symbol(RESULT);
            }
            case 27:
            {
                Declaration RESULT = null;
                {
                    Symbol dSymbol = _symbols[offset + 1];
                    TypeDecl d = (TypeDecl) dSymbol.value;
                    Symbol cSymbol = _symbols[offset + 2];
                    TorleNixList c = (TorleNixList) cSymbol.value;
                    
        // Comments that follow a type declaration are attached to it. The list replaces any
        // comment list the node had, and the span stretches to the end of those comments.
        d.setCommentList(c);
        RESULT = d;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (Declaration) node;
                }
                return new Symbol(RESULT);
            }
            case 28:
            {
                Declaration RESULT = null;
                {
                    Symbol rSymbol = _symbols[offset + 1];
                    Relation r = (Relation) rSymbol.value;
                    Symbol cSymbol = _symbols[offset + 2];
                    TorleNixList c = (TorleNixList) cSymbol.value;
                    
        // Relations take their trailing comments the same way type declarations do.
        r.setCommentList(c);
        RESULT = r;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (Declaration) node;
                }
                return new Symbol(RESULT);
            }
            case 29:
            {
                TorleNixList RESULT = null;
                {
                    Symbol cSymbol = _symbols[offset + 1];
                    Comment c = (Comment) cSymbol.value;
                    Symbol lSymbol = _symbols[offset + 2];
                    TorleNixList l = (TorleNixList) lSymbol.value;
                    
        // Right-recursive comment list: each comment is inserted in front of the list built after
        // it, so the list keeps source order.
        l.insertChild(c, 0);
        RESULT = l;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (TorleNixList) node;
                }
                return new Symbol(RESULT);
            }
            case 30:
            {
                TorleNixList RESULT = null;
                
        // Empty comment list. It is also what a declaration with no trailing comments receives.
        RESULT = new TorleNixList();

                return new Symbol(RESULT);
            }
            case 31:
            {
                Comment RESULT = null;
                {
                    Symbol c = _symbols[offset + 1];
                    
        // Whitespace text is stored whole, with no trimming, unlike the comment kinds below.
        RESULT = new WhitespaceComment((String) c.value);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 1].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getEnd()));
                    RESULT = (Comment) node;
                }
                return new Symbol(RESULT);
            }
            case 32:
            {
                Comment RESULT = null;
                {
                    Symbol c = _symbols[offset + 1];
                    
        // Drops two characters from each end of the token, keeping only the body. A 7-character
        // token keeps the characters at indexes 2 to 4. Tokens shorter than 4 characters would
        // make substring throw.
        RESULT = new MultiLineComment(((String) c.value).substring(2, ((String) c.value).length() - 2));

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 1].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getEnd()));
                    RESULT = (Comment) node;
                }
                return new Symbol(RESULT);
            }
            case 33:
            {
                Comment RESULT = null;
                {
                    Symbol c = _symbols[offset + 1];
                    
        // Drops three characters from the front and two from the end. For a token of length 10,
        // indexes 3 to 7 remain.
        RESULT = new DocComment(((String) c.value).substring(3, ((String) c.value).length() - 2));

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 1].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getEnd()));
                    RESULT = (Comment) node;
                }
                return new Symbol(RESULT);
            }
            case 34:
            {
                Comment RESULT = null;
                {
                    Symbol c = _symbols[offset + 1];
                    
        // Drops the first two characters and keeps everything after them up to the end of the
        // token.
        RESULT = new SingleLineComment(((String) c.value).substring(2));

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 1].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getEnd()));
                    RESULT = (Comment) node;
                }
                return new Symbol(RESULT);
            }
            case 35:
            {
                TypeDecl RESULT = null;
                {
                    Symbol ID = _symbols[offset + 1];
                    Symbol cSymbol = _symbols[offset + 2];
                    TorleNixList c = (TorleNixList) cSymbol.value;
                    Symbol SCOL = _symbols[offset + 3];
                    
        // A non-abstract type with no supertype. Its component list comes from cases 39 to 42, and
        // its span ends at the SCOL.
        TypeDecl result = new TypeDecl();
        result.setName((String) ID.value);
        result.setAbstract(false);
        result.setComponentList(c);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (TypeDecl) node;
                }
                return new Symbol(RESULT);
            }
            case 36:
            {
                TypeDecl RESULT = null;
                {
                    Symbol ID = _symbols[offset + 1];
                    Symbol COL = _symbols[offset + 2];
                    Symbol s = _symbols[offset + 3];
                    Symbol cSymbol = _symbols[offset + 4];
                    TorleNixList c = (TorleNixList) cSymbol.value;
                    Symbol SCOL = _symbols[offset + 5];
                    
        TypeDecl result = new TypeDecl();
        result.setName((String) ID.value);
        result.setAbstract(false);
        // The supertype is stored as a reference created from its name alone, so it can be named
        // here before its own declaration has been parsed.
        result.setSuperType(TypeDecl.createRef((String) s.value));
        result.setComponentList(c);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 5].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 5].getEnd()));
                    RESULT = (TypeDecl) node;
                }
                return new Symbol(RESULT);
            }
            case 37:
            {
                TypeDecl RESULT = null;
                {
                    Symbol ABSTRACT = _symbols[offset + 1];
                    Symbol ID = _symbols[offset + 2];
                    Symbol cSymbol = _symbols[offset + 3];
                    TorleNixList c = (TorleNixList) cSymbol.value;
                    Symbol SCOL = _symbols[offset + 4];
                    
        TypeDecl result = new TypeDecl();
        result.setName((String) ID.value);
        // ABSTRACT shifts every following symbol by one, so the ID is at offset + 2 and the SCOL
        // at offset + 4.
        result.setAbstract(true);
        result.setComponentList(c);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 4].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 4].getEnd()));
                    RESULT = (TypeDecl) node;
                }
                return new Symbol(RESULT);
            }
            case 38:
            {
                TypeDecl RESULT = null;
                {
                    Symbol ABSTRACT = _symbols[offset + 1];
                    Symbol ID = _symbols[offset + 2];
                    Symbol COL = _symbols[offset + 3];
                    Symbol s = _symbols[offset + 4];
                    Symbol cSymbol = _symbols[offset + 5];
                    TorleNixList c = (TorleNixList) cSymbol.value;
                    Symbol SCOL = _symbols[offset + 6];
                    
        TypeDecl result = new TypeDecl();
        result.setName((String) ID.value);
        result.setAbstract(true);
        // Abstract type with a supertype: the longest TypeDecl form, with six symbols and the SCOL
        // at offset + 6.
        result.setSuperType(TypeDecl.createRef((String) s.value));
        result.setComponentList(c);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 6].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 6].getEnd()));
                    RESULT = (TypeDecl) node;
                }
                return new Symbol(RESULT);
            }
            case 39:
            {
                TorleNixList RESULT = null;
                
        // A type with no component part gets an empty list, so setComponentList is never given
        // null by these rules.
        RESULT = new TorleNixList();

                return new Symbol(RESULT);
            }
            case 40:
            {
                TorleNixList RESULT = null;
                {
                    Symbol ASSIGN = _symbols[offset + 1];
                    Symbol lSymbol = _symbols[offset + 2];
                    TorleNixList l = (TorleNixList) lSymbol.value;
                    
        // The list built after ASSIGN is returned as it is, but its span is widened to start at
        // the ASSIGN token.
        RESULT = l;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (TorleNixList) node;
                }
                return new Symbol(RESULT);
            }
            case 41:
            {
                TorleNixList RESULT = null;
                
        // Seed for the left-recursive component list. Components are appended to it one by one in
        // case 42.
        RESULT = new TorleNixList();

                return new Symbol(RESULT);
            }
            case 42:
            {
                TorleNixList RESULT = null;
                {
                    Symbol lSymbol = _symbols[offset + 1];
                    TorleNixList l = (TorleNixList) lSymbol.value;
                    Symbol cSymbol = _symbols[offset + 2];
                    Component c = (Component) cSymbol.value;
                    
        // Left recursion, so each component is appended. Here l.add returns the list, which makes
        // the same list the result.
        RESULT = l.add(c);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (TorleNixList) node;
                }
                return new Symbol(RESULT);
            }
            case 43:
            {
                Component RESULT = null;
                {
                    Symbol SLASH = _symbols[offset + 1];
                    Symbol cSymbol = _symbols[offset + 2];
                    Component c = (Component) cSymbol.value;
                    Symbol closingSlash = _symbols[offset + 3];
                    
        // A component enclosed in SLASH tokens is marked as an NTA. The span is widened to include
        // both slashes.
        c.setNTA(true);
        RESULT = c;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (Component) node;
                }
                return new Symbol(RESULT);
            }
            case 44:
            {
                // Pass-through: the component built by the chosen alternative becomes the result
                // unchanged.
                return _symbols[offset + 1];
            }
            case 45:
            {
                Component RESULT = null;
                {
                    Symbol name = _symbols[offset + 1];
                    Symbol COL = _symbols[offset + 2];
                    Symbol type = _symbols[offset + 3];
                    Symbol STAR = _symbols[offset + 4];
                    
        // The name COL type STAR form builds a list component whose element type is referenced by
        // name.
        ListComponent result = new ListComponent();
        result.setName((String) name.value);
        result.setTypeDecl(TypeDecl.createRef((String) type.value));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 4].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 4].getEnd()));
                    RESULT = (Component) node;
                }
                return new Symbol(RESULT);
            }
            case 46:
            {
                Component RESULT = null;
                {
                    Symbol name = _symbols[offset + 1];
                    Symbol COL = _symbols[offset + 2];
                    Symbol type = _symbols[offset + 3];
                    
        // The name COL type form builds a single child component.
        NormalComponent result = new NormalComponent();
        result.setName((String) name.value);
        result.setTypeDecl(TypeDecl.createRef((String) type.value));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (Component) node;
                }
                return new Symbol(RESULT);
            }
            case 47:
            {
                Component RESULT = null;
                {
                    Symbol type = _symbols[offset + 1];
                    Symbol STAR = _symbols[offset + 2];
                    
        ListComponent result = new ListComponent();
        // With no explicit name, the type name is used as the name as well. A list of type Foo is
        // therefore named Foo.
        result.setName((String) type.value);
        result.setTypeDecl(TypeDecl.createRef((String) type.value));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 2].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 2].getEnd()));
                    RESULT = (Component) node;
                }
                return new Symbol(RESULT);
            }
            case 48:
            {
                Component RESULT = null;
                {
                    Symbol type = _symbols[offset + 1];
                    
        NormalComponent result = new NormalComponent();
        // A bare type name gives a normal component that is named after its type.
        result.setName((String) type.value);
        result.setTypeDecl(TypeDecl.createRef((String) type.value));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 1].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getEnd()));
                    RESULT = (Component) node;
                }
                return new Symbol(RESULT);
            }
            case 49:
            {
                Component RESULT = null;
                {
                    Symbol LBRACKET = _symbols[offset + 1];
                    Symbol name = _symbols[offset + 2];
                    Symbol COL = _symbols[offset + 3];
                    Symbol type = _symbols[offset + 4];
                    Symbol RBRACKET = _symbols[offset + 5];
                    
        // LBRACKET name COL type RBRACKET gives an optional component. The span includes both
        // brackets.
        OptComponent result = new OptComponent();
        result.setName((String) name.value);
        result.setTypeDecl(TypeDecl.createRef((String) type.value));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 5].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 5].getEnd()));
                    RESULT = (Component) node;
                }
                return new Symbol(RESULT);
            }
            case 50:
            {
                Component RESULT = null;
                {
                    Symbol LBRACKET = _symbols[offset + 1];
                    Symbol type = _symbols[offset + 2];
                    Symbol RBRACKET = _symbols[offset + 3];
                    
        OptComponent result = new OptComponent();
        // An optional component without a name takes its type name as its name, as the other
        // unnamed forms do.
        result.setName((String) type.value);
        result.setTypeDecl(TypeDecl.createRef((String) type.value));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (Component) node;
                }
                return new Symbol(RESULT);
            }
            case 51:
            {
                Component RESULT = null;
                {
                    Symbol LT = _symbols[offset + 1];
                    Symbol name = _symbols[offset + 2];
                    Symbol COL = _symbols[offset + 3];
                    Symbol typeSymbol = _symbols[offset + 4];
                    JavaTypeUse type = (JavaTypeUse) typeSymbol.value;
                    Symbol GT = _symbols[offset + 5];
                    
        // A token component whose value type is given by the JavaTypeUse between COL and GT.
        TokenComponent result = new TokenComponent();
        result.setName((String) name.value);
        result.setJavaTypeUse(type);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 5].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 5].getEnd()));
                    RESULT = (Component) node;
                }
                return new Symbol(RESULT);
            }
            case 52:
            {
                Component RESULT = null;
                {
                    Symbol LT = _symbols[offset + 1];
                    Symbol name = _symbols[offset + 2];
                    Symbol GT = _symbols[offset + 3];
                    
        // The short token form with LT name GT sets only the name. No JavaTypeUse is assigned
        // here.
        TokenComponent result = new TokenComponent();
        result.setName((String) name.value);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (Component) node;
                }
                return new Symbol(RESULT);
            }
            case 53:
            {
                // Pass-through of the single right-hand-side symbol.
                return _symbols[offset + 1];
            }
            case 54:
            {
                // Pass-through of the single right-hand-side symbol.
                return _symbols[offset + 1];
            }
            case 55:
            {
                Object RESULT = (Object) null;
                {
                    Symbol ID = _symbols[offset + 1];
                    
        // Starts a qualified name as a list of ID Symbols, the same way case 18 starts a USING
        // list.
        ArrayList< Symbol > lst = new ArrayList< Symbol >();
        lst.add( _symbols[offset + 1] );
        RESULT = lst;
                }
                return new Symbol(RESULT);
            }
            case 56:
            {
                Object RESULT = (Object) null;
                {
                    Symbol qualifiedNameSymbol = _symbols[offset + 1];
                    ArrayList qualified_name = (ArrayList) qualifiedNameSymbol.value;
                    Symbol DOT = _symbols[offset + 2];
                    Symbol ID = _symbols[offset + 3];
                    
        ( (ArrayList< Symbol >) _symbols[offset + 1].value ).add( _symbols[offset + 3] );
        // Grows the qualified name in place and returns the same Symbol. For example, a DOT b DOT
        // c ends as [a, b, c], which case 59 joins with dots.
        RESULT = _symbols[offset + 1];
                }
                return (Symbol) RESULT;
            }
            case 57:
            {
                TorleNixList RESULT = null;
                {
                    Symbol uSymbol = _symbols[offset + 1];
                    JavaTypeUse u = (JavaTypeUse) uSymbol.value;
                    
        // Starts a type argument list with its first argument. The list's add call returns that
        // same list.
        RESULT = new TorleNixList<>().add(u);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 1].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getEnd()));
                    RESULT = (TorleNixList) node;
                }
                return new Symbol(RESULT);
            }
            case 58:
            {
                TorleNixList RESULT = null;
                {
                    Symbol lSymbol = _symbols[offset + 1];
                    TorleNixList l = (TorleNixList) lSymbol.value;
                    Symbol COMMA = _symbols[offset + 2];
                    Symbol uSymbol = _symbols[offset + 3];
                    JavaTypeUse u = (JavaTypeUse) uSymbol.value;
                    
        // Appends each further type argument after a COMMA, so the arguments keep source order.
        RESULT = l.add(u);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (TorleNixList) node;
                }
                return new Symbol(RESULT);
            }
            case 59:
            {
                JavaTypeUse RESULT = null;
                {
                    Symbol nSymbol = _symbols[offset + 1];
                    ArrayList n = (ArrayList) nSymbol.value;
                    
        // Joins the qualified name parts with dots. For example, the parts java, util and List
        // give the name "java.util.List".
        RESULT = new SimpleJavaTypeUse((String) n.stream().map(x -> ((Symbol) x).value.toString()).collect(Collectors.joining(".")));

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 1].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getEnd()));
                    RESULT = (JavaTypeUse) node;
                }
                return new Symbol(RESULT);
            }
            case 60:
            {
                JavaTypeUse RESULT = null;
                {
                    Symbol iSymbol = _symbols[offset + 1];
                    SimpleJavaTypeUse i = (SimpleJavaTypeUse) iSymbol.value;
                    Symbol LT = _symbols[offset + 2];
                    Symbol lSymbol = _symbols[offset + 3];
                    TorleNixList l = (TorleNixList) lSymbol.value;
                    Symbol GT = _symbols[offset + 4];
                    
        // The base must already be a SimpleJavaTypeUse because of the cast, so its joined name is
        // reused. For example, Map LT K COMMA V GT gives name Map with the argument list [K, V].
        RESULT = new ParameterizedJavaTypeUse(i.getName(), l);

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 4].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 4].getEnd()));
                    RESULT = (JavaTypeUse) node;
                }
                return new Symbol(RESULT);
            }
            case 61:
            {
                Relation RESULT = null;
                {
                    Symbol RELATION = _symbols[offset + 1];
                    Symbol aSymbol = _symbols[offset + 2];
                    UnnamedRole a = (UnnamedRole) aSymbol.value;
                    Symbol LEFT = _symbols[offset + 3];
                    Symbol bSymbol = _symbols[offset + 4];
                    NavigableRole b = (NavigableRole) bSymbol.value;
                    Symbol SCOL = _symbols[offset + 5];
                    
        // In the LEFT form, the navigable role written on the right becomes the source and the
        // unnamed role on the left becomes the target. This is the reverse of the reading order.
        LeftDirectedRelation result = new LeftDirectedRelation();
        result.setSource(b);
        result.setTarget(a);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 5].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 5].getEnd()));
                    RESULT = (Relation) node;
                }
                return new Symbol(RESULT);
            }
            case 62:
            {
                Relation RESULT = null;
                {
                    Symbol RELATION = _symbols[offset + 1];
                    Symbol aSymbol = _symbols[offset + 2];
                    NavigableRole a = (NavigableRole) aSymbol.value;
                    Symbol RIGHT = _symbols[offset + 3];
                    Symbol bSymbol = _symbols[offset + 4];
                    UnnamedRole b = (UnnamedRole) bSymbol.value;
                    Symbol SCOL = _symbols[offset + 5];
                    
        // In the RIGHT form, the source and target follow reading order: the navigable role on the
        // left is the source.
        RightDirectedRelation result = new RightDirectedRelation();
        result.setSource(a);
        result.setTarget(b);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 5].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 5].getEnd()));
                    RESULT = (Relation) node;
                }
                return new Symbol(RESULT);
            }
            case 63:
            {
                Relation RESULT = null;
                {
                    Symbol RELATION = _symbols[offset + 1];
                    Symbol aSymbol = _symbols[offset + 2];
                    NavigableRole a = (NavigableRole) aSymbol.value;
                    Symbol BIDIRECTIONAL = _symbols[offset + 3];
                    Symbol bSymbol = _symbols[offset + 4];
                    NavigableRole b = (NavigableRole) bSymbol.value;
                    Symbol SCOL = _symbols[offset + 5];
                    
        // A bidirectional relation stores both navigable roles as left and right, in the order
        // they are written.
        BidirectionalRelation result = new BidirectionalRelation();
        result.setLeft(a);
        result.setRight(b);
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 5].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 5].getEnd()));
                    RESULT = (Relation) node;
                }
                return new Symbol(RESULT);
            }
            case 64:
            {
                UnnamedRole RESULT = null;
                {
                    Symbol type = _symbols[offset + 1];
                    
        // An unnamed role holds only a reference to its type, created from the ID.
        UnnamedRole result = new UnnamedRole();
        result.setType(TypeDecl.createRef((String) type.value));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 1].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getEnd()));
                    RESULT = (UnnamedRole) node;
                }
                return new Symbol(RESULT);
            }
            case 65:
            {
                // Pass-through: the role built by the chosen alternative becomes the result
                // unchanged.
                return _symbols[offset + 1];
            }
            case 66:
            {
                NavigableRole RESULT = null;
                {
                    Symbol type = _symbols[offset + 1];
                    Symbol DOT = _symbols[offset + 2];
                    Symbol name = _symbols[offset + 3];
                    
        // Type DOT name gives a normal role. The type is referenced by name, and the name is taken
        // from the ID after the DOT.
        NormalRole result = new NormalRole();
        result.setName((String) name.value);
        result.setType(TypeDecl.createRef((String) type.value));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 3].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 3].getEnd()));
                    RESULT = (NavigableRole) node;
                }
                return new Symbol(RESULT);
            }
            case 67:
            {
                NavigableRole RESULT = null;
                {
                    Symbol type = _symbols[offset + 1];
                    Symbol DOT = _symbols[offset + 2];
                    Symbol name = _symbols[offset + 3];
                    Symbol STAR = _symbols[offset + 4];
                    
        // A trailing STAR turns the role into a list role. The span ends at the STAR.
        ListRole result = new ListRole();
        result.setName((String) name.value);
        result.setType(TypeDecl.createRef((String) type.value));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 4].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 4].getEnd()));
                    RESULT = (NavigableRole) node;
                }
                return new Symbol(RESULT);
            }
            case 68:
            {
                NavigableRole RESULT = null;
                {
                    Symbol type = _symbols[offset + 1];
                    Symbol DOT = _symbols[offset + 2];
                    Symbol name = _symbols[offset + 3];
                    Symbol QUESTION_MARK = _symbols[offset + 4];
                    
        // A trailing QUESTION_MARK turns the role into an optional role. The span ends at the
        // QUESTION_MARK.
        OptRole result = new OptRole();
        result.setName((String) name.value);
        result.setType(TypeDecl.createRef((String) type.value));
        RESULT = result;

                    // propagate location information
                    ASTNode node = (ASTNode) RESULT;
                    node.setStart(Symbol.getLine(_symbols[offset + 1].getStart()),
                            (short) Symbol.getColumn(_symbols[offset + 1].getStart()));
                    node.setEnd(Symbol.getLine(_symbols[offset + 4].getEnd()),
                            (short) Symbol.getColumn(_symbols[offset + 4].getEnd()));
                    RESULT = (NavigableRole) node;
                }
                return new Symbol(RESULT);
            }

            default:
                // Reached only when the tables name a rule with no case here. This happens if the
                // tables and the switch disagree, and it stops the parse with the rule number in
                // the message.
                throw new IllegalArgumentException("unknown production #" + rule_num);
        }
    }
}
