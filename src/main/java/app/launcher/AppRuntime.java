package app.launcher;

import java.util.function.Supplier;

/**
 * What WallpaperAdapterListener listens on: the wallpaper adapter's listener type, and the controller that a change to
 * a non-scrollable wallpaper refreshes.
 */
public final class AppRuntime {
    public final Supplier<Refreshable> controllerProvider;

    public AppRuntime(Supplier<Refreshable> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    /** Told whether the wallpaper scrolls with the pages. */
    public interface WallpaperAdapter {
        void onChanged(boolean scrollable);
    }
}
