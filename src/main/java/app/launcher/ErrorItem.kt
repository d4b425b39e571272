package app.launcher

import android.view.View
import dralalio.launcher.R

/**
 * The row the search page shows in place of fetched web suggestions when the suggestion engine
 * cannot be reached.
 */
class ErrorItem(private val page: SearchPage) : ModelBase(0) {

    override fun bind(holder: ListItemHolder) {
        val iconHolder = holder as IconHolder
        iconHolder.titleView.text = page.context.getText(R.string.web_suggestions_unavailable)
        iconHolder.iconImageView.visibility = View.GONE
    }

    override fun isSameContent(other: ModelBase): Boolean = other is ErrorItem && super.isSameContent(other)
}
