/*
 * Tracks which screen the home view shows and keeps the item adapter that draws its rows up to
 * date. The home page is built lazily on first access and becomes the first current screen. Other
 * pages, such as the search page and the hidden-app list, replace it through setScreen. setScreen
 * runs every registered refreshable, moves attach state from the old screen to the new one,
 * activates the new screen and publishes its type to screenData. Rows change through setItems,
 * time ticks and feed removals, while added notifications are batched onto the main thread.
 * Keyboard selection is made by focusItem and only afterwards acted on by activate.
 */
package app.launcher;

import static org.koin.java.KoinJavaComponent.get;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.notification.MediaSessionTracker;
import dralalio.launcher.notification.NotificationQueue;
import dralalio.launcher.notification.NotificationSettingsView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Manages home screen state, item display, and user interactions.
 */
public final class HomeScreen implements PromptSettings,
        NotificationSettingsView.StateListener,
        ShortcutObserver {

    public final HostActivity host;
    public final AppSettings settings;
    public final ItemAdapter adapter;
    public final Launcher launcher;
    public final ClickEvent actionHandler;
    public final SingleEventLiveData<UiEvent> eventBus;
    public final GestureHandler pageState;
    public final Client searchState;
    public final TouchHelper touchHelper;
    public final NotificationListenerRef notificationListener;
    public final HomePresenter presenter;

    public final DragHelper dragHelper;
    public final ItemStore items;
    public final ItemPickerActions bottomSheet;
    public final Hotseat hotseat;

    // Notifications waiting to be flushed on the main thread
    public final ArrayList pendingNotifications = new ArrayList();
    public boolean screenTransitioning;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ValueLiveData<PageType> screenData = new ValueLiveData<>();
    /**
     * The same object as screenData, exposed under a second name without the type argument.
     */
    public final ValueLiveData screenLiveData = screenData;
    public final NotifyFlush notifyFlush = new NotifyFlush(1, this);
    /**
     * Each entry is refreshed at the start of every setScreen call, including calls that turn out
     * not to change the screen.
     */
    public final ArrayList refreshables = new ArrayList();
    /** Asks the home activity to finish; the activity consumes each event once. */
    public final androidx.lifecycle.MutableLiveData<common.Event> finishEvent = new androidx.lifecycle.MutableLiveData<>();
    public HomeFragment currentPage;
    public PopupMenuView popupMenu;
    public boolean isActive;
    public ScreenNode currentScreen;
    /**
     * Set together with selectedHolder by focusItem, so the pair always comes from the same pick.
     */
    private ModelBase selectedItem;
    private ListItemHolder selectedHolder;

    public HomeScreen(
            HostActivity  host, AppSettings settings,
            Launcher launcher, TouchHelper touchHelper,
            Hotseat hotseat,
                      Client searchState,
                      NotificationListenerRef notificationListener,
            HomePresenter presenter, GestureHandler pageState,
                      ItemStore items, ClickEvent actionHandler,
            ItemPickerActions bottomSheet,
            ViewHolderFactory viewHolderFactory, DragDispatcher dragDispatcher,
            IconPackManager iconPackManager, ItemDecorator decorator,
            NotificationSettingsView notificationSettingsStore) {
        this.host = host;
        this.settings = settings;
        this.launcher = launcher;
        this.touchHelper = touchHelper;
        this.hotseat = hotseat;
        this.searchState = searchState;
        this.notificationListener = notificationListener;
        this.presenter = presenter;
        this.pageState = pageState;
        this.items = items;
        this.actionHandler = actionHandler;
        this.bottomSheet = bottomSheet;
        // The adapter is built first because dragHelper below wraps it, and it is handed this
        // object as its screen manager.
        this.adapter = new ItemAdapter(iconPackManager, this, dragDispatcher, decorator, actionHandler, viewHolderFactory);
        this.isActive = true;
        this.dragHelper = new DragHelper(adapter, iconPackManager);
        this.eventBus = new SingleEventLiveData<>();

        // Registers this object for notification-settings and search-state callbacks for as long
        // as those sources hold it.
        notificationSettingsStore.addListener(this);
        searchState.addListener(this);
    }

    /**
     * Shows a search page for the given query and item.
     */
    public final void addSearchItem(SearchRequest query, ItemInfo item) {
        updateScreen();
    }

    @Override
    public final void onFeedChanged(Feed feed, List<? extends ItemInfo> list, List<? extends ItemInfo> list2, Collection<? extends ItemInfo> collection, Collection<? extends ItemInfo> collection2, boolean changed, boolean silent) {
        // Silent changes and feeds of any other type are ignored; otherwise the page gets no
        // additions and exactly one removal.
        if (!silent && feed.type == 1) {
            // For example, feedId 0x0200000A yields 10 and 2; the unsigned shift keeps a set top
            // bit positive, so 0xFF000001 yields 1 and 255.
            int feedId = feed.feedId;
            // Split the packed id into its low 24 bits and its top 8 bits
            getCurrentPage().replaceItems(
                    Collections.emptyList(),
                    Collections.singletonList(new RemovalEvent(0xffffff & feedId, feedId >>> 24)));
            getPopupMenu().refresh();
        }
    }

    @Override
    public final void onMediaDataChanged(MediaSessionTracker.MediaData data) {
    }

    /**
     * Refreshes time-based items whose next update time has passed.
     */
    @Override
    public final void onTimeTick() {
        // The clock is read once, so every row is compared with the same instant. The index i
        // tracks the adapter position of every row, including rows that are not ListItemNode. This
        // way, the notified range is exactly that one row.
        long now = System.currentTimeMillis();
        int i = 0;
        for (Object obj : adapter.getItems()) {
            int next = i + 1;
            if (((ModelBase) obj) instanceof ListItemNode) {
                TimeDisplay timeDisplay = ((ListItemNode) obj).dragHandler.getViewModel().timeStamp;
                boolean due = false;
                if (timeDisplay != null && now > timeDisplay.nextUpdate) {
                    due = true;
                }
                // A row is due only when it has a TimeDisplay and now is strictly past its
                // nextUpdate; it is rebound with payload 3.
                if (due) {
                    adapter.notifyItemRangeChanged(i, 1, 3);
                }
            }
            i = next;
        }
    }

    public final PageType getScreenState() {
        return getCurrentScreen().type;
    }

    /** Sets new items on the adapter, either diffed against the current ones or replaced outright. */
    public final void setItems(List<? extends ModelBase> list, boolean replaceAll) {
        // With nothing shown yet, the whole list is reported as inserted from position 0 and no
        // diff is computed.
        if (adapter.getItems().isEmpty()) {
            adapter.setItems(list);
            adapter.notifyItemRangeInserted(0, list.size());
            return;
        }
        if (replaceAll) {
            // The removed count must be read before setItems replaces the list. For example, 4 old
            // rows and 6 new ones give a removal of 0..4 followed by an insertion of 0..6.
            adapter.notifyItemRangeRemoved(0, adapter.getItems().size());
            adapter.setItems(list);
            adapter.notifyItemRangeInserted(0, list.size());
            return;
        }
        // Otherwise DiffUtil compares the old and new lists and the adapter receives only the
        // changes it finds.
        adapter.setItems(list, DiffUtil.calculateDiff(new ItemAdapter.ItemDiffCallback(adapter.getItems(), list)));
    }

    /** Focuses the i-th focusable item, counting from the controller's start index. */
    public final void focusItem(HomeLayoutController controller, int i) {
        // i counts from 1, so 0 or a negative value is rejected before any row is looked at.
        if (!(i > 0)) {
            throw new java.lang.IllegalArgumentException("Failed requirement.");
        }
        int focusableCount = 1;
        List<? extends ModelBase> list = adapter.getItems();
        // When the controller reports no first visible position, counting starts at row 0.
        Integer start = controller.firstVisiblePosition();
        int position = 0;
        if (start != null) {
            position = start;
        }
        int size = list.size();
        while (position < size) {
            int next = position + 1;
            ModelBase item = list.get(position);
            RecyclerView.ViewHolder viewHolder = controller.getRecyclerView().findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof ListItemHolder) {
                ListItemHolder holder = (ListItemHolder) viewHolder;
                View view = holder.itemView;
                boolean focusable = false;
                // Only rows that have a bound ListItemHolder, are not an ItemList and have a
                // focusable view are counted. For example, with a start of 3 where row 3 is an
                // ItemList and rows 4 and 5 are focusable, i = 2 picks row 5.
                if (!(item instanceof ItemList)) {
                    if (view.isFocusable()) {
                        focusable = true;
                    }
                }
                if (focusable) {
                    // If fewer than i rows qualify, the loop ends without focusing anything and
                    // the previous selection stays.
                    if (focusableCount == i) {
                        item.onFocus(actionHandler, holder, view);
                        selectedItem = item;
                        selectedHolder = holder;
                        return;
                    }
                    focusableCount++;
                }
            }
            position = next;
        }
    }

    /** The row last picked by position (focusItem), which the Tab and gamepad keys activate. */
    public final ModelBase selectedItem() {
        return selectedItem;
    }

    /** Clicks the picked row through the holder it was picked in; with nothing picked, nothing happens. */
    public final void activate(ModelBase item) {
        ListItemHolder holder = selectedHolder;
        // The click happens only when item is the very object that focusItem stored, so any other
        // row passed in is ignored.
        if (item != null && holder != null && item == selectedItem) {
            item.onClick(actionHandler, holder, holder.itemView);
        }
    }

    public final ScreenNode getCurrentScreen() {
        ScreenNode tb = currentScreen;
        if (tb != null) {
            return tb;
        }
        // Building the home page sets currentScreen when it is still null. While that build is
        // running, though, this can still return null.
        getCurrentPage();
        return currentScreen;
    }

    public final void toggleHiddenApps(boolean selectMode) {
        // With no hidden apps, no page opens; the picker's default selection runs with a
        // ShowHiddenAppsAction instead.
        if (presenter.launcherState.getItems().hiddenApps.isEmpty()) {
            ShowHiddenAppsAction menuActionToggleHiddenApps = new ShowHiddenAppsAction(presenter);
            ItemPickerActions.Defaults.getSelectionDefault(presenter.selectionState, menuActionToggleHiddenApps);
            return;
        }
        HiddenAppsConfig config = presenter.hiddenAppsConfig;
        BlacklistPage page = new BlacklistPage(selectMode, config.payload, config.listProvider);
        // The home page is made current first, so the hidden-app list always opens on top of it.
        // The flag 8L is then enabled in the presenter's settings.
        reloadScreen();
        setScreen(page);
        Analytics.track(presenter.eventBus, "menu_open_hidden_apps");
        presenter.settings.enableFlag(8L);
    }

    /**
     * Applies an icon picked in the icon-pack dialogs to {@code item}: IconChoiceTask keeps the choice
     * with the item's App row (the app's own icon drops it), and the model remakes the item, so it is drawn again.
     */
    public final void applyIcon(IconSource source, ItemInfo item) {
        // The coroutine scope, assistant settings and database come from the Koin registry, and
        // the task object itself is not kept.
        new IconChoiceTask(source, item.getItemId(), get(kotlinx.coroutines.CoroutineScope.class), get(AssistantSettings.class),
                get(dralalio.launcher.savesystem.Database.class));
    }

    /** Opens [page] as the current screen; only screen nodes can be opened. */
    public final void openPage(Object page) {
        if (page instanceof ScreenNode) {
            setScreen((ScreenNode) page);
        }
    }

    public final boolean setScreen(ScreenNode screenModel) {
        // Refreshing happens before the equality check, so reopening the current screen still
        // refreshes every entry and then returns false.
        Iterator it = refreshables.iterator();
        while (it.hasNext()) {
            ((Refreshable) it.next()).refresh();
        }
        // getCurrentScreen may build the home page here on the first call.
        if (Equality.areEqual(getCurrentScreen(), screenModel)) {
            return false;
        }
        // The flag stays set only while the old screen is cleared and the new one attached, so a
        // nested setScreen from those steps throws.
        if (!(!screenTransitioning)) {
            throw new java.lang.IllegalArgumentException("Updated screen during screen transition".toString());
        }
        screenTransitioning = true;
        // The old screen's scope is cancelled only when its items are attached, and the new screen
        // is attached under the same condition.
        getCurrentScreen().clearRefreshPending();
        if (getCurrentScreen().isItemsAttached()) {
            getCurrentScreen().cancelScope();
        }
        currentScreen = screenModel;
        if (screenModel.isItemsAttached()) {
            screenModel.attach();
        }
        screenTransitioning = false;
        getCurrentScreen().activate();
        // The new screen is the visible one: a loader whose load waited for that loads now.
        getCurrentScreen().onVisible();
        // Observers of screenData learn about the change only after the new screen has been
        // activated and made visible.
        screenData.setValue(getScreenState());
        final ItemPickerActions picker = bottomSheet;
        DialogModel dialog = picker.getSelection();
        // An open picker selection is detached from its parent and the picker's add-item default
        // runs, with flag value 5.
        if (dialog != null) {
            dialog.parent = null;
            ItemPickerActions.Defaults.addItemDefault(picker, null, true, null, 5);
        }
        return true;
    }

    /** Switches to a page built from the current page and the hotseat state. */
    public final void updateScreen() {
        HomeFragment page = getCurrentPage();
        // A new SearchPage is built on every call from the current page and the current hotseat
        // fields. setScreen then decides, by equality, whether it actually replaces the shown
        // screen.
        SearchPage hotseatPage = new SearchPage(
                page, hotseat.title,
                hotseat.subtitle, hotseat.icon, hotseat.color, hotseat.enabled,
                hotseat.hint, hotseat.badge,
                hotseat.accent, hotseat.visible,
                hotseat.pinned, hotseat.shown,
                hotseat.order, hotseat.count,
                hotseat.flag, hotseat.extra,
                hotseat.layout);
        setScreen(hotseatPage);
    }

    @Override
    public final boolean onMatchesQuery(NotificationFilter filter, CharSequence charSequence) {
        return false;
    }

    @Override
    public final void onNotify(PackageUserKey notification, NotificationQueue queue, boolean added) {
        // Removals are ignored; only added notifications are queued.
        if (!added) {
            return;
        }
        final ArrayList pending = pendingNotifications;
        // A flush is posted only when the list is empty, so while it stays non-empty, further
        // notifications are appended without another post.
        if (pending.isEmpty()) {
            handler.post(notifyFlush);
        }
        pending.add(notification);
    }

    @Override
    public final void onResume() {
    }

    public final boolean reloadScreen() {
        // Returns to the home page; this is false when the home page is already current.
        return setScreen(getCurrentPage());
    }

    private boolean buildingHomePage;

    /**
     * The home page, built on first use (it reaches this screen manager, so not from the constructor); it is the
     * first screen shown. Its collaborators come from the registry. Null while it is being built.
     */
    public final HomeFragment getCurrentPage() {
        HomeFragment zh = currentPage;
        // The flag makes a re-entrant call made during construction return null instead of
        // building a second page.
        if (zh != null || buildingHomePage) {
            return zh;
        }
        buildingHomePage = true;
        try {
            zh = new HomeFragment(adapter, launcher, get(AnalyticsTracker.class), actionHandler,
                    get(common.AppsModel.class), get(Analytics.class), get(WidgetRegistry.class), get(PageNavigator.class),
                    get(AgendaController.class), get(MinuteTicker.class), get(EventBus.class), get(PageDependencies.class),
                    get(CardFactory.class), get(MediaPlayerDeps.class), get(AtAGlanceDeps.class), get(ScreenNode.Payload.class),
                    get(NotificationSettingsView.class), get(SuggestionsDeps.class), get(RecentsDeps.class), get(FavoritesDeps.class));
        } finally {
            // Cleared in finally, so a failed build leaves the flag off and the next call tries
            // again.
            buildingHomePage = false;
        }
        currentPage = zh;
        // This path skips setScreen, so refreshables are not run and the picker is left as it is.
        if (currentScreen == null) {
            // The first screen, shown as setScreen shows one, with no screen before it to clear.
            currentScreen = zh;
            if (zh.isItemsAttached()) {
                zh.attach();
            }
            zh.activate();
            screenData.setValue(getScreenState());
        }
        return currentPage;
    }

    private HomeViewModel viewModel;

    /** The home page's sections (the media section), built for the current page on first use. */
    public final HomeViewModel getViewModel() {
        // Built once and cached for the life of this object, tied to the home page as it was at
        // that time.
        if (viewModel == null) {
            viewModel = new HomeViewModel(this, getCurrentPage());
        }
        return viewModel;
    }

    public final PopupMenuView getPopupMenu() {
        PopupMenuView popupActions = popupMenu;
        if (popupActions != null) {
            return popupActions;
        }
        // Null when no popup menu has been assigned.
        return null;
    }

    @Override
    public final void onItemsChanged(Set<? extends ItemInfo> set, Set<? extends ItemInfo> set2, Set<? extends ItemInfo> set3) {
    }

    /**
     * Implementations listed in refreshables get refresh on every setScreen call.
     */
    public interface Refreshable {
        void refresh();
    }
}
