package app.launcher

import kotlin.coroutines.Continuation
import android.content.SharedPreferences
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.addRowDefaults
import dralalio.launcher.dialog.setMessageDefault

/**
 * Icon-pack customization.
 *
 * Exposes two flows:
 *
 * 1. [showDotsPackDialog] — shows the dialog for the dots icon pack.
 *
 * 2. [pickIconPackOptions] — picks background style (outlined / Material
 *    You / colourful / sticker), stroke width (thin / medium / thick),
 *    and fill type (none / light / duotone) in sequence.
 */
class IconPackSettings(
    val picker: ItemPickerActions,
    val prefs: SharedPreferences,
    val dialogBridge: FavoritesRepository,
    val settingsStore: ColorScheme,
    val proStatus: AssistantSettings,
    val strings: AppInfoLookup,
    val dotsToggle: IntegrationSwitch,
    val licenseCheck: AnalyticsTracker,
    iconCache: IconCache,
) {
    /**
     * Computed once when the object is built, not on each access.
     */
    val proState: ProState = iconCache.proState()

    /**
     * Dialog for the dots icon pack. When [licenseCheck] reports pro, the
     * dialog offers an apply button; otherwise [dotsToggle] is attached
     * instead. Returns true only for a positive result while pro.
     */
    suspend fun showDotsPackDialog(): Boolean {
        // Read once before the dialog opens, so the buttons shown and the value returned agree
        // even if the status changes while the dialog is up.
        val isPro = licenseCheck.isEnabled()

        val result = picker.getItemState(null, fun DialogActions.() {
            setTitle(getText(R.string.icon_pack_dots))
            setCancelable(true)
            addButton(R.layout.dialog_content_dots_icon_pack, DotsIconPackContent(this@IconPackSettings))
            setMessageDefault(getText(R.string.icon_pack_dots_summary))
            if (isPro) {
                addEditTextDefault(getText(R.string.icon_pack_apply), closeOnPress = true)
            } else {
                setBehavior(dotsToggle, false)
            }
            setOnViewReady(null)
        })

        // The dialog result alone is not enough: a positive result counts only when pro was true
        // at the moment the dialog was built.
        return result == DialogResult.POSITIVE && isPro
    }

    /**
     * Three sequential pickers: background style → stroke width →
     * fill type. The first selected value of each step is stored in
     * [prefs]; an empty selection leaves the stored value unchanged.
     */
    suspend fun pickIconPackOptions() {
        // Background type — outlined / Material You / colourful / sticker.
        var current = prefs.getInt("dralalio.launcher.key.NLD_ICON_PACK_BACKGROUND_TYPE", 0)
        val backgroundSelection = picker.awaitSelection {
            setTitle("Style")
            addRowDefaults(0, "Outlined")
            addRowDefaults(1, "Material You")
            addRowDefaults(2, "Colorful")
            addRowDefaults(3, "Sticker")
            // removeItem is called with the stored value, which the picker matches against the row
            // keys 0–3 above; a default of 0 refers to the first row.
            removeItem(current)
        }
        // An empty selection, such as after a dismissal, skips the write and leaves the stored
        // value as it was; the next picker still opens.
        if (backgroundSelection.isNotEmpty()) {
            prefs.edit {
                // Only the first selected key is stored, even if the picker returns more than one.
                putInt("dralalio.launcher.key.NLD_ICON_PACK_BACKGROUND_TYPE", backgroundSelection.first())
            }
        }

        // Stroke width
        current = prefs.getInt("dralalio.launcher.key.NLD_ICON_PACK_STROKE_WIDTH", 0)
        val strokeSelection = picker.awaitSelection {
            setTitle("Line Thickness")
            addRowDefaults(0, "Thin")
            addRowDefaults(1, "Medium")
            addRowDefaults(2, "Thick")
            removeItem(current)
        }
        if (strokeSelection.isNotEmpty()) {
            prefs.edit {
                putInt("dralalio.launcher.key.NLD_ICON_PACK_STROKE_WIDTH", strokeSelection.first())
            }
        }

        // Fill type
        current = prefs.getInt("dralalio.launcher.key.NLD_ICON_PACK_FILL_TYPE", 0)
        val fillSelection = picker.awaitSelection {
            setTitle("Fill Type")
            addRowDefaults(0, "No fill")
            addRowDefaults(1, "Light fill")
            addRowDefaults(2, "Duotone")
            removeItem(current)
        }
        if (fillSelection.isNotEmpty()) {
            prefs.edit {
                putInt("dralalio.launcher.key.NLD_ICON_PACK_FILL_TYPE", fillSelection.first())
            }
        }
    }
}
