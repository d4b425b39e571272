package app.launcher

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/** A bitmap as a drawable (androidx's BitmapDrawable, no resources: the bitmap's own density). */
open class BitmapDrawableWrapper(bitmap: Bitmap) : BitmapDrawable(null, bitmap)
