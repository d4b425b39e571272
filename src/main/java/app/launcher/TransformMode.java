package app.launcher;

/** How TransformableSource applies a transform; the callers only name the type. */
public final class TransformMode {
}
