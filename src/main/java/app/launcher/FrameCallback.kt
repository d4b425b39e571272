package app.launcher

import android.view.Choreographer

/** Runs the arcade game one frame at a time until it is over, redrawing [view] each frame. */
class FrameCallback(private val view: GameView) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        val state = view.state
        state.step(frameTimeNanos)
        view.invalidate()
        if (!state.isGameOver) {
            view.choreographer.postFrameCallback(this)
        }
    }
}
