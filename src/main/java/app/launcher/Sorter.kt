package app.launcher

import androidx.lifecycle.LiveData

/**
 * Sorts launcher items (apps, search results) for the home and search pages, resolved through Koin.
 */
interface Sorter {
    /** What the search toolbar shows for the current screen; null when the screen has no search bar. */
    val searchRequest: LiveData<SearchRequest?>
}
