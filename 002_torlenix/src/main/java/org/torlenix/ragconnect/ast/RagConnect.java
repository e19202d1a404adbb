package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.HashMap;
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
    children = new ASTNode[4];
    setChild(new TorleNixList(), 0);
    setChild(new TorleNixList(), 3);
  }
  @ASTNodeAnnotation.Constructor(
    name = {"ConnectSpecificationFile", "Program", "Configuration", "Handler"},
    type = {"TorleNixList<ConnectSpecificationFile>", "Program", "Configuration", "TorleNixList<Handler>"},
    kind = {"List", "Child", "Child", "List"}
  )
  public RagConnect(TorleNixList<ConnectSpecificationFile> p0, Program p1, Configuration p2, TorleNixList<Handler> p3) {
    setChild(p0, 0);
    setChild(p1, 1);
    setChild(p2, 2);
    setChild(p3, 3);
  }
  @Override
  protected int numChildren() {
    return 4;
  }
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }
  @Override
  public void flushAttrCache() {
    super.flushAttrCache();
    allPortDefinitionList_value = null;
    allDependencyDefinitionList_value = null;
    givenMappingDefinitionList_value = null;
    defaultMappingDefinitions_values = null;
    templateDefaultMappingDefinitions_value = null;
    toYAML_value = null;
  }
  @Override
  public void flushCollectionCache() {
    super.flushCollectionCache();
    RagConnect_errors_value = null;
    RagConnect_warnings_value = null;
    contributorMap_RagConnect_errors = null;
    contributorMap_RagConnect_warnings = null;
    contributorMap_MappingDefinition_effectiveUsedAt = null;
  }
  @Override
  public RagConnect clone() throws CloneNotSupportedException {
    RagConnect node = (RagConnect) super.clone();
    return node;
  }
  @Override
  public RagConnect copy() {
    try {
      RagConnect node = clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  @Override
  @Deprecated
  public RagConnect fullCopy() {
    return treeCopyNoTransform();
  }
  @Override
  public RagConnect treeCopyNoTransform() {
    RagConnect tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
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
    setChild(list, 0);
    return this;
  }
  public int getNumConnectSpecificationFile() {
    return getConnectSpecificationFileList().getNumChild();
  }
  public ConnectSpecificationFile getConnectSpecificationFile(int i) {
    return getConnectSpecificationFileList().getChild(i);
  }
  public RagConnect addConnectSpecificationFile(ConnectSpecificationFile node) {
    getConnectSpecificationFileList().addChild(node);
    return this;
  }
  @ASTNodeAnnotation.ListChild(name="ConnectSpecificationFile")
  @SuppressWarnings({"unchecked", "cast"})
  public TorleNixList<ConnectSpecificationFile> getConnectSpecificationFileList() {
    return (TorleNixList<ConnectSpecificationFile>) getChild(0);
  }
  public RagConnect setProgram(Program node) {
    setChild(node, 1);
    return this;
  }
  @ASTNodeAnnotation.Child(name="Program")
  public Program getProgram() {
    return (Program) getChild(1);
  }
  public RagConnect setConfiguration(Configuration node) {
    setChild(node, 2);
    return this;
  }
  @ASTNodeAnnotation.Child(name="Configuration")
  public Configuration getConfiguration() {
    return (Configuration) getChild(2);
  }
  public RagConnect setHandlerList(TorleNixList<Handler> list) {
    setChild(list, 3);
    return this;
  }
  public int getNumHandler() {
    return getHandlerList().getNumChild();
  }
  public Handler getHandler(int i) {
    return getHandlerList().getChild(i);
  }
  public RagConnect addHandler(Handler node) {
    getHandlerList().addChild(node);
    return this;
  }
  @ASTNodeAnnotation.ListChild(name="Handler")
  @SuppressWarnings({"unchecked", "cast"})
  public TorleNixList<Handler> getHandlerList() {
    return (TorleNixList<Handler>) getChild(3);
  }

  // --- attributes ---

  /**
   * Prefix of every internal name in generated code.
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  public String internalRagConnectPrefix() {
    return "_ragconnect_";
  }
  /**
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  public boolean configIncrementalOptionActive() {
    return getConfiguration().getIncrementalOptionActive();
  }
  /**
   * Name of the optional-child type used in generated grammar code.
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  public String configTorleNixOpt() {
    return torleNixOptType;
  }
  /** @apilevel internal */
  protected List<PortDefinition> allPortDefinitionList_value;
  /**
   * The port definitions of all files, in file order.
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  public List<PortDefinition> allPortDefinitionList() {
    if (allPortDefinitionList_value == null) {
      List<PortDefinition> result = new ArrayList<>();
      for (ConnectSpecificationFile spec : getConnectSpecificationFileList()) {
        spec.getPortDefinitionList().forEach(result::add);
      }
      allPortDefinitionList_value = result;
    }
    return allPortDefinitionList_value;
  }
  /** @apilevel internal */
  protected List<DependencyDefinition> allDependencyDefinitionList_value;
  /**
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  public List<DependencyDefinition> allDependencyDefinitionList() {
    if (allDependencyDefinitionList_value == null) {
      List<DependencyDefinition> result = new ArrayList<>();
      for (ConnectSpecificationFile spec : getConnectSpecificationFileList()) {
        spec.getDependencyDefinitionList().forEach(result::add);
      }
      allDependencyDefinitionList_value = result;
    }
    return allDependencyDefinitionList_value;
  }
  /** @apilevel internal */
  protected List<MappingDefinition> givenMappingDefinitionList_value;
  /**
   * The mapping definitions written in the files, defaults excluded.
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  public List<MappingDefinition> givenMappingDefinitionList() {
    if (givenMappingDefinitionList_value == null) {
      List<MappingDefinition> result = new ArrayList<>();
      for (ConnectSpecificationFile spec : getConnectSpecificationFileList()) {
        spec.getMappingDefinitionList().forEach(result::add);
      }
      givenMappingDefinitionList_value = result;
    }
    return givenMappingDefinitionList_value;
  }

  // --- default mappings (NTAs, one node per ID) ---

  /** @apilevel internal */
  protected Map<String, DefaultMappingDefinition> defaultMappingDefinitions_values;
  /**
   * The default mapping with the given ID, created on first use with this root as parent. A type
   * written with "[]" becomes an array type.
   */
  protected DefaultMappingDefinition defaultMappingDefinition(String id, String fromType, String toType, String content) {
    if (defaultMappingDefinitions_values == null) {
      defaultMappingDefinitions_values = new HashMap<>();
    }
    DefaultMappingDefinition result = defaultMappingDefinitions_values.get(id);
    if (result == null) {
      result = new DefaultMappingDefinition(id, mappingDefinitionType(fromType), "input", mappingDefinitionType(toType), content);
      result.setParent(this);
      defaultMappingDefinitions_values.put(id, result);
    }
    return result;
  }
  private static MappingDefinitionType mappingDefinitionType(String typeName) {
    return typeName.endsWith("[]")
        ? new JavaArrayMappingDefinitionType(new SimpleJavaTypeUse(typeName.substring(0, typeName.length() - 2)))
        : new JavaMappingDefinitionType(new SimpleJavaTypeUse(typeName));
  }
  private DefaultMappingDefinition bytesToPrimitive(String name, String type, String getter) {
    return defaultMappingDefinition("_DefaultBytesTo" + name + "Mapping", "byte[]", type,
        "return java.nio.ByteBuffer.wrap(input)." + getter + "();");
  }
  private DefaultMappingDefinition primitiveToBytes(String name, String type, String boxed, String putter) {
    return defaultMappingDefinition("_Default" + name + "ToBytesMapping", type, "byte[]",
        "return java.nio.ByteBuffer.allocate(" + boxed + ".BYTES)." + putter + "(input).array();");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBytesToBooleanMapping() {
    return defaultMappingDefinition("_DefaultBytesToBooleanMapping", "byte[]", "boolean", "return input[0] == (byte) 1;");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBytesToIntMapping() {
    return bytesToPrimitive("Int", "int", "getInt");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBytesToShortMapping() {
    return bytesToPrimitive("Short", "short", "getShort");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBytesToLongMapping() {
    return bytesToPrimitive("Long", "long", "getLong");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBytesToFloatMapping() {
    return bytesToPrimitive("Float", "float", "getFloat");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBytesToDoubleMapping() {
    return bytesToPrimitive("Double", "double", "getDouble");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBytesToCharMapping() {
    return bytesToPrimitive("Char", "char", "getChar");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBytesToStringMapping() {
    return defaultMappingDefinition("_DefaultBytesToStringMapping", "byte[]", "String",
        "return new String(input, java.nio.charset.StandardCharsets.UTF_8);");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBooleanToBytesMapping() {
    return defaultMappingDefinition("_DefaultBooleanToBytesMapping", "boolean", "byte[]",
        "return new byte[]{input ? (byte) 1 : (byte) 0};");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultIntToBytesMapping() {
    return primitiveToBytes("Int", "int", "Integer", "putInt");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultShortToBytesMapping() {
    return primitiveToBytes("Short", "short", "Short", "putShort");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultLongToBytesMapping() {
    return primitiveToBytes("Long", "long", "Long", "putLong");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultFloatToBytesMapping() {
    return primitiveToBytes("Float", "float", "Float", "putFloat");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultDoubleToBytesMapping() {
    return primitiveToBytes("Double", "double", "Double", "putDouble");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultCharToBytesMapping() {
    return primitiveToBytes("Char", "char", "Character", "putChar");
  }
  /** @attribute syn nta */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultStringToBytesMapping() {
    return defaultMappingDefinition("_DefaultStringToBytesMapping", "String", "byte[]",
        "return input.getBytes(java.nio.charset.StandardCharsets.UTF_8);");
  }
  /**
   * Reads one node of the given type from JSON.
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBytesToTreeMapping(String typeName) {
    return defaultMappingDefinition("_DefaultBytesTo" + typeName + "Mapping", "byte[]", typeName,
        "com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper();\n"
        + "return " + typeName + ".deserialize(mapper.readTree(input));");
  }
  /**
   * Writes one node as JSON.
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultTreeToBytesMapping(String typeName) {
    return defaultMappingDefinition("_Default" + typeName + "ToBytesMapping", typeName, "byte[]",
        serializeContent("input.serialize(generator);"));
  }
  /**
   * Reads a JSON array into a list of nodes of the given type.
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultBytesToListMapping(String typeName) {
    return defaultMappingDefinition("_DefaultBytesToListOf" + typeName + "Mapping", "byte[]",
        torleNixListType + "<" + typeName + ">", deserializeListContent(typeName));
  }
  /**
   * Writes a list child as a JSON array.
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultListToBytesMapping() {
    return defaultMappingDefinition("_DefaultListToBytesMapping", torleNixListType, "byte[]",
        serializeContent("input.serialize(generator);"));
  }
  /**
   * Writes a list relation as a JSON array.
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public DefaultMappingDefinition defaultJavaUtilListToBytesMapping() {
    return defaultMappingDefinition("_DefaultJavaUtilListToBytesMapping", listInterface, "byte[]",
        serializeContent(javaUtilListSerialization()));
  }
  private static String serializeContent(String write) {
    return "java.io.ByteArrayOutputStream outputStream = new java.io.ByteArrayOutputStream();\n"
        + "com.fasterxml.jackson.core.JsonGenerator generator = new com.fasterxml.jackson.core.JsonFactory()"
        + ".createGenerator(outputStream, com.fasterxml.jackson.core.JsonEncoding.UTF8);\n"
        + write + "\n"
        + "generator.flush();\n"
        + "return outputStream.toByteArray();";
  }
  private static String javaUtilListSerialization() {
    return "generator.writeStartArray();\n"
        + "for (Object element : input) {\n"
        + "  ((ASTNode) element).serialize(generator);\n"
        + "}\n"
        + "generator.writeEndArray();";
  }
  private static String deserializeListContent(String typeName) {
    return "com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper();\n"
        + torleNixListType + "<" + typeName + "> result = new " + torleNixListType + "<>();\n"
        + "for (com.fasterxml.jackson.databind.JsonNode element : mapper.readTree(input)) {\n"
        + "  result.add(" + typeName + ".deserialize(element));\n"
        + "}\n"
        + "return result;";
  }

  /** @apilevel internal */
  protected List<TemplateDefaultMappingDefinition> templateDefaultMappingDefinitions_value;
  /**
   * The generic list mappings that generated code holds once: each is used when the default mapping
   * that it stands for is used (see their isUsed()).
   * @attribute syn nta
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN, isNTA=true)
  public List<TemplateDefaultMappingDefinition> templateDefaultMappingDefinitions() {
    if (templateDefaultMappingDefinitions_value == null) {
      List<TemplateDefaultMappingDefinition> result = new ArrayList<>();
      result.add(new SerializeListMapping("_SerializeListMapping", mappingDefinitionType(torleNixListType),
          "input", mappingDefinitionType("byte[]"), serializeContent("input.serialize(generator);")));
      result.add(new SerializeJavaUtilListMapping("_SerializeJavaUtilListMapping", mappingDefinitionType(listInterface),
          "input", mappingDefinitionType("byte[]"), serializeContent(javaUtilListSerialization())));
      result.add(new DeserializeListMapping("_DeserializeListMapping", mappingDefinitionType("byte[]"),
          "input", mappingDefinitionType(torleNixListType + "<T>"), deserializeListContent("T"), "T"));
      for (TemplateDefaultMappingDefinition mapping : result) {
        mapping.setParent(this);
      }
      templateDefaultMappingDefinitions_value = result;
    }
    return templateDefaultMappingDefinitions_value;
  }

  // --- collections errors and warnings ---

  /** @apilevel internal */
  protected Map<ASTNode, Set<ASTNode>> contributorMap_RagConnect_errors = null;
  /** @apilevel internal */
  protected void survey_RagConnect_errors() {
    if (contributorMap_RagConnect_errors == null) {
      contributorMap_RagConnect_errors = new IdentityHashMap<>();
      collect_contributors_RagConnect_errors(this, contributorMap_RagConnect_errors);
    }
  }
  /** @apilevel internal */
  protected Set<CompilerMessage> RagConnect_errors_value;
  /**
   * All errors of the model, sorted by file, line, column and text.
   * @attribute coll
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.COLL)
  public Set<CompilerMessage> errors() {
    if (RagConnect_errors_value == null) {
      survey_RagConnect_errors();
      Set<CompilerMessage> _computedValue = new TreeSet<CompilerMessage>();
      if (contributorMap_RagConnect_errors.containsKey(this)) {
        for (ASTNode _contributor : contributorMap_RagConnect_errors.get(this)) {
          _contributor.contributeTo_RagConnect_errors(_computedValue);
        }
      }
      RagConnect_errors_value = _computedValue;
    }
    return RagConnect_errors_value;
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
  protected Set<CompilerMessage> RagConnect_warnings_value;
  /**
   * All warnings of the model, sorted as the errors.
   * @attribute coll
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.COLL)
  public Set<CompilerMessage> warnings() {
    if (RagConnect_warnings_value == null) {
      survey_RagConnect_warnings();
      Set<CompilerMessage> _computedValue = new TreeSet<CompilerMessage>();
      if (contributorMap_RagConnect_warnings.containsKey(this)) {
        for (ASTNode _contributor : contributorMap_RagConnect_warnings.get(this)) {
          _contributor.contributeTo_RagConnect_warnings(_computedValue);
        }
      }
      RagConnect_warnings_value = _computedValue;
    }
    return RagConnect_warnings_value;
  }
  /**
   * Contributors of MappingDefinition.effectiveUsedAt(): each port registers under the mappings it
   * uses.
   * @apilevel internal
   */
  protected Map<ASTNode, Set<ASTNode>> contributorMap_MappingDefinition_effectiveUsedAt = null;
  /** @apilevel internal */
  protected void survey_MappingDefinition_effectiveUsedAt() {
    if (contributorMap_MappingDefinition_effectiveUsedAt == null) {
      contributorMap_MappingDefinition_effectiveUsedAt = new IdentityHashMap<>();
      collect_contributors_MappingDefinition_effectiveUsedAt(this, contributorMap_MappingDefinition_effectiveUsedAt);
    }
  }

  // --- YAML of the whole model ---

  /** @apilevel internal */
  protected Document toYAML_value;
  /**
   * The model as a YAML document: options, handlers, ports with their mappings, dependency
   * definitions, all mapping definitions in use, and the token and type components that ports
   * and dependency definitions touch.
   * @attribute syn
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  public Document toYAML() {
    if (toYAML_value == null) {
      MappingElement root = new MappingElement();
      root.put("rootNodeName", rootNodeName());
      root.put("internalRagConnectPrefix", internalRagConnectPrefix());
      root.put("configIncrementalOptionActive", configIncrementalOptionActive());
      root.put("configCacheAllOptionActive", getConfiguration().getCacheAllOptionActive());
      ListElement handlers = new ListElement();
      for (Handler handler : getHandlerList()) {
        handlers.addElement(handler.toYAML().treeCopy());
      }
      root.put("Handlers", handlers);
      ListElement ports = new ListElement();
      Set<MappingDefinition> mappingsInUse = new LinkedHashSet<>(givenMappingDefinitionList());
      for (PortDefinition port : allPortDefinitionList()) {
        MappingElement portElement = port.toYAML().treeCopy();
        ListElement mappingIds = new ListElement();
        for (MappingDefinition mapping : port.effectiveMappings()) {
          if (mapping != null) {
            mappingIds.addElement(new StringElement(false, mapping.getID()));
            mappingsInUse.add(mapping);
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
      mappingsInUse.addAll(templateDefaultMappingDefinitions());
      ListElement mappings = new ListElement();
      for (MappingDefinition mapping : mappingsInUse) {
        MappingElement mappingElement = (MappingElement) mapping.toYAML().treeCopy();
        mappingElement.put("ID", mapping.getID());
        mappings.addElement(mappingElement);
      }
      root.put("MappingDefinitions", mappings);
      ListElement tokens = new ListElement();
      List<TokenComponent> tokenComponents = new ArrayList<>(getProgram().allTokenComponents());
      tokenComponents.sort(java.util.Comparator.comparing(token -> token.parentTypeName() + "." + token.getName()));
      for (TokenComponent token : tokenComponents) {
        if (token.needProxyToken()) {
          tokens.addElement(token.toYAML().treeCopy());
        }
      }
      root.put("TokenComponents", tokens);
      ListElement types = new ListElement();
      Set<TypeComponent> typeComponents = new LinkedHashSet<>();
      for (PortDefinition port : allPortDefinitionList()) {
        if (port.getPortTarget().isTypePortTarget() && typeComponents.add(port.type())) {
          types.addElement(port.type().toYAML().treeCopy());
        }
      }
      root.put("TypeComponents", types);
      Document document = new Document();
      document.setRootElement(root);
      toYAML_value = document;
    }
    return toYAML_value;
  }

  // --- equations for descendants ---

  @Override
  public Program Define_program(ASTNode _callerNode, ASTNode _childNode) {
    return getProgram();
  }
  @Override
  protected boolean canDefine_program(ASTNode _callerNode, ASTNode _childNode) {
    return true;
  }
  @Override
  public RagConnect Define_ragconnect(ASTNode _callerNode, ASTNode _childNode) {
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
    return super.rewriteTo();
  }
  @Override
  public boolean canRewrite() {
    return false;
  }
}
