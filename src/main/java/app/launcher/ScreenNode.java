/*
 * Base for the launcher's pages, identified only by their PageType. A node is built from a Payload
 * of shared services, directly or through the flag-driven constructor. attach registers it with
 * the favorites repository, makes lifecycleScope a child of the shared coroutine scope and becomes
 * the layout listener; cancelScope, reached through onDestroy, undoes all three. bind runs
 * activate only while the node is the HomeScreen's current screen, and activate syncs the
 * scroll-section state and pushes the items. Most callbacks are empty defaults for subclasses.
 */
package app.launcher;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public abstract class ScreenNode extends AbstractIconState implements DimensionsManager.LayoutListener, FavoritesRepository.Listener, Sorter.Decorated {

  /**
   * The node's only identity, read by equals, hashCode and toString.
   */
  public final PageType type;
  /**
   * When non-null, isTopLevel moves the HomeScreen to this node instead of reloading; the flag
   * constructor fills it with the screen current at construction.
   */
  public final ScreenNode parent;

  public final Lazy<HomeScreen> screenManagerLazy;
  public final Lazy<ScrollSectionState> scrollManagerLazy;
  public final Context context;
  public final SharedPreferences sharedPreferences;
  public final Sorter screenDecorationsManager;
  public final FavoritesRepository feedRepository;
  public final DimensionsManager dimensionsManager;
  public final Expander notificationHsiManager;
  public final CoroutineScope coroutineScope;

  /**
   * Null until attach runs; getScope and onDestroy rely on that to tell an attached node from a
   * fresh one.
   */
  public CoroutineScope lifecycleScope;

  public List<ModelBase> items = java.util.Collections.emptyList();
  /**
   * Section keys a non-home screen publishes to the scroll-section state in syncFeedState.
   */
  public List<SectionList.SectionKey> sectionKeys = java.util.Collections.emptyList();

  public final boolean restoreOnAttach = true;
  public final boolean itemsAttached = true;

  public boolean refreshPending;

  public ScreenNode(Payload payload, PageType type, int[] notifications, boolean isCustomTransition, ScreenNode parent) {
    super(notifications, isCustomTransition);
    this.type = type;
    this.parent = parent;

    screenManagerLazy = payload.screenManagerLazy;
    scrollManagerLazy = payload.scrollManagerLazy;
    context = payload.context;
    sharedPreferences = payload.sharedPreferences;
    screenDecorationsManager = payload.screenDecorationsManager;
    feedRepository = payload.feedRepository;
    dimensionsManager = payload.dimensionsManager;
    notificationHsiManager = payload.notificationHsiManager;
    coroutineScope = payload.coroutineScope;
  }

  @Override
  public final void onDetach() {
  }

  /**
   * Floating-button hooks: by default a drag is not consumed (false) and a click does nothing.
   */
  public boolean onFabDrag(FloatingActionButton fab, float offset) {
    return false;
  }

  public void onFabClick(FloatingActionButton fab) {
  }

  @SuppressWarnings("unused")
  public SearchRequest createTransition() {
    return null;
  }

  /**
   * With a parent, asks the HomeScreen to show that parent; otherwise asks it to reload, returning
   * whichever boolean the HomeScreen gives back.
   */
  public boolean isTopLevel() {
    if (parent != null) {
      return getScreenManager().setScreen(parent);
    }
    return getScreenManager().reloadScreen();
  }

  /**
   * @return Whether the screen should be restored
   */
  @SuppressWarnings("SameReturnValue")
  public boolean isRestoreOnAttach() {
    return restoreOnAttach;
  }

  /**
   * @return Whether the screen's items should be attached
   */
  public boolean isItemsAttached() {
    return itemsAttached;
  }

  public boolean isSectioned() {
    return false;
  }

  public void attach() {
    feedRepository.register(this);
    // Job(parent) makes a fresh Job under the shared scope's Job and plus swaps it into the
    // context, so cancelling lifecycleScope leaves the shared scope running while cancelling the
    // shared scope also cancels this one; with no Job in the shared context the new Job has no
    // parent.
    lifecycleScope = CoroutineScopeKt.plus(coroutineScope, JobKt.Job((Job) coroutineScope.getCoroutineContext().get(Job.Key)));
    dimensionsManager.setLayoutListener(this);
  }

  public void cancelScope() {
    // Expects attach to have run: getScope returns null until then, and onDestroy only calls this
    // when lifecycleScope is set.
    CoroutineScope scope = getScope();
    // Includes toString, so the message names the node's type.
    CancellationException exception = new CancellationException("Scope of " + this + " cancelled");
    // initCause may be called only once per Throwable, so this fixes the cause at null.
    exception.initCause(null);
    CoroutineScopeKt.cancel(scope, exception);
    dimensionsManager.removeLayoutListener(this);
    feedRepository.unregister(this);
  }

  public void activate() {
    // Syncs the scroll-section state first, then lets the Sorter handle this node, and only
    // afterwards hands getItems() to the HomeScreen.
    syncFeedState();

    screenDecorationsManager.sort(this);
    getScreenManager().setItems(getItems(), true);
  }

  public final HomeScreen getScreenManager() {
    return screenManagerLazy.getValue();
  }

  public final ScrollSectionState getFeedRepository() {
    return scrollManagerLazy.getValue();
  }

  public final void syncFeedState() {
    // reset runs for every node, current or not; only the current screen goes on to publish.
    getFeedRepository().reset();
    if (!isCurrentScreen()) {
      return;
    }
    ScrollSectionState friend = getFeedRepository();

    // The home screen publishes the settings' own items once; other screens publish their section keys
    if (this instanceof HomeFragment) {
      // synced stays true until a non-home screen becomes current and clears it below, so the home
      // items are written at most once per visit.
      if (friend.synced)
        return;
      // Both branches skip setValue when the stored value already equals the new list.
      if (!Equality.areEqual(friend.liveData.getValue(), friend.items))
        friend.liveData.setValue(friend.items);
      friend.synced = true;
    } else {
      // Records this node as the owner of the section state and clears synced so the home screen
      // publishes again when it is current.
      friend.screen = this;
      friend.synced = false;
      if (!Equality.areEqual(friend.liveData.getValue(), sectionKeys))
        friend.liveData.setValue(sectionKeys);
    }
  }

  @SuppressWarnings({"unchecked", "RedundantSuppression"})
  public List<ModelBase> getItems() {
    return (List<ModelBase>) items;
  }

  public void onStop() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onResume() {
  }

  public boolean onPageChangeRequested(int position, int state) {
    return false;
  }

  @Override
  public final void onScrollBound(DimensionsManager scrollTrackingView) {
  }

  @Override
  public void onListsChanged(
      Feed feed,
      List<? extends ItemInfo> filterFlags,
      List<? extends ItemInfo> filterFlags1,
      Collection<? extends ItemInfo> filterFlags2,
      Collection<? extends ItemInfo> filterFlags3,
      boolean isSortedByAppRank) {
  }

  /** Items were created, removed or updated; by default nothing happens. */
  public void onItemsChanged(java.util.Set<? extends ItemInfo> created, java.util.Set<? extends ItemInfo> removed, java.util.Set<? extends ItemInfo> updated) {
  }

  /** The item lists behind the pages. */
  public final ItemCoordinator getItemCoordinator() {
    return ItemCoordinator.INSTANCE;
  }

  /** The home layout metrics, resolved through Koin. */
  public final PaddingProvider getLayoutInfo() {
    return KoinJavaComponent.get(PaddingProvider.class);
  }

  /** Opens pages over this one, resolved through Koin. */
  public final PageNavigator navigator() {
    return KoinJavaComponent.get(PageNavigator.class);
  }

  /** Shows this node's items when it is the current screen. */
  public void bind() {
    if (isCurrentScreen()) {
      activate();
    }
  }

  /** The current screen was selected again; by default nothing happens. */
  public void onReselected() {
  }

  /** The node is dropped for good: an attached node gives up its scope and listeners. */
  public void onDestroy() {
    // lifecycleScope is not set back to null, so a second call cancels and unregisters again.
    if (lifecycleScope != null) {
      cancelScope();
    }
  }

  /**
   * Only resets the flag; no code in this class sets it to true.
   */
  public void clearRefreshPending() {
    refreshPending = false;
  }

  /** Called after each load of this node's items; by default nothing happens. */
  public void onLoaded() {
  }

  /** Display bits of the app rows this page builds (see ModelBase.flags); by default labels show and rows do not drag. */
  public int getRowStyle() {
    return 0;
  }

  /** Whether the page's background is tinted; pages that tint override this. */
  public boolean shouldTintBackground() {
    return false;
  }

  @Override
  public final String toString() {
    // Prints only the type, e.g. "Ls(st=X)" for a type that prints as X.
    return (new StringBuilder("Ls(st=")).append(type).append(')').toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof ScreenNode))
      return false;
    ScreenNode sp = (ScreenNode) obj;
    // Compares type by reference only; subclass, parent and items are ignored, so two different
    // subclasses built with the same type are equal.
    return type == sp.type;
  }

  @Override
  public int hashCode() {
    // Objects.hash(type) equals 31 + type.hashCode(), so it agrees with equals.
    return Objects.hash(type);
  }

  public Drawable getIcon() {
    return null;
  }

  public final boolean isCurrentScreen() {
    return Equality.areEqual(getScreenManager().getCurrentScreen(), this);
  }

  /**
   * Flag form: bit 0x4 replaces notifications with an empty array, bit 0x10 takes the HomeScreen's
   * current screen as parent (creating the HomeScreen through its Lazy), and no custom transition
   * is used. E.g. 0x14 sets both; 0x10 alone keeps the notifications; other bits are ignored.
   */
  public ScreenNode(Payload payload, PageType type, int[] notifications, int contextDesc) {
    this(
        payload,
        type,
        (contextDesc & 0x4) != 0
            ? new int[0]
            : notifications,
        false,
        (contextDesc & 0x10) != 0
            ? payload.screenManagerLazy.getValue().getCurrentScreen()
            : null
    );
  }

  /**
   * Bundles the nine shared services each node copies in its constructor; equals compares all nine
   * through Equality.areEqual.
   */
  public static final class Payload {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final Lazy<HomeScreen> screenManagerLazy;
    public final Lazy<ScrollSectionState> scrollManagerLazy;
    public final Sorter screenDecorationsManager;
    public final FavoritesRepository feedRepository;
    public final DimensionsManager dimensionsManager;
    public final Expander notificationHsiManager;
    public final CoroutineScope coroutineScope;

    public Payload(
        Context context,
        SharedPreferences sharedPreferences,
        Lazy<HomeScreen> screenManagerLazy,
        Lazy<ScrollSectionState> scrollManagerLazy,
        Sorter screenDecorationsManager,
        FavoritesRepository feedRepository,
        DimensionsManager dimensionsManager,
        Expander notificationHsiManager,
        CoroutineScope coroutineScope) {
      this.context = context;
      this.sharedPreferences = sharedPreferences;
      this.screenManagerLazy = screenManagerLazy;
      this.scrollManagerLazy = scrollManagerLazy;
      this.screenDecorationsManager = screenDecorationsManager;
      this.feedRepository = feedRepository;
      this.dimensionsManager = dimensionsManager;
      this.notificationHsiManager = notificationHsiManager;
      this.coroutineScope = coroutineScope;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (!(obj instanceof Payload))
        return false;
      Payload other = (Payload) obj;
      return Equality.areEqual(context, other.context) &&
          Equality.areEqual(sharedPreferences, other.sharedPreferences) &&
          Equality.areEqual(screenManagerLazy, other.screenManagerLazy) &&
          Equality.areEqual(scrollManagerLazy, other.scrollManagerLazy) &&
          Equality.areEqual(screenDecorationsManager, other.screenDecorationsManager) &&
          Equality.areEqual(feedRepository, other.feedRepository) &&
          Equality.areEqual(dimensionsManager, other.dimensionsManager) &&
          Equality.areEqual(notificationHsiManager, other.notificationHsiManager) &&
          Equality.areEqual(coroutineScope, other.coroutineScope);
    }

    @Override
    public final int hashCode() {
      // Folds the nine hashes as h = h*31 + next, wrapping on int overflow; it calls hashCode on
      // each field directly, so every field must be non-null here.
      int result = context.hashCode();
      result = result * 31 + sharedPreferences.hashCode();
      result = result * 31 + screenManagerLazy.hashCode();
      result = result * 31 + scrollManagerLazy.hashCode();
      result = result * 31 + screenDecorationsManager.hashCode();
      result = result * 31 + feedRepository.hashCode();
      result = result * 31 + dimensionsManager.hashCode();
      result = result * 31 + notificationHsiManager.hashCode();
      return result * 31 + coroutineScope.hashCode();
    }

    @Override
    public final String toString() {
      return
          "Payload(context=" + context + ", sharedPreferences=" + sharedPreferences + ", " +
              "screenManagerLazy=" + screenManagerLazy + ", scrollManagerLazy=" + scrollManagerLazy + ", " +
              "screenDecorationsManager=" + screenDecorationsManager + ", feedRepository=" + feedRepository + ", " +
              "dimensionsManager=" + dimensionsManager + ", notificationHsiManager=" + notificationHsiManager + ", " +
              "coroutineScope=" + coroutineScope + ')';
    }

  }

  /**
   * Returns lifecycleScope, which is null before attach.
   */
  public final CoroutineScope getScope() {
    CoroutineScope scope = lifecycleScope;
    if (scope == null)
      return null;
    else
      return scope;
  }

}
