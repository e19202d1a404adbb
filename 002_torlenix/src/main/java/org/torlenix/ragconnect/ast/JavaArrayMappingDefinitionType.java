package org.torlenix.ragconnect.ast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Mapping type for a Java array. The element type is the single Type child, and the attributes
 * here delegate to that child wherever they need more than the constant array flag.
 */
public class JavaArrayMappingDefinitionType extends MappingDefinitionType implements Cloneable {
    public void resolveAll() {
        super.resolveAll();
    }
    public JavaArrayMappingDefinitionType() {
        super();


    }

    /**
     * Initializes the child array to the correct size.
     * @apilevel internal
     * @ast method
     */
    public void init$Children() {
        // One slot. Index 0 always holds Type, and the constructor, setType, getType and
        // getTypeNoTransform all rely on that position.
        children = new ASTNode[1];
    }
    /**
     * @ast method
     */
    @ASTNodeAnnotation.Constructor(
        name = {"Type"},
        type = {"JavaTypeUse"},
        kind = {"Child"}
    )
    public JavaArrayMappingDefinitionType(JavaTypeUse p0) {
        setChild(p0, 0);
    }

    /**
     * @apilevel low-level
     * @ast method
     */
    protected int numChildren() {
        return 1;
    }

    /**
     * @apilevel internal
     * @ast method
     */
    public boolean mayHaveRewrite() {
        return false;
    }


    /**
     * @apilevel internal
     * @ast method
     */
    public void flushAttrCache() {
        // Every attribute cached on this type needs its reset call here. A new cached attribute
        // must be added, or it survives a flush with a stale value.
        super.flushAttrCache();
        isArray_reset();
        isByteArray_reset();
        assignableTo_JavaTypeUse_reset();
        prettyPrint_reset();
    }


