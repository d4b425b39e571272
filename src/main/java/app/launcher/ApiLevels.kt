package app.launcher

import android.os.Build

/** Platform features that depend on the API level. */
object ApiLevels {
    /** View.setOnScrollChangeListener, from API 23. */
    val hasScrollChangeListener: Boolean = Build.VERSION.SDK_INT >= 23
}
