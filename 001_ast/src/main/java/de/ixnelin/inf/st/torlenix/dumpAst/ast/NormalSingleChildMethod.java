package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.lang.reflect.Method;

/**
 * Single-kind child method node holding a reflected Method and a Name as tokens. It has no child
 * nodes of its own.
 */
public class NormalSingleChildMethod extends SingleChildMethod implements Cloneable {
    public void resolveAll() {
        super.resolveAll();
    }
    public NormalSingleChildMethod() {
        super();


    }
    public void init$Children() {
    }
    @ASTNodeAnnotation.Constructor(
        name = {"Method", "Name"},
        type = {"java.lang.reflect.Method", "String"},
        kind = {"Token", "Token"}
    )
    public NormalSingleChildMethod(Method p0, String p1) {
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
        // No cached attributes are declared in this class, so only inherited caches are flushed.
        super.flushAttrCache();
    }
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }
    @SuppressWarnings({"unchecked", "cast"})
    public NormalSingleChildMethod clone() throws CloneNotSupportedException {
        NormalSingleChildMethod node = (NormalSingleChildMethod)super.clone();
        return node;
    }
    @SuppressWarnings({"unchecked", "cast"})
    public NormalSingleChildMethod copy() {
        try {
            NormalSingleChildMethod node = (NormalSingleChildMethod) clone();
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
    public NormalSingleChildMethod fullCopy() {
        return this.treeCopyNoTransform();
    }
    /**
     * Create a deep copy of the AST subtree at this node.
     * The copy is dangling, i.e. has no parent.
     * @return dangling copy of the subtree at this node
     * @apilevel low-level
     */
    @SuppressWarnings({"unchecked", "cast"})
    public NormalSingleChildMethod treeCopyNoTransform() {
        NormalSingleChildMethod tree = (NormalSingleChildMethod) copy();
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
    public NormalSingleChildMethod treeCopy() {
        NormalSingleChildMethod tree = (NormalSingleChildMethod) copy();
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
        // Tokens compare by reference, not with equals. The cast is reached only when
        // super.is$Equal is true.
        return super.is$Equal(node)    && (tokenjava_lang_reflect_Method_Method ==(((NormalSingleChildMethod) node).tokenjava_lang_reflect_Method_Method))    && (tokenString_Name ==(((NormalSingleChildMethod) node).tokenString_Name));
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
    @SuppressWarnings({"unchecked", "cast"})
     public ASTNode rewriteTo() {
    return super.rewriteTo();
}
    @SuppressWarnings({"unchecked", "cast"})
     public boolean canRewrite() {
    return false;
}
}
