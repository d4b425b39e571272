/*
 * Loads the keyed page for the search query, then dismisses the loading dialog.
 */
package app.launcher

import dralalio.launcher.dialog.SimpleSheetDialog

/** Page load handler. */
internal suspend fun pageLoadCoroutine(
    source: PageSource,
    pageKey: String,
    searchQuery: String,
    loadingDialog: SimpleSheetDialog
) {
    source.load(pageKey, searchQuery)
    // Skipped if load throws, which leaves the dialog shown.
    loadingDialog.hideDialog()
}
