/*
 * Holds registries keyed by a shared-preferences store plus key name. One map holds, for each key,
 * a list of weakly referenced ActionPreference listeners, and the other holds an enabled flag.
 * Both are static HashMaps, so every caller shares the same state and no locking is done here.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;

public final class PreferenceListeners {
    /**
     * Weak references let registered preferences be garbage collected while their entries stay in
     * these lists.
     */
    public static final HashMap<PreferenceKey, LinkedList<WeakReference<ActionPreference>>> listeners = new HashMap<>();
    public static final HashMap<PreferenceKey, Boolean> keyEnabled = new HashMap<>();

    public static final class PreferenceKey {
        public final SharedPreferences preferenceStore;
        public final String key;

        @Override
        public final String toString() {
            return StringBuilders.appendAndBuild(new StringBuilder("PreferenceKey(preferenceStore=").append(preferenceStore).append(", key="), key, ')');
        }

        public PreferenceKey(SharedPreferences sp, String key) {
            this.preferenceStore = sp;
            this.key = key;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreferenceKey)) {
                return false;
            }
            PreferenceKey preferenceKey = (PreferenceKey) other;
            if (!Equality.areEqual(this.preferenceStore, preferenceKey.preferenceStore)) {
                return false;
            }
            if (!Equality.areEqual(this.key, preferenceKey.key)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            SharedPreferences sharedPreferences = this.preferenceStore;
            return this.key.hashCode() + ((sharedPreferences == null ? 0 : sharedPreferences.hashCode()) * 31);
        }
    }
}
