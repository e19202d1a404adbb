package org.torlenix.relast.ast;

import beaver.Symbol;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Optional type component, written as {@code [Name:Type]} in the abstract grammar.
 */
public class OptComponent extends TypeComponent implements Cloneable {
	/**
	 * Generates an abstract grammar text for this component.
	 *
	 * @param b string builder the grammar text is appended to
	 */
	@Override
	public void generateAbstractGrammar(StringBuilder b) {
		// prefix
		if (getNTA()) {
			// An NTA component is enclosed in slashes on both sides, as in "/[b:B]/". This prefix
			// and the suffix below must stay paired.
			b.append("/");
		}

		b.append("[");
		// The role name is written only when it is non-empty and differs from the type name. For
		// type B, the name "b" gives "[b:B]", while the name "B" or "" gives just "[B]". getName
		// never returns null, so these equals calls cannot fail on an unset name.
		if (!getName().equals("") && !getName().equals(getTypeDecl().getName())) {
			b.append(getName()).append(":");
		}
		b.append(getTypeDecl().getName()).append("]");

		// suffix
		if (getNTA()) {
			b.append("/");
		}
	}

	/**
	 * Creates a component with the given name and NTA flag.
	 * @apilevel internal
	 */
	public OptComponent(String Name, boolean NTA) {
		setName(Name);
		setNTA(NTA);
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
	public OptComponent() {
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
		// This node has no child nodes; all of its data are tokens. The tree-copy loops therefore
		// copy only the node itself.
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
		// All four cached attributes of this class are reset after the inherited flush, so the
		// next call to each one recomputes it.
		isOptComponent_reset();
		asOptComponent_reset();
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
	public OptComponent clone() throws CloneNotSupportedException {
		OptComponent node = (OptComponent) super.clone();
		return node;
	}
	/**
	 * @apilevel internal
	 */
	@Override
	public OptComponent copy() {
		try {
			OptComponent node = clone();
			// The copy is detached from any parent. It gets its own children array but still
			// refers to the same child nodes until a tree copy replaces them.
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
	public OptComponent fullCopy() {
		return treeCopyNoTransform();
	}
	/**
	 * Create a deep copy of the AST subtree at this node.
	 * The copy is dangling, i.e. has no parent.
	 * @return dangling copy of the subtree at this node
	 * @apilevel low-level
	 */
	@Override
	public OptComponent treeCopyNoTransform() {
		OptComponent tree = (OptComponent) copy();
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
	public OptComponent treeCopy() {
		OptComponent tree = (OptComponent) copy();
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
		// Only String values, or a null value, are accepted. A null value is stored as null and
		// later read back by getName as "". The symbol's start and end positions are kept for the
		// name.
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
		// An unset name reads as "", so callers need no null check.
		return tokenString_Name != null ? tokenString_Name : "";
	}
	/**
	 * Replaces the NTA lexeme.
	 * @param value The new value for the NTA lexeme.
	 * @apilevel high-level
	 */
	@Override
	public void setNTA(boolean value) {
		tokenboolean_NTA = value;
	}
	/**
	 * Retrieves the value for the NTA lexeme.
	 * @return The value for the NTA lexeme.
	 * @apilevel high-level
	 */
	@Override
	@ASTNodeAnnotation.Token(name="NTA")
	public boolean getNTA() {
		return tokenboolean_NTA;
	}
	/**
	 * Replaces the _impl_TypeDecl lexeme.
	 * @param value The new value for the _impl_TypeDecl lexeme.
	 * @apilevel high-level
	 */
	@Override
	public void set_impl_TypeDecl(TypeDecl value) {
		tokenTypeDecl__impl_TypeDecl = value;
	}
	/**
	 * Retrieves the value for the _impl_TypeDecl lexeme.
	 * @return The value for the _impl_TypeDecl lexeme.
	 * @apilevel high-level
	 */
	@Override
	@ASTNodeAnnotation.Token(name="_impl_TypeDecl")
	public TypeDecl get_impl_TypeDecl() {
		return tokenTypeDecl__impl_TypeDecl;
	}
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:54
	 */
	protected boolean isOptComponent_visited = false;
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:54
	 */
	private void isOptComponent_reset() {
		isOptComponent_computed = null;
		isOptComponent_visited = false;
	}

	protected ASTState.Cycle isOptComponent_computed = null;
	protected boolean isOptComponent_value;
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:54
	 */
	@Override
	@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:54")
	public boolean isOptComponent() {
		state();
		if (isOptComponent_computed == ASTState.NON_CYCLE || isOptComponent_computed == state().cycle()) {
			return isOptComponent_value;
		}
		if (isOptComponent_visited) {
			throw new RuntimeException("Circular definition of attribute TypeComponent.isOptComponent().");
		}
		isOptComponent_visited = true;
		// This attribute is constant for this class, yet it is still cached under the same cycle
		// rule as the others.
		isOptComponent_value = true;
		if (state().inCircle()) {
			isOptComponent_computed = state().cycle();
		} else {
			isOptComponent_computed = ASTState.NON_CYCLE;
		}
		isOptComponent_visited = false;
		return isOptComponent_value;
	}
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:206
	 */
	protected boolean asOptComponent_visited = false;
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:206
	 */
	private void asOptComponent_reset() {
		asOptComponent_computed = null;
		asOptComponent_value = null;
		asOptComponent_visited = false;
	}

	protected ASTState.Cycle asOptComponent_computed = null;
	protected OptComponent asOptComponent_value;
	/**
	 * @attribute syn
	 * @aspect Navigation
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:206
	 */
	@Override
	@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:206")
	public OptComponent asOptComponent() {
		state();
		if (asOptComponent_computed == ASTState.NON_CYCLE || asOptComponent_computed == state().cycle()) {
			return asOptComponent_value;
		}
		if (asOptComponent_visited) {
			throw new RuntimeException("Circular definition of attribute TypeComponent.asOptComponent().");
		}
		asOptComponent_visited = true;
		// The attribute yields this very node, so no new object is created.
		asOptComponent_value = this;
		if (state().inCircle()) {
			asOptComponent_computed = state().cycle();
		} else {
			asOptComponent_computed = ASTState.NON_CYCLE;
		}
		asOptComponent_visited = false;
		return asOptComponent_value;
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
