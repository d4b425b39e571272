package app.launcher

/**
 * The installed icon packs: their resources by package name, the cached icon providers and the
 * built-in pack loader (the "~dots~" pack). Implemented by IconPackRepository.
 */
interface AssistantRepository {
    /** The resources of the icon pack [packageName], or null when it is not installed. */
    /** The chosen icon pack's name, as the look settings show it. */
    fun iconPackLabel(): CharSequence

    fun resolvePackage(packageName: String): PackageResources?

    /** The icon provider of the pack [packageName], or null when there is none. */
    fun getCachedIconPack(packageName: String?): FallbackIconProvider?

    /** The loader of the built-in pack. */
    fun createPackLoader(): IconPack

    /** The package of the selected icon pack, or null when none is selected. */
    fun getIconPackPackage(): String?

    /** Selects [pack] (null: none) and drops every cached pack state. */
    fun setIconPack(pack: IconPackInfo?)

    /** The version (package update time) the selected pack's icons were built from. */
    fun getIconPackVersion(): Long

    fun setIconPackVersion(version: Long)

    /** Drops the cached pack state, so the next lookup resolves the pack again. */
    fun resetCache()

    /** The pack [packageName] and its app icon, or null when the package is not installed. */
    fun loadPreview(packageName: String, context: android.content.Context): IconPackPreview?

    /** [UpdateRequired] when the selected pack's package was updated since its icons were built. */
    fun checkStatus(): UpdateRequired?
}
