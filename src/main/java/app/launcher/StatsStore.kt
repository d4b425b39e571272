package app.launcher

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.CoroutineScope

/**
 * One phone-overuse survey session: the week's app usage from [usageRepository], the dialog
 * manager that shows the survey prompt ([surveyPrompts]) and the [scope] its follow-up runs on.
 * Built by [OveruseSurveyManager.createSession].
 */
class StatsStore(
    @JvmField val context: Context,
    @JvmField val prefs: SharedPreferences,
    @JvmField val usageRepository: UsageRepository,
    @JvmField val surveyPrompts: ItemPickerActions,
    @JvmField val scope: CoroutineScope
)
