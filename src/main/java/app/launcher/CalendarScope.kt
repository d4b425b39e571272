package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The purchase activity's plan state: the current plan and the screens registered for its
 * changes ([routerLazy]; the purchase screen adds itself while it shows).
 */
open class CalendarScope {
    val routerLazy: MutableSet<Updatable> = LinkedHashSet()

    var currentPlan: PlanHolder = PlanHolder.Loading
        private set

    /** Keeps [plan] and hands it to every registered screen. */
    fun publish(plan: PlanHolder) {
        currentPlan = plan
        routerLazy.toList().forEach { it.onPriceLoaded(plan) }
    }

    /** The signed-in account that CalendarSyncWorker syncs. */
    val loginSettings: LoginSettings
        get() = KoinJavaComponent.get(LoginSettings::class.java)

    /** The last failure of the account's sync (CalendarSyncWorker). */
    var lastError: Throwable? = null

    /** Reports [lastError] as non-fatal. */
    fun reportError() {
        lastError?.let { ErrorReporter.report(it, null) }
    }

    /** Waits before the account's sync is tried again. */
    suspend fun waitForRetry() = delay(RETRY_DELAY_MILLIS)

    /** Hands the current plan to every registered screen again ([DefaultLauncherRefreshJob]; [key] names who asked). */
    suspend fun refresh(scope: ScopeProvider, key: String) = publish(currentPlan)

    /** A screen that follows the plan state. */
    interface Updatable {
        /** An update step ([CollectContinuation] resumes it); gives its result or COROUTINE_SUSPENDED. */
        fun onUpdate(cont: CollectContinuation): Any

        fun onPriceLoaded(plan: PlanHolder)
    }

    companion object {
        private const val RETRY_DELAY_MILLIS = 5000L

        /** Runs each registered screen's update step in turn; stops where one suspends. */
        @JvmStatic
        fun collect(scope: CalendarScope, owner: Collector?, key: String?, continuation: Continuation<*>): Any? {
            val cont = continuation as CollectContinuation
            for (updatable in scope.routerLazy.toList()) {
                if (updatable.onUpdate(cont) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            return Unit
        }
    }
}

/** Who asked for an update ([CalendarScope.collect]'s owner). */
interface Collector
