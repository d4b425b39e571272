package app.launcher

import android.content.pm.ShortcutInfo

/**
 * An app shortcut as LauncherApps returns it (API 25 and up), kept with the profiles and the
 * lookup that loaded it.
 */
class NougatShortcutItem(
    val appSettings: AppSettings,
    val lookup: AppInfoLookup,
    val info: ShortcutInfo
) : ShortcutConfig {
    override fun id(): String = info.id
}
