package app.launcher

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ItemPickerActions

/** The troubleshooting sheet (TroubleshootDialogAction) under the name checkDefaultLauncherNotice shows it by. */
class DefaultLauncherDialog(val presenter: LauncherSettingsPresenter)

/** Shows the troubleshooting sheet: TroubleshootDialogAction builds its rows. */
fun ItemPickerActions.show(dialog: DefaultLauncherDialog) {
    collectItems<Int> { TroubleshootDialogAction(dialog.presenter).invoke(it) }
}

/** Whether [time] (epoch milliseconds) lies more than [age] milliseconds back. */
fun isOlderThan(time: Long, age: Long): Boolean = System.currentTimeMillis() - time > age

/** The troubleshooting sheet's info row: opens the help article on a launcher that does not stay the default. */
class TroubleshootInfoAction(private val sheet: DialogSheet<*>) : (View) -> Unit {
    override fun invoke(view: View) {
        UrlOpener.open(sheet.context, sheet.context.getString(R.string.troubleshoot_launcher_not_staying_as_default_link))
    }
}

/** The troubleshooting sheet's Switch launcher row: the system's picker of the default home app. */
class SwitchLauncherAction(private val owner: LauncherSettingsPresenter) : (View) -> Unit {
    override fun invoke(view: View) = owner.startDefaultLauncherPicker(view)
}
