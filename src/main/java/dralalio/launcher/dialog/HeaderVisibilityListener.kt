/*
 * Makes the header view visible as soon as its animation starts; end, cancel and repeat events are
 * ignored, so visibility stays as set.
 */
package dralalio.launcher.dialog

import android.animation.Animator
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class HeaderVisibilityListener(private val headerTextView: AppCompatTextView): Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {
    this.headerTextView.visibility = View.VISIBLE
  }

  override fun onAnimationEnd(animation: Animator) {}

  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationRepeat(animation: Animator) {}
}
