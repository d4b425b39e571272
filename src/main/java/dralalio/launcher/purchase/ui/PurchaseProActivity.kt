package dralalio.launcher.purchase.ui

import android.view.ViewGroup
import app.launcher.DialogPriority
import dralalio.launcher.ui.BaseLauncherActivity

/**
 * The screen where the user learns about pro and buys it (opened by the purchase buttons and the
 * promotion card). Its content, PurchaseProScreen, is laid over this activity's content view.
 */
class PurchaseProActivity : BaseLauncherActivity() {
    /** The purchase screen hosts no launcher dialogs. */
    override fun getDrawerState(): DialogPriority = DialogPriority.NONE

    override fun getRootView(): ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
}
