package app.launcher

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.provider.Settings

import androidx.core.content.getSystemService

import dralalio.launcher.ui.BaseLauncherActivity
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import java.lang.ref.WeakReference
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Supplies device locations and address lookups from four sources: the Play services fused client,
 * the settings client, Geocoder and LocationManager. The context is used for system services and
 * geocoding. The resultWaiter delivers the activity result for the settings-resolution request
 * code.
 */
class AndroidLocationProvider(
    val context: Context,
    val resultWaiter: ResultWaiter,
) : LocationSource {

    /**
     * Returns normally when the current settings satisfy a balanced-power, single-update request.
     * On a resolvable failure with highAccuracy true, it shows the system resolution dialog, waits
     * for request code 5403, then calls itself with highAccuracy false. If the settings still
     * fail, that second call throws ExpectedNoLocationException instead of prompting again.
     */
    suspend fun getLocationResolving(
        reference: WeakReference<BaseLauncherActivity>,
        highAccuracy: Boolean,
    ) {
        // This request is only used to build the settings check below; no location fix is taken
        // from it.
        val request =
            LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 1_000)
                .apply {
                    setMaxUpdates(1)
                }.build()

        val settingsRequest =
            LocationSettingsRequest.Builder()
                .apply {
                    addLocationRequest(request)
                }

        // null when the current location settings already satisfy the request
        val exception =
            suspendCoroutine<Exception?> { cont ->
                val activity = reference.get()
                // A cleared activity resumes with an exception value instead of throwing. That
                // sends it through the non-resolvable path below, which turns it into
                // NoLocationException.
                if (activity == null) {
                    cont.resume(NullPointerException("activity null"))
                } else {
                    val task = LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest.build())
                    task.addOnSuccessListener { cont.resume(null) }
                    // This listener is scoped to the activity, so the Task API removes it when
                    // that activity stops.
                    task.addOnFailureListener(activity) { cont.resume(it) }
                }
            } ?: return

        // The order matters here. Non-resolvable failures throw whatever highAccuracy is, and only
        // resolvable ones reach the highAccuracy check.
        if (exception !is ResolvableApiException) throw NoLocationException(1, null, exception)
        if (!highAccuracy) throw ExpectedNoLocationException(1, null, exception)

        // The reference is read again because the activity may have been collected while the
        // settings check was suspended.
        val activity = reference.get() ?: throw NoLocationException(1, null, NullPointerException("activity null"))

        // let the user fix the settings, then check again without offering another resolution
        exception.startResolutionForResult(activity, 5403)

        // Only a null result counts as a failure; any non-null result leads to a fresh settings
        // check.
        resultWaiter.awaitResult(5403) ?: throw NoLocationException(2, "waiting for result timed out", null)
        getLocationResolving(reference, false)
    }

    /**
     * Gets the fused client from the activity, makes sure settings allow location (possibly
     * prompting the user), then asks for a current fix. On NoLocationException it falls back to
     * geocodeWith, which returns the client's last known location. Other exceptions propagate to
     * the caller.
     */
    override suspend fun getFreshLocation(reference: WeakReference<BaseLauncherActivity>): Location {
        val client =
            reference.get()?.let {
                LocationServices.getFusedLocationProviderClient(it)
            } ?: throw NoLocationException(2, "fused client not available", null)
        getLocationResolving(reference, highAccuracy = true)

        return try {
            requestLocationUpdates(client, false)
        } catch (e: NoLocationException) {
            geocodeWith(client)
        }
    }

    /**
     * On API 28 and above this asks LocationManager, and a missing manager gives false. Older
     * versions read the secure LOCATION_MODE setting, treating an unset value as off.
     */
    override fun isLocationEnabled(): Boolean =
        if (atLeastApi28) {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.isLocationEnabled == true
        } else {
            @Suppress("DEPRECATION")
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF
        }

    /**
     * A single current-location request bounded to 16 seconds. A timeout and a null fix both end
     * as NoLocationException with the message "Timeout": withTimeoutOrNull yields null in either
     * case.
     */
    override suspend fun requestLocationUpdates(
        client: FusedLocationProviderClient,
        highAccuracy: Boolean,
    ): Location =
        withTimeoutOrNull(16_000) {
            val priority = if (highAccuracy) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY
            suspendCancellableCoroutine<Location?> { cont ->
                val task = client.getCurrentLocation(priority, null)
                task.addOnSuccessListener { cont.resume(it) }
                // Task failures propagate unchanged rather than as NoLocationException, so the
                // catch in getFreshLocation does not handle them.
                task.addOnFailureListener { cont.resumeWithException(it) }
            }
        } ?: throw NoLocationException(2, "Timeout", null)

    /**
     * The returned LocationResult always carries the input coordinates. The address is null when
     * no geocoder is present, when nothing matches, or when the lookup throws.
     */
    override fun reverseGeocode(latLng: LatLng): LocationResult {
        val (lat, lng) = latLng

        val addresses =
            if (Geocoder.isPresent()) {
                val geocoder =
                    Geocoder(
                        context,
                        Locale.getDefault(),
                    )
                try {
                    // Float coordinates are widened to Double, and at most one address is
                    // requested.
                    geocoder.getFromLocation(lat.toDouble(), lng.toDouble(), 1).orEmpty().firstOrNull()
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        return LocationResult(
            latLng,
            addresses,
        )
    }

    /**
     * Reads the client's last known location. A null location becomes ExpectedNoLocationException,
     * while a SecurityException thrown synchronously by lastLocation becomes NoLocationException.
     */
    override suspend fun geocodeWith(client: FusedLocationProviderClient): Location =
        suspendCoroutine { cont ->
            try {
                val task = client.lastLocation
                task.addOnSuccessListener { location ->
                    if (location != null) {
                        cont.resume(location)
                    } else {
                        cont.resumeWithException(
                            ExpectedNoLocationException(1, null, NullPointerException("location null")),
                        )
                    }
                }
                task.addOnFailureListener { cont.resumeWithException(it) }
            } catch (e: SecurityException) {
                cont.resumeWithException(NoLocationException(1, null, e))
            }
        }

    /**
     * Asks for up to 3 candidates and keeps the first one having latitude, longitude and a
     * non-empty displayName(). It returns null when none qualify, and unlike reverseGeocode it
     * does not catch geocoder exceptions.
     */
    override fun geocode(query: String): LocationResult? {
        val geocoder =
            Geocoder(
                context,
                Locale.getDefault(),
            )
        return geocoder
            .getFromLocationName(query, 3)
            .orEmpty()
            .filter {
                it.hasLatitude() && it.hasLongitude() && !it.displayName().isNullOrEmpty()
            }.firstOrNull()
            ?.let {
                LocationResult(LatLng(it.latitude.toFloat(), it.longitude.toFloat()), it)
            }
    }

    companion object

    /**
     * Falls back to the platform LocationManager, using the fused provider on API 31 and above and
     * GPS otherwise. It throws at once if that provider is disabled, and bounds the wait to 30
     * seconds.
     */
    override suspend fun getLocationFromManager(): Location {
        val locationManager =
            context.getSystemService<LocationManager>()
                ?: throw NoLocationException(
                    2,
                    "Location manager not available",
                    null,
                )

        val provider = if (atLeastApi31) LocationManager.FUSED_PROVIDER else LocationManager.GPS_PROVIDER

        val locationEnabled = locationManager.isProviderEnabled(provider)
        if (!locationEnabled) throw NoLocationException(2, "Location provider disabled", null)

        return withTimeoutOrNull(30_000) {
            suspendCancellableCoroutine<Location> { cont ->
                val signal = CancellationSignal()
                // The callback runs on the Dispatchers.Default executor, and a null location
                // resumes with ExpectedNoLocationException.
                locationManager.getCurrentLocation(provider, signal, Dispatchers.Default.asExecutor()) { location ->
                    if (location == null) {
                        cont.resumeWithException(
                            ExpectedNoLocationException(1, null, NullPointerException("location null")),
                        )
                    } else {
                        cont.resume(location)
                    }
                }
                // Cancellation, including the 30-second timeout, cancels the platform request
                // through the CancellationSignal.
                cont.invokeOnCancellation { signal.cancel() }
            }
        } ?: throw NoLocationException(2, "Timeout", null)
    }
}
