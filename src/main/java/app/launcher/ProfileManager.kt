/*
 * Keeps a two-way map between user profiles and their serial numbers. The map is built at
 * construction and rebuilt when a managed profile is added or removed. The app's own handle and
 * serial are cached once, so lookups for them skip the maps and the lock. Each map access holds
 * the instance lock. The quiet-mode methods read the current profile list from these maps.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.util.ArrayMap
import android.util.LongSparseArray as SerialMap
import androidx.core.content.ContextCompat as PermissionCompat
import dralalio.launcher.util.EntityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 프로파일 관리 + UserHandle 맵 + quiet mode sync
class ProfileManager(context: Context, profileEventSource: ProfileEventSource) : AppSettings, ProfileChangeListener, Mapper {
    private val userManager = PermissionCompat.getSystemService(context, UserManager::class.java)!!
    private val packageManager = context.packageManager
    private val myHandle = Process.myUserHandle()
    private val mySerial = userManager.getSerialNumberForUser(myHandle)

    /**
     * Both maps are replaced together under the lock. Readers use !! because init fills them
     * before any call can arrive.
     */
    private var serialToHandle: SerialMap<UserHandle>? = null
    private var handleToSerial: ArrayMap<UserHandle, Long>? = null

    init {
        reloadProfiles()
        profileEventSource.addListener(this)
    }

    private fun reloadProfiles() {
        synchronized(this) {
            // Builds fresh maps and swaps them in, so a reader never sees a half-filled map. If
            // userProfiles is null, both maps end up empty.
            val s = SerialMap<UserHandle>()
            val h = ArrayMap<UserHandle, Long>()
            userManager.userProfiles?.forEach { user ->
                val serial = userManager.getSerialNumberForUser(user)
                s.put(serial, user)
                h.put(user, serial)
            }
            serialToHandle = s
            handleToSerial = h
        }
    }

    /**
     * A null handle, or one missing after a reload, yields -1.
     */
    override fun getSerialForHandle(handle: UserHandle?): Long {
        if (isMyHandle(handle)) return mySerial
        if (handle == null) return -1
        return synchronized(this) { handleToSerial!![handle] ?: -1 }
    }

    override fun getValidSerial(handle: UserHandle?): Long = requireValidSerial(getSerialForHandle(handle))
    override fun getMyHandle() = myHandle
    override fun isMyHandle(handle: UserHandle?) = handle == myHandle
    /**
     * -1 is the "no serial" value returned by getSerialForHandle, so getValidSerial throws for
     * unknown handles.
     */
    override fun requireValidSerial(serial: Long) = if (serial == -1L) throw EntityException("serial number invalid") else serial
    override fun getMySerial() = mySerial

    override fun getHandleForSerial(serial: Long) = when (serial) {
        mySerial -> myHandle
        else -> synchronized(this) { serialToHandle!![serial] }
    }

    override fun getProfiles() = synchronized(this) { ArrayList(handleToSerial!!.keys) }

    /**
     * A null label becomes "", and a null handle leaves the label unbadged.
     */
    override fun getBadgedLabel(label: String?, handle: UserHandle?): String = when {
        label == null -> ""
        handle != null -> packageManager.getUserBadgedLabel(label, handle).toString()
        else -> label
    }

    private fun hasMultipleProfiles() = synchronized(this) { handleToSerial!!.size > 1 }

    /**
     * Returns false below API 28 or on SecurityException, otherwise true, even when no profile was
     * changed.
     */
    override suspend fun syncQuietMode(quietModeEnabled: Boolean): Boolean {
        if (!SdkLevels.atLeastApi28) return false
        return try { withContext(Dispatchers.IO) {
            if (hasMultipleProfiles()) {
                getProfiles().forEach { user ->
                    if (user != myHandle && (!SdkLevels.atLeastApi30 || userManager.isManagedProfile(user.identifier))) {
                        QuietModeUtils.setQuietModeEnabled(userManager, quietModeEnabled, user)
                    }
                }
            }
        }; true } catch (e: SecurityException) { false }
    }

    override fun createQuietModeState() = synchronized(this) { QuietModeState() }

    inner class QuietModeState : AppSettings.QuietModeView {
        /**
         * With fewer than two profiles the map is empty, so every user reads as not quiet. Below
         * API 24, each entry is false.
         */
        val quietStates = getProfiles().let { it.takeIf { it.size > 1 }?.associate { it to if (SdkLevels.atLeastApi24) userManager.isQuietModeEnabled(it) else false }.orEmpty() }
        override fun isQuietModeEnabled(user: UserHandle) = quietStates[user] == true
    }

    override fun onProfileBroadcast(intent: Intent?, action: String?) {
        // Other actions, including null, leave the maps unchanged.
        when (action) {
            Intent.ACTION_MANAGED_PROFILE_ADDED,
            Intent.ACTION_MANAGED_PROFILE_REMOVED -> reloadProfiles()
        }
    }
}
