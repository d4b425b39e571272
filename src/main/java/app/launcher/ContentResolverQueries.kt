package app.launcher

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

/** Runs the query and hands the cursor to [handler], closing it afterwards; a null cursor is skipped. */
fun ContentResolver.useQuery(
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    sortOrder: String?,
    handler: (Cursor) -> Unit,
) {
    query(uri, projection, selection, null, sortOrder)?.use(handler)
}
