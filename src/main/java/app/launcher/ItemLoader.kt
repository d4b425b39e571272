package app.launcher

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Base [ScreenNode] that asynchronously loads its item list and notifies its
 * update listener. Subclasses implement [fetchPage].
 *
 * Loading is deferred until the node becomes visible: if the screen is not current the
 * refresh is scheduled and applied on the next [onVisible] call. Non-silent feed-change
 * notifications ([onListsChanged]) trigger a reload.
 *
 * @property job Coroutine [Job] for the in-progress load, or `null` when idle.
 * @property refreshEnabled When `false`, [onResume] does not refresh.
 */
abstract class ItemLoader(
    pageHost: ScreenNode.Payload,
    pageKey: PageType,
    itemCodeCache: IntArray = intArrayOf(),
    isHidden: Boolean = false,
    screenHost: ScreenNode = pageHost.screenManagerLazy.value.getCurrentScreen()
) : ScreenNode(pageHost, pageKey, itemCodeCache, isHidden, screenHost) {

    private var refreshDeferred: Boolean = false

    private var job: Job? = null

    private val refreshEnabled: Boolean = true

    fun scheduleRefresh() {
        if (this is ScreenBoundLoader && !isCurrentScreen()) {
            // defer until onVisible
            refreshDeferred = true
        } else {
            loadItems()
        }
    }

    override fun attach() {
        super.attach()
        if (this is ScreenBoundLoader) loadItems()
    }

    override fun onVisible() {
        // A ScreenBoundLoader reloads on visibility only if a refresh was deferred; other loaders
        // always reload here.
        if (this !is ScreenBoundLoader || refreshDeferred) {
            refreshDeferred = false
            loadItems()
        }
        super.onVisible()
    }

    override fun clearRefreshPending() {
        refreshPending = false
        // A ScreenBoundLoader keeps its in-flight job when the pending flag is cleared.
        if (this is ScreenBoundLoader) return

        job?.cancel()
        job = null
    }

    override fun onResume() {
        if (isRefreshEnabled()) scheduleRefresh()
    }

    fun loadItems() {
        // Loaders that are not ScreenBoundLoader skip loading while off-screen or while a refresh
        // is pending, and onVisible retries.
        if ((!isCurrentScreen() || refreshPending) && this !is ScreenBoundLoader) {
            refreshDeferred = true
            return
        }

        // only allow one in-flight job at a time
        job?.cancel()

        // Any earlier job was cancelled just above, so a stale result never overwrites newer
        // items.
        job = lifecycleScope.launch {
            val loadResult = fetchPage()
            if (!isActive) return@launch
            val newItems = loadResult.items
            // the adapter is only diffed while this page is the current screen
            if (isCurrentScreen()) {
                val screenManager = getScreenManager()
                val diff = screenManager.adapter.computeDiff(newItems)
                // computeDiff may take long enough for a newer load to cancel this job; stop
                // before touching the adapter.
                if (!isActive) return@launch
                // Checked again because the screen can change between the diff and its
                // application.
                if (isCurrentScreen()) {
                    getScreenManager().adapter.setItems(newItems, diff)
                    screenDecorationsManager.update(this@ItemLoader)
                }
            }
            // Items and token are stored even off-screen, so the next visible load starts from
            // current data.
            items = newItems
            sectionKeys = loadResult.token
            syncFeedState()
            onLoaded()
            job = null
        }
    }

    override fun onListsChanged(feed: Feed, added: List<ItemInfo>, removed: List<ItemInfo>, updated: Collection<ItemInfo>, moved: Collection<ItemInfo>, isSilent: Boolean) {
        if (!isSilent) loadItems()
    }

    open fun onInvalidated(flags: Account2.Flags) = loadItems()

    /**
     * Fetches the page of items to display.
     *
     * @return LoadResult containing the items
     */
    abstract suspend fun fetchPage(): LoadResult

    /**
     * The notification list rows of [app] as [options] ask for them. A page holds no notification
     * rows, so it returns none; a loader that lists them overrides this.
     */
    open suspend fun load(app: ItemInfo, options: LoadOptions): List<RowItem> = emptyList()

    open fun isRefreshEnabled(): Boolean {
        return refreshEnabled
    }

    override fun onItemsChanged(created: Set<ItemInfo>, removed: Set<ItemInfo>, updated: Set<ItemInfo>) {
        loadItems()
    }
}
