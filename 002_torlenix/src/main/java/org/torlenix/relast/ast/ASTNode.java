/*
 * Base class for tree nodes: it keeps a parent link and a growable child array with a cached index
 * on each child, and builds tree operations on top of them. These operations include debug dumps,
 * lower-bound checks, resolution passes, cache flushing, shallow and deep copies, and structural
 * equality. Inherited attributes such as program() and containedFile() are answered by climbing
 * parent links through Define_ and canDefine_ pairs until an ancestor accepts. The answer is then
 * cached on the asking node, with cycle bookkeeping taken from one ASTState shared by all nodes.
 * Dotted lookups such as "A.b" go through program() and guard against re-entry with a
 * per-attribute visited set.
 */
package org.torlenix.relast.ast;

import beaver.Symbol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * T is the static type handed out by the child accessors. getChild, getChildNoTransform and the
 * iterator cast without checking, so a mismatched T only fails where the result is used.
 */
public class ASTNode<T extends ASTNode> extends Symbol implements Cloneable {
    public static String listInterface = "java.util.List";
    public static String listClass = "java.util.ArrayList";

    public static String torleNixListType = "List";

    public static String torleNixOptType = "Opt";

    /**
     * Each tree level adds these two spaces in dumpTree output, so a grandchild's line starts with
     * four spaces.
     */
    private static final String DUMP_TREE_INDENT = "  ";

    String PRINT_INDENT = "  ";

    // dump tree debug
    public String dumpTree() {
        // The whole dump is collected in memory. The PrintStream and toString() both use the
        // platform default charset, so the text round-trips unchanged.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        dumpTree(new PrintStream(bytes));
        return bytes.toString();
    }
    /**
     * Starts at zero indentation and flushes, so buffered text reaches the stream before the call
     * returns.
     */
    public void dumpTree(PrintStream out) {
        dumpTree(out, "");
        out.flush();
    }
    public void dumpTree(PrintStream out, String indent) {
        // Each node prints one line: its simple class name, its token values and any extra info,
        // then its children two spaces further in. A node of class X with a token named Name
        // holding A prints X Name="A".
        out.print(indent + getClass().getSimpleName());
        out.print(getTokens());
        String extra = extraDumpInfo();
        // An empty extra string adds nothing, so no trailing space appears on the line.
        if (!extra.isEmpty()) {
            out.print(" " + extra);
        }
        out.println();

        String childIndent = indent + DUMP_TREE_INDENT;
        // Children come from astChildren, which goes through getChild, so the dump shows rewritten
        // children rather than the raw array contents.
        for (ASTNode<?> child : astChildren()) {
            // A null slot prints as the word null at the child indent, so the positions of the
            // other children stay visible.
            if (child == null) {
                out.println(childIndent + "null");
                continue;
            }
            child.dumpTree(out, childIndent);
        }
    }
    /**
     * Hook for subclasses to add text after the tokens on a dump line; the empty default means
     * nothing is appended.
     */
    public String extraDumpInfo() {
        return "";
    }
    /**
     * Reflectively calls every public method that carries the Token annotation and joins their
     * results into one string, for use in dumpTree.
     */
    public String getTokens() {
        // The set orders by method name and treats equal names as duplicates. The output is
        // therefore alphabetical, and only one method of any group sharing a name is kept.
        TreeSet<Method> methods = new TreeSet<>(Comparator.comparing(Method::getName));
        methods.addAll(Arrays.asList(getClass().getMethods()));
        StringBuilder result = new StringBuilder();
        for (Method method : methods) {
            ASTNodeAnnotation.Token token = method.getAnnotation(ASTNodeAnnotation.Token.class);
            if (token != null) {
                try {
                    // Each token adds a leading space, the annotated name and the getter's result
                    // in double quotes. A null result prints as null inside the quotes. A getter
                    // that fails to run is skipped silently.
                    result.append(String.format(" %s=\"%s\"", token.name(), method.invoke(this)));
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // ignore
                }
            }
        }
        return result.toString();
    }

    /**
     * True as soon as the recursive scan yields at least one entry. The full list is still built
     * first.
     */
    public boolean violatesLowerBounds() {
        return !getLowerBoundsViolations().isEmpty();
    }
    /**
     * Gathers every violation into a fresh list. Each entry pairs a node with a message string,
     * added by node types that override computeLowerBoundsViolations.
     */
    public List<Pair<ASTNode, String>> getLowerBoundsViolations() {
        List<Pair<ASTNode, String>> list = new ArrayList<>();
        computeLowerBoundsViolations(list);
        return list;
    }
    /**
     * This default adds nothing itself and only recurses over the raw children, without rewrites.
     * It expects no null child among the first getNumChildNoTransform slots.
     */
    public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> list) {
        for (int i = 0; i < getNumChildNoTransform(); ++i) {
            getChildNoTransform(i).computeLowerBoundsViolations(list);
        }
    }

    /**
     * Throws a NullPointerException without a message for null; any other value passes through
     * unchanged.
     */
    public static void assertNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Empty hook that treeResolveAll calls after all children are done. Nodes holding references
     * can override it to resolve them.
     */
    public void resolveAll() {
    }
    /**
     * Post-order walk: every non-null raw child is resolved before the node itself, so a node's
     * resolveAll sees its subtree already resolved.
     */
    public void treeResolveAll() {
        if (children != null) {
            // Bounded by numChildren, not by children.length, so spare capacity slots at the end
            // of the array are never visited.
            for (int i = 0; i < numChildren; i++) {
                ASTNode child = children[i];
                if (child != null) {
                    child.treeResolveAll();
                }
            }
        }
        resolveAll();
    }
/**
 * The constructor calls init$Children so node types can set up their child slots at construction
 * time.
 */
