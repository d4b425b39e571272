package app.launcher

/** The long clicks on the notification list dialog's rows, as a value observers watch. */
class ClickEvents {
    val events: ValueLiveData<LongClickEvent> = ValueLiveData()

    /** Hands [event] to the observers of [events]; [consumed] tells whether the click was consumed. */
    fun post(event: LongClickEvent, consumed: Boolean) {
        if (consumed) events.value = event
    }
}
