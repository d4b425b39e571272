package app.launcher

import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.UserHandle
import common.ComponentKey
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

/**
 * The launcher's shortcuts (implemented by ShortcutRepository): an app's shortcuts and sub items,
 * shortcut search, creating shortcuts and folders from every source (deep shortcuts, Sesame,
 * config activities, pin requests, legacy install broadcasts, URIs), and pin/visibility changes.
 */
interface ShortcutProvider {
    /** A store entry that opens [uri], labelled [label]; null when it could not be stored. */
    suspend fun resolveIntentUri(label: String, uri: Uri): ShortcutItem?

    /** The shortcut that opens [uri], labelled with its [host]; null when it could not be stored. */
    suspend fun resolve(host: String, uri: Uri): ShortcutItem? = resolveIntentUri(host, uri)

    /** The items shown under [item]: an app's shortcuts and folder items, or a Sesame shortcut's actions. */
    suspend fun getSubItems(item: ItemInfo): List<ItemInfo>

    /** The shortcuts of [app]: as popup items when [forPopup]; Sesame's are left out when [excludeSesame]. */
    fun getShortcuts(app: AppPackageInfo, forPopup: Boolean, excludeSesame: Boolean = false): List<ItemInfo>

    suspend fun createSesameShortcut(shortcut: SesameShortcut, action: ShortcutAction? = null,
                                     component: ComponentKey? = null): ShortcutItem

    /** Shows or hides [item]; gives the model's copy after the change. */
    suspend fun setVisible(item: ShortcutItem, visible: Boolean): ShortcutItem

    fun searchShortcuts(query: LauncherApps.ShortcutQuery): List<ItemInfo>

    suspend fun acceptPinItemRequest(request: LauncherApps.PinItemRequest): ShortcutItem

    /** The shortcut of a pin request that another app sent (AddItemActivity): accepted, then as stored. */
    suspend fun createShortcut(request: LauncherApps.PinItemRequest?): ShortcutItem = acceptPinItemRequest(request!!)

    /**
     * Creates (or resolves) a shortcut for [item] (a ShortcutItem, SesameItem or SesameActionItem,
     * or a config activity's ShortcutConfigInfo) and adds it to [folder] when one is given.
     */
    suspend fun createShortcut(item: Any, folder: Feed?): ShortcutItem

    /** A legacy install broadcast (com.android.launcher.action.INSTALL_SHORTCUT). */
    fun onInstallShortcutIntent(intent: Intent, action: String)

    /** A new empty folder; null when it could not be stored. */
    suspend fun createFolder(): ShortcutItem?

    /** Starts the deep shortcut [shortcutId] of [packageName] for [user]. */
    fun onPackageShortcutsChanged(packageName: String, shortcutId: String, sourceBounds: Rect,
                                  startActivityOptions: Bundle, user: UserHandle)

    /** Whether the launcher may read and pin deep shortcuts (it is the default launcher). */
    fun hasShortcutHostPermission(): Boolean

    suspend fun unpin(item: ShortcutItem)

    fun onDestroy()
}
