/*
 * Pushes the record's dialog component onto its picker as the selection, optionally after a pause.
 */
package app.launcher

import kotlinx.coroutines.delay

class DelayedNotifier(private val autoApply: Boolean, private val request: ComponentRecord) {

    suspend operator fun invoke() {
        // Only auto-apply mode waits 500 ms before setting the selection; otherwise it is set at
        // once.
        if (autoApply) delay(500L)
        request.picker.setSelection(
            SelectionItem(
                request.screen,
                request.dialog.componentName,
                request.dialog.userHandle,
                request.dialog.bounds,
                request.dialog.options
            ),
            null
        )
    }
}
