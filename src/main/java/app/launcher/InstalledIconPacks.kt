package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import dralalio.launcher.R
import java.io.IOException

/**
 * The icon packs the pickers offer (PackageLookup): the built-in dots pack ("~dots~") and each
 * installed package whose resources hold an appfilter (an xml resource or asset, which IconLoader3
 * reads a pack's icons from); and the selected pack's icon for an item.
 */
class InstalledIconPacks(private val context: Context, private val packs: AssistantRepository) : PackageLookup {

    /** The installed pack [pkgName] as the pickers list it; null when it is not installed. */
    override fun lookup(pm: PackageManager, pkgName: String): IconPackInfo? = try {
        val app = pm.getApplicationInfo(pkgName, 0)
        IconPackInfo(pkgName, pm.getApplicationLabel(app).toString(), pm.getPackageInfo(pkgName, 0).lastUpdateTime, false)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The packs, as [loadIconPacks] gives them. */
    override suspend fun resolveSignature(): Any = loadIconPacks()

    override fun loadIconPacks(): List<IconPackInfo> {
        val pm = context.packageManager
        val installed = pm.getInstalledApplications(0)
            .filter { it.packageName != context.packageName && hasAppFilter(it.packageName) }
            .mapNotNull { lookup(pm, it.packageName) }
            .sortedBy { it.title.lowercase() }
        return listOf(IconPackInfo("~dots~", context.getString(R.string.icon_pack_dots), 0, false)) + installed
    }

    override fun findMatchingIcon(item: ItemInfo, source: IconSource): ResourceIconSource? =
        packs.getIconPackPackage()?.let { packs.iconFor(it, item) }

    private fun hasAppFilter(packageName: String): Boolean {
        val resources = packs.resolvePackage(packageName)?.resources ?: return false
        return resources.getIdentifier("appfilter", "xml", packageName) != 0 ||
            try {
                resources.assets.list("")?.contains("appfilter.xml") == true
            } catch (e: IOException) {
                false
            }
    }
}

/** The drawable that the icon pack [pack] names for the app [item] in its appfilter; null when it names none. */
fun AssistantRepository.iconFor(pack: String, item: ItemInfo): ResourceIconSource? {
    val component = item.componentName ?: return null
    val drawable = (getCachedIconPack(pack) as? IconPackProvider)?.getFolderLabel(component) ?: return null
    return ComponentIconSource(pack, drawable, component.packageName, "")
}
