/*
 * Holds a loading-verification screen until three seconds after construction, then animates it in.
 */
package app.launcher

import app.launcher.purchase.BaseScreen
import dralalio.launcher.R
import kotlinx.coroutines.delay

class SplashScreen(host: SheetHost, state: PurchaseRemoteConfig?) : BaseScreen(
    host,
    state,
    statusText = R.string.purchase_loading_verification,
) {

    private val startTimeMillis = System.currentTimeMillis()

    override suspend fun run() {
        val duration = 3000L
        // Elapsed time is subtracted, so 1200 ms elapsed leaves 1800 ms; a negative remainder
        // makes delay return at once.
        val remainingTime = duration - (System.currentTimeMillis() - startTimeMillis)

        delay(remainingTime)
        animateIn()
    }
}
