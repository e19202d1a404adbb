package org.torlenix.relast.ast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * <p>A program that contains a set of grammar definitions.
 * The program represents the root node of the ASG structure.
 *
 * @production Program : {@link ASTNode} ::= <span class="component">{@link GrammarFile}*</span> ;
 */
public class Program extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Returns the abstract grammar of this program.
   */
  public String generateAbstractGrammar() {
    StringBuilder sb = new StringBuilder();
    generateAbstractGrammar(sb);
    return sb.toString();
  }

  /**
   * Appends the abstract grammar of all grammar files of this program.
   */
  public void generateAbstractGrammar(StringBuilder b) {
    // Grammar files are appended in list order with nothing written between them, so an empty
    // program yields an empty string.
    for (GrammarFile file : getGrammarFileList()) {
      file.generateAbstractGrammar(b);
    }
  }

  /**
   * @apilevel internal
   */
  @Override
  public void resolveAll() {
    super.resolveAll();
  }
  /**
   * @ast method 
   */
  public Program() {
    super();


  }
  /**
   * Initializes the child array to the correct size.
   * Initializes List and Opt nta children.
   * @apilevel internal
   */
  @Override
  public void init$Children() {
    // Grammar files live in child slot 0, which starts as an empty list. numChildren must stay at
    // 1 to match this array.
    children = new ASTNode[1];
    setChild(new TorleNixList<GrammarFile>(), 0);
  }
  /**
   * @ast method 
   * @apilevel internal
   */
