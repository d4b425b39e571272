/*
 * Returns whatever the ItemProvider held by ProviderHolder.INSTANCE's delegate yields, fetching
 * that provider anew on every call.
 */
package app.launcher;

import java.util.List;

public final class ListSupplier implements Supplier {
    public static final ListSupplier INSTANCE = new ListSupplier();

    @Override
    public final Object get() {
        List list = ItemLists.items;
        ItemProvider provider = (ItemProvider) ProviderHolder.INSTANCE.delegate.get();
        return provider.get();
    }
}
