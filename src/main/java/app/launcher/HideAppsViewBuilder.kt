package app.launcher

import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * The hide dialog's close handler: unless Cancel was pressed, the app joins the hidden apps, so it
 * leaves the app list and the search and shows on the hidden apps page.
 */
class HideAppsViewBuilder(private val state: DialogState2) : (SimpleSheetDialog, DialogResult) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, result: DialogResult) {
        if (!state.cancelled) state.lists.blacklist().add(state.item)
    }
}
