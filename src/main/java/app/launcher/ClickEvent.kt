/*
 * A contract for launcher item actions: launching shortcuts and items, quick actions,
 * uninstalling, and dispatching an action code for an item.
 */
package app.launcher

import android.os.Bundle
import android.view.View
import common.ComponentKey

/**
 * Handles clicks and actions on launcher items.
 */
interface ClickEvent {
    val lastAction: ItemInfo?

    fun onShortcutClicked(pkg: AppPackageInfo, view: View?, model: ModelBase?, options: Bundle?)

    fun uninstallApp(list: ComponentKey)

    fun onItemClicked(item: PreferenceItem, view: View?, model: ModelBase?, options: Bundle?)

    fun onQuickAction(request: QuickActionRequest, view: View?, model: ModelBase?)

    fun launchShortcutIntent(opc: ShortcutRequest)

    fun dispatchAction(justLaunched: ItemInfo, item: ModelBase?, action: Int)

    /**
     * This is the only suspending member, so it has to be called from a coroutine.
     */
    suspend fun handleAction(option: ItemInfo)
}
