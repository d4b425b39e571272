/*
 * Keeps a list of pending packages and updates each one's enabled flag to match the system's
 * enabled state for its package. When items for user 0 are added, updated or removed, the state is
 * read again on the IO dispatcher. The class also starts shortcuts through the lookup and shows
 * error toasts on failure, and it refreshes that lookup when a managed profile is added or
 * removed. It resolves app info for a package and user, trying the cache first. The constructor
 * registers this instance with both the settings object and the profile event source.
 */
package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.UserManager
import android.widget.Toast
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ProfileAppsReceiver : ShortcutObserver, ProfileChangeListener {

    /**
     * Filled only by addPendingPackage and never cleared, so adding the same package twice means
     * it is checked and notified twice.
     */
    private val listeners = ArrayList<PendingPackage>()
    private val scope: CoroutineScope
    private val context: Context
    private val shortcutQuery: PackageManager
    private val appCache: AssistantSettings
    val launcher: AppInfoLookup
    private val profileStore: ProfileStore

    constructor(
        scope: CoroutineScope,
        context: Context,
        shortcutQuery: PackageManager,
        appCache: AssistantSettings,
        launcher: AppInfoLookup,
        profileStore: ProfileStore,
        profileEvents: ProfileEventSource,
    ) {
        this.scope = scope
        this.context = context
        this.shortcutQuery = shortcutQuery
        this.appCache = appCache
        this.launcher = launcher
        this.profileStore = profileStore
        appCache.addListener(this)
        profileEvents.addListener(this)
    }

    fun startApp(user: PackageUserKey, componentName: String, sourceBounds: Rect?, opts: Bundle?) {
        val context = context
        // The ActivityNotFoundException catch comes before the general one, so a missing activity
        // gets its own message and every other failure gets the generic error toast.
        try {
            launcher.startShortcut(user, componentName, sourceBounds, opts)
        } catch (unused: ActivityNotFoundException) {
            CrashLogger.showAppNotAvailableToast(context)
        } catch (unused: Exception) {
            // The 0 duration is Toast.LENGTH_SHORT.
            Toast.makeText(context, R.string.error_unknown, 0).show()
        }
    }

    suspend fun isPackageEnabled(packageName: String): Boolean {
        return withContext(Dispatchers.IO) {
            // The explicitly enabled setting and the default state count as enabled. Any other
            // value reads as not enabled, and so does a package that is not installed
            // (PackageManager throws IllegalArgumentException for it).
            try {
                val setting = shortcutQuery.getApplicationEnabledSetting(packageName)
                setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
                    setting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
            } catch (e: IllegalArgumentException) {
                false
            }
        }
    }

    /**
     * Checks right after registering, so a package that is already enabled is marked without
     * waiting for an item callback; the check finishes later, inside scope.
     */
    fun addPendingPackage(pendingPackage: PendingPackage) {
        listeners.add(pendingPackage)
        scope.launch {
            if (isPackageEnabled(pendingPackage.packageName)) {
                pendingPackage.enable()
            }
        }
    }

    override fun onItemsChanged(
        added: Set<ItemInfo>,
        updated: Set<ItemInfo>,
        removed: Set<ItemInfo>,
    ) {
        for (info in added + updated) {
            // Only items for user 0 affect pending packages, and items from other profiles are
            // ignored.
            if (info.itemKey.user == 0L) {
                for (pendingPackage in listeners) {
                    // Entries already marked enabled are skipped, so further updates for that
                    // package do not start new checks for them.
                    if (info.itemKey.packageName == pendingPackage.packageName && !pendingPackage.enabled) {
                        scope.launch {
                            // The callback alone is not trusted: an update for a package the
                            // system reports as disabled leaves the entry unchanged.
                            if (isPackageEnabled(pendingPackage.packageName)) {
                                pendingPackage.enable()
                            }
                        }
                    }
                }
            }
        }
        for (info2 in removed) {
            if (info2.itemKey.user == 0L) {
                for (pendingPackage2 in listeners) {
                    // Only entries marked enabled are checked here, and they are disabled only if
                    // the system no longer reports the package as enabled.
                    if (info2.itemKey.packageName == pendingPackage2.packageName && pendingPackage2.enabled) {
                        scope.launch {
                            if (!isPackageEnabled(pendingPackage2.packageName)) {
                                pendingPackage2.disable()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onProfileBroadcast(intent: Intent?, action: String?) {
        // Any other action does nothing, and the intent is not read.
        if ("android.intent.action.MANAGED_PROFILE_REMOVED" == action || "android.intent.action.MANAGED_PROFILE_ADDED" == action) {
            launcher.refresh()
        }
    }

    fun findAppInfo(user: PackageUserKey): ItemInfo? {
        // The cache key uses the user serial number from UserManager, not the user value passed
        // in.
        val key = PackageUser(user.packageName, (context.getSystemService(Context.USER_SERVICE) as UserManager).getSerialNumberForUser(user.user))
        val cacheInfo = appCache.findUniqueSlot(key)
        if (cacheInfo != null) {
            return cacheInfo
        }
        val packageManager = context.packageManager
        val applicationInfo = try {
            PackageUtils.getApplicationInfo(packageManager, user.packageName, true)
        } catch (unused: PackageManager.NameNotFoundException) {
            // A package that cannot be found returns null instead of throwing.
            return null
        }
        var packageItemInfo: ItemInfo = PackageItemInfo(
            applicationInfo,
            packageManager,
            user.user,
            profileStore.profileKey
        )
        // Prefer a known entry with the same component over the freshly built one
        val appPackageInfos = appCache.findSlotsByKey(key)
        // When the cache holds several entries for this key, the one whose componentName matches
        // the newly built item replaces it.
        val appPackageInfo = appPackageInfos.firstOrNull { it.componentName == packageItemInfo.componentName }
        if (appPackageInfo != null) {
            packageItemInfo = appPackageInfo
        }
        return packageItemInfo
    }

    /**
     * enable and disable are open so subclasses can react to changes, while the base class only
     * sets the flag.
     */
    internal open class PendingPackage(val packageName: String) {
        @JvmField
        var enabled = false

        open fun enable() {
            enabled = true
        }

        open fun disable() {
            enabled = false
        }
    }
}
