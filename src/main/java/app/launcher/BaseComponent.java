package app.launcher;

/** A component made in a Scope, whose counts it keeps as settingsStore (InitializableBase). */
public abstract class BaseComponent {
    public final Scope settingsStore;

    public BaseComponent(Scope scope) {
        this.settingsStore = scope;
    }
}
