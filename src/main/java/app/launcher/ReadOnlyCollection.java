package app.launcher;

/** A collection that is only read (DelegatingSet's delegate). */
public interface ReadOnlyCollection<E> extends java.util.Collection<E> {
}
