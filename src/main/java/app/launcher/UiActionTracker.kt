package app.launcher

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands UI actions ([UiAction]) to whoever collects [actions]. */
class UiActionTracker {
    val actions = MutableSharedFlow<UiAction>(extraBufferCapacity = 8)

    /** The flow the current collector reads the actions from. */
    fun currentHolder(): MutableSharedFlow<UiAction> = actions

    fun dispatch(action: UiAction) {
        actions.tryEmit(action)
    }
}
