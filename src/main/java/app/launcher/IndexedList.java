/*
 * Base list that takes its size from the subclass's getCount and routes remove(int) through
 * getElement.
 */
package app.launcher;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList<E> extends AbstractList<E> implements List<E>, IndexedCollection {
    public abstract E getElement(int index);

    public abstract int getCount();

    @Override
    public final E remove(int index) {
        return getElement(index);
    }

    @Override
    public final int size() {
        // Delegates to getCount, so subclasses define the length only there.
        return getCount();
    }
}
