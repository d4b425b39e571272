package app.launcher;

/** What recomputes its window insets when an InsetsSuspendLambda runs. */
public interface InsetsOwner {
    void updateInsets();
}
