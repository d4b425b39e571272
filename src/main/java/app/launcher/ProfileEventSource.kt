package app.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Receives the system broadcasts the launcher follows while it runs (work profiles added, removed,
 * turned on or off, and wallpaper changes) and hands each one to every listener with its action.
 */
class ProfileEventSource(context: Context) : BroadcastReceiver() {
    private val listeners = CopyOnWriteArrayList<ProfileChangeListener>()

    init {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_MANAGED_PROFILE_ADDED)
            addAction(Intent.ACTION_MANAGED_PROFILE_REMOVED)
            addAction(Intent.ACTION_MANAGED_PROFILE_AVAILABLE)
            addAction(Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE)
            @Suppress("DEPRECATION")
            addAction(Intent.ACTION_WALLPAPER_CHANGED)
            addAction("com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED")
        }
        ContextCompat.registerReceiver(context.applicationContext, this, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    fun addListener(listener: ProfileChangeListener) {
        listeners.addIfAbsent(listener)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        for (listener in listeners) {
            listener.onProfileBroadcast(intent, action)
        }
    }
}
