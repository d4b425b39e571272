package app.launcher

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Sorts launcher items (apps, search results) for the home and search pages, resolved through Koin.
 * It also keeps the toolbar and the button in step with the current page.
 */
class Sorter(private val palette: ColorPalette) {
    private val request = MutableLiveData<SearchRequest?>()

    /** What the search toolbar shows for the current screen; null when the screen has no search bar. */
    val searchRequest: LiveData<SearchRequest?> get() = request

    /** Takes the toolbar request and button icon of [screen], which has become the current one. */
    fun sort(screen: Decorated) {
        request.value = screen.createTransition()
        palette.setButtonIcon(screen.getIcon())
    }

    /** Takes the button icon of [screen] again after it changed. */
    fun update(screen: Decorated) {
        palette.setButtonIcon(screen.getIcon())
    }

    /** A page as the toolbar and button see it (ScreenNode). */
    interface Decorated {
        /** What the search toolbar shows for this page; null for none. */
        fun createTransition(): SearchRequest?

        /** The button's icon on this page; null for the default. */
        fun getIcon(): Drawable?
    }
}
