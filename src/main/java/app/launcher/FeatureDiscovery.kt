/*
 * Runs a folder creation flow through dialog sheets from the picker. chooseDestination first
 * awaits confirmPreview and then loadFolders, and only when both succeed does it resolve an item
 * and place it on the chosen page. A free user who picks the all-apps page gets the sheet from
 * showFeatureDiscovered instead, and no item is created. addProBenefits fills a given sheet with
 * benefit rows and, for free users, adds an action built from a feature-flag value. The
 * explanation message carries a clickable span that wraps ProBenefitsClick around this instance.
 */
package app.launcher

import kotlin.Unit
import kotlin.coroutines.Continuation
import android.content.Context
import android.text.SpannableStringBuilder
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.util.SwitchCaseException

/**
 * Folder creation flow: an explanation pop-up, a location selection and,
 * when a free user picks a pro-only location, a pop-up listing the pro benefits.
 */
class FeatureDiscovery(
    private val picker: ItemPickerActions,
    private val billing: AnalyticsTracker,
    private val featureFlags: IntegrationSwitch,
    private val folders: ShortcutStore,
    private val workspace: FavoritesRepository,
    private val context: Context,
) {
    /**
     * Shows the explanation, asks for the destination and adds the created
     * item there. Returns null when the user backs out or the item can't be created.
     */
    suspend fun chooseDestination(): PreferenceItem? {
        // 1. Pop Up Explanation
        if (!confirmPreview()) {
            // Any dialog result other than POSITIVE ends the flow before the location prompt
            // appears.
            return null
        }

        // 2. Location selection
        val location = loadFolders() ?: return null

        // The premium check comes before resolveItem, so a free user who chooses ALL never causes
        // an item to be created. HOME needs no premium.
        if (location == PageType.ALL && !billing.isPremium()) {
            showFeatureDiscovered()
            return null
        }

        // A null item shows the unknown-error toast and aborts. The variable is a var because the
        // ALL branch replaces it with the value returned by pin.
        var destinationItem = folders.resolveItem() ?: run {
            CrashLogger.showUnknownErrorToast(context)
            return null
        }
        // Only HOME and ALL are expected here. Any other PageType throws SwitchCaseException.
        when (location) {
            PageType.HOME -> workspace.getFolder().add(destinationItem)
            PageType.ALL -> destinationItem = folders.pin(destinationItem, true)
            else -> throw SwitchCaseException("Illegal folder destination $location")
        }

        // The follow-up sheet is built from the placed item. For ALL, that item is the pinned
        // result rather than the resolved one.
        picker.getItemState(typedBy = null, block = ItemsHandler(destinationItem))

        return destinationItem
    }

    suspend fun confirmPreview(): Boolean {
        // Cancelling, closing or any non-positive result yields false.
        return picker.getItemState(typedBy = null) {
            setTitle(this.getString(R.string.pop_up_explanation_title))
            setAnimation(
                type = R.raw.pop_up_animation,
                loop = true
            )

            setMessageDefault(
                message = SpannableStringBuilder().apply {
                    append(context.getString(R.string.pop_up_explanation_message))
                    append(' ')
                    // This three-argument append attaches the span only to the appended benefits
                    // text. The trailing 0 is the span flags value.
                    append(
                        context.getText(R.string.pop_up_button_button_show_pro_benefits),
                        ClickableSpanWrapper(ProBenefitsClick(this@FeatureDiscovery)),
                        0
                    )
                },
                isCancellable = true
            )

            addEditTextDefault(
                hint = this.getString(R.string.pop_up_folder_create),
            )
            setHasCloseButton(null)
        } == DialogResult.POSITIVE
    }

    suspend fun loadFolders(): PageType? {
        // singleOrNull gives null both for an empty selection and for more than one entry, so
        // either case ends the flow like a cancel.
        return picker.selectItems(LocationPrompt).singleOrNull()
    }

    fun showFeatureDiscovered() {
        // The sheet is only requested here and is not awaited. Its single cancel button has no
        // action, so dismissing it does nothing further.
        picker.collectItems {
            isCancellable = true
            setTitle(getString(R.string.pro_feature_discovered))
            addProBenefits(this@FeatureDiscovery, this)
            addButton(
                label = this.getString(R.string.button_cancel),
                action = null,
            )
        }
    }

    companion object {

        /**
         * Each row id is a PageType, and selectItems returns these ids to loadFolders.
         */
        private val LocationPrompt: DialogSheet.() -> Unit = {
            setTitle(getString(R.string.pop_up_location_selection_title))
            setHeader(getString(R.string.pop_up_location_selection_prompt), false)
            addRowDefaults(
                id = PageType.HOME,
                title = getString(R.string.pop_up_location_selection_favorites),
                icon = getSectionAt(R.drawable.ic_star),
            )
            addRowDefaults(
                id = PageType.ALL,
                title = getString(R.string.pop_up_location_selection_all_apps),
                icon = getSectionAt(R.drawable.ic_alphabet_24dp),
            )
        }

        @JvmStatic
        fun addProBenefits(discovery: FeatureDiscovery, sheet: DialogSheet) {
            sheet.setHeader(sheet.getString(R.string.pop_up_pro_benefit_message), false)
            sheet.addItemWithHandlerDefaults(
                id = Unit,
                title = sheet.getString(R.string.pop_up_pro_benefit_widgets_title),
                summary = sheet.getString(R.string.pop_up_pro_benefit_widgets_message),
                icon = sheet.getSectionAt(R.drawable.ic_widget_24dp),
            )

            sheet.addItemWithHandlerDefaults(
                id = Unit,
                title = sheet.getString(R.string.pop_up_pro_benefit_universal_title),
                summary = sheet.getString(R.string.pop_up_pro_benefit_universal_message),
                icon = sheet.getSectionAt(R.drawable.ic_category),
            )
            // Premium users see only the header and the two benefit rows. Free users also get a
            // preview action built from the FEATURE_PREVIEW flag, read with a default of false.
            if (!discovery.billing.isPremium()) {
                val preview = discovery.featureFlags.toInt(default = false, key = FeatureFlag.FEATURE_PREVIEW)
                sheet.addAction(
                    title = preview.title,
                    summary = preview.subtitle,
                    action = PreviewAction(preview),
                )
            }
        }
    }
}
