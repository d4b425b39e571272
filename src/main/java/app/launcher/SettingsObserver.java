/*
 * On every content change, sets the shared PrefsFlag.changed flag to true; no handler is attached.
 */
package app.launcher;

import android.database.ContentObserver;

public final class SettingsObserver extends ContentObserver {
    public SettingsObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        PrefsFlag.changed.set(true);
    }
}
