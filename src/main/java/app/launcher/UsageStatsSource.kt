package app.launcher

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import android.os.SystemClock

/**
 * Whether the screen is off, on (still locked) or in use. It follows the screen-on, screen-off and
 * user-present broadcasts and tells each registered observer the new state together with the
 * milliseconds spent in the previous one.
 */
class UsageStatsSource(context: Context) {

    enum class ScreenState { SCREEN_OFF, SCREEN_ON, INTERACTIVE }

    /** Told of every change of [state]; elapsed is the time in the previous state in milliseconds. */
    interface CoroutineBuildersKt {
        fun onUsageChanged(state: ScreenState, elapsed: Long)
    }

    val observers = ListenerSet<CoroutineBuildersKt>()

    var state: ScreenState
        private set

    private var changedAt = SystemClock.elapsedRealtime()

    private val keyguard = context.getSystemService(KeyguardManager::class.java)

    init {
        val power = context.getSystemService(PowerManager::class.java)
        state = when {
            power?.isInteractive == false -> ScreenState.SCREEN_OFF
            keyguard?.isKeyguardLocked == true -> ScreenState.SCREEN_ON
            else -> ScreenState.INTERACTIVE
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        context.applicationContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                when (intent.action) {
                    Intent.ACTION_SCREEN_OFF -> update(ScreenState.SCREEN_OFF)
                    Intent.ACTION_SCREEN_ON ->
                        update(if (keyguard?.isKeyguardLocked == true) ScreenState.SCREEN_ON else ScreenState.INTERACTIVE)
                    Intent.ACTION_USER_PRESENT -> update(ScreenState.INTERACTIVE)
                }
            }
        }, filter)
    }

    private fun update(newState: ScreenState) {
        if (newState == state) return
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - changedAt
        changedAt = now
        state = newState
        observers.forEach { it.onUsageChanged(newState, elapsed); kotlin.Unit }
    }
}
