package app.launcher

/**
 * The app widgets placed on the home page; its [listeners] hear when the layout for them changes:
 * when the home layout's favourites padding changes (HomePaddingController, for example when the
 * widget stack takes the clock's place).
 */
class WidgetRegistry : PaddingProvider.LayoutListener {
    val listeners: MutableList<Listener> = java.util.concurrent.CopyOnWriteArrayList()

    interface Listener {
        fun onLayoutChanged()
    }

    override fun onPaddingChanged() {
        for (listener in listeners) listener.onLayoutChanged()
    }

    override fun onLayoutChanged(provider: PaddingProvider) {}

    override fun onTopPaddingChanged() {}

    override fun onMinTopInsetChanged() {}
}
