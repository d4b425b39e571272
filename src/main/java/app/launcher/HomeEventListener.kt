/*
 * Recreates the host activity with animation whenever the first declared EventKind constant is
 * emitted, ignoring every other kind.
 */
package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.flow.FlowCollector

class HomeEventListener(private val activity: HomeActivity) :
    FlowCollector<EventKind> {

    override suspend fun emit(value: EventKind) {
        when (value) {
            // Matching is by declaration order, so reordering EventKind changes which event
            // triggers recreation.
            EventKind.values()[0] -> {
                activity.recreateWithAnimation()
            }
            else -> {}
        }
    }
}
