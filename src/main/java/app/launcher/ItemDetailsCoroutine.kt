/*
 * Loads the icon-pack icons for the dialog's item and key.
 */
package app.launcher

internal suspend inline fun ItemDetailsDialog.loadItemIcons() {
    iconPacks.loadIconPackIcons(item, key)
}
