package app.launcher

import android.content.Intent

/** The calendar app's intents (CalendarAgendaLoader's) under the calendar dialog's name. */
object CalendarIntents {
    object IntentFactory {
        @JvmStatic
        fun buildViewIntent(timeMillis: Long): Intent = CalendarAgendaLoader.buildViewIntent(timeMillis)
    }
}
