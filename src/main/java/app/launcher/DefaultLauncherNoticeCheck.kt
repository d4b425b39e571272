/*
 * Stops when markNoticeShown(true) returns true; otherwise it shows the launcher dialog if the
 * last notice is over a day old, or else opens the picker.
 */
package app.launcher

import android.text.format.DateUtils
import android.view.View

suspend fun LauncherSettingsPresenter.checkDefaultLauncherNotice(view: View) {
    if (settings.markNoticeShown(true)) return
    if (isOlderThan(settings.lastNoticeTime, DateUtils.DAY_IN_MILLIS)) {
        analytics.logEvent("launcher_not_staying_default_notice_seen")
        dialogManager.show(DefaultLauncherDialog(this))
    } else {
        startDefaultLauncherPicker(view)
    }
}
