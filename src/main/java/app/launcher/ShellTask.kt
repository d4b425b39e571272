package app.launcher

import android.os.Handler

/**
 * Runs [request]'s commands in a root shell and hands the [ShellResult] to [callback] on
 * [handler]'s thread.
 */
class ShellTask(
    private val request: ShellRequest,
    private val handler: Handler,
    private val callback: BackgroundExecutor.Callback
) {
    /** Runs the commands in [shell] on a background thread. */
    fun runWith(shell: Shell) {
        BackgroundExecutor.executor.execute { runNow(shell) }
    }

    /** Runs the commands in [shell] on the calling thread. */
    fun runNow(shell: Shell) {
        val result = ShellResult(shell.run(request.commands))
        handler.post { callback.onResult(result) }
    }
}
