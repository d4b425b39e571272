package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isInvisible

/** Shows the notification list dialog's views when its reveal animation starts. */
class RevealAnimationListener(private val owner: ClickTarget) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        owner.rootView.isInvisible = false
    }
}
