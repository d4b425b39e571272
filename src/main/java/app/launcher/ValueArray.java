package app.launcher;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * An array of the script evaluator whose indexes may have gaps: size is one past the highest index
 * set, contains tells whether an index holds a value, and the iterator gives the indexes that do.
 */
public final class ValueArray extends Value implements Iterable<Integer> {
    private final TreeMap<Integer, Value> items = new TreeMap<>();

    public int size() {
        return items.isEmpty() ? 0 : items.lastKey() + 1;
    }

    public boolean contains(int index) {
        return items.containsKey(index);
    }

    public Value get(int index) {
        return items.get(index);
    }

    public void put(int index, Value value) {
        items.put(index, value);
    }

    @Override
    public Iterator<Integer> iterator() {
        return new java.util.ArrayList<>(items.keySet()).iterator();
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }
}
