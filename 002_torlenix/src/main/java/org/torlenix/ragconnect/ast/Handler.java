package org.torlenix.ragconnect.ast;

import beaver.Symbol;

/**
 * Node holding a handler's class name, unique name and in-use flag. It has no children; every
 * other value it offers is a cached attribute derived from these three tokens through ragconnect()
 * and the helpers it calls.
 */
public class Handler extends ASTNode<ASTNode> implements Cloneable {
    public void resolveAll() {
        super.resolveAll();
    }
    public Handler() {
        super();


    }

    /**
     * Initializes the child array; this node has no children.
     * @apilevel internal
     * @ast method
     */
    public void init$Children() {
    }
    /**
     * @ast method
     */
    @ASTNodeAnnotation.Constructor(
        name = {"ClassName", "UniqueName", "InUse"},
        type = {"String", "String", "boolean"},
        kind = {"Token", "Token", "Token"}
    )
    public Handler(String p0, String p1, boolean p2) {
        setClassName(p0);
        setUniqueName(p1);
        setInUse(p2);
    }
    /**
     * @ast method
     */
    public Handler(Symbol p0, Symbol p1, boolean p2) {
        // Unlike the String form, this form also records each name's start and end positions. A
        // null Symbol throws NullPointerException in the setter, because the setter reads
        // symbol.value first.
        setClassName(p0);
        setUniqueName(p1);
        setInUse(p2);
    }

