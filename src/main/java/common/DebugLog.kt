package common

import timber.log.Timber

/** Debug trace of lifecycle and housekeeping steps. */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Timber.tag("DebugLog").d(message)
    }
}
