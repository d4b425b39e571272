/*
 * Shows an overlay that is inflated into the host's root view, padded around the system bars, and
 * optionally covered by side scrims, then plays a short handle animation before hiding itself.
 * Construction inflates the container, attaches an insets listener, sets the scrims, and starts a
 * coroutine on uiScope. That coroutine fades the container in, waits 200 ms, animates the right
 * handle and then the left handle one after the other, and calls hideDialog. Dismissal fades the
 * container out, removes the inflated view, and then hands over to the base class.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import androidx.core.content.ContextCompat as PermissionCompat
import androidx.core.view.WindowInsetsCompat
import app.launcher.GradientDrawables as ScrimDrawable
import dralalio.launcher.dialog.InflatedDialog
import dralalio.launcher.dialog.BaseDialogController.Payload
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlphabetOnboardingDialog(
    host: ActivityHost,
    model: OnboardingModel,
    payload: Payload
) : InflatedDialog<OnboardingModel>(host, model, payload) {

    override fun getLayoutResId(): Int = R.layout.dialog_alphabet_onboarding

    /**
     * Inflated during property initialisation, which runs before the init block below, so init can
     * look up child views.
     */
    val container: ViewGroup = inflateIntoParent()

    override fun scheduleAutoDismiss() {
        uiScope.launch {
            ViewAnimations.fadeOut(container).await()
            // Removal waits for the fade-out to finish, and the base dismissal runs only after the
            // view is gone.
            host.rootView.removeView(inflatedView)
            super.scheduleAutoDismiss()
        }
    }

    init {
        // Insets: keep system box at proper location.
        ViewUtils.applyInsetsListener(container) { _, coordinates, padding, _ ->
            container.findViewById<View>(R.id.system_window_box)!!.let {
                // Top padding is the layout padding plus the system-bar inset plus the drawer
                // size, for example 8 + 24 + 56 = 88 px; bottom padding adds only the system-bar
                // inset.
                it.setPadding(
                    it.paddingLeft,
                    padding.top + coordinates.getInsets(WindowInsetsCompat.Type.systemBars()).top + dimensionsManager
                        .getDrawerSize(),
                    it.paddingRight,
                    padding.bottom + coordinates.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                )
            }
        }

        // Obscuring parent's content
        val filterLeftView: View = container.findViewById<View>(R.id.scrim_view_left)!!
        val filterRightView: View = container.findViewById<View>(R.id.scrim_view_right)!!
        // When scrims are skipped, both views keep whatever background the layout gives them.
        if (!DimenResolver.shouldSkipScrim(host.navigator)) {
            val scrim: Int = PermissionCompat.getColor(activity, R.color.scrim_intense)
            filterLeftView.background = ScrimDrawable
                .create(scrim, Gravity.START)
            filterRightView.background = ScrimDrawable
                .create(scrim, Gravity.END)
        }

        // Play entry animation
        container.alpha = 0f

        val globalActionsButton: View = container.findViewById<View>(R.id.handle_left)!!
        val startMenuButton: View = container.findViewById<View>(R.id.handle_right)!!
        // Both handles stay hidden until monitorVisibility makes each one visible in turn.
        globalActionsButton.visibility = View.INVISIBLE
        startMenuButton.visibility = View.INVISIBLE

        uiScope.launch {
            ViewAnimations.fadeIn(container).await()

            delay(200)
            // Each call suspends until its 300 ms grow and 250 ms shrink finish, so the handles
            // animate one after the other.
            startMenuButton.monitorVisibility()
            globalActionsButton.monitorVisibility()

            hideDialog()
        }
    }

    // Shows the view, grows it out of its top edge, then shrinks it into its bottom edge.
    private suspend fun View.monitorVisibility() {
        visibility = View.VISIBLE
        scaleY = 0f
        scaleX = 0f
        pivotX = width / 2f
        pivotY = 0f
        animate().scaleX(1f).scaleY(1f)
            .setInterpolator(ViewAnimations.SHOW)
            .setDuration(300L)
            .awaitAni()
        // The pivot is read again here, and the view ends at scale 0 while still VISIBLE.
        pivotY = height.toFloat()
        animate().scaleX(0f).scaleY(0f)
            .setDuration(250L)
            .setInterpolator(ViewAnimations.HIDE)
            .awaitAni()
    }
}
