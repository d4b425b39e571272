package app.launcher

import kotlinx.coroutines.flow.Flow

/** The states a touch on the home screen goes through, as a flow. */
interface DragStateSource {
    val flow: Flow<State>

    /** DRAG_STARTED and DRAG_ENDED (ordinals 5 and 6) bracket a drag. */
    enum class State { IDLE, DOWN, MOVE, LONG_PRESS, CANCELLED, DRAG_STARTED, DRAG_ENDED }
}
