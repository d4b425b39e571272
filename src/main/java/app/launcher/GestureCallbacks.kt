package app.launcher

/**
 * What the host of the home list wants to hear about vertical swipes that go past the ends of the
 * list (see [TouchGestureListener]). Each callback defaults to doing nothing.
 */
class GestureCallbacks(
    /** A swipe past an end began; true when it is past the top, false past the bottom. */
    val onSwipeStart: (Boolean) -> Unit = {},
    /** The swipe moved; the argument is the distance in pixels since it began, down positive. */
    val onSwipeMove: (Float) -> Unit = {},
    /** The finger was lifted; the argument is the vertical velocity in pixels per second. */
    val onSwipeEnd: (Float) -> Unit = {},
    /** The gesture was cancelled. */
    val onSwipeCancel: () -> Unit = {},
)
