/*
 * Fills in and reveals a dialog header after a pause. It sets the header text and an optional
 * start icon, hides the view, waits, then plays a fade-slide animation whose listener makes the
 * view visible when the animation starts. The class also acts as a coroutine block, so it can be
 * launched directly.
 */
package dralalio.launcher.dialog

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import dralalio.launcher.R
import app.launcher.ViewAnimations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class HeaderTextAnimator(private val rootView: View, private val text: CharSequence, private val drawable: Drawable?) : (CoroutineScope, Continuation<Unit>) -> Any? {

  /** The coroutine block's form (MessageButtonAction launches it); the continuation is unused. */
  constructor(rootView: View, text: CharSequence, drawable: Drawable?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    this(rootView, text, drawable)

  /** Runs [run] as the launched coroutine's body. */
  override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
    suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

  suspend fun run() {
    // The !! throws if the root layout has no header text view.
    val headerTextView = rootView.findViewById<AppCompatTextView>(R.id.header_text_view)!!.also {
      it.text = text
      drawable?.let { icon ->
        it.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
      }
      // Hidden first so the text never shows before the animation begins.
      it.visibility = View.INVISIBLE
    }
    delay(600)

    val animator = ViewAnimations.fadeSlide(headerTextView, 0, headerTextView.height / 2)
    animator.addListener(HeaderVisibilityListener(headerTextView))
    animator.duration = 800L
    animator.start()
  }
}
