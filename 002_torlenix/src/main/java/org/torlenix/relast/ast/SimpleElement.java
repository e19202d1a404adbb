/*
 * Defines an abstract grammar element that has one boolean Collapse token and no child nodes. It
 * answers true to isSimpleElement and returns itself from asSimpleElement, and both answers are
 * cached. A value computed outside circular evaluation holds until flushAttrCache resets it, while
 * one computed inside a cycle is reused only within that cycle.
 */
package org.torlenix.relast.ast;

public abstract class SimpleElement extends Element implements Cloneable {
    @Override
    public void resolveAll() {
        super.resolveAll();
    }
    public SimpleElement() {
    }
    @Override
    public void init$Children() {
    }
    @ASTNodeAnnotation.Constructor(
        name = {"Collapse"},
        type = {"boolean"},
        kind = {"Token"}
    )
    public SimpleElement(boolean collapse) {
        setCollapse(collapse);
    }
    @Override
    protected int numChildren() {
        // Collapse is a token, so there are no children to count.
        return 0;
    }
    @Override
    public boolean mayHaveRewrite() {
        return false;
    }
    @Override
    public void flushAttrCache() {
        super.flushAttrCache();
        // Both cached attributes are dropped, so the next call recomputes them.
        isSimpleElement_reset();
        asSimpleElement_reset();
    }
    @Override
    public void flushCollectionCache() {
        super.flushCollectionCache();
    }
    @Override
    public SimpleElement clone() throws CloneNotSupportedException {
        SimpleElement node = (SimpleElement)super.clone();
        return node;
    }
    @Deprecated
    @Override
    public abstract SimpleElement fullCopy();
    @Override
    public abstract SimpleElement treeCopyNoTransform();
    @Override
    public abstract SimpleElement treeCopy();
    @Override
    public void setCollapse(boolean value) {
        // Plain field write; setting Collapse does not flush any cached attribute.
        tokenboolean_Collapse = value;
    }
    @ASTNodeAnnotation.Token(name="Collapse")
    @Override
    public boolean getCollapse() {
        return tokenboolean_Collapse;
    }
    protected boolean isSimpleElement_visited = false;
    private void isSimpleElement_reset() {
        isSimpleElement_computed = null;
        isSimpleElement_visited = false;
    }
    /**
     * Null before the first read or after a flush, NON_CYCLE once the value is cached for good,
     * and a cycle object when it is cached only for that circular evaluation.
     */
    protected ASTState.Cycle isSimpleElement_computed = null;
    protected boolean isSimpleElement_value;
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:20")
    @Override
    public boolean isSimpleElement() {
        state();
        // Recomputes only when there is no valid cached value; otherwise the stored value is
        // returned at the end.
        if (isSimpleElement_computed != ASTState.NON_CYCLE && isSimpleElement_computed != state().cycle()) {
            // Re-entry during its own computation is reported as a circular definition.
            if (isSimpleElement_visited) {
                throw new RuntimeException("Circular definition of attribute Element.isSimpleElement().");
            }
            isSimpleElement_visited = true;
            // An element of this type always answers true.
            isSimpleElement_value = true;
            // Inside circular evaluation the result is tied to the current cycle, so a later cycle
            // computes it again.
            if (state().inCircle()) {
                isSimpleElement_computed = state().cycle();
            } else {
                isSimpleElement_computed = ASTState.NON_CYCLE;
            }
            isSimpleElement_visited = false;
            return isSimpleElement_value;
        }
        return isSimpleElement_value;
    }
    protected boolean asSimpleElement_visited = false;
    private void asSimpleElement_reset() {
        asSimpleElement_computed = null;
        asSimpleElement_value = null;
        asSimpleElement_visited = false;
    }
    protected ASTState.Cycle asSimpleElement_computed = null;
    protected SimpleElement asSimpleElement_value;
    @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
    @ASTNodeAnnotation.Source(aspect="Navigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/mustache/Navigation.jrag:23")
    @Override
    public SimpleElement asSimpleElement() {
        state();
        // Same caching and cycle check as isSimpleElement.
        if (asSimpleElement_computed != ASTState.NON_CYCLE && asSimpleElement_computed != state().cycle()) {
            if (asSimpleElement_visited) {
                throw new RuntimeException("Circular definition of attribute Element.asSimpleElement().");
            }
            asSimpleElement_visited = true;
            // Returns this node typed as SimpleElement; asSimpleElement_reset sets the cache back
            // to null until the next read.
            asSimpleElement_value = this;
            if (state().inCircle()) {
                asSimpleElement_computed = state().cycle();
            } else {
                asSimpleElement_computed = ASTState.NON_CYCLE;
            }
            asSimpleElement_visited = false;
            return asSimpleElement_value;
        }
        return asSimpleElement_value;
    }
    @Override
    public ASTNode rewriteTo() {
        return super.rewriteTo();
    }
    @Override
    public boolean canRewrite() {
        return false;
    }
}
