package app.launcher

import android.content.Context
import android.widget.FrameLayout

/** The frame a widget is shown in, whose width follows its container's (WidthChangeTask, WidgetRequest.resize). */
open class TargetView(context: Context) : FrameLayout(context) {
    /** Takes [width]; with [animate] it grows or shrinks to it. */
    fun setWidth(width: Int, animate: Boolean) {
        val params = layoutParams ?: return
        if (!animate) {
            params.width = width
            layoutParams = params
            return
        }
        android.animation.ValueAnimator.ofInt(this.width, width).apply {
            addUpdateListener { params.width = it.animatedValue as Int; layoutParams = params }
            start()
        }
    }
}
