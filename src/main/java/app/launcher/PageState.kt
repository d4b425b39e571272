package app.launcher

import java.util.Date
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The state a page keeps of one package (written from PageStateCollector.updateCachedFlags, its one
 * user): the [packageName], whether the package is [disabled], the [cache] of the page's apps by
 * package name and the [clock] that stamps their changes.
 */
class PageState(
    val packageName: String,
    val disabled: Boolean,
    val cache: Cache,
    val clock: WallTime = WallTime()
) {
    /** Gives the wall time. */
    class WallTime {
        fun now(): Date = Date()
    }

    /** The page's apps by package name; edits run one at a time. */
    class Cache {
        private val items = HashMap<String, AppPackageInfo>()
        private val lock = Mutex()

        /** Runs [block] over the cache, alone; [reason] tells what the edit is for (8: a package's enabled state). */
        suspend fun edit(reason: Int, block: Editor.() -> Unit) {
            lock.withLock {
                Editor().block()
            }
        }

        inner class Editor {
            operator fun get(packageName: String): AppPackageInfo? = items[packageName]

            /** Stores the app that [builder] gives under its package name. */
            fun put(builder: AppPackageInfo.Builder) {
                val info = builder.build()
                items[info.key.packageName] = info
            }
        }
    }
}
