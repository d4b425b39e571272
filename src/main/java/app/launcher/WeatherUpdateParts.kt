package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/*
 * WeatherUpdateScheduler's collaborators, written from its calls.
 */

/** The weather as WeatherUpdateScheduler refreshes it (WeatherLoader). */
interface WeatherRepository {
    /** Fetches the weather when it is due, or at once with [force]. */
    fun refreshIfNeeded(force: Boolean, now: Long)
}

/** The dispatcher that a scope's coroutines run on (Default where it names none). */
object ScopeUtils {
    @JvmStatic
    fun dispatcherOf(scope: CoroutineScope): CoroutineDispatcher =
        scope.coroutineContext[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Default
}

/** kotlinx's launch for Java callers, under the name they call it by. */
object BuildersKt {
    /** Starts [block] on [dispatcher]; [flags] tell which arguments the caller left to their defaults (unused here). */
    @JvmStatic
    fun launch(dispatcher: CoroutineDispatcher, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, flags: Int): ImageRequest2 =
        TaskLauncher.launch(LauncherScope(dispatcher), context, block, flags)

    /** Throws: no serializer for the subclass is registered in the base class's polymorphic scope (Scheduler.encodeValue). */
    @JvmStatic
    fun throwMissing(className: String, base: KeyedMatcher<*>) {
        throw kotlinx.serialization.SerializationException(
            "Serializer for subclass '$className' is not found in the polymorphic scope of '${base.key}'."
        )
    }

    /** Runs [task] in [scope] (LaunchWithErrorHandlerAction). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, task: RunAndAwaitTask, flags: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext) { task() }
}

/** WeatherUpdateScheduler's loop while the screen is in use: the weather is refreshed when due, every interval. */
class MorningModeTimerLoop(
    private val scheduler: WeatherUpdateScheduler,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            scheduler.repository.refreshIfNeeded(false, System.currentTimeMillis())
            delay(scheduler.intervalMillis)
        }
    }
}
