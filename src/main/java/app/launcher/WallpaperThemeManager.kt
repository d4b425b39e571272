/*
 * Keeps the launcher's wallpaper palette and its dark background and dark text choices in
 * SharedPreferences, and maps them to Android night mode and to theme style resources. The init
 * block restores the palette from preferences, applies both modes, registers for preference,
 * profile, assistant and (on API 27+) wallpaper color events, then launches color refreshes on the
 * given scope. Each refresh goes through updateWallpaperColors, which compares loaded colors and
 * flags with the stored ones, writes what changed, reapplies the modes, publishes colorsState,
 * notifies ThemeListeners and may recreate activities. The theme getters choose styles through
 * ValueSelector from the Material You setting, the API level and the palette's colorFamily.
 */
package app.launcher

import kotlin.Unit
import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.ui.BaseLauncherActivity
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.ActivityLaunchFailedException
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.core.component.KoinComponent

/**
 * Registers itself with preferences, profileEvents and assistantHost in init; those last two
 * constructor values are used only there and are not kept as fields.
 */
class WallpaperThemeManager(
        private val scope: CoroutineScope,
        private val context: Context,
        private val preferences: SharedPreferences,
        private val wallpaperStore: LauncherActivityStore,
        private val colorSource: LauncherColorSource,
        profileEvents: ProfileEventSource,
        assistantHost: AssistantHost
) : SharedPreferences.OnSharedPreferenceChangeListener, KoinComponent, ProfileChangeListener,
        ColorScheme, AssistantHost.Listener {

    /**
     * Shared with callers through events(); notified on dark mode override changes, on every
     * applyDarkTextMode call and after each applied color update.
     */
    private val listeners: ListenerSet<ColorScheme.ThemeListener> = ListenerSet()

    /**
     * Assigned once in init from stored preferences; getWallpaperColors reads its value with !!,
     * so it must hold a value before any refresh runs.
     */
    override val colorsState: ValueLiveData<WallpaperPalette>

    /**
     * Read once at construction; onSharedPreferenceChanged handles only the shift key, so later
     * changes to this preference are not seen by this instance.
     */
    override val materialYouEnabled: Boolean = preferences.getBoolean(KEY_USE_MATERIAL_YOU_COLORS, true)

    private val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)

    /**
     * Changed only by applyTheme, which persists the new value under KEY_USE_BLACK_AS_DARK_THEME
     * at the same time.
     */
    override var isUseBlackAsDark: Boolean = preferences.getBoolean(KEY_USE_BLACK_AS_DARK_THEME, false)
        private set

    /**
     * Kept in step with preferences by onSharedPreferenceChanged and read by setWallpaperOffset on
     * each call.
     */
    private var shiftWallpaper: Boolean = preferences.getBoolean(KEY_SHIFT_WALLPAPER, false)

    /**
     * Built in init from this manager after colorsState exists; the three theme getters read
     * host.materialYouEnabled and currentColors() from it and let its pick methods choose between
     * the plain and Black style variants.
     */
    private val themeResolver: ValueSelector

    /**
     * Starts from the stored background mode label and, when black is used as dark, joins the
     * black-theme label to it with the concatenation_dot format, giving two labels in one string.
     */
    override fun currentLabel(): CharSequence {
        val mode = preferences.getInt(KEY_DARK_BACKGROUND_MODE, DARK_ON_WALLPAPER)
        var label = getDarkBackgroundLabel(mode)

        if (isUseBlackAsDark) {
            label = context.getString(R.string.concatenation_dot, label, context.getText(R.string.pref_use_black_as_dark_theme))
        }

        return label
    }

    /**
     * Without Material You the plain details theme is used; on API 31+ the Material You pair;
     * below that the pair is chosen by colorFamily. Families 0 and 4 both map to the indigo pair,
     * and any family outside 0 to 8 throws SwitchCaseException. For example family 6 on API 30
     * with Material You on gives the teal pair, and the resolver then picks the plain or Black
     * one.
     */
    override val detailsThemeRes: Int
        get() {
            val resolver = themeResolver
            return when {
                !resolver.host.materialYouEnabled -> R.style.DetailsTheme
                SdkLevels.atLeastApi31 -> resolver.pick(R.style.DetailsTheme_MaterialYou,
                        R.style.DetailsTheme_MaterialYou_Black)
                else -> when (resolver.currentColors().colorFamily) {
                    0, 4 -> resolver.pick(R.style.DetailsTheme_IndigoTint, R.style.DetailsTheme_IndigoTint_Black)
                    1 -> resolver.pick(R.style.DetailsTheme_OrangeTint, R.style.DetailsTheme_OrangeTint_Black)
                    2 -> resolver.pick(R.style.DetailsTheme_RedTint, R.style.DetailsTheme_RedTint_Black)
                    3 -> resolver.pick(R.style.DetailsTheme_PurpleTint, R.style.DetailsTheme_PurpleTint_Black)
                    5 -> resolver.pick(R.style.DetailsTheme_LightBlueTint, R.style.DetailsTheme_LightBlueTint_Black)
                    6 -> resolver.pick(R.style.DetailsTheme_TealTint, R.style.DetailsTheme_TealTint_Black)
                    7 -> resolver.pick(R.style.DetailsTheme_LightGreenTint, R.style.DetailsTheme_LightGreenTint_Black)
                    8 -> resolver.pick(R.style.DetailsTheme_YellowTint, R.style.DetailsTheme_YellowTint_Black)
                    else -> throw SwitchCaseException(resolver.currentColors().colorFamily)
                }
            }
        }

    override fun sendTapToWallpaper(token: IBinder, point: Point?) {
        // point must not be null: the !! throws before any command is sent. The tap is sent with z
        // 0 and no extras bundle.
        wallpaperManager.sendWallpaperCommand(token, "android.wallpaper.tap", point!!.x, point.y, 0, null)
    }

    /**
     * DARK_ON_WALLPAPER is labelled by API level: API 29+ gives the system label, lower levels
     * without follow-system night mode give automatic, and the remaining ones give hybrid. Unknown
     * modes throw SwitchCaseException.
     */
    fun getDarkBackgroundLabel(mode: Int): CharSequence {
        val label = when (mode) {
            DARK_ON_WALLPAPER -> when {
                SdkLevels.atLeastApi29 -> R.string.background_color_system
                !SdkLevels.supportsFollowSystemNightMode -> R.string.background_color_automatic
                else -> R.string.background_color_hybrid
            }
            LIGHT_BACKGROUND -> R.string.background_color_light
            DARK_BACKGROUND -> R.string.background_color_dark
            HYBRID_MODE -> R.string.background_color_hybrid
            else -> throw SwitchCaseException(mode)
        }

        return context.getText(label)
    }

    /**
     * Stays null until the first setDarkTextFlag call, so darkModeOverride returns null and
     * isDarkTheme falls back to the context's night mode until then.
     */
    private var pendingDarkFlag: AtomicBoolean? = null

    override fun darkModeOverride(): Boolean? {
        return pendingDarkFlag?.get()
    }

    /**
     * A null argument throws from requireNotNull. The first call only stores the value without
     * notifying; later calls notify onDarkModeChanged only when the value differs. Example: true
     * is stored silently, then false swaps out true and notifies, then another false finds false
     * and stays quiet.
     */
    override fun setDarkTextFlag(darkText: Boolean?) {
        requireNotNull(darkText)

        val currentPendingDarkFlag = pendingDarkFlag
        if (currentPendingDarkFlag != null) {
            if (darkText != currentPendingDarkFlag.getAndSet(darkText)) {
                listeners.forEach { it.onDarkModeChanged() }
            }
        } else {
            pendingDarkFlag = AtomicBoolean().apply {
                this.set(darkText)
            }
        }
    }

    /**
     * Resolved text state written by applyDarkTextMode and exposed through isDarkText.
     */
    private var darkText: Boolean = false

    /**
     * Wraps the context in the current home theme. With no override an empty Configuration is
     * applied; with one, the real configuration is copied and only its night bits are replaced.
     * Example: uiMode 0x21 (night yes, normal type) with override false becomes 0x21 and not 0x30,
     * giving 0x01, or 0x10, giving 0x11.
     */
    override fun createThemedContext(): ContextThemeWrapper {
        val wrapper = ContextThemeWrapper(context, baseHomeThemeRes)
        val configuration = Configuration()
        darkModeOverride()?.let { darkMode ->
            val nightFlag = if (darkMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
            configuration.setTo(context.resources.configuration)
            configuration.uiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or nightFlag
        }
        wrapper.applyOverrideConfiguration(configuration)
        return wrapper
    }

    /**
     * Maps the three text modes stored under KEY_DARK_TEXT_MODE to labels; any other value throws
     * SwitchCaseException.
     */
    fun getDarkTextLabel(mode: Int): CharSequence {
        val label = when (mode) {
            AUTOMATIC -> R.string.text_color_automatic
            LIGHT_TEXT -> R.string.text_color_light
            DARK_TEXT -> R.string.text_color_dark
            else -> throw SwitchCaseException(mode)
        }

        return context.getText(label)
    }

    /**
     * On API 24+ the system may forbid setting a wallpaper; then an error toast is shown and
     * nothing is launched, while lower levels always go ahead.
     */
    override fun openWallpaperPicker(source: View) {
        val allowed = if (SdkLevels.atLeastApi24) {
            wallpaperManager.isSetWallpaperAllowed
        } else {
            true
        }

        if (!allowed) {
            CrashLogger.showUnknownErrorToast(context)
            return
        }

        // The extras carry a 0 or 1 offset from WallpaperFeatures.flag and a fixed flavor string
        // for pickers that read them.
        val intent = Intent(Intent.ACTION_SET_WALLPAPER)
                .putExtra("com.android.launcher3.WALLPAPER_OFFSET", if (WallpaperFeatures.flag) 1 else 0)
                .putExtra("com.android.launcher3.WALLPAPER_FLAVOR", "focus_wallpaper")

        val pkgMgr: PackageManager = context.packageManager

        // Missing packages report NameNotFoundException, which counts as not available, as does an
        // installed but disabled package.
        val hasGoogleWallpaperPicker = try {
            PackageUtils.getApplicationInfo(pkgMgr, "com.google.android.apps.wallpaper", false).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        // Tries the named picker package first; if its launch fails with
        // ActivityLaunchFailedException the exception is ignored and the general chooser below is
        // used instead.
        if (hasGoogleWallpaperPicker) {
            intent.setPackage("com.google.android.apps.wallpaper")
            try {
                context.launchActivity(intent, source)
                return
            } catch (ignore: ActivityLaunchFailedException) {
            }
        }

        // setFlags replaces any flags on the chooser intent with FLAG_ACTIVITY_NEW_TASK, which
        // Android requires when starting an activity from a context that may not be an activity.
        val chooser = Intent.createChooser(intent, context.getString(R.string.pref_wallpapers))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startChooserActivity(chooser, null)
    }

    /**
     * Relies on colorsState holding a value; init always assigns either a stored, a resolved or a
     * fallback palette.
     */
    override fun getWallpaperColors(): WallpaperPalette {
        return colorsState.value!!
    }

    /**
     * Turns the stored background mode into an app-wide AppCompat night mode. For
     * DARK_ON_WALLPAPER below API 29, and for HYBRID_MODE on every level, a stored dark wallpaper
     * flag forces night; otherwise follow-system is used where supported, else day. Example: mode
     * 0 on API 28 with the flag true gives MODE_NIGHT_YES, while mode 0 on API 30 ignores the
     * flag.
     */
    fun applyDarkBackgroundMode() {
        fun resolve(mode: Int): Int {
            return when (mode) {
                DARK_ON_WALLPAPER, HYBRID_MODE -> when {
                    (!SdkLevels.atLeastApi29 || mode == HYBRID_MODE)
                            && preferences.getBoolean(KEY_DARK_BACKGROUND, false) -> AppCompatDelegate.MODE_NIGHT_YES
                    SdkLevels.supportsFollowSystemNightMode -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    else -> AppCompatDelegate.MODE_NIGHT_NO
                }
                LIGHT_BACKGROUND -> AppCompatDelegate.MODE_NIGHT_NO
                DARK_BACKGROUND -> AppCompatDelegate.MODE_NIGHT_YES
                else -> throw SwitchCaseException(mode)
            }
        }
        val darkBackgroundMode = resolve(preferences.getInt(KEY_DARK_BACKGROUND_MODE, DARK_ON_WALLPAPER))
        AppCompatDelegate.setDefaultNightMode(darkBackgroundMode)
    }

    /**
     * AUTOMATIC takes the wallpaper-derived dark text flag saved by updateWallpaperColors; the
     * other two modes fix the value. Listeners are notified on every call, even when the value is
     * unchanged.
     */
    fun applyDarkTextMode(mode: Int) {
        darkText = when (mode) {
            AUTOMATIC -> preferences.getBoolean(KEY_DARK_TEXT, false)
            LIGHT_TEXT -> false
            DARK_TEXT -> true
            else -> throw SwitchCaseException(preferences.getInt(KEY_DARK_BACKGROUND_MODE, DARK_ON_WALLPAPER))
        }

        listeners.forEach { it.onDarkTextChanged() }
    }

    /**
     * Only the shift key is handled; every other preference change is ignored here.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        if (key == KEY_SHIFT_WALLPAPER) {
            shiftWallpaper = prefs.getBoolean(KEY_SHIFT_WALLPAPER, false)
        }
    }

    /**
     * Runs a full color update inline in the caller's coroutine, passing true as the Material You
     * argument, no force and no supplied colors.
     */
    override suspend fun refreshWallpaperColors() {
        updateWallpaperColors(true, false, null)
    }

    /**
     * x offset is 0 or 0.5 depending on shiftWallpaper and y is always 0.5; any exception from the
     * wallpaper manager is swallowed, so a failed offset update leaves the previous offsets in
     * place.
     */
    override fun setWallpaperOffset(token: IBinder) {
        var xOffset = 0f
        if (shiftWallpaper) {
            xOffset += 0.5f
        }

        try {
            wallpaperManager.setWallpaperOffsets(token, xOffset, 0.5f)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Lists the three text modes with the stored one checked; what happens on selection is left to
     * DarkTextModeSelectedListener, which gets the checked mode and this manager.
     */
    override fun applyColorMode(sheet: ItemPickerActions) {
        val checkedMode = preferences.getInt(KEY_DARK_TEXT_MODE, AUTOMATIC)
        sheet.collectItems { builder: DialogSheet<Int> ->
            builder.setTitle(builder.getString(R.string.pref_on_wallpaper_color_mode))
            for (mode in listOf(AUTOMATIC, LIGHT_TEXT, DARK_TEXT)) {
                builder.addRow(mode, getDarkTextLabel(mode), null, null, null, mode == checkedMode)
            }
            builder.setOnItemSelectionChanged(false, DarkTextModeSelectedListener(checkedMode, this@WallpaperThemeManager))
        }
    }

    /**
     * A null load result ends the call with no effect. Inside apply, themeState, darkBackground
     * and darkText come from the loaded result, and each return leaves updateWallpaperColors
     * itself because apply is inline.
     */
    override suspend fun updateWallpaperColors(materialYouEnabled: Boolean, allowForce: Boolean, colors: WallpaperColors?) {
        WallpaperColorsLoader(wallpaperManager, materialYouEnabled, colors, colorSource.context, colorSource.selector).load()?.apply {
            val previousColors = getWallpaperColors()
            val colorsChanged = previousColors != themeState

            val previousDarkBg = preferences.getBoolean(KEY_DARK_BACKGROUND, false)
            val darkBgChanged = previousDarkBg != darkBackground
            val previousDarkText = preferences.getBoolean(KEY_DARK_TEXT, false)
            val darkTextChanged = previousDarkText != darkText

            // Nothing is written or notified when palette, dark background and dark text all match
            // what is stored.
            if (!colorsChanged && !darkBgChanged && !darkTextChanged) {
                return
            }

            // Without Material You support the visible activity is recreated to pick up the new colors.
            val recreateActivity = !SdkLevels.atLeastApi31 && !allowForce
            // Example: API 30 without force makes both flags true; API 33 without force reloads
            // only when dark text changed; allowForce true clears both, so no activity is reloaded
            // or recreated.
            val reloadActivities = (recreateActivity || darkTextChanged) && !allowForce
            val forceApply = recreateActivity || reloadActivities

            val editor = preferences.edit()
            themeState.write(editor)

            if (darkBgChanged) {
                editor.putBoolean(KEY_DARK_BACKGROUND, darkBackground)
            }
            if (darkTextChanged) {
                editor.putBoolean(KEY_DARK_TEXT, darkText)
            }

            // commit writes synchronously when activities are about to be reloaded or recreated;
            // otherwise apply writes in the background. Both update the in-memory values at once.
            if (forceApply) editor.commit() else editor.apply()

            // Must come after the write above, since both mode methods read KEY_DARK_BACKGROUND
            // and KEY_DARK_TEXT back from preferences.
            if (darkBgChanged) applyDarkBackgroundMode()
            if (darkTextChanged) applyDarkTextMode(preferences.getInt(KEY_DARK_TEXT_MODE, AUTOMATIC))

            // Assigns only on a real change, so observers are not woken for an equal palette.
            if (colorsState.value != themeState) colorsState.value = themeState

            // Listeners are notified on every applied update, including ones where only the dark
            // flags changed.
            listeners.forEach { it.onColorsChanged() }

            if (reloadActivities) {
                wallpaperStore.register(scope)
            }

            if (!recreateActivity) return

            // The store may return no activity; the home activity is never recreated here, only
            // other activities.
            val activity = wallpaperStore.lastActivity().get()
            if (activity != null && activity !is HomeActivity) {
                activity.recreateWithAnimation()
            }
        }
    }

    /**
     * Suspends until the sheet built by DialogPopulator returns the selected ids: the chosen
     * background mode plus ITEM_ID_USE_BLACK when black is ticked. Example: prev mode 0, black
     * off, ids [-1, 2] saves black on, recreates sender if allowed, then saves mode 2 and applies
     * MODE_NIGHT_YES.
     */
    override suspend fun applyTheme(sheet: ItemPickerActions, sender: BaseLauncherActivity) {
        val prevMode = preferences.getInt(KEY_DARK_BACKGROUND_MODE, DARK_ON_WALLPAPER)
        val itemIds = sheet.awaitSelection(DialogPopulator(prevMode, this))

        val useBlack = itemIds.contains(ITEM_ID_USE_BLACK)
        if (useBlack != isUseBlackAsDark) {
            if (isUseBlackAsDark != useBlack) {
                isUseBlackAsDark = useBlack
                preferences.edit { putBoolean(KEY_USE_BLACK_AS_DARK_THEME, useBlack) }
            }

            // The black choice is applied by recreating the sender, and only when ActivityUtils
            // allows it; the store is registered first.
            if (ActivityUtils.canRecreate(sender)) {
                wallpaperStore.register(scope)
                ActivityCompat.recreate(sender)
            }
        }

        // first throws NoSuchElementException if the selection holds no id other than
        // ITEM_ID_USE_BLACK.
        val newMode = itemIds.first { it != ITEM_ID_USE_BLACK }
        if (newMode != prevMode) {
            preferences.edit {
                putInt(KEY_DARK_BACKGROUND_MODE, newMode)
            }

            applyDarkBackgroundMode()
        }
    }

    /**
     * A fixed mode returns its own label; AUTOMATIC also shows the resolved state, e.g. automatic
     * with dark text gives the automatic and dark labels joined by concatenation_dot.
     */
    override fun textColorModeLabel(): CharSequence {
        val mode = preferences.getInt(KEY_DARK_TEXT_MODE, AUTOMATIC)
        val label = getDarkTextLabel(mode)

        if (mode != AUTOMATIC) {
            return label
        } else {
            val stateLabel = when {
                isDarkText -> R.string.text_color_dark
                else -> R.string.text_color_light
            }
            return context.getString(R.string.concatenation_dot, label, context.getString(stateLabel))
        }
    }

    /**
     * Handles only the wallpaper-changed and artwork-changed actions and ignores all others. check
     * throws IllegalStateException on API 27+, where init registers a wallpaper colors listener
     * instead of relying on these broadcasts.
     */
    override fun onProfileBroadcast(intent: Intent?, action: String?) {
        when (action) {
            Intent.ACTION_WALLPAPER_CHANGED,
            "com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED" -> {
                check(!SdkLevels.atLeastApi27)

                refreshColors(true)
            }
            else -> return
        }
    }

    /**
     * pickWithText gets four styles in the order plain, dark text, black and dark text with black,
     * and the resolver picks one. The branch order and family mapping match detailsThemeRes,
     * including 0 and 4 sharing indigo and SwitchCaseException for unknown families.
     */
    override val baseHomeThemeRes: Int
        get() {
            val resolver = themeResolver
            return when {
                !resolver.host.materialYouEnabled -> resolver.pickWithText(
                        R.style.BaseHomeTheme_Extras_Colors,
                        R.style.BaseHomeTheme_Extras_Colors_DarkText,
                        R.style.BaseHomeTheme_Extras_Colors_Black,
                        R.style.BaseHomeTheme_Extras_Colors_DarkText_Black)
                SdkLevels.atLeastApi31 -> resolver.pickWithText(
                        R.style.BaseHomeTheme_Extras_Colors_MaterialYou,
                        R.style.BaseHomeTheme_Extras_Colors_DarkText_MaterialYou,
                        R.style.BaseHomeTheme_Extras_Colors_MaterialYou_Black,
                        R.style.BaseHomeTheme_Extras_Colors_DarkText_MaterialYou_Black)
                else -> when (resolver.currentColors().colorFamily) {
                    0, 4 -> resolver.pickWithText(
                            R.style.BaseHomeTheme_Extras_Colors_IndigoTint,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_IndigoTint,
                            R.style.BaseHomeTheme_Extras_Colors_IndigoTint_Black,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_IndigoTint_Black)
                    1 -> resolver.pickWithText(
                            R.style.BaseHomeTheme_Extras_Colors_OrangeTint,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_OrangeTint,
                            R.style.BaseHomeTheme_Extras_Colors_OrangeTint_Black,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_OrangeTint_Black)
                    2 -> resolver.pickWithText(
                            R.style.BaseHomeTheme_Extras_Colors_RedTint,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_RedTint,
                            R.style.BaseHomeTheme_Extras_Colors_RedTint_Black,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_RedTint_Black)
                    3 -> resolver.pickWithText(
                            R.style.BaseHomeTheme_Extras_Colors_PurpleTint,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_PurpleTint,
                            R.style.BaseHomeTheme_Extras_Colors_PurpleTint_Black,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_PurpleTint_Black)
                    5 -> resolver.pickWithText(
                            R.style.BaseHomeTheme_Extras_Colors_LightBlueTint,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_LightBlueTint,
                            R.style.BaseHomeTheme_Extras_Colors_LightBlueTint_Black,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_LightBlueTint_Black)
                    6 -> resolver.pickWithText(
                            R.style.BaseHomeTheme_Extras_Colors_TealTint,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_TealTint,
                            R.style.BaseHomeTheme_Extras_Colors_TealTint_Black,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_TealTint_Black)
                    7 -> resolver.pickWithText(
                            R.style.BaseHomeTheme_Extras_Colors_LightGreenTint,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_LightGreenTint,
                            R.style.BaseHomeTheme_Extras_Colors_LightGreenTint_Black,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_LightGreenTint_Black)
                    8 -> resolver.pickWithText(
                            R.style.BaseHomeTheme_Extras_Colors_YellowTint,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_YellowTint,
                            R.style.BaseHomeTheme_Extras_Colors_YellowTint_Black,
                            R.style.BaseHomeTheme_Extras_Colors_DarkText_YellowTint_Black)
                    else -> throw SwitchCaseException(resolver.currentColors().colorFamily)
                }
            }
        }

    /**
     * Settings theme chosen by the same rules as detailsThemeRes, returning the plain settings
     * theme when Material You is off.
     */
    override val themeRes: Int
        get() {
            val resolver = themeResolver
            return when {
                !resolver.host.materialYouEnabled -> R.style.SettingsTheme
                SdkLevels.atLeastApi31 -> resolver.pick(R.style.SettingsTheme_MaterialYou,
                        R.style.SettingsTheme_MaterialYou_Black)
                else -> when (resolver.currentColors().colorFamily) {
                    0, 4 -> resolver.pick(R.style.SettingsTheme_IndigoTint, R.style.SettingsTheme_IndigoTint_Black)
                    1 -> resolver.pick(R.style.SettingsTheme_OrangeTint, R.style.SettingsTheme_OrangeTint_Black)
                    2 -> resolver.pick(R.style.SettingsTheme_RedTint, R.style.SettingsTheme_RedTint_Black)
                    3 -> resolver.pick(R.style.SettingsTheme_PurpleTint, R.style.SettingsTheme_PurpleTint_Black)
                    5 -> resolver.pick(R.style.SettingsTheme_LightBlueTint, R.style.SettingsTheme_LightBlueTint_Black)
                    6 -> resolver.pick(R.style.SettingsTheme_TealTint, R.style.SettingsTheme_TealTint_Black)
                    7 -> resolver.pick(R.style.SettingsTheme_LightGreenTint, R.style.SettingsTheme_LightGreenTint_Black)
                    8 -> resolver.pick(R.style.SettingsTheme_YellowTint, R.style.SettingsTheme_YellowTint_Black)
                    else -> throw SwitchCaseException(resolver.currentColors().colorFamily)
                }
            }
        }

    /**
     * Returns the live set rather than a copy, so listeners added by callers receive this
     * manager's notifications.
     */
    override fun events(): ListenerSet<ColorScheme.ThemeListener> {
        return listeners
    }

    override val isDarkText: Boolean
        get() = darkText

    /** The home theme: sheets shown over the home screen are themed like it. */
    override fun getThemeId(): Int = baseHomeThemeRes

    /** The reported dark mode, or else whether the context is in night mode. */
    override fun isDarkTheme(): Boolean = darkModeOverride()
            ?: (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)

    /** The home activity's display metrics as it last reported them. */
    private var screenMetrics: DisplayMetrics? = null

    /**
     * Keeps only the latest reported metrics; each call replaces the previous reference.
     */
    override fun updateScreen(metrics: DisplayMetrics) {
        screenMetrics = metrics
    }

    /**
     * Returns at once; the update runs later in a coroutine on scope, so callers cannot rely on
     * new colors being applied when this returns.
     */
    override fun refreshColors(
        refreshColors: Boolean,
        allowForce: Boolean,
        colors: WallpaperColors?
    ) {
        scope.launch {
            updateWallpaperColors(refreshColors, allowForce, colors)
        }
    }

    /**
     * Order matters: colorsState is set before themeResolver and before any refresh, since both
     * the getters and updateWallpaperColors read it.
     */
    init {
        colorsState = ValueLiveData(run {
            // A primary color of 0 means no palette was stored, so the fallback palette is used.
            val primary = preferences.getInt(KEY_WALLPAPER_PRIMARY_COLOR, 0)
            if (primary == 0) {
                return@run WallpaperPalette.fallback(context)
            }

            val titleText = preferences.getInt(KEY_WALLPAPER_PRIMARY_TITLE_TEXT_COLOR, 0)
            val bodyText = preferences.getInt(KEY_WALLPAPER_PRIMARY_BODY_TEXT_COLOR, 0)
            val background = preferences.getInt(KEY_WALLPAPER_COLOR_PRIMARY_BACKGROUND, 0)
            val largeSurface = preferences.getInt(KEY_WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE, 0)
            val colorFamily = preferences.getInt(KEY_WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY, 0)

            // All three text and background colors stored lets the palette be rebuilt directly;
            // largeSurface and colorFamily may still be 0 here.
            if (titleText != 0 && bodyText != 0 && background != 0) {
                return@run WallpaperPalette(primary, titleText, bodyText, background, largeSurface, colorFamily)
            }

            // Otherwise the palette is resolved from the primary color and stored flags, e.g. dark
            // text and dark background both true give flags 3; a null result falls back, and a
            // resolved palette is written back to preferences.
            var flags = 0
            if (preferences.getBoolean(KEY_DARK_TEXT, false)) flags = flags or FLAG_DARK_TEXT
            if (preferences.getBoolean(KEY_DARK_BACKGROUND, false)) flags = flags or FLAG_DARK_BACKGROUND
            val loaded = WallpaperPalette.resolve(context, primary, flags) ?: return@run WallpaperPalette.fallback(context)
            preferences.edit {
                loaded.write(this)
            }
            return@run loaded
        })

        themeResolver = ValueSelector(this)

        // Both modes are applied from stored preferences before the first refresh, so the first
        // frames use the last known night mode and text state.
        applyDarkBackgroundMode()
        applyDarkTextMode(preferences.getInt(KEY_DARK_TEXT_MODE, AUTOMATIC))

        preferences.registerOnSharedPreferenceChangeListener(this)
        profileEvents.addListener(this)
        assistantHost.listeners.register(this)

        // Below API 27 wallpaper changes arrive only through onProfileBroadcast.
        if (SdkLevels.atLeastApi27) {
            WallpaperColorsCompat.addListener(wallpaperManager, WallpaperColorsListener(this))
        }

        // Two refreshes are started: this one on Main without force, and the next one through
        // refreshColors with force taken from ColorSchemePreferences.shouldSkipRestart.
        scope.launch(context = Dispatchers.Main) {
            refreshWallpaperColors()
        }

        refreshColors(false, ColorSchemePreferences.shouldSkipRestart(preferences))
    }

    companion object {
        /**
         * The palette keys are read in init and written through the palette's write method in init
         * and updateWallpaperColors.
         */
        private const val KEY_WALLPAPER_PRIMARY_COLOR = "dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR"
        private const val KEY_WALLPAPER_PRIMARY_TITLE_TEXT_COLOR = "dralalio.launcher.key.WALLPAPER_PRIMARY_TITLE_TEXT_COLOR"
        private const val KEY_WALLPAPER_PRIMARY_BODY_TEXT_COLOR = "dralalio.launcher.key.WALLPAPER_PRIMARY_BODY_TEXT_COLOR"
        private const val KEY_WALLPAPER_COLOR_PRIMARY_BACKGROUND = "dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_BACKGROUND"
        private const val KEY_WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE = "dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE"
        private const val KEY_WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY = "dralalio.launcher.key.WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY"
        private const val KEY_DARK_TEXT = "dralalio.launcher.key.WALLPAPER_DARK_TEXT"
        private const val KEY_DARK_BACKGROUND = "dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND"
        private const val KEY_USE_MATERIAL_YOU_COLORS = "dralalio.launcher.key.USE_MATERIAL_YOU_COLORS"
        private const val KEY_USE_BLACK_AS_DARK_THEME = "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME"
        private const val KEY_SHIFT_WALLPAPER = "dralalio.launcher.key.SHIFT_WALLPAPER"
        private const val KEY_DARK_BACKGROUND_MODE = "dralalio.launcher.key.DARK_BACKGROUND_MODE"
        private const val KEY_DARK_TEXT_MODE = "dralalio.launcher.key.DARK_TEXT_MODE"

        // Flags passed to WallpaperPalette.resolve
        private const val FLAG_DARK_TEXT = 1
        private const val FLAG_DARK_BACKGROUND = 2

        // Dark background modes
        private const val DARK_ON_WALLPAPER = 0
        /**
         * Stored under KEY_DARK_BACKGROUND_MODE; getDarkBackgroundLabel and
         * applyDarkBackgroundMode throw SwitchCaseException for any other value.
         */
        private const val LIGHT_BACKGROUND = 1
        private const val DARK_BACKGROUND = 2
        private const val HYBRID_MODE = 3

        // Dark text modes
        private const val AUTOMATIC = 0
        /**
         * Stored under KEY_DARK_TEXT_MODE; getDarkTextLabel and applyDarkTextMode throw
         * SwitchCaseException for any other value.
         */
        private const val LIGHT_TEXT = 1
        private const val DARK_TEXT = 2

        // Item id of the "use black as dark theme" entry in the dark background picker
        private const val ITEM_ID_USE_BLACK = -1
    }
}
