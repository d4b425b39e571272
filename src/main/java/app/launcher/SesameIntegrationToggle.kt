package app.launcher

import android.view.View

/**
 * The app integrations sheet's Sesame switch (IntegrationPrefsInitializer): asks for the integration on or off
 * (NougatSupport.requestIntegration, whose dialog tells its state and lets the user change it); the switch starts at
 * [enabled], the state read for the sheet.
 */
class SesameIntegrationToggle(private val owner: NotificationState, val enabled: Boolean) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) {
        owner.sesameIntegration.requestIntegration(checked)
    }
}
