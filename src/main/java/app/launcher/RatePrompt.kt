package app.launcher

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.ui.BaseLauncherActivity
import java.util.concurrent.Executor
import kotlin.random.Random
import org.koin.core.module.Module
import org.koin.java.KoinJavaComponent
import org.koin.core.parameter.parametersOf

/**
 * The rate prompt's parts under the names RatePromptManager gives them: the home screen's prompt
 * ([PromptController]), the launcher's activity and lifecycle access (HomeLauncherApi), the review
 * request over the served Play In-App Review library, and the set-as-default prompt's state and
 * the remote config under the rate store's and the flags' names.
 */
interface PromptController {
    fun onScreenChanged(homeScreen: HomeScreen)

    suspend fun maybePrompt()
}

/** HomeLauncherApi hands out the home activity's lifecycle callbacks and the activity being shown. */
typealias LifecycleProvider = HomeLauncherApi

fun HomeLauncherApi.lifecycleCallbacks(): HomeActivityLifecycleCallbacks = lifecycleCallbacks

fun HomeLauncherApi.withActivity(block: suspend (BaseLauncherActivity) -> Unit) = provideActivity(block)

/** Until the home activity next starts. */
suspend fun HomeActivityLifecycleCallbacks.awaitResume() {
    awaitLifecycleEvent()
}

/** The review is asked for only while this launcher is the default home app (refreshState). */
suspend fun ContactSearchSettings.awaitPromptAllowed(allowRequestIfActive: Boolean) = refreshState(allowRequestIfActive)

fun ContactSearchSettings.lastRequestTime() = getLastSetAsDefaultDate()

fun ContactSearchSettings.isBlocked() = isVersionBlacklisted()

/** The remote rate prompt probability, rate_prompt_settings_probability. */
fun FeatureFlags.getRatePromptThreshold(): Double? = getDouble()

fun FeatureFlags.getFlag(key: String): Boolean? = getBoolean(key)

/** The draw that the remote probability is compared with: uniform in [0, 1). */
object SessionStats {
    val current = this

    fun dailyUsage() = Random.nextDouble()
}

/** Runs on the main thread. */
enum class MainExecutor : Executor {
    MAIN_THREAD;

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}

class CompleteListenerEntry(val executor: Executor, val listener: (Task<ReviewInfo>) -> Unit)

/** A review request whose queued listeners are handed to the library's task on [flush]. */
class ReviewFlowRequest(private val task: Task<ReviewInfo>) {
    val listenerQueue = mutableListOf<CompleteListenerEntry>()

    fun flush() {
        listenerQueue.forEach { entry -> task.addOnCompleteListener(entry.executor) { entry.listener(it) } }
        listenerQueue.clear()
    }
}

interface InAppReviewManager {
    fun requestReviewFlow(): ReviewFlowRequest

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void>
}

/** The library's review manager for a context, as the registry gives it (ReviewManagerFactory.create). */
class ReviewManagerClient(context: Context) {
    val manager: ReviewManager = KoinJavaComponent.get(ReviewManager::class.java, null) { parametersOf(context) }
}

class ReviewManagerImpl(private val client: ReviewManagerClient) : InAppReviewManager {
    override fun requestReviewFlow() = ReviewFlowRequest(client.manager.requestReviewFlow())

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
        client.manager.launchReviewFlow(activity, reviewInfo)
}

object RatePromptBindings {
    fun register(module: Module) {
        module.factory<ReviewManager> { params -> ReviewManagerFactory.create(params.get<Context>()) }
        module.single<PromptController> { RatePromptManager(get(), get(), get(), get(), get(), get(), get()) }
    }
}
