package app.launcher;

/** The steps of a sequence that LogicalOrFunction checks. */
public final class Steps {
    private Steps() {
    }

    /** One step. */
    public interface Step {
    }
}
