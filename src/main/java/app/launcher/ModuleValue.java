package app.launcher;

/** The value that SingletonModule provides; the callers only name the type. */
public final class ModuleValue {
}
