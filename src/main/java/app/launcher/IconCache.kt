package app.launcher

import android.widget.ImageView

/**
 * The app icon service used by the search page and notification views, resolved through Koin.
 */
interface IconCache {
    /** Styles an icon view for the given place (size, shape and tint of the current icon theme). */
    fun applyIconStyle(view: ImageView, placement: IconPlacement)
}
