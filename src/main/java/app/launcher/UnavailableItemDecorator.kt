package app.launcher

import android.content.Context

/**
 * Tells the user that an item cannot be started. The home list's rows are not reachable from
 * here (the list is built with this decorator), so the message is the launcher's
 * "app not available" toast.
 */
class UnavailableItemDecorator(private val context: Context) : ItemDecorator {
    override fun showUnavailableMessage(item: ItemInfo, animate: Boolean) {
        CrashLogger.showAppNotAvailableToast(context)
    }
}
