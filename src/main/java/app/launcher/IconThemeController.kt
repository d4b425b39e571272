/*
 * Keeps the launcher's icons in line with the selected icon pack by clearing caches and
 * re-applying icons whenever something that pack depends on changes. The constructor registers the
 * controller with favoritesRepository, themeSource, colorScheme events, iconCache and packWatcher,
 * so their callbacks arrive at the overrides below. The package stored in selectedPack is the
 * state every callback reads, and several callbacks reset it to null before re-applying. Most
 * paths end in applyIcons, while newly added flagged packages go to iconPackLoader on taskScope
 * instead.
 */
package app.launcher

import android.content.SharedPreferences
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IconThemeController(
    val iconCache: IconCache,
    val selectedPack: AssistantRepository,
    packWatcher: PackWatcher,
    val iconApplier: IconApplier,
    val prefs: SharedPreferences,
    val settings: FeatureFlags,
    val themeSource: AnalyticsTracker,
    val colorProvider: ColorProvider,
    val iconPackLoader: ProfileRepository,
    val taskScope: CoroutineScope,
    colorScheme: ColorScheme,
    favoritesRepository: FavoritesRepository
) : BaseUsageWorker(intArrayOf(), false), AnalyticsTracker.AssistantListener, ShortcutObserver, ColorScheme.ThemeListener, PackWatcher.Listener {

    /**
     * Registration comes first, then a one-time dots check. A stored "~nld~" selection does not
     * survive construction: it is cleared and icons are redrawn immediately.
     */
    init {
        favoritesRepository.register(this)
        themeSource.addListener(this, true)
        colorScheme.events().register(this)
        refreshDots()
        iconCache.addPackageListener(this)
        packWatcher.addSettingsListener(this)
        if (selectedPack.getIconPackPackage() == "~nld~") {
            selectedPack.setIconPack(null)
            applyIcons()
        }
    }

    override fun onDarkModeChanged() {
        // A stored settings list replaces the built-in list, which is used only when the setting
        // is null. With "com.glyphworks.saga" selected, the default list matches and icons are
        // redrawn; with a package not in the list, nothing happens.
        if ((settings.getStringList("dark_mode_dependent_icon_packs", null) ?: listOf("app.lawnchair.lawnicons", "com.iconsmith.myd", "com.iconsmith.myld", "com.jndapp.adaptive.material.you.iconpack", "com.glyphworks.epik", "com.glyphworks.saga", "com.tintforge.oneyou.accent", "com.tintforge.oneyou.icons", "com.tintforge.oneyou.themed", "com.tintforge.pix.material.mono", "com.tintforge.pix.material.you.dark", "com.tintforge.pixminimal.iconpack", "dev.shapestudio.nothingadaptive", "iconpack.onsurface.monet", "monoartist.lavien.black.white", "~nld~")).contains(selectedPack.getIconPackPackage())) {
            applyIcons()
        }
    }

    /**
     * Both caches are cleared before applyFor is called, and every icon is targeted, not only
     * changed ones.
     */
    fun applyIcons() {
        iconCache.clear()
        selectedPack.resetCache()
        iconApplier.applyFor(IconRefresh.Target.ALL_ICONS)
    }

    override fun onItemsChanged(removed: Set<ItemInfo>, updated: Set<ItemInfo>, added: Set<ItemInfo>) {
        val selectedPackage = selectedPack.getIconPackPackage()
        // Only the first updated entry for the selected package counts, and the loop stops there
        // either way. The stored version is raised before redrawing, so stored 100 and update 150
        // redraws once, and a repeat event at 150 does nothing.
        for (pub in updated) {
            if (pub !is AppPackageInfo || pub.itemKey.packageName != selectedPackage) {
                continue
            }
            val pack = pub
            if (pack.updateTime > selectedPack.getIconPackVersion()) {
                selectedPack.setIconPackVersion(pack.updateTime)
                applyIcons()
            }
            break
        }
        if (!added.isEmpty()) {
            val toLoad = ArrayList<String>(1)
            // If the selected pack's own package appears as added, the selection is reset to null
            // and icons are redrawn, with no break.
            for (obj in added) {
                if (obj is AppPackageInfo) {
                    if (obj.itemKey.packageName == selectedPackage) {
                        selectedPack.setIconPack(null)
                        applyIcons()
                    }
                    // packages carrying this flag are handed to the icon pack loader
                    if (obj.flags and 131072 == 131072L) {
                        toLoad.add(obj.itemKey.packageName)
                    }
                }
            }
            if (!toLoad.isEmpty()) {
                // Loading runs on taskScope, so this callback returns without waiting for it.
                taskScope.launch {
                    iconPackLoader.loadPacks(toLoad)
                }
            }
        }
    }

    override fun onDarkTextChanged() {
        // Only the "~nld~" pack reacts to dark text changes.
        val list = Collections.singletonList("~nld~")
        if (list.contains(selectedPack.getIconPackPackage())) {
            applyIcons()
        }
    }

    fun refreshDots() {
        // Nothing is scheduled unless "~dots~" is selected while themeSource is disabled.
        if (selectedPack.getIconPackPackage() != "~dots~" || themeSource.isEnabled()) {
            return
        }
        taskScope.launch {
            // check again after a grace period before dropping the dots pack
            delay(10000L)
            if (selectedPack.getIconPackPackage() == "~dots~" && !themeSource.isEnabled()) {
                selectedPack.setIconPack(null)
                applyIcons()
            }
        }
    }

    override fun onColorsChanged() {
        // Packs in the wallpaper list always redraw. Otherwise only "~dots~" redraws, and only
        // when the stored color preference is 1; a missing preference reads as 0 and returns.
        if (!(settings.getStringList("wallpaper_dependent_icon_packs", null) ?: listOf("app.lawnchair.lawnicons", "com.iconsmith.myd", "com.jndapp.adaptive.material.you.iconpack", "com.glyphworks.epik", "com.glyphworks.saga", "com.tintforge.oneyou.accent", "com.tintforge.oneyou.icons", "com.tintforge.oneyou.themed", "com.tintforge.pix.material.you.dark", "com.tintforge.pix.material.you.iconpack", "iconpack.onsurface.monet", "iconpack.onsurface.monet.dark", "iconpack.onsurface.monet.light", "monoartist.lavien.foryou", "monoartist.lavien.foryou.outline", "~nld~")).contains(selectedPack.getIconPackPackage())) {
            if (selectedPack.getIconPackPackage() != "~dots~") {
                return
            }
            IconPack.javaClass
            ThemeSettings.javaClass
            if (prefs.getInt("dralalio.launcher.key.NL_DOTS_ICON_PACK_COLOR", 0) != 1) {
                return
            }
        }
        applyIcons()
    }

    override fun onFlagsChanged(flags: Account2.Flags?) {
        // A flag change only re-runs the delayed dots check.
        refreshDots()
    }

    override fun onPreferenceChanged() {
        applyIcons()
    }

    override fun onRegistered() {
        applyIcons()
    }

    override fun onItemsChanged(feed: Feed, added: List<ItemInfo>, removed: List<ItemInfo>, changed: Collection<ItemInfo>, unchanged: Collection<ItemInfo>, isFullReload: Boolean) {}
}
