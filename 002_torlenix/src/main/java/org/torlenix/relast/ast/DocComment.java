package org.torlenix.relast.ast;

import beaver.Symbol;

public class DocComment extends Comment implements Cloneable {
	public void generateAbstractGrammar(StringBuilder b) {
		b.append("/**").append(getText()).append("*/");
	}

	public void resolveAll() {
		super.resolveAll();
	}


public DocComment() {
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
public DocComment(String p0) {
    setText(p0);
  }

public DocComment(Symbol p0) {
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
  isDocComment_reset();
  asDocComment_reset();
}

@Override
public void flushCollectionCache() {
  super.flushCollectionCache();
}

@Override
  public DocComment clone() throws CloneNotSupportedException {
    DocComment node =
        (DocComment) super.clone();
    return node;
  }

@Override
  public DocComment copy() {
    try {
      DocComment node =
          (DocComment) clone();
      // The clone still points at the original's parent, so the field is cleared to keep the copy
      // detached; the children array is cloned so setChild on the copy leaves the original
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
  
public DocComment fullCopy() {
    return treeCopyNoTransform();
  }

@Override
public DocComment treeCopyNoTransform() {
    DocComment tree =
        (DocComment) copy();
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
  public DocComment treeCopy() {
    DocComment tree =
        (DocComment) copy();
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

@Override
  public void setText(String value) {
    tokenString_Text =
        value;
  }

@Override
  public void setText(Symbol symbol) {
    // A symbol with a null value is accepted and stores null, which getText later reports as the
    // empty string; any non-String value is rejected.
    if (symbol.value != null && !(symbol.value instanceof String)) {
      throw new UnsupportedOperationException(
          "setText is only valid for String lexemes");
    }
    tokenString_Text = (String) symbol.value;

    // Only this overload records start and end offsets; setText(String) leaves them as they were.
    Textstart = symbol.getStart();

    Textend = symbol.getEnd();
  }

@Override
  @ASTNodeAnnotation.Token(name = "Text")
  public String getText() {
    return tokenString_Text !=null?tokenString_Text:"";
  }

protected boolean isDocComment_visited = false;
  private void isDocComment_reset() {
    isDocComment_computed = null;
    isDocComment_visited = false;
  }
  protected ASTState.Cycle isDocComment_computed = null;

  protected boolean isDocComment_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:24")
  public boolean isDocComment() {
    state();
    // A cached value is reused if it was computed outside any cycle or within the current cycle;
    // otherwise it is computed again.
    if(isDocComment_computed == ASTState.NON_CYCLE || isDocComment_computed == state().cycle()) {
      return isDocComment_value;
    }
    // Re-entering while the flag is set means the attribute depends on itself, so an error is
    // raised instead of recursing forever.
    if (isDocComment_visited) {
      throw new RuntimeException("Circular definition of attribute Comment.isDocComment().");
    }
    isDocComment_visited = true;
    isDocComment_value = true;
    if(state().inCircle()) {
      isDocComment_computed = state().cycle();
  
    } else {
      isDocComment_computed = ASTState.NON_CYCLE;
  
    }
    isDocComment_visited = false;
    return isDocComment_value;
  }
  protected boolean asDocComment_visited = false;
  private void asDocComment_reset() {
    asDocComment_computed = null;
    asDocComment_value = null;
    asDocComment_visited = false;
  }
  protected ASTState.Cycle asDocComment_computed = null;

  protected DocComment asDocComment_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/GeneratedNavigation.jrag:171")
  public DocComment asDocComment() {
    state();
    if(asDocComment_computed == ASTState.NON_CYCLE || asDocComment_computed == state().cycle()) {
      return asDocComment_value;
    }
    if (asDocComment_visited) {
      throw new RuntimeException("Circular definition of attribute Comment.asDocComment().");
    }
    asDocComment_visited = true;
    // The node returns itself, letting callers that hold a Comment use it as a DocComment without
    // a cast.
    asDocComment_value = this;
    if(state().inCircle()) {
      asDocComment_computed = state().cycle();
  
    } else {
      asDocComment_computed = ASTState.NON_CYCLE;
  
    }
    asDocComment_visited = false;
    return asDocComment_value;
  }

public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

@Override
public boolean canRewrite() {
    return false;
  }

}
