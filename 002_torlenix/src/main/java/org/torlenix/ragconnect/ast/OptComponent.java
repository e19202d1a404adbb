package org.torlenix.ragconnect.ast;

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
	 * Creates a component with all tokens set.
	 * @apilevel internal
	 */
	@ASTNodeAnnotation.Constructor(
		name = {"Name", "NTA", "_impl_RealComponent", "_impl_TypeDecl", "_impl_TypePortTarget"},
		type = {"String", "boolean", "Component", "TypeDecl", "java.util.List<TypePortTarget>"},
		kind = {"Token", "Token", "Token", "Token", "Token"}
	)
	public OptComponent(String name, boolean nta, Component realComponent, TypeDecl typeDecl, List<TypePortTarget> typePortTargets) {
		// Every token is set through its setter. The port-target list is stored by reference, as
		// set_impl_TypePortTarget shows, so later changes to the caller's list are visible here.
		setName(name);
		setNTA(nta);
		set_impl_RealComponent(realComponent);
		set_impl_TypeDecl(typeDecl);
		set_impl_TypePortTarget(typePortTargets);
	}
	/**
	 * Creates a component with all tokens set, taking the name from a parser symbol.
	 * @apilevel internal
	 */
	public OptComponent(Symbol name, boolean nta, Component realComponent, TypeDecl typeDecl, List<TypePortTarget> typePortTargets) {
		setName(name);
		setNTA(nta);
		set_impl_RealComponent(realComponent);
		set_impl_TypeDecl(typeDecl);
		set_impl_TypePortTarget(typePortTargets);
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
		forwardingType_boolean_reset();
		matches_Component_reset();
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
	public OptComponent setName(String value) {
		tokenString_Name = value;
		return this;
	}
	/**
	 * Replaces the Name lexeme.
	 * @param symbol  Symbol containing the new value for the Name lexeme.
	 * @apilevel low-level
	 */
	@Override
	public OptComponent setName(Symbol symbol) {
		// Only String values, or a null value, are accepted. A null value is stored as null and
		// later read back by getName as "". The symbol's start and end positions are kept for the
		// name.
		if (symbol.value != null && !(symbol.value instanceof String))
		throw new UnsupportedOperationException("setName is only valid for String lexemes");
		tokenString_Name = (String)symbol.value;
		Namestart = symbol.getStart();
		Nameend = symbol.getEnd();
		return this;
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
	public OptComponent setNTA(boolean value) {
		tokenboolean_NTA = value;
		return this;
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
	 * Replaces the _impl_RealComponent lexeme.
	 * @param value The new value for the _impl_RealComponent lexeme.
	 * @apilevel high-level
	 */
	@Override
	public OptComponent set_impl_RealComponent(Component value) {
		tokenComponent__impl_RealComponent = value;
		return this;
	}
	/**
	 * Retrieves the value for the _impl_RealComponent lexeme.
	 * @return The value for the _impl_RealComponent lexeme.
	 * @apilevel high-level
	 */
	@Override
	@ASTNodeAnnotation.Token(name="_impl_RealComponent")
	public Component get_impl_RealComponent() {
		return tokenComponent__impl_RealComponent;
	}
	/**
	 * Replaces the _impl_TypeDecl lexeme.
	 * @param value The new value for the _impl_TypeDecl lexeme.
	 * @apilevel high-level
	 */
	@Override
	public OptComponent set_impl_TypeDecl(TypeDecl value) {
		tokenTypeDecl__impl_TypeDecl = value;
		return this;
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
	 * Replaces the _impl_TypePortTarget lexeme.
	 * @param list The new value for the _impl_TypePortTarget lexeme.
	 * @apilevel high-level
	 */
	@Override
	public OptComponent set_impl_TypePortTarget(List<TypePortTarget> list) {
		tokenjava_util_List_TypePortTarget___impl_TypePortTarget = list;
		return this;
	}
	/**
	 * Retrieves the value for the _impl_TypePortTarget lexeme.
	 * @return The value for the _impl_TypePortTarget lexeme.
	 * @apilevel high-level
	 */
	@Override
	@ASTNodeAnnotation.Token(name="_impl_TypePortTarget")
	public List<TypePortTarget> get_impl_TypePortTarget() {
		return tokenjava_util_List_TypePortTarget___impl_TypePortTarget;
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
	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:570
	 */
	protected Set forwardingType_boolean_visited;
	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:570
	 */
	protected Map forwardingType_boolean_values;
	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:570
	 */
	protected Map forwardingType_boolean_computed;
	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:570
	 */
	private void forwardingType_boolean_reset() {
		forwardingType_boolean_computed = null;
		forwardingType_boolean_values = null;
		forwardingType_boolean_visited = null;
		
	}
	@Override
	@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect="MustacheSendDefinition", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:570")
	public String forwardingType(boolean indexBasedListAccess) {
		// The flag is boxed so it can key the per-argument maps. Only two keys can ever occur:
		// true and false.
		Object _parameters = indexBasedListAccess;
		if (forwardingType_boolean_visited == null) {
			// The three tables are created on the first call and dropped again by
			// forwardingType_boolean_reset. A node that is never queried holds no tables.
			forwardingType_boolean_visited = new HashSet<>(4);
		}
		if (forwardingType_boolean_computed == null) {
			forwardingType_boolean_computed = new HashMap<>(4);
		}
		if (forwardingType_boolean_values == null) {
			forwardingType_boolean_values = new HashMap<>(4);
		}
		state();
		// A stored result is reused only if it was cached outside any cycle (NON_CYCLE) or during
		// the cycle now running. A value cached in an earlier cycle is computed again.
		if (forwardingType_boolean_values.containsKey(_parameters) && forwardingType_boolean_computed.containsKey(_parameters) && (forwardingType_boolean_computed.get(_parameters) == ASTState.NON_CYCLE || (forwardingType_boolean_computed.get(_parameters) == state().cycle()))) {
			return (String)forwardingType_boolean_values.get(_parameters);
		}
		// Meeting the same argument again while it is still being computed means the attribute
		// depends on itself. This throws instead of recursing without end.
		if (forwardingType_boolean_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute TypeComponent.forwardingType(boolean).");
		}
		forwardingType_boolean_visited.add(_parameters);
		// The flag does not take part in the text, so the true and false keys cache equal strings.
		// For example, if configTorleNixOpt() yields "Opt" and the type is named B, the result is
		// "Opt<B>".
		String forwardingType_boolean_value = ragconnect().configTorleNixOpt() + "<" + getTypeDecl().getName() + ">";
		if (state().inCircle()) {
			forwardingType_boolean_values.put(_parameters, forwardingType_boolean_value);
			forwardingType_boolean_computed.put(_parameters, state().cycle());
		} else {
			forwardingType_boolean_values.put(_parameters, forwardingType_boolean_value);
			forwardingType_boolean_computed.put(_parameters, ASTState.NON_CYCLE);
		}
		// The mark is cleared only after the result has been stored, so nested calls with the same
		// argument during computation are still caught as circular.
		forwardingType_boolean_visited.remove(_parameters);
		return forwardingType_boolean_value;
	}
	/**
	 * @attribute syn
	 * @aspect RelastNameResolution
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:216
	 */
	protected Set matches_Component_visited;
	/**
	 * @attribute syn
	 * @aspect RelastNameResolution
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:216
	 */
	protected Map matches_Component_values;
	/**
	 * @attribute syn
	 * @aspect RelastNameResolution
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:216
	 */
	protected Map matches_Component_computed;
	/**
	 * @attribute syn
	 * @aspect RelastNameResolution
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:216
	 */
	private void matches_Component_reset() {
		matches_Component_computed = null;
		matches_Component_values = null;
		matches_Component_visited = null;
		
	}
	@Override
	@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect="RelastNameResolution", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:216")
	public boolean matches(Component other) {
		// Results are cached per argument object, so each distinct other component gets its own
		// entry and its own circularity mark.
		Object _parameters = other;
		if (matches_Component_visited == null) {
			matches_Component_visited = new HashSet<>(4);
		}
		if (matches_Component_computed == null) {
			matches_Component_computed = new HashMap<>(4);
		}
		if (matches_Component_values == null) {
			matches_Component_values = new HashMap<>(4);
		}
		state();
		if (matches_Component_values.containsKey(_parameters) && matches_Component_computed.containsKey(_parameters) && (matches_Component_computed.get(_parameters) == ASTState.NON_CYCLE || (matches_Component_computed.get(_parameters) == state().cycle()))) {
			return (Boolean)matches_Component_values.get(_parameters);
		}
		if (matches_Component_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute Component.matches(Component).");
		}
		matches_Component_visited.add(_parameters);
		boolean matches_Component_value = matches_compute(other);
		if (state().inCircle()) {
			matches_Component_values.put(_parameters, matches_Component_value);
			matches_Component_computed.put(_parameters, state().cycle());
		} else {
			matches_Component_values.put(_parameters, matches_Component_value);
			matches_Component_computed.put(_parameters, ASTState.NON_CYCLE);
		}
		matches_Component_visited.remove(_parameters);
		return matches_Component_value;
	}
	/**
	 * Only matches other optional components; the rest is decided by the super implementation.
	 */
	private boolean matches_compute(Component other) {
		// Only another optional component can match. Any other kind of component is rejected here
		// without consulting the inherited comparison.
		if (other.isTypeComponent() && other.asTypeComponent().isOptComponent()) {
			return super.matches(other);
		} else {
			return false;
		}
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
