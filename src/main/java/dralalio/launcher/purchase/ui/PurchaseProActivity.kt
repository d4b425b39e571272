package dralalio.launcher.purchase.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.launcher.AccountController
import app.launcher.BillingManager
import app.launcher.CalendarScope
import app.launcher.DescriptionItem
import app.launcher.DialogPriority
import app.launcher.DisplaySettings
import app.launcher.EventBus
import app.launcher.FeatureFlags
import app.launcher.FontManager
import app.launcher.ProductFetcher
import app.launcher.PurchaseController
import app.launcher.PurchaseDeps
import app.launcher.PurchasePlanLoader
import app.launcher.PurchaseProScreen
import app.launcher.ResultHolder
import app.launcher.SheetHost
import common.ComponentScopes
import dralalio.launcher.ui.BaseLauncherActivity
import dralalio.launcher.util.BrException
import kotlinx.coroutines.launch

/**
 * The screen where the user learns about pro and buys it (opened by the purchase buttons and the
 * promotion card). Its content, PurchaseProScreen, is laid over this activity's content view; once the store's
 * plans have loaded, the plan sheet (DescriptionItem) shows them with their prices at the bottom. Without billing
 * the plans stay loading and no sheet shows.
 */
class PurchaseProActivity : BaseLauncherActivity(), SheetHost {
    private val plans by lazy { PurchaseController(this) }

    private val planState = CalendarScope()

    /** The height of the plan sheet that is shown (0 before one is laid out). */
    var sheetHeight = 0
        private set

    /** The purchase screen shows the dialogs its sheets ask for (restore, the account). */
    override fun getDrawerState(): DialogPriority = DialogPriority.PURCHASE

    override fun getRootView(): ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!

    override fun getActivity(): BaseLauncherActivity = this

    override fun routerAccess(): CalendarScope = planState

    override fun getController(): PurchaseController = plans

    override fun onPopupMeasured(height: Int) {
        sheetHeight = height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val koin = ComponentScopes.of(this)
        val billing = koin.get<BillingManager>(null, BillingManager::class, null)
        val deps = PurchaseDeps(
            koin.get(null, FeatureFlags::class, null),
            billing,
            koin.get(null, FontManager::class, null),
            koin.get(null, DisplaySettings::class, null),
        )
        val screen = PurchaseProScreen(this, false, deps, koin.get(null, EventBus::class, null))
        lifecycleScope.launch { screen.onCreate() }
        lifecycleScope.launch {
            val loader = PurchasePlanLoader(
                billing,
                koin.get(null, ProductFetcher::class, null),
                koin.get(null, AccountController::class, null),
            )
            val plan = try {
                loader.load()
            } catch (e: BrException) {
                return@launch
            }
            planState.publish(plan)
            DescriptionItem(this@PurchaseProActivity, plan, koin.get<ResultHolder>(null, ResultHolder::class, null).payload)
        }
    }
}
