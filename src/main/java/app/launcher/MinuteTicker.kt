package app.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tells its observers once a minute, on the system's time tick, so clocks on the home page stay
 * current. The tick receiver is registered only while at least one observer is added.
 */
class MinuteTicker(private val context: Context) {
    private val observers = ArrayList<Observer>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val now = System.currentTimeMillis()
            for (observer in ArrayList(observers)) {
                observer.onTick(now)
            }
        }
    }

    fun addObserver(observer: Observer) {
        if (observers.contains(observer)) return
        observers.add(observer)
        if (observers.size == 1) {
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_TIME_TICK))
        }
    }

    fun deleteObserver(observer: Observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            context.unregisterReceiver(receiver)
        }
    }

    interface Observer {
        /** [time] is the wall clock time of the tick in milliseconds. */
        fun onTick(time: Long)
    }
}
