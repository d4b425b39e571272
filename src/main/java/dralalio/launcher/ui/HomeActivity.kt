/*
 * Runs the launcher's home screen. It inflates the home_activity layout, wires controllers taken
 * from ComponentScopes, and keeps guidelines, scrims and list paddings matched to the window
 * insets and the root view's size. Inset changes arrive in onApplyWindowInsets and bound changes
 * in onLayoutChange. Both lead to onInsetsOrHeightChanged, but only after onGlobalLayout has set
 * globalLayoutDone. Launch intents pass through handleIntent from onCreate and onNewIntent.
 * HomeKeyTracker holds timing state that onStart, onStop and onWindowFocusChanged write and that
 * handleHomeButton reads to filter home presses.
 */
package dralalio.launcher.ui

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.UserHandle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.notification.NotificationMonitor
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.scrollbar.ScrollbarView
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.theming.BackgroundTintView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.launcher.ColorPalette
import app.launcher.PromptController
import app.launcher.DimensionsManager
import app.launcher.SecretCommandHandler as ActivityActions
import common.ActivityRegistry
import common.AppUsageTracker
import common.AppsModel
import common.BackGestureController
import common.BackgroundTintUpdater
import common.BadgeManager
import common.BuildFlags
import common.ColorViewModel
import common.FabIconObserver
import common.ComponentKey
import common.ComponentScopes
import common.ContextUtils
import common.ControllerRunnable
import common.DebugLog
import common.DialogDestination
import common.Event
import common.FabClickListener
import common.FabColorObserver
import common.FabGestureListener
import common.FabLongClickListener
import common.ForwardingTouchListener
import common.HomeKeyTracker
import common.HomeKeyTrackerDependencies
import app.launcher.HomeLayoutController
import common.HomeLayoutDependencies
import common.HomeResetTask
import app.launcher.IconLoader
import common.IntentRouter
import common.LaunchIntentHandler
import common.LayoutDirectionState
import common.MaintenanceScheduler
import app.launcher.ShortcutCallback as PackageMonitor
import app.launcher.PageType as Page
import common.PagerController
import common.PagerSettings
import common.PendingViewRegistry
import app.launcher.Prefs
import common.PrefsHelper
import common.QuickActions
import common.RecentsController
import app.launcher.DialogPriority
import app.launcher.GradientDrawables as ScrimDrawables
import app.launcher.SearchBarController
import app.launcher.SamsungGestureDialogAction as SamsungGestureCallback
import common.SearchBarDependencies
import common.ServiceChangeHandler
import common.SharedStateObserver
import common.SharedStateTask
import common.SharedViewModel
import app.launcher.IntegrationSwitch
import app.launcher.PurchaseSource
import app.launcher.HomeActivityTask
import app.launcher.checkHomeActivityStartup
import common.StartupChecks
import common.StatusBarOverlay
import common.SwipeGestureDependencies
import app.launcher.ShadeGestureHandler as SwipeGestureHandler
import common.SwipeView
import common.SystemBarsHelper
import common.SystemBarsState
import common.ThemeColors
import common.TimeUtils
import common.ViewPool
import common.WallpaperObserver
import app.launcher.Toolbar as WidgetHost
import app.launcher.LauncherAppWidgetHost
import kotlinx.coroutines.launch

/**
 * Implements several listener interfaces so the activity can register itself in onCreate: for the
 * root view's insets, layout changes and first global layout, for shared preferences and for
 * system bar changes. The preference and system-bar registrations are undone in onDestroy. The
 * global layout listener removes itself on its first call.
 */
