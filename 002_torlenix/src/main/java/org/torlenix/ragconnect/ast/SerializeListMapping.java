/*
 * Represents, as a tree node, the built-in mapping that turns a list into bytes, with ID, variable
 * name and content as string tokens and the source and target types as child nodes 0 and 1. Values
 * enter through the constructors or the chainable setters, and the copy methods produce either a
 * detached shallow copy or a copy that also duplicates both child subtrees. isUsed is read lazily
 * from the default list-to-bytes mapping of the ragconnect() node and then cached, as is the type
 * test that answers true. flushAttrCache discards both cached results.
 */
package org.torlenix.ragconnect.ast;

/**
 * Built-in default mapping serializing a list to bytes.
 *
 */
public class SerializeListMapping extends TemplateDefaultMappingDefinition implements Cloneable {
    /**
     * Sets the tokens and children through the setters, with FromType in slot 0 and ToType in slot
     * 1. _impl_UsedAt is not touched here.
     */
    public SerializeListMapping(String ID, MappingDefinitionType FromType, String FromVariableName, MappingDefinitionType ToType, String Content) {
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
     * Nothing is set. Token getters fall back to the empty string while their fields are null.
     */
    public SerializeListMapping() {
    }
    @Override
    public void init$Children() {
        // Creates the two child slots that numChildren reports.
        children = new ASTNode[2];
    }
    @ASTNodeAnnotation.Constructor(
        name = {"ID", "FromType", "FromVariableName", "ToType", "Content", "_impl_UsedAt"},
        type = {"String", "MappingDefinitionType", "String", "MappingDefinitionType", "String", "java.util.List<PortDefinition>"},
        kind = {"Token", "Child", "Token", "Child", "Token", "Token"}
    )
    public SerializeListMapping(String id, MappingDefinitionType fromType, String fromVariableName, MappingDefinitionType toType, String content, java.util.List<PortDefinition> usedAt) {
        setID(id);
        setChild(fromType, 0);
        setFromVariableName(fromVariableName);
        setChild(toType, 1);
        setContent(content);
        set_impl_UsedAt(usedAt);
    }
    /**
     * Parser-symbol variant. Each token setter keeps the symbol's start and end positions and
     * throws UnsupportedOperationException for a non-String value.
     */
    public SerializeListMapping(beaver.Symbol id, MappingDefinitionType fromType, beaver.Symbol fromVariableName, MappingDefinitionType toType, beaver.Symbol content, java.util.List<PortDefinition> usedAt) {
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
        // The superclass caches are cleared before this class's two attribute caches, leaving
        // every cached result here to be recomputed on next access.
        super.flushAttrCache();
        isUsed_reset();
        isSerializeListMapping_reset();
    }
    @Override
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }
    @Override
    public SerializeListMapping clone() throws CloneNotSupportedException {
        SerializeListMapping node = (SerializeListMapping)super.clone();
        return node;
    }
    @Override
    public SerializeListMapping copy() {
        try {
            SerializeListMapping node = clone();
            // Clears the parent link and gives the copy its own child array. The array entries
            // still point at this node's children until a tree copy swaps in deep copies.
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
    public SerializeListMapping fullCopy() {
        // Deprecated. It delegates to the non-transforming tree copy.
        return treeCopyNoTransform();
    }
    @Override
    public SerializeListMapping treeCopyNoTransform() {
        SerializeListMapping tree = copy();
        if (children != null) {
            // Walks the stored array directly. Non-null children are deep-copied into the matching
            // slot, and empty slots remain null.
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
    public SerializeListMapping treeCopy() {
        SerializeListMapping tree = copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Children are fetched with getChild here instead of from the raw array.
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
    public SerializeListMapping setID(String value) {
        tokenString_ID = value;
        return this;
    }
    @Override
    public SerializeListMapping setID(beaver.Symbol symbol) {
        // Null lexemes pass and are stored as null, while any other non-String value throws before
        // anything is written.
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
        // Never returns null: a missing ID reads as the empty string.
        return tokenString_ID != null ? tokenString_ID : "";
    }
    @Override
    public SerializeListMapping setFromType(MappingDefinitionType node) {
        setChild(node, 0);
        return this;
    }
    @ASTNodeAnnotation.Child(name="FromType")
    @Override
    public MappingDefinitionType getFromType() {
        // Slot 0 is cast to MappingDefinitionType, so it must hold such a node.
        return (MappingDefinitionType)getChild(0);
    }
    @Override
    public MappingDefinitionType getFromTypeNoTransform() {
        return (MappingDefinitionType)getChildNoTransform(0);
    }
    @Override
    public SerializeListMapping setFromVariableName(String value) {
        tokenString_FromVariableName = value;
        return this;
    }
    @Override
    public SerializeListMapping setFromVariableName(beaver.Symbol symbol) {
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
    public SerializeListMapping setToType(MappingDefinitionType node) {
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
    public SerializeListMapping setContent(String value) {
        tokenString_Content = value;
        return this;
    }
    @Override
    public SerializeListMapping setContent(beaver.Symbol symbol) {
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
    public SerializeListMapping set_impl_UsedAt(java.util.List<PortDefinition> value) {
        // Keeps the given list reference, not a copy of it.
        tokenjava_util_List_PortDefinition___impl_UsedAt = value;
        return this;
    }
    @ASTNodeAnnotation.Token(name="_impl_UsedAt")
    @Override
    public java.util.List<PortDefinition> get_impl_UsedAt() {
        return tokenjava_util_List_PortDefinition___impl_UsedAt;
    }
    /**
     * True only during an isUsed evaluation, to detect re-entry.
     */
    protected boolean isUsed_visited = false;
    private void isUsed_reset() {
        isUsed_computed = null;
        isUsed_visited = false;
    }
    /**
     * Null means uncomputed, NON_CYCLE means final, and any other cycle means the value holds only
     * for that evaluation cycle.
     */
    protected ASTState.Cycle isUsed_computed = null;
    protected boolean isUsed_value;
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheRagConnect", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:335")
    @Override
    public boolean isUsed() {
        state();
        // Evaluates only when the cached state is neither final nor from the current cycle. The
        // first call after a flush computes, and later calls reuse isUsed_value.
        if (isUsed_computed != ASTState.NON_CYCLE && isUsed_computed != state().cycle()) {
            // Re-entering while the flag is set signals a self-dependent attribute and throws.
            if (isUsed_visited) {
                throw new RuntimeException("Circular definition of attribute MappingDefinition.isUsed().");
            }
            isUsed_visited = true;
            // Delegates to the default list-to-bytes mapping found through ragconnect().
            isUsed_value = ragconnect().defaultListToBytesMapping().isUsed();
            // Within a circle the value is bound to the current cycle. Otherwise it is final until
            // the cache is flushed.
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
    protected boolean isSerializeListMapping_visited = false;
    private void isSerializeListMapping_reset() {
        isSerializeListMapping_computed = null;
        isSerializeListMapping_visited = false;
    }
    protected ASTState.Cycle isSerializeListMapping_computed = null;
    protected boolean isSerializeListMapping_value;
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:42")
    @Override
    public boolean isSerializeListMapping() {
        state();
        if (isSerializeListMapping_computed != ASTState.NON_CYCLE && isSerializeListMapping_computed != state().cycle()) {
            if (isSerializeListMapping_visited) {
                throw new RuntimeException("Circular definition of attribute TemplateDefaultMappingDefinition.isSerializeListMapping().");
            }
            isSerializeListMapping_visited = true;
            // Always true, stored with the same cache bookkeeping.
            isSerializeListMapping_value = true;
            if (state().inCircle()) {
                isSerializeListMapping_computed = state().cycle();
            } else {
                isSerializeListMapping_computed = ASTState.NON_CYCLE;
            }
            isSerializeListMapping_visited = false;
            return isSerializeListMapping_value;
        }
        return isSerializeListMapping_value;
    }
    @Override
    public ASTNode rewriteTo() {
        return super.rewriteTo();
    }
    /**
     * This node type takes part in no rewrites.
     */
    @Override
    public boolean canRewrite() {
        return false;
    }
}
