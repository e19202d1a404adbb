package org.torlenix.relast.ast;

import beaver.Symbol;

import java.util.List;

/**
 * Optional navigable role, written as {@code Type.name?} in the abstract grammar.
 */
public class OptRole extends NavigableRole implements Cloneable {
	/**
	 * Generates an abstract grammar text for this role.
	 *
	 * @param b string builder the grammar text is appended to
	 */
	@Override
	public void generateAbstractGrammar(StringBuilder b) {
		// The role is written as type, dot, name and question mark. For type A and name "b", the
		// output is "A.b?". Because getName never returns null, an unset name gives "A.?".
		b.append(getType().getName())
				.append(".")
				.append(getName())
				.append("?");

	}

	/**
	 * Creates a role with the given name.
	 * @apilevel internal
	 */
	public OptRole(String Name) {
		setName(Name);
	}

	/**
	 * @apilevel internal
	 */
	@Override
	public void resolveAll() {
		super.resolveAll();
	}

	/**
	 * @apilevel internal 
	 */
	@Override
	Unresolved$Node$Interface as$Unresolved() {
		return null;
	}

	/**
	 * @apilevel internal 
	 */
	@Override
	boolean is$Unresolved() {
		return false;
	}
	/**
	 * @apilevel internal
	 */
	public OptRole() {
		super();

	}
	/**
	 * @apilevel low-level
	 */
	@Override
	public void init$Children() {
	}
	/**
	 * @apilevel low-level
	 */
	@Override
	protected int numChildren() {
		// This node has no child nodes; type and name are tokens.
		return 0;
	}
	/**
	 * @apilevel internal
	 */
	@Override
	public boolean mayHaveRewrite() {
		return false;
	}
	/**
	 * @apilevel internal
	 */
	@Override
	public void flushAttrCache() {
		super.flushAttrCache();
		// Both cached attributes are reset after the inherited flush, so the next call recomputes
		// them.
		isOptRole_reset();
		asOptRole_reset();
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
	public OptRole clone() throws CloneNotSupportedException {
		OptRole node = (OptRole) super.clone();
		return node;
	}
	/**
	 * @apilevel internal
	 */
	@Override
	public OptRole copy() {
		try {
			OptRole node = clone();
			// The copy is detached from any parent and gets its own children array.
			node.parent = null;
			if (children != null) {
				node.children = (ASTNode[]) children.clone();
			}
			return node;
		} catch (CloneNotSupportedException e) {
			throw new Error("Error: clone not supported for " +
					getClass().getName());
		}
	}
	/**
	 * @apilevel internal
	 * @deprecated Please use treeCopy or treeCopyNoTransform instead
	 */
	@Override
	@Deprecated
	public OptRole fullCopy() {
		return treeCopyNoTransform();
	}
	/**
	 * Create a deep copy of the AST subtree at this node.
	 * The copy is dangling, i.e. has no parent.
	 * @return dangling copy of the subtree at this node
	 * @apilevel low-level
	 */
	@Override
	public OptRole treeCopyNoTransform() {
		OptRole tree = (OptRole) copy();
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
	 * @apilevel low-level
	 */
	@Override
	public OptRole treeCopy() {
		OptRole tree = (OptRole) copy();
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
	/**
	 * Replaces the _impl_Type lexeme.
	 * @param value The new value for the _impl_Type lexeme.
	 * @apilevel high-level
	 */
	@Override
	public void set_impl_Type(TypeDecl value) {
		tokenTypeDecl__impl_Type = value;
	}
	/**
	 * Retrieves the value for the _impl_Type lexeme.
	 * @return The value for the _impl_Type lexeme.
	 * @apilevel high-level
	 */
	@Override
	@ASTNodeAnnotation.Token(name="_impl_Type")
	public TypeDecl get_impl_Type() {
		return tokenTypeDecl__impl_Type;
	}
	/**
	 * Replaces the Name lexeme.
	 * @param value The new value for the Name lexeme.
	 * @apilevel high-level
	 */
	@Override
	public void setName(String value) {
		tokenString_Name = value;
	}
	/**
	 * Replaces the Name lexeme.
	 * @param symbol  Symbol containing the new value for the Name lexeme.
	 * @apilevel low-level
	 */
	@Override
	public void setName(Symbol symbol) {
		// Only String values, or a null value, are accepted. A null value reads back as "" through
		// getName. The symbol's start and end positions are kept for the name.
		if (symbol.value != null && !(symbol.value instanceof String))
		throw new UnsupportedOperationException("setName is only valid for String lexemes");
		tokenString_Name = (String)symbol.value;
		Namestart = symbol.getStart();
		Nameend = symbol.getEnd();
	}
	/**
	 * Retrieves the value for the Name lexeme.
	 * @return The value for the Name lexeme.
	 * @apilevel high-level
	 */
	@Override
	@ASTNodeAnnotation.Token(name="Name")
	public String getName() {
		return tokenString_Name != null ? tokenString_Name : "";
	}
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:78
	 */
	protected boolean isOptRole_visited = false;
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:78
	 */
	private void isOptRole_reset() {
		isOptRole_computed = null;
		isOptRole_visited = false;
	}

	protected ASTState.Cycle isOptRole_computed = null;
	protected boolean isOptRole_value;
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:78
	 */
	@Override
	@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:78")
	public boolean isOptRole() {
		state();
		// A stored result is reused only if it was cached outside any cycle or during the cycle
		// now running. Otherwise it is computed again.
		if (isOptRole_computed == ASTState.NON_CYCLE || isOptRole_computed == state().cycle()) {
			return isOptRole_value;
		}
		if (isOptRole_visited) {
			// Asking for the attribute again while it is being computed means it depends on
			// itself. This throws instead of recursing without end.
			throw new RuntimeException("Circular definition of attribute NavigableRole.isOptRole().");
		}
		isOptRole_visited = true;
		// This attribute is constant for this class, yet it is still cached under the same cycle
		// rule.
		isOptRole_value = true;
		if (state().inCircle()) {
			isOptRole_computed = state().cycle();
		} else {
			isOptRole_computed = ASTState.NON_CYCLE;
		}
		isOptRole_visited = false;
		return isOptRole_value;
	}
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:234
	 */
	protected boolean asOptRole_visited = false;
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:234
	 */
	private void asOptRole_reset() {
		asOptRole_computed = null;
		asOptRole_value = null;
		asOptRole_visited = false;
	}

	protected ASTState.Cycle asOptRole_computed = null;
	protected OptRole asOptRole_value;
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:234
	 */
	@Override
	@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:234")
	public OptRole asOptRole() {
		state();
		if (asOptRole_computed == ASTState.NON_CYCLE || asOptRole_computed == state().cycle()) {
			return asOptRole_value;
		}
		if (asOptRole_visited) {
			throw new RuntimeException("Circular definition of attribute NavigableRole.asOptRole().");
		}
		asOptRole_visited = true;
		// The attribute yields this very node.
		asOptRole_value = this;
		if (state().inCircle()) {
			asOptRole_computed = state().cycle();
		} else {
			asOptRole_computed = ASTState.NON_CYCLE;
		}
		asOptRole_visited = false;
		return asOptRole_value;
	}
	@Override
	public ASTNode rewriteTo() {
		return super.rewriteTo();
	}
	@Override
	public boolean canRewrite() {
		// Nodes of this class never rewrite, which matches mayHaveRewrite returning false.
		return false;
	}

}
