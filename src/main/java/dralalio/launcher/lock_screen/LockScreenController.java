package dralalio.launcher.lock_screen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock screen controller's state as EnableLockScreenCoroutine reads it (the setup dialog's
 * "I understand" button); WallpaperAdapter is the controller.
 */
public abstract class LockScreenController {
    public final Context context;
    public final SharedPreferences preferences;
    /** Set while the controller's copies of its preferences wait to be read again. */
    public boolean refreshPending;

    protected LockScreenController(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /** Whether the lock screen action is on already. */
    public abstract boolean isAccessibilityReady();

    /** Reads the controller's preferences again. */
    public abstract void refreshState();
}
