/*
 * Represents a send mapping definition as a tree node with one list child of inner mapping
 * definitions and a token that refers to a SendTokenEndpointDefinition. That reference can start
 * as an unresolved placeholder carrying only a name; the first call to
 * getSendTokenEndpointDefinition looks the name up and replaces it. Cached attributes build
 * identifier strings from tokenName(), and toYAML adds them to the mapping produced by the
 * superclass. flushAttrCache clears every cache, so values derived from the token name or the
 * endpoint are recomputed after the tree changes. The copy methods duplicate the node alone or the
 * node with its whole subtree.
 */
package org.torlenix.ragconnect.ast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MSendDefinition extends MEndpointDefinition implements Cloneable {
  /**
   * Stores the given list in child slot 0 and leaves the endpoint reference null until a setter or
   * the resolver fills it.
   */
  @SuppressWarnings("unchecked")
  public MSendDefinition(TorleNixList<MInnerMappingDefinition> InnerMappingDefinition) {
    setInnerMappingDefinitionList(InnerMappingDefinition);
  }


  /**
   * Holds either a real endpoint or an unresolved placeholder; get_impl returns it unchanged,
   * while getSendTokenEndpointDefinition resolves it first.
   */
  protected SendTokenEndpointDefinition tokenSendTokenEndpointDefinition__impl_SendTokenEndpointDefinition;
  /**
   * Resolves lazily: a placeholder's token name is looked up and the result overwrites the field,
   * so later calls return the stored endpoint without another lookup.
   */
  public SendTokenEndpointDefinition getSendTokenEndpointDefinition() {
    if(tokenSendTokenEndpointDefinition__impl_SendTokenEndpointDefinition != null && tokenSendTokenEndpointDefinition__impl_SendTokenEndpointDefinition.is$Unresolved()) {
        // The placeholder's flag only picks the store path. True goes through
        // setSendTokenEndpointDefinition, which passes the result through assertNotNull first.
        // False stores the result directly, even when it is null.
        if(tokenSendTokenEndpointDefinition__impl_SendTokenEndpointDefinition.as$Unresolved().getUnresolved$ResolveOpposite())
          setSendTokenEndpointDefinition(resolveSendTokenEndpointDefinitionByToken(tokenSendTokenEndpointDefinition__impl_SendTokenEndpointDefinition.as$Unresolved().getUnresolved$Token()));
        else
          set_impl_SendTokenEndpointDefinition(resolveSendTokenEndpointDefinitionByToken(tokenSendTokenEndpointDefinition__impl_SendTokenEndpointDefinition.as$Unresolved().getUnresolved$Token()));

    }

    return get_impl_SendTokenEndpointDefinition();
  }
  /**
   * Unlike set_impl_SendTokenEndpointDefinition, this runs the value through assertNotNull before
   * storing it, and it returns this so calls can be chained.
   */
  public MSendDefinition setSendTokenEndpointDefinition(SendTokenEndpointDefinition value) {
      assertNotNull(value);
    set_impl_SendTokenEndpointDefinition(value);
    return this;
  }
  /**
   * Calls the resolving getter, so a placeholder is looked up before the check. A reference that
   * is still null adds one pair of this node and the name "SendTokenEndpointDefinition" before the
   * superclass adds its own violations.
   */
  public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> boundsViolations) {
    if (getSendTokenEndpointDefinition() == null)
      boundsViolations.add(new Pair<ASTNode, String>(this, "SendTokenEndpointDefinition"));
    super.computeLowerBoundsViolations(boundsViolations);
  }
  /**
   * Builds a placeholder that stands in for a send definition until it is resolved by name. The
   * true flag makes the resolver store its result through the null-asserting setter.
   */
  public static MSendDefinition createRef(String token)
  {
    Unresolved$MSendDefinition unresolvedNode = new Unresolved$MSendDefinition();
    unresolvedNode.setUnresolved$Token(token);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }
  /**
   * Same as createRef, except the false flag makes the resolver store its result directly, so a
   * null lookup result is kept rather than asserted.
   */
  public static MSendDefinition createRefDirection(String token)
  {
    Unresolved$MSendDefinition unresolvedNode = new Unresolved$MSendDefinition();
    unresolvedNode.setUnresolved$Token(token);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
  /**
   * Calling the getter for its side effect replaces an unresolved reference in place; the
   * superclass then resolves the references it declares.
   */
  public void resolveAll()
  {
    getSendTokenEndpointDefinition();
    super.resolveAll();
  }
  /**
   * A concrete node is not a placeholder, so it reports false and returns no placeholder view.
   */
  Unresolved$Node$Interface as$Unresolved() { return null; }
  boolean is$Unresolved() { return false; }

  public MSendDefinition() {
    super();
  }

  /**
   * Slot 0 gets an empty list, so a default-constructed node starts with an empty list rather than
   * an empty slot.
   */
  public void init$Children() {
    children = new ASTNode[1];
    setChild(new TorleNixList(), 0);
  }
  /**
   * Full constructor. p1 is stored without a null check, so it may be null or an unresolved
   * placeholder.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"InnerMappingDefinition", "_impl_SendTokenEndpointDefinition"},
    type = {"TorleNixList<MInnerMappingDefinition>", "SendTokenEndpointDefinition"},
    kind = {"List", "Token"}
  )
  public MSendDefinition(TorleNixList<MInnerMappingDefinition> p0, SendTokenEndpointDefinition p1) {
    setChild(p0, 0);
    set_impl_SendTokenEndpointDefinition(p1);
  }

  /**
   * Matches the single slot made by init$Children; slot 0 is the inner mapping list.
   */
  @Override
  protected int numChildren() {
    return 1;
  }

  /**
   * Reports false, so the node keeps its shape and rewriteTo only delegates.
   */
  @Override
  public boolean mayHaveRewrite() {
    return false;
  }

  /**
   * Clears the cache of each of the eleven attributes this class caches, along with the superclass
   * caches. Each attribute then recomputes on its next call, which matters after the token name or
   * endpoint changes.
   */
  public void flushAttrCache() {
    super.flushAttrCache();
    preemptiveExpectedValue_reset();
    preemptiveReturn_reset();
    endpointDef_reset();
    firstInputVarName_reset();
    sender_reset();
    lastValue_reset();
    updateMethod_reset();
    writeMethod_reset();
    tokenResetMethod_reset();
    shouldSendValue_reset();
    toYAML_reset();
  }

  public void flushCollectionCache() {
    super.flushCollectionCache();
  }

  /**
   * Shallow field copy: the cached attribute fields and the endpoint reference are shared with the
   * original.
   */
  @SuppressWarnings({"unchecked", "cast"})
  public MSendDefinition clone() throws CloneNotSupportedException {
    MSendDefinition node = (MSendDefinition) super.clone();
    return node;
  }

  /**
   * Detaches the copy by clearing parent and gives it its own children array, so setChild on the
   * copy leaves the original's array untouched. The child nodes themselves are still shared.
   */
  public MSendDefinition copy() {
      try {
        MSendDefinition node = (MSendDefinition) clone();
        node.parent = null;
        if (children != null) {
          node.children = (ASTNode[]) children.clone();
        }
        return node;
      } catch (CloneNotSupportedException e) {
        // The node is copied through clone(), so this path is reached only if clone() throws; it
        // is rethrown as an Error naming the concrete class.
        throw new Error("Error: clone not supported for " +
          getClass().getName());
      }
  }

  @Deprecated
  public MSendDefinition fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * Reads the raw children array and deep-copies each non-null child into the copy's slot,
   * replacing the shared child that copy() left there.
   */
  public MSendDefinition treeCopyNoTransform() {
    MSendDefinition tree = (MSendDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if(child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  /**
   * Same deep copy as treeCopyNoTransform, except each child is read through getChild rather than
   * directly from the array.
   */
  @SuppressWarnings({"unchecked", "cast"})
  public MSendDefinition treeCopy() {
    MSendDefinition tree = (MSendDefinition) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) getChild(i);
        if(child != null) {
          child = child.treeCopy();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  /**
   * Adds an identity check (==) on the endpoint reference to the superclass comparison. Two nodes
   * whose endpoints are equal but distinct objects therefore do not match, and neither do a
   * placeholder and its resolved endpoint.
   */
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node) && (tokenSendTokenEndpointDefinition__impl_SendTokenEndpointDefinition == ((MSendDefinition) node).tokenSendTokenEndpointDefinition__impl_SendTokenEndpointDefinition);
  }
  @SuppressWarnings({"unchecked", "cast"})
  public void setInnerMappingDefinitionList(TorleNixList<MInnerMappingDefinition> list) {
    setChild(list, 0);
  }
  /**
   * Counts through the list child; for example, a list holding three inner mappings gives 3, and
   * an empty list gives 0.
   */
  public int getNumInnerMappingDefinition() {
    return getInnerMappingDefinitionList().getNumChild();
  }
  public int getNumInnerMappingDefinitionNoTransform() {
    return getInnerMappingDefinitionListNoTransform().getNumChildNoTransform();
  }
  @SuppressWarnings({"unchecked", "cast"})
  public MInnerMappingDefinition getInnerMappingDefinition(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionList().getChild(i);
  }
   /**
    * True exactly when the list in slot 0 has at least one child.
    */
   public boolean hasInnerMappingDefinition(){
    return getInnerMappingDefinitionList().getNumChild() != 0;
  }
  /**
   * A node without a parent is added to through the NoTransform accessor, and an attached node
   * through the regular one; either way the node is appended at the end of the list.
   */
  public void addInnerMappingDefinition(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = (parent == null) ? getInnerMappingDefinitionListNoTransform() : getInnerMappingDefinitionList();
    list.addChild(node);
  }
  public void addInnerMappingDefinitionNoTransform(MInnerMappingDefinition node) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionListNoTransform();
    list.addChild(node);
  }
  /**
   * Replaces position i in the inner mapping list; it does not append.
   */
  public void setInnerMappingDefinition(MInnerMappingDefinition node, int i) {
    TorleNixList<MInnerMappingDefinition> list = getInnerMappingDefinitionList();
    list.setChild(node, i);
  }
  @ASTNodeAnnotation.ListChild(name="InnerMappingDefinition")
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionList() {
    TorleNixList<MInnerMappingDefinition> list = (TorleNixList<MInnerMappingDefinition>) getChild(0);
    return list;
  }
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionListNoTransform() {
    return (TorleNixList<MInnerMappingDefinition>) getChildNoTransform(0);
  }
  public MInnerMappingDefinition getInnerMappingDefinitionNoTransform(int i) {
    return (MInnerMappingDefinition) getInnerMappingDefinitionListNoTransform().getChildNoTransform(i);
  }
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitions() {
    return getInnerMappingDefinitionList();
  }
  public TorleNixList<MInnerMappingDefinition> getInnerMappingDefinitionsNoTransform() {
    return getInnerMappingDefinitionListNoTransform();
  }

  /**
   * Stores the value with no null check and no resolution, so placeholders and null pass through
   * unchanged.
   */
  public void set_impl_SendTokenEndpointDefinition(SendTokenEndpointDefinition value) {
    this.tokenSendTokenEndpointDefinition__impl_SendTokenEndpointDefinition = value;
  }
  @ASTNodeAnnotation.Token(name="_impl_SendTokenEndpointDefinition")
  public SendTokenEndpointDefinition get_impl_SendTokenEndpointDefinition() {
    return tokenSendTokenEndpointDefinition__impl_SendTokenEndpointDefinition;
  }

  /**
   * Each cached attribute below uses three fields. _visited is set while its value is being
   * computed, _computed holds the cycle the value was computed in, and _value holds the result.
   */
  protected boolean preemptiveExpectedValue_visited = false;
  /**
   * Clearing _computed to null is what forces a recomputation; the value and the flag are cleared
   * as well.
   */
  private void preemptiveExpectedValue_reset() {
    preemptiveExpectedValue_computed = null;
    preemptiveExpectedValue_value = null;
    preemptiveExpectedValue_visited = false;
  }
  protected ASTState.Cycle preemptiveExpectedValue_computed = null;
  protected String preemptiveExpectedValue_value;
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:19")
  public String preemptiveExpectedValue() {
    state();
    if (preemptiveExpectedValue_computed == ASTState.NON_CYCLE || preemptiveExpectedValue_computed == state().cycle()) {
      return preemptiveExpectedValue_value;
    } else {
      if(preemptiveExpectedValue_visited) {
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.preemptiveExpectedValue().");
      }
      preemptiveExpectedValue_visited = true;
      // Delegates to lastValue(), so a token named Temp yields "_lastValueTemp".
      preemptiveExpectedValue_value = lastValue();
      if (state().inCircle()) {
        preemptiveExpectedValue_computed = state().cycle();
      } else {
      preemptiveExpectedValue_computed  =  ASTState.NON_CYCLE;
      }
      preemptiveExpectedValue_visited = false;
      return preemptiveExpectedValue_value;
    }
  }
  protected boolean preemptiveReturn_visited = false;
  private void preemptiveReturn_reset() {
    preemptiveReturn_computed = null;
    preemptiveReturn_value = null;
    preemptiveReturn_visited = false;
  }
  protected ASTState.Cycle preemptiveReturn_computed = null;
  protected String preemptiveReturn_value;
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:20")
  public String preemptiveReturn() {
    state();
    if (preemptiveReturn_computed == ASTState.NON_CYCLE || preemptiveReturn_computed == state().cycle()) {
      return preemptiveReturn_value;
    } else {
      if(preemptiveReturn_visited) {
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.preemptiveReturn().");
      }
      preemptiveReturn_visited = true;
      // A constant; it does not depend on the endpoint or the token name.
      preemptiveReturn_value = "return false;";
      if (state().inCircle()) {
        preemptiveReturn_computed = state().cycle();
      } else {
      preemptiveReturn_computed  =  ASTState.NON_CYCLE;
      }
      preemptiveReturn_visited = false;
      return preemptiveReturn_value;
    }
  }
  protected boolean endpointDef_visited = false;
  private void endpointDef_reset() {
    endpointDef_computed = null;
    endpointDef_value = null;
    endpointDef_visited = false;
  }
  protected ASTState.Cycle endpointDef_computed = null;
  protected TokenEndpointDefinition endpointDef_value;
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:21")
  public TokenEndpointDefinition endpointDef() {
    state();
    if (endpointDef_computed == ASTState.NON_CYCLE || endpointDef_computed == state().cycle()) {
      return endpointDef_value;
    } else {
      if(endpointDef_visited) {
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.endpointDef().");
      }
      endpointDef_visited = true;
      // Returns the resolved send endpoint, which triggers the lookup if the reference is still a
      // placeholder. It is typed as the more general TokenEndpointDefinition to match the
      // overridden signature.
      endpointDef_value = getSendTokenEndpointDefinition();
      if (state().inCircle()) {
        endpointDef_computed = state().cycle();
      } else {
      endpointDef_computed  =  ASTState.NON_CYCLE;
      }
      endpointDef_visited = false;
      return endpointDef_value;
    }
  }
  protected boolean firstInputVarName_visited = false;
  private void firstInputVarName_reset() {
    firstInputVarName_computed = null;
    firstInputVarName_value = null;
    firstInputVarName_visited = false;
  }
  protected ASTState.Cycle firstInputVarName_computed = null;
  protected String firstInputVarName_value;
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:22")
  public String firstInputVarName() {
    state();
    if (firstInputVarName_computed == ASTState.NON_CYCLE || firstInputVarName_computed == state().cycle()) {
      return firstInputVarName_value;
    } else {
      if(firstInputVarName_visited) {
        throw new RuntimeException("Circular definition of attribute MEndpointDefinition.firstInputVarName().");
      }
      firstInputVarName_visited = true;
      // The example token name Temp gives "getTemp()".
      firstInputVarName_value = "get" + tokenName() + "()";
      if (state().inCircle()) {
        firstInputVarName_computed = state().cycle();
      } else {
      firstInputVarName_computed  =  ASTState.NON_CYCLE;
      }
      firstInputVarName_visited = false;
      return firstInputVarName_value;
    }
  }
  protected boolean sender_visited = false;
  private void sender_reset() {
    sender_computed = null;
    sender_value = null;
    sender_visited = false;
  }
  protected ASTState.Cycle sender_computed = null;
  protected String sender_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:69")
  public String sender() {
    state();
    if (sender_computed == ASTState.NON_CYCLE || sender_computed == state().cycle()) {
      return sender_value;
    } else {
      if(sender_visited) {
        throw new RuntimeException("Circular definition of attribute MSendDefinition.sender().");
      }
      sender_visited = true;
      // The example Temp gives "_sender_Temp".
      sender_value = "_sender_" + tokenName();
      if (state().inCircle()) {
        sender_computed = state().cycle();
      } else {
      sender_computed  =  ASTState.NON_CYCLE;
      }
      sender_visited = false;
      return sender_value;
    }
  }
  protected boolean lastValue_visited = false;
  private void lastValue_reset() {
    lastValue_computed = null;
    lastValue_value = null;
    lastValue_visited = false;
  }
  protected ASTState.Cycle lastValue_computed = null;
  protected String lastValue_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:70")
  public String lastValue() {
    state();
    if (lastValue_computed == ASTState.NON_CYCLE || lastValue_computed == state().cycle()) {
      return lastValue_value;
    } else {
      if(lastValue_visited) {
        throw new RuntimeException("Circular definition of attribute MSendDefinition.lastValue().");
      }
      lastValue_visited = true;
      // There is no separator between prefix and name: Temp gives "_lastValueTemp", unlike the
      // underscore-separated names of the other attributes.
      lastValue_value = "_lastValue" + tokenName();
      if (state().inCircle()) {
        lastValue_computed = state().cycle();
      } else {
      lastValue_computed  =  ASTState.NON_CYCLE;
      }
      lastValue_visited = false;
      return lastValue_value;
    }
  }
  protected boolean updateMethod_visited = false;
  private void updateMethod_reset() {
    updateMethod_computed = null;
    updateMethod_value = null;
    updateMethod_visited = false;
  }
  protected ASTState.Cycle updateMethod_computed = null;
  protected String updateMethod_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:71")
  public String updateMethod() {
    state();
    if (updateMethod_computed == ASTState.NON_CYCLE || updateMethod_computed == state().cycle()) {
      return updateMethod_value;
    } else {
      if(updateMethod_visited) {
        throw new RuntimeException("Circular definition of attribute MSendDefinition.updateMethod().");
      }
      updateMethod_visited = true;
      // The example Temp gives "_update_Temp".
      updateMethod_value = "_update_" + tokenName();
      if (state().inCircle()) {
        updateMethod_computed = state().cycle();
      } else {
      updateMethod_computed  =  ASTState.NON_CYCLE;
      }
      updateMethod_visited = false;
      return updateMethod_value;
    }
  }
  protected boolean writeMethod_visited = false;
  private void writeMethod_reset() {
    writeMethod_computed = null;
    writeMethod_value = null;
    writeMethod_visited = false;
  }
  protected ASTState.Cycle writeMethod_computed = null;
  protected String writeMethod_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:72")
  public String writeMethod() {
    state();
    if (writeMethod_computed == ASTState.NON_CYCLE || writeMethod_computed == state().cycle()) {
      return writeMethod_value;
    } else {
      if(writeMethod_visited) {
        throw new RuntimeException("Circular definition of attribute MSendDefinition.writeMethod().");
      }
      writeMethod_visited = true;
      // The example Temp gives "_writeLastValue_Temp".
      writeMethod_value = "_writeLastValue_" + tokenName();
      if (state().inCircle()) {
        writeMethod_computed = state().cycle();
      } else {
      writeMethod_computed  =  ASTState.NON_CYCLE;
      }
      writeMethod_visited = false;
      return writeMethod_value;
    }
  }
  protected boolean tokenResetMethod_visited = false;
  private void tokenResetMethod_reset() {
    tokenResetMethod_computed = null;
    tokenResetMethod_value = null;
    tokenResetMethod_visited = false;
  }
  protected ASTState.Cycle tokenResetMethod_computed = null;
  protected String tokenResetMethod_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:73")
  public String tokenResetMethod() {
    state();
    if (tokenResetMethod_computed == ASTState.NON_CYCLE || tokenResetMethod_computed == state().cycle()) {
      return tokenResetMethod_value;
    } else {
      if(tokenResetMethod_visited) {
        throw new RuntimeException("Circular definition of attribute MSendDefinition.tokenResetMethod().");
      }
      tokenResetMethod_visited = true;
      // The example Temp gives "getTemp_reset".
      tokenResetMethod_value = "get" + tokenName() + "_reset";
      if (state().inCircle()) {
        tokenResetMethod_computed = state().cycle();
      } else {
      tokenResetMethod_computed  =  ASTState.NON_CYCLE;
      }
      tokenResetMethod_visited = false;
      return tokenResetMethod_value;
    }
  }
  protected boolean shouldSendValue_visited = false;
  /**
   * The boolean value is left as is; a null _computed alone makes the next call recompute it.
   */
  private void shouldSendValue_reset() {
    shouldSendValue_computed = null;
    shouldSendValue_visited = false;
  }
  protected ASTState.Cycle shouldSendValue_computed = null;
  protected boolean shouldSendValue_value;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="AttributesForMustache", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate/Generation.jadd:74")
  public boolean shouldSendValue() {
    state();
    if (shouldSendValue_computed == ASTState.NON_CYCLE || shouldSendValue_computed == state().cycle()) {
      return shouldSendValue_value;
    } else {
      if(shouldSendValue_visited) {
        throw new RuntimeException("Circular definition of attribute MSendDefinition.shouldSendValue().");
      }
      shouldSendValue_visited = true;
      // Taken from the resolved endpoint, so calling it while the endpoint reference is null ends
      // in a NullPointerException.
      shouldSendValue_value = endpointDef().shouldSendValue();
      if (state().inCircle()) {
        shouldSendValue_computed = state().cycle();
      } else {
      shouldSendValue_computed  =  ASTState.NON_CYCLE;
      }
      shouldSendValue_visited = false;
      return shouldSendValue_value;
    }
  }
  protected boolean toYAML_visited = false;
  private void toYAML_reset() {
    toYAML_computed = null;
    toYAML_value = null;
    toYAML_visited = false;
  }
  protected ASTState.Cycle toYAML_computed = null;
  protected MappingElement toYAML_value;
  @Override
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheNodesToYAML", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/main/torlenix/intermediate2mustache/MustacheNodesToYAML.jrag:89")
  public MappingElement toYAML() {
    state();
    if (toYAML_computed == ASTState.NON_CYCLE || toYAML_computed == state().cycle()) {
      return toYAML_value;
    } else {
      if(toYAML_visited) {
        throw new RuntimeException("Circular definition of attribute MSendDefinition.toYAML().");
      }
      toYAML_visited = true;
      toYAML_value = toYAML_compute();
      if (state().inCircle()) {
        toYAML_computed = state().cycle();
      } else {
      toYAML_computed  =  ASTState.NON_CYCLE;
      }
      toYAML_visited = false;
      return toYAML_value;
    }
  }
  private MappingElement toYAML_compute() {
          // Starts from the superclass mapping and adds six keys to it. For token Temp, sender
          // becomes "_sender_Temp" and tokenResetMethod becomes "getTemp_reset".
          MappingElement result = super.toYAML();
          result.addKeyValuePair("sender", StringElement.of(sender()));
          result.addKeyValuePair("lastValue", StringElement.of(lastValue()));
          // Reads the loggingEnabledForWrites field directly. Because the whole mapping is cached,
          // a later change to the field appears only after flushAttrCache.
          result.addKeyValuePair("loggingEnabledForWrites", ValueElement.of(loggingEnabledForWrites));
          result.addKeyValuePair("updateMethod", StringElement.of(updateMethod()));
          result.addKeyValuePair("writeMethod", StringElement.of(writeMethod()));
          result.addKeyValuePair("tokenResetMethod", StringElement.of(tokenResetMethod()));
          return result;
        }
  /**
   * Holds the names currently being resolved; it is created on first use.
   */
  protected Set resolveSendTokenEndpointDefinitionByToken_String_visited;
  @ASTNodeAnnotation.Attribute(kind = ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix-ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:122")
  public SendTokenEndpointDefinition resolveSendTokenEndpointDefinitionByToken(String name) {
    java.lang.Object _parameters = name;
    if(resolveSendTokenEndpointDefinitionByToken_String_visited == null) resolveSendTokenEndpointDefinitionByToken_String_visited = new HashSet(4);
    if(resolveSendTokenEndpointDefinitionByToken_String_visited.contains(_parameters))
      throw new RuntimeException("Circular definition of attribute MSendDefinition.resolveSendTokenEndpointDefinitionByToken(String).");
    resolveSendTokenEndpointDefinitionByToken_String_visited.add(_parameters);
    try {
        return globallyResolveSendTokenEndpointDefinitionByToken(name);
    }
    finally {
      resolveSendTokenEndpointDefinitionByToken_String_visited.remove(_parameters);
    }
  }
  /**
   * Only delegates to the superclass; mayHaveRewrite and canRewrite both report false for this
   * node.
   */
  @Override
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }

  public boolean canRewrite() {
    return false;
  }

}
