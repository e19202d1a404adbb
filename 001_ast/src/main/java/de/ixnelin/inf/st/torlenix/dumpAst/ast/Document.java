/*
 * Root of the tree: child slot 0 always holds an Opt that may wrap a single ComplexElement, the
 * root element. prettyPrint optionally writes a timestamp comment line and then has the root
 * element print itself into the same builder. The Define_ methods answer the
 * containingListElement, isLast and isCollapsed queries that come up from the root element,
 * because each matching canDefine_ returns true and so ends ASTNode's upward walk here.
 */
package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.time.Instant;

/**
 * Root of a YAML document. It holds an optional root element in child slot 0.
 */
public class Document extends ASTNode<ASTNode> implements Cloneable {
	/**
	 * Generates pretty printed representation suitable for writing into file.
	 */
	public String prettyPrint() {
		return prettyPrint(true);
	}
	/**
	 * Generates pretty printed representation suitable for writing into file.
	 */
	public String prettyPrint(boolean prependCreationComment) {
		StringBuilder sb = new StringBuilder();
		if (prependCreationComment) {
			// Instant.toString gives an ISO-8601 UTC time, so two runs never match; pass false for
			// output that can be compared.
			sb.append("# Created at ").append(Instant.now()).append("\n");
		}
		// With no root element, the result is only the comment line, or an empty string when the
		// comment is turned off.
		if (hasRootElement()) {
			getRootElement().prettyPrint(sb, false, "");
		}
		// ensure output ends with a newline
		if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\n') {
			sb.append("\n");
		}
		return sb.toString();
	}

	public void resolveAll() {
		super.resolveAll();
	}


public Document() {
    super();


}

@Override
public void init$Children() {
  // The ASTNode constructor calls this before any subclass field initialisers run, so a Document
  // built with no arguments starts with an empty Opt and getRootElementOpt never returns null.
  children = new ASTNode[1];
  setChild(new Opt<ComplexElement>(), 0);
}
@ASTNodeAnnotation.Constructor(
    name = {"RootElement"},
    type = {"Opt<ComplexElement>"},
    kind = {"Opt"}
  )
public Document(Opt<ComplexElement> p0) {
    // init$Children has already placed a default Opt in slot 0, and this call replaces it.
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
}

@Override
public void flushCollectionCache() {
  super.flushCollectionCache();
}

@Override
  public Document clone() throws CloneNotSupportedException {
    Document node =
        (Document) super.clone();
    return node;
  }

@Override
  public Document copy() {
    try {
      Document node =
          (Document) clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      } 
      return node;
    } catch (CloneNotSupportedException e) {
      
      throw new Error("Error: clone not supported for "
                          + getClass().getName());
    }
  }

/**
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  
public Document fullCopy() {
    return treeCopyNoTransform();
  }

@Override
public Document treeCopyNoTransform() {
    Document tree =
        (Document) copy();
    if (children != null) {
      
      for (int i = 0; i < children.length; ++i) {
        ASTNode child =
            (ASTNode) children[i];
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

@Override
  public Document treeCopy() {
    Document tree =
        (Document) copy();
    if (children != null) {
      
      for (int i = 0; i < children.length; ++i) {
        ASTNode child =
            (ASTNode) getChild(i);
        if (child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

public Document setRootElementOpt(Opt<ComplexElement> opt) {
    setChild(opt, 0);
    return this;
  }

public Document setRootElement(ComplexElement node) {
        // The element is stored in slot 0 of the Opt, not of the Document, so its parent is the
        // Opt.
        getRootElementOpt().setChild(node, 0);
    return this;
  }

public boolean hasRootElement() {
    return getRootElementOpt().getNumChild() != 0;
  }

public ComplexElement getRootElement() {
    return (ComplexElement) getRootElementOpt().getChild(0);
  }

@ASTNodeAnnotation.OptChild(name = "RootElement")
  public Opt<ComplexElement> getRootElementOpt() {
    return (Opt<ComplexElement>) getChild(0);
  }

public Opt<ComplexElement> getRootElementOptNoTransform() {
    return (Opt<ComplexElement>) getChildNoTransform(0);
  }

  public ListElement Define_containingListElement(ASTNode caller, ASTNode child) {
    // Queries from the root element arrive with the Opt as caller, because ASTNode's walk passes
    // each intermediate ancestor on as the caller.
    if (caller == getRootElementOptNoTransform()) {
      {
        // The root element is not inside any list element.
        return null;
      }
    }
    else {
      // Any other caller is handed on to the parent, so this branch needs the Document to have a
      // parent.
      return getParent().Define_containingListElement(this, caller);
    }
  }

  protected boolean canDefine_containingListElement(ASTNode caller, ASTNode child) {
    return true;
  }
  public boolean Define_isLast(ASTNode caller, ASTNode child) {
    if (caller == getRootElementOptNoTransform()) {
      {
        // The single root element counts as the last one.
        return true;
      }
    }
    else {
      return getParent().Define_isLast(this, caller);
    }
  }

  protected boolean canDefine_isLast(ASTNode caller, ASTNode child) {
    return true;
  }
  public boolean Define_isCollapsed(ASTNode caller, ASTNode child) {
    if (caller == getRootElementOptNoTransform()) {
      {
        // For the root element, the answer is its own Collapse token.
        return getRootElement().getCollapse();
      }
    }
    else {
      return getParent().Define_isCollapsed(this, caller);
    }
  }

  protected boolean canDefine_isCollapsed(ASTNode caller, ASTNode child) {
    return true;
  }
public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

@Override
public boolean canRewrite() {
    return false;
  }

}
