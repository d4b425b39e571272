/*
 * Declares storage operations for IconRequest records: lookups and deletes by id, name or key,
 * paged and ranged queries, and single or bulk inserts.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Collection;

public interface IShortcutDao {
    void deleteByName(String name);

    void deleteById(long id);

    void delete(int from, int to);

    IconRequest getById(long id);

    ArrayList getPage(int limit, int offset);

    ArrayList queryByKey(String key);

    ArrayList queryByName(String name);

    ArrayList queryRange(long min, long max, String order);

    long insert(IconRequest request);

    ArrayList insertAll(Collection iris);

    void update(int id, int n, String s);

    public static final class KeyValuePair {
        public final String first;
        public final String second;

        /**
         * first takes packageName and second takes name, in argument order.
         */
        public KeyValuePair(String packageName, String name) {
            this.first = packageName;
            this.second = name;
        }
    }
}
