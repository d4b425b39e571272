/*
 * Keeps the search bar in step with the sorter's search request and shows or hides it. Each new
 * request sets the input's text, enabled state and focus, and decides whether this controller
 * listens for scrolls. Scrolling and the icon settings' search state can set pastThreshold, which
 * hides the toolbar. When a request is enabled, typed text goes to the current screen if it is a
 * QueryListener. Pressing enter runs a "/" command or moves focus.
 */
package app.launcher

import android.text.Editable
import common.ContextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.ui.HomeActivity
import kotlin.math.abs

/**
 * Controller for the active search bar.
 * Manages activation, keyboard interactions, and toolbar visibility.
 */

class SearchBarController(
    val activity: HomeActivity,
    val recyclerView: RecyclerView,
    val suggestionsData: Lazy<SecretCommandHandler>,
    val dialog: ItemPickerActions,
    val viewModel: Sorter,
    val layoutSettings: LayoutSettings,
    val navigator: HomeScreen,
    val homeViewModel: IconSettings
) : RecyclerView.OnScrollListener() {

    //----------------------------------------------------------

    val toolbarBox: View = activity.rootView.findViewById<View>(R.id.toolbar_box)!!
    val searchInput: SearchEditText = activity.rootView.findViewById<SearchEditText>(R.id.toolbar_text)!!

    /**
     * True while a search request exists; updateToolbarVisibility combines it with pastThreshold.
     */
    var searchVisible = false
    var scrollThreshold: Int? = null
    var pastThreshold = false
    val hideKeyboardThreshold = ContextUtils.dimenPx(activity, R.dimen.scroll_hide_keyboard_threshold)
    /**
     * Sum of vertical scroll while the input has focus, used to decide when to hide the keyboard.
     */
    var scrollDistance = 0

    init {
        applyToolbarLayout()
        // Track search requests
        viewModel.searchRequest.observe(activity, FunctionObserver { request ->
            if (request != null) {
                // Update search bar
                val enabled = request.enabled
                val text = request.text
                // Text is only rewritten when it differs or the request is disabled. Otherwise
                // setText would fire afterTextChanged again and move the cursor for no reason.
                if (!enabled || searchInput.text.toString() != text) {
                    searchInput.setText(text)
                    if (request.selectEnd) searchInput.setSelection(text.length)
                }
            }
            // A null request counts as disabled, so the input is turned off once the request is
            // cleared.
            val enabled = request?.enabled ?: false
            searchInput.isEnabled = enabled
            if (enabled && !searchInput.hasFocus()) {
                searchInput.requestFocus()
                activity.inputMethodManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
            }

            // Set scroll threshold listener
            this.scrollThreshold = request?.threshold
            // With no threshold and a disabled input, scroll tracking is not needed. Otherwise the
            // listener is removed before being added so this controller is registered only once.
            if (scrollThreshold == null && !enabled) {
                recyclerView.clearOnScrollListeners()
            } else {
                recyclerView.removeOnScrollListener(this)
                recyclerView.addOnScrollListener(this)
            }
            // Each enabled request restarts the keyboard-hiding distance from zero.
            if (enabled) scrollDistance = 0
            updateThresholdState()

            // Show / hide active search toolbar
            val searchVisible = request != null
            // The toolbar animates only when the presence of a request changes, not on every
            // update.
            if (this.searchVisible != searchVisible) {
                this.searchVisible = searchVisible
                updateToolbarVisibility()
            }
        })

        // Track search state
        homeViewModel.searchState.observe(activity, FunctionObserver { visible ->
            updateThresholdState()
        })

        // Focus changes on the search input
        searchInput.setOnFocusChangeListener(SearchFocusListener(this))

        // Handle user pressing enter on the search bar
        searchInput.setOnEditorActionListener(
            EditorActionListener(intArrayOf(EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_UNSPECIFIED), true) {
                val screenText = searchInput.text.toString()

                // If we are on the search screen and the input is not a handled "/" command,
                // move the focus on via the navigator.
                if (navigator.screenState == PageType.SEARCH) {
                    // The empty check comes first so that reading index 0 cannot fail. For "/abc",
                    // handleCommand receives "abc". Focus moves on only when the text is not a
                    // slash command or the command is not handled.
                    if (screenText.isEmpty() || screenText[0] != '/' || !suggestionsData.value.handleCommand(screenText.substring(1), false))
                        navigator.focusItem(activity.homeLayoutController, 1)
                }
            }
        )

        // Dispatch search text updates to search view model
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text set while the request is missing or disabled, for example by the request
                // observer, is not dispatched.
                if (activity.isDestroyed) return
                val request = viewModel.searchRequest.value ?: return
                if (!request.enabled) return
                val text = s.toString()
                ItemPickerActions.Defaults.addItemDefault(dialog, null, true, null, 5)
                val node = navigator.currentScreen
                if (node is QueryListener) node.onQueryChanged(text)
            }
        })
    }

    //----------------------------------------------------------

    fun applyToolbarLayout() {
        val box = (toolbarBox.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The bar sits below the system inset, so a 24 px inset plus an 8 px margin gives a 32
            // px top margin.
            topMargin = layoutSettings.systemInsets().top + layoutSettings.searchBarMargin()
            height = layoutSettings.searchBarHeight()
        }
        // The params are assigned back so the view picks up the new margin and height.
        toolbarBox.layoutParams = box
    }

    //----------------------------------------------------------

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (scrollThreshold != null) updateThresholdState()
        // Hide the keyboard after scrolling far enough in either direction.
        if (searchInput.hasFocus()) {
            scrollDistance += dy
            // abs lets either direction count. With a 48 px threshold, scrolling down 30 and then
            // 20 gives 50, so the keyboard hides and the sum resets. Scrolling down 30 and then up
            // 30 nets 0 and hides nothing.
            if (abs(scrollDistance) > hideKeyboardThreshold) {
                scrollDistance = 0
                activity.inputMethodManager.hideSoftInputFromWindow(searchInput.windowToken, 0)
            }
        }
    }

    fun updateThresholdState() {
        // Past the threshold while the search state is set, or while the layout manager's position is below the threshold.
        val togglePastThreshold =
            homeViewModel.searchState.value!! ||
            (scrollThreshold != null && (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < scrollThreshold!!)
        // With a threshold of 3 and the first visible position at 1, pastThreshold becomes true
        // and the toolbar hides. The toolbar is updated only when the value flips.
        if (togglePastThreshold != pastThreshold) {
            pastThreshold = togglePastThreshold
            updateToolbarVisibility()
        }
    }

    fun updateToolbarVisibility() {
        activity.updateScrollClipBounds()
        if (searchVisible && !pastThreshold) {
            // The toolbar starts shifted up by its own bottom, just out of view, then slides down
            // to its place.
            toolbarBox.translationY = -toolbarBox.bottom.toFloat()
            toolbarBox.visibility = View.VISIBLE
            toolbarBox.animate()
                .translationY(0f)
                .setDuration(300)
                .setInterpolator(ViewAnimations.SHOW)
                .start()

        } else if (toolbarBox.visibility == View.VISIBLE) {
            // Hiding runs only when the toolbar is visible. It slides back up by its bottom and
            // runs HideToolbarAction when the animation ends.
            toolbarBox.animate()
                .translationY(-toolbarBox.bottom.toFloat())
                .setDuration(250)
                .setInterpolator(ViewAnimations.HIDE)
                .withEndAction(HideToolbarAction(this))
                .start()
        }
    }
}
