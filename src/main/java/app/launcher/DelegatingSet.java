/*
 * Read-only set base whose membership test and emptiness check both forward to the collection that
 * subclasses return from delegate().
 */
package app.launcher;

public abstract class DelegatingSet<E> extends ReadOnlySet<E> {
    public abstract ReadOnlyCollection<E> delegate();

    @Override
    public final boolean contains(Object obj) {
        return delegate().contains(obj);
    }

    @Override
    public final boolean isEmpty() {
        return delegate().isEmpty();
    }
}
