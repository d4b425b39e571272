package app.launcher;

/** The holder that ColorSpaces shares; its callers only name the type. */
public final class SharedHolder {
}
