/*
 * Builds and maintains the home page's sorted list of cards: app items drawn from favorites,
 * suggestions and recents, plus the at-a-glance card, a widget stack and a media player. Item,
 * agenda, preference, clock-tick, widget and media-session callbacks each turn their change into
 * small inserts, moves and removals through applyChange or updateHome, or into a full reloadItems
 * when a batch is too large. Every patch relies on items staying ordered by ItemComparator,
 * because positions are found by binary search. The media player and a widget stack whose first
 * widget belongs to the playing app are kept mutually exclusive.
 */
package app.launcher

import app.launcher.ItemInfo as LauncherItem
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.notification.MediaSessionTracker
import dralalio.launcher.notification.NotificationQueue
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.NotificationSettingsView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Listens to many sources at once; the init block registers each one, and onDestroy removes most
 * of those registrations again, so a new listener needs both steps.
 */
class HomeFragment(
    val itemAdapter: ItemAdapter,
    launcher: Launcher,
    val analyticsTracker: AnalyticsTracker,
    val dragSession: ClickEvent,
    val objectChecks: common.AppsModel,
    val analytics: Analytics,
    val widgetRegistry: WidgetRegistry,
    val pageNavigator: PageNavigator,
    val agendaController: AgendaController,
    val alarmScheduler: MinuteTicker,
    val eventBus: EventBus,
    val pageDependencies: PageDependencies,
    val cardFactory: CardFactory,
    val mediaPlayerDeps: MediaPlayerDeps,
    val atAGlanceDeps: AtAGlanceDeps,
    serviceFactoryKey: ScreenNode.Payload,
    val notificationSettings: NotificationSettingsView,
    suggestionsDeps: SuggestionsDeps,
    recentsDeps: RecentsDeps,
    favoritesDeps: FavoritesDeps
) : ScreenNode(serviceFactoryKey, PageType.HOME, intArrayOf(4, 6, 9, 1, 7, 10, 11, 5), 0), MinuteTicker.Observer, WallpaperAdapter,
    AgendaController.Listener, SharedPreferences.OnSharedPreferenceChangeListener, EventBus.Host, FabListener,
    NotificationSettingsView.StateListener, MediaPlayerHsi.Callback, AnalyticsTracker.Listener, FabIconController.IconTarget,
    WidgetRegistry.Listener, ItemCoordinator.Listener {

    /**
     * The current at-a-glance card; refreshState swaps it for a fresh one, and
     * notifyAtAGlanceChanged looks it up by equality in items.
     */
    var atAGlance: AtAGlanceHsi? = null
    var mediaPlayerListener: MediaPlayerListener? = null
    var hideDesktopLabels = false
    /**
     * Null whenever there are no home widgets; replaceWidget sets and clears it together with the
     * list entry.
     */
    var widgetStack: WidgetStackHsi? = null
    /**
     * Null while no player is shown; changeMediaPlayer is the only method here that assigns it, so
     * callback cleanup and relayout stay in step.
     */
    var mediaPlayer: MediaPlayerHsi? = null
    /**
     * Holds whatever drawable setIcon receives, returned unchanged by getIcon.
     */
    var mediaStateMachine: Drawable? = null

    val fabController: FabIconController
    val recentsProvider: RecentsProvider
    val favoritesProvider: FavoritesProvider
    /**
     * Loaded from preferences and cleared for good once the tutorial card's callback runs; while
     * true, most item updates ask the event bus to show the tutorial.
     */
    var showMostUsedTutorial: Boolean
    /**
     * Order matters: reloadItems keeps the first provider's entry for an item and updateHome uses
     * the first provider that can build one, so favorites win over suggestions and recents.
     */
    val widgetProviders: List<ItemProvider>
    var showClock: Boolean
    var showCalendar: Boolean
    val itemComparator: ItemComparator
    /**
     * Set to true in init and never changed, so canShowMostUsed is always true.
     */
    val mostUsedEnabled: Boolean
    var showMediaPlayer: Boolean

    override val canShowMostUsed: Boolean
        get() = mostUsedEnabled

    init {
        fabController = FabIconController(
            this,
            this,
            launcher.coroutineScope,
            launcher.dialogProvider,
            launcher.configStore,
            launcher.prefs,
            launcher.formatter,
            launcher.packageUser,
            launcher.context,
            launcher.sharedPreferences,
            launcher.launcher,
            launcher.client,
            launcher.analyticsTracker,
            launcher.billing,
            launcher.importer,
            launcher.workspace,
            launcher.eqChecker,
            launcher.analytics,
            launcher.featureFlags,
            launcher.core
        )
        // Kept only in widgetProviders, unlike the other two providers, which also have fields.
        val suggestionsProvider = SuggestionsProvider(
            this,
            suggestionsDeps.favorites,
            suggestionsDeps.scope
        )
        recentsProvider = RecentsProvider(
            this,
            recentsDeps.scope,
            recentsDeps.preferences,
            recentsDeps.client
        )
        val homeScreen = screenManager
        favoritesProvider = FavoritesProvider(
            this,
            favoritesDeps.favorites,
            favoritesDeps.scope,
            favoritesDeps.context,
            favoritesDeps.dialogProvider,
            favoritesDeps.formatter,
            favoritesDeps.billing,
            favoritesDeps.preferences,
            favoritesDeps.contentHost,
            homeScreen,
            favoritesDeps.eventBus,
            favoritesDeps.flags,
            favoritesDeps.analytics,
            favoritesDeps.settings
        )
        // Settings are read before applyDesktopSettings and reloadItems run, since both read these
        // fields while building the first list.
        showMostUsedTutorial = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true)
        widgetProviders = listOf(favoritesProvider, suggestionsProvider, recentsProvider)
        showClock = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true)
        showCalendar = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true)
        itemComparator = ItemComparator()
        mostUsedEnabled = true
        showMediaPlayer = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true)
        // Passing false only reads the label setting; there are no items to relabel yet.
        applyDesktopSettings(false)
        agendaController.listeners.add(this)
        itemCoordinator.register(this)
        // Builds the first list, the glance card and the widget stack before any listener is
        // registered, so callbacks below always find a populated list.
        reloadItems(true)
        notificationSettings.addListener(this)
        alarmScheduler.addObserver(this)
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        widgetRegistry.listeners.add(this)
        analyticsTracker.addListener(this, false)
        eventBus.setHost(this)
        bind()
        favoritesProvider.load()
    }

    /**
     * Ignores events for any profile other than 0 by failing the require; widget changes are
     * handled before the silent check, so they apply even when silent.
     */
    override fun onItemsChanged(
        change: ItemChange<*>,
        previous: List<LauncherItem>,
        current: List<LauncherItem>,
        removed: Collection<LauncherItem>,
        changed: Collection<LauncherItem>,
        silent: Boolean
    ) {
        require(change.profile == 0)
        val type = change.type
        if (type == 5) {
            require(change is WidgetChange)
            val widgets = change.widgets
            replaceWidget(widgets)
            // Logged only when the list grew, so replacing or removing a widget records nothing.
            if (widgets.isNotEmpty() && current.size > previous.size) {
                analytics.logEvent("widget_add")
            }
            return
        }
        if (silent) {
            return
        }
        for (provider in widgetProviders) {
            provider.onItemsChanged(change)
        }
        val coordinator = itemCoordinator
        val mostUsed = coordinator.mostUsed().items
        val size = current.size
        // Counts changed plus current items; with 3 most-used items, 2 current and 2 changed the
        // sum is 7 and patching proceeds, while one more item makes 8 and triggers a rebuild.
        val changedCount = changed.size + size
        // Too many changes at once: rebuild everything instead of patching
        if (mostUsed.size + changedCount >= 8) {
            Timber.d("updateHome")
            reloadItems(false)
        } else {
            val changedSet = LinkedHashSet<LauncherItem>()
            changedSet.addAll(current)
            changedSet.addAll(changed)
            // Type 6 changes skip re-adding the most-used items to the patch set.
            if (type != 6) {
                changedSet.addAll(coordinator.mostUsed().items)
            }
            updateHome(changedSet)
        }
    }

    /**
     * An agenda change can alter the widget stack, the glance card and the FAB icon, so all three
     * are refreshed.
     */
    override fun onAgendaChanged(event: AgendaEvent) {
        replaceWidget(itemCoordinator.widgets().items)
        notifyAtAGlanceChanged()
        fabController.refresh()
    }

    /**
     * applyChange replaces only an entry that compares equal; removing the old card first when its
     * layoutKind differs keeps two glance cards from staying in the list if the new one sorts to
     * another slot.
     */
    fun refreshState() {
        val previous = atAGlance
        val current = buildState()
        if (previous != null && current.layoutKind != previous.layoutKind) {
            applyChange(previous, 2)
        }
        applyChange(current, 1)
        atAGlance = current
    }

    /** The tint-all-apps setting as the look settings set it; nothing draws with it yet. */
    var useTint = true

    /** Reads the label setting again and relabels the shown items (the look settings' switch). */
    fun setHideLabels(relabel: Boolean) = applyDesktopSettings(relabel)

    /**
     * The parameter relabels existing items instead of sorting them; the adapter is told of a
     * full-range change only while this page is on screen.
     */
    fun applyDesktopSettings(sortItems: Boolean) {
        hideDesktopLabels = sharedPreferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
        if (sortItems) {
            for (item in items) {
                item.setHideLabel(hideDesktopLabels)
            }
            if (isCurrentScreen()) {
                val adapter = screenManager.adapter
                adapter.notifyItemRangeChanged(0, adapter.items.size)
            }
        }
    }

    /**
     * Returns a new glance card from the current settings and layout; it does not insert it,
     * callers do that with applyChange.
     */
    fun buildState(): AtAGlanceHsi {
        val clockVisible = showClock
        val layout = layoutInfo
        val showClockNow = clockVisible && !layout.isClockSwappedWithWidget()
        val showCalendar = this.showCalendar
        val swapped = layout.isClockSwappedWithWidget()
        var height: Int
        if (layout.isClockSwappedWithWidget()) {
            // wrap content
            height = -2
        } else {
            // When a media player is shown and the column count exceeds the favorites padding, the
            // player's height plus twice its padding is taken away, but never below that padding:
            // 900 minus (2 × 16 + 48) gives 820, and a padding of 850 raises it to 850.
            height = layout.getColumnCount()
            if (mediaPlayer != null) {
                val minHeight = layout.computeFavoritesTopPadding(0)
                if (height > minHeight) {
                    val context = this.context
                    val playerSize = Dimens.pixelSize(
                        context,
                        if (context.resources.getBoolean(R.bool.show_large_media_widget))
                            R.dimen.media_artwork_size_large_layout
                        else
                            R.dimen.min_touch_target_size
                    )
                    val remaining = height - (Dimens.pixelSize(context, R.dimen.home_media_player_padding) * 2 + playerSize)
                    height = if (remaining >= minHeight) remaining else minHeight
                }
            }
        }
        val homeScreen = screenManager
        val deps = atAGlanceDeps
        return AtAGlanceHsi(
            showClockNow,
            showCalendar,
            swapped,
            height,
            homeScreen,
            deps.scope,
            deps.calendar,
            deps.weather,
            deps.alarms,
            deps.clock,
            deps.settings
        )
    }

    /**
     * A non-empty list always builds a new stack, which applyChange puts over the old one; an
     * empty list removes the stack and returns early if there was none.
     */
    fun replaceWidget(list: List<WidgetInfo>) {
        val currentWidgets = widgetStack?.widgets
        val current = currentWidgets?.joinToString()
        Timber.d("Replacing widget $current with ${list.joinToString()}")
        if (list.isNotEmpty()) {
            val stack = createWidgetStack(list)
            applyChange(stack, 1)
            widgetStack = stack
            val player = mediaPlayer
            // The new stack's first widget belongs to the playing app, so the separate player card
            // is dropped.
            if (player != null && isMediaWidget(stack, player.session)) {
                changeMediaPlayer(null)
            }
        } else {
            val stack = widgetStack ?: return
            applyChange(stack, 2)
            widgetStack = null
            // With no widget left, the clock-swap preference is reset; writing it also fires
            // onSharedPreferenceChanged, which scrolls the page to the top.
            if (layoutInfo.isClockSwappedWithWidget()) {
                Prefs.putBooleanPref(sharedPreferences, "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)
            }
            // If the removed stack was the media app's widget, the player card comes back for the
            // still-active session.
            val session = NotificationListener.instance?.mediaSessionTracker?.mediaData
            if (session != null && isMediaWidget(stack, session)) {
                updateMediaPlayer(session)
            }
        }
    }

    /**
     * Returns without side effects when no matching tutorial card is in the list.
     */
    override fun removeTutorial(request: TutorialRequest) {
        val card = items.firstOrNull { it is TutorialHsi && it.tutorial == request.tutorial } ?: return
        applyChange(card, 2)
        if (showMostUsedTutorial) {
            eventBus.show(Tutorial.MOST_USED_EXPLANATION, this)
        }
    }

    /**
     * The request's host builds the card; for this page that is createCard below.
     */
    override fun showTutorial(request: TutorialRequest) {
        val cardFactory = this.cardFactory
        val context = this.context
        val builder = TutorialHsi.Builder(context, request, cardFactory)
        applyChange(request.host.createCard(request.tutorial, builder), 1)
        if (showMostUsedTutorial) {
            eventBus.show(Tutorial.MOST_USED_EXPLANATION, this)
        }
    }

    /**
     * When analyticsTracker.isEnabled() is false the stack carries only the first widget.
     */
    fun createWidgetStack(list: List<WidgetInfo>): WidgetStackHsi {
        val widgets = if (!analyticsTracker.isEnabled()) list.take(1) else list
        val layout = layoutInfo
        // Height 0 unless the clock is swapped with the widget, in which case it takes the column
        // count.
        val height = if (layout.isClockSwappedWithWidget()) layout.getColumnCount() else 0
        val fillScreen = sharedPreferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false)
        return WidgetStackHsi(height, widgets, fillScreen)
    }

    /**
     * Clock ticks only redraw the glance card while this page is the current screen.
     */
    override fun onTick(time: Long) {
        if (screenManager.currentScreen == this) {
            notifyAtAGlanceChanged()
        }
    }

    /**
     * Only profile 0 changes of type 10 matter here, and they just refresh the FAB icon.
     */
    override fun onItemReplaced(change: ItemChange<*>, oldItem: LauncherItem, newItem: LauncherItem) {
        if (change.profile != 0) {
            return
        }
        if (change.type == 10) {
            fabController.refresh()
        }
    }

    /**
     * Unlike onItemsChanged, the threshold here is strictly above 8: 5 added plus 4 changed is 9
     * and rebuilds, while 5 plus 3 patches.
     */
    override fun onItemsUpdated(removed: Set<LauncherItem>, changed: Set<LauncherItem>, added: Set<LauncherItem>) {
        val hasAdded = added.isNotEmpty()
        val hasChanged = changed.isNotEmpty()
        if (!hasAdded && !hasChanged && removed.isEmpty()) {
            return
        }
        for (provider in widgetProviders) {
            provider.onItemsUpdated(removed, changed, added)
        }
        val size = added.size
        if (changed.size + size > 8) {
            Timber.d("updateHome")
            reloadItems(false)
        } else {
            // Added items are patched together with the most-used items, whose order may shift;
            // changed and removed sets are patched separately afterwards.
            if (hasAdded) {
                val addedSet = LinkedHashSet<LauncherItem>()
                addedSet.addAll(added)
                addedSet.addAll(itemCoordinator.mostUsed().items)
                updateHome(addedSet)
            }
            if (hasChanged) {
                updateHome(changed)
            }
            if (removed.isNotEmpty()) {
                updateHome(removed)
            }
        }
    }

    /**
     * Patches each item in place: no provider builds a card, so any existing card is removed;
     * there is no existing card, so the new one is inserted; the sorted slot is the old one, so it
     * is replaced; otherwise it is moved. Eight or more items rebuild the whole list instead.
     */
    fun updateHome(collection: Collection<LauncherItem>) {
        Timber.d("updateHome with ${collection.size} items")
        if (collection.size >= 8) {
            reloadItems(false)
        } else {
            if (collection.isEmpty()) {
                return
            }
            for (item in collection) {
                val attached = isCurrentScreen()
                var existing: AppHsi? = null
                var created: ModelBase? = null
                // Providers are asked in order and the first non-null card wins; the copy keeps
                // the provider's own card from being shared with the list.
                for (provider in widgetProviders) {
                    val hsi = provider.createHsi(item) ?: continue
                    created = HsiFactory.copy(hsi)
                    if (hideDesktopLabels) {
                        created.setHideLabel(true)
                    }
                    break
                }
                var index = 0
                // Finds the current card for this item by linear scan; index ends at items.size
                // when none exists.
                for (hsi in items) {
                    if (hsi is AppHsi && hsi.item == item) {
                        existing = hsi
                        break
                    }
                    index++
                }
                val adapter = itemAdapter
                if (created == null) {
                    if (existing != null) {
                        items.removeAt(index)
                        if (attached) {
                            adapter.notifyItemRemoved(index)
                        }
                    }
                } else {
                    val comparator = itemComparator
                    // A negative result encodes the insertion point, so -4 maps to 3.
                    var insertAt = Collections.binarySearch(items, created, comparator)
                    if (insertAt < 0) {
                        insertAt = -(insertAt + 1)
                    }
                    if (existing == null) {
                        items.add(insertAt, created)
                        if (attached) {
                            adapter.notifyItemInserted(insertAt)
                        }
                        continue
                    }
                    if (index == insertAt) {
                        items[index] = created
                        if (attached) {
                            adapter.notifyItemChanged(index)
                        }
                        continue
                    }
                    // Example: the old card at index 2 sorts before the new one and the search
                    // returned 5; after removing index 2, everything after it shifts left, so the
                    // card goes in at 4.
                    val order = comparator.compare(existing, created)
                    items.removeAt(index)
                    // The search ran with the old entry still in place
                    if (order < 0) {
                        insertAt--
                    }
                    items.add(insertAt, created)
                    if (attached) {
                        // The old slot is marked changed before the move so the moved view also
                        // rebinds with the new content.
                        val screenAdapter = screenManager.adapter
                        screenAdapter.notifyItemChanged(index)
                        screenAdapter.notifyItemMoved(index, insertAt)
                    }
                }
            }
            if (showMostUsedTutorial) {
                eventBus.show(Tutorial.MOST_USED_EXPLANATION, this)
            }
        }
    }

    override fun openSettings() {
        val page = SettingsPage(pageDependencies.settings)
        pageNavigator.push(page, true)
    }

    /**
     * Returns at once when the player is unchanged; this also means the null branch below is
     * reached only with a non-null previous player.
     */
    fun changeMediaPlayer(player: MediaPlayerHsi?) {
        if (mediaPlayer == player) {
            return
        }
        val previous = mediaPlayer
        if (previous != null) {
            // The old player's controller callback and color observer are detached first, so a
            // replaced player stops receiving updates.
            previous.controller.unregisterCallback(previous.controllerCallback)
            previous.colorSource.colors().removeObserver(previous)
        }
        if (player != null) {
            applyChange(player, 1)
        } else {
            applyChange(previous!!, 2)
        }
        // Swapping one player for another leaves the glance card's height unchanged; only showing
        // or hiding a player recomputes it through refreshState.
        val keepsLayout = mediaPlayer != null && player != null
        mediaPlayer = player
        if (!keepsLayout) {
            refreshState()
        }
        mediaPlayerListener?.onMediaPlayerVisibilityChanged(mediaPlayer != null)
    }

    /**
     * Rebuilds items from scratch: provider items first, then the glance card, player and widget
     * stack inserted in sorted position. The adapter is told only after the first call, and only
     * while this page is current.
     */
    fun reloadItems(initial: Boolean) {
        val list = ArrayList<ModelBase>()
        for (provider in widgetProviders) {
            val size = list.size
            for (item in provider.items()) {
                var i = 0
                // Only the entries present before this provider began are scanned, so an item
                // already supplied by an earlier provider is skipped.
                while (i < size) {
                    val hsi = list[i]
                    if (hsi is AppHsi && hsi.item == item) {
                        break
                    }
                    i++
                }
                if (i == size) {
                    val created = provider.createHsi(item)
                    if (created != null) {
                        val copy = HsiFactory.copy(created)
                        if (hideDesktopLabels) {
                            copy.setHideLabel(true)
                        }
                        list.add(copy)
                    }
                }
            }
        }
        // Only the first call creates the glance card and widget stack; later rebuilds reuse the
        // existing ones.
        if (initial) {
            atAGlance = buildState()
            val widgets = itemCoordinator.widgets().items
            if (widgets.isNotEmpty()) {
                widgetStack = createWidgetStack(widgets)
            }
        }
        val glance = atAGlance
        val comparator = itemComparator
        if (glance != null) {
            SortedLists.insert(list, glance, comparator)
        }
        val player = mediaPlayer
        if (player != null) {
            SortedLists.insert(list, player, comparator)
        }
        val stack = widgetStack
        if (stack != null) {
            SortedLists.insert(list, stack, comparator)
        }
        items = ArrayList(list)
        if (!initial && isCurrentScreen()) {
            screenManager.setItems(items, false)
        }
        val showTutorial = showMostUsedTutorial
        val eventBus = this.eventBus
        if (showTutorial) {
            eventBus.show(Tutorial.MOST_USED_EXPLANATION, this)
        }
        // Tutorial requests queued on the event bus are replayed so their cards survive the
        // rebuild.
        for (request in eventBus.pendingRequests()) {
            showTutorial(request)
        }
    }

    /**
     * Hides the player when the setting is off or the session ends; for the same session token it
     * updates the shown player in place; otherwise it builds a new player, unless a media widget
     * already covers it.
     */
    fun updateMediaPlayer(session: MediaSessionTracker.MediaData?) {
        val player = mediaPlayer
        val enabled = showMediaPlayer
        var created: MediaPlayerHsi? = null
        if (!enabled) {
            changeMediaPlayer(null)
            return
        }
        var hasLargeIcon = true
        if (player != null) {
            if (session == null) {
                changeMediaPlayer(null)
                return
            }
            // Same session as the shown player: only the notification and large-icon state change,
            // and the card is kept.
            if (player.token == session.controller.sessionToken) {
                val notification = session.notif
                player.notification = notification
                if (player.artwork == null) {
                    // A pending artwork load is cancelled; a large icon is taken as present only
                    // from Sdk.atLeastM onward and when the notification carries one.
                    player.artworkJob?.cancel(null)
                    if (!Sdk.atLeastM || notification.androidNotification.largeIcon == null) {
                        hasLargeIcon = false
                    }
                    player.hasLargeIcon = hasLargeIcon
                    val callback = player.callback
                    if (hasLargeIcon) {
                        // A full rebind (partial false) lets the card pick up the large icon from
                        // the new notification.
                        callback.onStateChanged(player, false)
                    } else if (player.largeIcon != null) {
                        player.largeIcon = null
                        callback.onStateChanged(player, false)
                    }
                }
                return
            }
        }
        if (session != null) {
            val stack = widgetStack
            // A widget of the playing app already shows the media controls
            if (stack == null || !isMediaWidget(stack, session)) {
                val homeScreen = screenManager
                val deps = mediaPlayerDeps
                created = MediaPlayerHsi(
                    session,
                    this,
                    homeScreen,
                    deps.scope,
                    deps.imageLoader,
                    deps.palette,
                    deps.analytics,
                    deps.preferences
                )
            }
        }
        // Also runs with null when a media widget covers the session, which removes any shown
        // player.
        changeMediaPlayer(created)
    }

    /** [op] is 1 to add or replace the item and 2 to remove it. */
    fun applyChange(hsi: ModelBase, op: Int) {
        // Throws for anything that is not a SortableHsi; the binary search finds a match only for
        // an entry with the same type rank and position.
        require(hsi is SortableHsi)
        val attached = isCurrentScreen()
        var index = Collections.binarySearch(items, hsi, itemComparator)
        val adapter = itemAdapter
        // With no matching entry the card is inserted at its sorted point, whatever op is.
        if (index < 0) {
            index = -(index + 1)
            items.add(index, hsi)
            if (attached) {
                adapter.notifyItemInserted(index)
            }
        } else {
            when (op) {
                1 -> {
                    val previous = items[index]
                    items[index] = hsi
                    // A replacement rebinds the view only when the view type or content differs,
                    // avoiding needless redraws.
                    if (attached && (previous.viewType != hsi.viewType || !previous.isSameContent(hsi))) {
                        adapter.notifyItemChanged(index)
                    }
                }
                2 -> {
                    items.removeAt(index)
                    if (attached) {
                        adapter.notifyItemRemoved(index)
                    }
                }
            }
        }
    }

    /**
     * Only the most-used explanation is supported; the require throws for any other tutorial.
     */
    override fun createCard(tutorial: Tutorial, builder: TutorialHsi.Builder): TutorialHsi {
        require(tutorial == Tutorial.MOST_USED_EXPLANATION)
        return CardFactory.create(
            builder.context,
            builder,
            R.string.tutorial_recently_used,
            null,
            0,
            null,
            R.drawable.ic_clock_24dp,
            12
        ) { _, _ ->
            showMostUsedTutorial = false
            // Persisting false stops reloadItems, updateHome and the tutorial handlers from asking
            // for this card again.
            Prefs.putBooleanPref(sharedPreferences, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false)
        }
    }

    /**
     * Always returns true, so the fling counts as consumed on every path.
     */
    override fun onFabFling(button: FloatingActionButton, velocity: Float): Boolean {
        val controller = fabController
        val item = controller.itemSource.fabSwipeItems().items.firstOrNull()
        val action = (item as? SearchItem)?.searchType
        val tracker = controller.analyticsTracker
        // Search type 90 with the tracker enabled flips a coin; otherwise a disabled tracker with
        // any action other than 4 opens the picker, and the remaining cases start the item.
        if (action != 90 || !tracker.isEnabled()) {
            if (!tracker.isEnabled() && action != 4) {
                ItemPickerActions.Defaults.getSelectionDefault(controller.dialogProvider, FabSetupDialog(controller))
            } else {
                val height = button.height
                val y = button.y
                // The button is raised by its own height while startItem runs and then put back,
                // and the spring animates its translation to 0 from the fling velocity.
                val offset = height.toFloat()
                button.y = y - offset
                item?.startItem(dragSession, button)
                button.y = button.y + offset
                val animation = SpringAnimation(button, DynamicAnimation.TRANSLATION_Y)
                animation.spring = controller.springForce
                animation.setStartVelocity(velocity)
                animation.animateToFinalPosition(0.0f)
            }
        } else {
            val result = controller.coinFlipper.result.value
            val style = controller.coinStyle.current()
            if (result != null) {
                val job = controller.coinFlipJob
                // A new flip starts only when no earlier flip job is still running; the job lives
                // in the button's lifecycle scope, which cancels it when that owner is destroyed.
                if (job == null || job.isCompleted) {
                    controller.analytics.logEvent("coin_flipped")
                    val owner = button.findViewTreeLifecycleOwner()
                    controller.coinFlipJob = owner?.lifecycleScope?.launch {
                        controller.flipCoin(button, result, style, velocity)
                    }
                }
            }
        }
        return true
    }

    /**
     * Copies each badged card whose package or id appears in either list, giving the adapter a new
     * instance to rebind; list size and order stay the same.
     */
    fun replaceItems(packages: List<PackageUser>, users: List<RemovalEvent>) {
        val attached = isCurrentScreen()
        val size = items.size
        for (i in 0 until size) {
            val hsi = items[i]
            if (hsi is BadgedHsi) {
                val item = hsi.launcherItem()
                if (packages.contains(item.itemKey) || users.contains(item.itemId)) {
                    items[i] = HsiFactory.copy(hsi)
                    if (attached) {
                        screenManager.adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun onReselected() {
        super.onReselected()
        navigator().open()
    }

    /**
     * SHOW_CALENDAR and SHOW_CLOCK have empty branches, so they fall through to the code after the
     * when and re-read both flags; every other key returns first.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when (key) {
            "dralalio.launcher.key.GOOGLE_BUTTON" -> {
                fabController.refresh()
                return
            }
            "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET" -> {
                // Scrolls to the top 100 ms after the swap setting changes; scope must be non-null
                // here or the call throws.
                scope!!.launch {
                    delay(100L)
                    objectChecks.actions.emit(UiAction.SMOOTH_SCROLL_TO_TOP)
                }
                return
            }
            "dralalio.launcher.key.ICON_SIZE_PERCENTAGE" -> {
                applyDesktopSettings(true)
                return
            }
            "dralalio.launcher.key.FAB_ICON_TYPE" -> {
                fabController.refresh()
                return
            }
            "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN" -> {
                replaceWidget(itemCoordinator.widgets().items)
                return
            }
            "dralalio.launcher.key.SHOW_CALENDAR" -> {
            }
            "dralalio.launcher.key.FAB_CUSTOM_CHARACTERS" -> {
                fabController.refresh()
                return
            }
            "dralalio.launcher.key.SHOW_CLOCK" -> {
            }
            "dralalio.launcher.key.SHOW_MEDIA_PLAYER" -> {
                showMediaPlayer = preferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true)
                val session = NotificationListener.instance?.mediaSessionTracker?.mediaData
                updateMediaPlayer(session)
                return
            }
            else -> return
        }
                // Both flags are re-read whichever of the two keys changed, and refreshState
                // rebuilds the glance card from them.
                showClock = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true)
        showCalendar = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true)
        refreshState()
    }

    /**
     * Redraws only the glance card's row. A missing card is reported as an error instead of
     * crashing, with the list size included.
     */
    fun notifyAtAGlanceChanged() {
        val size = items.size
        for (i in 0 until size) {
            if (items[i] == atAGlance) {
                screenManager.adapter.notifyItemChanged(i)
                return
            }
        }
        ErrorReporter.report(RuntimeException("AtAGlanceHsi not found, hsiList size: ${items.size}"))
    }

    /**
     * An unconfigured FAB shows the setup prompt; a configured one starts its first item, or opens
     * the actions dialog when it has none.
     */
    override fun onFabClick(button: FloatingActionButton) {
        val controller = fabController
        val item = controller.itemSource.fabItems().items.firstOrNull()
        if (!controller.isConfigured) {
            controller.setupPrompt.show()
        } else if (item != null) {
            item.startItem(dragSession, button)
        } else {
            ItemPickerActions.Defaults.getSelectionDefault(controller.dialogProvider, FabActionsDialog)
        }
    }

    /**
     * Silent loads change nothing here.
     */
    override fun onItemsLoaded(change: ItemChange<LauncherItem>, silent: Boolean) {
        if (!silent) {
            updateHome(change.items)
        }
    }

    /**
     * Reverses the init registrations so the shared sources stop calling back into this page.
     */
    override fun onDestroy() {
        super.onDestroy()
        itemCoordinator.unregister(this)
        alarmScheduler.deleteObserver(this)
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        agendaController.listeners.remove(this)
        widgetRegistry.listeners.remove(this)
        notificationSettings.removeListener(this)
        eventBus.setHost(null)
    }

    /**
     * Throws for any tutorial but the most-used one; true only while the tutorial is still wanted,
     * most-used items exist and the list already has a card of type 13. Every item must be a
     * SortableHsi or the cast throws.
     */
    override fun canShowTutorial(tutorial: Tutorial): Boolean {
        var show = false
        require(tutorial == Tutorial.MOST_USED_EXPLANATION)
        if (showMostUsedTutorial && itemCoordinator.mostUsed().items.isNotEmpty()) {
            // 13 is the tutorial card type
            if (items.any { (it as SortableHsi).type() == 13 }) {
                show = true
            }
        }
        return show
    }

    /**
     * Both the glance card and the widget stack depend on layoutInfo, so both are rebuilt after a
     * layout change.
     */
    override fun onLayoutChanged() {
        refreshState()
        replaceWidget(itemCoordinator.widgets().items)
    }

    /**
     * Does nothing when the player is not in the list; a partial change passes payload 2 so the
     * adapter can do a partial bind instead of a full one.
     */
    override fun onStateChanged(player: MediaPlayerHsi, partial: Boolean) {
        val index = Collections.binarySearch(items, player, itemComparator)
        if (index < 0) {
            return
        }
        val adapter = itemAdapter
        if (partial) {
            adapter.notifyItemChanged(index, 2)
        } else {
            adapter.notifyItemChanged(index)
        }
    }

    override fun getIcon(): Drawable? = mediaStateMachine

    override fun setIcon(icon: Drawable?) {
        mediaStateMachine = icon
    }

    override fun isPermissionGranted(): Boolean {
        return false
    }

    override fun isEditing(): Boolean {
        return false
    }

    override fun onMediaDataChanged(session: MediaSessionTracker.MediaData?) {
        updateMediaPlayer(session)
    }

    override fun onSwipeUp(): Boolean {
        navigator().open()
        return true
    }

    override fun onTimeChanged() {
        notifyAtAGlanceChanged()
    }

    override fun onMatchesQuery(source: NotificationFilter, query: CharSequence): Boolean {
        return false
    }

    override fun onNotify(packageKey: PackageUserKey, group: NotificationQueue, posted: Boolean) {
        // Notification changes don't affect the home items
    }

    companion object {
        /**
         * Compares only the first widget's package with the session's app; an empty stack yields
         * false.
         */
        fun isMediaWidget(stack: WidgetStackHsi, session: MediaSessionTracker.MediaData): Boolean {
            val widget = stack.widgets.firstOrNull()
            return widget?.component?.packageName == session.controller.packageName
        }
    }

    class ItemComparator : Comparator<ModelBase> {
        /**
         * Orders by HsiOrder rank of the type first, then by position: two cards of equal rank at
         * positions 3 and 5 compare as negative. Both arguments must be SortableHsi or require
         * throws.
         */
        override fun compare(o1: ModelBase, o2: ModelBase): Int {
            require(o1 is SortableHsi && o2 is SortableHsi)
            val rank = HsiOrder.rankOf(o1.type()).compareTo(HsiOrder.rankOf(o2.type()))
            if (rank != 0) {
                return rank
            }
            return o1.position().compareTo(o2.position())
        }
    }
}
