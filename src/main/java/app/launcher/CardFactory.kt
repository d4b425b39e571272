package app.launcher

import android.view.View

/** Builds tutorial cards for the home page. */
class CardFactory {
    /**
     * A card for [builder]'s tutorial showing [title] (or [titleRes] when no title is given) with
     * icon [iconRes]; [buttonTextRes] is its button's text (create's titleRes); [onClick] runs on
     * a tap on that button.
     */
    fun create(
        builder: TutorialHsi.Builder,
        titleRes: Int = 0,
        title: CharSequence? = null,
        buttonTextRes: Int = 0,
        iconRes: Int = 0,
        onClick: (TutorialHsi, View) -> Unit
    ): TutorialHsi = create(builder.context, builder, titleRes, title, buttonTextRes, null, iconRes, 0, onClick)

    companion object {
        /**
         * A card for the builder's tutorial with text [textRes] (or [text] when given), icon
         * [iconRes] and sort [position]; [title] (or [titleRes]) is the text of its button, on whose
         * tap [onDismiss] runs.
         */
        @JvmStatic
        fun create(
            context: android.content.Context,
            builder: TutorialHsi.Builder,
            textRes: Int,
            text: CharSequence?,
            titleRes: Int,
            title: CharSequence?,
            iconRes: Int,
            position: Int,
            onDismiss: (TutorialHsi, View) -> Unit
        ): TutorialHsi {
            val shown = text ?: context.getText(textRes)
            // titleRes carries the button text (create's buttonTextRes).
            val button = title ?: if (titleRes != 0) context.getText(titleRes) else null
            return TutorialHsi(builder.request.tutorial, shown, iconRes, position, onDismiss, button)
        }
    }
}
