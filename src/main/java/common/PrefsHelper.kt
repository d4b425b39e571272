package common

import android.content.SharedPreferences

/** The launcher's shared preferences, as the DI container hands them to the home activity. */
class PrefsHelper(val prefs: SharedPreferences)
