/*
 * Wraps the purchase listener's sync call in a block that runs only when a scope launches it.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

fun ProPurchaseManager.sync(): suspend CoroutineScope.() -> Unit = {
    purchaseListener.sync()
}
