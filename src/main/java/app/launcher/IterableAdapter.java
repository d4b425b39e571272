/*
 * Exposes one existing Iterator as a Kotlin Sequence.
 */
package app.launcher;

import java.util.Iterator;

public final class IterableAdapter implements kotlin.sequences.Sequence<Object> {
    public final Iterator iterator;

    @Override
    public Iterator<Object> iterator() {
        // The same iterator is returned each time, so a second traversal sees only the elements
        // left over from the first.
        return iterator;
    }

    public IterableAdapter(Iterator iterator) {
        this.iterator = iterator;
    }
}
