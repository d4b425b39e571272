/*
 * Inflates a layout into the activity's root view when an instance is built, and later removes it.
 * onCreate may run once: it waits for the view's first layout, then calls awaitContent, which by
 * default runs the subclass's createContent. dismissContent by default just calls dispose, which
 * detaches the view and cancels the overlay's coroutine scope.
 */
package app.launcher

import android.view.ViewGroup
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.BaseLauncherActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class InflatedOverlay(activity: PurchaseProActivity, layoutRes: Int) {
    val activity: SheetHost = activity
    val owner: BaseLauncherActivity = activity
    val scope = createScope(parentContextOf(activity))
    val parent: ViewGroup = activity.rootView
    val view: ViewGroup
    var created = false

    init {
        // Inflating with attachToRoot false takes layout params from parent, and the next line
        // adds the view itself.
        view = activity.layoutInflater.inflate(layoutRes, parent, false) as ViewGroup
        parent.addView(view)
    }

    suspend fun onCreate() {
        // A second call throws IllegalArgumentException.
        require(!created) { "OnCreate can only be called once per instance" }
        created = true
        // Wait for the first layout pass before building the content.
        if (!view.isLaidOut) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val listener = LayoutResumeListener(view, continuation)
                // Unregisters the layout listener if the waiting coroutine is cancelled before
                // layout.
                continuation.invokeOnCancellation {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
        awaitContent()
    }

    abstract suspend fun createContent()

    open suspend fun awaitContent() {
        createContent()
    }

    open fun onAttached() {}
    open fun onDetached() {}
    open fun onResize(width: Int) {}

    /** Takes the content off the screen (an overlay's exit animation runs before it). */
    open suspend fun dismissContent() {
        dispose()
    }

    open suspend fun dispose() {
        parent.removeView(view)
        scope.cancel()
    }
}
