package common

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

/** Draws [drawable] centred at [scale] of its bounds (0.5 gives half the width and height). */
class ScaledDrawable(drawable: Drawable?, scale: Float) : InsetDrawable(drawable, (1f - scale) / 2f)
