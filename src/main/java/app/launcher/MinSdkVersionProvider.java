/*
 * Reports the app's declared minimum SDK level as a string, read from its ApplicationInfo.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public final class MinSdkVersionProvider implements ApplicationHelper.SdkInfoProvider {
    @Override
    public final String getMinSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // The minSdkVersion field exists only from API 24, so older devices or a missing
        // ApplicationInfo give an empty string.
        return (applicationInfo != null && Build.VERSION.SDK_INT >= 24) ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
