package dralalio.launcher.util

/** No activity could be started for an intent (none found, or starting it was not allowed). */
class ActivityLaunchFailedException(cause: Throwable) : Exception(cause)
