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
}
