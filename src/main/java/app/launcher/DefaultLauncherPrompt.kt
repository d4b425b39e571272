/*
 * Keeps the prompt-needed flag and the last seen default-launcher result in memory, reads
 * suppression, start time and notice time from SharedPreferences, and notifies registered
 * listeners when these change. checkPromptState re-evaluates at most once per day, while
 * refreshPromptState re-evaluates at once. Both use shouldPrompt, which asks for a prompt when the
 * build is past its expiry, below the remote minimum version, or blacklisted. refreshState looks
 * up the system default launcher off the main thread. Construction registers the instance with the
 * settings observers and the remote-config listeners.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Purpose: Tracks whether the app is the default launcher and decides when to remind the user.
 */
class DefaultLauncherPrompt(
    private val context: Context,
    val remoteConfig: FeatureFlags,
    private val prefs: SharedPreferences,
    events: SettingsHost
) : PromptSettings, OnboardingTarget, ContactSearchSettings {
    /**
     * Zero means the first checkPromptState call evaluates, because any real current time is more
     * than one day past zero.
     */
    private var lastCheckTime = 0L
    private var promptNeeded = false
    /**
     * Starts true, so a first refreshState that finds the app is not default notifies listeners,
     * while one that finds it is default stays silent.
     */
    private var lastKnownDefault = true
    private val listeners = mutableListOf<ContactSearchSettings.Listener>()

    init {
        events.settings.addObserver(this)
        remoteConfig.listeners.register(this)
    }

    override fun addListener(listener: ContactSearchSettings.Listener) {
        listeners += listener
    }

    override fun checkPromptState() {
        val now = System.currentTimeMillis()
        // The window is 86,400,000 ms, one day; a call made 10 hours after the last evaluation
        // does nothing.
        if (now > lastCheckTime + 24 * 60 * 60 * 1000L) {
            lastCheckTime = now
            updatePromptNeeded(shouldPrompt())
        }
    }

    override fun isPromptNeeded() = promptNeeded

    private fun updatePromptNeeded(newValue: Boolean) {
        // Listeners fire only when the value actually changes, so repeated evaluations with the
        // same result are silent.
        if (promptNeeded != newValue) {
            promptNeeded = newValue
            listeners.forEach(ContactSearchSettings.Listener::onPromptChanged)
        }
    }

    override fun refreshPromptState() {
        updatePromptNeeded(shouldPrompt())
    }

    override fun isPromptSuppressed() = prefs.getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false)
    override fun setSuppressPrompt(value: Boolean) {
        if (value != isPromptSuppressed()) {
            Prefs.putBooleanPref(prefs, "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", value)
            listeners.forEach { it.onStateChanged(lastKnownDefault, isPromptSuppressed()) }
        }
    }

    override suspend fun refreshState(force: Boolean): Boolean {
        val isDefaultLauncher = queryIsDefaultLauncher()
        if (lastKnownDefault != isDefaultLauncher) {
            lastKnownDefault = isDefaultLauncher
            listeners.forEach { it.onStateChanged(isDefaultLauncher, isPromptSuppressed()) }
        }
        // Returns true when the app is default; otherwise true only when force is set and the
        // prompt is suppressed, so force=false always gives false here.
        return if (isDefaultLauncher) true else (force && isPromptSuppressed())
    }

    /**
     * Falls back to the current time when nothing is stored, so the result changes from call to
     * call until setFirstStartTime writes a value.
     */
    override fun getFirstStartTime() =
        prefs.getLong("dralalio.launcher.key.FIRST_START_TIME", System.currentTimeMillis())

    override fun setFirstStartTime(time: Long) {
        prefs.edit(commit = false) {
            putLong("dralalio.launcher.key.FIRST_START_TIME", time)
        }
    }

    override fun getLastSetAsDefaultDate(): Long {
        return prefs.getLong("dralalio.launcher.key.LAST_SET_AS_DEFAULT_DATE", 0L)
    }

    override var lastNoticeTime = 0L
        private set

    override fun markNoticeShown(shown: Boolean): Boolean {
        // lastNoticeTime takes the previously stored time, because it is read before any new
        // timestamp is written.
        lastNoticeTime = prefs.getLong("dralalio.launcher.key.DEFAULT_LAUNCHER_NOTICE_TIME", 0L)
        if (shown) prefs.edit { putLong("dralalio.launcher.key.DEFAULT_LAUNCHER_NOTICE_TIME", System.currentTimeMillis()) }
        return isPromptSuppressed()
    }

    private fun shouldPrompt(): Boolean {
        val currentDate = System.currentTimeMillis()
        val expirationLength = remoteConfig.getLong("app_version_expiration_length")
        // 1683188375447 is the reference time of this version, in epoch milliseconds
        val expirationDate = 1683188375447L + (expirationLength
            ?: (180 * 24 * 60 * 60 * 1000L))
        if (currentDate > expirationDate) {
            return true
        }
        val minVersion = remoteConfig.getLong("min_version")
        // 905 is this build's version code
        if (minVersion != null && 905L < minVersion) {
            return true
        }
        if (isVersionBlacklisted()) return true
        return false
    }

    override fun dismiss() {
    }

    override fun isVersionBlacklisted(): Boolean {
        val blacklist = remoteConfig.getIntList("blacklisted_versions", null) ?: return false
        // A null list from remote config means the version is not blacklisted.
        return blacklist.isNotEmpty() && 905 in blacklist
    }

    override val isContactSearchDisabled: Boolean
        get() = !prefs.getBoolean("dralalio.launcher.key.ENABLE_CONTACT_SEARCH", true)

    override fun isDisabled() = remoteConfig.getBoolean("analytics_disabled") == true

    private suspend fun queryIsDefaultLauncher(): Boolean {
        // Resolution runs on the IO dispatcher; a null result does not match the package name, so
        // the function returns false.
        return withContext(Dispatchers.IO) { resolveDefaultLauncher(context) }
            ?.packageName == "dralalio.launcher"
    }

    companion object
}
