package app.launcher;

import java.io.File;
import kotlin.jvm.functions.Function0;

/** Supplies the folder that an image context builder's cache is stored in (Scheduler.create). */
public final class DatabaseSupplier implements Function0<Object> {
    public final ImageContext.Builder builder;

    public DatabaseSupplier(ImageContext.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object invoke() {
        return new File(builder.context.getCacheDir(), "image_cache");
    }
}
