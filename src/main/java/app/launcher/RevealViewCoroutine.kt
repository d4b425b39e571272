/*
 * Waits for the target's exit animation to finish, then makes the holder's view visible and holds
 * it for 1000 ms.
 */
package app.launcher

import android.view.View
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.revealViewCoroutine(holder: RevealHolder) {
    val animator = holder.target.animateOut()

    animator.await()

    holder.view.visibility = View.VISIBLE

    holder.view.hold(1000L)
}
