package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;
import coil.target.Target;
import coil.transform.Transformation;
import common.MemoryCache;
import common.Sizing;

/** An image request: what to load (data, an address) into which target, with its placeholder and cache keys. */
public final class RequestContext {
    public final ImageRequest request;

    RequestContext(ImageRequest request) {
        this.request = request;
    }

    public static final class Builder {
        public final Context context;
        public Object data;
        public Target target;
        public Drawable placeholder;
        public Drawable error;
        public int flags;
        public Boolean crossfade;
        public int placeholderResId;
        public Transformation transformation;
        public Sizing.Size size;
        /** The key of the loaded image in the memory cache. */
        public MemoryCache.Key diskCacheKey;
        /** The memory cache key of an image shown while this one loads. */
        public MemoryCache.Key memoryCacheKey;
        /** The key of the loaded image in the disk cache. */
        public String cacheKey;
        public ImageRequest.Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public RequestContext build() {
            ImageRequest.Builder builder = new ImageRequest.Builder(context).data(data).target(target)
                    .placeholder(placeholder).error(error).listener(listener).diskCacheKey(cacheKey);
            if (placeholderResId != 0) builder.placeholder(placeholderResId);
            if (crossfade != null) builder.crossfade(crossfade);
            if (transformation != null) builder.transformations(transformation);
            if (diskCacheKey != null) builder.memoryCacheKey(diskCacheKey.key);
            if (memoryCacheKey != null) builder.placeholderMemoryCacheKey(memoryCacheKey.key);
            return new RequestContext(builder.build());
        }
    }

    /** Told of a request's life: made, ready, released, and each launcher event on the way (LifecycleListener). */
    public interface Callback {
        void onInit();

        void onReady();

        void onRelease();

        void onEvent(LauncherEvent event);
    }
}
