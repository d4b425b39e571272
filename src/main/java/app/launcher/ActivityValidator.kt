package app.launcher

import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo
import android.os.UserHandle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Compares the apps stored in the app model with the launcher activities installed now, per user
 * profile, and sorts every package that differs into the change sets ShortcutCallback.refresh
 * dispatches: apps of a profile that is gone are deleted, apps of a profile in quiet mode are
 * disabled, stored apps no longer installed are hidden, and installed apps that are missing or
 * disabled in the model are upserted.
 */
class ActivityValidator(
    val lookup: AppInfoLookup,
    val appSettings: AppSettings,
    val model: AssistantSettings,
    val dispatcher: CoroutineDispatcher,
    val scope: CoroutineScope
) {
    class Result(
        val toDelete: Set<ChangeEntry>,
        val toDisable: Set<ChangeEntry>,
        val toUpsert: Set<ChangeEntry>,
        val toHide: Set<ChangeEntry>
    )

    suspend fun validate(): Result {
        // Stored app entries by package and profile; a package counts as enabled when any of its
        // activities is.
        val stored = LinkedHashMap<PackageUser, Boolean>()
        for (item in model.slots) {
            if (item is AppPackageInfo) {
                stored[item.itemKey] = (stored[item.itemKey] ?: false) || item.isEnabled()
            }
        }
        val quietMode = appSettings.createQuietModeState()
        // Installed packages by package and profile, read off the caller's thread.
        val installed = withContext(dispatcher) {
            val out = LinkedHashMap<PackageUser, UserHandle>()
            for (info in lookup.getAllActivities()) {
                val user = info.user
                out[PackageUser(info.componentName.packageName, appSettings.getSerialForHandle(user))] = user
            }
            out
        }

        val toDelete = LinkedHashSet<ChangeEntry>()
        val toDisable = LinkedHashSet<ChangeEntry>()
        val toUpsert = LinkedHashSet<ChangeEntry>()
        val toHide = LinkedHashSet<ChangeEntry>()
        for ((key, enabled) in stored) {
            val handle = appSettings.getHandleForSerial(key.user)
            val entry = ChangeEntry(PackageUserKey(key.packageName, handle), key.user)
            when {
                handle == null -> toDelete.add(entry)
                quietMode.isQuietModeEnabled(handle) -> if (enabled) toDisable.add(entry)
                key !in installed -> if (enabled) toHide.add(entry)
            }
        }
        for ((key, handle) in installed) {
            if (quietMode.isQuietModeEnabled(handle)) continue
            if (stored[key] != true) {
                toUpsert.add(ChangeEntry(PackageUserKey(key.packageName, handle), key.user))
            }
        }
        return Result(toDelete, toDisable, toUpsert, toHide)
    }

    companion object {
        /**
         * Whether the stored [record] of the installed activity [info] is rewritten by the app
         * sync: not while [user]'s profile is in quiet mode; else when the package was installed
         * or updated at or after [threshold] (PackageInfo.lastUpdateTime), or, with [checkLabel],
         * when the stored label differs from the activity's.
         */
        fun validate(
            info: LauncherActivityInfo,
            record: DownloadRecord,
            packageInfo: PackageInfo,
            user: UserHandle?,
            quietMode: AppSettings.QuietModeView,
            threshold: Long,
            checkLabel: Boolean
        ): Boolean {
            if (user != null && quietMode.isQuietModeEnabled(user)) return false
            if (packageInfo.lastUpdateTime >= threshold) return true
            return checkLabel && record.label != (info.label?.toString() ?: "")
        }
    }
}
