package app.launcher

/** A page that draws over the wallpaper. */
interface WallpaperAdapter {
    /** Whether the page may read the wallpaper. */
    fun isPermissionGranted(): Boolean

    /** Whether the page is being edited, which keeps its background as it is. */
    fun isEditing(): Boolean
}
