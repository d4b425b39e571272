package common

/** A one-shot LiveData event; consume() marks it as handled. */
open class Event {
    var consumed: Boolean = false
        private set

    /** Marks the event handled; returns false when it had already been consumed. */
    fun consume(): Boolean {
        if (consumed) return false
        consumed = true
        return true
    }
}
