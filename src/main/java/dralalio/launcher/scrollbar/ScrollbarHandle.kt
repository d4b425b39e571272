package dralalio.launcher.scrollbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The bubble shown next to the alphabet scrollbar while it is dragged: it shows the first letter of
 * the apps at the dragged position and follows the finger vertically.
 */
class ScrollbarHandle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 28f
        if (background == null) {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(0xFF3F51B5.toInt())
            }
        }
        if (attrs == null) visibility = View.INVISIBLE
    }

    /**
     * Shows [letter] with the bubble centred on [centerY], a y position in the parent's
     * coordinates; the bubble is kept inside the parent.
     */
    fun show(letter: String, centerY: Float) {
        if (text?.toString() != letter) text = letter
        val parentHeight = (parent as? View)?.height ?: 0
        var top = centerY - height / 2f
        if (parentHeight > 0) top = top.coerceIn(0f, (parentHeight - height).toFloat().coerceAtLeast(0f))
        translationY = top - this.top
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(FADE_MS).start()
        }
    }

    /** Fades the bubble out. */
    fun hide() {
        if (visibility != View.VISIBLE) return
        animate().alpha(0f).setDuration(FADE_MS).withEndAction { visibility = View.INVISIBLE }.start()
    }

    companion object {
        const val FADE_MS = 150L
    }
}
