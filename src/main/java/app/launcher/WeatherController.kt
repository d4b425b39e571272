package app.launcher

import android.view.View

/**
 * The weather feature as the calendar and onboarding screens reach it.
 */
interface WeatherController {
    /** An hourly weather tile shown in [view] was long-pressed; true when that was handled. */
    fun onItemLongClick(view: View): Boolean

    /** Shows the prompt that offers to turn weather on. */
    fun showPrompt()

    /** Whether the weather shows on the home screen now (turned on and set up). */
    fun isVisible(): Boolean
}
