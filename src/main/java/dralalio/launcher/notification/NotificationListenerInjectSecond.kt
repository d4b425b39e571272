/*
 * Resolves AppSettings2 from the Koin container reached through the given component each time it
 * is invoked.
 */
package dralalio.launcher.notification

import android.content.ComponentCallbacks
import app.launcher.AppSettings2
import org.koin.android.ext.android.getKoin

class NotificationListenerInjectSecond(private val callbacks: ComponentCallbacks) : () -> AppSettings2 {
    operator override fun invoke(): AppSettings2 = callbacks.getKoin().get(qualifier = null, parameters = null)
}
