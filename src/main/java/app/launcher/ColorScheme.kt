package app.launcher

import android.app.WallpaperColors
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.View
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.ui.BaseLauncherActivity
import androidx.lifecycle.LiveData

/**
 * Theme settings of the launcher: the themes activities use, dark background and text color
 * modes, and the wallpaper colors they follow.
 */
interface ColorScheme {
    /** Theme the launcher's activities set on creation. */
    val themeRes: Int

    /** Theme of the home activity (BaseHomeTheme variants). */
    val baseHomeThemeRes: Int

    /** The wallpaper colours; observers are told when they change. */
    val colorsState: LiveData<*>

    /** Applies the wallpaper offsets for the window with this token. */
    fun setWallpaperOffset(token: IBinder)

    /** Called by the home activity with the current display metrics. */
    fun updateScreen(metrics: DisplayMetrics)

    /** Theme for contexts that follow the scheme's own night mode (see isDarkTheme). */
    fun getThemeId(): Int

    fun isDarkTheme(): Boolean

    /** The dark mode to force on other packages' resources, or null to follow the system. */
    fun darkModeOverride(): Boolean?

    /** Label of the current background color mode. */
    fun currentLabel(): CharSequence

    /** Label of the current text color mode. */
    fun textColorModeLabel(): CharSequence

    /** Lets the user pick the background color mode and applies it. */
    suspend fun applyTheme(dialogHost: ItemPickerActions, activity: BaseLauncherActivity)

    /** Lets the user pick the text color mode. */
    fun applyColorMode(dialogHost: ItemPickerActions)

    fun openWallpaperPicker(source: View)

    fun applyDefaults(isDarkSystem: Boolean, isDarkScreen: Boolean, isOnboarding: Boolean?)

    fun refreshColors(refreshColors: Boolean, allowForce: Boolean, colors: WallpaperColors?)

    fun events(): Events

    interface Events {
        fun addListener(listener: ThemeListener)
    }

    interface ThemeListener {
        fun onDarkModeChanged()
    }

    companion object {
        /**
         * refreshColors with default arguments: bit 2 of mask leaves allowForce at false, bit 4
         * leaves colors at null.
         */
        fun refresh(scheme: ColorScheme, refreshColors: Boolean, allowForce: Boolean, colors: WallpaperColors?, mask: Int) {
            scheme.refreshColors(
                refreshColors,
                if (mask and 2 != 0) false else allowForce,
                if (mask and 4 != 0) null else colors
            )
        }
    }
}
