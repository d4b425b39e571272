/*
 * Immutable list backed by an object array that the constructor stores without copying. The offset
 * is always 0, and count and size are the array length. Reads index straight into the array.
 * listIterator checks the start position, then either returns the shared empty iterator or wraps
 * the array. copyInto writes every element to the front of the destination.
 */
package app.launcher;

import java.util.Spliterator;

public final class ImmutableArrayList<E> extends ImmutableListBase<E> {

    /**
     * Shared instance over a zero-length array.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    /**
     * Stored as passed and returned as-is by internalArray, so changes to the caller's array show
     * through the list.
     */
    public final transient Object[] elements;

    @Override
    public Spliterator<E> spliterator() {
        return ArraySpliterators.spliterator(this.elements);
    }

    @Override
    public final ReadOnlyListIterator listIterator(int start) {
        Object[] content = this.elements;
        int len = content.length;
        boolean valid;
        if (len >= 0) {
            valid = true;
        } else {
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException();
        }
        Checks.checkPositionIndexes(0, len, content.length);
        // start may equal len, which places the iterator at the end; for three elements, 0 to 3
        // pass while -1 or 4 throw.
        if (start < 0 || start > len) {
            throw new IndexOutOfBoundsException(Checks.badPositionIndex(start, len, "index"));
        }
        // An empty array always yields the shared empty iterator; start can only be 0 here.
        if (len == 0) {
            return ArrayListIterator.EMPTY;
        }
        return new ArrayListIterator(content, len, start);
    }

    public ImmutableArrayList(Object[] objArr) {
        this.elements = objArr;
    }

    @Override
    public final int copyInto(Object[] dest) {
        Object[] source = this.elements;
        System.arraycopy(source, 0, dest, 0, source.length);
        // Returns the next free index in dest, e.g. 3 for three elements; dest shorter than the
        // array makes arraycopy throw.
        return 0 + this.elements.length;
    }

    @Override
    public final int count() {
        return this.elements.length;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final E get(int index) {
        // Bounds are enforced only by the array access itself.
        return (E) this.elements[index];
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.elements.length;
    }
}
