/*
 * Declares annotations, kept at runtime, that mark generated node members: Child, Token, ListChild
 * and OptChild tag accessor methods by component name, Constructor describes a constructor's
 * parameters, and Attribute with Source tag attribute methods with their kind and declaring
 * aspect.
 */
package org.torlenix.relast.ast;

import java.lang.annotation.*;

/**
 * Marks the generated members of the node classes.
 * @ast class
 */
public class ASTNodeAnnotation {
  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  public @interface Child {
    String name();
  }

  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  public @interface Token {
    String name();
  }

  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  public @interface ListChild {
    String name();
  }

  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  public @interface OptChild {
    String name();
  }

  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.CONSTRUCTOR)
  public @interface Constructor {
    /**
     * The name, type and kind arrays are parallel, with one entry per constructor parameter;
     * BidirectionalRelation gives Comment, Left and Right with the kinds List, Child and Child.
     */
    String[] name();
    String[] type();
    String[] kind();
  }

  public enum Kind { SYN, INH, COLL }

  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  public @interface Attribute {
    Kind kind();
    boolean isCircular() default false;
    boolean isNTA() default false;
  }

  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  public @interface Source {
    String aspect() default "";
    String declaredAt() default "";
  }
}
