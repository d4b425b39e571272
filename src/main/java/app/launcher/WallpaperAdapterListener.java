/*
 * Refreshes the owner's controller when the wallpaper adapter reports a non-scrollable change;
 * scrollable changes return early.
 */
package app.launcher;

public final class WallpaperAdapterListener
implements AppRuntime.WallpaperAdapter {
    public final AppRuntime owner;

    @Override
    public final void onChanged(boolean scrollable) {
        if (scrollable) {
            return;
        }
        owner.controllerProvider.get().refresh();
    }

    public WallpaperAdapterListener(AppRuntime owner) {
        this.owner = owner;
    }
}
