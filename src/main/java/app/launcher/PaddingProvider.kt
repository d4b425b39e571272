package app.launcher

/**
 * The home page's layout metrics, as the pages read them (implemented by HomePaddingController).
 */
interface PaddingProvider {
    /** Whether the widget stack has taken the clock's place at the top of the home page. */
    fun isClockSwappedWithWidget(): Boolean

    /** The height the glance (or the widget stack in its place) may take at the top. */
    fun availableHeight(): Int

    /** The least height the glance keeps when the media player takes part of its space. */
    fun minClockHeight(): Int
}
