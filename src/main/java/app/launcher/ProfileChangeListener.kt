package app.launcher

import android.content.Intent

/** Hears the broadcasts [ProfileEventSource] receives (work profile and wallpaper changes). */
interface ProfileChangeListener {
    fun onProfileBroadcast(intent: Intent?, action: String?)
}
