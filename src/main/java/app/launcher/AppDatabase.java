package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import java.util.concurrent.Executor;

/**
 * The image cache that Scheduler.create builds: its context and bitmap config, the lazily made
 * context, store and result holder, the serializer and the executor its work runs on.
 */
public final class AppDatabase {
    public final Context context;
    public final Bitmap.Config config;
    public final LazyCache context2;
    public final LazyCache store;
    public final LazyCache results;
    public final Serializer serializer;
    public final Executor executor;

    public AppDatabase(Context context, Bitmap.Config config, LazyCache context2, LazyCache store, LazyCache results, Serializer serializer, Executor executor) {
        this.context = context;
        this.config = config;
        this.context2 = context2;
        this.store = store;
        this.results = results;
        this.serializer = serializer;
        this.executor = executor;
    }
}
