/*
 * Annotation kept at runtime on types, carrying a discriminator string that can be read by
 * reflection.
 */
package app.launcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TypeTag {
    String discriminator();
}
