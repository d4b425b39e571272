package app.launcher

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.LruCache

/**
 * Least-recently-used cache of loaded icons by icon key, holding at most [maxSize] icons. A cache
 * left unused for [idleTrimMillis] is trimmed down to [idleSize] icons by [trimIfIdle], so icons
 * loaded once for a long list are not all kept forever.
 */
class IconLruCache(
    maxSize: Int,
    val idleSize: Int,
    val idleTrimMillis: Long,
) : LruCache<String, Drawable>(maxSize) {
    var lastAccess = SystemClock.elapsedRealtime()

    fun trimIfIdle() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastAccess >= idleTrimMillis && size() > idleSize) {
            trimToSize(idleSize)
        }
        lastAccess = now
    }
}
