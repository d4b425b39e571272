/*
 * Shows a list of rows for an item and its sibling items, and loads child rows into the same
 * adapter. It makes a NotificationRow for each sibling the repository has a record for, and a
 * PlaceholderRow for the rest. Child rows come from one of two sources. While a navigation is in
 * progress, they are bound from the current target's record. Otherwise the loader fetches them for
 * selectedItem. Each load pushes its rows into the adapter and updates currentTarget and
 * hasSelection. requestNavigate sets isNavigating around one call to loadItems, and that flag
 * decides which path the load takes.
 */
package app.launcher

import android.graphics.Point
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.notification.NotificationSettingsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor's rows feed only the init block, and clickEvent is passed only to the adapter.
 * Properties are set in declaration order, so selectedItem must stay above adapter, because
 * buildRows reads it. hasSelection and currentTarget must stay above init, because applyItems
 * writes them.
 */
class BrowserPresenter(
    val screen: DragDispatcher,
    val item: ItemInfo,
    val items: List<ItemInfo>,
    val position: Point,
    val inFolder: Boolean,
    val collapsed: Boolean,
    rows: List<RowItem>,
    clickEvent: ClickEvent,
    val config: WidgetInfo,
    val decorator: ItemDecorator,
    val repository: NotificationSettingsView,
    val loader: ItemLoader,
    val binder: ItemBinder,
    val rowFactory: RowFactory,
    val resources: ResourceStrings,
    val style: ItemStyle,
    viewHolderFactory: ViewHolderFactory,
    adapterHost: AdapterHost
) : DialogModel() {
    var selectedItem: ItemInfo = item
    val adapter: RowAdapter = RowAdapter(
        config.headerItems.let { headerItems ->
            if (headerItems.isEmpty()) {
                // There is no header when the config has no header items. Outside a folder the
                // header is a ListHeader; inside one it is a FolderHeader.
                null
            } else if (!inFolder) {
                ListHeader(item, headerItems, style)
            } else {
                FolderHeader(item, headerItems)
            }
        },
        buildRows(),
        item,
        adapterHost,
        decorator,
        clickEvent,
        viewHolderFactory
    )
    /**
     * This stays false until the first applyItems call from init sets it.
     */
    val hasSelection: ValueLiveData<Boolean> = ValueLiveData(initialValue = false)
    val currentTarget: ValueLiveData<NotificationFilterI?> = ValueLiveData()
    var isNavigating = false
    var hasContentError = false

    init {
        // With fromUpdate false, the constructor's rows are applied with the adapter's own items.
        // With no RecyclerView, the update runs at once.
        applyItems(null, rows, fromUpdate = false)
        markAllSeen()
    }

    override suspend fun createDialog(host: ActivityHost): BaseDialogController<out DialogModel> =
        NotificationReplyView(
            host,
            this,
            screen,
            decorator,
            resources.cancelButton,
            resources.repliesHelper,
            resources.replyLabel,
            resources.deleteLabel,
            resources.repliesTitle,
            resources.closeLabel
        )

    /**
     * Makes one row per entry in items, keeping its index. For items [A, B] where only B has a
     * record, the result is [PlaceholderRow idx 0, NotificationRow idx 1].
     */
    fun buildRows(): ArrayList<RowItem> {
        val showItemRow = !collapsed
        return items.mapIndexed { idx, app ->
            val showItem = showItemRow && app !is PinnedItem
            val key = repository.findRecord(app)
            if (key != null) {
                // Only the row matching selectedItem is flagged with onClickedElsewhere.
                val selected = Equality.matches(app, selectedItem)
                NotificationRow(
                    item = item,
                    app = app,
                    key = key,
                    idx = idx,
                    showItemRow = showItem,
                    onClickedElsewhere = selected,
                    dispatcher = screen,
                    onClick = rowFactory.onClick,
                    onLongClick = rowFactory.onLongClick
                )
            } else {
                PlaceholderRow(
                    item = item,
                    app = app,
                    idx = idx,
                    showItemRow = showItem,
                    style = style
                )
            }
        } as ArrayList<RowItem>
    }

    suspend fun refreshAsync(recyclerView: RecyclerView) {
        loadItems(recyclerView, forceChildMode = false)
        markAllSeen()
    }

    suspend fun loadItems(
        rows: RecyclerView?,
        forceChildMode: Boolean
    ) {
        // This path is taken only while requestNavigate holds isNavigating.
        if (isNavigating) {
            val rq = currentTarget.value
            val key = rq?.let { repository.updateRecord(it.entry) }
            // If there is no target, or the repository returns no key for it, onNothingToLoad runs
            // and the target is left as it is.
            if (key == null) {
                screen.onNothingToLoad()
                return
            }
            // getRenderData runs on the IO dispatcher, and this call suspends until it finishes.
            val info = withContext(Dispatchers.IO) {
                key.getRenderData()
            }
            val record = info.category
            // Bound rows are added, and hasSelection cleared, only when there is a category. The
            // target is still set either way, so a null category clears it.
            if (record != null) {
                val childItem = binder.bind(
                    key = key,
                    item = item,
                    info = info,
                    loadOptions = LoadOptions(mode = 2),
                    kill = true,
                    hide = true
                )
                adapter.itemNotifier.addAll(childItem)
                hasSelection.value = false
            }
            // Because this is not a manual selection, screen.lastSession is kept.
            setTarget(record, isManualSelection = false)
            return
        }
        // Mode 2 is used when selectedItem is the dialog's own item. Otherwise mode 3 is used,
        // with max set to selectedItem's index: a sibling at index 2 gives max 2.
        val appItems = loader.load(
            app = selectedItem,
            options = if (Equality.matches(
                    selectedItem,
                    item
                )
            ) LoadOptions(mode = 2)
            else LoadOptions(
                mode = 3,
                max = items.indexOf(selectedItem)
            )
        )
        // An empty result is dropped only when rows are already shown and no forced mode applies.
        // On a first load the empty list is applied.
        if (appItems.isEmpty() && adapter.rows.isNotEmpty() && !forceChildMode) {
            screen.onNothingToLoad()
            return
        }
        // forceChildMode also decides whether the sibling rows are rebuilt.
        applyItems(rows, appItems, fromUpdate = forceChildMode)
    }

    /**
     * Returns false, without loading, while a target exists. Otherwise it returns true after the
     * load, even if that load found nothing.
     */
    suspend fun requestNavigate(recyclerView: RecyclerView, nav: NotificationFilterI): Boolean {
        if (currentTarget.value != null) {
            return false
        }
        isNavigating = true
        setTarget(nav, isManualSelection = true)
        // The finally block clears the flag even if loadItems throws or is cancelled, so later
        // loads take the loader path.
        try {
            loadItems(recyclerView, forceChildMode = false)
        } finally {
            isNavigating = false
        }
        return true
    }

    /**
     * Expands every record in the item's queue, but only when the last record is not yet expanded.
     * Exceptions are reported, not rethrown, so init cannot fail here.
     */
    fun markAllSeen() {
        try {
            val q = repository.getQueue(item.itemKey)
            q?.lastRecord
                ?.let { r ->
                    if (!r.expanded) {
                        for (curr in q.records) {
                            curr.expanded = true
                        }
                    }
                }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    fun setTarget(
        nav: NotificationFilterI?,
        isManualSelection: Boolean
    ) {
        if (isManualSelection) {
            val s = screen.lastSession
            // the session is kept for ten minutes when it belongs to this item
            val ss =
                s != null
                        && System.currentTimeMillis() - s.startedAt < 600000L
                        && item is AppPackageInfo
                        && Equality.matches(s.key, item.itemKey)
            if (!ss) {
                screen.lastSession = null
            }
        }
        // currentTarget is set for manual and automatic selections alike.
        currentTarget.value = nav
    }

    fun applyItems(
        rows: RecyclerView?,
        childItems: List<RowItem>,
        fromUpdate: Boolean
    ) {
        val a = adapter
        // With fromUpdate, the sibling rows are rebuilt from the current selectedItem. Otherwise
        // the adapter's existing items are reused.
        if (fromUpdate) {
            val x = buildRows()
            // The rows are computed now, but given a RecyclerView, the update is posted and runs
            // later on its queue.
            rows?.post {
                a.update(x, childItems)
            } ?: a.update(x, childItems)
        } else {
            val x = a.items
            rows?.post {
                a.update(x, childItems)
            } ?: a.update(x, childItems)
        }
        // Exactly one child makes its category the target; zero or several children give null.
        // Because the selection is manual, this can also clear screen.lastSession.
        val single = if (childItems.size == 1) {
            childItems.first().entry.category
        } else {
            null
        }
        setTarget(
            nav = single,
            isManualSelection = true
        )
        // This is false for an empty list or when no row is visible.
        hasSelection.value = childItems.any { it.row.isVisible }
        // Below API 29, the item's record is removed from the repository after every apply.
        if (!SdkLevels.atLeastApi29) {
            repository.removeRecord(item.itemKey)
        }
    }

    /** The reply action whose input the dialog shows, or null while none is open. */
    val replyAction: ValueLiveData<ReplyAction?> = ValueLiveData(null)

    /** Set while the reply input is being opened, so the keyboard shows with it. */
    var isLoading = false

    /** The item last chosen in a folder's dialog. */
    var lastItem: Any? = null

    val hasError: Boolean
        get() = hasContentError

    /** The widget options whose widgets the dialog resizes. */
    val widgetResizeHelper: WidgetInfo
        get() = config

    /** The row of the current navigation target. */
    val target: RowItem.Entry
        get() = RowItem.Entry(currentTarget.value?.entry)

    /** The notification rows shown. */
    val children: List<RowItem.Entry>
        get() = adapter.rows.map { it.entry }

    /**
     * Gives the same result as buildRows.
     */
    fun buildItems(): List<RowItem> = buildRows()

    /**
     * Does the same as refreshAsync.
     */
    suspend fun reload(recyclerView: RecyclerView) = refreshAsync(recyclerView)

    /** Opens the reply input of [item]. */
    suspend fun selectReply(recyclerView: RecyclerView, item: ReplyAction) {
        // isLoading is back to false by the time this method returns.
        isLoading = true
        replyAction.value = item
        isLoading = false
    }

    /** Called when the user scrolls the list; the rows stay as they are. */
    fun onListScrolled() {
    }
}
