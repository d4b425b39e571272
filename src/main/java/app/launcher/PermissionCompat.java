package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx's ContextCompat under the name the widget preview and the shortcut icon take it: a colour of the context's theme. */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
