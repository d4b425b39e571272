package app.launcher;

import android.graphics.drawable.Drawable;

/** A launcher item's icon as LauncherItem.loadIcon gives it (ItemIconLoader): the drawable loaded on this device. */
public final class LocalDrawable {
    public final Drawable drawable;

    public LocalDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
