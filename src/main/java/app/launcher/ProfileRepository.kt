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

    /** The icon [source] (the app's own icon) names for [item]. */
    suspend fun load(item: LauncherItem, source: DefaultIconSource): Drawable? = loadForItem(item, source, false)

    /** Loads the icon [source] (a pack's provider icon, such as a dot) names for [item], then refreshes the item. */
    suspend fun refreshIcons(item: LauncherItem, source: LabeledStrings): Drawable? = loadForItem(item, source, true)

    /** The icon [source] names for [item]; the item is refreshed when [refresh]. */
    suspend fun loadForItem(item: LauncherItem, source: IconSource, refresh: Boolean): Drawable? =
        loadIcon(source).also { if (refresh) item.refresh() }
}
