/*
 * Resolves FeatureFlags from the Koin container reached through the held ComponentCallbacks every
 * time the function is invoked.
 */
package dralalio.launcher.notification

import android.content.ComponentCallbacks
import app.launcher.FeatureFlags
import org.koin.android.ext.android.get

class DependencyProvider4(private val callbacks: ComponentCallbacks): () -> FeatureFlags {
    override fun invoke(): FeatureFlags {
        return callbacks.get()
    }
}
