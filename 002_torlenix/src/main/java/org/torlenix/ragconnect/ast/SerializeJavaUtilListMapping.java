/*
 * Represents, as a tree node, the built-in mapping that turns a java.util.List into bytes. It
 * holds an ID, a variable name and a content string as tokens, and the source and target types as
 * two child nodes. Constructors and fluent setters fill these slots, and the copy methods
 * duplicate either the node alone or the node with its two child subtrees. Two boolean attributes
 * are computed lazily and cached: isUsed asks the default list-to-bytes mapping of the enclosing
 * ragconnect() node, and the type test answers true. A cached value stays until flushAttrCache
 * clears it.
 */
package org.torlenix.ragconnect.ast;

/**
 * Built-in default mapping serializing a {@code java.util.List} to bytes.
 *
 */
public class SerializeJavaUtilListMapping extends TemplateDefaultMappingDefinition implements Cloneable {
    /**
     * Fills the three string tokens and the two children through the public setters, with FromType
     * at child index 0 and ToType at index 1. This constructor leaves the _impl_UsedAt token
     * unset.
     */
    public SerializeJavaUtilListMapping(String ID, MappingDefinitionType FromType, String FromVariableName, MappingDefinitionType ToType, String Content) {
        setID(ID);
        setFromType(FromType);
        setFromVariableName(FromVariableName);
        setToType(ToType);
        setContent(Content);
    }
    @Override
    public void resolveAll() {
        super.resolveAll();
    }
    /**
     * Sets no token or child. The string getters answer the empty string for any token field that
     * is still null.
     */
    public SerializeJavaUtilListMapping() {
    }
    @Override
    public void init$Children() {
        // Sizes the child array for exactly two slots, FromType and ToType, matching numChildren.
        children = new ASTNode[2];
    }
    @ASTNodeAnnotation.Constructor(
        name = {"ID", "FromType", "FromVariableName", "ToType", "Content", "_impl_UsedAt"},
        type = {"String", "MappingDefinitionType", "String", "MappingDefinitionType", "String", "java.util.List<PortDefinition>"},
        kind = {"Token", "Child", "Token", "Child", "Token", "Token"}
    )
    public SerializeJavaUtilListMapping(String id, MappingDefinitionType fromType, String fromVariableName, MappingDefinitionType toType, String content, java.util.List<PortDefinition> usedAt) {
        setID(id);
        setChild(fromType, 0);
        setFromVariableName(fromVariableName);
        setChild(toType, 1);
        setContent(content);
        set_impl_UsedAt(usedAt);
    }
    /**
     * Takes parser symbols for the three string tokens, so each setter also records the symbol's
     * start and end positions. A symbol whose value is not a String makes that setter throw
     * UnsupportedOperationException.
     */
    public SerializeJavaUtilListMapping(beaver.Symbol id, MappingDefinitionType fromType, beaver.Symbol fromVariableName, MappingDefinitionType toType, beaver.Symbol content, java.util.List<PortDefinition> usedAt) {
        setID(id);
        setChild(fromType, 0);
        setFromVariableName(fromVariableName);
        setChild(toType, 1);
        setContent(content);
        set_impl_UsedAt(usedAt);
    }
    @Override
    protected int numChildren() {
        return 2;
    }
    @Override
    public boolean mayHaveRewrite() {
        return false;
    }
    @Override
    public void flushAttrCache() {
        // Clears the superclass caches first, then the two memoized attributes of this class, so
        // the next isUsed or type test recomputes.
        super.flushAttrCache();
        isUsed_reset();
        isSerializeJavaUtilListMapping_reset();
    }
    @Override
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }
    @Override
    public SerializeJavaUtilListMapping clone() throws CloneNotSupportedException {
        SerializeJavaUtilListMapping node = (SerializeJavaUtilListMapping)super.clone();
        return node;
    }
    @Override
    public SerializeJavaUtilListMapping copy() {
        try {
            SerializeJavaUtilListMapping node = clone();
            // The copy is detached from any parent. The child array is cloned so that later
            // setChild calls on the copy do not write into this node's array, although both arrays
            // hold the same child nodes until a tree copy replaces them.
            node.parent = null;
            if(children != null)
                node.children = (ASTNode[]) children.clone();
            return node;
        } catch (CloneNotSupportedException e) {
            throw new Error("Error: clone not supported for " +
                    getClass().getName());
        }
    }
    @Deprecated
    @Override
    public SerializeJavaUtilListMapping fullCopy() {
        // A deprecated alias that copies the whole subtree through the non-transforming path.
        return treeCopyNoTransform();
    }
    @Override
    public SerializeJavaUtilListMapping treeCopyNoTransform() {
        SerializeJavaUtilListMapping tree = copy();
        if (children != null) {
            // Reads the raw child array. Each non-null child is deep-copied into the same index of
            // the copy, and null slots keep the null already present in the cloned array.
            for (int i = 0; i < children.length; ++i) {
                ASTNode child = children[i];
                if(child != null) {
                    child = child.treeCopyNoTransform();
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }
    @Override
    public SerializeJavaUtilListMapping treeCopy() {
        SerializeJavaUtilListMapping tree = copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Unlike treeCopyNoTransform, this reads children through getChild, so the copy is
                // built from whatever getChild returns for each index.
                ASTNode child = getChild(i);
                if(child != null) {
                    child = child.treeCopy();
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }
    @Override
    public SerializeJavaUtilListMapping setID(String value) {
        tokenString_ID = value;
        return this;
    }
    @Override
    public SerializeJavaUtilListMapping setID(beaver.Symbol symbol) {
        // A null lexeme is accepted and stored as null. A non-String value is rejected before the
        // field or the positions change.
        if (symbol.value != null && !(symbol.value instanceof String))
            throw new UnsupportedOperationException("setID is only valid for String lexemes");
        tokenString_ID = (String)symbol.value;
        IDstart = symbol.getStart();
        IDend = symbol.getEnd();
        return this;
    }
    @ASTNodeAnnotation.Token(name="ID")
    @Override
    public String getID() {
        // A null field is reported as the empty string, so callers never get null here.
        return tokenString_ID != null ? tokenString_ID : "";
    }
    @Override
    public SerializeJavaUtilListMapping setFromType(MappingDefinitionType node) {
        setChild(node, 0);
        return this;
    }
    @ASTNodeAnnotation.Child(name="FromType")
    @Override
    public MappingDefinitionType getFromType() {
        // Casts child 0, so that slot must hold a MappingDefinitionType node or the cast fails.
        return (MappingDefinitionType)getChild(0);
    }
    @Override
    public MappingDefinitionType getFromTypeNoTransform() {
        return (MappingDefinitionType)getChildNoTransform(0);
    }
    @Override
    public SerializeJavaUtilListMapping setFromVariableName(String value) {
        tokenString_FromVariableName = value;
        return this;
    }
    @Override
    public SerializeJavaUtilListMapping setFromVariableName(beaver.Symbol symbol) {
        if (symbol.value != null && !(symbol.value instanceof String))
            throw new UnsupportedOperationException("setFromVariableName is only valid for String lexemes");
        tokenString_FromVariableName = (String)symbol.value;
        FromVariableNamestart = symbol.getStart();
        FromVariableNameend = symbol.getEnd();
        return this;
    }
    @ASTNodeAnnotation.Token(name="FromVariableName")
    @Override
    public String getFromVariableName() {
        return tokenString_FromVariableName != null ? tokenString_FromVariableName : "";
    }
    @Override
    public SerializeJavaUtilListMapping setToType(MappingDefinitionType node) {
        setChild(node, 1);
        return this;
    }
    @ASTNodeAnnotation.Child(name="ToType")
    @Override
    public MappingDefinitionType getToType() {
        return (MappingDefinitionType)getChild(1);
    }
    @Override
    public MappingDefinitionType getToTypeNoTransform() {
        return (MappingDefinitionType)getChildNoTransform(1);
    }
    @Override
    public SerializeJavaUtilListMapping setContent(String value) {
        tokenString_Content = value;
        return this;
    }
    @Override
    public SerializeJavaUtilListMapping setContent(beaver.Symbol symbol) {
        if (symbol.value != null && !(symbol.value instanceof String))
            throw new UnsupportedOperationException("setContent is only valid for String lexemes");
        tokenString_Content = (String)symbol.value;
        Contentstart = symbol.getStart();
        Contentend = symbol.getEnd();
        return this;
    }
    @ASTNodeAnnotation.Token(name="Content")
    @Override
    public String getContent() {
        return tokenString_Content != null ? tokenString_Content : "";
    }
    @Override
    public SerializeJavaUtilListMapping set_impl_UsedAt(java.util.List<PortDefinition> value) {
        // Stores the caller's list reference itself, and the getter hands back that same
        // reference.
        tokenjava_util_List_PortDefinition___impl_UsedAt = value;
        return this;
    }
    @ASTNodeAnnotation.Token(name="_impl_UsedAt")
    @Override
    public java.util.List<PortDefinition> get_impl_UsedAt() {
        return tokenjava_util_List_PortDefinition___impl_UsedAt;
    }
    /**
     * Set while isUsed is being evaluated, to catch a call to isUsed from inside its own
     * evaluation.
     */
    protected boolean isUsed_visited = false;
    private void isUsed_reset() {
        isUsed_computed = null;
        isUsed_visited = false;
    }
    /**
     * Null means not yet computed, ASTState.NON_CYCLE marks a final value, and any other cycle
     * object marks a value that holds only for that cycle of circular evaluation.
     */
    protected ASTState.Cycle isUsed_computed = null;
    protected boolean isUsed_value;
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheRagConnect", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:335")
    @Override
    public boolean isUsed() {
        state();
        // Recomputes only when no final value exists and the stored cycle is not the current one.
        // For example, after a flush the field is null, so the first call evaluates and, outside a
        // circle, stores NON_CYCLE, and every later call returns the cached boolean.
        if (isUsed_computed != ASTState.NON_CYCLE && isUsed_computed != state().cycle()) {
            // Arriving here while visited is still true means the attribute depends on itself,
            // which is reported as an exception.
            if (isUsed_visited) {
                throw new RuntimeException("Circular definition of attribute MappingDefinition.isUsed().");
            }
            isUsed_visited = true;
            // The answer comes from the default list-to-bytes mapping reached through
            // ragconnect(), not from this node's own tokens.
            isUsed_value = ragconnect().defaultJavaUtilListToBytesMapping().isUsed();
            // Inside circular evaluation the value is tagged with the current cycle, so a later
            // cycle recomputes it. Outside a circle it stays fixed until flushAttrCache.
            if (state().inCircle()) {
                isUsed_computed = state().cycle();
            } else {
                isUsed_computed = ASTState.NON_CYCLE;
            }
            isUsed_visited = false;
            return isUsed_value;
        }
        return isUsed_value;
    }
    protected boolean isSerializeJavaUtilListMapping_visited = false;
    private void isSerializeJavaUtilListMapping_reset() {
        isSerializeJavaUtilListMapping_computed = null;
        isSerializeJavaUtilListMapping_visited = false;
    }
    protected ASTState.Cycle isSerializeJavaUtilListMapping_computed = null;
    protected boolean isSerializeJavaUtilListMapping_value;
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:48")
    @Override
    public boolean isSerializeJavaUtilListMapping() {
        state();
        if (isSerializeJavaUtilListMapping_computed != ASTState.NON_CYCLE && isSerializeJavaUtilListMapping_computed != state().cycle()) {
            if (isSerializeJavaUtilListMapping_visited) {
                throw new RuntimeException("Circular definition of attribute TemplateDefaultMappingDefinition.isSerializeJavaUtilListMapping().");
            }
            isSerializeJavaUtilListMapping_visited = true;
            // A constant true, cached with the same cycle bookkeeping as isUsed.
            isSerializeJavaUtilListMapping_value = true;
            if (state().inCircle()) {
                isSerializeJavaUtilListMapping_computed = state().cycle();
            } else {
                isSerializeJavaUtilListMapping_computed = ASTState.NON_CYCLE;
            }
            isSerializeJavaUtilListMapping_visited = false;
            return isSerializeJavaUtilListMapping_value;
        }
        return isSerializeJavaUtilListMapping_value;
    }
    @Override
    public ASTNode rewriteTo() {
        return super.rewriteTo();
    }
    /**
     * No rewrite applies to this node type, consistent with mayHaveRewrite.
     */
    @Override
    public boolean canRewrite() {
        return false;
    }
}
