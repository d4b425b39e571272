package app.launcher

import android.content.Context
import com.google.android.material.color.MaterialColors

/** The colours of a sheet's large FAB: its icon and its background. */
class FabColors(@JvmField val iconColor: Int, @JvmField val backgroundColor: Int) {
    /** Reads the FAB colours from the theme of [context] (ProfileDeps.themeProvider). */
    class Provider(private val context: Context) {
        fun getFabColors() = FabColors(
            MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnSecondary, 0xFFFFFFFF.toInt()),
            MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, 0xFF3F7FBF.toInt())
        )
    }
}
