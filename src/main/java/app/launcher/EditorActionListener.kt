package app.launcher

import android.view.KeyEvent
import android.widget.TextView

/**
 * Runs [onAction] when the keyboard sends one of [actionIds] (a hardware Enter key counts once, on
 * key down), and then reports the action as handled when [consume] is true.
 */
class EditorActionListener(
    val actionIds: IntArray,
    val consume: Boolean,
    val onAction: () -> Unit,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId !in actionIds) return false
        if (event != null && event.action != KeyEvent.ACTION_DOWN) return consume
        onAction()
        return consume
    }
}
