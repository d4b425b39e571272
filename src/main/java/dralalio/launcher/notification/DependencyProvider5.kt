/*
 * Resolves Analytics from the Koin container reached through the held ComponentCallbacks each time
 * it is invoked.
 */
package dralalio.launcher.notification

import android.content.ComponentCallbacks
import app.launcher.Analytics
import org.koin.android.ext.android.get

class DependencyProvider5(private val callbacks: ComponentCallbacks): () -> Analytics {
    override fun invoke(): Analytics {
        return callbacks.get()
    }
}
