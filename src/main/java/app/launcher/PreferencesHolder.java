/*
 * Pairs an Android Context with a SharedPreferences instance in final fields, so the two travel
 * together as one object.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final Context context;
    public final SharedPreferences preferences;

    public PreferencesHolder(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
