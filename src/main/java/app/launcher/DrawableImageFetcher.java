package app.launcher;

import kotlin.coroutines.Continuation;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class DrawableImageFetcher implements Fetcher {
    public final Drawable drawable;
    public final ImageRequest options;

    public DrawableImageFetcher(Drawable drawable, ImageRequest options) {
        this.drawable = drawable;
        this.options = options;
    }

    /**
     * VectorDrawable and AnimatedDrawableCompat are rasterized using the request's config, size
     * and fitCenter. Any other drawable is returned as it is.
     */
    public final Object fetch(Continuation<? super FetchResult> continuation) {
        Bitmap.Config[] configArr = ConfigKeys.bitmapConfigs;
        Drawable current = this.drawable;
        boolean isVector = (current instanceof VectorDrawable) || (current instanceof AnimatedDrawableCompat);
        if (isVector) {
            // vector drawables are rasterized into a bitmap
            ImageRequest options = this.options;

            Bitmap bitmap = Delay.drawableToBitmap(current, options.config, options.width, options.height, options.fitCenter);
            Resources resources = options.context.getResources();
            current = new BitmapDrawable(resources, bitmap);
        }
        return new FetchedImage(current, isVector, 2);
    }

    public static final class Factory implements Fetcher.Factory<Drawable> {
        public final Fetcher create(Object data, ImageRequest options) {
            // data must be a Drawable, or the cast throws ClassCastException.
            return new DrawableImageFetcher((Drawable) data, options);
        }
    }
}
