package app.launcher

import java.util.Calendar

/**
 * The yearly usage recap that the root settings screen offers. It is made from the usage
 * statistics, which are not in the build (UsageRepository is not bound), so it is never available.
 */
class YearlyRecap {
    fun isAvailable(): Boolean = false

    companion object {
        /** The year the recap covers: the current one. */
        fun recapYear(): Int = Calendar.getInstance().get(Calendar.YEAR)
    }
}

/** Opens the usage statistics from the recap row; nothing of it is written yet. */
class UsageStatsNavigator
