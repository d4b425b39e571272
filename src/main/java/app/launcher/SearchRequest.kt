package app.launcher

/**
 * What the search toolbar shows for the current screen: its text, whether the text can be edited
 * (an enabled request takes focus and the keyboard), the list position below which the toolbar
 * stays hidden (null: no such position), whether the cursor goes to the end of the text, and the
 * page's request type.
 */
class SearchRequest(
    val text: CharSequence,
    val enabled: Boolean,
    val threshold: Int?,
    val selectEnd: Boolean,
    val type: Int
)
