/*
 * Suspends until the folders value's lifecycle event arrives, then calls sequence.
 */
package app.launcher

internal suspend fun LifecycleHost.runCallbackSequence() {
    folders.get().awaitLifecycleEvent()
    sequence()
}
