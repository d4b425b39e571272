package app.launcher

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R

/**
 * A tutorial card on the home page: a [text] with an [icon] and a button ([buttonText]) that runs
 * [onDismiss], which gets the card and its view.
 */
class TutorialHsi(
    val tutorial: Tutorial,
    val text: CharSequence,
    val icon: Int,
    private val sortPosition: Int,
    val onDismiss: (TutorialHsi, View) -> Unit,
    /** The button's text (the card's action, CardFactory's button text); the layout's own without one. */
    val buttonText: CharSequence? = null
) : ModelBase(HsiOrder.TUTORIAL), SortableHsi {

    override val viewType: Int
        get() = 13

    override val isFullWidth: Boolean
        get() = true

    override fun type(): Int = HsiOrder.TUTORIAL

    override fun position(): Int = sortPosition

    override fun bind(holder: ListItemHolder) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tutorial_text)?.text = text
        if (icon != 0) view.findViewById<ImageView>(R.id.tutorial_icon)?.setImageResource(icon)
        val button = view.findViewById<View>(R.id.tutorial_dismiss)
        if (buttonText != null) (button as? TextView)?.text = buttonText
        button?.setOnClickListener { onDismiss(this, it) }
    }

    override fun isSameContent(other: ModelBase): Boolean =
        other is TutorialHsi && super.isSameContent(other) && tutorial == other.tutorial && text == other.text

    /** What a host needs to build the card for [request]. */
    class Builder(@JvmField val context: Context, val request: TutorialRequest, val cardFactory: CardFactory)
}
