package app.launcher

import android.text.TextUtils
import android.view.View
import java.util.Locale

/** How the home screen sits on the wallpaper, as wallpaper pickers are told. */
object WallpaperFeatures {
    /**
     * The home page lies at the wallpaper's right end (offset 1) in right-to-left layouts, and at
     * its left end (offset 0) otherwise.
     */
    val flag: Boolean
        get() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
