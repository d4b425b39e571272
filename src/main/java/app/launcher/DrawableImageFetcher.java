/*
 * Serves an in-memory Drawable to Coil's image pipeline without suspending. Platform and compat
 * vector drawables are rasterized using the request's bitmap config, size, scale and inexact-size
 * flag. The bitmap is wrapped in a BitmapDrawable built from the request context's resources, and
 * any other drawable is returned unchanged. The nested factory builds one fetcher per drawable and
 * options pair.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import coil.ImageLoader;
import coil.decode.DataSource;
import coil.fetch.DrawableResult;
import coil.fetch.FetchResult;
import coil.fetch.Fetcher;
import coil.request.Options;
import coil.util.DrawableUtils;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class DrawableImageFetcher implements Fetcher {
    public final Drawable drawable;
    public final Options options;

    public DrawableImageFetcher(Drawable drawable, Options options) {
        this.drawable = drawable;
        this.options = options;
    }

    public final Object fetch(Continuation<? super FetchResult> continuation) {
        Drawable current = this.drawable;
        boolean isVector = (current instanceof VectorDrawable) || (current instanceof VectorDrawableCompat);
        if (isVector) {
            // vector drawables are rasterized into a bitmap
            Options options = this.options;

            Bitmap bitmap = DrawableUtils.INSTANCE.convertToBitmap(current, options.getConfig(), options.getSize(), options.getScale(), options.getAllowInexactSize());
            Resources resources = options.getContext().getResources();
            current = new BitmapDrawable(resources, bitmap);
        }
        // The vector flag doubles as the result's sampled flag, so only rasterized output is
        // marked as sampled. The data source is always memory.
        return new DrawableResult(current, isVector, DataSource.MEMORY);
    }

    public static final class Factory implements Fetcher.Factory<Drawable> {
        public final Fetcher create(Drawable data, Options options, ImageLoader imageLoader) {
            return new DrawableImageFetcher((Drawable) data, options);
        }
    }
}
