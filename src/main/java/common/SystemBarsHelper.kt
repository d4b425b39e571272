package common

/** Holds the system bars state and tells registered listeners when it changes. */
class SystemBarsHelper {
    /** Receives every change of the system bars state. */
    interface Listener {
        fun onSystemBarsChanged(state: SystemBarsState)
    }

    private val listeners = ArrayList<Listener>()

    var state: SystemBarsState = SystemBarsState(canHideStatusBar = true)
        private set

    fun canHideStatusBar(): Boolean = state.canHideStatusBar

    /** Registers [listener]; with [notifyNow] it is told the current state at once. */
    fun addListener(listener: Listener, notifyNow: Boolean) {
        if (!listeners.contains(listener)) listeners.add(listener)
        if (notifyNow) listener.onSystemBarsChanged(state)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** Sets a new state; listeners are told only when it differs from the current one. */
    fun update(newState: SystemBarsState) {
        if (newState == state) return
        state = newState
        for (listener in ArrayList(listeners)) listener.onSystemBarsChanged(newState)
    }
}
