/*
 * Abstract base for mapping-definition type nodes: it has no children, never rewrites, and leaves
 * assignableTo, prettyPrint and the copy methods to subtypes. Three cached boolean queries,
 * isPrimitiveType, isArray and isByteArray, answer false here. Each is guarded by a value, a
 * computed marker and a visited flag, and flushAttrCache clears all three markers. The createRef
 * helpers return unresolved placeholders holding a reference string.
 */
package org.torlenix.ragconnect.ast;

// aspect Mappings
public abstract class MappingDefinitionType extends ASTNode<ASTNode> implements Cloneable {
	/**
	 * Returns a placeholder node of the unresolved subtype rather than a real mapping type; the
	 * reference text becomes its token and the resolve-opposite flag is set to true.
	 */
	public static MappingDefinitionType createRef(String ref) {
		Unresolved$JavaMappingDefinitionType resolver = new Unresolved$JavaMappingDefinitionType();
		resolver.setUnresolved$Token(ref);
		resolver.setUnresolved$ResolveOpposite(true);
		return resolver;
	}

	/**
	 * Same placeholder as createRef, differing only in that the resolve-opposite flag is false.
	 */
	public static MappingDefinitionType createRefDirection(String ref) {
		Unresolved$JavaMappingDefinitionType resolver = new Unresolved$JavaMappingDefinitionType();
		resolver.setUnresolved$Token(ref);
		resolver.setUnresolved$ResolveOpposite(false);
		return resolver;
	}

	@Override
	public void resolveAll() {
		super.resolveAll();
	}

	/**
	 * A regular node answers null here and false below, marking it as not being an unresolved
	 * placeholder.
	 */
	Unresolved$Node$Interface as$Unresolved() {
		return null;
	}

	boolean is$Unresolved() {
		return false;
	}

	@Override
	public void init$Children() {
	}

	@Override
	protected int numChildren() {
		return 0;
	}

	@Override
	public boolean mayHaveRewrite() {
		return false;
	}

	@Override
	public void flushAttrCache() {
		// Runs the inherited flush first, then clears the markers of the three cached queries so
		// their next call computes afresh instead of returning the stored value.
		super.flushAttrCache();
		isPrimitiveType_reset();
		isArray_reset();
		isByteArray_reset();
	}

	@Override
	public void flushCollectionCache() {
		super.flushCollectionCache();
	}

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public MappingDefinitionType clone() throws CloneNotSupportedException {
		MappingDefinitionType node = (MappingDefinitionType) super.clone();
		return node;
	}

	@Override
	@Deprecated
	@SuppressWarnings({"unchecked", "cast"})
	public abstract MappingDefinitionType fullCopy();

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public abstract MappingDefinitionType treeCopyNoTransform();

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public abstract MappingDefinitionType treeCopy();

	/**
	 * Each concrete subtype supplies its own rule for whether it fits the given Java type use.
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Analysis", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:38")
	public abstract boolean assignableTo(JavaTypeUse typeUse);

	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Printing", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Printing.jrag:2")
	public abstract String prettyPrint();


/**
 * Set only while isPrimitiveType is computing; finding it already true on entry means the query
 * re-entered itself.
 */
protected boolean isPrimitiveType_visited = false;
	private void isPrimitiveType_reset() {
		isPrimitiveType_computed = null;
			isPrimitiveType_visited = false;
	}
	protected ASTState.Cycle isPrimitiveType_computed = null;

	protected boolean isPrimitiveType_value;

	/**
	 * Checks whether the mapping definition type is a primitive Java type.
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:136")
	public boolean isPrimitiveType() {
		state();
		// Cache hit when the marker is NON_CYCLE or equals the current cycle. Example: the first
		// call outside any cycle finds null, so it stores false and NON_CYCLE; later calls return
		// that false until flushAttrCache resets the marker.
		if(isPrimitiveType_computed == ASTState.NON_CYCLE || isPrimitiveType_computed == state().cycle()) {
			return isPrimitiveType_value;
		}
		// Re-entry during its own computation is reported as a circular definition rather than
		// recursing without end.
		if (isPrimitiveType_visited) {
			throw new RuntimeException("Circular definition of attribute MappingDefinitionType.isPrimitiveType().");
		}
		isPrimitiveType_visited = true;
		isPrimitiveType_value = false;
		// Inside a cycle the value is stamped with that cycle, so a later cycle recomputes;
		// outside, NON_CYCLE keeps it until flushed.
		if (state().inCircle()) {
			isPrimitiveType_computed = state().cycle();
		
		} else {
			isPrimitiveType_computed = ASTState.NON_CYCLE;
		}
		isPrimitiveType_visited = false;
		return isPrimitiveType_value;
	}


protected boolean isArray_visited = false;
	private void isArray_reset() {
		isArray_computed = null;
			isArray_visited = false;
	}
	protected ASTState.Cycle isArray_computed = null;

	protected boolean isArray_value;

	/**
	 * Checks whether the mapping definition type is an array.
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:140")
	public boolean isArray() {
		state();
		// Same cache-and-guard scheme as isPrimitiveType, with its own three fields and false as
		// the value.
		if(isArray_computed == ASTState.NON_CYCLE || isArray_computed == state().cycle()) {
			return isArray_value;
		}
		if (isArray_visited) {
			throw new RuntimeException("Circular definition of attribute MappingDefinitionType.isArray().");
		}
		isArray_visited = true;
		isArray_value = false;
		if (state().inCircle()) {
			isArray_computed = state().cycle();
		
		} else {
			isArray_computed = ASTState.NON_CYCLE;
		}
		isArray_visited = false;
		return isArray_value;
	}


protected boolean isByteArray_visited = false;
	private void isByteArray_reset() {
		isByteArray_computed = null;
			isByteArray_visited = false;
	}
	protected ASTState.Cycle isByteArray_computed = null;

	protected boolean isByteArray_value;

	/**
	 * Checks whether the mapping definition type is a byte array.
	 */
	@ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
	@ASTNodeAnnotation.Source(aspect = "Mappings", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Mappings.jrag:229")
	public boolean isByteArray() {
		state();
		// Again the same scheme; the answer is false here and is cleared by flushAttrCache like
		// the other two.
		if(isByteArray_computed == ASTState.NON_CYCLE || isByteArray_computed == state().cycle()) {
			return isByteArray_value;
		}
		if (isByteArray_visited) {
			throw new RuntimeException("Circular definition of attribute MappingDefinitionType.isByteArray().");
		}
		isByteArray_visited = true;
		isByteArray_value = false;
		if (state().inCircle()) {
			isByteArray_computed = state().cycle();
		
		} else {
			isByteArray_computed = ASTState.NON_CYCLE;
		}
		isByteArray_visited = false;
		return isByteArray_value;
	}



	@Override
	public ASTNode rewriteTo() {
		return super.rewriteTo();
	}

	@Override
	public boolean canRewrite() {
		// Together with mayHaveRewrite returning false, this node adds no rewrite of its own.
		return false;
	}
}
