package app.launcher

import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its listeners when work profiles are added, removed, turned on or off (the broadcasts
 * [ProfileEventSource] receives).
 */
class ProfileRepo(profileEventSource: ProfileEventSource) {
    /** Told when the set or state of the user profiles changes. */
    interface ProfileChangeListener {
        /** [changed]: the profiles changed; [initial]: the first report after registering. */
        fun onProfilesChanged(changed: Boolean, initial: Boolean)
    }

    private val listeners = CopyOnWriteArrayList<ProfileChangeListener>()

    init {
        profileEventSource.addListener(object : app.launcher.ProfileChangeListener {
            override fun onProfileBroadcast(intent: Intent?, action: String?) {
                when (action) {
                    Intent.ACTION_MANAGED_PROFILE_ADDED, Intent.ACTION_MANAGED_PROFILE_REMOVED,
                    Intent.ACTION_MANAGED_PROFILE_AVAILABLE, Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE ->
                        for (listener in listeners) listener.onProfilesChanged(true, false)
                }
            }
        })
    }

    fun register(listener: ProfileChangeListener) {
        listeners.addIfAbsent(listener)
    }
}
