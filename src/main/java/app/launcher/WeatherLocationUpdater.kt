/*
 * Runs a device-location lookup inside a sheet dialog, then shows the outcome in the dialog's
 * header. invoke gets a location through the controller's forecastLoader, resolves it to an
 * address on the IO dispatcher and saves it with the unit choice to settingsStore. On success or
 * error it shows text in the header with the same sequence: fade out the animation, fade in the
 * text, wait, then hide the dialog. Two exception types end the run early, each in its own way.
 * The passed view must contain animation_view and header_text_view.
 */
package app.launcher

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.ui.BaseLauncherActivity
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.api.ResolvableApiException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The activity is held only weakly and is passed on to requestLocation.
 */
class WeatherLocationUpdater(
    private val viewModel: WeatherSettingsController,
    private val activityRef: WeakReference<BaseLauncherActivity>,
    private val forceRefresh: Boolean,
    private val imperialUnits: Boolean,
) {
    /** The automatic location dialog's form: [summaryUpdater] would refresh a settings summary once done (none is passed). */
    @Suppress("UNCHECKED_CAST")
    constructor(
        viewModel: WeatherSettingsController,
        activityRef: WeakReference<BaseLauncherActivity?>,
        summaryUpdater: (() -> Unit)?,
        forceRefresh: Boolean,
        imperialUnits: Boolean,
    ) : this(viewModel, activityRef as WeakReference<BaseLauncherActivity>, forceRefresh, imperialUnits)

    suspend operator fun invoke(
        dialog: SimpleSheetDialog,
        v: View,
    ) {
        dialog.contentView.resetLayers()

        val animationView = v.findViewById<LottieAnimationView>(R.id.animation_view)
        val headerTextView = v.findViewById<TextView>(R.id.header_text_view)

        val location =
            try {
                // With forceRefresh a new location is requested; otherwise the last known one is
                // read, on API 30 and up only.
                if (forceRefresh) {
                    viewModel.forecastLoader.requestLocation(activityRef)
                } else {
                    if (SdkLevels.atLeastApi30) {
                        viewModel.forecastLoader.getLastLocation()
                    } else {
                        throw SwitchCaseException(false)
                    }
                }
            } catch (e: ExpectedNoLocationException) {
                val cause = e.cause
                // A resolvable cause closes the sheet at once, with no error text or delays.
                if (cause is ResolvableApiException) {
                    dialog.hideDialog()
                    return
                }

                // Failed to determine device location
                val errorStr =
                    dialog.context.getString(R.string.error_no_location)
                // Keeps the loading animation visible for at least 600 ms before the fade starts.
                delay(600)
                AnimatorAwait.await(
                    ViewAnimations.fadeOut(animationView),
                )
                // After the fade, the view leaves the layout and its animation is stopped so it
                // does not keep playing while hidden.
                animationView.gone()
                animationView.run {
                    cancelAnimation()
                }

                headerTextView.text = errorStr
                // Haptics need both store flags, and API 30 because REJECT and CONFIRM exist only
                // from that level.
                if (viewModel.locationSourceStore.refresh && viewModel.locationSourceStore.animate &&
                    SdkLevels.atLeastApi30
                ) {
                    headerTextView.performHapticFeedback(HapticFeedbackConstants.REJECT)
                }
                AnimatorAwait.await(
                    ViewAnimations.fadeIn(headerTextView, 300),
                )
                // The error stays up for 2 s, so this path lasts about 600 ms plus both fades plus
                // 2 s.
                delay(2000)
                dialog.hideDialog()
                return
            } catch (e: NoLocationException) {
                val errorStr =
                    dialog.context.getString(R.string.error_no_location)
                // Unlike the expected case above, this path leaves the dialog open.
                viewModel.coroutineScope.showError(e, errorStr)
                return
            }

        val locationResult =
            withContext(Dispatchers.IO) {
                viewModel.forecastLoader.resolveAddress(LocationUpdate(location))
            }

        viewModel.settingsStore.saveLocation(
            locationResult,
            imperialUnits,
        )

        val addressStr =
            locationResult.address?.formatAddress() ?: locationResult.name()

        delay(600)
        AnimatorAwait.await(
            ViewAnimations.fadeOut(animationView),
        )
        animationView.gone()
        animationView.run {
            cancelAnimation()
        }

        headerTextView.text = addressStr
        if (viewModel.locationSourceStore.refresh && viewModel.locationSourceStore.animate && SdkLevels.atLeastApi30) {
            // CONFIRM here matches the REJECT used on the error path.
            headerTextView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        }
        AnimatorAwait.await(
            ViewAnimations.fadeIn(headerTextView, 300),
        )
        delay(2000)
        dialog.hideDialog()
    }
}
