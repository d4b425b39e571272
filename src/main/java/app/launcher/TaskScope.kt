package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A coroutine scope that views start their jobs in (the purchase screen's rows). */
interface TaskScope : CoroutineScope

/** A TaskScope over a coroutine context (cancelling its job ends every job started in it). */
class LauncherScope(override val coroutineContext: CoroutineContext) : TaskScope

/** Starts jobs for Java callers: [launch] as kotlinx's launch, the job handed back as an ImageRequest2. */
object TaskLauncher {
    /** [flags] tell which of the arguments before it the caller left to their defaults (unused here). */
    @JvmStatic
    fun launch(
        scope: TaskScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        flags: Int,
    ): ImageRequest2 = JobRequest(scope.launch(context ?: EmptyCoroutineContext, block = block))

    private class JobRequest(private val job: Job) : ImageRequest2, Job by job {
        override fun cancel(cause: CancellationException?) = job.cancel(cause)

        override fun cancel() = job.cancel(null)
    }
}
