package common

import java.lang.ref.WeakReference

/**
 * Views created before the home activity that still point at a previous owner. The new home
 * activity clears each owner and then empties the list.
 */
class PendingViewRegistry {
    /** A view that keeps a reference to the object that created it. */
    interface PendingView {
        var owner: Any?
    }

    val views: MutableList<WeakReference<PendingView>> = ArrayList()

    fun add(view: PendingView) {
        views.add(WeakReference(view))
    }
}
