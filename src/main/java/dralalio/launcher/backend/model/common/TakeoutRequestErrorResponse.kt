package dralalio.launcher.backend.model.common

import kotlinx.serialization.Serializable

/**
 * The server's answer to a refused data takeout request: why it failed ([reason]) and the kind of
 * failure ([status]).
 */
@Serializable
class TakeoutRequestErrorResponse(val status: Status, val reason: String) {
    /**
     * Kind of failure. Callers read it by position: 4 = the device clock is not in sync with the
     * server, 5 = there is nothing to process yet.
     */
    @Serializable
    enum class Status {
        UNKNOWN,
        INVALID_TOKEN,
        NOT_FOUND,
        TOO_MANY_REQUESTS,
        CLOCK_NOT_IN_SYNC,
        NOTHING_TO_PROCESS
    }
}
