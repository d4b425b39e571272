package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * What ShortcutCallback needs besides LauncherApps: the icon cache of shortcut-config entries, and
 * the profiles, app model, dispatcher and scope its refresh validates the stored apps with.
 */
class ShortcutSettings(
    val cache: IconLruCache,
    val appSettings: AppSettings,
    val lookup: AssistantSettings,
    val dispatcher: CoroutineDispatcher,
    val scope: CoroutineScope
)
