package common

import android.os.Handler
import androidx.activity.OnBackPressedCallback
import dralalio.launcher.ui.HomeActivity

/**
 * Back callback of the home screen: a back press or back gesture is handed to the activity's
 * shouldInterceptBack on [handler], which resets toward home.
 */
class BackGestureController(
    private val activity: HomeActivity,
    private val handler: Handler
) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        handler.post { activity.shouldInterceptBack() }
    }
}
