package app.launcher;

import java.util.NoSuchElementException;

/** Steps through an IntSpan in ascending order; hasNext tells whether a number is left. */
public final class IntSpanIterator {
    public final int last;
    public boolean hasNext;
    public int next;

    public IntSpanIterator(int first, int last) {
        this.last = last;
        this.hasNext = first <= last;
        this.next = first;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }
}
