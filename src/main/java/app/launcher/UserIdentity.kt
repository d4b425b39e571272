package app.launcher

import android.content.SharedPreferences
import java.util.UUID

/**
 * The anonymous identity the usage analytics are sent under, kept in the app's preferences. It is
 * created on first use; setting a new one (from [load]) unlinks the data sent before.
 */
class UserIdentity(private val prefs: SharedPreferences) {
    var identity: UUID
        get() = prefs.getString(KEY_USER_IDENTITY, null)?.let(UUID::fromString) ?: load().also { identity = it }
        set(value) {
            prefs.edit().putString(KEY_USER_IDENTITY, value.toString()).apply()
        }

    /** The install's identity as support reads it. */
    fun getInstallId() = identity.toString()

    /** A new random identity. */
    fun load(): UUID = UUID.randomUUID()

    private companion object {
        const val KEY_USER_IDENTITY = "dralalio.launcher.key.USER_IDENTITY"
    }
}
