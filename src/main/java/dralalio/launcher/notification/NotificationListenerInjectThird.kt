/*
 * Resolves a CoroutineScope from the Koin container reached through the given component each time
 * it is invoked.
 */
package dralalio.launcher.notification

import android.content.ComponentCallbacks
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.getKoin

class NotificationListenerInjectThird(private val callbacks: ComponentCallbacks) : () -> CoroutineScope {
    operator override fun invoke(): CoroutineScope = callbacks.getKoin().get(qualifier = null, parameters = null)
}
