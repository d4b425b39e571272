/*
 * Toggles the first view after 800 ms and the second 300 ms later, 1100 ms after the call.
 */
package app.launcher

import android.view.View
import kotlinx.coroutines.delay

suspend fun blinkViews(firstView: View, secondView: View) {
    delay(800)
    ViewUtils.toggle(firstView)
    delay(300)
    ViewUtils.toggle(secondView)
}
