package app.launcher

import android.content.Context
import android.view.View

/**
 * Starts drags of the icons shown in the home list and sends on the updates they leave pending.
 */
interface DragDispatcher {
    /**
     * Starts a drag of [info]'s icon from [view], the icon of the row [model]; clicks during the
     * drag go to [clickEvent]. Returns false when no drag was started.
     */
    fun bindIcon(info: ItemInfo, clickEvent: ClickEvent, model: ModelBase?, view: View): Boolean

    /** Sends the updates pending from the drags started so far. */
    fun dispatch()

    /** Sends the pending updates once [item]'s state is synced with [homeScreen] in [profileContext]. */
    fun dispatch(item: ItemInfo, homeScreen: HomeScreen, profileContext: Context) = dispatch()

    /** Sends the pending updates once [item]'s categories are set (through [dialogs], into [categories]). */
    fun expand(item: ItemInfo, dialogs: HomeScreen, categories: ProfileContext) {
        dispatch()
        categories.refresh()
    }

    /** The last notification list session: the item it was opened for and when. */
    var lastSession: Session?

    /** The reply typed in the notification list dialog and not sent yet. */
    var savedReply: ReplyDraft?

    /** Told when the notification list dialog has nothing (new) to load. */
    fun onNothingToLoad() {
    }

    class Session(val key: PackageUser, val startedAt: Long)

    class ReplyDraft(val itemKey: Any?, val timestamp: Long, val text: CharSequence)
}
