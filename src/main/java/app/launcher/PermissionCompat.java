package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * androidx's ContextCompat under the name the widget preview, the shortcut icon and the wallpaper collection take it: a
 * colour of the context's theme, a system service (such as WallpaperManager), whether it holds a permission.
 */
public final class PermissionCompat {
    public static final PermissionCompat INSTANCE = new PermissionCompat();

    public static final PermissionCompat instance = INSTANCE;

    private PermissionCompat() {
    }

    /** A drawable resource of the context (AppCompat's loader, so vectors work on every version). */
    public Drawable load(Context context, int drawableRes) {
        return IconLoader.loadDrawable(context, drawableRes);
    }

    public static final class IconLoader {
        private IconLoader() {
        }

        public static Drawable loadDrawable(Context context, int drawableRes) {
            return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
        }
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
