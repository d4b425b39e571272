package app.launcher

import org.koin.java.KoinJavaComponent

/** An icon pack's resources ([info]) and the drawable names its appfilter gives ([entries]). */
class IconPackEntries(val info: PackageResources, val entries: List<IconEntry>)

/** The icon pack this source names ([IconSource.second]), from the packs' cache. */
val IconSource.iconPack: IconPackEntries
    get() {
        val pack = KoinJavaComponent.get<AssistantRepository>(AssistantRepository::class.java).getCachedIconPack(second())
            as? IconPackProvider ?: throw IllegalStateException("No icon pack ${second()}")
        return IconPackEntries(pack.packageInfo, pack.labels.values.map { IconEntry(it) })
    }
