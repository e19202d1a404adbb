/*
 * Tree nodes with numbered child slots, a parent link and a cached child index, plus the methods
 * that append, insert, remove, copy, compare, dump and flush those children. Attributes program(),
 * containedFile(), containedFileName(), ragconnect() and rootNodeName() are computed on first call
 * and cached per node. A visited flag catches a call that re-enters the same attribute on the same
 * node, and a Cycle token checked against the shared static ASTState decides whether a cached
 * value may be reused. Inherited attributes ask the parent's Define_ method, which climbs the
 * ancestors until one whose canDefine_ check accepts. The name resolvers split ids of the form
 * TypeName.member and search the program's type declarations or relations.
 */
package org.torlenix.ragconnect.ast;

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
import java.util.Set;
import java.util.TreeSet;

/**
 * T is the static type that getChild, getChildNoTransform and the child iterator hand back. Each
 * of them reaches it through an unchecked cast from the ASTNode[] slots, so a wrong T only fails
 * where a caller uses the result as T. Implementing Cloneable is what lets clone() call the
 * inherited field-by-field copy; without it, super.clone() throws CloneNotSupportedException.
 */
public class ASTNode<T extends ASTNode> extends Symbol implements Cloneable {
  public static String listInterface = "java.util.List";
  public static String listClass = "java.util.ArrayList";
  public static String torleNixListType = "List";
  public static String torleNixOptType = "Opt";
  /**
   * Added once per depth level by dumpTree, so a node three levels below the dumped node is
   * printed after six spaces.
   */
  private static final String DUMP_TREE_INDENT = "  ";

