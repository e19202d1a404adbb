/*
 * A tree node that ties a port to one token component: it looks up the token reference by name the
 * first time it is read, keeps the token's list of targets in step, and derives cached names and
 * flags from that token for templates and analysis checks. createRef and createRefDirection build
 * placeholders that hold only a reference string and a resolve-opposite flag. getToken, reached
 * directly or through resolveAll, swaps an unresolved stored token for the one found by
 * resolveTokenByToken. Every derived attribute reads getToken and keeps its result in a
 * computed/value/visited field triple, so flushAttrCache must be called after the token changes,
 * or stale names are returned.
 */
package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TokenPortTarget extends PortTarget implements Cloneable {

  /**
   * A send port gets an MTokenSendDefinition and any other port gets an MTokenReceiveDefinition;
   * no other state of this target affects the choice.
   */
  @Override MPortDefinition createMPortDefinition(boolean isSend) {
    return isSend
      ? new MTokenSendDefinition()
      : new MTokenReceiveDefinition();
  }

  /**
   * Resolves a still unresolved Token reference on first access.
   */
  public TokenComponent getToken() {
    // Resolution runs only when a token is stored and that token reports itself unresolved. A null
    // field or an already resolved token is returned unchanged, and after the swap later calls
    // take this fast path.
    if (tokenTokenComponent__impl_Token != null && tokenTokenComponent__impl_Token.is$Unresolved()) {
      // With the resolve-opposite flag set, setToken is used so this target is also added to the
      // resolved token's target list; otherwise only the field is replaced and the token never
      // learns about this target.
      if (tokenTokenComponent__impl_Token.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setToken(resolveTokenByToken(tokenTokenComponent__impl_Token.as$Unresolved().getUnresolved$Token()));
      } else {
        set_impl_Token(resolveTokenByToken(tokenTokenComponent__impl_Token.as$Unresolved().getUnresolved$Token()));
      }
    }
    // Reads the field again rather than using the resolved value, so the result is whatever the
    // branch above stored, and it is null if no token was ever set.
    return get_impl_Token();
  }

  /**
   * Returns a placeholder target carrying only the reference name; the true flag is the only
   * difference from createRefDirection.
   */
  public static TokenPortTarget createRef(String ref) {
    Unresolved$TokenPortTarget unresolvedNode = new Unresolved$TokenPortTarget();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Same placeholder as createRef, but with the resolve-opposite flag false.
   */
  public static TokenPortTarget createRefDirection(String ref) {
    Unresolved$TokenPortTarget unresolvedNode = new Unresolved$TokenPortTarget();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }
/**
 * resolveAll forces this node's token lookup before handing on to the superclass, so a full-tree
 * resolveAll leaves this reference resolved; as$Unresolved returning null and is$Unresolved
 * returning false mark this class itself as a resolved node.
 */
public void resolveAll(){ this.getToken(); super.resolveAll(); }Unresolved$Node$Interface as$Unresolved(){ return null;}boolean is$Unresolved(){ return false;}@SuppressWarnings({"unchecked","cast"}) public TokenPortTarget() {
    super();
  }
/**
 * Leaf node: there are no children to initialize.
 * @apilevel internal
 * @ast method
 */
public void init$Children() {
  }
  /**
   * This constructor stores the token through set_impl_Token, so unlike setToken it does not add
   * this target to the token's target list.
   */
  @ASTNodeAnnotation.Constructor(
    name = {"_impl_Token"},
    type = {"TokenComponent"},
    kind = {"Token"}
  )
  public TokenPortTarget(TokenComponent p0) {
    set_impl_Token(p0);
  }
/**
 * @apilevel low-level
 */
  protected int numChildren() {
    // Zero children: the token is kept in a field, not as a child, so the child-copy loops below
    // find nothing to copy for this node.
    return 0;
  }
/**
 * @apilevel internal
 * @ast method
 */
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushAttrCache() {
    // Each reset clears one cached attribute so its next call recomputes from getToken; a newly
    // added cached attribute needs its reset listed here too.
    super.flushAttrCache();
    getterMethodName_reset();
    parentTypeName_reset();
    entityName_reset();
    isPrimitiveType_reset();
    targetTypeName_reset();
    isTokenPortTarget_reset();
    asTokenPortTarget_reset();
    isAlreadyDefined_reset();
    hasAttributeResetMethod_reset();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public TokenPortTarget clone() throws CloneNotSupportedException {
    // The cast is valid because the superclass clone returns an object of this runtime class.
    TokenPortTarget node = (TokenPortTarget) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public TokenPortTarget copy() {
    try {
      TokenPortTarget node = (TokenPortTarget) clone();
      // The copy starts detached, and its children array is cloned so setChild on the copy cannot
      // overwrite slots in the original's array.
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      // CloneNotSupportedException is turned into an unchecked Error, so callers of copy need no
      // throws clause.
      throw new Error("Error: clone not supported for " +
          getClass().getName());
    }
  }
  /**
   * Create a deep copy of the AST subtree defined by this node. 
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   * @deprecated Please use treeCopy or treeCopyNoTransform instead
   */
  @Deprecated
  @SuppressWarnings({"unchecked", "cast"})
  public TokenPortTarget fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree defined by this node. 
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   */
  @SuppressWarnings({"unchecked", "cast"})
  public TokenPortTarget treeCopyNoTransform() {
    // Copies this node, then replaces each non-null child slot with a recursive copy taken from
    // the raw array, so pending rewrites are not triggered.
    TokenPortTarget tree = (TokenPortTarget) copy();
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
   * Create a deep copy of the AST subtree defined by this node. 
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree defined by this node
   * @apilevel low-level
   * @ast method
   */
  @SuppressWarnings({"unchecked", "cast"})
  public TokenPortTarget treeCopy() {
    TokenPortTarget tree = (TokenPortTarget) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Reads children through getChild, which, as the doc comment states, lets rewrites run
        // before each child is copied; this differs from treeCopyNoTransform only in that access.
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
   * @ast method 
   */
  public TokenPortTarget setToken(TokenComponent token) {
    // Null is rejected up front. The target is then taken out of the old token's list, the field
    // is set, and the target is appended to the new token's list, which is created when absent.
    // Moving target T from token A with list [T, U] to token B with no list leaves A with [U] and
    // B with [T]; setting A again while on A gives [T] to [] to [T], so no duplicate appears.
    assertNotNull(token);
    if (tokenTokenComponent__impl_Token != null) {
      List<TokenPortTarget> oldList = tokenTokenComponent__impl_Token.tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget;
      oldList.remove(this);
      // The edited list is written back through the setter and not only changed in place.
      tokenTokenComponent__impl_Token.set_impl_TokenPortTarget(oldList);
    }
    set_impl_Token(token);
    List<TokenPortTarget> list = token.tokenjava_util_List_TokenPortTarget___impl_TokenPortTarget;
    if (list == null) {
      list = new ArrayList<TokenPortTarget>();
    }
    // The list is stored back on the token even when it already existed, which covers the case
    // where a new ArrayList was created above.
    list.add(this);
    token.set_impl_TokenPortTarget(list);
    return this;
  }
  @Override public void computeLowerBoundsViolations(List<Pair<ASTNode, String>> errors) {
    // The check goes through getToken, so a pending reference is resolved before it is tested;
    // only a still-null token is reported, as the pair of this node and "Token".
    if (getToken() == null) {
      errors.add(new Pair<>(this, "Token"));
    }
    super.computeLowerBoundsViolations(errors);
  }
  /**
   * Holds the linked token; until getToken runs it may be an unresolved placeholder rather than a
   * real component.
   */
  protected TokenComponent tokenTokenComponent__impl_Token;
  /**
   * Replaces the lexeme Token.
   * @param value The new value for the lexeme Token.
   * @apilevel high-level
   */
  public TokenPortTarget set_impl_Token(TokenComponent value) {tokenTokenComponent__impl_Token = value;
    return this;
  }
  /**
   * Retrieves the value for the lexeme Token.
   * @return The value for the lexeme Token.
   * @apilevel high-level
   */
  @ASTNodeAnnotation.Token(
    name = "_impl_Token"
  )
  public TokenComponent get_impl_Token() {
    return tokenTokenComponent__impl_Token;
  }
  /**
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:444")
 public String getterMethodName() {
        // Cached-attribute pattern: the value is reused when computed is NON_CYCLE or equals the
        // current cycle marker, and visited throws on re-entry. For a token named "Value" the
        // result is "getValue".
        ASTState state = state();
    if (getterMethodName_computed == ASTState.NON_CYCLE || getterMethodName_computed == state().cycle()) {
      return getterMethodName_value;
    }
    if (getterMethodName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.getterMethodName().");
    }
    getterMethodName_visited = true;
    getterMethodName_value = "get" + getToken().getName();
    // During circular evaluation the result is tagged with the current cycle, so it counts as
    // cached only within that cycle; outside one it stays cached until reset.
    if (state().inCircle()) {
      getterMethodName_computed = state().cycle();
    } else {
      getterMethodName_computed = ASTState.NON_CYCLE;
    }
    getterMethodName_visited = false;
    return getterMethodName_value;
  }
  /**
   * Set only while the value is being computed, so a second call reached from inside getToken
   * raises the circularity error.
   */
  protected boolean getterMethodName_visited = false;

  /**
   * Setting computed to null is what forces recomputation; clearing value and visited as well
   * removes the old string and any leftover re-entry mark.
   */
  private void getterMethodName_reset() {
    getterMethodName_computed = null;
    getterMethodName_value = null;
    getterMethodName_visited = false;
  }

  /**
   * Null means not yet computed; otherwise NON_CYCLE or the cycle in which the value was stored.
   */
  protected ASTState.Cycle getterMethodName_computed;

  protected String getterMethodName_value;

  /**
   * Type of the connected component, e.g. annotation type or decl containing the Token.
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:448
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:448")
 public String parentTypeName() {
        ASTState state = state();
    if (parentTypeName_computed == ASTState.NON_CYCLE || parentTypeName_computed == state().cycle()) {
      return parentTypeName_value;
    }
    if (parentTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.parentTypeName().");
    }
    parentTypeName_visited = true;
    // Uses the name of the type declaration that contains the token, not the token's own type.
    parentTypeName_value = getToken().containingTypeDecl().getName();
    if (state().inCircle()) {
      parentTypeName_computed = state().cycle();
    } else {
      parentTypeName_computed = ASTState.NON_CYCLE;
    }
    parentTypeName_visited = false;
    return parentTypeName_value;
  }
  protected boolean parentTypeName_visited = false;

  private void parentTypeName_reset() {
    parentTypeName_computed = null;
    parentTypeName_value = null;
    parentTypeName_visited = false;
  }

  protected ASTState.Cycle parentTypeName_computed;

  protected String parentTypeName_value;

  /**
   * <p>For Tokens the name of the component and of the corresponding entity is the same.</p>
   * @attribute syn
   * @aspect MustacheReceiveAndSendAndHandleUri
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:449
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="MustacheReceiveAndSendAndHandleUri", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Intermediate.jadd:449")
 public String entityName() {
        ASTState state = state();
    if (entityName_computed == ASTState.NON_CYCLE || entityName_computed == state().cycle()) {
      return entityName_value;
    }
    if (entityName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.entityName().");
    }
    entityName_visited = true;
    // Returns the token name as is, so a token named "Value" gives "Value" here but "getValue"
    // from getterMethodName.
    entityName_value = getToken().getName();
    if (state().inCircle()) {
      entityName_computed = state().cycle();
    } else {
      entityName_computed = ASTState.NON_CYCLE;
    }
    entityName_visited = false;
    return entityName_value;
  }
  protected boolean entityName_visited = false;

  private void entityName_reset() {
    entityName_computed = null;
    entityName_value = null;
    entityName_visited = false;
  }

  protected ASTState.Cycle entityName_computed;

  protected String entityName_value;

  /**
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:206
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:206")
 public boolean isPrimitiveType() {
        ASTState state = state();
    if (isPrimitiveType_computed == ASTState.NON_CYCLE || isPrimitiveType_computed == state().cycle()) {
      return isPrimitiveType_value;
    }
    if (isPrimitiveType_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isPrimitiveType().");
    }
    isPrimitiveType_visited = true;
    // Passes on the token's own answer; the result is cached here, so a later change to the
    // token's type is not seen until a flush.
    isPrimitiveType_value = getToken().isPrimitiveType();
    if (state().inCircle()) {
      isPrimitiveType_computed = state().cycle();
    } else {
      isPrimitiveType_computed = ASTState.NON_CYCLE;
    }
    isPrimitiveType_visited = false;
    return isPrimitiveType_value;
  }
  protected boolean isPrimitiveType_visited = false;

  /**
   * The boolean value is left as it is, because it is only read after computed matches again, and
   * that happens only after a fresh computation.
   */
  private void isPrimitiveType_reset() {
    isPrimitiveType_computed = null;
    isPrimitiveType_visited = false;
  }

  protected ASTState.Cycle isPrimitiveType_computed;

  protected boolean isPrimitiveType_value;

  /**
   * @return a qualified name of the class to which this target could be cast to.
   * @attribute syn
   * @aspect Mappings
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:326
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Mappings", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Mappings.jrag:326")
 public String targetTypeName() {
        ASTState state = state();
    if (targetTypeName_computed == ASTState.NON_CYCLE || targetTypeName_computed == state().cycle()) {
      return targetTypeName_value;
    }
    if (targetTypeName_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.targetTypeName().");
    }
    targetTypeName_visited = true;
    // Takes the name from the token's effective Java type use, which is what callers use as the
    // class to cast to.
    targetTypeName_value = getToken().effectiveJavaTypeUse().getName();
    if (state().inCircle()) {
      targetTypeName_computed = state().cycle();
    } else {
      targetTypeName_computed = ASTState.NON_CYCLE;
    }
    targetTypeName_visited = false;
    return targetTypeName_value;
  }
  protected boolean targetTypeName_visited = false;

  private void targetTypeName_reset() {
    targetTypeName_computed = null;
    targetTypeName_value = null;
    targetTypeName_visited = false;
  }

  protected ASTState.Cycle targetTypeName_computed;

  protected String targetTypeName_value;

  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:6
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:6")
 public boolean isTokenPortTarget() {
        ASTState state = state();
    if (isTokenPortTarget_computed == ASTState.NON_CYCLE || isTokenPortTarget_computed == state().cycle()) {
      return isTokenPortTarget_value;
    }
    if (isTokenPortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isTokenPortTarget().");
    }
    isTokenPortTarget_visited = true;
    // This class always answers true; together with asTokenPortTarget returning this, callers can
    // narrow a PortTarget without an instanceof check.
    isTokenPortTarget_value = true;
    if (state().inCircle()) {
      isTokenPortTarget_computed = state().cycle();
    } else {
      isTokenPortTarget_computed = ASTState.NON_CYCLE;
    }
    isTokenPortTarget_visited = false;
    return isTokenPortTarget_value;
  }
  protected boolean isTokenPortTarget_visited = false;

  private void isTokenPortTarget_reset() {
    isTokenPortTarget_computed = null;
    isTokenPortTarget_visited = false;
  }

  protected ASTState.Cycle isTokenPortTarget_computed;

  protected boolean isTokenPortTarget_value;

  /**
   * @attribute syn
   * @aspect GeneratedNavigation
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:60
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="GeneratedNavigation", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Navigation.jrag:60")
 public TokenPortTarget asTokenPortTarget() {
        ASTState state = state();
    if (asTokenPortTarget_computed == ASTState.NON_CYCLE || asTokenPortTarget_computed == state().cycle()) {
      return asTokenPortTarget_value;
    }
    if (asTokenPortTarget_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.asTokenPortTarget().");
    }
    asTokenPortTarget_visited = true;
    asTokenPortTarget_value = this;
    if (state().inCircle()) {
      asTokenPortTarget_computed = state().cycle();
    } else {
      asTokenPortTarget_computed = ASTState.NON_CYCLE;
    }
    asTokenPortTarget_visited = false;
    return asTokenPortTarget_value;
  }
  protected boolean asTokenPortTarget_visited = false;

  private void asTokenPortTarget_reset() {
    asTokenPortTarget_computed = null;
    asTokenPortTarget_value = null;
    asTokenPortTarget_visited = false;
  }

  protected ASTState.Cycle asTokenPortTarget_computed;

  protected TokenPortTarget asTokenPortTarget_value;

  /**
   * <p>Determines whether more than one token port definition of the same type refers to the Token of this target.</p>
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:4
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:4")
 public boolean isAlreadyDefined() {
        ASTState state = state();
    if (isAlreadyDefined_computed == ASTState.NON_CYCLE || isAlreadyDefined_computed == state().cycle()) {
      return isAlreadyDefined_value;
    }
    if (isAlreadyDefined_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.isAlreadyDefined().");
    }
    isAlreadyDefined_visited = true;
    // The work is done in isAlreadyDefined_compute; this method adds only the caching and the
    // re-entry guard.
    isAlreadyDefined_value = isAlreadyDefined_compute();
    if (state().inCircle()) {
      isAlreadyDefined_computed = state().cycle();
    } else {
      isAlreadyDefined_computed = ASTState.NON_CYCLE;
    }
    isAlreadyDefined_visited = false;
    return isAlreadyDefined_value;
  }
  protected boolean isAlreadyDefined_visited = false;

  /**
   * Like the other boolean resets, only computed and visited are cleared.
   */
  private void isAlreadyDefined_reset() {
    isAlreadyDefined_computed = null;
    isAlreadyDefined_visited = false;
  }
  /**
   * Looks up all token port definitions for this token and keeps those accepted by the containing
   * definition's matchesType. If three are found and two pass, the count is 2 and the result is
   * true; if only one passes, the result is false.
   */
  private boolean isAlreadyDefined_compute() {return lookupTokenPortDefinitions(getToken()).stream().filter(containingPortDefinition()::matchesType).count() > 1;}

  protected ASTState.Cycle isAlreadyDefined_computed;

  protected boolean isAlreadyDefined_value;

  /**
   * <p>True if the Token is an NTA.</p>
   * @attribute syn
   * @aspect Analysis
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:93
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Analysis", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/main/torlenix/Analysis.jrag:93")
 public boolean hasAttributeResetMethod() {
        ASTState state = state();
    if (hasAttributeResetMethod_computed == ASTState.NON_CYCLE || hasAttributeResetMethod_computed == state().cycle()) {
      return hasAttributeResetMethod_value;
    }
    if (hasAttributeResetMethod_visited) {
      throw new RuntimeException("Circular definition of attribute PortTarget.hasAttributeResetMethod().");
    }
    hasAttributeResetMethod_visited = true;
    // Passes on the token's NTA flag, so the result is true exactly when the token is marked as an
    // NTA.
    hasAttributeResetMethod_value = getToken().getNTA();
    if (state().inCircle()) {
      hasAttributeResetMethod_computed = state().cycle();
    } else {
      hasAttributeResetMethod_computed = ASTState.NON_CYCLE;
    }
    hasAttributeResetMethod_visited = false;
    return hasAttributeResetMethod_value;
  }
  protected boolean hasAttributeResetMethod_visited = false;

  private void hasAttributeResetMethod_reset() {
    hasAttributeResetMethod_computed = null;
    hasAttributeResetMethod_visited = false;
  }

  protected ASTState.Cycle hasAttributeResetMethod_computed;

  protected boolean hasAttributeResetMethod_value;

  /**
   * Connect to a Token component.
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:62
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs", declaredAt="/data/git/torlenix/ragconnect/ragconnect.base/src/gen/torlenix/RagConnectResolverStubs.jrag:62")
 public TokenComponent resolveTokenByToken(String id) {
    // The parameter is not cached; each call looks the name up again through
    // globallyResolveTokenComponentByToken. The visited set is keyed by id, so only a nested
    // lookup of the same name is reported as circular, and a nested lookup of a different name is
    // allowed.
    Object _parameters = id;
    // The set is created on first use with a small initial capacity, so a node that never resolves
    // anything holds no set.
    if (resolveTokenByToken_String_visited == null) resolveTokenByToken_String_visited = new HashSet<>(4);
    if (resolveTokenByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TokenPortTarget.resolveTokenByToken(String).");
    }
    resolveTokenByToken_String_visited.add(_parameters);
try {
      return  globallyResolveTokenComponentByToken(id);
    }
    finally {
      // Removing the id in finally clears the mark even when the lookup throws, so a later call
      // with the same id is not taken for a cycle.
      resolveTokenByToken_String_visited.remove(_parameters);
    }
    }
  /**
   * Raw Set of ids currently being resolved; it is null until the first call and empty between
   * calls.
   */
  protected Set resolveTokenByToken_String_visited;
    public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  /**
   * Together with mayHaveRewrite returning false, this marks the node as never being rewritten,
   * and rewriteTo just calls the superclass.
   */
  public boolean canRewrite() {
    return false;
  }
}
