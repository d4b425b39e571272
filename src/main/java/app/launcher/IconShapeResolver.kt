package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ItemPickerActions

/**
 * The icon shape setting (1 system, 2 circle, 3 squircle, the default, 4 rounded square), with the
 * icon shape settings that the items draw by ([shapeSettings]) and the selected icon pack.
 */
class IconShapeResolver(val preferences: SharedPreferences, @JvmField val shapeSettings: PackWatcher) {
    val shapeStore = ShapeStore(preferences)

    /** The selected icon pack's package; null without one. */
    @JvmField
    val iconPackSetting = IconPackSetting(preferences)

    class ShapeStore(private val preferences: SharedPreferences) {
        fun iconShape(): Int = preferences.getInt(IconShapeManager.KEY_ICON_SHAPE, 3)
    }

    class IconPackSetting(private val preferences: SharedPreferences) {
        val value: String?
            get() = preferences.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null)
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

        /** The shape's name, as the shape sheet asks for it. */
        @JvmStatic
        fun shapeNameRes(shape: Int): Int = resolve(shape)
    }
}

/** The icon shape sheet for [resolver]. */
class IconShapeDialog(val resolver: IconShapeResolver, val parent: BaseDialogController.Payload)

/** Shows the icon shape sheet, which IconShapeDialogAction builds. */
fun ItemPickerActions.showDialog(dialog: IconShapeDialog) {
    val action = IconShapeDialogAction(dialog.resolver, dialog.resolver.preferences)
    collectItems { sheet: DialogSheet<Int> -> action.invoke(sheet) }
}
