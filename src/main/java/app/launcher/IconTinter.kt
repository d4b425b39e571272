package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/** An icon of the glance drawn in the theme's primary text colour at a given strength (alpha). */
class IconTinter(icon: Drawable) : DrawableWrapper(icon) {
    companion object {
        fun tint(icon: Drawable, context: Context, strength: Float): IconTinter {
            val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
            val color = try { attrs.getColor(0, 0xFFFFFFFF.toInt()) } finally { attrs.recycle() }
            val tinted = icon.mutate()
            tinted.setTint(color)
            tinted.alpha = (strength * 255).toInt()
            return IconTinter(tinted)
        }
    }
}
