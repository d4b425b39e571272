/*
 * Shows a dialog as a bottom sheet placed directly in the host's root view, with a dimming view
 * behind it. Construction inflates both views and the content, requires the content to carry a
 * BottomSheetBehavior, starts it hidden, and adds a callback that scales the sheet and fades the
 * dim with the slide. The callback also removes both views once the sheet hides. After the first
 * global layout, an insets listener sets margins, padding and max height, then opens the sheet
 * through updateSheetState. scheduleAutoDismiss hides the sheet, and the dismissed flag guards the
 * view removal.
 */
package dralalio.launcher.dialog

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import dralalio.launcher.R
import app.launcher.DelayedRunner
import app.launcher.DismissClickListener
import app.launcher.DialogModel
import app.launcher.TimedCallback
import app.launcher.ActivityHost
import app.launcher.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.max

abstract class SheetDialog<DM : DialogModel>(
        host: ActivityHost,
        model: DM,
        payload: BaseDialogController.Payload,
        val themeResId: Int
) : InflatedDialog<DM>(host, model, payload) {

    @JvmField
    val container: ViewGroup
    val dimView: DialogDismissView
    val sheetBehavior: BottomSheetBehavior<View>
    val sheetRoot: ViewGroup

    var dismissed = false
    var finished = false
    var laidOut = false
    var layerTracking = true
    var started = false

    init {
        dimView = layoutInflater.inflate(R.layout.dialog_background_dimm, host.rootView, false) as DialogDismissView
        sheetRoot = layoutInflater.inflate(R.layout.dialog_sheet_root, host.rootView, false) as ViewGroup

        // The dim view is added first, so the sheet root is drawn above it.
        host.rootView.addView(dimView)
        host.rootView.addView(sheetRoot)

        // Starts transparent; onSlide and updateSheetState raise it.
        dimView.alpha = 0f

        sheetRoot.apply {
            setOnClickListener(DismissClickListener(this@SheetDialog))
        }

        container = inflateIntoParent()

        // The inflated content must sit directly in a CoordinatorLayout and carry a
        // BottomSheetBehavior, otherwise construction throws IllegalArgumentException.
        val lp = container.layoutParams
        if (lp !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        val behavior = lp.behavior
        if (behavior !is BottomSheetBehavior<*>) {
            throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }
        // Starting hidden lets updateSheetState later move it out of STATE_HIDDEN into a visible
        // state.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.isHideable = true
        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // If the user has swiped down to dismiss the sheet, we can start the actual dismiss
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideDialog()
                    if (!dismissed) {
                        removeFromWindow()
                    }
                }

                // Use hardware layers while settling, drop them in any other state
                if (layerTracking) {
                    if (newState == BottomSheetBehavior.STATE_SETTLING) {
                        container.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        dimView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    } else {
                        // resetLayers also clears layerTracking, so after the first non-settling
                        // state this block stops switching layer types.
                        resetLayers()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                // Progressive fade for the background view
                val dimFactor = if (slideOffset < 0f) 1f + slideOffset else 1f
                val scale = (1f - 0.9f) * dimFactor + 0.9f
                bottomSheet.scaleX = scale
                bottomSheet.scaleY = scale

                dimView.alpha = dimFactor
            }
        }
        behavior.addBottomSheetCallback(bottomSheetCallback)
        sheetBehavior = behavior as BottomSheetBehavior<View>
        val inputManager = host.inputMethodManager
        inputManager.hideSoftInputFromWindow(container.windowToken, 0)
    }

    open fun getContentView(): View = container

    open fun showsFullscreen() = false

    open fun isCancelable(): Boolean = true

    open fun resetLayers() {
        container.setLayerType(View.LAYER_TYPE_NONE, null)
        dimView.setLayerType(View.LAYER_TYPE_NONE, null)
        layerTracking = false
    }

    open fun removeFromWindow() {
        // Throws IllegalStateException on a second call, so each caller checks dismissed first.
        check(!dismissed)
        val host = host
        host.rootView.removeView(sheetRoot)
        host.rootView.removeView(dimView)
        dismissed = true
    }

    final override fun onGlobalLayout() {
        super.onGlobalLayout()

        // Until this is set, updateSheetState does nothing.
        laidOut = true
        ViewUtils.applyInsetsListener(sheetRoot) { v, insets, _, padding ->
            // 7: system bars
            val systemBars = insets.getInsets(7)
            // 8: input method
            val ime = insets.getInsets(8)
            val imeBottom = ime.bottom
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = padding.top + systemBars.top
            v.layoutParams = params
            val contentView = getContentView()
            // Bottom padding is the larger of the system bar and keyboard insets plus 8dp. With a
            // 48px bar, no keyboard and density 2, that gives 48+16 = 64px.
            contentView.setPadding(
                    contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight,
                    max(systemBars.bottom, imeBottom) +
                            (8 * getContentView().resources.displayMetrics.density).toInt()
            )

            val expandedHeight = dimensionsManager.computeExpandedHeight(host.rootView.height, systemBars.top)
            sheetBehavior.maxHeight = expandedHeight
            updateSheetState(showsFullscreen())
        }
    }

    override fun scheduleAutoDismiss() {
        // A second call throws IllegalArgumentException. Because started becomes true,
        // updateSheetState can no longer reopen the sheet.
        require(!started)
        super.scheduleAutoDismiss()
        started = true
        // An already hidden sheet gets no further state callback, so its views are removed here.
        if (sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            if (!dismissed) {
                removeFromWindow()
            }
        } else {

            // Dismiss the sheet
            sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

            // Fall back to removing the views after a delay if they are still attached.
            DelayedRunner.postDelayed(sheetRoot, TimedCallback(0) {
                if (!dismissed) {
                    removeFromWindow()
                }
            }, 200)
        }
    }

    @SuppressLint("SwitchIntDef")
    fun updateSheetState(isExpand: Boolean) {
        // Ignored once dismissal has started, once finished is set, or before the first layout.
        if (started || finished || !laidOut) {
            return
        }
        when (sheetBehavior.state) {
            BottomSheetBehavior.STATE_SETTLING,
            BottomSheetBehavior.STATE_HIDDEN -> {
                // Only a sheet that is hidden or settling is moved. isExpand chooses between
                // expanded and collapsed.
                sheetBehavior.state = if (isExpand) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                // A sheet already at rest keeps its state, and only the dim is made fully opaque.
                // Other states, such as dragging, are left untouched.
                dimView.alpha = 1f
            }
        }
    }

    /**
     * Content is inflated into the sheet root.
     */
    final override fun getParentView(): ViewGroup {
        return sheetRoot
    }

    /**
     * The layout resource that gets inflated is the themeResId passed to the constructor.
     */
    final override fun getLayoutResId(): Int {
        return themeResId
    }

    companion object
}
