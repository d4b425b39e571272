/*
 * Sets up the home screen's RecyclerView and keeps its layout manager, padding and margins in step
 * with the current mode. The constructor wires in the scrollbar, item animator, drag helper, touch
 * listener and edge effects, and registers itself with the settings source. It then hides the list
 * and shows it again after a delay. updateLayoutManager picks one of three layout managers from
 * iconPackMode and useTabletLayout and then calls updatePaddingAndMargins, which reads topPadding,
 * bottomPadding, minTileWidth and endMarginOffset, so those must be set before that call to take
 * effect.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import common.AppsModel
import common.ContextUtils
import dralalio.launcher.R
import dralalio.launcher.core.LauncherCore
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.scrollbar.ScrollbarView
import dralalio.launcher.ui.HomeIconPackGridLayoutManager
import dralalio.launcher.ui.OverscrollController as HomeLayoutState
import dralalio.launcher.ui.HomeListLayoutManager
import dralalio.launcher.ui.HomeTabletGridLayoutManager

class HomeLayoutController(
    context: Context,
    val recyclerView: RecyclerView,
    val scrollbarView: ScrollbarView,
    scrollbarHandle: ScrollbarHandle,
    animate: Boolean,
    scrollbarCallbacks: ScrollbarCallbacks,
    val homeScreen: HomeScreen,
    val settingsSource: LauncherCore,
    preferences: SharedPreferences,
    gestureCallbacks: GestureCallbacks,
    stateSource: HomeStateSource,
) : LauncherCore.Listener {
    /**
     * On resources flagged as tablet, a stored preference decides, defaulting to true. Otherwise
     * two columns are used only in landscape, and only when the resources say there is room for
     * them.
     */
    val useTabletLayout: Boolean = if (context.resources.getBoolean(R.bool.is_tablet)) {
        preferences.getBoolean("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN", true)
    } else {
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            context.resources.getBoolean(R.bool.landscape_has_room_for_two_columns)
    }
    /**
     * Nonzero only with the tablet layout. SideMarginDecoration adds it to each item's left and
     * right, and updatePaddingAndMargins applies it as negative horizontal padding. With a margin
     * of 16, the outer edges net to 0 (-16 + 16), while two adjacent columns end up 32 apart.
     */
    val tileGridMargin: Int = if (useTabletLayout) {
        ContextUtils.dimenPx(context, R.dimen.tile_grid_margin)
    } else {
        0
    }
    /**
     * The cast throws if the state source's value is not a Boolean. Changing this field alters the
     * layout only after updateLayoutManager runs again, though SideMarginDecoration reads it on
     * every layout.
     */
    var iconPackMode: Boolean = stateSource.currentScreen.value as Boolean
    val layoutState: HomeLayoutState
    val appsModel = AppsModel()
    val scrollbarController: ScrollbarController
    val itemAnimator: HomeItemAnimator
    val itemTouchHelper: ItemTouchHelper
    /**
     * These four values are inputs to updatePaddingAndMargins; assigning them alone changes
     * nothing on screen.
     */
    var topPadding: Int = 0
    var bottomPadding: Int = 0
    var minTileWidth: Int = 0
    var endMarginOffset: Int = 0
    /** The list's scroll position; its offset is 0 while the list sits at its top. */
    val scrollState = ScrollState()

    init {
        val controller = ScrollbarController(
            scrollbarView,
            scrollbarHandle,
            this,
            scrollbarCallbacks.onDragStart,
            scrollbarCallbacks.onDragMove,
            scrollbarCallbacks.onDragEnd,
            scrollbarCallbacks.onTrackChanged,
            scrollbarCallbacks.onTrackReset,
        )
        scrollbarController = controller
        val itemAnimator = HomeItemAnimator(recyclerView.context)
        this.itemAnimator = itemAnimator
        val touchListener = TouchGestureListener(
            context,
            gestureCallbacks.onSwipeStart,
            gestureCallbacks.onSwipeMove,
            gestureCallbacks.onSwipeEnd,
            gestureCallbacks.onSwipeCancel,
        )
        layoutState = HomeLayoutState(scrollbarView)
        // Registering lets the settings source call clearRecycledViews on this controller.
        settingsSource.listeners.addListener(this)
        recyclerView.adapter = homeScreen.adapter
        // The drag helper is attached after the adapter is set, so it works on the home screen's
        // items.
        this.itemTouchHelper = ItemTouchHelper(homeScreen.dragHelper)
        itemTouchHelper.attachToRecyclerView(this.recyclerView)
        val recycledViewPool = recyclerView.recycledViewPool
        // Per-view-type pool caps: three of these types keep at most one spare view and three keep
        // up to 40.
        recycledViewPool.setMaxRecycledViews(2, 1)
        recycledViewPool.setMaxRecycledViews(11, 40)
        recycledViewPool.setMaxRecycledViews(6, 1)
        recycledViewPool.setMaxRecycledViews(0, 40)
        recycledViewPool.setMaxRecycledViews(10, 40)
        recycledViewPool.setMaxRecycledViews(18, 1)
        // The RecyclerView is told its size does not depend on adapter contents.
        recyclerView.setHasFixedSize(true)
        recyclerView.setOnTouchListener(touchListener)
        recyclerView.setEdgeEffectFactory(scrollbarView.EdgeEffectFactory())
        scrollbarView.setScrollbar(scrollbarController)
        // The decoration is added once, at construction, and only when the tablet margin is
        // nonzero. Later mode changes rely on it returning zero offsets instead of being removed.
        if (tileGridMargin != 0) {
            recyclerView.addItemDecoration(SideMarginDecoration())
        }
        updateLayoutManager()
        layoutState.listener = touchListener
        recyclerView.scheduleLayoutAnimation()
        // Read now and captured by the delayed block, so a screen change during the delay does not
        // alter the decision.
        val scrollToTop = homeScreen.screenState != PageType.HOME
        // The list starts invisible with item animations off. The delayed block reveals it and
        // restores animations after 250 ms when animate is true, or on the next pass of the main
        // loop otherwise.
        setAnimationsEnabled(enabled = false)
        recyclerView.alpha = 0.0f
        recyclerView.postDelayed(
            {
                if (scrollToTop) {
                    recyclerView.scrollToPosition(0)
                }
                recyclerView.alpha = 1.0f
                setAnimationsEnabled(enabled = true)
            },
            if (animate) 250L else 0L,
        )
    }

    /**
     * Each call replaces the layout manager, so the scroll position is held by the new manager,
     * not carried over by this code.
     */
    fun updateLayoutManager() {
        if (iconPackMode) {
            // The icon pack grid needs the view's measured size, so wait for a layout pass if there was none yet
            if (androidx.core.view.ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                recyclerView.layoutManager = HomeIconPackGridLayoutManager(recyclerView.context, layoutState, homeScreen.adapter)
            } else {
                recyclerView.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removing itself first makes this a one-shot listener, so later
                            // layouts don't replace the manager again.
                            v.removeOnLayoutChangeListener(this)
                            recyclerView.layoutManager =
                                HomeIconPackGridLayoutManager(
                                    recyclerView.context,
                                    layoutState,
                                    homeScreen.adapter,
                                )
                        }
                    },
                )
            }
        } else {
            if (useTabletLayout) {
                recyclerView.layoutManager =
                    HomeTabletGridLayoutManager(
                        recyclerView.context,
                        layoutState,
                        homeScreen.adapter,
                    ).also { it.isItemPrefetchEnabled = false }
            } else {
                recyclerView.layoutManager = HomeListLayoutManager(recyclerView.context, layoutState)
            }
        }
        // The scrollbar is disabled in icon pack mode and enabled for the list and tablet layouts.
        scrollbarView.setScrollbarEnabled(!iconPackMode)
        updatePaddingAndMargins()
    }

    /**
     * A null itemAnimator means animations are off. Calling with the state already in effect
     * returns early, and enabling always restores the same HomeItemAnimator instance.
     */
    fun setAnimationsEnabled(enabled: Boolean) {
        if ((recyclerView.itemAnimator != null) == enabled) {
            return
        }
        recyclerView.itemAnimator = if (enabled) {
            itemAnimator
        } else {
            null
        }
    }

    /**
     * Returns null when the layout manager is not a LinearLayoutManager or when no item is
     * visible.
     */
    fun firstVisiblePosition(): Int? {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val position = layoutManager.findFirstVisibleItemPosition()
        return if (position == RecyclerView.NO_POSITION) null else position
    }

    /**
     * The start margin is the larger of the mode's margin and minTileWidth; for example, a margin
     * of 24 with minTileWidth 40 gives 40. The end margin adds endMarginOffset to the mode's end
     * margin. Top and bottom margins are re-read so they stay as they were.
     */
    fun updatePaddingAndMargins() {
        CrashReporter.log("updatePaddingAndMargins")
        val resources = recyclerView.resources
        val horizontalPadding: Int
        val horizontalMargin: Int
        val endMargin: Int
        if (iconPackMode) {
            horizontalPadding = 0
            horizontalMargin = resources.getDimensionPixelOffset(R.dimen.icon_pack_grid_horizontalMargin)
            endMargin = horizontalMargin
        } else {
            horizontalPadding = -tileGridMargin
            horizontalMargin = resources.getDimensionPixelOffset(R.dimen.tile_horizontalMargin)
            endMargin = resources.getDimensionPixelOffset(R.dimen.tile_horizontalMargin_end_combined)
        }
        recyclerView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
        recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> { updateMarginsRelative(
            start = maxOf(
                horizontalMargin,
                minTileWidth,
            ),
            top = (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            end = endMargin + endMarginOffset,
            bottom = (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        ) }
    }

    /**
     * Dropping every pooled view forces fresh views to be created on the next bind.
     */
    override fun clearRecycledViews() {
        recyclerView.recycledViewPool.clear()
    }

    companion object {}

    /**
     * The offset is computed from the RecyclerView on every read, never cached.
     */
    inner class ScrollState {
        val offset: Int
            get() = recyclerView.computeVerticalScrollOffset()
    }

    /**
     * Because iconPackMode is checked on each layout, this decoration gives zero side offsets in
     * icon pack mode while it stays attached.
     */
    inner class SideMarginDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val width = if (iconPackMode) 0 else tileGridMargin
            outRect.left = width
            outRect.right = width
        }
    }
}
