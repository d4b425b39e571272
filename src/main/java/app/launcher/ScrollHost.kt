package app.launcher

/** A page that scrolls on the UI actions it is sent through [uiEvents] (ScrollToTopAction). */
interface ScrollHost {
    val uiEvents: UiActionTracker
}
