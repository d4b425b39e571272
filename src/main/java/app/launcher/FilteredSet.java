/*
 * Set view that answers contains from the given HashSet of elements and size from the backing
 * source, both fixed at construction.
 */
package app.launcher;

import java.util.HashSet;
import java.util.Set;

public final class FilteredSet<E> extends BaseSet<E> {

    public final Set<?> elements;

    public final Backing<E> source;

    public FilteredSet(HashSet elements, Backing source) {
        this.elements = elements;
        this.source = source;
    }

    @Override
    public final boolean contains(Object element) {
        return this.elements.contains(element);
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
