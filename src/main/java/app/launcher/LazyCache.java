package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * A value made by its initializer on the first get and kept from then on (Scheduler.create's parts
 * of an AppDatabase). The preferences adapter's shared companion has this type too
 * (PreferencesAdapter.zxkTmNN5b3rIAAX).
 */
public final class LazyCache {
    private final Function0<?> initializer;
    private volatile boolean done;
    private Object value;

    /** A cache with nothing to make (the preferences adapter's companion). */
    public LazyCache() {
        this(() -> null);
    }

    public LazyCache(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public Object get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = initializer.invoke();
                    done = true;
                }
            }
        }
        return value;
    }
}
