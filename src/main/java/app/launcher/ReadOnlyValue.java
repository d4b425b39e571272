package app.launcher;

/** A value that can be read (Filter extends it); the first commit names no members. */
public interface ReadOnlyValue<T> {
}
