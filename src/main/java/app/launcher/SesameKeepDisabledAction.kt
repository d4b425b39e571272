package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The Sesame integration dialog's keep-disabled button: a user without pro dismisses the Sesame
 * promotion, so its card is not offered again until the edge app is reinstalled
 * (EdgeAppCallback.disable clears the flag); for a pro user the integration simply stays off.
 */
class SesameKeepDisabledAction(
    private val pro: Boolean,
    private val integration: SesameIntegration,
    completion: Continuation<*>?
) : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    // The button's suspend callback; it finishes without suspending.
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        if (!pro) {
            Prefs.putBooleanPref(integration.preferences, "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", true)
            integration.promptController.updatePrompt(Tutorial.SESAME_PRO_PROMOTION, integration)
        }
        return Unit
    }
}
