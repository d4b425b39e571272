package dralalio.launcher.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Picture
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import app.launcher.CloseAnimationFrameCallback
import kotlinx.coroutines.Job

/**
 * Full-size view added to the home root while an app window closes into the launcher through the
 * gesture navigation contract. It draws the recorded [picture] until [close] takes it away.
 */
class CloseAppAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {}

    lateinit var activity: HomeActivity

    @JvmField
    var contract: GestureNavContract? = null

    @JvmField
    val picture = Picture()

    @JvmField
    var job: Job? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPicture(picture)
    }

    /**
     * Stops the running animation. The recorded frame is released and the view detached on the
     * next frame, so the frame being drawn now is not cut short.
     */
    fun close() {
        job?.cancel(null)
        job = null
        contract = null
        Choreographer.getInstance().postFrameCallback(CloseAnimationFrameCallback(this))
    }
}
