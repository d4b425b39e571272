package app.launcher;

/** Runs deferred list actions. */
public final class ActionRunner {
    private ActionRunner() {
    }

    /** One deferred action. */
    public interface Action {
        Object call();
    }
}
