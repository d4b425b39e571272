package app.launcher;

/** Holds the settings as they were last stored, handed out as a snapshot (SharedSupplier). */
public final class SettingsSnapshotSource {
    public Object stored;

    public Object snapshot() {
        return stored;
    }
}
