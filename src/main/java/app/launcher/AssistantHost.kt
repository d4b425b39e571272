package app.launcher

/**
 * Reports whether the launcher's surroundings are dark (the dark mode it shows icons and other
 * packages' resources in) to its listeners.
 */
class AssistantHost {
    val listeners = ListenerSet<Listener>()

    interface Listener {
        /** The current dark mode; null is not a valid report. */
        fun setDarkTextFlag(darkText: Boolean?)
    }
}
