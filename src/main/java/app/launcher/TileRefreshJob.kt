/*
 * Rotates a quotation tile through its set's quotes in an endless loop, showing one quote per
 * six-second period. The first quote comes from wall-clock time: its index is (time / period)
 * modulo the item count. Each round fades the view out. It then builds italic quoted text with the
 * author information, which is prefixed with a translated notice when the localized text differs
 * from the set's own resources. It sets the author icon, plays a reveal animation from the icon's
 * center, and sleeps for the rest of the period. FadeInListener restores full opacity when the
 * reveal starts.
 */
package app.launcher

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.transition.TransitionManager
import android.view.ViewGroup
import dralalio.launcher.R
import kotlinx.coroutines.delay

// Shows the quotes of the tile set one after another, switching every cycle.
internal suspend fun PurchaseTileAdapter.refreshTile(
    tileSet: PurchaseTileAdapter.QuotationItem,
    holder: PurchaseTileAdapter.QuotationViewHolder,
) {
    val cycleDuration: Long = 6_000

    var startTime = System.currentTimeMillis()
    val period = cycleDuration
    // At 20,000 ms with 3 items, 20000 / 6000 gives 3, and 3 % 3 gives 0, so the first quote is
    // shown.
    val quoteQueue: Int = ((startTime / period) % tileSet.items.size).toInt()
    var nextQuote = tileSet.items[quoteQueue]

    awaitAnimation(ViewAnimations.fadeOut(holder.itemView))

    while (true) {

        val context = context
        // This starts before the text and icon change, so the resulting layout change is animated.
        TransitionManager.beginDelayedTransition(holder.itemView as ViewGroup, null)

        val tileSetQuote = tileSet.resources.getString(nextQuote.quoteRes)
        val quote = context.getString(nextQuote.quoteRes)

        // A text that differs from the tile set's gets marked as translated
        val quoteModified = tileSetQuote != quote

        var content: CharSequence = context.getString(R.string.quotation_marks, quote)

        var info = StringFormatter.format(
            context,
            R.string.concatenation_comma,
            nextQuote.authorNameRes,
            nextQuote.authorJobRes,
        );

        if (quoteModified) {
            info = StringFormatter.format(context, R.string.concatenation_dot,
                0,
                R.string.quote_translated,
                info
            );
        }

        content = SpannableStringBuilder().apply {
            append(content, StyleSpan(Typeface.ITALIC), 0)
            append('\n')
            // A blank line at one-fifth size leaves a small gap between the quote and the author
            // line.
            append("\n", RelativeSizeSpan(0.2f), 0)
            append(info, TextAppearanceSpan(context, R.style.Text_Tertiary), 0)
        }

        holder.quoteView.text = content

        val icon = PermissionCompat.instance.load(context, nextQuote.authorIconRes)
            .run { AdaptiveIconWrapper(this) }

        holder.iconView.apply {
            setImageDrawable(icon)
        }

        val centerX = holder.iconView.run { x + (width / 2f) }.toInt()
        val centerY = holder.iconView.run { y + (height / 2f) }.toInt()

        ViewAnimations.revealAnimator(holder.itemView, centerX, centerY).apply {
            duration = 800
            addListener(FadeInListener(holder))
            start()
        }

        // Subtracts the time spent building and animating, so each cycle lasts about one period; a
        // negative value makes the delay return at once.
        delay(period - (System.currentTimeMillis() - startTime))
        startTime = System.currentTimeMillis()

        val quoteQueue: Int = ((startTime / period) % tileSet.items.size).toInt()
        nextQuote = tileSet.items[quoteQueue]

        awaitAnimation(ViewAnimations.fadeOut(holder.itemView))
    }
}
