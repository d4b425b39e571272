package common

import app.launcher.HomeLayoutController

/**
 * Posted work on the home list. Kind 1 scrolls the list back to its first row, used after a reset
 * to home from another page.
 */
class ControllerRunnable(private val kind: Int, private val controller: HomeLayoutController) : Runnable {
    override fun run() {
        when (kind) {
            1 -> controller.recyclerView.scrollToPosition(0)
        }
    }
}
