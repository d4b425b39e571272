package app.launcher;

/** A set that is only read (DelegatingSet). */
public abstract class ReadOnlySet<E> extends java.util.AbstractSet<E> {
}
