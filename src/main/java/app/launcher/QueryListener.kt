package app.launcher

/**
 * A screen that follows the text typed into the search bar.
 */
interface QueryListener {
    fun onQueryChanged(query: String)
}
