package app.launcher

/** The height of the window a dialog is placed in ([spanCount] pixels), as dialogs read it. */
class ScreenMetrics(val spanCount: Int) {
    /** The top of a dialog [dialogHeight] high that opens at [y]: below [y] while it fits, else as low as it fits. */
    fun dialogTop(y: Int, dialogHeight: Int): Float =
        y.coerceAtMost(spanCount - dialogHeight).coerceAtLeast(0).toFloat()
}
