/*
 * Wraps a source sequence so that each iterator() call builds a fresh DistinctIterator over the
 * source's iterator, keyed by a selector the constructor always fixes to LowercaseMapper.INSTANCE.
 */
package app.launcher;

import java.util.Iterator;

public final class DistinctIterable<T, K> implements ItemSequence<T> {
    public final ItemSequence<T> source;
    public final Transformer<T, K> keySelector;

    public DistinctIterable(SourceSequence source) {
        LowercaseMapper selector = LowercaseMapper.INSTANCE;
        this.source = source;
        this.keySelector = (Transformer<T, K>) selector;
    }

    @Override
    public final Iterator<T> iterator() {
        return new DistinctIterator<T, K>(this.source.iterator(), this.keySelector);
    }
}
