package app.launcher;

/** Hands out a value on each get (the flag suppliers: ItemCountProvider, ListSupplier and the like). */
public interface Supplier {
    Object get();
}
