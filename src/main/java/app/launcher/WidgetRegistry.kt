package app.launcher

/** The app widgets placed on the home page; its [listeners] hear when the layout for them changes. */
class WidgetRegistry {
    val listeners: MutableList<Listener> = java.util.concurrent.CopyOnWriteArrayList()

    interface Listener {
        fun onLayoutChanged()
    }
}