@ASTNodeAnnotation.Constructor(
    name = {"GrammarFile"},
    type = {"TorleNixList<GrammarFile>"},
    kind = {"List"}
  )
  public Program(TorleNixList<GrammarFile> p0) {
    setChild(p0, 0);
  }
  /**
   * @apilevel low-level
   */
  @Override
  protected int numChildren() {
    return 1;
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
    // Only the per-name resolveTypeDecl memo is reset here. The collection attributes and their
    // contributor maps are cleared in flushCollectionCache instead.
    resolveTypeDecl_String_reset();
  }
  /**
   * @apilevel internal
   */
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
    // Clearing the contributor maps as well as the values forces the next collection call to
    // survey the whole tree again rather than reuse old contributor lists.
    Program_typeDecls_visited = false;
    Program_typeDecls_computed = null;
    Program_typeDecls_value = null;
    Program_relations_visited = false;
    Program_relations_computed = null;
    Program_relations_value = null;
    Program_allTokenComponents_visited = false;
    Program_allTokenComponents_computed = null;
    Program_allTokenComponents_value = null;
    contributorMap_Program_typeDecls = null;
    contributorMap_Program_relations = null;
    contributorMap_Program_allTokenComponents = null;
  }
  /**
   * @apilevel internal
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public Program clone() throws CloneNotSupportedException {
    Program node = (Program) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public Program copy() {
    try {
      Program node = clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   * @ast method 
   */
  @Override
  @Deprecated
  public Program fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   * @ast method 
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public Program treeCopyNoTransform() {
    Program tree = (Program) copy();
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
   * @ast method 
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public Program treeCopy() {
    Program tree = (Program) copy();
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
   * Replaces the GrammarFile list.
   * @param list The new list node to be used as the GrammarFile list.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public void setGrammarFileList(TorleNixList<GrammarFile> list) {
    setChild(list, 0);
  }
  /**
   * Retrieves the number of children in the GrammarFile list.
   * @return Number of children in the GrammarFile list.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public int getNumGrammarFile() {
    return getGrammarFileList().getNumChild();
  }
  /**
   * Retrieves the number of children in the GrammarFile list without
   * triggering rewrites.
   * @apilevel low-level
   * @ast method 
   * 
   */
  public int getNumGrammarFileNoTransform() {
    return getGrammarFileListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the GrammarFile list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the GrammarFile list.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public GrammarFile getGrammarFile(int i) {
    return (GrammarFile) getGrammarFileList().getChild(i);
  }
  /**
   * Check whether the GrammarFile list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public boolean hasGrammarFile() {
    return getGrammarFileList().getNumChild() != 0;
  }
  /**
   * Append an element to the GrammarFile list.
   * @param node The element to append to the GrammarFile list.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public void addGrammarFile(GrammarFile node) {
    TorleNixList<GrammarFile> list = (parent == null) ? getGrammarFileListNoTransform() : getGrammarFileList();
    list.addChild(node);
  }
  /**
   * Append an element to the GrammarFile list without performing
   * node rewrites.
   * @apilevel low-level
   * @ast method 
   * 
   */
  public void addGrammarFileNoTransform(GrammarFile node) {
    TorleNixList<GrammarFile> list = getGrammarFileListNoTransform();
    list.addChild(node);
  }
  /**
   * Replaces the GrammarFile list element at index {@code i} with the new node {@code node}.
   * @param node The element that will replace the element at this index.
   * @param i Index of the element to replace.
   * @apilevel high-level
   * @ast method 
   * 
   */
  public void setGrammarFile(GrammarFile node, int i) {
    TorleNixList<GrammarFile> list = getGrammarFileList();
    list.setChild(node, i);
  }
  /**
   * Retrieves the child list for the language element GrammarFile.
   * @return The child list.
   * @apilevel internal
   * @ast method 
   * 
   */
  @ASTNodeAnnotation.ListChild(name="GrammarFile")
  public TorleNixList<GrammarFile> getGrammarFileList() {
    TorleNixList<GrammarFile> list = (TorleNixList<GrammarFile>) getChild(0);
    return list;
  }
  /**
   * Retrieves the child list for the language element GrammarFile without triggering rewrites.
   * @apilevel low-level
   * @ast method 
   * 
   */
  public TorleNixList<GrammarFile> getGrammarFileListNoTransform() {
    return (TorleNixList<GrammarFile>) getChildNoTransform(0);
  }
  /**
   * Retrieves the {@code i}-th element of the GrammarFile list without triggering rewrites.
   * @apilevel low-level
   * @ast method 
   * 
   */
  public GrammarFile getGrammarFileNoTransform(int i) {
    return (GrammarFile) getGrammarFileListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the list of GrammarFile nodes.
   * @return The list of GrammarFile nodes.
   * @apilevel internal
   * @ast method 
   * 
   */
  public TorleNixList<GrammarFile> getGrammarFiles() {
    return getGrammarFileList();
  }
  /**
   * Retrieves the list of GrammarFile nodes without triggering rewrites.
   * @apilevel internal
   * @ast method 
   * 
   */
  public TorleNixList<GrammarFile> getGrammarFilesNoTransform() {
    return getGrammarFileListNoTransform();
  }
  /** @apilevel internal */
  protected Map<ASTNode, Set<ASTNode>> contributorMap_Program_typeDecls = null;
  protected void survey_Program_typeDecls() {
    // The tree is surveyed at most once until flushCollectionCache clears the map. The map is
    // keyed by node identity, so structurally equal nodes keep separate contributor sets.
    if (contributorMap_Program_typeDecls == null) {
      contributorMap_Program_typeDecls = new IdentityHashMap<>();
      collect_contributors_Program_typeDecls(this, contributorMap_Program_typeDecls);
    }
  }
  /** @apilevel internal */
  protected Map<ASTNode, Set<ASTNode>> contributorMap_Program_relations = null;
  protected void survey_Program_relations() {
    if (contributorMap_Program_relations == null) {
      contributorMap_Program_relations = new IdentityHashMap<>();
      collect_contributors_Program_relations(this, contributorMap_Program_relations);
    }
  }
  /** @apilevel internal */
  protected Map<ASTNode, Set<ASTNode>> contributorMap_Program_allTokenComponents = null;
  /**
   * These raw maps are keyed by the requested name. The values map holds the declarations, and the
   * computed map holds each entry's cycle marker.
   */
  protected Set resolveTypeDecl_String_visited;
  protected Map resolveTypeDecl_String_values;
  protected Map resolveTypeDecl_String_computed;
  protected void survey_Program_allTokenComponents() {
    if (contributorMap_Program_allTokenComponents == null) {
      contributorMap_Program_allTokenComponents = new IdentityHashMap<>();
      collect_contributors_Program_allTokenComponents(this, contributorMap_Program_allTokenComponents);
    }
  }
  private void resolveTypeDecl_String_reset() {
    resolveTypeDecl_String_computed = null;
    resolveTypeDecl_String_values = null;
    resolveTypeDecl_String_visited = null;
  }
  /**
   * Resolves the TypeDecl by name s.
   *
   * @param s Name of the possible TypeDecl.
   * @attribute syn
   * @return The TypeDecl with that name.
   * @throws RuntimeException if no TypeDecl with that name exists.
   * @aspect NameResolution
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/NameResolution.jrag:5
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect = "NameResolution", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/NameResolution.jrag:5")
  public TypeDecl resolveTypeDecl(String s) {
    // The name itself is the cache key in hash maps, so equal strings share one cached result
    // regardless of instance.
    Object _parameters = s;
    // The three maps are created lazily and set back to null by resolveTypeDecl_String_reset, so
    // they are rebuilt here on first use after a flush.
    if (resolveTypeDecl_String_visited == null) resolveTypeDecl_String_visited = new java.util.HashSet(4);
    if (resolveTypeDecl_String_computed == null) {
      resolveTypeDecl_String_computed = new HashMap(4);
    }
    if (resolveTypeDecl_String_values == null) resolveTypeDecl_String_values = new HashMap(4);
    state();
      // A cached declaration is returned only when both the value and its cycle marker exist and
      // the marker is NON_CYCLE or the current cycle.
      if (resolveTypeDecl_String_values.containsKey(_parameters)
          && resolveTypeDecl_String_computed.containsKey(_parameters)
          && (resolveTypeDecl_String_computed.get(_parameters) == ASTState.NON_CYCLE || resolveTypeDecl_String_computed.get(_parameters)== state().cycle())) {
        return (TypeDecl) resolveTypeDecl_String_values.get(_parameters);
      }
    // Visited is tracked per name. Resolving a different name during this computation is allowed,
    // but resolving the same name again throws.
    if (resolveTypeDecl_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute Program.resolveTypeDecl(String).");
    }
    resolveTypeDecl_String_visited.add(_parameters);
      // When no declaration matches, the computation throws before anything is cached.
      TypeDecl resolveTypeDecl_String_value = resolveTypeDecl_compute(s);
      if (state().inCircle()) {
        resolveTypeDecl_String_values.put(_parameters, resolveTypeDecl_String_value);
        resolveTypeDecl_String_computed.put(_parameters, state().cycle());
      } else {
        resolveTypeDecl_String_values.put(_parameters, resolveTypeDecl_String_value);
        resolveTypeDecl_String_computed.put(_parameters, ASTState.NON_CYCLE);
      }
      resolveTypeDecl_String_visited.remove(_parameters);
    return resolveTypeDecl_String_value;
  }
  /** @apilevel internal */
  private TypeDecl resolveTypeDecl_compute(String s) {
    // The scan runs over the typeDecls set, whose iteration order is unspecified. If two
    // declarations share a name, which one is returned is not fixed. Names are compared exactly,
    // including case.
    for (TypeDecl typeDecl : typeDecls()) {
      if (typeDecl.getName().equals(s)) {
        return typeDecl;
      }
    }

    // An unknown name is an error rather than a null result; callers get either a matching
    // declaration or this exception.
    throw new RuntimeException("TypeDecl " + s + " could not be resolved.");
  }
  /**
   * @attribute inh
   */
  @Override
  public Program Define_program(ASTNode _callerNode, ASTNode _childNode) {
    this.getIndexOfChild(_callerNode);
    {
    // Program answers program() with itself for any child that asks.
    return this;
  }
  }
  /**
   * @apilevel internal
   */
  @Override
  protected boolean canDefine_program(ASTNode _callerNode, ASTNode _childNode) {
    // Returning true ends the upward search for this inherited attribute at the Program.
    return true;
  }
  /**
   * @attribute inh
   */
  @Override
  public GrammarFile Define_containedFile(ASTNode _callerNode, ASTNode _childNode) {
    this.getIndexOfChild(_callerNode);
    {
    // At the root there is no enclosing grammar file, so the answer here is null.
    return null;
  }
  }
  /**
   * @apilevel internal
   */
  @Override
  protected boolean canDefine_containedFile(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  /**
   * @apilevel internal
   * @ast method 
   * 
   */
  @Override
  public ASTNode rewriteTo() {
      return super.rewriteTo();
    }
  /**
   * @apilevel internal
   */
  @Override
  public boolean canRewrite() {
    return false;
  }
  /** @apilevel internal */
  protected boolean Program_typeDecls_visited = false;  
  protected Set<TypeDecl> Program_typeDecls_value;
  /**
   * @attribute coll
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/Navigation.jrag:10
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/Navigation.jrag:10")
  public Set<TypeDecl> typeDecls() {
    state();
    // typeDecls is reused when computed outside a cycle or in the current cycle, and re-entry
    // while computing throws. The returned set is the cached instance itself, so modifying it
    // changes what later calls see.
    if (Program_typeDecls_computed == ASTState.NON_CYCLE || Program_typeDecls_computed == state().cycle()) {
      return Program_typeDecls_value;
    }
    if (Program_typeDecls_visited) {
      throw new RuntimeException("Circular definition of attribute Program.typeDecls().");
    }
    Program_typeDecls_visited = true;
    Program_typeDecls_value = typeDecls_compute();
    if (state().inCircle()) {
      Program_typeDecls_computed = state().cycle();
    } else {
      Program_typeDecls_computed = ASTState.NON_CYCLE;
    }
    Program_typeDecls_visited = false;
    return Program_typeDecls_value;
  }
  protected ASTState.Cycle Program_typeDecls_computed = null;
  /**
   * @apilevel internal
   */
  private Set<TypeDecl> typeDecls_compute() {
      ASTNode _root;
      // walk up to the nearest enclosing Program
      for (_root = this; _root != null && !(_root instanceof Program); _root = _root.getParent()) {}
      Program root = (Program) _root;
      root.survey_Program_typeDecls();
      // A fresh set is filled on each computation. A Program registered with no contributors
      // yields an empty set, not null.
      Set<TypeDecl> _computedValue = new HashSet<TypeDecl>();
      if(root.contributorMap_Program_typeDecls.containsKey(this))
        for (ASTNode _o : root.contributorMap_Program_typeDecls.get(this))
          _o.contributeTo_Program_typeDecls(_computedValue);
      return _computedValue;
    }
  /** @apilevel internal */
  protected boolean Program_relations_visited = false;  
  protected Set<Relation> Program_relations_value;
  /**
   * @attribute coll
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/Navigation.jrag:16
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/Navigation.jrag:16")
  public Set<Relation> relations() {
    state();
    if (Program_relations_computed == ASTState.NON_CYCLE || Program_relations_computed == state().cycle()) {
      return Program_relations_value;
    }
    if (Program_relations_visited) {
      throw new RuntimeException("Circular definition of attribute Program.relations().");
    }
    Program_relations_visited = true;
    Program_relations_value = relations_compute();
    if (state().inCircle()) {
      Program_relations_computed = state().cycle();
    } else {
      Program_relations_computed = ASTState.NON_CYCLE;
    }
    Program_relations_visited = false;
    return Program_relations_value;
  }
  protected ASTState.Cycle Program_relations_computed = null;
  /**
   * @apilevel internal
   */
  private Set<Relation> relations_compute() {
      ASTNode _root;
      // walk up to the nearest enclosing Program
      for (_root = this; _root != null && !(_root instanceof Program); _root = _root.getParent()) {}
      Program root = (Program) _root;
      root.survey_Program_relations();
      Set<Relation> _computedValue = new HashSet<Relation>();
      // Only contributors registered for this Program are consulted; without any, relations is an
      // empty set.
      if(root.contributorMap_Program_relations.containsKey(this))
        for (ASTNode _o : root.contributorMap_Program_relations.get(this))
          _o.contributeTo_Program_relations(_computedValue);
      return _computedValue;
    }
  /** @apilevel internal */
  protected boolean Program_allTokenComponents_visited = false;  
  protected Set<TokenComponent> Program_allTokenComponents_value;
  /**
   * @attribute coll
   * @aspect Navigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/Navigation.jrag:22
   */
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect = "Navigation", declaredAt = "/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix-sources/relast.preprocessor/Navigation.jrag:22")
  public Set<TokenComponent> allTokenComponents() {
    state();
    if (Program_allTokenComponents_computed == ASTState.NON_CYCLE || Program_allTokenComponents_computed == state().cycle()) {
      return Program_allTokenComponents_value;
    }
    if (Program_allTokenComponents_visited) {
      throw new RuntimeException("Circular definition of attribute Program.allTokenComponents().");
    }
    Program_allTokenComponents_visited = true;
    Program_allTokenComponents_value = allTokenComponents_compute();
    if (state().inCircle()) {
      Program_allTokenComponents_computed = state().cycle();
    } else {
      Program_allTokenComponents_computed = ASTState.NON_CYCLE;
    }
    Program_allTokenComponents_visited = false;
    return Program_allTokenComponents_value;
  }
  protected ASTState.Cycle Program_allTokenComponents_computed = null;
  /**
   * @apilevel internal
   */
  private Set<TokenComponent> allTokenComponents_compute() {
      ASTNode _root;
      // walk up to the nearest enclosing Program
      for (_root = this; _root != null && !(_root instanceof Program); _root = _root.getParent()) {}
      Program root = (Program) _root;
      root.survey_Program_allTokenComponents();
      Set<TokenComponent> _computedValue = new HashSet<TokenComponent>();
      // Only contributors registered for this Program are consulted; without any,
      // allTokenComponents is an empty set.
      if(root.contributorMap_Program_allTokenComponents.containsKey(this))
        for (ASTNode _o : root.contributorMap_Program_allTokenComponents.get(this))
          _o.contributeTo_Program_allTokenComponents(_computedValue);
      return _computedValue;
    }
}
