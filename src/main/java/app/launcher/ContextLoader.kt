/*
 * Fetches a context from the dialog actions and returns the preference item's value loaded with
 * it.
 */
package app.launcher

import android.content.Context
import dralalio.launcher.dialog.DialogActions

class ContextLoader(
    private val provider: PreferenceItem,
    private val contextHolder: DialogActions
) {
    suspend fun load(): Any {
        val context = contextHolder.provideContext()
        return provider.loadPreference(context)
    }
}
