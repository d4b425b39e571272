package app.launcher

import android.net.Uri

/**
 * Index of contacts searched by the search page.
 */
interface ContactIndex {
    /** The contact the whole query names, or null when no contact matches it. */
    fun findMatch(query: String): Any?

    /** The contacts whose display name holds the query (ignoring case), by name; needs the contacts permission. */
    fun findAll(query: String): List<Contact>

    /** A contact the search page lists: its display name and lookup URI. */
    class Contact(val name: String, val uri: Uri)
}
