/*
 * Keeps Firebase Analytics and Crashlytics collection in step with one stored boolean preference,
 * and only sends events while that preference is on. The constructor reads the preference into a
 * cached flag and registers this object as a preference listener. When the preference changes, the
 * listener turns both collections on or off. Turning them on gives Crashlytics a new random user
 * id. Turning them off resets analytics data and deletes the stored id. Event logging and
 * setUserId reach Firebase only while isActive holds.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticsController2(context: Context, private val prefs: SharedPreferences, private val config: ContactSearchSettings) : SharedPreferences.OnSharedPreferenceChangeListener, Analytics {

    private val analytics = FirebaseAnalytics.getInstance(context)
    /**
     * This flag is cached when the object is built and is then updated only by
     * onSharedPreferenceChanged, so isActive reads it without touching the preferences.
     */
    private var analyticsEnabled = isAnalyticsEnabled()

    init {
        // SharedPreferences keeps only a weak reference to its listeners, so this object must stay
        // reachable for preference changes to arrive.
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        Prefs.putBooleanPref(prefs, "dralalio.launcher.key.ANALYTICS", enabled)
    }

    override fun isAnalyticsEnabled(): Boolean {
        return prefs.getBoolean("dralalio.launcher.key.ANALYTICS", false)
    }

    /**
     * True only when false has been explicitly stored; a missing key returns false here, even
     * though isAnalyticsEnabled also reports false.
     */
    override fun isAutoUploadDisabled(): Boolean =
        prefs.contains("dralalio.launcher.key.ANALYTICS") && !isAnalyticsEnabled()

    override fun crashlyticsUserId(): String {
        // Falls back to "none" when no id is stored, for example after analytics has been turned
        // off.
        return prefs.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null) ?: "none"
    }

    override fun setUserId(userId: String?) {
        if (isActive()) {
            analytics.setUserId(userId)
        }
    }

    override fun refreshCrashlyticsUserId() {
        // This checks the stored preference, not isActive, so the id still rotates when config
        // reports disabled.
        if (isAnalyticsEnabled()) {
            rotateCrashlyticsUserId(FirebaseCrashlytics.getInstance())
        }
    }

    private fun rotateCrashlyticsUserId(crashlytics: FirebaseCrashlytics) {
        val newId = UUID.randomUUID().toString()
        crashlytics.setUserId(newId)
        prefs.edit { putString("dralalio.launcher.key.CRASHLYTICS_USER_ID", newId) }
    }

    override suspend fun fetchUserId(): String? {
        return withContext(Dispatchers.IO) {
            analytics.firebaseInstanceId
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "dralalio.launcher.key.ANALYTICS" -> {
                val shouldEnableAnalytics = isAnalyticsEnabled()
                // The cache is updated first so that isActive follows the new value for every
                // later call.
                this.analyticsEnabled = shouldEnableAnalytics

                val crashlytics = FirebaseCrashlytics.getInstance()
                analytics.setAnalyticsCollectionEnabled(shouldEnableAnalytics)
                crashlytics.setCrashlyticsCollectionEnabled(shouldEnableAnalytics)
                if (shouldEnableAnalytics) {
                    rotateCrashlyticsUserId(crashlytics)
                } else {
                    analytics.resetAnalyticsData()
                    // The id is removed so that crashlyticsUserId returns "none" until analytics
                    // is turned back on.
                    prefs.edit {
                        remove("dralalio.launcher.key.CRASHLYTICS_USER_ID")
                    }
                }
            }
        }
    }

    override fun logEvent(parameters: Bundle?, name: String) {
        if (isActive()) {
            analytics.logEvent(name, parameters)
        }
    }

    override fun isActive(): Boolean {
        return analyticsEnabled && !config.isDisabled()
    }

}
