package app.launcher;

/**
 * The shared services that the flag suppliers look up on each call (CollectionProvider,
 * SharedListSupplier, SharedSupplier).
 */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public static final ServiceLocator INSTANCE = instance;

    public final ValueFactory valueFactory = new ValueFactory(java.util.LinkedHashSet::new);
    public final ListProvider hiddenApps = new ListProvider();
    public final Supplier listProvider = () -> hiddenApps;

    public static final class SettingsStore {
        public static final SettingsSnapshotSource source = new SettingsSnapshotSource();
        public static final Supplier holder = () -> source;
    }
}
