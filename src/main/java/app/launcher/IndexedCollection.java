package app.launcher;

/** A collection with indexed access (IndexedList implements it); the first commit names no members. */
public interface IndexedCollection {
}
