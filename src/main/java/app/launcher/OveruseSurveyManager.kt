package app.launcher

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope

/** Starts phone-overuse survey sessions ([StatsStore]) on a caller's scope. */
class OveruseSurveyManager(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val usageRepository: UsageRepository,
    private val itemPickerActions: ItemPickerActions
) {
    fun createSession(scope: CoroutineScope): StatsStore =
        StatsStore(context, prefs, usageRepository, itemPickerActions, scope)

    /** A session for [activity], on its lifecycle scope (StatsRefresher). */
    operator fun get(activity: HomeActivity): StatsStore = createSession(activity.lifecycleScope)
}
