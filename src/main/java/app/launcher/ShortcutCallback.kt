/*
 * Bridges the platform LauncherApps service to the launcher's AppInfoLookup interface. It
 * registers itself as a LauncherApps.Callback on construction and turns package and shortcut
 * events into PackageUser sets tagged with the user's serial from AppSettings. Package updates go
 * to the PackageChangeCallback and shortcut changes to the ShortcutChangeCallback, whichever was
 * last set. Shortcut lists come from the companion queryShortcuts helper, which loops over the
 * profiles from AppSettings and wraps each ShortcutInfo as a NougatShortcutItem. refresh runs an
 * ActivityValidator off the main thread and dispatches its results as package updates.
 */
package app.launcher

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.LauncherApps.ShortcutQuery.FLAG_GET_KEY_FIELDS_ONLY
import android.content.pm.LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
import android.content.pm.LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
import android.content.pm.LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
import android.content.pm.ShortcutInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.DeadSystemException
import android.os.Process
import android.os.UserHandle
import androidx.collection.ArraySet
import app.launcher.AppInfoLookup.PackageUpdateType.REMOVE_DELETE
import app.launcher.AppInfoLookup.PackageUpdateType.REMOVE_DISABLE
import app.launcher.AppInfoLookup.PackageUpdateType.REMOVE_HIDE
import app.launcher.AppInfoLookup.PackageUpdateType.UPSERT
import common.ComponentKey
import dralalio.launcher.shortcut.NougatShortcutOpException
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * settings supplies the shortcut-config cache on API 26 and up, iconFactory supplies the cache for
 * the legacy path, and config supplies the parts handed to ActivityValidator in refresh.
 */
