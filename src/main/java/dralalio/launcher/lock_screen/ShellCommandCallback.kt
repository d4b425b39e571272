/*
 * Bridges a background shell task's result into a suspended coroutine, resuming it with true only
 * when the command exited with code 0.
 */
package dralalio.launcher.lock_screen

import app.launcher.BackgroundExecutor
import app.launcher.ShellResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ShellCommandCallback(private val continuation: Continuation<Boolean>) :
    BackgroundExecutor.Callback {
    override fun onResult(result: BackgroundExecutor.Result) {
        val sr = result as ShellResult
        continuation.resume(sr.exitCode == 0)
    }
}
