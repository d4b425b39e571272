package app.launcher;

import kotlin.jvm.functions.Function0;

/** Supplies the application context of an image context builder (Scheduler.create). */
public final class ContextSupplier implements Function0<Object> {
    public final ImageContext.Builder builder;

    public ContextSupplier(ImageContext.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object invoke() {
        return builder.context.getApplicationContext();
    }
}
