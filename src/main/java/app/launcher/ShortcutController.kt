/*
 * Manages adding, hiding, unpinning and removing launcher shortcuts, asking the user through
 * suspending item-picker dialogs and passing failures to the error reporter. addShortcut creates
 * the shortcut through the store, then either marks it visible or hides or unpins it, while
 * removeShortcut sends items shown in the app list back through addShortcut with pin false. The
 * confirmation methods treat only a POSITIVE dialog result as consent. Unpin failures go to
 * handleShortcutFailure, which uses showUnavailableMessage and hasShortcutAccess before reporting.
 */
package app.launcher

import kotlin.coroutines.Continuation
import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.setMessageDefault
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.shortcut.ShortcutCreationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortcutController(
    val context: Context,
    val dialog: ItemPickerActions,
    val shortcutStore: ShortcutProvider,
    val favorites: FavoritesRepository,
    val appInfoLookup: AppInfoLookup,
    val blacklist: AppListBlacklist,
    val errorReporter: ErrorHandler
) {

    /**
     * Returns the saved item only when pinning leaves it shown in the app list. Creation errors,
     * refusals and every unpin path return null.
     */
    suspend fun addShortcut(info: ItemInfo, pin: Boolean): PreferenceItem? {
        val created = try {
            shortcutStore.createShortcut(info, null)
        } catch (e: ShortcutCreationException) {
            errorReporter.report(e, null)
            return null
        }

        // When the flag already matches the requested state there is nothing to change, so this is
        // reported. For example, pin true on an item already shown gives a report and null.
        if (created.isShownInAppList == pin) {
            errorReporter.report(IllegalStateException("ShownInAppList already set"), null)
            return null
        }

        if (!pin) {
            // Hide it from the app list if possible, otherwise offer to delete it
            val hideable = withContext(Dispatchers.IO) { favorites.canHideFromAppList(created) }
            if (hideable) {
                if (!askAppListBlacklist(created)) return null
                return shortcutStore.setVisible(created, false)
            }
            // force true makes isInAppList ask even when the item is shown in the app list.
            if (!isInAppList(created, force = true)) return null
            try {
                shortcutStore.unpin(created)
            } catch (e: NougatShortcutOpException) {
                // With allow false, an enabled item with shortcut access has its exception
                // reported rather than shown in a dialog.
                handleShortcutFailure(created, e, allow = false)
            }
            return null
        }

        val saved = shortcutStore.setVisible(created, true)
        val feed = favorites.feed()
        // The favorites feed entry is removed only if the user confirms in the dialog. A refusal
        // keeps it there.
        if (feed.contains(created)) {
            if (isShortcutPinned(saved)) feed.removeItem(created)
        }
        return if (saved.isShownInAppList) saved else null
    }

    /**
     * Shows a dialog offering to also remove the item from favorites and returns true only for a
     * POSITIVE result.
     */
    suspend fun isShortcutPinned(item: PreferenceItem): Boolean {
        val state = dialog.getItemState(null, fun DialogActions.() {
            setTitle(getText(R.string.app_options_shortcut_add))
            setIconLoader(false, true) { ctx, _ -> item.loadIcon(ctx) }
            setMessageDefault(
                context.getString(R.string.app_options_also_remove_from_favorites, item.label)
            )
            addEditTextDefault(getText(R.string.button_sure))
            setOnDismissListener(null)
        })
        return state == DialogResult.POSITIVE
    }

    /**
     * Asks whether to hide the shortcut from the app list. Any result other than POSITIVE counts
     * as no.
     */
    suspend fun askAppListBlacklist(item: PreferenceItem): Boolean {
        val state = dialog.getItemState(null, fun DialogActions.() {
            setTitle(getText(R.string.app_options_app_list_blacklist_add_shortcut))
            setIconLoader(false, true) { ctx, _ -> item.loadIcon(ctx) }
            setMessageDefault(
                context.getString(R.string.app_options_remove_from_app_list_summary, item.label)
            )
            addEditTextDefault(getText(R.string.app_options_app_list_blacklist_add_shortcut))
            setOnDismissListener(null)
        })
        return state == DialogResult.POSITIVE
    }

    /**
     * Returns true without a dialog when the item is shown and force is false, or when it is a
     * shortcut whose feed is null or has no items. Otherwise it asks for delete confirmation.
     */
    suspend fun isInAppList(item: PreferenceItem, force: Boolean): Boolean {
        if (item.isShownInAppList && !force) return true

        // A shortcut without any entries is confirmed without asking
        if (ShortcutItems.isShortcut(item)) {
            val shortcutFeed = favorites.getFeed(item, false)
            val shortcuts = shortcutFeed?.items
            if (shortcuts.isNullOrEmpty()) return true
        }

        val state = dialog.getItemState(null, fun DialogActions.() {
            setTitle(item.label)
            setIconLoader(false, true) { ctx, _ -> item.loadIcon(ctx) }
            setMessageDefault(getText(R.string.dialog_delete_item))
            addEditTextDefault(getText(R.string.button_delete))
            setOnDismissListener(null)
        })
        return state == DialogResult.POSITIVE
    }

    suspend fun hasShortcutAccess(): Boolean {
        // The permission query runs on the Main dispatcher.
        val access = withContext(Dispatchers.Main) { shortcutStore.hasShortcutHostPermission() }
        if (access) return true

        // Both branches return false. The error is reported only when confirmDefaultLauncher
        // returns false.
        if (blacklist.confirmDefaultLauncher()) return false

        errorReporter.report(IllegalStateException("No shortcut access but launcher is default"), null)
        return false
    }

    suspend fun showUnavailableMessage(item: PreferenceItem) {
        val message: CharSequence = when {
            // Type 0 items on API 24 and later use the shortcut's own disabled message when it is
            // non-empty, and the generic app-not-available text otherwise. Without shortcut
            // access, no dialog is shown.
            item.type == 0 && SdkLevels.atLeastApi24 -> {
                if (!hasShortcutAccess()) return
                val key = item.target
                val disabledMessage = withContext(Dispatchers.Main) {
                    (appInfoLookup.getShortcutConfig(key.user, key.packageName, item.uri) as? NougatShortcutItem)?.info?.disabledMessage
                }
                if (disabledMessage.isNullOrEmpty()) {
                    context.getString(R.string.error_app_not_available)
                } else disabledMessage
            }
            else -> context.getString(R.string.error_shortcut_not_available)
        }

        ItemPickerActions.Defaults.getSelectionDefault(dialog, fun DialogActions.() {
            setTitle(getText(R.string.error_unknown))
            setMessageDefault(message)
            addEditTextDefault(getText(R.string.button_okay))
        })
    }

    /**
     * Items shown in the app list are hidden through addShortcut. Other items are unpinned only
     * after isInAppList confirms.
     */
    suspend fun removeShortcut(item: PreferenceItem) {
        if (item.isShownInAppList) {
            addShortcut(item, pin = false)
            return
        }
        if (!isInAppList(item, force = false)) return
        try {
            shortcutStore.unpin(item as ShortcutItem)
        } catch (e: NougatShortcutOpException) {
            handleShortcutFailure(item, e, allow = false)
        }
    }

    /**
     * Disabled items only get the unavailable message. Enabled items do nothing further without
     * shortcut access, and otherwise show a generic error dialog or report the exception,
     * depending on allow.
     */
    suspend fun handleShortcutFailure(item: PreferenceItem, e: NougatShortcutOpException, allow: Boolean) {
        if (!item.isEnabled()) {
            showUnavailableMessage(item)
            return
        }
        if (!hasShortcutAccess()) return

        if (allow) {
            ItemPickerActions.Defaults.getSelectionDefault(dialog, fun DialogActions.() {
                setMessageDefault(getText(R.string.error_unknown))
                setIconLoader(false, true) { ctx, _ -> item.loadIcon(ctx) }
                addEditTextDefault(getText(R.string.button_okay))
            })
        } else {
            errorReporter.report(e, null)
        }
    }
}
