package app.launcher;

/**
 * An entry with a flag (ValueWrapper reads the flag of a list's entries).
 */
public interface FlagEntry {
    boolean isTrue();
}
