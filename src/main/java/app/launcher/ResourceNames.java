/*
 * Holds a list of names at runtime. The empty @Target means it can only appear nested inside other
 * annotations.
 */
package app.launcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface ResourceNames {
  String[] names();
}
