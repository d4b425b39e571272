/*
 * Shows the morning mode intro sheet and stores the feature's on/off flag when the sheet's switch
 * changes. showIntro returns early if policy disallows the mode, sets the allow flag if needed,
 * then builds a sheet with two info items and a switch whose handler runs setMorningModeEnabled in
 * the caller's scope. Enabling on API 33 and above first needs the notification permission, and a
 * refused request leaves the stored flag unchanged.
 */
package app.launcher

import kotlin.Unit
import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MorningModeController(
	private val itemPickerActions: ItemPickerActions,
	private val viewModel: MorningModeViewModel,
	private val preferences: SharedPreferences,
	private val permissions: AuthStore,
	private val navigator: AnalyticsController,
	private val wellbeingStatus: UsageAnalyticsController,
	private val context: Context
) {
	fun showIntro(scope: CoroutineScope) {
		// A policy block shows a generic error toast and returns before any preference is written
		// or any sheet is built.
		if (viewModel.policy.getBoolean("disallow_morning_mode") == true) {
			CrashLogger.showUnknownErrorToast(context)
			return
		}
		// The allow flag is written only when isAllowed() is false, so opening the intro grants
		// the allowance.
		if (!viewModel.isAllowed())
			Prefs.putBooleanPref(preferences, "dralalio.launcher.key.ALLOW_MORNING_MODE", true)
		itemPickerActions.collectItems<Int> { it.run {
			setTitle(getString(R.string.morning_mode))
			setHeader(getString(R.string.notification_summary_experimental_note), false)
			DialogSheet.DialogSheetDefaults.`addItemWithHandler$default`(
				this, 0,
				getString(R.string.morning_mode_heads_up_title),
				getString(R.string.morning_mode_heads_up_text),
				getSectionAt(R.drawable.ic_bell), null, 16
			)
			DialogSheet.DialogSheetDefaults.`addItemWithHandler$default`(
				this, 1,
				getString(R.string.morning_mode_plans_title),
				getString(R.string.morning_mode_plans_text),
				getSectionAt(R.drawable.ic_home_24dp), null, 16
			)
			// The switch starts from shouldShowIntro(), and each toggle passes the new checked
			// value to MorningModeHandler.
			addInputField(
				null,
				MorningModeHandler(owner = this@MorningModeController, callerScope = scope),
				viewModel.shouldShowIntro()
			)
		} }
	}

	/** Turns morning mode on or off as the intro sheet's switch does (ReplaceIconPackSuspendLambda's call). */
	suspend fun replace(enabled: Boolean) = setMorningModeEnabled(enabled)

	/** Turns morning mode off (its notification's deactivate action, OwnNotificationDismissedReceiver). */
	fun deactivate() = Prefs.putBooleanPref(preferences, "dralalio.launcher.key.ENABLE_MORNING_MODE", false)

	/**
	 * Requests the notification permission where needed, offers the wellbeing prompt and stores the choice.
	 */
	private suspend fun setMorningModeEnabled(checked: Boolean) {
		if (checked && SdkLevels.atLeastApi33 && !permissions.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
			// A refused request returns before the preference write, so the stored value stays as
			// it was.
			if (!permissions.requestPermission(Manifest.permission.POST_NOTIFICATIONS))
				return
		}
		if (checked && !wellbeingStatus.isWellbeingEnabled())
			// The wellbeing prompt is launched in the navigator's scope and not awaited, so the
			// flag below is stored whatever the prompt's outcome.
			navigator.actions.launch(WellbeingAction(R.string.morning_mode_join_wellbeing_initiative, navigator))
		// Turning the mode off skips both checks above and writes false directly, as deactivate()
		// does.
		Prefs.putBooleanPref(preferences, "dralalio.launcher.key.ENABLE_MORNING_MODE", checked)
	}

	/**
	 * Wraps the switch's plain (Boolean) -> Unit callback so the suspending work runs in the scope
	 * given to showIntro.
	 */
	private class MorningModeHandler(
		private val owner: MorningModeController,
		private val callerScope: CoroutineScope
	) : (Boolean) -> Unit {
		override fun invoke(checked: Boolean) {
			callerScope.launch {
				owner.setMorningModeEnabled(checked)
			}
		}
	}
}
