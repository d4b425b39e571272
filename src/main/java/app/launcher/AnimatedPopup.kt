/*
 * Inflates a layout into the activity's root container and keeps it invisible until the first
 * global layout pass. That pass starts a coroutine in a child scope, which offsets the popup by
 * the container height, shows it, gives the slide animator a target of 0 and then calls onAttach;
 * the host gets the popup's measured height right after the launch. animateIn cancels that scope,
 * sets the slide target back to the container height and ends any elevation spring. It waits for
 * the slide to end when the animator is attached, then removes the view.
 */
package app.launcher

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.ui.BaseLauncherActivity
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class AnimatedPopup(
    private val host: SheetHost,
    private val settings: PurchaseRemoteConfig,
    layoutResId: Int,
) : ViewTreeObserver.OnGlobalLayoutListener, SheetLayout.LayoutListener {

  lateinit var labelView: TextView

  private var elevationAnimator: SlideAnimator? = null

  protected open val textView: TextView?
    get() = null

    private val activity: BaseLauncherActivity = host.getActivity()
    private val launcherActivity: BaseLauncherActivity = activity
    @JvmField protected val purchaseController: PurchaseController = host.getController()
    @JvmField val uiHost: BaseLauncherActivity = activity
    @JvmField val context: Context = activity
    private val parentView: ViewGroup = launcherActivity.getRootContainer()
    @JvmField protected val popupView =
        launcherActivity.getLayoutInflater().inflate(layoutResId, parentView, false) as ViewGroup
    @JvmField protected val coroutineScope = launcherActivity.activityScope.childScope()
    private val slideAnimator = SlideAnimator(popupView, ViewAnimations.defaultInterpolator)

  init {
    slideAnimator.setupSpring(150f)

        parentView.addView(popupView)
        // Staying invisible until onGlobalLayout has set the offset keeps the popup from showing
        // at its plain laid-out position.
        popupView.visibility = View.INVISIBLE

    popupView.getViewTreeObserver().addOnGlobalLayoutListener(this)

    // Keeps the bottom padding clear of the system insets
    popupView.doOnApplyWindowInsets(PaddingUpdater.Instance)
  }

  /**
   * The elevation spring runs from 5 to 0, and its velocity scales with screen density (density 2
   * gives 10).
   */
  fun setupElevation(view: TextView) {
    val elevationAnimator = SlideAnimator(view, ViewAnimations.ELEVATION, 0)
    elevationAnimator.spring =
        ElevationAnimator(0f).apply {
          start = 5f
          end = 0f
        }
    elevationAnimator.velocity = activity.resources.displayMetrics.density * 5f
    elevationAnimator.updateScreen(activity.resources.getDimension(R.dimen.elevation_purchase_button_highlighted))
    this.elevationAnimator = elevationAnimator
  }

  final override fun onGlobalLayout() {
    // Removing the listener first means the entry runs once; later layout passes would otherwise
    // restart the slide and notify the host again.
    popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        coroutineScope.launch {
            popupView.translationY = parentView.getHeight().toFloat()
            popupView.visibility = View.VISIBLE
            slideAnimator.updateScreen(0f)
            onAttach()
        }
    // This runs as soon as launch returns, so whether it comes before or after the launched block
    // depends on the scope's dispatcher.
    host.onPopupMeasured(popupView.getHeight())
  }

  open suspend fun animateIn() {
        // Cancelling only the popup's own scope stops a pending entry block; the wait below runs
        // in the caller's coroutine.
        coroutineScope.cancel()
        val displayHeight = parentView.getHeight().toFloat()
        slideAnimator.updateScreen(displayHeight)
        elevationAnimator?.skipToEnd()
        elevationAnimator = null

        // Only an attached animator is waited on; otherwise the view is removed at once.
        if (slideAnimator.isAttached) {
          // Waits until the slide animation has ended
          suspendCoroutine<Unit> { continuation ->
            slideAnimator.addEndListener(AnimationEndListener(slideAnimator, continuation))
          }
        }

        parentView.removeView(popupView)
  }

  /**
   * The default onAttach calls createHost, which does nothing here.
   */
  open fun onAttach() = createHost()

  override fun createHost() {}

  final override fun onShow() {}

  final override fun onHide() {}

    final override fun onEvent(layout: SheetLayout) {}

  companion object
}
