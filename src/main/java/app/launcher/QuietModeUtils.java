/*
 * Asks the system, through UserManager.requestQuietModeEnabled, to turn quiet mode on or off for
 * the given user profile.
 */
package app.launcher;

import android.os.UserHandle;
import android.os.UserManager;

public final class QuietModeUtils {
    public static void setQuietModeEnabled(UserManager userManager, boolean enableQuietMode, UserHandle user) {
        userManager.requestQuietModeEnabled(enableQuietMode, user);
    }
}
