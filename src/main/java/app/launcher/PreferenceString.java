/*
 * Caches one string preference under a fixed key. On its first call, getValue reads the value from
 * SharedPreferences (null if the key is absent) and returns the cached value after that. setValue
 * writes the new value with apply and updates the cache.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

public final class PreferenceString {
    public final String key;
    public boolean loaded;
    public final PreferenceStore prefs;
    public String value;

    public final void setValue(String str) {
        SharedPreferences.Editor edit = this.prefs.getPreferences().edit();
        edit.putString(this.key, str);
        edit.apply();
        this.value = str;
    }

    public PreferenceString(PreferenceStore prefs, String str) {
        this.prefs = prefs;
        Intrinsics.checkNotNull(str);
        this.key = str;
    }

    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.prefs.getPreferences().getString(this.key, (String) null);
        }
        return this.value;
    }
}
