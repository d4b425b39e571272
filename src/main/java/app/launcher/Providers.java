package app.launcher;

/** Helpers over providers. */
public final class Providers {
    private Providers() {
    }

    /** A value that asks the provider once, on its first use (ComposedProvider). */
    public static LazyValue lazy(Provider provider) {
        return new LazyValue(provider);
    }
}
