/*
 * Sequence over an ArrayList of items whose iterators are ItemIterator objects built from the
 * host.
 */
package app.launcher;

import java.util.ArrayList;

public final class ItemSequence extends MappedSequence<SequenceItem, SequenceItem> {
    public ItemSequence(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public final SequenceIterator createIterator() {
        return new ItemIterator(this.host);
    }
}
