package app.launcher

/**
 * A source of tutorial or onboarding cards: it decides whether a card of a kind may show now and
 * builds it. Sources post their kinds to the [EventBus], which asks them through this interface.
 * A source of permission prompts (CalendarReminderReceiver) says whether it needs a permission and
 * gives its rationale dialog; it shows no tutorial.
 */
interface OnboardingCallback {
    fun canShowTutorial(tutorial: Tutorial): Boolean = false

    fun createCard(tutorial: Tutorial, builder: TutorialHsi.Builder): TutorialHsi =
        throw IllegalStateException("No tutorial from $this")

    fun needsPermission(permission: PermissionKind): Boolean = false

    fun showPermissionRationale(permission: PermissionKind, request: DialogState.Request): DialogState =
        throw IllegalStateException("No permission prompt from $this")

    /** Whether the prompt of [eventType] may show now. */
    fun isEventEnabled(eventType: EventType): Boolean = false

    /** The dialog of the prompt of [eventType]. */
    fun createDialog(eventType: EventType, future: DialogState.TaskFuture): DialogState =
        throw IllegalStateException("No prompt from $this")
}
