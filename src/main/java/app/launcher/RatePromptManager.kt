/*
 * Decides when to ask for an in-app review and requests it through the Play review flow.
 * onScreenChanged checks a remote usage threshold, waits for the lifecycle to resume, and calls
 * maybePrompt only when the home page is showing. maybePrompt checks the gates again, waits for
 * rateStore to allow a request, then asks for review info. On success it launches the flow, stores
 * the time in preferences and logs an event.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dralalio.launcher.ui.BaseLauncherActivity
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RatePromptManager(
    private val lifecycleProvider: LifecycleProvider,
    private val context: Context,
    private val preferences: SharedPreferences,
    private val remoteConfig: FeatureFlags,
    private val rateStore: ContactSearchSettings,
    private val analytics: Analytics,
    private val scope: CoroutineScope,
) : PromptController {
    /**
     * Built on first use, with no synchronization.
     */
    private val reviewManager: Lazy<InAppReviewManager> = lazy(LazyThreadSafetyMode.NONE) {
        ReviewManagerImpl(
            ReviewManagerClient(context.applicationContext ?: context)
        )
    }

    override fun onScreenChanged(homeScreen: HomeScreen) {
        if (shouldShowRatePrompt()) return
        val threshold = remoteConfig.getRatePromptThreshold()
        // A missing or non-positive threshold turns prompting off.
        if (threshold == null || threshold <= 0.0) return
        // Sessions whose daily usage is above the threshold are skipped.
        if (SessionStats.current.dailyUsage() > threshold) return

        scope.launch {
            lifecycleProvider.lifecycleCallbacks().awaitResume()
            when (homeScreen.getScreenState()) {
                PageType.HOME -> maybePrompt()
                else -> Unit
            }
        }
    }

    override suspend fun maybePrompt() {
        // Checked again because maybePrompt can be called directly, and time passes while awaiting
        // resume.
        if (shouldShowRatePrompt()) return
        if (rateStore

                .awaitPromptAllowed(

                    allowRequestIfActive = true
                )
                .not()
        ) return

        val reviewInfoTask = reviewManager
            .value
            .requestReviewFlow()

        reviewInfoTask.listenerQueue.add(
            CompleteListenerEntry(MainExecutor.MAIN_THREAD) { task ->
                when {
                    task.isSuccessful -> lifecycleProvider
                        .withActivity { activity: BaseLauncherActivity ->
                            reviewManager.value.launchReviewFlow(
                                activity,
                                task.result as ReviewInfo
                            )

                            // The time is saved only after the flow is launched, so a failed
                            // request does not start the 30-day wait.
                            val now = System.currentTimeMillis()
                            preferences.edit { putLong(KEY_LAST_RATE_PROMPT_SHOWN_DATE, now) }

                            analytics.logEvent("rate_prompt_requested")
                        }
                    else -> Unit
                }
            }
        )
        reviewInfoTask.flush()
    }

    /**
     * Returns true when the prompt must be suppressed. For example, a prompt shown 10 days ago
     * gives 864000000 < 2592000000, so the result is true.
     */
    fun shouldShowRatePrompt(): Boolean {
        val now = System.currentTimeMillis()
        val lastShown = preferences.getLong(KEY_LAST_RATE_PROMPT_SHOWN_DATE, 0L)
        // At most one prompt per 30 days and one review request per day.
        if (now - lastShown < Month) return true
        if (now - rateStore.lastRequestTime() < Day) return true
        if (rateStore.isBlocked()) return true
        // A null flag counts as off.
        return remoteConfig.getFlag(FLAG_REMOTE_CONFIG_SHOW_RATE_PROMPT) != true
    }

    private companion object {
        private const val KEY_LAST_RATE_PROMPT_SHOWN_DATE =
            "dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE"
        private const val FLAG_REMOTE_CONFIG_SHOW_RATE_PROMPT = "show_rate_prompt"
        /**
         * 30 days in milliseconds: 30 × 86400000.
         */
        private const val Month = 2592000000L
        private const val Day = 86400000L
    }
}
