/*
 * Hides a view, waits, fills the image and text, then plays an 800 ms circular reveal centred on
 * the image that shows the view as it starts.
 */
package dralalio.launcher.dialog

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.launcher.ViewAnimations
import kotlinx.coroutines.delay

internal suspend fun revealDialogContent(
    hiddenView: View,
    drawableLoader: suspend (Context) -> Drawable,
    contextView: View,
    imageView: AppCompatImageView,
    textView: TextView,
    text: CharSequence,
) {
    // INVISIBLE, unlike GONE, keeps the view's layout space while hiding it until the reveal.
    hiddenView.visibility = View.INVISIBLE

    // A cancelled coroutine stops during this 600 ms wait, before any content is set.
    delay(600)

    imageView.setImageDrawable(drawableLoader(contextView.context))
    textView.text = text

    // Reveal the hidden view from the centre of the image.
    val x = (imageView.x + imageView.width.toFloat() / 2).toInt()
    // Example: an image at x 100 with width 50 gives a centre x of 125.
    val y = (imageView.y + imageView.height.toFloat() / 2).toInt()
    val animator = ViewAnimations.revealAnimator(hiddenView, x, y)
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            hiddenView.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
    animator.duration = 800
    animator.start()
}
