package app.launcher

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
) {
    /**
     * Shows the survey prompt again, with the week's usage as it is now, on [scope]. The session
     * reads its usage itself: the [screen] and [refs] that StatsRefresher hands over are not needed.
     */
    fun refresh(screen: ScreenNode, refs: ClassRefs) {
        scope.launch { overuseSurveyCoroutine(this@StatsStore) }
    }
}
