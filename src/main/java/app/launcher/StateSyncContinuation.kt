/*
 * Passes the item to the drag dispatcher with the home screen and profile context.
 */
package app.launcher

suspend fun ProfileDeps.syncState(handle: ItemInfo) {
    dragDispatcher.dispatch(handle, homeScreen, profileContext)
}
