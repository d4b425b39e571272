package app.launcher

import android.view.View
import android.preference.PreferenceManager

/**
 * The home icons' size setting (ICON_SIZE_PERCENTAGE, 70 to 150, 100 by default, the look
 * settings' slider): scales an icon view from the size its layout gives it.
 */
object IconScale {
    const val KEY = "dralalio.launcher.key.ICON_SIZE_PERCENTAGE"

    @JvmStatic
    fun apply(view: View) {
        val params = view.layoutParams ?: return
        val base = view.getTag(dralalio.launcher.R.id.icon_base_size) as? IntArray
            ?: intArrayOf(params.width, params.height).also { view.setTag(dralalio.launcher.R.id.icon_base_size, it) }
        if (base[0] <= 0 || base[1] <= 0) return
        val percent = PreferenceManager.getDefaultSharedPreferences(view.context).getInt(KEY, 100)
        params.width = base[0] * percent / 100
        params.height = base[1] * percent / 100
        view.layoutParams = params
    }
}
