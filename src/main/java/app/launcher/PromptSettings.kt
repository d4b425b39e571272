package app.launcher

import dralalio.launcher.util.VeException

/**
 * Observer of the home activity's start and stop.
 */
interface PromptSettings {
    fun onStart() {}

    fun onStop() {}

    /**
     * Checks the signed-in account's access with the backend; throws [VeException] when it does
     * not hold. There is no backend to reach here, so the check always fails with code 0.
     */
    suspend fun check() {
        throw VeException(0, null)
    }
}
