package app.launcher

import android.view.View

/**
 * Switch of the Icon Assistant row in the icon pack picker: opens the Icon Assistant dialog, where
 * the assistant is turned on or off.
 */
class AssistantToggleAction(
    private val controller: IconPackController,
    private val host: HomeScreen,
) : Function2<View, Boolean, Unit> {
    override fun invoke(view: View, checked: Boolean) {
        controller.showIconAssistantFeatures(host)
    }
}
