/*
 * Creates the host widget for the item's widget id and hands creation failures to the error
 * handler.
 */
package app.launcher

import dralalio.launcher.widget.WidgetCreationException

/** Widget load handler. */
internal suspend fun widgetLoadCoroutine(widget: ProfileDeps) {
    try {
        widget.widgetHost.createWidget((widget.item as WidgetItem).widgetId)
    } catch (e: WidgetCreationException) {
        // Only WidgetCreationException is handled here; any other exception propagates to the
        // caller.
        widget.errorHandler.onError(e, null)
    }
}
