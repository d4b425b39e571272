/*
 * Resolves an AlarmScheduler2 from the Koin container reached through the held ComponentCallbacks
 * every time it is invoked.
 */
package dralalio.launcher.notification

import android.content.ComponentCallbacks
import app.launcher.AlarmScheduler2
import org.koin.android.ext.android.get

class DependencyProvider3(private val callbacks: ComponentCallbacks): () -> AlarmScheduler2 {
    override fun invoke(): AlarmScheduler2 {
        return callbacks.get()
    }
}
