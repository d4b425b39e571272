package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.core.LauncherCore
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the selected icon pack in preferences and caches the resolved icon providers,
 * the loaded pack info and the active pack built from them.
 */
class IconPackRepository(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val configStore: ColorScheme,
    private val eventBus: Analytics,
    private val loader: QueryTrimmer,
    launcherCore: LauncherCore,
) : LauncherCore.IconPackSource, AssistantRepository, PackSelection, ResourceLoader {

    /**
     * Held softly so the collector may drop it under memory pressure, and loadActiveIconPack then
     * rebuilds it; setIconPack, clearCache and resetCache all null it.
     */
    private var loadedPack: SoftReference<ActivePack>? = null

    // Pack info cached for the active icon pack package only.
    private var cachedPackInfo: SoftReference<PackInfo>? = null

    // Icon providers keyed by package name; "~dots~" maps to the built-in pack loader.
    private val packCache: android.util.LruCache<String, Any> =
        object : android.util.LruCache<String, Any>(3) {
            // LruCache.get calls this on a miss; a null result is returned by get without being
            // stored, so "~nld~" and packages that fail to resolve are tried again on every
            // lookup.
            override fun create(key: String): Any? {
                return when (key) {
                    "~dots~" -> createPackLoader()
                    "~nld~" -> null
                    else -> {
                        // Null when resolvePackage could not create a context for the package.
                        val res = resolvePackage(key)
                        if (res != null) IconLoader3.parseAppFilter(res) else null
                    }
                }
            }
            // Each entry counts as one, so the maximum size of 3 holds at most three providers
            // before the least recently used one is evicted.
            override fun sizeOf(key: String, value: Any): Int = 1
            override fun entryRemoved(evicted: Boolean, key: String, oldValue: Any, newValue: Any?) { /* no-op */ }
        }

    init {
        launcherCore.registry().add(this)
    }

    override fun resolvePackage(packageName: String): PackageResources? {
        // A null override keeps the pack's own configuration; true or false forces the night
        // qualifier used when its resources are resolved.
        val darkOverride = configStore.darkModeOverride()
        val ctx = try {
            val baseContext = context.createPackageContext(packageName, 0)
            if (darkOverride != null) {
                // Copied so the pack context's own configuration object is left unchanged.
                val config = Configuration(baseContext.resources.configuration)
                val isDark = darkOverride
                // Clears only the night bits and keeps the rest: uiMode 0x21 (normal, night yes)
                // with override false becomes 0x01, then 0x11 (night no).
                val cleared = config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
                config.uiMode = cleared or if (isDark) {
                    Configuration.UI_MODE_NIGHT_YES
                } else {
                    Configuration.UI_MODE_NIGHT_NO
                }
                baseContext.createConfigurationContext(config)
            } else {
                baseContext
            }
        } catch (e: Exception) {
            // Any failure, such as an uninstalled package, is reported and turned into a null
            // result.
            ErrorReporter.report(e)
            null
        }
        return ctx?.let { PackageResources(packageName, it.resources) }
    }

    /**
     * Providers that are not IconPackProvider instances, or no selection, give null.
     */
    override suspend fun loadSelectedPack(): IconPackProvider? = getCurrentIconPack() as? IconPackProvider

    override fun title(): CharSequence = getIconPackLabel()

    override fun iconPackLabel(): CharSequence = getIconPackLabel()

    /**
     * Falls back to the localized "none" text when no label has been stored.
     */
    override fun getIconPackLabel(): String =
        prefs.getString("dralalio.launcher.key.ICON_PACK_LABEL", null)
            ?: context.getString(R.string.icon_pack_none)

    /**
     * A null pack writes null package and label values and version 0, which leaves no selected
     * package.
     */
    override fun setIconPack(pack: IconPackInfo?) {
        prefs.edit {
            putString("dralalio.launcher.key.ICON_PACK_PACKAGE", pack?.packageName)
            putString("dralalio.launcher.key.ICON_PACK_LABEL", pack?.title)
            putLong("dralalio.launcher.key.ICON_PACK_VERSION", pack?.version ?: 0L)
        }
        AnalyticsTracker.track(eventBus, "icon_pack_changed")

        // Clear cached pack state.
        loadedPack = null
        cachedPackInfo = null
        packCache.evictAll()
    }

    override fun getIconPackVersion(): Long =
        prefs.getLong("dralalio.launcher.key.ICON_PACK_VERSION", 0)

    override fun clearCache() {
        loadedPack = null
        cachedPackInfo = null
        packCache.evictAll()
    }

    @Synchronized
    override fun getCurrentIconPack(): FallbackIconProvider? = getCachedIconPack(getIconPackPackage())

    @Synchronized
    override fun getCachedIconPack(packageName: String?): FallbackIconProvider? {
        if (packageName == null) return null
        return packCache.get(packageName) as FallbackIconProvider?
    }

    override fun createPackLoader(): IconPack = IconPack(context, configStore)

    override fun setIconPackVersion(version: Long) {
        prefs.edit { putLong("dralalio.launcher.key.ICON_PACK_VERSION", version) }
    }

    override fun getIconPackPackage(): String? =
        prefs.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null)

    /**
     * The version is the package's lastUpdateTime, the same value checkStatus compares against.
     */
    override fun loadPreview(packageName: String, context: Context): IconPackPreview? {
        val pm = context.packageManager
        return try {
            val app = pm.getApplicationInfo(packageName, 0)
            val version = pm.getPackageInfo(packageName, 0).lastUpdateTime
            IconPackPreview(
                IconPackInfo(packageName, pm.getApplicationLabel(app).toString(), version, false),
                pm.getApplicationIcon(app)
            )
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Null when no pack is selected or it is no longer installed.
     */
    override fun checkStatus(): UpdateRequired? {
        val packageName = getIconPackPackage() ?: return null
        val updated = try {
            context.packageManager.getPackageInfo(packageName, 0).lastUpdateTime
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            return null
        }
        // Stored version 1000 with lastUpdateTime 2000 gives UpdateRequired(package, 2000); an
        // equal or older time gives null.
        return if (updated > getIconPackVersion()) UpdateRequired(packageName, updated) else null
    }

    override suspend fun loadActiveIconPack(): ActivePack? {
        // Fast path: already loaded for the active package.
        loadedPack?.get()?.let { cached ->
            if (cached.provider.packageName == getIconPackPackage()) return cached
        }

        // Run on Default because a cache miss parses the pack's appfilter.
        val pack = withContext(Dispatchers.Default) { getCurrentIconPack() } as? IconPackProvider
            ?: return null

        val info = pack.packageInfo

        // Uses the cached pack info when it matches the selected package, otherwise loads it from
        // the pack resources through IconLoader3.
        val packInfo = withContext(Dispatchers.Main) { loadPackInfo(info) }
            ?: IconLoader3.loadIconPack(info, loader)

        val firstPassMap = mutableMapOf<String, String>()
        val resMap = mutableMapOf<String, ComponentName>()

        // Keys that do not parse as component names are skipped; when a package or a value
        // repeats, the last entry wins in the respective map.
        for ((key, value) in pack.labels) {
            val parsed = IconPackProvider.parseComponentName(key)
            if (parsed != null) {
                firstPassMap[parsed.packageName] = value
                resMap[value] = parsed
            }
        }

        val result = ActivePack(pack, packInfo, firstPassMap, resMap)
        loadedPack = SoftReference(result)
        return result
    }

    override fun resetCache() {
        loadedPack = null
        cachedPackInfo = null
        packCache.evictAll()
    }

    /**
     * Cached only for the selected package, so info for another pack is never stored.
     */
    override fun cachePackInfo(packInfo: PackInfo) {
        if (getIconPackPackage() == packInfo.resources.packageName) {
            cachedPackInfo = SoftReference(packInfo)
        }
    }

    /**
     * Null once the reference has been collected or the selection has moved to another package.
     */
    override fun loadPackInfo(packageResources: PackageResources): PackInfo? =
        cachedPackInfo?.get()?.takeIf { getIconPackPackage() == packageResources.packageName }

    override fun getLoadedPack(packageResources: PackageResources): ActivePack? =
        loadedPack?.get()?.takeIf { getIconPackPackage() == packageResources.packageName }

    /**
     * Empty string when no pack is selected.
     */
    override fun getActivePackageOrEmpty(): String =
        getIconPackPackage() ?: ""

    companion object
}
