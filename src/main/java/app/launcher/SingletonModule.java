package app.launcher;

/** Holds the one ModuleValue that SingletonProvider hands out. */
public final class SingletonModule {
    public static final ModuleValue instance = new ModuleValue();

    private SingletonModule() {
    }
}
