package app.launcher

import android.app.Activity

/**
 * The error and usage reports' setting after a change (ReportConsentLauncher): the reports start
 * with the launcher, so the change applies once it restarts, as the restart notice says.
 */
object ReportSettings {
    /** The restart notice's Okay: the launcher restarts with the changed setting. */
    fun enable(activity: Activity) {
        LauncherRestarter.restart(activity)
    }
}
