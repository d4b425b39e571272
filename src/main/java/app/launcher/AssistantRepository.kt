package app.launcher

/**
 * The installed icon packs: their resources by package name, the cached icon providers and the
 * built-in pack loader (the "~dots~" pack). Implemented by IconPackRepository.
 */
interface AssistantRepository {
    /** The resources of the icon pack [packageName], or null when it is not installed. */
    fun resolvePackage(packageName: String): PackageResources?

    /** The icon provider of the pack [packageName], or null when there is none. */
    fun getCachedIconPack(packageName: String?): FallbackIconProvider?

    /** The loader of the built-in pack. */
    fun createPackLoader(): IconPack
}
