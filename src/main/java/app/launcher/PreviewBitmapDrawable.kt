package app.launcher

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/** A widget preview drawn from the preview views that a pin request brings (WidgetPreviewLoader). */
class PreviewBitmapDrawable(bitmap: Bitmap) : BitmapDrawable(null as Resources?, bitmap)
