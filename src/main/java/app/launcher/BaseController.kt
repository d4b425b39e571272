package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * Base of a home page section that shows some of its own items among the page's rows (the music
 * section's apps): it tells the [homeFragment] when the items it shows change, and runs its work in
 * [coroutineScope].
 */
abstract class BaseController(
    homeFragment: HomeFragment,
    @JvmField val coroutineScope: CoroutineScope
) {
    /** The scope the section launches its dialogs and requests in. */
    val scope: CoroutineScope
        get() = coroutineScope

    /** Tells the home page that the section's items changed, so the page rebuilds its rows. */
    @JvmField
    val itemsListener = ItemsListener(homeFragment)

    /** The items the section shows on the home page now. */
    abstract val visibleItems: List<ItemInfo>

    /** Where [item] is shown by this section, or null when the section does not show it. */
    abstract fun findItemHandle(item: ItemInfo): ItemHandle?

    class ItemsListener(private val homeFragment: HomeFragment) {
        /** The section now shows [items]: the home page rebuilds its rows from its providers. */
        fun updateDots(@Suppress("UNUSED_PARAMETER") items: List<ItemInfo>) {
            homeFragment.reloadItems(false)
        }
    }
}
