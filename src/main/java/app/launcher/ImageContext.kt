package app.launcher

import android.content.Context
import android.graphics.Bitmap
import coil.ImageLoader
import java.util.concurrent.Executor

/** An image loader that runs the launcher's image requests ([RequestContext]) in the background. */
class ImageContext(private val loader: ImageLoader) {
    fun enqueue(request: RequestContext) {
        loader.enqueue(request.request)
    }

    /** What an image cache is built from (Scheduler.create): the context, the bitmap config and the executor its work runs on. */
    class Builder(@JvmField val context: Context) {
        @JvmField
        val config: Bitmap.Config = Bitmap.Config.ARGB_8888

        @JvmField
        val executor: Executor = Executor { it.run() }
    }
}
