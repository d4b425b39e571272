/*
 * Emits a scroll-to-top action through the holder the host currently returns for UI events.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.scrollToTop(host: ScrollHost) {
    host.uiEvents.currentHolder().emit(UiAction.SCROLL_TO_TOP)
}
