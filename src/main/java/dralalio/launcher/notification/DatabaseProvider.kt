/*
 * Resolves the Database from the Koin container reached through the held ComponentCallbacks every
 * time it is invoked.
 */
package dralalio.launcher.notification

import android.content.ComponentCallbacks
import dralalio.launcher.savesystem.Database
import org.koin.android.ext.android.get

class DatabaseProvider(private val callbacks: ComponentCallbacks): () -> Database {
    override fun invoke(): Database {
        return callbacks.get()
    }
}
