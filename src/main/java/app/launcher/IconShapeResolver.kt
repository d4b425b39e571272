package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.dialog.ItemPickerActions

/** The icon shape setting (1 system, 2 circle, 3 squircle, the default, 4 rounded square). */
class IconShapeResolver(preferences: SharedPreferences) {
    val shapeStore = ShapeStore(preferences)

    class ShapeStore(private val preferences: SharedPreferences) {
        fun iconShape(): Int = preferences.getInt("dralalio.launcher.key.ICON_SHAPE", 3)
    }

    companion object {
        /** The shape's name. */
        @JvmStatic
        fun resolve(shape: Int): Int = when (shape) {
            1 -> R.string.icon_shape_system
            2 -> R.string.icon_shape_circle
            4 -> R.string.icon_shape_rounded_square
            else -> R.string.icon_shape_squircle
        }
    }
}

/** The icon shape sheet for [resolver] (IconShapeDialogAction builds it; not in the build yet). */
class IconShapeDialog(val resolver: IconShapeResolver, val parent: BaseDialogController.Payload)

/** Shows the icon shape sheet; IconShapeDialogAction, which builds it, is not in the build yet. */
fun ItemPickerActions.showDialog(dialog: IconShapeDialog): Unit =
    throw NotImplementedError("IconShapeDialogAction is not in the build")
