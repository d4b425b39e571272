/*
 * Keeps a cached trigger time for the next system alarm clock and saves it in shared preferences,
 * so a value is ready as soon as the object is built. Construction starts an IO read of the
 * current value and registers a receiver for next-alarm-clock changes. Both paths compare the new
 * value with the cached one and write the field and preference only when it differs. Coroutines
 * launched in the supplied scope carry out these updates.
 */
package app.launcher

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val NEXT_SCHEDULED_ALARM_CLOCK = "dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK"

class NextAlarmClockTracker(
    private val context: Context,
    private val scope: CoroutineScope,
    private val preferences: SharedPreferences,
) : NextAlarmClockProvider {

    private val alarmManager: AlarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }

    /**
     * Starts from the last saved value, or 0 when none was saved, until the first read finishes.
     */
    override var nextAlarmClock: Long = preferences.getLong(NEXT_SCHEDULED_ALARM_CLOCK, 0)

    init {
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED -> {
                        // The read runs in a coroutine after onReceive returns, so the broadcast
                        // is kept pending until finish is called.
                        val pendingResult = goAsync()
                        scope.launch {
                            try {
                                val newNextAlarmClock = readNextAlarmClock()
                                if (nextAlarmClock != newNextAlarmClock) {
                                    nextAlarmClock = newNextAlarmClock
                                    preferences.edit { putLong(NEXT_SCHEDULED_ALARM_CLOCK, newNextAlarmClock) }
                                }
                            } finally {
                                // Placed in finally so the broadcast completes even when the read
                                // throws.
                                pendingResult.finish()
                            }
                        }
                    }
                }
            }
        }
        // Refreshes once at startup, because changes made while no receiver was registered produce
        // no broadcast here.
        scope.launch {
            val newNextAlarmClock = readNextAlarmClock()
            if (nextAlarmClock != newNextAlarmClock) {
                nextAlarmClock = newNextAlarmClock
                preferences.edit { putLong(NEXT_SCHEDULED_ALARM_CLOCK, newNextAlarmClock) }
            }
        }
        // With no permission and no handler, onReceive runs on the main thread.
        context.registerReceiver(broadcastReceiver, IntentFilter().apply {
            addAction(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED)
        }, null, null)
    }

    // Trigger time of the next scheduled alarm clock, or 0 if there is none.
    private suspend fun readNextAlarmClock(): Long = withContext(Dispatchers.IO) {
        // A null alarm clock means none is scheduled, and the elvis turns that into 0.
        alarmManager.nextAlarmClock?.triggerTime
    } ?: 0
}
