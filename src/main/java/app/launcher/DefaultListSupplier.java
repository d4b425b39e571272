/*
 * Singleton supplier whose get() fetches the current ListConfig from the shared provider holder
 * and returns that config's values.
 */
package app.launcher;

import java.util.List;

public final class DefaultListSupplier implements MediaProvider {

    public static final DefaultListSupplier INSTANCE = new DefaultListSupplier();

    @Override
    public final Object get() {
        List defaults = Constants2.items;
        return ((ListConfig) ProviderHolder.INSTANCE.supplier.get()).getValues();
    }
}
