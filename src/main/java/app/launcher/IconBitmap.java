package app.launcher;

import android.graphics.Bitmap;

/**
 * An item icon drawn into a bitmap of the launcher's icon size.
 */
public final class IconBitmap {
    public final Bitmap bitmap;

    public IconBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
