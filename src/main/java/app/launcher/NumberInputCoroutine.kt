package app.launcher

import android.location.Location
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.NumberFormat
import kotlin.coroutines.Continuation

/**
 * The coordinates dialog's okay (NumberInputDialogTask): parses the latitude and longitude with
 * [numberFormat]; a value that is no coordinate marks its input, else the place at those
 * coordinates is saved as the weather location and the dialog closes.
 */
class NumberInputCoroutine(
    private val controller: WeatherSettingsController,
    private val numberFormat: NumberFormat,
    private val firstInput: EditText,
    private val secondInput: EditText,
    private val firstInputLayout: TextInputLayout,
    private val dialog: SimpleSheetDialog,
    private val secondInputLayout: TextInputLayout,
    private val ref: x9GAR4JSF0uEOL5iR<iSuoG5VLdI>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val latitude = parseCoordinate(numberFormat, firstInput.text.toString(), 90.0)
        val longitude = parseCoordinate(numberFormat, secondInput.text.toString(), 180.0)
        val invalid = dialog.context.getString(R.string.weather_coordinates_invalid)
        firstInputLayout.error = if (latitude == null) invalid else null
        secondInputLayout.error = if (longitude == null) invalid else null
        if (latitude == null || longitude == null) return
        val location = Location("manual").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
        val place = withContext(Dispatchers.IO) { controller.forecastLoader.resolveAddress(LocationUpdate(location)) }
        controller.settingsStore.saveLocation(place, false)
        dialog.hideDialog()
    }
}
