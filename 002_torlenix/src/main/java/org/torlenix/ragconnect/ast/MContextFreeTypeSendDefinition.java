/*
 * An abstract syntax tree node for a send port definition, with one list child of inner mapping
 * definitions in child slot 0 and a PortDefinition token. The constructors and init$Children fill
 * slot 0, and every list accessor reads that slot, either through getChild or through the
 * no-transform path. copy makes a clone detached from its parent with its own children array, and
 * treeCopy and treeCopyNoTransform then replace each child with a deep copy. Five string
 * attributes each memoize their result in a value, computed and visited field trio that
 * flushAttrCache clears. Rewriting is turned off for this node.
 */
package org.torlenix.ragconnect.ast;

/**
 * Implements Cloneable so that the super.clone() call in clone() is allowed to succeed.
 */
public class MContextFreeTypeSendDefinition extends MContextFreeTypePortDefinition implements Cloneable {
    public MContextFreeTypeSendDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
        
        // Fills only the list child and leaves the _impl_PortDefinition token unset.
        setInnerMappingDefinitionList(InnerMappingDefinition);
        
    }

    @Override
    public void resolveAll() {
        super.resolveAll();
    }

    public MContextFreeTypeSendDefinition() {}

    @Override
    public void init$Children() {
        // Allocates a single slot, which must match numChildren() returning 1, because every
        // accessor below reads index 0.
        children = new ASTNode[1];
        // Starts with an empty list, so hasInnerMappingDefinition returns false and the getters
        // find a list rather than an empty slot.
        setChild(new TorleNixList<MInnerMappingDefinition>(), 0);
    }

    @ASTNodeAnnotation.Constructor(name={"InnerMappingDefinition", "_impl_PortDefinition"}, type={"TorleNixList<MInnerMappingDefinition>", "PortDefinition"}, kind={"List", "Token"})
    public MContextFreeTypeSendDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition, PortDefinition _impl_PortDefinition) {
        // Puts the list straight into slot 0, which is the same slot setInnerMappingDefinitionList
        // writes, then stores the token.
        setChild(InnerMappingDefinition, 0);
        set_impl_PortDefinition(_impl_PortDefinition);
    }

    @Override
    protected int numChildren() {
        // Must stay equal to the length of the array built in init$Children.
        return 1;
    }

    @Override
    public boolean mayHaveRewrite() {
        return false;
    }

    @Override
    public void flushAttrCache() {
        super.flushAttrCache();
        // Each reset clears one memoized attribute so that its next call evaluates again instead
        // of returning a stale cached value.
        firstInputVarName_reset();
        preemptiveExpectedValue_reset();
        preemptiveReturn_reset();
        updateMethodName_reset();
        writeMethodName_reset();
    }

    @Override
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }

    @Override
    public MContextFreeTypeSendDefinition clone() throws CloneNotSupportedException {
        // The clone still points at the same children array and parent as this node, and copy()
        // corrects both.
        MContextFreeTypeSendDefinition node = (MContextFreeTypeSendDefinition) super.clone();
        return node;
    }

    @Override
    public MContextFreeTypeSendDefinition copy() {
        try {
            MContextFreeTypeSendDefinition node = clone();
            // Detaching the copy keeps it from claiming a place in the original tree.
            node.parent = null;
            if (children != null) {
                // The copy gets its own array, but the child nodes in it are still shared until
                // the tree copy methods replace them.
                node.children = (ASTNode[])children.clone();
            }

            return node;
        } catch (CloneNotSupportedException e) {
            // A failing clone here means the Cloneable contract is broken, so it is raised as an
            // Error rather than a checked exception.
            throw new Error("Error: clone not supported for " + getClass().getName());
        }
    }

    @Deprecated
    @Override
    public MContextFreeTypeSendDefinition fullCopy() {
        return treeCopyNoTransform();
    }

    @Override
    public MContextFreeTypeSendDefinition treeCopyNoTransform() {
        MContextFreeTypeSendDefinition tree = copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Reads the raw array, whereas treeCopy goes through getChild(i), so this variant
                // copies children exactly as they are stored.
                ASTNode child = children[i];
                if (child != null) {
                    child = child.treeCopyNoTransform();
                    // Overwrites the shared child reference in the copy's array with the deep
                    // copy, so the two trees share no nodes.
                    tree.setChild(child, i);
                }
            }
        }

        return tree;
    }

    @Override
    public MContextFreeTypeSendDefinition treeCopy() {
        MContextFreeTypeSendDefinition tree = copy();
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                // Unlike treeCopyNoTransform, the child is fetched through getChild before it is
                // copied.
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
    public MContextFreeTypeSendDefinition setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
        setChild(list, 0);
        return this;
    }

    @Override
    public int getNumInnerMappingDefinition() {
        return getInnerMappingDefinitionList().getNumChild();
    }

    @Override
    public int getNumInnerMappingDefinitionNoTransform() {
        return getInnerMappingDefinitionListNoTransform().getNumChildNoTransform();
    }

    @Override
    public MInnerMappingDefinition getInnerMappingDefinition(int i) {
        return (MInnerMappingDefinition) getInnerMappingDefinitionList().getChild(i);
    }

    @Override
    public boolean hasInnerMappingDefinition() {
        // An empty list gives 0 children and therefore false.
        return getInnerMappingDefinitionList().getNumChild() != 0;
    }

    @Override
    public MContextFreeTypeSendDefinition addInnerMappingDefinition(MInnerMappingDefinition node) {
        // A node with no parent adds through the no-transform accessor, while an attached node
        // goes through the regular getter.
        TorleNixList<MInnerMappingDefinition> list = (parent == null) ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
        list.addChild(node);
        return this;
    }

    @Override
    public MContextFreeTypeSendDefinition addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
        TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
        list.addChild(node);
        return this;
    }

    @Override
    public MContextFreeTypeSendDefinition setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
        TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
        // Replaces the element at index i of the list in slot 0.
        list.setChild(node, i);
        return this;
    }

    @ASTNodeAnnotation.ListChild(name="InnerMappingDefinition")
    @Override
    public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
        // The unchecked cast fails with a ClassCastException if slot 0 holds anything other than a
        // list.
        TorleNixList<MInnerMappingDefinition> list = (TorleNixList<MInnerMappingDefinition>) getChild(0);
        return list;
    }

    @Override
    public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
        return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
    }

    @Override
    public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
        return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform().getChildNoTransform(i);
    }

    @Override
    public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
        return getInnerMappingDefinitionList();
    }

    @Override
    public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
        return getInnerMappingDefinitionListNoTransform();
    }

    @Override
    public MContextFreeTypeSendDefinition set_impl_PortDefinition(PortDefinition _impl_PortDefinition) {
        tokenPortDefinition__impl_PortDefinition = _impl_PortDefinition;
        return this;
    }

    @ASTNodeAnnotation.Token(name="_impl_PortDefinition")
    @Override
    public PortDefinition get_impl_PortDefinition() {
        return tokenPortDefinition__impl_PortDefinition;
    }

    /**
     * Set while firstInputVarName is being evaluated, so that a nested call to the same attribute
     * can be recognised as a cycle.
     */
    protected boolean firstInputVarName_visited = false;

    private void firstInputVarName_reset() {
        firstInputVarName_computed = null;
        firstInputVarName_value = null;
        firstInputVarName_visited = false;
    }

    /**
     * Null means not yet computed, NON_CYCLE means the value is final, and a cycle object means
     * the value is only valid within that circular evaluation.
     */
    protected ASTState.Cycle firstInputVarName_computed = null;
    protected String firstInputVarName_value;

    @Override
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:224")
    public String firstInputVarName() {
        ASTState state = state();
        // Cache hit: the value was fixed outside any cycle or was computed during the current
        // cycle, so the stored value is returned without re-evaluation.
        if (firstInputVarName_computed == ASTState.NON_CYCLE || firstInputVarName_computed == state().cycle())
            return firstInputVarName_value;
    
        // Reaching here with the flag still set means the attribute depends on itself.
        if (firstInputVarName_visited)
            throw new RuntimeException("Circular definition of attribute MPortDefinition.firstInputVarName().");
        firstInputVarName_visited = true;
        // The result is null, and that null is what gets cached and returned. For example, a first
        // call outside a circle stores null and NON_CYCLE, and a second call returns null from the
        // cache at the check above.
        firstInputVarName_value = null;
        // Inside a circular evaluation the cache is tied to the current cycle, so a later cycle
        // computes the value again.
        if (state.inCircle()) {
            firstInputVarName_computed = state.cycle();
        } else {
            firstInputVarName_computed = ASTState.NON_CYCLE;
        }
        // Clears the flag so that later calls, including those after a flush, are not mistaken for
        // circular ones.
        firstInputVarName_visited = false;
        return firstInputVarName_value;
    }

    /**
     * In-progress flag for preemptiveExpectedValue, used the same way as
     * firstInputVarName_visited.
     */
    protected boolean preemptiveExpectedValue_visited = false;

    private void preemptiveExpectedValue_reset() {
        preemptiveExpectedValue_computed = null;
        preemptiveExpectedValue_value = null;
        preemptiveExpectedValue_visited = false;
    }

    protected ASTState.Cycle preemptiveExpectedValue_computed = null;
    protected String preemptiveExpectedValue_value;

    @Override
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:222")
    public String preemptiveExpectedValue() {
        ASTState state = state();
        // Same cache test as in firstInputVarName.
        if (preemptiveExpectedValue_computed == ASTState.NON_CYCLE || preemptiveExpectedValue_computed == state().cycle())
            return preemptiveExpectedValue_value;
    
        if (preemptiveExpectedValue_visited)
            throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveExpectedValue().");
        preemptiveExpectedValue_visited = true;
        // Caches null as the result.
        preemptiveExpectedValue_value = null;
        if (state.inCircle()) {
            preemptiveExpectedValue_computed = state.cycle();
        } else {
            preemptiveExpectedValue_computed = ASTState.NON_CYCLE;
        }
        preemptiveExpectedValue_visited = false;
        return preemptiveExpectedValue_value;
    }

    /**
     * In-progress flag for preemptiveReturn.
     */
    protected boolean preemptiveReturn_visited = false;

    private void preemptiveReturn_reset() {
        preemptiveReturn_computed = null;
        preemptiveReturn_value = null;
        preemptiveReturn_visited = false;
    }

    protected ASTState.Cycle preemptiveReturn_computed = null;
    protected String preemptiveReturn_value;

    @Override
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheMappingApplicationAndDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:223")
    public String preemptiveReturn() {
        ASTState state = state();
        // Returns the cached value when it is final or belongs to the current cycle.
        if (preemptiveReturn_computed == ASTState.NON_CYCLE || preemptiveReturn_computed == state().cycle())
            return preemptiveReturn_value;
    
        if (preemptiveReturn_visited)
            throw new RuntimeException("Circular definition of attribute MPortDefinition.preemptiveReturn().");
        preemptiveReturn_visited = true;
        // Caches null as the result.
        preemptiveReturn_value = null;
        if (state.inCircle()) {
            preemptiveReturn_computed = state.cycle();
        } else {
            preemptiveReturn_computed = ASTState.NON_CYCLE;
        }
        preemptiveReturn_visited = false;
        return preemptiveReturn_value;
    }

    /**
     * In-progress flag for updateMethodName.
     */
    protected boolean updateMethodName_visited = false;

    private void updateMethodName_reset() {
        updateMethodName_computed = null;
        updateMethodName_value = null;
        updateMethodName_visited = false;
    }

    protected ASTState.Cycle updateMethodName_computed = null;
    protected String updateMethodName_value;

    @Override
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:592")
    public String updateMethodName() {
        ASTState state = state();
        // Returns the cached value when it is final or belongs to the current cycle.
        if (updateMethodName_computed == ASTState.NON_CYCLE || updateMethodName_computed == state().cycle())
            return updateMethodName_value;
    
        if (updateMethodName_visited)
            throw new RuntimeException("Circular definition of attribute MPortDefinition.updateMethodName().");
        updateMethodName_visited = true;
        // Caches null as the result, which is also what a flushed attribute produces again on its
        // next call.
        updateMethodName_value = null;
        if (state.inCircle()) {
            updateMethodName_computed = state.cycle();
        } else {
            updateMethodName_computed = ASTState.NON_CYCLE;
        }
        updateMethodName_visited = false;
        return updateMethodName_value;
    }

    /**
     * In-progress flag for writeMethodName.
     */
    protected boolean writeMethodName_visited = false;

    private void writeMethodName_reset() {
        writeMethodName_computed = null;
        writeMethodName_value = null;
        writeMethodName_visited = false;
    }

    protected ASTState.Cycle writeMethodName_computed = null;
    protected String writeMethodName_value;

    @Override
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:593")
    public String writeMethodName() {
        ASTState state = state();
        // Returns the cached value when it is final or belongs to the current cycle.
        if (writeMethodName_computed == ASTState.NON_CYCLE || writeMethodName_computed == state().cycle())
            return writeMethodName_value;
    
        if (writeMethodName_visited)
            throw new RuntimeException("Circular definition of attribute MPortDefinition.writeMethodName().");
        writeMethodName_visited = true;
        // Caches null as the result.
        writeMethodName_value = null;
        if (state.inCircle()) {
            writeMethodName_computed = state.cycle();
        } else {
            writeMethodName_computed = ASTState.NON_CYCLE;
        }
        writeMethodName_visited = false;
        return writeMethodName_value;
    }

    @Override
    public ASTNode rewriteTo() {
        // Only delegates, since canRewrite and mayHaveRewrite both report that no rewrite applies.
        return super.rewriteTo();
    }

    @Override
    public boolean canRewrite() {
        // Returning false means this node is never replaced by a rewrite.
        return false;
    }

}
