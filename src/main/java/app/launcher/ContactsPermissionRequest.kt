/*
 * Loads icons on the IO dispatcher and syncs them with the repository. The IconCache comes from
 * the view model's result when the view model is a ResultProvider. Otherwise it comes from the app
 * container's root scope. The value returned by ContactsSyncer.sync is passed back to the caller.
 */
package app.launcher

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsPermissionRequest (
    private val viewModel: DebugActions,
    private val repository: Repository
)  {

    suspend fun request(context: Context): Any? {
        return withContext(Dispatchers.IO) {
            ((if (viewModel is ResultProvider) {
                viewModel.result
            } else {
                AppContainer.get().registry.rootScope
            }).resolve(
                instance = null,
                clazzRef = IconCache::class,
                creationOptions = null
            ) as IconCache).loadIcons().let {
                ContactsSyncer.sync(it, repository)
            }
        }
    }
}
