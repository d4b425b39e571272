/*
 * Applies the icon pack named by the intent's "packageName" extra and then closes. The injected
 * controller does the work in a lifecycle-bound coroutine, and the activity reports RESULT_OK only
 * when that call returns true.
 */
package dralalio.launcher.icon.icon_pack

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.ui.FullscreenActivity
import app.launcher.CrashLogger
import app.launcher.DialogPriority
import app.launcher.IconPackController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ApplyIconPackActivity : FullscreenActivity() {

    override fun getUiFlags(): Int = 512
    override fun getDrawerState(): DialogPriority = DialogPriority.ADD_ITEM
    private var rootView: ViewGroup? = null
    /**
     * Stays null until onCreate finds the root view, so it is null before the layout is set.
     */
    override fun getRootView(): ViewGroup? = rootView

    private val iconPackController by inject<IconPackController>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extra, the activity shows an error toast and finishes before any theme or layout
        // is applied.
        val packageName = intent.getStringExtra("packageName") ?: run {
            CrashLogger.showUnknownErrorToast(this)
            finish()
            return
        }
        setTheme(router.themeRes)
        setContentView(R.layout.empty_activity)
        rootView = findViewById(R.id.root_view)
        lifecycleScope.launch {
            if (iconPackController.applyIconPack(homeScreen, packageName, this@ApplyIconPackActivity)) {
                notifyIconPackApplied()
            }
            // Finishes on failure too, which leaves the result at Android's default
            // RESULT_CANCELED.
            finish()
        }
    }

    /** Tells the app that asked for the pack (the caller of this activity) that it was applied. */
    private fun notifyIconPackApplied() {
        setResult(RESULT_OK)
    }

}