    /**
     * @apilevel internal
     * @ast method
     */
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }


    /**
     * @apilevel internal
     * @ast method
     */
    @SuppressWarnings({"unchecked", "cast"})
    public JavaArrayMappingDefinitionType clone() throws CloneNotSupportedException {
        JavaArrayMappingDefinitionType node = (JavaArrayMappingDefinitionType)super.clone();
        return node;
    }


    /**
     * Create a shallow copy of this node. The copy is dangling,
     * i.e. has no parent. The children array is copied, but the
     * children themselves are shared with this node.
     *
     * @apilevel internal
     * @ast method
     */
    @SuppressWarnings({"unchecked", "cast"})
    public JavaArrayMappingDefinitionType copy() {
        try {
            JavaArrayMappingDefinitionType node = (JavaArrayMappingDefinitionType) clone();
            node.parent = null;
            if (children != null) {
                // The cloned array lets the copy replace its Type child without touching this
                // node's array. The Type node itself stays shared until treeCopy replaces it.
                node.children = (ASTNode[]) children.clone();
            }
            return node;
        } catch (CloneNotSupportedException e) {
            throw new Error("Error: clone not supported for " + getClass().getName());
        }
    }


    /**
     * Create a deep copy of the AST subtree at this node. The copy is dangling,
     * i.e. has no parent. The child and NTA structure is copied deeply, but all
     * other references are just copied to the new node.
     *
     * @apilevel low-level
     * @ast method
     * @deprecated Please use treeCopy or treeCopyNoTransform instead
     */
    @Deprecated
    public JavaArrayMappingDefinitionType fullCopy() {
        return treeCopyNoTransform();
    }

    /**
     * Create a deep copy of the AST subtree at this node. The copy is dangling,
     * i.e. has no parent. The child and NTA structure is copied deeply, but all
     * other references are just copied to the new node.
     *
     * @apilevel low-level
     * @ast method
     */
    public JavaArrayMappingDefinitionType treeCopyNoTransform() {
        JavaArrayMappingDefinitionType tree = copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                ASTNode child = children[i];
                if (child != null) {
                    child = child.treeCopyNoTransform();
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }


    /**
     * Create a deep copy of the AST subtree at this node. The copy is dangling,
     * i.e. has no parent. The child and NTA structure is copied deeply, but all
     * other references are just copied to the new node.
     *
     * @apilevel low-level
     * @ast method
     */
    public JavaArrayMappingDefinitionType treeCopy() {
        JavaArrayMappingDefinitionType tree = copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                ASTNode child = getChild(i);
                if (child != null) {
                    child = child.treeCopy();
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }
    /**
     * Replaces the Type child.
     * @param node The new node to replace the Type child.
     * @apilevel high-level
     */
    public JavaArrayMappingDefinitionType setType(JavaTypeUse node) {
        // Slot 0 is the only child position. Writing Type anywhere else would leave getType
        // reading the old child.
        setChild(node, 0);
        return this;
    }
    /**
     * Retrieves the Type child.
     * @return The current node used as the Type child.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Child(name="Type")
    public JavaTypeUse getType() {
        return (JavaTypeUse) getChild(0);
    }
    /**
     * Retrieves the Type child.
     * <p><em>This method does not invoke AST transformations.</em></p>
     * @return The current node used as the Type child.
     * @apilevel low-level
     */
    public JavaTypeUse getTypeNoTransform() {
        return (JavaTypeUse) getChildNoTransform(0);
    }
    /**
     * @apilevel internal
     */
    protected boolean isArray_visited = false;
    /**
     * @apilevel internal
     */
    private void isArray_reset() {
        isArray_computed = null;
        isArray_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle isArray_computed = null;
    /**
     * @apilevel internal
     */
    protected boolean isArray_value;
    /**
     * 
     * @return {@code true} if this type is an array; {@code false} otherwise
     * @aspect Mappings
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:230
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:230")
    public boolean isArray() {
        state();
        if (isArray_computed == ASTState.NON_CYCLE || isArray_computed == state().cycle()) {
            return isArray_value;
        }
        if (isArray_visited) {
            throw new RuntimeException("Circular definition of attribute MappingDefinitionType.isArray().");
        }
        isArray_visited = true;
        // Constant true, because every instance of this type stands for an array.
        isArray_value = true;
        if (state().inCircle()) {
            isArray_computed = state().cycle();
        } else {
            isArray_computed = ASTState.NON_CYCLE;
        }

        isArray_visited = false;
        return isArray_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean isByteArray_visited = false;
    /**
     * @apilevel internal
     */
    private void isByteArray_reset() {
        isByteArray_computed = null;
        isByteArray_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle isByteArray_computed = null;
    /**
     * @apilevel internal
     */
    protected boolean isByteArray_value;
    /**
     * 
     * @return {@code true} if the type is byte[]; {@code false} otherwise
     * @aspect Mappings
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:378
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:378")
    public boolean isByteArray() {
        state();
        if (isByteArray_computed == ASTState.NON_CYCLE || isByteArray_computed == state().cycle()) {
            return isByteArray_value;
        }
        if (isByteArray_visited) {
            throw new RuntimeException("Circular definition of attribute MappingDefinitionType.isByteArray().");
        }
        isByteArray_visited = true;
        // An exact, case-sensitive comparison of the element type's name. "byte" gives true;
        // "Byte" and "byte[]" give false.
        isByteArray_value = getType().getName().equals("byte");
        if (state().inCircle()) {
            isByteArray_computed = state().cycle();
        } else {
            isByteArray_computed = ASTState.NON_CYCLE;
        }

        isByteArray_visited = false;
        return isByteArray_value;
    }
    /**
     * @apilevel internal
     */
    protected Set assignableTo_JavaTypeUse_visited;
    /**
     * @apilevel internal
     */
    private void assignableTo_JavaTypeUse_reset() {
        assignableTo_JavaTypeUse_computed = null;
        assignableTo_JavaTypeUse_values = null;
        assignableTo_JavaTypeUse_visited = null;
    }
    /**
     * @apilevel internal
     */
    protected Map assignableTo_JavaTypeUse_values;
    /**
     * @apilevel internal
     */
    protected Map assignableTo_JavaTypeUse_computed;
    /**
     * 
     * @param target target type
     * @return {@code true} if this type is assignable to some  {@code target} type; {@code false} otherwise
     * @aspect Analysis
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:52
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:52")
    public boolean assignableTo(JavaTypeUse target) {
        // The target node itself is the cache key, so whether a later call reuses a result depends
        // on how the target object defines equals and hashCode.
        Object _parameters = target;
        // The caches are created on first use and set back to null by the reset, so a flush drops
        // them entirely.
        if (assignableTo_JavaTypeUse_visited == null) assignableTo_JavaTypeUse_visited = new HashSet(4);
        if (assignableTo_JavaTypeUse_computed == null) assignableTo_JavaTypeUse_computed = new HashMap(4);
        if (assignableTo_JavaTypeUse_values == null) assignableTo_JavaTypeUse_values = new HashMap(4);
        state();
        if (assignableTo_JavaTypeUse_values.containsKey(_parameters)
            && assignableTo_JavaTypeUse_computed.containsKey(_parameters)
            && (assignableTo_JavaTypeUse_computed.get(_parameters) == ASTState.NON_CYCLE || assignableTo_JavaTypeUse_computed.get(_parameters) == state().cycle())) {
            return (Boolean) assignableTo_JavaTypeUse_values.get(_parameters);
        }
        // Tracked per target. Nested calls with different targets are allowed; the same target
        // reached again inside its own evaluation throws.
        if (assignableTo_JavaTypeUse_visited.contains(_parameters)) {
            // The message uses the name MappingDefinitionType, not this subclass.
            throw new RuntimeException("Circular definition of attribute MappingDefinitionType.assignableTo(JavaTypeUse).");
        }
        assignableTo_JavaTypeUse_visited.add(_parameters);
        boolean assignableTo_JavaTypeUse_value = assignableTo_compute(target);
        if (state().inCircle()) {
            assignableTo_JavaTypeUse_values.put(_parameters, assignableTo_JavaTypeUse_value);
            assignableTo_JavaTypeUse_computed.put(_parameters, state().cycle());
        } else {
            assignableTo_JavaTypeUse_values.put(_parameters, assignableTo_JavaTypeUse_value);
            assignableTo_JavaTypeUse_computed.put(_parameters, ASTState.NON_CYCLE);
        }
        assignableTo_JavaTypeUse_visited.remove(_parameters);
        return assignableTo_JavaTypeUse_value;
    }
    /**
     * @apilevel internal
     */
    private boolean assignableTo_compute(JavaTypeUse target) {
        // A target whose name does not end in "[]" is never accepted, whatever the element type.
        if (!target.getName().endsWith("[]")) {
            return false;
        }

        // replace removes every "[]" in the target name, not only the last pair, and then checks
        // the element type against what is left. Example: "int[]" becomes "int", and "int[][]"
        // also becomes "int". A new SimpleJavaTypeUse is built on every call.
        return getType().assignableTo(
            new SimpleJavaTypeUse(
                target
                    .getName()
                    .replace("[]", "")));
    }
    /**
     * @apilevel internal
     */
    protected boolean prettyPrint_visited = false;
    /**
     * @apilevel internal
     */
    private void prettyPrint_reset() {
        prettyPrint_computed = null;
        prettyPrint_value = null;
        prettyPrint_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle prettyPrint_computed = null;
    /**
     * @apilevel internal
     */
    protected String prettyPrint_value;
    /**
     * Computes a string representation of this type
     * @return string representation of this type
     * @aspect Printing
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Printing.jrag:2
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="Printing", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Printing.jrag:2")
    public String prettyPrint() {
        state();
        if (prettyPrint_computed == ASTState.NON_CYCLE || prettyPrint_computed == state().cycle()) {
            return prettyPrint_value;
        }
        if (prettyPrint_visited) {
            throw new RuntimeException("Circular definition of attribute MappingDefinitionType.prettyPrint().");
        }
        prettyPrint_visited = true;
        // The element's printed form plus one "[]". Element "byte" prints as "byte[]".
        prettyPrint_value = getType().prettyPrint() + "[]";
        if (state().inCircle()) {
            prettyPrint_computed = state().cycle();
        } else {
            prettyPrint_computed = ASTState.NON_CYCLE;
        }

        prettyPrint_visited = false;
        return prettyPrint_value;
    }
    /**
     * @apilevel internal
     */
    public ASTNode rewriteTo() {
        return super.rewriteTo();
    }
    /**
     * @apilevel internal
     */
    public boolean canRewrite() {
        return false;
    }
}
