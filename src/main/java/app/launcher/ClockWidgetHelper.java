/*
 * Holds a context, clock settings and a data store together for clock widget code; it adds no
 * behavior, and its Companion is empty.
 */
package app.launcher;

import android.content.Context;

public final class ClockWidgetHelper {
    public static final Companion Companion = new Companion();
    public final ClockSettings settings;
    public final DataStore dataStore;
    public final Context context;

    public ClockWidgetHelper(Context context, ClockSettings settings, DataStore dataStore) {
        this.context = context;
        this.settings = settings;
        this.dataStore = dataStore;
    }

    public static final class Companion {
    }
}
