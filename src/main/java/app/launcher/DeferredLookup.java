/*
 * A lazy cache loader. Each get looks up the stored key in the owner's items when the cache asks
 * for it.
 */
package app.launcher;

public final class DeferredLookup implements LazyCache.Loader {
    public final ItemStore owner;
    public final LookupKey key;

    public DeferredLookup(ItemStore owner, LookupKey key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object get() {
        return this.owner.items.lookup(this.key);
    }
}
