package app.launcher;

/** Creates a new, empty value on each call (CollectionProvider creates a set). */
public interface Factory {
    Object create();
}
