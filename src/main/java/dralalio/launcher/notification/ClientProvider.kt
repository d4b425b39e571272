/*
 * Resolves a Client from the Koin container reached through the held ComponentCallbacks each time
 * it is invoked.
 */
package dralalio.launcher.notification

import android.content.ComponentCallbacks
import app.launcher.Client
import org.koin.android.ext.android.get

class ClientProvider(private val callbacks: ComponentCallbacks): () -> Client {
    override fun invoke(): Client {
        return callbacks.get()
    }
}
