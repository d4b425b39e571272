package app.launcher

/**
 * Observer of the home activity's start and stop.
 */
interface PromptSettings {
    fun onStart() {}

    fun onStop() {}
}
