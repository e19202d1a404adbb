package org.torlenix.ragconnect.ast;

import java.lang.annotation.ElementType;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the generated members of the node classes. All marks are kept at run time, so that tools
 * (and ASTNode.getTokens()) can find children, tokens and attributes by reflection.
 * @ast class
 */
public class ASTNodeAnnotation {
  /** Marks the getter of a single child. */
  @Documented
  @Target(ElementType.METHOD)
  @Retention(RetentionPolicy.RUNTIME)
  public @interface Child {
    String name();
  }

  /** Marks the getter of a list child. */
  @Documented
  @Target(ElementType.METHOD)
  @Retention(RetentionPolicy.RUNTIME)
  public @interface ListChild {
    String name();
  }

  /** Marks the getter of an optional child. */
  @Documented
  @Target(ElementType.METHOD)
  @Retention(RetentionPolicy.RUNTIME)
  public @interface OptChild {
    String name();
  }

  /** Marks the getter of a token. */
  @Documented
  @Target(ElementType.METHOD)
  @Retention(RetentionPolicy.RUNTIME)
  public @interface Token {
    String name();
  }

  /** Marks an attribute. */
  @Documented
  @Target(ElementType.METHOD)
  @Retention(RetentionPolicy.RUNTIME)
  public @interface Attribute {
    Kind kind();
    boolean isCircular() default false;
    boolean isNTA() default false;
  }

  /** Where an attribute was declared. */
  @Documented
  @Target(ElementType.METHOD)
  @Retention(RetentionPolicy.RUNTIME)
  public @interface Source {
    String aspect() default "";
    String declaredAt() default "";
  }

  /** Marks the full constructor of a node class with the names, types and kinds of its parts. */
  @Documented
  @Target(ElementType.CONSTRUCTOR)
  @Retention(RetentionPolicy.RUNTIME)
  public @interface Constructor {
    String[] name();
    String[] type();
    String[] kind();
  }

  /** The kinds of attributes. */
  public enum Kind { SYN, INH, COLL }
}
