package app.launcher

import android.app.Activity

/** A pro purchase activity as OfferPromptJob sees it: the upgrade entry point and the activity of its screen. */
interface ProActivity {
    val integrationSwitch: IntegrationSwitch
    val uiHost: Activity
}
