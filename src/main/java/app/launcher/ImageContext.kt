package app.launcher

import coil.ImageLoader

/** An image loader that runs the launcher's image requests ([RequestContext]) in the background. */
class ImageContext(private val loader: ImageLoader) {
    fun enqueue(request: RequestContext) {
        loader.enqueue(request.request)
    }
}
