/*
 * Runs the suspend block with the activity as its receiver, adding nothing around it.
 */
package app.launcher

import dralalio.launcher.ui.BaseLauncherActivity

suspend fun BaseLauncherActivity.scopedBlock(block: suspend BaseLauncherActivity.() -> Unit) {
    block()
}
