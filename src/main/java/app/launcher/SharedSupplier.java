/*
 * Singleton provider whose provide returns the current snapshot from the settings store held by
 * the service locator.
 */
package app.launcher;

import java.util.List;

public final class SharedSupplier implements MediaProvider {
    public static final SharedSupplier INSTANCE = new SharedSupplier();

    @Override
    public final Object provide() {
        List list = SharedLists.DEFAULT;
        return ((SettingsSnapshotSource) ServiceLocator.SettingsStore.holder.get()).snapshot();
    }
}
