package app.launcher;

import java.util.function.Supplier;

/**
 * A flag set, handed out through a Supplier as the flag suppliers read it
 * (Registry.instance.get().currentPage()).
 */
public final class Registry {
    private static final Registry FLAGS = new Registry();
    public static final Supplier<Registry> instance = () -> FLAGS;

    /** No flag values are served to this build, so the flag reads as off. */
    public boolean currentPage() {
        return false;
    }
}
