/*
 * Holds the search query, builds the search page's item list and keeps a list of web suggestions
 * for it. onQueryChanged saves the old query, refreshes suggestions and asks for a reload with
 * loadItems. fetchPage reads the query and the last accepted SearchResults. It returns ranked
 * shortcuts for an empty query. Otherwise it returns a header, the collected results, any
 * suggestions and contact rows. Suggestions come from a coroutine that waits, fetches on IO,
 * appends its rows and reloads. The preference listener is registered at construction and removed
 * in cancelScope.
 */
package app.launcher

import android.Manifest
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.LruCache
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.util.ServerConnectionException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ninja.sesame.lib.bridge.v1.SearchResults
import ninja.sesame.lib.bridge.v1.SuggestOnComplete

class SearchPage(home: HomeFragment, key: ScreenNode.Payload,
                 fontManager: FontManager,
                 val recentQueries: RecentQueryStore,
                 private val queryTrimmer: QueryTrimmer,
                 val nougat: NougatSupport,
                 val cache: Cache,
                 private val analytics: Analytics,
                 private val uiBus: UiBus,
                 private val scopeHolder: ScopeHolder,
                 private val webSuggestions: WebSuggestionsManager,
                 private val featureFlags: FeatureFlags,
                 private val contactSettings: ContactSearchSettings,
                 private val iconCache: IconCache,
                 itemFactory: ItemFactory,
                 private val authStore: AuthStore,
                 private val contactIndex: ContactIndex
) : ItemLoader(key, PageType.SEARCH, intArrayOf(9), false,
    home), SuggestOnComplete, QueryListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The running web-suggestion fetch. It is cancelled when the trimmed query changes or matches
     * a contact, and each new launch replaces it.
     */
    var suggestionJob: Job? = null
    /**
     * Last result set accepted by onComplete, null until the first one arrives.
     */
    var searchResults: SearchResults? = null
    /**
     * One-shot flag: createTransition reads it and resets it, so only the next request carries
     * true.
     */
    var requestFresh = false

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_keyboard)!!

    /**
     * previousQuery feeds awaitSettle's delay choice; clearRefreshPending resets both fields to
     * "".
     */
    var query = ""
    var previousQuery = ""

    /**
     * First row of every non-empty-query page; onResume rebuilds it so a new drawer size is used.
     */
    internal var resultHeader = ItemList(dimensionsManager.getDrawerSize())

    /**
     * Shared between updateSuggestions, its coroutine (appends) and fetchPage (reads).
     */
    private val suggestionItems = ArrayList<ModelBase>()
    /**
     * Trimmed query last handled by updateSuggestions; comparing against it decides cancellation
     * and the early return for unchanged text.
     */
    private var lastSuggestionQuery = ""
    /**
     * Recomputed only when the engine preference changes; a change to ENABLE_CONTACT_SEARCH leaves
     * it as it is.
     */
    private var suggestionsEnabled: Boolean =
        !contactSettings.isContactSearchDisabled && webSuggestions.hasActiveEngine()

    /**
     * The cast throws if SearchSuggestionsProvider does not produce a HeaderItem.
     */
    private val headerItem: HeaderItem by lazy(LazyThreadSafetyMode.NONE) { SearchSuggestionsProvider(this).invoke() as HeaderItem }
    private val overflowItem by lazy(LazyThreadSafetyMode.NONE) { SearchSuggestionsProvider(this) }
    private val errorItem: ErrorItem by lazy(LazyThreadSafetyMode.NONE) { ErrorItem(this) }

    init {
        LruCache<Any, Any>(40)
    }

    private val footerItem by lazy(LazyThreadSafetyMode.NONE) { FooterFactory(this) }

    /**
     * updateSuggestions re-reads the flag only while this is true, so once it turns false it stays
     * false for this page.
     */
    private var dataSaverEnabled: Boolean = featureFlags.isDataSaverEnabled()

    private val dataSaverItem: DataSaverSuggestion by lazy(LazyThreadSafetyMode.NONE) { DataSaverSuggestion(context, iconCache) }

    /**
     * Read once, defaulting to true; the preference listener does not handle this key.
     */
    private val tintBackground =
        sharedPreferences.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", true)

    /**
     * Sorts earlier match positions first. Positions are string indices (non-negative), so the
     * subtraction cannot overflow. For example, 2 vs 5 gives -3.
     */
    class MatchPosition(val item: HomeItem, val position: Int) : Comparable<MatchPosition> {
        override fun compareTo(other: MatchPosition) = position - other.position
    }

    // Waits 200ms, then 400ms more for single-character edits unless the new length + 1 is a multiple of five
    internal suspend fun debounceQuery(query: String, oldQuery: String) {
        delay(200L)
        val length = query.length
        // Example: "abc" to "abcd" gives length 4 and (4+1)%5 == 0, so it waits 200ms only. "ab"
        // to "abc" waits 600ms, and so does a same-length replacement (difference 0).
        if (Math.abs(length - oldQuery.length) <= 1 && (length + 1) % 5 != 0) {
            delay(400L)
        }
    }

    override suspend fun fetchPage(): LoadResult {
        val newModel: List<ModelBase>
        // Snapshot of the query, so a change during the suspensions below does not mix two queries
        // in one list.
        val query = query

        if (query.isEmpty()) {
            newModel = withContext(Dispatchers.IO) {
                // An empty query gets only ranked shortcuts: no header, suggestions or contacts.
                ShortcutRanker(this@SearchPage).rank()
            }
        } else {
            awaitSettle(query, previousQuery)

            newModel = buildList {
                add(resultHeader)
                // Read once before switching threads; may be null before onComplete has run.
                val results = searchResults
                addAll(
                    withContext(Dispatchers.IO) {
                        SearchResultCollector(this@SearchPage).collect(query, results)
                    }
                )

                contactIndex.findMatch(query)
                if (suggestionsEnabled) {
                    addAll(suggestionItems)
                }

                // A query that trims to one character gets no contact rows and no permission row.
                if (!isSingleCharQuery()) {
                    // Without the contacts permission a row asks for it and reloads the page.
                    if (authStore.hasPermission(Manifest.permission.READ_CONTACTS)) {
                        val contacts = withContext(Dispatchers.IO) { contactIndex.findAll(query) }
                        addAll(contacts.map { ContactSuggestionItem(context, it) })
                    } else {
                        add(ContactsPermissionItem(context, iconCache, scope, authStore) { loadItems() })
                    }
                }
            }
        }

        // Items go in the first list; the second list is always empty here.
        return LoadResult(newModel, emptyList())
    }

    fun updateSuggestions() {
        if (!suggestionsEnabled) return
        // Cancels only when the trimmed text differs, so a repeated call for the same text keeps
        // the running fetch.
        if (query.trim() != lastSuggestionQuery) suggestionJob?.cancel()

        val newQuery = query.trim()
        val oldQuery = lastSuggestionQuery
        lastSuggestionQuery = newQuery
        if (newQuery.isEmpty()) {
            suggestionItems.clear()
            return
        }

        // A contact match suppresses all web suggestions for this query. It is checked before the
        // unchanged-text test, so it also clears them for unchanged text.
        if (contactIndex.findMatch(newQuery) != null) {
            suggestionJob?.cancel()
            suggestionItems.clear()
            return
        }
        if (newQuery == oldQuery) return

        val engine = webSuggestions.engine
        // The query is Uri-encoded into the engine's format string, e.g. "a b" becomes "a%20b".
        val directSuggestion = if (engine != null && webSuggestions.hasActiveEngine()) {
            Suggestion(newQuery, String.format(engine.urlFormat, Uri.encode(newQuery.trim())))
        } else {
            null
        }
        if (directSuggestion == null) return

        // Header first, then the direct suggestion with a fixed id, so this row keeps the same
        // identity across queries.
        val items = listOf<ModelBase>(
            headerItem,
            WebSuggestionItem(directSuggestion.query, directSuggestion.url, 412316860424L, context, iconCache)
        )
        suggestionItems.clear()
        suggestionItems.addAll(items)

        if (dataSaverEnabled) {
            dataSaverEnabled = featureFlags.isDataSaverEnabled()
        }
        // With data saver on, the data-saver row replaces any network fetch.
        if (dataSaverEnabled) {
            suggestionItems.add(dataSaverItem)
            return
        }

        suggestionJob = scope.launch {
            // The wait comes first, so a cancel during typing stops the job before any network
            // call.
            debounceQuery(newQuery, oldQuery)
            val list = ArrayList<ModelBase>()
            withContext(Dispatchers.IO) {
                try {
                    // At most four rows. A ServerConnectionException yields one error row; other
                    // exceptions are not caught here.
                    for (suggestion in webSuggestions.fetchSuggestions(newQuery).take(4)) {
                        list.add(
                            WebSuggestionItem(suggestion.query, suggestion.url, IdGenerator.nextId(), context, iconCache)
                        )
                    }
                } catch (e: ServerConnectionException) {
                    list.add(errorItem)
                }
            }
            // A job cancelled during the fetch drops its rows; otherwise they follow the header
            // and direct row, then the page reloads.
            if (isActive) {
                suggestionItems.addAll(list)
                loadItems()
            }
        }
    }

    /**
     * Ordered mode requires a prefix, so any match is at 0; unordered accepts any substring. For
     * key "calendar" and query "lend", unordered gives 2 and ordered gives null. An empty query
     * matches at 0.
     */
    fun findMatch(item: HomeItem, query: String, isOrdered: Boolean): MatchPosition? {
        if (!isOrdered || item.key.startsWith(query)) {
            val index = item.key.indexOf(query)
            if (index != -1) {
                return MatchPosition(item, index)
            }
        }
        return null
    }

    fun isSingleCharQuery() = queryTrimmer.trim(query, true).length == 1

    /**
     * The fourth argument carries requestFresh, and it is reset after one use.
     */
    override fun createTransition(): SearchRequest {
        return if (requestFresh) {
            requestFresh = false
            SearchRequest(query, true, null, true, 4)
        } else {
            SearchRequest(query, true, null, false, 4)
        }
    }

    override fun onQueryChanged(query: String) {
        // The old query must be saved before overwriting; suggestions are rebuilt before the
        // reload, so fetchPage sees the current suggestion list.
        previousQuery = this.query
        this.query = query
        updateSuggestions()
        loadItems()
    }

    override fun clearRefreshPending() {
        super.clearRefreshPending()
        // Tracks a "search" event only when a non-empty query is being cleared.
        if (!TextUtils.isEmpty(query)) {
            Analytics.track(analytics, "search")
        }
        query = ""
        previousQuery = ""
    }

    override fun onComplete(results: SearchResults) {
        val prev = searchResults
        // A result replaces the current one when its iter is newer or its queryTerm differs.
        // The first result is always taken, and a newer iteration for the same term is taken too.
        if (prev == null || (prev.iter < results.iter || prev.queryTerm != results.queryTerm)) {
            searchResults = results
            loadItems()
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (key) {
            "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE" ->
                suggestionsEnabled = !contactSettings.isContactSearchDisabled &&
                    webSuggestions.hasActiveEngine()
            "dralalio.launcher.key.ENABLE_CONTACT_SEARCH" -> Unit
        }
    }

    override fun onResume() {
        // Rebuilt before super.onResume so any reload triggered there uses the new header.
        resultHeader = ItemList(dimensionsManager.getDrawerSize())
        super.onResume()
    }

    override fun cancelScope() {
        // Unregistered here to match the registration in init.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.cancelScope()
    }

    override fun getIcon(): Drawable = icon

    override fun shouldTintBackground() = tintBackground

    /**
     * The FAB is clicked.
     */
    override fun onFabClick(fab: FloatingActionButton) {
        uiBus.events.postValue(UiEvent.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT)
    }

    companion object {

        /**
         * Delays 500ms only when the length changed by exactly one character, and the change was
         * either a deletion or typing up to a power-of-two length above 3. Example: typing to
         * length 8 waits (8 and 7 is 0); length 5 does not; length 2 fails the above-3 test.
         */
        suspend fun awaitSettle(query: String, prevQuery: String) {
            // try to wait until results have "settled" after a query change
            val lengthDiff = Math.abs(query.length - prevQuery.length)
            val isTypeDelete = lengthDiff == 1
            val isDelete = query.length == prevQuery.length - 1
            val isPowerOfTwoLength = query.length > 3 &&
                (query.length and (query.length - 1)) == 0
            if (isTypeDelete && (isDelete || isPowerOfTwoLength)) {
                delay(500L)
            }
        }
    }
}
