/*
 * Kotlin class type that also gives a string key and tests objects for a match.
 */
package app.launcher;

public interface KeyedMatcher<T> extends kotlin.reflect.KClass<T> {
    String getKey();
    boolean matches(Object value);
}
