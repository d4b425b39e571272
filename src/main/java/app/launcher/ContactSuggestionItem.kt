package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import dralalio.launcher.R
import timber.log.Timber

/**
 * A contact row below the search results: one of the contacts whose name holds the page's query,
 * shown by name; a tap opens the contact.
 */
class ContactSuggestionItem(private val context: Context, val contact: ContactIndex.Contact) : ModelBase(0) {

    override fun bind(holder: ListItemHolder) {
        val iconHolder = holder as IconHolder
        iconHolder.titleView.text = contact.name
        iconHolder.iconImageView.visibility = View.VISIBLE
        iconHolder.iconImageView.setImageResource(R.drawable.ic_person)
    }

    override fun onClick(event: ClickEvent, holder: ListItemHolder, view: View) {
        val intent = Intent(Intent.ACTION_VIEW, contact.uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "no app shows contacts")
        }
    }

    override fun isSameContent(other: ModelBase): Boolean = other is ContactSuggestionItem &&
        super.isSameContent(other) && contact.uri == other.contact.uri && contact.name == other.contact.name
}
