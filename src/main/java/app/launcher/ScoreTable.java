package app.launcher;

import androidx.collection.ArrayMap;

/**
 * A map of scores by key (SortedScoreMap's table); count is the number of entries put.
 */
public final class ScoreTable<K, V> extends ArrayMap<K, V> {
    public int count;

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        count = size();
        return old;
    }
}
