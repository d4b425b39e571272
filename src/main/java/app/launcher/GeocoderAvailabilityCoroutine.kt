package app.launcher

import android.location.Geocoder
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that reports whether a Geocoder implementation is present.
 */
val geocoderAvailable: suspend CoroutineScope.() -> Boolean = {
    Geocoder.isPresent()
}
