package app.launcher;

import java.util.ArrayList;

/**
 * The suppliers that the list flags read (DefaultListSupplier, ListSupplier): supplier hands out the
 * list configuration, delegate the item provider.
 */
public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    public final ListConfig config = new ListConfig(new ArrayList());
    public final Supplier supplier = () -> config;
    public ItemProvider itemProvider;
    public final Supplier delegate = () -> itemProvider;
}
