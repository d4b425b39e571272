package app.launcher

import android.graphics.drawable.Drawable
import android.os.UserHandle

/**
 * Turns a raw icon into the launcher's item icon for [user]'s profile (IconCache.getIconFactory()):
 * badged for work profiles and, with [applyShapeMask], cut to the icon shape.
 */
interface BadgedIconFactory {
    fun createBadgedIcon(icon: Drawable, user: UserHandle, applyShapeMask: Boolean = false): Drawable
}
