/*
 * Builds the coordinate-entry dialog. When the double text input layout is shown,
 * CoordinatesLayoutBuilder fills it, and a subtitle note with a help link follows it.
 */
package app.launcher

import java.text.DecimalFormat
import java.text.NumberFormat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogScope
import kotlin.jvm.internal.Ref

internal class CoordinatesInputDialogCallback(
    private val request: LocationRequest,
    private val host: WeatherSettingsController,
    private val numberFormat: NumberFormat,
    private val ref: Ref.ObjectRef<LocationRequest>
): (DialogScope) -> Unit {
    override fun invoke(dialog: DialogScope) {
        dialog.setTitle(dialog.getText(R.string.weather_location_fixed))
        dialog.setTag("WEATHER_LOCATION")
        // This local formatter hides the numberFormat property. The builder gets both, local one
        // first, so 12.3456 shows as 12.35 and 12.0 as 12.
        val numberFormat = DecimalFormat("#.##")
        dialog.setCanceledOnTouchOutside(true)

        // The builder also receives the current request, the host and the shared ref holder for
        // the chosen coordinates.
        dialog.addButton(
            R.layout.dialog_content_double_text_input,
            onShow = CoordinatesLayoutBuilder(numberFormat, request, host, this.numberFormat, ref)
        )
        dialog.setSubtitle(
            dialog.getText(R.string.enter_coordinates_note),
            "https://help.appmaker.example/article/137-cannot-enter-weather-location"
        )
    }
}
