/*
 * Runtime-visible annotation holding a string value and a flag for non-ASCII values, which is off
 * by default.
 */
package easy.launcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderValue {

  String value();



  boolean allowUnsafeNonAsciiValues() default false;
}
