package app.launcher

import androidx.lifecycle.MutableLiveData

/**
 * The section index the current page shows beside its list (resolved through Koin as the pages'
 * scroll manager). The home page publishes [items]; other pages publish their own section keys and
 * become [screen].
 */
class ScrollSectionState {
    /** The section keys on show. */
    @JvmField
    val liveData = MutableLiveData<List<SectionList.SectionKey>>()

    /** The home page's own index. */
    @JvmField
    var items: List<SectionList.SectionKey> = emptyList()

    /** Whether the home page's index is the one on show. */
    @JvmField
    var synced = false

    /** The page other than home that published last, or null. */
    @JvmField
    var screen: ScreenNode? = null

    /** Forgets which page published last; the page that is current sets itself again. */
    fun reset() {
        screen = null
    }

    /** Publishes the section keys on show again, so observers redraw the index. */
    fun refresh() {
        liveData.value = liveData.value
    }
}
