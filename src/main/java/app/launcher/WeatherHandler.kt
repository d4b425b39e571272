package app.launcher

import android.view.View

/** The weather switch of the home widget options: on shows the weather prompt, off turns weather off. */
class WeatherHandler(private val component: NotificationState) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) {
        if (checked) {
            component.weatherController.showPrompt()
        } else {
            Prefs.putBooleanPref(component.prefs, "dralalio.launcher.key.WEATHER_ENABLED", false)
        }
    }
}
