package app.launcher;

/**
 * Adapts an Action into a no-argument lambda that discards the delegate's result.
 */
public final class ContinuationWrapper extends BaseLambda implements Action {
    public final Action<UnitValue> delegate;

    public ContinuationWrapper(Action<UnitValue> action) {
        super(0);
        this.delegate = action;
    }

    @Override // app.launcher.Action
    public final Object invoke() {
        this.delegate.invoke();
        // Always returns UnitValue regardless of what the delegate returned.
        return UnitValue.INSTANCE;
    }
}
