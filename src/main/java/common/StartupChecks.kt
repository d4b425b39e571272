package common

import app.launcher.ContactSearchSettings

/**
 * Created with the home activity (HomeActivity resolves it first thing in onCreate): runs the launcher's start
 * check, the update/expiry check of the default-launcher prompt (DefaultLauncherPrompt decides it: the version's
 * expiry date, the minimum version and the blocked versions), whose listeners then show the prompt.
 */
class StartupChecks(prompt: ContactSearchSettings) {
    init {
        prompt.checkPromptState()
    }
}
