// LifecycleCoroutineScope.lifecycle is internal to the lifecycle library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until this scope's lifecycle is at least STARTED, then runs block there.
 */
internal suspend fun LifecycleCoroutineScope.launchWhenStartedBlock(block: suspend CoroutineScope.() -> Unit) {
    // whenStarted pauses block while the lifecycle is below STARTED; reading lifecycle needs the
    // file-level suppressions.
    this.lifecycle.whenStarted(block)
}