class HomeActivity :
    FullscreenActivity(),
    ViewTreeObserver.OnGlobalLayoutListener,
    OnApplyWindowInsetsListener,
    SystemBarsHelper.Listener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    View.OnLayoutChangeListener {

    companion object {}

    lateinit var searchBarController: SearchBarController
    lateinit var appsModel: AppsModel
    lateinit var systemBarsHelper: SystemBarsHelper
    lateinit var backGestureController: BackGestureController
    lateinit var prefsHelper: PrefsHelper
    lateinit var intentRouter: IntentRouter
    lateinit var scrollbarHandle: ScrollbarHandle
    /**
     * Assigned in onCreate from ComponentScopes. onInsetsOrHeightChanged reads system insets,
     * tappable insets, extra bottom padding and search bar metrics from it.
     */
    lateinit var insetsController: InsetsControllerHolder.Type
    lateinit var topGuideline: Guideline
    /**
     * Stays false until the first onGlobalLayout. Before then, inset and layout-change callbacks
     * do not recompute the layout, so guidelines are not set from a root view that has no size
     * yet.
     */
    var globalLayoutDone = false
    lateinit var pagerController: PagerController
    lateinit var topScrim: View
    lateinit var bottomGuideline: Guideline
    lateinit var homeKeyTracker: HomeKeyTracker
    lateinit var largeFab: FloatingActionButton
    lateinit var statusBarOverlay: StatusBarOverlay
    lateinit var recentsController: RecentsController
    /**
     * The getter gets a different JVM name so it does not clash with the getRootView() override
     * further down, which returns the same view.
     */
    @get:JvmName("rootViewGroup")
    lateinit var rootView: ViewGroup

    /** [rootView] under the name the reply dialog's views (DialogViews) are looked up in. */
    fun getRootContainer(): ViewGroup = rootView
    /**
     * When true, updateStatusBarVisibility hides the status bar whatever the preference says, and
     * getUiFlags adds HIDE_NAVIGATION.
     */
    var immersiveMode = false
    lateinit var endGuideline: Guideline
    lateinit var homeLayoutController: HomeLayoutController
    lateinit var backgroundTint: BackgroundTintView
    lateinit var launchIntentHandler: LaunchIntentHandler
    lateinit var bottomScrim: View
    lateinit var scrollView: ScrollbarView

    /**
     * Created on first access with no locking, so it must only be touched from one thread.
     * IntentRouter and SearchBarController receive this same Lazy, so they share one
     * ActivityActions instance.
     */
    val viewModelLazy: Lazy<ActivityActions> = lazy(LazyThreadSafetyMode.NONE) { ActivityActions(this) }
    /**
     * Recycles CloseAppAnimationView instances, keyed by layout id. handleIntent pops views from
     * it or inflates new ones.
     */
    val closeAppAnimationPool = ViewPool()

    // Close animations are skipped on Samsung devices unless the platform allows them everywhere
    val gestureNavSupported: Boolean =
        if (BuildFlags.gestureNavContractSupported) {
            // Evaluated once when the activity is constructed. handleIntent checks it before
            // looking for a gesture navigation contract at all.
            BuildFlags.closeAnimationOnAllDevices ||
                    !Build.MANUFACTURER.equals("samsung", ignoreCase = true)
        } else {
            false
        }

    /**
     * A destroyed activity ignores insets. Otherwise the insets are always handed to
     * insetsController.update, but the layout is recomputed only when update returns true and the
     * first global layout has already run. The insets are returned as received.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!isDestroyed) {
            if (insetsController.update(insets) && globalLayoutDone) {
                onInsetsOrHeightChanged(false)
            }
        }
        return insets
    }

    /**
     * Orientation is left to the system when the landscape preference is on or the tablet resource
     * is true; otherwise it is fixed with NOSENSOR. Called in onCreate before setContentView, and
     * again when that preference changes.
     */
    fun updateOrientation() {
        requestedOrientation = if (prefs.getBoolean("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false) ||
            resources.getBoolean(R.bool.is_tablet)) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        }
    }

    // Hides the part of the scroll view that lies behind the search bar
    fun updateScrollClipBounds() {
        val scrollView = this.scrollView
        var clipBounds: Rect? = null
        // Clipping applies only while the search bar is visible and not past its threshold.
        // Example: a top inset of 24, margin 8 and bar height 48 give clipTop 24+8+24 = 56, so
        // rows above y = 56 are hidden.
        if (searchBarController.searchVisible && !searchBarController.pastThreshold) {
            val clipTop = insetsController.systemInsets().top +
                    insetsController.searchBarMargin() +
                    insetsController.searchBarHeight() / 2
            clipBounds = Rect(0, clipTop, this.scrollView.width, this.scrollView.height)
        }
        // A null value removes any clip set by an earlier pass.
        scrollView.clipBounds = clipBounds
    }

    /**
     * Recomputes every inset-dependent size. forced is true from onConfigurationChanged and
     * onLayoutChange, and it makes the home layout controller re-apply padding even when the
     * values are unchanged.
     */
    fun onInsetsOrHeightChanged(forced: Boolean) {
        DebugLog.log("onInsetsOrHeightChanged")
        val insets = insetsController.systemInsets()
        val top = insets.top
        val rtl = LayoutDirectionState.isRtl
        var end = insets.right
        val left = insets.left
        // In RTL the left and right insets swap roles. Example: left 0 and right 48 give start 48
        // and end 0. In LTR start is the left inset and end the right one.
        val start = if (rtl) end else left
        if (rtl) {
            end = left
        }

        val topParams = topGuideline.layoutParams as ConstraintLayout.LayoutParams
        // Each guideline is reassigned only when its value differs, because setting layoutParams
        // requests a new layout.
        if (topParams.guideBegin != top) {
            topParams.guideBegin = top
            topGuideline.layoutParams = topParams
        }
        val bottomParams = bottomGuideline.layoutParams as ConstraintLayout.LayoutParams
        val bottom = insets.bottom
        if (bottomParams.guideEnd != bottom) {
            bottomParams.guideEnd = bottom
            bottomGuideline.layoutParams = bottomParams
        }
        val endParams = endGuideline.layoutParams as ConstraintLayout.LayoutParams
        // The end guideline leaves room for the scrollbar plus the end-side inset. Example: a
        // scrollbar width of 12 px and an end inset of 48 give guideEnd 60.
        val endMargin = ContextUtils.dimenPx(this, R.dimen.scrollbar_width) + end
        if (endParams.guideEnd != endMargin) {
            endParams.guideEnd = endMargin
            endGuideline.layoutParams = endParams
        }

        val extraBottomPadding = insetsController.extraBottomPadding()
        var minBottomPadding =
            ContextUtils.dimenPx(this, R.dimen.home_activity_min_bottom_padding) + extraBottomPadding
        val tappableBottom = insetsController.tappableInsets().bottom
        if (minBottomPadding < tappableBottom) {
            minBottomPadding = tappableBottom
        }
        // The top scrim is 2.5 times the top inset but at least the tappable top inset. Example:
        // top 24 gives 60; with a tappable top of 80 it becomes 80.
        val scaledTop = (top * 2.5).toInt()
        val tappableTop = insetsController.tappableInsets().top
        val topScrimHeight = if (scaledTop < tappableTop) tappableTop else scaledTop
        topScrim.layoutParams = topScrim.layoutParams.also { params ->
            params.height = topScrimHeight
        }

        // The bottom scrim is only needed for a navigation bar larger than a gesture bar
        val maxGestureNavBarSize = ContextUtils.dimen(this, R.dimen.max_gesture_nav_bar_size)
        // The bottom inset is compared with the largest gesture bar size. Only a bigger bar shows
        // the scrim, and the scrim then takes the minimum bottom padding as its height.
        val showBottomScrim = bottom > maxGestureNavBarSize
        bottomScrim.visibility = if (showBottomScrim) View.VISIBLE else View.GONE
        if (showBottomScrim) {
            bottomScrim.updateLayoutParams {
                height = minBottomPadding
            }
        }

        val scrollView = this.scrollView
        // The scroll view draws its own scrims: the top one at 1.5 times the inset (24 gives 36),
        // the bottom one only when the bottom scrim is shown. Bit 1 and bit 2 of dirtyFlags mark
        // which scrim changed, and the view is invalidated only if some bit is set.
        val scrimTop = (top * 1.5f).toInt()
        val scrimBottom = if (showBottomScrim) minBottomPadding else 0
        if (scrollView.topScrimHeight != scrimTop) {
            scrollView.topScrimHeight = scrimTop
            scrollView.topScrimVisible = scrimTop != 0
            scrollView.dirtyFlags = scrollView.dirtyFlags or 1
        }
        if (scrollView.bottomScrimHeight != scrimBottom) {
            scrollView.bottomScrimHeight = scrimBottom
            scrollView.bottomScrimVisible = scrimBottom != 0
            scrollView.dirtyFlags = scrollView.dirtyFlags or 2
        }
        if (scrollView.dirtyFlags != 0) {
            scrollView.invalidate()
        }

        // The insets controller is refreshed and given the current root height before the padding
        // provider, toolbar and drawer size updates below.
        insetsController.refresh()
        insetsController.setRootHeight(rootView.height)
        // The home layout (the favorites' top padding under the home widget) is recomputed for the new height.
        org.koin.java.KoinJavaComponent.get<app.launcher.PaddingProvider>(app.launcher.PaddingProvider::class.java).setSpanX(rootView.height)
        searchBarController.applyToolbarLayout()
        // The lists' top spacer keeps their first rows below the search bar.
        ComponentScopes.of(this).get<DimensionsManager>(null, DimensionsManager::class, null).setDrawerSize(
            insetsController.systemInsets().top + insetsController.searchBarMargin() + insetsController.searchBarHeight())
        // The clip depends on the search bar state and the scroll view size, so it is recomputed
        // on every pass.
        updateScrollClipBounds()

        val controller = homeLayoutController
        // The controller is updated only when a padding value changed or the call is forced. The
        // start and end insets go into minTileWidth and endMarginOffset as they stand.
        if (controller.topPadding != top || controller.bottomPadding != minBottomPadding ||
            controller.minTileWidth != start || controller.endMarginOffset != end || forced) {
            controller.topPadding = top
            controller.bottomPadding = minBottomPadding
            controller.minTileWidth = start
            controller.endMarginOffset = end
            controller.updatePaddingAndMargins()
            val position = controller.firstVisiblePosition()
            // If the list sits at its very top, scrolling back to position 0 keeps the first row
            // aligned under the new top padding.
            if (position == 0 && controller.scrollState.offset == 0) {
                controller.recyclerView.scrollToPosition(0)
            }
        }

        // Makes the guideline, scrim and padding changes above take effect.
        rootView.requestLayout()
        rootView.invalidate()
    }

    fun updateStatusBarVisibility() {
        // The status bar is hidden when the preference is on and the helper allows hiding, or when
        // immersive mode is on. Example: preference on but canHideStatusBar false and not
        // immersive leaves it shown.
        val hideStatusBar =
            (prefs.getBoolean("dralalio.launcher.key.HIDE_STATUS_BAR", false) &&
                    systemBarsHelper.canHideStatusBar()) ||
                    immersiveMode
        // Acts only when the hidden state actually flips. When the bar is being shown again, any
        // pending statusBarJob is cancelled first.
        if (statusBarHidden != hideStatusBar) {
            statusBarHidden = hideStatusBar
            if (!hideStatusBar) {
                statusBarJob?.cancel(null)
            }
            updateStatusBar(hideStatusBar)
        }
    }

    override fun onAttachedToWindow() {
        // Passes the window token only if the decor view exists. The same step runs in
        // onGlobalLayout and when the SHIFT_WALLPAPER preference changes.
        window.peekDecorView()?.windowToken?.let {
            launcherService().setWallpaperOffset(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forced, so padding is re-applied even if the new configuration leaves the inset values
        // as they were.
        onInsetsOrHeightChanged(true)
    }

    /** The launcher's AppWidgetHost while the activity lives. */
    private var appWidgetHost: LauncherAppWidgetHost? = null

    /**
     * The order matters. Services are resolved first, the layout direction and orientation are set
     * and the theme is applied before setContentView, and the views are looked up after it.
     * Controllers are built from those views, and listeners and observers are attached last. The
     * intent is handled at the very end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log("onCreate")

        // These results are discarded; the calls only make the scope resolve the objects at
        // startup.
        ComponentScopes.of(this).get<StartupChecks>(null, StartupChecks::class, null)
        ComponentScopes.of(this).get<PackageMonitor>(null, PackageMonitor::class, null)
        ComponentScopes.of(this).get<AppUsageTracker>(null, AppUsageTracker::class, null)
        ComponentScopes.of(this).get<IconLoader>(null, IconLoader::class, null)
        ComponentScopes.of(this).get<StatusBarOverlay>(null, StatusBarOverlay::class, null).start()
        ComponentScopes.of(this).get<WidgetHost>(null, WidgetHost::class, null)
        // The launcher's AppWidgetHost: the widget manager allocates widget ids and makes widget views through it.
        appWidgetHost = LauncherAppWidgetHost(this, 1024).also {
            ComponentScopes.of(this).get<WidgetHost>(null, WidgetHost::class, null).ensureHostRegistered(it)
            it.updateListening(true)
        }
        ComponentScopes.of(this).get<BadgeManager>(null, BadgeManager::class, null)
        ComponentScopes.of(this).get<NotificationMonitor>(null, NotificationMonitor::class, null)
        insetsController = ComponentScopes.of(this).get(null, InsetsControllerHolder.Type::class, null)
        launchIntentHandler = ComponentScopes.of(this).get(null, LaunchIntentHandler::class, null)
        recentsController = ComponentScopes.of(this).get(null, RecentsController::class, null)
        systemBarsHelper = ComponentScopes.of(this).get(null, SystemBarsHelper::class, null)
        statusBarOverlay = ComponentScopes.of(this).get(null, StatusBarOverlay::class, null)

        val trackerDeps: HomeKeyTrackerDependencies =
            ComponentScopes.of(this).get(null, HomeKeyTrackerDependencies::class, null)
        // The tracker's prefs, dialog controller, page view model and clock are later read by
        // onStart, onStop, onWindowFocusChanged and handleHomeButton.
        homeKeyTracker = HomeKeyTracker(
            this,
            trackerDeps.prefs,
            trackerDeps.dialogController,
            trackerDeps.pageViewModel,
            trackerDeps.clock
        )

        // Receives the Lazy rather than its value, so ActivityActions is not built here.
        intentRouter = IntentRouter(viewModelLazy)

        // This is global state, set before any layout, that onInsetsOrHeightChanged reads to
        // decide which side is start and which is end.
        LayoutDirectionState.isRtl =
            resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        insetsController.attach()
        updateOrientation()
        // The theme must be set before setContentView so that inflation uses it.
        setTheme(launcherService().baseHomeThemeRes)
        setContentView(R.layout.home_activity)
        // True when there is no saved state. It is passed to HomeLayoutController and decides
        // below whether colors are refreshed on restore.
        val firstRun = savedInstanceState == null

        // The !! makes a missing view id fail here, at startup, rather than at a later use.
        rootView = findViewById<ViewGroup>(R.id.root_view)!!
        scrollView = rootView.findViewById<ScrollbarView>(R.id.scroll_view)!!
        scrollbarHandle = rootView.findViewById<ScrollbarHandle>(R.id.scrollbar_handle)!!
        val recyclerView = scrollView.findViewById<RecyclerView>(R.id.recycler_view)!!
        largeFab = rootView.findViewById<FloatingActionButton>(R.id.large_fab)!!
        topGuideline = rootView.findViewById<Guideline>(R.id.guideline_top)!!
        bottomGuideline = rootView.findViewById<Guideline>(R.id.guideline_bottom)!!
        endGuideline = rootView.findViewById<Guideline>(R.id.guideline_end)!!
        backgroundTint = rootView.findViewById<BackgroundTintView>(R.id.background_tint_view)!!

        // The FAB's touch listener forwards events to this detector, while clicks and long clicks
        // have their own listeners.
        val gestureDetector = GestureDetectorCompat(this, FabGestureListener(this))
        gestureDetector.setIsLongpressEnabled(true)

        largeFab.setOnClickListener(FabClickListener(this))
        largeFab.setOnLongClickListener(FabLongClickListener(this))
        largeFab.setOnTouchListener(ForwardingTouchListener(1, gestureDetector))

        bottomScrim = rootView.findViewById<View>(R.id.scrim_view_bottom)!!
        val topScrimView = rootView.findViewById<View>(R.id.scrim_view_top)!!
        topScrim = topScrimView
        val bottomScrim: View = this.bottomScrim
        statusBarScrim = topScrimView

        // Light bars are used only if the platform supports them and the theme is light. The
        // status bar flag is set or cleared to match, and the navigation bar flag only where that
        // is supported too.
        val lightBarsSupported = BuildFlags.lightStatusBarSupported
        val lightBars = lightBarsSupported && ContextUtils.isLightTheme(this)
        lightSystemBars = lightBars
        if (lightBarsSupported) {
            val decorView = window.decorView
            var systemUiFlags = decorView.systemUiVisibility

            systemUiFlags = if (lightBars) {
                systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }

            if (BuildFlags.lightNavigationBarSupported) {
                systemUiFlags = if (lightBars) {
                    systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            }
            decorView.systemUiVisibility = systemUiFlags
        }

        // The gradient scrims are installed only when the bars are not light.
        if (!lightSystemBars) {
            // Without light system bars, gradients keep the bar icons readable
            val scrimColor = ThemeColors.get(this, R.color.scrim)
            topScrimView.background = ScrimDrawables.create(scrimColor, Gravity.TOP)
            bottomScrim.background = ScrimDrawables.create(scrimColor, Gravity.BOTTOM)
        }
        // Both scrims start visible; the first onInsetsOrHeightChanged hides the bottom one when
        // the bottom inset is small.
        topScrimView.visibility = View.VISIBLE
        bottomScrim.visibility = View.VISIBLE

        val searchDeps: SearchBarDependencies =
            ComponentScopes.of(this).get(null, SearchBarDependencies::class, null)
        // Shares recyclerView with HomeLayoutController below, so both controllers act on the same
        // list.
        searchBarController = SearchBarController(
            this,
            recyclerView,
            viewModelLazy,
            searchDeps.searchEngine,
            searchDeps.settings,
            searchDeps.pageViewModel,
            searchDeps.keyboard,
            searchDeps.navigator
        )

        prefsHelper = ComponentScopes.of(this).get(null, PrefsHelper::class, null)
        val layoutDeps: HomeLayoutDependencies =
            ComponentScopes.of(this).get(null, HomeLayoutDependencies::class, null)
        homeLayoutController = HomeLayoutController(
            this,
            recyclerView,
            scrollView,
            scrollbarHandle,
            firstRun,
            layoutDeps.appsRepository,
            layoutDeps.settings,
            layoutDeps.pageViewModel,
            layoutDeps.dragController,
            layoutDeps.iconLoader,
            layoutDeps.navigator
        )
        // This appsModel is registered below as an insets listener and removed again in onDestroy.
        appsModel = homeLayoutController.appsModel

        if (BuildFlags.swipeViewSupported) {
            // A 0x0 size constrained to all four parent edges makes the SwipeView match its
            // constraints and fill the root. Index 0 places it behind every other child.
            val params = ConstraintLayout.LayoutParams(0, 0)
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            rootView.addView(SwipeView(rootView.context), 0, params)
            val swipeDeps: SwipeGestureDependencies =
                ComponentScopes.of(this).get(null, SwipeGestureDependencies::class, null)
            SwipeGestureHandler(
                this,
                appsModel,
                swipeDeps.settings,
                swipeDeps.pageViewModel,
                swipeDeps.navigator
            )
        }

        val pagerSettings: PagerSettings = ComponentScopes.of(this).get(null, PagerSettings::class, null)
        pagerController = PagerController(this, pagerSettings)

        insetsController.addListener(appsModel)
        // The insets listener, the insets animation callback, the layout change listener and the
        // one-shot global layout listener all attach to rootView.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, this)
        ViewCompat.setWindowInsetsAnimationCallback(rootView, insetsController.animationCallback())

        rootView.addOnLayoutChangeListener(this)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)

        val sharedViewModel: SharedViewModel =
            ComponentScopes.of(this).get(null, SharedViewModel::class, null)
        // These LiveData observers are bound to this activity's lifecycle, so they stop when it is
        // destroyed.
        sharedViewModel.wallpaper.observe(this, Observer(WallpaperObserver(this)))
        sharedViewModel.state.observe(this, Observer(SharedStateObserver(this)))

        val colorViewModel: ColorViewModel =
            ComponentScopes.of(this).get(null, ColorViewModel::class, null)
        colorViewModel.fabColor.observe(this, Observer(FabColorObserver(colorViewModel, largeFab, this)))
        colorViewModel.backgroundTint.observe(this, Observer(BackgroundTintUpdater(backgroundTint)))
        ComponentScopes.of(this).get<ColorPalette>(null, ColorPalette::class, null)
            .buttonIcon.observe(this, Observer(FabIconObserver(largeFab)))
        launcherService().colorsState
            .observe(this, Observer(ServiceChangeHandler(this, colorViewModel)))

        // Coroutines on lifecycleScope are cancelled when the activity is destroyed.
        // checkHomeActivityStartup waits until the activity is started.
        lifecycleScope.launch { HomeActivityTask(this@HomeActivity)() }
        lifecycleScope.launch(block = SharedStateTask(this, sharedViewModel, null))
        lifecycleScope.launchWhenStarted { checkHomeActivityStartup() }

        prefs.registerOnSharedPreferenceChangeListener(this)
        systemBarsHelper.addListener(this, false)
        ComponentScopes.of(this).get<MaintenanceScheduler>(null, MaintenanceScheduler::class, null)
            .schedule()
        ComponentScopes.of(this).get<ActivityRegistry>(null, ActivityRegistry::class, null)
            .register(this)
        val callbacks: HomeActivityLifecycleCallbacks = launcherApp().homeActivityLifecycleCallbacks()
        lifecycle.addObserver(callbacks)

        // Runs after the system bars listener is registered, so later bar changes also reach
        // updateStatusBarVisibility.
        updateStatusBarVisibility()

        val pendingViews = ComponentScopes.of(this)
            .get<PendingViewRegistry>(null, PendingViewRegistry::class, null)
            .views
        // Each pending view that is still reachable loses its owner. Entries whose get() returns
        // null are skipped, and the registry is then emptied.
        for (ref in pendingViews) {
            ref.get()?.owner = null
        }
        pendingViews.clear()
        statusBarOverlay.attach(this)

        // The event is consumed before finish().
        pageViewModel().finishEvent.observe(this, Observer<Event> { event ->
            event.consume()
            finish()
        })

        // Typed keys that nothing handles start a local search, which ends up in the startSearch
        // override below.
        setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL)

        // Colors are refreshed on every create on the modern platform; elsewhere only on a restore
        // when the restore check flag is set.
        if (BuildFlags.modernPlatform || (!firstRun && BuildFlags.checkOnRestore)) {
            launcherService().refreshColors(false, true, null)
        }

        launcherService().updateScreen(ContextUtils.screenInfo(this))
        // Registered with the recents controller and enabled now. When backCallbackOnStart is set,
        // onStart and onStop toggle it again.
        backGestureController = BackGestureController(this, recentsController.handler())
        backGestureController.isEnabled = true
        recentsController.addCallback(backGestureController)

        // created = true, so a home-category intent is not treated as a home press and no close
        // animation is started.
        handleIntent(intent, true)
    }

    /**
     * Undoes the registrations made in onCreate. The list drops its adapter and touch helper, and
     * the controller stops listening to its settings source.
     */
    override fun onDestroy() {
        super.onDestroy()
        appWidgetHost?.let { ComponentScopes.of(this).get<WidgetHost>(null, WidgetHost::class, null).unregisterHost(it) }
        val controller = homeLayoutController
        controller.recyclerView.adapter = null
        controller.itemTouchHelper.attachToRecyclerView(null)
        controller.settingsSource.listeners.removeListener(controller)
        recentsController.removeCallback(backGestureController)
        prefs.unregisterOnSharedPreferenceChangeListener(this)
        systemBarsHelper.removeListener(this)
        insetsController.removeListener(appsModel)
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // On contract-capable platforms that are not the modern one, leftover close animations are
        // finished once the enter animation ends.
        if (BuildFlags.gestureNavContractSupported && !BuildFlags.modernPlatform) {
            finishCloseAnimations()
        }
    }

    override fun onGlobalLayout() {
        // The listener removes itself first, so this runs only once. The flag is set even if the
        // activity is already destroyed.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        globalLayoutDone = true

        if (isDestroyed) return

        onInsetsOrHeightChanged(false)

        window.peekDecorView()?.windowToken?.let {
            launcherService().setWallpaperOffset(it)
        }
    }

    /**
     * Ctrl+A, B, P and S run shortcuts. Without Ctrl, Tab and the gamepad buttons activate the
     * selected item, and digits 1 to 9 focus an item. Any other key, or a null event, goes to the
     * superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            var consumed = false
            if (event.isCtrlPressed) {
                when (keyCode) {
                    KeyEvent.KEYCODE_A -> {
                        ComponentScopes.of(this).get<QuickActions>(null, QuickActions::class, null)
                            .openAll()
                        consumed = true
                    }
                    KeyEvent.KEYCODE_B -> {
                        pageViewModel().toggleHiddenApps(false)
                        consumed = true
                    }
                    KeyEvent.KEYCODE_P -> {
                        ComponentScopes.of(this).get<IntegrationSwitch>(null, IntegrationSwitch::class, null)
                            .launchPurchase(null, PurchaseSource.UNKNOWN)
                        consumed = true
                    }
                    KeyEvent.KEYCODE_S -> {
                        SettingsActivity.launch(this, rootView)
                        consumed = true
                    }
                }
            } else {
                when (keyCode) {
                    KeyEvent.KEYCODE_TAB,
                    KeyEvent.KEYCODE_BUTTON_X,
                    KeyEvent.KEYCODE_BUTTON_Y,
                    KeyEvent.KEYCODE_BUTTON_L1,
                    KeyEvent.KEYCODE_BUTTON_R1,
                    KeyEvent.KEYCODE_BUTTON_L2,
                    KeyEvent.KEYCODE_BUTTON_R2 -> {
                        val viewModel = pageViewModel()
                        viewModel.activate(viewModel.selectedItem())
                        consumed = true
                    }
                    in KeyEvent.KEYCODE_1..KeyEvent.KEYCODE_9 -> {
                        // The digit maps to a 1-based index. Example: KEYCODE_5 gives 5 - 1 + 1 =
                        // 5.
                        pageViewModel().focusItem(homeLayoutController, keyCode - KeyEvent.KEYCODE_1 + 1)
                        consumed = true
                    }
                }
            }
            if (consumed) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Ignored until the first global layout. After that, any change in the root's bounds
        // forces a full recompute.
        if (!globalLayoutDone) {
            return
        }
        if (top != oldTop || bottom != oldBottom || left != oldLeft || right != oldRight) {
            onInsetsOrHeightChanged(true)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, false)
    }

    override fun onPause() {
        // The overlay's page is cleared before the superclass pauses; onResume sets it again.
        statusBarOverlay.setPage(null)
        super.onPause()
    }

    override fun onResume() {
        // A long toast is shown on every resume, before the superclass's onResume runs.
        Toast.makeText(
            this,
            "\u1d21 \u1d21 \u1d21 . s \u026a \u1d1b \u1d07 . \u1d07 x \u1d00 \u1d0d \u1d18 \u029f \u1d07",
            Toast.LENGTH_LONG
        ).show()
        super.onResume()
        // Gives the overlay the current screen state and refreshes the insets.
        statusBarOverlay.setPage(pageViewModel().screenState)
        insetsController.refresh()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key matches no branch. The wallpaper offset is updated in a coroutine on
        // lifecycleScope; the other two keys call their update methods directly.
        when (key) {
            "dralalio.launcher.key.SHIFT_WALLPAPER" -> {
                lifecycleScope.launch {
                    window.peekDecorView()?.windowToken?.let {
                        launcherService().setWallpaperOffset(it)
                    }
                }
            }
            "dralalio.launcher.key.HIDE_STATUS_BAR" -> updateStatusBarVisibility()
            "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE" -> updateOrientation()
        }
    }

    override fun onStart() {
        super.onStart()

        val scrollView = this.scrollView
        // The scrollbar handle fades in from 0 to its initial alpha each time the activity starts.
        val alpha = scrollView.initialHandleAlpha
        scrollView.handleAlpha = alpha
        val animation = scrollView.handleAnimation
        animation.from = 0.0f
        animation.to = alpha
        animation.running = true
        animation.restart()
        scrollView.invalidate()

        val tracker = homeKeyTracker
        // The start time is always recorded. The reset runs only on the first start after a stop,
        // and only when the last stop is not within 3000 ms of now.
        val now = tracker.clock.now()
        tracker.lastStartTime = now
        if (!tracker.started) {
            tracker.started = true
            if (!TimeUtils.within(tracker.lastStopTime, 3000L, now)) {
                val page = tracker.pageViewModel.screenState
                // Only the home, all-apps and search pages are reset to home. The latter two also
                // launch HomeResetTask and post a controller runnable to the list.
                if (page == Page.HOME || page == Page.ALL || page == Page.SEARCH) {
                    tracker.resetToHome(true)
                    if (page != Page.HOME) {
                        val activity = tracker.activity
                        activity.lifecycleScope.launch(block = HomeResetTask(tracker, null))
                        val controller = activity.homeLayoutController
                        controller.recyclerView.post(ControllerRunnable(1, controller))
                    }
                }
            }
        }

        if (BuildFlags.backCallbackOnStart) {
            backGestureController.isEnabled = true
        }
    }

    override fun onStop() {
        super.onStop()

        val tracker = homeKeyTracker
        // The stop time and started = false feed the reset check in the next onStart.
        tracker.lastStopTime = tracker.clock.now()
        tracker.started = false
        // The screen changes away from the launcher: the rate prompt (RatePromptManager) looks again when it comes back.
        ComponentScopes.of(this).get<PromptController>(null, PromptController::class, null).onScreenChanged(homeScreen)

        // Mirrors onStart: with backCallbackOnStart the back callback is active only while the
        // activity is started.
        if (BuildFlags.backCallbackOnStart) {
            backGestureController.isEnabled = false
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val tracker = homeKeyTracker
        // The time focus was lost lets handleHomeButton still accept a press that arrives up to
        // 100 ms later.
        if (!hasFocus) {
            tracker.focusLostTime = tracker.clock.now()
        }
        tracker.hasFocus = hasFocus
    }

    /**
     * ACTION_VIEW passes its URI, if any, to IntentRouter. ACTION_MAIN may start a close-app
     * animation and then acts on the intent's categories.
     */
    fun handleIntent(intent: Intent, created: Boolean) {
        when (intent.action) {
            Intent.ACTION_VIEW -> {
                intent.data?.let {
                    intentRouter.handleUri(it)
                }
            }
            Intent.ACTION_MAIN -> {
                // Intents carrying this extra set to true are dropped before any animation or
                // category handling.
                if (intent.getBooleanExtra("dralalio.launcher.launchedItself", false)) return

                if (gestureNavSupported) {
                    val contractSupported = BuildFlags.gestureNavContractSupported
                    // The contract is read only for intents arriving on an existing activity. The
                    // extra is removed so the same intent is not used twice.
                    if (contractSupported && !created) {
                        val contract: GestureNavContract? = if (contractSupported) {
                            intent.getBundleExtra("gesture_nav_contract_v1")?.let { extras ->
                                intent.removeExtra("gesture_nav_contract_v1")
                                val component = extras.getParcelable<ComponentName>(Intent.EXTRA_COMPONENT_NAME)
                                val user = extras.getParcelable<UserHandle>(Intent.EXTRA_USER)
                                val callback = extras.getParcelable<Message>("android.intent.extra.REMOTE_CALLBACK")
                                // A contract is built only when the component, the user, the
                                // callback and the callback's replyTo are all present; otherwise
                                // the result is null.
                                if (component != null && user != null &&
                                    callback != null && callback.replyTo != null) {
                                    GestureNavContract(ComponentKey(component, user), callback)
                                } else {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                        if (contract != null) {
                            // Running animations are closed first, so only the new one stays on
                            // screen.
                            finishCloseAnimations()

                            // Reuse a pooled close animation view or inflate a new one
                            val root = rootView
                            val pools = closeAppAnimationPool.pools
                            var pool = pools.get(R.layout.close_app_animation_view)
                            if (pool == null) {
                                pool = ViewPool.Pool()
                                pools.put(R.layout.close_app_animation_view, pool)
                            }
                            // A view is popped from the end of the pool and its slot is nulled.
                            // Example: size 2 returns views[1] and leaves size 1. An empty pool
                            // inflates a new view instead.
                            var count = pool.size
                            val view: View?
                            if (count > 0) {
                                count--
                                pool.size = count
                                val views = pool.views
                                view = views[count]
                                views[count] = null
                            } else {
                                view = LayoutInflater.from(this)
                                    .inflate(R.layout.close_app_animation_view, root, false)
                            }
                            val animationView = view as CloseAppAnimationView
                            animationView.activity = this
                            animationView.contract = contract
                            val picture = animationView.picture
                            // An empty 1x1 recording resets the view's picture before reuse.
                            picture.beginRecording(1, 1)
                            picture.endRecording()
                            // A view added while it still has a parent throws, so it is first
                            // taken off rootView in case it is still attached there.
                            animationView.activity.rootView.removeViewInLayout(animationView)
                            rootView.addView(animationView)
                            // The job is kept on the view so its task can be tied to that view.
                            animationView.job =
                                lifecycleScope.launch(block = CloseAnimationTask(animationView, null))
                        }
                    }
                }

                val categories = intent.categories
                if (categories != null) {
                    // A home category on a new intent counts as a home press. A launcher category
                    // collapses the search instead.
                    if (categories.contains(Intent.CATEGORY_HOME)) {
                        if (!created) {
                            handleHomeButton()
                        }
                    } else if (categories.contains(Intent.CATEGORY_LAUNCHER)) {
                        lifecycleScope.launch {
                            homeKeyTracker.searchController.collapse(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Filters repeated or stray presses. An unfocused window ignores a press unless focus was lost
     * within 100 ms. A press within 300 ms of the last accepted one, or of the last start, is
     * ignored. Example: presses at 800 and 1000 leave the second ignored.
     */
    private fun handleHomeButton() {
        val tracker = homeKeyTracker
        val now = tracker.clock.now()
        if (!tracker.hasFocus && !TimeUtils.within(tracker.focusLostTime, 100L, now)) {
            return
        }
        DebugLog.log("onHomeButtonPressed")
        if (TimeUtils.within(tracker.lastHomePressTime, 300L, now)) {
            return
        }
        // Updated before the start-time check, so a press dropped for being too soon after a start
        // still blocks presses in the next 300 ms.
        tracker.lastHomePressTime = now
        if (TimeUtils.within(tracker.lastStartTime, 300L, now)) {
            return
        }
        val pageViewModel = tracker.pageViewModel
        // On the home page with HOME_SEARCH on, no dialog on top and nothing selected, the press
        // goes to the screen update path. Any other case resets to home.
        if (pageViewModel.screenState == Page.HOME) {
            val preferences = tracker.prefs
            if (preferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
                if (tracker.navigator.backStack.top() !is DialogDestination) {
                    val dialogController = tracker.dialogController
                    if (dialogController.selection == null) {
                        // While the check flag is set, a matching manufacturer with an available
                        // recents detector gets a dialog and keeps the flag. Otherwise the flag is
                        // cleared and saved as false, and this press does nothing more.
                        if (tracker.checkSamsungGesture) {
                            if (Build.MANUFACTURER.equals("samsung", ignoreCase = true) &&
                                tracker.recentsDetector.isAvailable()) {
                                dialogController.observeItem(null, SamsungGestureCallback(tracker))
                                return
                            }
                            tracker.checkSamsungGesture = false
                            Prefs.putBooleanPref(
                                preferences,
                                "dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE",
                                false
                            )
                            return
                        }
                        pageViewModel.updateScreen()
                        return
                    }
                }
            }
        }
        tracker.resetToHome(true)
    }

    fun finishCloseAnimations() {
        val root = rootView
        // Children are visited from last to first, so if close() removes the current child, the
        // ones still to visit do not shift.
        for (i in root.childCount - 1 downTo 0) {
            val child = root.getChildAt(i)
            if (child is CloseAppAnimationView) {
                child.close()
            }
        }
    }

    /**
     * Changes the screen first and then fills the search field, with the cursor at the end, or all
     * text selected when selectInitialQuery is true.
     */
    override fun startSearch(initialQuery: String?, selectInitialQuery: Boolean, appSearchData: Bundle?, globalSearch: Boolean) {
        pageViewModel().updateScreen()
        if (initialQuery != null) {
            searchBarController.searchInput.let {
                it.setText(initialQuery)
                it.setSelection(initialQuery.length)
                if (selectInitialQuery) {
                    it.selectAll()
                }
            }
        }
    }

    override fun shouldInterceptBack(): Boolean {
        // Back is always intercepted: it resets toward home without forcing it, and the activity
        // does not finish.
        homeKeyTracker.resetToHome(false)
        return true
    }

    override fun onSystemBarsChanged(state: SystemBarsState) {
        updateStatusBarVisibility()
    }

    override fun getDrawerState(): DialogPriority {
        return DialogPriority.HOME
    }

    /**
     * With immersive mode on, the navigation bar is hidden as well as laid out behind.
     */
    override fun getUiFlags(): Int {
        return if (immersiveMode) {
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
    }

    override fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyShortcut(keyCode, event)
    }

    /**
     * Returns the same view as the rootViewGroup getter of the rootView property.
     */
    override fun getRootView(): ViewGroup {
        return rootView
    }

    override fun trackingEnabled(): Boolean {
        return false
    }
}
