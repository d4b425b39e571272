package app.launcher

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat

/**
 * Looks the search query up in the device's contacts: a contact whose display name is the whole
 * query (ignoring case and surrounding blanks) is a match; the search page lists every contact
 * whose name holds the query. Without the contacts permission no contact can be read, so
 * nothing matches.
 */
class ContactNameIndex(private val context: Context) : ContactIndex {

    /** The matching contact's lookup URI, or null. */
    override fun findMatch(query: String): Any? {
        val name = query.trim()
        if (name.isEmpty()) return null
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val projection = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY)
        val selection = "${ContactsContract.Contacts.DISPLAY_NAME} = ? COLLATE NOCASE"
        context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI, projection, selection, arrayOf(name), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return ContactsContract.Contacts.getLookupUri(cursor.getLong(0), cursor.getString(1))
            }
        }
        return null
    }

    override fun findAll(query: String): List<ContactIndex.Contact> {
        val contacts = ArrayList<ContactIndex.Contact>()
        val projection = arrayOf(
            ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME
        )
        val selection = "${ContactsContract.Contacts.DISPLAY_NAME} LIKE ?"
        context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI, projection, selection, arrayOf("%${query.trim()}%"),
            ContactsContract.Contacts.DISPLAY_NAME
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val uri = ContactsContract.Contacts.getLookupUri(cursor.getLong(0), cursor.getString(1))
                contacts.add(ContactIndex.Contact(cursor.getString(2), uri))
            }
        }
        return contacts
    }
}
