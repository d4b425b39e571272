package common

import android.content.SharedPreferences

/** The preferences the home screen's pager reads, supplied by the DI container. */
class PagerSettings(val prefs: SharedPreferences)
