/*
 * Passes a file stream to WallpaperManager as the new wallpaper.
 */
package app.launcher;

import android.app.WallpaperManager;

import java.io.FileInputStream;
import java.io.IOException;

public final class WallpaperStreamSetter {
    public static void setWallpaperStream(WallpaperManager wallpaperManager, FileInputStream stream, int flags) throws IOException {
        // A null crop hint sets the whole image, backup is allowed, and flags choose the system
        // and/or lock wallpaper.
        wallpaperManager.setStream(stream, null, true, flags);
    }
}
