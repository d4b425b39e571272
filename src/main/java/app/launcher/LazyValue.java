package app.launcher;

/** A value got from its provider on the first get and kept from then on. */
public final class LazyValue {
    private final Provider provider;
    private volatile boolean done;
    private Object value;

    public LazyValue(Provider provider) {
        this.provider = provider;
    }

    public Object get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = provider.get();
                    done = true;
                }
            }
        }
        return value;
    }
}
