package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.util.regex.Pattern;

/**
 * Holds five regular-expression strings as tokens and compiles each lazily into a cached Pattern.
 * It has no child nodes.
 */
public class PatternCollection extends ASTNode<ASTNode> implements Cloneable {
    public void resolveAll() {
        super.resolveAll();
    }
    public PatternCollection() {
        super();


    }
    /**
     * @apilevel low-level
     */
    public void init$Children() {
    }
    @ASTNodeAnnotation.Constructor(
        name = {"TokenPattern", "ChildPattern", "RelationPattern", "AttributePattern", "NonterminalAttributePattern"},
        type = {"String", "String", "String", "String", "String"},
        kind = {"Token", "Token", "Token", "Token", "Token"}
    )
    public PatternCollection(String p0, String p1, String p2, String p3, String p4) {
        // Arguments map in order to TokenPattern, ChildPattern, RelationPattern, AttributePattern
        // and NonterminalAttributePattern. Null is accepted and reads back as the empty string.
        setTokenPattern(p0);
        setChildPattern(p1);
        setRelationPattern(p2);
        setAttributePattern(p3);
        setNonterminalAttributePattern(p4);
    }
    /**
     * @apilevel low-level
     */
    protected int numChildren() {
        return 0;
    }
    /**
     * @apilevel internal
     */
    public boolean mayHaveRewrite() {
        return false;
    }
    /**
     * Flushes all state and caches in the AST below this node (including this node).
     * @apilevel low-level
     */
    public void flushAttrCache() {
        // Inherited caches are flushed first, then each compiled Pattern is dropped, so changed
        // pattern strings take effect on the next call.
        super.flushAttrCache();
        childPattern_reset();
        tokenPattern_reset();
        relationPattern_reset();
        attributePattern_reset();
        // ntaPattern caches the compiled NonterminalAttributePattern.
        ntaPattern_reset();
    }
    /**
     * Flush the collection cache.
     * @apilevel internal
     */
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }
    /**
     * @apilevel internal
     */
    @SuppressWarnings({"unchecked", "cast"})
    public PatternCollection clone() throws CloneNotSupportedException {
        PatternCollection node = (PatternCollection)super.clone();
        return node;
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @SuppressWarnings({"unchecked", "cast"})
    public PatternCollection copy() {
        try {
            PatternCollection node = (PatternCollection) clone();
            // The copy starts without a parent, so it can be attached to another tree.
            node.parent = null;
            if (children != null) {
                // The copy gets its own array, so setChild on the copy leaves the original's
                // children untouched.
                node.children = (ASTNode[]) children.clone();
            }
            return node;
        } catch (CloneNotSupportedException e) {
        }
        // Reached only when clone() throws. An unchecked Error keeps copy() free of a throws
        // clause.
        throw new Error("Error: clone not supported for " + getClass().getName());
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     * @deprecated Please use treeCopy or treeCopyNoTransform instead
     */
    @Deprecated
    @SuppressWarnings({"unchecked", "cast"})
    public PatternCollection fullCopy() {
        return this.treeCopyNoTransform();
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @SuppressWarnings({"unchecked", "cast"})
    public PatternCollection treeCopyNoTransform() {
        PatternCollection tree = (PatternCollection) copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Reads the array directly rather than through getChild, so no rewrite runs while
                // copying.
                ASTNode child = (ASTNode) children[i];
                if (child != null) {
                    child = child.treeCopyNoTransform();
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The subtree of this node is traversed to trigger rewrites before copy.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @SuppressWarnings({"unchecked", "cast"})
    public PatternCollection treeCopy() {
        PatternCollection tree = (PatternCollection) copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Unlike treeCopyNoTransform, children are read through getChild.
                ASTNode child = (ASTNode) getChild(i);
                if (child != null) {
                    child = child.treeCopy();
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }
    /**
     * @apilevel internal
     */
    protected boolean is$Equal(ASTNode node) {
        // All five tokens compare by reference, so equal strings held as separate instances make
        // the nodes unequal. The cast is reached only when super.is$Equal is true.
        return super.is$Equal(node)    && (tokenString_TokenPattern ==(((PatternCollection) node).tokenString_TokenPattern))    && (tokenString_ChildPattern ==(((PatternCollection) node).tokenString_ChildPattern))    && (tokenString_RelationPattern ==(((PatternCollection) node).tokenString_RelationPattern))    && (tokenString_AttributePattern ==(((PatternCollection) node).tokenString_AttributePattern))    && (tokenString_NonterminalAttributePattern ==(((PatternCollection) node).tokenString_NonterminalAttributePattern));
    }
    /**
     * Replaces the lexeme TokenPattern.
     * @param value The new value for the lexeme TokenPattern.
     * @apilevel high-level
     */
    public void setTokenPattern(String value) {
        // A Pattern already compiled by tokenPattern() stays cached after this setter. Only
        // flushAttrCache drops it.
        tokenString_TokenPattern = value;
    }
    /**
     * @apilevel internal
     */
    protected String tokenString_TokenPattern;
    /**
     * Retrieves the value for the lexeme TokenPattern.
     * @return The value for the lexeme TokenPattern.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name="TokenPattern")
    public String getTokenPattern() {
        // Null reads as the empty string, which compiles to a regex matching the empty string.
        return tokenString_TokenPattern != null ? tokenString_TokenPattern : "";
    }
    /**
     * Replaces the lexeme ChildPattern.
     * @param value The new value for the lexeme ChildPattern.
     * @apilevel high-level
     */
    public void setChildPattern(String value) {
        // A Pattern already compiled by childPattern() stays cached after this setter. Only
        // flushAttrCache drops it.
        tokenString_ChildPattern = value;
    }
    /**
     * @apilevel internal
     */
    protected String tokenString_ChildPattern;
    /**
     * Retrieves the value for the lexeme ChildPattern.
     * @return The value for the lexeme ChildPattern.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name="ChildPattern")
    public String getChildPattern() {
        // Null reads as the empty string, which compiles to a regex matching the empty string.
        return tokenString_ChildPattern != null ? tokenString_ChildPattern : "";
    }
    /**
     * Replaces the lexeme RelationPattern.
     * @param value The new value for the lexeme RelationPattern.
     * @apilevel high-level
     */
    public void setRelationPattern(String value) {
        // A Pattern already compiled by relationPattern() stays cached after this setter. Only
        // flushAttrCache drops it.
        tokenString_RelationPattern = value;
    }
    /**
     * @apilevel internal
     */
    protected String tokenString_RelationPattern;
    /**
     * Retrieves the value for the lexeme RelationPattern.
     * @return The value for the lexeme RelationPattern.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name="RelationPattern")
    public String getRelationPattern() {
        // Null reads as the empty string, which compiles to a regex matching the empty string.
        return tokenString_RelationPattern != null ? tokenString_RelationPattern : "";
    }
    /**
     * Replaces the lexeme AttributePattern.
     * @param value The new value for the lexeme AttributePattern.
     * @apilevel high-level
     */
    public void setAttributePattern(String value) {
        // A Pattern already compiled by attributePattern() stays cached after this setter. Only
        // flushAttrCache drops it.
        tokenString_AttributePattern = value;
    }
    /**
     * @apilevel internal
     */
    protected String tokenString_AttributePattern;
    /**
     * Retrieves the value for the lexeme AttributePattern.
     * @return The value for the lexeme AttributePattern.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name="AttributePattern")
    public String getAttributePattern() {
        // Null reads as the empty string, which compiles to a regex matching the empty string.
        return tokenString_AttributePattern != null ? tokenString_AttributePattern : "";
    }
    /**
     * Replaces the lexeme NonterminalAttributePattern.
     * @param value The new value for the lexeme NonterminalAttributePattern.
     * @apilevel high-level
     */
    public void setNonterminalAttributePattern(String value) {
        // A Pattern already compiled by ntaPattern() stays cached after this setter. Only
        // flushAttrCache drops it.
        tokenString_NonterminalAttributePattern = value;
    }
    /**
     * @apilevel internal
     */
    protected String tokenString_NonterminalAttributePattern;
    /**
     * Retrieves the value for the lexeme NonterminalAttributePattern.
     * @return The value for the lexeme NonterminalAttributePattern.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name="NonterminalAttributePattern")
    public String getNonterminalAttributePattern() {
        // Null reads as the empty string, which compiles to a regex matching the empty string.
        return tokenString_NonterminalAttributePattern != null ? tokenString_NonterminalAttributePattern : "";
    }
    protected boolean childPattern_visited = false;

    private void childPattern_reset() {
        childPattern_computed = null;
        // The value is cleared along with the flags, so the old Pattern is not held after a flush.
        childPattern_value = null;
        childPattern_visited = false;

    }
    protected ASTState.Cycle childPattern_computed = null;

    protected Pattern childPattern_value;

    /**
     * @attribute syn
     * @aspect GenerationBackend
     */
    @ASTNodeAnnotation.Attribute(
        kind = ASTNodeAnnotation.Kind.SYN
    )
    @ASTNodeAnnotation.Source(
        aspect = "GenerationBackend",
        declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/GenerationBackend.jadd:383"
    )
    public Pattern childPattern() {
        state();
        // A cached Pattern is reused when it was computed outside any cycle, or within the cycle
        // now running.
        if (childPattern_computed == ASTState.NON_CYCLE || childPattern_computed == state().cycle()) {
            return childPattern_value;
        }
        // Re-entry while compiling means the attribute depends on itself.
        if (childPattern_visited) {
            throw new RuntimeException("Circular definition of attribute PatternCollection.childPattern().");
        }
        childPattern_visited = true;
        // Compiled once per cache lifetime. An invalid pattern string makes Pattern.compile throw
        // PatternSyntaxException here, before anything is cached.
        childPattern_value = Pattern.compile(getChildPattern());
        // Inside a cycle the result is tagged with that cycle only. Outside one, it stays valid
        // until flushAttrCache.
        if (state().inCircle()) {
            childPattern_computed = state().cycle();

        } else {
            childPattern_computed = ASTState.NON_CYCLE;

        }
        childPattern_visited = false;
        return childPattern_value;
    }
    protected boolean tokenPattern_visited = false;

    private void tokenPattern_reset() {
        tokenPattern_computed = null;
        tokenPattern_value = null;
        tokenPattern_visited = false;

    }
    protected ASTState.Cycle tokenPattern_computed = null;

    protected Pattern tokenPattern_value;

    /**
     * @attribute syn
     * @aspect GenerationBackend
     */
    @ASTNodeAnnotation.Attribute(
        kind = ASTNodeAnnotation.Kind.SYN
    )
    @ASTNodeAnnotation.Source(
        aspect = "GenerationBackend",
        declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/GenerationBackend.jadd:384"
    )
    public Pattern tokenPattern() {
        state();
        if (tokenPattern_computed == ASTState.NON_CYCLE || tokenPattern_computed == state().cycle()) {
            return tokenPattern_value;
        }
        if (tokenPattern_visited) {
            throw new RuntimeException("Circular definition of attribute PatternCollection.tokenPattern().");
        }
        tokenPattern_visited = true;
        // Same caching rules as childPattern(), applied to TokenPattern.
        tokenPattern_value = Pattern.compile(getTokenPattern());
        if (state().inCircle()) {
            tokenPattern_computed = state().cycle();

        } else {
            tokenPattern_computed = ASTState.NON_CYCLE;

        }
        tokenPattern_visited = false;
        return tokenPattern_value;
    }
    protected boolean relationPattern_visited = false;

    private void relationPattern_reset() {
        relationPattern_computed = null;
        relationPattern_value = null;
        relationPattern_visited = false;

    }
    protected ASTState.Cycle relationPattern_computed = null;

    protected Pattern relationPattern_value;

    /**
     * @attribute syn
     * @aspect GenerationBackend
     */
    @ASTNodeAnnotation.Attribute(
        kind = ASTNodeAnnotation.Kind.SYN
    )
    @ASTNodeAnnotation.Source(
        aspect = "GenerationBackend",
        declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/GenerationBackend.jadd:385"
    )
    public Pattern relationPattern() {
        state();
        if (relationPattern_computed == ASTState.NON_CYCLE || relationPattern_computed == state().cycle()) {
            return relationPattern_value;
        }
        if (relationPattern_visited) {
            throw new RuntimeException("Circular definition of attribute PatternCollection.relationPattern().");
        }
        relationPattern_visited = true;
        // Same caching rules as childPattern(), applied to RelationPattern.
        relationPattern_value = Pattern.compile(getRelationPattern());
        if (state().inCircle()) {
            relationPattern_computed = state().cycle();

        } else {
            relationPattern_computed = ASTState.NON_CYCLE;

        }
        relationPattern_visited = false;
        return relationPattern_value;
    }
    protected boolean attributePattern_visited = false;

    private void attributePattern_reset() {
        attributePattern_computed = null;
        attributePattern_value = null;
        attributePattern_visited = false;

    }
    protected ASTState.Cycle attributePattern_computed = null;

    protected Pattern attributePattern_value;

    /**
     * @attribute syn
     * @aspect GenerationBackend
     */
    @ASTNodeAnnotation.Attribute(
        kind = ASTNodeAnnotation.Kind.SYN
    )
    @ASTNodeAnnotation.Source(
        aspect = "GenerationBackend",
        declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/GenerationBackend.jadd:386"
    )
    public Pattern attributePattern() {
        state();
        if (attributePattern_computed == ASTState.NON_CYCLE || attributePattern_computed == state().cycle()) {
            return attributePattern_value;
        }
        if (attributePattern_visited) {
            throw new RuntimeException("Circular definition of attribute PatternCollection.attributePattern().");
        }
        attributePattern_visited = true;
        // Same caching rules as childPattern(), applied to AttributePattern.
        attributePattern_value = Pattern.compile(getAttributePattern());
        if (state().inCircle()) {
            attributePattern_computed = state().cycle();

        } else {
            attributePattern_computed = ASTState.NON_CYCLE;

        }
        attributePattern_visited = false;
        return attributePattern_value;
    }
    protected boolean ntaPattern_visited = false;

    private void ntaPattern_reset() {
        ntaPattern_computed = null;
        ntaPattern_value = null;
        ntaPattern_visited = false;

    }
    protected ASTState.Cycle ntaPattern_computed = null;

    protected Pattern ntaPattern_value;

    /**
     * @attribute syn
     * @aspect GenerationBackend
     */
    @ASTNodeAnnotation.Attribute(
        kind = ASTNodeAnnotation.Kind.SYN
    )
    @ASTNodeAnnotation.Source(
        aspect = "GenerationBackend",
        declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/GenerationBackend.jadd:387"
    )
    public Pattern ntaPattern() {
        state();
        if (ntaPattern_computed == ASTState.NON_CYCLE || ntaPattern_computed == state().cycle()) {
            return ntaPattern_value;
        }
        if (ntaPattern_visited) {
            throw new RuntimeException("Circular definition of attribute PatternCollection.ntaPattern().");
        }
        ntaPattern_visited = true;
        // Compiled from the NonterminalAttributePattern token, under the same caching rules as
        // childPattern().
        ntaPattern_value = Pattern.compile(getNonterminalAttributePattern());
        if (state().inCircle()) {
            ntaPattern_computed = state().cycle();

        } else {
            ntaPattern_computed = ASTState.NON_CYCLE;

        }
        ntaPattern_visited = false;
        return ntaPattern_value;
    }
    @SuppressWarnings({"unchecked", "cast"})
     public ASTNode rewriteTo() {
    return super.rewriteTo();
}
    @SuppressWarnings({"unchecked", "cast"})
     public boolean canRewrite() {
    return false;
}
}
