package app.launcher

import dralalio.launcher.dialog.DialogActions

/**
 * The options sheet's Hide: the hide dialog (HideAppsDialogAction) for [item]. DetailsClickHandler
 * dismisses the sheet once the dialog is on top of it, which the dialog manager only does for the
 * dialog on top, so the dialog itself leaves the sheet out of its back stack: closing it does not
 * bring the sheet back.
 */
fun BlacklistAddDialog(item: ItemInfo, lists: FavoritesRepository): (Any?) -> Any? {
    val fill = HideAppsDialogAction(DialogState2(item, lists))
    return { actions -> fill.invoke(actions).also { (actions as DialogActions).scope.clearPreviousDialog() } }
}
