package app.launcher

import dralalio.launcher.dialog.BaseDialogController

/**
 * Builds the window-less controller of the arcade game's [SelectionRequest] from the screen's
 * dialog payload.
 */
class ArcadeSelectionHandler(private val screen: ArcadeScreen) {
    fun createController(request: SelectionRequest, host: ActivityHost): BaseDialogController<SelectionRequest> =
        object : BaseDialogController<SelectionRequest>(host, request, screen.dialogFactory) {}
}
