package app.launcher

/** Scroll requests a page can perform on its list. */
enum class ScrollAction {
    SMOOTH_SCROLL_TO_TOP
}
