package app.launcher

/**
 * The app widgets placed on the home page; its [listeners] hear when the layout for them changes. It hears the home
 * layout (PaddingProvider: a new height, a moved home widget) and hands each change on.
 */
class WidgetRegistry : PaddingProvider.LayoutListener {
    val listeners: MutableList<Listener> = java.util.concurrent.CopyOnWriteArrayList()

    interface Listener {
        fun onLayoutChanged()
    }

    override fun onLayoutChanged(provider: PaddingProvider) = listeners.forEach { it.onLayoutChanged() }

    override fun onPaddingChanged() = listeners.forEach { it.onLayoutChanged() }

    override fun onTopPaddingChanged() {}

    override fun onMinTopInsetChanged() {}
}
