package app.launcher

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.Process
import android.os.UserHandle

/**
 * An activity that creates a shortcut (ACTION_CREATE_SHORTCUT), as ShortcutCallback.queryShortcuts
 * lists them: [index] is its position in its user's list, [filter] the query it was listed for and
 * [cache] the icon cache its icon is kept in.
 */
sealed class ShortcutConfigInfo(
    val component: ComponentName,
    val user: UserHandle,
    val index: Int,
    val filter: LauncherApps.ShortcutQuery,
    val cache: IconLruCache
) {
    /** API 26 and up: an entry of LauncherApps.getShortcutConfigActivityList. */
    class Oreo(val info: LauncherActivityInfo, index: Int, filter: LauncherApps.ShortcutQuery, cache: IconLruCache) :
        ShortcutConfigInfo(info.componentName, info.user, index, filter, cache)

    /** Below API 26: an activity of the main user that answers ACTION_CREATE_SHORTCUT. */
    class Legacy(val info: ActivityInfo, val packageManager: PackageManager, index: Int,
                 filter: LauncherApps.ShortcutQuery, cache: IconLruCache) :
        ShortcutConfigInfo(ComponentName(info.packageName, info.name), Process.myUserHandle(), index, filter, cache)
}
