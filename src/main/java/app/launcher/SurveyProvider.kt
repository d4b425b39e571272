package app.launcher

import android.content.SharedPreferences

/** The surveys waiting to be shown to the user, stored in the app's preferences. */
class SurveyProvider(private val prefs: SharedPreferences) {
    /** How many surveys are still to be shown; 0 when none is stored. */
    fun load(): Int = prefs.getInt(KEY_PENDING_SURVEY_COUNT, 0)

    private companion object {
        const val KEY_PENDING_SURVEY_COUNT = "dralalio.launcher.key.PENDING_SURVEY_COUNT"
    }
}
