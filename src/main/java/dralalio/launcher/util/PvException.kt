package dralalio.launcher.util

/**
 * A purchase failed ([PurchaseFailedScreen][app.launcher.PurchaseFailedScreen] shows it): [state] is how far it got,
 * [errorType] what went wrong ([TIME]: the device's clock; [UNKNOWN] otherwise), [details] what the store answered.
 */
class PvException(
    message: String,
    @JvmField val state: State,
    @JvmField val errorType: Int,
    @JvmField val details: Details,
) : Exception(message) {

    /** A failure of [errorType] at [item], caused by [cause]. */
    constructor(errorType: Int, item: Any, cause: Throwable) :
        this(cause.message ?: "", State.FLOW_LAUNCHED, errorType, Details(item.toString())) {
        initCause(cause)
    }

    /** How far the purchase got: only a completed one was paid for. */
    enum class State {
        FLOW_LAUNCHED,
        COMPLETED;

        fun isCompleted() = this == COMPLETED
    }

    /** The store's answer to the purchase, as support reads it. */
    class Details(private val text: String) {
        fun describe() = text
    }

    companion object {
        const val UNKNOWN = 0
        const val TIME = 2
    }
}
