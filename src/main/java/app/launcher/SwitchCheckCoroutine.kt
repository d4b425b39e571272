/*
 * After an 800 ms suspension, sets the given switch's checked state to the requested value.
 */
package app.launcher

import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.delay

internal suspend fun SwitchCheckCoroutine(`switch`: SwitchMaterial, enabled: Boolean) {
    delay(800)
    `switch`.isChecked = enabled
}
