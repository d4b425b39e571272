package app.launcher;

/** Provides an instance on each get (the DI factories: ComposedProvider, ProviderSupplier). */
public interface Provider {
    Object get();
}
