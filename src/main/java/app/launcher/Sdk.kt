package app.launcher

import android.os.Build

/** Platform version checks. */
object Sdk {
    /** Android 6.0 (M) or later. */
    val atLeastM: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
