package app.launcher

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.ui.BaseLauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/*
 * The weather location dialogs' collaborators, written from their calls: the settings' view model
 * (WeatherSettingsController), the places they find and the callbacks of their inputs and buttons.
 */

/**
 * The weather settings' view model as the location dialogs use it: the location lookups
 * ([forecastLoader]), the settings a chosen place is saved to ([settingsStore]), the feedback
 * settings ([locationSourceStore]) and the scope that runs the dialogs and reports their errors.
 */
class WeatherSettingsController(
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val forecastLoader: LocationProvider,
    @JvmField val settingsStore: WeatherSettings,
    @JvmField val coroutineScope: SettingsScope,
    private val dialogManager: ItemPickerActions,
    private val permissions: AuthStore,
) {
    @JvmField val locationSourceStore = FeedbackSettings(context)

    /**
     * The location choice: the device's location (okay) or a place of the user's ("Choose
     * manually": a city or address, or, where the geocoder finds none, its coordinates), which
     * is then saved as the weather location.
     */
    fun chooseLocation(activity: WeakReference<BaseLauncherActivity>) = coroutineScope.launch {
        val fixed = !settingsStore.useDeviceLocation() && settingsStore.location() != null
        when (dialogManager.getItemState(null, FixedLocationDialogCallback(fixed))) {
            DialogResult.POSITIVE -> chooseAutomatic(activity)
            DialogResult.NEGATIVE -> chooseFixed(activity)
            else -> {}
        }
    }

    private suspend fun chooseAutomatic(activity: WeakReference<BaseLauncherActivity>) {
        if (!LocationStatus(context).isLocationEnabled()) {
            dialogManager.getItemState(null, LocationSettingsDialogAction.INSTANCE)
            return
        }
        if (!forecastLoader.hasPermission() && !permissions.requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) return
        dialogManager.getItemState(null, AutomaticLocationDialogCallback(true, true, this, WeakReference(activity.get())))
    }

    private suspend fun chooseFixed(activity: WeakReference<BaseLauncherActivity>) {
        val search = Ref.ObjectRef<LocationSearchResult>()
        dialogManager.getItemState(null, CityOrAddressDialogCallback(search, this))
        val query = search.element?.query?.takeIf { it.isNotEmpty() } ?: return
        val found = withContext(Dispatchers.IO) { context.geocode(query) }
        val place = found ?: run {
            val saved = settingsStore.location()
            val coordinates = Ref.ObjectRef<LocationRequest>()
            dialogManager.getItemState(null, CoordinatesInputDialogCallback(
                LocationRequest(saved?.latitude ?: 0.0, saved?.longitude ?: 0.0), this, NumberFormat.getInstance(), coordinates))
            val chosen = coordinates.element ?: return
            val location = Location("manual").apply {
                latitude = chosen.latitude
                longitude = chosen.longitude
            }
            withContext(Dispatchers.IO) { forecastLoader.resolveAddress(LocationUpdate(location)) }
        }
        dialogManager.getItemState(null, FixedLocationAction(place, this, activity))
    }
}

/** A scope of the settings that shows its errors as a toast. */
class SettingsScope(private val context: Context, scope: CoroutineScope) : CoroutineScope by scope {
    fun showError(e: Throwable, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

/** The system's feedback settings: [refresh] haptic feedback on, [animate] animations on. */
class FeedbackSettings(private val context: Context) {
    val refresh: Boolean
        get() = Settings.System.getInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) != 0
    val animate: Boolean
        get() = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
}

/** A place: its coordinates and, where the geocoder knows it, its address. */
class LocationInfo(@JvmField val latitude: Double, @JvmField val longitude: Double, @JvmField val address: Address?) {
    /** The place's name: its town or first address line, else its coordinates. */
    val displayName: String
        get() = address?.locality ?: address?.getAddressLine(0)
            ?: String.format(Locale.US, "%.2f, %.2f", latitude, longitude)

