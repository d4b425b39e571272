package app.launcher

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.koin.core.module.Module

/**
 * The registry's morning mode bindings: MorningModeController (the `morningmode` command's intro
 * sheet, the notification's deactivate action) with the analytics controllers it needs, and the
 * build facts (UploadConfig) that the usage report is sent with.
 */
object MorningModeBindings {
    fun register(module: Module) {
        module.single {
            val context = get<Context>()
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            // The installed package gives the version and its install time; the build records no commit or digest.
            UploadConfig(date.format(Date(info.lastUpdateTime)), info.versionName ?: "",
                PackageInfoCompat.getLongVersionCode(info).toInt(), "", "")
        }
        module.single {
            UsageAnalyticsController(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        module.single { AnalyticsController(get(), get(), get()) }
        module.single { MorningModeController(get(), get(), get(), get(), get(), get(), get()) }
    }
}
