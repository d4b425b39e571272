package app.launcher

import dralalio.launcher.dialog.SelectionSheet
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/* What the icon pack picker's choice (ResolveIconChoice) reads off the controller, its settings and the sheet. */

/** The icon pack settings (the controller's settingsStore). */
val IconPackController.iconPackSettings: IconPackSettings get() = settingsStore

private val resultStates = WeakHashMap<IconPackController, MutableStateFlow<IconPackInfo?>>()

/** The icon pack last chosen in the picker. */
val IconPackController.resultState: MutableStateFlow<IconPackInfo?>
    get() = synchronized(resultStates) { resultStates.getOrPut(this) { MutableStateFlow(null) } }

/** [IconPackController.refreshIcons] with the home screen named [scope]. */
suspend fun IconPackController.refreshIcons(scope: HomeScreen, mode: Refresh.RefreshMode): Boolean =
    refreshIcons(host = scope, mode = mode)

/** The no-label pack's dialog: its options (style, stroke, fill). */
suspend fun IconPackSettings.showNoLabelDialog() = pickIconPackOptions()

private val pendingSelections = WeakHashMap<SelectionSheet<*>, Any?>()

/** The choice the sheet holds until it is applied. */
var SelectionSheet<*>.pendingSelection: Any?
    get() = synchronized(pendingSelections) { pendingSelections[this] }
    set(value) { synchronized(pendingSelections) { pendingSelections[this] = value } }
