/*
 * Supplies a boxed enabled flag, a title and a boxed integer value.
 */
package app.launcher;

public interface TriValueProvider {
    Boolean isEnabled();

    String getTitle();

    Integer getValue();
}
