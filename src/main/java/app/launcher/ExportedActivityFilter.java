/*
 * Decides whether an activity is usable: this app's own activities always pass, others must be
 * exported and, when they declare a permission, the check must return 0.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.ActivityInfo;

public final class ExportedActivityFilter implements ActivityResolver.Companion.ActivityFilter {
    public final Context context;

    public ExportedActivityFilter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final boolean accept(ActivityInfo activityInfo) {
        // Own-package activities skip the exported and permission checks.
        if (context.getPackageName().equals(activityInfo.packageName)) {
            return true;
        }

        if (!activityInfo.exported) {
            return false;
        }

        String permission = activityInfo.permission;
        if (permission == null) {
            return true;
        } else {
            return PermissionCompat.checkPermission(context, permission) == 0;
        }
    }
}
