package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.lang.reflect.Method;

/**
 * Method node that holds a reflected Method and a Name as tokens and has no child nodes.
 * isNTASingleChildMethod() always yields true here.
 */
public class NTASingleChildMethod extends SingleChildMethod implements Cloneable {
    public void resolveAll() {
        super.resolveAll();
    }
    public NTASingleChildMethod() {
        super();


    }
    /**
     * Nothing to set up, since numChildren() is 0.
     */
    public void init$Children() {
    }
    @ASTNodeAnnotation.Constructor(
        name = {"Method", "Name"},
        type = {"java.lang.reflect.Method", "String"},
        kind = {"Token", "Token"}
    )
    public NTASingleChildMethod(Method p0, String p1) {
        setMethod(p0);
        setName(p1);
    }
    protected int numChildren() {
        return 0;
    }
    public boolean mayHaveRewrite() {
        return false;
    }
    public void flushAttrCache() {
        super.flushAttrCache();
        // Drops the cached isNTASingleChildMethod result so the next call recomputes it.
        isNTASingleChildMethod_reset();
    }
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }
    @SuppressWarnings({"unchecked", "cast"})
    public NTASingleChildMethod clone() throws CloneNotSupportedException {
        NTASingleChildMethod node = (NTASingleChildMethod)super.clone();
        return node;
    }
    @SuppressWarnings({"unchecked", "cast"})
    public NTASingleChildMethod copy() {
        try {
            NTASingleChildMethod node = (NTASingleChildMethod) clone();
            // The copy starts without a parent, so it can be attached to another tree without
            // being claimed by two parents.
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
    public NTASingleChildMethod fullCopy() {
        return this.treeCopyNoTransform();
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @SuppressWarnings({"unchecked", "cast"})
    public NTASingleChildMethod treeCopyNoTransform() {
        NTASingleChildMethod tree = (NTASingleChildMethod) copy();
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
    public NTASingleChildMethod treeCopy() {
        NTASingleChildMethod tree = (NTASingleChildMethod) copy();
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
    protected boolean is$Equal(ASTNode node) {
        // Tokens compare by reference, so equal Name strings held as separate instances make the
        // nodes unequal. The cast is reached only when super.is$Equal is true. A node of another
        // class throws ClassCastException there.
        return super.is$Equal(node)    && (tokenjava_lang_reflect_Method_Method ==(((NTASingleChildMethod) node).tokenjava_lang_reflect_Method_Method))    && (tokenString_Name ==(((NTASingleChildMethod) node).tokenString_Name));
    }
    /**
     * Replaces the lexeme Method.
     * @param value The new value for the lexeme Method.
     * @apilevel high-level
     */
    public void setMethod(Method value) {
        tokenjava_lang_reflect_Method_Method = value;
    }
    /**
     * Retrieves the value for the lexeme Method.
     * @return The value for the lexeme Method.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name="Method")
    public Method getMethod() {
        return tokenjava_lang_reflect_Method_Method;
    }
    /**
     * Replaces the lexeme Name.
     * @param value The new value for the lexeme Name.
     * @apilevel high-level
     */
    public void setName(String value) {
        tokenString_Name = value;
    }
    /**
     * Retrieves the value for the lexeme Name.
     * @return The value for the lexeme Name.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name="Name")
    public String getName() {
        // A null Name reads as the empty string, never null.
        return tokenString_Name != null ? tokenString_Name : "";
    }
    protected boolean isNTASingleChildMethod_visited = false;

    private void isNTASingleChildMethod_reset() {
        isNTASingleChildMethod_computed = null;
        isNTASingleChildMethod_visited = false;

    }
    protected ASTState.Cycle isNTASingleChildMethod_computed = null;

    protected boolean isNTASingleChildMethod_value;

    /**
     * @attribute syn
     * @aspect Navigation
     */
    @ASTNodeAnnotation.Attribute(
        kind = ASTNodeAnnotation.Kind.SYN
    )
    @ASTNodeAnnotation.Source(
        aspect = "Navigation",
        declaredAt = "/home/developer/torlenix-workspaces/relast2uml/dumpAst/src/main/torlenix/Navigation.jrag:95"
    )
    public boolean isNTASingleChildMethod() {
        state();
        // A cached value is reused when it was computed outside any cycle, or within the cycle now
        // running.
        if (isNTASingleChildMethod_computed == ASTState.NON_CYCLE || isNTASingleChildMethod_computed == state().cycle()) {
            return isNTASingleChildMethod_value;
        }
        // Re-entry while the value is being computed means the attribute depends on itself.
        if (isNTASingleChildMethod_visited) {
            throw new RuntimeException("Circular definition of attribute SingleChildMethod.isNTASingleChildMethod().");
        }
        isNTASingleChildMethod_visited = true;
        isNTASingleChildMethod_value = true;
        // Inside a cycle the result is tagged with that cycle only. Outside one, it stays valid
        // until flushAttrCache.
        if (state().inCircle()) {
            isNTASingleChildMethod_computed = state().cycle();

        } else {
            isNTASingleChildMethod_computed = ASTState.NON_CYCLE;

        }
        isNTASingleChildMethod_visited = false;
        return isNTASingleChildMethod_value;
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
