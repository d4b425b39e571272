package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager

/**
 * The activity the system currently opens for the home button, or null when none resolves. When
 * no default is set, the system's chooser activity is what resolves.
 */
fun resolveDefaultLauncher(context: Context): ActivityInfo? {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
    return context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
}
