package app.launcher

import android.content.SharedPreferences
import android.view.View

/**
 * The notification options sheet's two settings (NotificationOnboardingAction), kept in the
 * preferences: whether message previews show and whether the notification summary is on.
 */
class NotificationBatchSettings(private val prefs: SharedPreferences) {
    /** Whether message previews show (the sheet's first row). */
    fun batchConfig(): Boolean = prefs.getBoolean(KEY_PREVIEWS, true)

    /** Whether the notification summary is on (the sheet's second row). */
    fun isBatchingActive(): Boolean = prefs.getBoolean(KEY_SUMMARY, false)

    fun setPreviews(enabled: Boolean) = prefs.edit().putBoolean(KEY_PREVIEWS, enabled).apply()

    fun setBatchingActive(enabled: Boolean) = prefs.edit().putBoolean(KEY_SUMMARY, enabled).apply()

    private companion object {
        const val KEY_PREVIEWS = "dralalio.launcher.key.NOTIFICATION_PREVIEWS"
        const val KEY_SUMMARY = "dralalio.launcher.key.NOTIFICATION_SUMMARY"
    }
}

/** The previews row's switch: stores the new state. */
class TogglePreviewsAction(private val state: NotificationState) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) = state.batcher.setPreviews(checked)
}

/** The summary row's switch: stores the new state. */
class ToggleSummaryAction(private val state: NotificationState) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) = state.batcher.setBatchingActive(checked)
}
