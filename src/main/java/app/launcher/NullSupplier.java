/*
 * A Provider whose get always yields null.
 */
package app.launcher;

import com.google.firebase.inject.Provider;

public final class NullSupplier implements Provider {
    @Override // app.launcher.Provider
    public final Object get() {
        return null;
    }
}
