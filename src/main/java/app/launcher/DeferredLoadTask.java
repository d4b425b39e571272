/*
 * Captures the arguments of a ContentLoader.load call, so the load can run later on whatever
 * thread runs this Runnable.
 */
package app.launcher;

public final class DeferredLoadTask implements Runnable {
    public final ContentLoader loader;
    public final LoadRequest primary;
    public final LoadRequest secondary;
    public final long delay;
    public final boolean forceRefresh;

    @Override
    public void run() {
        // The captured values are passed through unchanged, and the last argument is always null.
        loader.load(primary, secondary, delay, forceRefresh, null);
    }

    public DeferredLoadTask(ContentLoader loader, LoadRequest primary, LoadRequest secondary, long delay, boolean forceRefresh) {
        this.loader = loader;
        this.primary = primary;
        this.secondary = secondary;
        this.delay = delay;
        this.forceRefresh = forceRefresh;
    }
}
