/*
 * Resolves an AuthStore from the Koin container reached through the held ComponentCallbacks on
 * each invocation.
 */
package dralalio.launcher.notification

import android.content.ComponentCallbacks
import app.launcher.AuthStore
import org.koin.android.ext.android.get

class DependencyProvider2(private val callbacks: ComponentCallbacks): () -> AuthStore {
    override fun invoke(): AuthStore {
        return callbacks.get()
    }
}
