package de.ixnelin.inf.st.torlenix.dumpAst.ast;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks on generated node classes.
 * @apilevel internal
 */
public class ASTNodeAnnotation {

  /** Marks a child getter. */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  @Documented
  public @interface Child {
    String name();
  }

  /** Marks a list child getter. */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  @Documented
  public @interface ListChild {
    String name();
  }

  /** Marks an optional child getter. */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  @Documented
  public @interface OptChild {
    String name();
  }

  /** Marks a token getter. Kept at run time, so tokens can be found by reflection. */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  @Documented
  public @interface Token {
    String name();
  }

  /** Kinds of attributes. */
  public enum Kind { SYN, INH, COLL }

  /** Marks an attribute method. */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  @Documented
  public @interface Attribute {
    Kind kind();
  }

  /** Where an attribute or method was declared. */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  @Documented
  public @interface Source {
    String aspect() default "";
    String declaredAt() default "";
  }

  /** Marks a node constructor with the names, types and kinds of its parameters. */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.CONSTRUCTOR)
  @Documented
  public @interface Constructor {
    String[] name();
    String[] type();
    String[] kind();
  }
}
