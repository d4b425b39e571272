package app.launcher

import dralalio.launcher.util.ServerConnectionException

/**
 * Values the backend keeps per key (a synced preference or an app's package name). There is no
 * backend server to reach in this build, so every request fails with [ServerConnectionException].
 */
class Config {
    /** The backend's value for [key]. */
    fun load(key: String): Any? =
        throw ServerConnectionException("No backend server to load \"$key\" from", null)

    /** The backend's status of the app with package [packageName]. */
    fun loadStatus(packageName: String): Any? =
        throw ServerConnectionException("No backend server to load the status of $packageName from", null)

    /** Fetches the backend's values anew (WeatherFetchCoroutine). */
    suspend fun fetch(): Unit =
        throw ServerConnectionException("No backend server to fetch from", null)
}
