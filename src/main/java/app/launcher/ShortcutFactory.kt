package app.launcher

import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo

/**
 * Makes the App rows of installed launcher activities (SessionStore.shortcutFactory; used by
 * LauncherRepository.rebuildDatabase): the activity's package and class, its profile's serial
 * number and its label, under the row id the caller gives.
 */
class ShortcutFactory(private val appSettings: AppSettings) {
    /**
     * The row of [info] with id [id]. [packageInfo] is the installed package the activity belongs
     * to and [isNew] tells a row for an activity not stored before; neither changes the columns
     * written here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(info: LauncherActivityInfo, packageInfo: PackageInfo, id: Int, isNew: Boolean): FolderInfo =
        FolderInfo(
            id,
            info.componentName.packageName,
            info.componentName.className,
            appSettings.getSerialForHandle(info.user),
            info.label?.toString() ?: ""
        )
}
