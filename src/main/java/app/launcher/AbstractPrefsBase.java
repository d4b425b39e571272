package app.launcher;

/** Base of the preference holders (AbstractPrefsBase2); the first commit names no members. */
public abstract class AbstractPrefsBase {
}
