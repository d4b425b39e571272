package app.launcher

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat

/** Start options for launches from a view. */
object LaunchOptions {
    /** Options that reveal the started activity from [view]'s bounds. */
    @JvmStatic
    fun makeBundle(view: View): Bundle =
        ActivityOptionsCompat.makeClipRevealAnimation(view, 0, 0, view.width, view.height).toBundle() ?: Bundle()
}
