package common

import android.content.SharedPreferences
import app.launcher.ContactSearchSettings
import app.launcher.FlagController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Created with the home activity (HomeActivity resolves it first thing in onCreate): runs the launcher's start
 * check, the update/expiry check of the default-launcher prompt (DefaultLauncherPrompt decides it: the version's
 * expiry date, the minimum version and the blocked versions), whose listeners then show the prompt. Before it, a
 * first start (no FIRST_START_TIME yet) keeps its time and the onboarding's done flags that follow from the settings,
 * as BackupController's setup does (later starts leave both); once the home activity is made, the default-launcher
 * state is read, whose first reading tells the listeners (the set-as-default card) when another app is the home app.
 */
class StartupChecks(prompt: ContactSearchSettings, prefs: SharedPreferences, flags: Lazy<FlagController>, scope: CoroutineScope) {
    init {
        if (!prefs.contains("dralalio.launcher.key.FIRST_START_TIME")) {
            prompt.setFirstStartTime(System.currentTimeMillis())
            flags.value.applyDefaultFlags()
        }
        prompt.checkPromptState()
        scope.launch { prompt.refreshState(false) }
    }
}
