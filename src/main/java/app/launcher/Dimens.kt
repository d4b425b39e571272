package app.launcher

import android.content.Context

/** Reads dimension resources in whole pixels. */
object Dimens {
    @JvmStatic
    fun pixelSize(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)
}
