package app.launcher

import android.os.StrictMode

/**
 * Marks a LauncherApps shortcut query, a blocking call into the system, so StrictMode reports it
 * when it runs on the main thread.
 */
object QueryGuard {
    fun check() {
        StrictMode.noteSlowCall("LauncherApps shortcut query")
    }
}
