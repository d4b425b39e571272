/*
 * Holds the icon cache and preferences passed to the constructor, and exposes one static settings
 * store taken from Settings.store that every instance shares.
 */
package app.launcher;

import android.content.Context;

public final class AppContainer {
    public static final Companion Companion = new Companion();
    /** The settings store that InstanceProvider2 reads. */
    public static final Settings.Store settingsStore = Settings.store;
    public final IconCache iconCache;
    public final Prefs prefs;

    public AppContainer(Context context, IconCache iconCache2, Prefs prefs) {
        this.iconCache = iconCache2;
        this.prefs = prefs;
        new SizedBuffer(5);
    }

    public static final class Companion {
    }
}
