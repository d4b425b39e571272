package app.launcher

/** Opens pages over the home page. */
interface PageNavigator {
    /** Shows [page] on top of the current one, with an animation when [animate]. */
    fun push(page: Any, animate: Boolean)

    /** Opens the navigator's main page, the app drawer. */
    fun open()
}
