/*
 * Makes a quotation tile's item view fully opaque as soon as the animation starts, and does
 * nothing on end, cancel or repeat.
 */
package app.launcher

import android.animation.Animator

internal class FadeInListener(
    private val holder: PurchaseTileAdapter.QuotationViewHolder,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        holder.itemView.alpha = 1f
    }

    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
