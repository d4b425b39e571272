package app.launcher

import androidx.core.view.isInvisible

/** Runs when the notification list dialog's exit animation ends: hides its views and lets the pager open dialogs again. */
class ExitAnimationEndAction(private val owner: ClickTarget) : Runnable {
    override fun run() {
        owner.rootView.isInvisible = true
        owner.homeLayout.suppressAutoDialog = false
    }
}
