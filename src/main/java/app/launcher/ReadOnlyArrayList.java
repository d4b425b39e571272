/*
 * Exposes an array as a fixed-size Collection: reads go to the array and every mutator throws
 * UnsupportedOperationException.
 */
package app.launcher;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyArrayList<T> implements Collection<T>, KotlinMappedMarker {
    public final T[] elements;
    // When set, toArray() may hand out the backing array itself
    public final boolean shareArray;
    public ReadOnlyArrayList(T[] elements, boolean shareArray) {
        this.elements = elements;
        this.shareArray = shareArray;
    }

    @Override
    public final boolean add(T obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection<? extends T> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        return ArrayUtils.contains(this.elements, obj);
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> collection) {
        // An empty argument collection returns true; otherwise each element is checked with a
        // linear contains.
        for (Object element : collection) {
            if (!(this.contains(element))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.elements.length == 0;
    }

    @Override
    public final Iterator<T> iterator() {
        return new ArrayIterator<>(this.elements);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.elements.length;
    }

    @Override
    public final <T> T[] toArray(T[] ts) {
        return (T[]) ColorSpaces.toTypedArray(this, ts);
    }

    @Override
    public final Object[] toArray() {
        Object[] array = this.elements;
        // The backing array is shared only if its runtime class is exactly Object[]. A String[] is
        // still copied, so callers never get an array that would reject storing other objects.
        if (this.shareArray && Equality.areEqual(array.getClass(), Object[].class)) {
            return array;
        }
        return Arrays.copyOf(array, array.length, Object[].class);
    }
}
