package app.launcher

import android.content.SharedPreferences
import androidx.core.content.edit
import dralalio.launcher.dialog.SelectionSheet

/**
 * Picking a text colour mode other than [checkedMode] in the sheet stores it and applies it.
 */
class DarkTextModeSelectedListener(
    private val checkedMode: Int,
    private val manager: WallpaperThemeManager,
) : (SelectionSheet<Int>, Int) -> Unit {
    override fun invoke(sheet: SelectionSheet<Int>, mode: Int) {
        if (mode == checkedMode) return
        manager.getKoin().get<SharedPreferences>().edit {
            putInt("dralalio.launcher.key.DARK_TEXT_MODE", mode)
        }
        manager.applyDarkTextMode(mode)
    }
}
