package app.launcher

/** Opens the root shell (kept for later tasks) and runs [task] in it; for a background executor. */
class ShellTaskRunnable(private val task: ShellTask) : Runnable {
    override fun run() {
        task.runNow(ShellProvider.getShell())
    }
}
