package app.launcher

import androidx.lifecycle.ViewModel

/**
 * Outlives the settings activity across configuration changes; holds the presenter factory and
 * the activity currently attached.
 */
class SettingsViewModel : ViewModel() {
    val presenterFactory = SettingsPresenter.Factory()

    var view: SettingsView? = null
}
