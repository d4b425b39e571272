/*
 * Configures a non-cancelable weather location dialog whose title depends on the automatic flag,
 * and attaches a WeatherLocationUpdater as its dismiss listener.
 */
package app.launcher

import java.lang.ref.WeakReference
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogScope
import dralalio.launcher.ui.BaseLauncherActivity

internal class AutomaticLocationDialogCallback(
    private val automatic: Boolean,
    private val dismissed: Boolean,
    private val host: WeatherSettingsController,
    private val reference: WeakReference<BaseLauncherActivity?>
) : (DialogScope) -> Unit {
    override fun invoke(dialog: DialogScope) {
        dialog.setTitle(
            dialog.getText(
                if (automatic) R.string.weather_location_automatic
                else R.string.weather_location_fixed
            )
        )
        dialog.setTag("WEATHER_LOCATION")
        // Cancelable is turned off, so the user must leave the dialog through a dismissal, and the
        // updater below runs then.
        dialog.settings.cancelable = false
        // No summary updater is passed, so the updater gets only the host, the activity reference
        // and both flags.
        dialog.setOnDismissListener(WeatherLocationUpdater(
            host, reference, summaryUpdater = null, dismissed, automatic
        ))
    }
}
