/*
 * Builds the sheet of actions for one launcher item, taken from the host's popup menu. A
 * DetailsController is created around the sheet, and a DetailsClickHandler on that controller
 * receives the taps on the list. The init block gathers rows from three sources: launcher-wide
 * rows, rows tied to the kind of popup menu, and rows tied to the item's type. Some of these rows
 * are moved into expandedItems behind a divider that ExpandListFunction later swaps for them. The
 * header icon is loaded in a coroutine, and icon and title become clickable when the item allows
 * editing or renaming. resetLayers and createRevealTransition run a one-time fade-in of the header
 * once DetailsClickHandler sets animateHeader.
 */
package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialogController as BaseDialog
import dralalio.launcher.dialog.RecyclerSheet
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * The sheet's title comes from the popup menu's current item at construction, the same item that
 * is stored in item.
 */
class ItemDetailsDialog(activityHost: ActivityHost, detailsHost: DetailsHost, iconSettings: IconSettings, homeScreen: HomeScreen,
                        payload: BaseDialog.Payload, save: Save, iconPackController: IconPackController, deps: ProfileDeps) :
        RecyclerSheet<DetailsHost>(activityHost, detailsHost, payload, detailsHost.popupMenu.currentItem().title) {

    val hostActivity = homeScreen
    val save = save
    val iconPackController = iconPackController
    val item: ItemInfo = detailsHost.popupMenu.currentItem()
    /**
     * Receives ExpandListFunction(this) and most dependencies from deps. The click handler and the
     * init block both work through this controller, so it has to be initialised before
     * adapterHolder.
     */
    val detailsController = DetailsController(this, iconSettings, detailsHost, homeScreen, ExpandListFunction(this), deps.launcherState,
            deps.appsRepository, deps.shortcutsRepository, deps.widgetManager, deps.iconProvider,
            deps.appLauncher, deps.dialogController, deps.proFeatures,
            deps.billingManager, deps.feedsRepository, deps.eventBus, deps.preferences, deps.scope,
            deps.context, deps.lists, deps.userManager,
            deps.packageTaskDeps, deps.purchaseState, deps.widgetDialogDeps, deps.gestureSettings, deps.notificationAccess,
            deps.searchIndex, deps.backupStore, deps.themeSettings, deps.actionFactory)
    val adapterHolder = ItemPickerActions(DetailsClickHandler(detailsController))
    /**
     * Assigned in init to the actions hidden behind the expand row. ExpandListFunction appends
     * them when the list is expanded.
     */
    val expandedItems: ArrayList<ActionItem>

    init {
        val pub = detailsController.item
        val isShortcutInfo = pub is ShortcutInfo
        var topItems: List<ActionItem> = emptyList()
        val popupMenu = detailsController.popupMenu

        // ShortcutInfo is checked before the when, so such items get only the controller's
        // shortcut actions. Item types not matched below get no type rows, because topItems is
        // still empty at that point.
        val typeItems: List<ActionItem> = if (isShortcutInfo) {
            val list = ArrayList<ActionItem>()

            detailsController.addShortcutActions(pub, list)

            list
        } else when (pub) {
            is LauncherShortcut -> {
                val list = ArrayList<ActionItem>()

                // A supported launcher shortcut gets a prominent edit action, except inside a
                // parent popup, plus a prominent edit icon or name action. Both come ahead of the
                // shortcut actions.
                if (ShortcutSupport.isSupported(pub)) {
                    if (popupMenu !is PopupMenuParent) list += detailsController.createItemAction(ActionId.EDIT_POP_UP_PROMINENT, pub)
                    list += detailsController.createAction(ActionId.EDIT_ICON_OR_NAME_PROMINENT)
                }

                detailsController.addShortcutActions(pub, list)

                // Shortcuts from feeds offer removal from the app list when they are already in
                // it; otherwise they offer pinning to the app list or removal from feeds. All
                // other launcher shortcuts offer pinning to favorites and to the app list.
                if (pub.isFromFeeds()) {
                    if (pub.isInAppList()) list += detailsController.createAction(ActionId.SHORTCUT_REMOVE_FROM_APP_LIST)
                    else {
                        list += detailsController.createAction(ActionId.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)
                        list += detailsController.createAction(ActionId.SHORTCUT_REMOVE_FROM_FEEDS)
                    }
                } else {
                    list += detailsController.createAction(ActionId.SHORTCUT_PIN_AND_ADD_TO_FAVORITES)
                    list += detailsController.createAction(ActionId.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)
                }

                list
            }
            is WidgetInfo -> {
                val list = ArrayList<ActionItem>()

                require(pub is WidgetInfo)

                // Favorites editing is offered only for widgets that are already among the
                // favorite entries.
                if (deps.lists.favoriteEntries().contains(pub)) list += detailsController.createAction(ActionId.FAVORITES_EDIT)

                if (pub.isAppInfoAvailable()) list += detailsController.createAction(ActionId.APP_INFO)

                val widget = pub

                // The resize or move row and the reconfigure check apply only when none of the
                // bits in 0x3f are set in the widget's flags.
                if ((widget.flags and 0x3f) == 0) {
                    when {
                        widget.isResizable(128) -> list += detailsController.createAction(ActionId.WIDGET_RESIZE)
                        else -> list += detailsController.createAction(ActionId.WIDGET_MOVE_AND_RESIZE)
                    }

                    val widgetProviderInfo = deps.widgetManager.getProviderInfo(widget.appWidgetId)

                    // Reconfiguring needs the provider info, the Versions.hasWidgetFeatures check
                    // and the WIDGET_FEATURE_RECONFIGURABLE bit on the provider.
                    if (widgetProviderInfo != null && Versions.hasWidgetFeatures &&
                            (widgetProviderInfo.widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE) == AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE) {
                        list += detailsController.createAction(ActionId.WIDGET_EDIT)
                    }
                }

                // Widgets that fail isResizable(128) also get fill screen and replace clock rows.
                // Add and remove are offered for every widget.
                if (!widget.isResizable(128)) {
                    list += detailsController.createAction(ActionId.WIDGET_FILL_SCREEN)
                    list += detailsController.createAction(ActionId.WIDGET_REPLACE_CLOCK)
                }
                list += detailsController.createAction(ActionId.WIDGET_ADD)
                list += detailsController.createAction(ActionId.WIDGET_REMOVE)

                list
            }
            is SesameItem -> listOf(detailsController.createAction(ActionId.SHORTCUT_PIN_AND_ADD_TO_FAVORITES),
                    detailsController.createAction(ActionId.SHORTCUT_PIN_AND_ADD_TO_APP_LIST))
            is AppFolderInfo -> listOf(detailsController.createAction(ActionId.SHORTCUT_PIN_AND_ADD_TO_FAVORITES),
                    detailsController.createAction(ActionId.SHORTCUT_PIN_AND_ADD_TO_APP_LIST))

            else -> topItems
        }

        // A parent popup gets one row for editing the parent, and only if the parent item is
        // removable. DetailsClickHandler casts popupMenu to PopupMenuParent for this action, which
        // holds for rows created here.
        if (popupMenu is PopupMenuParent) {
            val parent = popupMenu

            if (parent.item.isRemovable()) {
                topItems = Collections.singletonList(detailsController.createItemAction(ActionId.EDIT_PARENT_POP_UP, parent.item))
            }
        } else if (popupMenu is NiagaraMenu) {
            // A NiagaraMenu gets three rows built straight from the action factory, each with its
            // own icon and string.
            val list = ArrayList<ActionItem>()
            topItems = list

            list += deps.actionFactory.create(ActionId.NIAGARA_BUTTON_TAP_ACTION, R.drawable.ic_gesture_touch, R.string.app_option_fab_tap_action)
            list += deps.actionFactory.create(ActionId.NIAGARA_BUTTON_SWIPE_UP_ACTION, R.drawable.ic_gesture_swipe_up, R.string.app_option_fab_swipe_up_action)
            list += deps.actionFactory.create(ActionId.NIAGARA_BUTTON_ICON_TYPE, R.drawable.ic_niagara_outlined, R.string.app_option_fab_use_niagara_icon)
        }

        // Launcher rows begin with a divider whose id is taken from the shared Clock counter, then
        // settings. When an upgrade is available, a pro screen row follows, with its title and
        // subtitle taken from the billing object.
        val launcherItems = ArrayList<ActionItem>().apply {
            add(ActionItem(ActionId.LAUNCHER_DIVIDER, Clock.counter.getAndIncrement(), 3))
            add(detailsController.createAction(ActionId.LAUNCHER_SETTINGS))
            if (deps.proFeatures.isUpgradeAvailable()) {
                val billingLazy = detailsController.billingLazy
                add(deps.actionFactory.create(ActionId.LAUNCHER_PRO_SCREEN, R.drawable.ic_niagara_outlined_with_spark,
                        title = billingLazy.value.title, infoText = billingLazy.value.subtitle))
            }
        }

        // Row order: launcher rows first, then popup-menu rows, then type rows.
        var shownItems: List<ActionItem> = launcherItems + (topItems + typeItems)

        // Actions with these ordinals start out hidden behind the expand item
        val hiddenItems = shownItems.filterTo(ArrayList()) { it.action.ordinal in 34 until 38 }

        if (hiddenItems.isNotEmpty()) {
            shownItems = shownItems.filterTo(ArrayList()) { it.action.ordinal !in 33 until 38 }.apply {
                add(detailsController.expandedDivider.value)
            }
        }

        expandedItems = hiddenItems
        // The rows go into the adapter's list before the adapter is attached to the recycler view.
        adapterHolder.items.addAll(shownItems)

        recyclerView.adapter = adapterHolder

        headerView.visibility = View.VISIBLE
        // iconView may be null, in which case no icon is loaded and no edit listener is set.
        iconView?.let {
            it.visibility = View.VISIBLE

            // Icon loading suspends, so it runs in the sheet's coroutineScope while the rest of
            // init continues.
            coroutineScope.launch {
                DialogHeaderIconLoader(it, this@ItemDetailsDialog).load()
            }

            // Editable items get a content description and a click listener for editing the icon.
            if (item.isEditable()) {
                it.contentDescription = it.context.getString(R.string.app_options_edit_icon)
                it.setOnClickListener(EditIconClickListener(this))
            }
        }

        titleView.apply {
            isEnabled = true
            text = item.title

            // Rename support makes the title clickable and focusable, with a description that
            // includes the current title.
            if (item.hasRename()) {
                contentDescription = context.getString(R.string.app_options_rename, item.title)
                setOnClickListener(RenameClickListener(0, this@ItemDetailsDialog))
                isClickable = true
                isFocusable = true
            }
        }
    }

    /**
     * Runs the header reveal only when animateHeader is set. The flag is cleared right after the
     * launch, so a later call does not start the reveal again.
     */
    override fun resetLayers() {
        super.resetLayers()

        val detailsHost = dialog

        if (detailsHost.animateHeader) {
            // The icon's animator is awaited before the title's is created, so the two play one
            // after the other.
            coroutineScope.launch {
                iconView?.let {
                    val u = createRevealTransition(this@ItemDetailsDialog, it)

                    AnimatorAwait.await(u)
                }

                createRevealTransition(this@ItemDetailsDialog, titleView)
            }
            detailsHost.animateHeader = false
        }
    }

    companion object {
        /**
         * Both animators share one RevealParams (alpha 0.25, duration 200) and one scale. For a
         * 300 by 400 px view at density 2, the diagonal is 500 px, or 250 dp, so the scale is 350
         * / 250 = 1.4. The ALPHA_OUT animator is returned.
         */
        fun createRevealTransition(dialog: ItemDetailsDialog, view: View): PropertyAnimator {
            val d = RevealParams().also {
                it.setAlpha(0.25F)
                it.setDuration(200F)
            }
            // Start velocity scaled by the view's diagonal in dp
            val f = 350.0F / (Math.hypot(view.height.toDouble(), view.width.toDouble()).toFloat() /
                    dialog.context.resources.displayMetrics.density)

            val u = PropertyAnimator(view, AnimProperty.ALPHA_IN).apply {
                params = d
                scale = f
                animateTo(1.0F)
            }
            val u1 = PropertyAnimator(view, AnimProperty.ALPHA_OUT).apply {
                params = d
                scale = f
                animateTo(1.0F)
            }

            return u1
        }
    }
}
