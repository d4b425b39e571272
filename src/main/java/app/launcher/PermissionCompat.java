package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * androidx's ContextCompat under the name the widget preview, the shortcut icon and the wallpaper collection take it: a
 * colour of the context's theme, a system service (such as WallpaperManager), whether it holds a permission.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static <T> T get(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
