package app.launcher

import android.graphics.Typeface

/** One text style of the font theme: the typeface and the factor text sizes are scaled by. */
class FontStyle(@JvmField val typeface: Typeface, @JvmField val sizeScale: Float)
