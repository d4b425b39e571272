package app.launcher

/**
 * What the hide dialog (HideAppsDialogAction) shares between its Cancel button and its close
 * handler: the app to hide, the lists that hide it, and whether Cancel was pressed.
 */
class DialogState2(val item: ItemInfo, val lists: FavoritesRepository) {
    var cancelled: Boolean = false
}
