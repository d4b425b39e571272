package app.launcher;

import java.util.function.Supplier;

/**
 * A flag set, handed out through a Supplier as the flag suppliers read it
 * (Registry.instance.get().currentPage()).
 */
public final class Registry {
    private static final Registry FLAGS = new Registry();
    public static final Supplier<Registry> instance = () -> FLAGS;

    /** Guards callbacks. */
    public static final Object lock = new Object();
    /** The callbacks waiting for a key's wallpaper adapter; PendingResultDispatcher runs and drops a key's list. */
    public static final CompactMap<String, java.util.ArrayList<Consumer2<WallpaperAdapter>>> callbacks = new CompactMap<>();

    /** What the callbacks receive. */
    public interface WallpaperAdapter {
    }

    /** No flag values are served to this build, so the flag reads as off. */
    public boolean currentPage() {
        return false;
    }
}
