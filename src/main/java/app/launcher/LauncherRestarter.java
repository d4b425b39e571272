/*
 * Relaunches the app as a new, cleared task and then exits the process. It uses the package's
 * launch intent, or a HOME intent restricted to this package when there is none.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

/** Restarts the launcher: opens its home page anew and ends the process. */
public final class LauncherRestarter {
    private LauncherRestarter() {
    }

    public static void restart(Context context) {
        Intent home = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (home == null) {
            home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
        }
        context.startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Runs after startActivity, so the launch is already requested when the process ends.
        Runtime.getRuntime().exit(0);
    }
}
