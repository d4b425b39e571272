/*
 * Walks two iterators in turn, yielding each element wrapped in a StringKey. All integers come
 * first, as decimal strings, then the strings. For integers [7, 42] and strings ["a"], it yields
 * keys "7", "42", "a".
 */
package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MergedStringIterator implements Iterator {

    public final Iterator integers;
    public final Iterator strings;

    @Override
    public final boolean hasNext() {
        // True while either source still has elements.
        return this.integers.hasNext() || this.strings.hasNext();
    }

    @Override
    public final Object next() {
        StringKey key;
        Iterator it = this.integers;
        if (it.hasNext()) {
            // Elements of the first iterator must be Integer, or the cast throws
            // ClassCastException.
            key = new StringKey(((Integer) it.next()).toString());
        } else {
            Iterator it2 = this.strings;
            if (it2.hasNext()) {
                key = new StringKey((String) it2.next());
            } else {
                // Thrown only once both sources are exhausted.
                throw new NoSuchElementException();
            }
        }
        return key;
    }

    public MergedStringIterator(Iterator it, Iterator it2) {
        this.integers = it;
        this.strings = it2;
    }
}
