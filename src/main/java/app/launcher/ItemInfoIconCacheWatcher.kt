package app.launcher

import java.lang.ref.WeakReference

/**
 * Keeps track of the items whose loaded icons are kept in memory. Items register themselves with a
 * weak reference only, so being watched never keeps an item alive.
 */
class ItemInfoIconCacheWatcher {
    val references: MutableList<WeakReference<ItemInfo>> = ArrayList()
}
