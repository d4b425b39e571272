package app.launcher;

/** The component that SharedInstance2 shares process-wide, with the hooks it was made with. */
public final class SharedComponent {
    public final ComponentHooks hooks;

    public SharedComponent(ComponentHooks hooks) {
        this.hooks = hooks;
    }
}
