/*
 * Holds one port definition in a syntax tree: four boolean flags, a single PortTarget child and a
 * list of MappingDefinition references, and derives from them, on demand, the method names,
 * conditions and mapping chains that connection code is built from. Mapping references may start
 * as unresolved nodes; getMappingList swaps them for the matching definitions when it is read, and
 * addMapping and removeMapping keep each mapping's UsedAt list in step with this node's list. Each
 * derived value is a lazily cached attribute guarded by a visited flag that throws on re-entry, so
 * flushAttrCache must be called after edits for stale values to be dropped. Inherited lookups are
 * answered by the parent node, and errors and warnings are produced in two steps: a collect step
 * registers this node with the root, and a contribute step adds the message text.
 */
package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PortDefinition extends ASTNode<ASTNode> implements Cloneable {

	/**
	 * Builds a node from the four flags and the target child through the public setters. The
	 * mapping list stays null until addMapping or set_impl_Mapping fills it, and getMappingList
	 * reads a null list as an empty one, so a node built here starts with no mappings.
	 */
	public PortDefinition(boolean AlwaysApply, boolean IndexBasedListAccess, boolean WithAdd, boolean Send, PortTarget PortTarget) {
		setAlwaysApply(AlwaysApply);
		setIndexBasedListAccess(IndexBasedListAccess);
		setWithAdd(WithAdd);
		setSend(Send);
		setPortTarget(PortTarget);
	}

	/**
	 * Plain alias for getMappingList, so reading mappings through this name also resolves any
	 * unresolved references still in the list.
	 */
	public List<MappingDefinition> getMappings() {
		return getMappingList();
	}

	/**
	 * Returns the mappings, resolving unresolved references in place first.
	 */
	public List<MappingDefinition> getMappingList() {
		// This is the stored list itself, not a copy; replacements below are written into it in
		// place, so later readers, including the raw-field reads in addMapping and removeMapping,
		// see the resolved entries.
		List<MappingDefinition> l = get_impl_Mapping();
		if (l != null) {
			boolean changed = false;
			// Walks by index so a resolved entry can be put back at the same position, which keeps
			// the chain order that effectiveMappings and targetTypeName depend on.
			for (int i = 0; i < l.size(); i++) {
				MappingDefinition element = l.get(i);
				if (element.is$Unresolved()) {
					changed = true;
					// The token names the wanted mapping; the position goes along only as part of
					// the re-entry guard key inside resolveMappingByToken, while the lookup itself
					// uses the token alone.
					MappingDefinition resolvedElement = resolveMappingByToken(element.as$Unresolved().getUnresolved$Token(), i);
					// Only unresolved nodes whose ResolveOpposite flag is set get the back-link:
					// this port is appended to the resolved mapping's UsedAt list so the mapping
					// can tell which ports refer to it.
					if (resolvedElement != null && element.as$Unresolved().getUnresolved$ResolveOpposite()) {
						List<PortDefinition> otherList = resolvedElement.tokenjava_util_List_PortDefinition___impl_UsedAt;
						// The mapping may not have a UsedAt list yet; a fresh one is made here and
						// stored through set_impl_UsedAt just below, since adding to a local list
						// alone would be lost.
						if (otherList == null) {
							otherList = new ArrayList<>();
						}
						otherList.add(this);
						resolvedElement.set_impl_UsedAt(otherList);
					}
					// A failed lookup leaves the unresolved node where it was, so list size and
					// order never change; the next read tries the lookup again, and the error
					// check reports the name as unresolved.
					if (resolvedElement != null) {
						l.set(i, resolvedElement);
					}
				}
			}
			// Stores the same list reference again when any entry was unresolved; the contents
			// were already changed in place above.
			if (changed) {
				set_impl_Mapping(l);
			}
		}
		// Callers get a read-only view, so every change must go through addMapping or
		// removeMapping, which also keep the UsedAt back-links; a list that was never set reads as
		// empty rather than null.
		return l != null ? Collections.unmodifiableList(l) : Collections.emptyList();
	}

	/**
	 * Appends a mapping and records this port in that mapping's UsedAt list, creating either list
	 * when it is still null. A null argument is rejected by assertNotNull before any list is
	 * touched.
	 */
	public void addMapping(MappingDefinition o) {
		assertNotNull(o);
		// Reads the raw field, not getMappingList, so any unresolved entries already in the list
		// stay as they are here.
		List<MappingDefinition> list = tokenjava_util_List_MappingDefinition___impl_Mapping;
		if (list == null) {
			list = new ArrayList<>();
		}
		List<PortDefinition> list2 = o.tokenjava_util_List_PortDefinition___impl_UsedAt;
		if (list2 == null) {
			list2 = new ArrayList<>();
		}
		// Adding the same mapping twice leaves it twice in this list and puts this port twice into
		// its UsedAt list, since both are plain lists.
		list.add(o);
		list2.add(this);
		// Both lists are stored back because either may be the fresh list created above; storing
		// an existing list again only reassigns the same reference.
		set_impl_Mapping(list);
		o.set_impl_UsedAt(list2);
	}

	/**
	 * Same as the one-argument form but inserts at the given index. An index below zero or above
	 * the current size makes List.add throw before anything is stored or the mapping's UsedAt list
	 * is changed.
	 */
	public void addMapping(int index, MappingDefinition o) {
		assertNotNull(o);
		List<MappingDefinition> list = tokenjava_util_List_MappingDefinition___impl_Mapping;
		if (list == null) {
			list = new ArrayList<>();
		}
		List<PortDefinition> list2 = o.tokenjava_util_List_PortDefinition___impl_UsedAt;
		if (list2 == null) {
			list2 = new ArrayList<>();
		}
		list.add(index, o);
		list2.add(this);
		set_impl_Mapping(list);
		o.set_impl_UsedAt(list2);
	}

	/**
	 * Removes the first occurrence of the mapping and, only when it was present, the first
	 * occurrence of this port from the mapping's UsedAt list; a mapping not in the list leaves
	 * both sides unchanged.
	 */
	public void removeMapping(MappingDefinition o) {
		assertNotNull(o);
		List<MappingDefinition> list = tokenjava_util_List_MappingDefinition___impl_Mapping;
		if (list != null && list.remove(o)) {
			List<PortDefinition> list2 = o.tokenjava_util_List_PortDefinition___impl_UsedAt;
			if (list2 != null) {
				list2.remove(this);
			}
			set_impl_Mapping(list);
			o.set_impl_UsedAt(list2);
		}
	}

	/**
	 * Makes an unresolved node that refers to a port definition by name. ResolveOpposite is set to
	 * true, the same flag that, for mapping references, makes getMappingList add this node to the
	 * target's back-link list.
	 */
	public static PortDefinition createRef(String ref) {
		Unresolved$PortDefinition unresolvedNode = new Unresolved$PortDefinition();
		unresolvedNode.setUnresolved$Token(ref);
		unresolvedNode.setUnresolved$ResolveOpposite(true);
		return unresolvedNode;
	}

	/**
	 * Same kind of unresolved node, but with ResolveOpposite false, so resolving it adds no
	 * back-link on the referenced side.
	 */
	public static PortDefinition createRefDirection(String ref) {
		Unresolved$PortDefinition unresolvedNode = new Unresolved$PortDefinition();
		unresolvedNode.setUnresolved$Token(ref);
		unresolvedNode.setUnresolved$ResolveOpposite(false);
		return unresolvedNode;
	}

	/**
	 * Resolves this node's own mapping references before the base class continues the walk, so the
	 * mapping list is settled even when nothing else ever reads it.
	 */
	@Override
	public void resolveAll() {
		getMappingList();
		super.resolveAll();
	}

	/**
	 * A resolved node has no unresolved view and answers null; callers test is$Unresolved first,
	 * as getMappingList and the error checks do for mappings.
	 */
	Unresolved$Node$Interface as$Unresolved() {
		return null;
	}

	boolean is$Unresolved() {
		return false;
	}

	public PortDefinition() {
		super();

	}

	/**
	 * Initializes the child array to the correct size.
	 * @apilevel internal
	 * @ast method
	 */
	@Override
	public void init$Children() {
		// One slot, at index 0, holding the PortTarget child; numChildren returns the same count.
		children = new ASTNode[1];
	}

	/**
	 * @apilevel low-level
	 * @ast constructor
	 */
	@ASTNodeAnnotation.Constructor(
				name = {"AlwaysApply", "IndexBasedListAccess", "WithAdd", "Send", "PortTarget", "_impl_Mapping"},
				type = {"boolean", "boolean", "boolean", "boolean", "PortTarget", "java.util.List<MappingDefinition>"},
				kind = {"Token", "Token", "Token", "Token", "Child", "Token"}
		)
	public PortDefinition(boolean alwaysApply, boolean indexBasedListAccess, boolean withAdd, boolean send, PortTarget portTarget, List<MappingDefinition> mappings) {
		// This form also takes the mapping list and stores it as given: unlike addMapping, it adds
		// no UsedAt back-links, and any unresolved entries in it wait for getMappingList to
		// resolve them.
		setAlwaysApply(alwaysApply);
		setIndexBasedListAccess(indexBasedListAccess);
		setWithAdd(withAdd);
		setSend(send);
		// Writes the target into slot 0 directly, the same slot setPortTarget and getPortTarget
		// use.
		setChild(portTarget, 0);
		set_impl_Mapping(mappings);
	}

	/**
	 * @apilevel low-level
	 * @ast method
	 */
	@Override
	protected int numChildren() {
		return 1;
	}

	/**
	 * @apilevel internal
	 * @ast method
	 */
	@Override
	public boolean mayHaveRewrite() {
		// Together with canRewrite returning false, this marks the node as one that never asks to
		// be replaced during traversal.
		return false;
	}

	@Override
	public void flushAttrCache() {
		// Clears the base class caches first, then each cached attribute of this node. None of the
		// setters here clear anything, so after changing flags, the target or the mapping list
		// this must be called or old values stay in use.
		super.flushAttrCache();
		lastResult_reset();
		typeIsList_reset();
		typeIsOpt_reset();
		condition_reset();
		innerMappingDefinitions_reset();
		lastDefinitionToType_reset();
		preemptiveReturn_reset();
		preemptiveExpectedValue_reset();
		firstInputVarName_reset();
		connectMethodName_reset();
		connectParameterName_reset();
		disconnectMethodName_reset();
		entityName_reset();
		indexedSend_reset();
		indexedList_reset();
		getterMethodName_reset();
		getterMethodCall_reset();
		realGetterMethodName_reset();
		realGetterMethodCall_reset();
		parentTypeName_reset();
		hasContextFreeTypePortTarget_reset();
		hasTypePortTarget_reset();
		idTokenName_reset();
		internalConnectMethodName_reset();
		resolveInListMethodName_reset();
		uniqueSuffix_reset();
		lastValueGetterCall_reset();
		lastValueSetter_reset();
		needForwarding_reset();
		forwardingName_reset();
		forwardingType_reset();
		targetIsAttribute_reset();
		indexBasedAccessAndTargetIsNTA_reset();
		relationPortWithListRole_reset();
		senderName_reset();
		sendIncrementalObserverEntries_reset();
		shouldNotResetValue_reset();
		tokenResetMethodName_reset();
		updateMethodName_reset();
		writeMethodName_reset();
		tokenName_reset();
		typeName_reset();
		token_reset();
		type_reset();
		lastDefinition_reset();
		// Dropping toMustache also discards the built MPortDefinition subtree; the next access
		// builds a new one from the current effective mappings.
		toMustache_reset();
		getTokenToCreate_reset();
		// Attributes taking a parameter are cleared by dropping their whole maps, so values for
		// every argument are forgotten at once.
		tryResolveMappingByToken_String_reset();
		effectiveMappings_reset();
		isPrimitiveType_reset();
		suitableReceiveDefaultMapping_reset();
		suitableSendDefaultMapping_reset();
		targetTypeName_reset();
		isAlreadyDefined_reset();
		matchesType_PortDefinition_reset();
		clashingContextFreePortDefinition_reset();
		toYAML_reset();
		lookupTokenPortDefinitions_TokenComponent_reset();
		lookupGivenTypePortDefinitions_TypeComponent_reset();
		lookupAllTypePortDefinitions_TypeComponent_reset();
		lookupContextFreeTypePortDefinitions_TypeDecl_reset();
	}

	@Override
	public void flushCollectionCache() {
		super.flushCollectionCache();
	}

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public PortDefinition clone() throws CloneNotSupportedException {
		// Duplicates this node through the base class; copy below then detaches the result from
		// the tree.
		PortDefinition node = (PortDefinition) super.clone();
		return node;
	}

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public PortDefinition copy() {
		try {
			PortDefinition node = clone();
			// The copy starts without a parent so it can be placed elsewhere. Its children array
			// is a clone, so setChild on the copy leaves the original's array alone, although both
			// still point at the same child nodes until a tree copy replaces them.
			node.parent = null;
			if (children != null) {
				node.children = (ASTNode[]) children.clone();
			}
			return node;
		} catch (CloneNotSupportedException e) {
			// This class implements Cloneable, so the checked exception is turned into an Error
			// instead of being declared.
			throw new Error("Error: clone not supported for " + getClass().getName());
		}
	}

	/**
	 * Create a deep copy of the AST subtree at this node.
	 * The copy is dangling, i.e. has no parent.
	 * @return dangling copy of the subtree at this node
	 * @ast method
	 * @deprecated Please use treeCopy or treeCopyNoTransform instead
	 */
	@Override
	@Deprecated
	@SuppressWarnings({"unchecked", "cast"})
	public PortDefinition fullCopy() {
		return treeCopyNoTransform();
	}

	/**
	 * Create a deep copy of the AST subtree at this node.
	 * The copy is dangling, i.e. has no parent.
	 * @return dangling copy of the subtree at this node
	 * @ast method 
	 */
	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public PortDefinition treeCopyNoTransform() {
		// Starts from the shallow copy, then replaces each filled child slot with a deep copy of
		// that child, which here means the PortTarget subtree is copied recursively; empty slots
		// keep what the shallow copy holds.
		PortDefinition tree = (PortDefinition) copy();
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
	 * @ast method 
	 */
	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public PortDefinition treeCopy() {
		PortDefinition tree = (PortDefinition) copy();
		if (children != null) {
			for (int i = 0; i < children.length; ++i) {
				// Unlike treeCopyNoTransform, this reads each child through getChild, which may
				// apply transformations before the child is copied; this node itself never
				// rewrites.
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
	 * Replaces the lexeme AlwaysApply.
	 * @param value The new value for the lexeme AlwaysApply.
	 * @ast method 
	 */
	public PortDefinition setAlwaysApply(boolean value) {
		// Each setter stores the value and returns this so calls can be chained; none of them
		// flush cached attributes, so flushAttrCache is needed after a change.
		tokenboolean_AlwaysApply = value;
		return this;
	}

	/**
	 * @apilevel internal
	 */
	protected boolean tokenboolean_AlwaysApply;

	/**
	 * Retrieves the value for the lexeme AlwaysApply.
	 * @return The value for the lexeme AlwaysApply.
	 * @ast method 
	 */
	@ASTNodeAnnotation.Token(name="AlwaysApply")
	public boolean getAlwaysApply() {
		return tokenboolean_AlwaysApply;
	}

	/**
	 * Replaces the lexeme IndexBasedListAccess.
	 * @param value The new value for the lexeme IndexBasedListAccess.
	 * @ast method 
	 */
	public PortDefinition setIndexBasedListAccess(boolean value) {
		tokenboolean_IndexBasedListAccess = value;
		return this;
	}

	/**
	 * @apilevel internal
	 */
	protected boolean tokenboolean_IndexBasedListAccess;

	/**
	 * Retrieves the value for the lexeme IndexBasedListAccess.
	 * @return The value for the lexeme IndexBasedListAccess.
	 * @ast method 
	 */
	@ASTNodeAnnotation.Token(name="IndexBasedListAccess")
	public boolean getIndexBasedListAccess() {
		return tokenboolean_IndexBasedListAccess;
	}

	/**
	 * Replaces the lexeme WithAdd.
	 * @param value The new value for the lexeme WithAdd.
	 * @ast method 
	 */
	public PortDefinition setWithAdd(boolean value) {
		tokenboolean_WithAdd = value;
		return this;
	}

	/**
	 * @apilevel internal
	 */
	protected boolean tokenboolean_WithAdd;

	/**
	 * Retrieves the value for the lexeme WithAdd.
	 * @return The value for the lexeme WithAdd.
	 * @ast method 
	 */
	@ASTNodeAnnotation.Token(name="WithAdd")
	public boolean getWithAdd() {
		return tokenboolean_WithAdd;
	}

	/**
	 * Replaces the lexeme Send.
	 * @param value The new value for the lexeme Send.
	 * @ast method 
	 */
	public PortDefinition setSend(boolean value) {
		tokenboolean_Send = value;
		return this;
	}

	/**
	 * @apilevel internal
	 */
	protected boolean tokenboolean_Send;

	/**
	 * Retrieves the value for the lexeme Send.
	 * @return The value for the lexeme Send.
	 * @ast method 
	 */
	@ASTNodeAnnotation.Token(name="Send")
	public boolean getSend() {
		return tokenboolean_Send;
	}

	/**
	 * Replaces the PortTarget child.
	 * @param node The new node to replace the PortTarget child.
	 * @apilevel high-level
	 * @ast method 
	 */
	public PortDefinition setPortTarget(PortTarget node) {
		setChild(node, 0);
		return this;
	}

	/**
	 * Retrieves the PortTarget child.
	 * @return The current node used as the PortTarget child.
	 * @apilevel high-level
	 * @ast method 
	 */
	@ASTNodeAnnotation.Child(name="PortTarget")
	public PortTarget getPortTarget() {
		// Reads slot 0 through getChild, which may apply transformations, and casts it;
		// getPortTargetNoTransform below reads the raw slot instead.
		return (PortTarget) getChild(0);
	}

	/**
	 * Retrieves the PortTarget child.
	 * <p><em>This method does not invoke AST transformations.</em></p>
	 * @return The current node used as the PortTarget child.
	 * @apilevel low-level
	 * @ast method 
	 */
	public PortTarget getPortTargetNoTransform() {
		return (PortTarget) getChildNoTransform(0);
	}

	/**
	 * Replaces the lexeme _impl_Mapping.
	 * @param value The new value for the lexeme _impl_Mapping.
	 * @ast method 
	 */
	public PortDefinition set_impl_Mapping(List<MappingDefinition> value) {
		// Stores the list reference as is, without copying, so later changes the caller makes to
		// that list show through getMappingList and the attributes built on it.
		tokenjava_util_List_MappingDefinition___impl_Mapping = value;
		return this;
	}

	/**
	 * @apilevel internal
	 */
	protected List<MappingDefinition> tokenjava_util_List_MappingDefinition___impl_Mapping;

	/**
	 * Retrieves the value for the lexeme _impl_Mapping.
	 * @return The value for the lexeme _impl_Mapping.
	 * @ast method 
	 */
	@ASTNodeAnnotation.Token(name="_impl_Mapping")
	public List<MappingDefinition> get_impl_Mapping() {
		return tokenjava_util_List_MappingDefinition___impl_Mapping;
	}

	/**
	 * Re-entry guard for lastResult: it is true while the value is being computed, and a second
	 * entry in that time means the attribute depends on itself.
	 */
	protected boolean lastResult_visited = false;

	private void lastResult_reset() {
		lastResult_computed = null;
		lastResult_value = null;
		lastResult_visited = false;
	}

	/**
	 * Cache validity marker: null means nothing cached, NON_CYCLE means the value holds until
	 * flushAttrCache, and a cycle object means it holds only while that cycle of circular
	 * evaluation is current.
	 */
	protected ASTState.Cycle lastResult_computed = null;

	protected String lastResult_value;

	/**
	 * @attribute syn
	 * @aspect SharedMustache
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:48
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "SharedMustache", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:48")
	public String lastResult() {
		// Most cached attributes below follow this scheme: return the stored value when its marker
		// is valid, throw when already in progress, else compute, record the marker and clear the
		// guard. Here the value is the output variable name of the last inner mapping definition.
		state();
		if(lastResult_computed == ASTState.NON_CYCLE || lastResult_computed == state().cycle()) {
			return lastResult_value;
		}
		if (lastResult_visited) {
			// Reached only when computing this attribute leads back into it, so the
			// RuntimeException names the attribute for finding the loop.
			throw new RuntimeException("Circular definition of attribute PortDefinition.lastResult().");
		}
		lastResult_visited = true;
		lastResult_value = lastDefinition().outputVarName();
		// Inside a circular evaluation the value is tied to the current cycle so the next cycle
		// computes it again; outside one it is kept until flushAttrCache.
		if(state().inCircle()) {
			lastResult_computed = state().cycle();
		} else {
			lastResult_computed = ASTState.NON_CYCLE;
		}
		lastResult_visited = false;
		return lastResult_value;
	}

	protected boolean typeIsList_visited = false;

	private void typeIsList_reset() {
		typeIsList_computed = null;
		typeIsList_visited = false;
	}

	protected ASTState.Cycle typeIsList_computed = null;

	protected boolean typeIsList_value;

	/**
	 * @attribute syn
	 * @aspect SharedMustache
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:50
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "SharedMustache", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:50")
	public boolean typeIsList() {
		state();
		if(typeIsList_computed == ASTState.NON_CYCLE || typeIsList_computed == state().cycle()) {
			return typeIsList_value;
		}
		if (typeIsList_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.typeIsList().");
		}
		typeIsList_visited = true;
		// Asks the port target whether it denotes a list; condition, indexedList, getTokenToCreate
		// and the default mapping choices read this cached value.
		typeIsList_value = getPortTarget().typeIsList();
		if(state().inCircle()) {
			typeIsList_computed = state().cycle();
		} else {
			typeIsList_computed = ASTState.NON_CYCLE;
		}
		typeIsList_visited = false;
		return typeIsList_value;
	}

	protected boolean typeIsOpt_visited = false;

	private void typeIsOpt_reset() {
		typeIsOpt_computed = null;
		typeIsOpt_visited = false;
	}

	protected ASTState.Cycle typeIsOpt_computed = null;

	protected boolean typeIsOpt_value;

	/**
	 * @attribute syn
	 * @aspect SharedMustache
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:52
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "SharedMustache", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:52")
	public boolean typeIsOpt() {
		state();
		if(typeIsOpt_computed == ASTState.NON_CYCLE || typeIsOpt_computed == state().cycle()) {
			return typeIsOpt_value;
		}
		if (typeIsOpt_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.typeIsOpt().");
		}
		typeIsOpt_visited = true;
		// Asks the port target whether it denotes an optional element; the value is cached like
		// typeIsList.
		typeIsOpt_value = getPortTarget().typeIsOpt();
		if(state().inCircle()) {
			typeIsOpt_computed = state().cycle();
		} else {
			typeIsOpt_computed = ASTState.NON_CYCLE;
		}
		typeIsOpt_visited = false;
		return typeIsOpt_value;
	}

	protected boolean condition_visited = false;

	private void condition_reset() {
		condition_computed = null;
		condition_value = null;
		condition_visited = false;
	}

	protected ASTState.Cycle condition_computed = null;

	protected String condition_value;

	/**
	 * @attribute syn
	 * @aspect MustacheMappingApplicationAndDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:162
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:162")
	public String condition() {
		state();
		if(condition_computed == ASTState.NON_CYCLE || condition_computed == state().cycle()) {
			return condition_value;
		}
		if (condition_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.condition().");
		}
		condition_visited = true;
		// The expression text itself comes from condition_compute; this method only caches it.
		condition_value = condition_compute();
		if(state().inCircle()) {
			condition_computed = state().cycle();
		} else {
			condition_computed = ASTState.NON_CYCLE;
		}
		condition_visited = false;
		return condition_value;
	}

	/**
	 * Builds, as Java source text, a test of the last mapping result against the expected value;
	 * the first case that holds wins. Writing e for the expected value text and r for the result
	 * text, an array to-type gives "java.util.Arrays.equals(e, r)".
	 */
	private String condition_compute() {
		if (lastDefinition().getMappingDefinition().getToType().isArray()) {
			return "java.util.Arrays.equals(" + preemptiveExpectedValue() + ", " + lastResult() + ")";
		}
		// Short-circuit && means token() is only read after isTokenPortTarget holds, which matters
		// because token() casts the target. A primitive token with a primitive to-type gives "e ==
		// r".
		if (getPortTarget().isTokenPortTarget() && token().isPrimitiveType() && lastDefinition().getMappingDefinition().getToType().isPrimitiveType()) {
			return preemptiveExpectedValue() + " == " + lastResult();
		}
		// A receiving type target with add checks only that the result is null, giving "r ==
		// null", with no comparison to e.
		if (!getSend() && getPortTarget().isTypePortTarget() && getWithAdd()) {
			return lastResult() + " == null";
		}
		String toPrepend = "";
		// An indexed receiving list without add must first have a valid index, so the remaining
		// cases are prefixed with "index >= 0 && ".
		if (!getSend() && getIndexBasedListAccess() && typeIsList() && !getWithAdd()) {
			toPrepend = "index >= 0 && ";
		}
		// For an optional type named Foo the text becomes "hasFoo() && e.equals(r)", with the
		// index prefix in front when it applies; typeName is read only after isTypePortTarget
		// holds.
		if (getPortTarget().isTypePortTarget() && type().isOptComponent()) {
			return toPrepend + "has" + typeName() + "() && " + preemptiveExpectedValue() + ".equals(" + lastResult() + ")";
		}
		// For primitive to-types and default mappings a null expected value makes the test false:
		// "e != null && e.equals(r)".
		if (lastDefinition().getMappingDefinition().getToType().isPrimitiveType() || lastDefinition().getMappingDefinition().isDefaultMappingDefinition()) {
			return toPrepend + preemptiveExpectedValue() + " != null && " + preemptiveExpectedValue() + ".equals(" + lastResult() + ")";
		}
		// Otherwise a null-safe test: "e != null ? e.equals(r) : r == null", so a null expected
		// value matches only a null result.
		return toPrepend + preemptiveExpectedValue() + " != null ? " + preemptiveExpectedValue() + ".equals(" + lastResult() + ") : " + lastResult() + " == null";
	}

	protected boolean innerMappingDefinitions_visited = false;

	private void innerMappingDefinitions_reset() {
		innerMappingDefinitions_computed = null;
		innerMappingDefinitions_value = null;
		innerMappingDefinitions_visited = false;
	}

	protected ASTState.Cycle innerMappingDefinitions_computed = null;

	protected TorleNixList<MInnerMappingDefinition> innerMappingDefinitions_value;

	/**
	 * @attribute syn
	 * @aspect MustacheMappingApplicationAndDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:189
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:189")
	public TorleNixList<MInnerMappingDefinition> innerMappingDefinitions() {
		state();
		if(innerMappingDefinitions_computed == ASTState.NON_CYCLE || innerMappingDefinitions_computed == state().cycle()) {
			return innerMappingDefinitions_value;
		}
		if (innerMappingDefinitions_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.innerMappingDefinitions().");
		}
		innerMappingDefinitions_visited = true;
		// Taken from the MPortDefinition built by toMustache, so it has one entry per effective
		// mapping, in chain order.
		innerMappingDefinitions_value = toMustache().getInnerMappingDefinitionList();
		if(state().inCircle()) {
			innerMappingDefinitions_computed = state().cycle();
		} else {
			innerMappingDefinitions_computed = ASTState.NON_CYCLE;
		}
		innerMappingDefinitions_visited = false;
		return innerMappingDefinitions_value;
	}

	protected boolean lastDefinitionToType_visited = false;

	private void lastDefinitionToType_reset() {
		lastDefinitionToType_computed = null;
		lastDefinitionToType_value = null;
		lastDefinitionToType_visited = false;
	}

	protected ASTState.Cycle lastDefinitionToType_computed = null;

	protected String lastDefinitionToType_value;

	/**
	 * @attribute syn
	 * @aspect MustacheMappingApplicationAndDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:191
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:191")
	public String lastDefinitionToType() {
		state();
		if(lastDefinitionToType_computed == ASTState.NON_CYCLE || lastDefinitionToType_computed == state().cycle()) {
			return lastDefinitionToType_value;
		}
		if (lastDefinitionToType_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.lastDefinitionToType().");
		}
		lastDefinitionToType_visited = true;
		// The to-type of the last inner mapping definition as text, the type the whole chain ends
		// with.
		lastDefinitionToType_value = lastDefinition().toType();
		if(state().inCircle()) {
			lastDefinitionToType_computed = state().cycle();
		} else {
			lastDefinitionToType_computed = ASTState.NON_CYCLE;
		}
		lastDefinitionToType_visited = false;
		return lastDefinitionToType_value;
	}

	protected boolean preemptiveReturn_visited = false;

	private void preemptiveReturn_reset() {
		preemptiveReturn_computed = null;
		preemptiveReturn_value = null;
		preemptiveReturn_visited = false;
	}

	protected ASTState.Cycle preemptiveReturn_computed = null;

	protected String preemptiveReturn_value;

	/**
	 * @attribute syn
	 * @aspect MustacheMappingApplicationAndDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:193
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:193")
	public String preemptiveReturn() {
		state();
		if(preemptiveReturn_computed == ASTState.NON_CYCLE || preemptiveReturn_computed == state().cycle()) {
			return preemptiveReturn_value;
		}
		if (preemptiveReturn_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.preemptiveReturn().");
		}
		preemptiveReturn_visited = true;
		// Read from the MPortDefinition built by toMustache; only cached here.
		preemptiveReturn_value = toMustache().preemptiveReturn();
		if(state().inCircle()) {
			preemptiveReturn_computed = state().cycle();
		} else {
			preemptiveReturn_computed = ASTState.NON_CYCLE;
		}
		preemptiveReturn_visited = false;
		return preemptiveReturn_value;
	}

	protected boolean preemptiveExpectedValue_visited = false;

	private void preemptiveExpectedValue_reset() {
		preemptiveExpectedValue_computed = null;
		preemptiveExpectedValue_value = null;
		preemptiveExpectedValue_visited = false;
	}

	protected ASTState.Cycle preemptiveExpectedValue_computed = null;

	protected String preemptiveExpectedValue_value;

	/**
	 * @attribute syn
	 * @aspect MustacheMappingApplicationAndDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:219
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:219")
	public String preemptiveExpectedValue() {
		state();
		if(preemptiveExpectedValue_computed == ASTState.NON_CYCLE || preemptiveExpectedValue_computed == state().cycle()) {
			return preemptiveExpectedValue_value;
		}
		if (preemptiveExpectedValue_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.preemptiveExpectedValue().");
		}
		preemptiveExpectedValue_visited = true;
		// The expected value text that condition compares against; it is read from the
		// MPortDefinition built by toMustache.
		preemptiveExpectedValue_value = toMustache().preemptiveExpectedValue();
		if(state().inCircle()) {
			preemptiveExpectedValue_computed = state().cycle();
		} else {
			preemptiveExpectedValue_computed = ASTState.NON_CYCLE;
		}
		preemptiveExpectedValue_visited = false;
		return preemptiveExpectedValue_value;
	}

	protected boolean firstInputVarName_visited = false;

	private void firstInputVarName_reset() {
		firstInputVarName_computed = null;
		firstInputVarName_value = null;
		firstInputVarName_visited = false;
	}

	protected ASTState.Cycle firstInputVarName_computed = null;

	protected String firstInputVarName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheMappingApplicationAndDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:220
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheMappingApplicationAndDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:220")
	public String firstInputVarName() {
		state();
		if(firstInputVarName_computed == ASTState.NON_CYCLE || firstInputVarName_computed == state().cycle()) {
			return firstInputVarName_value;
		}
		if (firstInputVarName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.firstInputVarName().");
		}
		firstInputVarName_visited = true;
		// Name of the variable fed into the first mapping of the chain, read from the
		// MPortDefinition.
		firstInputVarName_value = toMustache().firstInputVarName();
		if(state().inCircle()) {
			firstInputVarName_computed = state().cycle();
		} else {
			firstInputVarName_computed = ASTState.NON_CYCLE;
		}
		firstInputVarName_visited = false;
		return firstInputVarName_value;
	}

	protected boolean connectMethodName_visited = false;

	private void connectMethodName_reset() {
		connectMethodName_computed = null;
		connectMethodName_value = null;
		connectMethodName_visited = false;
	}

	protected ASTState.Cycle connectMethodName_computed = null;

	protected String connectMethodName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:403
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:403")
	public String connectMethodName() {
		state();
		if(connectMethodName_computed == ASTState.NON_CYCLE || connectMethodName_computed == state().cycle()) {
			return connectMethodName_value;
		}
		if (connectMethodName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.connectMethodName().");
		}
		connectMethodName_visited = true;
		// The word connect followed by the entity name passed through capitalize;
		// internalConnectMethodName builds on this value.
		connectMethodName_value = "connect" + capitalize(entityName());
		if(state().inCircle()) {
			connectMethodName_computed = state().cycle();
		} else {
			connectMethodName_computed = ASTState.NON_CYCLE;
		}
		connectMethodName_visited = false;
		return connectMethodName_value;
	}

	protected boolean connectParameterName_visited = false;

	private void connectParameterName_reset() {
		connectParameterName_computed = null;
		connectParameterName_value = null;
		connectParameterName_visited = false;
	}

	protected ASTState.Cycle connectParameterName_computed = null;

	protected String connectParameterName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:405
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:405")
	public String connectParameterName() {
		state();
		if(connectParameterName_computed == ASTState.NON_CYCLE || connectParameterName_computed == state().cycle()) {
			return connectParameterName_value;
		}
		if (connectParameterName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.connectParameterName().");
		}
		connectParameterName_visited = true;
		// A fixed parameter name, the same for every port definition.
		connectParameterName_value = "uriString";
		if(state().inCircle()) {
			connectParameterName_computed = state().cycle();
		} else {
			connectParameterName_computed = ASTState.NON_CYCLE;
		}
		connectParameterName_visited = false;
		return connectParameterName_value;
	}

	protected boolean disconnectMethodName_visited = false;

	private void disconnectMethodName_reset() {
		disconnectMethodName_computed = null;
		disconnectMethodName_value = null;
		disconnectMethodName_visited = false;
	}

	protected ASTState.Cycle disconnectMethodName_computed = null;

	protected String disconnectMethodName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:407
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:407")
	public String disconnectMethodName() {
		state();
		if(disconnectMethodName_computed == ASTState.NON_CYCLE || disconnectMethodName_computed == state().cycle()) {
			return disconnectMethodName_value;
		}
		if (disconnectMethodName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.disconnectMethodName().");
		}
		disconnectMethodName_visited = true;
		disconnectMethodName_value = disconnectMethodName_compute();
		if(state().inCircle()) {
			disconnectMethodName_computed = state().cycle();
		} else {
			disconnectMethodName_computed = ASTState.NON_CYCLE;
		}
		disconnectMethodName_visited = false;
		return disconnectMethodName_value;
	}

	/**
	 * Inserts "Send" or "Receive" between "disconnect" and the capitalized entity name only when
	 * more than one port definition uses the same token or type. For a token with one send and one
	 * receive port the two names then differ, one containing disconnectSend and the other
	 * disconnectReceive, while a lone port keeps the plain form.
	 */
	private String disconnectMethodName_compute() {
		String extra;
		if (getPortTarget().isTokenPortTarget()) {
			// token() is safe here because this branch runs only for token targets; the count
			// comes from the inherited lookup answered by the parent.
			extra = lookupTokenPortDefinitions(token()).size() > 1 ? uniqueSuffix() : "";
		} else if (getPortTarget().isTypePortTarget()) {
			extra = lookupAllTypePortDefinitions(type()).size() > 1 ? uniqueSuffix() : "";
		} else if (getPortTarget().isContextFreeTypePortTarget()) {
			boolean needExtra = false;
			// For a context-free target the suffix is needed if any production-rule occurrence of
			// its type declaration has more than one port definition; the loop stops at the first
			// such occurrence.
			for (TypeComponent typeComponent : getPortTarget().asContextFreeTypePortTarget().getTypeDecl().occurencesInProductionRules()) {
				if (lookupAllTypePortDefinitions(typeComponent).size() > 1) {
					needExtra = true;
					break;
				}
			}
			extra = needExtra ? uniqueSuffix() : "";
		} else {
			// Other kinds of target never get a suffix.
			extra = "";
		}
		return "disconnect" + extra + capitalize(entityName());
	}

	protected boolean entityName_visited = false;

	private void entityName_reset() {
		entityName_computed = null;
		entityName_value = null;
		entityName_visited = false;
	}

	protected ASTState.Cycle entityName_computed = null;

	protected String entityName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:431
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:431")
	public String entityName() {
		state();
		if(entityName_computed == ASTState.NON_CYCLE || entityName_computed == state().cycle()) {
			return entityName_value;
		}
		if (entityName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.entityName().");
		}
		entityName_visited = true;
		// The entity name comes from the port target; connect, disconnect and resolve-in-list
		// names are all built from this cached value.
		entityName_value = getPortTarget().entityName();
		if(state().inCircle()) {
			entityName_computed = state().cycle();
		} else {
			entityName_computed = ASTState.NON_CYCLE;
		}
		entityName_visited = false;
		return entityName_value;
	}

	protected boolean indexedSend_visited = false;

	private void indexedSend_reset() {
		indexedSend_computed = null;
		indexedSend_visited = false;
	}

	protected ASTState.Cycle indexedSend_computed = null;

	protected boolean indexedSend_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:433
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:433")
	public boolean indexedSend() {
		state();
		if(indexedSend_computed == ASTState.NON_CYCLE || indexedSend_computed == state().cycle()) {
			return indexedSend_value;
		}
		if (indexedSend_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.indexedSend().");
		}
		indexedSend_visited = true;
		// True only for a sending port whose target is a list accessed by index.
		indexedSend_value = getSend() && indexedList();
		if(state().inCircle()) {
			indexedSend_computed = state().cycle();
		} else {
			indexedSend_computed = ASTState.NON_CYCLE;
		}
		indexedSend_visited = false;
		return indexedSend_value;
	}

	protected boolean indexedList_visited = false;

	private void indexedList_reset() {
		indexedList_computed = null;
		indexedList_visited = false;
	}

	protected ASTState.Cycle indexedList_computed = null;

	protected boolean indexedList_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:434
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:434")
	public boolean indexedList() {
		state();
		if(indexedList_computed == ASTState.NON_CYCLE || indexedList_computed == state().cycle()) {
			return indexedList_value;
		}
		if (indexedList_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.indexedList().");
		}
		indexedList_visited = true;
		// True when the target is a list and the IndexBasedListAccess flag is set; indexedSend
		// adds the send flag on top.
		indexedList_value = typeIsList() && getIndexBasedListAccess();
		if(state().inCircle()) {
			indexedList_computed = state().cycle();
		} else {
			indexedList_computed = ASTState.NON_CYCLE;
		}
		indexedList_visited = false;
		return indexedList_value;
	}

	protected boolean getterMethodName_visited = false;

	private void getterMethodName_reset() {
		getterMethodName_computed = null;
		getterMethodName_value = null;
		getterMethodName_visited = false;
	}

	protected ASTState.Cycle getterMethodName_computed = null;

	protected String getterMethodName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:436
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:436")
	public String getterMethodName() {
		state();
		if(getterMethodName_computed == ASTState.NON_CYCLE || getterMethodName_computed == state().cycle()) {
			return getterMethodName_value;
		}
		if (getterMethodName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.getterMethodName().");
		}
		getterMethodName_visited = true;
		// Getter name as the port target reports it; sendIncrementalObserverEntries builds its
		// entry names from this value.
		getterMethodName_value = getPortTarget().getterMethodName();
		if(state().inCircle()) {
			getterMethodName_computed = state().cycle();
		} else {
			getterMethodName_computed = ASTState.NON_CYCLE;
		}
		getterMethodName_visited = false;
		return getterMethodName_value;
	}

	protected boolean getterMethodCall_visited = false;

	private void getterMethodCall_reset() {
		getterMethodCall_computed = null;
		getterMethodCall_value = null;
		getterMethodCall_visited = false;
	}

	protected ASTState.Cycle getterMethodCall_computed = null;

	protected String getterMethodCall_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:437
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:437")
	public String getterMethodCall() {
		state();
		if(getterMethodCall_computed == ASTState.NON_CYCLE || getterMethodCall_computed == state().cycle()) {
			return getterMethodCall_value;
		}
		if (getterMethodCall_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.getterMethodCall().");
		}
		getterMethodCall_visited = true;
		// The getter call text, as the port target reports it.
		getterMethodCall_value = getPortTarget().getterMethodCall();
		if(state().inCircle()) {
			getterMethodCall_computed = state().cycle();
		} else {
			getterMethodCall_computed = ASTState.NON_CYCLE;
		}
		getterMethodCall_visited = false;
		return getterMethodCall_value;
	}

	protected boolean realGetterMethodName_visited = false;

	private void realGetterMethodName_reset() {
		realGetterMethodName_computed = null;
		realGetterMethodName_value = null;
		realGetterMethodName_visited = false;
	}

	protected ASTState.Cycle realGetterMethodName_computed = null;

	protected String realGetterMethodName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:438
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:438")
	public String realGetterMethodName() {
		state();
		if(realGetterMethodName_computed == ASTState.NON_CYCLE || realGetterMethodName_computed == state().cycle()) {
			return realGetterMethodName_value;
		}
		if (realGetterMethodName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.realGetterMethodName().");
		}
		realGetterMethodName_visited = true;
		// Name of the real getter, as the port target reports it, cached separately from
		// getterMethodName.
		realGetterMethodName_value = getPortTarget().realGetterMethodName();
		if(state().inCircle()) {
			realGetterMethodName_computed = state().cycle();
		} else {
			realGetterMethodName_computed = ASTState.NON_CYCLE;
		}
		realGetterMethodName_visited = false;
		return realGetterMethodName_value;
	}

	protected boolean realGetterMethodCall_visited = false;

	private void realGetterMethodCall_reset() {
		realGetterMethodCall_computed = null;
		realGetterMethodCall_value = null;
		realGetterMethodCall_visited = false;
	}

	protected ASTState.Cycle realGetterMethodCall_computed = null;

	protected String realGetterMethodCall_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:439
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:439")
	public String realGetterMethodCall() {
		state();
		if(realGetterMethodCall_computed == ASTState.NON_CYCLE || realGetterMethodCall_computed == state().cycle()) {
			return realGetterMethodCall_value;
		}
		if (realGetterMethodCall_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.realGetterMethodCall().");
		}
		realGetterMethodCall_visited = true;
		// Call text of the real getter, as the port target reports it.
		realGetterMethodCall_value = getPortTarget().realGetterMethodCall();
		if(state().inCircle()) {
			realGetterMethodCall_computed = state().cycle();
		} else {
			realGetterMethodCall_computed = ASTState.NON_CYCLE;
		}
		realGetterMethodCall_visited = false;
		return realGetterMethodCall_value;
	}

	protected boolean parentTypeName_visited = false;

	private void parentTypeName_reset() {
		parentTypeName_computed = null;
		parentTypeName_value = null;
		parentTypeName_visited = false;
	}

	protected ASTState.Cycle parentTypeName_computed = null;

	protected String parentTypeName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveAndSendAndHandleUri
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:441
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveAndSendAndHandleUri", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:441")
	public String parentTypeName() {
		state();
		if(parentTypeName_computed == ASTState.NON_CYCLE || parentTypeName_computed == state().cycle()) {
			return parentTypeName_value;
		}
		if (parentTypeName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.parentTypeName().");
		}
		parentTypeName_visited = true;
		// Name of the type that holds the target; used in the duplicate-definition error text and
		// in the attribute observer entry name.
		parentTypeName_value = getPortTarget().parentTypeName();
		if(state().inCircle()) {
			parentTypeName_computed = state().cycle();
		} else {
			parentTypeName_computed = ASTState.NON_CYCLE;
		}
		parentTypeName_visited = false;
		return parentTypeName_value;
	}

	protected boolean hasContextFreeTypePortTarget_visited = false;

	private void hasContextFreeTypePortTarget_reset() {
		hasContextFreeTypePortTarget_computed = null;
		hasContextFreeTypePortTarget_visited = false;
	}

	protected ASTState.Cycle hasContextFreeTypePortTarget_computed = null;

	protected boolean hasContextFreeTypePortTarget_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:492
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:492")
	public boolean hasContextFreeTypePortTarget() {
		state();
		if(hasContextFreeTypePortTarget_computed == ASTState.NON_CYCLE || hasContextFreeTypePortTarget_computed == state().cycle()) {
			return hasContextFreeTypePortTarget_value;
		}
		if (hasContextFreeTypePortTarget_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.hasContextFreeTypePortTarget().");
		}
		hasContextFreeTypePortTarget_visited = true;
		// True only for a context-free type target, as the target itself reports.
		hasContextFreeTypePortTarget_value = getPortTarget().isContextFreeTypePortTarget();
		if(state().inCircle()) {
			hasContextFreeTypePortTarget_computed = state().cycle();
		} else {
			hasContextFreeTypePortTarget_computed = ASTState.NON_CYCLE;
		}
		hasContextFreeTypePortTarget_visited = false;
		return hasContextFreeTypePortTarget_value;
	}

	protected boolean hasTypePortTarget_visited = false;

	private void hasTypePortTarget_reset() {
		hasTypePortTarget_computed = null;
		hasTypePortTarget_visited = false;
	}

	protected ASTState.Cycle hasTypePortTarget_computed = null;

	protected boolean hasTypePortTarget_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:494
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:494")
	public boolean hasTypePortTarget() {
		state();
		if(hasTypePortTarget_computed == ASTState.NON_CYCLE || hasTypePortTarget_computed == state().cycle()) {
			return hasTypePortTarget_value;
		}
		if (hasTypePortTarget_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.hasTypePortTarget().");
		}
		hasTypePortTarget_visited = true;
		// True only for a type target; receiving ports report this value in toYAML.
		hasTypePortTarget_value = getPortTarget().isTypePortTarget();
		if(state().inCircle()) {
			hasTypePortTarget_computed = state().cycle();
		} else {
			hasTypePortTarget_computed = ASTState.NON_CYCLE;
		}
		hasTypePortTarget_visited = false;
		return hasTypePortTarget_value;
	}

	protected boolean idTokenName_visited = false;

	private void idTokenName_reset() {
		idTokenName_computed = null;
		idTokenName_value = null;
		idTokenName_visited = false;
	}

	protected ASTState.Cycle idTokenName_computed = null;

	protected String idTokenName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:496
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:496")
	public String idTokenName() {
		state();
		if(idTokenName_computed == ASTState.NON_CYCLE || idTokenName_computed == state().cycle()) {
			return idTokenName_value;
		}
		if (idTokenName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.idTokenName().");
		}
		idTokenName_visited = true;
		// Name of the String token that getTokenToCreate adds for indexed list ports: the internal
		// prefix followed by "TopicInList".
		idTokenName_value = ragconnect().internalRagConnectPrefix() + "TopicInList";
		if(state().inCircle()) {
			idTokenName_computed = state().cycle();
		} else {
			idTokenName_computed = ASTState.NON_CYCLE;
		}
		idTokenName_visited = false;
		return idTokenName_value;
	}

	protected boolean internalConnectMethodName_visited = false;

	private void internalConnectMethodName_reset() {
		internalConnectMethodName_computed = null;
		internalConnectMethodName_value = null;
		internalConnectMethodName_visited = false;
	}

	protected ASTState.Cycle internalConnectMethodName_computed = null;

	protected String internalConnectMethodName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:498
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:498")
	public String internalConnectMethodName() {
		state();
		if(internalConnectMethodName_computed == ASTState.NON_CYCLE || internalConnectMethodName_computed == state().cycle()) {
			return internalConnectMethodName_value;
		}
		if (internalConnectMethodName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.internalConnectMethodName().");
		}
		internalConnectMethodName_visited = true;
		// The internal prefix, then "_internal_", then connectMethodName, so it changes whenever
		// the entity name changes.
		internalConnectMethodName_value = ragconnect().internalRagConnectPrefix() + "_internal_" + connectMethodName();
		if(state().inCircle()) {
			internalConnectMethodName_computed = state().cycle();
		} else {
			internalConnectMethodName_computed = ASTState.NON_CYCLE;
		}
		internalConnectMethodName_visited = false;
		return internalConnectMethodName_value;
	}

	protected boolean resolveInListMethodName_visited = false;

	private void resolveInListMethodName_reset() {
		resolveInListMethodName_computed = null;
		resolveInListMethodName_value = null;
		resolveInListMethodName_visited = false;
	}

	protected ASTState.Cycle resolveInListMethodName_computed = null;

	protected String resolveInListMethodName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:500
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:500")
	public String resolveInListMethodName() {
		state();
		if(resolveInListMethodName_computed == ASTState.NON_CYCLE || resolveInListMethodName_computed == state().cycle()) {
			return resolveInListMethodName_value;
		}
		if (resolveInListMethodName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.resolveInListMethodName().");
		}
		resolveInListMethodName_visited = true;
		// Built from the internal prefix, "_resolve", the entity name as is, not capitalized as in
		// connectMethodName, and "InList".
		resolveInListMethodName_value = ragconnect().internalRagConnectPrefix() + "_resolve" + entityName() + "InList";
		if(state().inCircle()) {
			resolveInListMethodName_computed = state().cycle();
		} else {
			resolveInListMethodName_computed = ASTState.NON_CYCLE;
		}
		resolveInListMethodName_visited = false;
		return resolveInListMethodName_value;
	}

	protected boolean uniqueSuffix_visited = false;

	private void uniqueSuffix_reset() {
		uniqueSuffix_computed = null;
		uniqueSuffix_value = null;
		uniqueSuffix_visited = false;
	}

	protected ASTState.Cycle uniqueSuffix_computed = null;

	protected String uniqueSuffix_value;

	/**
	 * @attribute syn
	 * @aspect MustacheReceiveDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:503
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheReceiveDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:503")
	public String uniqueSuffix() {
		state();
		if(uniqueSuffix_computed == ASTState.NON_CYCLE || uniqueSuffix_computed == state().cycle()) {
			return uniqueSuffix_value;
		}
		if (uniqueSuffix_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.uniqueSuffix().");
		}
		uniqueSuffix_visited = true;
		// The suffix disconnectMethodName inserts to tell apart ports on the same token or type.
		uniqueSuffix_value = getSend() ? "Send" : "Receive";
		if(state().inCircle()) {
			uniqueSuffix_computed = state().cycle();
		} else {
			uniqueSuffix_computed = ASTState.NON_CYCLE;
		}
		uniqueSuffix_visited = false;
		return uniqueSuffix_value;
	}

	protected boolean lastValueGetterCall_visited = false;

	private void lastValueGetterCall_reset() {
		lastValueGetterCall_computed = null;
		lastValueGetterCall_value = null;
		lastValueGetterCall_visited = false;
	}

	protected ASTState.Cycle lastValueGetterCall_computed = null;

	protected String lastValueGetterCall_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:511
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:511")
	public String lastValueGetterCall() {
		state();
		if(lastValueGetterCall_computed == ASTState.NON_CYCLE || lastValueGetterCall_computed == state().cycle()) {
			return lastValueGetterCall_value;
		}
		if (lastValueGetterCall_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.lastValueGetterCall().");
		}
		lastValueGetterCall_visited = true;
		// With a sender named s this gives "s.getLastValue(index)" for index-based access and
		// "s.getLastValue()" otherwise.
		lastValueGetterCall_value = senderName() + ".getLastValue(" + (getIndexBasedListAccess() ? "index" : "") + ")";
		if(state().inCircle()) {
			lastValueGetterCall_computed = state().cycle();
		} else {
			lastValueGetterCall_computed = ASTState.NON_CYCLE;
		}
		lastValueGetterCall_visited = false;
		return lastValueGetterCall_value;
	}

	protected boolean lastValueSetter_visited = false;

	private void lastValueSetter_reset() {
		lastValueSetter_computed = null;
		lastValueSetter_value = null;
		lastValueSetter_visited = false;
	}

	protected ASTState.Cycle lastValueSetter_computed = null;

	protected String lastValueSetter_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:514
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:514")
	public String lastValueSetter() {
		state();
		if(lastValueSetter_computed == ASTState.NON_CYCLE || lastValueSetter_computed == state().cycle()) {
			return lastValueSetter_value;
		}
		if (lastValueSetter_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.lastValueSetter().");
		}
		lastValueSetter_visited = true;
		// Only the method reference text, for example "s.setLastValue"; no parentheses or
		// arguments are included.
		lastValueSetter_value = senderName() + ".setLastValue";
		if(state().inCircle()) {
			lastValueSetter_computed = state().cycle();
		} else {
			lastValueSetter_computed = ASTState.NON_CYCLE;
		}
		lastValueSetter_visited = false;
		return lastValueSetter_value;
	}

	protected boolean needForwarding_visited = false;

	private void needForwarding_reset() {
		needForwarding_computed = null;
		needForwarding_visited = false;
	}

	protected ASTState.Cycle needForwarding_computed = null;

	protected boolean needForwarding_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:516
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:516")
	public boolean needForwarding() {
		state();
		if(needForwarding_computed == ASTState.NON_CYCLE || needForwarding_computed == state().cycle()) {
			return needForwarding_value;
		}
		if (needForwarding_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.needForwarding().");
		}
		needForwarding_visited = true;
		// Whether the port target needs forwarding; indexBasedAccessAndTargetIsNTA tests the
		// opposite.
		needForwarding_value = getPortTarget().needForwarding();
		if(state().inCircle()) {
			needForwarding_computed = state().cycle();
		} else {
			needForwarding_computed = ASTState.NON_CYCLE;
		}
		needForwarding_visited = false;
		return needForwarding_value;
	}

	protected boolean forwardingName_visited = false;

	private void forwardingName_reset() {
		forwardingName_computed = null;
		forwardingName_value = null;
		forwardingName_visited = false;
	}

	protected ASTState.Cycle forwardingName_computed = null;

	protected String forwardingName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:517
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:517")
	public String forwardingName() {
		state();
		if(forwardingName_computed == ASTState.NON_CYCLE || forwardingName_computed == state().cycle()) {
			return forwardingName_value;
		}
		if (forwardingName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.forwardingName().");
		}
		forwardingName_visited = true;
		// Forwarding name as the port target reports it.
		forwardingName_value = getPortTarget().forwardingName();
		if(state().inCircle()) {
			forwardingName_computed = state().cycle();
		} else {
			forwardingName_computed = ASTState.NON_CYCLE;
		}
		forwardingName_visited = false;
		return forwardingName_value;
	}

	protected boolean forwardingType_visited = false;

	private void forwardingType_reset() {
		forwardingType_computed = null;
		forwardingType_value = null;
		forwardingType_visited = false;
	}

	protected ASTState.Cycle forwardingType_computed = null;

	protected String forwardingType_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:518
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:518")
	public String forwardingType() {
		state();
		if(forwardingType_computed == ASTState.NON_CYCLE || forwardingType_computed == state().cycle()) {
			return forwardingType_value;
		}
		if (forwardingType_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.forwardingType().");
		}
		forwardingType_visited = true;
		// Forwarding type as the port target reports it.
		forwardingType_value = getPortTarget().forwardingType();
		if(state().inCircle()) {
			forwardingType_computed = state().cycle();
		} else {
			forwardingType_computed = ASTState.NON_CYCLE;
		}
		forwardingType_visited = false;
		return forwardingType_value;
	}

	protected boolean targetIsAttribute_visited = false;

	private void targetIsAttribute_reset() {
		targetIsAttribute_computed = null;
		targetIsAttribute_visited = false;
	}

	protected ASTState.Cycle targetIsAttribute_computed = null;

	protected boolean targetIsAttribute_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:520
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:520")
	public boolean targetIsAttribute() {
		state();
		if(targetIsAttribute_computed == ASTState.NON_CYCLE || targetIsAttribute_computed == state().cycle()) {
			return targetIsAttribute_value;
		}
		if (targetIsAttribute_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.targetIsAttribute().");
		}
		targetIsAttribute_visited = true;
		// True when the target is an attribute port target; sendIncrementalObserverEntries then
		// adds an entry named after the parent type.
		targetIsAttribute_value = getPortTarget().isAttributePortTarget();
		if(state().inCircle()) {
			targetIsAttribute_computed = state().cycle();
		} else {
			targetIsAttribute_computed = ASTState.NON_CYCLE;
		}
		targetIsAttribute_visited = false;
		return targetIsAttribute_value;
	}

	protected boolean indexBasedAccessAndTargetIsNTA_visited = false;

	private void indexBasedAccessAndTargetIsNTA_reset() {
		indexBasedAccessAndTargetIsNTA_computed = null;
		indexBasedAccessAndTargetIsNTA_visited = false;
	}

	protected ASTState.Cycle indexBasedAccessAndTargetIsNTA_computed = null;

	protected boolean indexBasedAccessAndTargetIsNTA_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:522
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:522")
	public boolean indexBasedAccessAndTargetIsNTA() {
		state();
		if(indexBasedAccessAndTargetIsNTA_computed == ASTState.NON_CYCLE || indexBasedAccessAndTargetIsNTA_computed == state().cycle()) {
			return indexBasedAccessAndTargetIsNTA_value;
		}
		if (indexBasedAccessAndTargetIsNTA_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.indexBasedAccessAndTargetIsNTA().");
		}
		indexBasedAccessAndTargetIsNTA_visited = true;
		indexBasedAccessAndTargetIsNTA_value = indexBasedAccessAndTargetIsNTA_compute();
		if(state().inCircle()) {
			indexBasedAccessAndTargetIsNTA_computed = state().cycle();
		} else {
			indexBasedAccessAndTargetIsNTA_computed = ASTState.NON_CYCLE;
		}
		indexBasedAccessAndTargetIsNTA_visited = false;
		return indexBasedAccessAndTargetIsNTA_value;
	}

	/**
	 * True for an index-based list target that needs no forwarding; it decides whether
	 * sendIncrementalObserverEntries adds the extra "List" entry.
	 */
	private boolean indexBasedAccessAndTargetIsNTA_compute() {
		return typeIsList() && getIndexBasedListAccess() && !needForwarding();
	}

	protected boolean relationPortWithListRole_visited = false;

	private void relationPortWithListRole_reset() {
		relationPortWithListRole_computed = null;
		relationPortWithListRole_visited = false;
	}

	protected ASTState.Cycle relationPortWithListRole_computed = null;

	protected boolean relationPortWithListRole_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:526
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:526")
	public boolean relationPortWithListRole() {
		state();
		if(relationPortWithListRole_computed == ASTState.NON_CYCLE || relationPortWithListRole_computed == state().cycle()) {
			return relationPortWithListRole_value;
		}
		if (relationPortWithListRole_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.relationPortWithListRole().");
		}
		relationPortWithListRole_visited = true;
		// Taken from the port target as is.
		relationPortWithListRole_value = getPortTarget().relationPortWithListRole();
		if(state().inCircle()) {
			relationPortWithListRole_computed = state().cycle();
		} else {
			relationPortWithListRole_computed = ASTState.NON_CYCLE;
		}
		relationPortWithListRole_visited = false;
		return relationPortWithListRole_value;
	}

	protected boolean senderName_visited = false;

	private void senderName_reset() {
		senderName_computed = null;
		senderName_value = null;
		senderName_visited = false;
	}

	protected ASTState.Cycle senderName_computed = null;

	protected String senderName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:528
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:528")
	public String senderName() {
		state();
		if(senderName_computed == ASTState.NON_CYCLE || senderName_computed == state().cycle()) {
			return senderName_value;
		}
		if (senderName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.senderName().");
		}
		senderName_visited = true;
		// The sender name that lastValueGetterCall and lastValueSetter prefix to their method
		// calls.
		senderName_value = getPortTarget().senderName();
		if(state().inCircle()) {
			senderName_computed = state().cycle();
		} else {
			senderName_computed = ASTState.NON_CYCLE;
		}
		senderName_visited = false;
		return senderName_value;
	}

	protected boolean sendIncrementalObserverEntries_visited = false;

	private void sendIncrementalObserverEntries_reset() {
		sendIncrementalObserverEntries_computed = null;
		sendIncrementalObserverEntries_value = null;
		sendIncrementalObserverEntries_visited = false;
	}

	protected ASTState.Cycle sendIncrementalObserverEntries_computed = null;

	protected List<SendIncrementalObserverEntry> sendIncrementalObserverEntries_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:530
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:530")
	public List<SendIncrementalObserverEntry> sendIncrementalObserverEntries() {
		state();
		if(sendIncrementalObserverEntries_computed == ASTState.NON_CYCLE || sendIncrementalObserverEntries_computed == state().cycle()) {
			return sendIncrementalObserverEntries_value;
		}
		if (sendIncrementalObserverEntries_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.sendIncrementalObserverEntries().");
		}
		sendIncrementalObserverEntries_visited = true;
		sendIncrementalObserverEntries_value = sendIncrementalObserverEntries_compute();
		if(state().inCircle()) {
			sendIncrementalObserverEntries_computed = state().cycle();
		} else {
			sendIncrementalObserverEntries_computed = ASTState.NON_CYCLE;
		}
		sendIncrementalObserverEntries_visited = false;
		return sendIncrementalObserverEntries_value;
	}

	/**
	 * Always holds one entry for the getter itself and up to two more. With getter getFoo, parent
	 * type A and index access, the first entry is ("getFoo_int", true, "index"), an index-based
	 * list needing no forwarding adds ("getFooList", false, "index"), and an attribute target adds
	 * ("A_getFoo_int", true, "index"); without index access names have no "_int", the flag is
	 * false and the last value is the text "null".
	 */
	private List<SendIncrementalObserverEntry> sendIncrementalObserverEntries_compute() {
		List<SendIncrementalObserverEntry> result = new java.util.ArrayList();
		result.add(SendIncrementalObserverEntry.of(getterMethodName() + (getIndexBasedListAccess() ? "_int" : ""), getIndexBasedListAccess(), getIndexBasedListAccess() ? "index" : "null"));
		if (indexBasedAccessAndTargetIsNTA()) {
			result.add(SendIncrementalObserverEntry.of(getterMethodName() + "List", false, "index"));
		}
		if (targetIsAttribute()) {
			result.add(SendIncrementalObserverEntry.of(parentTypeName() + "_" + getterMethodName() + (getIndexBasedListAccess() ? "_int" : ""), getIndexBasedListAccess(), getIndexBasedListAccess() ? "index" : "null"));
		}
		return result;
	}

	protected boolean shouldNotResetValue_visited = false;

	private void shouldNotResetValue_reset() {
		shouldNotResetValue_computed = null;
		shouldNotResetValue_visited = false;
	}

	protected ASTState.Cycle shouldNotResetValue_computed = null;

	protected boolean shouldNotResetValue_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:547
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:547")
	public boolean shouldNotResetValue() {
		state();
		if(shouldNotResetValue_computed == ASTState.NON_CYCLE || shouldNotResetValue_computed == state().cycle()) {
			return shouldNotResetValue_value;
		}
		if (shouldNotResetValue_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.shouldNotResetValue().");
		}
		shouldNotResetValue_visited = true;
		// True only for a sending port whose target has no attribute reset method.
		shouldNotResetValue_value = getSend() && !getPortTarget().hasAttributeResetMethod();
		if(state().inCircle()) {
			shouldNotResetValue_computed = state().cycle();
		} else {
			shouldNotResetValue_computed = ASTState.NON_CYCLE;
		}
		shouldNotResetValue_visited = false;
		return shouldNotResetValue_value;
	}

	protected boolean tokenResetMethodName_visited = false;

	private void tokenResetMethodName_reset() {
		tokenResetMethodName_computed = null;
		tokenResetMethodName_value = null;
		tokenResetMethodName_visited = false;
	}

	protected ASTState.Cycle tokenResetMethodName_computed = null;

	protected String tokenResetMethodName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:549
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:549")
	public String tokenResetMethodName() {
		state();
		if(tokenResetMethodName_computed == ASTState.NON_CYCLE || tokenResetMethodName_computed == state().cycle()) {
			return tokenResetMethodName_value;
		}
		if (tokenResetMethodName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.tokenResetMethodName().");
		}
		tokenResetMethodName_visited = true;
		// Name of the token reset method, as the port target reports it.
		tokenResetMethodName_value = getPortTarget().tokenResetMethodName();
		if(state().inCircle()) {
			tokenResetMethodName_computed = state().cycle();
		} else {
			tokenResetMethodName_computed = ASTState.NON_CYCLE;
		}
		tokenResetMethodName_visited = false;
		return tokenResetMethodName_value;
	}

	protected boolean updateMethodName_visited = false;

	private void updateMethodName_reset() {
		updateMethodName_computed = null;
		updateMethodName_value = null;
		updateMethodName_visited = false;
	}

	protected ASTState.Cycle updateMethodName_computed = null;

	protected String updateMethodName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:551
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:551")
	public String updateMethodName() {
		state();
		if(updateMethodName_computed == ASTState.NON_CYCLE || updateMethodName_computed == state().cycle()) {
			return updateMethodName_value;
		}
		if (updateMethodName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.updateMethodName().");
		}
		updateMethodName_visited = true;
		// Update method name read from the MPortDefinition built by toMustache.
		updateMethodName_value = toMustache().updateMethodName();
		if(state().inCircle()) {
			updateMethodName_computed = state().cycle();
		} else {
			updateMethodName_computed = ASTState.NON_CYCLE;
		}
		updateMethodName_visited = false;
		return updateMethodName_value;
	}

	protected boolean writeMethodName_visited = false;

	private void writeMethodName_reset() {
		writeMethodName_computed = null;
		writeMethodName_value = null;
		writeMethodName_visited = false;
	}

	protected ASTState.Cycle writeMethodName_computed = null;

	protected String writeMethodName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:553
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:553")
	public String writeMethodName() {
		state();
		if(writeMethodName_computed == ASTState.NON_CYCLE || writeMethodName_computed == state().cycle()) {
			return writeMethodName_value;
		}
		if (writeMethodName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.writeMethodName().");
		}
		writeMethodName_visited = true;
		// Write method name read from the MPortDefinition built by toMustache.
		writeMethodName_value = toMustache().writeMethodName();
		if(state().inCircle()) {
			writeMethodName_computed = state().cycle();
		} else {
			writeMethodName_computed = ASTState.NON_CYCLE;
		}
		writeMethodName_visited = false;
		return writeMethodName_value;
	}

	protected boolean tokenName_visited = false;

	private void tokenName_reset() {
		tokenName_computed = null;
		tokenName_value = null;
		tokenName_visited = false;
	}

	protected ASTState.Cycle tokenName_computed = null;

	protected String tokenName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:619
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:619")
	public String tokenName() {
		state();
		if(tokenName_computed == ASTState.NON_CYCLE || tokenName_computed == state().cycle()) {
			return tokenName_value;
		}
		if (tokenName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.tokenName().");
		}
		tokenName_visited = true;
		// Goes through token(), which casts the target, so this is only meaningful for token
		// targets.
		tokenName_value = token().getName();
		if(state().inCircle()) {
			tokenName_computed = state().cycle();
		} else {
			tokenName_computed = ASTState.NON_CYCLE;
		}
		tokenName_visited = false;
		return tokenName_value;
	}

	protected boolean typeName_visited = false;

	private void typeName_reset() {
		typeName_computed = null;
		typeName_value = null;
		typeName_visited = false;
	}

	protected ASTState.Cycle typeName_computed = null;

	protected String typeName_value;

	/**
	 * @attribute syn
	 * @aspect MustacheSendDefinition
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:622
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "MustacheSendDefinition", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:622")
	public String typeName() {
		state();
		if(typeName_computed == ASTState.NON_CYCLE || typeName_computed == state().cycle()) {
			return typeName_value;
		}
		if (typeName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.typeName().");
		}
		typeName_visited = true;
		// Goes through type(), which casts the target, so this is only meaningful for type
		// targets; condition reads it only after checking isTypePortTarget.
		typeName_value = type().getName();
		if(state().inCircle()) {
			typeName_computed = state().cycle();
		} else {
			typeName_computed = ASTState.NON_CYCLE;
		}
		typeName_visited = false;
		return typeName_value;
	}

	protected boolean token_visited = false;

	private void token_reset() {
		token_computed = null;
		token_value = null;
		token_visited = false;
	}

	protected ASTState.Cycle token_computed = null;

	protected TokenComponent token_value;

	/**
	 * @attribute syn
	 * @aspect AttributesForMustache
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:731
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:731")
	public TokenComponent token() {
		state();
		if(token_computed == ASTState.NON_CYCLE || token_computed == state().cycle()) {
			return token_value;
		}
		if (token_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.token().");
		}
		token_visited = true;
		// Casts the target to a token target, so callers check isTokenPortTarget first, as
		// condition and the error checks do.
		token_value = getPortTarget().asTokenPortTarget().getToken();
		if(state().inCircle()) {
			token_computed = state().cycle();
		} else {
			token_computed = ASTState.NON_CYCLE;
		}
		token_visited = false;
		return token_value;
	}

	protected boolean type_visited = false;

	private void type_reset() {
		type_computed = null;
		type_value = null;
		type_visited = false;
	}

	protected ASTState.Cycle type_computed = null;

	protected TypeComponent type_value;

	/**
	 * @attribute syn
	 * @aspect AttributesForMustache
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:732
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:732")
	public TypeComponent type() {
		state();
		if(type_computed == ASTState.NON_CYCLE || type_computed == state().cycle()) {
			return type_value;
		}
		if (type_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.type().");
		}
		type_visited = true;
		// Casts the target to a type target, so callers check isTypePortTarget first, as condition
		// does.
		type_value = getPortTarget().asTypePortTarget().getType();
		if(state().inCircle()) {
			type_computed = state().cycle();
		} else {
			type_computed = ASTState.NON_CYCLE;
		}
		type_visited = false;
		return type_value;
	}

	protected boolean lastDefinition_visited = false;

	private void lastDefinition_reset() {
		lastDefinition_computed = null;
		lastDefinition_value = null;
		lastDefinition_visited = false;
	}

	protected ASTState.Cycle lastDefinition_computed = null;

	protected MInnerMappingDefinition lastDefinition_value;

	/**
	 * @attribute syn
	 * @aspect AttributesForMustache
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:734
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:734")
	public MInnerMappingDefinition lastDefinition() {
		state();
		if(lastDefinition_computed == ASTState.NON_CYCLE || lastDefinition_computed == state().cycle()) {
			return lastDefinition_value;
		}
		if (lastDefinition_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.lastDefinition().");
		}
		lastDefinition_visited = true;
		// The last inner mapping definition of the MPortDefinition; lastResult, condition and
		// lastDefinitionToType all read through this value.
		lastDefinition_value = toMustache().lastDefinition();
		if(state().inCircle()) {
			lastDefinition_computed = state().cycle();
		} else {
			lastDefinition_computed = ASTState.NON_CYCLE;
		}
		lastDefinition_visited = false;
		return lastDefinition_value;
	}

	protected boolean toMustache_visited = false;

	private void toMustache_reset() {
		toMustache_computed = false;
		toMustache_value = null;
		toMustache_visited = false;
	}

	/**
	 * A plain boolean instead of a cycle marker: once built, the MPortDefinition is kept even
	 * across circular evaluation, until flushAttrCache.
	 */
	protected boolean toMustache_computed = false;

	protected MPortDefinition toMustache_value;

	/**
	 * @attribute syn nta
	 * @aspect AttributesForMustache
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:737
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN, isNTA = true)
	@ASTNodeAnnotation.Source(aspect = "AttributesForMustache", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:737")
	public MPortDefinition toMustache() {
		// Builds the MPortDefinition once, between enterLazyAttribute and leaveLazyAttribute, and
		// keeps it; several attributes above read their values from this one node.
		state();
		if(toMustache_computed) {
			return toMustache_value;
		}
		if (toMustache_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.toMustache().");
		}
		toMustache_visited = true;
		state().enterLazyAttribute();
		toMustache_value = toMustache_compute();
		// The parent link lets attributes evaluated inside the MPortDefinition subtree reach this
		// port definition.
		toMustache_value.setParent(this);
		toMustache_computed = true;
		state().leaveLazyAttribute();
		toMustache_visited = false;
		return toMustache_value;
	}

	private MPortDefinition toMustache_compute() {
		// The port target picks the concrete MPortDefinition kind from the send flag. One inner
		// definition per effective mapping follows in order, so for a receiving port the default
		// mapping comes first and for a sending port it comes last.
		MPortDefinition result = getPortTarget().createMPortDefinition(getSend());
		result.setPortDefinition(this);
		for (MappingDefinition def : effectiveMappings()) {
			MInnerMappingDefinition inner = new MInnerMappingDefinition();
			inner.setMappingDefinition(def);
			result.addInnerMappingDefinition(inner);
		}
		return result;
	}

	protected boolean getTokenToCreate_visited = false;

	private void getTokenToCreate_reset() {
		getTokenToCreate_computed = null;
		getTokenToCreate_value = null;
		getTokenToCreate_visited = false;
	}

	protected ASTState.Cycle getTokenToCreate_computed = null;

	protected TokenComponent getTokenToCreate_value;

	/**
	 * @attribute syn
	 * @aspect GrammarGeneration
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:806
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "GrammarGeneration", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:806")
	public TokenComponent getTokenToCreate() {
		state();
		if(getTokenToCreate_computed == ASTState.NON_CYCLE || getTokenToCreate_computed == state().cycle()) {
			return getTokenToCreate_value;
		}
		if (getTokenToCreate_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.getTokenToCreate().");
		}
		getTokenToCreate_visited = true;
		getTokenToCreate_value = getTokenToCreate_compute();
		if(state().inCircle()) {
			getTokenToCreate_computed = state().cycle();
		} else {
			getTokenToCreate_computed = ASTState.NON_CYCLE;
		}
		getTokenToCreate_visited = false;
		return getTokenToCreate_value;
	}

	private TokenComponent getTokenToCreate_compute() {
		// Only index-based list ports get an extra token: a fresh non-NTA String token named by
		// idTokenName. Every other port gets null, and the built token is the one returned while
		// the value stays cached.
		if (typeIsList() && getIndexBasedListAccess()) {
			TokenComponent result = new TokenComponent();
			result.setName(idTokenName());
			result.setNTA(false);
			result.setJavaTypeUse(new SimpleJavaTypeUse("String"));
			return result;
		}
		return null;
	}

	/**
	 * Caches for the attribute taking an id: the visited set guards re-entry, the values map holds
	 * results and the computed map holds validity markers, all created on first call.
	 */
	protected java.util.Set tryResolveMappingByToken_String_visited;
	protected java.util.Map tryResolveMappingByToken_String_values;
	protected java.util.Map tryResolveMappingByToken_String_computed;
	private void tryResolveMappingByToken_String_reset() {
		tryResolveMappingByToken_String_computed = null;
		tryResolveMappingByToken_String_values = null;
		tryResolveMappingByToken_String_visited = null;
	}
	/**
	 * @attribute syn
	 * @aspect RagConnectNameResolution
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:70
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "RagConnectNameResolution", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:70")
	public MappingDefinition tryResolveMappingByToken(String id) {
		// The id string itself is the cache key, so equal ids share one result.
		Object _parameters = id;
		if (tryResolveMappingByToken_String_visited == null) tryResolveMappingByToken_String_visited = new java.util.HashSet(4);
		if (tryResolveMappingByToken_String_computed == null) tryResolveMappingByToken_String_computed = new java.util.HashMap(4);
		if (tryResolveMappingByToken_String_values == null) tryResolveMappingByToken_String_values = new java.util.HashMap(4);
		state();
		// Both maps must hold the key and its marker must be valid, the same rule the attributes
		// without a parameter apply.
		if(tryResolveMappingByToken_String_values.containsKey(_parameters) && tryResolveMappingByToken_String_computed.containsKey(_parameters)
			&& (tryResolveMappingByToken_String_computed.get(_parameters) == ASTState.NON_CYCLE || tryResolveMappingByToken_String_computed.get(_parameters) == state().cycle())) {
			return (MappingDefinition) tryResolveMappingByToken_String_values.get(_parameters);
		}
		// Only re-entry with the same id throws; a different id may be resolved while this one is
		// in progress.
		if (tryResolveMappingByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.tryResolveMappingByToken(String).");
		}
		tryResolveMappingByToken_String_visited.add(_parameters);
		MappingDefinition tryResolveMappingByToken_String_value = tryResolveMappingByToken_compute(id);
		if(state().inCircle()) {
			tryResolveMappingByToken_String_values.put(_parameters, tryResolveMappingByToken_String_value);
			tryResolveMappingByToken_String_computed.put(_parameters, state().cycle());
		} else {
			tryResolveMappingByToken_String_values.put(_parameters, tryResolveMappingByToken_String_value);
			tryResolveMappingByToken_String_computed.put(_parameters, ASTState.NON_CYCLE);
		}
		tryResolveMappingByToken_String_visited.remove(_parameters);
		return tryResolveMappingByToken_String_value;
	}

	/**
	 * Linear scan of the given mapping definitions; the first one with an equal ID wins, so with
	 * duplicate IDs the earliest is used, and null is returned and cached when none matches.
	 */
	private MappingDefinition tryResolveMappingByToken_compute(String id) {
		for (MappingDefinition mappingDefinition : ragconnect().givenMappingDefinitionList()) {
			if (mappingDefinition.getID().equals(id)) {
				return mappingDefinition;
			}
		}

		return null;
	}

	protected boolean effectiveMappings_visited = false;

	private void effectiveMappings_reset() {
		effectiveMappings_computed = null;
		effectiveMappings_value = null;
		effectiveMappings_visited = false;
	}

	protected ASTState.Cycle effectiveMappings_computed = null;

	protected List<MappingDefinition> effectiveMappings_value;

	/**
	 * @attribute syn
	 * @aspect Mappings
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:179
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:179")
	public List<MappingDefinition> effectiveMappings() {
		state();
		if(effectiveMappings_computed == ASTState.NON_CYCLE || effectiveMappings_computed == state().cycle()) {
			return effectiveMappings_value;
		}
		if (effectiveMappings_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.effectiveMappings().");
		}
		effectiveMappings_visited = true;
		// The chain is built by effectiveMappings_compute and cached; toMustache, the
		// effectiveUsedAt contributions and the error checks all read it.
		effectiveMappings_value = effectiveMappings_compute();
		if(state().inCircle()) {
			effectiveMappings_computed = state().cycle();
		} else {
			effectiveMappings_computed = ASTState.NON_CYCLE;
		}
		effectiveMappings_visited = false;
		return effectiveMappings_value;
	}

	/**
	 * Completes the user's mapping chain with a default byte mapping at the byte end: before the
	 * first mapping for a receiving port, after the last one for a sending port, unless the user's
	 * chain already reaches byte[] there.
	 */
	private List<MappingDefinition> effectiveMappings_compute() {
		List<MappingDefinition> result;
		if (!getSend()) {
			// A receiving chain whose first mapping already reads byte[] is used as given.
			// Otherwise the default is put in front: a single mapping from String gives
			// [bytes-to-String default, that mapping], and an empty list gives just [default]. The
			// default may be null, which the error check looks for at index 0.
			if (!getMappingList().isEmpty() && getMappingList().get(0).getFromType().isByteArray()) {
				result = getMappingList();
			} else {
				result = new java.util.ArrayList<>();
				result.add(suitableReceiveDefaultMapping());
				result.addAll(getMappingList());
			}
		} else {
			// A sending chain whose last mapping already yields byte[] is used as given; otherwise
			// the default is appended at the end.
			if (!getMappingList().isEmpty() && getMappingList().get(getMappingList().size() - 1).getToType().isByteArray()) {
				result = getMappingList();
			} else {
				// A new list is built because the list from getMappingList is read-only.
				result = new java.util.ArrayList<>(getMappingList());
				result.add(suitableSendDefaultMapping());
			}
		}
		return result;
	}

	protected boolean isPrimitiveType_visited = false;

	private void isPrimitiveType_reset() {
		isPrimitiveType_computed = null;
		isPrimitiveType_visited = false;
	}

	protected ASTState.Cycle isPrimitiveType_computed = null;

	protected boolean isPrimitiveType_value;

	/**
	 * @attribute syn
	 * @aspect Mappings
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:205
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:205")
	public boolean isPrimitiveType() {
		state();
		if(isPrimitiveType_computed == ASTState.NON_CYCLE || isPrimitiveType_computed == state().cycle()) {
			return isPrimitiveType_value;
		}
		if (isPrimitiveType_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.isPrimitiveType().");
		}
		isPrimitiveType_visited = true;
		// Whether the target's type is primitive, as the port target reports it.
		isPrimitiveType_value = getPortTarget().isPrimitiveType();
		if(state().inCircle()) {
			isPrimitiveType_computed = state().cycle();
		} else {
			isPrimitiveType_computed = ASTState.NON_CYCLE;
		}
		isPrimitiveType_visited = false;
		return isPrimitiveType_value;
	}

	protected boolean suitableReceiveDefaultMapping_visited = false;

	private void suitableReceiveDefaultMapping_reset() {
		suitableReceiveDefaultMapping_computed = null;
		suitableReceiveDefaultMapping_value = null;
		suitableReceiveDefaultMapping_visited = false;
	}

	protected ASTState.Cycle suitableReceiveDefaultMapping_computed = null;

	protected DefaultMappingDefinition suitableReceiveDefaultMapping_value;

	/**
	 * @attribute syn
	 * @aspect Mappings
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:234
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:234")
	public DefaultMappingDefinition suitableReceiveDefaultMapping() {
		state();
		if(suitableReceiveDefaultMapping_computed == ASTState.NON_CYCLE || suitableReceiveDefaultMapping_computed == state().cycle()) {
			return suitableReceiveDefaultMapping_value;
		}
		if (suitableReceiveDefaultMapping_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.suitableReceiveDefaultMapping().");
		}
		suitableReceiveDefaultMapping_visited = true;
		suitableReceiveDefaultMapping_value = suitableReceiveDefaultMapping_compute();
		if(state().inCircle()) {
			suitableReceiveDefaultMapping_computed = state().cycle();
		} else {
			suitableReceiveDefaultMapping_computed = ASTState.NON_CYCLE;
		}
		suitableReceiveDefaultMapping_visited = false;
		return suitableReceiveDefaultMapping_value;
	}

	/**
	 * Chooses a bytes-to-value default from targetTypeName; the primitive and boxed names share a
	 * case, so "int" and "Integer" both give the default bytes-to-int mapping.
	 */
	private DefaultMappingDefinition suitableReceiveDefaultMapping_compute() {
		switch (targetTypeName()) {
		case "boolean":
		case "Boolean":
			return ragconnect().defaultBytesToBooleanMapping();
		case "int":
		case "Integer":
			return ragconnect().defaultBytesToIntMapping();
		case "short":
		case "Short":
			return ragconnect().defaultBytesToShortMapping();
		case "long":
		case "Long":
			return ragconnect().defaultBytesToLongMapping();
		case "float":
		case "Float":
			return ragconnect().defaultBytesToFloatMapping();
		case "double":
		case "Double":
			return ragconnect().defaultBytesToDoubleMapping();
		case "char":
		case "Character":
			return ragconnect().defaultBytesToCharMapping();
		case "String":
			return ragconnect().defaultBytesToStringMapping();
		default:
			try {
				// Any other name must resolve as a type declaration. A type target holding a list
				// without index access gets the list mapping, and everything else gets the tree
				// mapping, both named after the resolved declaration.
				TypeDecl typeDecl = program().resolveTypeDecl(targetTypeName());
				return getPortTarget().isTypePortTarget() && typeIsList() && !getIndexBasedListAccess()
						? ragconnect().defaultBytesToListMapping(typeDecl.getName())
						: ragconnect().defaultBytesToTreeMapping(typeDecl.getName());
			} catch (Exception e) {
				// Any exception while resolving is reported on standard error and becomes null;
				// effectiveMappings then holds null, which for receiving token targets leads to
				// the "No suitable default mapping" error.
				System.err.println("Could not find suitable default receive mapping for " + targetTypeName() + " on " + this);
				return null;
			}
		}
	}

	protected boolean suitableSendDefaultMapping_visited = false;

	private void suitableSendDefaultMapping_reset() {
		suitableSendDefaultMapping_computed = null;
		suitableSendDefaultMapping_value = null;
		suitableSendDefaultMapping_visited = false;
	}

	protected ASTState.Cycle suitableSendDefaultMapping_computed = null;

	protected DefaultMappingDefinition suitableSendDefaultMapping_value;

	/**
	 * @attribute syn
	 * @aspect Mappings
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:271
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:271")
	public DefaultMappingDefinition suitableSendDefaultMapping() {
		state();
		if(suitableSendDefaultMapping_computed == ASTState.NON_CYCLE || suitableSendDefaultMapping_computed == state().cycle()) {
			return suitableSendDefaultMapping_value;
		}
		if (suitableSendDefaultMapping_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.suitableSendDefaultMapping().");
		}
		suitableSendDefaultMapping_visited = true;
		suitableSendDefaultMapping_value = suitableSendDefaultMapping_compute();
		if(state().inCircle()) {
			suitableSendDefaultMapping_computed = state().cycle();
		} else {
			suitableSendDefaultMapping_computed = ASTState.NON_CYCLE;
		}
		suitableSendDefaultMapping_visited = false;
		return suitableSendDefaultMapping_value;
	}

	/**
	 * Mirror of the receive choice for the sending direction, turning values into bytes; the
	 * primitive and boxed names again share a case.
	 */
	private DefaultMappingDefinition suitableSendDefaultMapping_compute() {
		switch (targetTypeName()) {
		case "boolean":
		case "Boolean":
			return ragconnect().defaultBooleanToBytesMapping();
		case "int":
		case "Integer":
			return ragconnect().defaultIntToBytesMapping();
		case "short":
		case "Short":
			return ragconnect().defaultShortToBytesMapping();
		case "long":
		case "Long":
			return ragconnect().defaultLongToBytesMapping();
		case "float":
		case "Float":
			return ragconnect().defaultFloatToBytesMapping();
		case "double":
		case "Double":
			return ragconnect().defaultDoubleToBytesMapping();
		case "char":
		case "Character":
			return ragconnect().defaultCharToBytesMapping();
		case "String":
			return ragconnect().defaultStringToBytesMapping();
		default:
			// A list without index access needs no type lookup: a type target gets the
			// list-to-bytes mapping and a relation target the java.util.List one.
			if (getPortTarget().isTypePortTarget() && typeIsList() && !getIndexBasedListAccess()) {
				return ragconnect().defaultListToBytesMapping();
			} else if (getPortTarget().isRelationPortTarget() && typeIsList() && !getIndexBasedListAccess()) {
				return ragconnect().defaultJavaUtilListToBytesMapping();
			} else {
				try {
					// Every other case must resolve as a type declaration and gets the
					// tree-to-bytes mapping named after it.
					TypeDecl typeDecl = program().resolveTypeDecl(targetTypeName());
					return ragconnect().defaultTreeToBytesMapping(typeDecl.getName());
				} catch (Exception e) {
					// As on the receive side, a failed lookup prints to standard error and yields
					// null.
					System.err.println("Could not find suitable default send mapping for " + targetTypeName() + " on " + this);
					return null;
				}
			}
		}
	}

	protected boolean targetTypeName_visited = false;

	private void targetTypeName_reset() {
		targetTypeName_computed = null;
		targetTypeName_value = null;
		targetTypeName_visited = false;
	}

	protected ASTState.Cycle targetTypeName_computed = null;

	protected String targetTypeName_value;

	/**
	 * @attribute syn
	 * @aspect Mappings
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:315
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:315")
	public String targetTypeName() {
		state();
		if(targetTypeName_computed == ASTState.NON_CYCLE || targetTypeName_computed == state().cycle()) {
			return targetTypeName_value;
		}
		if (targetTypeName_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.targetTypeName().");
		}
		targetTypeName_visited = true;
		targetTypeName_value = targetTypeName_compute();
		if(state().inCircle()) {
			targetTypeName_computed = state().cycle();
		} else {
			targetTypeName_computed = ASTState.NON_CYCLE;
		}
		targetTypeName_visited = false;
		return targetTypeName_value;
	}

	/**
	 * Gives the type at the end where a default mapping attaches. With no mappings it is the
	 * target's own type; a sending port uses its last mapping's to-type and a receiving port its
	 * first mapping's from-type, so a receiving first mapping from String gives "String" and thus
	 * the bytes-to-String default.
	 */
	private String targetTypeName_compute() {
		if (getMappingList().isEmpty()) {
			return getPortTarget().targetTypeName();
		} else if (getSend()) {
			return getMappingList().get(getMappingList().size() - 1).getToType().prettyPrint();
		} else {
			return getMappingList().get(0).getFromType().prettyPrint();
		}
	}

	protected boolean isAlreadyDefined_visited = false;

	private void isAlreadyDefined_reset() {
		isAlreadyDefined_computed = null;
		isAlreadyDefined_visited = false;
	}

	protected ASTState.Cycle isAlreadyDefined_computed = null;

	protected boolean isAlreadyDefined_value;

	/**
	 * @attribute syn
	 * @aspect Analysis
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:3
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Analysis", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:3")
	public boolean isAlreadyDefined() {
		state();
		if(isAlreadyDefined_computed == ASTState.NON_CYCLE || isAlreadyDefined_computed == state().cycle()) {
			return isAlreadyDefined_value;
		}
		if (isAlreadyDefined_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.isAlreadyDefined().");
		}
		isAlreadyDefined_visited = true;
		// Whether another port already covers this target, as the target reports it; a true value
		// leads to the "already defined" error.
		isAlreadyDefined_value = getPortTarget().isAlreadyDefined();
		if(state().inCircle()) {
			isAlreadyDefined_computed = state().cycle();
		} else {
			isAlreadyDefined_computed = ASTState.NON_CYCLE;
		}
		isAlreadyDefined_visited = false;
		return isAlreadyDefined_value;
	}

	protected java.util.Set matchesType_PortDefinition_visited;
	protected java.util.Map matchesType_PortDefinition_values;
	protected java.util.Map matchesType_PortDefinition_computed;
	private void matchesType_PortDefinition_reset() {
		matchesType_PortDefinition_computed = null;
		matchesType_PortDefinition_values = null;
		matchesType_PortDefinition_visited = null;
	}
	/**
	 * @attribute syn
	 * @aspect Analysis
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:49
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Analysis", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:49")
	public boolean matchesType(PortDefinition other) {
		// Results are cached per other node object, with the same re-entry guard as
		// tryResolveMappingByToken.
		Object _parameters = other;
		if (matchesType_PortDefinition_visited == null) matchesType_PortDefinition_visited = new java.util.HashSet(4);
		if (matchesType_PortDefinition_computed == null) matchesType_PortDefinition_computed = new java.util.HashMap(4);
		if (matchesType_PortDefinition_values == null) matchesType_PortDefinition_values = new java.util.HashMap(4);
		state();
		if(matchesType_PortDefinition_values.containsKey(_parameters) && matchesType_PortDefinition_computed.containsKey(_parameters)
			&& (matchesType_PortDefinition_computed.get(_parameters) == ASTState.NON_CYCLE || matchesType_PortDefinition_computed.get(_parameters) == state().cycle())) {
			return (Boolean) matchesType_PortDefinition_values.get(_parameters);
		}
		if (matchesType_PortDefinition_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.matchesType(PortDefinition).");
		}
		matchesType_PortDefinition_visited.add(_parameters);
		// Two port definitions match when both send or both receive; their targets are not
		// compared.
		boolean matchesType_PortDefinition_value = getSend() == other.getSend();
		if(state().inCircle()) {
			matchesType_PortDefinition_values.put(_parameters, matchesType_PortDefinition_value);
			matchesType_PortDefinition_computed.put(_parameters, state().cycle());
		} else {
			matchesType_PortDefinition_values.put(_parameters, matchesType_PortDefinition_value);
			matchesType_PortDefinition_computed.put(_parameters, ASTState.NON_CYCLE);
		}
		matchesType_PortDefinition_visited.remove(_parameters);
		return matchesType_PortDefinition_value;
	}

	protected boolean clashingContextFreePortDefinition_visited = false;

	private void clashingContextFreePortDefinition_reset() {
		clashingContextFreePortDefinition_computed = null;
		clashingContextFreePortDefinition_value = null;
		clashingContextFreePortDefinition_visited = false;
	}

	protected ASTState.Cycle clashingContextFreePortDefinition_computed = null;

	protected PortDefinition clashingContextFreePortDefinition_value;

	/**
	 * @attribute syn
	 * @aspect ErrorHelpers
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Errors.jrag:66
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "ErrorHelpers", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Errors.jrag:66")
	public PortDefinition clashingContextFreePortDefinition() {
		state();
		if(clashingContextFreePortDefinition_computed == ASTState.NON_CYCLE || clashingContextFreePortDefinition_computed == state().cycle()) {
			return clashingContextFreePortDefinition_value;
		}
		if (clashingContextFreePortDefinition_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.clashingContextFreePortDefinition().");
		}
		clashingContextFreePortDefinition_visited = true;
		clashingContextFreePortDefinition_value = clashingContextFreePortDefinition_compute();
		if(state().inCircle()) {
			clashingContextFreePortDefinition_computed = state().cycle();
		} else {
			clashingContextFreePortDefinition_computed = ASTState.NON_CYCLE;
		}
		clashingContextFreePortDefinition_visited = false;
		return clashingContextFreePortDefinition_value;
	}

	private PortDefinition clashingContextFreePortDefinition_compute() {
		// Only a receiving list port without index access can clash.
		if (!getSend() && typeIsList() && !getIndexBasedListAccess()) {
			// looks for context-free port definition with equal element type
			List<PortDefinition> contextFreePortsWithSameType = lookupContextFreeTypePortDefinitions(getPortTarget().asTypePortTarget().getType().getTypeDecl());
			if (!contextFreePortsWithSameType.isEmpty()) {
				// With several candidates the first in lookup order is returned; null means no
				// clash.
				return contextFreePortsWithSameType.get(0);
			}
		}
		return null;
	}

	protected boolean toYAML_visited = false;

	private void toYAML_reset() {
		toYAML_computed = null;
		toYAML_value = null;
		toYAML_visited = false;
	}

	protected ASTState.Cycle toYAML_computed = null;

	protected MappingElement toYAML_value;

	/**
	 * @attribute syn
	 * @aspect IntermediateToYAML
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:73
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "IntermediateToYAML", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/IntermediateToYAML.jrag:73")
	public MappingElement toYAML() {
		state();
		if(toYAML_computed == ASTState.NON_CYCLE || toYAML_computed == state().cycle()) {
			return toYAML_value;
		}
		if (toYAML_visited) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.toYAML().");
		}
		toYAML_visited = true;
		toYAML_value = toYAML_compute();
		if(state().inCircle()) {
			toYAML_computed = state().cycle();
		} else {
			toYAML_computed = ASTState.NON_CYCLE;
		}
		toYAML_visited = false;
		return toYAML_value;
	}

	/**
	 * Builds a key-value view of this port for YAML output: the four flags, then the chain data,
	 * then names that apply to every port, and finally keys for the sending or the receiving side
	 * only.
	 */
	private MappingElement toYAML_compute() {
		MappingElement result = new MappingElement();

		result.put("AlwaysApply", getAlwaysApply());
		result.put("IndexBasedListAccess", getIndexBasedListAccess());
		result.put("WithAdd", getWithAdd());
		result.put("Send", getSend());

		result.put("lastResult", lastResult());
		// The condition text is passed through sanitizeValueForYAML before it is stored.
		result.put("condition", sanitizeValueForYAML(condition()));

		ListElement innerMappingDefinitions = new ListElement();
		for (MInnerMappingDefinition def : innerMappingDefinitions()) {
			// Each inner mapping definition converts itself, and the results keep chain order.
			innerMappingDefinitions.addElement(def.toYAML());
		}
		result.put("innerMappingDefinitions", innerMappingDefinitions);

		result.put("lastDefinitionToType", lastDefinitionToType());
		result.put("preemptiveReturn", preemptiveReturn());

		result.put("connectMethodName", connectMethodName());
		result.put("connectParameterName", connectParameterName());
		result.put("disconnectMethodName", disconnectMethodName());

		result.put("entityName", entityName());
		result.put("getterMethodName", getterMethodName());

		result.put("parentTypeName", parentTypeName());

		// Sending ports get the sender and last-value keys; receiving ports get the type-target,
		// id token and internal method keys instead, never both sets.
		if (getSend()) {
			result.put("lastValueGetterCall", lastValueGetterCall());
			result.put("lastValueSetter", lastValueSetter());

			result.put("senderName", senderName());

			result.put("shouldNotResetValue", shouldNotResetValue());

			result.put("tokenResetMethodName", tokenResetMethodName());
			result.put("updateMethodName", updateMethodName());
			result.put("writeMethodName", writeMethodName());
		} else {
			result.put("hasTypePortTarget", hasTypePortTarget());

			result.put("idTokenName", idTokenName());
			result.put("internalConnectMethodName", internalConnectMethodName());
			result.put("resolveInListMethodName", resolveInListMethodName());

			result.put("typeIsList", getPortTarget().typeIsList());
		}

		return result;
	}

	/**
	 * Resolves subclasses of Unresolved$MappingDefinition by their token IDs.
	 *
	 * @attribute syn
	 * @aspect RefResolverStubs
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:48
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:48")
	public MappingDefinition resolveMappingByToken(String id, int position) {
		// The guard key is the pair of id and position, so the same id at two positions does not
		// count as re-entry. Nothing is cached here; each call runs tryResolveMappingByToken,
		// which caches per id.
		java.util.List _parameters = new java.util.ArrayList(2);
		_parameters.add(id);
		_parameters.add(position);
		if (resolveMappingByToken_String_int_visited == null) resolveMappingByToken_String_int_visited = new java.util.HashSet(4);
		if (resolveMappingByToken_String_int_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.resolveMappingByToken(String,int).");
		}
		resolveMappingByToken_String_int_visited.add(_parameters);
		try {
			MappingDefinition result = tryResolveMappingByToken(id);
			// A failed lookup is reported on standard error and null is returned; getMappingList
			// then keeps the unresolved node in place.
			if (result == null) System.err.println("Could not resolve MappingDefinition '" + id + "'.");
			return result;
		}
		finally {
			// Removing the key in finally means an exception from the lookup does not leave it
			// marked as in progress.
			resolveMappingByToken_String_int_visited.remove(_parameters);
		}
	}
	protected java.util.Set resolveMappingByToken_String_int_visited;
	/**
	 * @attribute inh
	 * @aspect RagConnectNameResolution
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:3
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
	@ASTNodeAnnotation.Source(aspect = "RagConnectNameResolution", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:3")
	public List<PortDefinition> lookupTokenPortDefinitions(TokenComponent token) {
		// Inherited lookup: the parent answers through Define_lookupTokenPortDefinitions with this
		// node as caller, so the node must sit under a parent. Results are cached per token;
		// disconnectMethodName uses only the size.
		java.lang.Object _parameters = token;
		if (lookupTokenPortDefinitions_TokenComponent_visited == null) lookupTokenPortDefinitions_TokenComponent_visited = new java.util.HashSet(4);
		if (lookupTokenPortDefinitions_TokenComponent_computed == null) lookupTokenPortDefinitions_TokenComponent_computed = new java.util.HashMap(4);
		if (lookupTokenPortDefinitions_TokenComponent_values == null) lookupTokenPortDefinitions_TokenComponent_values = new java.util.HashMap(4);
		state();
		if(lookupTokenPortDefinitions_TokenComponent_values.containsKey(_parameters) && lookupTokenPortDefinitions_TokenComponent_computed.containsKey(_parameters)
 && (lookupTokenPortDefinitions_TokenComponent_computed.get(_parameters) == ASTState.NON_CYCLE || lookupTokenPortDefinitions_TokenComponent_computed.get(_parameters) == state().cycle())) {
			return (List<PortDefinition>) lookupTokenPortDefinitions_TokenComponent_values.get(_parameters);
		}
		if (lookupTokenPortDefinitions_TokenComponent_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.lookupTokenPortDefinitions(TokenComponent).");
		}
		lookupTokenPortDefinitions_TokenComponent_visited.add(_parameters);
		// Only the parent is asked; a null parent here would throw a NullPointerException.
		List<PortDefinition> lookupTokenPortDefinitions_TokenComponent_value = getParent().Define_lookupTokenPortDefinitions(this, null, token);
		if(state().inCircle()) {
			lookupTokenPortDefinitions_TokenComponent_values.put(_parameters, lookupTokenPortDefinitions_TokenComponent_value);
			lookupTokenPortDefinitions_TokenComponent_computed.put(_parameters, state().cycle());
		} else {
			lookupTokenPortDefinitions_TokenComponent_values.put(_parameters, lookupTokenPortDefinitions_TokenComponent_value);
			lookupTokenPortDefinitions_TokenComponent_computed.put(_parameters, ASTState.NON_CYCLE);
		}
		lookupTokenPortDefinitions_TokenComponent_visited.remove(_parameters);
		return lookupTokenPortDefinitions_TokenComponent_value;
	}

	private void lookupTokenPortDefinitions_TokenComponent_reset() {
		lookupTokenPortDefinitions_TokenComponent_computed = null;
		lookupTokenPortDefinitions_TokenComponent_values = null;
		lookupTokenPortDefinitions_TokenComponent_visited = null;
	}
	protected java.util.Set lookupTokenPortDefinitions_TokenComponent_visited;
	protected java.util.Map lookupTokenPortDefinitions_TokenComponent_values;
	protected java.util.Map lookupTokenPortDefinitions_TokenComponent_computed;
	/**
	 * @attribute inh
	 * @aspect RagConnectNameResolution
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:17
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
	@ASTNodeAnnotation.Source(aspect = "RagConnectNameResolution", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:17")
	public List<PortDefinition> lookupGivenTypePortDefinitions(TypeComponent type) {
		java.lang.Object _parameters = type;
		if (lookupGivenTypePortDefinitions_TypeComponent_visited == null) lookupGivenTypePortDefinitions_TypeComponent_visited = new java.util.HashSet(4);
		if (lookupGivenTypePortDefinitions_TypeComponent_computed == null) lookupGivenTypePortDefinitions_TypeComponent_computed = new java.util.HashMap(4);
		if (lookupGivenTypePortDefinitions_TypeComponent_values == null) lookupGivenTypePortDefinitions_TypeComponent_values = new java.util.HashMap(4);
		state();
		if(lookupGivenTypePortDefinitions_TypeComponent_values.containsKey(_parameters) && lookupGivenTypePortDefinitions_TypeComponent_computed.containsKey(_parameters)
 && (lookupGivenTypePortDefinitions_TypeComponent_computed.get(_parameters) == ASTState.NON_CYCLE || lookupGivenTypePortDefinitions_TypeComponent_computed.get(_parameters) == state().cycle())) {
			return (List<PortDefinition>) lookupGivenTypePortDefinitions_TypeComponent_values.get(_parameters);
		}
		if (lookupGivenTypePortDefinitions_TypeComponent_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.lookupGivenTypePortDefinitions(TypeComponent).");
		}
		lookupGivenTypePortDefinitions_TypeComponent_visited.add(_parameters);
		// Same inherited scheme as lookupTokenPortDefinitions, keyed by the type component.
		List<PortDefinition> lookupGivenTypePortDefinitions_TypeComponent_value = getParent().Define_lookupGivenTypePortDefinitions(this, null, type);
		if(state().inCircle()) {
			lookupGivenTypePortDefinitions_TypeComponent_values.put(_parameters, lookupGivenTypePortDefinitions_TypeComponent_value);
			lookupGivenTypePortDefinitions_TypeComponent_computed.put(_parameters, state().cycle());
		} else {
			lookupGivenTypePortDefinitions_TypeComponent_values.put(_parameters, lookupGivenTypePortDefinitions_TypeComponent_value);
			lookupGivenTypePortDefinitions_TypeComponent_computed.put(_parameters, ASTState.NON_CYCLE);
		}
		lookupGivenTypePortDefinitions_TypeComponent_visited.remove(_parameters);
		return lookupGivenTypePortDefinitions_TypeComponent_value;
	}

	private void lookupGivenTypePortDefinitions_TypeComponent_reset() {
		lookupGivenTypePortDefinitions_TypeComponent_computed = null;
		lookupGivenTypePortDefinitions_TypeComponent_values = null;
		lookupGivenTypePortDefinitions_TypeComponent_visited = null;
	}
	protected java.util.Set lookupGivenTypePortDefinitions_TypeComponent_visited;
	protected java.util.Map lookupGivenTypePortDefinitions_TypeComponent_values;
	protected java.util.Map lookupGivenTypePortDefinitions_TypeComponent_computed;
	/**
	 * @attribute inh
	 * @aspect RagConnectNameResolution
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:22
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
	@ASTNodeAnnotation.Source(aspect = "RagConnectNameResolution", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:22")
	public List<PortDefinition> lookupAllTypePortDefinitions(TypeComponent type) {
		java.lang.Object _parameters = type;
		if (lookupAllTypePortDefinitions_TypeComponent_visited == null) lookupAllTypePortDefinitions_TypeComponent_visited = new java.util.HashSet(4);
		if (lookupAllTypePortDefinitions_TypeComponent_computed == null) lookupAllTypePortDefinitions_TypeComponent_computed = new java.util.HashMap(4);
		if (lookupAllTypePortDefinitions_TypeComponent_values == null) lookupAllTypePortDefinitions_TypeComponent_values = new java.util.HashMap(4);
		state();
		if(lookupAllTypePortDefinitions_TypeComponent_values.containsKey(_parameters) && lookupAllTypePortDefinitions_TypeComponent_computed.containsKey(_parameters)
 && (lookupAllTypePortDefinitions_TypeComponent_computed.get(_parameters) == ASTState.NON_CYCLE || lookupAllTypePortDefinitions_TypeComponent_computed.get(_parameters) == state().cycle())) {
			return (List<PortDefinition>) lookupAllTypePortDefinitions_TypeComponent_values.get(_parameters);
		}
		if (lookupAllTypePortDefinitions_TypeComponent_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.lookupAllTypePortDefinitions(TypeComponent).");
		}
		lookupAllTypePortDefinitions_TypeComponent_visited.add(_parameters);
		// Same scheme, keyed by the type component; disconnectMethodName counts the entries for
		// type and context-free targets.
		List<PortDefinition> lookupAllTypePortDefinitions_TypeComponent_value = getParent().Define_lookupAllTypePortDefinitions(this, null, type);
		if(state().inCircle()) {
			lookupAllTypePortDefinitions_TypeComponent_values.put(_parameters, lookupAllTypePortDefinitions_TypeComponent_value);
			lookupAllTypePortDefinitions_TypeComponent_computed.put(_parameters, state().cycle());
		} else {
			lookupAllTypePortDefinitions_TypeComponent_values.put(_parameters, lookupAllTypePortDefinitions_TypeComponent_value);
			lookupAllTypePortDefinitions_TypeComponent_computed.put(_parameters, ASTState.NON_CYCLE);
		}
		lookupAllTypePortDefinitions_TypeComponent_visited.remove(_parameters);
		return lookupAllTypePortDefinitions_TypeComponent_value;
	}

	private void lookupAllTypePortDefinitions_TypeComponent_reset() {
		lookupAllTypePortDefinitions_TypeComponent_computed = null;
		lookupAllTypePortDefinitions_TypeComponent_values = null;
		lookupAllTypePortDefinitions_TypeComponent_visited = null;
	}
	protected java.util.Set lookupAllTypePortDefinitions_TypeComponent_visited;
	protected java.util.Map lookupAllTypePortDefinitions_TypeComponent_values;
	protected java.util.Map lookupAllTypePortDefinitions_TypeComponent_computed;
	/**
	 * @attribute inh
	 * @aspect RagConnectNameResolution
	 * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:38
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
	@ASTNodeAnnotation.Source(aspect = "RagConnectNameResolution", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/NameResolution.jrag:38")
	public List<PortDefinition> lookupContextFreeTypePortDefinitions(TypeDecl typeDecl) {
		java.lang.Object _parameters = typeDecl;
		if (lookupContextFreeTypePortDefinitions_TypeDecl_visited == null) lookupContextFreeTypePortDefinitions_TypeDecl_visited = new java.util.HashSet(4);
		if (lookupContextFreeTypePortDefinitions_TypeDecl_computed == null) lookupContextFreeTypePortDefinitions_TypeDecl_computed = new java.util.HashMap(4);
		if (lookupContextFreeTypePortDefinitions_TypeDecl_values == null) lookupContextFreeTypePortDefinitions_TypeDecl_values = new java.util.HashMap(4);
		state();
		if(lookupContextFreeTypePortDefinitions_TypeDecl_values.containsKey(_parameters) && lookupContextFreeTypePortDefinitions_TypeDecl_computed.containsKey(_parameters)
 && (lookupContextFreeTypePortDefinitions_TypeDecl_computed.get(_parameters) == ASTState.NON_CYCLE || lookupContextFreeTypePortDefinitions_TypeDecl_computed.get(_parameters) == state().cycle())) {
			return (List<PortDefinition>) lookupContextFreeTypePortDefinitions_TypeDecl_values.get(_parameters);
		}
		if (lookupContextFreeTypePortDefinitions_TypeDecl_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute PortDefinition.lookupContextFreeTypePortDefinitions(TypeDecl).");
		}
		lookupContextFreeTypePortDefinitions_TypeDecl_visited.add(_parameters);
		// Same scheme, keyed by the type declaration; clashingContextFreePortDefinition takes the
		// first entry.
		List<PortDefinition> lookupContextFreeTypePortDefinitions_TypeDecl_value = getParent().Define_lookupContextFreeTypePortDefinitions(this, null, typeDecl);
		if(state().inCircle()) {
			lookupContextFreeTypePortDefinitions_TypeDecl_values.put(_parameters, lookupContextFreeTypePortDefinitions_TypeDecl_value);
			lookupContextFreeTypePortDefinitions_TypeDecl_computed.put(_parameters, state().cycle());
		} else {
			lookupContextFreeTypePortDefinitions_TypeDecl_values.put(_parameters, lookupContextFreeTypePortDefinitions_TypeDecl_value);
			lookupContextFreeTypePortDefinitions_TypeDecl_computed.put(_parameters, ASTState.NON_CYCLE);
		}
		lookupContextFreeTypePortDefinitions_TypeDecl_visited.remove(_parameters);
		return lookupContextFreeTypePortDefinitions_TypeDecl_value;
	}

	private void lookupContextFreeTypePortDefinitions_TypeDecl_reset() {
		lookupContextFreeTypePortDefinitions_TypeDecl_computed = null;
		lookupContextFreeTypePortDefinitions_TypeDecl_values = null;
		lookupContextFreeTypePortDefinitions_TypeDecl_visited = null;
	}
	protected java.util.Set lookupContextFreeTypePortDefinitions_TypeDecl_visited;
	protected java.util.Map lookupContextFreeTypePortDefinitions_TypeDecl_values;
	protected java.util.Map lookupContextFreeTypePortDefinitions_TypeDecl_computed;

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public PortDefinition Define_containingPortDefinition(ASTNode _callerNode, ASTNode _childNode) {
		// Nodes reached through the PortTarget slot get this port definition as their containing
		// one; any other caller is passed on to the parent. The raw slot is checked first so an
		// empty slot never matches.
		if(getPortTargetNoTransform() != null && _callerNode == getPortTarget()) {
			return this;
		}
		else {
			return getParent().Define_containingPortDefinition(this, _callerNode);
		}
	}

  @Override
  protected boolean canDefine_containingPortDefinition(ASTNode _callerNode, ASTNode _childNode) {
  	// Answers for any caller, handing on to the parent where it does not match itself.
  	return true;
  }

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public ASTNode rewriteTo() {
	    return super.rewriteTo();
	}

	@Override
	public boolean canRewrite() {
		// Never asks to be rewritten, so rewriteTo above only defers to the base class.
		return false;
	}

	@Override
	protected void collect_contributors_RagConnect_warnings(RagConnect _root, Map<ASTNode, Set<ASTNode>> _map) {
		// The same test as in contributeTo_RagConnect_warnings: a sending port with no dependency
		// definitions while the incremental option is off registers with the root, and the
		// contribute step then adds the warning.
		if (getSend() && ragconnect().allDependencyDefinitionList().isEmpty() && !ragconnect().configIncrementalOptionActive()) {
			Set<ASTNode> contributors = _map.get(_root);
			if (contributors == null) {
				contributors = new LinkedHashSet<ASTNode>();
				_map.put(_root, contributors);
			}
			contributors.add(this);
		}
		super.collect_contributors_RagConnect_warnings(_root, _map);
	}

	@Override
	protected void collect_contributors_MappingDefinition_effectiveUsedAt(RagConnect _root, Map<ASTNode, Set<ASTNode>> _map) {
		// Registers this port under each mapping in its effective chain, default mappings
		// included, so each mapping's effectiveUsedAt set collects the ports whose chains contain
		// it.
		for (MappingDefinition target : effectiveMappings()) {
			Set<ASTNode> contributors = _map.get(target);
			if (contributors == null) {
				contributors = new LinkedHashSet<ASTNode>();
				_map.put(target, contributors);
			}
			contributors.add(this);
		}
		super.collect_contributors_MappingDefinition_effectiveUsedAt(_root, _map);
	}

	@Override
	protected void contributeTo_RagConnect_warnings(Set<CompilerMessage> collection) {
		super.contributeTo_RagConnect_warnings(collection);
		if (getSend() && ragconnect().allDependencyDefinitionList().isEmpty() && !ragconnect().configIncrementalOptionActive()) {
			collection.add(warning("No dependency definitions are given, and incremental evaluation is disabled. No messages will be sent for this!"));
		}
	}

	@Override
	protected void contributeTo_MappingDefinition_effectiveUsedAt(Set<PortDefinition> collection) {
		super.contributeTo_MappingDefinition_effectiveUsedAt(collection);
		// Adds this port to the set of the mapping it was registered under.
		collection.add(this);
	}

	@Override
	protected void collect_contributors_RagConnect_errors(RagConnect _root, Map<ASTNode, Set<ASTNode>> _map) {
		// Each of the checks below mirrors one in contributeTo_RagConnect_errors and must keep
		// the same form. The node is added only once even when several checks hold, since
		// contributors is a set. A mapping name that no mapping has is an error of its own, and the
		// mapping checks are skipped then.
		boolean mappingsResolved = getMappingList().stream().noneMatch(MappingDefinition::is$Unresolved);
		// Any unresolved mapping registers this node; the contribute step adds one error per
		// unresolved name.
		if (!mappingsResolved) {
			Set<ASTNode> contributors = _map.get(_root);
			if (contributors == null) {
				contributors = new LinkedHashSet<ASTNode>();
				_map.put(_root, contributors);
			}
			contributors.add(this);
		}
		if (isAlreadyDefined()) {
			Set<ASTNode> contributors = _map.get(_root);
			if (contributors == null) {
				contributors = new LinkedHashSet<ASTNode>();
				_map.put(_root, contributors);
			}
			contributors.add(this);
		}
		// A receiving token target must not be an NTA token; this check and the contribute step
		// use the same test.
		if (!getSend() && getPortTarget().isTokenPortTarget() && token().getNTA()) {
			Set<ASTNode> contributors = _map.get(_root);
			if (contributors == null) {
				contributors = new LinkedHashSet<ASTNode>();
				_map.put(_root, contributors);
			}
			contributors.add(this);
		}
		if (getIndexBasedListAccess() && !getPortTarget().isTypePortTarget()) {
			Set<ASTNode> contributors = _map.get(_root);
			if (contributors == null) {
				contributors = new LinkedHashSet<ASTNode>();
				_map.put(_root, contributors);
			}
			contributors.add(this);
		}
		// A null first entry means no default receive mapping could be found for a receiving token
		// target.
		if (mappingsResolved && !getSend() && getPortTarget().isTokenPortTarget() && effectiveMappings().get(0) == null) {
			Set<ASTNode> contributors = _map.get(_root);
			if (contributors == null) {
				contributors = new LinkedHashSet<ASTNode>();
				_map.put(_root, contributors);
			}
			contributors.add(this);
		}
		// The last effective mapping's to-type must be assignable to the token's effective Java
		// type; a null last entry skips the check.
		if (mappingsResolved && !getSend() && getPortTarget().isTokenPortTarget() && effectiveMappings().get(effectiveMappings().size() - 1) != null && !effectiveMappings().get(effectiveMappings().size() - 1).getToType().assignableTo(token().effectiveJavaTypeUse())) {
			Set<ASTNode> contributors = _map.get(_root);
			if (contributors == null) {
				contributors = new LinkedHashSet<ASTNode>();
				_map.put(_root, contributors);
			}
			contributors.add(this);
		}
		// Registers only when the clashing port also has the same send flag, as matchesType tests.
		if (clashingContextFreePortDefinition() != null && clashingContextFreePortDefinition().matchesType(this)) {
			Set<ASTNode> contributors = _map.get(_root);
			if (contributors == null) {
				contributors = new LinkedHashSet<ASTNode>();
				_map.put(_root, contributors);
			}
			contributors.add(this);
		}
		super.collect_contributors_RagConnect_errors(_root, _map);
	}

	@Override
	protected void contributeTo_RagConnect_errors(Set<CompilerMessage> collection) {
		super.contributeTo_RagConnect_errors(collection);
		// One error is added per unresolved mapping name, and any of them clears mappingsResolved
		// so the later mapping checks are skipped.
		boolean mappingsResolved = true;
		for (MappingDefinition mapping : getMappingList()) {
			if (mapping.is$Unresolved()) {
				mappingsResolved = false;
				collection.add(error("Could not resolve mapping " + mapping.as$Unresolved().getUnresolved$Token()));
			}
		}
		if (isAlreadyDefined()) {
			// The message names the parent type and the entity name, for example Foo.bar.
			collection.add(error("Port definition already defined for " + parentTypeName() + "." + entityName()));
		}
		if (!getSend() && getPortTarget().isTokenPortTarget() && token().getNTA()) {
			collection.add(error("Receiving target token must not be an NTA token!"));
		}
		if (getIndexBasedListAccess() && !getPortTarget().isTypePortTarget()) {
			collection.add(error("Indexed based list access may only be used for type port targets!"));
		}
		if (mappingsResolved && !getSend() && getPortTarget().isTokenPortTarget() && effectiveMappings().get(0) == null) {
			// The message gives the type a default mapping would have to read: the token's Java
			// type when there are no mappings, otherwise the first mapping's from-type.
			collection.add(error("No suitable default mapping found for type " + (getMappingList().isEmpty() ? token().effectiveJavaTypeUse().prettyPrint() : getMappingList().get(0).getFromType().prettyPrint())));
		}
		if (mappingsResolved && !getSend() && getPortTarget().isTokenPortTarget() && effectiveMappings().get(effectiveMappings().size() - 1) != null && !effectiveMappings().get(effectiveMappings().size() - 1).getToType().assignableTo(token().effectiveJavaTypeUse())) {
			// The message shows both the last to-type and the token type, each pretty-printed.
			collection.add(error("to-type of last mapping (" + effectiveMappings().get(effectiveMappings().size() - 1).getToType().prettyPrint() + ") not assignable to type of the token (" + token().effectiveJavaTypeUse().prettyPrint() + ")!"));
		}
		if (clashingContextFreePortDefinition() != null && clashingContextFreePortDefinition().matchesType(this)) {
			// The message points at the start line of the clashing context-free port.
			collection.add(error("Clash with implied, indexed port definition of context-free port in line " + clashingContextFreePortDefinition().getStartLine() + "!"));
		}
	}
}
