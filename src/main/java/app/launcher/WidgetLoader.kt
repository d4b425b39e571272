package app.launcher

import android.os.Bundle
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions

/**
 * Adds widgets to a widget feed (the home page's stack, or a pop-up's): opens the add-widget screen for
 * the feed, creates a widget from a provider into it, and asks the user to confirm removing one.
 */
interface WidgetLoader {
    fun isReady(item: Feed, configure: Boolean): Boolean

    suspend fun loadWidget(provider: WidgetItemInfo, stack: Feed, extras: Bundle, configure: Boolean, cancelToken: Toolbar.Cancellation): WidgetRequest

    suspend fun confirmRemoval(widget: WidgetRequest): Boolean
}

/** What the add-widget screen is opened with, under the name the stack controller takes it. */
class Dependencies(
    val client: Billing,
    val logger: AnalyticsTracker,
    val cancelHandler: WidgetCreationCanceler,
    val launcherState: WidgetManager,
    val dispatcher: ItemPickerActions,
    val stackPreferences: StackPreferences
)

/** The favourites store, under the name the stack controller uses: it holds the home page's widget stack. */
typealias Billing = FavoritesRepository

/** The home page's widget stack, which the stack controller tells apart from a pop-up's widget feed. */
fun FavoritesRepository.isAvailable(): Feed = widgetInfo

/** The pro upgrade button of a dialog (its upgrade text and click), under the name the stack dialog uses. */
typealias StackPreferences = IntegrationSwitch

/** Tells the user that a widget needs pro, where one is added without it. */
interface WidgetCreationCanceler {
    fun showFeatureDiscovered()
}

/** The pro feature pop-up: its title, the upgrade button and a cancel button. */
class ProFeatureDiscovered(private val picker: ItemPickerActions, private val upgrade: IntegrationSwitch) : WidgetCreationCanceler {
    override fun showFeatureDiscovered() {
        picker.collectItems<Any?> { sheet ->
            sheet.setTitle(sheet.getString(R.string.pro_feature_discovered))
            sheet.setButtonEnabled(upgrade, false)
            sheet.setCancelListener(null)
        }
    }
}
