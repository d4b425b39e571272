package app.launcher;

/** One icon that a CollectionLoader stores; the first commit names no members. */
public final class IconEntry {
}
