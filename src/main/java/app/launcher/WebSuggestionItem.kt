/*
 * A search page row for a web suggestion: bind fills an IconHolder with the title and a fixed web
 * icon, onClick opens url through a view intent, and isSameContent tells the list when a row's
 * shown text and target are unchanged.
 */
package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import dralalio.launcher.R
import timber.log.Timber

/**
 * A web search suggestion row of the search page: shows [title] and opens [url] (the engine's
 * search for it) in the browser when tapped.
 */
class WebSuggestionItem(
    val title: String,
    val url: String,
    id: Long,
    private val context: Context,
    private val iconCache: IconCache
) : ModelBase(0, id) {

    override fun bind(holder: ListItemHolder) {
        // Throws ClassCastException if the list hands this item any other holder type.
        val iconHolder = holder as IconHolder
        iconHolder.titleView.text = title
        iconHolder.iconImageView.visibility = View.VISIBLE
        iconHolder.iconImageView.setImageResource(R.drawable.ic_web_suggestion)
        iconCache.applyIconStyle(iconHolder.iconImageView, IconPlacement.POPUP)
    }

    override fun onClick(event: ClickEvent, holder: ListItemHolder, view: View) {
        // NEW_TASK lets the stored context start the activity even when it is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no app for the URL, the tap only logs and does nothing.
            Timber.w(e, "no app opens %s", url)
        }
    }

    /**
     * Rows match only if both are web suggestions and the base check, title and url all agree.
     */
    override fun isSameContent(other: ModelBase): Boolean =
        other is WebSuggestionItem && super.isSameContent(other) && title == other.title && url == other.url
}
