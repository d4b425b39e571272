/*
 * Loads the wrapped LauncherItem's icon for the given Context, possibly null.
 */
package app.launcher

import android.content.Context

internal class ItemIconLoader(private val source: LauncherItem) {
    suspend fun load(context: Context): LocalDrawable? {
        return source.loadIcon(context)
    }
}
