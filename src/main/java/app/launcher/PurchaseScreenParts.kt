package app.launcher

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DefaultItemAnimator

/** The purchase screen list's item animator. */
class PurchaseItemAnimator(val context: Context) : DefaultItemAnimator()

/** A text label (such as a flag emoji) drawn centred in [colors]' foreground over its background. */
class PriceBadge(val label: String, val colors: FgBgColors) : PlaceholderDrawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = colors.foregroundColor
        textAlign = Paint.Align.CENTER
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = colors.backgroundColor }

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawRect(b, backgroundPaint)
        paint.textSize = b.height() * 0.7f
        val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(label, b.exactCenterX(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** Regional price reductions by currency code: the share off and the region whose flag shows it. */
object PriceTable {
    class Discount(val value: Double, val regionCode: String)

    /** No regional reductions are known here, so the screen shows no fair-prices row. */
    val entries: Map<String, Discount> = emptyMap()
}

object Drawables {
    object Loader {
        /** A drawable resource, vectors included. */
        fun load(context: Context, drawableRes: Int): Drawable = AppCompatResources.getDrawable(context, drawableRes)!!
    }
}

object InsetsListeners {
    /** Pads a view by the system bars' insets, on top of its own padding. */
    val DEFAULT: (View, WindowInsetsCompat, Rect, Rect) -> Unit = { view, insets, padding, _ ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right + bars.right, padding.bottom + bars.bottom)
    }
}

/** An animation listener whose callbacks do nothing unless overridden. */
abstract class AnimationListenerBase : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}

/** The colour that a run of icons (ResourceResolver) gives this one: its background. */
val FgBgColors.color: Int get() = backgroundColor

/** A letter icon of [name]'s initials in [colors] (the reviewers' pictures). */
fun IconLoader.load(name: String, colors: FgBgColors): Drawable = loadIcon(name, colors) as Drawable

private const val HELP_URL = "https://help.launcher.example"

/** The reviews' disclaimer opens the help page about the reviews. */
class DisclaimerClick(val viewHelper: IconLoader) : FooterClickHandler {
    override fun invoke(input: View) = UrlOpener.open(viewHelper.context, "$HELP_URL/article/reviews")
}

/** "All Pro features" opens the help page that lists them. */
class AllFeaturesClick(val viewHelper: IconLoader) : Transformer<View, Unit> {
    override fun invoke(input: View) = UrlOpener.open(viewHelper.context, "$HELP_URL/article/pro-features")
}

/** The announcement button opens the page that announced pro. */
class AnnouncementClick(val viewHelper: IconLoader) : Transformer<View, Unit> {
    override fun invoke(input: View) = UrlOpener.open(viewHelper.context, "$HELP_URL/article/pro-announcement")
}

/** "Common questions" opens the help pages. */
class CommonQuestionsClick(val viewHelper: IconLoader) : Transformer<View, Unit> {
    override fun invoke(input: View) = UrlOpener.open(viewHelper.context, HELP_URL)
}
