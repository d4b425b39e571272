/*
 * Provider that returns a new ProvidedObject on each get; InstanceHolder keeps one shared
 * supplier, created on first use of the holder.
 */
package app.launcher;

public final class ProviderSupplier implements Provider {

    @Override
    public final Object get() {
        return new ProvidedObject();
    }

    public static final class InstanceHolder {
        public static final ProviderSupplier INSTANCE = new ProviderSupplier();
    }
}
