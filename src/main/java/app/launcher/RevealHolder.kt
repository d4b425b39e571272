package app.launcher

import android.animation.Animator
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.delay

/** A reveal (revealViewCoroutine): [target] animates out, then [view] shows. */
class RevealHolder(val target: View, val view: View)

/** Fades this view out, starting now. */
fun View.animateOut(): Animator = ViewAnimations.fadeOut(this)

/** Returns when this started animation ends. */
suspend fun Animator.awaitEnd() = await()

/** Keeps the view as it is for [millis]. */
suspend fun View.hold(millis: Long) = delay(millis)

/** The dialog's header text. */
val SimpleSheetDialog.label: CharSequence
    get() = container.findViewById<android.widget.TextView>(R.id.header_text_view).text

/** [text] with [durationMs] (as elapsed time, such as 1:05) in its %s placeholder. */
fun formatText(text: CharSequence, durationMs: Long): CharSequence =
    text.toString().format(android.text.format.DateUtils.formatElapsedTime(durationMs / 1000))
