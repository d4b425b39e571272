/*
 * Shows the location notice text with a single okay button and passes null to setOnCancelListener.
 * As a stateless object, the same instance serves every call.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogScope

/**
 * Builds the weather location notice dialog.
 */
object WeatherLocationNoticeDialogCallback: (DialogScope) -> Unit {
    override fun invoke(dialog: DialogScope) {
        dialog.run {
            setTitle(getText(R.string.weather_location))
            setTag("WEATHER_LOCATION")
            setMessage(getText(R.string.weather_location_notice))
            addEditText(getText(R.string.button_okay))
            setOnCancelListener(null)
        }
    }
}
