/*
 * Read-only iterator over a StringSetWrapper's items, casting each element to String. remove
 * always throws UnsupportedOperationException.
 */
package app.launcher;

import java.util.Iterator;

public final class StringIterator implements Iterator {

    public final Iterator delegate;

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element makes this cast throw ClassCastException.
        return (String) this.delegate.next();
    }

    public StringIterator(StringSetWrapper source) {
        // The delegate is taken once, from the items collection at construction time.
        this.delegate = source.items.iterator();
    }
}
