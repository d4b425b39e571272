package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After a tap in the calendar dialog opened another app: the dialog's [observerDelayJob]. */
class AfterLaunchTask(
    private val adapter: CalendarDialogAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = adapter.observerDelayJob()
}
