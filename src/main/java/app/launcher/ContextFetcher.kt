/*
 * Invoking the instance fetches icon pack info for the stored request's package name; the dialog
 * argument goes unused.
 */
package app.launcher

import android.content.Context
import app.launcher.DialogModel

class ContextFetcher(
    private val repository: IconPackController,
    private val request: IconPackInfo
) {
    suspend operator fun invoke(dialog: DialogModel, context: Context): Any? =
        repository.fetchIconPackInfo(context, request.packageName)
}
