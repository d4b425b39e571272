package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * An icon already drawn into a bitmap, usable again as a drawable (for example as a badge, or as
 * the icon that gets badged).
 */
public final class BitmapInfo extends BitmapDrawable {
    public BitmapInfo(Bitmap bitmap) {
        super(null, bitmap);
    }
}
