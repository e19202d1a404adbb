/*
 * Represents the root of a parsed document: a file-name token plus an optional root element kept
 * in child slot 0 as an Opt. prettyPrint renders that root element into a string, optionally
 * headed by a creation timestamp line, and makes sure non-empty output ends with a newline.
 * containedFileName caches the file name for navigation queries. The Define_ equations answer
 * inherited questions from the root element: it is last, not inside a list, collapsed according to
 * its own flag, and part of no program or grammar file. Other containingListElement, isLast and
 * isCollapsed queries are forwarded to the parent.
 */
package org.torlenix.relast.ast;

import beaver.Symbol;

import java.time.Instant;

public class Document extends ASTNode<ASTNode> implements Cloneable {
	/**
	 * Generates pretty printed representation suitable for writing into file.
	 */
	public String prettyPrint() {
		// Defaults to including the timestamp header.
		return prettyPrint(true);
	}
	/**
	 * Generates pretty printed representation suitable for writing into file.
	 */
	public String prettyPrint(boolean prependCreationComment) {
		StringBuilder sb = new StringBuilder();
		if (prependCreationComment) {
			// The timestamp comes from Instant.now(), so two calls on the same tree give different
			// headers; pass false when the output must be reproducible.
			sb.append("# Created at ").append(Instant.now()).append("\n");
		}
		if (hasRootElement()) {
			getRootElement().prettyPrint(sb, false, "");
		}
		// ensure output ends with a newline
		if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\n') {
			// Added only if something was written and the last character is not already a newline;
			// prettyPrint(false) on a document without a root element therefore returns "".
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
  // Slot 0 starts as an empty Opt, so hasRootElement is false until setRootElement or a
  // constructor supplies one.
  children = new ASTNode[1];
  setChild(new Opt<ComplexElement>(), 0);
}
@ASTNodeAnnotation.Constructor(
    name = {"FileName", "RootElement"},
    type = {"String", "Opt<ComplexElement>"},
    kind = {"Token", "Opt"}
  )
public Document(String p0, Opt<ComplexElement> p1) {
    setFileName(p0);
    setChild(p1, 0);
  }

public Document(Symbol p0, Opt<ComplexElement> p1) {
    setFileName(p0);
    setChild(p1, 0);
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
  containedFileName_reset();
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
      // The clone still points at the original's parent, so the field is cleared to keep the copy
      // detached; the children array is cloned so replacing slot 0 on the copy leaves the original
      // untouched.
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
          // Children are read from the raw array and copied recursively, so the copy gets its own
          // Opt and root element instead of sharing them.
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
        // Unlike treeCopyNoTransform, each child is fetched through getChild rather than straight
        // from the array.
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

public void setFileName(String value) {
    tokenString_FileName =
        value;
  }

public int FileNamestart;

public int FileNameend;

public void setFileName(Symbol symbol) {
    if (symbol.value != null && !(symbol.value instanceof String)) {
      throw new UnsupportedOperationException(
          "setFileName is only valid for String lexemes");
    }
    tokenString_FileName = (String) symbol.value;

    // Source offsets are recorded only when the name comes from a Symbol; setFileName(String)
    // leaves them as they were.
    FileNamestart = symbol.getStart();

    FileNameend = symbol.getEnd();
  }

@ASTNodeAnnotation.Token(name = "FileName")
  public String getFileName() {
    return tokenString_FileName !=null?tokenString_FileName:"";
  }

protected String tokenString_FileName;

public void setRootElementOpt(Opt<ComplexElement> opt) {
    setChild(opt, 0);
  }

public void setRootElement(ComplexElement node) {
        // Writes into the existing Opt, so the Opt node stays in place and only its content
        // changes.
        getRootElementOpt().setChild(node, 0);
  }

public boolean hasRootElement() {
    // Presence is decided by the Opt's child count, so an empty Opt means no root element.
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

protected boolean containedFileName_visited = false;
  private void containedFileName_reset() {
    containedFileName_computed = null;
    containedFileName_value = null;
    containedFileName_visited = false;
  }
  protected ASTState.Cycle containedFileName_computed = null;

  protected String containedFileName_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/Navigation.jrag:38")
  public String containedFileName() {
    state();
    if(containedFileName_computed == ASTState.NON_CYCLE || containedFileName_computed == state().cycle()) {
      return containedFileName_value;
    }
    if (containedFileName_visited) {
      throw new RuntimeException("Circular definition of attribute ASTNode.containedFileName().");
    }
    containedFileName_visited = true;
    // The value mirrors getFileName, so a null name is cached as the empty string.
    containedFileName_value = getFileName();
    if(state().inCircle()) {
      containedFileName_computed = state().cycle();
  
    } else {
      containedFileName_computed = ASTState.NON_CYCLE;
  
    }
    containedFileName_visited = false;
    return containedFileName_value;
  }
  public ListElement Define_containingListElement(ASTNode caller, ASTNode child) {
    // The caller is matched by identity against the Opt in slot 0, fetched without transformation.
    if (caller == getRootElementOptNoTransform()) {
      {
        return null;
      }
    }
    else {
      // Any other caller is forwarded upward, with this document passed as the new caller.
      return getParent().Define_containingListElement(this, caller);
    }
  }

  protected boolean canDefine_containingListElement(ASTNode caller, ASTNode child) {
    return true;
  }
  public boolean Define_isLast(ASTNode caller, ASTNode child) {
    if (caller == getRootElementOptNoTransform()) {
      {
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
        // The root element's isCollapsed comes straight from its own Collapse flag.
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
  public Program Define_program(ASTNode caller, ASTNode child) {
    int childIndex = this.getIndexOfChild(caller);
    {
        // Every child receives null, so a program lookup never goes above the document.
        return null;
      }
  }

  protected boolean canDefine_program(ASTNode caller, ASTNode child) {
    return true;
  }
  public GrammarFile Define_containedFile(ASTNode caller, ASTNode child) {
    int childIndex = this.getIndexOfChild(caller);
    {
        // Likewise, every descendant whose lookup reaches the document is told it belongs to no
        // grammar file.
        return null;
      }
  }

  protected boolean canDefine_containedFile(ASTNode caller, ASTNode child) {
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
