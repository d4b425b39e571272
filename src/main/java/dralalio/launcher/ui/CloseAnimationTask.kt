package dralalio.launcher.ui

import android.os.Bundle
import android.os.RemoteException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body of a close animation: answers the gesture navigation contract of [view], so the
 * system finishes the closing app's window animation, then closes the view.
 */
class CloseAnimationTask(
    private val view: CloseAppAnimationView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<in CloseAnimationTask>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val contract = view.contract ?: return
        val callback = contract.callback
        // No icon position is sent: the system then plays its own closing animation.
        val reply = android.os.Message.obtain()
        reply.copyFrom(callback)
        reply.data = Bundle()
        try {
            callback.replyTo.send(reply)
        } catch (e: RemoteException) {
            // The closing app's process is gone; there is nothing left to animate.
        }
        view.close()
    }
}
