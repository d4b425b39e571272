/*
 * Suspending CoroutineScope extension that passes the stored replace flag to
 * MorningModeController.replace.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

internal class ReplaceIconPackSuspendLambda(private val manager: MorningModeController,
                                            private val replace: Boolean) {
    suspend operator fun CoroutineScope.invoke() {
        manager.replace(replace)
    }
}
