package org.torlenix.ragconnect.ast;

import beaver.Symbol;

public class MultiLineComment extends Comment implements Cloneable {
	@Override
	public void generateAbstractGrammar(StringBuilder b) {
		b.append("/*").append(getText()).append("*/");
	}
	public static MultiLineComment createRef(String ref) {
		Unresolved$MultiLineComment resolver = new Unresolved$MultiLineComment();
		resolver.setUnresolved$Token(ref);
		resolver.setUnresolved$ResolveOpposite(true);
		return resolver;
	}

	public static MultiLineComment createRefDirection(String ref) {
		Unresolved$MultiLineComment resolver = new Unresolved$MultiLineComment();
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

	public MultiLineComment() {
		super();
	}

	@Override
	public void init$Children() {
	}

	@ASTNodeAnnotation.Constructor(
			name = {"Text"},
			type = {"String"},
			kind = {"Token"}
	)
	public MultiLineComment(String p0) {
		setText(p0);
	}

	/**
	 * Takes both the text and its source positions from a parser symbol.
	 */
	public MultiLineComment(Symbol p0) {
		setText(p0);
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
		super.flushAttrCache();
	}

	@Override
	public void flushCollectionCache() {
		super.flushCollectionCache();
	}

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public MultiLineComment clone() throws CloneNotSupportedException {
		MultiLineComment node = (MultiLineComment) super.clone();
		return node;
	}

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public MultiLineComment copy() {
		try {
			MultiLineComment node = (MultiLineComment) clone();
			node.parent = null;
			if (children != null) {
				node.children = (ASTNode[]) children.clone();
			}
			return node;
		} catch (CloneNotSupportedException e) {
		}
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
	public MultiLineComment fullCopy() {
		return treeCopyNoTransform();
	}

	/**
	 * Create a deep copy of the AST subtree at this node.
	 * The copy is dangling, i.e. has no parent.
	 * @return dangling copy of the subtree at this node
	 */
	@SuppressWarnings({"unchecked", "cast"})
	public MultiLineComment treeCopyNoTransform() {
		MultiLineComment tree = (MultiLineComment) copy();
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
	public MultiLineComment treeCopy() {
		MultiLineComment tree = (MultiLineComment) copy();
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
		// Text equality is tested with ==, on the stored fields rather than getText, so a null
		// text is not treated as empty here.
		return super.is$Equal(node) && tokenString_Text == ((MultiLineComment)node).tokenString_Text;
	}

	/**
	 * Unlike setText(Symbol), leaves Textstart and Textend as they were.
	 */
	@Override
	public MultiLineComment setText(String value) {
		tokenString_Text = value;
		return this;
	}

	/**
	 * A null lexeme is accepted and later read back as empty text. A non-String value is rejected
	 * before any field changes. The token's start and end positions are recorded along with the
	 * text.
	 */
	@Override
	public MultiLineComment setText(Symbol symbol) {
		if (symbol.value != null && !(symbol.value instanceof String)) {
			throw new UnsupportedOperationException("setText is only valid for String lexemes");
		}
		tokenString_Text = (String)symbol.value;
		Textstart = symbol.getStart();
		Textend = symbol.getEnd();
		return this;
	}

	@ASTNodeAnnotation.Token(name = "Text")
	@Override
	public String getText() {
		return tokenString_Text != null ? tokenString_Text : "";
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
