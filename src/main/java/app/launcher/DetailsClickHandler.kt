/*
 * Turns a tap on a row of the item details sheet into its effect. ItemDetailsDialog gives
 * ItemPickerActions an instance built on its DetailsController. Taps from a checkbox row take a
 * short branch that adds the item to, or removes it from, a checkable list. Every other tap first
 * records an analytics event chosen by the action's ordinal, then dispatches on that same ordinal.
 * Everything it reads or changes comes from the shared DetailsController: the target item, the
 * lists, the dialog, preferences and the coroutine scope. Most branches dismiss the dialog once
 * their work has started, and the rest leave it open.
 */
package app.launcher

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Implements Function3, so it can be passed wherever a three-argument click lambda is expected. It
 * keeps no state of its own besides the controller.
 */
class DetailsClickHandler(_controller: DetailsController) : Function3<ActionItem, Any?, View, Unit> {
    private val controller = _controller

    override fun invoke(actionItem: ActionItem, obj: Any?, view: View) {
        // A disabled action does nothing at all: no analytics event, no list change and no
        // dismissal.
        if (actionItem.isEnabled()) {
            // A ClickSource as the second argument marks a tap on a checkbox row. Any other value,
            // including null, takes the plain action path.
            val isCheckable = obj is ItemPickerActions.ClickSource
            // Stays true unless the checkbox branch is refused for a locked license. Nothing in
            // the plain path sets it to false.
            var applied = true

            // Inside this apply block, dialog, lists, item, licenseState, scope, preferences and
            // the other bare names all resolve against the controller.
            controller.apply {
                val detailsDialog = dialog
                val itemLists = lists
                val target = item
                val action = actionItem.action

                if (isCheckable) {
                    // The new state is the opposite of what the checkbox shows now. A tap on an
                    // unchecked row therefore means add, and a tap on a checked row means remove.
                    val checked = !(obj as ItemPickerActions.ClickSource).checkbox.isChecked

                    when (action) {
                        // BL_EXPANDED is the only action this branch handles. Any other action
                        // arriving from a checkbox row throws SwitchCaseException before the
                        // dialog is dismissed.
                        ActionId.BL_EXPANDED -> {
                            // Without an unlocked license, the upgrade prompt is shown instead and
                            // the list is left untouched.
                            if (!licenseState.isUnlocked()) {
                                upgradePrompt.show(null, SaveResult.UNKNOWN)
                                applied = false
                            } else if (checked) itemLists.checkableList().add(target)
                            else itemLists.checkableList().remove(target)

                            // The cast requires the ClickSource to also be a
                            // RecyclerView.ViewHolder, or a ClassCastException follows. The row is
                            // refreshed only when the list call was actually made.
                            if (applied) actionItem.refresh(obj as RecyclerView.ViewHolder)
                        }

                        else -> throw SwitchCaseException(action)
                    }

                    // Runs whether or not the change was applied, so a refused toggle still closes
                    // the sheet.
                    detailsDialog.dismiss()
                } else {
                    // Picks the analytics event from the ordinal. Two pairs share an event:
                    // ordinals 7 and 9 both record details_favorites_add, and 26 and 27 both
                    // record details_shortcut_add. Ordinals not listed record nothing but are
                    // still dispatched below.
                    val eventName = when (action.ordinal) {
                        4 -> "details_mu_bl_add"
                        5 -> "details_mu_bl_remove"
                        6 -> "details_blacklist_remove"
                        7, 9 -> "details_favorites_add"
                        11 -> "details_usage_stats"
                        13 -> "details_blacklist_add"
                        15 -> "details_uninstall"
                        17 -> "details_media_expanded"
                        26, 27 -> "details_shortcut_add"

                        else -> null
                    }

                    // Tracking happens before the action runs, so the event is recorded even if
                    // the dispatch below throws.
                    eventName?.let { AnalyticsTracker.track(eventBus, it) }

                    val home = homeScreen

                    // Dispatches on the action's ordinal
                    when (action.ordinal) {
                        // Opens a market URI with authority details and an id query parameter set
                        // to the item's package name. Its referrer extra is an android-app URI
                        // whose authority is the launcher's own package name.
                        1 -> {
                            val packageName = target.key.packageName

                            val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.Builder()
                                        .scheme("market")
                                        .authority("details")
                                        .appendQueryParameter("id", packageName)
                                        .build()
                                putExtra(Intent.EXTRA_REFERRER, Uri.Builder()
                                        .scheme("android-app")
                                        .authority(context.packageName)
                                        .build())
                            }

                            IntentLauncher.launch(context, marketIntent, view)

                            detailsDialog.dismiss()
                        }
                        // EDIT_PARENT_POP_UP edits the popup's parent item, and the cast requires
                        // popupMenu to be a PopupMenuParent. ItemDetailsDialog creates that action
                        // only for such menus. The other two ordinals edit the popup's current
                        // item.
                        2, 3, 35 -> {
                            val popupItem = if (action == ActionId.EDIT_PARENT_POP_UP) {
                                (popupMenu as PopupMenuParent).item
                            } else {
                                popupMenu.currentItem()
                            }

                            // pendingItem is cleared before the edit job starts, the same as in
                            // the favorites branches below.
                            host.pendingItem = null

                            scope.launch(block = EditPopUpJob(this, popupItem))

                            detailsDialog.dismiss()
                        }
                        // This branch and the next two change the lists synchronously, then
                        // dismiss the dialog.
                        4 -> {
                            itemLists.muBlacklist().add(target)

                            detailsDialog.dismiss()
                        }
                        5 -> {
                            itemLists.muBlacklist().remove(target)

                            detailsDialog.dismiss()
                        }
                        6 -> {
                            itemLists.blacklist().remove(target)

                            detailsDialog.dismiss()
                        }
                        // Both ordinals add the item to favorites and then navigate to the
                        // favorites editor. Ordinal 8 below opens the same editor without adding
                        // anything.
                        7, 9 -> {
                            itemLists.favorites().add(target)
                            host.pendingItem = null
                            home.navigateTo(home.homeDeps.run {
                                FavoritesEditPage(null, source, widgetManager, iconProvider)
                            })

                            detailsDialog.dismiss()
                        }
                        8 -> {
                            host.pendingItem = null
                            home.navigateTo(home.homeDeps.run {
                                FavoritesEditPage(null, source, widgetManager, iconProvider)
                            })

                            detailsDialog.dismiss()
                        }
                        // Launches the item with the view's screen bounds and the animation
                        // options derived from the tapped view.
                        10 -> {
                            val rect = ViewUtils.getScreenBounds(view)
                            val bundle = AnimationsHelper.getOptions(view)

                            target.launch(appLauncher, rect, bundle)

                            detailsDialog.dismiss()
                        }
                        11 -> {
                            // Checks the target and smart-casts it. A target that is not a
                            // ShortcutInfo throws IllegalArgumentException, after the analytics
                            // event has already been tracked.
                            require(target is ShortcutInfo)

                            val shortcut = target
                            val intent = shortcut.usageIntent.value
                            val shortcutContext = shortcut.context

                            // When no usage intent is available, usage access is requested from
                            // the shortcut's context instead.
                            if (intent != null)
                                IntentLauncher.launch(shortcutContext, intent, view)
                            else
                                UsageAccess.requestAccess(shortcutContext)

                            detailsDialog.dismiss()
                        }
                        // Only starts AppDetailsJob and leaves the dialog open here.
                        12 -> {
                            scope.launch(block = AppDetailsJob(this))
                        }
                        // Both ordinals open the same BlacklistAddDialog, given the target and the
                        // shared lists.
                        13, 37 -> {
                            BaseDialogController.show(dialogController, BlacklistAddDialog(target, itemLists))

                            detailsDialog.dismiss()
                        }
                        15, 29 -> {
                            scope.launch(block = UninstallJob(this))

                            detailsDialog.dismiss()
                        }
                        // Builds a one-element set that pairs the item's package with the serial
                        // number of its user. A PackageRefreshTask is then constructed over that
                        // set with the package task dependencies.
                        16 -> {
                            val key = target.key
                            val packageName = key.packageName
                            val userSerial = userSerials.serialOf(key.user)
                            val packages = Collections.singleton(PackageUser(packageName, userSerial))
                            val deps = packageTaskDeps

                            PackageRefreshTask(packages, deps.scope, deps.appRepository, deps.database, deps.iconStore)

                            detailsDialog.dismiss()
                        }
                        // animateHeader is set before the edit dialog opens.
                        // ItemDetailsDialog.resetLayers reads it to run the header reveal once,
                        // then clears it.
                        18, 36 -> {
                            host.animateHeader = true

                            BaseDialogController.show(dialogController, EditIconOrNameDialog(this))
                        }
                        // A widget that passes isResizable(128) requires the current host state to
                        // be a WidgetHostState, which gets resizeRequested set before the sheet is
                        // dismissed. Any other widget gets a WidgetMoveDialog opened, and the
                        // sheet is not dismissed.
                        19, 20 -> {
                            require(target is WidgetInfo)

                            if (target.isResizable(128)) {
                                val state = host.currentState()

                                require(state is WidgetHostState)

                                state.resizeRequested = true
                                detailsDialog.dismiss()
                            } else {
                                val deps = widgetDialogDeps

                                dialogController.open(WidgetMoveDialog(home, deps.payload, deps.widgetHost, deps.widgetManager, deps.lists), null)
                            }
                        }
                        // require throws IllegalArgumentException unless the target is a widget.
                        21 -> {
                            require(target is WidgetInfo)

                            scope.launch(block = WidgetEditJob(this))

                            detailsDialog.dismiss()
                        }
                        // Reads the current setting, defaulting to false, and hands it to the
                        // dialog action together with the preferences.
                        22 -> {
                            val swapClock = preferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)

                            BaseDialogController.show(dialogController, ReplaceClockDialogAction(swapClock, preferences))
                        }
                        // Same pattern with a different key, except that the action is wrapped in
                        // a lambda passed to show.
                        23 -> {
                            val fillScreenStack = preferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false)

                            BaseDialogController.show(dialogController) { FillScreenOptionsAction(fillScreenStack, preferences).invoke(it) }
                        }
                        24 -> {
                            scope.launch(block = WidgetAddJob(this))

                            detailsDialog.dismiss()
                        }
                        25 -> {
                            scope.launch(block = WidgetRemoveJob(this))

                            detailsDialog.dismiss()
                        }
                        // Starts the pin job without dismissing, unlike the list job branch below.
                        26 -> {
                            scope.launch(block = ShortcutPinJob(this))
                        }
                        27, 28 -> {
                            scope.launch(block = ShortcutListJob(this, actionItem))

                            detailsDialog.dismiss()
                        }
                        // Ordinals 30 and 31 open the primary and the secondary collection
                        // respectively, then dismiss.
                        30 -> {
                            openCollection(itemLists.primaryCollection())

                            detailsDialog.dismiss()
                        }
                        31 -> {
                            openCollection(itemLists.secondaryCollection())

                            detailsDialog.dismiss()
                        }
                        32 -> {
                            // The flag is true only when the stored int equals 2. When the key is
                            // unset, the default of 1 makes it false.
                            val useNiagaraIcon = preferences.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1) == 2 && applied

                            BaseDialogController.show(dialogController, FabIconTypeDialog(this, useNiagaraIcon))
                        }
                        // Calls the controller's expandList and keeps the sheet open, with no
                        // analytics event tracked for this ordinal.
                        33 -> expandList()
                        39 -> {
                            SettingsActivity.launch(context, view)

                            detailsDialog.dismiss()
                        }
                        40 -> {
                            billingLazy.value.purchaseFlow.open(view)

                            detailsDialog.dismiss()
                        }

                        else -> throw SwitchCaseException(action)
                    }
                }
            }
        }
    }
}
