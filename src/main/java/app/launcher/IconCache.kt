package app.launcher

import android.widget.ImageView

/**
 * The app icon service used by the search page and notification views, resolved through Koin.
 */
interface IconCache {
    /** Styles an icon view for the given place (size, shape and tint of the current icon theme). */
    fun applyIconStyle(view: ImageView, placement: IconPlacement)

    /** The factory that makes item icons (badged, shaped) from raw icons. */
    fun getIconFactory(): BadgedIconFactory

    /** Drops every cached icon, so icons are loaded again. */
    fun clear()

    /** Registers a listener for package changes that affect cached icons. */
    fun addPackageListener(listener: ShortcutObserver)

    /** The icon loader of the current icon theme. */
    fun proState(): ProState
}
