/*
 * Hosts a settings screen whose pages are drawn by swappable presenters, each built from a
 * SettingsState that carries its presenter factory, preference group and optional parent page.
 * showSettings disposes the current presenter before creating the next one from the given state.
 * onCreate has to run first: it builds the root presenter and registers this activity as the view
 * model's view, and onDestroy undoes both. Back presses walk up the parent chain before the
 * activity is allowed to close.
 */
package dralalio.launcher.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.launcher.ActivityHost
import app.launcher.DialogPriority
import app.launcher.Analytics
import app.launcher.PreferenceGroup
import app.launcher.ProductFetcher
import app.launcher.SettingsPresenter
import app.launcher.SettingsView
import app.launcher.SettingsViewModel
import app.launcher.StartupHandler
import app.launcher.ViewAnimations
import app.launcher.IntentLauncher
import app.launcher.Prefs
import dralalio.launcher.R
import dralalio.launcher.ui.BaseLauncherActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SettingsActivity : BaseLauncherActivity(), SettingsView, ActivityHost {

    private val startupHandler by inject<StartupHandler>()
    private val settingsRepository by inject<ProductFetcher>()

    private val viewModel by viewModels<SettingsViewModel>()

    private lateinit var contentRoot: ViewGroup
    private lateinit var presenter: SettingsPresenter

    override fun getDrawerState(): DialogPriority = DialogPriority.SETTINGS

    override fun getRootView(): ViewGroup = contentRoot

    /**
     * The old presenter is disposed before its replacement is created, then the new content fades
     * in and grows to full size after a 175 ms delay over another 175 ms.
     */
    override fun showSettings(state: SettingsPresenter.SettingsState) {
        presenter.dispose()
        presenter = state.presenterFactory.create(this, state)
        with(presenter.contentView) {
            alpha = 0f
            // Starts slightly shrunk so the animation below can grow it back to a scale of 1.
            scaleX = 0.9345794f
            scaleY = scaleX

            animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setStartDelay(175)
                .setDuration(175)
                .setInterpolator(ViewAnimations.DECELERATE)
                .withLayer()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing activity uses these slide animations instead of
        // the default transition.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(router.themeRes)
        setContentView(R.layout.settings_activity)
        // The !! makes a layout without root_view fail here rather than at a later use of
        // contentRoot.
        contentRoot = findViewById<ViewGroup>(R.id.root_view)!!

        window.decorView.run {
            // ORs the flags into the existing value so flags already set are kept, and lets the
            // layout extend behind the system bars.
            systemUiVisibility = systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        presenter = with(viewModel.presenterFactory) {
            val preferenceGroup = inflatePreferenceGroup(
                this@SettingsActivity,
                PreferenceGroup.PreferenceGroupBuilder(this@SettingsActivity)
            )
            // The root page has a null parent, so Back on it falls through to the normal handling
            // in shouldInterceptBack.
            create(this@SettingsActivity, SettingsPresenter.SettingsState(this, preferenceGroup, null))
        }

        viewModel.view = this

        startupHandler.setInputMethodManager(inputMethodManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
        viewModel.run {
            // Clears the reference only while it still points at this instance, so a view set by
            // another instance is left alone.
            if (view == this@SettingsActivity) {
                view = null
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in lifecycleScope, so the refresh is cancelled when this activity is destroyed.
        lifecycleScope.launch {
            settingsRepository.refreshVendorState()
        }
        presenter.state.presenterFactory.refresh()
    }

    /**
     * Returning true consumes the Back press.
     */
    override fun shouldInterceptBack(): Boolean {
        // Step back to the parent page when there is one
        val handled = presenter.run {
            val parent = state.parent
            if (parent != null) {
                host.showSettings(parent)
                true
            } else {
                false
            }
        }
        if (handled) {
            return true
        }
        // Hides the keyboard before Back goes on to close the screen.
        inputMethodManager.hideSoftInputFromWindow(contentRoot.windowToken, 0)
        return false
    }

    companion object : KoinComponent {

        fun launch(context: Context, sourceView: View?) {
            val shared = get<SharedPreferences>()

            // Writes the flag only on the first launch, when it is still false.
            if (!shared.getBoolean("dralalio.launcher.key.SETTINGS_OPENED", false)) {
                Prefs.putBooleanPref(shared, "dralalio.launcher.key.SETTINGS_OPENED", true)
            }

            get<Analytics>().logEvent("hsi_open_settings")

            val intent = Intent(context, SettingsActivity::class.java)
            IntentLauncher.launch(context, intent, sourceView)
        }
    }
}
