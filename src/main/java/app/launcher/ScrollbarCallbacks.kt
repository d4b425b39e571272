package app.launcher

/**
 * What the host of the home list wants to hear from the alphabet scrollbar. Each callback
 * defaults to doing nothing.
 */
class ScrollbarCallbacks(
    /** A drag on the scrollbar strip began. */
    val onDragStart: () -> Unit = {},
    /** The drag scrolled the list; the argument is the adapter position now at the top. */
    val onDragMove: (Int) -> Unit = {},
    /** The finger left the scrollbar strip (or the gesture was cancelled). */
    val onDragEnd: () -> Unit = {},
    /** The letter under the finger changed; the argument is that letter. */
    val onTrackChanged: (String) -> Unit = {},
    /** No letter is highlighted any more. */
    val onTrackReset: () -> Unit = {},
)
