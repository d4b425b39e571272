package common

import android.app.Activity
import android.util.TypedValue

/**
 * On every change the launcher service reports (a theme or colour change), the large FAB takes the
 * accent colour of the activity's theme again.
 */
class ServiceChangeHandler(
    private val activity: Activity,
    private val colorViewModel: ColorViewModel,
) : (Any?) -> Unit {
    override fun invoke(change: Any?) {
        if (activity.isDestroyed) return
        val value = TypedValue()
        if (!activity.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) return
        if (colorViewModel.fabColor.value != value.data) {
            colorViewModel.fabColor.value = value.data
        }
    }
}
