package app.launcher

import android.content.ClipData
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Starts system drags of the home list's icons. Each drag that started is kept until [dispatch],
 * which records it through the item's click handler (as a launch that succeeded is recorded).
 */
class IconDragDispatcher : DragDispatcher {
    private class PendingDrag(val info: ItemInfo, val clickEvent: ClickEvent, val model: ModelBase?)

    private val pending = ArrayList<PendingDrag>()

    override var lastSession: DragDispatcher.Session? = null

    override var savedReply: DragDispatcher.ReplyDraft? = null

    override fun bindIcon(info: ItemInfo, clickEvent: ClickEvent, model: ModelBase?, view: View): Boolean {
        // A view that is not on screen has nothing to drag from.
        if (!view.isAttachedToWindow) return false
        val started = ViewCompat.startDragAndDrop(
            view,
            ClipData.newPlainText(info.label, info.label),
            View.DragShadowBuilder(view),
            info,
            0
        )
        if (started) {
            synchronized(pending) { pending.add(PendingDrag(info, clickEvent, model)) }
        }
        return started
    }

    override fun dispatch() {
        val drags = synchronized(pending) {
            ArrayList(pending).also { pending.clear() }
        }
        for (drag in drags) {
            drag.clickEvent.dispatchAction(drag.info, drag.model, DRAG_ACTION)
        }
    }

    private companion object {
        /** The action code recorded for a started drag (the plain action, as after a launch). */
        const val DRAG_ACTION = 0
    }
}
