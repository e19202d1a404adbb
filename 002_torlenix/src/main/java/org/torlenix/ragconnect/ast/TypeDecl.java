package org.torlenix.ragconnect.ast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class TypeDecl extends Declaration implements Cloneable {
  /**
   * Emits one rule of the form "[abstract ]Name [: Super ]::= c1 c2;". For example, abstract A
   * with super type B and two components gives "abstract A : B ::= c1 c2;". With no components it
   * gives "A ::=;". hasSuperType() may resolve a pending super type reference first.
   */
  public void generateAbstractGrammar(StringBuilder b) {
      if (getAbstract()) {
          b.append("abstract ");
      }
      b.append(getName()).append(" ");
      if (hasSuperType()) {
          b.append(": ").append(getSuperType().getName()).append(" ");
      }
      b.append("::=");

      for (Component component : getComponentList()) {
          b.append(" ");
          component.generateAbstractGrammar(b);
      }

      b.append(";");
      // The superclass appends its part only after the closing ";" of this rule.
      super.generateAbstractGrammar(b);
  }

  /**
   * The relation fields (roles, potential parents, super type, subtypes) stay null here until set
   * or added.
   */
  public TypeDecl(TorleNixList<Comment> Comment, String Name, boolean Abstract, TorleNixList<Component> Component) {
    setCommentList(Comment);
    setName(Name);
    setAbstract(Abstract);
    setComponentList(Component);
  }

  public TypeDecl getSuperType() {
    // The super type is resolved lazily from its token on first access. A reference made with
    // createRef goes through setSuperType, so the target's subtype list also gains this type. A
    // reference made with createRefDirection only stores the target.
    if (tokenTypeDecl__impl_SuperType != null && tokenTypeDecl__impl_SuperType.is$Unresolved()) {
      if (tokenTypeDecl__impl_SuperType.as$Unresolved().getUnresolved$ResolveOpposite()) {
        setSuperType(resolveSuperTypeByToken(tokenTypeDecl__impl_SuperType.as$Unresolved().getUnresolved$Token()));
      } else {
        set_impl_SuperType(resolveSuperTypeByToken(tokenTypeDecl__impl_SuperType.as$Unresolved().getUnresolved$Token()));
      }
    }

    return get_impl_SuperType();
  }

  public TypeDecl setSuperType(TypeDecl o) {
    if (tokenTypeDecl__impl_SuperType != null) {
      // Before re-linking, this type is taken out of the old super type's subtype list, so it is
      // listed under at most one super type.
      List<TypeDecl> list2 = tokenTypeDecl__impl_SuperType.tokenjava_util_List_TypeDecl___impl_SubType;

      if (list2 != null) {
        list2.remove(this);
        // The list is written back through the setter so the change passes through set_impl_SubType.
        tokenTypeDecl__impl_SuperType.set_impl_SubType((List<TypeDecl>) list2);
      }
    }

    set_impl_SuperType(o);

    // Passing null only unlinks from the old super type, which is what clearSuperType relies on.
    if (o != null) {
      List<TypeDecl> list = (List<TypeDecl>) o.tokenjava_util_List_TypeDecl___impl_SubType;
      // A type that has had no subtypes yet holds a null list, so one is created on demand.
      if (list == null) {
        list = new ArrayList<>();
      }
      list.add(this);
      o.set_impl_SubType((List<TypeDecl>) list);
    }

    return this;
  }

  public boolean hasSuperType() {
    return getSuperType() != null;
  }

  public void clearSuperType() {
    setSuperType(null);
  }

  public List<TypeDecl> getSubTypes() {
    return getSubTypeList();
  }

  public List<TypeDecl> getSubTypeList() {
    // Placeholders in the list are replaced in place. Each call repeats this only for entries that
    // are still unresolved.
    List<TypeDecl> l = (List<TypeDecl>) get_impl_SubType();
    if (l != null) {
      boolean changed = false;

      for (int i = 0; i < l.size(); i++) {
        TypeDecl element = l.get(i);
        if (element.is$Unresolved()) {
          changed = true;

          TypeDecl resolvedElement = resolveSubTypeByToken(element.as$Unresolved().getUnresolved$Token(), i);

          // For a two-way reference, the resolved subtype is detached from its previous super type
          // before it points here.
          if (element.as$Unresolved().getUnresolved$ResolveOpposite()) {
            TypeDecl oldTarget = resolvedElement.tokenTypeDecl__impl_SuperType;
            // Remove from old list, unless it's the list we are currently resolving
            if (oldTarget != null && oldTarget != this) {
              oldTarget.tokenjava_util_List_TypeDecl___impl_SubType.remove(resolvedElement);
            }

            // If the resolved type already names this as its super type, it is treated as already
            // listed. The placeholder is dropped and i is stepped back so the shifted next entry
            // is not skipped. For example, [A, ref A] becomes [A] with i going from 1 to 0, and
            // the loop ends at size 1.
            if (oldTarget == this) {
              // Element is already part of this list
              l.remove(i);
              i--;
            } else {
              resolvedElement.set_impl_SuperType(this);
              l.set(i, resolvedElement);
            }
          } else {
            l.set(i, resolvedElement);
          }
        }
      }

      // The setter is called only when at least one placeholder was replaced or removed.
      if (changed) {
        set_impl_SubType(l);
      }
    }

    // Callers get a read-only view and must change the list through addSubType and removeSubType.
    // When the list was never set, an empty list is returned.
    return (l != null) ? Collections.unmodifiableList(l) : Collections.<TypeDecl>emptyList();
  }

  public void addSubType(TypeDecl o) {
    assertNotNull(o);

    // Adding moves o from its current super type's list first, so a subtype never sits in two
    // lists.
    if (o != null && o.tokenTypeDecl__impl_SuperType != null) {
      List<TypeDecl> list2 = (List<TypeDecl>) o.tokenTypeDecl__impl_SuperType.tokenjava_util_List_TypeDecl___impl_SubType;
      if (list2.remove(o)) {
        o.tokenTypeDecl__impl_SuperType.set_impl_SubType((List<TypeDecl>) list2);
      }
    }

    List<TypeDecl> list = (List<TypeDecl>) tokenjava_util_List_TypeDecl___impl_SubType;
    if (list == null) {
      list = new ArrayList<>();
    }
    list.add(o);
    set_impl_SubType((List<TypeDecl>) list);
    // The back reference is set last, after o has been recorded in this list.
    o.set_impl_SuperType(this);
  }

  public void addSubType(int index, TypeDecl o) {
    assertNotNull(o);

    if (o != null && o.tokenTypeDecl__impl_SuperType != null) {
      List<TypeDecl> list2 = (List<TypeDecl>) o.tokenTypeDecl__impl_SuperType.tokenjava_util_List_TypeDecl___impl_SubType;
      if (list2.remove(o)) {
        o.tokenTypeDecl__impl_SuperType.set_impl_SubType((List<TypeDecl>) list2);
      }
    }

    List<TypeDecl> list = (List<TypeDecl>) tokenjava_util_List_TypeDecl___impl_SubType;
    if (list == null) {
      list = new ArrayList<>();
    }
    // index must lie in 0..size, or List.add(int, E) throws IndexOutOfBoundsException.
    list.add(index, o);
    set_impl_SubType((List<TypeDecl>) list);
    o.set_impl_SuperType(this);
  }

  public void removeSubType(TypeDecl o) {
    assertNotNull(o);
    List<TypeDecl> list = (List<TypeDecl>) tokenjava_util_List_TypeDecl___impl_SubType;
    if (list != null) {
      // Removes the first equal entry. If o is not listed, nothing changes, including o's super
      // type.
      if (list.remove(o)) {
        set_impl_SubType((List<TypeDecl>) list);

        // o's super type is cleared only if it still points here, so a type already moved
        // elsewhere keeps its new super type.
        if (o.tokenTypeDecl__impl_SuperType == this) {
          o.set_impl_SuperType(null);
        }
      }
    }
  }

  public List<TypeComponent> getPotentialParents() {
    return getPotentialParentList();
  }

  public List<TypeComponent> getPotentialParentList() {
    // Follows the same resolution rules as getSubTypeList. Here the opposite end is the
    // TypeComponent's TypeDecl field.
    List<TypeComponent> l = (List<TypeComponent>) get_impl_PotentialParent();
    if (l != null) {
      boolean changed = false;

      for (int i = 0; i < l.size(); i++) {
        TypeComponent element = l.get(i);
        if (element.is$Unresolved()) {
          changed = true;

          TypeComponent resolvedElement = resolvePotentialParentByToken(element.as$Unresolved().getUnresolved$Token(), i);

          if (element.as$Unresolved().getUnresolved$ResolveOpposite()) {
            TypeDecl oldTarget = resolvedElement.tokenTypeDecl__impl_TypeDecl;
            // Remove from old list, unless it's the list we are currently resolving
            if (oldTarget != null && oldTarget != this) {
              oldTarget.tokenjava_util_List_TypeComponent___impl_PotentialParent.remove(resolvedElement);
            }

            // The component already names this as its type, so the placeholder is removed and the
            // index stepped back.
            if (oldTarget == this) {
              // Element is already part of this list
              l.remove(i);
              i--;
            } else {
              resolvedElement.set_impl_TypeDecl(this);
              l.set(i, resolvedElement);
            }
          } else {
            l.set(i, resolvedElement);
          }
        }
      }

      if (changed) {
        set_impl_PotentialParent(l);
      }
    }

    return (l != null) ? Collections.unmodifiableList(l) : Collections.<TypeComponent>emptyList();
  }

  public void addPotentialParent(TypeComponent o) {
    assertNotNull(o);

    // Moves o out of the potential parent list of the TypeDecl it currently refers to before
    // adding it here.
    if (o != null && o.tokenTypeDecl__impl_TypeDecl != null) {
      List<TypeComponent> list2 = (List<TypeComponent>) o.tokenTypeDecl__impl_TypeDecl.tokenjava_util_List_TypeComponent___impl_PotentialParent;
      if (list2.remove(o)) {
        o.tokenTypeDecl__impl_TypeDecl.set_impl_PotentialParent((List<TypeComponent>) list2);
      }
    }

    List<TypeComponent> list = (List<TypeComponent>) tokenjava_util_List_TypeComponent___impl_PotentialParent;
    if (list == null) {
      list = new ArrayList<>();
    }
    list.add(o);
    set_impl_PotentialParent((List<TypeComponent>) list);
    o.set_impl_TypeDecl(this);
  }

  public void addPotentialParent(int index, TypeComponent o) {
    assertNotNull(o);

    if (o != null && o.tokenTypeDecl__impl_TypeDecl != null) {
      List<TypeComponent> list2 = (List<TypeComponent>) o.tokenTypeDecl__impl_TypeDecl.tokenjava_util_List_TypeComponent___impl_PotentialParent;
      if (list2.remove(o)) {
        o.tokenTypeDecl__impl_TypeDecl.set_impl_PotentialParent((List<TypeComponent>) list2);
      }
    }

    List<TypeComponent> list = (List<TypeComponent>) tokenjava_util_List_TypeComponent___impl_PotentialParent;
    if (list == null) {
      list = new ArrayList<>();
    }
    // index must lie in 0..size, or List.add(int, E) throws IndexOutOfBoundsException.
    list.add(index, o);
    set_impl_PotentialParent((List<TypeComponent>) list);
    o.set_impl_TypeDecl(this);
  }

  public void removePotentialParent(TypeComponent o) {
    assertNotNull(o);
    List<TypeComponent> list = (List<TypeComponent>) tokenjava_util_List_TypeComponent___impl_PotentialParent;
    if (list != null) {
      if (list.remove(o)) {
        set_impl_PotentialParent((List<TypeComponent>) list);

        // The component's type is cleared only if it still points to this declaration.
        if (o.tokenTypeDecl__impl_TypeDecl == this) {
          o.set_impl_TypeDecl(null);
        }
      }
    }
  }

  public List<Role> getRoles() {
    return getRoleList();
  }

  public List<Role> getRoleList() {
    // Follows the same resolution rules as getSubTypeList. Here the opposite end is the Role's
    // Type field.
    List<Role> l = (List<Role>) get_impl_Role();
    if (l != null) {
      boolean changed = false;

      for (int i = 0; i < l.size(); i++) {
        Role element = l.get(i);
        if (element.is$Unresolved()) {
          changed = true;

          Role resolvedElement = resolveRoleByToken(element.as$Unresolved().getUnresolved$Token(), i);

          if (element.as$Unresolved().getUnresolved$ResolveOpposite()) {
            TypeDecl oldTarget = resolvedElement.tokenTypeDecl__impl_Type;
            // Remove from old list, unless it's the list we are currently resolving
            if (oldTarget != null && oldTarget != this) {
              oldTarget.tokenjava_util_List_Role___impl_Role.remove(resolvedElement);
            }

            // The role already names this as its type, so the placeholder is removed and the index
            // stepped back.
            if (oldTarget == this) {
              // Element is already part of this list
              l.remove(i);
              i--;
            } else {
              resolvedElement.set_impl_Type(this);
              l.set(i, resolvedElement);
            }
          } else {
            l.set(i, resolvedElement);
          }
        }
      }

      if (changed) {
        set_impl_Role(l);
      }
    }

    return (l != null) ? Collections.unmodifiableList(l) : Collections.<Role>emptyList();
  }

  public void addRole(Role o) {
    assertNotNull(o);

    // A role belongs to one TypeDecl at a time, so it is first removed from the list of its
    // current type.
    if (o != null && o.tokenTypeDecl__impl_Type != null) {
      List<Role> list2 = (List<Role>) o.tokenTypeDecl__impl_Type.tokenjava_util_List_Role___impl_Role;
      if (list2.remove(o)) {
        o.tokenTypeDecl__impl_Type.set_impl_Role((List<Role>) list2);
      }
    }

    List<Role> list = (List<Role>) tokenjava_util_List_Role___impl_Role;
    if (list == null) {
      list = new ArrayList<>();
    }
    list.add(o);
    set_impl_Role((List<Role>) list);
    o.set_impl_Type(this);
  }

  public void addRole(int index, Role o) {
    assertNotNull(o);

    if (o != null && o.tokenTypeDecl__impl_Type != null) {
      List<Role> list2 = (List<Role>) o.tokenTypeDecl__impl_Type.tokenjava_util_List_Role___impl_Role;
      if (list2.remove(o)) {
        o.tokenTypeDecl__impl_Type.set_impl_Role((List<Role>) list2);
      }
    }

    List<Role> list = (List<Role>) tokenjava_util_List_Role___impl_Role;
    if (list == null) {
      list = new ArrayList<>();
    }
    // index must lie in 0..size, or List.add(int, E) throws IndexOutOfBoundsException.
    list.add(index, o);
    set_impl_Role((List<Role>) list);
    o.set_impl_Type(this);
  }

  public void removeRole(Role o) {
    assertNotNull(o);
    List<Role> list = (List<Role>) tokenjava_util_List_Role___impl_Role;
    if (list != null) {
      if (list.remove(o)) {
        set_impl_Role((List<Role>) list);

        // The role's type is cleared only if it still points here.
        if (o.tokenTypeDecl__impl_Type == this) {
          o.set_impl_Type(null);
        }
      }
    }
  }

  /**
   * Returns a placeholder holding only the token. On resolution it also updates the opposite side
   * of the relation.
   */
  public static TypeDecl createRef(String ref) {
    Unresolved$TypeDecl unresolvedNode = new Unresolved$TypeDecl();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(true);
    return unresolvedNode;
  }

  /**
   * Returns a placeholder whose resolution sets only the referring side and leaves the target's
   * lists untouched.
   */
  public static TypeDecl createRefDirection(String ref) {
    Unresolved$TypeDecl unresolvedNode = new Unresolved$TypeDecl();
    unresolvedNode.setUnresolved$Token(ref);
    unresolvedNode.setUnresolved$ResolveOpposite(false);
    return unresolvedNode;
  }

  @Override
  public void resolveAll() {
    // Resolve own relations before the inherited ones
    getRoleList();
    // Each getter is called for its side effect of replacing all placeholders of that relation.
    getPotentialParentList();
    getSuperType();
    getSubTypeList();
    // The superclass resolves its own relations only after this class's four are done.
    super.resolveAll();
  }

  Unresolved$Node$Interface as$Unresolved() {
    // A real TypeDecl is never a placeholder, so the resolution code never reads this null.
    return null;
  }

  boolean is$Unresolved() {
    return false;
  }

  public TypeDecl() {
    super();

  }
  /**
   * Initializes the child array to the correct size.
   * Initializes List and Opt nta children.
   */
  public void init$Children() {
    // Slot 0 holds the Comment list and slot 1 the Component list. This must match numChildren()
    // and the indexes used by the accessors.
    children = new ASTNode[2];
    setChild(new TorleNixList<Comment>(), 0);
    setChild(new TorleNixList<Component>(), 1);
  }
  @ASTNodeAnnotation.Constructor(
    name = {"Comment", "Name", "Abstract", "Component", "_impl_Role", "_impl_PotentialParent", "_impl_SuperType", "_impl_SubType"},
    type = {"TorleNixList<Comment>", "String", "boolean", "TorleNixList<Component>", "java.util.List<Role>", "java.util.List<TypeComponent>", "TypeDecl", "java.util.List<TypeDecl>"},
    kind = {"List", "Token", "Token", "List", "Token", "Token", "Token", "Token"}
  )
  public TypeDecl(TorleNixList<Comment> p0, String p1, boolean p2, TorleNixList<Component> p3, List<Role> p4, List<TypeComponent> p5, TypeDecl p6, List<TypeDecl> p7) {
    // Relation fields are stored as given, with no update of the opposite side.
    setChild(p0, 0);
    setName(p1);
    setAbstract(p2);
    setChild(p3, 1);
    set_impl_Role(p4);
    set_impl_PotentialParent(p5);
    set_impl_SuperType(p6);
    set_impl_SubType(p7);
  }
  public TypeDecl(TorleNixList<Comment> p0, beaver.Symbol p1, boolean p2, TorleNixList<Component> p3, List<Role> p4, List<TypeComponent> p5, TypeDecl p6, List<TypeDecl> p7) {
    setChild(p0, 0);
    // This overload also records the source positions of the name symbol.
    setName(p1);
    setAbstract(p2);
    setChild(p3, 1);
    set_impl_Role(p4);
    set_impl_PotentialParent(p5);
    set_impl_SuperType(p6);
    set_impl_SubType(p7);
  }
  protected int numChildren() {
    return 2;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void flushAttrCache() {
    super.flushAttrCache();
    // Clears both cached attributes so they are recomputed on next access.
    isTypeDecl_reset();
    asTypeDecl_reset();
    occurencesInProductionRules_reset();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public TypeDecl clone() throws CloneNotSupportedException {
    TypeDecl node = (TypeDecl)super.clone();
    return node;
  }
  public TypeDecl copy() {
    try {
      TypeDecl node = (TypeDecl) this.clone();
      // The copy is detached from the tree. Its child array is a separate array, so setChild on
      // the copy leaves the original's array intact. The child nodes themselves are shared until
      // copied.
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
   */
  @Deprecated
  public TypeDecl fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   */
  public TypeDecl treeCopyNoTransform() {
    TypeDecl tree = (TypeDecl) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          // Children are copied without triggering rewrites. treeCopy below uses getChild instead.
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
   */
  public TypeDecl treeCopy() {
    TypeDecl tree = (TypeDecl) copy();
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
  protected boolean is$Equal(ASTNode node) {
    // Tokens are compared with ==. Two equal-content names held in different String objects, or
    // two equal lists held in different objects, count as different.
    return super.is$Equal(node) && (tokenString_Name == ((TypeDecl) node).tokenString_Name) && (tokenboolean_Abstract == ((TypeDecl) node).tokenboolean_Abstract) && (tokenjava_util_List_Role___impl_Role == ((TypeDecl) node).tokenjava_util_List_Role___impl_Role) && (tokenjava_util_List_TypeComponent___impl_PotentialParent == ((TypeDecl) node).tokenjava_util_List_TypeComponent___impl_PotentialParent) && (tokenTypeDecl__impl_SuperType == ((TypeDecl) node).tokenTypeDecl__impl_SuperType) && (tokenjava_util_List_TypeDecl___impl_SubType == ((TypeDecl) node).tokenjava_util_List_TypeDecl___impl_SubType);    
  }
  /**
   * Replaces the Comment list.
   * @param list The new list node to be used as the Comment list.
   */
  public TypeDecl setCommentList(TorleNixList<Comment> list) {
    setChild(list, 0);
    return this;
  }
  /**
   * Retrieves the number of children in the Comment list.
   * @return Number of children in the Comment list.
   */
  public int getNumComment() {
    return getCommentList().getNumChild();
  }
  /**
   * Retrieves the number of children in the Comment list.
   * Calling this method will not trigger rewrites.
   * @return Number of children in the Comment list.
   */
  public int getNumCommentNoTransform() {
    return getCommentListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the Comment list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the Comment list.
   */
  public Comment getComment(int i) {
    return (Comment) getCommentList().getChild(i);
  }
  /**
   * Check whether the Comment list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   */
  public boolean hasComment() {
    return getCommentList().getNumChild() != 0;
  }
  /**
   * Append an element to the Comment list.
   * @param node The element to append to the Comment list.
   */
  public TypeDecl addComment(Comment node) {
    // A node with no parent reads its list without transformation, so adding to a detached node
    // does not trigger rewrites.
    TorleNixList<Comment> list = (parent == null) ? getCommentListNoTransform() : getCommentList();
    list.addChild(node);
    return this;
  }
  public TypeDecl addCommentNoTransform(Comment node) {
    TorleNixList<Comment> list = getCommentListNoTransform();
    list.addChild(node);
    return this;
  }
  /**
   * Replaces the Comment list element at index {@code i} with the new node {@code node}.
   * @param node The new node to replace the old list element.
   * @param i The list index of the node to be replaced.
   */
  public TypeDecl setComment(Comment node, int i) {
    TorleNixList<Comment> list = getCommentList();
    list.setChild(node, i);
    return this;
  }
  /**
   * Retrieves the Comment list.
   * @return The node representing the Comment list.
   */
  @ASTNodeAnnotation.ListChild(name="Comment")
  public TorleNixList<Comment> getCommentList() {
    TorleNixList<Comment> list = (TorleNixList<Comment>) getChild(0);
    return list;
  }
  /**
   * Retrieves the Comment list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the Comment list.
   */
  public TorleNixList<Comment> getCommentListNoTransform() {
    return (TorleNixList<Comment>) getChildNoTransform(0);
  }
  /**
   * Retrieves the element at index {@code i} in the Comment list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the Comment list.
   */
  public Comment getCommentNoTransform(int i) {
    return (Comment) getCommentListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the Comment list.
   * @return The node representing the Comment list.
   */
  public TorleNixList<Comment> getComments() {
    return getCommentList();
  }
  /**
   * Retrieves the Comment list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the Comment list.
   */
  public TorleNixList<Comment> getCommentsNoTransform() {
    return getCommentListNoTransform();
  }
  /**
   * Replaces the lexeme Name.
   * @param value The new value for the lexeme Name.
   */
  public TypeDecl setName(String value) {
    tokenString_Name = value;
    return this;
  }protected String tokenString_Name;
  public int Namestart;
  public int Nameend;
  public TypeDecl setName(beaver.Symbol symbol) {
    // A symbol with a null value is accepted and stores null, which getName reports as "". Any
    // value that is not a String throws.
    if (symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
    return this;
  }
  /**
   * Retrieves the value for the lexeme Name.
   * @return The value for the lexeme Name.
   */
  @ASTNodeAnnotation.Token(name="Name")
  public String getName() {
    // A missing name is reported as "" rather than null.
    return tokenString_Name != null ? tokenString_Name : "";
  }
  /**
   * Replaces the lexeme Abstract.
   * @param value The new value for the lexeme Abstract.
   */
  public TypeDecl setAbstract(boolean value) {
    tokenboolean_Abstract = value;
    return this;
  }
  protected boolean tokenboolean_Abstract;
  /**
   * Retrieves the value for the lexeme Abstract.
   * @return The value for the lexeme Abstract.
   */
  @ASTNodeAnnotation.Token(name="Abstract")
  public boolean getAbstract() {
    return tokenboolean_Abstract;
  }
  /**
   * Replaces the Component list.
   * @param list The new list node to be used as the Component list.
   */
  public TypeDecl setComponentList(TorleNixList<Component> list) {
    setChild(list, 1);
    return this;
  }
  /**
   * Retrieves the number of children in the Component list.
   * @return Number of children in the Component list.
   */
  public int getNumComponent() {
    return getComponentList().getNumChild();
  }
  /**
   * Retrieves the number of children in the Component list.
   * Calling this method will not trigger rewrites.
   * @return Number of children in the Component list.
   */
  public int getNumComponentNoTransform() {
    return getComponentListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the Component list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the Component list.
   */
  public Component getComponent(int i) {
    return (Component) getComponentList().getChild(i);
  }
  /**
   * Check whether the Component list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   */
  public boolean hasComponent() {
    return getComponentList().getNumChild() != 0;
  }
  /**
   * Append an element to the Component list.
   * @param node The element to append to the Component list.
   */
  public void addComponent(Component node) {
    TorleNixList<Component> list = (parent == null) ? getComponentListNoTransform() : getComponentList();
    list.addChild(node);
  }
  public void addComponentNoTransform(Component node) {
    TorleNixList<Component> list = getComponentListNoTransform();
    list.addChild(node);
  }
  /**
   * Replaces the Component list element at index {@code i} with the new node {@code node}.
   * @param node The new node to replace the old list element.
   * @param i The list index of the node to be replaced.
   */
  public void setComponent(Component node, int i) {
    TorleNixList<Component> list = getComponentList();
    list.setChild(node, i);
  }
  /**
   * Retrieves the Component list.
   * @return The node representing the Component list.
   */
  @ASTNodeAnnotation.ListChild(name="Component")
  public TorleNixList<Component> getComponentList() {
    TorleNixList<Component> list = (TorleNixList<Component>) getChild(1);
    return list;
  }
  /**
   * Retrieves the Component list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the Component list.
   */
  public TorleNixList<Component> getComponentListNoTransform() {
    return (TorleNixList<Component>) getChildNoTransform(1);
  }
  /**
   * Retrieves the element at index {@code i} in the Component list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the Component list.
   */
  public Component getComponentNoTransform(int i) {
    return (Component) getComponentListNoTransform().getChildNoTransform(i);
  }
  /**
   * Retrieves the Component list.
   * @return The node representing the Component list.
   */
  public TorleNixList<Component> getComponents() {
    return getComponentList();
  }
  /**
   * Retrieves the Component list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the Component list.
   */
  public TorleNixList<Component> getComponentsNoTransform() {
    return getComponentListNoTransform();
  }
  /**
   * Replaces the lexeme _impl_Role.
   * @param value The new value for the lexeme _impl_Role.
   */
  public void set_impl_Role(List<Role> value) {
    tokenjava_util_List_Role___impl_Role = value;
  }
  protected List<Role> tokenjava_util_List_Role___impl_Role;
  /**
   * Retrieves the value for the lexeme _impl_Role.
   * @return The value for the lexeme _impl_Role.
   */
  @ASTNodeAnnotation.Token(name="_impl_Role")
  public List<Role> get_impl_Role() {
    return tokenjava_util_List_Role___impl_Role;
  }
  /**
   * Replaces the lexeme _impl_PotentialParent.
   * @param value The new value for the lexeme _impl_PotentialParent.
   */
  public void set_impl_PotentialParent(List<TypeComponent> value) {
    tokenjava_util_List_TypeComponent___impl_PotentialParent = value;
  }
  protected List<TypeComponent> tokenjava_util_List_TypeComponent___impl_PotentialParent;
  /**
   * Retrieves the value for the lexeme _impl_PotentialParent.
   * @return The value for the lexeme _impl_PotentialParent.
   */
  @ASTNodeAnnotation.Token(name="_impl_PotentialParent")
  public List<TypeComponent> get_impl_PotentialParent() {
    return tokenjava_util_List_TypeComponent___impl_PotentialParent;
  }
  /**
   * Replaces the lexeme _impl_SuperType.
   * @param value The new value for the lexeme _impl_SuperType.
   */
  public void set_impl_SuperType(TypeDecl value) {
    tokenTypeDecl__impl_SuperType = value;
  }
  protected TypeDecl tokenTypeDecl__impl_SuperType;
  /**
   * Retrieves the value for the lexeme _impl_SuperType.
   * @return The value for the lexeme _impl_SuperType.
   */
  @ASTNodeAnnotation.Token(name="_impl_SuperType")
  public TypeDecl get_impl_SuperType() {
    return tokenTypeDecl__impl_SuperType;
  }
  /**
   * Replaces the lexeme _impl_SubType.
   * @param value The new value for the lexeme _impl_SubType.
   */
  public void set_impl_SubType(List<TypeDecl> value) {
    tokenjava_util_List_TypeDecl___impl_SubType = value;
  }
  protected List<TypeDecl> tokenjava_util_List_TypeDecl___impl_SubType;
  /**
   * Retrieves the value for the lexeme _impl_SubType.
   * @return The value for the lexeme _impl_SubType.
   */
  @ASTNodeAnnotation.Token(name="_impl_SubType")
  public List<TypeDecl> get_impl_SubType() {
    return tokenjava_util_List_TypeDecl___impl_SubType;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:47
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation",
      declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:47")
  public boolean isTypeDecl() {
    ASTState state = state();
    // The cached value is reused if it was computed outside any cycle, or during the current cycle
    // of a circular evaluation.
    if (isTypeDecl_computed == ASTState.NON_CYCLE || isTypeDecl_computed == state().cycle()) {
      return isTypeDecl_value;
    }
    // Re-entering while the value is still being computed means the attribute depends on itself,
    // so this is reported as an error.
    if (isTypeDecl_visited) {
      throw new RuntimeException("Circular definition of attribute Declaration.isTypeDecl().");
    }
    isTypeDecl_visited = true;
    isTypeDecl_value = Declaration_isTypeDecl_value();
    // Inside a circular evaluation the result is tagged with the current cycle, so a later cycle
    // computes it again.
    if (state().inCircle()) {
      isTypeDecl_computed = state().cycle();

    } else {
      isTypeDecl_computed = ASTState.NON_CYCLE;

    }
    isTypeDecl_visited = false;
    return isTypeDecl_value;
  }
  private boolean Declaration_isTypeDecl_value() {
    return true;
  }
  protected boolean isTypeDecl_visited = false;
  private void isTypeDecl_reset() {
    // Resetting the cycle marker to null forces the next call to recompute.
    isTypeDecl_computed = null;
    isTypeDecl_visited = false;
  }
  protected ASTState.Cycle isTypeDecl_computed = null;

  protected boolean isTypeDecl_value;

  protected boolean asTypeDecl_visited = false;
  private void asTypeDecl_reset() {
    asTypeDecl_computed = null;
    // The value is cleared as well, so no stale reference to this node is kept after a flush.
    asTypeDecl_value = null;
    asTypeDecl_visited = false;
  }
  /**
   * @attribute syn
   * @aspect Navigation
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:51
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation",
      declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:51")
  public TypeDecl asTypeDecl() {
    ASTState state = state();
    // Same caching scheme as isTypeDecl. The result is always this node.
    if (asTypeDecl_computed == ASTState.NON_CYCLE || asTypeDecl_computed == state().cycle()) {
      return asTypeDecl_value;
    }
    if (asTypeDecl_visited) {
      throw new RuntimeException("Circular definition of attribute Declaration.asTypeDecl().");
    }
    asTypeDecl_visited = true;
    asTypeDecl_value = Declaration_asTypeDecl_value();
    if (state().inCircle()) {
      asTypeDecl_computed = state().cycle();

    } else {
      asTypeDecl_computed = ASTState.NON_CYCLE;

    }
    asTypeDecl_visited = false;
    return asTypeDecl_value;
  }
  private TypeDecl Declaration_asTypeDecl_value() {
    return this;
  }
  protected ASTState.Cycle asTypeDecl_computed = null;

  protected TypeDecl asTypeDecl_value;

  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:6
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs",
      declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:6")
  public TypeDecl resolveSuperTypeByToken(String id) {
    Object _parameters = id;
    // The visited set detects recursive resolution of the same id. Results are not cached, so
    // every call resolves again.
    if (resolveSuperTypeByToken_String_visited == null) resolveSuperTypeByToken_String_visited = new java.util.HashSet(4);
    if (resolveSuperTypeByToken_String_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TypeDecl.resolveSuperTypeByToken(String).");
    }
    resolveSuperTypeByToken_String_visited.add(_parameters);
    try {
      TypeDecl resolveSuperTypeByToken_String_value = TypeDecl_resolveSuperTypeByToken_String(id);
        return resolveSuperTypeByToken_String_value;
    }
    finally {
      // Removing the id in finally lets later calls with the same id proceed, even after an
      // exception.
      resolveSuperTypeByToken_String_visited.remove(_parameters);
    }
  }
  private TypeDecl TypeDecl_resolveSuperTypeByToken_String(String id) {
    return globallyResolveTypeDeclByToken(id);
  }
  protected Set resolveSuperTypeByToken_String_visited;
  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:12
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs",
      declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:12")
  public TypeDecl resolveSubTypeByToken(String id, int position) {
    // The key is the pair [id, position]. List equality compares elements, so the same pair is
    // detected even in a new list object.
    Object _parameters = new java.util.ArrayList(2);
    ((java.util.List) _parameters).add(id);
    ((java.util.List) _parameters).add(position);
    if (resolveSubTypeByToken_String_int_visited == null) resolveSubTypeByToken_String_int_visited = new java.util.HashSet(4);
    if (resolveSubTypeByToken_String_int_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TypeDecl.resolveSubTypeByToken(String,int).");
    }
    resolveSubTypeByToken_String_int_visited.add(_parameters);
    try {
      TypeDecl resolveSubTypeByToken_String_int_value = TypeDecl_resolveSubTypeByToken_String_int(id, position);
        return resolveSubTypeByToken_String_int_value;
    }
    finally {
      resolveSubTypeByToken_String_int_visited.remove(_parameters);
    }
  }
  private TypeDecl TypeDecl_resolveSubTypeByToken_String_int(String id, int position) {
    // position is not used. Subtypes resolve globally by token alone.
    return globallyResolveTypeDeclByToken(id);
  }
  protected Set resolveSubTypeByToken_String_int_visited;
  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:26
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs",
      declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:26")
  public TypeComponent resolvePotentialParentByToken(String id, int position) {
    Object _parameters = new java.util.ArrayList(2);
    ((java.util.List) _parameters).add(id);
    ((java.util.List) _parameters).add(position);
    if (resolvePotentialParentByToken_String_int_visited == null) resolvePotentialParentByToken_String_int_visited = new java.util.HashSet(4);
    if (resolvePotentialParentByToken_String_int_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TypeDecl.resolvePotentialParentByToken(String,int).");
    }
    resolvePotentialParentByToken_String_int_visited.add(_parameters);
    try {
      TypeComponent resolvePotentialParentByToken_String_int_value = TypeDecl_resolvePotentialParentByToken_String_int(id, position);
        return resolvePotentialParentByToken_String_int_value;
    }
    finally {
      resolvePotentialParentByToken_String_int_visited.remove(_parameters);
    }
  }
  private TypeComponent TypeDecl_resolvePotentialParentByToken_String_int(String id, int position) {
    // Resolution is global by token, and position is not used.
    return globallyResolveTypeComponentByToken(id);
  }
  protected Set resolvePotentialParentByToken_String_int_visited;
  /**
   * @attribute syn
   * @aspect RefResolverStubs
   * @declaredat /data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:40
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="RefResolverStubs",
      declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/gen/torlenix/RelAstResolverStubs.jrag:40")
  public Role resolveRoleByToken(String id, int position) {
    Object _parameters = new java.util.ArrayList(2);
    ((java.util.List) _parameters).add(id);
    ((java.util.List) _parameters).add(position);
    if (resolveRoleByToken_String_int_visited == null) resolveRoleByToken_String_int_visited = new java.util.HashSet(4);
    if (resolveRoleByToken_String_int_visited.contains(_parameters)) {
      throw new RuntimeException("Circular definition of attribute TypeDecl.resolveRoleByToken(String,int).");
    }
    resolveRoleByToken_String_int_visited.add(_parameters);
    try {
      Role resolveRoleByToken_String_int_value = TypeDecl_resolveRoleByToken_String_int(id, position);
        return resolveRoleByToken_String_int_value;
    }
    finally {
      resolveRoleByToken_String_int_visited.remove(_parameters);
    }
  }
  private Role TypeDecl_resolveRoleByToken_String_int(String id, int position) {
    // Resolution is global by token, and position is not used.
    return globallyResolveRoleByToken(id);
  }
  protected Set resolveRoleByToken_String_int_visited;
  public TypeDecl Define_containingTypeDecl(ASTNode _callerNode, ASTNode _childNode) {
    getIndexOfChild(_callerNode);
    // Every child gets this node as its containing TypeDecl.
    return this;
  }
  protected boolean canDefine_containingTypeDecl(ASTNode _callerNode, ASTNode _childNode) { return true; }

  protected boolean occurencesInProductionRules_visited = false;
  private void occurencesInProductionRules_reset() {
    occurencesInProductionRules_computed = null;
    occurencesInProductionRules_value = null;
    occurencesInProductionRules_visited = false;
  }
  protected ASTState.Cycle occurencesInProductionRules_computed = null;

  protected List<TypeComponent> occurencesInProductionRules_value;

  /**
   * The type components of all production rules whose type is this declaration, in grammar order.
   * @attribute syn
   * @aspect Navigation
   */
  @ASTNodeAnnotation.Attribute(kind=ASTNodeAnnotation.Kind.SYN)
  @ASTNodeAnnotation.Source(aspect="Navigation",
      declaredAt="/data/git/torlenix-ragconnect/relast-preprocessor/src/main/torlenix/Navigation.jrag:55")
  public List<TypeComponent> occurencesInProductionRules() {
    ASTState state = state();
    if (occurencesInProductionRules_computed == ASTState.NON_CYCLE || occurencesInProductionRules_computed == state().cycle()) {
      return occurencesInProductionRules_value;
    }
    if (occurencesInProductionRules_visited) {
      throw new RuntimeException("Circular definition of attribute TypeDecl.occurencesInProductionRules().");
    }
    occurencesInProductionRules_visited = true;
    occurencesInProductionRules_value = occurencesInProductionRules_compute();
    if (state().inCircle()) {
      occurencesInProductionRules_computed = state().cycle();
    } else {
      occurencesInProductionRules_computed = ASTState.NON_CYCLE;
    }
    occurencesInProductionRules_visited = false;
    return occurencesInProductionRules_value;
  }
  private List<TypeComponent> occurencesInProductionRules_compute() {
    List<TypeComponent> result = new ArrayList<>();
    for (GrammarFile file : program().getGrammarFileList()) {
      for (Declaration declaration : file.getDeclarationList()) {
        if (!declaration.isTypeDecl()) {
          continue;
        }
        for (Component component : declaration.asTypeDecl().getComponentList()) {
          if (component.isTypeComponent() && component.asTypeComponent().getTypeDecl() == this) {
            result.add(component.asTypeComponent());
          }
        }
      }
    }
    return result;
  }

  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
  public boolean canRewrite() {
    return false;
  }
  protected void collect_contributors_Program_typeDecls(Program _root, java.util.Map<ASTNode, Set<ASTNode>> _map) {
    {
        // Registers this node as a contributor to the typeDecls collection of its Program.
        // LinkedHashSet keeps first-registration order and ignores repeats.
        Program target = (Program) (program());
        Set<ASTNode> contributors = _map.get(target);
        if (contributors == null) {
          contributors = new java.util.LinkedHashSet<ASTNode>();
          _map.put(target, contributors);
        }
        contributors.add(this);
      }
    // The superclass may register this node for other collections after this.
    super.collect_contributors_Program_typeDecls(_root, _map);
  }
  protected void contributeTo_Program_typeDecls(Set<TypeDecl> collection) {
    super.contributeTo_Program_typeDecls(collection);
    // The superclass contributes first, then this declaration is added to the Program's typeDecls
    // set.
    collection.add(this);
  }

}
