package dralalio.launcher.purchase.ui

import android.view.ViewGroup
import app.launcher.DialogPriority
import app.launcher.PurchaseController
import app.launcher.SheetHost
import dralalio.launcher.ui.BaseLauncherActivity

/**
 * The screen where the user learns about pro and buys it (opened by the purchase buttons and the
 * promotion card). Its content, PurchaseProScreen, is laid over this activity's content view.
 */
class PurchaseProActivity : BaseLauncherActivity(), SheetHost {
    private val plans by lazy { PurchaseController(this) }

    /** The height of the plan sheet that is shown (0 before one is laid out). */
    var sheetHeight = 0
        private set

    /** The purchase screen shows the dialogs its sheets ask for (restore, the account). */
    override fun getDrawerState(): DialogPriority = DialogPriority.PURCHASE

    override fun getRootView(): ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!

    override fun getActivity(): BaseLauncherActivity = this

    override fun getController(): PurchaseController = plans

    override fun onPopupMeasured(height: Int) {
        sheetHeight = height
    }
}
