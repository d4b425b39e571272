package common

/** What triggered an action. */
enum class TriggerSource {
    UNKNOWN,
}
