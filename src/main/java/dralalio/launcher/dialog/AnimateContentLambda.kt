/*
 * Invoked with a sheet dialog and its inflated view, it finds the icon, text and container views
 * and launches revealDialogContent on the dialog's uiScope with the stored text and icon loader.
 * It returns Unit at once, and the work runs later in that coroutine.
 */
package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.R
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class AnimateContentLambda(
    val contentText: CharSequence,
    val iconLoader: Function2<Context, Continuation<Drawable?>, Any?>
) : Lambda<Any?>(2),
    Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? {
        val dialog = p1 as SimpleSheetDialog
        val view = p2 as View

        // A missing id yields null here; the !! checks run inside the launched block, so they fail
        // that coroutine rather than this call.
        val iconImageView = view.findViewById<AppCompatImageView>(R.id.icon_image_view)
        val contentTextView = view.findViewById<TextView>(R.id.content_text_view)
        val containerView = view.findViewById<View>(R.id.container_to_animate)

        dialog.run {
            @Suppress("UNCHECKED_CAST")
            val loader = iconLoader as suspend (Context) -> Drawable
            uiScope.launch {
                revealDialogContent(
                    containerView!!,
                    loader,
                    view,
                    iconImageView!!,
                    contentTextView!!,
                    contentText,
                )
            }
        }
        return Unit
    }
}
