package dralalio.launcher.scrollbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EdgeEffect
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ui.RubberBandLayout

/**
 * The frame around the home list. It draws the top and bottom scrims over the list and, along its
 * end edge, the alphabet scrollbar: the first letters of the listed apps, one row each. Touches on
 * the scrollbar strip go to the attached [Scrollbar] instead of the list.
 */
class ScrollbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RubberBandLayout(context, attrs, defStyleAttr) {

    /** Receives the touches that land on the scrollbar strip. */
    fun interface Scrollbar {
        fun onScrollbarTouch(view: ScrollbarView, event: MotionEvent): Boolean
    }

    var topScrimHeight = 0
    var topScrimVisible = false
    var bottomScrimHeight = 0
    var bottomScrimVisible = false

    /** Bit 1: the top scrim changed, bit 2: the bottom scrim changed; cleared on the next draw. */
    var dirtyFlags = 0

    /** Alpha of the letters when the scrollbar is at rest. */
    val initialHandleAlpha = 0.6f
    var handleAlpha = initialHandleAlpha
    val handleAnimation = HandleAnimation()

    /** The letters shown along the scrollbar, top to bottom. */
    var letters: List<String> = emptyList()
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /** Index into [letters] of the highlighted letter, or -1. */
    var selectedIndex = -1
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private var scrollbar: Scrollbar? = null
    private var scrollbarEnabled = true
    var dragging = false

    val trackWidth: Int = resources.getDimensionPixelSize(R.dimen.scrollbar_width)
    val scrimPaint = Paint()
    val bottomScrimPaint = Paint()
    val letterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 11f * resources.displayMetrics.scaledDensity
    }
    val selectedPaint = Paint(letterPaint).apply { isFakeBoldText = true }

    init {
        setWillNotDraw(false)
    }

    fun setScrollbar(scrollbar: Scrollbar) {
        this.scrollbar = scrollbar
    }

    fun setScrollbarEnabled(enabled: Boolean) {
        if (scrollbarEnabled == enabled) return
        scrollbarEnabled = enabled
        if (!enabled) dragging = false
        invalidate()
    }

    /** Top of the scrollbar strip: below the top scrim. */
    fun trackTop(): Float = topScrimHeight.toFloat()

    /** Bottom of the scrollbar strip: above the bottom scrim. */
    fun trackBottom(): Float = (height - bottomScrimHeight).toFloat()

    /** Index of the letter row at [y], clamped to the rows; -1 when there are no letters. */
    fun letterIndexAt(y: Float): Int {
        val count = letters.size
        if (count == 0) return -1
        val top = trackTop()
        val span = (trackBottom() - top).coerceAtLeast(1f)
        return (((y - top) / span) * count).toInt().coerceIn(0, count - 1)
    }

    /** Centre y of the letter row [index]. */
    fun letterCenterY(index: Int): Float {
        val top = trackTop()
        val row = (trackBottom() - top) / letters.size.coerceAtLeast(1)
        return top + row * (index + 0.5f)
    }

    fun isOnTrack(x: Float): Boolean =
        if (layoutDirection == LAYOUT_DIRECTION_RTL) x <= trackWidth else x >= width - trackWidth

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && scrollbarEnabled && letters.isNotEmpty() &&
            isOnTrack(ev.x) && ev.y >= trackTop() && ev.y <= trackBottom()
        ) {
            dragging = scrollbar?.onScrollbarTouch(this, ev) == true
            return dragging
        }
        return dragging || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        val handled = scrollbar?.onScrollbarTouch(this, event) == true
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            dragging = false
        }
        return handled
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (dirtyFlags and 1 != 0) {
            scrimPaint.shader = LinearGradient(
                0f, 0f, 0f, topScrimHeight.toFloat().coerceAtLeast(1f),
                SCRIM_COLOR, Color.TRANSPARENT, Shader.TileMode.CLAMP,
            )
        }
        if (dirtyFlags and 2 != 0) {
            bottomScrimPaint.shader = LinearGradient(
                0f, height.toFloat(), 0f, (height - bottomScrimHeight).toFloat(),
                SCRIM_COLOR, Color.TRANSPARENT, Shader.TileMode.CLAMP,
            )
        }
        dirtyFlags = 0
        if (topScrimVisible) {
            canvas.drawRect(0f, 0f, width.toFloat(), topScrimHeight.toFloat(), scrimPaint)
        }
        if (bottomScrimVisible) {
            canvas.drawRect(0f, (height - bottomScrimHeight).toFloat(), width.toFloat(), height.toFloat(), bottomScrimPaint)
        }
        if (scrollbarEnabled && letters.isNotEmpty()) {
            val x = if (layoutDirection == LAYOUT_DIRECTION_RTL) trackWidth / 2f else width - trackWidth / 2f
            val alpha = (handleAlpha.coerceIn(0f, 1f) * 255).toInt()
            letterPaint.alpha = alpha
            selectedPaint.alpha = 255
            val offset = (letterPaint.descent() + letterPaint.ascent()) / 2f
            letters.forEachIndexed { i, letter ->
                canvas.drawText(letter, x, letterCenterY(i) - offset, if (i == selectedIndex) selectedPaint else letterPaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dirtyFlags = dirtyFlags or 3
    }

    /** Fades [handleAlpha] from [from] to [to]; [running] is true while the fade runs. */
    inner class HandleAnimation {
        var from = 0f
        var to = 1f
        var running = false
        var animator: ValueAnimator? = null

        fun restart() {
            animator?.cancel()
            animator = ValueAnimator.ofFloat(from, to).apply {
                duration = FADE_MS
                addUpdateListener {
                    handleAlpha = it.animatedValue as Float
                    invalidate()
                }
                addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        running = false
                    }
                })
                start()
            }
        }
    }

    /**
     * Gives the list edge effects that draw nothing, so overscroll shows no glow over the
     * scrims and the scrollbar.
     */
    inner class EdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
            object : EdgeEffect(view.context) {
                override fun draw(canvas: Canvas): Boolean = false
            }
    }

    companion object {
        const val FADE_MS = 300L
        const val SCRIM_COLOR = 0x66000000
    }
}