public ASTNode() {
		super();

		init$Children();

	}
  	/**
  	 * Empty default. An overriding version runs before the subclass's own field initializers,
  	 * because this superclass constructor calls it.
  	 */
  	public void init$Children() {
	}
	/**
	 * Cached position of this node in its parent's array, or -1 when unknown or detached.
	 * setChild, insertChild and removeChild keep it up to date.
	 */
	private int childIndex = -1;
	public static final boolean generatedWithCacheCycle = true;
	/**
	 * Returns the node's cached index when set. Otherwise it scans the parent's array by identity
	 * through getChild and caches the first hit. A null node, or one not found, gives -1.
	 */
	public int getIndexOfChild(ASTNode node) {
		if (node == null) return -1;
		else if (node.childIndex >= 0) return node.childIndex;
		else {
			// The scan runs to children.length, so spare slots are checked too; they hold null and
			// never match a non-null node.
			for (int i=0;children!=null && i<children.length;i++) {
				if (getChild(i) == node) {
					node.childIndex = i;
					return i;
				}
			}
			return -1;
		}
	}

	/**
	 * One ASTState is shared by every node in the process. Attribute caches compare their markers
	 * against its current cycle, and resetState swaps in a fresh state for all nodes at once.
	 */
	private static ASTState state = new ASTState();
	protected ASTNode parent;
	/**
	 * The array may be longer than numChildren. Slots at or beyond numChildren are spare capacity
	 * and hold null.
	 */
	protected ASTNode[] children;

	public final ASTState state() {
		return state;
	}

    /**
     * Replaces the shared state for every node and returns the new instance.
     */
    public static final ASTState resetState() {
    	return state = new ASTState();
    }
  
  	/** Iterator for astChildren */
  	public Iterator<T> astChildIterator() {
    	// Walks indices 0 to getNumChild() - 1 through getChild, so it yields rewritten children
    	// and can yield null for empty slots.
    	return new Iterator<T>() {
      		private int index = 0;
        	  
      		@Override
      		public boolean hasNext() {
        	    // Re-reads the count on every call, so children appended during iteration are also
        	    // visited.
        	    return index < getNumChild();
        	}
        	  
        	@Override
        	@SuppressWarnings("unchecked")
        	public T next() {
        	    // Past the end this returns null instead of throwing NoSuchElementException.
        	    return hasNext() ? (T) getChild(index++) : null;
        	}
        	  
        	@Override
        	public void remove() {
        		throw new UnsupportedOperationException();
        	} // remove
      	}; // anonymous iterator class
    }
  
    /** Iterable over the children of this node. */
  	public Iterable<T> astChildren() {
    	// Each call to iterator() starts a fresh walk, so the same Iterable can be looped over
    	// repeatedly.
    	return new Iterable<T>() {
	  		@Override
	        public Iterator<T> iterator() {
		        return astChildIterator();
		    }
	    };
	}

	/**
	 * Reads the raw slot. When that node may have a rewrite, it asks for rewrittenNode, and a
	 * different result is returned in its place. The array slot keeps the original, so raw access
	 * afterwards still sees the unrewritten node.
	 */
	public T getChild(int i) {
		ASTNode node = getChildNoTransform(i);
		if (node != null && node.mayHaveRewrite()) {
			ASTNode rewrite = node.rewrittenNode();
			if (rewrite != node) {
				// Only the replacement's parent link is set here; its cached childIndex is left as
				// it was.
				rewrite.setParent(this);
				node = rewrite;
			}
		}
		return (T) node;
	}

	/**
	 * Appends at index numChildren through setChild, which grows the array when it is full.
	 */
	public void addChild(T node) {
		setChild(node, getNumChildNoTransform());
	}
	/**
	 * Returns null when no array exists yet. An index between numChildren and the array length
	 * returns a null spare slot, and one at or past children.length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public T getChildNoTransform(int i) {
		if (children == null) return null;
		T child = (T)children[i];
		return child;
	}
	/**
	 * Count of used slots: one past the highest index ever set, less one for each removal from a
	 * list or Opt. It is not the number of non-null children.
	 */
	protected int numChildren() {
		return numChildren;
	}
	public int getNumChild() {
		return numChildren();
	}
	public final int getNumChildNoTransform() {
		return numChildren();
	}
	protected int numChildren;
    /**
     * Stores the node at index i, growing the array if needed, and raises numChildren to i + 1
     * when i lies beyond it. Setting a gap leaves the slots in between null but counted: setting
     * index 3 on a node with no array gives numChildren 4, with slots 0 to 2 null.
     */
    public void setChild(ASTNode node, int i) {
        if (children == null) {
            // A fresh array gets exactly i + 1 slots, except a TorleNixList asking for at most four
            // slots, which gets four so that the first few additions need no regrowth.
            children = new ASTNode[i + 1 <= 4 && this instanceof TorleNixList ? 4 : i + 1];
        } else if (i >= children.length) {
            // Growth doubles the requested index. With length 4 and i = 5, the new array has 10
            // slots; the old contents are copied and the rest stay null.
            ASTNode c[] = new ASTNode[i << 1];
            System.arraycopy(children, 0, c, 0, children.length);
            children = c;
        }
        children[i] = node;
        // Overwriting an existing slot never lowers the count.
        if (i >= numChildren) {
            numChildren = i + 1;
        }
        // Only a non-null node gets its parent and cached index set; a null node just clears the
        // slot.
        if (node != null) {
            node.setParent(this);
            node.childIndex = i;
        }
    }

    /**
     * Shift the last children to the right of the specified index.
     *
     * @param node node to insert there
     * @param i index where to insert element
     */
    public void insertChild(ASTNode node, int i) {
        // With no array yet, the node goes to index i in a fresh array sized by the same rule as
        // setChild. Any slots before i stay null.
        if (children == null) {
            children = new ASTNode[i + 1 <= 4 && this instanceof TorleNixList ? 4 : i + 1];
            children[i] = node;
        } else {
            // Otherwise the array always grows by exactly one slot, even when spare capacity
            // exists. The prefix before i is copied, and everything from i on moves right by one.
            ASTNode[] c = new ASTNode[children.length + 1];
            System.arraycopy(children, 0, c, 0, i);
            c[i] = node;
            // Inserting at the old length skips the shift. An i greater than the old length throws
            // from the prefix copy.
            if (i < children.length) {
                System.arraycopy(children, i, c, i + 1, children.length - i);
                // Update childIndex values after i
                for (int j = i + 1; j < c.length; ++j) {
                    if (c[j] != null) {
                        c[j].childIndex = j;
                    }
                }
            }
            children = c;
        }
        // The count rises by one wherever i falls. Inserting at 1 into children A, B gives A, new,
        // B with count 3, and B's cached index becomes 2.
        ++numChildren;
        if (node != null) {
            node.setParent(this);
            node.childIndex = i;
        }
    }
    /**
     * With no array, the call does nothing. Otherwise the removed node is detached first: its
     * parent is cleared and its cached index reset.
     */
    public void removeChild(int i) {
        if (children == null) {
            return;
        }
        ASTNode child = children[i];
        if (child != null) {
            child.parent = null;
            // Remove index (set to -1)
            child.childIndex = -1;
        }
        // Only TorleNixList and Opt close the gap left by a removal. Every other node just nulls
        // the slot and keeps numChildren unchanged, so the positions of its remaining children
        // stay fixed.
        if (this instanceof TorleNixList || this instanceof Opt) {
            // Every later slot moves left by one across the whole array, spare slots included, and
            // the last slot is nulled. Removing index 1 from A, B, C leaves A, C with count 2 and
            // C's cached index set to 1.
            System.arraycopy(children, i + 1, children, i, children.length - i - 1);
            children[children.length - 1] = null;
            --numChildren;
            // update childIndex
            for (int j = i; j < numChildren; ++j){
                if (children[j] != null) {
                    child = children[j];
                    child.childIndex = j;
                }
            }
        } else {
            children[i] = null;
        }
    }
	public ASTNode getParent() {
		return parent;
	}
	public void setParent(ASTNode parent) {
		this.parent = parent;
	}
	public int getStartLine() {
		return startLine;
	}
	public short getStartColumn() {
		return startColumn;
	}
	public int getEndLine() {
		return endLine;
	}
	public short getEndColumn() {
		return endColumn;
	}
	/**
	 * Columns are stored as short, so callers must already have narrowed the column value to that
	 * range.
	 */
	public void setStart(int startLine, short startColumn) {
		this.startLine = startLine;
		this.startColumn = startColumn;
	}
	public void setEnd(int endLine, short endColumn) {
		this.endLine = endLine;
		this.endColumn = endColumn;
	}
	/**
	 * Start and end positions stay zero until setStart or setEnd is called.
	 */
	protected int startLine;
	protected short startColumn;
	protected int endLine;
	protected short endColumn;
	
	/**
	 * False by default, so getChild returns the raw child unless a node type overrides this to
	 * enable rewriting.
	 */
	public boolean mayHaveRewrite() { return false; }
	
	/**
	 * Clears this node's caches, then recurses over every non-null array slot, spare ones
	 * included. It uses raw slots, so replacements that only getChild hands out are not reached.
	 */
	public void flushTreeCache() {
		flushCache();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				if (children[i] != null) children[i].flushTreeCache();
			}
		}
	}
	/**
	 * Clearing a node's caches means clearing both its attribute caches and its collection caches.
	 */
	public void flushCache() {
		flushAttrAndCollectionCache();
	}
	public void flushAttrAndCollectionCache() {
		flushAttrCache();
		flushCollectionCache();
	}
	/**
	 * Resets the three inherited attributes cached on every node. The next call to program,
	 * containedFile or containedFileName climbs the tree again.
	 */
	public void flushAttrCache() {
		program_reset();
		containedFile_reset();
		containedFileName_reset();
	}
	/**
	 * Empty default; node types with collection caches can override it.
	 */
	public void flushCollectionCache() {
	}
  
  /**
   * The node returned by super.clone has its attribute and collection caches flushed, so it never
   * reports values cached for the original's position in the tree.
   */
  @SuppressWarnings("unchecked")
  public ASTNode<T> clone() throws CloneNotSupportedException {
    ASTNode node = (ASTNode) super.clone();
    node.flushAttrAndCollectionCache();
    return node;
  }
  
  @SuppressWarnings("unchecked")
  public ASTNode<T> copy() {
    try {
      ASTNode node = clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
    }
    // Reached only when clone throws. That exception is dropped and replaced by an Error naming
    // the concrete class.
    throw new Error("Error: clone not supported for " + getClass().getName());
  }
  
  /*
   * Same as treeCopyNoTransform.
   */
  @Deprecated
  @SuppressWarnings({ "cast", "unchecked" })
  public ASTNode<T> fullCopy() {
    return treeCopyNoTransform();
  }
  
  /*
   * Deep copy of the subtree without applying rewrites.
   * Null children stay null in the copy.
   */
  @SuppressWarnings({ "cast", "unchecked" })
  public ASTNode<T> treeCopyNoTransform() {
    // Starts from a shallow copy, then walks the whole raw array, not just numChildren. Each
    // non-null slot is replaced with a recursive copy through setChild, so the copied children
    // name the new node as parent. Null slots keep the null copied from the array.
    ASTNode tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = children[i];
        if (child != null) {
        child = child.treeCopyNoTransform();
        tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  
  /*
   * Deep copy of the subtree, taking the children through getChild.
   * Null children stay null in the copy.
   */
  @SuppressWarnings({ "cast", "unchecked" })
  public ASTNode<T> treeCopy() {
    // Same walk as treeCopyNoTransform, but each slot is read through getChild, so rewritten
    // replacements are copied in place of the raw children.
    ASTNode tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = getChild(i);
        if (child != null) {
        child = child.treeCopy();
        tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
    
  /**
   * Visits every child through getChild, which triggers any rewrites across the subtree. It
   * expects no null child within the count.
   */
  public void doFullTraversal() {
    for (int i = 0; i < getNumChild(); i++)
      getChild(i).doFullTraversal();
    
  }
  
  /**
   * Null-tolerant entry point: two nulls are equal, exactly one null is not, and two non-null
   * nodes are compared structurally.
   */
  protected boolean is$Equal(ASTNode n1, ASTNode n2) {
    if(n1 == null && n2 == null)
      return true;
    if(n1 == null || n2 == null)
      return false;
    return n1.is$Equal(n2);
  }
  
  /**
   * Structural equality: same runtime class, same child count and pairwise equal raw children,
   * where null matches only null. This method compares no token values.
   */
  protected boolean is$Equal(ASTNode node) {
    if(getClass() != node.getClass())
      return false;
    if(numChildren != node.numChildren)
      return false;
    for(int i = 0; i < numChildren; i++) {
      // two null children are equal
      if (children[i] == null && node.children[i] == null) continue;
      if(children[i] == null || node.children[i] == null) return false;
      if(!children[i].is$Equal(node.children[i]))
        return false;
    }
    return true;
  }
  /**
   * Default step of the typeDecls contribution pass. It recurses through getChild into every
   * child; contributing node types override it to add themselves to _map under the root.
   */
  protected void collect_contributors_Program_typeDecls(Program _root, Map<ASTNode, Set<ASTNode>> _map) {
    for (int i = 0; i < getNumChild(); i++)
      getChild(i).collect_contributors_Program_typeDecls(_root, _map);
    
  }

  /**
   * Empty default: a node adds nothing to the typeDecls set unless its type overrides this.
   */
  protected void contributeTo_Program_typeDecls(Set<TypeDecl> collection) {
    
  }
  /**
   * Same recursive default as the typeDecls pass, here for the relations collection.
   */
  protected void collect_contributors_Program_relations(Program _root, Map<ASTNode, Set<ASTNode>> _map) {
    for (int i = 0; i < getNumChild(); i++)
      getChild(i).collect_contributors_Program_relations(_root, _map);
    
  }

  /**
   * Empty default: a node adds nothing to the relations set unless its type overrides this.
   */
  protected void contributeTo_Program_relations(Set<Relation> collection) {
    
  }
  /**
   * Same recursive default as the typeDecls pass, here for the collection of all token components.
   */
  protected void collect_contributors_Program_allTokenComponents(Program _root, Map<ASTNode, Set<ASTNode>> _map) {
    for (int i = 0; i < getNumChild(); i++)
      getChild(i).collect_contributors_Program_allTokenComponents(_root, _map);
    
  }

  /**
   * Empty default: a node adds nothing to the token component set unless its type overrides this.
   */
  protected void contributeTo_Program_allTokenComponents(Set<TokenComponent> collection) {
    
  }
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:47")
public Program globallyResolveProgramByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveProgramByToken_String_visited == null) globallyResolveProgramByToken_String_visited = new HashSet<>(4);if (globallyResolveProgramByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveProgramByToken(String).");
		}
		globallyResolveProgramByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for Program not implemented.");
		} finally {
			globallyResolveProgramByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveProgramByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:54")
public Grammar globallyResolveGrammarByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveGrammarByToken_String_visited == null) globallyResolveGrammarByToken_String_visited = new HashSet<>(4);if (globallyResolveGrammarByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveGrammarByToken(String).");
		}
		globallyResolveGrammarByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for Grammar not implemented.");
		} finally {
			globallyResolveGrammarByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveGrammarByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:61")
public GrammarFile globallyResolveGrammarFileByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveGrammarFileByToken_String_visited == null) globallyResolveGrammarFileByToken_String_visited = new HashSet<>(4);if (globallyResolveGrammarFileByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveGrammarFileByToken(String).");
		}
		globallyResolveGrammarFileByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for GrammarFile not implemented.");
		} finally {
			globallyResolveGrammarFileByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveGrammarFileByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:68")
public Declaration globallyResolveDeclarationByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveDeclarationByToken_String_visited == null) globallyResolveDeclarationByToken_String_visited = new HashSet<>(4);if (globallyResolveDeclarationByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveDeclarationByToken(String).");
		}
		globallyResolveDeclarationByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for Declaration not implemented.");
		} finally {
			globallyResolveDeclarationByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveDeclarationByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:75")
public EmptyDeclaration globallyResolveEmptyDeclarationByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveEmptyDeclarationByToken_String_visited == null) globallyResolveEmptyDeclarationByToken_String_visited = new HashSet<>(4);if (globallyResolveEmptyDeclarationByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveEmptyDeclarationByToken(String).");
		}
		globallyResolveEmptyDeclarationByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for EmptyDeclaration not implemented.");
		} finally {
			globallyResolveEmptyDeclarationByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveEmptyDeclarationByToken_String_visited;
/**
 * Resolves a type declaration by its plain name through program().resolveTypeDecl. The visited set
 * makes a re-entrant call for the same name throw instead of recursing without end.
 */
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:82")
public TypeDecl globallyResolveTypeDeclByToken(String tokenName) {
		Object _parameters = tokenName;
		// Each node creates its visited set lazily on first use. A name already in the set means
		// this lookup has re-entered itself on the same node.
		if(globallyResolveTypeDeclByToken_String_visited == null) globallyResolveTypeDeclByToken_String_visited = new HashSet<>(4);if (globallyResolveTypeDeclByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveTypeDeclByToken(String).");
		}
		globallyResolveTypeDeclByToken_String_visited.add(_parameters);
TypeDecl globallyResolveTypeDeclByToken_String_value = 
		program().resolveTypeDecl(tokenName);
		globallyResolveTypeDeclByToken_String_visited.remove(_parameters);
		return globallyResolveTypeDeclByToken_String_value;
	}
/**
 * Names this node is currently resolving as type declarations; each name is removed again once its
 * lookup returns.
 */
protected java.util.Set globallyResolveTypeDeclByToken_String_visited;
/**
 * Splits the token at its first dot into a type name and a component name, resolves the type, and
 * returns the first component that is a type component with that name. Without a match it prints
 * to standard error and returns null.
 */
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:89")
public Component globallyResolveComponentByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveComponentByToken_String_visited == null) globallyResolveComponentByToken_String_visited = new HashSet<>(4);if (globallyResolveComponentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveComponentByToken(String).");
		}
		globallyResolveComponentByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for Component not implemented.");
		} finally {
			globallyResolveComponentByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveComponentByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:96")
public TypeComponent globallyResolveTypeComponentByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveTypeComponentByToken_String_visited == null) globallyResolveTypeComponentByToken_String_visited = new HashSet<>(4);if (globallyResolveTypeComponentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveTypeComponentByToken(String).");
		}
		globallyResolveTypeComponentByToken_String_visited.add(_parameters);
		try {
			// Same form as the token lookup: "A.b" is the type component b of type A.
			int pos = tokenName.indexOf(".");
			// A token without a dot gives pos -1, and substring(0, -1) throws
			// StringIndexOutOfBoundsException. Any later dot stays in the component name, so A.b.c
			// looks for a component named b.c in A.
			TypeDecl decl = program().resolveTypeDecl(tokenName.substring(0, pos));
			String componentName = tokenName.substring(pos + 1);
			for (Component component : decl.getComponentList()) {
				if (component.isTypeComponent() && component.getName().equals(componentName)) {
					return component.asTypeComponent();
				}
			}
			// Reached only when no component of the resolved type matches both the kind and the
			// name.
			System.err.println("Could not resolve TypeComponent '" + tokenName + "'.");
			return null;
		} finally {
			globallyResolveTypeComponentByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveTypeComponentByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:103")
public NormalComponent globallyResolveNormalComponentByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveNormalComponentByToken_String_visited == null) globallyResolveNormalComponentByToken_String_visited = new HashSet<>(4);if (globallyResolveNormalComponentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveNormalComponentByToken(String).");
		}
		globallyResolveNormalComponentByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for NormalComponent not implemented.");
		} finally {
			globallyResolveNormalComponentByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveNormalComponentByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:110")
public ListComponent globallyResolveListComponentByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveListComponentByToken_String_visited == null) globallyResolveListComponentByToken_String_visited = new HashSet<>(4);if (globallyResolveListComponentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveListComponentByToken(String).");
		}
		globallyResolveListComponentByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for ListComponent not implemented.");
		} finally {
			globallyResolveListComponentByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveListComponentByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:117")
public OptComponent globallyResolveOptComponentByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveOptComponentByToken_String_visited == null) globallyResolveOptComponentByToken_String_visited = new HashSet<>(4);if (globallyResolveOptComponentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveOptComponentByToken(String).");
		}
		globallyResolveOptComponentByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for OptComponent not implemented.");
		} finally {
			globallyResolveOptComponentByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveOptComponentByToken_String_visited;
/**
 * Same split as the type component lookup, but it matches token components. For Person.name, pos
 * is 6, the type is Person, and the first token component named name is returned.
 */
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:124")
public TokenComponent globallyResolveTokenComponentByToken(String aliasedTokenName) {
		Object _parameters = aliasedTokenName;
		if(globallyResolveTokenComponentByToken_String_visited == null) globallyResolveTokenComponentByToken_String_visited = new HashSet<>(4);if (globallyResolveTokenComponentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveTokenComponentByToken(String).");
		}
		// The finally block below removes the name from the visited set on every exit path,
		// including the early return.
		globallyResolveTokenComponentByToken_String_visited.add(_parameters);
try {

		int pos = aliasedTokenName.indexOf(".");
		String typeName = aliasedTokenName.substring(0, pos);
		String tokenName = aliasedTokenName.substring(pos + 1);
		TypeDecl decl = program().resolveTypeDecl(typeName);
		for (Component component : decl.getComponentList()) {
			if (component.isTokenComponent()) {
				if (component.getName().equals(tokenName)) {
					return component.asTokenComponent();
				}
			}
		}
		// No token component of that type has the name, so the failure is reported on standard
		// error and null is returned.
		System.err.println("Could not resolve TokenComponent '" + aliasedTokenName + "'.");
		return null;
		}
finally {
		globallyResolveTokenComponentByToken_String_visited.remove(_parameters);
	}
}
protected java.util.Set globallyResolveTokenComponentByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:131")
public JavaTypeUse globallyResolveJavaTypeUseByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveJavaTypeUseByToken_String_visited == null) globallyResolveJavaTypeUseByToken_String_visited = new HashSet<>(4);if (globallyResolveJavaTypeUseByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveJavaTypeUseByToken(String).");
		}
		globallyResolveJavaTypeUseByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for JavaTypeUse not implemented.");
		} finally {
			globallyResolveJavaTypeUseByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveJavaTypeUseByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:138")
public SimpleJavaTypeUse globallyResolveSimpleJavaTypeUseByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveSimpleJavaTypeUseByToken_String_visited == null) globallyResolveSimpleJavaTypeUseByToken_String_visited = new HashSet<>(4);if (globallyResolveSimpleJavaTypeUseByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveSimpleJavaTypeUseByToken(String).");
		}
		globallyResolveSimpleJavaTypeUseByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for SimpleJavaTypeUse not implemented.");
		} finally {
			globallyResolveSimpleJavaTypeUseByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveSimpleJavaTypeUseByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:145")
public ParameterizedJavaTypeUse globallyResolveParameterizedJavaTypeUseByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveParameterizedJavaTypeUseByToken_String_visited == null) globallyResolveParameterizedJavaTypeUseByToken_String_visited = new HashSet<>(4);if (globallyResolveParameterizedJavaTypeUseByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveParameterizedJavaTypeUseByToken(String).");
		}
		globallyResolveParameterizedJavaTypeUseByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for ParameterizedJavaTypeUse not implemented.");
		} finally {
			globallyResolveParameterizedJavaTypeUseByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveParameterizedJavaTypeUseByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:152")
public Relation globallyResolveRelationByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveRelationByToken_String_visited == null) globallyResolveRelationByToken_String_visited = new HashSet<>(4);if (globallyResolveRelationByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveRelationByToken(String).");
		}
		globallyResolveRelationByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for Relation not implemented.");
		} finally {
			globallyResolveRelationByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveRelationByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:159")
public DirectedRelation globallyResolveDirectedRelationByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveDirectedRelationByToken_String_visited == null) globallyResolveDirectedRelationByToken_String_visited = new HashSet<>(4);if (globallyResolveDirectedRelationByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveDirectedRelationByToken(String).");
		}
		globallyResolveDirectedRelationByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for DirectedRelation not implemented.");
		} finally {
			globallyResolveDirectedRelationByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveDirectedRelationByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:166")
public LeftDirectedRelation globallyResolveLeftDirectedRelationByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveLeftDirectedRelationByToken_String_visited == null) globallyResolveLeftDirectedRelationByToken_String_visited = new HashSet<>(4);if (globallyResolveLeftDirectedRelationByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveLeftDirectedRelationByToken(String).");
		}
		globallyResolveLeftDirectedRelationByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for LeftDirectedRelation not implemented.");
		} finally {
			globallyResolveLeftDirectedRelationByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveLeftDirectedRelationByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:173")
public RightDirectedRelation globallyResolveRightDirectedRelationByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveRightDirectedRelationByToken_String_visited == null) globallyResolveRightDirectedRelationByToken_String_visited = new HashSet<>(4);if (globallyResolveRightDirectedRelationByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveRightDirectedRelationByToken(String).");
		}
		globallyResolveRightDirectedRelationByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for RightDirectedRelation not implemented.");
		} finally {
			globallyResolveRightDirectedRelationByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveRightDirectedRelationByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:180")
public BidirectionalRelation globallyResolveBidirectionalRelationByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveBidirectionalRelationByToken_String_visited == null) globallyResolveBidirectionalRelationByToken_String_visited = new HashSet<>(4);if (globallyResolveBidirectionalRelationByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveBidirectionalRelationByToken(String).");
		}
		globallyResolveBidirectionalRelationByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for BidirectionalRelation not implemented.");
		} finally {
			globallyResolveBidirectionalRelationByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveBidirectionalRelationByToken_String_visited;
/**
 * Splits "A.b" at the first dot and scans every relation from program().relations(). The first
 * navigable role whose type name is A and whose own name is b wins. For A.b, pos is 1, the type
 * name is A and the role name is b.
 */
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:187")
public Role globallyResolveRoleByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveRoleByToken_String_visited == null) globallyResolveRoleByToken_String_visited = new HashSet<>(4);if (globallyResolveRoleByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveRoleByToken(String).");
		}
		globallyResolveRoleByToken_String_visited.add(_parameters);
		try {
			// "A.b" is the navigable role b of type A, found among the roles of all relations.
			int pos = tokenName.indexOf(".");
			String typeName = tokenName.substring(0, pos);
			String roleName = tokenName.substring(pos + 1);
			for (Relation relation : program().relations()) {
				// A directed relation offers only its source role. Any relation that is not
				// directed is treated as bidirectional and offers its left and right roles, in
				// that order.
				NavigableRole[] roles = relation.isDirectedRelation()
						? new NavigableRole[] { relation.asDirectedRelation().getSource() }
						: new NavigableRole[] { relation.asBidirectionalRelation().getLeft(), relation.asBidirectionalRelation().getRight() };
				for (NavigableRole role : roles) {
					// Both names must match. The part before the dot is compared with the name of
					// role.getType(), not with the relation.
					if (role.getType().getName().equals(typeName) && role.getName().equals(roleName)) {
						return role;
					}
				}
			}
			// No relation had a matching role, so the failure is reported on standard error and
			// null is returned.
			System.err.println("Could not resolve Role '" + tokenName + "'.");
			return null;
		} finally {
			globallyResolveRoleByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveRoleByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:194")
public NavigableRole globallyResolveNavigableRoleByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveNavigableRoleByToken_String_visited == null) globallyResolveNavigableRoleByToken_String_visited = new HashSet<>(4);if (globallyResolveNavigableRoleByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveNavigableRoleByToken(String).");
		}
		globallyResolveNavigableRoleByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for NavigableRole not implemented.");
		} finally {
			globallyResolveNavigableRoleByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveNavigableRoleByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:201")
public NormalRole globallyResolveNormalRoleByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveNormalRoleByToken_String_visited == null) globallyResolveNormalRoleByToken_String_visited = new HashSet<>(4);if (globallyResolveNormalRoleByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveNormalRoleByToken(String).");
		}
		globallyResolveNormalRoleByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for NormalRole not implemented.");
		} finally {
			globallyResolveNormalRoleByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveNormalRoleByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:208")
public ListRole globallyResolveListRoleByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveListRoleByToken_String_visited == null) globallyResolveListRoleByToken_String_visited = new HashSet<>(4);if (globallyResolveListRoleByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveListRoleByToken(String).");
		}
		globallyResolveListRoleByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for ListRole not implemented.");
		} finally {
			globallyResolveListRoleByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveListRoleByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:215")
public OptRole globallyResolveOptRoleByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveOptRoleByToken_String_visited == null) globallyResolveOptRoleByToken_String_visited = new HashSet<>(4);if (globallyResolveOptRoleByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveOptRoleByToken(String).");
		}
		globallyResolveOptRoleByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for OptRole not implemented.");
		} finally {
			globallyResolveOptRoleByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveOptRoleByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:222")
public UnnamedRole globallyResolveUnnamedRoleByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveUnnamedRoleByToken_String_visited == null) globallyResolveUnnamedRoleByToken_String_visited = new HashSet<>(4);if (globallyResolveUnnamedRoleByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveUnnamedRoleByToken(String).");
		}
		globallyResolveUnnamedRoleByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for UnnamedRole not implemented.");
		} finally {
			globallyResolveUnnamedRoleByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveUnnamedRoleByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:229")
public Comment globallyResolveCommentByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveCommentByToken_String_visited == null) globallyResolveCommentByToken_String_visited = new HashSet<>(4);if (globallyResolveCommentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveCommentByToken(String).");
		}
		globallyResolveCommentByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for Comment not implemented.");
		} finally {
			globallyResolveCommentByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveCommentByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:236")
public WhitespaceComment globallyResolveWhitespaceCommentByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveWhitespaceCommentByToken_String_visited == null) globallyResolveWhitespaceCommentByToken_String_visited = new HashSet<>(4);if (globallyResolveWhitespaceCommentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveWhitespaceCommentByToken(String).");
		}
		globallyResolveWhitespaceCommentByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for WhitespaceComment not implemented.");
		} finally {
			globallyResolveWhitespaceCommentByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveWhitespaceCommentByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:243")
public SingleLineComment globallyResolveSingleLineCommentByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveSingleLineCommentByToken_String_visited == null) globallyResolveSingleLineCommentByToken_String_visited = new HashSet<>(4);if (globallyResolveSingleLineCommentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveSingleLineCommentByToken(String).");
		}
		globallyResolveSingleLineCommentByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for SingleLineComment not implemented.");
		} finally {
			globallyResolveSingleLineCommentByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveSingleLineCommentByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:250")
public MultiLineComment globallyResolveMultiLineCommentByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveMultiLineCommentByToken_String_visited == null) globallyResolveMultiLineCommentByToken_String_visited = new HashSet<>(4);if (globallyResolveMultiLineCommentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveMultiLineCommentByToken(String).");
		}
		globallyResolveMultiLineCommentByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for MultiLineComment not implemented.");
		} finally {
			globallyResolveMultiLineCommentByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveMultiLineCommentByToken_String_visited;
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
@ASTNodeAnnotation.Source(aspect="RefResolverStubs",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:257")
public DocComment globallyResolveDocCommentByToken(String tokenName) {
		Object _parameters = tokenName;
		if(globallyResolveDocCommentByToken_String_visited == null) globallyResolveDocCommentByToken_String_visited = new HashSet<>(4);if (globallyResolveDocCommentByToken_String_visited.contains(_parameters)) {
			throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveDocCommentByToken(String).");
		}
		globallyResolveDocCommentByToken_String_visited.add(_parameters);
		try {
			throw new RuntimeException("Context-independent name resolution for DocComment not implemented.");
		} finally {
			globallyResolveDocCommentByToken_String_visited.remove(_parameters);
		}
	}
protected java.util.Set globallyResolveDocCommentByToken_String_visited;
/**
 * Inherited attribute cached on this node. A cached value is returned when it was computed outside
 * any cycle, or in the current cycle of the shared state. Otherwise the parent is asked through
 * Define_program with this node as caller. The visited flag turns a recursive request on the same
 * node into an exception.
 */
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.INH)
@ASTNodeAnnotation.Source(aspect="Navigation",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:4")
public Program program() {
		state();
		if(program_computed == ASTState.NON_CYCLE || program_computed == state().cycle()) {
			return program_value;
		}
		if (program_visited) {
			throw new RuntimeException("Circular definition of attribute ASTNode.program().");
		}
		program_visited = true;
		// Requires a parent; a node without one cannot answer this through the default path.
		program_value = getParent().Define_program(this, null);
		// Inside a cycle, the value is trusted only for that cycle. Outside any cycle it is marked
		// NON_CYCLE and kept until program_reset clears it.
		if (state().inCircle()) {
			program_computed = state().cycle();
		} else {
			program_computed = ASTState.NON_CYCLE;
		}
		program_visited = false;
		return program_value;
	}
protected boolean program_visited = false;
  /**
   * Called from flushAttrCache. It clears the value, the marker and the visited flag together, so
   * a flush during evaluation also drops the re-entry guard.
   */
  private void program_reset() {
    program_computed = null;
    program_visited = false;
    program_value = null;
}
  /**
   * null means not computed yet. NON_CYCLE or a cycle object tells later calls whether
   * program_value may be reused.
   */
  protected ASTState.Cycle program_computed = null;

  protected Program program_value;

/**
 * Same caching and cycle scheme as program(), answered by an ancestor through
 * Define_containedFile.
 */
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.INH)
@ASTNodeAnnotation.Source(aspect="Navigation",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:30")
public GrammarFile containedFile() {
		state();
		if(containedFile_computed == ASTState.NON_CYCLE || containedFile_computed == state().cycle()) {
			return containedFile_value;
		}
		if (containedFile_visited) {
			throw new RuntimeException("Circular definition of attribute ASTNode.containedFile().");
		}
		containedFile_visited = true;
		// Requires a parent; the first ancestor that accepts canDefine_containedFile supplies the
		// value.
		containedFile_value = getParent().Define_containedFile(this, null);
		if (state().inCircle()) {
			containedFile_computed = state().cycle();
		} else {
			containedFile_computed = ASTState.NON_CYCLE;
		}
		containedFile_visited = false;
		return containedFile_value;
	}
protected boolean containedFile_visited = false;
  /**
   * Called from flushAttrCache; clears the cached file, its marker and the re-entry guard
   * together.
   */
  private void containedFile_reset() {
    containedFile_computed = null;
    containedFile_visited = false;
    containedFile_value = null;
}
  protected ASTState.Cycle containedFile_computed = null;

  protected GrammarFile containedFile_value;

/**
 * Same caching and cycle scheme as program(), answered by an ancestor through
 * Define_containedFileName.
 */
@ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.INH)
@ASTNodeAnnotation.Source(aspect="Navigation",declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:35")
public String containedFileName() {
		state();
		if(containedFileName_computed == ASTState.NON_CYCLE || containedFileName_computed == state().cycle()) {
			return containedFileName_value;
		}
		if (containedFileName_visited) {
			throw new RuntimeException("Circular definition of attribute ASTNode.containedFileName().");
		}
		containedFileName_visited = true;
		// Requires a parent; the first ancestor that accepts canDefine_containedFileName supplies
		// the value.
		containedFileName_value = getParent().Define_containedFileName(this, null);
		if (state().inCircle()) {
			containedFileName_computed = state().cycle();
		} else {
			containedFileName_computed = ASTState.NON_CYCLE;
		}
		containedFileName_visited = false;
		return containedFileName_value;
	}
protected boolean containedFileName_visited = false;
  /**
   * Called from flushAttrCache; clears the cached name, its marker and the re-entry guard
   * together.
   */
  private void containedFileName_reset() {
    containedFileName_computed = null;
    containedFileName_visited = false;
    containedFileName_value = null;
}
  protected ASTState.Cycle containedFileName_computed = null;

  protected String containedFileName_value;

/**
 * By default a node rewrites to itself, and canRewrite reports that no rewrite applies.
 */
public ASTNode rewriteTo() {
    return this;
}
public boolean canRewrite() {
    return false;
}
/**
 * Climbs from this node: each refusal moves self and caller up one level until a parent's
 * canDefine_program accepts, and that parent computes the answer. Suppose node N asks its parent
 * L, which uses this default, and P above L accepts. Then self becomes L, the caller N, and
 * P.Define_program(L, N) runs. Some ancestor must accept, or the walk runs past the root.
 */
public Program Define_program(ASTNode _callerNode, ASTNode _childNode) {
		ASTNode self = this;
		ASTNode parent = getParent();
		while (parent != null && !parent.canDefine_program(self,_callerNode)) {
			_callerNode = self;
			self = parent;
			parent = self.getParent();
		}
		return parent.Define_program(self, _callerNode);
	}
	
	/**
	 * Refuses by default, so requests keep climbing past this node; node types that supply the
	 * value override it.
	 */
	protected boolean canDefine_program(ASTNode _callerNode, ASTNode _childNode) {
		return false;
	}
/**
 * Same upward walk as Define_program, asking each ancestor through canDefine_containedFile.
 */
public GrammarFile Define_containedFile(ASTNode _callerNode, ASTNode _childNode) {
		ASTNode self = this;
		ASTNode parent = getParent();
		while (parent != null && !parent.canDefine_containedFile(self,_callerNode)) {
			_callerNode = self;
			self = parent;
			parent = self.getParent();
		}
		return parent.Define_containedFile(self, _callerNode);
	}
	
	/**
	 * Refuses by default, so containedFile requests keep climbing past this node.
	 */
	protected boolean canDefine_containedFile(ASTNode _callerNode, ASTNode _childNode) {
		return false;
	}
/**
 * Same upward walk as Define_program, asking each ancestor through canDefine_containedFileName.
 */
public String Define_containedFileName(ASTNode _callerNode, ASTNode _childNode) {
		ASTNode self = this;
		ASTNode parent = getParent();
		while (parent != null && !parent.canDefine_containedFileName(self,_callerNode)) {
			_callerNode = self;
			self = parent;
			parent = self.getParent();
		}
		return parent.Define_containedFileName(self, _callerNode);
	}
	
	/**
	 * Refuses by default, so containedFileName requests keep climbing past this node.
	 */
	protected boolean canDefine_containedFileName(ASTNode _callerNode, ASTNode _childNode) {
		return false;
	}
/**
 * Same upward walk as Define_program, asking each ancestor through canDefine_containingTypeDecl.
 */
public TypeDecl Define_containingTypeDecl(ASTNode _callerNode, ASTNode _childNode) {
		ASTNode self = this;
		ASTNode parent = getParent();
		while (parent != null && !parent.canDefine_containingTypeDecl(self,_callerNode)) {
			_callerNode = self;
			self = parent;
			parent = self.getParent();
		}
		return parent.Define_containingTypeDecl(self, _callerNode);
	}
	
	protected boolean canDefine_containingTypeDecl(ASTNode _callerNode, ASTNode _childNode) {
		return false;
	}
/**
 * Same upward walk as Define_program, asking each ancestor through
 * canDefine_containingListElement.
 */
public ListElement Define_containingListElement(ASTNode _callerNode, ASTNode _childNode) {
		ASTNode self = this;
		ASTNode parent = getParent();
		while (parent != null && !parent.canDefine_containingListElement(self,_callerNode)) {
			_callerNode = self;
			self = parent;
			parent = self.getParent();
		}
		return parent.Define_containingListElement(self, _callerNode);
	}
	
	protected boolean canDefine_containingListElement(ASTNode _callerNode, ASTNode _childNode) {
		return false;
	}
/**
 * Same upward walk as Define_program, asking each ancestor through canDefine_isLast; the accepting
 * ancestor returns the boolean.
 */
public boolean Define_isLast(ASTNode _callerNode, ASTNode _childNode) {
		ASTNode self = this;
		ASTNode parent = getParent();
		while (parent != null && !parent.canDefine_isLast(self,_callerNode)) {
			_callerNode = self;
			self = parent;
			parent = self.getParent();
		}
		return parent.Define_isLast(self, _callerNode);
	}
	
	protected boolean canDefine_isLast(ASTNode _callerNode, ASTNode _childNode) {
		return false;
	}
/**
 * Same upward walk as Define_program, asking each ancestor through canDefine_isCollapsed; the
 * accepting ancestor returns the boolean.
 */
public boolean Define_isCollapsed(ASTNode _callerNode, ASTNode _childNode) {
		ASTNode self = this;
		ASTNode parent = getParent();
		while (parent != null && !parent.canDefine_isCollapsed(self,_callerNode)) {
			_callerNode = self;
			self = parent;
			parent = self.getParent();
		}
		return parent.Define_isCollapsed(self, _callerNode);
	}
	
	protected boolean canDefine_isCollapsed(ASTNode _callerNode, ASTNode _childNode) {
		return false;
	}
    /**
     * Throws an Error on this base class. getChild calls it only for nodes whose mayHaveRewrite
     * returns true, so any node type that enables rewriting must provide it.
     */
    public ASTNode rewrittenNode() {
        throw new Error("rewrittenNode is undefined for ASTNode");
    }
}
