package app.launcher

import com.google.android.material.floatingactionbutton.FloatingActionButton

/** What the home page does with its floating action button and the swipe gestures around it. */
interface FabListener {
    fun onFabClick(button: FloatingActionButton)

    /** The button was flung upward at [velocity]; true when handled. */
    fun onFabFling(button: FloatingActionButton, velocity: Float): Boolean

    fun onSwipeUp(): Boolean

    fun openSettings()
}
