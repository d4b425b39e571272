package common

import app.launcher.PageType
import dralalio.launcher.ui.HomeActivity
import java.lang.ref.WeakReference

/**
 * What the status bar area shows over: the home activity it is attached to and the page in front
 * while that activity is resumed (null while paused). Started once per home activity creation.
 */
class StatusBarOverlay {
    var started = false
        private set
    private var activity: WeakReference<HomeActivity>? = null
    var page: PageType? = null
        private set

    fun start() {
        started = true
    }

    /** Attaches the overlay to [activity], without keeping the activity alive. */
    fun attach(activity: HomeActivity) {
        this.activity = WeakReference(activity)
    }

    /** The attached activity while it is alive and not destroyed. */
    fun activity(): HomeActivity? = activity?.get()?.takeUnless { it.isDestroyed }

    fun setPage(page: PageType?) {
        this.page = page
    }
}
