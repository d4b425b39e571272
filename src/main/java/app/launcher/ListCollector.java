/*
 * Consumer that wraps each accepted object in a ListEntry and appends it to the list given to the
 * constructor, which the caller keeps.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ListCollector implements Consumer {
    public final List results;

    public ListCollector(ArrayList arrayList) {
        this.results = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        this.results.add(new ListEntry(obj));
    }
}
