/*
 * Turns a request context into a concrete Coil image request and builds error results for failed
 * loads. The constructor picks a bitmap pool from the SDK level and a build flag. buildRequest
 * then consults that pool, the shared options and the static hardware check to settle the bitmap
 * config, quality, conversion flag and scale. buildErrorResult chooses an error drawable based on
 * the kind of failure.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import coil.request.NullRequestDataException;

public final class ImageRequestHandler {
    public final ImageContext context;
    public final ImageOptions options;
    public final BitmapPool bitmapPool;

    /**
     * Returns false only on SDK 26+ with a HARDWARE config, and only when the request disallows
     * hardware or its target is a ViewTarget whose view is attached to a window without hardware
     * acceleration. Every other case returns true.
     */
    public static boolean allowHardware(RequestContext request, Bitmap.Config config) {
        if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
            if (request.hardwareAllowed) {
                Target2 target = request.target;
                boolean softwareOnly;
                if (target instanceof ViewTarget) {
                    ViewTarget viewTarget = (ViewTarget) target;
                    View view = viewTarget.getView();
                    if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                        softwareOnly = true;
                    } else {
                        softwareOnly = false;
                    }

                    if (softwareOnly) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final ImageRequest buildRequest(RequestContext request, PlaybackState2 targetSize) {
        boolean transformationsSupported;
        if (!request.transformations.isEmpty() && !ArrayUtils.contains(ConfigKeys.SUPPORTED, request.config)) {
            transformationsSupported = false;
        } else {
            transformationsSupported = true;
        }

        Bitmap.Config config = request.config;
        // Any one of the three checks failing downgrades the config to ARGB_8888. For example, a
        // HARDWARE request with hardwareAllowed false on SDK 26 ends up as ARGB_8888.
        if (!transformationsSupported || !allowHardware(request, request.config) || !bitmapPool.isSupported(targetSize)) {
            config = Bitmap.Config.ARGB_8888;
        }

        // Without a measured layout, the request's own quality is ignored and the fixed value 4 is
        // used.
        int quality = options.hasMeasuredLayout ? request.quality : 4;

        // Conversion stays allowed only if the request permits it, has no transformations, and did
        // not end up with ALPHA_8.
        boolean allowConversion = request.allowConversion && request.transformations.isEmpty()
                && config != Bitmap.Config.ALPHA_8;

        SizeResolver resolver = targetSize.size;
        SizeResolver.Size original = SizeResolver.Size.ORIGINAL;
        int scale;
        // The request's own scale is used only when both the target size and its scale differ from
        // ORIGINAL; otherwise the fixed value 2 is used.
        if (!Equality.areEqual(resolver, original) && !Equality.areEqual(targetSize.scale, original)) {
            scale = request.scale;
        } else {
            scale = 2;
        }

        return new ImageRequest(request.data, config, request.source, targetSize, scale, NotificationUtils.getParams(request), allowConversion, request.interceptors, request.listener, request.onStart, request.onEnd, request.parameters, request.memoryCacheKey, request.extras, quality);
    }

    public static ErrorResult buildErrorResult(RequestContext request, Throwable throwable) {
        ErrorResult result;
        // For missing request data, the fallback drawable is tried first, and the error drawable
        // is used only if that resolves to null.
        if (throwable instanceof NullRequestDataException) {
            Drawable defaultDrawable = request.defaults.error;
            Drawable fallback = NotificationUtils.resolveDrawable(request, request.fallbackKey, request.fallbackTag, defaultDrawable);
            Drawable drawable = fallback;
            if (fallback == null) {
                drawable = NotificationUtils.resolveDrawable(request, request.errorKey, request.errorTag, request.defaults.error);
            }

            result = new ErrorResult(drawable, request, throwable);
        } else {
            Drawable drawable = NotificationUtils.resolveDrawable(request, request.errorKey, request.errorTag, request.defaults.error);
            result = new ErrorResult(drawable, request, throwable);
        }

        return result;
    }

    public ImageRequestHandler(ImageContext context, ImageOptions options) {
        this.context = context;
        this.options = options;
        int sdk = Build.VERSION.SDK_INT;
        BitmapPool pool;
        // With the build flag off, SDK 28 and above gets SdkBitmapPool(true). With the flag on, or
        // below SDK 26, control falls through to SdkBitmapPool(false).
        if (sdk >= 26) {
            if (!BuildFlags.ENABLED) {
                // API 26 and 27 get the no-op pool
                pool = sdk != 26 && sdk != 27 ? new SdkBitmapPool(true) : new NoopBitmapPool();
                bitmapPool = pool;
                return;
            }
        } else {
            boolean enabled = BuildFlags.ENABLED;
        }
        pool = new SdkBitmapPool(false);
        bitmapPool = pool;
    }
}
