package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import java.text.DateFormat
import java.util.Date

/**
 * Fills the "weathertime" dialog: when the weather location was last stamped
 * (pref WEATHER_LOCATION_TIMESTAMP), or "never" when it was not yet.
 */
class WeatherTimeDialogAction(private val helper: DebugActions) : (DialogActions) -> Unit {
    override fun invoke(dialog: DialogActions) {
        val time = helper.prefs.getLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", 0L)
        dialog.setTitle("Weather location time")
        val text = if (time == 0L) "never" else DateFormat.getDateTimeInstance().format(Date(time))
        dialog.setMessage(text, true, false)
        DialogActions.Defaults.addEditTextDefault(dialog, dialog.getText(R.string.button_okay), null, false, false, false, null, 62)
    }
}
