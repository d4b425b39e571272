package app.launcher

import android.graphics.drawable.Drawable

/** An icon pack about to be applied, with the app icon of its package for the apply dialog. */
class IconPackPreview(val pack: IconPackInfo, val icon: Drawable?)
