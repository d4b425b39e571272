package app.launcher

import android.os.Handler
import android.os.HandlerThread

/** Shared handler threads. */
object Threads {
    /** A handler on a background thread (callbacks of shell tasks are delivered there). */
    @JvmStatic
    val background: Handler by lazy {
        val thread = HandlerThread("background")
        thread.start()
        Handler(thread.looper)
    }
}
