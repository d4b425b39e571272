package app.launcher;

/** A part that ComposedProvider puts into a ComposedResult; the callers only name the type. */
public final class QuintThreeItem {
}
