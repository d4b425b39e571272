/*
 * Holds a key and callback, and forwards both to the controller's icon repository on fetch.
 */
package app.launcher

class IconFetcher(private val loader: IconPackController, private val key: LauncherItem, private val callback: DefaultIconSource) {

    suspend fun fetch() {
        loader.iconRepository.load(key, callback)
    }
}
