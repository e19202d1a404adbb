/*
 * A receive-side port definition node whose single child slot (index 0) holds a list of inner
 * mapping definitions and whose PortDefinition token sits in a plain field outside the child
 * array. Five string attributes are memoized with one shared scheme: a cycle marker decides
 * whether the cached value is still valid, a visited flag detects re-entry during computation, and
 * flushAttrCache clears all of them together. Copying works in two layers: copy makes a detached
 * shallow clone with its own child array, and the tree-copy methods then replace each child with a
 * recursive copy.
 */
package org.torlenix.ragconnect.ast;

public class MTypeReceiveDefinition extends MTypePortDefinition implements Cloneable {
    /**
     * Routes the list through setInnerMappingDefinitionList, which places it at child index 0; the
     * PortDefinition token is not set by this constructor.
     */
    public MTypeReceiveDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
        setInnerMappingDefinitionList(InnerMappingDefinition);
    }

    @Override
    public void resolveAll() {
        super.resolveAll();
    }

    public MTypeReceiveDefinition() {
        super();

    }

    @Override
    public void init$Children() {
        // The array size must agree with numChildren, which returns 1; slot 0 starts as an empty
        // list, so the list getters below return that list instead of null on a freshly
        // initialized node.
        children = new ASTNode[1];
        setChild(new TorleNixList(), 0);
    }

    @ASTNodeAnnotation.Constructor(name = {"InnerMappingDefinition", "_impl_PortDefinition"}, type = {"TorleNixList<MInnerMappingDefinition>",
            "PortDefinition"}, kind = {"List", "Token"})
    public MTypeReceiveDefinition(TorleNixList<MInnerMappingDefinition> p0, PortDefinition p1) {
        // The list becomes child 0, while p1 is kept as a token field, so the child-copy loops and
        // child counts never include it.
        setChild(p0, 0);
        set_impl_PortDefinition(p1);
    }

    @Override
    protected int numChildren() {
        // Must stay equal to the length of the array built in init$Children, because the copy
        // loops and index 0 accessors rely on that single slot.
        return 1;
    }

    /**
     * @apilevel internal
     */
    @Override
    public boolean mayHaveRewrite() {
        // Reports that this node type has no rewrite of its own.
        return false;
    }

    /**
     * @apilevel internal
     */
    @Override
    public void flushAttrCache() {
        super.flushAttrCache();
        // Each of the five memoized attributes needs its reset here; an attribute added without
        // one would keep returning a stale value after the tree changes.
        firstInputVarName_reset();
        preemptiveExpectedValue_reset();
        preemptiveReturn_reset();
        updateMethodName_reset();
        writeMethodName_reset();

    }

    /**
     * @apilevel internal
     */
    @Override
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }

    /**
     * @apilevel internal
     */
    @Override
    @SuppressWarnings({"unchecked", "cast"})
    public MTypeReceiveDefinition clone() throws CloneNotSupportedException {
        // super.clone yields a shallow copy, so at this point the clone still shares the
        // original's child array; copy replaces that array before returning.
        MTypeReceiveDefinition node = (MTypeReceiveDefinition) super.clone();
        return node;
    }

    @Override
    public MTypeReceiveDefinition copy() {
        try {
            MTypeReceiveDefinition node = clone();
            // Detaching the copy from the parent and giving it a cloned array means later setChild
            // calls on the copy do not alter the original's array, although the child nodes
            // themselves are still shared until a tree copy replaces them.
            node.parent = null;
            if (children != null) {
                node.children = (ASTNode[]) children.clone();
            }
            return node;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch turns a checked exception that should
            // not occur into an unchecked Error.
            throw new Error("Error: clone not supported for " + getClass().getName());
        }
    }

    @Override
    @Deprecated
    public MTypeReceiveDefinition fullCopy() {
        // Kept only as a deprecated alias for the non-transforming tree copy.
        return treeCopyNoTransform();
    }

    /**
     * Copies the tree by reading the children directly, without triggering rewrites.
     */
    @Override
    public MTypeReceiveDefinition treeCopyNoTransform() {
        MTypeReceiveDefinition tree = copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Reads the raw array slot, so the child is copied exactly as stored, with no
                // transformation applied first.
                ASTNode child = children[i];
                if (child != null) {
                    // Each non-null child is replaced by its own recursive copy at the same index;
                    // a null slot stays null because the shallow copy already left it null.
                    child = child.treeCopyNoTransform();
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }

    /**
     * Performs a full traversal of the tree using getChild to copy all nodes.
     * Rewrites performed during copying will take place in the copy.
     */
    @Override
    public MTypeReceiveDefinition treeCopy() {
        MTypeReceiveDefinition tree = copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Unlike treeCopyNoTransform, this goes through getChild, so whatever that
                // accessor produces is what gets copied.
                ASTNode child = getChild(i);
                if (child != null) {
                    child = child.treeCopy();
                    tree.setChild(child, i);
                }
            }
        }
        return tree;
    }

    @Override
    public MTypeReceiveDefinition setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
        setChild(list, 0);
        return this;
    }

    /**
     * @return the number of children in this InnerMappingDefinition list.
     */
    @Override
    public int getNumInnerMappingDefinition() {
        // Counts the elements of the list in slot 0, which is 0 for the empty list installed by
        // init$Children.
        return getInnerMappingDefinitionList().getNumChild();
    }

    /**
     * @return the number of children in this InnerMappingDefinition list.
     * This method does not trigger AST transformations.
     */
    @Override
    public int getNumInnerMappingDefinitionNoTransform() {
        // Same count as getNumInnerMappingDefinition, but both the list lookup and its size avoid
        // the transforming accessors.
        return getInnerMappingDefinitionListNoTransform().getNumChildNoTransform();
    }

    /**
     * Retrieves the child at position <code>i</code> of the InnerMappingDefinition list.
     */
    @Override
    public MInnerMappingDefinition getInnerMappingDefinition(int i) {
        // The cast relies on every element of this list being an MInnerMappingDefinition; the
        // index range is enforced by the list's getChild.
        return (MInnerMappingDefinition) getInnerMappingDefinitionList().getChild(i);
    }

    @Override
    public boolean hasInnerMappingDefinition() {
        // True once at least one mapping has been added, for example after a single
        // addInnerMappingDefinition call.
        return getInnerMappingDefinitionList().getNumChild() != 0;
    }

    @Override
    public MTypeReceiveDefinition addInnerMappingDefinition(MInnerMappingDefinition node) {
        // A node with no parent is read through the non-transforming accessor, and an attached
        // node through the normal accessor; either way the node is appended to the end of the slot
        // 0 list.
        TorleNixList<MInnerMappingDefinition> list = (parent == null) ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
        list.addChild(node);
        return this;
    }

    @Override
    public MTypeReceiveDefinition addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
        TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
        list.addChild(node);
        return this;
    }

    @Override
    public MTypeReceiveDefinition setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
        // Replaces position i of the existing list instead of appending, which keeps the order of
        // the other mappings.
        TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
        list.setChild(node, i);
        return this;
    }

    @Override
    @ASTNodeAnnotation.ListChild(name = "InnerMappingDefinition")
    public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
        // The unchecked cast depends on slot 0 holding the list installed by init$Children, a
        // constructor or setInnerMappingDefinitionList.
        TorleNixList<MInnerMappingDefinition> list = (TorleNixList<MInnerMappingDefinition>) getChild(0);
        return list;
    }

    /**
     * Retrieves the InnerMappingDefinition list.
     * <p><b>This method does not trigger a rewrite.</b></p>
     */
    @Override
    public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
        return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
    }

    /**
     * Retrieves the child at position <code>i</code> of the InnerMappingDefinition list.
     * <p><b>This method does not trigger a rewrite.</b></p>
     */
    @Override
    public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
        return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform().getChildNoTransform(i);
    }

    /**
     * Retrieves the InnerMappingDefinition list.
     */
    @Override
    public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
        // Plural-named alias that returns the same list object as getInnerMappingDefinitionList.
        return getInnerMappingDefinitionList();
    }

    /**
     * Retrieves the InnerMappingDefinition list.
     * <p><b>This method does not trigger a rewrite.</b></p>
     */
    @Override
    public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
        return getInnerMappingDefinitionListNoTransform();
    }

    /**
     * Setter for _impl_PortDefinition
     */
    @Override
    public MTypeReceiveDefinition set_impl_PortDefinition(PortDefinition _impl_PortDefinition) {
        // Stored as a field, not a child, so it has no parent link and the tree-copy loops do not
        // duplicate it.
        tokenPortDefinition__impl_PortDefinition = _impl_PortDefinition;
        return this;
    }

    /**
     * Getter for _impl_PortDefinition
     */
    @Override
    @ASTNodeAnnotation.Token(name = "_impl_PortDefinition")
    public PortDefinition get_impl_PortDefinition() {
        return tokenPortDefinition__impl_PortDefinition;
    }

    // Declared in Intermediate.jadd at line 224
    protected boolean firstInputVarName_visited = false;

    // Declared in Intermediate.jadd at line 224
    private void firstInputVarName_reset() {
        // Clearing the cycle marker is what forces recomputation; the value and visited flag are
        // reset so a half-finished evaluation leaves no trace.
        firstInputVarName_computed = null;

        firstInputVarName_value = null;
        firstInputVarName_visited = false;
    }

    // Declared in Intermediate.jadd at line 224
    protected ASTState.Cycle firstInputVarName_computed = null;

    // Declared in Intermediate.jadd at line 224
    protected String firstInputVarName_value;

    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224")
    public String firstInputVarName() {
        state();
        // The marker is null until the first computation and again after a flush; a cached value
        // is reused when it was computed outside any cycle or within the cycle now running.
        if (firstInputVarName_computed == ASTState.NON_CYCLE || firstInputVarName_computed == state().cycle()) {
            return firstInputVarName_value;
        }
        // Reaching this point with the flag still set means the attribute was asked for again
        // while it was being computed, which is reported as a circular definition.
        if (firstInputVarName_visited) {
            throw new RuntimeException("Circular definition of attribute MPortDefinition.firstInputVarName().");
        }
        firstInputVarName_visited = true;
        // The result is a fixed name, so it comes out the same every time.
        firstInputVarName_value = "message";
        // Inside a circular evaluation the value is tagged with the current cycle and recomputed
        // in later cycles; otherwise NON_CYCLE keeps it until flushAttrCache.
        if (state().inCircle()) {
            firstInputVarName_computed = state().cycle();
        } else {
            firstInputVarName_computed = ASTState.NON_CYCLE;
        }
        // Clearing the flag after storing the value allows the next computation after a flush to
        // proceed without a false circularity error.
        firstInputVarName_visited = false;
        return firstInputVarName_value;
    }

    // Declared in Intermediate.jadd at line 222
    protected boolean preemptiveExpectedValue_visited = false;

    // Declared in Intermediate.jadd at line 222
    private void preemptiveExpectedValue_reset() {
        preemptiveExpectedValue_computed = null;

        preemptiveExpectedValue_value = null;
        preemptiveExpectedValue_visited = false;
    }

    // Declared in Intermediate.jadd at line 222
    protected ASTState.Cycle preemptiveExpectedValue_computed = null;

    // Declared in Intermediate.jadd at line 222
    protected String preemptiveExpectedValue_value;

    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222")
    public String preemptiveExpectedValue() {
        state();
        if (preemptiveExpectedValue_computed == ASTState.NON_CYCLE || preemptiveExpectedValue_computed == state().cycle()) {
            return preemptiveExpectedValue_value;
        }
        if (preemptiveExpectedValue_visited) {
            throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveExpectedValue().");
        }
        preemptiveExpectedValue_visited = true;
        // The value is whatever getterMethodCall returns, cached under the same marker scheme as
        // the other attributes.
        preemptiveExpectedValue_value = getterMethodCall();
        if (state().inCircle()) {
            preemptiveExpectedValue_computed = state().cycle();
        } else {
            preemptiveExpectedValue_computed = ASTState.NON_CYCLE;
        }
        preemptiveExpectedValue_visited = false;
        return preemptiveExpectedValue_value;
    }

    // Declared in Intermediate.jadd at line 223
    protected boolean preemptiveReturn_visited = false;

    // Declared in Intermediate.jadd at line 223
    private void preemptiveReturn_reset() {
        preemptiveReturn_computed = null;

        preemptiveReturn_value = null;
        preemptiveReturn_visited = false;
    }

    // Declared in Intermediate.jadd at line 223
    protected ASTState.Cycle preemptiveReturn_computed = null;

    // Declared in Intermediate.jadd at line 223
    protected String preemptiveReturn_value;

    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223")
    public String preemptiveReturn() {
        state();
        if (preemptiveReturn_computed == ASTState.NON_CYCLE || preemptiveReturn_computed == state().cycle()) {
            return preemptiveReturn_value;
        }
        if (preemptiveReturn_visited) {
            throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveReturn().");
        }
        preemptiveReturn_visited = true;
        // A constant bare return statement, the same text on every evaluation.
        preemptiveReturn_value = "return;";
        if (state().inCircle()) {
            preemptiveReturn_computed = state().cycle();
        } else {
            preemptiveReturn_computed = ASTState.NON_CYCLE;
        }
        preemptiveReturn_visited = false;
        return preemptiveReturn_value;
    }

    // Declared in Intermediate.jadd at line 592
    protected boolean updateMethodName_visited = false;

    // Declared in Intermediate.jadd at line 592
    private void updateMethodName_reset() {
        updateMethodName_computed = null;

        updateMethodName_value = null;
        updateMethodName_visited = false;
    }

    // Declared in Intermediate.jadd at line 592
    protected ASTState.Cycle updateMethodName_computed = null;

    // Declared in Intermediate.jadd at line 592
    protected String updateMethodName_value;

    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592")
    public String updateMethodName() {
        state();
        if (updateMethodName_computed == ASTState.NON_CYCLE || updateMethodName_computed == state().cycle()) {
            return updateMethodName_value;
        }
        if (updateMethodName_visited) {
            throw new RuntimeException("Circular definition of attribute MPortDefinition.updateMethodName().");
        }
        updateMethodName_visited = true;
        // For this node type the result is null; validity is tracked by the cycle marker rather
        // than by the value, so a cached null is still served on later calls.
        updateMethodName_value = null;
        if (state().inCircle()) {
            updateMethodName_computed = state().cycle();
        } else {
            updateMethodName_computed = ASTState.NON_CYCLE;
        }
        updateMethodName_visited = false;
        return updateMethodName_value;
    }

    // Declared in Intermediate.jadd at line 593
    protected boolean writeMethodName_visited = false;

    // Declared in Intermediate.jadd at line 593
    private void writeMethodName_reset() {
        writeMethodName_computed = null;

        writeMethodName_value = null;
        writeMethodName_visited = false;
    }

    // Declared in Intermediate.jadd at line 593
    protected ASTState.Cycle writeMethodName_computed = null;

    // Declared in Intermediate.jadd at line 593
    protected String writeMethodName_value;

    @Override
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593")
    public String writeMethodName() {
        state();
        if (writeMethodName_computed == ASTState.NON_CYCLE || writeMethodName_computed == state().cycle()) {
            return writeMethodName_value;
        }
        if (writeMethodName_visited) {
            throw new RuntimeException("Circular definition of attribute MPortDefinition.writeMethodName().");
        }
        writeMethodName_visited = true;
        // The result is null as well, and just like updateMethodName, a cached null counts as a
        // valid value because the marker, not the value, records that it has been computed.
        writeMethodName_value = null;
        if (state().inCircle()) {
            writeMethodName_computed = state().cycle();
        } else {
            writeMethodName_computed = ASTState.NON_CYCLE;
        }
        writeMethodName_visited = false;
        return writeMethodName_value;
    }

    /**
     * @apilevel internal
     */
    @Override
    public ASTNode rewriteTo() {
        // Defers entirely to the superclass, consistent with canRewrite reporting false.
        return super.rewriteTo();
    }

    /**
     * @apilevel internal
     */
    @Override
    public boolean canRewrite() {
        // Together with mayHaveRewrite, declares that this node never rewrites itself.
        return false;
    }
}
