package common

import android.app.Activity
import android.content.res.ColorStateList
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** Paints the large FAB in the colour the colour model reports, while the activity is alive. */
class FabColorObserver(
    private val colorViewModel: ColorViewModel,
    private val fab: FloatingActionButton,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (activity.isDestroyed) return
        fab.backgroundTintList = ColorStateList.valueOf(value)
    }
}
