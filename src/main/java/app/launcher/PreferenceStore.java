package app.launcher;

import android.content.SharedPreferences;

/**
 * Gives the shared preferences that preference values are read from and written to.
 */
public interface PreferenceStore {
    SharedPreferences getPreferences();

    /** Whether the lifetime (one-time) pro purchase is owned. */
    boolean getHasLifetimeAccess();
}
