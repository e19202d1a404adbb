/*
 * Holds one whole model in four fixed child slots: the specification files, the grammar, the run
 * options and the handlers. Lazily cached attributes flatten the port, dependency and mapping
 * definitions of all files in file order. Default byte-conversion mappings are built on demand as
 * nodes outside the child slots and parented to this root. Errors and warnings come from
 * contributors found by one survey of the tree. toYAML() combines these into one document, and the
 * Define_ equations answer lookups from any descendant by scanning the flattened lists, while
 * flushAttrCache() and flushCollectionCache() return the caches to their never-asked state.
 */
package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Root of the model: the connect specification files, the grammar (Program), the options of the
 * run (Configuration) and the handlers.
 * @ast node
 * @production RagConnect ::= <span class="component">ConnectSpecificationFile:{@link ConnectSpecificationFile}<span class="arity">*</span></span> <span class="component">{@link Program}</span> <span class="component">{@link Configuration}</span> <span class="component">Handler:{@link Handler}<span class="arity">*</span></span>;
 */
public class RagConnect extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Creates an empty root. A Program and a Configuration must be set before asking any attribute
   * that reads them, such as configIncrementalOptionActive() or toYAML(), because those
   * dereference slots 1 and 2 directly.
   */
  public RagConnect() {
    super();
  }
  /**
   * Slots: 0 connect specification files, 1 Program, 2 Configuration, 3 handlers. The two lists
   * start empty.
   * @apilevel internal
   */
  @Override
  public void init$Children() {
    // Only the two list slots are filled here; slots 1 and 2 stay null. The index of each slot
    // must match the cast in its getter: getProgram() casts slot 1 and getConfiguration() casts
    // slot 2, so moving a slot means changing both places.
    children = new ASTNode[4];
    setChild(new TorleNixList(), 0);
    setChild(new TorleNixList(), 3);
  }
  /**
   * The annotation describes the four slots in constructor order, with the same names, types and
   * list-or-child kinds that the setChild indices below fill.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"ConnectSpecificationFile", "Program", "Configuration", "Handler"},
    type = {"TorleNixList<ConnectSpecificationFile>", "Program", "Configuration", "TorleNixList<Handler>"},
    kind = {"List", "Child", "Child", "List"}
  )
  public RagConnect(TorleNixList<ConnectSpecificationFile> p0, Program p1, Configuration p2, TorleNixList<Handler> p3) {
    // Each argument goes into the slot its getter later reads: 0 and 3 are the lists, 1 is the
    // grammar and 2 the options.
    setChild(p0, 0);
    setChild(p1, 1);
    setChild(p2, 2);
    setChild(p3, 3);
  }
  @Override
  protected int numChildren() {
    // Must stay equal to the array length made in init$Children and to the number of slots the
    // getters use. The copy methods loop over children.length rather than this count, so the two
    // must agree.
    return 4;
  }
  @Override
  public boolean mayHaveRewrite() {
    // The root declares no rewrites; canRewrite() at the end of the class says the same, and the
    // two must change together.
    return false;
  }
  @Override
  public void flushAttrCache() {
    // Each reset clears the value and the computed marker, so the next call computes again. For
    // the default-mapping attributes this means building new node objects, and a node held from
    // before is no longer the one the attribute returns.
    super.flushAttrCache();
    allPortDefinitionList_reset();
    allDependencyDefinitionList_reset();
    givenMappingDefinitionList_reset();
    defaultBytesToBooleanMapping_reset();
    defaultBytesToIntMapping_reset();
    defaultBytesToShortMapping_reset();
    defaultBytesToLongMapping_reset();
    defaultBytesToFloatMapping_reset();
    defaultBytesToDoubleMapping_reset();
    defaultBytesToCharMapping_reset();
    defaultBytesToStringMapping_reset();
    defaultBooleanToBytesMapping_reset();
    defaultIntToBytesMapping_reset();
    defaultShortToBytesMapping_reset();
    defaultLongToBytesMapping_reset();
    defaultFloatToBytesMapping_reset();
    defaultDoubleToBytesMapping_reset();
    defaultCharToBytesMapping_reset();
    defaultStringToBytesMapping_reset();
    // The parameterized mapping attributes drop their whole maps, so every type name gets a new
    // node on its next request.
    defaultBytesToTreeMapping_String_reset();
    defaultTreeToBytesMapping_String_reset();
    defaultBytesToListMapping_String_reset();
    defaultListToBytesMapping_reset();
    defaultJavaUtilListToBytesMapping_reset();
    templateDefaultMappingDefinitions_reset();
    // The YAML document is cleared together with the lists it was built from. Errors and warnings
    // are not touched here; flushCollectionCache() clears them.
    toYAML_reset();
  }
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
    // Setting visited to false and both computed and value to null puts errors() back into its
    // never-asked state; the warnings fields below get the same treatment.
    RagConnect_errors_visited = false;
    RagConnect_errors_computed = null;
    RagConnect_errors_value = null;
    RagConnect_warnings_visited = false;
    RagConnect_warnings_computed = null;
    RagConnect_warnings_value = null;
    // Nulling the contributor maps forces a new survey of the tree on the next errors(),
    // warnings() or effectiveUsedAt query, so contributors present at that time are found again.
    contributorMap_RagConnect_errors = null;
    contributorMap_RagConnect_warnings = null;
    contributorMap_MappingDefinition_effectiveUsedAt = null;
  }
  @Override
  public RagConnect clone() throws CloneNotSupportedException {
    // Relies on the inherited clone for the field copy; copy() then detaches the result from its
    // parent.
    RagConnect node = (RagConnect) super.clone();
    return node;
  }
  @Override
  public RagConnect copy() {
    try {
      RagConnect node = clone();
      // The copy has no parent. Its children array is a new array holding the same child nodes, so
      // setChild on the copy does not change this root's array, while the child nodes themselves
      // are still shared. With a null array nothing is copied.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // Wraps the checked exception in an unchecked Error so copy() can be called without a throws
      // clause.
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  @Override
  @Deprecated
  public RagConnect fullCopy() {
    // Same result as treeCopyNoTransform(); kept only as a deprecated alias.
    return treeCopyNoTransform();
  }
  @Override
  public RagConnect treeCopyNoTransform() {
    RagConnect tree = copy();
    if (children != null) {
      // Starts from copy(), whose array still points at the original children, then puts into each
      // non-null slot the result of that child's own treeCopyNoTransform(). Null slots, such as an
      // unset Program, stay null in the copy.
      for (int i = 0; i < children.length; ++i) {
        // Reads the array directly rather than through getChild(i), unlike treeCopy(), so the copy
        // is taken from the slots as they stand.
        ASTNode child = children[i];
        if (child != null) {
          tree.setChild(child.treeCopyNoTransform(), i);
        }
      }
    }
    return tree;
  }
  @Override
  public RagConnect treeCopy() {
    RagConnect tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Goes through getChild(i), so each slot is copied from what the getter returns rather
        // than from the raw array entry.
        ASTNode child = getChild(i);
        if (child != null) {
          tree.setChild(child.treeCopy(), i);
        }
      }
    }
    return tree;
  }

  // --- children ---

  public RagConnect setConnectSpecificationFileList(TorleNixList<ConnectSpecificationFile> list) {
    // Replaces the whole list in slot 0. Returns this so several setters can be chained.
    setChild(list, 0);
    return this;
  }
  public int getNumConnectSpecificationFile() {
    // Delegates to the list in slot 0. If that slot was set to null, this call throws
    // NullPointerException.
    return getConnectSpecificationFileList().getNumChild();
  }
  public ConnectSpecificationFile getConnectSpecificationFile(int i) {
    // The index is checked only by the list's own getChild. Valid values run from 0 to
    // getNumConnectSpecificationFile() minus one.
    return getConnectSpecificationFileList().getChild(i);
  }
  public RagConnect addConnectSpecificationFile(ConnectSpecificationFile node) {
    // Appends to the list already in slot 0 instead of replacing it, so earlier files keep their
    // positions and the flattened lists keep file order.
    getConnectSpecificationFileList().addChild(node);
    return this;
  }
  @ASTNodeAnnotation.ListChild(name="ConnectSpecificationFile")
  @SuppressWarnings({"unchecked", "cast"})
  public TorleNixList<ConnectSpecificationFile> getConnectSpecificationFileList() {
    // The unchecked cast trusts that slot 0 holds a TorleNixList. Element types are not checked at
    // runtime, so a wrong element only fails where it is read as a ConnectSpecificationFile.
    return (TorleNixList<ConnectSpecificationFile>) getChild(0);
  }
  public RagConnect setProgram(Program node) {
    setChild(node, 1);
    return this;
  }
  @ASTNodeAnnotation.Child(name="Program")
  public Program getProgram() {
    // Returns null until a Program is placed in slot 1, since init$Children leaves that slot
    // empty.
    return (Program) getChild(1);
  }
  public RagConnect setConfiguration(Configuration node) {
    setChild(node, 2);
    return this;
  }
  @ASTNodeAnnotation.Child(name="Configuration")
  public Configuration getConfiguration() {
    // Same as getProgram() but for slot 2; toYAML() and configIncrementalOptionActive() both read
    // through here.
    return (Configuration) getChild(2);
  }
  public RagConnect setHandlerList(TorleNixList<Handler> list) {
    setChild(list, 3);
    return this;
  }
  public int getNumHandler() {
    // Counts the handlers in slot 3. toYAML() writes one element per handler, in this list order.
    return getHandlerList().getNumChild();
  }
  public Handler getHandler(int i) {
    return getHandlerList().getChild(i);
  }
  public RagConnect addHandler(Handler node) {
    // Appends to the existing handler list in slot 3, keeping the order in which handlers were
    // added.
    getHandlerList().addChild(node);
    return this;
  }
  @ASTNodeAnnotation.ListChild(name="Handler")
  @SuppressWarnings({"unchecked", "cast"})
  public TorleNixList<Handler> getHandlerList() {
    // The same unchecked cast as the file list, trusting that slot 3 holds a TorleNixList of
    // handlers.
    return (TorleNixList<Handler>) getChild(3);
  }

  // --- attributes ---

  /**
   * Prefix of every internal name in generated code.
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  public String internalRagConnectPrefix() {
    // Fixed string, the same for every model; toYAML() copies it into the document's root mapping.
    // The default mapping IDs built below use their own "_Default" names instead.
    return "_ragconnect_";
  }
  /**
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  public boolean configIncrementalOptionActive() {
    // Not cached, so each call reflects the Configuration currently in slot 2. With no
    // Configuration set, this throws NullPointerException.
    return getConfiguration().getIncrementalOptionActive();
  }
  /**
   * Name of the optional-child type used in generated grammar code.
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  public String configTorleNixOpt() {
    // Returns the torleNixOptType field as it is, without caching or checks.
    return torleNixOptType;
  }
  /**
   * True only while allPortDefinitionList() is being computed. A second entry during that time
   * means the attribute depends on itself, and the RuntimeException below is thrown instead of
   * looping.
   */
  protected boolean allPortDefinitionList_visited = false;
  /** @apilevel internal */
  private void allPortDefinitionList_reset() {
    // Putting all three fields back to their start values makes the next call compute a new list.
    allPortDefinitionList_computed = null;
    allPortDefinitionList_value = null;
    allPortDefinitionList_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle allPortDefinitionList_computed = null;
  /** @apilevel internal */
  protected List<PortDefinition> allPortDefinitionList_value;
  /**
   * The port definitions of all files, in file order.
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RagConnectNavigation")
  public List<PortDefinition> allPortDefinitionList() {
    state();
    // A value counts as cached when the marker is NON_CYCLE, meaning it was computed outside any
    // circular evaluation, or when it equals the current cycle object, meaning it was computed in
    // this very iteration. A value left from an earlier cycle is computed again.
    if (allPortDefinitionList_computed == ASTState.NON_CYCLE || allPortDefinitionList_computed == state().cycle()) {
      return allPortDefinitionList_value;
    }
    if (allPortDefinitionList_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.allPortDefinitionList().");
    }
    allPortDefinitionList_visited = true;
    allPortDefinitionList_value = allPortDefinitionList_compute();
    // Inside a circular evaluation, the value is tied to the current cycle only, so the next
    // iteration recomputes it. Outside one, NON_CYCLE keeps it until reset.
    if (state().inCircle()) {
      allPortDefinitionList_computed = state().cycle();
    } else {
      allPortDefinitionList_computed = ASTState.NON_CYCLE;
    }
    allPortDefinitionList_visited = false;
    return allPortDefinitionList_value;
  }
  /** @apilevel internal */
  private List<PortDefinition> allPortDefinitionList_compute() {
    // Concatenates each file's port list in file order. For a file F1 with ports p1 and p2 and a
    // file F2 with p3, the result is [p1, p2, p3]. Nothing is deduplicated, and with no files the
    // list is empty. Callers receive the cached list itself, not a copy.
    List<PortDefinition> result = new ArrayList<>();
    for (ConnectSpecificationFile spec : getConnectSpecificationFileList()) {
      spec.getPortDefinitionList().forEach(result::add);
    }
    return result;
  }
  protected boolean allDependencyDefinitionList_visited = false;
  /** @apilevel internal */
  private void allDependencyDefinitionList_reset() {
    allDependencyDefinitionList_computed = null;
    allDependencyDefinitionList_value = null;
    allDependencyDefinitionList_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle allDependencyDefinitionList_computed = null;
  /** @apilevel internal */
  protected List<DependencyDefinition> allDependencyDefinitionList_value;
  /**
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RagConnectNavigation")
  public List<DependencyDefinition> allDependencyDefinitionList() {
    state();
    // Uses the same cycle-marker caching as allPortDefinitionList(). Every
    // Define_lookupDependencyDefinition call reads this list rather than walking the files.
    if (allDependencyDefinitionList_computed == ASTState.NON_CYCLE || allDependencyDefinitionList_computed == state().cycle()) {
      return allDependencyDefinitionList_value;
    }
    if (allDependencyDefinitionList_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.allDependencyDefinitionList().");
    }
    allDependencyDefinitionList_visited = true;
    allDependencyDefinitionList_value = allDependencyDefinitionList_compute();
    if (state().inCircle()) {
      allDependencyDefinitionList_computed = state().cycle();
    } else {
      allDependencyDefinitionList_computed = ASTState.NON_CYCLE;
    }
    allDependencyDefinitionList_visited = false;
    return allDependencyDefinitionList_value;
  }
  /** @apilevel internal */
  private List<DependencyDefinition> allDependencyDefinitionList_compute() {
    // Flattens the dependency definitions in file order. lookupDependencyDefinition depends on
    // this order when it picks the first match.
    List<DependencyDefinition> result = new ArrayList<>();
    for (ConnectSpecificationFile spec : getConnectSpecificationFileList()) {
      spec.getDependencyDefinitionList().forEach(result::add);
    }
    return result;
  }
  protected boolean givenMappingDefinitionList_visited = false;
  /** @apilevel internal */
  private void givenMappingDefinitionList_reset() {
    givenMappingDefinitionList_computed = null;
    givenMappingDefinitionList_value = null;
    givenMappingDefinitionList_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle givenMappingDefinitionList_computed = null;
  /** @apilevel internal */
  protected List<MappingDefinition> givenMappingDefinitionList_value;
  /**
   * The mapping definitions written in the files, defaults excluded.
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public List<MappingDefinition> givenMappingDefinitionList() {
    state();
    // Cached with the same cycle markers as the other flattened lists. toYAML() seeds its mapping
    // set from this value.
    if (givenMappingDefinitionList_computed == ASTState.NON_CYCLE || givenMappingDefinitionList_computed == state().cycle()) {
      return givenMappingDefinitionList_value;
    }
    if (givenMappingDefinitionList_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.givenMappingDefinitionList().");
    }
    givenMappingDefinitionList_visited = true;
    givenMappingDefinitionList_value = givenMappingDefinitionList_compute();
    if (state().inCircle()) {
      givenMappingDefinitionList_computed = state().cycle();
    } else {
      givenMappingDefinitionList_computed = ASTState.NON_CYCLE;
    }
    givenMappingDefinitionList_visited = false;
    return givenMappingDefinitionList_value;
  }
  /** @apilevel internal */
  private List<MappingDefinition> givenMappingDefinitionList_compute() {
    // Holds only the mappings written in the files. The default and template mappings built below
    // are never in this list; toYAML() adds them separately.
    List<MappingDefinition> result = new ArrayList<>();
    for (ConnectSpecificationFile spec : getConnectSpecificationFileList()) {
      spec.getMappingDefinitionList().forEach(result::add);
    }
    return result;
  }

  // --- default mappings (NTAs, one node per attribute and argument) ---

  /**
   * A new default mapping with the given ID. A type written with "[]" becomes an array type.
   */
  protected DefaultMappingDefinition defaultMappingDefinition(String id, String fromType, String toType, String content) {
    // Every default mapping names its parameter "input", which is why each content string below
    // refers to input. The ID is passed through unchanged and is what toYAML() lists for each
    // port.
    return new DefaultMappingDefinition(id, mappingDefinitionType(fromType), "input", mappingDefinitionType(toType), content);
  }
  private static MappingDefinitionType mappingDefinitionType(String typeName) {
    // Strips only one trailing "[]": "byte[]" becomes an array of "byte", while "int[][]" becomes
    // an array of "int[]". Any other name, including one with type arguments such as "<T>",
    // becomes a plain Java type. A null name throws NullPointerException here.
    return typeName.endsWith("[]")
        ? new JavaArrayMappingDefinitionType(new SimpleJavaTypeUse(typeName.substring(0, typeName.length() - 2)))
        : new JavaMappingDefinitionType(new SimpleJavaTypeUse(typeName));
  }
  private DefaultMappingDefinition bytesToPrimitive(String name, String type, String getter) {
    // For name "Int", type "int" and getter "getInt", this yields the ID _DefaultBytesToIntMapping
    // and the body return java.nio.ByteBuffer.wrap(input).getInt(); which reads the first four
    // bytes in big-endian order, the ByteBuffer default. Too few bytes raise
    // BufferUnderflowException; extra bytes are ignored.
    return defaultMappingDefinition("_DefaultBytesTo" + name + "Mapping", "byte[]", type,
        "return java.nio.ByteBuffer.wrap(input)." + getter + "();");
  }
  private DefaultMappingDefinition primitiveToBytes(String name, String type, String boxed, String putter) {
    // For "Int", "int", "Integer" and "putInt", this yields _DefaultIntToBytesMapping with a
    // buffer of Integer.BYTES, which is 4; the value 258 becomes {0, 0, 1, 2}. The boxed name is
    // passed separately because only the wrapper classes carry the BYTES constant.
    return defaultMappingDefinition("_Default" + name + "ToBytesMapping", type, "byte[]",
        "return java.nio.ByteBuffer.allocate(" + boxed + ".BYTES)." + putter + "(input).array();");
  }
  /**
   * Cycle guard for this single node. Each default mapping below has its own visited, computed and
   * value triple, which flushAttrCache() resets.
   */
  protected boolean defaultBytesToBooleanMapping_visited = false;
  /** @apilevel internal */
  private void defaultBytesToBooleanMapping_reset() {
    defaultBytesToBooleanMapping_computed = false;
    defaultBytesToBooleanMapping_value = null;
    defaultBytesToBooleanMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultBytesToBooleanMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultBytesToBooleanMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBytesToBooleanMapping() {
    state();
    // This cache uses a plain boolean instead of a cycle marker, so once built, the node is kept
    // even during circular evaluation until its reset runs.
    if (defaultBytesToBooleanMapping_computed) {
      return defaultBytesToBooleanMapping_value;
    }
    if (defaultBytesToBooleanMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBytesToBooleanMapping().");
    }
    defaultBytesToBooleanMapping_visited = true;
    // Brackets the construction in the shared evaluation state. Every enter call here is matched
    // by a leave call before the method returns normally.
    state().enterLazyAttribute();
    // Only a first byte equal to 1 maps to true: {1} gives true, while {0} and {2} give false.
    // Later bytes are ignored, and an empty array throws ArrayIndexOutOfBoundsException when the
    // mapping runs.
    defaultBytesToBooleanMapping_value = defaultMappingDefinition("_DefaultBytesToBooleanMapping", "byte[]", "boolean", "return input[0] == (byte) 1;");
    // Sets this root as the parent without putting the node in a child slot, so inherited lookups
    // made from the mapping reach the Define_ equations of this root.
    defaultBytesToBooleanMapping_value.setParent(this);
    // Marked as computed only after the parent is set, so a cached node always has this root as
    // its parent.
    defaultBytesToBooleanMapping_computed = true;
    state().leaveLazyAttribute();
    defaultBytesToBooleanMapping_visited = false;
    return defaultBytesToBooleanMapping_value;
  }
  protected boolean defaultBytesToIntMapping_visited = false;
  /** @apilevel internal */
  private void defaultBytesToIntMapping_reset() {
    defaultBytesToIntMapping_computed = false;
    defaultBytesToIntMapping_value = null;
    defaultBytesToIntMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultBytesToIntMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultBytesToIntMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBytesToIntMapping() {
    state();
    if (defaultBytesToIntMapping_computed) {
      return defaultBytesToIntMapping_value;
    }
    if (defaultBytesToIntMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBytesToIntMapping().");
    }
    defaultBytesToIntMapping_visited = true;
    state().enterLazyAttribute();
    defaultBytesToIntMapping_value = bytesToPrimitive("Int", "int", "getInt");
    defaultBytesToIntMapping_value.setParent(this);
    defaultBytesToIntMapping_computed = true;
    state().leaveLazyAttribute();
    defaultBytesToIntMapping_visited = false;
    return defaultBytesToIntMapping_value;
  }
  protected boolean defaultBytesToShortMapping_visited = false;
  /** @apilevel internal */
  private void defaultBytesToShortMapping_reset() {
    defaultBytesToShortMapping_computed = false;
    defaultBytesToShortMapping_value = null;
    defaultBytesToShortMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultBytesToShortMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultBytesToShortMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBytesToShortMapping() {
    state();
    if (defaultBytesToShortMapping_computed) {
      return defaultBytesToShortMapping_value;
    }
    if (defaultBytesToShortMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBytesToShortMapping().");
    }
    defaultBytesToShortMapping_visited = true;
    state().enterLazyAttribute();
    // Reads two bytes: {1, 0} gives 256, and {-1, -1} gives -1.
    defaultBytesToShortMapping_value = bytesToPrimitive("Short", "short", "getShort");
    defaultBytesToShortMapping_value.setParent(this);
    defaultBytesToShortMapping_computed = true;
    state().leaveLazyAttribute();
    defaultBytesToShortMapping_visited = false;
    return defaultBytesToShortMapping_value;
  }
  protected boolean defaultBytesToLongMapping_visited = false;
  /** @apilevel internal */
  private void defaultBytesToLongMapping_reset() {
    defaultBytesToLongMapping_computed = false;
    defaultBytesToLongMapping_value = null;
    defaultBytesToLongMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultBytesToLongMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultBytesToLongMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBytesToLongMapping() {
    state();
    if (defaultBytesToLongMapping_computed) {
      return defaultBytesToLongMapping_value;
    }
    if (defaultBytesToLongMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBytesToLongMapping().");
    }
    defaultBytesToLongMapping_visited = true;
    state().enterLazyAttribute();
    // Reads eight bytes big-endian; {0, 0, 0, 0, 0, 0, 1, 0} gives 256.
    defaultBytesToLongMapping_value = bytesToPrimitive("Long", "long", "getLong");
    defaultBytesToLongMapping_value.setParent(this);
    defaultBytesToLongMapping_computed = true;
    state().leaveLazyAttribute();
    defaultBytesToLongMapping_visited = false;
    return defaultBytesToLongMapping_value;
  }
  protected boolean defaultBytesToFloatMapping_visited = false;
  /** @apilevel internal */
  private void defaultBytesToFloatMapping_reset() {
    defaultBytesToFloatMapping_computed = false;
    defaultBytesToFloatMapping_value = null;
    defaultBytesToFloatMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultBytesToFloatMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultBytesToFloatMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBytesToFloatMapping() {
    state();
    if (defaultBytesToFloatMapping_computed) {
      return defaultBytesToFloatMapping_value;
    }
    if (defaultBytesToFloatMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBytesToFloatMapping().");
    }
    defaultBytesToFloatMapping_visited = true;
    state().enterLazyAttribute();
    // Reads four bytes as the IEEE 754 bits of a float; {63, -128, 0, 0} gives 1.0f.
    defaultBytesToFloatMapping_value = bytesToPrimitive("Float", "float", "getFloat");
    defaultBytesToFloatMapping_value.setParent(this);
    defaultBytesToFloatMapping_computed = true;
    state().leaveLazyAttribute();
    defaultBytesToFloatMapping_visited = false;
    return defaultBytesToFloatMapping_value;
  }
  protected boolean defaultBytesToDoubleMapping_visited = false;
  /** @apilevel internal */
  private void defaultBytesToDoubleMapping_reset() {
    defaultBytesToDoubleMapping_computed = false;
    defaultBytesToDoubleMapping_value = null;
    defaultBytesToDoubleMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultBytesToDoubleMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultBytesToDoubleMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBytesToDoubleMapping() {
    state();
    if (defaultBytesToDoubleMapping_computed) {
      return defaultBytesToDoubleMapping_value;
    }
    if (defaultBytesToDoubleMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBytesToDoubleMapping().");
    }
    defaultBytesToDoubleMapping_visited = true;
    state().enterLazyAttribute();
    // Reads eight bytes as the IEEE 754 bits of a double, so a four-byte float payload is too
    // short and fails.
    defaultBytesToDoubleMapping_value = bytesToPrimitive("Double", "double", "getDouble");
    defaultBytesToDoubleMapping_value.setParent(this);
    defaultBytesToDoubleMapping_computed = true;
    state().leaveLazyAttribute();
    defaultBytesToDoubleMapping_visited = false;
    return defaultBytesToDoubleMapping_value;
  }
  protected boolean defaultBytesToCharMapping_visited = false;
  /** @apilevel internal */
  private void defaultBytesToCharMapping_reset() {
    defaultBytesToCharMapping_computed = false;
    defaultBytesToCharMapping_value = null;
    defaultBytesToCharMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultBytesToCharMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultBytesToCharMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBytesToCharMapping() {
    state();
    if (defaultBytesToCharMapping_computed) {
      return defaultBytesToCharMapping_value;
    }
    if (defaultBytesToCharMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBytesToCharMapping().");
    }
    defaultBytesToCharMapping_visited = true;
    state().enterLazyAttribute();
    // Reads two bytes as one UTF-16 code unit: {0, 65} gives 'A'. Text longer than one unit needs
    // the String mapping instead.
    defaultBytesToCharMapping_value = bytesToPrimitive("Char", "char", "getChar");
    defaultBytesToCharMapping_value.setParent(this);
    defaultBytesToCharMapping_computed = true;
    state().leaveLazyAttribute();
    defaultBytesToCharMapping_visited = false;
    return defaultBytesToCharMapping_value;
  }
  protected boolean defaultBytesToStringMapping_visited = false;
  /** @apilevel internal */
  private void defaultBytesToStringMapping_reset() {
    defaultBytesToStringMapping_computed = false;
    defaultBytesToStringMapping_value = null;
    defaultBytesToStringMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultBytesToStringMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultBytesToStringMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBytesToStringMapping() {
    state();
    if (defaultBytesToStringMapping_computed) {
      return defaultBytesToStringMapping_value;
    }
    if (defaultBytesToStringMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBytesToStringMapping().");
    }
    defaultBytesToStringMapping_visited = true;
    state().enterLazyAttribute();
    // Decodes every byte as UTF-8. The String constructor replaces malformed sequences instead of
    // rejecting them, and a zero-length array gives a string of length zero.
    defaultBytesToStringMapping_value = defaultMappingDefinition("_DefaultBytesToStringMapping", "byte[]", "String",
        "return new String(input, java.nio.charset.StandardCharsets.UTF_8);");
    defaultBytesToStringMapping_value.setParent(this);
    defaultBytesToStringMapping_computed = true;
    state().leaveLazyAttribute();
    defaultBytesToStringMapping_visited = false;
    return defaultBytesToStringMapping_value;
  }
  protected boolean defaultBooleanToBytesMapping_visited = false;
  /** @apilevel internal */
  private void defaultBooleanToBytesMapping_reset() {
    defaultBooleanToBytesMapping_computed = false;
    defaultBooleanToBytesMapping_value = null;
    defaultBooleanToBytesMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultBooleanToBytesMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultBooleanToBytesMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBooleanToBytesMapping() {
    state();
    if (defaultBooleanToBytesMapping_computed) {
      return defaultBooleanToBytesMapping_value;
    }
    if (defaultBooleanToBytesMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBooleanToBytesMapping().");
    }
    defaultBooleanToBytesMapping_visited = true;
    state().enterLazyAttribute();
    // Writes one byte, 1 for true and 0 for false. For these two values, this is the inverse of
    // the bytes-to-boolean mapping.
    defaultBooleanToBytesMapping_value = defaultMappingDefinition("_DefaultBooleanToBytesMapping", "boolean", "byte[]",
        "return new byte[]{input ? (byte) 1 : (byte) 0};");
    defaultBooleanToBytesMapping_value.setParent(this);
    defaultBooleanToBytesMapping_computed = true;
    state().leaveLazyAttribute();
    defaultBooleanToBytesMapping_visited = false;
    return defaultBooleanToBytesMapping_value;
  }
  protected boolean defaultIntToBytesMapping_visited = false;
  /** @apilevel internal */
  private void defaultIntToBytesMapping_reset() {
    defaultIntToBytesMapping_computed = false;
    defaultIntToBytesMapping_value = null;
    defaultIntToBytesMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultIntToBytesMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultIntToBytesMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultIntToBytesMapping() {
    state();
    if (defaultIntToBytesMapping_computed) {
      return defaultIntToBytesMapping_value;
    }
    if (defaultIntToBytesMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultIntToBytesMapping().");
    }
    defaultIntToBytesMapping_visited = true;
    state().enterLazyAttribute();
    // Produces four big-endian bytes, the same layout that the bytes-to-int mapping reads back.
    defaultIntToBytesMapping_value = primitiveToBytes("Int", "int", "Integer", "putInt");
    defaultIntToBytesMapping_value.setParent(this);
    defaultIntToBytesMapping_computed = true;
    state().leaveLazyAttribute();
    defaultIntToBytesMapping_visited = false;
    return defaultIntToBytesMapping_value;
  }
  protected boolean defaultShortToBytesMapping_visited = false;
  /** @apilevel internal */
  private void defaultShortToBytesMapping_reset() {
    defaultShortToBytesMapping_computed = false;
    defaultShortToBytesMapping_value = null;
    defaultShortToBytesMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultShortToBytesMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultShortToBytesMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultShortToBytesMapping() {
    state();
    if (defaultShortToBytesMapping_computed) {
      return defaultShortToBytesMapping_value;
    }
    if (defaultShortToBytesMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultShortToBytesMapping().");
    }
    defaultShortToBytesMapping_visited = true;
    state().enterLazyAttribute();
    // Short.BYTES is 2, so (short) -1 becomes {-1, -1}.
    defaultShortToBytesMapping_value = primitiveToBytes("Short", "short", "Short", "putShort");
    defaultShortToBytesMapping_value.setParent(this);
    defaultShortToBytesMapping_computed = true;
    state().leaveLazyAttribute();
    defaultShortToBytesMapping_visited = false;
    return defaultShortToBytesMapping_value;
  }
  protected boolean defaultLongToBytesMapping_visited = false;
  /** @apilevel internal */
  private void defaultLongToBytesMapping_reset() {
    defaultLongToBytesMapping_computed = false;
    defaultLongToBytesMapping_value = null;
    defaultLongToBytesMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultLongToBytesMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultLongToBytesMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultLongToBytesMapping() {
    state();
    if (defaultLongToBytesMapping_computed) {
      return defaultLongToBytesMapping_value;
    }
    if (defaultLongToBytesMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultLongToBytesMapping().");
    }
    defaultLongToBytesMapping_visited = true;
    state().enterLazyAttribute();
    // Long.BYTES is 8, so every long becomes exactly eight bytes, however small the value.
    defaultLongToBytesMapping_value = primitiveToBytes("Long", "long", "Long", "putLong");
    defaultLongToBytesMapping_value.setParent(this);
    defaultLongToBytesMapping_computed = true;
    state().leaveLazyAttribute();
    defaultLongToBytesMapping_visited = false;
    return defaultLongToBytesMapping_value;
  }
  protected boolean defaultFloatToBytesMapping_visited = false;
  /** @apilevel internal */
  private void defaultFloatToBytesMapping_reset() {
    defaultFloatToBytesMapping_computed = false;
    defaultFloatToBytesMapping_value = null;
    defaultFloatToBytesMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultFloatToBytesMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultFloatToBytesMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultFloatToBytesMapping() {
    state();
    if (defaultFloatToBytesMapping_computed) {
      return defaultFloatToBytesMapping_value;
    }
    if (defaultFloatToBytesMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultFloatToBytesMapping().");
    }
    defaultFloatToBytesMapping_visited = true;
    state().enterLazyAttribute();
    // Float.BYTES is 4; the float's IEEE 754 bits are written big-endian, so 1.0f becomes {63,
    // -128, 0, 0}.
    defaultFloatToBytesMapping_value = primitiveToBytes("Float", "float", "Float", "putFloat");
    defaultFloatToBytesMapping_value.setParent(this);
    defaultFloatToBytesMapping_computed = true;
    state().leaveLazyAttribute();
    defaultFloatToBytesMapping_visited = false;
    return defaultFloatToBytesMapping_value;
  }
  protected boolean defaultDoubleToBytesMapping_visited = false;
  /** @apilevel internal */
  private void defaultDoubleToBytesMapping_reset() {
    defaultDoubleToBytesMapping_computed = false;
    defaultDoubleToBytesMapping_value = null;
    defaultDoubleToBytesMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultDoubleToBytesMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultDoubleToBytesMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultDoubleToBytesMapping() {
    state();
    if (defaultDoubleToBytesMapping_computed) {
      return defaultDoubleToBytesMapping_value;
    }
    if (defaultDoubleToBytesMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultDoubleToBytesMapping().");
    }
    defaultDoubleToBytesMapping_visited = true;
    state().enterLazyAttribute();
    // Double.BYTES is 8, the same length that the bytes-to-double mapping consumes.
    defaultDoubleToBytesMapping_value = primitiveToBytes("Double", "double", "Double", "putDouble");
    defaultDoubleToBytesMapping_value.setParent(this);
    defaultDoubleToBytesMapping_computed = true;
    state().leaveLazyAttribute();
    defaultDoubleToBytesMapping_visited = false;
    return defaultDoubleToBytesMapping_value;
  }
  protected boolean defaultCharToBytesMapping_visited = false;
  /** @apilevel internal */
  private void defaultCharToBytesMapping_reset() {
    defaultCharToBytesMapping_computed = false;
    defaultCharToBytesMapping_value = null;
    defaultCharToBytesMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultCharToBytesMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultCharToBytesMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultCharToBytesMapping() {
    state();
    if (defaultCharToBytesMapping_computed) {
      return defaultCharToBytesMapping_value;
    }
    if (defaultCharToBytesMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultCharToBytesMapping().");
    }
    defaultCharToBytesMapping_visited = true;
    state().enterLazyAttribute();
    // Character.BYTES is 2; 'A' becomes {0, 65}, which the bytes-to-char mapping reads back as
    // 'A'.
    defaultCharToBytesMapping_value = primitiveToBytes("Char", "char", "Character", "putChar");
    defaultCharToBytesMapping_value.setParent(this);
    defaultCharToBytesMapping_computed = true;
    state().leaveLazyAttribute();
    defaultCharToBytesMapping_visited = false;
    return defaultCharToBytesMapping_value;
  }
  protected boolean defaultStringToBytesMapping_visited = false;
  /** @apilevel internal */
  private void defaultStringToBytesMapping_reset() {
    defaultStringToBytesMapping_computed = false;
    defaultStringToBytesMapping_value = null;
    defaultStringToBytesMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultStringToBytesMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultStringToBytesMapping_value;
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultStringToBytesMapping() {
    state();
    if (defaultStringToBytesMapping_computed) {
      return defaultStringToBytesMapping_value;
    }
    if (defaultStringToBytesMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultStringToBytesMapping().");
    }
    defaultStringToBytesMapping_visited = true;
    state().enterLazyAttribute();
    // Encodes with UTF-8, the same charset the bytes-to-string mapping decodes with, so text
    // round-trips. Characters outside ASCII take two to four bytes each.
    defaultStringToBytesMapping_value = defaultMappingDefinition("_DefaultStringToBytesMapping", "String", "byte[]",
        "return input.getBytes(java.nio.charset.StandardCharsets.UTF_8);");
    defaultStringToBytesMapping_value.setParent(this);
    defaultStringToBytesMapping_computed = true;
    state().leaveLazyAttribute();
    defaultStringToBytesMapping_visited = false;
    return defaultStringToBytesMapping_value;
  }
  /** @apilevel internal */
  protected Set defaultBytesToTreeMapping_String_visited;
  /** @apilevel internal */
  protected Map defaultBytesToTreeMapping_String_values;
  /** @apilevel internal */
  protected Map defaultBytesToTreeMapping_String_computed;
  /** @apilevel internal */
  private void defaultBytesToTreeMapping_String_reset() {
    defaultBytesToTreeMapping_String_computed = null;
    defaultBytesToTreeMapping_String_values = null;
    defaultBytesToTreeMapping_String_visited = null;
  }
  /**
   * Reads one node of the given type from JSON.
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBytesToTreeMapping(String typeName) {
    // The type name alone is the cache key. Two calls with equal strings share one node, while
    // different names each get their own.
    Object _parameters = typeName;
    // The three collections are created on first use and again after each reset, which sets them
    // to null.
    if (defaultBytesToTreeMapping_String_visited == null) defaultBytesToTreeMapping_String_visited = new HashSet(4);
    if (defaultBytesToTreeMapping_String_computed == null) defaultBytesToTreeMapping_String_computed = new HashMap(4);
    if (defaultBytesToTreeMapping_String_values == null) defaultBytesToTreeMapping_String_values = new HashMap(4);
    state();
    // A cache hit needs the key in both maps. The computed map records completion separately from
    // the stored value.
    if (defaultBytesToTreeMapping_String_values.containsKey(_parameters) && defaultBytesToTreeMapping_String_computed.containsKey(_parameters)) {
      return (DefaultMappingDefinition) defaultBytesToTreeMapping_String_values.get(_parameters);
    }
    // Cycle guard per key: asking for "Robot" while the node for "Robot" is still being built
    // throws, while requests for different names may nest.
    if (defaultBytesToTreeMapping_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBytesToTreeMapping(String).");
    }
    defaultBytesToTreeMapping_String_visited.add(_parameters);
    state().enterLazyAttribute();
    // For "Robot", this builds ID _DefaultBytesToRobotMapping from byte[] to Robot, with a body
    // that parses the bytes into a JSON tree using Jackson's ObjectMapper and hands that tree to
    // Robot.deserialize.
    DefaultMappingDefinition defaultBytesToTreeMapping_String_value = defaultMappingDefinition("_DefaultBytesTo" + typeName + "Mapping", "byte[]", typeName,
        "com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper();\n"
        + "return " + typeName + ".deserialize(mapper.readTree(input));");
    defaultBytesToTreeMapping_String_value.setParent(this);
    defaultBytesToTreeMapping_String_values.put(_parameters, defaultBytesToTreeMapping_String_value);
    defaultBytesToTreeMapping_String_computed.put(_parameters, Boolean.TRUE);
    state().leaveLazyAttribute();
    // Removing the key ends the guard for this name only; other names still being built keep
    // theirs.
    defaultBytesToTreeMapping_String_visited.remove(_parameters);
    return defaultBytesToTreeMapping_String_value;
  }
  /** @apilevel internal */
  protected Set defaultTreeToBytesMapping_String_visited;
  /** @apilevel internal */
  protected Map defaultTreeToBytesMapping_String_values;
  /** @apilevel internal */
  protected Map defaultTreeToBytesMapping_String_computed;
  /** @apilevel internal */
  private void defaultTreeToBytesMapping_String_reset() {
    defaultTreeToBytesMapping_String_computed = null;
    defaultTreeToBytesMapping_String_values = null;
    defaultTreeToBytesMapping_String_visited = null;
  }
  /**
   * Writes one node as JSON.
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultTreeToBytesMapping(String typeName) {
    Object _parameters = typeName;
    if (defaultTreeToBytesMapping_String_visited == null) defaultTreeToBytesMapping_String_visited = new HashSet(4);
    if (defaultTreeToBytesMapping_String_computed == null) defaultTreeToBytesMapping_String_computed = new HashMap(4);
    if (defaultTreeToBytesMapping_String_values == null) defaultTreeToBytesMapping_String_values = new HashMap(4);
    state();
    if (defaultTreeToBytesMapping_String_values.containsKey(_parameters) && defaultTreeToBytesMapping_String_computed.containsKey(_parameters)) {
      return (DefaultMappingDefinition) defaultTreeToBytesMapping_String_values.get(_parameters);
    }
    if (defaultTreeToBytesMapping_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultTreeToBytesMapping(String).");
    }
    defaultTreeToBytesMapping_String_visited.add(_parameters);
    state().enterLazyAttribute();
    // For "Robot", this builds ID _DefaultRobotToBytesMapping, whose body calls
    // input.serialize(generator) inside the shared JSON wrapper. The node type therefore needs a
    // serialize method that accepts a Jackson JsonGenerator.
    DefaultMappingDefinition defaultTreeToBytesMapping_String_value = defaultMappingDefinition("_Default" + typeName + "ToBytesMapping", typeName, "byte[]",
        serializeContent("input.serialize(generator);"));
    defaultTreeToBytesMapping_String_value.setParent(this);
    defaultTreeToBytesMapping_String_values.put(_parameters, defaultTreeToBytesMapping_String_value);
    defaultTreeToBytesMapping_String_computed.put(_parameters, Boolean.TRUE);
    state().leaveLazyAttribute();
    defaultTreeToBytesMapping_String_visited.remove(_parameters);
    return defaultTreeToBytesMapping_String_value;
  }
  /** @apilevel internal */
  protected Set defaultBytesToListMapping_String_visited;
  /** @apilevel internal */
  protected Map defaultBytesToListMapping_String_values;
  /** @apilevel internal */
  protected Map defaultBytesToListMapping_String_computed;
  /** @apilevel internal */
  private void defaultBytesToListMapping_String_reset() {
    defaultBytesToListMapping_String_computed = null;
    defaultBytesToListMapping_String_values = null;
    defaultBytesToListMapping_String_visited = null;
  }
  /**
   * Reads a JSON array into a list of nodes of the given type.
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultBytesToListMapping(String typeName) {
    Object _parameters = typeName;
    if (defaultBytesToListMapping_String_visited == null) defaultBytesToListMapping_String_visited = new HashSet(4);
    if (defaultBytesToListMapping_String_computed == null) defaultBytesToListMapping_String_computed = new HashMap(4);
    if (defaultBytesToListMapping_String_values == null) defaultBytesToListMapping_String_values = new HashMap(4);
    state();
    if (defaultBytesToListMapping_String_values.containsKey(_parameters) && defaultBytesToListMapping_String_computed.containsKey(_parameters)) {
      return (DefaultMappingDefinition) defaultBytesToListMapping_String_values.get(_parameters);
    }
    if (defaultBytesToListMapping_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultBytesToListMapping(String).");
    }
    defaultBytesToListMapping_String_visited.add(_parameters);
    state().enterLazyAttribute();
    // For "Robot", this builds ID _DefaultBytesToListOfRobotMapping. The target type is the
    // torleNixListType name followed by <Robot>; it has no trailing [], so it becomes a plain Java
    // type. The body deserializes each element of the JSON read from input.
    DefaultMappingDefinition defaultBytesToListMapping_String_value = defaultMappingDefinition("_DefaultBytesToListOf" + typeName + "Mapping", "byte[]",
        torleNixListType + "<" + typeName + ">", deserializeListContent(typeName));
    defaultBytesToListMapping_String_value.setParent(this);
    defaultBytesToListMapping_String_values.put(_parameters, defaultBytesToListMapping_String_value);
    defaultBytesToListMapping_String_computed.put(_parameters, Boolean.TRUE);
    state().leaveLazyAttribute();
    defaultBytesToListMapping_String_visited.remove(_parameters);
    return defaultBytesToListMapping_String_value;
  }
  protected boolean defaultListToBytesMapping_visited = false;
  /** @apilevel internal */
  private void defaultListToBytesMapping_reset() {
    defaultListToBytesMapping_computed = false;
    defaultListToBytesMapping_value = null;
    defaultListToBytesMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultListToBytesMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultListToBytesMapping_value;
  /**
   * Writes a list child as a JSON array.
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultListToBytesMapping() {
    state();
    if (defaultListToBytesMapping_computed) {
      return defaultListToBytesMapping_value;
    }
    if (defaultListToBytesMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultListToBytesMapping().");
    }
    defaultListToBytesMapping_visited = true;
    state().enterLazyAttribute();
    // Not parameterized: one node serves lists of every element type, since the body only calls
    // serialize on the list itself.
    defaultListToBytesMapping_value = defaultMappingDefinition("_DefaultListToBytesMapping", torleNixListType, "byte[]",
        serializeContent("input.serialize(generator);"));
    defaultListToBytesMapping_value.setParent(this);
    defaultListToBytesMapping_computed = true;
    state().leaveLazyAttribute();
    defaultListToBytesMapping_visited = false;
    return defaultListToBytesMapping_value;
  }
  protected boolean defaultJavaUtilListToBytesMapping_visited = false;
  /** @apilevel internal */
  private void defaultJavaUtilListToBytesMapping_reset() {
    defaultJavaUtilListToBytesMapping_computed = false;
    defaultJavaUtilListToBytesMapping_value = null;
    defaultJavaUtilListToBytesMapping_visited = false;
  }
  /** @apilevel internal */
  protected boolean defaultJavaUtilListToBytesMapping_computed = false;
  /** @apilevel internal */
  protected DefaultMappingDefinition defaultJavaUtilListToBytesMapping_value;
  /**
   * Writes a list relation as a JSON array.
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public DefaultMappingDefinition defaultJavaUtilListToBytesMapping() {
    state();
    if (defaultJavaUtilListToBytesMapping_computed) {
      return defaultJavaUtilListToBytesMapping_value;
    }
    if (defaultJavaUtilListToBytesMapping_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.defaultJavaUtilListToBytesMapping().");
    }
    defaultJavaUtilListToBytesMapping_visited = true;
    state().enterLazyAttribute();
    // The source type is the listInterface name. The body writes the elements one by one as a JSON
    // array instead of calling serialize on the list.
    defaultJavaUtilListToBytesMapping_value = defaultMappingDefinition("_DefaultJavaUtilListToBytesMapping", listInterface, "byte[]",
        serializeContent(javaUtilListSerialization()));
    defaultJavaUtilListToBytesMapping_value.setParent(this);
    defaultJavaUtilListToBytesMapping_computed = true;
    state().leaveLazyAttribute();
    defaultJavaUtilListToBytesMapping_visited = false;
    return defaultJavaUtilListToBytesMapping_value;
  }
  private static String serializeContent(String write) {
    // Wraps a write step in the shared JSON setup: an in-memory byte stream, a Jackson generator
    // emitting UTF-8, the write, then a flush. The flush must come before toByteArray, because the
    // generator buffers its output and unflushed JSON would be missing from the returned bytes.
    return "java.io.ByteArrayOutputStream outputStream = new java.io.ByteArrayOutputStream();\n"
        + "com.fasterxml.jackson.core.JsonGenerator generator = new com.fasterxml.jackson.core.JsonFactory()"
        + ".createGenerator(outputStream, com.fasterxml.jackson.core.JsonEncoding.UTF8);\n"
        + write + "\n"
        + "generator.flush();\n"
        + "return outputStream.toByteArray();";
  }
  private static String javaUtilListSerialization() {
    // Each element is cast to ASTNode before serialize is called, so a list holding anything else
    // fails with ClassCastException when the mapping runs. An empty list yields [].
    return "generator.writeStartArray();\n"
        + "for (Object element : input) {\n"
        + "  ((ASTNode) element).serialize(generator);\n"
        + "}\n"
        + "generator.writeEndArray();";
  }
  private static String deserializeListContent(String typeName) {
    // For "Robot", the body builds an empty list, iterates the JSON node parsed from input, and
    // adds Robot.deserialize(element) for each item, so a JSON array [a, b] gives a two-element
    // list in array order. Called with "T", it yields the body of the generic template.
    return "com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper();\n"
        + torleNixListType + "<" + typeName + "> result = new " + torleNixListType + "<>();\n"
        + "for (com.fasterxml.jackson.databind.JsonNode element : mapper.readTree(input)) {\n"
        + "  result.add(" + typeName + ".deserialize(element));\n"
        + "}\n"
        + "return result;";
  }

  protected boolean templateDefaultMappingDefinitions_visited = false;
  /** @apilevel internal */
  private void templateDefaultMappingDefinitions_reset() {
    templateDefaultMappingDefinitions_computed = false;
    templateDefaultMappingDefinitions_value = null;
    templateDefaultMappingDefinitions_visited = false;
  }
  /** @apilevel internal */
  protected boolean templateDefaultMappingDefinitions_computed = false;
  /** @apilevel internal */
  protected List<TemplateDefaultMappingDefinition> templateDefaultMappingDefinitions_value;
  /**
   * The generic list mappings that generated code holds once: each is used when the default mapping
   * that it stands for is used (see their isUsed()).
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  @ASTNodeAnnotation.Source(aspect="Mappings")
  public List<TemplateDefaultMappingDefinition> templateDefaultMappingDefinitions() {
    state();
    if (templateDefaultMappingDefinitions_computed) {
      return templateDefaultMappingDefinitions_value;
    }
    if (templateDefaultMappingDefinitions_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.templateDefaultMappingDefinitions().");
    }
    templateDefaultMappingDefinitions_visited = true;
    state().enterLazyAttribute();
    // Unlike the per-type default mappings, which are built one name at a time, all three
    // templates are created together on the first call.
    templateDefaultMappingDefinitions_value = templateDefaultMappingDefinitions_compute();
    // The value is a plain list, so each of its nodes gets this root as parent.
    for (TemplateDefaultMappingDefinition mapping : templateDefaultMappingDefinitions_value) {
      // Each template is attached to this root here, since the list itself is not a node and would
      // not pass a parent on.
      mapping.setParent(this);
    }
    templateDefaultMappingDefinitions_computed = true;
    state().leaveLazyAttribute();
    templateDefaultMappingDefinitions_visited = false;
    return templateDefaultMappingDefinitions_value;
  }
  /** @apilevel internal */
  private List<TemplateDefaultMappingDefinition> templateDefaultMappingDefinitions_compute() {
    List<TemplateDefaultMappingDefinition> result = new ArrayList<>();
    // The serializer template for the TorleNix list type shares its body with
    // defaultListToBytesMapping(): both write the list with input.serialize(generator).
    result.add(new SerializeListMapping("_SerializeListMapping", mappingDefinitionType(torleNixListType),
        "input", mappingDefinitionType("byte[]"), serializeContent("input.serialize(generator);")));
    result.add(new SerializeJavaUtilListMapping("_SerializeJavaUtilListMapping", mappingDefinitionType(listInterface),
        "input", mappingDefinitionType("byte[]"), serializeContent(javaUtilListSerialization())));
    // The only template with a sixth argument, the type variable "T", which its target type <T>
    // and its body both use. The same deserializeListContent helper produces the per-type list
    // mappings.
    result.add(new DeserializeListMapping("_DeserializeListMapping", mappingDefinitionType("byte[]"),
        "input", mappingDefinitionType(torleNixListType + "<T>"), deserializeListContent("T"), "T"));
    return result;
  }

  // --- collections errors and warnings ---

  /** @apilevel internal */
  protected Map<ASTNode, Set<ASTNode>> contributorMap_RagConnect_errors = null;
  /** @apilevel internal */
  protected void survey_RagConnect_errors() {
    // The survey runs once per reset and starts at this root. The IdentityHashMap keys nodes by
    // identity, so two structurally equal nodes stay separate contributors.
    if (contributorMap_RagConnect_errors == null) {
      contributorMap_RagConnect_errors = new IdentityHashMap<>();
      collect_contributors_RagConnect_errors(this, contributorMap_RagConnect_errors);
    }
  }
  /** @apilevel internal */
  protected boolean RagConnect_errors_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle RagConnect_errors_computed = null;
  /** @apilevel internal */
  protected Set<CompilerMessage> RagConnect_errors_value;
  /**
   * All errors of the model, sorted by file, line, column and text.
   * @attribute coll
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect="Errors")
  public Set<CompilerMessage> errors() {
    state();
    if (RagConnect_errors_computed == ASTState.NON_CYCLE || RagConnect_errors_computed == state().cycle()) {
      return RagConnect_errors_value;
    }
    if (RagConnect_errors_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.errors().");
    }
    RagConnect_errors_visited = true;
    // Cached with the same cycle markers as the flattened lists; flushCollectionCache() clears
    // them.
    RagConnect_errors_value = errors_compute();
    if (state().inCircle()) {
      RagConnect_errors_computed = state().cycle();
    } else {
      RagConnect_errors_computed = ASTState.NON_CYCLE;
    }
    RagConnect_errors_visited = false;
    return RagConnect_errors_value;
  }
  /** @apilevel internal */
  private Set<CompilerMessage> errors_compute() {
    survey_RagConnect_errors();
    // The TreeSet orders messages by their compareTo and keeps only one of any messages that
    // compare equal.
    Set<CompilerMessage> _computedValue = new TreeSet<CompilerMessage>();
    // Only contributors registered under this root's entry are asked. If there are none, the empty
    // set is returned.
    if (contributorMap_RagConnect_errors.containsKey(this)) {
      for (ASTNode _contributor : contributorMap_RagConnect_errors.get(this)) {
        _contributor.contributeTo_RagConnect_errors(_computedValue);
      }
    }
    return _computedValue;
  }
  /** @apilevel internal */
  protected Map<ASTNode, Set<ASTNode>> contributorMap_RagConnect_warnings = null;
  /** @apilevel internal */
  protected void survey_RagConnect_warnings() {
    if (contributorMap_RagConnect_warnings == null) {
      contributorMap_RagConnect_warnings = new IdentityHashMap<>();
      collect_contributors_RagConnect_warnings(this, contributorMap_RagConnect_warnings);
    }
  }
  /** @apilevel internal */
  protected boolean RagConnect_warnings_visited = false;
  /** @apilevel internal */
  protected ASTState.Cycle RagConnect_warnings_computed = null;
  /** @apilevel internal */
  protected Set<CompilerMessage> RagConnect_warnings_value;
  /**
   * All warnings of the model, sorted as the errors.
   * @attribute coll
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.COLL)
  @ASTNodeAnnotation.Source(aspect="Errors")
  public Set<CompilerMessage> warnings() {
    state();
    if (RagConnect_warnings_computed == ASTState.NON_CYCLE || RagConnect_warnings_computed == state().cycle()) {
      return RagConnect_warnings_value;
    }
    if (RagConnect_warnings_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.warnings().");
    }
    RagConnect_warnings_visited = true;
    RagConnect_warnings_value = warnings_compute();
    if (state().inCircle()) {
      RagConnect_warnings_computed = state().cycle();
    } else {
      RagConnect_warnings_computed = ASTState.NON_CYCLE;
    }
    RagConnect_warnings_visited = false;
    return RagConnect_warnings_value;
  }
  /** @apilevel internal */
  private Set<CompilerMessage> warnings_compute() {
    survey_RagConnect_warnings();
    // Warnings are collected into a TreeSet of their own, separate from the errors set and ordered
    // the same way.
    Set<CompilerMessage> _computedValue = new TreeSet<CompilerMessage>();
    if (contributorMap_RagConnect_warnings.containsKey(this)) {
      for (ASTNode _contributor : contributorMap_RagConnect_warnings.get(this)) {
        _contributor.contributeTo_RagConnect_warnings(_computedValue);
      }
    }
    return _computedValue;
  }
  /**
   * Contributors of MappingDefinition.effectiveUsedAt(): each port registers under the mappings it
   * uses.
   * @apilevel internal
   */
  protected Map<ASTNode, Set<ASTNode>> contributorMap_MappingDefinition_effectiveUsedAt = null;
  /** @apilevel internal */
  protected void survey_MappingDefinition_effectiveUsedAt() {
    // The map stays null until the first survey, and the survey starts from this root.
    // flushCollectionCache() nulls it again so the next query surveys anew.
    if (contributorMap_MappingDefinition_effectiveUsedAt == null) {
      contributorMap_MappingDefinition_effectiveUsedAt = new IdentityHashMap<>();
      collect_contributors_MappingDefinition_effectiveUsedAt(this, contributorMap_MappingDefinition_effectiveUsedAt);
    }
  }

  // --- YAML of the whole model ---

  protected boolean toYAML_visited = false;
  /** @apilevel internal */
  private void toYAML_reset() {
    toYAML_computed = null;
    toYAML_value = null;
    toYAML_visited = false;
  }
  /** @apilevel internal */
  protected ASTState.Cycle toYAML_computed = null;
  /** @apilevel internal */
  protected Document toYAML_value;
  /**
   * The model as a YAML document: options, handlers, ports with their mappings, dependency
   * definitions, all mapping definitions in use, and the token and type components that ports
   * and dependency definitions touch.
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="IntermediateToYAML")
  public Document toYAML() {
    state();
    if (toYAML_computed == ASTState.NON_CYCLE || toYAML_computed == state().cycle()) {
      return toYAML_value;
    }
    if (toYAML_visited) {
      throw new RuntimeException("Circular definition of attribute RagConnect.toYAML().");
    }
    toYAML_visited = true;
    toYAML_value = toYAML_compute();
    if (state().inCircle()) {
      toYAML_computed = state().cycle();
    } else {
      toYAML_computed = ASTState.NON_CYCLE;
    }
    toYAML_visited = false;
    return toYAML_value;
  }
  /** @apilevel internal */
  private Document toYAML_compute() {
    // Both configuration flags read slot 2, so building the document without a Configuration
    // throws NullPointerException.
    MappingElement root = new MappingElement();
    root.put("rootNodeName", rootNodeName());
    root.put("internalRagConnectPrefix", internalRagConnectPrefix());
    root.put("configIncrementalOptionActive", configIncrementalOptionActive());
    root.put("configCacheAllOptionActive", getConfiguration().getCacheAllOptionActive());
    ListElement handlers = new ListElement();
    for (Handler handler : getHandlerList()) {
      // Each handler's YAML is copied rather than shared, so the element placed in this list is
      // separate from the one that handler.toYAML() holds.
      handlers.addElement(handler.toYAML().treeCopy());
    }
    root.put("Handlers", handlers);
    ListElement ports = new ListElement();
    // The given mappings, the effective ones of each port and the templates; each lists its isUsed flag.
    Set<MappingDefinition> listedMappings = new LinkedHashSet<>(givenMappingDefinitionList());
    for (PortDefinition port : allPortDefinitionList()) {
      MappingElement portElement = port.toYAML().treeCopy();
      ListElement mappingIds = new ListElement();
      for (MappingDefinition mapping : port.effectiveMappings()) {
        // Null entries in a port's effective mappings are skipped, both in the ID list and in the
        // mapping set.
        if (mapping != null) {
          mappingIds.addElement(new StringElement(false, mapping.getID()));
          listedMappings.add(mapping);
        }
      }
      portElement.put("effectiveMappings", mappingIds);
      ports.addElement(portElement);
    }
    root.put("PortDefinitions", ports);
    ListElement dependencies = new ListElement();
    for (DependencyDefinition dependency : allDependencyDefinitionList()) {
      dependencies.addElement(dependency.toYAML().treeCopy());
    }
    root.put("DependencyDefinitions", dependencies);
    // Template mappings not already in the set are appended after all given and effective ones.
    listedMappings.addAll(templateDefaultMappingDefinitions());
    ListElement mappings = new ListElement();
    for (MappingDefinition mapping : listedMappings) {
      // The cast assumes every mapping's YAML root is a MappingElement. The ID is put onto the
      // copy, not onto the mapping's own cached document.
      MappingElement mappingElement = (MappingElement) mapping.toYAML().treeCopy();
      mappingElement.put("ID", mapping.getID());
      mappings.addElement(mappingElement);
    }
    root.put("MappingDefinitions", mappings);
    ListElement tokens = new ListElement();
    // Copies the grammar's token list before sorting, so the Program's own list keeps its order.
    List<TokenComponent> tokenComponents = new ArrayList<>(getProgram().allTokenComponents());
    // Sorting by "Parent.name" makes the output independent of grammar order: "A.x" comes before
    // "B.a", and, as plain string order, uppercase comes before lowercase, so "Z.a" precedes
    // "a.b".
    tokenComponents.sort(java.util.Comparator.comparing(token -> token.parentTypeName() + "." + token.getName()));
    for (TokenComponent token : tokenComponents) {
      // Only tokens that need a proxy are written; the sort still covers all of them.
      if (token.needProxyToken()) {
        tokens.addElement(token.toYAML().treeCopy());
      }
    }
    root.put("TokenComponents", tokens);
    ListElement types = new ListElement();
    Set<TypeComponent> typeComponents = new LinkedHashSet<>();
    for (PortDefinition port : allPortDefinitionList()) {
      // Only ports on a type component count, not context-free ones. add returns false for a
      // component already seen, so each component is written once, in the order of the first port
      // that names it.
      if (port.getPortTarget().isTypePortTarget() && typeComponents.add(port.type())) {
        types.addElement(port.type().toYAML().treeCopy());
      }
    }
    root.put("TypeComponents", types);
    // A new Document is built for each computation; toYAML() returns the cached one until
    // toYAML_reset() runs.
    Document document = new Document();
    document.setRootElement(root);
    return document;
  }

  // --- equations for descendants ---

  @Override
  public Program Define_program(ASTNode _callerNode, ASTNode _childNode) {
    // Every descendant asking for the program gets the grammar in slot 1. canDefine_program
    // returning true ends the search at this root.
    return getProgram();
  }
  @Override
  protected boolean canDefine_program(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  @Override
  public RagConnect Define_ragconnect(ASTNode _callerNode, ASTNode _childNode) {
    // Gives every descendant this root, which is how nodes anywhere in the tree reach the
    // flattened lists and the default mappings.
    return this;
  }
  @Override
  protected boolean canDefine_ragconnect(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  /**
   * The ports on the given token.
   */
  @Override
  public List<PortDefinition> Define_lookupTokenPortDefinitions(ASTNode _callerNode, ASTNode _childNode, TokenComponent token) {
    // Scans all ports on every call and compares the token by identity. The result is a new list
    // each time, so callers may change it without touching the cached port list.
    List<PortDefinition> result = new ArrayList<>();
    for (PortDefinition port : allPortDefinitionList()) {
      if (port.getPortTarget().isTokenPortTarget() && port.token() == token) {
        result.add(port);
      }
    }
    return result;
  }
  @Override
  protected boolean canDefine_lookupTokenPortDefinitions(ASTNode _callerNode, ASTNode _childNode, TokenComponent token) {
    return true;
  }
  /**
   * The ports written for the given type component.
   */
  @Override
  public List<PortDefinition> Define_lookupGivenTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeComponent type) {
    // Same scan as the token lookup, but over type-port targets. The new list it returns is
    // extended in place by the all-ports lookup below.
    List<PortDefinition> result = new ArrayList<>();
    for (PortDefinition port : allPortDefinitionList()) {
      if (port.getPortTarget().isTypePortTarget() && port.type() == type) {
        result.add(port);
      }
    }
    return result;
  }
  @Override
  protected boolean canDefine_lookupGivenTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeComponent type) {
    return true;
  }
  /**
   * The ports written for the given type component, and the context-free ports of its type, which
   * apply to it as well.
   */
  @Override
  public List<PortDefinition> Define_lookupAllTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeComponent type) {
    // Relies on the given-ports lookup returning a new list, which addAll then extends in place.
    // Ports written for the component come first, followed by the context-free ports of its type.
    List<PortDefinition> result = Define_lookupGivenTypePortDefinitions(_callerNode, _childNode, type);
    result.addAll(Define_lookupContextFreeTypePortDefinitions(_callerNode, _childNode, type.getTypeDecl()));
    return result;
  }
  @Override
  protected boolean canDefine_lookupAllTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeComponent type) {
    return true;
  }
  /**
   * The context-free ports of the given type.
   */
  @Override
  public List<PortDefinition> Define_lookupContextFreeTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeDecl typeDecl) {
    List<PortDefinition> result = new ArrayList<>();
    for (PortDefinition port : allPortDefinitionList()) {
      // The type declaration must match by identity, so only ports on this exact declaration node
      // are included.
      if (port.getPortTarget().isContextFreeTypePortTarget()
          && port.getPortTarget().asContextFreeTypePortTarget().getTypeDecl() == typeDecl) {
        result.add(port);
      }
    }
    return result;
  }
  @Override
  protected boolean canDefine_lookupContextFreeTypePortDefinitions(ASTNode _callerNode, ASTNode _childNode, TypeDecl typeDecl) {
    return true;
  }
  /**
   * The first dependency definition with the given ID whose source token lies in the given type.
   */
  @Override
  public DependencyDefinition Define_lookupDependencyDefinition(ASTNode _callerNode, ASTNode _childNode, TypeDecl source, String id) {
    // Scans in file order and stops at the first match, so a later definition with the same ID and
    // source type is never returned; null means no definition matched. The ID comparison calls
    // equals on the definition's own ID, so a null id argument simply never matches.
    for (DependencyDefinition dependency : allDependencyDefinitionList()) {
      if (dependency.getID().equals(id) && dependency.getSource().containingTypeDecl() == source) {
        return dependency;
      }
    }
    return null;
  }
  @Override
  protected boolean canDefine_lookupDependencyDefinition(ASTNode _callerNode, ASTNode _childNode, TypeDecl source, String id) {
    return true;
  }
  @Override
  public ASTNode rewriteTo() {
    // Defers to the inherited rewriteTo(); since canRewrite() returns false, the root declares no
    // rewrite of its own.
    return super.rewriteTo();
  }
  @Override
  public boolean canRewrite() {
    // Agrees with mayHaveRewrite(); both must change together if the root ever gets a rewrite.
    return false;
  }
}
