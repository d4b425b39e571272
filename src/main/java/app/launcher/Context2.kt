package app.launcher

import android.app.Activity

/**
 * The icon manager handed to every launcher item through its payload (ItemInfo.iconManager).
 */
interface Context2 {
    /** Opens this app's page in the system settings, where its permissions can be granted (PermissionChecker). */
    fun Activity.goToSettings()
}
