package app.launcher

import android.content.Context

/** Makes the options sheet's rows: an action with its icon and its title (a string, or [title] itself). */
class ActionFactory(private val context: Context) {
    fun create(action: ActionId, iconRes: Int, titleRes: Int = 0, title: CharSequence? = null, infoText: CharSequence? = null): ActionItem =
        ActionItem(action, Clock.current(), 0).also {
            it.iconRes = iconRes
            it.title = title ?: if (titleRes != 0) context.getText(titleRes) else null
            it.infoText = infoText
        }
}