  /**
   * Renders the whole subtree into memory and returns it as text. The PrintStream encodes with the
   * platform default charset and toString decodes with that same default, so non-ASCII token
   * values come back unchanged.
   */
  public String dumpTree() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    dumpTree(new PrintStream(bytes));
    return bytes.toString();
  }
  
  /**
   * Starts with an empty indent at this node, so this node is the first line of the dump even when
   * it sits deep inside a larger tree. The flush runs once, after all the recursive prints, so a
   * buffered target stream holds the complete dump when this returns.
   */
  public void dumpTree(PrintStream out) {
    dumpTree(out, "");
    out.flush();
  }
  
  /**
   * Writes one line per node: the indent, the simple class name, the token text from getTokens
   * and, if present, the extra info after a single space; then each child, one level deeper.
   * Example: a root of class P with one child of class C whose token n returns v prints P on the
   * first line and, on the second, two spaces, C, a space and n="v".
   */
  public void dumpTree(PrintStream out, String indent) {
    out.print(indent + getClass().getSimpleName());
    out.print(getTokens());
    String extra = extraDumpInfo();
    // Without this check a node with no extra info would end its line with a stray space.
    if (!extra.isEmpty())
      out.print(" " + extra);
    out.println();
    
    String childIndent = indent + DUMP_TREE_INDENT;
    // astChildren goes through getChild, so the dump shows children as they are after any rewrite,
    // not the raw slots. An empty slot prints the word null at the child's indent and is not
    // recursed into.
    for (ASTNode<?> child : astChildren()) {
      if (child == null) {
        out.println(childIndent + "null");
      } else {
        child.dumpTree(out, childIndent);
      }
    }
  }

  /**
   * Subclasses override this to add text to their dump line; the empty default makes dumpTree
   * print nothing after the tokens.
   */
  public String extraDumpInfo() {
    return "";
  }

  /**
   * Builds the token part of a dump line by reflection. Every public method of the runtime class,
   * inherited ones included, that carries the ASTNodeAnnotation.Token annotation is called on this
   * node with no arguments, and its result is printed under the name given in the annotation.
   */
  public String getTokens() {
    // Ordering by method name makes the tokens appear alphabetically by method. Because the
    // comparator sees only the name, overloads collapse: the first method of a name that
    // getMethods delivers stays in the set and any later one with the same name is dropped.
    TreeSet<Method> methods = new TreeSet<>(Comparator.comparing(Method::getName));
    methods.addAll(Arrays.asList(getClass().getMethods()));
    StringBuilder result = new StringBuilder();
    for (Method method : methods) {
      ASTNodeAnnotation.Token token = method.getAnnotation(ASTNodeAnnotation.Token.class);
      if (token != null) {
        try {
          // Each token adds a space, its name, an equals sign and the value in double quotes; a
          // token named ID whose method returns 42 gives ID="42", and a null result prints as
          // null. A method that cannot be accessed or that throws is skipped without any message,
          // so a failing getter just leaves its token out of the line.
          result.append(String.format(" %s=\"%s\"", token.name(), method.invoke(this)));
        } catch (IllegalAccessException | InvocationTargetException ignore) { }
      }
    }
    return result.toString();
  }

  public static boolean loggingEnabledForReads = false;
  public static boolean loggingEnabledForWrites = false;

  /**
   * Upper-cases only the first character and keeps the rest, so fooBar becomes FooBar and x
   * becomes X. An empty string makes charAt(0) throw StringIndexOutOfBoundsException and null
   * throws NullPointerException, so callers must pass a name of at least one character.
   */
  static String capitalize(String s) {
    return Character.toUpperCase(s.charAt(0)) + s.substring(1);
  }

  /**
   * Package-private instance field, so each node carries its own two-space unit, separate from the
   * static indent that dumpTree uses.
   */
  String PRINT_INDENT = "  ";

  /**
   * Escapes a value for a double-quoted YAML scalar: backslash, quote and line break.
   */
  static String sanitizeValueForYAML(String value) {
    // Backslashes are doubled first: doing that after the quote step would also double the
    // backslashes just added in front of quotes. Example: the input a, quote, b, backslash, c
    // becomes a, backslash, quote, b, backslash, backslash, c. Only line feeds are turned into an
    // escape; a carriage return passes through as it is.
    return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
  }

  /**
   * Applies the function unless the object is null, in which case null is returned.
   */
  static <T, R> R safeCall(T object, java.util.function.Function<T, R> function) {
    // The function is never handed null, so it may dereference its argument directly; if the
    // function itself returns null, that null is passed back unchanged.
    return object == null ? null : function.apply(object);
  }

  protected CompilerMessage error(String message) {
    // The message is stored together with this node, so the resulting CompilerMessage is tied to
    // the node that reported it rather than to whichever node collects it.
    return new CompilerMessage(this, message);
  }

  protected CompilerMessage warning(String message) {
    return new CompilerMessage(this, message);
  }

  /**
   * Static, so one type declaration is shared by every node in the JVM; rootNodeName reads it, and
   * a node computing rootNodeName before anything has assigned it gets a NullPointerException.
   */
  public static TypeDecl rootNode;

  public static boolean usesMqtt;

  public static boolean usesRest;

  /* child lowerbound check */

  public boolean violatesLowerBounds() {
    // Builds the complete violation list only to test it for emptiness, so each call walks the
    // whole subtree again; a caller that also needs the list should call getLowerBoundsViolations
    // once and test that result.
    return !getLowerBoundsViolations().isEmpty();
  }

  /**
   * A fresh list is made on every call and filled by the tree walk, so the caller owns it and can
   * change it without touching any node.
   */
  public List<Pair<ASTNode, String>> getLowerBoundsViolations() {
    List<Pair<ASTNode, String>> list =
        new ArrayList<Pair<ASTNode, String>>();
    computeLowerBoundsViolations(list);
    return list;
  }

  /**
   * This base version adds no pair for its own node and only recurses into each used slot through
   * getChildNoTransform, so a bounds check never triggers a rewrite. A subclass that overrides it
   * can add its own pairs to the shared list before or after recursing.
   */
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> list) {
    for (int i = 0; i < getNumChildNoTransform(); ++i)
      getChildNoTransform(i).computeLowerBoundsViolations(list);
  }

  // nullcheck
  public static void assertNotNull(Object obj) {
    // Fails right here with a NullPointerException that carries no message, instead of letting the
    // null travel on to its first dereference.
    if (obj == null)
      throw new NullPointerException();
  }

  /**
   * Empty in this class; treeResolveAll calls it once on each node after that node's children, so
   * an override does per-node resolution.
   */
  public void resolveAll() {
  }

  /**
   * Post-order walk: every non-null child finishes its own subtree before resolveAll runs on this
   * node, so an override of resolveAll can rely on all its descendants having been resolved
   * already.
   */
  public void treeResolveAll() {
    if (children != null) {
      // Reads the raw array up to numChildren instead of calling getChild, so no rewrite is
      // triggered, and a node whose array was never allocated is treated as a leaf.
      for (int i = 0; i < numChildren; ++i) {
        ASTNode child = children[i];
        if (child != null)
          child.treeResolveAll();
      }
    }
    resolveAll();
  }

  /** @apilevel low-level */
  public ASTNode() {
    super();

    // The superclass constructor runs before the subclass's field initializers, so a subclass
    // override of init$Children runs before those initializers and must not depend on the
    // subclass's own fields.
    init$Children();

  }

  /** @apilevel internal */
  public void init$Children() {}

  /** @apilevel internal */
  private int childIndex = -1;
  /** @apilevel low-level */
  public int getIndexOfChild(ASTNode node) {
    // Null gets -1 without any lookup.
    if (node == null) {
      return -1;
    }
    // A non-negative childIndex stored on the node is returned as it stands, without checking that
    // the node sits under this parent; only a node whose index is -1 is searched for.
    if (node.childIndex >= 0) {
      return node.childIndex;
    }
    // The scan covers the full array length, spare slots included, and reads through getChild, so
    // a slot may be rewritten while searching. The first slot holding the very same object wins
    // and its position is cached on the node for the next call; no match, or no array at all,
    // gives -1.
    if (children != null) {
      for (int i = 0; i < children.length; i++) {
        if (getChild(i) == node) {
          node.childIndex = i;
          return i;
        }
      }
    }
    return -1;
  }


  /** @apilevel low-level */
  private static ASTState state = new ASTState();
  /** @apilevel low-level */
  public static final boolean generatedWithCacheCycle = true;

  /** @apilevel low-level */
  protected ASTNode parent;
  /** @apilevel low-level */
  protected ASTNode[] children;
  /** @apilevel internal */
  protected int numChildren;
  /** @apilevel low-level */
  protected int startLine;
  /** @apilevel low-level */
  protected short startColumn;
  /** @apilevel low-level */
  protected int endLine;
  /** @apilevel low-level */
  protected short endColumn;

  /** @apilevel low-level */
  public final ASTState state() {
    // Instance accessor for the single static ASTState, so every node reads and writes the same
    // cycle information.
    return state;
  }

  /**
   * Replaces the shared state for every node at once and returns the new object. Attribute values
   * cached as ASTState.NON_CYCLE are still reused after the swap, because that part of the cache
   * check does not consult the state.
   */
  public static final ASTState resetState() {
    return state = new ASTState();
  }


  /** @apilevel internal */
  public Iterator<T> astChildIterator() {
    // Walks the children through getChild, so each element is the possibly rewritten child rather
    // than the raw slot.
    return new Iterator<T>() {
      private int index = 0;

      @Override
      public boolean hasNext() {
        // The bound is read again on every call, so a child appended during the iteration is
        // visited as well.
        return index < getNumChild();
      }

      @Override
      public T next() {
        // Past the end this returns null instead of throwing NoSuchElementException, so a caller
        // that skips hasNext receives null.
        return hasNext() ? getChild(index++) : null;
      }

      @Override
      public void remove() {
        // Children cannot be removed through the iterator; removeChild is the method that also
        // updates parent links and indices.
        throw new UnsupportedOperationException();
      }
    };
  }

  /** @apilevel internal */
  public Iterable<T> astChildren() {
    // Each call to iterator() starts a new iterator at index 0, so the returned Iterable can drive
    // several for-each loops, nested ones over the same node included.
    return new Iterable<T>() {
      @Override
      public Iterator<T> iterator() {
        return astChildIterator();
      }
    };
  }

  /** @apilevel low-level */
  public T getChild(int i) {
    // Reads the raw slot and, only if the child reports that it may have a rewrite, asks it for
    // its rewritten form. In this class mayHaveRewrite is false, so the raw child comes back
    // unchanged, and a null slot is returned as null without asking anything.
    ASTNode node = getChildNoTransform(i);
    if (node != null && node.mayHaveRewrite()) {
      ASTNode rewritten = node.rewrittenNode();
      if (rewritten != node) {
        // A rewritten node that differs from the stored one gets this node as parent before being
        // returned; the children array itself still holds the original node.
        rewritten.setParent(this);
        // Child was rewritten => update
        node = rewritten;
      }
    }
    // Unchecked cast to T: a slot holding a node of another type only fails where the caller uses
    // it as T.
    return (T) node;
  }

  /** @apilevel low-level */
  public void addChild(T node) {
    // Appends after the last used slot: with three children the new node goes to index 3 and the
    // count becomes 4.
    setChild(node, getNumChildNoTransform());
  }

  /** @apilevel low-level */
  public T getChildNoTransform(int i) {
    // A node whose array was never allocated answers null for any index. Once the array exists, an
    // index at or past its length throws ArrayIndexOutOfBoundsException, while a spare slot
    // between numChildren and the length returns null.
    if (children == null)
      return null;
    T child = (T) children[i];
    return child;
  }

  /** @apilevel low-level */
  protected int numChildren() {
    // Number of used slots; it can be smaller than children.length because setChild and
    // insertChild leave spare capacity at the end.
    return numChildren;
  }

  /** @apilevel low-level */
  public int getNumChild() {
    // Gives the same count as getNumChildNoTransform in this class; unlike that final method, this
    // one can be overridden so a subclass reports a different child count.
    return numChildren();
  }

  /** @apilevel low-level */
  public final int getNumChildNoTransform() {
    return numChildren();
  }

  /** @apilevel low-level */
  public void setChild(ASTNode node, int i) {
    if (children == null) {
      // First allocation. A TorleNixList asked for index 3 or lower gets four slots so that the
      // next few appends need no copy; any other node gets exactly i + 1 slots. Example:
      // setChild(x, 2) on a fresh plain node gives length 3, and on a fresh list gives length 4.
      children = new ASTNode[i + 1 <= 4 && this instanceof TorleNixList ? 4 : i + 1];
    } else if (i >= children.length) {
      // An index past the end grows the array to twice the index, not twice the old length: length
      // 4 with setChild at index 4 gives length 8, and setChild at index 10 gives length 20.
      // Existing slots keep their positions.
      ASTNode c[] = new ASTNode[i << 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    // The slot is overwritten without detaching the node that was there, so that old node keeps
    // its parent link and its index.
    children[i] = node;
    // The count only grows: setting index 5 on a node with two children makes the count 6 and
    // leaves slots 2 to 4 null, while overwriting an existing index keeps the count.
    if (i >= numChildren) {
      numChildren = i + 1;
    }
    if (node != null) {
      // The child records this node as parent and its slot as childIndex, which getIndexOfChild
      // later returns without searching.
      node.setParent(this);
      node.childIndex = i;
    }
  }

  /** @apilevel low-level */
  public void insertChild(ASTNode node, int i) {
    // Inserts at position i and moves the later slots one place right; a first allocation uses the
    // same sizing rule as setChild.
    if (children == null) {
      children = new ASTNode[(i + 1 <= 4 && this instanceof TorleNixList ? 4 : i + 1)];
      children[i] = node;
    } else {
      // Once the array exists, each insert grows it by exactly one slot, so every insert copies
      // the whole array.
      ASTNode c[] = new ASTNode[children.length + 1];
      // Slots before i are copied as they are; slots from i on, spare null slots included, move
      // one position right.
      System.arraycopy(children, 0, c, 0, i);
      c[i] = node;
      if (i < children.length) {
        System.arraycopy(children, i, c, i + 1, children.length - i);
        // Each moved child gets its new position as childIndex so getIndexOfChild stays right.
        // Example: inserting x at 1 into a, b, c gives a, x, b, c with b now at 2 and c at 3.
        for (int j = i + 1; j < c.length; ++j) {
          if (c[j] != null) {
            c[j].childIndex = j;
          }
        }
      }
      children = c;
    }
    // The count rises by one even for a null node, so null can be inserted as an empty slot.
    numChildren++;
    if (node != null) {
      node.setParent(this);
      node.childIndex = i;
    }
  }

  /** @apilevel low-level */
  public void removeChild(int i) {
    // A node with no array has nothing to remove, and the call does nothing.
    if (children != null) {
      ASTNode child = (ASTNode) children[i];
      if (child != null) {
        // The removed child is detached first: parent becomes null and index -1, so it no longer
        // reports a place in this tree.
        child.parent = null;
        child.childIndex = -1;
      }
      // Lists and optional nodes close the gap: later slots move one left, the last slot is
      // cleared, the count drops by one and the moved children get their new indices. Example:
      // removing index 1 from a, b, c leaves a, c with c at index 1.
      if (this instanceof TorleNixList || this instanceof Opt) {
        System.arraycopy(children, i+1, children, i, children.length-i-1);
        children[children.length-1] = null;
        numChildren--;
        // Fix children.childIndex
        for (int j = i; j < numChildren; j++) {
          if (children[j] != null) {
            child = (ASTNode) children[j];
            child.childIndex = j;
          }
        }
      } else {
        // Any other node keeps its fixed slot layout: the slot becomes null and the count stays,
        // so the later children keep their indices.
        children[i] = null;
      }
    }
  }

  /** @apilevel low-level */
  public ASTNode getParent() {
    return parent;
  }

  /** @apilevel internal */
  public void setParent(ASTNode node) {
    // Only stores the link; it neither puts this node into the parent's array nor takes it out of
    // an earlier parent's array.
    parent = node;
  }

  /** @apilevel low-level */
  public int getStartLine() {
    return startLine;
  }

  /** @apilevel low-level */
  public short getStartColumn() {
    return startColumn;
  }

  /** @apilevel low-level */
  public int getEndLine() {
    return endLine;
  }

  /** @apilevel low-level */
  public short getEndColumn() {
    return endColumn;
  }

  /** @apilevel low-level */
  public void setStart(int startLine, short startColumn) {
    // Stores the values exactly as passed; columns are shorts, so a column above Short.MAX_VALUE
    // can only arrive through a narrowing cast that has already changed it.
    this.startLine = startLine;
    this.startColumn = startColumn;
  }

  /** @apilevel internal */
  public void setEnd(int endLine, short endColumn) {
    this.endLine = endLine;
    this.endColumn = endColumn;
  }

  /** @apilevel internal */
  public boolean mayHaveRewrite() {
    // False here, so getChild returns slots unchanged; a subclass that returns true must also
    // override rewrittenNode, which throws in this class.
    return false;
  }

  /** @apilevel internal */
  public void flushTreeCache() {
    // Clears this node's cached attributes and then, recursively, those of every non-null slot,
    // spare ones included, so after a tree change the whole subtree recomputes on next use. Cached
    // values held by ancestors are left as they are.
    flushCache();
    if (children != null) {
      for (int i = 0; i < children.length; i++) {
        if (children[i] != null) {
          children[i].flushTreeCache();
        }
      }
    }
  }

  /** @apilevel internal */
  public void flushCache() {
    // Clears only this node; flushTreeCache is the variant that walks down the subtree.
    flushAttrAndCollectionCache();
  }

  /** @apilevel internal */
  public void flushAttrAndCollectionCache() {
    // Attribute caches are cleared before collection caches; the collection step is empty in this
    // class.
    flushAttrCache();
    flushCollectionCache();
  }

  /** @apilevel internal */
  public void flushAttrCache() {
    // Resets the five cached attributes rootNodeName, program, containedFile, containedFileName
    // and ragconnect, each back to no cycle token, a null value and not visited.
    rootNodeName_reset();
    program_reset();
    containedFile_reset();
    containedFileName_reset();
    ragconnect_reset();
  }

  /** @apilevel internal */
  public void flushCollectionCache() {
  }

  /** @apilevel internal */
  @SuppressWarnings({"unchecked","cast"})
  @Override
  public ASTNode<T> clone() throws CloneNotSupportedException {
    // Field-by-field copy: the clone shares the children array and the parent link with this node,
    // but its cached attribute values are cleared so it never reports results that depend on the
    // original's place in the tree.
    ASTNode node = (ASTNode) super.clone();
    node.flushAttrAndCollectionCache();
    return node;
  }

  /** @apilevel internal */
  public ASTNode<T> copy() {
    try {
      // The copy is detached from any parent and gets its own copy of the children array, so
      // setChild on the copy leaves this node's slots alone; the child objects themselves stay
      // shared until a tree copy replaces them.
      ASTNode node = (ASTNode) clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // A CloneNotSupportedException is turned into an Error naming the concrete class, so callers
      // of copy need no checked exception handling.
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

  /** @apilevel internal */
  @Deprecated
  public ASTNode<T> fullCopy() {
    // Gives the same result as treeCopyNoTransform.
    return treeCopyNoTransform();
  }

  /** @apilevel internal */
  @SuppressWarnings({"unchecked","cast"})
  public ASTNode<T> treeCopyNoTransform() {
    // Deep copy without rewrites: each non-null raw slot is copied recursively and placed with
    // setChild, which makes the new tree its parent and sets its index. A null slot stays null
    // because the copied array already held null there.
    ASTNode tree = copy();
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

  /** @apilevel internal */
  @SuppressWarnings({"unchecked","cast"})
  public ASTNode<T> treeCopy() {
    // Deep copy like treeCopyNoTransform, but each slot is read through getChild, so where a child
    // rewrites, the copy contains the rewritten form and the stored original is not copied.
    ASTNode tree = copy();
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

  /** @apilevel internal */
  public void doFullTraversal() {
    // Visits every child through getChild, which brings about any pending rewrite across the whole
    // tree; nothing is computed or returned here.
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.doFullTraversal();
    }
  }

  /** @apilevel internal */
  protected boolean is$Equal(ASTNode n1, ASTNode n2) {
    // Two nulls count as equal and one null as unequal; otherwise the first node's own comparison
    // decides.
    if (n1 == null && n2 == null) {
      return true;
    }
    if (n1 == null || n2 == null) {
      return false;
    }
    return n1.is$Equal(n2);
  }

  /** @apilevel internal */
  protected boolean is$Equal(ASTNode node) {
    // Structural equality: same runtime class, same count of used slots, and children equal
    // pairwise in order; this base version compares no token values. Example: two empty nodes of
    // the same class are equal, while nodes with one and two children are not.
    if (getClass() != node.getClass()) {
      return false;
    }
    if (numChildren != node.numChildren) {
      return false;
    }
    for (int i = 0; i < numChildren; ++i) {
      if (children[i] == null && node.children[i] != null) {
        return false;
      }
      if (!is$Equal(children[i], node.children[i])) {
        return false;
      }
    }
    return true;
  }

  /**
   * Collect the contributions to the collection attribute "typeDecls".
   * @apilevel internal
   */
  protected void collect_contributors_Program_typeDecls(Program _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    // Passes the root and the shared map down to every child through getChild. This base version
    // records nothing for itself, so only node types that override it add entries for the
    // typeDecls collection.
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_Program_typeDecls(_root,_map);
    }

  }

  /**
   * Contribute to the collection attribute "typeDecls".
   * @apilevel internal
   */
  protected void contributeTo_Program_typeDecls(java.util.Set<TypeDecl> collection) {
    /* blank case */
  }

  /**
   * Collect the contributions to the collection attribute "relations".
   * @apilevel internal
   */
  protected void collect_contributors_Program_relations(Program _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    // Same downward walk, for contributors to the relations collection.
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_Program_relations(_root,_map);
    }

  }

  /**
   * Contribute to the collection attribute "relations".
   * @apilevel internal
   */
  protected void contributeTo_Program_relations(java.util.Set<Relation> collection) {
    /* blank case */
  }

  /**
   * Collect the contributions to the collection attribute "allTokenComponents".
   * @apilevel internal
   */
  protected void collect_contributors_Program_allTokenComponents(Program _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    // Same downward walk, for contributors to the allTokenComponents collection.
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_Program_allTokenComponents(_root,_map);
    }

  }

  /**
   * Contribute to the collection attribute "allTokenComponents".
   * @apilevel internal
   */
  protected void contributeTo_Program_allTokenComponents(java.util.Set<TokenComponent> collection) {
    /* blank case */
  }

  /**
   * Collect the contributions to the collection attribute "errors".
   * @apilevel internal
   */
  protected void collect_contributors_RagConnect_errors(RagConnect _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    // Same downward walk, here with a RagConnect root, for contributors to the errors collection.
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_RagConnect_errors(_root,_map);
    }

  }

  /**
   * Contribute to the collection attribute "errors".
   * @apilevel internal
   */
  protected void contributeTo_RagConnect_errors(java.util.Set<CompilerMessage> collection) {
    /* blank case */
  }

  /**
   * Collect the contributions to the collection attribute "warnings".
   * @apilevel internal
   */
  protected void collect_contributors_RagConnect_warnings(RagConnect _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    // Same downward walk with a RagConnect root, for contributors to the warnings collection.
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_RagConnect_warnings(_root,_map);
    }

  }

  /**
   * Contribute to the collection attribute "warnings".
   * @apilevel internal
   */
  protected void contributeTo_RagConnect_warnings(java.util.Set<CompilerMessage> collection) {
    /* blank case */
  }

  /**
   * Collect the contributions to the collection attribute "effectiveUsedAt".
   * @apilevel internal
   */
  protected void collect_contributors_MappingDefinition_effectiveUsedAt(RagConnect _root, java.util.Map<ASTNode, java.util.Set<ASTNode>> _map) {
    // Same downward walk with a RagConnect root, for contributors to the effectiveUsedAt
    // collection.
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = (ASTNode) getChild(i);
      child.collect_contributors_MappingDefinition_effectiveUsedAt(_root,_map);
    }

  }

  /**
   * Contribute to the collection attribute "effectiveUsedAt".
   * @apilevel internal
   */
  protected void contributeTo_MappingDefinition_effectiveUsedAt(java.util.Set<PortDefinition> collection) {
    /* blank case */
  }
  /**
   * True while rootNodeName is computing on this node, so a call that re-enters it on the same
   * node throws instead of recursing without end.
   */
  protected boolean rootNodeName_visited = false;
  /** @apilevel internal */
  private void rootNodeName_reset() {
    // Clearing token and value makes the next rootNodeName call read the static rootNode again.
    rootNodeName_computed = null;
    rootNodeName_value = null;

    rootNodeName_visited = false;


  }
  /** @apilevel internal */
  protected ASTState.Cycle rootNodeName_computed = null;

  /** @apilevel internal */
  protected String rootNodeName_value;

  /**
 * @return name of root node
 * 
 * @attribute syn
 * 
 * @aspect AspectGeneration
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:194
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "AspectGeneration", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:194")
  public String rootNodeName() {
    state();
    // Cache check: the stored value is reused when its token is ASTState.NON_CYCLE, meaning final,
    // or equals the cycle the shared state reports now. A first call finds a null token and
    // computes.
    if (rootNodeName_computed == ASTState.NON_CYCLE || rootNodeName_computed == state().cycle())
      return rootNodeName_value;
    // Reaching here with the flag set means the computation called itself on this node.
    if (rootNodeName_visited) {
      throw new RuntimeException("Circular definition of attribute ASTNode.rootNodeName().");
    }
    rootNodeName_visited = true;
    // Every node gets the same answer because it comes from the static rootNode. A null rootNode
    // throws NullPointerException before the flag is cleared, so a later call on this node reports
    // a circular definition.
    rootNodeName_value = rootNode.getName();
    // During a circular evaluation the value is tied to the current cycle and reused only while
    // the state reports that cycle; otherwise it is marked final.
    if (state().inCircle()) {
      rootNodeName_computed = state().cycle();
  
    }
    else {
      rootNodeName_computed = ASTState.NON_CYCLE;
    }
    rootNodeName_visited = false;
    return rootNodeName_value;
  }
  protected Set globallyResolveProgramByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:169
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:169")
  public Program globallyResolveProgramByToken(String id) {
    Object _parameters = id;
    if (globallyResolveProgramByToken_String_visited == null) {
      globallyResolveProgramByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveProgramByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveProgramByToken(String).");
    }
    globallyResolveProgramByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for Program not implemented.");
      }
    }
    finally {
      globallyResolveProgramByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveGrammarByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:176
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:176")
  public Grammar globallyResolveGrammarByToken(String id) {
    Object _parameters = id;
    if (globallyResolveGrammarByToken_String_visited == null) {
      globallyResolveGrammarByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveGrammarByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveGrammarByToken(String).");
    }
    globallyResolveGrammarByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for Grammar not implemented.");
      }
    }
    finally {
      globallyResolveGrammarByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveGrammarFileByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:183
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:183")
  public GrammarFile globallyResolveGrammarFileByToken(String id) {
    Object _parameters = id;
    if (globallyResolveGrammarFileByToken_String_visited == null) {
      globallyResolveGrammarFileByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveGrammarFileByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveGrammarFileByToken(String).");
    }
    globallyResolveGrammarFileByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for GrammarFile not implemented.");
      }
    }
    finally {
      globallyResolveGrammarFileByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveDeclarationByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:190
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:190")
  public Declaration globallyResolveDeclarationByToken(String id) {
    Object _parameters = id;
    if (globallyResolveDeclarationByToken_String_visited == null) {
      globallyResolveDeclarationByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveDeclarationByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveDeclarationByToken(String).");
    }
    globallyResolveDeclarationByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for Declaration not implemented.");
      }
    }
    finally {
      globallyResolveDeclarationByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveEmptyDeclarationByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:197
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:197")
  public EmptyDeclaration globallyResolveEmptyDeclarationByToken(String id) {
    Object _parameters = id;
    if (globallyResolveEmptyDeclarationByToken_String_visited == null) {
      globallyResolveEmptyDeclarationByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveEmptyDeclarationByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveEmptyDeclarationByToken(String).");
    }
    globallyResolveEmptyDeclarationByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for EmptyDeclaration not implemented.");
      }
    }
    finally {
      globallyResolveEmptyDeclarationByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveTypeDeclByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:204
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:204")
  public TypeDecl globallyResolveTypeDeclByToken(String id) {
    // Resolves a type name through program().resolveTypeDecl. The visited set holds the ids this
    // node is resolving right now, so a nested call with the same id throws, while different ids
    // may nest.
    Object _parameters = id;
    if (globallyResolveTypeDeclByToken_String_visited == null) {
      globallyResolveTypeDeclByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveTypeDeclByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveTypeDeclByToken(String).");
    }
    globallyResolveTypeDeclByToken_String_visited.add(_parameters);
    TypeDecl globallyResolveTypeDeclByToken_String_value = program().resolveTypeDecl(id);
    // The id leaves the set only after a normal return: if resolveTypeDecl throws, the id stays in
    // the set and a later call with that id on this node reports a circular definition.
    globallyResolveTypeDeclByToken_String_visited.remove(_parameters);
    return globallyResolveTypeDeclByToken_String_value;
  }
  protected Set globallyResolveComponentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:211
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:211")
  public Component globallyResolveComponentByToken(String id) {
    // Delegates to tryGloballyResolveComponentByToken; the finally block removes the id from the
    // visited set even when that search throws.
    Object _parameters = id;
    if (globallyResolveComponentByToken_String_visited == null) {
      globallyResolveComponentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveComponentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveComponentByToken(String).");
    }
    globallyResolveComponentByToken_String_visited.add(_parameters);
    try {
      Component result = tryGloballyResolveComponentByToken(id);
      // A failed lookup prints a line to standard error and still returns null, so the caller has
      // to handle a null result.
      if (result == null) {
        System.err.println("Could not resolve Component '" + id + "'.");
      }
      return result;
    }
    finally {
      globallyResolveComponentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveTypeComponentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:218
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:218")
  public TypeComponent globallyResolveTypeComponentByToken(String id) {
    // Same flow as the Component resolver; a component that exists but is a token component also
    // yields null with the error line, since only type components pass.
    Object _parameters = id;
    if (globallyResolveTypeComponentByToken_String_visited == null) {
      globallyResolveTypeComponentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveTypeComponentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveTypeComponentByToken(String).");
    }
    globallyResolveTypeComponentByToken_String_visited.add(_parameters);
    try {
      // Example: for id A.x, if x is a token component of A, the search returns null and the
      // message for TypeComponent A.x is printed.
      TypeComponent result = tryGloballyResolveTypeComponentByToken(id);
      if (result == null) {
        System.err.println("Could not resolve TypeComponent '" + id + "'.");
      }
      return result;
    }
    finally {
      globallyResolveTypeComponentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveNormalComponentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:225
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:225")
  public NormalComponent globallyResolveNormalComponentByToken(String id) {
    Object _parameters = id;
    if (globallyResolveNormalComponentByToken_String_visited == null) {
      globallyResolveNormalComponentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveNormalComponentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveNormalComponentByToken(String).");
    }
    globallyResolveNormalComponentByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for NormalComponent not implemented.");
      }
    }
    finally {
      globallyResolveNormalComponentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveListComponentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:232
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:232")
  public ListComponent globallyResolveListComponentByToken(String id) {
    Object _parameters = id;
    if (globallyResolveListComponentByToken_String_visited == null) {
      globallyResolveListComponentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveListComponentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveListComponentByToken(String).");
    }
    globallyResolveListComponentByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for ListComponent not implemented.");
      }
    }
    finally {
      globallyResolveListComponentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveOptComponentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:239
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:239")
  public OptComponent globallyResolveOptComponentByToken(String id) {
    Object _parameters = id;
    if (globallyResolveOptComponentByToken_String_visited == null) {
      globallyResolveOptComponentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveOptComponentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveOptComponentByToken(String).");
    }
    globallyResolveOptComponentByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for OptComponent not implemented.");
      }
    }
    finally {
      globallyResolveOptComponentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveTokenComponentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:246
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:246")
  public TokenComponent globallyResolveTokenComponentByToken(String id) {
    // Unlike the try variant, the search here runs inside the circularity guard and reports a miss
    // on standard error.
    Object _parameters = id;
    if (globallyResolveTokenComponentByToken_String_visited == null) {
      globallyResolveTokenComponentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveTokenComponentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveTokenComponentByToken(String).");
    }
    globallyResolveTokenComponentByToken_String_visited.add(_parameters);
    try {
      {
          // id has the form "TypeName.tokenName"
          int dotIndex = id.indexOf(".");
          // Splits at the first dot, so A.b.c gives type name A and token name b.c. An id without
          // a dot makes substring(0, -1) throw StringIndexOutOfBoundsException, whereas
          // tryGloballyResolveTokenComponentByToken returns null for it.
          String typeName = id.substring(0, dotIndex);
          String tokenName = id.substring(dotIndex + 1);
          // The type is found with resolveTypeDecl rather than a scan of typeDecls; its components
          // are then searched in order, and the first token component with the name wins, while a
          // non-token component of that name is passed over.
          TypeDecl type = program().resolveTypeDecl(typeName);
          for (Component comp : type.getComponentList()) {
            if (comp.isTokenComponent() && comp.getName().equals(tokenName)) {
              return comp.asTokenComponent();
            }
          }
          // Nothing matched: the message goes to standard error and null is returned; the finally
          // block still removes the id.
          System.err.println("Could not resolve TokenComponent '" + id + "'.");
          return null;
      }
    }
    finally {
      globallyResolveTokenComponentByToken_String_visited.remove(_parameters);
    }
  }

  /**
   * Resolves an id of the form "TypeName.componentName" to the component of that name declared
   * in that type, or null if the id has no dot, or the type or the component does not exist.
   */
  public Component tryGloballyResolveComponentByToken(String id) {
    // An id with no dot cannot name a member and gives null at once; otherwise the split is at the
    // first dot, so A.b.c looks for type A and component b.c.
    int dotIndex = id.indexOf(".");
    if (dotIndex < 0) {
      return null;
    }
    String typeName = id.substring(0, dotIndex);
    String componentName = id.substring(dotIndex + 1);
    // Types are scanned in the order typeDecls() yields them; if two share the name, a component
    // missing in the first is still sought in the next. The first component with a matching name
    // wins, whatever its kind.
    for (TypeDecl type : program().typeDecls()) {
      if (type.getName().equals(typeName)) {
        for (Component comp : type.getComponentList()) {
          if (comp.getName().equals(componentName)) {
            return comp;
          }
        }
      }
    }
    return null;
  }

  /**
   * Like tryGloballyResolveComponentByToken, but only a type component (normal, list or optional)
   * is returned.
   */
  public TypeComponent tryGloballyResolveTypeComponentByToken(String id) {
    // Lookup is by name first, so with two components of the same name only the first found is
    // checked; if that one is a token component, the result is null even when a later one is a
    // type component.
    Component comp = tryGloballyResolveComponentByToken(id);
    return comp != null && comp.isTypeComponent() ? comp.asTypeComponent() : null;
  }

  /**
   * Like tryGloballyResolveComponentByToken, but only a token component is returned.
   */
  public TokenComponent tryGloballyResolveTokenComponentByToken(String id) {
    // Same rule in reverse: the first component with the name decides, and a type component there
    // gives null.
    Component comp = tryGloballyResolveComponentByToken(id);
    return comp != null && comp.isTokenComponent() ? comp.asTokenComponent() : null;
  }

  /**
   * Resolves an id of the form "TypeName.roleName" to the navigable role of that name on that type
   * in one of the program's relations, or null if there is none.
   */
  public NavigableRole tryGloballyResolveNavigableRoleByToken(String id) {
    // An id with no dot gives null; otherwise the part before the first dot is the type name and
    // the rest the role name, both handed to each role's matches check.
    int dotIndex = id.indexOf(".");
    if (dotIndex < 0) {
      return null;
    }
    String typeName = id.substring(0, dotIndex);
    String roleName = id.substring(dotIndex + 1);
    for (Relation relation : program().relations()) {
      // A new list per relation gathers that relation's candidate roles.
      List<NavigableRole> roles = new ArrayList<>();
      // A directed relation offers only its source role, a bidirectional one its left and then its
      // right role, and any other relation none.
      if (relation.isDirectedRelation()) {
        roles.add(relation.asDirectedRelation().getSource());
      } else if (relation.isBidirectionalRelation()) {
        roles.add(relation.asBidirectionalRelation().getLeft());
        roles.add(relation.asBidirectionalRelation().getRight());
      }
      // Relations are tried in the order relations() yields them, and within one relation in the
      // order above; the first role that accepts is returned.
      for (NavigableRole role : roles) {
        if (role.matches(typeName, roleName)) {
          return role;
        }
      }
    }
    return null;
  }
  protected Set globallyResolveJavaTypeUseByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:253
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:253")
  public JavaTypeUse globallyResolveJavaTypeUseByToken(String id) {
    Object _parameters = id;
    if (globallyResolveJavaTypeUseByToken_String_visited == null) {
      globallyResolveJavaTypeUseByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveJavaTypeUseByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveJavaTypeUseByToken(String).");
    }
    globallyResolveJavaTypeUseByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for JavaTypeUse not implemented.");
      }
    }
    finally {
      globallyResolveJavaTypeUseByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveSimpleJavaTypeUseByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:260
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:260")
  public SimpleJavaTypeUse globallyResolveSimpleJavaTypeUseByToken(String id) {
    Object _parameters = id;
    if (globallyResolveSimpleJavaTypeUseByToken_String_visited == null) {
      globallyResolveSimpleJavaTypeUseByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveSimpleJavaTypeUseByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveSimpleJavaTypeUseByToken(String).");
    }
    globallyResolveSimpleJavaTypeUseByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for SimpleJavaTypeUse not implemented.");
      }
    }
    finally {
      globallyResolveSimpleJavaTypeUseByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveParameterizedJavaTypeUseByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:267
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:267")
  public ParameterizedJavaTypeUse globallyResolveParameterizedJavaTypeUseByToken(String id) {
    Object _parameters = id;
    if (globallyResolveParameterizedJavaTypeUseByToken_String_visited == null) {
      globallyResolveParameterizedJavaTypeUseByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveParameterizedJavaTypeUseByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveParameterizedJavaTypeUseByToken(String).");
    }
    globallyResolveParameterizedJavaTypeUseByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for ParameterizedJavaTypeUse not implemented.");
      }
    }
    finally {
      globallyResolveParameterizedJavaTypeUseByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveRelationByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:274
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:274")
  public Relation globallyResolveRelationByToken(String id) {
    Object _parameters = id;
    if (globallyResolveRelationByToken_String_visited == null) {
      globallyResolveRelationByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveRelationByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveRelationByToken(String).");
    }
    globallyResolveRelationByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for Relation not implemented.");
      }
    }
    finally {
      globallyResolveRelationByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveDirectedRelationByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:281
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:281")
  public DirectedRelation globallyResolveDirectedRelationByToken(String id) {
    Object _parameters = id;
    if (globallyResolveDirectedRelationByToken_String_visited == null) {
      globallyResolveDirectedRelationByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveDirectedRelationByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveDirectedRelationByToken(String).");
    }
    globallyResolveDirectedRelationByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for DirectedRelation not implemented.");
      }
    }
    finally {
      globallyResolveDirectedRelationByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveLeftDirectedRelationByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:288
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:288")
  public LeftDirectedRelation globallyResolveLeftDirectedRelationByToken(String id) {
    Object _parameters = id;
    if (globallyResolveLeftDirectedRelationByToken_String_visited == null) {
      globallyResolveLeftDirectedRelationByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveLeftDirectedRelationByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveLeftDirectedRelationByToken(String).");
    }
    globallyResolveLeftDirectedRelationByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for LeftDirectedRelation not implemented.");
      }
    }
    finally {
      globallyResolveLeftDirectedRelationByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveRightDirectedRelationByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:295
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:295")
  public RightDirectedRelation globallyResolveRightDirectedRelationByToken(String id) {
    Object _parameters = id;
    if (globallyResolveRightDirectedRelationByToken_String_visited == null) {
      globallyResolveRightDirectedRelationByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveRightDirectedRelationByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveRightDirectedRelationByToken(String).");
    }
    globallyResolveRightDirectedRelationByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for RightDirectedRelation not implemented.");
      }
    }
    finally {
      globallyResolveRightDirectedRelationByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveBidirectionalRelationByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:302
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:302")
  public BidirectionalRelation globallyResolveBidirectionalRelationByToken(String id) {
    Object _parameters = id;
    if (globallyResolveBidirectionalRelationByToken_String_visited == null) {
      globallyResolveBidirectionalRelationByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveBidirectionalRelationByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveBidirectionalRelationByToken(String).");
    }
    globallyResolveBidirectionalRelationByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for BidirectionalRelation not implemented.");
      }
    }
    finally {
      globallyResolveBidirectionalRelationByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveRoleByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:309
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:309")
  public Role globallyResolveRoleByToken(String id) {
    Object _parameters = id;
    if (globallyResolveRoleByToken_String_visited == null) {
      globallyResolveRoleByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveRoleByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveRoleByToken(String).");
    }
    globallyResolveRoleByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for Role not implemented.");
      }
    }
    finally {
      globallyResolveRoleByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveNavigableRoleByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:316
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:316")
  public NavigableRole globallyResolveNavigableRoleByToken(String id) {
    Object _parameters = id;
    if (globallyResolveNavigableRoleByToken_String_visited == null) {
      globallyResolveNavigableRoleByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveNavigableRoleByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveNavigableRoleByToken(String).");
    }
    globallyResolveNavigableRoleByToken_String_visited.add(_parameters);
    try {
      // Same pattern as the Component resolver: a null from the search prints an error line and is
      // returned as null.
      NavigableRole result = tryGloballyResolveNavigableRoleByToken(id);
      if (result == null) {
        System.err.println("Could not resolve NavigableRole '" + id + "'.");
      }
      return result;
    }
    finally {
      globallyResolveNavigableRoleByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveNormalRoleByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:323
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:323")
  public NormalRole globallyResolveNormalRoleByToken(String id) {
    Object _parameters = id;
    if (globallyResolveNormalRoleByToken_String_visited == null) {
      globallyResolveNormalRoleByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveNormalRoleByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveNormalRoleByToken(String).");
    }
    globallyResolveNormalRoleByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for NormalRole not implemented.");
      }
    }
    finally {
      globallyResolveNormalRoleByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveListRoleByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:330
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:330")
  public ListRole globallyResolveListRoleByToken(String id) {
    Object _parameters = id;
    if (globallyResolveListRoleByToken_String_visited == null) {
      globallyResolveListRoleByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveListRoleByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveListRoleByToken(String).");
    }
    globallyResolveListRoleByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for ListRole not implemented.");
      }
    }
    finally {
      globallyResolveListRoleByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveOptRoleByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:337
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:337")
  public OptRole globallyResolveOptRoleByToken(String id) {
    Object _parameters = id;
    if (globallyResolveOptRoleByToken_String_visited == null) {
      globallyResolveOptRoleByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveOptRoleByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveOptRoleByToken(String).");
    }
    globallyResolveOptRoleByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for OptRole not implemented.");
      }
    }
    finally {
      globallyResolveOptRoleByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveUnnamedRoleByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:344
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:344")
  public UnnamedRole globallyResolveUnnamedRoleByToken(String id) {
    Object _parameters = id;
    if (globallyResolveUnnamedRoleByToken_String_visited == null) {
      globallyResolveUnnamedRoleByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveUnnamedRoleByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveUnnamedRoleByToken(String).");
    }
    globallyResolveUnnamedRoleByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for UnnamedRole not implemented.");
      }
    }
    finally {
      globallyResolveUnnamedRoleByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveCommentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:351
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:351")
  public Comment globallyResolveCommentByToken(String id) {
    Object _parameters = id;
    if (globallyResolveCommentByToken_String_visited == null) {
      globallyResolveCommentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveCommentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveCommentByToken(String).");
    }
    globallyResolveCommentByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for Comment not implemented.");
      }
    }
    finally {
      globallyResolveCommentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveWhitespaceCommentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:358
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:358")
  public WhitespaceComment globallyResolveWhitespaceCommentByToken(String id) {
    Object _parameters = id;
    if (globallyResolveWhitespaceCommentByToken_String_visited == null) {
      globallyResolveWhitespaceCommentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveWhitespaceCommentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveWhitespaceCommentByToken(String).");
    }
    globallyResolveWhitespaceCommentByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for WhitespaceComment not implemented.");
      }
    }
    finally {
      globallyResolveWhitespaceCommentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveSingleLineCommentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:365
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:365")
  public SingleLineComment globallyResolveSingleLineCommentByToken(String id) {
    Object _parameters = id;
    if (globallyResolveSingleLineCommentByToken_String_visited == null) {
      globallyResolveSingleLineCommentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveSingleLineCommentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveSingleLineCommentByToken(String).");
    }
    globallyResolveSingleLineCommentByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for SingleLineComment not implemented.");
      }
    }
    finally {
      globallyResolveSingleLineCommentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveMultiLineCommentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:372
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:372")
  public MultiLineComment globallyResolveMultiLineCommentByToken(String id) {
    Object _parameters = id;
    if (globallyResolveMultiLineCommentByToken_String_visited == null) {
      globallyResolveMultiLineCommentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveMultiLineCommentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveMultiLineCommentByToken(String).");
    }
    globallyResolveMultiLineCommentByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for MultiLineComment not implemented.");
      }
    }
    finally {
      globallyResolveMultiLineCommentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveDocCommentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:379
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:379")
  public DocComment globallyResolveDocCommentByToken(String id) {
    Object _parameters = id;
    if (globallyResolveDocCommentByToken_String_visited == null) {
      globallyResolveDocCommentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveDocCommentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveDocCommentByToken(String).");
    }
    globallyResolveDocCommentByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for DocComment not implemented.");
      }
    }
    finally {
      globallyResolveDocCommentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveRagConnectByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:386
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:386")
  public RagConnect globallyResolveRagConnectByToken(String id) {
    Object _parameters = id;
    if (globallyResolveRagConnectByToken_String_visited == null) {
      globallyResolveRagConnectByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveRagConnectByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveRagConnectByToken(String).");
    }
    globallyResolveRagConnectByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for RagConnect not implemented.");
      }
    }
    finally {
      globallyResolveRagConnectByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolvePortDefinitionByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:393
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:393")
  public PortDefinition globallyResolvePortDefinitionByToken(String id) {
    Object _parameters = id;
    if (globallyResolvePortDefinitionByToken_String_visited == null) {
      globallyResolvePortDefinitionByToken_String_visited = new HashSet(4);
    }
    if (globallyResolvePortDefinitionByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolvePortDefinitionByToken(String).");
    }
    globallyResolvePortDefinitionByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for PortDefinition not implemented.");
      }
    }
    finally {
      globallyResolvePortDefinitionByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveTokenPortTargetByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:400
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:400")
  public TokenPortTarget globallyResolveTokenPortTargetByToken(String id) {
    Object _parameters = id;
    if (globallyResolveTokenPortTargetByToken_String_visited == null) {
      globallyResolveTokenPortTargetByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveTokenPortTargetByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveTokenPortTargetByToken(String).");
    }
    globallyResolveTokenPortTargetByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for TokenPortTarget not implemented.");
      }
    }
    finally {
      globallyResolveTokenPortTargetByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveDependencyDefinitionByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:421
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:421")
  public DependencyDefinition globallyResolveDependencyDefinitionByToken(String id) {
    Object _parameters = id;
    if (globallyResolveDependencyDefinitionByToken_String_visited == null) {
      globallyResolveDependencyDefinitionByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveDependencyDefinitionByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveDependencyDefinitionByToken(String).");
    }
    globallyResolveDependencyDefinitionByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for DependencyDefinition not implemented.");
      }
    }
    finally {
      globallyResolveDependencyDefinitionByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveMappingDefinitionByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:428
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:428")
  public MappingDefinition globallyResolveMappingDefinitionByToken(String id) {
    Object _parameters = id;
    if (globallyResolveMappingDefinitionByToken_String_visited == null) {
      globallyResolveMappingDefinitionByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveMappingDefinitionByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveMappingDefinitionByToken(String).");
    }
    globallyResolveMappingDefinitionByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for MappingDefinition not implemented.");
      }
    }
    finally {
      globallyResolveMappingDefinitionByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveMappingDefinitionTypeByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:435
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:435")
  public MappingDefinitionType globallyResolveMappingDefinitionTypeByToken(String id) {
    Object _parameters = id;
    if (globallyResolveMappingDefinitionTypeByToken_String_visited == null) {
      globallyResolveMappingDefinitionTypeByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveMappingDefinitionTypeByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveMappingDefinitionTypeByToken(String).");
    }
    globallyResolveMappingDefinitionTypeByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for MappingDefinitionType not implemented.");
      }
    }
    finally {
      globallyResolveMappingDefinitionTypeByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveJavaMappingDefinitionTypeByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:442
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:442")
  public JavaMappingDefinitionType globallyResolveJavaMappingDefinitionTypeByToken(String id) {
    Object _parameters = id;
    if (globallyResolveJavaMappingDefinitionTypeByToken_String_visited == null) {
      globallyResolveJavaMappingDefinitionTypeByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveJavaMappingDefinitionTypeByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveJavaMappingDefinitionTypeByToken(String).");
    }
    globallyResolveJavaMappingDefinitionTypeByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for JavaMappingDefinitionType not implemented.");
      }
    }
    finally {
      globallyResolveJavaMappingDefinitionTypeByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveJavaArrayMappingDefinitionTypeByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:449
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:449")
  public JavaArrayMappingDefinitionType globallyResolveJavaArrayMappingDefinitionTypeByToken(String id) {
    Object _parameters = id;
    if (globallyResolveJavaArrayMappingDefinitionTypeByToken_String_visited == null) {
      globallyResolveJavaArrayMappingDefinitionTypeByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveJavaArrayMappingDefinitionTypeByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveJavaArrayMappingDefinitionTypeByToken(String).");
    }
    globallyResolveJavaArrayMappingDefinitionTypeByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for JavaArrayMappingDefinitionType not implemented.");
      }
    }
    finally {
      globallyResolveJavaArrayMappingDefinitionTypeByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveDefaultMappingDefinitionByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:456
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:456")
  public DefaultMappingDefinition globallyResolveDefaultMappingDefinitionByToken(String id) {
    Object _parameters = id;
    if (globallyResolveDefaultMappingDefinitionByToken_String_visited == null) {
      globallyResolveDefaultMappingDefinitionByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveDefaultMappingDefinitionByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveDefaultMappingDefinitionByToken(String).");
    }
    globallyResolveDefaultMappingDefinitionByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for DefaultMappingDefinition not implemented.");
      }
    }
    finally {
      globallyResolveDefaultMappingDefinitionByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveMInnerMappingDefinitionByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:498
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:498")
  public MInnerMappingDefinition globallyResolveMInnerMappingDefinitionByToken(String id) {
    Object _parameters = id;
    if (globallyResolveMInnerMappingDefinitionByToken_String_visited == null) {
      globallyResolveMInnerMappingDefinitionByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveMInnerMappingDefinitionByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveMInnerMappingDefinitionByToken(String).");
    }
    globallyResolveMInnerMappingDefinitionByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for MInnerMappingDefinition not implemented.");
      }
    }
    finally {
      globallyResolveMInnerMappingDefinitionByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveMTypeComponentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:512
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:512")
  public MTypeComponent globallyResolveMTypeComponentByToken(String id) {
    Object _parameters = id;
    if (globallyResolveMTypeComponentByToken_String_visited == null) {
      globallyResolveMTypeComponentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveMTypeComponentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveMTypeComponentByToken(String).");
    }
    globallyResolveMTypeComponentByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for MTypeComponent not implemented.");
      }
    }
    finally {
      globallyResolveMTypeComponentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveDocumentByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:526
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:526")
  public Document globallyResolveDocumentByToken(String id) {
    Object _parameters = id;
    if (globallyResolveDocumentByToken_String_visited == null) {
      globallyResolveDocumentByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveDocumentByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveDocumentByToken(String).");
    }
    globallyResolveDocumentByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for Document not implemented.");
      }
    }
    finally {
      globallyResolveDocumentByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveElementByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:533
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:533")
  public Element globallyResolveElementByToken(String id) {
    Object _parameters = id;
    if (globallyResolveElementByToken_String_visited == null) {
      globallyResolveElementByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveElementByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveElementByToken(String).");
    }
    globallyResolveElementByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for Element not implemented.");
      }
    }
    finally {
      globallyResolveElementByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveComplexElementByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:540
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:540")
  public ComplexElement globallyResolveComplexElementByToken(String id) {
    Object _parameters = id;
    if (globallyResolveComplexElementByToken_String_visited == null) {
      globallyResolveComplexElementByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveComplexElementByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveComplexElementByToken(String).");
    }
    globallyResolveComplexElementByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for ComplexElement not implemented.");
      }
    }
    finally {
      globallyResolveComplexElementByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveMappingElementByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:547
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:547")
  public MappingElement globallyResolveMappingElementByToken(String id) {
    Object _parameters = id;
    if (globallyResolveMappingElementByToken_String_visited == null) {
      globallyResolveMappingElementByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveMappingElementByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveMappingElementByToken(String).");
    }
    globallyResolveMappingElementByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for MappingElement not implemented.");
      }
    }
    finally {
      globallyResolveMappingElementByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveKeyValuePairByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:554
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:554")
  public KeyValuePair globallyResolveKeyValuePairByToken(String id) {
    Object _parameters = id;
    if (globallyResolveKeyValuePairByToken_String_visited == null) {
      globallyResolveKeyValuePairByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveKeyValuePairByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveKeyValuePairByToken(String).");
    }
    globallyResolveKeyValuePairByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for KeyValuePair not implemented.");
      }
    }
    finally {
      globallyResolveKeyValuePairByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveListElementByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:561
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:561")
  public ListElement globallyResolveListElementByToken(String id) {
    Object _parameters = id;
    if (globallyResolveListElementByToken_String_visited == null) {
      globallyResolveListElementByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveListElementByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveListElementByToken(String).");
    }
    globallyResolveListElementByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for ListElement not implemented.");
      }
    }
    finally {
      globallyResolveListElementByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveSimpleElementByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:568
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:568")
  public SimpleElement globallyResolveSimpleElementByToken(String id) {
    Object _parameters = id;
    if (globallyResolveSimpleElementByToken_String_visited == null) {
      globallyResolveSimpleElementByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveSimpleElementByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveSimpleElementByToken(String).");
    }
    globallyResolveSimpleElementByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for SimpleElement not implemented.");
      }
    }
    finally {
      globallyResolveSimpleElementByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveValueElementByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:575
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:575")
  public ValueElement globallyResolveValueElementByToken(String id) {
    Object _parameters = id;
    if (globallyResolveValueElementByToken_String_visited == null) {
      globallyResolveValueElementByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveValueElementByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveValueElementByToken(String).");
    }
    globallyResolveValueElementByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for ValueElement not implemented.");
      }
    }
    finally {
      globallyResolveValueElementByToken_String_visited.remove(_parameters);
    }
  }
  protected Set globallyResolveStringElementByToken_String_visited;

/**
 * @attribute syn
 * 
 * @aspect RefResolverStubs
 * 
 * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:582
 */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:582")
  public StringElement globallyResolveStringElementByToken(String id) {
    Object _parameters = id;
    if (globallyResolveStringElementByToken_String_visited == null) {
      globallyResolveStringElementByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveStringElementByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveStringElementByToken(String).");
    }
    globallyResolveStringElementByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for StringElement not implemented.");
      }
    }
    finally {
      globallyResolveStringElementByToken_String_visited.remove(_parameters);
    }
  }
  /**
   * @attribute inh
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:4
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:4")
  public org.torlenix.ragconnect.ast.Program program() {
    // Inherited attribute: the value comes from the parent's Define_program with this node as
    // caller, cached with the same token scheme as rootNodeName. A node with no parent fails with
    // a NullPointerException at getParent().
    state();
    // A hit returns the stored Program without contacting any ancestor, so a tree change needs a
    // flush before this answer can change.
    if (program_computed == ASTState.NON_CYCLE || program_computed == state().cycle()) {
      return program_value;
    }

    if (program_visited) {
      throw new RuntimeException("Circular definition of attribute ASTNode.program().");
    }
    program_visited = true;
    // Passing this node and null starts the upward search in the parent; see Define_program for
    // how an ancestor is picked.
    program_value = getParent().Define_program(this, null);
    if (state().inCircle()) {
      program_computed = state().cycle();
    } else {
      program_computed = ASTState.NON_CYCLE;
    }
    program_visited = false;
    return program_value;
  }

  /**
   * True while program() is computing on this node; a second call in that window throws a circular
   * definition error.
   */
  protected boolean program_visited = false;

  /**
   * Called from flushAttrCache, so a flush or a clone makes program() ask the ancestors again.
   */
  private void program_reset() {
    program_computed = null;
    program_value = null;

    program_visited = false;
  }

  /**
   * Null means not computed, ASTState.NON_CYCLE means final, and any other token is valid only
   * while the shared state reports that cycle.
   */
  protected ASTState.Cycle program_computed = null;

  /**
   * Meaningful only when program_computed passes the cache check; the reset sets it back to null.
   */
  protected org.torlenix.ragconnect.ast.Program program_value;

  /**
   * @attribute inh
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:30
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:30")
  public org.torlenix.ragconnect.ast.GrammarFile containedFile() {
    // Same inherited-attribute scheme as program(), asking the ancestors through
    // Define_containedFile and caching the GrammarFile found.
    state();
    if (containedFile_computed == ASTState.NON_CYCLE || containedFile_computed == state().cycle()) {
      return containedFile_value;
    }

    if (containedFile_visited) {
      throw new RuntimeException("Circular definition of attribute ASTNode.containedFile().");
    }
    containedFile_visited = true;
    // A node without a parent fails here with a NullPointerException.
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
   * Called from flushAttrCache, so the containing file is looked up again after a flush or clone.
   */
  private void containedFile_reset() {
    containedFile_computed = null;
    containedFile_value = null;

    containedFile_visited = false;
  }

  /**
   * Same token meaning as program_computed: null, final, or valid for one cycle.
   */
  protected ASTState.Cycle containedFile_computed = null;

  protected org.torlenix.ragconnect.ast.GrammarFile containedFile_value;

  /**
   * @attribute inh
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:35
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:35")
  public String containedFileName() {
    // Same inherited-attribute scheme as program(), asking the ancestors through
    // Define_containedFileName and caching the String found.
    state();
    if (containedFileName_computed == ASTState.NON_CYCLE || containedFileName_computed == state().cycle()) {
      return containedFileName_value;
    }

    if (containedFileName_visited) {
      throw new RuntimeException("Circular definition of attribute ASTNode.containedFileName().");
    }
    containedFileName_visited = true;
    // A null answer from the ancestor is cached like any other value once the token is set.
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
   * Called from flushAttrCache, so the file name is looked up again after a flush or clone.
   */
  private void containedFileName_reset() {
    containedFileName_computed = null;
    containedFileName_value = null;

    containedFileName_visited = false;
  }

  protected ASTState.Cycle containedFileName_computed = null;

  protected String containedFileName_value;

  /**
   * @attribute inh
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:8
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.INH)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:8")
  public org.torlenix.ragconnect.ast.RagConnect ragconnect() {
    // Same inherited-attribute scheme as program(), asking the ancestors through Define_ragconnect
    // and caching the RagConnect found.
    state();
    if (ragconnect_computed == ASTState.NON_CYCLE || ragconnect_computed == state().cycle()) {
      return ragconnect_value;
    }

    if (ragconnect_visited) {
      throw new RuntimeException("Circular definition of attribute ASTNode.ragconnect().");
    }
    ragconnect_visited = true;
    // The parent starts the upward search with this node as caller; a node without a parent fails
    // here.
    ragconnect_value = getParent().Define_ragconnect(this, null);
    if (state().inCircle()) {
      ragconnect_computed = state().cycle();
    } else {
      ragconnect_computed = ASTState.NON_CYCLE;
    }
    ragconnect_visited = false;
    return ragconnect_value;
  }

  protected boolean ragconnect_visited = false;

  /**
   * Called from flushAttrCache, so the RagConnect ancestor is looked up again after a flush or
   * clone.
   */
  private void ragconnect_reset() {
    ragconnect_computed = null;
    ragconnect_value = null;

    ragconnect_visited = false;
  }

  protected ASTState.Cycle ragconnect_computed = null;

  protected org.torlenix.ragconnect.ast.RagConnect ragconnect_value;

  /**
   * In this class the node rewrites to itself.
   */
  public ASTNode rewriteTo() {
    return this;
  }

  /**
   * Plain nodes report that no rewrite applies to them.
   */
  public boolean canRewrite() {
    return false;
  }

  /**
   * Climbs from this node towards the root, asking each ancestor whether it answers program for
   * the path taken. Trace: leaf L under B under A, where only A accepts; L.program() calls
   * B.Define_program(L, null), which asks A.canDefine_program(B, L), gets true and returns
   * A.Define_program(B, L).
   */
  public org.torlenix.ragconnect.ast.Program Define_program(ASTNode _callerNode, ASTNode _childNode) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    // Each step moves one level up: the node just left becomes the caller and the previous
    // candidate becomes self, so the accepting ancestor learns which of its children, and which
    // grandchild below that, the query came through.
    while (_parent != null && !_parent.canDefine_program(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    // If no ancestor accepts, _parent ends as null and this line throws NullPointerException;
    // otherwise the accepting ancestor answers.
    return _parent.Define_program(self, _callerNode);
  }

  /**
   * The base answer is no, so a plain node is passed over by the upward search.
   */
  protected boolean canDefine_program(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search as Define_program, for the containing grammar file; each node whose
   * canDefine_containedFile stays false is passed over.
   */
  public org.torlenix.ragconnect.ast.GrammarFile Define_containedFile(ASTNode _callerNode, ASTNode _childNode) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_containedFile(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_containedFile(self, _callerNode);
  }

  protected boolean canDefine_containedFile(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search as Define_program, for the containing file's name.
   */
  public String Define_containedFileName(ASTNode _callerNode, ASTNode _childNode) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_containedFileName(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_containedFileName(self, _callerNode);
  }

  protected boolean canDefine_containedFileName(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search as Define_program, for the enclosing TypeDecl; reaching the root without a
   * taker throws NullPointerException.
   */
  public TypeDecl Define_containingTypeDecl(ASTNode _callerNode, ASTNode _childNode) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_containingTypeDecl(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_containingTypeDecl(self, _callerNode);
  }

  protected boolean canDefine_containingTypeDecl(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search as Define_program, for the RagConnect ancestor.
   */
  public org.torlenix.ragconnect.ast.RagConnect Define_ragconnect(ASTNode _callerNode, ASTNode _childNode) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_ragconnect(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_ragconnect(self, _callerNode);
  }

  protected boolean canDefine_ragconnect(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * The token goes unchanged into every acceptance check and into the final call, so an ancestor
   * may accept or refuse depending on which token is asked about.
   */
  public List<org.torlenix.ragconnect.ast.PortDefinition>
      Define_lookupTokenPortDefinitions(
      ASTNode _callerNode, ASTNode _childNode,
      org.torlenix.ragconnect.ast.TokenComponent token) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_lookupTokenPortDefinitions(self, _callerNode, token)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_lookupTokenPortDefinitions(self, _callerNode, token);
  }

  protected boolean canDefine_lookupTokenPortDefinitions(
      ASTNode _callerNode, ASTNode _childNode,
      org.torlenix.ragconnect.ast.TokenComponent token) {
    return false;
  }

  /**
   * Both source and id are forwarded unchanged at every step, so the accepting ancestor can choose
   * its answer by the source type and the id.
   */
  public org.torlenix.ragconnect.ast.DependencyDefinition Define_lookupDependencyDefinition(
      ASTNode _callerNode, ASTNode _childNode,
      org.torlenix.ragconnect.ast.TypeDecl source, String id) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_lookupDependencyDefinition(self, _callerNode, source, id)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_lookupDependencyDefinition(self, _callerNode, source, id);
  }

  protected boolean canDefine_lookupDependencyDefinition(
      ASTNode _callerNode, ASTNode _childNode,
      org.torlenix.ragconnect.ast.TypeDecl source, String id) {
    return false;
  }

  protected Set globallyResolveTypePortTargetByToken_String_visited;
  /**
   * @attribute syn
   * @aspect RefResolverStubs
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "RagConnectResolverStubs.jrag")
  public TypePortTarget globallyResolveTypePortTargetByToken(String id) {
    Object _parameters = id;
    if (globallyResolveTypePortTargetByToken_String_visited == null) {
      globallyResolveTypePortTargetByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveTypePortTargetByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveTypePortTargetByToken(String).");
    }
    globallyResolveTypePortTargetByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for TypePortTarget not implemented.");
      }
    }
    finally {
      globallyResolveTypePortTargetByToken_String_visited.remove(_parameters);
    }
  }

  protected Set globallyResolveRelationPortTargetByToken_String_visited;
  /**
   * @attribute syn
   * @aspect RefResolverStubs
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "RefResolverStubs", declaredAt = "RagConnectResolverStubs.jrag")
  public RelationPortTarget globallyResolveRelationPortTargetByToken(String id) {
    Object _parameters = id;
    if (globallyResolveRelationPortTargetByToken_String_visited == null) {
      globallyResolveRelationPortTargetByToken_String_visited = new HashSet(4);
    }
    if (globallyResolveRelationPortTargetByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute ASTNode.globallyResolveRelationPortTargetByToken(String).");
    }
    globallyResolveRelationPortTargetByToken_String_visited.add(_parameters);
    try {
      {
          throw new RuntimeException("Context-independent name resolution for RelationPortTarget not implemented.");
      }
    }
    finally {
      globallyResolveRelationPortTargetByToken_String_visited.remove(_parameters);
    }
  }

  public java.util.List<PortDefinition> Define_lookupGivenTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeComponent type) {
    // Same upward walk as Define_program, for lookupGivenTypePortDefinitions.
    ASTNode self = this;
    ASTNode _parent = getParent();
    // The type component takes part in every acceptance check, so different components may be
    // answered by different ancestors.
    while (_parent != null && !_parent.canDefine_lookupGivenTypePortDefinitions(self, _callerNode, type)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_lookupGivenTypePortDefinitions(self, _callerNode, type);
  }

  protected boolean canDefine_lookupGivenTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeComponent type) {
    return false;
  }

  public java.util.List<PortDefinition> Define_lookupAllTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeComponent type) {
    // Same upward walk as Define_program, for lookupAllTypePortDefinitions.
    ASTNode self = this;
    ASTNode _parent = getParent();
    // As for the given-type lookup, the component is forwarded unchanged and reaching the root
    // without a taker throws NullPointerException.
    while (_parent != null && !_parent.canDefine_lookupAllTypePortDefinitions(self, _callerNode, type)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_lookupAllTypePortDefinitions(self, _callerNode, type);
  }

  protected boolean canDefine_lookupAllTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeComponent type) {
    return false;
  }

  public java.util.List<PortDefinition> Define_lookupContextFreeTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeDecl typeDecl) {
    // Same upward walk as Define_program, for lookupContextFreeTypePortDefinitions.
    ASTNode self = this;
    ASTNode _parent = getParent();
    // The type declaration is forwarded unchanged to each check, so an ancestor can accept for
    // some declarations and refuse others.
    while (_parent != null && !_parent.canDefine_lookupContextFreeTypePortDefinitions(self, _callerNode, typeDecl)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_lookupContextFreeTypePortDefinitions(self, _callerNode, typeDecl);
  }

  protected boolean canDefine_lookupContextFreeTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeDecl typeDecl) {
    return false;
  }

  public PortDefinition Define_containingPortDefinition(ASTNode _callerNode, ASTNode _childNode) {
    // Same upward walk as Define_program, for containingPortDefinition.
    ASTNode self = this;
    ASTNode _parent = getParent();
    // The first ancestor that accepts answers; with none, the walk ends at a null parent and
    // throws NullPointerException.
    while (_parent != null && !_parent.canDefine_containingPortDefinition(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_containingPortDefinition(self, _callerNode);
  }

  protected boolean canDefine_containingPortDefinition(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * The boolean answer is only as good as the accepting ancestor; there is no default false, and
   * reaching the root without a taker throws NullPointerException.
   */
  public boolean Define_isFirstInList(ASTNode _callerNode, ASTNode _childNode) {
    // Same upward walk as Define_program, for isFirstInList.
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_isFirstInList(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_isFirstInList(self, _callerNode);
  }

  protected boolean canDefine_isFirstInList(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search as Define_program, with a boolean answer for whether the caller comes
   * first.
   */
  public boolean Define_isFirst(ASTNode _callerNode, ASTNode _childNode) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_isFirst(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_isFirst(self, _callerNode);
  }

  protected boolean canDefine_isFirst(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search as Define_program, with a boolean answer for whether the caller comes last.
   */
  public boolean Define_isLast(ASTNode _callerNode, ASTNode _childNode) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_isLast(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_isLast(self, _callerNode);
  }

  protected boolean canDefine_isLast(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search as Define_program, for a String; the answer may differ per child because
   * the accepting ancestor sees which child the query came through.
   */
  public String Define_inputVarName(ASTNode _callerNode, ASTNode _childNode) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_inputVarName(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_inputVarName(self, _callerNode);
  }

  protected boolean canDefine_inputVarName(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search; the accepting ancestor sees which child asked, so the two roles of one
   * relation can receive different answers.
   */
  public Role Define_oppositeRole(ASTNode _callerNode, ASTNode _childNode) {
    // Same upward walk as Define_program, for oppositeRole.
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_oppositeRole(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_oppositeRole(self, _callerNode);
  }

  protected boolean canDefine_oppositeRole(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search, ending at the first ancestor that accepts for this path.
   */
  public ConnectSpecification Define_containedConnectSpecification(ASTNode _callerNode, ASTNode _childNode) {
    // Same upward walk as Define_program, for containedConnectSpecification.
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_containedConnectSpecification(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_containedConnectSpecification(self, _callerNode);
  }

  protected boolean canDefine_containedConnectSpecification(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search with a boolean answer; reaching the root without a taker throws
   * NullPointerException.
   */
  public boolean Define_isCollapsed(ASTNode _callerNode, ASTNode _childNode) {
    // Same upward walk as Define_program, for isCollapsed.
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_isCollapsed(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_isCollapsed(self, _callerNode);
  }

  protected boolean canDefine_isCollapsed(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Same upward search as Define_program, for the enclosing list element.
   */
  public org.torlenix.ragconnect.ast.ListElement Define_containingListElement(ASTNode _callerNode, ASTNode _childNode) {
    ASTNode self = this;
    ASTNode _parent = getParent();
    while (_parent != null && !_parent.canDefine_containingListElement(self, _callerNode)) {
      _callerNode = self;
      self = _parent;
      _parent = self.getParent();
    }
    return _parent.Define_containingListElement(self, _callerNode);
  }

  protected boolean canDefine_containingListElement(ASTNode _callerNode, ASTNode _childNode) {
    return false;
  }

  /**
   * Throws an Error for any node that reaches it; getChild only calls it when mayHaveRewrite is
   * true, so a node class that allows rewrites must override it.
   */
  public ASTNode rewrittenNode() {
    throw new Error("rewrittenNode is undefined for ASTNode");
  }
}
