package common

import app.launcher.UiAction
import dralalio.launcher.ui.InsetsControllerHolder
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Shared state of the app list on the home screen. Listeners (for example the arcade screen) are
 * told how far the list is dragged sideways; the latest bottom padding follows the insets.
 */
class AppsModel : InsetsControllerHolder.Listener {
    /** Receives the sideways drag of the home screen in pixels. */
    interface Listener {
        fun onDrift(pixels: Float)
    }

    val listeners: MutableList<Listener> = ArrayList()

    /** Commands for the home UI (for example peeking the status bar), collected by the views. */
    val actions = MutableSharedFlow<UiAction>(extraBufferCapacity = 1)

    /** Bottom padding the list needs above the keyboard, from the last insets change. */
    var extraBottomPadding: Int = 0
        private set

    /** Tells every listener about a sideways drag of [pixels]. */
    fun drift(pixels: Float) {
        for (listener in ArrayList(listeners)) listener.onDrift(pixels)
    }

    override fun onInsetsChanged(controller: InsetsControllerHolder.Type) {
        extraBottomPadding = controller.extraBottomPadding()
    }
}
