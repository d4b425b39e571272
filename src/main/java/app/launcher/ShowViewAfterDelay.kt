/*
 * Waits 800 ms, then fades the text view in. If cancelled during the wait, the fade is skipped.
 */
package app.launcher

import android.widget.TextView
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun showViewAfterDelay(target: TextView): Unit = coroutineScope {
    delay(800L)
    ViewAnimations.fadeIn(target)
}
