package app.launcher

import android.view.View

/**
 * Ends the slide-out of the search toolbar: the toolbar is hidden but keeps its place in the
 * layout, so the next slide-in can start from its bottom edge.
 */
class HideToolbarAction(val controller: SearchBarController) : Runnable {
    override fun run() {
        controller.toolbarBox.visibility = View.INVISIBLE
    }
}
