package app.launcher

import dralalio.launcher.dialog.BaseDialogController
import kotlinx.coroutines.CoroutineScope

/** A shortcut presenter's collaborators, in FiveServiceFactory's order (scope = the app scope). */
class ShortcutPresenter(
    @JvmField val scope: CoroutineScope,
    @JvmField val payload: BaseDialogController.Payload,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val clockText: ClockTextSource,
    @JvmField val appState: AppState,
)
