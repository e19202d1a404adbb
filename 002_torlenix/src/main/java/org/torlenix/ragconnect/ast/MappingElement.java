package org.torlenix.ragconnect.ast;

public class MappingElement extends ComplexElement implements Cloneable {
	public void addKeyValuePair(String key, Element value) {
		addKeyValuePair(new KeyValuePair(key, value));
	}

	public MappingElement put(String key, String value) {
		addKeyValuePair(key, makeStringElement(value));
		return this;
	}

	public MappingElement put(String key, boolean value) {
		addKeyValuePair(key, ValueElement.of(value));
		return this;
	}

	public MappingElement put(String key, Element value) {
		addKeyValuePair(key, value);
		return this;
	}

	/**
	 * Prints an empty mapping as {}. Otherwise each pair is prefixed with the indent, but the
	 * first pair gets it only when printIndent is set, so the caller can start it on a line
	 * already begun. Pairs are printed with printIndent false because the indent is added here.
	 */
	@Override
	protected StringBuilder prettyPrint(StringBuilder sb, boolean printIndent, String indent) {
		if (isEmpty()) {
			sb.append("{}");
		} else {
			boolean first = true;
			for (KeyValuePair pair : getKeyValuePairList()) {
				if (!first || printIndent) {
					sb.append(indent);
				}
				first = false;
				pair.prettyPrint(sb, false, indent);
				// A newline follows a pair only when that pair asks for one.
				if (pair.needTrailingNewLine()) {
					sb.append("\n");
				}
			}
		}
		return sb;
	}

	public static MappingElement createRef(String ref) {
		Unresolved$MappingElement resolver = new Unresolved$MappingElement();
		resolver.setUnresolved$Token(ref);
		resolver.setUnresolved$ResolveOpposite(true);
		return resolver;
	}

	public static MappingElement createRefDirection(String ref) {
		Unresolved$MappingElement resolver = new Unresolved$MappingElement();
		resolver.setUnresolved$Token(ref);
		resolver.setUnresolved$ResolveOpposite(false);
		return resolver;
	}

	@Override
	public void resolveAll() {
		super.resolveAll();
	}

	@Override
	Unresolved$Node$Interface as$Unresolved() {
		return null;
	}

	@Override
	boolean is$Unresolved() {
		return false;
	}

	public MappingElement() {
		super();
	}

	@Override
	public void init$Children() {
		// Slot 0 always holds the KeyValuePair list, starting empty, so a mapping made with the
		// no-argument constructor has a list to add pairs to.
		children = new ASTNode[1];
		setChild(new TorleNixList(), 0);
	}

	@ASTNodeAnnotation.Constructor(
			name = {"KeyValuePair"},
			type = {"TorleNixList<KeyValuePair>"},
			kind = {"List"}
	)
	@SuppressWarnings({"rawtypes", "unchecked", "cast"})
	public MappingElement(TorleNixList<KeyValuePair> p0) {
		setChild(p0, 0);
	}

	@Override
	protected int numChildren() {
		return 1;
	}

	@Override
	public boolean mayHaveRewrite() {
		return false;
	}

	@Override
	public void flushAttrCache() {
		super.flushAttrCache();
		isEmpty_reset();
	}

	@Override
	public void flushCollectionCache() {
		super.flushCollectionCache();
	}

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public MappingElement clone() throws CloneNotSupportedException {
		MappingElement node = (MappingElement) super.clone();
		return node;
	}

	/**
	 * Shallow copy, detached from its parent. It has its own children array, but the entries still
	 * point at the same child nodes until treeCopy or treeCopyNoTransform replaces them.
	 */
	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public MappingElement copy() {
		try {
			MappingElement node = (MappingElement) clone();
			node.parent = null;
			if (children != null) {
				node.children = (ASTNode[]) children.clone();
			}
			return node;
		} catch (CloneNotSupportedException e) {
		}
		// Reached only when clone throws.
		throw new Error("Error: clone not supported for "
				+ getClass().getName());
	}

