package app.launcher;

/** Lazy wrappers of providers. */
public final class Lazies {
    private Lazies() {
    }

    /** A value that asks the provider once, on its first use (ServiceBundleProvider). */
    public static LazyValue of(RElicWVwRYxE provider) {
        return new LazyValue(provider::get);
    }
}
