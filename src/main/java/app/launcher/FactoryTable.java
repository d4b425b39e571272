/*
 * Holds a fixed array of the two registry factory types, with the default first.
 */
package app.launcher;

public final class FactoryTable {
    public static final FactoryType[] types = {
            FactoryRegistry.DEFAULT,
            FactoryRegistry.FALLBACK
    };
}
