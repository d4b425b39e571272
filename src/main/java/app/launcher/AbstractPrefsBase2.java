/*
 * Abstract subclass of AbstractPrefsBase that adds no members of its own.
 */
package app.launcher;

public abstract class AbstractPrefsBase2 extends AbstractPrefsBase {
}
