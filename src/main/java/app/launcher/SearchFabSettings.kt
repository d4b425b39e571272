package app.launcher

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Observer
import dralalio.launcher.R

/**
 * Whether search shows as a toolbar (pref KEY_TOOLBAR) or as a floating button, and the button's
 * icon when it shows as a button (null with the toolbar). Whoever changes them saves the pref and
 * tells [changeListener].
 */
class SearchFabSettings(
    @JvmField val context: Context,
    @JvmField val prefs: SharedPreferences,
    @JvmField val changeListener: Observer<SearchFabSettings>
) {
    @JvmField
    var toolbarEnabled: Boolean = prefs.getBoolean("KEY_TOOLBAR", false)

    @JvmField
    var fabIcon: FabIcon? = if (toolbarEnabled) null else FabIcon(context, R.drawable.ic_search_24dp)
}