    fun name(): String = displayName
}

/** A device location whose address is to be looked up. */
class LocationUpdate(@JvmField val location: Location)

/** Coordinates as the coordinates dialog takes and gives them. */
class LocationRequest(@JvmField val latitude: Double, @JvmField val longitude: Double)

/** What a location lookup runs for (LocationSource's); no caller shows more of it. */
class LocationContext

/** The text typed into the city or address search. */
class LocationSearchResult(@JvmField val query: String)

/** The address's lines, joined by commas. */
fun Address.formatAddress(): String = (0..maxAddressLineIndex).mapNotNull { getAddressLine(it) }.joinToString(", ")

/** A place's address from the platform's geocoder; null without one or when it finds none. */
fun Context.geocode(query: String): LocationInfo? {
    if (!Geocoder.isPresent()) return null
    val address = try {
        Geocoder(this, Locale.getDefault()).getFromLocationName(query, 1)?.firstOrNull()
    } catch (e: IOException) {
        null
    } ?: return null
    return if (address.hasLatitude() && address.hasLongitude()) LocationInfo(address.latitude, address.longitude, address) else null
}

/** Joins two paragraphs of a dialog's message. */
object LineBreak {
    @JvmStatic fun append(builder: SpannableStringBuilder): SpannableStringBuilder = builder.append("\n\n")
}

/** Keeps the typed city or address in [ref] for the search that follows the dialog. */
class LocationSearchCallback(
    private val ref: Ref.ObjectRef<LocationSearchResult>,
    private val host: WeatherSettingsController,
) : (SimpleSheetDialog, CharSequence, TextInputLayout, EditText) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, text: CharSequence, layout: TextInputLayout, input: EditText) {
        layout.error = null
        ref.element = LocationSearchResult(text.toString().trim())
    }
}

/** The keyboard's action on the city or address input: an empty entry stays, any other closes the dialog for the search. */
object LocationInputValidator : (SimpleSheetDialog, TextInputLayout, EditText) -> Boolean {
    override fun invoke(dialog: SimpleSheetDialog, layout: TextInputLayout, input: EditText): Boolean {
        if (input.text.isNullOrBlank()) {
            layout.error = dialog.context.getString(R.string.weather_location_not_found)
        } else {
            dialog.hideDialog()
        }
        return true
    }
}

/**
 * Fills the coordinates dialog's two inputs with [request]'s latitude and longitude ([shown]'s
 * format); the keyboard's action on the second parses both ([parse]'s format) and keeps them in
 * [ref], or marks the one that is no coordinate.
 */
class CoordinatesLayoutBuilder(
    private val shown: NumberFormat,
    private val request: LocationRequest,
    private val host: WeatherSettingsController,
    private val parse: NumberFormat,
    private val ref: Ref.ObjectRef<LocationRequest>,
) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        val latitude = view.findViewById<EditText>(R.id.text_input)
        val longitude = view.findViewById<EditText>(R.id.text_input_second)
        val latitudeLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val longitudeLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout_second)
        latitude.setText(shown.format(request.latitude))
        longitude.setText(shown.format(request.longitude))
        longitude.setOnEditorActionListener { _, _, _ ->
            val lat = parseCoordinate(parse, latitude.text.toString(), 90.0)
            val lon = parseCoordinate(parse, longitude.text.toString(), 180.0)
            latitudeLayout.error = if (lat == null) dialog.context.getString(R.string.weather_coordinates_invalid) else null
            longitudeLayout.error = if (lon == null) dialog.context.getString(R.string.weather_coordinates_invalid) else null
            if (lat != null && lon != null) {
                ref.element = LocationRequest(lat, lon)
                dialog.hideDialog()
            }
            true
        }
    }
}

/** [text] as a number of [format] within -[limit]..[limit]; null when it is none. */
fun parseCoordinate(format: NumberFormat, text: String, limit: Double): Double? {
    val position = ParsePosition(0)
    val value = format.parse(text.trim(), position)?.toDouble() ?: return null
    if (position.index != text.trim().length) return null
    return value.takeIf { it >= -limit && it <= limit }
}

/** The fixed-location dialog's okay: keeps [place] as the weather location. */
class SaveFixedLocationTask(
    private val controller: WeatherSettingsController,
    private val place: LocationInfo,
    completion: Continuation<*>?,
) : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    override fun invoke(dialog: SimpleSheetDialog, view: View, continuation: Continuation<Unit>): Any? {
        controller.settingsStore.saveLocation(place, false)
        return Unit
    }
}

/**
 * The fixed-location dialog's closing: closed without its okay, the place was not taken, so the
 * location choice opens again while the activity is there.
 */
class LocationDialogCallback(
    private val controller: WeatherSettingsController,
    private val activity: WeakReference<BaseLauncherActivity>,
    completion: Continuation<*>?,
) : (SimpleSheetDialog, DialogResult) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, result: DialogResult) {
        if (result == DialogResult.NEGATIVE && activity.get() != null) {
            controller.chooseLocation(activity)
        }
    }
}

/** The turn-on-location dialog's button: opens the system's location settings. */
class LaunchLocationSettingsAction(completion: Continuation<*>?) : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    override fun invoke(dialog: SimpleSheetDialog, view: View, continuation: Continuation<Unit>): Any? {
        IntentLauncher.launch(view.context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), view)
        return Unit
    }
}

fun View.gone() {
    visibility = View.GONE
}

/** Draws the dialog's content without the layers that its opening animation gave it. */
fun View?.resetLayers() {
    this?.setLayerType(View.LAYER_TYPE_NONE, null)
}
