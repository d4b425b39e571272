/*
 * Passes the configured package name to fetchIconPackInfo and returns whatever it yields.
 */
package app.launcher

import android.content.Context

suspend fun loadContext(context: Context, settings: IconPackConfig, loader: IconPackController) =
    loader.fetchIconPackInfo(context, settings.packageName)
