package app.launcher;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set by SettingsObserver when the observed settings change, so that their next read loads them again. */
public final class PrefsFlag {
    public static final AtomicBoolean changed = new AtomicBoolean(false);

    private PrefsFlag() {
    }
}
