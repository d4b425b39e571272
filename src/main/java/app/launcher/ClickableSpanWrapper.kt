package app.launcher

import android.text.style.ClickableSpan
import android.view.View

/** A link in text: a tap on it hands the view to [action]. (The plans sheet's spans take the same.) */
class ClickableSpanWrapper(private val action: Function1<View, *>) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke(widget)
    }
}
