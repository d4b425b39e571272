/*
 * Lazy sequence that splits the input into the pieces between matches found by nextFunction. It
 * starts at a clamped startIndex and, when limit is positive, stops after limit pieces. Each
 * iterator keeps its own position and search index and computes one piece ahead on hasNext or
 * next, so iterating twice scans the input again.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MatchSequence implements LazySequence<IconSet> {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    /**
     * Given the input and a search index, returns a match's start and length as first and second,
     * or null when no further match exists.
     */
    public final Function2<CharSequence, Integer, Candidate<Integer, Integer>> nextFunction;

    public MatchSequence(CharSequence sequence, int startIndex, int limit,
            Function2<? super CharSequence, ? super Integer, Candidate<Integer, Integer>> nextFunction) {
        this.input = sequence;
        this.startIndex = startIndex;
        this.limit = limit;
        this.nextFunction = (Function2<CharSequence, Integer, Candidate<Integer, Integer>>) nextFunction;
    }

    @Override
    public final Iterator<IconSet> iterator() {
        final class MatchIterator implements Iterator, Snapshot {
            public IconSet nextItem;
            public int groupCount;
            public int position;
            public int searchIndex;
            // -1: next item not computed yet, 0: no more items, 1: next item ready
            public int state = -1;

            public MatchIterator() {
                // startIndex is clamped into 0..input length, so a negative start begins at 0 and
                // one that is too large begins at the end.
                this.searchIndex = position = RangeUtils.coerceIn(startIndex, 0, input.length());
            }

            public final void calcNext() {
                int i = this.searchIndex;
                // A negative searchIndex marks that the last piece has already been produced, so
                // the iterator is exhausted.
                if (i < 0) {
                    state = 0;
                    nextItem = null;
                    return;
                }

                int limit = MatchSequence.this.limit;
                // With limit 3, the third call raises groupCount to 3 and emits the rest, from
                // position to the end, as the last piece without searching.
                if ((limit > 0 && ++groupCount >= limit) || i > input.length()) {
                    nextItem = new IconSet(position, TextUtils2.tail(input));
                    searchIndex = -1;
                } else {
                    Candidate<Integer, Integer>
                            match = nextFunction.invoke(input, searchIndex);
                    if (match == null) {
                        nextItem = new IconSet(position, TextUtils2.tail(input));
                        searchIndex = -1;
                    } else {
                        int start = match.first;
                        int length = match.second;
                        nextItem = RangeUtils.substring(position, start);
                        position = start + length;
                        // An empty match moves the search on by one so the same index is not
                        // matched forever; a zero-length match at 4 sets position 4 and
                        // searchIndex 5.
                        searchIndex = position + (length == 0 ? 1 : 0);
                    }
                }
                state = 1;
            }

            @Override
            public final boolean hasNext() {
                if (state == -1) {
                    calcNext();
                }

                return state == 1;
            }

            @Override
            public final Object next() {
                if (state == -1) {
                    calcNext();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                IconSet result = nextItem;
                nextItem = null;
                state = -1;
                return result;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
        }

        return new MatchIterator();
    }
}
