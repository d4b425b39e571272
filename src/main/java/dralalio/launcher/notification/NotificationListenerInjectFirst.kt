/*
 * Resolves AppSettings from the Koin container reached through the given component each time it is
 * invoked.
 */
package dralalio.launcher.notification

import android.content.ComponentCallbacks
import app.launcher.AppSettings
import org.koin.android.ext.android.getKoin

class NotificationListenerInjectFirst(private val callbacks: ComponentCallbacks) : () -> AppSettings {
    operator override fun invoke(): AppSettings = callbacks.getKoin().get(qualifier = null, parameters = null)
}