class ShortcutCallback(private val appSettings : AppSettings,
                       private val context : Context,
                       private val scope : CoroutineScope,
                       private val iconFactory : ShortcutSettings,
                       private val settings : ShortcutSettings,
                       private val config : ShortcutSettings)
    : LauncherApps.Callback(), AppInfoLookup {

    /**
     * Resolved once from the context. Every query, start and pin call goes through this instance,
     * and the companion helper reads it through its owner argument.
     */
    private val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps

    /**
     * Receives per-package shortcut changes from onShortcutsChanged. While it is null, those
     * events are dropped.
     */
    private var changeListener: AppInfoLookup.ShortcutChangeCallback? = null
    /**
     * Receives package add, change, remove and availability updates as well as refresh results.
     */
    private var pendingListener: AppInfoLookup.PackageChangeCallback? = null

    /**
     * Default match set for shortcut queries. getPinned narrows it to pinned shortcuts only, and
     * getAllShortcuts adds FLAG_GET_KEY_FIELDS_ONLY.
     */
    private val queryFlags = FLAG_MATCH_DYNAMIC or FLAG_MATCH_PINNED or FLAG_MATCH_MANIFEST

    /**
     * Single funnel for package updates. The !! throws NullPointerException when no
     * PackageChangeCallback is set, so addPackageChangeCallback must run before any dispatch.
     */
    private fun dispatchChanges(packages : Set<PackageUser>, type : AppInfoLookup.PackageUpdateType) {
        pendingListener!!.onUpdate(packages, type)
    }

    /**
     * Registration happens during construction, so LauncherApps may call the overrides below as
     * soon as the object exists.
     */
    init {
        launcherApps.registerCallback(this)
    }

    override fun getShortcutsForUser(user: UserHandle) : ArrayList<ShortcutConfig> =
            queryShortcuts(this, queryFlags, null, user)

    /**
     * A null pkg queries every package for the user. A non-null pkg also clears the activity
     * filter and sets null ids in the helper.
     */
    override fun getShortcutsForPackage(pkg: String?, user: UserHandle) : ArrayList<ShortcutConfig> =
            queryShortcuts(this, queryFlags, pkg, user)

    /**
     * With one profile, the helper's list is returned directly. With several, each profile's
     * results are appended in getProfiles order. An empty profile list takes the else branch and
     * yields an empty list.
     */
    override fun getShortcuts() : ArrayList<ShortcutConfig> {
        val users = appSettings.getProfiles()
        return if(users.size == 1)
            queryShortcuts(this, queryFlags, null, users.single())
        else {
            val out = ArrayList<ShortcutConfig>()
            users.forEach { out.addAll(queryShortcuts(this, queryFlags, null, it)) }
            out
        }
    }

    /**
     * Same profile loop as getShortcuts, but it matches pinned shortcuts only.
     */
    override fun getPinned() : ArrayList<ShortcutConfig> {
        val users = appSettings.getProfiles()
        return if(users.size == 1)
            queryShortcuts(this, FLAG_MATCH_PINNED, null, users.single())
        else {
            val out = ArrayList<ShortcutConfig>()
            users.forEach { out.addAll(queryShortcuts(this, FLAG_MATCH_PINNED, null, it)) }
            out
        }
    }

    /**
     * Key-fields-only queries return shortcut identifiers without full details across every
     * profile.
     */
    override fun getAllShortcuts() : ArrayList<ShortcutConfig> {
        val users = appSettings.getProfiles()
        return if(users.size == 1)
            queryShortcuts(this, queryFlags or FLAG_GET_KEY_FIELDS_ONLY, null, users.single())
        else {
            val out = ArrayList<ShortcutConfig>()
            users.forEach { out.addAll(queryShortcuts(this, queryFlags or FLAG_GET_KEY_FIELDS_ONLY, null, it)) }
            out
        }
    }

    /**
     * Every package in the batch gets the same user serial and is dispatched as UPSERT. A
     * one-element array uses setOf, larger arrays fill an ArraySet, and an empty array still
     * dispatches an empty set.
     */
    private fun collectPackageChanges(packages : Array<out String>, user : UserHandle) {
        val type = UPSERT
        val serial = appSettings.getSerialForHandle(user)
        val set = if(packages.size == 1)
            setOf(PackageUser(packages.single(), serial))
        else {
            val set = ArraySet<PackageUser>()
            packages.forEach {
                set.add(PackageUser(it, serial))
            }
            set
        }
        dispatchChanges(set, type)
    }

    override fun onPackageAdded(packageName: String, user: UserHandle) {
        // The comparison with Process.myUserHandle shows in the log whether the event belongs to
        // the profile the launcher runs in.
        CrashReporter.logger.log("onPackageAdded: " + packageName + " user: " + user + " isDefaultUser: " + (user == Process.myUserHandle()))
        dispatchChanges(setOf(PackageUser(packageName, appSettings.getSerialForHandle(user))), UPSERT)
    }

    override fun onPackageChanged(packageName: String, user: UserHandle) {
        CrashReporter.logger.log("onPackageChanged: " + packageName)
        dispatchChanges(setOf(PackageUser(packageName, appSettings.getSerialForHandle(user))), UPSERT)
    }

    override fun onPackageRemoved(packageName: String, user: UserHandle) {
        CrashReporter.logger.log("onPackageRemoved: " + packageName)
        // Removal is reported as REMOVE_HIDE. REMOVE_DELETE is sent only from refresh.
        dispatchChanges(setOf(PackageUser(packageName, appSettings.getSerialForHandle(user))), REMOVE_HIDE)
    }

    override fun onPackagesAvailable(packageNames: Array<out String>, user: UserHandle, replacing: Boolean) {
        CrashReporter.logger.log("onPackagesAvailable: " + Arrays.toString(packageNames))
        // Available, suspended and unsuspended batches all go through collectPackageChanges as
        // UPSERT, so the listener cannot tell these events apart by type.
        collectPackageChanges(packageNames, user)
    }

    override fun onPackagesUnavailable(packageNames: Array<out String>, user: UserHandle, replacing: Boolean) {
        CrashReporter.logger.log("onPackagesUnavailable: " + Arrays.toString(packageNames))
    }

    override fun onPackagesSuspended(packageNames: Array<out String>, user: UserHandle) {
        super.onPackagesSuspended(packageNames, user)
        CrashReporter.logger.log("onPackagesSuspended: " + Arrays.toString(packageNames))
        collectPackageChanges(packageNames, user)
    }

    override fun onPackagesUnsuspended(packageNames: Array<out String>, user: UserHandle) {
        super.onPackagesUnsuspended(packageNames, user)
        CrashReporter.logger.log("onPackagesUnsuspended " + Arrays.toString(packageNames))
        collectPackageChanges(packageNames, user)
    }

    override fun onShortcutsChanged(packageName: String, shortcuts: MutableList<ShortcutInfo>, user: UserHandle) {
        super.onShortcutsChanged(packageName, shortcuts, user)
        // When SdkLevels.atLeastApi25 is false, the event is ignored. Otherwise only the package
        // and user serial reach the listener, not the ShortcutInfo list.
        if(!SdkLevels.atLeastApi25)
            return
        val packageUser = PackageUser(packageName, appSettings.getSerialForHandle(user))
        changeListener?.onChanged(setOf(packageUser))
    }

    override fun getAppInfoIntent(info: LauncherActivityInfo) : IntentSender? {
        // Returns null when the platform refuses access, so callers must handle a missing
        // IntentSender.
        return try {
            launcherApps.getShortcutConfigActivityIntent(info)
        } catch(ignored : SecurityException) {
            null
        }
    }

    override fun startActivity(key : ComponentKey, rect: Rect?, bundle: Bundle?) {
        launcherApps.startMainActivity(key.componentName, key.user, rect, bundle)
    }

    /**
     * A null profile handle contributes no activities rather than being passed to getActivityList.
     * The single-profile case returns the platform list without copying.
     */
    override fun getAllActivities() = appSettings.getProfiles().run {
        if(size == 1) {
            val user = single()
            if(user != null) launcherApps.getActivityList(null, user) else emptyList()
        } else {
            val out = ArrayList<LauncherActivityInfo>()
            forEach { out.addAll(if(it != null) launcherApps.getActivityList(null, it) else emptyList()) }
            out
        }
    }

    override fun getActivityList(key : PackageUserKey) =
            if(key.user != null) launcherApps.getActivityList(key.packageName, key.user) else emptyList()

    /**
     * On API 26 and up, this lists shortcut-config activities per profile. It keeps every activity
     * for the primary user, but for other profiles only apps targeting Android O or later. The
     * index restarts per profile: two profiles with three entries each give 0,1,2,0,1,2. Older
     * devices query ACTION_CREATE_SHORTCUT activities through PackageManager, which covers only
     * the calling user.
     */
    override fun queryShortcuts(filter : LauncherApps.ShortcutQuery) : Collection<ShortcutConfigInfo> {
        val pm = context.packageManager
        if(SdkLevels.atLeastApi26) {
            val out = ArrayList<ShortcutConfigInfo>()
            val primaryUser = appSettings.getMyHandle()
            appSettings.getProfiles().forEach user@ {
                val isPrimaryUser = primaryUser == it
                launcherApps.getShortcutConfigActivityList(null, it).forEachIndexed { index, info ->
                    if(isPrimaryUser || info.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O) {
                        out.add(ShortcutConfigInfo.Oreo(info, index, filter, settings.cache))
                    }
                }
            }
            return out
        } else {
            val out = ArrayList<ShortcutConfigInfo>()
            pm.queryIntentActivities(Intent(Intent.ACTION_CREATE_SHORTCUT), 0).forEachIndexed { index, info ->
                out.add(ShortcutConfigInfo.Legacy(info.activityInfo, pm, index, filter, iconFactory.cache))
            }
            return out
        }
    }

    override fun startPackageShortcut(pkg: String, id: String, rect: Rect?, bundle: Bundle?, user: UserHandle) {
        // SecurityException, IllegalStateException and ActivityNotFoundException are all rethrown
        // as NougatShortcutOpException with the same code and the original as cause, so callers
        // catch one type.
        try {
            launcherApps.startShortcut(pkg, id, rect, bundle, user)
        } catch(e : SecurityException) {
            throw NougatShortcutOpException(1, null, e)
        } catch(e : IllegalStateException) {
            throw NougatShortcutOpException(1, null, e)
        } catch(e : ActivityNotFoundException) {
            throw NougatShortcutOpException(1, null, e)
        }
    }

    /**
     * pinShortcuts replaces the whole pinned set for a package. The current pinned ids are
     * therefore read first, and the full list is sent back with id added or removed. A null user
     * fails before any query.
     */
    override fun setEnabled(packageUser : PackageUserKey, id : String, value : Boolean) {
        val pkg = packageUser.packageName
        val user = packageUser.user
                ?: throw NougatShortcutOpException(2, "User is null", null)
        QueryGuard.check()
        val query = LauncherApps.ShortcutQuery()
        query.setQueryFlags(FLAG_MATCH_PINNED or FLAG_GET_KEY_FIELDS_ONLY)
        query.setPackage(pkg)
        // A null result or any caught failure becomes NougatShortcutOpException, so the rewrite
        // below only runs on a list the platform actually returned.
        val pinned = try {
            launcherApps.getShortcuts(query, user)
                    ?: throw NougatShortcutOpException(1, "Pinned shortcuts unavailable", null)
        } catch(e : DeadSystemException) {
            throw NougatShortcutOpException(1, null, e)
        } catch(e : RuntimeException) {
            throw NougatShortcutOpException(1, null, e)
        }
        val ids = ArrayList<String>()
        pinned.forEach {
            ids.add(it.id)
        }
        // Example: with pinned [a, b], enabling c sends [a, b, c], and disabling b sends [a].
        // Disabling an id that is not pinned makes remove return false, and no pin call is made.
        val changed = if(value) ids.add(id) else ids.remove(id)
        if(!changed)
            return
        try {
            launcherApps.pinShortcuts(pkg, ids, user)
        } catch(e : SecurityException) {
            throw NougatShortcutOpException(1, null, e)
        } catch(e : IllegalStateException) {
            throw NougatShortcutOpException(1, null, e)
        } catch(e : IllegalArgumentException) {
            throw NougatShortcutOpException(1, null, e)
        }
    }

    override fun canAccess() : Boolean {
        // hasShortcutHostPermission exists only from API 25, so older devices report access as
        // granted. When the call fails, the error is reported and access is treated as denied.
        if(!SdkLevels.atLeastApi25)
            return true
        return try {
            launcherApps.hasShortcutHostPermission()
        } catch(e : SecurityException) {
            ErrorReporter.report(e, "Failed to make shortcut manager call")
            false
        } catch(e : IllegalStateException) {
            ErrorReporter.report(e, "Failed to make shortcut manager call")
            false
        }
    }

    override fun setHost(changeListener: AppInfoLookup.ShortcutChangeCallback?) {
        this.changeListener = changeListener
    }

    override fun addPackageChangeCallback(pendingListener: AppInfoLookup.PackageChangeCallback?) {
        this.pendingListener = pendingListener
    }

    /**
     * Lists the package's activities for the key's user and picks the one whose ComponentName
     * equals the key. Returns null for a null user or when nothing matches.
     */
    override fun resolveActivity(key : ComponentKey) : LauncherActivityInfo? {
        val component = key.componentName
        val user = key.user
        val matchingPackage = if(user != null) launcherApps.getActivityList(component.packageName, user) else emptyList()
        return matchingPackage.firstOrNull { info -> info.componentName == component }
    }

    /**
     * Looks up a single id within packageName and returns the first match or null. A null user
     * returns null. A null packageName skips setPackage in the helper, so the id is not applied.
     */
    override fun getShortcutConfig(user : UserHandle?, packageName : String?, id : String?) =
            if(user == null) null else queryShortcuts(this, queryFlags, packageName, user, listOf(id)).firstOrNull()

    /**
     * Any exception from the icon load is wrapped in NougatShortcutOpException, not only
     * platform-specific ones.
     */
    override fun getShortcutIcon(info : ShortcutInfo, density : Int) = try {
        launcherApps.getShortcutIconDrawable(info, density)
    } catch(e : Exception) {
        throw NougatShortcutOpException(1, null, e)
    }

    /**
     * Opens the app details screen for the component built from the key's package and className. A
     * null className becomes an empty class name.
     */
    override fun startShortcut(key: PackageUserKey, className : String?, rect : Rect?, options : Bundle?) {
        launcherApps.startAppDetailsActivity(ComponentName(key.packageName, className
                ?: ""), key.user, rect, options)
    }

    /**
     * Validation runs on Dispatchers.Default, and the dispatches then happen back in the scope's
     * own context. The order is fixed: delete, disable, upsert, hide. Empty sets are skipped, so a
     * validation with no findings dispatches nothing.
     */
    override fun refresh() {
        scope.launch {
            val validator = ActivityValidator(this@ShortcutCallback, config.appSettings, config.lookup,
                    config.dispatcher, config.scope)
            withContext(Dispatchers.Default) { validator.validate() }.apply {
                if(toDelete.isNotEmpty())
                    dispatchChanges(toPackageUsers(toDelete), REMOVE_DELETE)
                if(toDisable.isNotEmpty())
                    dispatchChanges(toPackageUsers(toDisable), REMOVE_DISABLE)
                if(toUpsert.isNotEmpty())
                    dispatchChanges(toPackageUsers(toUpsert), UPSERT)
                if(toHide.isNotEmpty())
                    dispatchChanges(toPackageUsers(toHide), REMOVE_HIDE)
            }
        }
    }

    companion object {

        /**
         * A single entry becomes a setOf, and anything else fills an ArraySet. Each entry's user
         * field goes into PackageUser unchanged.
         */
        private fun toPackageUsers(changeSet : Set<ChangeEntry>) : Set<PackageUser> {
            return if(changeSet.size == 1)
                setOf(changeSet.first().let { PackageUser(it.info.packageName, it.user) })
            else {
                val set = ArraySet<PackageUser>()
                changeSet.forEach {
                    set.add(PackageUser(it.info.packageName, it.user))
                }
                set
            }
        }

        /**
         * A package filter also sets a null activity and the given ids, so ids only take effect
         * together with a package. Failures and null results give an empty list rather than an
         * exception, unlike setEnabled, which throws.
         */
        private fun queryShortcuts(owner: ShortcutCallback, queryFlags: Int, packageName: String?, user: UserHandle, ids: List<String?>? = null): ArrayList<ShortcutConfig> {
            QueryGuard.check()
            val query = LauncherApps.ShortcutQuery()
            query.setQueryFlags(queryFlags)
            if (packageName != null) {
                query.setPackage(packageName)
                query.setActivity(null)
                query.setShortcutIds(ids)
            }

            var result: List<ShortcutInfo>?
            try {
                result = owner.launcherApps.getShortcuts(query, user)
                result = result ?: emptyList()
            } catch (e: DeadSystemException) {
                result = emptyList()
            } catch (e: RuntimeException) {
                result = emptyList()
            }
            val out = ArrayList<ShortcutConfig>()
            result.forEach {
                // Each ShortcutInfo is wrapped in a NougatShortcutItem tied to the owner and its
                // AppSettings, keeping the platform's order.
                out.add(NougatShortcutItem(owner.appSettings, owner, it))
            }
            return out
        }
    }
}
