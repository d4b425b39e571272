package app.launcher;

/** A step that was skipped. */
public final class Skipped implements Steps.Step {
}
