/*
 * Stateless callback, shared through a single instance, that passes a change notification to the
 * listener it receives.
 */
package app.launcher

class ResetEventsLambda : (LauncherAppWidgetHost.Cancellation) -> Unit {
    override fun invoke(objectProvider: LauncherAppWidgetHost.Cancellation) {
        objectProvider.notifyChanged()
    }

    companion object {
        val instance = ResetEventsLambda()
    }
}
