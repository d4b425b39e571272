package app.launcher

import android.app.WallpaperColors
import android.graphics.Point
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.View
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.ui.BaseLauncherActivity
import android.view.ContextThemeWrapper
import androidx.lifecycle.LiveData

/**
 * Theme settings of the launcher: the themes activities use, dark background and text color
 * modes, and the wallpaper colors they follow.
 */
interface ColorScheme {
    /** Theme the launcher's activities set on creation (the SettingsTheme variants). */
    val themeRes: Int

    /** Theme of the details screens (DetailsTheme variants). */
    val detailsThemeRes: Int

    /** Whether the colours follow Material You (the stored preference, on by default). */
    val materialYouEnabled: Boolean

    /** Whether the dark themes use black instead of dark grey. */
    val isUseBlackAsDark: Boolean

    /** Whether the home screen draws dark text over the wallpaper. */
    val isDarkText: Boolean

    /** Theme of the home activity (BaseHomeTheme variants). */
    val baseHomeThemeRes: Int

    /** The wallpaper colours; observers are told when they change. */
    val colorsState: LiveData<WallpaperPalette>

    /** The current wallpaper colours. */
    fun getWallpaperColors(): WallpaperPalette

    /** Reads the wallpaper colours again and applies them. */
    suspend fun refreshWallpaperColors()

    /** Loads the wallpaper colours (or uses [colors]) and applies what changed. */
    suspend fun updateWallpaperColors(materialYouEnabled: Boolean, allowForce: Boolean, colors: WallpaperColors?)

    /** Sends a tap at [point] to the wallpaper of the window with this token. */
    fun sendTapToWallpaper(token: IBinder, point: Point?)

    /** A context in the home theme and the scheme's dark mode. */
    fun createThemedContext(): ContextThemeWrapper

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

    fun refreshColors(refreshColors: Boolean, allowForce: Boolean = false, colors: WallpaperColors? = null)

    /** The listeners told about theme changes. */
    fun events(): ListenerSet<ThemeListener>

    interface ThemeListener {
        fun onDarkModeChanged()

        fun onDarkTextChanged() {}

        fun onColorsChanged() {}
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
