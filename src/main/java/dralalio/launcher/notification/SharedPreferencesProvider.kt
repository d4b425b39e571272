/*
 * Resolves SharedPreferences from the Koin container reached through the held ComponentCallbacks
 * every time it is invoked.
 */
package dralalio.launcher.notification

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.get

class SharedPreferencesProvider(private val callbacks: ComponentCallbacks):
    () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return callbacks.get()
    }
}
