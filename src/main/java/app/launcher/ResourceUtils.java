/*
 * Returns the package name that owns the R.string.common_google_play_services_unknown_issue
 * resource, or the context's own package name when the resources cannot find that id.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;

import dralalio.launcher.R;

public final class ResourceUtils {
    public static String getResourcePackage(Context context) {
        String packageName;
        try {
            packageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