	/**
	 * Create a deep copy of the AST subtree at this node.
	 * The copy is dangling, i.e. has no parent.
	 * @return dangling copy of the subtree at this node
	 * @deprecated Please use treeCopy or treeCopyNoTransform instead
	 */
	
	@Deprecated
	@SuppressWarnings({"unchecked", "cast"})
	public MappingElement fullCopy() {
		return treeCopyNoTransform();
	}

	/**
	 * Create a deep copy of the AST subtree at this node.
	 * The copy is dangling, i.e. has no parent.
	 * @return dangling copy of the subtree at this node
	 */
	@SuppressWarnings({"unchecked", "cast"})
	public MappingElement treeCopyNoTransform() {
		// Reads the children array directly so no rewrite runs. treeCopy differs only in going
		// through getChild.
		MappingElement tree = (MappingElement) copy();
		if (children != null) {
			for (int i = 0; i < children.length; ++i) {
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
	 */
	@SuppressWarnings({"unchecked", "cast"})
	public MappingElement treeCopy() {
		MappingElement tree = (MappingElement) copy();
		if (children != null) {
			for (int i = 0; i < children.length; ++i) {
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
		return super.is$Equal(node);
	}

	/**
	 * Replaces the KeyValuePair list.
	 * @param list The new list node to be used as the KeyValuePair list.
	 * @apilevel high-level
	 */
	public void setKeyValuePairList(TorleNixList<KeyValuePair> list) {
		setChild(list, 0);
	}

	/**
	 * Retrieves the number of children in the KeyValuePair list.
	 * @return Number of children in the KeyValuePair list.
	 * @apilevel high-level
	 */
	public int getNumKeyValuePair() {
		return getKeyValuePairList().getNumChild();
	}

	/**
	 * Retrieves the number of children in the KeyValuePair list.
	 * Calling this method will not trigger rewrites.
	 * @return Number of children in the KeyValuePair list.
	 * @apilevel low-level
	 */
	public int getNumKeyValuePairNoTransform() {
		return getKeyValuePairListNoTransform().getNumChildNoTransform();
	}

	/**
	 * Retrieves the element at index {@code i} in the KeyValuePair list.
	 * @param i Index of the element to return.
	 * @return The element at position {@code i} in the KeyValuePair list.
	 * @apilevel high-level
	 */
	public KeyValuePair getKeyValuePair(int i) {
		return (KeyValuePair) getKeyValuePairList().getChild(i);
	}

	/**
	 * Check whether the KeyValuePair list has any children.
	 * @return {@code true} if it has at least one child, {@code false} otherwise.
	 * @apilevel high-level
	 */
	public boolean hasKeyValuePair() {
		return getKeyValuePairList().getNumChild() != 0;
	}

	/**
	 * Append an element to the KeyValuePair list.
	 * @param node The element to append to the KeyValuePair list.
	 * @apilevel high-level
	 */
	public void addKeyValuePair(KeyValuePair node) {
		// Without a parent the list is read without transformations. Once the node is attached,
		// getKeyValuePairList is used.
		TorleNixList<KeyValuePair> list = (parent == null) ?
			getKeyValuePairListNoTransform() : getKeyValuePairList();
		list.addChild(node);
	}

	/**
	 * Append an element to the KeyValuePair list without invoking tree transformations.
	 * @param node The element to append to the KeyValuePair list.
	 * @apilevel low-level
	 */
	public void addKeyValuePairNoTransform(KeyValuePair node) {
		TorleNixList<KeyValuePair> list = getKeyValuePairListNoTransform();
		list.addChild(node);
	}

	/**
	 * Replaces the KeyValuePair list element at index {@code i} with the new node {@code node}.
	 * @param node The new node to replace the old list element.
	 * @param i The list index of the node to be replaced.
	 * @apilevel high-level
	 */
	public void setKeyValuePair(KeyValuePair node, int i) {
		TorleNixList<KeyValuePair> list = getKeyValuePairList();
		list.setChild(node, i);
	}

	/**
	 * Retrieves the KeyValuePair list.
	 * @return The node representing the KeyValuePair list.
	 * @apilevel high-level
	 */
	@ASTNodeAnnotation.ListChild(name = "KeyValuePair")
	public TorleNixList<KeyValuePair> getKeyValuePairList() {
		TorleNixList<KeyValuePair> list = (TorleNixList<KeyValuePair>) getChild(0);
		return list;
	}

	/**
	 * Retrieves the KeyValuePair list.
	 * <p><em>This method does not invoke AST transformations.</em></p>
	 * @return The node representing the KeyValuePair list.
	 * @apilevel low-level
	 */
	public TorleNixList<KeyValuePair> getKeyValuePairListNoTransform() {
		return (TorleNixList<KeyValuePair>) getChildNoTransform(0);
	}

	/**
	 * Retrieves the element at index {@code i} in the KeyValuePair list without
	 * triggering rewrites.
	 */
	public KeyValuePair getKeyValuePairNoTransform(int i) {
		return (KeyValuePair) getKeyValuePairListNoTransform().getChildNoTransform(i);
	}

	/**
	 * @return the KeyValuePair list.
	 * @apilevel internal
	 */
	public TorleNixList<KeyValuePair> getKeyValuePairs() {
		return getKeyValuePairList();
	}

	/**
	 * @return the KeyValuePair list, without triggering rewrites.
	 * @apilevel internal
	 */
	public TorleNixList<KeyValuePair> getKeyValuePairsNoTransform() {
		return getKeyValuePairListNoTransform();
	}

	protected boolean isEmpty_visited = false;
	private void isEmpty_reset() {
		isEmpty_computed = null;
			isEmpty_visited = false;
	}
	protected ASTState.Cycle isEmpty_computed = null;

	protected boolean isEmpty_value;

	/**
	 * Returns whether this mapping has no key-value pairs.
	 */
	@Override
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/mustache/Navigation.jrag:5")
	public boolean isEmpty() {
		state();
		if(isEmpty_computed == ASTState.NON_CYCLE || isEmpty_computed == state().cycle()) {
			return isEmpty_value;
		}
		if (isEmpty_visited) {
			throw new RuntimeException("Circular definition of attribute Element.isEmpty().");
		}
		isEmpty_visited = true;
		// True exactly when the list has no pairs. The result stays cached until flushAttrCache
		// runs isEmpty_reset.
		isEmpty_value = getNumKeyValuePair() == 0;
		if (state().inCircle()) {
			isEmpty_computed = state().cycle();
		
		} else {
			isEmpty_computed = ASTState.NON_CYCLE;
		}
		isEmpty_visited = false;
		return isEmpty_value;
	}


	@Override
	public boolean Define_isLast(ASTNode _callerNode, ASTNode _childNode) {
		// Answers isLast for pairs of this mapping. A pair is last when its index equals the count
		// minus one, for example index 2 of 3 pairs. Requests from any other child are passed to
		// the parent.
		if (_callerNode == getKeyValuePairListNoTransform()) {
			int i = _callerNode.getIndexOfChild(_childNode);
			return i == getNumKeyValuePair() - 1;
		}
		else { return getParent().Define_isLast(this, _callerNode); }

	}

	/**
	 * Claims isLast for every child, so all such requests come to Define_isLast above, which
	 * forwards the ones outside the list.
	 */
	@Override
	protected boolean canDefine_isLast(ASTNode _callerNode, ASTNode _childNode) { return true; }



	@Override
	public ASTNode rewriteTo() {
		return super.rewriteTo();
	}

	@Override
	public boolean canRewrite() {
		return false;
	}
}
