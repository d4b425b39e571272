package app.launcher

internal class TaskRunner(
    private val taskKey: String,
    private val task: Task
) {
    /**
     * The task is queued under taskKey on the shared Account2 queue.
     */
    suspend fun run() = Account2.taskQueue.execute(
        taskKey,
        task
    )

    /** Told when a task fails (CallbackFutureTask). */
    interface FailureCallback {
        fun onFailure(error: Throwable)
    }

    interface FailureHandler : FailureCallback

    companion object {
        /** Runs [payload] on [runner]'s queue, under the runner's key, and waits until it is done. */
        @JvmStatic
        fun run(runner: TaskRunner, payload: TaskPayload): Any = kotlinx.coroutines.runBlocking {
            Account2.taskQueue.execute(runner.taskKey, payload)
        }
    }
}
