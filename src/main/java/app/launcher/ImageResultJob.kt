package app.launcher

import android.graphics.Bitmap

// Runs the request through the interceptor chain, starting at the first interceptor.
suspend fun imageResultJob(
    request: ImageRequest, imageLoader: RealImageLoader, size: Size,
    eventListener: EventListener, placeholderBitmap: Bitmap?
) = RealInterceptorChain(request, imageLoader.interceptors, 0, request,
    size, eventListener, placeholderBitmap != null).proceed(request)
