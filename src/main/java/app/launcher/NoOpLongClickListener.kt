package app.launcher

import android.view.View

/** A long-click listener that does nothing and leaves the long click unconsumed. */
class NoOpLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = false
}
