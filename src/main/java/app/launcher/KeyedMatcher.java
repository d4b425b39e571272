package app.launcher;

/**
 * Pairs a lookup key with a predicate that tests candidate values.
 */
public interface KeyedMatcher<T> {
    String getKey();
    boolean matches(Object value);
}
