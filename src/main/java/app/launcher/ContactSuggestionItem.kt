package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import dralalio.launcher.R
import timber.log.Timber

/**
 * The row below the search results that looks the page's query up in the contacts: it shows
 * "Search contacts for …" and opens the contacts filtered by the query when tapped.
 */
class ContactSuggestionItem(private val context: Context, private val page: SearchPage) : ModelBase(0) {

    /** The query as it was when the row was built. */
    val query: String = page.query.trim()

    override fun bind(holder: ListItemHolder) {
        val iconHolder = holder as IconHolder
        iconHolder.titleView.text = context.getString(R.string.search_contacts_for, query)
        iconHolder.iconImageView.visibility = View.VISIBLE
        iconHolder.iconImageView.setImageResource(R.drawable.ic_person)
    }

    override fun onClick(event: ClickEvent, holder: ListItemHolder, view: View) {
        val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(query))
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "no app shows contacts")
        }
    }

    override fun isSameContent(other: ModelBase): Boolean =
        other is ContactSuggestionItem && super.isSameContent(other) && query == other.query
}
