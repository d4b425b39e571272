package app.launcher

import android.content.Context
import android.content.pm.PackageManager

/**
 * What the update prompt of the icon picker (UpdateItem) needs to refresh the icons and reopen
 * the picker once the selected pack's update is applied.
 */
class IconAssistantDeps(
    val packSelection: AssistantRepository,
    val iconCache: IconCache,
    val iconThemeController: IconThemeController,
    val packageManager: PackageManager,
    val iconRepository: ProfileRepository,
    val appContext: Context,
)
