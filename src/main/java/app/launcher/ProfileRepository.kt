package app.launcher

import android.graphics.drawable.Drawable

/**
 * The icon pack loader resolved through Koin: loads the icon an icon source names.
 */
interface ProfileRepository {
    /** The icon of [source], or null when its pack or resource is gone. */
    suspend fun loadIcon(source: IconSource): Drawable?

    /** Reads the icon packs [packageNames] (newly installed packs) so their icons can be offered. */
    suspend fun loadPacks(packageNames: List<String>)
}
