package app.launcher

/**
 * Set-as-default-launcher prompt state: whether the prompt is needed or suppressed, the first
 * start time, and the version checks that decide it. Implemented by DefaultLauncherPrompt.
 */
interface ContactSearchSettings {
    /** Told when the prompt state or the default-launcher state changes. */
    interface Listener {
        fun onPromptChanged()

        fun onStateChanged(isDefaultLauncher: Boolean, suppressed: Boolean)
    }

    fun addListener(listener: Listener)

    fun checkPromptState()

    fun isPromptNeeded(): Boolean

    fun refreshPromptState()

    fun isPromptSuppressed(): Boolean

    fun setSuppressPrompt(value: Boolean)

    suspend fun refreshState(force: Boolean): Boolean

    fun getFirstStartTime(): Long

    fun setFirstStartTime(time: Long)

    /** [setFirstStartTime] under the name BackupController uses. */
    fun setTimestamp(time: Long) = setFirstStartTime(time)

    fun getLastSetAsDefaultDate(): Long

    /**
     * Marks the not-staying-default notice (checkDefaultLauncherNotice) as shown now, keeping the time of the one
     * before in [lastNoticeTime]; true when the set-as-default prompt is suppressed, where no notice is wanted.
     */
    fun markNoticeShown(shown: Boolean): Boolean

    /** When the notice was shown before the one [markNoticeShown] marked last (0 before that). */
    val lastNoticeTime: Long

    fun isVersionBlacklisted(): Boolean

    /** Whether the user turned contact search off (dralalio.launcher.key.ENABLE_CONTACT_SEARCH, on by default). */
    val isContactSearchDisabled: Boolean

    /** Remote switch that turns analytics off (read by AnalyticsController2.isActive); false when no remote value exists. */
    fun isDisabled(): Boolean
}
