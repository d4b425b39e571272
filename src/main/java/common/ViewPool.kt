package common

import android.util.SparseArray
import android.view.View

/** Recycled views, one stack per layout resource id. */
class ViewPool {
    val pools = SparseArray<Pool>()

    /** A stack of views: [size] counts the filled slots of [views]. */
    class Pool {
        var views: Array<View?> = arrayOfNulls(5)
        var size: Int = 0
    }
}
