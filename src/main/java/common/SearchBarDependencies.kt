package common

import app.launcher.HomeScreen
import app.launcher.IconSettings
import app.launcher.LayoutSettings
import app.launcher.Sorter
import dralalio.launcher.dialog.ItemPickerActions

/**
 * The shared objects SearchBarController needs besides the activity, its list and the lazy
 * command handler, in the order of its constructor. Supplied by the DI container.
 */
class SearchBarDependencies(
    val searchEngine: ItemPickerActions,
    val settings: Sorter,
    val pageViewModel: LayoutSettings,
    val keyboard: HomeScreen,
    val navigator: IconSettings,
)
