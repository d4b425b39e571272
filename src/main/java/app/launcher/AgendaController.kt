package app.launcher

/** The agenda shown on the home page; its [listeners] hear of each change. */
class AgendaController {
    val listeners: MutableList<Listener> = java.util.concurrent.CopyOnWriteArrayList()

    interface Listener {
        fun onAgendaChanged(event: AgendaEvent)
    }
}
