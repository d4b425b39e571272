/*
 * Builds and maintains the editing list for one feed's selection. A working list, selectedItems,
 * is seeded from the feed in attach, and fetchPage turns it into rows on a background dispatcher
 * in a fixed order: a top spacer, extra state rows, the selected items, a sort or restore action,
 * suggestions, pinned candidates, all candidates, shortcuts, pinned preference items, hidden
 * items, and finally the collected actions. Selection events, list changes and item changes each
 * update selectedItems and then call refresh. Drag swaps reorder both the rows and selectedItems,
 * and save writes selectedItems back to the feed through restoreDefaultOrder with refreshPending
 * set.
 */
package app.launcher

import androidx.lifecycle.Lifecycle
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedHashSet

/**
 * The filter set passed to ItemLoader holds the feed id only when feedType is 0, plus the value 9.
 * For example, feedType 0 with feedId 5 gives {5, 9}, and any other feedType gives {9}. hasLimit
 * defaults to true for every feedType other than 0.
 */
abstract class AbstractAppSelectionModel(
    sourceState: Feed,
    showHeaders: Boolean = true,
    hasAdvanced: Boolean = true,
    selectionMode: Int = 3,
    hasLimit: Boolean = sourceState.feedType != 0,
    requiresSettingsProvider: Boolean = false,
    dependencies: Dependencies
) : ItemLoader(
    BaseSource.ServiceFactoryKey(
        dependencies.context,
        dependencies.preferences,
        dependencies.itemsFactory,
        dependencies.secondaryFactory,
        dependencies.sorter,
        dependencies.client,
        dependencies.widgetLayout,
        dependencies.expander,
        dependencies.scope
    ),
    LauncherScreen.EDIT_FEED,
    ListUtils.toSet(
        listOfNotNull(
            sourceState.feedId.takeIf { sourceState.feedType == 0 },
            9
        )
    ),
    hasLimit
), SelectionModel {

    // When true and isReady holds, hidden items are listed under blacklistHeader; when false, only
    // hideAppsAction is offered for them.
    var groupingEnabled: Boolean = false
    // Picks the action under the selection: null adds sortAction, non-null adds restoreAction. A
    // swap or any selection change sets it back to null.
    var cachedOrder: List<ItemInfo>? = null
    // Holds the candidate count of the last fetchPage, written only after the background work
    // returns.
    var resultCount: Int = 0

    val sourceState: Feed = sourceState
    val showHeaders: Boolean = showHeaders
    val hasAdvanced: Boolean = hasAdvanced
    val selectionMode: Int = selectionMode
    val requiresSettingsProvider: Boolean = requiresSettingsProvider
    val resolver: ShortcutStore = dependencies.resolver
    val pinStore: ClockProvider = dependencies.pinStore
    val headerFactory: HeaderFactory = dependencies.headerFactory
    val saveAction: ConnectionConfig = dependencies.saveAction
    val cache: Cache = dependencies.cache
    val itemPickerActions: ItemPickerActions = dependencies.itemPickerActions
    val iconStore: UsageAnalyticsController = dependencies.iconStore
    val menuBuilder: ActionFactory = dependencies.menuBuilder
    val shortcutController: ShortcutController = dependencies.shortcutController
    val workspaceHelper: WorkspaceHelper = dependencies.workspaceHelper
    // True only for a SubFeed source; onSetSelection then replaces the previous selection instead
    // of adding to it.
    val clearOnSelect: Boolean = sourceState is SubFeed
    // Rows get this session by default, and onItemSelected ignores events that carry any other
    // session.
    val session: Session = Session(clearOnSelect)
    // Working copy of the selection; its order is both the display order and the order that save
    // writes back.
    val selectedItems: ArrayList<ItemInfo> = ArrayList()
    // A constant true. Subclasses change readiness by overriding isReady, not this field.
    val ready: Boolean = true

    // Rows placed straight after the top spacer. If the last element is a PlaceholderItem,
    // getTitle shows a badge.
    open val stateFactory: List<Item> = emptyList()

    val checkIcon: Drawable = DrawableIcon(context, R.drawable.ic_done_24dp)

    val selectedHeader: HeaderItem = HeaderItem(
        PermissionCompat.getDrawable(context, R.drawable.ic_done_24dp),
        context.getString(R.string.section_current_selection)
    )
    val suggestionsHeader: HeaderItem = HeaderItem(
        PermissionCompat.getDrawable(context, R.drawable.ic_suggestion),
        context.getString(R.string.add_favorites_suggestions_title)
    )
    val advancedHeader: HeaderItem = HeaderItem(
        PermissionCompat.getDrawable(context, R.drawable.ic_add_24dp),
        context.getString(R.string.pref_advanced)
    )
    val blacklistHeader: HeaderItem = HeaderItem(
        PermissionCompat.getDrawable(context, R.drawable.ic_eye_crossed_24dp),
        context.getString(R.string.category_blacklist)
    )
    val shortcutsHeader: HeaderItem = HeaderItem(
        PermissionCompat.getDrawable(context, R.drawable.ic_link_diagonal),
        context.getString(R.string.category_shortcuts)
    )
    // sortAction and restoreAction share selectedHeader and the same arguments, and fetchPage adds
    // at most one of them, chosen by cachedOrder.
    val sortAction: ActionModel = menuBuilder.create(
        R.string.sort_apps_by_usage, R.drawable.ic_swap_vert_black_24dp,
        SortListener(this), selectedHeader, 28, true, 10
    )
    val restoreAction: ActionModel = menuBuilder.create(
        R.string.restore_order, R.drawable.ic_replay_24dp,
        RestoreOrderListener(this), selectedHeader, 28, true, 10
    )
    // The three advanced-section actions are never added as rows directly; fetchPage collects them
    // into a list that is appended after every item row.
    val addShortcutAction: ActionModel = menuBuilder.create(
        R.string.pref_add_shortcut, R.drawable.ic_link_diagonal,
        AddShortcutListener(this), advancedHeader, 0, false, 74
    )
    // Added only right after at least one shortcut row has been shown.
    val selectMoreAction: ActionModel = menuBuilder.create(
        R.string.app_options_select_more_shortcuts, R.drawable.ic_expand_more_24dp,
        SelectMoreShortcutsListener(this), shortcutsHeader, 28, true, 10
    )
    val createFolderAction: ActionModel = menuBuilder.create(
        R.string.pop_up_folder_create, R.drawable.ic_folder_create_24dp,
        CreateFolderListener(this), advancedHeader, 0, false, 74
    )
    val hideAppsAction: ActionModel = menuBuilder.create(
        R.string.hide_apps_select, R.drawable.ic_eye_crossed_24dp,
        HideAppsListener(this), advancedHeader, 0, false, 74
    )

    // Gives the usage level per item that fetchPage uses for the rarely used and often used
    // labels.
    val usageThresholds: UsageAnalyticsController.UsageThresholds =
        UsageAnalyticsController.UsageThresholds(iconStore)

    // The default showHeaders is true, so a SubFeed source must pass showHeaders = false, or
    // construction throws IllegalStateException.
    init {
        // A sub feed keeps a single selection, so it cannot be reordered.
        check(!clearOnSelect || !showHeaders)
    }

    // When false, fetchPage draws candidates from cache.visibleItems() instead of the hidden
    // category, and skips the hidden-items section.
    open val isReady: Boolean get() = ready

    // These hooks run on the Default dispatcher inside fetchPage, just before and just after the
    // selected rows plus sort/restore action, so they may only touch the builder.
    open fun onBeforeSelection(builder: RowBuilder) {}
    open fun onAfterSelection(builder: RowBuilder) {}
    // Returning null skips the pinned section. Otherwise first holds the items and second the
    // section they are listed under.
    open fun splitByPinned(items: List<ItemInfo>): Candidate<List<ItemInfo>, SuggestionBase>? = null
    // Applied to candidates, suggestions, pinned, shortcut and hidden items alike, so returning
    // false removes an item from every section except the selected one.
    open fun isVisible(item: ItemInfo): Boolean = true
    open fun onActionsBuilt(actions: ArrayList<Item>) {}

    // Returns the shared check icon regardless of state.
    final override fun getIcon(): Drawable = checkIcon

    // The selection and stateFactory are copied, and the repository read, before switching
    // threads, so the background pass works on a snapshot that later edits to selectedItems cannot
    // change mid-build.
    final override suspend fun fetchPage(): LoadResult {
        val selected = ArrayList(selectedItems)
        val extraItems = ArrayList(stateFactory)
        val hiddenCategory = repository.hiddenCategory()
        val feedItems = sourceState.items
        val result = withContext(Dispatchers.Default) {
            val candidates = (if (isReady) hiddenCategory.allItems() else cache.visibleItems())
                .filterTo(ArrayList()) { isVisible(it) }
            // Suggestions are merged with the feed's own items into a set. Only visible ones are
            // kept, and newSuggestions also drops anything already selected so no item shows in
            // both sections.
            val suggestions = loadSuggestions(candidates)
            val suggestionSet = ListUtils.toMutableSet(suggestions)
            CollectionHelper.merge(feedItems, suggestionSet)
            val visibleSuggestions = suggestionSet.filter { isVisible(it) }
            val newSuggestions = visibleSuggestions.filter { !selected.contains(it) }

            // A capacity hint only; the builder may still hold more rows than this.
            val builder = RowBuilder(newSuggestions.size + candidates.size + 2)
            builder.add(SpacerItem(layoutInfo.topPadding()))
            for (item in extraItems) {
                builder.add(item)
            }
            onBeforeSelection(builder)
            for (item in selected) {
                // A missing usage level becomes Int.MAX_VALUE, so it never counts as rarely used.
                // For example, level 1 gets the rarely used label and level 2 gets none. Labels
                // appear only when requiresSettingsProvider is set.
                val rarelyUsed = requiresSettingsProvider &&
                    (usageThresholds.levelOf(item) ?: Int.MAX_VALUE) <= 1
                builder.addItem(
                    item,
                    if (rarelyUsed) context.getString(R.string.rarely_used) else null,
                    1, selectedHeader, showHeaders
                )
            }
            // Reordering actions need headers and at least two selected items; with one item there
            // is nothing to sort.
            if (showHeaders && selected.size > 1) {
                if (cachedOrder == null) {
                    builder.add(sortAction)
                } else {
                    builder.add(restoreAction)
                }
            }
            onAfterSelection(builder)
            for (item in newSuggestions) {
                // A missing level becomes Int.MIN_VALUE, so it never reaches the threshold; levels
                // 4 and above get the often used label.
                val oftenUsed = requiresSettingsProvider &&
                    (usageThresholds.levelOf(item) ?: Int.MIN_VALUE) >= 4
                builder.addItem(
                    item,
                    if (oftenUsed) context.getString(R.string.often_used) else null,
                    1, suggestionsHeader
                )
            }
            val pinned = splitByPinned(candidates)
            if (pinned != null) {
                // Pinned rows exclude invisible items, new suggestions and the current selection,
                // so none of them repeat an earlier section.
                val pinnedItems = pinned.first.filter {
                    isVisible(it) && !newSuggestions.contains(it) && !selected.contains(it)
                }
                val section = pinned.second
                for (item in pinnedItems) {
                    builder.addItem(item, type = 4, section = section)
                }
            }
            for (item in candidates) {
                // Pinned preference items are skipped here because they can be listed later under
                // the pinned header, when selectionMode is not 1.
                if (item is PreferenceItem && PreferenceRules.isPinned(item)) {
                    continue
                }
                builder.addItem(item, type = 0)
            }

            val actions = ArrayList<Item>()
            // Walks visible suggestions in DEFAULT_ORDER. Each AppItem contributes up to 3 of its
            // shortcuts, and each unpinned preference item contributes itself. After removing
            // duplicates and invisible items, at most 8 are kept. For example, four apps with
            // three shortcuts each give 12, of which 8 are shown.
            if (hasAdvanced) {
                val shortcuts = ArrayList<ItemInfo>()
                for (item in ListUtils.sortedWith(visibleSuggestions, ItemInfo.DEFAULT_ORDER)) {
                    if (item is AppItem) {
                        shortcuts.addAll(ListUtils.take(resolver.getShortcuts(item), 3))
                        continue
                    }
                    if (item is PreferenceItem && !PreferenceRules.isPinned(item)) {
                        shortcuts.add(item)
                    }
                }
                val topShortcuts = ListUtils.take(ListUtils.toMutableSet(shortcuts).filter { isVisible(it) }, 8)
                if (topShortcuts.isNotEmpty()) {
                    for (item in topShortcuts) {
                        builder.addItem(item, type = 2, section = shortcutsHeader)
                    }
                    builder.add(selectMoreAction)
                }
                actions.add(addShortcutAction)
            }
            val repository = repository
            // Pinned preference items come from the pinned category first, then from candidates.
            // The LinkedHashSet drops the second copy of any item found in both and keeps
            // first-seen order.
            if (selectionMode != 1) {
                val pinnedSet = LinkedHashSet<ItemInfo>()
                repository.pinnedCategory().items().filterTo(pinnedSet) {
                    it is PreferenceItem && PreferenceRules.isPinned(it) && isVisible(it)
                }
                candidates.filterTo(pinnedSet) {
                    it is PreferenceItem && PreferenceRules.isPinned(it) && isVisible(it)
                }
                val header = headerFactory.pinnedHeader
                for (item in pinnedSet) {
                    builder.addItem(item, type = 2, section = header)
                }
                actions.add(createFolderAction)
            }
            val hiddenItems = repository.hiddenCategory().items()
            // Hidden items are handled only when some exist and the model is ready; grouping
            // decides between listing them and offering the hide action.
            if (hiddenItems.isNotEmpty() && isReady) {
                if (groupingEnabled) {
                    for (item in hiddenItems.filter { isVisible(it) }) {
                        builder.addItem(item, type = 0, section = blacklistHeader)
                    }
                } else {
                    actions.add(hideAppsAction)
                }
            }
            // Subclasses may add to or remove from the actions here, before every action is
            // appended after all item rows.
            onActionsBuilt(actions)
            for (action in actions) {
                builder.add(action)
            }
            // Pairs the builder with the candidate count so both cross back from the background
            // context together.
            Candidate(builder, candidates.size)
        }
        val builder = result.first
        resultCount = result.second
        return LoadResult(builder.rows, builder.sections())
    }

    // selected defaults to membership in selectedItems, checked per row, and the given type is
    // passed through ItemTypes.resolve together with the item. Rows reference this model as their
    // callback target.
    fun RowBuilder.addItem(
        item: ItemInfo,
        label: String? = null,
        type: Int,
        section: SuggestionBase = item.section,
        draggable: Boolean = false,
        session: Session = this@AbstractAppSelectionModel.session,
        selected: Boolean = selectedItems.contains(item)
    ) {
        add(
            ItemRow(
                context, item, label, ItemTypes.resolve(item, type), section,
                this@AbstractAppSelectionModel, session, selected, draggable
            )
        )
    }

    // Recent items come first, then any candidate whose package is in the fixed set. The
    // LinkedHashSet removes duplicates, and the sort by DEFAULT_ORDER then sets the final order.
    open suspend fun loadSuggestions(items: ArrayList<ItemInfo>): List<ItemInfo> {
        val result: MutableSet<ItemInfo> = LinkedHashSet()
        result.addAll(repository.recentCategory().items())
        // Well-known apps that are offered as suggestions when installed.
        val popularPackages = setOf(
            "com.oneplus.mms", "notion.id", "com.facebook.katana",
            "com.google.android.dialer", "com.opera.gx", "com.vivaldi.browser",
            "com.oneplus.note", "com.google.android.gm", "com.brave.browser",
            "com.rubenmayayo.reddit", "com.readdle.spark", "io.homeassistant.companion.android",
            "com.android.chrome", "com.google.android.apps.messaging", "com.spotify.music",
            "com.microsoft.emmx", "com.google.android.calendar", "com.Slack",
            "ml.docilealligator.infinityforreddit", "com.oneplus.gallery", "org.mozilla.fenix",
            "com.google.android.keep", "au.com.shiftyjelly.pocketcasts",
            "com.microsoft.office.officehubrow", "com.discord", "com.hmdglobal.app.camera",
            "com.hengye.share", "com.microsoft.todos", "ch.protonmail.android", "com.netease.cloudmusic",
            "org.thoughtcrime.securesms", "org.telegram.messenger", "com.whatsapp", "com.eg.android.AlipayGphone",
            "com.google.android.apps.maps", "com.sh.smart.caller", "com.x8bit.bitwarden",
            "com.youneedabudget.evergreen.app", "com.google.android.apps.dynamite",
            "com.laurencedawson.reddit_sync.pro", "com.motorola.camera2", "com.microsoft.android.smsorganizer",
            "com.hmdglobal.camera2", "com.google.android.calculator", "com.sec.android.gallery3d",
            "org.mozilla.firefox", "com.todoist", "com.google.android.apps.tasks", "com.ticktick.task",
            "eu.faircode.email", "com.google.android.apps.youtube.music", "com.clubwalrus",
            "rk.android.app.shortcutmaker", "ninja.sesame.app.edge", "com.google.android.youtube",
            "im.vector.app", "com.google.android.deskclock", "com.oneplus.gamespace",
            "com.google.android.contacts", "com.microsoft.office.outlook",
            "com.reddit.frontpage", "com.sec.android.app.myfiles", "com.ulsoft.tusk",
            "com.miui.calculator", "com.twitter.android", "com.sec.android.app.popupcalculator",
            "co.mangotechnologies.clickup", "tv.plex.labs.plexamp", "com.fenchtose.reflog",
            "com.opera.touch", "com.innologica.inoreader", "com.oneplus.filemanager",
            "com.philips.lighting.hue2", "com.instagram.android", "com.authy.authy",
            "o.o.joey", "com.motorola.camera3", "com.standardnotes",
            "com.laurencedawson.reddit_sync", "org.isoron.uhabits", "com.google.android.apps.podcasts",
            "com.fastmail.app", "com.pingapp.app", "net.cozic.joplin", "com.kiwibrowser.browser",
            "com.ichi2.anki", "org.mozilla.focus", "com.google.android.apps.photos",
            "com.piyush.music", "com.habitrpg.android.habitica", "reddit.news",
            "free.reddit.news", "com.google.android.googlequicksearchbox", "com.netflix.mediaclient",
            "com.tencent.mobileqq", "com.google.android.apps.chromecast.app", "pl.solidexplorer2",
            "com.ninefolders.hd3", "com.trello", "com.textra"
        )
        // Matching is by package name only, so every candidate from a listed package is included.
        result.addAll(items.filter { popularPackages.contains(it.component.packageName) })
        val sorted = ArrayList(result)
        SortUtils.sortWith(sorted, ItemInfo.DEFAULT_ORDER)
        return ListWrapper.wrap(sorted)
    }

    // The count goes both to quantity selection and to the format argument. For example, 3
    // selected items give the plural form for 3, with 3 filled in.
    override fun getTitle(): TitleInfo {
        val size = selectedItems.size
        val quantityString = context.resources.getQuantityString(R.plurals.select_apps, size, size)
        val badge = if ((ListUtils.lastOrNull(stateFactory) as? PlaceholderItem) != null) 1 else null
        return TitleInfo(quantityString, badge = badge)
    }

    override fun onListsChanged(
        feed: Feed,
        items: List<ItemInfo>,
        previousItems: List<ItemInfo>,
        added: Collection<ItemInfo>,
        removed: Collection<ItemInfo>,
        silent: Boolean
    ) {
        // Only the source feed updates the selection here. While refreshPending is set, as after
        // save or restoreDefaultOrder, or for a silent change, nothing is applied or refreshed.
        if (feed == sourceState) {
            if (refreshPending || silent) return
            val isSubFeed = feed is SubFeed
            // A SubFeed keeps at most the first added item. A change that only removes items
            // leaves the selection empty.
            if (isSubFeed) {
                selectedItems.clear()
                if (added.isNotEmpty()) {
                    selectedItems.add(ListUtils.firstOrNull(added))
                }
            } else {
                if (added.isNotEmpty()) {
                    selectedItems.addAll(added)
                }
                if (removed.isNotEmpty()) {
                    selectedItems.removeAll(removed)
                }
            }
            refresh()
        } else {
            super.onListsChanged(feed, items, previousItems, added, removed, silent)
        }
    }

    // Replaces each selected element with the equal instance from updated, so rows show fresh data
    // while keeping their positions. Removed items then leave the selection, and a refresh always
    // follows unless one is pending.
    final override fun onItemsChanged(
        all: Set<ItemInfo>,
        updated: Set<ItemInfo>,
        removed: Set<ItemInfo>
    ) {
        if (refreshPending) return
        val selectionList = selectedItems
        if (updated.isNotEmpty()) {
            val size = selectionList.size
            repeat(size) { i ->
                val modified = selectionList[i]
                val replacement = updated.firstOrNull { it == modified }
                if (replacement != null) {
                    selectionList[i] = replacement
                }
            }
        }
        if (removed.isNotEmpty()) {
            selectionList.removeAll(removed)
        }
        refresh()
    }

    // Writes selectedItems, in their current order, back to the feed. refreshPending is set first
    // so the resulting list change is not applied back onto the selection.
    open fun restoreDefaultOrder() {
        refreshPending = true
        sourceState.setItems(selectedItems, false)
    }

    // Swapping applies only when both positions hold Node rows; any other row type refuses the
    // move.
    final override fun onPageChangeRequested(
        fromItem: Int,
        targetTrack: Int
    ): Boolean {
        val first = sourceRows[fromItem]
        if (first is Node) {
            val second = sourceRows[targetTrack]
            if (second is Node) {
                return swapItems(fromItem, targetTrack, first, second)
            }
        }
        return false
    }

    // Works only with headers shown and when both items are selected. Adjacent positions, for
    // example 3 to 4, use notifyItemMoved; a longer jump, for example 3 to 6, resets the whole
    // list. If cachedOrder was set, clearing it and refreshing replaces restoreAction with
    // sortAction.
    open fun swapItems(
        itemIndex: Int,
        targetIndex: Int,
        item1: Node,
        item2: Node
    ): Boolean {
        if (!showHeaders) return false
        val selectionList = selectedItems
        val firstItem = item1.item
        val firstIndex = selectionList.indexOf(firstItem)
        val secondItem = item2.item
        val secondIndex = selectionList.indexOf(secondItem)
        if (selectionList.contains(firstItem) && selectionList.contains(secondItem)) {
            java.util.Collections.swap(sourceRows, itemIndex, targetIndex)
            java.util.Collections.swap(selectionList, firstIndex, secondIndex)
            val distance = Math.abs(itemIndex - targetIndex)
            if (distance <= 1) {
                getOwnerPresenter().adapter.notifyItemMoved(itemIndex, targetIndex)
            } else {
                getOwnerPresenter().setItems(sourceRows, false)
            }
            if (cachedOrder != null) {
                cachedOrder = null
                refresh()
            }
            return true
        }
        return false
    }

    // First closes every SessionListener row bound to this item and session, notifying it with
    // payload 1. Selecting appends the item once and refreshes only if it was newly added.
    // Deselecting refreshes only if the item was actually present.
    fun onSetSelection(
        item: ItemInfo,
        isAdmin: Boolean,
        deviceProps: Session
    ) {
        val list = sourceRows
        repeat(list.size) { sizeSpec ->
            val baseHeader = list[sizeSpec]
            if (baseHeader is SessionListener) {
                val selectionListener = baseHeader
                if (selectionListener.getSelected() == item &&
                    selectionListener.getSession() == deviceProps
                ) {
                    selectionListener.close()
                    getOwnerPresenter().adapter.notifyItemChanged(sizeSpec, 1)
                }
            }
        }
        cachedOrder = null
        val selectionList = selectedItems
        if (isAdmin) {
            if (clearOnSelect) {
                selectionList.clear()
            }
            if (!selectionList.contains(item)) {
                selectionList.add(item)
                refresh()
            }
            return
        }
        if (selectionList.remove(item)) {
            refresh()
        }
    }

    // Events from other sessions are dropped. Selecting a pinned preference item throws
    // IllegalArgumentException when selectionMode is 1, and in mode 2 with pinStore disabled it
    // shows a prompt and selects nothing. Selecting a preference item whose timestamp is 0, or
    // deselecting any preference item, runs on modelScope instead of inline.
    override fun onItemSelected(
        item: ItemInfo,
        isAdmin: Boolean,
        deviceProps: Session
    ) {
        if (deviceProps != session) return
        val preferenceItem = item as? PreferenceItem
        if (preferenceItem != null) {
            if (isAdmin && PreferenceRules.isPinned(preferenceItem)) {
                require(selectionMode != 1)
                if (selectionMode == 2 && !pinStore.isEnabled) {
                    workspaceHelper.showPrompt()
                    return
                }
            }
            if (isAdmin && preferenceItem.timestamp == 0) {
                modelScope().launch {
                    onSetSelection(item, true, deviceProps)
                }
                return
            }
            if (!isAdmin) {
                modelScope().launch {
                    onSetSelection(item, false, deviceProps)
                }
                return
            }
        }
        onSetSelection(item, isAdmin, deviceProps)
    }

    // Hash and equality combine the base loader's identity with sourceState, so models for
    // different feeds stay distinct.
    final override fun hashCode(): Int = 31 * super.hashCode() + sourceState.hashCode()

    final override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is AbstractAppSelectionModel) return false
        return super.equals(obj) && sourceState == obj.sourceState
    }

    // Reseeds the working selection from the feed on every attach, discarding any unsaved edits.
    override fun attach() {
        super.attach()
        selectedItems.clear()
        selectedItems.addAll(sourceState.items)
    }

    // The order matters: refreshPending must already be set when the feed is written, so that the
    // write-back does not re-enter onListsChanged handling before super.save runs.
    final override fun save() {
        refreshPending = true
        restoreDefaultOrder()
        super.save()
    }

    // The floating button only ends editing; it does not save by itself here.
    override fun onFabClicked(button: FloatingActionButton) {
        finishEditing()
    }

    // Nine of these values build the ItemLoader key in the constructor; the rest are copied into
    // fields of this model.
    class Dependencies(
        val context: Context,
        val preferences: SharedPreferences,
        val itemsFactory: Lazy<ComponentKey>,
        val secondaryFactory: Lazy<SecondaryPresenter>,
        val sorter: Sorter,
        val client: Client,
        val widgetLayout: WidgetLayout,
        val expander: Expander,
        val resolver: ShortcutStore,
        val pinStore: ClockProvider,
        val headerFactory: HeaderFactory,
        val saveAction: ConnectionConfig,
        val cache: Cache,
        val itemPickerActions: ItemPickerActions,
        val iconStore: UsageAnalyticsController,
        val menuBuilder: ActionFactory,
        val shortcutController: ShortcutController,
        val workspaceHelper: WorkspaceHelper,
        val scope: CoroutineScope
    )

    companion object
}
