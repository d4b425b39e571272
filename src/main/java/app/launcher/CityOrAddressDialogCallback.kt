/*
 * Builds the fixed-location dialog as a multiline text input for a city or address. Each edit goes
 * to a LocationSearchCallback that shares the ref holder with the host, and LocationInputValidator
 * checks the entered text.
 */
package app.launcher

import android.text.InputType
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogScope
import kotlin.jvm.internal.Ref

/**
 * ref is a mutable Ref.ObjectRef holder. It goes straight to LocationSearchCallback, so any result
 * stored there is visible to whoever created the holder.
 */
internal class CityOrAddressDialogCallback(
    private val ref: Ref.ObjectRef<LocationSearchResult>,
    private val host: WeatherSettingsController
): (DialogScope) -> Unit {
    override fun invoke(dialog: DialogScope) {
        dialog.setTitle(dialog.getText(R.string.weather_location_fixed))
        dialog.setTag("WEATHER_LOCATION")
        dialog.setCanceledOnTouchOutside(true)

        val context = dialog.context
        val searchIcon = ContextCompat.getDrawable(context, R.drawable.ic_location_on_24dp)
        dialog.addTextInput(
            text = dialog.context.getString(R.string.weather_location_your_city_or_address),
            icon = searchIcon,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS,
            multiline = true,
            errorMessage = null,
            onChange = LocationSearchCallback(ref, host),
            validator = LocationInputValidator
        )
    }
}
