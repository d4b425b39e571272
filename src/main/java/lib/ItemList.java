package lib;

import androidx.recyclerview.widget.SortedList;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The sorted item list of a ListAdapter2: a SortedList that can also be iterated in order.
 */
public class ItemList<T> extends SortedList<T> implements Iterable<T> {
    public ItemList(Class<T> klass, SortedList.Callback<T> callback) {
        super(klass, callback);
    }

    /** Shows the given items in place of the current ones. */
    public void setItems(java.util.Collection<T> items) {
        replaceAll(items);
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public T next() {
                if (index >= size()) throw new NoSuchElementException();
                return get(index++);
            }
        };
    }
}
