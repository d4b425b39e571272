package dralalio.launcher.purchase.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.launcher.BillingManager
import app.launcher.CalendarScope
import app.launcher.DialogPriority
import app.launcher.DisplaySettings
import app.launcher.EventBus
import app.launcher.FeatureFlags
import app.launcher.FontManager
import app.launcher.PurchaseDeps
import app.launcher.PurchaseProScreen
import app.launcher.SheetHost
import common.ComponentScopes
import dralalio.launcher.ui.BaseLauncherActivity
import kotlinx.coroutines.launch

/**
 * The screen where the user learns about pro and buys it (opened by the purchase buttons and the
 * promotion card). Its content, PurchaseProScreen, is laid over this activity's content view.
 */
class PurchaseProActivity : BaseLauncherActivity(), SheetHost {
    private val plans = CalendarScope()

    /** The purchase screen hosts no launcher dialogs. */
    override fun getDrawerState(): DialogPriority = DialogPriority.NONE

    override fun getRootView(): ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!

    override fun routerAccess(): CalendarScope = plans

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val koin = ComponentScopes.of(this)
        val deps = PurchaseDeps(
            koin.get(null, FeatureFlags::class, null),
            koin.get(null, BillingManager::class, null),
            koin.get(null, FontManager::class, null),
            koin.get(null, DisplaySettings::class, null),
        )
        val screen = PurchaseProScreen(this, false, deps, koin.get(null, EventBus::class, null))
        lifecycleScope.launch { screen.onCreate() }
    }
}