    /**
     * @apilevel low-level
     * @ast method
     */
    protected int numChildren() {
        return 0;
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
        // Every attribute cached on this node needs its reset call here. One left out keeps
        // returning its old value after a flush, so a newly added cached attribute must be added
        // to this list.
        super.flushAttrCache();
        attributeName_reset();
        constructionSnippet_reset();
        fieldName_reset();
        pushMethodName_reset();
        registerConsumerMethodName_reset();
        setupWaitUntilReadyMethodName_reset();
        toYAML_reset();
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
    public Handler clone() throws CloneNotSupportedException {
        Handler node = (Handler)super.clone();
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
    public Handler copy() {
        try {
            Handler node = (Handler) clone();
            // The copy starts detached, so it does not look as if it belongs to this node's
            // parent.
            node.parent = null;
            if (children != null) {
                // The array is cloned so that setChild on the copy writes into its own array and
                // not this one. The child nodes themselves stay shared.
                node.children = (ASTNode[]) children.clone();
            }
            return node;
        } catch (CloneNotSupportedException e) {
            // Turned into an Error because callers of copy do not declare the checked exception.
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
    public Handler fullCopy() {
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
    public Handler treeCopyNoTransform() {
        Handler tree = copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                ASTNode child = children[i];
                if (child != null) {
                    // Reads the array slot directly instead of going through getChild, which is
                    // the difference from treeCopy.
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
    public Handler treeCopy() {
        Handler tree = copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Goes through getChild, unlike treeCopyNoTransform, which reads the array slot
                // directly.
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
     * Replaces the lexeme ClassName.
     * @param value The new value for the lexeme ClassName.
     * @apilevel high-level
     */
    public Handler setClassName(String value) {
        tokenString_ClassName = value;
        return this;
    }
    /** @apilevel low-level 
     * @ast method 
     */  
    public Handler setClassName(Symbol symbol) {
        // A null value is accepted and stored as null, and getClassName reports it as the empty
        // string. Any non-String value is refused.
        if (symbol.value != null && !(symbol.value instanceof String))
          throw new UnsupportedOperationException("setClassName is only valid for String lexemes");
        tokenString_ClassName = (String)symbol.value;
        // Only the Symbol overload sets positions. The String setter leaves them as they were.
        ClassNamestart = symbol.getStart();
        ClassNameend = symbol.getEnd();
        return this;
    }
    /**
     * @apilevel internal
     */
    protected String tokenString_ClassName;
    /**
     * The start position of this token.
     * @apilevel internal
     */
    public int ClassNamestart;
    /**
     * The end position of this token.
     * @apilevel internal
     */
    public int ClassNameend;
    /**
     * Retrieves the value for the lexeme ClassName.
     * @return Value for the lexeme ClassName.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name="ClassName")
    public String getClassName() {
        // Never returns null: an unset or null token reads as the empty string, and every name
        // built from it inherits that empty part.
        return tokenString_ClassName != null ? tokenString_ClassName : "";
    }
    /**
     * Replaces the lexeme UniqueName.
     * @param value The new value for the lexeme UniqueName.
     * @apilevel high-level
     */
    public Handler setUniqueName(String value) {
        tokenString_UniqueName = value;
        return this;
    }
    /** @apilevel low-level 
     * @ast method 
     */  
    public Handler setUniqueName(Symbol symbol) {
        if (symbol.value != null && !(symbol.value instanceof String))
          throw new UnsupportedOperationException("setUniqueName is only valid for String lexemes");
        tokenString_UniqueName = (String)symbol.value;
        UniqueNamestart = symbol.getStart();
        UniqueNameend = symbol.getEnd();
        return this;
    }
    /**
     * @apilevel internal
     */
    protected String tokenString_UniqueName;
    /**
     * The start position of this token.
     * @apilevel internal
     */
    public int UniqueNamestart;
    /**
     * The end position of this token.
     * @apilevel internal
     */
    public int UniqueNameend;
    /**
     * Retrieves the value for the lexeme UniqueName.
     * @return Value for the lexeme UniqueName.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name="UniqueName")
    public String getUniqueName() {
        // An unset unique name reads as "", so the derived names lose their middle part.
        return tokenString_UniqueName != null ? tokenString_UniqueName : "";
    }
    /**
     * Replaces the lexeme InUse.
     * @param value The new value for the lexeme InUse.
     * @apilevel high-level
     */
    public Handler setInUse(boolean value) {
        tokenboolean_InUse = value;
        return this;
    }
    /**
     * @apilevel internal
     */
    protected boolean tokenboolean_InUse;
    /**
     * Retrieves the value for the lexeme InUse.
     * @return Value for the lexeme InUse.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.Token(name="InUse")
    public boolean getInUse() {
        return tokenboolean_InUse;
    }
    /**
     * @apilevel internal
     */
    protected boolean attributeName_visited = false;
    /**
     * @apilevel internal
     */
    private void attributeName_reset() {
        attributeName_computed = null;
        attributeName_value = null;
        attributeName_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle attributeName_computed = null;
    /**
     * @apilevel internal
     */
    protected String attributeName_value;
    /**
     * 
     * @return name for corresponding MustacheAttribute
     * @aspect MustacheHandler
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:123
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheHandler", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:123")
    public String attributeName() {
        // A value cached outside any circular evaluation (NON_CYCLE) is reused until
        // flushAttrCache. A value cached during a cycle is reused only while that same cycle is
        // current.
        state();
        if (attributeName_computed == ASTState.NON_CYCLE || attributeName_computed == state().cycle()) {
            return attributeName_value;
        }
        // visited is true only while this attribute is being computed, so reaching it means the
        // computation asked for its own result.
        if (attributeName_visited) {
            throw new RuntimeException("Circular definition of attribute Handler.attributeName().");
        }
        attributeName_visited = true;
        // Same formula as fieldName, so the two always yield the same string. Example: UniqueName
        // "Mqtt" gives the internal prefix followed by "MqttHandler"; with no unique name, it is
        // the prefix followed by "Handler".
        attributeName_value = ragconnect().internalRagConnectPrefix() + getUniqueName() + "Handler";
        if (state().inCircle()) {
            attributeName_computed = state().cycle();
        } else {
            attributeName_computed = ASTState.NON_CYCLE;
        }

        // Cleared after the value is stored, so a later call made after a flush is not taken for
        // recursion.
        attributeName_visited = false;
        return attributeName_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean constructionSnippet_visited = false;
    /**
     * @apilevel internal
     */
    private void constructionSnippet_reset() {
        constructionSnippet_computed = null;
        constructionSnippet_value = null;
        constructionSnippet_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle constructionSnippet_computed = null;
    /**
     * @apilevel internal
     */
    protected String constructionSnippet_value;
    /**
     * 
     * @return construction snippet for Handler
     * @aspect MustacheHandler
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:125
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheHandler", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:125")
    public String constructionSnippet() {
        state();
        if (constructionSnippet_computed == ASTState.NON_CYCLE || constructionSnippet_computed == state().cycle()) {
            return constructionSnippet_value;
        }
        if (constructionSnippet_visited) {
            throw new RuntimeException("Circular definition of attribute Handler.constructionSnippet().");
        }
        constructionSnippet_visited = true;
        // Builds Java source text, not a value. The escaped quotes put "Handler for <root>."
        // inside a string literal of the emitted code. this.hashCode() stays code, so it runs in
        // the emitted code on the object it ends up in, not on this node. Example: ClassName
        // "MqttHandler" with root "Root" gives new MqttHandler("Handler for Root." +
        // this.hashCode()).
        constructionSnippet_value = "new " + getClassName() + "(\"Handler for " + ragconnect().rootNodeName() + ".\" + this.hashCode())";
        if (state().inCircle()) {
            constructionSnippet_computed = state().cycle();
        } else {
            constructionSnippet_computed = ASTState.NON_CYCLE;
        }

        constructionSnippet_visited = false;
        return constructionSnippet_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean fieldName_visited = false;
    /**
     * @apilevel internal
     */
    private void fieldName_reset() {
        fieldName_computed = null;
        fieldName_value = null;
        fieldName_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle fieldName_computed = null;
    /**
     * @apilevel internal
     */
    protected String fieldName_value;
    /**
     * 
     * @return name for corresponding handler field
     * @aspect MustacheHandler
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:127
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheHandler", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:127")
    public String fieldName() {
        state();
        if (fieldName_computed == ASTState.NON_CYCLE || fieldName_computed == state().cycle()) {
            return fieldName_value;
        }
        if (fieldName_visited) {
            throw new RuntimeException("Circular definition of attribute Handler.fieldName().");
        }
        fieldName_visited = true;
        // Must stay in step with attributeName; changing only one makes the two names differ.
        fieldName_value = ragconnect().internalRagConnectPrefix() + getUniqueName() + "Handler";
        if (state().inCircle()) {
            fieldName_computed = state().cycle();
        } else {
            fieldName_computed = ASTState.NON_CYCLE;
        }

        fieldName_visited = false;
        return fieldName_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean pushMethodName_visited = false;
    /**
     * @apilevel internal
     */
    private void pushMethodName_reset() {
        pushMethodName_computed = null;
        pushMethodName_value = null;
        pushMethodName_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle pushMethodName_computed = null;
    /**
     * @apilevel internal
     */
    protected String pushMethodName_value;
    /**
     * 
     * @return name of the push method
     * @aspect MustacheHandler
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:129
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheHandler", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:129")
    public String pushMethodName() {
        state();
        if (pushMethodName_computed == ASTState.NON_CYCLE || pushMethodName_computed == state().cycle()) {
            return pushMethodName_value;
        }
        if (pushMethodName_visited) {
            throw new RuntimeException("Circular definition of attribute Handler.pushMethodName().");
        }
        pushMethodName_visited = true;
        // The capitalize result of the unique name sits between the fixed "ragconnect" and "Push".
        // The register-consumer and wait-until-ready names use the same middle part with other
        // fixed text around it.
        pushMethodName_value = "ragconnect" + capitalize(getUniqueName()) + "Push";
        if (state().inCircle()) {
            pushMethodName_computed = state().cycle();
        } else {
            pushMethodName_computed = ASTState.NON_CYCLE;
        }

        pushMethodName_visited = false;
        return pushMethodName_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean registerConsumerMethodName_visited = false;
    /**
     * @apilevel internal
     */
    private void registerConsumerMethodName_reset() {
        registerConsumerMethodName_computed = null;
        registerConsumerMethodName_value = null;
        registerConsumerMethodName_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle registerConsumerMethodName_computed = null;
    /**
     * @apilevel internal
     */
    protected String registerConsumerMethodName_value;
    /**
     * 
     * @return name of the method to register a consumer
     * @aspect MustacheHandler
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:131
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheHandler", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:131")
    public String registerConsumerMethodName() {
        state();
        if (registerConsumerMethodName_computed == ASTState.NON_CYCLE || registerConsumerMethodName_computed == state().cycle()) {
            return registerConsumerMethodName_value;
        }
        if (registerConsumerMethodName_visited) {
            throw new RuntimeException("Circular definition of attribute Handler.registerConsumerMethodName().");
        }
        registerConsumerMethodName_visited = true;
        // Same middle part as pushMethodName; only the suffix "RegisterConsumer" differs.
        registerConsumerMethodName_value = "ragconnect" + capitalize(getUniqueName()) + "RegisterConsumer";
        if (state().inCircle()) {
            registerConsumerMethodName_computed = state().cycle();
        } else {
            registerConsumerMethodName_computed = ASTState.NON_CYCLE;
        }

        registerConsumerMethodName_visited = false;
        return registerConsumerMethodName_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean setupWaitUntilReadyMethodName_visited = false;
    /**
     * @apilevel internal
     */
    private void setupWaitUntilReadyMethodName_reset() {
        setupWaitUntilReadyMethodName_computed = null;
        setupWaitUntilReadyMethodName_value = null;
        setupWaitUntilReadyMethodName_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle setupWaitUntilReadyMethodName_computed = null;
    /**
     * @apilevel internal
     */
    protected String setupWaitUntilReadyMethodName_value;
    /**
     * 
     * @return name of the method to set up waiting until ready
     * @aspect MustacheHandler
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:133
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheHandler", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:133")
    public String setupWaitUntilReadyMethodName() {
        state();
        if (setupWaitUntilReadyMethodName_computed == ASTState.NON_CYCLE || setupWaitUntilReadyMethodName_computed == state().cycle()) {
            return setupWaitUntilReadyMethodName_value;
        }
        if (setupWaitUntilReadyMethodName_visited) {
            throw new RuntimeException("Circular definition of attribute Handler.setupWaitUntilReadyMethodName().");
        }
        setupWaitUntilReadyMethodName_visited = true;
        // The prefix here is "ragconnectSetup", not the "ragconnect" used by the push and
        // register-consumer names.
        setupWaitUntilReadyMethodName_value = "ragconnectSetup" + capitalize(getUniqueName()) + "WaitUntilReady";
        if (state().inCircle()) {
            setupWaitUntilReadyMethodName_computed = state().cycle();
        } else {
            setupWaitUntilReadyMethodName_computed = ASTState.NON_CYCLE;
        }

        setupWaitUntilReadyMethodName_visited = false;
        return setupWaitUntilReadyMethodName_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean toYAML_visited = false;
    /**
     * @apilevel internal
     */
    private void toYAML_reset() {
        toYAML_computed = null;
        toYAML_value = null;
        toYAML_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle toYAML_computed = null;
    /**
     * @apilevel internal
     */
    protected MappingElement toYAML_value;
    /**
     * 
     * @return mapping element representing this node
     * @aspect IntermediateToYAML
     * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:190
     */
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="IntermediateToYAML", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:190")
    public MappingElement toYAML() {
        state();
        if (toYAML_computed == ASTState.NON_CYCLE || toYAML_computed == state().cycle()) {
            return toYAML_value;
        }
        if (toYAML_visited) {
            throw new RuntimeException("Circular definition of attribute Handler.toYAML().");
        }
        toYAML_visited = true;
        // Cached by reference: every later call returns the same MappingElement. A caller that
        // modifies it changes what all other callers see until flushAttrCache.
        toYAML_value = toYAML_compute();
        if (state().inCircle()) {
            toYAML_computed = state().cycle();
        } else {
            toYAML_computed = ASTState.NON_CYCLE;
        }

        toYAML_visited = false;
        return toYAML_value;
    }
    /**
     * @apilevel internal
     */
    private MappingElement toYAML_compute() {
        // The keys are fixed strings, and renaming one changes the YAML output. UniqueName,
        // pushMethodName and registerConsumerMethodName do not appear in this mapping. Each
        // derived entry comes from its own cached attribute, so building the mapping fills those
        // caches as well.
        MappingElement result = new MappingElement();
        result.put("ClassName", getClassName());
        result.put("InUse", getInUse());
        result.put("attributeName", attributeName());
        result.put("constructionSnippet", sanitizeValueForYAML(constructionSnippet()));
        result.put("fieldName", fieldName());
        result.put("setupWaitUntilReadyMethodName", setupWaitUntilReadyMethodName());
        return result;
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
