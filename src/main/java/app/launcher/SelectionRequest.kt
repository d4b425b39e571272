package app.launcher

import dralalio.launcher.dialog.BaseDialogController

/**
 * Holds the arcade game's place in the dialog stack while it runs, so no other dialog is shown
 * over the game; it has no window of its own ([ArcadeSelectionHandler] builds its controller).
 */
class SelectionRequest(private val handler: ArcadeSelectionHandler) : DialogModel() {
    override suspend fun showAndAwait(host: ActivityHost): BaseDialogController<out DialogModel> =
        handler.createController(this, host)
}
