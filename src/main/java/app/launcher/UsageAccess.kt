package app.launcher

import android.content.Context
import android.content.Intent
import android.provider.Settings
import org.koin.java.KoinJavaComponent

/**
 * The options sheet's usage statistics row: the platform's usage screen of the app
 * (ACTION_APP_USAGE_SETTINGS for its package); null while the launcher has no usage access or no
 * activity takes the intent, and the row then asks for usage access instead.
 */
val AppPackageInfo.usageIntent: Lazy<Intent?>
    get() = lazy {
        Intent(Settings.ACTION_APP_USAGE_SETTINGS).putExtra(Intent.EXTRA_PACKAGE_NAME, key.packageName).takeIf {
            KoinJavaComponent.get<AuthStore>(AuthStore::class.java).hasUsageStatsPermission() &&
                    it.resolveActivity(context.packageManager) != null
        }
    }

object UsageAccess {
    /** Opens the system's usage access settings, where the user grants the launcher usage access. */
    fun requestAccess(context: Context) = IntentLauncher.launch(context, Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), null)
}
