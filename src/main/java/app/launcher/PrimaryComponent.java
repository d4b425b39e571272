package app.launcher;

/** A component that a ServiceBundle holds; the callers only name the type. */
public class PrimaryComponent {
}
