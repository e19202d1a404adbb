package org.torlenix.relast.ast;

/**
 * @ast class
 */
public abstract class Relation extends Declaration implements Cloneable {
    /**
     * @apilevel low-level
     */
    public void generateAbstractGrammar(StringBuilder out) {
			// Relation adds nothing of its own to the abstract grammar output; the override only
			// forwards to Declaration.
			super.generateAbstractGrammar(out);
		}
    public void resolveAll() {
		super.resolveAll();
	}
    public Relation() {
        super();
    }

    /**
     * Initializes the child array to the correct size.
     * Initializes List and Opt nta children.
     * @apilevel internal
     * @ast method
     */
    public void init$Children() {
        // The array length must equal numChildren(), which is 1. Slot 0 always gets an empty list,
        // so a default-constructed Relation has a non-null Comment list.
        children = new ASTNode[1];
        setChild(new TorleNixList<Comment>(), 0);
    }
    /**
     * @ast method
     * 
     */
    @ASTNodeAnnotation.Constructor(
        name = {"Comment"},
        type = {"TorleNixList<Comment>"},
        kind = {"List"}
    )
    public Relation(TorleNixList<Comment> p0) {
        // Index 0 is the Comment list slot that getCommentList, setCommentList and numChildren all
        // assume. Moving it breaks every accessor.
        setChild(p0, 0);
    }
    /**
     * @apilevel low-level
     */
    protected int numChildren() {
        return 1;
    }
    /**
     * @apilevel internal
     */
    public boolean mayHaveRewrite() {
        // Returning false tells the tree that this node is never replaced by a rewrite.
        return false;
    }
    /**
     * @apilevel internal
     */
    public void flushAttrCache() {
        // Inherited caches are cleared first, then each attribute declared here. A new cached
        // attribute needs its own reset call added here, or stale values survive a flush.
        super.flushAttrCache();
        isDirectedRelation_reset();
        isBidirectionalRelation_reset();
        isRelation_reset();
        asDirectedRelation_reset();
        asBidirectionalRelation_reset();
        asRelation_reset();
    }
    /**
     * @apilevel internal
     */
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }
    /**
     * @apilevel internal
     */
    @SuppressWarnings({"unchecked", "cast"})
    public Relation clone() throws CloneNotSupportedException {
        // No fields are adjusted after the copy, so the clone carries the same field values as
        // this node. Parent and children fix-ups happen in the subclasses' copy().
        Relation node = (Relation) super.clone();
        return node;
    }
    /**
     * @apilevel low-level
     */
    @Deprecated
    public abstract Relation fullCopy();
    /**
     * @apilevel low-level
     */
    public abstract Relation treeCopyNoTransform();
    /**
     * @apilevel low-level
     */
    public abstract Relation treeCopy();
    /**
     * Replaces the Comment list.
     * @param list The new list node to be used as the Comment list.
     * @apilevel high-level
     */
    public void setCommentList(TorleNixList<Comment> list) {
        setChild(list, 0);
    }
    /**
     * Retrieves the number of children in the Comment list.
     * @return Number of children in the Comment list.
     * @apilevel high-level
     */
    public int getNumComment() {
        return getCommentList().getNumChild();
    }
    /**
     * Retrieves the number of children in the Comment list.
     * Calling this method will not trigger rewrites.
     * @return Number of children in the Comment list.
     * @apilevel low-level
     */
    public int getNumCommentNoTransform() {
        return getCommentListNoTransform().getNumChildNoTransform();
    }
    /**
     * Retrieves the element at index {@code i} in the Comment list.
     * @param i Index of the element to return.
     * @return The element at position {@code i} in the Comment list.
     * @apilevel high-level
     */
    public Comment getComment(int i) {
        return (Comment) getCommentList().getChild(i);
    }
    /**
     * Check whether the Comment list has any children.
     * @return {@code true} if it has at least one child, {@code false} otherwise.
     * @apilevel high-level
     */
    public boolean hasComment() {
        // This is false for an empty list, and true once at least one Comment is present.
        return getCommentList().getNumChild() != 0;
    }
    /**
     * Append an element to the Comment list.
     * @param node The element to append to the Comment list.
     * @apilevel high-level
     */
    public void addComment(Comment node) {
        // A detached node (parent == null) reads the list without transforms, so building a tree
        // does not trigger rewrites. An attached node goes through getCommentList.
        TorleNixList<Comment> list = (parent == null) ? getCommentListNoTransform() : getCommentList();
        list.addChild(node);
    }
    /**
     * Append an element to the Comment list without invoking tree transformations.
     * Use this method to avoid circular rewrites during AST construction
     * (e.g., inside TorleNix {@code rewrite}s).
     * @param node The element to append to the Comment list.
     * @apilevel low-level
     */
    public void addCommentNoTransform(Comment node) {
        TorleNixList<Comment> list = getCommentListNoTransform();
        list.addChild(node);
    }
    /**
     * Replaces the {@code Comment} child at position {@code i} with the specified node.
     * @param node Replacement element.
     * @param i Index of the child to replace.
     * @apilevel high-level
     */
    public void setComment(Comment node, int i) {
        // The list's setChild does the indexing. This method adds no range check of its own.
        TorleNixList<Comment> list = getCommentList();
        list.setChild(node, i);
    }
    /**
     * Retrieves the Comment list.
     * @return The node representing the Comment list.
     * @apilevel high-level
     */
    @ASTNodeAnnotation.ListChild(name = "Comment")
    public TorleNixList<Comment> getCommentList() {
        TorleNixList<Comment> list = (TorleNixList<Comment>) getChild(0);
        return list;
    }
    /**
     * Retrieves the Comment list.
     * <p><em>This method does not invoke AST transformations. The returned
     * node may be affected by AST transformations that are invoked
     * later.</em></p>
     *
     * @return The node representing the Comment list.
     * @apilevel low-level
     */
    public TorleNixList<Comment> getCommentListNoTransform() {
        return (TorleNixList<Comment>) getChildNoTransform(0);
    }
    /**
     * Retrieves the element at index {@code i} in the Comment list without
     * triggering rewrites.
     * @param i Index of the element to return.
     * @return The element at position {@code i} in the Comment list.
     */
    public Comment getCommentNoTransform(int i) {
        return (Comment) getCommentListNoTransform().getChildNoTransform(i);
    }
    /**
     * Retrieves the Comment list.
     *
     * @return The node representing the Comment list.
     * @apilevel high-level
     */
    public TorleNixList<Comment> getComments() {
        return getCommentList();
    }
    /**
     * Retrieves the Comment list.
     * <p><em>This method does not invoke AST transformations. The returned
     * node may be affected by AST transformations that are invoked
     * later.</em></p>
     *
     * @return The node representing the Comment list.
     * @apilevel low-level
     */
    public TorleNixList<Comment> getCommentsNoTransform() {
        return getCommentListNoTransform();
    }
    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat GeneratedNavigation.jrag:108
     */
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
        @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:108")
    public boolean isDirectedRelation() {
        // This is the memoized-attribute pattern. A value counts as cached if it was fixed outside
        // any cycle (NON_CYCLE) or during the current cycle iteration; anything else is
        // recomputed.
        ASTState state = state();
        if (isDirectedRelation_computed == ASTState.NON_CYCLE || isDirectedRelation_computed == state().cycle()) {
            return isDirectedRelation_value;
        }
        // If the visited flag is still set here, the attribute is being re-entered while it is
        // being computed. That is reported as a circular definition instead of recursing without
        // end.
        if (isDirectedRelation_visited) {
            throw new RuntimeException("Circular definition of attribute " + "Relation" + ".isDirectedRelation" + "().");
        }
        isDirectedRelation_visited = true;
        isDirectedRelation_value = isDirectedRelation_compute();
        // Inside a circular evaluation the value is tagged with the current cycle, so it is reused
        // only in that iteration. Outside one, it stays valid until flushAttrCache.
        if (state().inCircle()) {
            isDirectedRelation_computed = state().cycle();
        } else {
            isDirectedRelation_computed = ASTState.NON_CYCLE;
        }
        // The flag is cleared only on normal return. If the computation throws, the flag stays set
        // until the next reset.
        isDirectedRelation_visited = false;
        return isDirectedRelation_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean isDirectedRelation_visited = false;
    /**
     * @apilevel internal
     */
    private void isDirectedRelation_reset() {
        // Setting computed to null is enough to force a recompute. The primitive value does not
        // need clearing, because it is never read while computed is null.
        isDirectedRelation_computed = null;
        isDirectedRelation_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle isDirectedRelation_computed = null;
    /**
     * @apilevel internal
     */
    protected boolean isDirectedRelation_value;
    /**
     * @apilevel internal
     */
    private boolean isDirectedRelation_compute() {  return false;  }
    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat GeneratedNavigation.jrag:114
     */
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
        @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:114")
    public boolean isBidirectionalRelation() {
        ASTState state = state();
        if (isBidirectionalRelation_computed == ASTState.NON_CYCLE || isBidirectionalRelation_computed == state().cycle()) {
            return isBidirectionalRelation_value;
        }
        if (isBidirectionalRelation_visited) {
            throw new RuntimeException("Circular definition of attribute " + "Relation" + ".isBidirectionalRelation" + "().");
        }
        isBidirectionalRelation_visited = true;
        isBidirectionalRelation_value = isBidirectionalRelation_compute();
        if (state().inCircle()) {
            isBidirectionalRelation_computed = state().cycle();
        } else {
            isBidirectionalRelation_computed = ASTState.NON_CYCLE;
        }
        isBidirectionalRelation_visited = false;
        return isBidirectionalRelation_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean isBidirectionalRelation_visited = false;
    /**
     * @apilevel internal
     */
    private void isBidirectionalRelation_reset() {
        isBidirectionalRelation_computed = null;
        isBidirectionalRelation_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle isBidirectionalRelation_computed = null;
    /**
     * @apilevel internal
     */
    protected boolean isBidirectionalRelation_value;
    /**
     * @apilevel internal
     */
    private boolean isBidirectionalRelation_compute() {  return false;  }
    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat GeneratedNavigation.jrag:144
     */
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
        @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:144")
    public boolean isRelation() {
        ASTState state = state();
        if (isRelation_computed == ASTState.NON_CYCLE || isRelation_computed == state().cycle()) {
            return isRelation_value;
        }
        if (isRelation_visited) {
            // The message names Declaration.isRelation as it stands, not Relation.
            throw new RuntimeException("Circular definition of attribute " + "Declaration" + ".isRelation" + "().");
        }
        isRelation_visited = true;
        isRelation_value = isRelation_compute();
        if (state().inCircle()) {
            isRelation_computed = state().cycle();
        } else {
            isRelation_computed = ASTState.NON_CYCLE;
        }
        isRelation_visited = false;
        return isRelation_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean isRelation_visited = false;
    /**
     * @apilevel internal
     */
    private void isRelation_reset() {
        isRelation_computed = null;
        isRelation_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle isRelation_computed = null;
    /**
     * @apilevel internal
     */
    protected boolean isRelation_value;
    /**
     * @apilevel internal
     */
    private boolean isRelation_compute() {  return true;  }
    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat GeneratedNavigation.jrag:269
     */
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
        @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:269")
    public DirectedRelation asDirectedRelation() {
        ASTState state = state();
        if (asDirectedRelation_computed == ASTState.NON_CYCLE || asDirectedRelation_computed == state().cycle()) {
            return asDirectedRelation_value;
        }
        if (asDirectedRelation_visited) {
            throw new RuntimeException("Circular definition of attribute " + "Relation" + ".asDirectedRelation" + "().");
        }
        asDirectedRelation_visited = true;
        // There is no compute method here: Relation's definition is null. Outside a cycle that
        // null is cached as NON_CYCLE, like any other value.
        asDirectedRelation_value = null;
        if (state().inCircle()) {
            asDirectedRelation_computed = state().cycle();
        } else {
            asDirectedRelation_computed = ASTState.NON_CYCLE;
        }
        asDirectedRelation_visited = false;
        return asDirectedRelation_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean asDirectedRelation_visited = false;
    /**
     * @apilevel internal
     */
    private void asDirectedRelation_reset() {
        asDirectedRelation_computed = null;
        // Reference-valued attributes also drop their value, so the cache does not keep a node
        // reachable after a flush.
        asDirectedRelation_value = null;
        asDirectedRelation_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle asDirectedRelation_computed = null;
    /**
     * @apilevel internal
     */
    protected DirectedRelation asDirectedRelation_value;
    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat GeneratedNavigation.jrag:276
     */
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
        @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:276")
    public BidirectionalRelation asBidirectionalRelation() {
        ASTState state = state();
        if (asBidirectionalRelation_computed == ASTState.NON_CYCLE || asBidirectionalRelation_computed == state().cycle()) {
            return asBidirectionalRelation_value;
        }
        if (asBidirectionalRelation_visited) {
            throw new RuntimeException("Circular definition of attribute " + "Relation" + ".asBidirectionalRelation" + "().");
        }
        asBidirectionalRelation_visited = true;
        asBidirectionalRelation_value = null;
        if (state().inCircle()) {
            asBidirectionalRelation_computed = state().cycle();
        } else {
            asBidirectionalRelation_computed = ASTState.NON_CYCLE;
        }
        asBidirectionalRelation_visited = false;
        return asBidirectionalRelation_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean asBidirectionalRelation_visited = false;
    /**
     * @apilevel internal
     */
    private void asBidirectionalRelation_reset() {
        asBidirectionalRelation_computed = null;
        asBidirectionalRelation_value = null;
        asBidirectionalRelation_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle asBidirectionalRelation_computed = null;
    /**
     * @apilevel internal
     */
    protected BidirectionalRelation asBidirectionalRelation_value;
    /**
     * @attribute syn
     * @aspect Navigation
     * @declaredat GeneratedNavigation.jrag:311
     */
    @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
        @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:311")
    public Relation asRelation() {
        ASTState state = state();
        if (asRelation_computed == ASTState.NON_CYCLE || asRelation_computed == state().cycle()) {
            return asRelation_value;
        }
        if (asRelation_visited) {
            throw new RuntimeException("Circular definition of attribute " + "Declaration" + ".asRelation" + "().");
        }
        asRelation_visited = true;
        asRelation_value = asRelation_compute();
        if (state().inCircle()) {
            asRelation_computed = state().cycle();
        } else {
            asRelation_computed = ASTState.NON_CYCLE;
        }
        asRelation_visited = false;
        return asRelation_value;
    }
    /**
     * @apilevel internal
     */
    protected boolean asRelation_visited = false;
    /**
     * @apilevel internal
     */
    private void asRelation_reset() {
        asRelation_computed = null;
        asRelation_value = null;
        asRelation_visited = false;
    }
    /**
     * @apilevel internal
     */
    protected ASTState.Cycle asRelation_computed = null;
    /**
     * @apilevel internal
     */
    protected Relation asRelation_value;
    /**
     * @apilevel internal
     */
    private Relation asRelation_compute() {  return this;  }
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
        // Together with mayHaveRewrite, this keeps rewrites from ever replacing a Relation.
        return false;
    }
    /**
     * This registers this relation as a contributor under the node that program() returns. That
     * entry is created on first use.
     */
    protected void collect_contributors_Program_relations(Program _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
        Program target = program();
        java.util.Set<ASTNode> contributors = _map.get(target);
        if (contributors == null) {
            // A LinkedHashSet keeps contributors in the order they were found. It also ignores a
            // second add of the same node, so a repeated visit does not double-count.
            contributors = new java.util.LinkedHashSet<ASTNode>();
            _map.put(target, contributors);
        }
        contributors.add(this);
        // After its own entry, the inherited traversal continues so that contributions below this
        // node are also collected.
        super.collect_contributors_Program_relations(_root, _map);
    }
    protected void contributeTo_Program_relations(java.util.Set<Relation> collection) {
        // Inherited contributions are added first, then this node. The set ignores a relation that
        // is already present.
        super.contributeTo_Program_relations(collection);
        collection.add(this);
    }
}
