package app.launcher

import android.view.View
import android.widget.ImageView
import dralalio.launcher.dialog.SimpleSheetDialog

/** A widget dialog's content (widget_dialog_content): the tutorial picture [drawableRes]. */
open class ContentViewFactory(private val drawableRes: Int) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        (view as ImageView).setImageResource(drawableRes)
    }
}

/** The fill-screen dialog's tutorial picture, as ContentViewFactory shows it. */
class TutorialView(drawableRes: Int) : ContentViewFactory(drawableRes)

/**
 * The replace-clock dialog's first button: stores the opposite of [enabled] as the clock's swap
 * with the widget stack (SWAP_CLOCK_WITH_WIDGET), which the home page follows.
 */
class ToggleCallback(
    private val preferences: android.content.SharedPreferences,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val enabled: Boolean
) : (SimpleSheetDialog, View, kotlin.coroutines.Continuation<Unit>) -> Any? {
    override fun invoke(dialog: SimpleSheetDialog, view: View, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        Prefs.putBooleanPref(preferences, "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", !enabled)
        return Unit
    }
}
