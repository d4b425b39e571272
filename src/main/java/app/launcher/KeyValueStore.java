/*
 * Store interface that reads a string list, writes a string set and removes entries by key.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Set;

public interface KeyValueStore {

    ArrayList getStringList(String key);

    void remove(String key);

    void putStringSet(String key, Set<String> data);
}
