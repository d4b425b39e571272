/*
 * Suspends the calling coroutine until the fused location client returns one current fix, using
 * low-power priority when lowPower is true and balanced-accuracy priority otherwise. A non-null
 * location resumes the coroutine with it, and a null result resumes it with
 * ExpectedNoLocationException. A failed task or a SecurityException thrown by the request resumes
 * it with NoLocationException. Cancelling the coroutine cancels the token that was passed to the
 * request.
 */
package app.launcher

import android.annotation.SuppressLint
import android.location.Location
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The permission lint check is suppressed, so a missing permission shows up only as the
 * SecurityException caught below.
 */
@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.requestLocation(lowPower: Boolean): Location =
    suspendCancellableCoroutine { continuation ->
        val cancellationTokenSource = CancellationTokenSource()
        val priority =
            if (lowPower) Priority.PRIORITY_LOW_POWER else Priority.PRIORITY_BALANCED_POWER_ACCURACY

        try {
            val locationTask = getCurrentLocation(priority, cancellationTokenSource.token)

            locationTask.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    continuation.resume(location)
                } else {
                    // A null fix is wrapped as an expected absence, which keeps it apart from real
                    // failures that use NoLocationException.
                    val dataException = NullPointerException("location null")
                    continuation.resumeWithException(ExpectedNoLocationException(1, null, dataException))
                }
            }
            locationTask.addOnFailureListener { exception ->
                continuation.resumeWithException(NoLocationException(1, null, exception))
            }
        } catch (e: SecurityException) {
            continuation.resumeWithException(NoLocationException(1, null, e))
        }

        // The token source is linked to coroutine cancellation, so cancelling the caller also
        // cancels the pending location request.
        continuation.invokeOnCancellation {
            cancellationTokenSource.cancel()
        }
    }
