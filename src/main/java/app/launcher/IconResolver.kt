/*
 * Resolves one icon request against the current icon source. It finds a matching component from
 * the cached index or a background lookup, builds icon info off the main thread, then either saves
 * it or shows an error dialog naming the icon.
 */
package app.launcher

import android.content.ComponentName
import dralalio.launcher.R
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.getSelectionDefault
import dralalio.launcher.dialog.setMessageDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconResolver(private val repository: CustomIconSearchItem, private val request: IconRequest) {
    suspend fun resolve() {
        val key = request.key
        val cache = repository.iconStore[repository.iconSource]
        // Only look the component up in the background when no cached index exists
        val match: ComponentName? = if (cache != null) cache.map[key] else withContext(Dispatchers.IO) {
            repository.findComponent(key)
        }
        // A null match still resolves, passing null package and class names.
        val entry = withContext(Dispatchers.IO) {
            IconInfo.resolve(
                repository.iconSource,
                key,
                match?.packageName,
                match?.className,
                null,
            )
        }
        if (entry != null) {
            repository.isTopLevel()
            repository.settings.save(repository.iconPackId, entry, false)
        } else {
            // On a null entry, nothing is saved and the user sees a dialog with the requested icon
            // name.
            repository.itemPicker.getSelectionDefault { dialog ->
                dialog.setTitle(dialog.getText(R.string.error_unknown))
                dialog.setMessageDefault(dialog.context.getString(R.string.error_icon_not_found, request.iconName))
                dialog.addEditTextDefault(dialog.getText(R.string.button_okay))
            }
        }
    }
}
