/*
 * Enforces a one-time setup: the constructor bumps settingsStore.checkCount, initialize runs
 * onInitialize once and bumps initCount, and checkInitialized throws until then.
 */
package app.launcher;

public abstract class InitializableBase extends BaseComponent {
    public abstract void onInitialize();

    public boolean initialized;

    public InitializableBase(Scope scope) {
        super(scope);
        this.settingsStore.checkCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        this.settingsStore.initCount++;
        // Set only after onInitialize returns, so an exception there leaves initialize callable
        // again.
        this.initialized = true;
    }
}
