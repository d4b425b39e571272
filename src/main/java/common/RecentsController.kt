package common

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/** Back and recents callbacks of an activity, delivered on the main thread. */
class RecentsController(private val activity: ComponentActivity) {
    private val handler = Handler(Looper.getMainLooper())

    fun handler(): Handler = handler

    fun addCallback(callback: OnBackPressedCallback) {
        activity.onBackPressedDispatcher.addCallback(activity, callback)
    }

    fun removeCallback(callback: OnBackPressedCallback) {
        callback.remove()
    }
}
