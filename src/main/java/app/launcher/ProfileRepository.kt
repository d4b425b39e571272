package app.launcher

import android.graphics.drawable.Drawable

/**
 * The icon pack loader resolved through Koin: loads the icon an icon source names.
 */
interface ProfileRepository {
    /** The icon of [source], or null when its pack or resource is gone. */
    suspend fun loadIcon(source: IconSource): Drawable?
}
